/*
 * Runs a password-reset screen. The user types a user name and taps the loading button, and five
 * seconds later the activity posts that name to an OTP endpoint through one Volley queue that is
 * created on first use. The name is passed through AES.processedData and placed in a JSON "value"
 * field. The decrypted ResponseCode of the reply is kept in otpResponseCode and picks the next
 * step: on 200 the OTP, phone and name are saved in SharedPrefResponses and a dialog leads to
 * OTPValidateFPPageNew, and on 300 a client ID field appears so the next tap calls the
 * multiple-account endpoint with both values. While the name is being typed it is copied into
 * SharedPrefLanguage, and it is cleared when the user leaves.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.Config.FontTextViewOpensSansRegular;
import com.lanvelio.Cosmos.MyCustomApplication;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.Utility.NetworkUtility;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the views, the helpers and the shared request queue. Volley delivers listener callbacks on
 * the main thread, which is why the response handlers below can update views directly.
 */
public class ForgetPassword extends Activity {
    /**
     * Each of the three request builders reads its user name from this field, and the text watcher
     * in onCreate copies it into SharedPrefLanguage on every edit.
     */
    EditText input_username;
    /**
     * Wrapper for the client ID input. A 300 reply from getOTP makes it visible, and a 200 reply
     * from getOTP hides it again.
     */
    TextInputLayout input_layout_userid;
    EditText input_userid;
    RelativeLayout rl_main;
    FontTextViewOpensSansRegular tv_goToLogin;
    Context context;
    /**
     * Send button. Its label is reset to the send text by every response and error handler, so the
     * button never stays on the loading label.
     */
    MyLoadingButton bttn_send_req;
    /**
     * The field has the same name as its type, so by Java's name rules NetworkUtility.isOnline in
     * onCreate is called through this instance.
     */
    NetworkUtility NetworkUtility;
    SharedPrefLanguage sharedPrefLanguage;
    AlertConfig alertConfig;
    ImageView imgv_flag;
    LinearLayout rl_goToLogin;
    TextView tv_label_fp;
    // Last response code of the OTP request; 300 means a client ID is also required
    int otpResponseCode =0;
    SharedPrefResponses sharedPrefResponses ;
    /**
     * Created by whichever request method runs first, reused by all later requests, and stopped in
     * onDestroy.
     */
    RequestQueue otpQueue;


