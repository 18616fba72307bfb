/*
 * Describes one stored invoice submission: the table name, one constant per column, the CREATE
 * TABLE statement built from those constants, and a plain holder object with one field per column.
 * The column constants, the CREATE_TABLE clauses, the fields and the full constructor's parameters
 * all follow the same order: 30 entries, starting with id and ending with Image4. A row read
 * column by column therefore lines up with the constructor's arguments. Every value except id is
 * kept as a String, matching the TEXT columns.
 */
package com.lanvelio.Cosmos.StorageUtil.DBStorage;

public class SubmitInvoice {

    /**
     * Referenced inside CREATE_TABLE, so renaming it here also renames the table in the generated
     * statement.
     */
    public static final String TABLE_NAME = "SubmitInvoice";

    /**
     * Each column constant is concatenated into CREATE_TABLE below, so editing a name here changes
     * the schema string and any code that reads or writes through these constants, all at once.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_PatientName = "PatientName";
    public static final String COLUMN_PatientID = "PatientID";
    public static final String COLUMN_DOS = "DOS";
    /**
     * Declared TEXT like the other columns, so SQL ordering or comparison on this column is
     * textual: "100" sorts before "20".
     */
    public static final String COLUMN_Amount = "Amount";
    public static final String COLUMN_Currency = "Currency";
    public static final String COLUMN_SelectBenifit = "SelectBenifit";
    public static final String COLUMN_SelectReason = "SelectReason";
    public static final String COLUMN_MedicalProcedure = "MedicalProcedure";
    public static final String COLUMN_HospitalName = "HospitalName";
    public static final String COLUMN_DoctorName = "DoctorName";
    public static final String COLUMN_DoctorSpeciality = "DoctorSpeciality";
    public static final String COLUMN_FutureGoP = "FutureGoP";
    public static final String COLUMN_GoPNumber = "GoPNumber";
    public static final String COLUMN_NHScience = "NHScience";
    public static final String COLUMN_CountryName = "CountryName";
    public static final String COLUMN_CityName = "CityName";
    /**
     * This column is spelled in lower camel case, unlike its neighbours; the constant is the one
     * place that spelling is fixed.
     */
    public static final String COLUMN_ImagePath = "imagePath";
    /**
     * The column is named Comments, but the matching field and accessors are named comment; trace
     * this value through the constant, not the field name.
     */
    public static final String COLUMN_Comments = "Comments";
    public static final String COLUMN_DNameOthers = "DNameOthers";
    public static final String COLUMN_DSpeciality = "DSpeciality";
    public static final String COLUMN_ReasonOthers = "ReasonOthers";
    public static final String COLUMN_MPOthers = "MPOthers";
    public static final String COLUMN_HospitalNameOthers = "HospitalNameOthers";
    public static final String COLUMN_NOD = "NOD";
    public static final String COLUMN_Image2 = "Image2";
    public static final String COLUMN_Image3 = "Image3";
    /**
     * Stored as TEXT, not as a boolean or an integer, so the flag holds whatever string the caller
     * wrote, and the schema enforces no set of values.
     */
    public static final String COLUMN_isDeleted = "isDeleted";
    public static final String COLUMN_InvoiceName = "InvoiceName";
    public static final String COLUMN_Image4 = "Image4";


    /**
     * Builds a single statement in which id is the only typed, auto-assigned key and every other
     * column is TEXT. Each clause ends with a comma except the last, which closes with ")", giving
     * "...InvoiceName TEXT,Image4 TEXT )". A new column needs a comma added to the clause that was
     * previously last. With no IF NOT EXISTS clause, running this on a database that already has
     * the table raises an error.
     */
    public static final String CREATE_TABLE =
    "CREATE TABLE " + TABLE_NAME + "("
    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
    + COLUMN_PatientName + " TEXT,"
    + COLUMN_PatientID + " TEXT,"
    + COLUMN_DOS + " TEXT,"
    + COLUMN_Amount + " TEXT,"
    + COLUMN_Currency + " TEXT,"
    + COLUMN_SelectBenifit + " TEXT,"
    + COLUMN_SelectReason+ " TEXT,"
    + COLUMN_MedicalProcedure + " TEXT,"
    + COLUMN_HospitalName + " TEXT,"
    + COLUMN_DoctorName + " TEXT,"
    + COLUMN_DoctorSpeciality + " TEXT,"
    + COLUMN_FutureGoP + " TEXT,"
    + COLUMN_GoPNumber + " TEXT,"
    + COLUMN_NHScience + " TEXT,"
    + COLUMN_CountryName + " TEXT,"
    + COLUMN_CityName + " TEXT,"
    + COLUMN_ImagePath + " TEXT,"
    + COLUMN_Comments + " TEXT,"
    + COLUMN_DNameOthers + " TEXT,"
    + COLUMN_DSpeciality + " TEXT,"
    + COLUMN_ReasonOthers + " TEXT,"
    + COLUMN_MPOthers + " TEXT,"
    + COLUMN_HospitalNameOthers + " TEXT,"
    + COLUMN_NOD + " TEXT,"
    + COLUMN_Image2 + " TEXT,"
    + COLUMN_Image3 + " TEXT,"
    + COLUMN_isDeleted + " TEXT,"
    + COLUMN_InvoiceName + " TEXT,"
    + COLUMN_Image4+ " TEXT "+")";

