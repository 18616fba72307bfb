package com.lanvelio.Cosmos.ViewModel;

/**
 * One beneficiary of the member's policy, shown by InsuredMembersAdapter2 with its relationship.
 * The adapter writes "insured from <insuredto> to <insuredDate>", so insuredto holds the start of
 * cover (InsuredSince) and insuredDate its end (InsuredUntil). The adapter calls equals on both,
 * so neither may be null.
 */
public class InsuredMembers2 {
    private String name;
    private String dob;
    private String insuredDate;
    private String relationship;
    private String insuredto;

    /**
     * Argument order is not display order: the end of cover (InsuredUntil) comes third and the
     * start of cover (InsuredSince) last, as MainActivity passes them.
     */
    public InsuredMembers2(String name, String dob, String insuredDate, String relationship, String insuredto) {
        this.name = name;
        this.dob = dob;
        this.insuredDate = insuredDate;
        this.relationship = relationship;
        this.insuredto = insuredto;
    }

    public String getName() {
        return name;
    }

    public String getDob() {
        return dob;
    }

    /**
     * End of cover (InsuredUntil).
     */
    public String getInsuredDate() {
        return insuredDate;
    }

    /**
     * Start of cover (InsuredSince).
     */
    public String getInsuredto() {
        return insuredto;
    }

    public String getRelationship() {
        return relationship;
    }
}
