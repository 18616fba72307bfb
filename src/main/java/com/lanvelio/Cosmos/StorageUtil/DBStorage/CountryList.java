/*
 * Describes the countryList table, whose columns are the same BenefName, BenefID and Page text
 * columns used by Benefit and the other tables in this package; the constants give the names,
 * CREATE_TABLE the creation statement, and an instance holds one row.
 */
package com.lanvelio.Cosmos.StorageUtil.DBStorage;

public class CountryList {
    public static final String TABLE_NAME = "countryList";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_BenefName = "BenefName";
    public static final String COLUMN_BenefID = "BenefID";
    public static final String COLUMN_Page = "Page";

    /**
     * CREATE_TABLE reads CREATE TABLE countryList(id INTEGER PRIMARY KEY AUTOINCREMENT,BenefName
     * TEXT,BenefID TEXT,Page TEXT ), so the database numbers any row whose insert omits id.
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

    public CountryList(){

    }

    /**
     * Takes id first and then the three strings in column order.
     */
    public CountryList(int id, String benefName, String benefID, String page) {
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