    /**
     * Puts back the user name that the text watcher saved. setText fires that watcher again, so
     * the same value is written back to SharedPrefLanguage.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (sharedPrefLanguage != null) {
            input_username.setText(sharedPrefLanguage.getUserName(ForgetPassword.this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the saved name so that a later visit to this screen does not start with the old
        // text.
        sharedPrefLanguage.saveUserName(ForgetPassword.this, "");
        // Stops the queue's dispatchers so that no queued OTP request is sent after the activity
        // has gone.
        if (otpQueue != null) {
            otpQueue.stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initializeViews must run before initializeActivity, because initializeActivity sets the
        // flag image on imgv_flag. Both must run before the listeners below, which use
        // sharedPrefLanguage and the views.
        setContentView(R.layout.activity_forgot_password);
        initializeViews();
        initializeActivity();
        input_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The full untrimmed text is saved on every change. The send button clears it
                // again, so after a tap the stored name stays empty until the next edit.
                sharedPrefLanguage.saveUserName(ForgetPassword.this, input_username.getText().toString());
            }
        });
        tv_goToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPrefLanguage.saveUserName(ForgetPassword.this, "");
                // CLEAR_TOP removes any activities that sit above an existing LoginActivity in the
                // task, and finish closes this screen so that Back does not return to it.
                Intent loginActivity = new Intent(ForgetPassword.this, LoginActivity.class);
                loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loginActivity);
                finish();
            }
        });
        // Repeats the text link's action for the surrounding layout, so either view clears the
        // saved name and goes back to login.
        rl_goToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedPrefLanguage.saveUserName(ForgetPassword.this, "");
                Intent loginActivity = new Intent(ForgetPassword.this, LoginActivity.class);
                loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loginActivity);
                finish();
            }
        });
        // The flag is hidden. If it is shown and tapped, its handler hides the keyboard and opens
        // the language popup anchored on the flag, passing this class's full name to AlertConfig.
        imgv_flag.setVisibility(View.GONE);
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                alertConfig.openPopUp(ForgetPassword.this, imgv_flag, rl_main, sharedPrefLanguage.getFlagName(getApplicationContext()), "com.lanvelio.Cosmos.UIClasses.ForgetPassword");
            }
        });
        bttn_send_req.setButtonLabelSize(20);
        bttn_send_req.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                // Clears the stored name on every tap, whether or not a request follows.
                sharedPrefLanguage.saveUserName(ForgetPassword.this, "");
                // When offline, BasicUtils shows its no-internet message on rl_main, the button
                // goes back to normal, and no request is made.
                if (NetworkUtility.isOnline(context)) {
                    // A name that is empty or only whitespace puts an error on the field and sends
                    // nothing.
                    if (input_username.getText().toString().trim().length() == 0) {
                        input_username.setError(getResources().getString(R.string.Usernameisblank));
                        bttn_send_req.showNormalButton();
                    }
                    else {
                        // The button's colours, label and icons are set again on every tap before
                        // the loader appears. setNormalAfterError(false) is passed to
                        // MyLoadingButton as part of that setup.
                        bttn_send_req.setAnimationDuration(500)
                                .setButtonColor(R.color.colorAccent)
                                .setButtonLabel(getResources().getString(R.string.Loading))
                                .setButtonLabelSize(20)
                                .setProgressLoaderColor(Color.WHITE)
                                .setButtonLabelColor(R.color.white)
                                .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                                .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                                .setNormalAfterError(false);
                        bttn_send_req.showLoadingButton();
                        // After 5000 ms the button goes back to normal and otpResponseCode picks
                        // the endpoint. For example, the first tap with code 0 calls getOTP. If
                        // that reply was 300, a later tap with client ID "42" calls getOTP300, and
                        // a tap with an empty client ID only shows a warning dialog.
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        bttn_send_req.showNormalButton();
                                        if (otpResponseCode != 300){
                                            getOTP();
                                        }
                                        else{
                                            if (input_userid.getText().toString().trim().length() == 0) {
                                                showPopupWarning2("Please enter Client ID");
                                                bttn_send_req.showNormalButton();
                                                bttn_send_req.setButtonLabel(getResources().getString(R.string.sendreq));
                                            }else{
                                                getOTP300();
                                            }

                                        }
                                    }
                                }, 5000);
                    }
                } else {
                    new BasicUtils().noInternet(context, rl_main);
                    bttn_send_req.showNormalButton();
                }
            }
        });
    }

    /**
     * Posts the encrypted user name to account/ForgotPassword. On a 200 reply it clears the name
     * field and then calls getOTP; any other code shows the "incorrect" dialog.
     */
    private void newRequest() {

        try {

            JSONObject jsonBodyObj = new JSONObject();

            // The trimmed name is passed through AES.processedData and sent as the only key,
            // "value", of the JSON body.
            jsonBodyObj.put("value", AES.processedData(input_username.getText().toString().trim()));

            final String requestBody = jsonBodyObj.toString();
            String URLAPI = BaseURL.localURL + "account/ForgotPassword";

            if (otpQueue == null) {
                otpQueue = Volley.newRequestQueue(getApplicationContext());
            }
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    URLAPI, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                    // The reply body is decrypted before it is parsed, and the decrypted text is
                    // written to the error log.
                    String dec_data = AES.decprocessedData(response);

                    Log.e("val", dec_data);

                    bttn_send_req.setButtonLabel(getResources().getString(R.string.sendreq));

                    try {
                        JSONObject object = new JSONObject(dec_data);
                        int status = object.getInt("ResponseCode");

                        String msg = object.getString("ResponseMessage");

                        if (status == 200) {
                            input_username.setText("");


                            getOTP();

                        } else {
                            showPopupWarning2(getResources().getString(R.string.incorrect));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.e("VOLLEY", error.toString());
                    // Throwable.toString returns just the class name when there is no message, so
                    // this test matches only a ServerError that has no message. It opens the
                    // maintenance screen, and the toast below is still shown.
                    if (error.toString().equals("com.android.volley.ServerError")){

                        startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                        finish();
                    }
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                    bttn_send_req.setButtonLabel(getResources().getString(R.string.sendreq));
                }
            }
            ) {
                @Override
                public byte[] getBody() {
                    try {
                        // The request body is the UTF-8 bytes of the JSON string. If the encoding
                        // fails, Volley logs the failure and the request has no body.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {

                    // Volley parses a response here before the listener gets it. If the status is
                    // 503, this opens the maintenance screen and finishes this one, and parsing
                    // still continues.
                    if (String.valueOf(response.statusCode).equals("503")){
                        startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                        finish();
                    }
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    // The Accept-Language header takes the language code saved in
                    // SharedPrefLanguage, so the server can reply in the language the user chose.
                    headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Matches the Content-Type header above, so Volley and the header describe the
                    // same JSON body.
                    return "application/json; charset=utf-8";
                }
            };
            otpQueue.add(strReq);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initializeViews() {
        imgv_flag = findViewById(R.id.imgv_flag);
        input_username = findViewById(R.id.input_username);
        bttn_send_req = findViewById(R.id.bttn_send_req);
        rl_main = findViewById(R.id.rl_main);
        tv_goToLogin = findViewById(R.id.tv_goToLogin);
        rl_goToLogin = findViewById(R.id.rl_goToLogin);
        tv_label_fp = findViewById(R.id.tv_label_fp);
        input_layout_userid = findViewById(R.id.input_layout_userid);
        input_userid = findViewById(R.id.input_userid);
        MyCustomApplication.getInstance();
    }

    private void initializeActivity() {
        context = ForgetPassword.this;
        NetworkUtility = new NetworkUtility();
        sharedPrefLanguage = new SharedPrefLanguage();
        alertConfig = new AlertConfig();
        sharedPrefResponses = new SharedPrefResponses();

        // The flag image comes from the saved flag name: "FR" gets the French flag, and "UK" or
        // any other value gets the English one. Every branch sets the label size to 17.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
            tv_label_fp.setTextSize(17);
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
            tv_label_fp.setTextSize(17);
        } else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
            tv_label_fp.setTextSize(17);
        }
    }

