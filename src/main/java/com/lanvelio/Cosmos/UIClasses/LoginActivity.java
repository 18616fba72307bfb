/*
 * Handles sign-in. A launch from the home screen by a member already marked as logged in goes
 * straight to ProgressPage; otherwise the form is shown. login() posts the username, password and
 * device id, encrypted, to Account. parseResponse() reads the decrypted reply, and on code 200
 * stores the credentials, one-time code, contact details and login token before opening the
 * reset-password or code-entry screen.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The launcher: sends the username and password to "Account" and, when they are accepted,
 * keeps what the one-time code screens read and opens them.
 */
public class LoginActivity extends Activity {
    RequestQueue volleyQueue;

    EditText input_username, input_password;
    MyLoadingButton bttn_login;
    TextView tv_forgot_password;
    SharedPrefResponses sharedPrefResponses = new SharedPrefResponses();
    SharedPrefLanguage sharedPrefLanguage = new SharedPrefLanguage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From the launcher, a member still logged in goes through ProgressPage (the stored code).
        if (Intent.ACTION_MAIN.equals(getIntent().getAction()) && sharedPrefResponses.getIsLogin(this).equals("true")) {
            startActivity(new Intent(this, ProgressPage.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        input_username = findViewById(R.id.input_username);
        input_password = findViewById(R.id.input_password);
        bttn_login = findViewById(R.id.bttn_login);
        tv_forgot_password = findViewById(R.id.tv_forgot_password);
        bttn_login.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                // The username is trimmed but the password is not, so spaces in a password are
                // sent as typed.
                String username = input_username.getText().toString().trim();
                String password = input_password.getText().toString();
                // Only the first empty field gets an error, and the request is sent only when both
                // fields are non-empty.
                if (username.isEmpty()) {
                    input_username.setError(getResources().getString(R.string.Usernameisblank));
                } else if (password.isEmpty()) {
                    input_password.setError(getResources().getString(R.string.Passwordisblank));
                } else {
                    bttn_login.showLoadingButton();
                    login(username, password);
                }
            }
        });
        tv_forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgetPassword.class));
            }
        });
    }

    private void login(final String username, final String password) {
        JSONObject main = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("username", username);
            jsonObject.put("password", password);
            // Sends the platform ANDROID_ID as the device id, with disconnectOtherDevice 0 as a
            // fixed value.
            jsonObject.put("deviceid", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonObject.put("os", "android");
            jsonObject.put("disconnectOtherDevice", 0);
            main.put("value", AES.processedData(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String requestBody = main.toString();
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseURL.localURL + "Account",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw reply is stored before decryption, and it is stored whatever its
                        // response code.
                        sharedPrefResponses.saveLoginResponse(getApplicationContext(), response);
                        parseResponse(AES.decprocessedData(response), username, password);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY", error.toString());
                bttn_login.showNormalButton();
                // The string compare matches only a ServerError without a detail message, as in
                // FindDoctorActivity; any other failure is shown as a toast.
                if (error.toString().equals("com.android.volley.ServerError")) {
                    startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                    finish();
                } else {
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // No Token header is sent, because no token exists yet at this point.
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                return params;
            }
        };
        volleyQueue.add(stringRequest);
    }

    private void parseResponse(String response, String username, String password) {
        bttn_login.showNormalButton();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The decrypted reply uses capitalised keys such as "ResponseCode", unlike the
            // "responseCode" key of the provider endpoints.
            if (jsonObject.getInt("ResponseCode") == 200) {
                sharedPrefResponses.saveUserName(getApplicationContext(), username);
                sharedPrefResponses.savePassword(getApplicationContext(), password);
                sharedPrefResponses.saveOTP(getApplicationContext(), jsonObject.getString("GeneratedOTP"));
                sharedPrefResponses.saveEmailID(getApplicationContext(), jsonObject.getString("Email"));
                sharedPrefResponses.saveContactno(getApplicationContext(), jsonObject.getString("ContactNo"));
                sharedPrefResponses.saveLoginToken(getApplicationContext(), jsonObject.getString("Token"));
                // optBoolean returns false when ForceMemberresetPass is missing, so such a reply
                // goes to OTPValidateActivityNew.
                startActivity(new Intent(LoginActivity.this, jsonObject.optBoolean("ForceMemberresetPass") ? ResetPasswordActivity.class : OTPValidateActivityNew.class));
                finish();
            } else {
                // Any code other than 200 leaves the member on the form and shows the server's
                // ResponseMessage.
                Toast.makeText(getApplicationContext(), jsonObject.getString("ResponseMessage"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }
}
