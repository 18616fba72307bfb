/*
 * Holds one request record: an int id plus fourteen String values, namely DOA, DOD,
 * hospitalization country and city, facility name and contacts, doctor name and contacts, TEC, an
 * image path, comments and a GoPID. All fields are private and reached only through getter/setter
 * pairs that store and return values unchanged, with no format or presence checks. A no-arg
 * constructor supports filling fields one setter at a time, and a full constructor sets everything
 * in a single call.
 */
package com.lanvelio.Cosmos.ViewModel;

public class RequestGoPModel {
    /**
     * Because this is an int, a no-arg instance reports 0 until setId runs; nothing here checks
     * that it is unique or positive.
     */
    private int id;
    /**
     * Kept as free text with no parsing, so whatever format the caller passes comes back unchanged
     * from getDOA; the same holds for DOD.
     */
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
    /**
     * Holds only a path string: no file is opened or checked here, so a path that no longer points
     * to anything is still returned as given.
     */
    private String imagePath;
    private String Comments;
    private String GoPID;

    /**
     * Leaves id at 0 and every String field at null.
     */
    public RequestGoPModel() {
    }

    /**
     * Parameters are positional and all but id are Strings, in the same order as the fields; a
     * swapped pair such as facilityEmail and doctorName still compiles and is stored without any
     * error.
     */
    public RequestGoPModel(int id, String DOA, String DOD, String countryHospitalization, String cityHospitalization, String nameMedicalFacility, String facilityContactNo, String facilityEmail, String doctorName, String doctorContactNo, String doctorEmail, String TEC, String imagePath, String comments, String GoPID) {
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
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getGoPID() {
        return GoPID;
    }

    public void setGoPID(String GoPID) {
        this.GoPID = GoPID;
    }
}