    /**
     * Shows a dialog that cannot be dismissed without OK. OK opens OTP validation based on
     * otpResponseCode: 200 sends resp "200" with an empty cid, and any other value sends resp
     * "300" with the typed client ID. getOTP300 never changes the code, so after a successful
     * multiple-account request it is still 300 and the client ID goes along.
     */
    public void showPopupWarning(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ForgetPassword.this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int idx) {

                        if (otpResponseCode == 200) {
                            Intent i = new Intent(ForgetPassword.this, OTPValidateFPPageNew.class);
                            i.putExtra("resp", "200");
                            i.putExtra("cid", "");
                            startActivity(i);
                            finish();
                            dialog.cancel();
                        } else {
                            Intent i = new Intent(ForgetPassword.this, OTPValidateFPPageNew.class);
                            i.putExtra("resp", "300");
                            i.putExtra("cid", input_userid.getText().toString());
                            startActivity(i);
                            finish();
                            dialog.cancel();
                        }
                    }
                });
        final AlertDialog alert = builder.create();
        alert.setTitle(getResources().getString(R.string.alert));
        alert.show();
    }

    /**
     * Shows a plain alert with one OK button that only dismisses it. It is used for validation and
     * error messages that keep the user on this screen.
     */
    public void showPopupWarning2(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ForgetPassword.this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int idx) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.setTitle(getResources().getString(R.string.alert));
        alert.show();
    }

    /**
     * Posts the trimmed, encrypted user name to account/GenerateForgotPasswordOTP and records the
     * reply code for the button handler and showPopupWarning.
     */
    public void getOTP() {

        try {

            JSONObject jsonBodyObj = new JSONObject();

            jsonBodyObj.put("value", AES.processedData(input_username.getText().toString().trim()));

            final String requestBody = jsonBodyObj.toString();
            String URLAPI = BaseURL.localURL + "account/GenerateForgotPasswordOTP";

            if (otpQueue == null) {
                otpQueue = Volley.newRequestQueue(getApplicationContext());
            }
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    URLAPI, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                    String dec_data = AES.decprocessedData(response);

                    bttn_send_req.setButtonLabel(getResources().getString(R.string.sendreq));

                    try {
                        JSONObject object = new JSONObject(dec_data);
                        int status = object.getInt("ResponseCode");

                        // Every parsed reply updates this field, so a later 200 or error replaces
                        // an earlier 300.
                        otpResponseCode = object.getInt("ResponseCode");

                        String msg = object.getString("ResponseMessage");

                        if (status == 200) {

                            // If OTP or Telephone is missing, getString throws JSONException. The
                            // catch below then shows the "incorrect" toast and saves nothing.
                            String otpp = object.getString("OTP");
                            String contactpno = object.getString("Telephone");

                            // Saves the phone number, the OTP and the untrimmed typed name, which
                            // the validation screen can then read back.
                            sharedPrefResponses.saveContactno(ForgetPassword.this.getApplicationContext(), contactpno);
                            sharedPrefResponses.saveOTPFP(ForgetPassword.this.getApplicationContext(), otpp);
                            sharedPrefResponses.saveEmailIDFP(ForgetPassword.this.getApplicationContext(), input_username.getText().toString());

                            // The message depends on the phone value: any value other than "" or
                            // "-" mentions phone and email, while "" or "-" mentions email only.
                            // For example, Telephone "-" gives the email-only text.
                            if(!contactpno.equals("") && !contactpno.equals("-") && !contactpno.equals(null)) {
                                showPopupWarning("We have sent a 6 digit code at your phone number and email address");
                            } else{
                                showPopupWarning("We have sent a 6 digit code at your email address");
                            }

                            // Hides the client ID field in case an earlier 300 reply had shown it.
                            input_layout_userid.setVisibility(View.GONE);
                        }else if (status == 300) {
                            // A client ID is required: show its input and lock the user name
                            input_layout_userid.setVisibility(View.VISIBLE);
                            // Locks the name so the client ID is sent with the same user name the
                            // server asked about. The black text keeps the disabled field
                            // readable.
                            input_username.setEnabled(false);
                            input_username.setTextColor(Color.BLACK);
                        }
                        else {
                            // Any code other than 200 or 300 shows a toast and leaves the screen
                            // as it is, so the user can edit the name and try again.
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.incorrect), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.incorrect), Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.e("VOLLEY", error.toString());
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                    bttn_send_req.setButtonLabel(getResources().getString(R.string.sendreq));
                    // Unlike newRequest, this shows the toast before checking for a message-less
                    // ServerError, which then moves to the maintenance screen.
                    if (error.toString().equals("com.android.volley.ServerError")){
                        startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                        finish();
                    }
                }
            }
            ) {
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

                    if (String.valueOf(response.statusCode).equals("503")){
                        startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                        finish();
                    }
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            otpQueue.add(strReq);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Used after a 300 reply. It posts the name and the client ID together to
     * account/GenerateForgotPasswordOTPMultiple. It reads but never stores the reply code, so
     * otpResponseCode stays 300.
     */
    public void getOTP300() {

        try {

            JSONObject jsonObject = new JSONObject();
            JSONObject jsonBodyObj = new JSONObject();

            jsonObject.put("Email",input_username.getText().toString());
            jsonObject.put("ClientId",input_userid.getText().toString());

            // Writes the inner JSON, including the client ID, to the error log as plain text
            // before encryption.
            Log.e("300",jsonObject.toString());
            jsonBodyObj.put("value", AES.processedData(jsonObject.toString()));

            final String requestBody = jsonBodyObj.toString();
            String URLAPI = BaseURL.localURL + "account/GenerateForgotPasswordOTPMultiple";

            if (otpQueue == null) {
                otpQueue = Volley.newRequestQueue(getApplicationContext());
            }
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    URLAPI, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                    String dec_data = AES.decprocessedData(response);

                    bttn_send_req.setButtonLabel(getResources().getString(R.string.sendreq));

                    try {
                        JSONObject object = new JSONObject(dec_data);
                        int status = object.getInt("ResponseCode");

                        String msg = object.getString("ResponseMessage");

                        // A 200 reply saves the same three values as getOTP and shows the same
                        // dialog, but the client ID field stays visible.
                        if (status == 200) {

                            String otpp = object.getString("OTP");
                            String contactpno = object.getString("Telephone");

                            sharedPrefResponses.saveContactno(ForgetPassword.this.getApplicationContext(), contactpno);
                            sharedPrefResponses.saveOTPFP(ForgetPassword.this.getApplicationContext(), otpp);
                            sharedPrefResponses.saveEmailIDFP(ForgetPassword.this.getApplicationContext(), input_username.getText().toString());

                            if(!contactpno.equals("") && !contactpno.equals("-") && !contactpno.equals(null)) {
                                showPopupWarning("We have sent a 6 digit code at your phone number and email address");
                            } else{
                                showPopupWarning("We have sent a 6 digit code at your email address");
                            }

                        }
                        else {
                            // Any other code shows a warning dialog. The screen stays in client ID
                            // mode, so the user can correct either field and tap again.
                            showPopupWarning2("Please enter a valid email or clientid.");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.e("VOLLEY", error.toString());
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                    bttn_send_req.setButtonLabel(getResources().getString(R.string.sendreq));
                    if (error.toString().equals("com.android.volley.ServerError")){
                        startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                        finish();
                    }
                }
            }
            ) {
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

                    if (String.valueOf(response.statusCode).equals("503")){
                        startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                        finish();
                    }
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            otpQueue.add(strReq);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * super finishes this activity, and then LoginActivity is started with none of the clear-top
     * flags that the login links use.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent login = new Intent(ForgetPassword.this, LoginActivity.class);
        startActivity(login);
    }
}
