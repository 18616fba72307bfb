package com.lanvelio.Cosmos.ViewModel;

/**
 * One linked member (policy) the user can switch to. position is the entry's place in the
 * linkedMembers reply; clientid is the member Id sent back when switching.
 */
public class MultiPolicies {
    private int position;
    private String name;
    private String clientid;
    private boolean selected;

    public MultiPolicies(int position, String name, String clientid, boolean selected) {
        this.position = position;
        this.name = name;
        this.clientid = clientid;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getClientid() {
        return clientid;
    }

    public boolean isSelected() {
        return selected;
    }
}
