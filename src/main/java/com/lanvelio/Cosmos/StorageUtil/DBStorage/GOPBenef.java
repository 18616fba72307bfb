/*
 * Describes the gopBenef table: constants give the table and column names, CREATE_TABLE builds the
 * creation statement from them, and an instance carries one row's id, BenefName, BenefID and Page.
 */
package com.lanvelio.Cosmos.StorageUtil.DBStorage;

public class GOPBenef {
    public static final String TABLE_NAME = "gopBenef";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_BenefName = "BenefName";
    public static final String COLUMN_BenefID = "BenefID";
    public static final String COLUMN_Page = "Page";

    /**
     * CREATE_TABLE becomes CREATE TABLE gopBenef(id INTEGER PRIMARY KEY AUTOINCREMENT,BenefName
     * TEXT,BenefID TEXT,Page TEXT ). The three strings have no NOT NULL or UNIQUE rule, so the
     * table accepts empty, null or repeated BenefID values.
     */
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

    /**
     * Leaves id at 0 and all three strings null until the setters run.
     */
    public GOPBenef(){

    }

    public GOPBenef(int id, String benefName, String benefID, String page) {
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
