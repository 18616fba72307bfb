/*
 * Describes the benefit table: its constants name the table and columns, CREATE_TABLE joins them
 * into the creation statement, and each instance holds one row through plain getters and setters.
 */
package com.lanvelio.Cosmos.StorageUtil.DBStorage;

public class Benefit{
    public static final String TABLE_NAME = "benefit";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_BenefName = "BenefName";
    public static final String COLUMN_BenefID = "BenefID";
    public static final String COLUMN_Page = "Page";

    /**
     * Built from the constants, CREATE_TABLE reads CREATE TABLE benefit(id INTEGER PRIMARY KEY
     * AUTOINCREMENT,BenefName TEXT,BenefID TEXT,Page TEXT ), which lets the database number a row
     * when its insert leaves id out.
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

    public Benefit(){

    }

    public Benefit(int id, String benefName, String benefID, String page) {
        this.id = id;
        // Assigned without this because the parameter names start lowercase; renaming one to match
        // its field exactly would make it assign to itself and leave the field null.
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
