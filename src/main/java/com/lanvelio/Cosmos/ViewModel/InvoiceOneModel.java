package com.lanvelio.Cosmos.ViewModel;

/**
 * One row of SeeAllClaimsAdapter. Built either from a locally stored invoice (the last five
 * values empty) or from a claim of the claims/SeeAllClaims reply, which reuses the invoice slots:
 * beneficiary as patientName, claim number as patientID, receipt date as DOS, comments as
 * selectBenifit and the EoB URL as selectReason, with the invoice-only slots empty.
 */
public class InvoiceOneModel {
    private int id;
    private String patientName;
    private String patientID;
    private String DOS;
    private String amount;
    private String currency;
    private String selectBenifit;
    private String selectReason;
    private String medicalProcedure;
    private String hospitalName;
    private String doctorName;
    private String doctorSpeciality;
    private String futureGoP;
    private String goPNumber;
    private String NHScience;
    private String countryName;
    private String cityName;
    private String paymentDate;
    private String paymentMethod;
    private String invoices;
    private String status;
    /**
     * "true" shows the missing-document note for a claim on hold. The adapter calls equals on it,
     * so it must not be null.
     */
    private String eobMissingDoc;

    public InvoiceOneModel(int id, String patientName, String patientID, String DOS, String amount,
                           String currency, String selectBenifit, String selectReason,
                           String medicalProcedure, String hospitalName, String doctorName,
                           String doctorSpeciality, String futureGoP, String goPNumber,
                           String NHScience, String countryName, String cityName,
                           String paymentDate, String paymentMethod, String invoices,
                           String status, String eobMissingDoc) {
        this.id = id;
        this.patientName = patientName;
        this.patientID = patientID;
        this.DOS = DOS;
        this.amount = amount;
        this.currency = currency;
        this.selectBenifit = selectBenifit;
        this.selectReason = selectReason;
        this.medicalProcedure = medicalProcedure;
        this.hospitalName = hospitalName;
        this.doctorName = doctorName;
        this.doctorSpeciality = doctorSpeciality;
        this.futureGoP = futureGoP;
        this.goPNumber = goPNumber;
        this.NHScience = NHScience;
        this.countryName = countryName;
        this.cityName = cityName;
        this.paymentDate = paymentDate;
        this.paymentMethod = paymentMethod;
        this.invoices = invoices;
        this.status = status;
        this.eobMissingDoc = eobMissingDoc;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientID() {
        return patientID;
    }

    public String getDOS() {
        return DOS;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getSelectBenifit() {
        return selectBenifit;
    }

    public String getSelectReason() {
        return selectReason;
    }

    /**
     * For a claim, the date that goes with its status (payment, validation, debit or receipt).
     */
    public String getPaymentDate() {
        return paymentDate;
    }

    public String getStatus() {
        return status;
    }

    public String getEobMissingDoc() {
        return eobMissingDoc;
    }
}