    /**
     * One field per column, in column order. Every field except id is a nullable String, left null
     * until set.
     */
    private int id;
    private String PatientName;
    private String PatientID;
    private String DOS;
    private String Amount;
    private String Currency;
    private String SelectBenifit;
    private String SelectReason;
    private String MedicalProcedure;
    private String HospitalName;
    private String DoctorName;
    private String DoctorSpeciality;
    private String FutureGoP;
    private String GoPNumber;
    private String NHScience;
    private String CountryName;
    private String CityName;
    private String imagePath;
    private String comment;
    private String DNameOthers;
    private String DSpeciality;
    private String ReasonOthers;
    private String MPOthers;
    private String HospitalNameOthers;
    private String NOD;
    private String Image2;
    private String Image3;
    private String isDeleted;
    private String invoiceName;
    private String Image4;


    /**
     * Leaves id at 0 and every String null, so callers fill the object through the setters.
     */
    public SubmitInvoice() {

    }


    /**
     * Parameters follow the column order exactly, so positional mistakes silently swap values of
     * the same String type. Lines without "this." rely on the lowercase parameter name differing
     * from the capitalised field. Where the names match (DOS, NHScience, DNameOthers and the
     * others written with "this."), the prefix is required, or the parameter would be assigned to
     * itself.
     */
    public SubmitInvoice(int id, String patientName, String patientID, String DOS, String amount, String currency, String selectBenifit, String selectReason, String medicalProcedure, String hospitalName, String doctorName, String doctorSpeciality, String futureGoP, String goPNumber, String NHScience, String countryName, String cityName, String imagePath, String comment, String DNameOthers, String DSpeciality, String ReasonOthers, String MPOthers, String HospitalNameOthers, String NOD, String Image2, String Image3, String isDeleted, String invoiceName,String Image4) {
        this.id = id;
        PatientName = patientName;
        PatientID = patientID;
        this.DOS = DOS;
        Amount = amount;
        Currency = currency;
        SelectBenifit = selectBenifit;
        SelectReason = selectReason;
        MedicalProcedure = medicalProcedure;
        HospitalName = hospitalName;
        DoctorName = doctorName;
        DoctorSpeciality = doctorSpeciality;
        FutureGoP = futureGoP;
        GoPNumber = goPNumber;
        this.NHScience = NHScience;
        CountryName = countryName;
        CityName = cityName;
        this.imagePath = imagePath;
        this.comment = comment;
        this.DNameOthers = DNameOthers;
        this.DSpeciality = DSpeciality;
        this.ReasonOthers = ReasonOthers;
        this.MPOthers = MPOthers;
        this.HospitalNameOthers = HospitalNameOthers;
        this.NOD = NOD;
        this.Image2 = Image2;
        this.Image3 = Image3;
        this.isDeleted = isDeleted;
        this.invoiceName = invoiceName;
        this.Image4 = Image4;
    }

    /**
     * The accessors below are plain get/set pairs with no validation or conversion, so values come
     * back exactly as stored, null included.
     */
    public String getImage4() {
        return Image4;
    }

    public void setImage4(String image4) {
        Image4 = image4;
    }

    public String getNOD() {
        return NOD;
    }

    public void setNOD(String NOD) {
        this.NOD = NOD;
    }

    public String getImage2() {
        return Image2;
    }

    public void setImage2(String image) {
        this.Image2 = image;
    }

    public String getImage3() {
        return Image3;
    }

    public void setImage3(String image) {
        this.Image3 = image;
    }

    public String getDNameOthers() {
        return DNameOthers;
    }

    public void setDNameOthers(String DNameOthers) {
        this.DNameOthers = DNameOthers;
    }

    public String getDSpeciality() {
        return DSpeciality;
    }

    public void setDSpeciality(String DSpeciality) {
        this.DSpeciality = DSpeciality;
    }

    public String getReasonOthers() {
        return ReasonOthers;
    }

    public void setReasonOthers(String ReasonOthers) {
        this.ReasonOthers = ReasonOthers;
    }

    public String getMPOthers() {
        return MPOthers;
    }

    public void setMPOthers(String MPOthers) {
        this.MPOthers = MPOthers;
    }

    public String getHospitalNameOthers() {
        return HospitalNameOthers;
    }

    public void setHospitalNameOthers(String hospitalNameOthers) {
        HospitalNameOthers = hospitalNameOthers;
    }

    /**
     * Backs the Comments column despite the differing name.
     */
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * id is a primitive int, so an object that was never assigned one reports 0 rather than null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getPatientID() {
        return PatientID;
    }

    public void setPatientID(String patientID) {
        PatientID = patientID;
    }

    public String getDOS() {
        return DOS;
    }

    public void setDOS(String DOS) {
        this.DOS = DOS;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getSelectBenifit() {
        return SelectBenifit;
    }

    public void setSelectBenifit(String selectBenifit) {
        SelectBenifit = selectBenifit;
    }

    public String getSelectReason() {
        return SelectReason;
    }

    public void setSelectReason(String selectReason) {
        SelectReason = selectReason;
    }

    public String getMedicalProcedure() {
        return MedicalProcedure;
    }

    public void setMedicalProcedure(String medicalProcedure) {
        MedicalProcedure = medicalProcedure;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getDoctorSpeciality() {
        return DoctorSpeciality;
    }

    public void setDoctorSpeciality(String doctorSpeciality) {
        DoctorSpeciality = doctorSpeciality;
    }

    public String getFutureGoP() {
        return FutureGoP;
    }

    public void setFutureGoP(String futureGoP) {
        FutureGoP = futureGoP;
    }

    public String getGoPNumber() {
        return GoPNumber;
    }

    public void setGoPNumber(String goPNumber) {
        GoPNumber = goPNumber;
    }

    public String getNHScience() {
        return NHScience;
    }

    public void setNHScience(String NHScience) {
        this.NHScience = NHScience;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    /**
     * Returns the flag as the stored String; callers must compare text, because no boolean
     * conversion happens here.
     */
    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }
}
