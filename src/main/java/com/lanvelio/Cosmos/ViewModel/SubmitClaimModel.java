/*
 * Collects the inputs of one claim as mutable fields: text values, id strings, free-text "other"
 * strings, currency codes, a deletion flag, int spinner positions and Bitmap images. Every String
 * starts as an empty string except currency and nhsCurrency, which start as "EUR", so a no-arg
 * instance returns "" rather than null from most getters. The twenty-argument constructor
 * overwrites only its own fields. It leaves the id, "other", nhsCurrency, spinner and Bitmap
 * fields at their defaults, and all getters return stored values with no conversion or validation.
 */
package com.lanvelio.Cosmos.ViewModel;

import android.graphics.Bitmap;

public class SubmitClaimModel {

    /**
     * The "" defaults hold only until something assigns over them: passing null to the constructor
     * or a setter stores null, and the matching getter then returns null.
     */
    String invoiceNumber = "";
    /**
     * Each name string and its id partner (patientName/patientId, reason/reasonId,
     * medicalProcedure/medicalProcedureId, hospitalName/hospitalId) are independent fields. The
     * constructor sets only the names, so the ids stay "" until their own setters run.
     */
    String patientName = "", patientId = "";
    String dateOfTreatment = "";
    /**
     * Kept as text with no parsing or rounding, so "12,50" and "12.50" are each stored exactly as
     * given.
     */
    String amount = "";
    String benefit = "";
    String reason = "", reasonId = "";
    String medicalProcedure = "", medicalProcedureId = "";
    String countryName = "";
    String cityName = "";
    String hospitalName = "", hospitalId = "";
    String drugName = "";
    String doctorName = "";
    String doctorSpeciality = "";
    String nationalScheme = "";
    /**
     * These image strings, like ibanimage, are stored apart from the Bitmap fields below: setting
     * a string never changes the matching Bitmap, and setting a Bitmap never changes the string.
     */
    String temporaryCountryStay = "", medicalDescriptionImage = "", medicalReportImage = "";
    /**
     * Starts as "EUR" with the no-arg constructor, but the full constructor always replaces it
     * with its currency argument, even when that argument is null or empty.
     */
    String currency = "EUR";
    String hospitalNameOthers = "";
    String medicalProcedureOther = "";
    String reasonOther = "";
    /**
     * nhsCurrency is not a constructor parameter, so it stays "EUR" until setNhsCurrency is
     * called.
     */
    String nhsCurrency = "EUR";
    String doctorSpecialityOther = "";
    String ibanimage = "";
    /**
     * This Boolean wrapper has no default, so it is null after the no-arg constructor; unboxing
     * getDeleted() into a boolean while it is null throws NullPointerException.
     */
    Boolean isDeleted;
    /**
     * All six start at 0 from Java's int default and neither constructor sets them; nothing here
     * links them to the matching name or currency strings, so setting patientName leaves
     * selectedPatientSpinnerId unchanged.
     */
    int selectedPatientSpinnerId, selectedCountryNameSpinnerId, selectedCurrencySpinnerId, selectedNHSCurrencySpinnerId,
            selectedDoctorSpinnerId, selectedBenefitSpinnerId;
    /**
     * All four images start null and change only through their setters; while set, this object
     * keeps each Bitmap referenced for as long as the object itself is reachable.
     */
    Bitmap invoiceBitmap = null;
    Bitmap medicalDescriptionBitmap = null;
    Bitmap medicalReportBitmal = null;
    Bitmap ibanBitmap = null;

    /**
     * Leaves every field at its declared default: "" strings, "EUR" for both currencies, null
     * isDeleted and Bitmaps, and zero spinner ids.
     */
    public SubmitClaimModel() {
    }

    /**
     * Arguments are positional and almost all are Strings, so swapping two, such as currency and
     * ibanimage at the end, compiles without error; note that isDeleted sits between
     * medicalReportImage and currency.
     */
    public SubmitClaimModel(String invoiceNumber,
                            String patientName,
                            String dateOfTreatment,
                            String amount,
                            String benefit,
                            String reason,
                            String medicalProcedure,
                            String countryName,
                            String cityName,
                            String hospitalName,
                            String drugName,
                            String doctorName,
                            String doctorSpeciality,
                            String nationalScheme,
                            String temporaryCountryStay,
                            String medicalDescriptionImage,
                            String medicalReportImage,
                            Boolean isDeleted,
                            String currency,
                            String ibanimage) {
        this.invoiceNumber = invoiceNumber;
        this.patientName = patientName;
        this.dateOfTreatment = dateOfTreatment;
        this.amount = amount;
        this.benefit = benefit;
        this.reason = reason;
        this.medicalProcedure = medicalProcedure;
        this.countryName = countryName;
        this.cityName = cityName;
        this.hospitalName = hospitalName;
        this.drugName = drugName;
        this.doctorName = doctorName;
        this.doctorSpeciality = doctorSpeciality;
        this.nationalScheme = nationalScheme;
        this.temporaryCountryStay = temporaryCountryStay;
        this.medicalDescriptionImage = medicalDescriptionImage;
        this.medicalReportImage = medicalReportImage;
        // Stored exactly as passed, so a null argument here keeps getDeleted() null.
        this.isDeleted = isDeleted;
        this.currency = currency;
        this.ibanimage = ibanimage;
    }


    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getDateOfTreatment() {
        return dateOfTreatment;
    }

