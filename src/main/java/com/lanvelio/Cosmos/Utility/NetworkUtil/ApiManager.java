package com.lanvelio.Cosmos.Utility.NetworkUtil;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Callback.ClaimAdapterCallback;
import com.lanvelio.Cosmos.Callback.SubmitClaimDataCallback;
import com.lanvelio.Cosmos.UIClasses.MaintainanceActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * The claim form's look-ups. Built by SubmitClaimDynamic (SubmitClaimDataCallback) or by
 * ClaimAdapterNew (ClaimAdapterCallback); each reply goes to that callback as plain JSON text.
 * The lists (lower-case keys) are plain GETs like gop/countries; the member's own look-ups
 * (upper-case keys) are POSTs of {"value": AES(json)} whose replies are decrypted here.
 */
public class ApiManager {
    private static RequestQueue queue;

    private final Context context;
    private final String language;
    private final String token;
    private SubmitClaimDataCallback submitClaimDataCallback;
    private ClaimAdapterCallback claimAdapterCallback;

    private interface OnReply {
        void onReply(String json);
    }

    public ApiManager(Context context, String language, String token, SubmitClaimDataCallback callback) {
        this.context = context;
        this.language = language;
        this.token = token;
        this.submitClaimDataCallback = callback;
    }

    public ApiManager(Context context, String language, String token, ClaimAdapterCallback callback) {
        this.context = context;
        this.language = language;
        this.token = token;
        this.claimAdapterCallback = callback;
    }

    public void getCountries() {
        send("Claims/GetCountries", null, json -> submitClaimDataCallback.getCountriesResponse(json));
    }

    public void getCurrencies() {
        send("Claims/GetCurrencies", null, json -> submitClaimDataCallback.getCurrencyData(json));
    }

    public void getSpecialities() {
        send("Claims/GetSpecialities", null, json -> submitClaimDataCallback.parseDoctorSpecialityResponse(json));
    }

    public void getMedicalProviders() {
        send("Claims/GetMedicalProviders", null, json -> submitClaimDataCallback.parseMedicalProviderResponse(json));
    }

    public void getMedicalProcedures() {
        send("Claims/GetMedicalProcedures", null, json -> submitClaimDataCallback.parseMedicalProceduresResponse(json));
    }

    public void getDiagnosis() {
        send("Claims/GetDiagnosis", null, json -> submitClaimDataCallback.parseDiagnosisResponse(json));
    }

    /** dos is the date of treatment as the form shows it, MM-dd-yyyy. */
    public void getBenificiaries(String dos) {
        send("Claims/GetBeneficiaries", body("DateOfTreatment", dos), json -> {
            if (claimAdapterCallback != null) {
                claimAdapterCallback.getBenificiariesResponse(json);
            } else {
                submitClaimDataCallback.getBenificiariesResponse(json);
            }
        });
    }

    public void getBenefit(String patientId, String dos) {
        JSONObject body = body("DateOfTreatment", dos);
        try {
            body.put("BeneficiaryId", patientId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send("Claims/GetBenefits", body, json -> claimAdapterCallback.parseBenefitsResonse(json));
    }

    /** code is the country's ISO code from the countries list. */
    public void getCountryAlly(String code) {
        send("Claims/GetCountryAlly", body("CountryISOCode", code), json -> claimAdapterCallback.getCountryAllyResponse(json));
    }

    private static JSONObject body(String key, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /** A GET when request is null (plain JSON reply), else a POST of the AES-wrapped request (AES reply). */
    private void send(String path, final JSONObject request, final OnReply onReply) {
        int method = request == null ? Request.Method.GET : Request.Method.POST;
        StringRequest stringRequest = new StringRequest(method, BaseURL.localURL + path, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onReply.onReply(request == null ? response : AES.decprocessedData(response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY", error.toString());
                if (error instanceof ServerError) {
                    context.startActivity(new Intent(context, MaintainanceActivity.class));
                }
                Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return request == null ? null
                            : new JSONObject().put("value", AES.processedData(request.toString())).toString().getBytes("utf-8");
                } catch (JSONException | UnsupportedEncodingException e) {
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Accept-Language", language);
                params.put("Token", token);
                return params;
            }
        };
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        queue.add(stringRequest);
    }
}
