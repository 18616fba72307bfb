package com.lanvelio.Cosmos.ViewModel;

/**
 * One beneficiary of the member's policy, shown by InsuredMembersAdapter2 with its relationship.
 * The adapter calls equals on both cover dates, so neither may be null.
 */
public class InsuredMembers2 {
    private String name;
    private String dob;
    private String insuredUntil;
    private String relationship;
    private String insuredSince;

    /**
     * Argument order is not display order: the end of cover (InsuredUntil) comes third and the
     * start of cover (InsuredSince) last, as MainActivity passes them.
     */
    public InsuredMembers2(String name, String dob, String insuredUntil, String relationship, String insuredSince) {
        this.name = name;
        this.dob = dob;
        this.insuredUntil = insuredUntil;
        this.relationship = relationship;
        this.insuredSince = insuredSince;
    }

    public String getName() {
        return name;
    }

    public String getDob() {
        return dob;
    }

    public String getInsuredUntil() {
        return insuredUntil;
    }

    public String getInsuredSince() {
        return insuredSince;
    }

    public String getRelationship() {
        return relationship;
    }
}
