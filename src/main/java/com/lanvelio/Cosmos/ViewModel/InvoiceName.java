package com.lanvelio.Cosmos.ViewModel;

/**
 * One invoice label of a claim ("Invoice 2") and its missing-document flag, kept as the text
 * "true" or "false".
 */
public class InvoiceName {
    private String name;
    private String ismissingdoc;

    public InvoiceName(String name, String ismissingdoc) {
        this.name = name;
        this.ismissingdoc = ismissingdoc;
    }

    public String getName() {
        return name;
    }

    public String getIsmissingdoc() {
        return ismissingdoc;
    }
}
