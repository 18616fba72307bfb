/*
 * Lets a member who has a forgotten-password code set a new password. The continue button checks
 * connectivity, that the new password is not blank and that the confirmation matches.
 * resetPassword then posts the stored email and code with the new password, encrypted inside a
 * {"value": ...} wrapper, to account/ResetForgotPassword with only content-type and language
 * headers. showPopup presents both local validation errors and the server's reply, and only a 200
 * reply leads on to LoginActivity when OK is pressed.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.Utility.NetworkUtility;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Sets a new password (entered twice) for the member the forgotten-password code was sent to (IDFP, OTPFP). */
public class ResetPasswordFP extends Activity {
    ImageView imgv_back;
    EditText input_newpassword, input_confpassword;
    MyLoadingButton bttn_continue;
    RelativeLayout rl_main;
    /**
     * These helpers are created with the activity. sharedPrefResponses supplies the values read by
     * getEmailIDFP and getOTPFP.
     */
    SharedPrefLanguage sharedPrefLanguage = new SharedPrefLanguage();
    SharedPrefResponses sharedPrefResponses = new SharedPrefResponses();
    NetworkUtility networkUtility = new NetworkUtility();
    /**
     * Created on the first resetPassword call and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_fp);
        imgv_back = findViewById(R.id.imgv_back);
        input_newpassword = findViewById(R.id.input_newpassword);
        input_confpassword = findViewById(R.id.input_confpassword);
        bttn_continue = findViewById(R.id.bttn_continue);
        rl_main = findViewById(R.id.rl_main);

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bttn_continue.setButtonLabelSize(20F);
        bttn_continue.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                // The checks run in order. Every failing branch falls through to showNormalButton,
                // while the success branch returns early so the button keeps loading until the
                // reply arrives.
                if (!networkUtility.isOnline(getApplicationContext())) {
                    new BasicUtils().noInternet(getApplicationContext(), rl_main);
                } else if (input_newpassword.getText().toString().trim().length() == 0) {
                    // Code 0 is never 200, so the popup shows the given message and OK only closes
                    // it.
                    showPopup(0, getResources().getString(R.string.Passwordisblank));
                } else if (!input_confpassword.getText().toString().equals(input_newpassword.getText().toString())) {
                    showPopup(0, getResources().getString(R.string.Passwordandconfirm));
                } else {
                    bttn_continue.showLoadingButton();
                    resetPassword();
                    return;
                }
                bttn_continue.showNormalButton();
            }
        });
    }

    public void resetPassword() {
        JSONObject jsonObject = new JSONObject();
        JSONObject val = new JSONObject();
        try {
            // The email and code come from preferences, not from this screen.
            jsonObject.put("Email", sharedPrefResponses.getEmailIDFP(getApplicationContext()));
            jsonObject.put("OTP", sharedPrefResponses.getOTPFP(getApplicationContext()));
            jsonObject.put("NewPassword", input_newpassword.getText().toString());
            val.put("value", AES.processedData(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String requestBody = val.toString();
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseURL.localURL + "account/ResetForgotPassword", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The button is reset first so it recovers even if the reply fails to parse.
                bttn_continue.showNormalButton();
                try {
                    JSONObject reply = new JSONObject(AES.decprocessedData(response));
                    // The server's code decides the popup: 200 shows the app's own success text,
                    // and any other code shows the server's ResponseMessage.
                    showPopup(reply.getInt("ResponseCode"), reply.getString("ResponseMessage"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY", error.toString());
                bttn_continue.showNormalButton();
                // This matches only a ServerError without a message, whose toString is just the
                // class name. The maintenance screen opens, and the toast below is still shown.
                if (error.toString().equals("com.android.volley.ServerError")) {
                    startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                    finish();
                }
                Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                try {
                    return requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }

            // No Token header is sent; the body carries the email and code instead.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    public void showPopup(final int responsecode, String message) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        // For example, showPopup(200, anything) shows the success string and opens LoginActivity
        // on OK, while showPopup(400, "text") shows "text" and OK only dismisses it.
        builder1.setMessage(responsecode == 200 ? getResources().getString(R.string.changedsuccessfully) : message);
        // The dialog is not cancelable, so it closes only through OK and a success always passes
        // through the navigation below.
        builder1.setCancelable(false);
        builder1.setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                if (responsecode == 200) {
                    startActivity(new Intent(ResetPasswordFP.this, LoginActivity.class));
                    finish();
                }
            }
        });
        AlertDialog alert11 = builder1.create();
        alert11.setTitle(getResources().getString(R.string.alert));
        alert11.show();
    }

    @Override
    protected void onDestroy() {
        // The queue is null if resetPassword never ran.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and LoginActivity is then started explicitly,
        // so back always lands on the login screen.
        super.onBackPressed();
        startActivity(new Intent(ResetPasswordFP.this, LoginActivity.class));
        finish();
    }
}
