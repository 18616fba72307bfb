/*
 * Describes the claimandinvoices table: the constants name the table and its 23 columns,
 * CREATE_TABLE concatenates them into the creation statement, and an instance carries one row's
 * values as an int id plus 22 strings, set through a 23-argument constructor or per-field setters.
 * Every stored value other than id is TEXT, so amounts and dates are held as strings with no
 * parsing or checking here, and the class neither reads nor writes the database itself.
 */
package com.lanvelio.Cosmos.StorageUtil.DBStorage;

public class ClaimAndInvoices {
    public static final String TABLE_NAME = "claimandinvoices";
    /**
     * CREATE_TABLE declares this column INTEGER PRIMARY KEY AUTOINCREMENT. Its text begins CREATE
     * TABLE claimandinvoices(id INTEGER PRIMARY KEY AUTOINCREMENT,invoiceid TEXT,claimid TEXT, and
     * ends OriginalExpenseCurrencyCode TEXT ). Every entry but the last ends with a comma, and a
     * new column must keep that pattern.
     */
    public static final String COLUMN_ID = "id";
    /**
     * Column strings do not always match the field names: invoiceid and claimid are lowercase
     * while their fields are invoiceID and claimID, and DOS, Image1 and Comments are held in dos,
     * imagePath and comment, so mapping code has to pair them by meaning rather than by spelling.
     */
    public static final String COLUMN_InvoiceID = "invoiceid";
    public static final String COLUMN_ClaimID = "claimid";
    public static final String COLUMN_PatientName = "patientName";
    public static final String COLUMN_DOS = "DOS";
    public static final String COLUMN_Amount = "Amount";
    public static final String COLUMN_Currency = "Currency";
    public static final String COLUMN_SelectBenifit = "SelectBenifit";
    public static final String COLUMN_SelectReason = "SelectReason";
    public static final String COLUMN_MedicalProcedure = "MedicalProcedure";
    public static final String COLUMN_HospitalName = "HospitalName";
    public static final String COLUMN_DoctorName = "DoctorName";
    public static final String COLUMN_DoctorSpeciality = "DoctorSpeciality";
    public static final String COLUMN_NHScience = "NHScience";
    public static final String COLUMN_CountryName = "CountryName";
    public static final String COLUMN_CityName = "CityName";
    public static final String COLUMN_NOD = "NOD";
    /**
     * Image1, Image2 and Image3 are three separate TEXT columns rather than a list, so a row holds
     * at most three image values, and a fourth would need a new constant, field, accessor pair,
     * constructor argument and CREATE_TABLE entry.
     */
    public static final String COLUMN_Image1 = "Image1";
    public static final String COLUMN_Image2 = "Image2";
    public static final String COLUMN_Image3 = "Image3";
    public static final String COLUMN_Comments = "Comments";
    public static final String COLUMN_OriginalExpense = "OriginalExpense";
    public static final String COLUMN_OriginalExpenseCurrencyCode = "OriginalExpenseCurrencyCode";

    /**
     * Only id is private; the 22 string fields have package access, so classes in this package can
     * set them directly and skip the setters, which only assign anyway.
     */
    private int id;
    String invoiceID;
    String claimID;
    String patientName;
    String dos;
    /**
     * Amount is a String here and TEXT in its column, so a value such as 12.50 stays the text
     * 12.50, and an ORDER BY on it would compare characters, putting 100 before 9.
     */
    String amount;
    String currency;
    String selectBenifit;
    String selectReason;
    String medicalProcedure;
    String hospitalName;
    String doctorName;
    String doctorSpeciality;
    String NHScience;
    String countryName;
    String cityName;
    String NOD;
    String imagePath;
    String image2;
    String image3;
    String comment;
    /**
     * Stored next to amount and currency but independent of them; nothing in this class converts,
     * compares or checks these two values.
     */
    String OriginalExpense;
    String OriginalExpenseCurrencyCode;




