package com.lanvelio.Cosmos.ViewModel;

/**
 * One GoP of the gop/SeeAllGoPs reply, as listed by AllGoPAdapter. Every value is kept as the
 * reply's text.
 */
public class AllGoP {
    private String patientName;
    /**
     * The date the list shows: RequestGOPCombinedActivity passes GoPRequestDate, SeeAllGoPActivity
     * passes DateOfAdmission.
     */
    private String date;
    private String goPNumber;
    private String dateOfDischarge;
    private String countryCodeOfHospitalization;
    private String cityOfHospitalization;
    private String medicalProviderId;
    private String medicalProvider;
    private String facilityContactNo;
    private String facilityEmail;
    private String doctorName;
    private String doctorContactNo;
    private String doctorEmail;
    private String totalEstimatedCost;
    private String totalEstimatedCostCurrency;
    private String comment;
    private String submitCostEstimateFileUrl;
    private String submitMedicalReportFileUrl;
    private String goPStatusDes;

    /**
     * Argument order is not the reply's key order: the patient name comes first and the GoP
     * number third.
     */
    public AllGoP(String patientName, String date, String goPNumber, String dateOfDischarge,
                  String countryCodeOfHospitalization, String cityOfHospitalization,
                  String medicalProviderId, String medicalProvider, String facilityContactNo,
                  String facilityEmail, String doctorName, String doctorContactNo,
                  String doctorEmail, String totalEstimatedCost, String totalEstimatedCostCurrency,
                  String comment, String submitCostEstimateFileUrl,
                  String submitMedicalReportFileUrl, String goPStatusDes) {
        this.patientName = patientName;
        this.date = date;
        this.goPNumber = goPNumber;
        this.dateOfDischarge = dateOfDischarge;
        this.countryCodeOfHospitalization = countryCodeOfHospitalization;
        this.cityOfHospitalization = cityOfHospitalization;
        this.medicalProviderId = medicalProviderId;
        this.medicalProvider = medicalProvider;
        this.facilityContactNo = facilityContactNo;
        this.facilityEmail = facilityEmail;
        this.doctorName = doctorName;
        this.doctorContactNo = doctorContactNo;
        this.doctorEmail = doctorEmail;
        this.totalEstimatedCost = totalEstimatedCost;
        this.totalEstimatedCostCurrency = totalEstimatedCostCurrency;
        this.comment = comment;
        this.submitCostEstimateFileUrl = submitCostEstimateFileUrl;
        this.submitMedicalReportFileUrl = submitMedicalReportFileUrl;
        this.goPStatusDes = goPStatusDes;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getDate() {
        return date;
    }

    public String getGoPNumber() {
        return goPNumber;
    }

    public String getDateOfDischarge() {
        return dateOfDischarge;
    }

    public String getCountryCodeOfHospitalization() {
        return countryCodeOfHospitalization;
    }

    public String getCityOfHospitalization() {
        return cityOfHospitalization;
    }

    public String getMedicalProviderId() {
        return medicalProviderId;
    }

    public String getMedicalProvider() {
        return medicalProvider;
    }

    public String getFacilityContactNo() {
        return facilityContactNo;
    }

    public String getFacilityEmail() {
        return facilityEmail;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorContactNo() {
        return doctorContactNo;
    }

    public String getDoctorEmail() {
        return doctorEmail;
    }

    public String getTotalEstimatedCost() {
        return totalEstimatedCost;
    }

    public String getTotalEstimatedCostCurrency() {
        return totalEstimatedCostCurrency;
    }

    public String getComment() {
        return comment;
    }

    public String getSubmitCostEstimateFileUrl() {
        return submitCostEstimateFileUrl;
    }

    public String getSubmitMedicalReportFileUrl() {
        return submitMedicalReportFileUrl;
    }

    public String getGoPStatusDes() {
        return goPStatusDes;
    }
}
