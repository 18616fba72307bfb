/*
 * Runs the security-code step of sign-in: the continue button encrypts the typed code with
 * AES.processedData and posts it to Account/ValidateOTP, sending the stored login token as a
 * header. The resend link posts the stored user name, password and device id, encrypted, to
 * Account, and saves the login token from that reply for later code checks. Each reply body is
 * decrypted with AES.decprocessedData before parseResponse or parseData reads its JSON fields. A
 * successful check stores the main token, welcome URL and login flag, then opens the terms screen
 * or the main screen. Both requests share one lazily created Volley queue that onDestroy stops.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.Utility.NetworkUtility;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are looked up once in initializeViews, and the helper objects kept beside them are reused
 * by every click handler and network callback.
 */
public class OTPValidateActivity extends Activity {

    ImageView imgv_back,imgv_flag,imgv_eye_open,imgv_eye_close;
    /**
     * Overwritten with the device's ANDROID_ID each time newRequest() builds its body.
     */
    String android_id;
    EditText input_securitycode;
    TextView tv_resend,tv_toemail,tv_timer;
    RelativeLayout rl_main;
    SharedPrefResponses sharedPrefResponses;
    SharedPrefLanguage sharedPrefLanguage;
    DatabaseHelper databaseHelper;
    MyLoadingButton bttn_continue;
    AlertConfig alertConfig;
    CheckBox selectRIM;
    int time = 30;
    NetworkUtility networkUtility;
    /**
     * Created on first use by getVolleyQueue and shared by both requests; onDestroy stops it and
     * sets it back to null.
     */
    private RequestQueue volleyQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_validate);

        // Must run before any listener below is attached, because the views and helpers those
        // listeners use stay null until it sets them.
        initializeViews();

        bttn_continue.
                setButtonLabelSize(20);
        bttn_continue.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {

                // Nothing is sent while offline; the button is put back to its normal state so it
                // can be pressed again.
                if (networkUtility.isOnline(getApplicationContext())) {

                    // Only codes of six or more characters pass. The length is measured before
                    // trimming, so surrounding spaces count toward the six, and "12345" shows the
                    // toast.
                    if (input_securitycode.getText().toString().length() != 0 &&
                            input_securitycode.getText().toString().length() >= 6) {


                        AES.processedData(input_securitycode.getText().toString().trim());

                        // Sets the loader look and the done and error icons. With
                        // setNormalAfterError(false), the error handlers call showNormalButton
                        // themselves.
                        bttn_continue.
                                setAnimationDuration(500)
                                .setButtonColor(R.color.colorAccent)
                                .setButtonLabelSize(20)
                                .setProgressLoaderColor(Color.WHITE)
                                .setButtonLabelColor(R.color.white)
                                .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                                .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                                .setNormalAfterError(false);

                        bttn_continue.showLoadingButton();


                        // The request goes out five seconds after the click while the loader
                        // shows. The field is read again inside run, so any edit made during the
                        // wait is what gets sent.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                bttn_continue.showLoadingButton();
                                // The code is encrypted here and the result passed whole;
                                // newRequest(String) wraps it in a "value" field without
                                // encrypting again.
                                newRequest(AES.processedData(input_securitycode.getText().toString().trim()));
                            }
                        }, 5000);
                    }
                    else {

                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.PleaseEnterSecurityCode), Toast.LENGTH_LONG).show();
                        bttn_continue.showNormalButton();
                    }
                }
                else {

                    // Shows the offline notice inside rl_main.
                    new BasicUtils().noInternet(getApplicationContext(), rl_main);
                    bttn_continue.showNormalButton();
                }
            }
        });

        imgv_flag.setVisibility(View.GONE);

        // Hides the soft keyboard before opening the language popup. The popup gets this
        // activity's class name and the current flag name.
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                alertConfig.openPopUp(OTPValidateActivity.this, imgv_flag,rl_main, sharedPrefLanguage.getFlagName(getApplicationContext()),"com.lanvelio.Cosmos.UIClasses.OTPValidateActivity");
            }
        });

        // Returns to the login screen and closes this one, the same path onBackPressed takes.
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(OTPValidateActivity.this,LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Resend checks only connectivity and leaves the continue button's state alone; its reply
        // replaces the stored login token that the next code check sends.
        tv_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (networkUtility.isOnline(getApplicationContext())) {

                    newRequest();
                }
                else {

                    new BasicUtils().noInternet(getApplicationContext(), rl_main);
                }
            }
        });

        // Shows the code as plain text by removing the password mask.
        imgv_eye_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imgv_eye_close.setVisibility(View.GONE);
                imgv_eye_open.setVisibility(View.VISIBLE);
                input_securitycode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });

        // Masks the code again with dots.
        imgv_eye_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imgv_eye_close.setVisibility(View.VISIBLE);
                imgv_eye_open.setVisibility(View.GONE);
                input_securitycode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        // Stores the box state as the string "true" or "false", not as a boolean.
        selectRIM.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {

                sharedPrefResponses.saveisCheckedOTP(getApplicationContext(), String.valueOf(isChecked));
            }
        });
    }

    /**
     * Binds every view and creates the helpers, then fills in the stored code for one fixed user,
     * the masked contact text and the flag image.
     */
    private void initializeViews() {

        networkUtility = new NetworkUtility();
        imgv_back = findViewById(R.id.imgv_back);
        imgv_flag = findViewById(R.id.imgv_flag);
        input_securitycode = findViewById(R.id.input_securitycode);
        tv_resend = findViewById(R.id.tv_resend);
        tv_toemail = findViewById(R.id.tv_toemail);
        selectRIM = findViewById(R.id.selectRIM);
        bttn_continue = findViewById(R.id.bttn_continue);
        rl_main = findViewById(R.id.rl_main);
        imgv_eye_close = findViewById(R.id.imgv_eye_close);
        imgv_eye_open = findViewById(R.id.imgv_eye_open);
        tv_timer = findViewById(R.id.tv_timer);

        sharedPrefResponses = new SharedPrefResponses();
        sharedPrefLanguage = new SharedPrefLanguage();
        databaseHelper = new DatabaseHelper(getApplicationContext());
        alertConfig = new AlertConfig();
        tv_timer.setVisibility(View.GONE);

        // For the one stored user name compared here, the field is prefilled with the OTP already
        // held in preferences.
        if (sharedPrefResponses.getUserName(getApplicationContext()).equals("android01")) {

            input_securitycode.setText(sharedPrefResponses.getOTP(getApplicationContext()));
        }

        String emailid = sharedPrefResponses.getEmailID(getApplicationContext());
        String conno = sharedPrefResponses.getContactno(getApplicationContext());

        // Any failure here, such as a null e-mail or one shorter than four characters failing
        // substring, is swallowed, and tv_toemail keeps its layout text.
        try {

            // mask the first four characters of the e-mail address
            String maskedEmail = "xxxx" +  emailid.substring(4);

            // A number counts as missing when it is empty, "null", "NA" or "-"; only the e-mail is
            // shown then.
            if (!conno.equals("") && !conno.equals("null") && !conno.equals("NA") && !conno.equals("-")){
                String first2 = conno.substring(0,2);
                Log.e("cont", first2);
                // Math.max keeps the start index at zero or above. For example, "0612345678" gives
                // first2 "06" and last2 "78", shown as "06xxxx78".
                String last2 = conno.substring(Math.max(conno.length() - 2, 0));
                Log.e("cont", last2);
                String maskedContactNo = first2 + "xxxx" + last2;
                tv_toemail.setText(getResources().getString(R.string.wehavesent) + " " + maskedContactNo + " and " +maskedEmail);
            }
            else {

                tv_toemail.setText(getResources().getString(R.string.wehavesent) + " " + maskedEmail);
            }

        }
        catch (Exception e) {

        }

        Random r = new Random();
        r.nextInt(1000);
        // "FR" picks the French flag; "UK" and every other value use the English flag.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {

            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
        else  if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {

            imgv_flag.setImageResource(R.mipmap.frenchflag);
        }
        else {

            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
    }

    /**
     * Sends the stored credentials again so the server issues a new code. The reply's token
     * becomes the login token for the next ValidateOTP call.
     */
    public void newRequest() {

        JSONObject jsonBody = new JSONObject();
        JSONObject jsonBody1 = new JSONObject();

        try {
            android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            jsonBody.put("username", sharedPrefResponses.getUserName(getApplicationContext()));
            jsonBody.put("password", sharedPrefResponses.getPassword(getApplicationContext()));
            jsonBody.put("deviceid", android_id);
            jsonBody.put("os", "android");
            // Sent as 0, so sessions on other devices are not disconnected.
            jsonBody.put("disconnectOtherDevice", 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            // The whole credential JSON is encrypted into one "value" string. If encryption
            // throws, jsonBody1 stays empty and "{}" is posted.
            jsonBody1.put("value", AES.processedData(jsonBody.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Get the shared RequestQueue instance
        final String requestBody = jsonBody1.toString();
        RequestQueue requestQueue = getVolleyQueue();
        String url = BaseURL.localURL + "Account";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The raw encrypted reply is stored before decryption, so it is kept even
                        // when parsing fails.
                        sharedPrefResponses.saveLoginResponse(getApplicationContext(), response);
                        String data = AES.decprocessedData(response);
                        parseResponse(data);

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //This code is executed if there is an error.
                        Log.e("VOLLEY", error.toString());
                        // Throwable.toString gives the bare class name only when the error has no
                        // message, so only a ServerError without a message opens the maintenance
                        // screen.
                        if (error.toString().equals("com.android.volley.ServerError")) {

                            startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                            finish();
                        }
                        // The toast is shown on every error path, including after the maintenance
                        // screen has been opened.
                        Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {

            @Override
            public byte[] getBody() {
                try {
                    // Sends the JSON text as UTF-8 bytes. If that charset were unsupported, the
                    // body would be empty.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                // A 503 status opens the maintenance screen and finishes this activity, but the
                // response is still handed to the default parsing.
                String statusCode = String.valueOf(response.statusCode);
                if (statusCode.equals("503")) {

                    startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                    finish();

                }
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The language preference is sent with each request so the server can localise its
                // messages.
                headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // Add StringRequest to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Reads the decrypted resend reply. Code 200 saves the new login token and tells the user
     * where the code went; any other code shows the server's message.
     */
    private void parseResponse(String data) {

        try {

            JSONObject json = new JSONObject(data);

            int responseCode = json.getInt("ResponseCode");

            if (responseCode == 200) {

                // All four fields must be present, or getString throws and only a stack trace is
                // printed. Of the four, only the token is stored.
                String token = json.getString("Token");
                String otp = json.getString("GeneratedOTP");
                String email = json.getString("Email");
                String contactno = json.getString("ContactNo");

                sharedPrefResponses.saveLoginToken(getApplicationContext(), token);
                // Clears any typed code so an old one is not resent; the fixed user's field is
                // then refilled from preferences.
                input_securitycode.setText("");
                if (sharedPrefResponses.getUserName(getApplicationContext()).equals("android01")) {

                    input_securitycode.setText(sharedPrefResponses.getOTP(getApplicationContext()));
                }

                // The dialog text depends on whether the server returned a usable contact number;
                // "null", "-" and empty all count as none.
                if (contactno.equals("null") || contactno.equals("-") || contactno.equals("")) {

                    callDialogMessageNextPage("We have sent a 6 digit code at your email address");
                }
                else {

                    callDialogMessageNextPage("We have sent a 6 digit code at your phone number and email address");
                }
            }
            else if (responseCode == 201) {

                // Code 201 only shows the server's message and leaves the button label as it is.
                String ResponseMessage = json.getString("ResponseMessage");

                Toast.makeText(getApplicationContext(), ResponseMessage, Toast.LENGTH_LONG).show();
            }
            else {

                // Any other code also restores the "Continue" label.
                bttn_continue.setButtonLabel(getResources().getString(R.string.Continue));
                String ResponseMessage = json.getString("ResponseMessage");

                Toast.makeText(getApplicationContext(), ResponseMessage, Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e) {

            // A parse failure prints a stack trace and nothing else, so the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Posts the already encrypted code with the stored login token in the "Token" header. The
     * reply goes to parseData, which decides whether sign-in finishes.
     */
    public void newRequest(String newotp) {

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("value", newotp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = jsonBody.toString();
        // Writes the request body, which holds the encrypted code, to the error log.
        Log.e("body", requestBody);
        RequestQueue queue = getVolleyQueue();
        String url = BaseURL.localURL + "Account/ValidateOTP";
        StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                sharedPrefResponses.saveOTPResponse(getApplicationContext(), response);
                String data = AES.decprocessedData(response);
                parseData(data);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                //This code is executed if there is an error.
                Log.e("VOLLEY", error.toString());
                // Same bare ServerError check as in the resend request.
                if (error.toString().equals("com.android.volley.ServerError")) {

                    startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                    finish();

                }
                // Resets the loader so the user can try again after any network error.
                bttn_continue.setButtonLabel(getResources().getString(R.string.Continue));
                bttn_continue.showNormalButton();
                Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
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

                String statusCode = String.valueOf(response.statusCode);
                if (statusCode.equals("503")) {

                    startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                    finish();

                }
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                // The token is read from preferences when Volley builds the headers, so a resend
                // that finished earlier supplies the newest token.
                headers.put("Token", sharedPrefResponses.getLoginToken(getApplicationContext()));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        queue.add(sr);
    }

    /**
     * Only shows the message; OK dismisses the dialog and the user stays on this screen.
     */
    public void callDialogMessageNextPage(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle("expaTPA");
        builder.setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.create().show();
    }

    /**
     * Reads the decrypted code-check reply and either finishes sign-in or resets the button with
     * an error toast.
     */
    private void parseData(String data) {

        try {

            JSONObject json = new JSONObject(data);

            int responseCode = json.getInt("ResponseCode");
            // ResponseMessage is read before any branch, so a reply without it goes to the catch
            // block even when the code is 200.
            String responseMessage = json.getString("ResponseMessage");

            if (responseCode == 200) {

                String token = json.getString("Token");
                sharedPrefResponses.saveMainToken(getApplicationContext(), token);

                String WelcomeUrlEn = json.getString("WelcomeUrlEn");
                sharedPrefResponses.saveWelcomeURL(getApplicationContext(), WelcomeUrlEn);

                // The done icon shows just before the activity leaves for the next screen.
                bttn_continue.showDoneButton();

                sharedPrefResponses.saveIsLogin(getApplicationContext(), "true");
                // The stored force-reset flag chooses the next screen. When it is "true", the
                // terms screen opens with the welcome URL as the "url" extra.
                if (sharedPrefResponses.getForceMemberresetPass(getApplicationContext()).equals("true")) {

                    Intent intent = new Intent(OTPValidateActivity.this, TermsCondition.class);
                    intent.putExtra("url", WelcomeUrlEn);
                    startActivity(intent);
                    finish();
                }
                else {

                    startActivity(new Intent(OTPValidateActivity.this, MainActivity.class));
                    finish();
                }
            }
            else if (responseCode == 400) {

                // Code 400 and every other code give the same invalid-code toast and button reset.
                bttn_continue.setButtonLabel(getResources().getString(R.string.Continue));
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalidsecuritycode), Toast.LENGTH_LONG).show();
                bttn_continue.showNormalButton();
            }
            else {

                bttn_continue.setButtonLabel(getResources().getString(R.string.Continue));
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalidsecuritycode), Toast.LENGTH_LONG).show();

                bttn_continue.showNormalButton();
            }
        }
        catch (Exception e) {

            // Shows the exception text itself and lets the user press the button again.
            e.printStackTrace();
            bttn_continue.setButtonLabel(getResources().getString(R.string.Continue));
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
            bttn_continue.showNormalButton();
        }
    }

    /**
     * Builds the queue only when it is null, so both requests share one queue until onDestroy
     * clears it.
     */
    private RequestQueue getVolleyQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return volleyQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue ends its dispatch threads. Clearing the field means any later call
        // builds a new queue.
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity; the login screen is then started, as with
        // the back arrow.
        super.onBackPressed();

        Intent intent = new Intent(OTPValidateActivity.this,LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
