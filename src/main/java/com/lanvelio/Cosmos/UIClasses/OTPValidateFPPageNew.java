/*
 * Runs the password-reset code screen, where the user types a six-digit code into six
 * single-character boxes. The continue button waits 5 seconds and then posts that code, with the
 * stored email, to a validation endpoint. Every request body is a JSON value passed through
 * AES.processedData and wrapped as {"value": ...}. Every reply is passed through
 * AES.decprocessedData and then read for ResponseCode and ResponseMessage. A resend link asks one
 * of two endpoints for a new code, chosen by the "resp" extra, and starts a 90-second countdown
 * that restores the link. initializeViews must run first, because the listeners and the request
 * methods use the views, helpers and context it sets.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.Utility.NetworkUtility;
import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OTPValidateFPPageNew extends Activity {
    TextView tv_resend, tv_toemail,tv_timerval, tvresendmsg;
    EditText input_securitycode,otp_edit_box1,otp_edit_box2,otp_edit_box3,otp_edit_box4,otp_edit_box5,otp_edit_box6;
    ImageView imgv_back, imgv_flag, imgv_eye_close, imgv_eye_open;
    NetworkUtility networkUtility;
    MyLoadingButton bttn_continue;
    RelativeLayout rl_main,rlnormalresend,rltimerresend,rl_justinfo;
    SharedPrefResponses sharedPrefResponses;
    SharedPrefLanguage sharedPrefLanguage;
    AlertConfig alertConfig;
    /**
     * Set to this activity in initializeViews. changeETColor, the key listeners and the watchers
     * use it to load drawables, so none of them may run before initializeViews.
     */
    Context context;
    /**
     * resp picks the resend endpoint: "200" means getOTP, and any other value means getOTP300,
     * which also sends cid. cid is read from the intent only when resp is not "200"; otherwise it
     * keeps its empty default.
     */
    String cid="",resp="";
    /**
     * Created lazily by whichever of newRequest, getOTP or getOTP300 runs first, then shared by
     * all three. onDestroy stops it.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_validate_twonew);

        // Binding must come before the extras are read and the listeners are attached, because
        // everything below dereferences the fields initializeViews fills.
        initializeViews();

        Intent intent = getIntent();
        // If the "resp" extra is absent, resp becomes null and equals throws. The catch only
        // prints the trace, so cid keeps its empty default.
        try {
            resp = intent.getStringExtra("resp");
            if(!resp.equals("200")){
                cid = intent.getStringExtra("cid");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        bttn_continue.setButtonLabelSize(20);

        // The button library calls this on a tap. The empty-box branch and the offline branch
        // reset the button with showNormalButton at once. The valid branch leaves the button
        // loading until the delayed request runs.
        bttn_continue.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {

                if (networkUtility.isOnline(getApplicationContext())){
                    // All six boxes must hold text. One empty box stops submission and shows a
                    // toast instead of sending a partial code.
                    if (otp_edit_box1.getText().toString().length() == 0 || otp_edit_box2.getText().toString().length() == 0 || otp_edit_box3.getText().toString().length() == 0 || otp_edit_box4.getText().toString().length() == 0 || otp_edit_box5.getText().toString().length() == 0 || otp_edit_box6.getText().toString().length() == 0  ) {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.PleaseEnterSecurityCode),Toast.LENGTH_LONG).show();
                        bttn_continue.showNormalButton();
                    } else {

                        // Submitting swaps the countdown area for the plain resend link and hides
                        // the info row, so a new code can be requested if this one is rejected.
                        rltimerresend.setVisibility(View.GONE);
                        rlnormalresend.setVisibility(View.VISIBLE);
                        rl_justinfo.setVisibility(View.GONE);
                        AES.processedData(input_securitycode.getText().toString().trim());
                        bttn_continue.setAnimationDuration(500)
                                .setButtonColor(R.color.colorAccent)
                                .setButtonLabelSize(20)
                                .setProgressLoaderColor(Color.WHITE)
                                .setButtonLabelColor(R.color.white)
                                .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                                .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                                .setNormalAfterError(false);

                        //using the methods of the MyLoadingButton instance
                        bttn_continue.showLoadingButton();

                        // wait before sending the validation request
                        final Handler delayHandler = new Handler();
                        // The delay is 5000 ms. The button shows its done icon just before the
                        // request is queued, and newRequest's reply handler later returns it to
                        // normal.
                        delayHandler.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                bttn_continue.showDoneButton();

                                // The code is the six boxes joined in order after trimming. For
                                // example, boxes 4, 8, 1, 0, 9, 2 give "481092".
                                newRequest(otp_edit_box1.getText().toString().trim()+otp_edit_box2.getText().toString().trim()+otp_edit_box3.getText().toString().trim()+otp_edit_box4.getText().toString().trim()+otp_edit_box5.getText().toString().trim()+otp_edit_box6.getText().toString().trim());
                            }
                        }, 5000);

                    }
                } else {
                    // While offline, BasicUtils shows its notice on rl_main and the button is
                    // reset, so no request is queued.
                    new BasicUtils().noInternet(getApplicationContext(),rl_main);
                    bttn_continue.showNormalButton();
                }
            }
        });

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow returns to ForgetPassword and finishes this screen, the same
                // route onBackPressed takes.
                Intent intent = new Intent(OTPValidateFPPageNew.this,ForgetPassword.class);
                startActivity(intent);
                finish();
            }
        });

        imgv_flag.setVisibility(View.GONE);
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertConfig.openPopUp(OTPValidateFPPageNew.this, imgv_flag, rl_main,sharedPrefLanguage.getFlagName(getApplicationContext()),"com.lanvelio.Cosmos.UIClasses.OTPValidateFPPageNew");

            }
        });

        // The two eye icons replace each other. They switch input_securitycode between plain text
        // (HideReturnsTransformationMethod) and masked text (PasswordTransformationMethod).
        imgv_eye_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_eye_close.setVisibility(View.GONE);
                imgv_eye_open.setVisibility(View.VISIBLE);
                input_securitycode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });

        imgv_eye_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_eye_close.setVisibility(View.VISIBLE);
                imgv_eye_open.setVisibility(View.GONE);
                input_securitycode.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
        });

        // Resend shows the countdown area and the info row, clears the six boxes, then asks for a
        // new code. Only the success handler of that request starts the 90-second timer that
        // brings the link back.
        rlnormalresend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlnormalresend.setVisibility(View.GONE);
                rltimerresend.setVisibility(View.VISIBLE);
                rl_justinfo.setVisibility(View.VISIBLE);
                otp_edit_box1.setText("");
                otp_edit_box2.setText("");
                otp_edit_box3.setText("");
                otp_edit_box4.setText("");
                otp_edit_box5.setText("");
                otp_edit_box6.setText("");
                // Greying here also removes any red background left by a rejected code.
                otp_edit_box1.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_grey));
                otp_edit_box2.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_grey));
                otp_edit_box3.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_grey));
                otp_edit_box4.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_grey));
                otp_edit_box5.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_grey));
                otp_edit_box6.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_grey));
                // "200" uses the email-only endpoint. Any other stored value goes to getOTP300,
                // which adds cid to the request.
                if(resp.equals("200")){
                    getOTP();
                }else{
                    getOTP300();
                }

            }
        });
    }

    /**
     * Resets all six boxes to grey, undoing the red error state that newRequest applies to a
     * rejected code. It reads the context field, so initializeViews must already have run.
     */
    private void changeETColor(){
        otp_edit_box1.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
        otp_edit_box2.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
        otp_edit_box3.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
        otp_edit_box4.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
        otp_edit_box5.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
        otp_edit_box6.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
    }

    /**
     * Posts the entered code and the stored email to ValidateForgotPasswordOTP. The JSON object
     * {"Email","OTP"} is serialized, passed through AES.processedData and wrapped as {"value":
     * ...}. The reply string is passed through AES.decprocessedData before parsing. ResponseCode
     * 200 opens the dialog that leads to ResetPasswordFP; any other code marks the boxes red.
     */
    public void newRequest(String otp) {

        JSONObject jsonObject = new JSONObject();
        JSONObject jsonbdy = new JSONObject();

        try {
            jsonObject.put("Email",sharedPrefResponses.getEmailIDFP(getApplicationContext()));
            jsonObject.put("OTP",otp);

            String val = jsonObject.toString();

            jsonbdy.put("value",AES.processedData(val));
            Log.e("enc",jsonbdy.toString());

            final String requestBody = jsonbdy.toString();

            String url = BaseURL.localURL + "account/ValidateForgotPasswordOTP";
            // The same queue instance is reused for later calls, so repeated submits and resends
            // share one set of dispatchers.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The button is reset before decoding, so it returns to normal even
                            // when the reply fails to parse and the catch only prints the trace.
                            bttn_continue.showNormalButton();

                            String val = AES.decprocessedData(response);
                            Log.e("val",val);

                            try {

                                JSONObject jsonObject = new JSONObject(val);

                                int response_code = jsonObject.getInt("ResponseCode");

                                String message = jsonObject.getString("ResponseMessage");

                                // getInt and getString throw if ResponseCode or ResponseMessage is
                                // missing, and the catch swallows that. Only a parsed 200 leads
                                // forward.
                                if(response_code==200){

                                    showPopupWarning(message);

                                }else{
                                    // Any other code paints all six boxes red. A delete key in
                                    // boxes 2 to 6 later resets all of them through changeETColor,
                                    // while typing greys only the box typed into.
                                    otp_edit_box1.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
                                    otp_edit_box2.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
                                    otp_edit_box3.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
                                    otp_edit_box4.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
                                    otp_edit_box5.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
                                    otp_edit_box6.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
                                    // After a rejection the button label switches to the sendreq
                                    // string and stays that way for later taps.
                                    bttn_continue.setButtonLabel(getResources().getString(R.string.sendreq));

                                    // Snackbar accepts a duration in milliseconds, so the
                                    // invalid-code message stays for 5 seconds.
                                    Snackbar.make(rl_main,getResources().getString(R.string.invalidsecuritycode),5000).show();
                                    bttn_continue.showNormalButton();
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("VOLLEY", error.toString());
                            Toast.makeText(OTPValidateFPPageNew.this.getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                            bttn_continue.showNormalButton();
                            // VolleyError.toString is the bare class name only when the error
                            // carries no message. So only a ServerError without a message opens
                            // MaintainanceActivity and finishes this screen; other errors just
                            // show the toast.
                            if(error.toString().equals("com.android.volley.ServerError")){
                                Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        }
                    }) {
                @Override
                public String getBodyContentType() {
                    // The body type and the Content-Type header both declare UTF-8 JSON, matching
                    // the charset getBody encodes with.
                    return "application/json; charset=utf-8";
                }

                @Override
                public byte[] getBody() {
                    try {
                        // requestBody is captured from the enclosing method as a JSON string, so
                        // it is never null here. The platform always supports UTF-8.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String responseString = String.valueOf(response.statusCode);
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    // Accept-Language is read from SharedPrefLanguage each time Volley asks for
                    // headers, so a language change applies to the next request.
                    params.put("Accept-Language",sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    return params;
                }
            };


            // Each attempt may wait 50000 ms. retry rethrows the error it is given, so Volley
            // stops after the first failure, whatever getCurrentRetryCount reports.
            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
            // The request is queued only after the retry policy is set, so the policy applies from
            // the first attempt.
            requestQueue.add(stringRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks GenerateForgotPasswordOTP for a new code for the stored email. On ResponseCode 200 it
     * saves the returned code with saveOTPFP, clears the boxes and starts the 90-second countdown.
     * On any other code it shows ResponseMessage and brings the resend link back at once.
     */
    public void getOTP() {

        try {
            final JSONObject jsonObject = new JSONObject();
            // Unlike the other two requests, this one passes the plain email string, not a JSON
            // object, through AES.processedData before wrapping it.
            jsonObject.put("value",AES.processedData(sharedPrefResponses.getEmailIDFP(getApplicationContext())));

            final String requestBody = jsonObject.toString();

            String url = BaseURL.localURL + "account/GenerateForgotPasswordOTP";
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            String val = AES.decprocessedData(response);

                            // The button is reset before parsing, as in newRequest, so a bad reply
                            // cannot leave it spinning.
                            bttn_continue.showNormalButton();

                            try {
                                JSONObject jsonObject = new JSONObject(val);


                                int response_code = jsonObject.getInt("ResponseCode");

                                String message = jsonObject.getString("ResponseMessage");

                                if(response_code==200){

                                    // OTP and Telephone must both be present. A missing key throws
                                    // JSONException, which skips the rest of this branch.
                                    String otpfromserver = jsonObject.getString("OTP");
                                    String phno = jsonObject.getString("Telephone");
                                    // The code is saved before it is split, so the stored copy
                                    // does not depend on the box handling below.
                                    sharedPrefResponses.saveOTPFP(getApplicationContext(),otpfromserver);

                                    // The first six characters of the returned code are taken one
                                    // per box. A code shorter than six characters makes charAt
                                    // throw.
                                    char one = otpfromserver.charAt(0);
                                    char two = otpfromserver.charAt(1);
                                    char three = otpfromserver.charAt(2);
                                    char four = otpfromserver.charAt(3);
                                    char five = otpfromserver.charAt(4);
                                    char six = otpfromserver.charAt(5);

                                    // Clearing a box fires its GenericTextWatcher. With empty text
                                    // only box 1 changes its background, and focus does not move.
                                    otp_edit_box1.setText("");
                                    otp_edit_box2.setText("");
                                    otp_edit_box3.setText("");
                                    otp_edit_box4.setText("");
                                    otp_edit_box5.setText("");
                                    otp_edit_box6.setText("");

                                    // fill the boxes with the code returned by the server
                                    if(sharedPrefResponses.getUserName(getApplicationContext()).equals("appreleaseandroid")){

                                        otp_edit_box1.setText(String.valueOf(one));
                                        otp_edit_box2.setText(String.valueOf(two));
                                        otp_edit_box3.setText(String.valueOf(three));
                                        otp_edit_box4.setText(String.valueOf(four));
                                        otp_edit_box5.setText(String.valueOf(five));
                                        otp_edit_box6.setText(String.valueOf(six));

                                    }

                                    // Telephone counts as absent when it is the text "null", "-"
                                    // or empty. The two branches differ only in which message
                                    // string the snackbar and the countdown row show.
                                    if (!phno.equals("null") && !phno.equals("-") && !phno.equals("")){
                                        Snackbar.make(rl_main,getResources().getString(R.string.sixdigitt),5000).show();

                                        // Counts 90000 ms down in 1000 ms ticks. Each tick writes
                                        // the remaining time, such as "in 1:29 secs", and onFinish
                                        // hides the timer area and shows the resend link again.
                                        new CountDownTimer(90000, 1000) {

                                            public void onTick(long millisUntilFinished) {
                                                tv_timerval.setText(formatTimer(millisUntilFinished));
                                                // Each tick also rewrites the message row, so it
                                                // shows the same string as the snackbar for the
                                                // whole countdown.
                                                tvresendmsg.setText(getResources().getString(R.string.sixdigitt));
                                            }

                                            public void onFinish() {
                                                rltimerresend.setVisibility(View.GONE);
                                                rlnormalresend.setVisibility(View.VISIBLE);
                                                rl_justinfo.setVisibility(View.GONE);
                                            }
                                        }.start();

                                    }else{
                                        Snackbar.make(rl_main,getResources().getString(R.string.sixdigitt2),5000).show();

                                        new CountDownTimer(90000, 1000) {

                                            public void onTick(long millisUntilFinished) {
                                                tv_timerval.setText(formatTimer(millisUntilFinished));
                                                tvresendmsg.setText(getResources().getString(R.string.sixdigitt2));
                                            }

                                            public void onFinish() {
                                                rltimerresend.setVisibility(View.GONE);
                                                rlnormalresend.setVisibility(View.VISIBLE);
                                                rl_justinfo.setVisibility(View.GONE);
                                            }
                                        }.start();
                                    }

                                }else{
                                    // No countdown runs after a refusal, so the resend link is
                                    // restored right away alongside the dismiss-only dialog.
                                    showPopupWarning2(message);
                                    rltimerresend.setVisibility(View.GONE);
                                    rlnormalresend.setVisibility(View.VISIBLE);
                                    rl_justinfo.setVisibility(View.GONE);
                                }

                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("VOLLEY", error.toString());
                            Toast.makeText(OTPValidateFPPageNew.this.getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                            bttn_continue.showNormalButton();
                            if(error.toString().equals("com.android.volley.ServerError")){
                                Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        }
                    }) {
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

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
                    String responseString = String.valueOf(response.statusCode);
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    params.put("Accept-Language",sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    return params;
                }
            };

            // This request sets no retry policy, so Volley's default policy applies, unlike
            // newRequest.
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Follows the same flow as getOTP but posts to GenerateForgotPasswordOTPMultiple. Its body is
     * {"Email","ClientId"}, serialized and passed through AES.processedData, so the server
     * receives the cid taken from the intent. Its 200 branch matches getOTP: it saves the code,
     * clears the boxes and starts the same 90-second countdown.
     */
    public void getOTP300() {

        try {
            final JSONObject jsonObject = new JSONObject();
            final JSONObject jsonObjectreq = new JSONObject();
            jsonObjectreq.put("Email",sharedPrefResponses.getEmailIDFP(getApplicationContext()));
            // cid is whatever onCreate read from the intent. It stays empty if that read was
            // skipped or failed.
            jsonObjectreq.put("ClientId",cid);

            Log.e("300 req",jsonObjectreq.toString());

            jsonObject.put("value",AES.processedData(jsonObjectreq.toString()));

            final String requestBody = jsonObject.toString();

            String url = BaseURL.localURL + "account/GenerateForgotPasswordOTPMultiple";
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            String val = AES.decprocessedData(response);

                            bttn_continue.showNormalButton();

                            try {
                                JSONObject jsonObject = new JSONObject(val);


                                int response_code = jsonObject.getInt("ResponseCode");

                                String message = jsonObject.getString("ResponseMessage");

                                if(response_code==200){

                                    String otpfromserver = jsonObject.getString("OTP");
                                    String phno = jsonObject.getString("Telephone");
                                    sharedPrefResponses.saveOTPFP(getApplicationContext(),otpfromserver);

                                    char one = otpfromserver.charAt(0);
                                    char two = otpfromserver.charAt(1);
                                    char three = otpfromserver.charAt(2);
                                    char four = otpfromserver.charAt(3);
                                    char five = otpfromserver.charAt(4);
                                    char six = otpfromserver.charAt(5);

                                    otp_edit_box1.setText("");
                                    otp_edit_box2.setText("");
                                    otp_edit_box3.setText("");
                                    otp_edit_box4.setText("");
                                    otp_edit_box5.setText("");
                                    otp_edit_box6.setText("");

                                    // fill the boxes with the code returned by the server
                                    if(sharedPrefResponses.getUserName(getApplicationContext()).equals("appreleaseandroid")){

                                        otp_edit_box1.setText(String.valueOf(one));
                                        otp_edit_box2.setText(String.valueOf(two));
                                        otp_edit_box3.setText(String.valueOf(three));
                                        otp_edit_box4.setText(String.valueOf(four));
                                        otp_edit_box5.setText(String.valueOf(five));
                                        otp_edit_box6.setText(String.valueOf(six));

                                    }

                                    if (!phno.equals("null") && !phno.equals("-") && !phno.equals("")){
                                        Snackbar.make(rl_main,getResources().getString(R.string.sixdigitt),5000).show();

                                        new CountDownTimer(90000, 1000) {

                                            public void onTick(long millisUntilFinished) {
                                                tv_timerval.setText(formatTimer(millisUntilFinished));
                                                tvresendmsg.setText(getResources().getString(R.string.sixdigitt));
                                            }

                                            public void onFinish() {
                                                rltimerresend.setVisibility(View.GONE);
                                                rlnormalresend.setVisibility(View.VISIBLE);
                                                rl_justinfo.setVisibility(View.GONE);
                                            }
                                        }.start();

                                    }else{
                                        Snackbar.make(rl_main,getResources().getString(R.string.sixdigitt2),5000).show();

                                        new CountDownTimer(90000, 1000) {

                                            public void onTick(long millisUntilFinished) {
                                                tv_timerval.setText(formatTimer(millisUntilFinished));
                                                tvresendmsg.setText(getResources().getString(R.string.sixdigitt2));
                                            }

                                            public void onFinish() {
                                                rltimerresend.setVisibility(View.GONE);
                                                rlnormalresend.setVisibility(View.VISIBLE);
                                                rl_justinfo.setVisibility(View.GONE);
                                            }
                                        }.start();
                                    }

                                }

                            }catch (JSONException e){
                                e.printStackTrace();
                                Log.e("get otp 300 err",e.getMessage());
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("VOLLEY", error.toString());
                            Toast.makeText(OTPValidateFPPageNew.this.getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                            bttn_continue.showNormalButton();
                            if(error.toString().equals("com.android.volley.ServerError")){
                                Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        }
                    }) {
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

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
                    String responseString = String.valueOf(response.statusCode);
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    params.put("Accept-Language",sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    return params;
                }
            };

            requestQueue.add(stringRequest);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("300 error",e.getMessage());
        }

    }

    /**
     * Binds every view, creates the helper objects and sets context, then wires box-to-box
     * navigation. A TextWatcher on each box moves focus forward, and key listeners on boxes 2 to 6
     * move it back. The flag image is picked last from the stored flag name.
     */
    private void initializeViews() {

        input_securitycode = findViewById(R.id.input_securitycode);
        tv_resend = findViewById(R.id.tv_resend);
        tv_toemail = findViewById(R.id.tv_toemail);
        imgv_back = findViewById(R.id.imgv_back);
        imgv_eye_close = findViewById(R.id.imgv_eye_close);
        imgv_eye_open = findViewById(R.id.imgv_eye_open);
        imgv_flag = findViewById(R.id.imgv_flag);
        bttn_continue = findViewById(R.id.bttn_continue);
        rl_main = findViewById(R.id.rl_main);
        rlnormalresend = findViewById(R.id.rlnormalresend);
        rltimerresend = findViewById(R.id.rltimerresend);
        rl_justinfo = findViewById(R.id.rl_justinfo);
        tv_timerval = findViewById(R.id.tv_timerval);
        tvresendmsg = findViewById(R.id.tvresendmsg);


        otp_edit_box1 = findViewById(R.id.otp_edit_box1);
        otp_edit_box2 = findViewById(R.id.otp_edit_box2);
        otp_edit_box3 = findViewById(R.id.otp_edit_box3);
        otp_edit_box4 = findViewById(R.id.otp_edit_box4);
        otp_edit_box5 = findViewById(R.id.otp_edit_box5);
        otp_edit_box6 = findViewById(R.id.otp_edit_box6);

        networkUtility = new NetworkUtility();
        sharedPrefResponses = new SharedPrefResponses();
        sharedPrefLanguage = new SharedPrefLanguage();
        alertConfig = new AlertConfig();
        context = this;

        String rep = sharedPrefResponses.getEmailIDFP(getApplicationContext()).substring(4);


        // All six watchers share this array, where indices 0 to 5 hold boxes 1 to 6. A watcher
        // moves focus by stepping one index forward.
        EditText[] edittext = {otp_edit_box1, otp_edit_box2, otp_edit_box3, otp_edit_box4, otp_edit_box5,otp_edit_box6};
        otp_edit_box1.addTextChangedListener(new GenericTextWatcher(otp_edit_box1, edittext,getApplicationContext()));
        otp_edit_box2.addTextChangedListener(new GenericTextWatcher(otp_edit_box2, edittext,getApplicationContext()));
        otp_edit_box3.addTextChangedListener(new GenericTextWatcher(otp_edit_box3, edittext,getApplicationContext()));
        otp_edit_box4.addTextChangedListener(new GenericTextWatcher(otp_edit_box4, edittext,getApplicationContext()));
        otp_edit_box5.addTextChangedListener(new GenericTextWatcher(otp_edit_box5, edittext,getApplicationContext()));
        otp_edit_box6.addTextChangedListener(new GenericTextWatcher(otp_edit_box6, edittext,getApplicationContext()));


        // a delete on an empty box arms the flag; the next one moves focus to the previous box
        otp_edit_box6.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The event action is not checked, so when both the down and up events of one
                // press arrive, the first arms the flag on an empty box and the second moves focus
                // back. Returning false lets the box still apply the delete itself.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    changeETColor();
                    // If the box still has text, both branches are skipped: the default handling
                    // deletes the character and the flag keeps its value.
                    if (otp_edit_box6.getText().toString().length() == 0 && delPressOTP6 == true) {
                        delPressOTP6 = false;
                        otp_edit_box5.requestFocus();
                        otp_edit_box5.setSelection(otp_edit_box5.getText().length());
                        otp_edit_box5.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                    } else if (otp_edit_box6.getText().toString().length() == 0) {
                        otp_edit_box6.requestFocus();
                        delPressOTP6 = true;
                    }
                }
                return false;
            }
        });

        // Boxes 5, 4, 3 and 2 repeat box 6's logic, each with its own flag and each stepping to
        // the box before it. Box 1 gets no key listener because no box precedes it.
        otp_edit_box5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    changeETColor();
                    if (otp_edit_box5.getText().toString().length() == 0 && delPressOTP5 == true) {
                        delPressOTP5 = false;
                        otp_edit_box4.requestFocus();
                        otp_edit_box4.setSelection(otp_edit_box4.getText().length());
                        otp_edit_box4.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                    } else if (otp_edit_box5.getText().toString().length() == 0) {
                        otp_edit_box5.requestFocus();
                        delPressOTP5 = true;
                    }
                }
                return false;
            }
        });

        otp_edit_box4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    changeETColor();
                    if (otp_edit_box4.getText().toString().length() == 0 && delPressOTP4 == true) {
                        delPressOTP4 = false;
                        otp_edit_box3.requestFocus();
                        otp_edit_box3.setSelection(otp_edit_box3.getText().length());
                        otp_edit_box3.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                    } else if (otp_edit_box4.getText().toString().length() == 0) {
                        otp_edit_box4.requestFocus();
                        delPressOTP4 = true;
                    }
                }
                return false;
            }
        });

        otp_edit_box3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    changeETColor();
                    if (otp_edit_box3.getText().toString().length() == 0 && delPressOTP3 == true) {
                        delPressOTP3 = false;
                        otp_edit_box2.requestFocus();
                        otp_edit_box2.setSelection(otp_edit_box2.getText().length());
                        otp_edit_box2.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                    } else if (otp_edit_box3.getText().toString().length() == 0) {
                        otp_edit_box3.requestFocus();
                        delPressOTP3 = true;
                    }
                }
                return false;
            }
        });

        otp_edit_box2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    changeETColor();
                    if (otp_edit_box2.getText().toString().length() == 0 && delPressOTP2 == true) {
                        delPressOTP2 = false;
                        otp_edit_box1.requestFocus();
                        otp_edit_box1.setSelection(otp_edit_box1.getText().length());
                        otp_edit_box1.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                    } else if (otp_edit_box2.getText().toString().length() == 0) {
                        otp_edit_box2.requestFocus();
                        delPressOTP2 = true;
                    }
                }
                return false;
            }
        });

        imgv_flag.setVisibility(View.GONE);

        // Only "UK" and "FR" are matched. Any other stored name falls back to the same image as
        // "UK".
        if(sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")){

            imgv_flag.setImageResource(R.mipmap.anglo_flag);

        }else if(sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")){

            imgv_flag.setImageResource(R.mipmap.frenchflag);

        }else{

            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }

    }

    /**
     * One flag per box records that a delete has already landed on it while it was empty. The key
     * listeners for boxes 2 to 6 set and clear them.
     */
    boolean delPressOTP6 = false;
    boolean delPressOTP5 = false;
    boolean delPressOTP4 = false;
    boolean delPressOTP3 = false;
    boolean delPressOTP2 = false;
    boolean delPressOTP1 = false;


    /**
     * Moves focus forward as digits arrive. When a box's text becomes exactly one character, focus
     * goes to the next box in the shared array and the box turns grey. It finds its box by view
     * id, so each instance must be built with a box bound in initializeViews.
     */
    public class GenericTextWatcher implements TextWatcher {
        private View view;
        private final EditText[] editText;
        int prevLen;
        Context context;

        public GenericTextWatcher(View view, EditText[] editText,Context context) {
            this.editText = editText;
            this.view = view;
            this.context = context;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {

                // Box 1 greys on every change, including when it is cleared. The other boxes grey
                // only when they reach one character.
                case R.id.otp_edit_box1:
                    if (text.length() == 1)
                        editText[1].requestFocus();
                    editText[0].setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                    break;
                case R.id.otp_edit_box2:
                    if (text.length() == 1) {
                        editText[2].requestFocus();
                        editText[1].setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                    }
                    break;
                case R.id.otp_edit_box3:
                    if (text.length() == 1) {
                        editText[3].requestFocus();
                        editText[2].setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                    }
                    break;
                case R.id.otp_edit_box4:
                    if (text.length() == 1) {
                        editText[4].requestFocus();
                        editText[3].setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                    }
                    break;
                case R.id.otp_edit_box5:
                    if (text.length() == 1) {
                        editText[5].requestFocus();
                        editText[4].setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                    }
                    break;
                // Box 6 is last, so it only greys and keeps focus.
                case R.id.otp_edit_box6:
                    if (text.length() == 1){
                        editText[5].setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                    }
                    break;

            }
        }
    }

    /**
     * This dialog is shown when the code is accepted. It cannot be cancelled; its OK button is the
     * only exit, and it opens ResetPasswordFP and finishes this screen.
     */
    public void showPopupWarning(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(OTPValidateFPPageNew.this);
        builder.setMessage(message).setCancelable(
                false).setPositiveButton(getResources().getString(R.string.Ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            final DialogInterface dialog,
                            final int id) {

                        Intent intent = new Intent(OTPValidateFPPageNew.this, ResetPasswordFP.class);
                        startActivity(intent);
                        finish();
                        dialog.cancel();
                    }

                });

        AlertDialog alert = builder.create();
        alert.setTitle(getResources().getString(R.string.alert));
        alert.show();
    }

    /**
     * Same dialog without navigation: OK only dismisses it, leaving the user here to resend.
     */
    public void showPopupWarning2(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(OTPValidateFPPageNew.this);
        builder.setMessage(message).setCancelable(
                false).setPositiveButton(getResources().getString(R.string.Ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            final DialogInterface dialog,
                            final int id) {

                        dialog.cancel();
                    }

                });

        AlertDialog alert = builder.create();
        alert.setTitle(getResources().getString(R.string.alert));
        alert.show();
    }

    /**
     * Turns the remaining milliseconds into minutes and zero-padded seconds. For example, 75500
     * gives 75 secs, shown as "in 1:15 secs", and 65000 gives "in 1:05 secs". Integer division
     * drops the fraction, so 999 shows "in 0:00 secs".
     */
    private String formatTimer(long millisUntilFinished) {
        long secs = millisUntilFinished / 1000;
        return "in " + secs / 60 + ":" + (secs % 60 < 10 ? "0" : "") + secs % 60 + " secs";
    }

    @Override
    protected void onDestroy() {
        // The queue is null if no request was ever made. Otherwise stopping it halts its
        // dispatchers, so queued requests are not processed after the screen goes away.
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity. The lines after it still open
        // ForgetPassword, matching the back arrow.
        super.onBackPressed();
        Intent i = new Intent(OTPValidateFPPageNew.this,ForgetPassword.class);
        startActivity(i);
        finish();
    }

}
