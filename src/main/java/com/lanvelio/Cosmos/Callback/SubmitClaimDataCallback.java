package com.lanvelio.Cosmos.Callback;

/**
 * Implemented by SubmitClaimDynamic. ApiManager passes each lookup's raw reply to the matching
 * method.
 */
public interface SubmitClaimDataCallback {

    void getBenificiariesResponse(String response);

    void getCountriesResponse(String response);

    void getCurrencyData(String response);

    void parseMedicalProceduresResponse(String response);

    void parseDoctorSpecialityResponse(String response);

    void parseMedicalProviderResponse(String response);

    void parseDiagnosisResponse(String response);
}
