/*
 * Lets a member change their password through three masked fields, each with an eye toggle, and a
 * continue button that sends the old and new password to the account change-password endpoint. The
 * button listener set up in initializeViews validates the fields, shows a loader, and calls
 * getPassword after a delay. getPassword encrypts the JSON with AES, posts it through Volley,
 * decrypts the reply and passes its code and message to showPopup. A 200 code stores the new
 * password and returns to LoginActivity. The request queue is created on the first send and
 * stopped in onDestroy.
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
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

public class ResetPasswordActivity extends Activity {
    ImageView imgv_back;
    /**
     * Eye icons come in close/open pairs, one pair per password field; each listener hides the
     * tapped icon and shows its partner, so only one icon of a pair is visible at a time.
     */
    ImageView imgv_flag,imgv_eye_close_old,imgv_eye_open_old,imgv_eye_open,imgv_eye_close,imgv_eye_opentwo,imgv_eye_closetwo;
    EditText input_oldpassword,input_newpassword,input_confpassword;
    MyLoadingButton bttn_continue;
    RelativeLayout rl_main;
    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;
    AlertConfig alertConfig;
    NetworkUtility networkUtility;
    /**
     * Stays null until the first submission reaches getPassword, is reused for later attempts, and
     * is stopped in onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Runs after setContentView because every findViewById in initializeViews needs the
        // inflated layout, or it returns null.
        initializeViews();
    }

    private void initializeViews()
    {
        imgv_back = findViewById(R.id.imgv_back);
        imgv_flag = findViewById(R.id.imgv_flag);
        input_oldpassword = findViewById(R.id.input_oldpassword);
        input_newpassword = findViewById(R.id.input_newpassword);
        input_confpassword = findViewById(R.id.input_confpassword);
        bttn_continue = findViewById(R.id.bttn_continue);
        imgv_eye_open_old = findViewById(R.id.imgv_eye_open_old);
        imgv_eye_close_old = findViewById(R.id.imgv_eye_close_old);
        imgv_eye_open = findViewById(R.id.imgv_eye_open);
        imgv_eye_close = findViewById(R.id.imgv_eye_close);
        imgv_eye_opentwo = findViewById(R.id.imgv_eye_opentwo);
        imgv_eye_closetwo = findViewById(R.id.imgv_eye_closetwo);
        rl_main = findViewById(R.id.rl_main);

        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        alertConfig = new AlertConfig();
        networkUtility = new NetworkUtility();
        // Stores "true" as the forced member reset value each time the screen is built, before any
        // request is made and whether or not the change later succeeds.
        sharedPrefResponses.saveForceMemberresetPass(getApplicationContext(),"true");

        // Showing the old password swaps HideReturnsTransformationMethod in so the text appears in
        // plain form, and makes the open eye the tappable icon for hiding it again.
        imgv_eye_close_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_eye_close_old.setVisibility(View.GONE);
                imgv_eye_open_old.setVisibility(View.VISIBLE);
                input_oldpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });

        // Hides the old password again with PasswordTransformationMethod and restores the closed
        // eye; the next two pairs repeat this for the new and confirm fields.
        imgv_eye_open_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_eye_close_old.setVisibility(View.VISIBLE);
                imgv_eye_open_old.setVisibility(View.GONE);
                input_oldpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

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
        // Starts LoginActivity and finishes this screen, so it is not left on the back stack.
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ResetPasswordActivity.this,LoginActivity.class));
                finish();
            }
        });
        // Turning off long-click keeps the text selection menu from opening on the password
        // fields.
        input_oldpassword.setLongClickable(false);
        input_newpassword.setLongClickable(false);
        input_confpassword.setLongClickable(false);

        // Flag name "FR" picks the French flag; "UK" and any other stored value fall back to the
        // anglo flag.
        if(sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK"))
        {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
        else if(sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR"))
        {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        }
        else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
        // The flag is hidden right after its image is chosen, so the click listener below only
        // fires if the flag is shown again.
        imgv_flag.setVisibility(View.GONE);
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) (ResetPasswordActivity.this).getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The keyboard is hidden first so it does not cover the language popup, which is
                // anchored to the flag over rl_main and given the current flag name.
                alertConfig.openPopUp(ResetPasswordActivity.this, imgv_flag, rl_main, sharedPrefLanguage.getFlagName(getApplicationContext()), "com.lanvelio.expa.UIClasses.ResetPasswordActivity");
            }
        });
        bttn_continue.setButtonLabelSize(20F);
        bttn_continue.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                // Checks run in order: online, old blank, new blank, confirm blank, confirm equal
                // to new. Each failing branch calls showNormalButton so the button leaves its
                // loading state and can be pressed again.
                if(networkUtility.isOnline(getApplicationContext())) {
                    // Blank checks trim the text, so a field holding only spaces counts as blank.
                    if (input_oldpassword.getText().toString().trim().length() == 0) {
                        showPopupWarning(getResources().getString(R.string.oldpassisblank));
                        input_oldpassword.requestFocus();
                        bttn_continue.showNormalButton();
                    } else if (input_newpassword.getText().toString().trim().length() == 0) {
                        showPopupWarning(getResources().getString(R.string.Passwordisblank));
                        input_newpassword.requestFocus();
                        bttn_continue.showNormalButton();
                    } else if (input_confpassword.getText().toString().trim().length() == 0) {
                        showPopupWarning(getResources().getString(R.string.Passwordisblank));
                        input_confpassword.requestFocus();
                        bttn_continue.showNormalButton();
                    } else if (input_confpassword.getText().toString().equals(input_newpassword.getText().toString())) {
                        // Styles the loader and its done and error icons before it appears;
                        // setNormalAfterError(false) is passed on to the button.
                        bttn_continue.setAnimationDuration(500)
                                .setButtonColor(R.color.colorAccent)
                                .setButtonLabelSize(20F)
                                .setProgressLoaderColor(Color.WHITE)
                                .setButtonLabelColor(R.color.white)
                                .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                                .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                                .setNormalAfterError(false);
                        bttn_continue.showLoadingButton();
                        final Handler handler3 = new Handler();
                        final Runnable runnable3 = new Runnable() {

                            public void run() {
                                getPassword();
                            }
                        };
                        // getPassword runs 5000 ms after the loader appears; the Handler is
                        // created in the click listener, so the call is posted back to that same
                        // thread.
                        handler3.postDelayed(runnable3, 5000);

                    } else {
                        // The passwords differ, so the button is reset before the mismatch warning
                        // is shown.
                        bttn_continue.showNormalButton();
                        showPopupWarning(getResources().getString(R.string.Passwordandconfirm));
                    }
                }else{
                    // Offline: BasicUtils shows its no-internet message in rl_main and the button
                    // returns to normal.
                    new BasicUtils().noInternet(getApplicationContext(),rl_main);
                    bttn_continue.showNormalButton();
                }
            }
        });
    }

    /**
     * Shows a validation message in a dialog that back or an outside touch cannot dismiss; its
     * single OK button only closes it.
     */
    public void showPopupWarning(String msg)
    {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(msg);
        builder1.setCancelable(false);

        builder1.setPositiveButton(
                getResources().getString(R.string.Ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.setTitle(getResources().getString(R.string.alert));
        alert11.show();


    }

    public void getPassword()
    {
        JSONObject jsonObject = new JSONObject();
        JSONObject val = new JSONObject();
        try {
            // The raw field text, spaces included, is sent as OldPassword and NewPassword.
            jsonObject.put("OldPassword", input_oldpassword.getText().toString());
            jsonObject.put("NewPassword", input_newpassword.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // The whole JSON string is encrypted and wrapped as {"value": ...}. If encryption
            // throws, val stays empty and the request is still sent with "{}" as its body.
            val.put("value", AES.processedData(jsonObject.toString()));
            Log.e("val reset pass",val.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        final String requestBody = val.toString();
        // The endpoint is built from BaseURL.localURL plus the change-password path.
        String url = BaseURL.localURL +"account/ChangePasswordMember";
        Log.e("url reset pass",url);
        // Created from the application context on the first send so later retries share one queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("password details",response);
                // The reply is decrypted before parsing and must hold an int ResponseCode and a
                // string ResponseMessage. A missing key or non-JSON text throws JSONException,
                // which resets the button and toasts the exception text.
                String decrypt = AES.decprocessedData(response);
                Log.e("password details",decrypt);
                try {
                    JSONObject jsonObject = new JSONObject(decrypt);
                    final int responsecode = jsonObject.getInt("ResponseCode");
                    final String responsemessage = jsonObject.getString("ResponseMessage");
                    // The button is restored before the dialog opens, so a failed change can be
                    // retried after OK.
                    bttn_continue.showNormalButton();
                    showPopup(responsecode,responsemessage);

                } catch (JSONException e) {
                    e.printStackTrace();
                    bttn_continue.showNormalButton();
                    Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY", error.toString());
                bttn_continue.showNormalButton();
                // A ServerError with no message has exactly this string form; that case opens
                // MaintainanceActivity and finishes, and the toast below still shows afterwards.
                if(error.toString().equals("com.android.volley.ServerError"))
                {
                    startActivity(new Intent(getApplicationContext(),MaintainanceActivity.class));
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
                    // requestBody is val.toString() and so is never null here; the body is sent as
                    // UTF-8 bytes.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }


            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                // A 503 status opens the maintenance screen and finishes this activity; the
                // response is then still parsed by the base class as usual.
                if (String.valueOf(response.statusCode).equals("503")) {
                    startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                    finish();
                }
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Sends the stored request language as Accept-Language and the stored login token
                // as Token. Content-Type repeats the value from getBodyContentType.
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                params.put("Token",sharedPrefResponses.getLoginToken(getApplicationContext()));

                return params;
            }
        };
        requestQueue.add(stringRequest);

    }

    /**
     * For code 200 the dialog shows the app's own success text and ignores the server message; any
     * other code shows the server's message.
     */
    public void showPopup(final int responsecode,String message)
    {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        if(responsecode == 200)
        {
            builder1.setMessage(getResources().getString(R.string.changedsuccessfully));
        }else {
            builder1.setMessage(message);
        }
        builder1.setCancelable(false);

        builder1.setPositiveButton(
                getResources().getString(R.string.Ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // On success, OK stores first-time-login "true" and the new password, read
                        // from the field when OK is tapped, then returns to LoginActivity. Any
                        // other code only closes the dialog so the user can correct the input.
                        if(responsecode == 200)
                        {
                            sharedPrefResponses.saveFirstTimeLogin(getApplicationContext(),"true");
                            sharedPrefResponses.savePassword(getApplicationContext(),input_newpassword.getText().toString());
                            dialog.cancel();
                            startActivity(new Intent(ResetPasswordActivity.this,LoginActivity.class));
                            finish();
                        }else {
                            dialog.cancel();
                        }

                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.setTitle(getResources().getString(R.string.alert));
        alert11.show();


    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts dispatch of pending requests once the screen is gone; it is
        // null if nothing was ever submitted.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; LoginActivity is then started, so
        // back always lands on the login screen.
        super.onBackPressed();
        startActivity(new Intent(ResetPasswordActivity.this,LoginActivity.class));
        finish();
    }
}
