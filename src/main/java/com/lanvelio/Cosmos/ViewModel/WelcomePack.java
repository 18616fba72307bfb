package com.lanvelio.Cosmos.ViewModel;

/**
 * The member's welcome-pack card. insuredDate is the whole "since to until" text. dob and url are
 * passed by WelcomePackActivity (a fixed date and an empty string) but not shown.
 */
public class WelcomePack {
    private String name;
    private String dob;
    private String insuredDate;
    private String url;
    private String policyname;
    private String policynumber;

    public WelcomePack(String name, String dob, String insuredDate, String url, String policyname, String policynumber) {
        this.name = name;
        this.dob = dob;
        this.insuredDate = insuredDate;
        this.url = url;
        this.policyname = policyname;
        this.policynumber = policynumber;
    }

    public String getName() {
        return name;
    }

    public String getInsuredDate() {
        return insuredDate;
    }

    public String getPolicyname() {
        return policyname;
    }

    public String getPolicynumber() {
        return policynumber;
    }
}
