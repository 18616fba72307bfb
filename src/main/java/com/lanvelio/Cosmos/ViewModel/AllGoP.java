package com.lanvelio.Cosmos.ViewModel;

/**
 * One GoP of the gop/SeeAllGoPs reply, as listed by AllGoPAdapter: the values the row shows, kept
 * as the reply's text.
 */
public class AllGoP {
    private String patientName;
    /**
     * The date the list shows: RequestGOPCombinedActivity passes GoPRequestDate, SeeAllGoPActivity
     * passes DateOfAdmission.
     */
    private String date;
    private String goPNumber;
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

    public String getGoPStatusDes() {
        return goPStatusDes;
    }
}
