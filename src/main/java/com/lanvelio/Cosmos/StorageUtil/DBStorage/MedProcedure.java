/*
 * Defines the medicalProcedure table, an auto-numbered id plus the TEXT columns BenefName, BenefID
 * and Page, and an object that carries one row through its constructors and accessors. Its column
 * layout is identical to that of MedProvider's medProvider table, so only TABLE_NAME tells the two
 * apart, and a change to one schema does not carry over to the other.
 */
package com.lanvelio.Cosmos.StorageUtil.DBStorage;

public class MedProcedure {
        public static final String TABLE_NAME = "medicalProcedure";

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

        public MedProcedure() {
        }

    /**
     * Arguments follow CREATE_TABLE's column order. Page is text, so a value such as "2" must be
     * parsed before any arithmetic.
     */
    public MedProcedure(int id, String benefName, String benefID, String page) {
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
