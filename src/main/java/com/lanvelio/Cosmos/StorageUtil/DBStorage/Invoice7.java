/*
 * Describes the SQL table "invoiceSeven" and a plain record type that holds one of its rows, with
 * a field for each column. Column names live in the COLUMN_ constants. CREATE_TABLE concatenates
 * those names into a single CREATE TABLE statement, and the fields, reached through getters and
 * setters, move a row's values in and out. Apart from the auto-incremented integer id, every
 * column is declared TEXT, so numbers, dates and image references are all kept as strings.
 * Building queries from the constants keeps every column reference tied to the same spelling.
 */
package com.lanvelio.Cosmos.StorageUtil.DBStorage;

public class Invoice7{

    /**
     * This table name and the class name are the only differences from the other invoice classes
     * here; the column list and fields match, so shared query code needs only a different table
     * name.
     */
    public static final String TABLE_NAME = "invoiceSeven";
    /**
     * This is the primary key, filled by the database through AUTOINCREMENT rather than by this
     * class.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_PatientName = "PatientName";
    public static final String COLUMN_PatientID = "PatientID";
    public static final String COLUMN_DOS = "DOS";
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
     * This column name starts in lower case, unlike its neighbours, and the field repeats that
     * spelling; other references must use "imagePath" as written.
     */
    public static final String COLUMN_ImagePath = "imagePath";

    public static final String COLUMN_DNameOthers = "DNameOthers";
    public static final String COLUMN_DSpeciality ="DSpeciality";
    public static final String COLUMN_ReasonOthers ="ReasonOthers";
    public static final String COLUMN_MPOthers ="MPOthers";
    public static final String COLUMN_HospitalNameOthers ="HospitalNameOthers";


    public static final String COLUMN_NOD ="NOD";
    public static final String COLUMN_Image2 ="Image2";
    public static final String COLUMN_Image3 ="Image3";




    /**
     * Evaluated once at class load. Each column line ends with a comma except Image3, after which
     * " )" closes the list, so adding a column after Image3 also requires a comma on the Image3
     * line. Without IF NOT EXISTS, running this against a database that already has invoiceSeven
     * makes the database reject the statement, so it belongs only where the table is first
     * created.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME +
                    "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_PatientName + " TEXT,"
                    + COLUMN_PatientID + " TEXT,"
                    + COLUMN_DOS + " TEXT,"
                    + COLUMN_Amount + " TEXT,"
                    + COLUMN_Currency + " TEXT,"
                    + COLUMN_SelectBenifit + " TEXT,"

                    + COLUMN_SelectReason + " TEXT,"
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

                    + COLUMN_DNameOthers + " TEXT,"
                    + COLUMN_DSpeciality + " TEXT,"
                    + COLUMN_ReasonOthers + " TEXT,"
                    + COLUMN_MPOthers + " TEXT,"
                    + COLUMN_HospitalNameOthers + " TEXT,"

                    + COLUMN_NOD + " TEXT,"
                    + COLUMN_Image2 + " TEXT,"
                    + COLUMN_Image3 + " TEXT"
                    + " )";



    /**
     * There are 26 fields, matching the 26 columns in order; until assigned, id holds 0 and each
     * String holds null.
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

    private String DNameOthers;
    private String DSpeciality;
    private String ReasonOthers;
    private String MPOthers;
    private String HospitalNameOthers;

    private String NOD ;
    private String Image2;
    private String Image3;



    /**
     * Produces an empty record with 0 and nulls, to be filled field by field through the setters.
     */
    public Invoice7() {
    }

    /**
     * The argument order is CREATE_TABLE's column order, id first and Image3 last, so a row read
     * in schema order maps straight onto these parameters. Because 25 of them are Strings,
     * transposing two still compiles and puts values in the wrong columns. Nod, I2 and I3 feed
     * NOD, Image2 and Image3.
     */
    public Invoice7(int id, String patientName, String patientID, String DOS, String amount, String currency, String selectBenifit, String selectReason, String medicalProcedure, String hospitalName, String doctorName, String doctorSpeciality, String futureGoP, String goPNumber, String NHScience, String countryName, String cityName, String imagePath, String dNameOthers, String dSpeciality, String reasonOthers, String MPOthers, String hospitalNameOthers, String Nod, String I2 , String I3) {
        // For parameters named exactly like their field (DOS, NHScience, imagePath, MPOthers),
        // this. is what makes the assignment reach the field; dropping it would leave that field
        // null. The remaining parameters differ in case, so the plain field name is unambiguous.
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
        DNameOthers = dNameOthers;
        DSpeciality = dSpeciality;
        ReasonOthers = reasonOthers;
        this.MPOthers = MPOthers;
        HospitalNameOthers = hospitalNameOthers;
        this.NOD = Nod;
        Image2 = I2;
        Image3 = I3;
    }

    /**
     * None of these accessors validate or copy; the reference passed to a setter is what the
     * matching getter later returns, null included.
     */
    public String getNOD() {
        return NOD;
    }

    public void setNOD(String NOD) {
        this.NOD = NOD;
    }

    public String getImage2() {
        return Image2;
    }

    public void setImage2(String image2) {
        Image2 = image2;
    }

    public String getImage3() {
        return Image3;
    }

    public void setImage3(String image3) {
        Image3 = image3;
    }

    public String getDNameOthers() {
        return DNameOthers;
    }

    public void setDNameOthers(String dNameOthers) {
        DNameOthers = dNameOthers;
    }

    public String getDSpeciality() {
        return DSpeciality;
    }

    public void setDSpeciality(String dSpeciality) {
        DSpeciality = dSpeciality;
    }

    public String getReasonOthers() {
        return ReasonOthers;
    }

    public void setReasonOthers(String reasonOthers) {
        ReasonOthers = reasonOthers;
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

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * id is the only int field. The key the database generates is not fetched here, so code that
     * needs it afterwards sets it with setId.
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

    /**
     * The amount stays a string end to end, so arithmetic needs the caller to parse it, and text
     * ordering in SQL places "12.50" after "100".
     */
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

    /**
     * The parameter has exactly the field's name, so this. is needed here, as in setDOS and
     * setMPOthers.
     */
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

    /**
     * Updates this object only; the stored row changes when a caller writes the record back to the
     * table.
     */
    public void setCityName(String cityName) {
        CityName = cityName;
    }
}
