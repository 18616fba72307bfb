/*
 * Shows a spinning wait image and asks the server whether a claim's payment went through, using
 * the claim number passed in the starting intent. onCreate sets the layout and calls
 * initializeViews, which starts the animation and hands the claim number to getInstaCheck. That
 * method wraps the number in JSON, encrypts it with AES.processedData and posts it inside a
 * "value" field with a Token header. The reply is decrypted with AES.decprocessedData and given to
 * parseResponse, which picks the next screen; parseResponse and the error listener both finish
 * this activity, and onDestroy stops the request queue.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Waiting screen shown while the server checks the claim's payment. When the decrypted reply
 * carries ResponseCode 200 it goes to ClaimInstaSuccessPage; otherwise it closes.
 */
public class ClaimPleaseWait extends Activity {
    /**
     * Null until getInstaCheck first runs, which is why onDestroy checks it before stopping it.
     */
    RequestQueue volleyQueue;
    ImageView imgv_please_wait;
    RelativeLayout rl_successimageholder;
    SharedPrefResponses sharedPrefResponses;
    Intent i;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_please_wait);
        initializeViews();
    }
    private void initializeViews() {
        rl_successimageholder = findViewById(R.id.rl_successimageholder);
        imgv_please_wait = findViewById(R.id.imgv_please_wait);

        sharedPrefResponses  = new SharedPrefResponses();
        Animation spin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wheel);
        imgv_please_wait.startAnimation(spin);
        // If the extra is absent this is null, and JSONObject.put with a null value leaves the key
        // out, so an empty object {} is what gets encrypted and sent.
        String claimnumber = getIntent().getStringExtra("ClaimNumber");
        getInstaCheck(claimnumber);
    }
    private void getInstaCheck(final String claimnumber) {
        try {
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
            String formattedDate = df.format(c);
            JSONObject postdetails = new JSONObject();
            JSONObject values = new JSONObject();
            postdetails.put("claimnumber", claimnumber);

            // For claim number "C-1" the plaintext is {"claimnumber":"C-1"}; only its encrypted
            // form goes out, as the single field of {"value": ...}.
            values.put("value", AES.processedData(postdetails.toString()));
            final String requestBody = values.toString();
            // The endpoint path is appended directly to BaseURL.localURL, so that base must end
            // with a slash.
            String checkInstapayURL = BaseURL.localURL + "Claims/CheckInstapayPayment";
            Log.e("req body", requestBody);
            // One request queue serves this screen and is stopped in onDestroy.
            if (volleyQueue == null) {
                volleyQueue = Volley.newRequestQueue(getApplicationContext());
            }
            // Volley delivers both callbacks on the main thread, so parseResponse can show toasts
            // and start activities directly.
            StringRequest request = new StringRequest(Request.Method.POST, checkInstapayURL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("benefit val encrypted", response);
                    // The reply body is encrypted as well and must be decrypted before it can be
                    // parsed as JSON.
                    String decryptedresponse = AES.decprocessedData(response);
                    Log.e("benefit val decrypted", decryptedresponse);
                    parseResponse(decryptedresponse);
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VOLLEY", error.toString());
                    // On a network or HTTP error the user gets a toast and the screen closes.
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                    finish();
                }
            }) {
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public byte[] getBody() {
                    try {
                        // Sends the JSON string as UTF-8 bytes; returning null here would send the
                        // request with no body.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                                requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String responseString = String.valueOf(response.statusCode);
                    // Delegates to StringRequest, which decodes the body using the charset named
                    // in the response headers.
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Accept-Language", "en-US");
                    // The token is read from shared preferences each time the headers are built,
                    // so a token saved before this request is sent is the one used.
                    headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));

                    return headers;
                }


            };
            // Adding to the queue starts the request asynchronously; getInstaCheck returns at once
            // and the result arrives in the listeners.
            volleyQueue.add(request);
        } catch (Exception e) {
            // Failures while building the request, such as a JSON or encryption error, are only
            // printed, and no request is queued.
            e.printStackTrace();
        }
    }
    /**
     * Reads only ResponseCode from the decrypted JSON; any other value, for example 400, gives the
     * toast and closes without navigating.
     */
    private void parseResponse(String decryptedresponse) {

        try {
            JSONObject jsonObject = new JSONObject(decryptedresponse);
            // getInt throws if ResponseCode is missing or not numeric; the catch below shows a toast
            // and closes this screen.
            int responcecode = jsonObject.getInt("ResponseCode");
            if (responcecode == 200) {
                Intent i = new Intent(ClaimPleaseWait.this, ClaimInstaSuccessPage.class);
                startActivity(i);
                // Finishing here removes the wait screen, so Back from the success page does not
                // return to it.
                finish();
            } else {
                Toast.makeText(getBaseContext(), "Payment could not be confirmed", Toast.LENGTH_LONG).show();
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The queue exists only if getInstaCheck got as far as creating it; stop() halts its
        // dispatcher threads.
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }
}
