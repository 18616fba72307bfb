package com.lanvelio.Cosmos.ViewModel;

/**
 * One review row of DoctorDetailsAdapter: who gave it, a line about them, and the comment.
 */
public class DoctorDetails {
    private String name;
    private String otherDetails;
    private String comments;

    public DoctorDetails(String name, String otherDetails, String comments) {
        this.name = name;
        this.otherDetails = otherDetails;
        this.comments = comments;
    }

    public String getName() {
        return name;
    }

    public String getOtherDetails() {
        return otherDetails;
    }

    public String getComments() {
        return comments;
    }
}
