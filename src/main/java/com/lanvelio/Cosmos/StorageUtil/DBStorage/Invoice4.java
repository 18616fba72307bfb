/*
 * Holds one record of patient, treatment, place, amount and image fields in memory, and carries
 * the SQL that creates the invoiceFour table for such records. Apart from the integer id, every
 * value is a String with its own TEXT column, 25 in all, so an object and a row line up one to one
 * with no conversion. Callers fill an instance either with the empty constructor and then the
 * setters, or with the 26-argument constructor in one call; no database access happens here. Only
 * the static constants are shared, and Invoice3 and Invoice5 carry the same column set under their
 * own table names.
 */
package com.lanvelio.Cosmos.StorageUtil.DBStorage;

public class Invoice4 {

    /**
     * This name is the only difference between this table and invoiceThree and invoiceFive.
     * CREATE_TABLE reads it when the class loads, so a new value points later statements at a
     * different table, and rows kept under the old name stay where they are.
     */
    public static final String TABLE_NAME = "invoiceFour";


    /**
     * Matches the AUTOINCREMENT key column. It holds 0 until setId or the full constructor assigns
     * it, and since SQLite numbers AUTOINCREMENT rows from 1, 0 never equals a key that SQLite
     * assigned.
     */
    private int  id ;
    private String PatientName ;
    private String PatientID ;
    private String DOS;
    /**
     * Stored as plain text with no parsing, rounding or range check, so "7.0" and "7" count as
     * different values, and ordering the TEXT column places "100" before "20".
     */
    private String Amount;
    /**
     * Kept independently of Amount; changing either one leaves the other untouched.
     */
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
    /**
     * A field distinct from DoctorSpeciality, with its own column; the two never overwrite each
     * other.
     */
    private String DSpeciality;
    private String ReasonOthers;
    private String MPOthers;
    private String HospitalNameOthers;
    private String NOD;
    private String Image2;
    private String Image3;

    /**
     * Getters hand back the stored field unchanged, and setters overwrite it with whatever is
     * passed, null or empty included, without trimming or validation.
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

    public void setHospitalNameOthers(String HospitalNameOthers) {
        this.HospitalNameOthers = HospitalNameOthers;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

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
     * These values are the column names in databases already on devices. Renaming one, including
     * correcting the spelling of SelectBenifit, makes queries miss the stored column. The order of
     * these constants has no effect; only the order inside CREATE_TABLE counts.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_ImagePath = "imagePath";
    public static final String COLUMN_PatientName = "PatientName";
    public static final String COLUMN_PatientID = "PatientID";
    public static final String COLUMN_DOS = "DOS";
    public static final String COLUMN_Amount = "Amount";
    public static final String COLUMN_Currency = "Currency";
    public static final String COLUMN_SelectBenifit= "SelectBenifit";
    public static final String COLUMN_SelectReason = "SelectReason";
    public static final String COLUMN_MedicalProcedure = "MedicalProcedure";
    public static final String COLUMN_HospitalName = "HospitalName";
    public static final String COLUMN_DoctorName = "DoctorName";
    public static final String COLUMN_DoctorSpeciality = "DoctorSpeciality";
    public static final String COLUMN_FutureGoP = "FutureGoP";
    public static final String COLUMN_GoPNumber = "GoPNumber";
    public static final String COLUMN_CountryName = "CountryName";
    public static final String COLUMN_CityName = "CityName";
    public static final String COLUMN_NHScience = "NHScience";

    public static final String COLUMN_DNameOthers = "DNameOthers";
    public static final String COLUMN_DSpeciality = "DSpeciality";
    public static final String COLUMN_ReasonOthers = "ReasonOthers";
    public static final String COLUMN_MPOthers = "MPOthers";
    public static final String COLUMN_HospitalNameOthers = "HospitalNameOthers";
    public static final String COLUMN_NOD = "NOD";

    public static final String COLUMN_Image2 = "Image2";
    public static final String COLUMN_Image3= "Image3";



    /**
     * Concatenates the constants into, for example, "CREATE TABLE invoiceFour(id INTEGER PRIMARY
     * KEY AUTOINCREMENT,PatientName TEXT,...,Image3 TEXT )", which has 26 columns. There is no IF
     * NOT EXISTS, so executing it when invoiceFour already exists raises an error. Every non-key
     * column is TEXT with no NOT NULL or default, so NULL is allowed anywhere but id. Any added
     * field must get its column named here too, or there is nowhere to store it.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME
            + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_PatientName
            + " TEXT," + COLUMN_PatientID + " TEXT," + COLUMN_DOS
            + " TEXT,"
            + COLUMN_Amount + " TEXT," + COLUMN_Currency + " TEXT," + COLUMN_SelectBenifit
            + " TEXT," + COLUMN_SelectReason + " TEXT," + COLUMN_MedicalProcedure
            + " TEXT," + COLUMN_HospitalName + " TEXT," + COLUMN_DoctorName
            + " TEXT," + COLUMN_DoctorSpeciality + " TEXT," + COLUMN_FutureGoP
            + " TEXT," + COLUMN_GoPNumber + " TEXT," + COLUMN_NHScience
            + " TEXT," + COLUMN_CountryName + " TEXT," + COLUMN_CityName
            + " TEXT," + COLUMN_ImagePath + " TEXT," + COLUMN_DNameOthers
            + " TEXT," + COLUMN_DSpeciality + " TEXT," + COLUMN_ReasonOthers
            + " TEXT," + COLUMN_MPOthers + " TEXT," + COLUMN_HospitalNameOthers
            + " TEXT," + COLUMN_NOD + " TEXT," + COLUMN_Image2  + " TEXT," + COLUMN_Image3
            + " TEXT )";


    /**
     * Produces an object with id 0 and all String fields null, to be filled through the setters.
     */
    public Invoice4(){



    }
    /**
     * Arguments arrive in CREATE_TABLE column order, id first and Image3 last, so imagePath is the
     * 18th argument, after CityName. With 25 String parameters in a row, two swapped arguments
     * still compile, and each value lands in the other's field without any error.
     */
    public Invoice4(int id,String PatientName,String PatientID,String DOS,String Amount,String Currency,String SelectBenifit,String SelectReason, String MedicalProcedure, String HospitalName, String DoctorName, String DoctorSpeciality, String FutureGoP, String GoPNumber, String NHScience,String CountryName,String CityName,String imagePath,String DNameOthers,String DSpeciality, String ReasonOthers, String MPOthers,String HospitalNameOthers,String NOD,String image2,String image3){
        this.id=id;
        this.PatientName = PatientName;
        this.PatientID = PatientID;
        this.DOS = DOS;
        this.Amount = Amount;
        this.Currency = Currency;
        this.SelectBenifit = SelectBenifit;
        this.SelectReason = SelectReason;
        this.MedicalProcedure = MedicalProcedure;
        this.HospitalName = HospitalName;
        this.DoctorName = DoctorName;
        this.DoctorSpeciality = DoctorSpeciality;
        this.FutureGoP = FutureGoP;
        this.GoPNumber = GoPNumber;
        this.NHScience = NHScience;
        this.CountryName=CountryName;
        this.CityName=CityName;
        this.imagePath=imagePath;

        this.DNameOthers=DNameOthers;
        this.DSpeciality=DSpeciality;
        this.ReasonOthers=ReasonOthers;
        this.MPOthers=MPOthers;
        this.HospitalNameOthers=HospitalNameOthers;
        this.NOD=NOD;
        this.Image2 = image2;
        this.Image3 = image3;


    }

}
