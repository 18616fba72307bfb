/*
 * Describes the findaDrSpeciality table, which has the same four columns as Benefit, Diagnosis,
 * GOPBenef and CountryList, and holds one of its rows in an instance filled through either
 * constructor or the setters.
 */
package com.lanvelio.Cosmos.StorageUtil.DBStorage;

public class FindDoctorSpeciality {
    /**
     * The table is named findaDrSpeciality, not after the class, so SQL text built from the class
     * name would address a different table.
     */
    public static final String TABLE_NAME = "findaDrSpeciality";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_BenefName = "BenefName";
    public static final String COLUMN_BenefID = "BenefID";
    public static final String COLUMN_Page = "Page";

    private int id;
    private String BenefName;
    private String BenefID;
    private String Page;

    // Create table SQL query
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_BenefName + " TEXT,"
                    + COLUMN_BenefID + " TEXT,"
                    + COLUMN_Page + " TEXT"
                    + " )";

    public FindDoctorSpeciality(){

    }

    /**
     * Takes id and then the strings in column order; the parameters begin lowercase, so the
     * uppercase fields are assigned without this.
     */
    public FindDoctorSpeciality(int id, String benefName, String benefID, String page) {
        this.id = id;
        BenefName = benefName;
        BenefID = benefID;
        Page = page;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBenefName() {
        return BenefName;
    }

    public void setBenefName(String benefName) {
        BenefName = benefName;
    }

    public String getBenefID() {
        return BenefID;
    }

    public void setBenefID(String benefID) {
        BenefID = benefID;
    }

    public String getPage() {
        return Page;
    }

    public void setPage(String page) {
        Page = page;
    }
}
