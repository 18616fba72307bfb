/*
 * Defines the medProvider table, an auto-numbered id plus the TEXT columns BenefName, BenefID and
 * Page, and an object that holds one row in fields named after those columns. The schema matches
 * MedProcedure's column for column under a different table name, so the two classes are separate
 * copies that must each be edited when a column changes.
 */
package com.lanvelio.Cosmos.StorageUtil.DBStorage;

public class MedProvider {
            public static final String TABLE_NAME = "medProvider";

            public static final String COLUMN_ID = "id";
            public static final String COLUMN_BenefName = "BenefName";
            public static final String COLUMN_BenefID = "BenefID";
            public static final String COLUMN_Page = "Page";

            public static final String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_BenefName+ " TEXT,"
                    + COLUMN_BenefID+ " TEXT,"
                    + COLUMN_Page+ " TEXT "
                    + ")";

            private int id;
            private String BenefName;
            private String BenefID;
            private String Page;

    public MedProvider() {
    }

    /**
     * Arguments match CREATE_TABLE's column order. BenefID is a String, so numeric comparisons of
     * IDs need parsing first; as text, "10" orders before "9".
     */
    public MedProvider(int id, String benefName, String benefID, String page) {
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
