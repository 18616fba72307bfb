/*
 * Describes one row of the requestGoP table with string constants for the table and its 17 columns
 * including id, a CREATE_TABLE statement built from them, and an object with a field, getter and
 * setter for each column. Every value except id is text in both the schema and the object,
 * including DOA, DOD and the contact and email fields, so any format checking is left to calling
 * code. Each column string equals its field name.
 */
package com.lanvelio.Cosmos.StorageUtil.DBStorage;

public class RequestGoP {
    public static final String TABLE_NAME = "requestGoP";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_DOA = "DOA";
    public static final String COLUMN_DOD = "DOD";
    public static final String COLUMN_CountryHospitalization = "CountryHospitalization";
    public static final String COLUMN_CityHospitalization = "CityHospitalization";
    public static final String COLUMN_NameMedicalFacility = "NameMedicalFacility";
    /**
     * The constant's name has an underscore that the column string FacilityContactNo lacks, so
     * search for the string when tracing where this column is used.
     */
    public static final String COLUMN_Facility_ContactNo = "FacilityContactNo";
    public static final String COLUMN_FacilityEmail = "FacilityEmail";
    /**
     * The same column string as Invoice9.COLUMN_DoctorName; a query that joins the two tables must
     * qualify it with a table name, or SQL rejects it as ambiguous.
     */
    public static final String COLUMN_DoctorName = "DoctorName";
    public static final String COLUMN_DoctorContactNo = "DoctorContactNo";
    public static final String COLUMN_DoctorEmail = "DoctorEmail";
    public static final String COLUMN_TEC = "TEC";
    /**
     * The same lowercase "imagePath" string as in Invoice9, but this table has this one image
     * column where Invoice9 also has Image2 and Image3.
     */
    public static final String COLUMN_ImagePath = "imagePath";
    public static final String COLUMN_Comments= "Comments";
    public static final String COLUMN_GoPID="GoPID";
    public static final String COLUMN_MedOne="MedOne";
    public static final String COLUMN_MedTwo="MedTwo";

    /**
     * Evaluates to "CREATE TABLE requestGoP(id INTEGER PRIMARY KEY AUTOINCREMENT,DOA
     * TEXT,...,MedTwo TEXT )" with columns in declaration order. Without IF NOT EXISTS, a second
     * run on the same database raises a table-exists error. MedTwo's entry carries no trailing
     * comma, so a column appended after it needs one added there.
     */
    public static final String CREATE_TABLE =
        "CREATE TABLE " + TABLE_NAME + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_DOA + " TEXT,"
            + COLUMN_DOD + " TEXT,"
            + COLUMN_CountryHospitalization + " TEXT,"
            + COLUMN_CityHospitalization + " TEXT,"
            + COLUMN_NameMedicalFacility + " TEXT,"
            + COLUMN_Facility_ContactNo + " TEXT,"
            + COLUMN_FacilityEmail + " TEXT,"
            + COLUMN_DoctorName + " TEXT,"
            + COLUMN_DoctorContactNo + " TEXT,"
            + COLUMN_DoctorEmail + " TEXT,"
            + COLUMN_TEC + " TEXT,"
            + COLUMN_ImagePath + " TEXT,"
            + COLUMN_Comments + " TEXT,"
            + COLUMN_GoPID + " TEXT,"
            + COLUMN_MedOne + " TEXT,"
            + COLUMN_MedTwo + " TEXT "
            + ")";

    /**
     * id is 0 after the no-argument constructor; the database supplies the key when a row is
     * inserted without it, and setId stores it on the object.
     */
    private int id;
    private String DOA;
    private String DOD;
    private String CountryHospitalization;
    private String CityHospitalization;
    private String NameMedicalFacility;
    private String FacilityContactNo;
    private String FacilityEmail;
    private String DoctorName;
    private String DoctorContactNo;
    private String DoctorEmail;
    private String TEC;
    private String imagePath;
    private String Comments;
    private String GoPID;
    private String MedOne;
    private String MedTwo;

    public RequestGoP() {
    }

    /**
     * Arguments follow CREATE_TABLE's column order. All but id are strings, so the compiler cannot
     * catch two swapped values, for example DOA passed where DOD belongs.
     */
    public RequestGoP(int id, String DOA, String DOD, String countryHospitalization, String cityHospitalization, String nameMedicalFacility, String facilityContactNo, String facilityEmail, String doctorName, String doctorContactNo, String doctorEmail, String TEC, String imagePath, String comments, String GoPID, String MedOne, String MedTwo) {
        this.id = id;
        this.DOA = DOA;
        this.DOD = DOD;
        CountryHospitalization = countryHospitalization;
        CityHospitalization = cityHospitalization;
        NameMedicalFacility = nameMedicalFacility;
        FacilityContactNo = facilityContactNo;
        FacilityEmail = facilityEmail;
        DoctorName = doctorName;
        DoctorContactNo = doctorContactNo;
        DoctorEmail = doctorEmail;
        this.TEC = TEC;
        this.imagePath = imagePath;
        Comments = comments;
        this.GoPID = GoPID;
        this.MedOne = MedOne;
        this.MedTwo = MedTwo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * DOA and DOD are stored exactly as given, with no format or ordering check between them, and
     * as text "10" orders before "9".
     */
    public String getDOA() {
        return DOA;
    }

    public void setDOA(String DOA) {
        this.DOA = DOA;
    }

    public String getDOD() {
        return DOD;
    }

    public void setDOD(String DOD) {
        this.DOD = DOD;
    }

    public String getCountryHospitalization() {
        return CountryHospitalization;
    }

    public void setCountryHospitalization(String countryHospitalization) {
        CountryHospitalization = countryHospitalization;
    }

    public String getCityHospitalization() {
        return CityHospitalization;
    }

    public void setCityHospitalization(String cityHospitalization) {
        CityHospitalization = cityHospitalization;
    }

    public String getNameMedicalFacility() {
        return NameMedicalFacility;
    }

    public void setNameMedicalFacility(String nameMedicalFacility) {
        NameMedicalFacility = nameMedicalFacility;
    }

    public String getFacilityContactNo() {
        return FacilityContactNo;
    }

    public void setFacilityContactNo(String facilityContactNo) {
        FacilityContactNo = facilityContactNo;
    }

    public String getFacilityEmail() {
        return FacilityEmail;
    }

    public void setFacilityEmail(String facilityEmail) {
        FacilityEmail = facilityEmail;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getDoctorContactNo() {
        return DoctorContactNo;
    }

    public void setDoctorContactNo(String doctorContactNo) {
        DoctorContactNo = doctorContactNo;
    }

    public String getDoctorEmail() {
        return DoctorEmail;
    }

    public void setDoctorEmail(String doctorEmail) {
        DoctorEmail = doctorEmail;
    }

    public String getTEC() {
        return TEC;
    }

    public void setTEC(String TEC) {
        this.TEC = TEC;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Accepts any text, including null or empty, with no length limit; the TEXT column declares
     * none either.
     */
    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    /**
     * GoPID is a text value separate from the auto-numbered id, and nothing in this class ties it
     * to Invoice9's GoPNumber column.
     */
    public String getGoPID() {
        return GoPID;
    }

    public void setGoPID(String goPID) {
        GoPID = goPID;
    }

    public String getMedOne() {
        return MedOne;
    }

    public void setMedOne(String medOne) {
        MedOne = medOne;
    }

    /**
     * MedOne and MedTwo are two fixed slots, so a third value has no column without a schema
     * change.
     */
    public String getMedTwo() {
        return MedTwo;
    }

    public void setMedTwo(String medTwo) {
        MedTwo = medTwo;
    }
}
