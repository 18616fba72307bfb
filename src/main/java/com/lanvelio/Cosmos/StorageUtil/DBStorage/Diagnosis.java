/*
 * Describes the diagnosis table with an auto-numbered id and the BenefName, BenefID and Page text
 * columns. It gives the names as constants, the creation statement as CREATE_TABLE, and one row as
 * an instance with getters and setters.
 */
package com.lanvelio.Cosmos.StorageUtil.DBStorage;

public class Diagnosis {
    public static final String TABLE_NAME = "diagnosis";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_BenefName = "BenefName";
    public static final String COLUMN_BenefID = "BenefID";
    public static final String COLUMN_Page = "Page";

    /**
     * CREATE_TABLE reads CREATE TABLE diagnosis(id INTEGER PRIMARY KEY AUTOINCREMENT,BenefName
     * TEXT,BenefID TEXT,Page TEXT ), so a row inserted without id gets the next number from the
     * database.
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
     * Leaves id at 0 and the three strings null.
     */
    public Diagnosis(){

    }
    public Diagnosis(int id, String benefName, String benefID, String page) {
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
