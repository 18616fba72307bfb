package com.lanvelio.Cosmos.Callback;

import android.graphics.Bitmap;

/**
 * Implemented by ClaimAdapterNew. The pick-list adapters hand it the chosen entry (name, id), the
 * claim screen hands it the picked image, and ApiManager hands it the raw replies it fetched.
 */
public interface ClaimAdapterCallback {

    void getSelectedImage(String imagetype, String dialogue, Bitmap bitmap, String selectImage, Bitmap mapImageBitmap);

    void getSelectedReason(String reason, String reasonid);

    void getMedicalProcedure(String txt, String procedureid);

    void getHospital(String txt, String hospitalid);

    void getBenefit(String benifitText, String benifitPosition);

    void getBenificiariesResponse(String response);

    void getCountryAllyResponse(String response);

    void parseBenefitsResonse(String response);
}
