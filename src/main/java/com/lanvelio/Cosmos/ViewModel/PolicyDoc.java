package com.lanvelio.Cosmos.ViewModel;

/**
 * One policy document: its name as shown and the URL it opens.
 */
public class PolicyDoc {
    private String name;
    private String url;

    public PolicyDoc(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
