/*
 * Validates the stored one-time code with the backend while a loading layout is shown, then routes
 * the user to the next screen. onCreate reads the OTP from SharedPrefResponses, passes it through
 * AES.processedData, and sends it in a JSON body {"value": ...} to Account/ValidateOTP with the
 * login token header. The raw response is saved, then decrypted and handed to parseData. On
 * success, parseData stores the main token and the login flag, then opens MainActivity or
 * TermsCondition. Every other outcome, whether an error code, a network error or a parse failure,
 * returns to LoginActivity.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressPage extends Activity {
    /**
     * Created lazily on the first request, reused for later ones, and stopped in onDestroy.
     */
    RequestQueue volleyQueue;
    SharedPrefResponses sharedPrefResponses;
    SharedPrefLanguage sharedPrefLanguage;
    AlertConfig alertConfig;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laoding);

        sharedPrefResponses = new SharedPrefResponses();
        sharedPrefLanguage = new SharedPrefLanguage();
        alertConfig = new AlertConfig();

        String getotp = sharedPrefResponses.getOTP(getApplicationContext());
        String otp = AES.processedData(getotp);
        newRequest(otp);
        alertConfig.custommbDialog(this);
    }

    public void newRequest(String otp)
    {
        JSONObject object = new JSONObject();
        try {
            // If put throws, the exception is only printed and the body goes out as an empty
            // object "{}".
            object.put("value", otp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String requestBody = object.toString();
        String URL = BaseURL.localURL + "Account/ValidateOTP";

        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
//declaring stringrequest
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String incommingData) {

                // The undecrypted response is stored before parsing, so it is kept even when
                // parsing later fails.
                sharedPrefResponses.saveOTPResponse(getApplicationContext(),incommingData);
                String decryptedResp = AES.decprocessedData(incommingData);
                parseData(decryptedResp);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY", error.toString());

                Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(ProgressPage.this, LoginActivity.class));
                finish();

            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String code = String.valueOf(response.statusCode);

                return super.parseNetworkResponse(response);
            }

            @Override

            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put("Content-Type", "application/json; charset=utf-8");
                headerMap.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                // This call sends the login token. The main token used by later screens only
                // exists once this request returns 200.
                headerMap.put("Token",sharedPrefResponses.getLoginToken(getApplicationContext()));
                return headerMap;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        volleyQueue.add(stringRequest);

    }

    private void parseData(String jsonString){
        try {
            JSONObject jobjonet = new JSONObject(jsonString);
            int responseCode = jobjonet.getInt("ResponseCode");
            // Read before the branch, so a response without "ResponseMessage" throws and opens
            // LoginActivity, even on 200.
            String ResponseMessage = jobjonet.getString("ResponseMessage");

            if (responseCode == 200) {
                String Token = jobjonet.getString("Token");
                // Both values are saved before navigation, so the next screen can read the main
                // token and the logged-in flag.
                sharedPrefResponses.saveMainToken(getApplicationContext(), Token);
                sharedPrefResponses.saveIsLogin(getApplicationContext(), "true");

                // Only the exact string "true" counts as accepted terms. Any other stored value
                // sends the user to TermsCondition first.
                if(sharedPrefResponses.getisTNCChecked(getApplicationContext()).equals("true")) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }else{
                    startActivity(new Intent(this, TermsCondition.class));
                    finish();
                }
            }else if(responseCode == 400){
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalidsecuritycode), Toast.LENGTH_LONG).show();
                startActivity(new Intent(this,LoginActivity.class));
                finish();

            }else
            {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalidsecuritycode), Toast.LENGTH_LONG).show();
                startActivity(new Intent(this,LoginActivity.class));
                finish();

            }
        } catch (Exception e) {
            // On a parse failure the user is sent back to LoginActivity.
            e.printStackTrace();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue when the screen is destroyed keeps a late response from being
        // delivered to a finished activity.
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }
}
