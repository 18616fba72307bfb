/*
 * Pairs the two-column invoiceMain table, an auto-numbered id and a TEXT InvoiceName, with an
 * object carrying one row; CREATE_TABLE evaluates to "CREATE TABLE invoiceMain(id INTEGER PRIMARY
 * KEY AUTOINCREMENT,InvoiceName TEXT )".
 */
package com.lanvelio.Cosmos.StorageUtil.DBStorage;

public class MainInvoice {
    public static final String TABLE_NAME = "invoiceMain";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_InvoiceName = "InvoiceName";


    public static final String CREATE_TABLE =
        "CREATE TABLE " + TABLE_NAME + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_InvoiceName + " TEXT "
            + ")";

    private int id;
    private String InvoiceName;

    public MainInvoice() {
    }

    /**
     * Argument order follows the column order in CREATE_TABLE.
     */
    public MainInvoice(int id, String invoiceName) {
        this.id = id;
        InvoiceName = invoiceName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvoiceName() {
        return InvoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        InvoiceName = invoiceName;
    }
}
