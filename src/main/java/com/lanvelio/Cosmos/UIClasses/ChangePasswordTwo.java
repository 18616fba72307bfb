/*
 * Second step of a password change: the user types a new password twice, the entries are checked
 * on the device, and after a fixed delay the saved old password and the new one are posted to the
 * server's account/ChangePassword endpoint. The continue button's click handler validates the
 * input and starts the loading animation, then getPassword builds and queues the request. Its
 * response listener hands the decoded ResponseCode and ResponseMessage to showPopup. A 200 code
 * stores the new password, clears the login flag and restarts at the login screen, while other
 * codes only show the server message; some server errors divert to the maintenance screen.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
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
import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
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

public class ChangePasswordTwo extends Activity {
    MyLoadingButton bttn_continue;
    ImageView imgv_back, imgv_eye_close, imgv_eye_open, imgv_flag,imgv_eye_closetwo,imgv_eye_opentwo;
    EditText input_newpassword,input_confpassword;
    RelativeLayout rl_main;
    AlertConfig alertConfig;
    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;
    NetworkUtility networkUtility;
    /**
     * Loaded once in onCreate and replayed on whichever field fails validation.
     */
    Animation shake;
    /**
     * Created on the first getPassword call and reused by later calls; onDestroy stops it, so it
     * stays null if no request was ever sent.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_passwordtwo);
        bttn_continue = findViewById(R.id.bttn_continue);
        imgv_back = findViewById(R.id.imgv_back);
        imgv_eye_open = findViewById(R.id.imgv_eye_open);
        imgv_eye_close = findViewById(R.id.imgv_eye_close);
        imgv_eye_opentwo = findViewById(R.id.imgv_eye_opentwo);
        imgv_eye_closetwo = findViewById(R.id.imgv_eye_closetwo);
        input_newpassword = findViewById(R.id.input_newpassword);
        input_confpassword = findViewById(R.id.input_confpassword);
        rl_main = findViewById(R.id.rl_main);
        imgv_flag = findViewById(R.id.imgv_flag);

        // The logo is a shortcut to the main screen, and this screen finishes so it is not left on
        // the back stack.
        ImageView expa_logo = findViewById(R.id.expa_logo);
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChangePasswordTwo.this,MainActivity.class));
                finish();
            }
        });

        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        networkUtility = new NetworkUtility();
        shake = AnimationUtils.loadAnimation(this.getApplicationContext(),
                R.anim.shake);
        alertConfig = new AlertConfig();

        // The font is loaded from the app's assets by file name and applied to the edit text
        // inside each TextInputLayout; createFromAsset throws if the file is absent.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        ((TextInputLayout) findViewById(R.id.input_layout_newpassword)).getEditText().setTypeface(custom_font);
        ((TextInputLayout) findViewById(R.id.input_layout_confpassword)).getEditText().setTypeface(custom_font);
        // Disabling long-click removes the long-press selection menu, so text cannot be copied or
        // pasted into either field that way.
        input_newpassword.setLongClickable(false);
        input_confpassword.setLongClickable(false);
        bttn_continue.setButtonLabelSize(20);
        bttn_continue.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                // Checks run in order and stop at the first failure: offline, blank new password,
                // blank confirmation, then mismatch. Each failure returns the button to its normal
                // state so it can be pressed again.
                if (networkUtility.isOnline(getApplicationContext())) {
                    // Blank means empty after trimming, so a password of only spaces is rejected
                    // here. The match test below compares untrimmed text, so "abc " and "abc"
                    // count as different.
                    if (input_newpassword.getText().toString().trim().length() == 0) {
                        showPopupWarning(getResources().getString(R.string.Passwordisblank));
                        input_newpassword.requestFocus();
                        input_newpassword.startAnimation(shake);
                        bttn_continue.showNormalButton();
                    } else if(input_confpassword.getText().toString().trim().length() == 0){
                        showPopupWarning(getResources().getString(R.string.Passwordisblank));
                        input_confpassword.requestFocus();
                        input_confpassword.startAnimation(shake);
                        bttn_continue.showNormalButton();
                    } else if(input_confpassword.getText().toString().equals(input_newpassword.getText().toString())){
                        // Loader appearance is configured just before it is shown. The response
                        // and error listeners in getPassword each call showNormalButton to end the
                        // loading state.
                        bttn_continue.setAnimationDuration(500)
                                .setButtonColor(R.color.colorAccent)
                                .setButtonLabelSize(20)
                                .setProgressLoaderColor(Color.WHITE)
                                .setButtonLabelColor(R.color.white)
                                .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                                .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                                .setNormalAfterError(false);
                        bttn_continue.showLoadingButton();
                        // The request is posted 5000 ms later through a Handler on the current
                        // (main) thread, so the loader runs for at least five seconds before any
                        // network call. The new password is read from the field at that moment,
                        // not at click time.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getPassword();
                            }
                        },5000);

                    } else {
                        input_confpassword.startAnimation(shake);
                        bttn_continue.showNormalButton();
                        showPopupWarning(getResources().getString(R.string.Passwordandconfirm));
                    }
                } else {
                    // Offline: a no-internet notice is shown on the root layout and nothing is
                    // sent.
                    new BasicUtils().noInternet(getApplicationContext(), rl_main);
                    bttn_continue.showNormalButton();
                }
            }
        });

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // handle back button's click listener
                startActivity(new Intent(ChangePasswordTwo.this,ChangePassword.class));
                finish();
            }
        });

        // The closed-eye icon reveals the new password by swapping to the open-eye icon and
        // removing the masking. The open-eye listener below reverses both steps, so the pair
        // alternates.
        imgv_eye_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_eye_close.setVisibility(View.GONE);
                imgv_eye_open.setVisibility(View.VISIBLE);
                input_newpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });

        imgv_eye_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_eye_close.setVisibility(View.VISIBLE);
                imgv_eye_open.setVisibility(View.GONE);
                input_newpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        // The same toggle pair for the confirmation field, independent of the first pair.
        imgv_eye_closetwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_eye_closetwo.setVisibility(View.GONE);
                imgv_eye_opentwo.setVisibility(View.VISIBLE);
                input_confpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });

        imgv_eye_opentwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_eye_closetwo.setVisibility(View.VISIBLE);
                imgv_eye_opentwo.setVisibility(View.GONE);
                input_confpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        // The flag follows the saved language code, and any code other than "FR" shows the UK
        // flag. The view is hidden right after, so the choice has no visible effect.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        } else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
        imgv_flag.setVisibility(View.GONE);
    }

    /**
     * Back goes explicitly to the first password-change step instead of relying on the back stack,
     * and this screen finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(ChangePasswordTwo.this,ChangePassword.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Builds the change-password request and queues it. The result arrives asynchronously in the
     * listeners below, which either call showPopup or show an error toast.
     */
    public void getPassword(){
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        //request parameters
        try {
            // The old password comes from the value saved in preferences, not from user input, so
            // it must match what the server holds. showPopup replaces that saved value after a
            // successful change.
            jsonObject.put("OldPassword", sharedPrefResponses.getPassword(getApplicationContext()));
            jsonObject.put("NewPassword", input_newpassword.getText().toString());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        try {
            // The plain JSON text is passed through AES.processedData and wrapped as the "value"
            // field. If that call throws, the exception is only logged and the body is sent as
            // "{}".
            jsonObject1.put("value", AES.processedData(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String requestBody = jsonObject1.toString();

        String Url = BaseURL.localURL + "account/ChangePassword";
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ChangePasswordTwo.this);
        }
        // Volley calls onResponse and onErrorResponse on the main thread, so the button and
        // dialogs can be updated directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("password details", response);

                        // The body is passed through AES.decprocessedData before parsing. The
                        // decoded text must be JSON with an integer ResponseCode and a string
                        // ResponseMessage.
                        String res = AES.decprocessedData(response);
                        Log.e("password details", res);

                        try {
                            JSONObject obj = new JSONObject(res);
                            int Responsecode = obj.getInt("ResponseCode");
                            String ResponseMessage = obj.getString("ResponseMessage");
                            bttn_continue.showNormalButton();

                            showPopup(Responsecode, ResponseMessage);

                        } catch (JSONException e) {
                            // A missing key or non-JSON text ends up here: the loader stops and
                            // the exception text is shown in a toast.
                            e.printStackTrace();
                            bttn_continue.showNormalButton();
                            Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("VOLLEY", error.toString());
                        bttn_continue.showNormalButton();
                        // The maintenance screen opens only for a ServerError whose string form is
                        // exactly its class name, that is, one with no message. The toast below is
                        // shown in every error case.
                        if(error.toString().equals("com.android.volley.ServerError")){
                            startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                            finish();
                        }

                        Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            public String getBodyContentType() {
                // The declared body type matches the UTF-8 bytes that getBody produces.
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
                // The status code is compared as text. On 503 the maintenance screen opens and
                // this screen finishes, but the response is still parsed and delivered normally.
                String responseString = String.valueOf(response.statusCode);

                if(responseString.equals("503")){
                    startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                    finish();
                }
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Each request carries the saved language as Accept-Language and the saved session
                // token under Token, both read when the request is sent.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                return headers;
            }

        };
        requestQueue.add(stringRequest);
    }

    /**
     * Shows the outcome in a non-cancelable dialog. Code 200 uses the app's own success text, and
     * any other code shows the server's message as received.
     */
    public void showPopup(int code, String message) {
        final int code1 = code;
        AlertDialog.Builder alertbox = new AlertDialog.Builder(ChangePasswordTwo.this);
        if (code1 == 200) {
            alertbox.setMessage(getResources().getString(R.string.changedsuccessfully));
        } else {
            alertbox.setMessage(message);
        }
        alertbox.setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.Ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if(code1 == 200) {
                                    // The saved password is replaced with the new one so that a
                                    // later change sends the right OldPassword. The page marker is
                                    // set and the login flag is stored as "false".
                                    sharedPrefResponses.savePassword(getApplicationContext(),input_newpassword.getText().toString());
                                    sharedPrefResponses.savePage(getApplicationContext(),"Page");
                                    sharedPrefResponses.saveIsLogin(getApplicationContext(),"false");
                                    dialog.cancel();
                                    Intent intent = new Intent(ChangePasswordTwo.this, LoginActivity.class);
                                    // Clearing the task leaves the login screen as the only
                                    // activity, so back cannot return to this or earlier screens.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } else{
                                    dialog.cancel();
                                }
                            }
                        });
        AlertDialog alert11 = alertbox.create();
        alert11.setTitle(getResources().getString(R.string.alert));
        alert11.show();
    }

    /**
     * Single-button alert used for validation messages; pressing OK only dismisses it.
     */
    public void showPopupWarning(String message) {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(ChangePasswordTwo.this);

        alertbox.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.Ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert11 = alertbox.create();
        alert11.setTitle(getResources().getString(R.string.alert));
        alert11.show();
    }
}