    // Create table SQL query
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_InvoiceID + " TEXT,"
                    + COLUMN_ClaimID + " TEXT,"
                    + COLUMN_PatientName + " TEXT,"
                    + COLUMN_DOS + " TEXT,"
                    + COLUMN_Amount + " TEXT,"
                    + COLUMN_Currency + " TEXT,"
                    + COLUMN_SelectBenifit + " TEXT,"
                    + COLUMN_SelectReason + " TEXT,"
                    + COLUMN_MedicalProcedure + " TEXT,"
                    + COLUMN_HospitalName + " TEXT,"
                    + COLUMN_DoctorName + " TEXT,"
                    + COLUMN_DoctorSpeciality + " TEXT,"
                    + COLUMN_NHScience + " TEXT,"
                    + COLUMN_CountryName + " TEXT,"
                    + COLUMN_CityName + " TEXT,"
                    + COLUMN_NOD + " TEXT,"
                    + COLUMN_Image1 + " TEXT,"
                    + COLUMN_Image2 + " TEXT,"
                    + COLUMN_Image3 + " TEXT,"
                    + COLUMN_Comments + " TEXT,"
                    + COLUMN_OriginalExpense + " TEXT,"
                    + COLUMN_OriginalExpenseCurrencyCode + " TEXT"
                    + " )";

    /**
     * Leaves id at 0 and every string field null; a row built this way keeps null in any field no
     * setter has filled.
     */
    public ClaimAndInvoices(){

    }

    /**
     * The 23 arguments are positional and all but id are Strings, so swapping two, such as image2
     * and image3 or amount and currency, still compiles and stores values in the wrong fields. The
     * order follows the column order of CREATE_TABLE, with imagePath standing for Image1 and
     * comment for Comments.
     */
    public ClaimAndInvoices(int id, String invoiceID, String claimID, String patientName, String dos
            , String amount, String currency, String selectBenifit, String selectReason, String medicalProcedure
            , String hospitalName, String doctorName, String doctorSpeciality, String NHScience, String countryName
            , String cityName, String NOD, String imagePath,String image2, String image3,String comment, String OriginalExpense, String OriginalExpenseCurrencyCode) {
        this.id = id;
        this.invoiceID = invoiceID;
        this.claimID = claimID;
        this.patientName = patientName;
        this.dos = dos;
        this.amount = amount;
        this.currency = currency;
        this.selectBenifit=selectBenifit;
        this.selectReason=selectReason;
        this.medicalProcedure = medicalProcedure;
        this.hospitalName = hospitalName;
        this.doctorName = doctorName;
        this.doctorSpeciality = doctorSpeciality;
        this.NHScience = NHScience;
        this.countryName = countryName;
        this.cityName = cityName;
        this.NOD = NOD;
        this.imagePath = imagePath;
        this.image2 = image2;
        this.image3 = image3;
        this.comment = comment;
        this.OriginalExpense = OriginalExpense;
        this.OriginalExpenseCurrencyCode = OriginalExpenseCurrencyCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvoiceID() {
        return invoiceID;
    }

    public void setInvoiceID(String invoiceID) {
        this.invoiceID = invoiceID;
    }

    public String getClaimID() {
        return claimID;
    }

    public void setClaimID(String claimID) {
        this.claimID = claimID;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getDos() {
        return dos;
    }

    public void setDos(String dos) {
        this.dos = dos;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSelectBenifit() {
        return selectBenifit;
    }

    public void setSelectBenifit(String selectBenifit) {
        this.selectBenifit = selectBenifit;
    }

    public String getSelectReason() {
        return selectReason;
    }

    public void setSelectReason(String selectReason) {
        this.selectReason = selectReason;
    }

    public String getMedicalProcedure() {
        return medicalProcedure;
    }

    public void setMedicalProcedure(String medicalProcedure) {
        this.medicalProcedure = medicalProcedure;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorSpeciality() {
        return doctorSpeciality;
    }

    public void setDoctorSpeciality(String doctorSpeciality) {
        this.doctorSpeciality = doctorSpeciality;
    }

    public String getNHScience() {
        return NHScience;
    }

    public void setNHScience(String NHScience) {
        this.NHScience = NHScience;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getNOD() {
        return NOD;
    }

    public void setNOD(String NOD) {
        this.NOD = NOD;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getOriginalExpense() {
        return OriginalExpense;
    }

    /**
     * Assigns without this because the parameter starts lowercase and the field uppercase; a
     * parameter renamed to OriginalExpense would assign to itself and leave the field unchanged.
     */
    public void setOriginalExpense(String originalExpense) {
        OriginalExpense = originalExpense;
    }

    public String getOriginalExpenseCurrencyCode() {
        return OriginalExpenseCurrencyCode;
    }

    /**
     * Uses the same case-based assignment as setOriginalExpense and stores any string, including
     * null, without checking that it is a currency code.
     */
    public void setOriginalExpenseCurrencyCode(String originalExpenseCurrencyCode) {
        OriginalExpenseCurrencyCode = originalExpenseCurrencyCode;
    }
}