    public void setDateOfTreatment(String dateOfTreatment) {
        this.dateOfTreatment = dateOfTreatment;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBenefit() {
        return benefit;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getMedicalProcedure() {
        return medicalProcedure;
    }

    public void setMedicalProcedure(String medicalProcedure) {
        this.medicalProcedure = medicalProcedure;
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

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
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

    public String getNationalScheme() {
        return nationalScheme;
    }

    public void setNationalScheme(String nationalScheme) {
        this.nationalScheme = nationalScheme;
    }

    public String getTemporaryCountryStay() {
        return temporaryCountryStay;
    }

    public void setTemporaryCountryStay(String temporaryCountryStay) {
        this.temporaryCountryStay = temporaryCountryStay;
    }

    public String getMedicalDescriptionImage() {
        return medicalDescriptionImage;
    }

    public void setMedicalDescriptionImage(String medicalDescriptionImage) {
        this.medicalDescriptionImage = medicalDescriptionImage;
    }

    public String getMedicalReportImage() {
        return medicalReportImage;
    }

    public void setMedicalReportImage(String medicalReportImage) {
        this.medicalReportImage = medicalReportImage;
    }

    /**
     * Reads ibanimage, which only the constructor's last argument or setibanImage fills; otherwise
     * it stays "".
     */
    public String geibanImage() {
        return ibanimage;
    }

    public void setibanImage(String ibanimage) {
        this.ibanimage = ibanimage;
    }

    /**
     * May return null; see the isDeleted field for the unboxing rule.
     */
    public Boolean getDeleted() {
        return isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * hospitalNameOthers is separate from hospitalName, so setting one leaves the other unchanged
     * and a caller must read both.
     */
    public String getHospitalNameOthers() {
        return hospitalNameOthers;
    }

    public void setHospitalNameOthers(String hospitalNameOthers) {
        this.hospitalNameOthers = hospitalNameOthers;
    }

    public String getMedicalProcedureOther() {
        return medicalProcedureOther;
    }

    public void setMedicalProcedureOther(String medicalProcedureOther) {
        this.medicalProcedureOther = medicalProcedureOther;
    }

    public String getReasonOther() {
        return reasonOther;
    }

    public void setReasonOther(String reasonOther) {
        this.reasonOther = reasonOther;
    }

    public String getNhsCurrency() {
        return nhsCurrency;
    }

    public void setNhsCurrency(String nhsCurrency) {
        this.nhsCurrency = nhsCurrency;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getMedicalProcedureId() {
        return medicalProcedureId;
    }

    public void setMedicalProcedureId(String medicalProcedureId) {
        this.medicalProcedureId = medicalProcedureId;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getDoctorSpecialityOther() {
        return doctorSpecialityOther;
    }

    public void setDoctorSpecialityOther(String doctorSpecialityOther) {
        this.doctorSpecialityOther = doctorSpecialityOther;
    }

    public int getSelectedPatientSpinnerId() {
        return selectedPatientSpinnerId;
    }

    public void setSelectedPatientSpinnerId(int selectedPatientSpinnerId) {
        this.selectedPatientSpinnerId = selectedPatientSpinnerId;
    }

    public int getSelectedCountryNameSpinnerId() {
        return selectedCountryNameSpinnerId;
    }

    public void setSelectedCountryNameSpinnerId(int selectedCountryNameSpinnerId) {
        this.selectedCountryNameSpinnerId = selectedCountryNameSpinnerId;
    }

    public int getSelectedCurrencySpinnerId() {
        return selectedCurrencySpinnerId;
    }

    public void setSelectedCurrencySpinnerId(int selectedCurrencySpinnerId) {
        this.selectedCurrencySpinnerId = selectedCurrencySpinnerId;
    }

    public int getSelectedNHSCurrencySpinnerId() {
        return selectedNHSCurrencySpinnerId;
    }

    public void setSelectedNHSCurrencySpinnerId(int selectedNHSCurrencySpinnerId) {
        this.selectedNHSCurrencySpinnerId = selectedNHSCurrencySpinnerId;
    }

    public int getSelectedDoctorSpinnerId() {
        return selectedDoctorSpinnerId;
    }

    public void setSelectedDoctorSpinnerId(int selectedDoctorSpinnerId) {
        this.selectedDoctorSpinnerId = selectedDoctorSpinnerId;
    }

    public int getSelectedBenefitSpinnerId() {
        return selectedBenefitSpinnerId;
    }

    public void setSelectedBenefitSpinnerId(int selectedBenefitSpinnerId) {
        this.selectedBenefitSpinnerId = selectedBenefitSpinnerId;
    }

    /**
     * Returns null until setibanBitmap is called; the ibanimage string never feeds this value.
     */
    public Bitmap getibanBitmap() {
        return ibanBitmap;
    }

    public void setibanBitmap(Bitmap ibanBitmap) {
        this.ibanBitmap = ibanBitmap;
    }

    public Bitmap getInvoiceBitmap() {
        return invoiceBitmap;
    }

    public void setInvoiceBitmap(Bitmap invoiceBitmap) {
        this.invoiceBitmap = invoiceBitmap;
    }

    public Bitmap getMedicalDescriptionBitmap() {
        return medicalDescriptionBitmap;
    }

    public void setMedicalDescriptionBitmap(Bitmap medicalDescriptionBitmap) {
        this.medicalDescriptionBitmap = medicalDescriptionBitmap;
    }

    /**
     * Returns the Bitmap passed to setMedicalReportBitmal, or null if none was set; the
     * medicalReportImage string is not consulted.
     */
    public Bitmap getMedicalReportBitmal() {
        return medicalReportBitmal;
    }

    public void setMedicalReportBitmal(Bitmap medicalReportBitmal) {
        this.medicalReportBitmal = medicalReportBitmal;
    }
}
