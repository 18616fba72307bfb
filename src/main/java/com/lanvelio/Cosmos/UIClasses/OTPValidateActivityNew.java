/*
 * Drives the six-box one-time-code screen shown after login. It shows, masked, where the code was
 * sent, runs a 90-second resend countdown and sends the entered code to the server for validation.
 * Typed digits go through GenericTextWatcher, which moves focus forward and, on the sixth box,
 * calls apiCall to compare the code with the one held in SharedPrefResponses. The continue button,
 * the swipe button and apiCall all end in newRequest(String) after a five-second loading delay,
 * and its reply goes to parseData, which opens the next screen. The resend link calls
 * newRequest(), whose reply goes to parseResponse; that stores the new code and token and restarts
 * the countdown. onCreate must run the account scan before initializeViews, because
 * initializeViews reads the scanned email and phone lists to decide whether the swipe button
 * shows.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ebanx.swipebtn.OnStateChangeListener;
import com.ebanx.swipebtn.SwipeButton;
import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.Utility.NetworkUtility;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that keeps all screen state in fields; the views are bound once in initializeViews, and
 * every listener and network callback uses them after that.
 */
public class OTPValidateActivityNew extends Activity {

    ImageView imgv_back, imgv_flag, imgv_toshake;
    RelativeLayout rlnormalresend, rltimerresend, rl_justinfo, rl_main;
    TextView tv_timerval, tv_toemail, tvresendmsg;
    int time = 30;
    EditText otp_edit_box1, otp_edit_box2, otp_edit_box3, otp_edit_box4, otp_edit_box5, otp_edit_box6;
    SharedPrefResponses sharedPrefResponses;
    SwipeButton swipeButton;
    SharedPrefLanguage sharedPrefLanguage;
    MyLoadingButton bttn_continue;
    com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper databaseHelper;
    AlertConfig alertConfig;
    String android_id;
    Animation shake;
    /**
     * Static reference to this activity, set in initializeViews. changeETColor, changeETColorBlue
     * and the delete-key listeners load drawables through it, so none of them may run before
     * initializeViews.
     */
    private static Context context;
    CheckBox selectRIM;
    /**
     * Holds the checkbox state as the text "true" or "false" when a validation reply arrives, and
     * is stored in that form.
     */
    String chck = "false";
    NetworkUtility networkUtility;
    ArrayList<String> arrayList;
    /**
     * Account names that match the email pattern, filled by getEmailsAndPhones; in the email-only
     * case initializeViews shows the swipe button only when the stored email is in this list.
     */
    ArrayList<String> arrayListEmails = new ArrayList<>();
    /**
     * The SIM line number, filled by getEmailsAndPhones; in the contact-only case initializeViews
     * shows the swipe button only when the stored contact number equals an entry here exactly.
     */
    ArrayList<String> arrayListPhoneNumbers = new ArrayList<>();
    TinyDB tinyDB;
    private String TAG = "AccountsActivityTAG";
    /**
     * Permission checked at startup; once granted, getEmailsAndPhones can read the device
     * accounts.
     */
    private String wantPermission = Manifest.permission.GET_ACCOUNTS;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to
     * requestPermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private Activity activity = OTPValidateActivityNew.this;
    /**
     * Delete-key flags for the boxes: the first delete on an empty box sets its flag and keeps
     * focus there, and the next delete clears the flag and moves focus back one box.
     */
    boolean delPressOTP6 = false;
    boolean delPressOTP5 = false;
    boolean delPressOTP4 = false;
    boolean delPressOTP3 = false;
    boolean delPressOTP2 = false;
    boolean delPressOTP1 = false;
    /**
     * True only while the swipe handler fills the boxes, so the sixth box's watcher does not call
     * apiCall; the swipe handler posts the validation request itself.
     */
    boolean otpAutoFilling = false;
    /**
     * Created on first use by getRequestQueue and shared by both requests; onDestroy stops it.
     */
    private RequestQueue volleyQueue;

    /**
     * Rebuilds the email and phone lists from the device. It starts a background request for
     * Google account access, collects account names that look like email addresses, and adds the
     * SIM line number when a SIM is present and a phone permission is granted.
     */
    private void getEmailsAndPhones() {
        try {
            // New lists on every call, so a second run after a permission grant does not add
            // duplicate entries.
            arrayListEmails = new ArrayList<>();
            arrayListPhoneNumbers = new ArrayList<>();
            //gmail
            Thread thread = new Thread(() -> {
                try {
                    // Request access to the Google accounts on a background thread
                    GoogleAuthUtil.requestGoogleAccountsAccess(getApplicationContext());

                } catch (Exception ex) {
                    // A recoverable failure carries the intent for the system consent screen.
                    // Request code 100 sends its result to onActivityResult, which restarts this
                    // activity.
                    if (ex instanceof UserRecoverableAuthException) {
                        // Start the system screen for requesting google accounts permission
                        Intent signInIntent = ((UserRecoverableAuthException) ex).getIntent();
                        startActivityForResult(signInIntent, 100);
                    } else {
                        Log.e("SignIn", "Exception in getting google accounts" + ex);
                    }
                }
            });
            thread.start();
            // The account scan runs right away on the calling thread; it does not wait for the
            // access thread above to finish.
            Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            Account[] accounts = AccountManager.get(this).getAccounts();
            for (Account account : accounts) {
                if (emailPattern.matcher(account.name).matches()) {
                    String possibleEmail = String.valueOf(account.name);
                    Log.e("email acc", possibleEmail);
                    arrayListEmails.add(possibleEmail);

                }
            }

            //phone
            TelephonyManager tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            //check here for last state of the SIM
            if (tMgr.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
                // Without any of these permissions the phone number cannot be read
                if (ActivityCompat.checkSelfPermission(OTPValidateActivityNew.this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(OTPValidateActivityNew.this, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(OTPValidateActivityNew.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // Returns only when all three permissions are missing; if any one of them is
                    // granted, the line number is read.
                    return;
                }

                // The platform may return null or an empty string when the SIM holds no number;
                // the value is added as returned.
                String phoneNumber = tMgr.getLine1Number();
                arrayListPhoneNumbers.add(phoneNumber);

            }

        } catch (Exception e) {
            // A failure part way, such as a missing permission at getAccounts, keeps whatever
            // entries were already added and only logs the error.
            e.printStackTrace();
            Log.e("Email exc", e.getMessage());
        }

    }


    /**
     * Returns true below Android 6.0, where permissions are granted at install; on newer versions
     * it reports this activity's runtime grant state.
     */
    private boolean checkPermission(String permission) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //getting the permission status
            int result = ContextCompat.checkSelfPermission(activity, permission);
            //if permission is granted returning true
            return result == PackageManager.PERMISSION_GRANTED;
        } else {
            //if os is less then 6.0 simply returning true beacuse
            //runtime permission is not required for os less then 6.0
            return true;
        }

    }

    /**
     * Shows a toast when the system says a rationale is due, then asks for the one permission
     * under PERMISSION_REQUEST_CODE.
     */
    private void requestPermission(String permission) {

        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            Toast.makeText(activity, "Get account permission allows us to get your email", Toast.LENGTH_LONG).show();
        }
        //request permission
        ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQUEST_CODE);

    }

    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //Checking the request code of our request
        if (requestCode == PERMISSION_REQUEST_CODE) {
            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This runs after initializeViews has already set the swipe button's visibility
                // from the lists as they were, empty at that point. A grant here refills the lists
                // but does not set that visibility again.
                getEmailsAndPhones();
            } else {

                // A denial leaves both lists empty, so the swipe button stays hidden in the
                // email-only and contact-only cases.
                Toast.makeText(activity, "Permission Denied.", Toast.LENGTH_LONG).show();

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent ddata) {
        super.onActivityResult(requestCode, resultCode, ddata);
        if (requestCode == 100) {
            Intent intent = new Intent(OTPValidateActivityNew.this, OTPValidateActivityNew.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_otp_validatenew);

        // Runs before initializeViews so the lists are filled when it checks the stored email and
        // contact against them.
        if (checkPermission(wantPermission)) {
            getEmailsAndPhones();
        } else {
            requestPermission(wantPermission);
        }
        // Binds views and helpers; every listener set below depends on the fields assigned there.
        initializeViews();

        bttn_continue.setButtonLabelSize(20);

        bttn_continue.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {

                // Offline taps show the no-internet message on rl_main and put the button back to
                // its normal state.
                if (networkUtility.isOnline(getApplicationContext())) {

                    // Checks only that all six boxes are non-empty; unlike apiCall it does not
                    // compare with the stored code, so the server's reply decides.
                    if (otp_edit_box1.getText().toString().length() != 0 && otp_edit_box2.getText().toString().length() != 0 && otp_edit_box3.getText().toString().length() != 0 && otp_edit_box4.getText().toString().length() != 0 && otp_edit_box5.getText().toString().length() != 0 && otp_edit_box6.getText().toString().length() != 0) {

                        // Hides the swipe button once this submission starts.
                        swipeButton.setVisibility(View.GONE);

                        // Same styling that the swipe and apiCall paths apply before showing the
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

                        // The loading state lasts 5000 ms. The code is then joined from the six
                        // boxes as they are at that moment, encrypted with AES.processedData and
                        // posted, so an edit made during the delay changes what is sent.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bttn_continue.showDoneButton();
                                newRequest(AES.processedData(otp_edit_box1.getText().toString().trim() + otp_edit_box2.getText().toString().trim() + otp_edit_box3.getText().toString().trim() + otp_edit_box4.getText().toString().trim() + otp_edit_box5.getText().toString().trim() + otp_edit_box6.getText().toString().trim()));
                            }
                        }, 5000L);

                    } else {

                        // One or more boxes is empty: a toast asks for the code and the button
                        // returns to normal.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.PleaseEnterSecurityCode), Toast.LENGTH_LONG).show();
                        bttn_continue.showNormalButton();
                    }
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_main);
                    bttn_continue.showNormalButton();
                }


            }
        });

        imgv_flag.setVisibility(View.GONE);

        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // Hides the keyboard first so it does not cover the popup, then opens the language
                // popup anchored to the flag, passing the current flag name and this class's full
                // name.
                alertConfig.openPopUp(OTPValidateActivityNew.this, imgv_flag, rl_main, sharedPrefLanguage.getFlagName(getApplicationContext()), "com.lanvelio.Cosmos.UIClasses.OTPValidateActivityNew");
            }
        });

        // Goes back to LoginActivity and finishes this screen, the same as onBackPressed.
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OTPValidateActivityNew.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Resend: swaps the resend link for the countdown area, clears the six boxes, resets their
        // backgrounds and asks the server for a new code.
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

                // Grey backgrounds remove any red error state left by an earlier wrong code.
                otp_edit_box1.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_grey));
                otp_edit_box2.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_grey));
                otp_edit_box3.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_grey));
                otp_edit_box4.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_grey));
                otp_edit_box5.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_grey));
                otp_edit_box6.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_grey));

                // The countdown restarts only when parseResponse gets a 200 reply; if parsing
                // fails, it shows the resend link again instead.
                newRequest();
            }
        });

        // Swiping fills the boxes from the stored code and submits it; un-swiping shows the button
        // again and clears the boxes.
        swipeButton.setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onStateChange(boolean isSwiped) {

                if (isSwiped) {
                    // Expects the stored code to have at least six characters; only the first six
                    // go into the boxes.
                    String pass = sharedPrefResponses.getOTP(getApplicationContext());

                    char char1 = pass.charAt(0);
                    char char2 = pass.charAt(1);
                    char char3 = pass.charAt(2);
                    char char4 = pass.charAt(3);
                    char char5 = pass.charAt(4);
                    char char6 = pass.charAt(5);
                    // Set before the six setText calls and cleared after them, so the sixth box's
                    // watcher skips apiCall while the request below is sent once.
                    otpAutoFilling = true;
                    if (sharedPrefResponses.getUserName(getApplicationContext()).equals("appreleaseandroid")) {
                        otp_edit_box1.setText(String.valueOf(char1));
                        otp_edit_box2.setText(String.valueOf(char2));
                        otp_edit_box3.setText(String.valueOf(char3));
                        otp_edit_box4.setText(String.valueOf(char4));
                        otp_edit_box5.setText(String.valueOf(char5));
                        otp_edit_box6.setText(String.valueOf(char6));
                    } else {
                        otp_edit_box1.setText(String.valueOf(char1));
                        otp_edit_box2.setText(String.valueOf(char2));
                        otp_edit_box3.setText(String.valueOf(char3));
                        otp_edit_box4.setText(String.valueOf(char4));
                        otp_edit_box5.setText(String.valueOf(char5));
                        otp_edit_box6.setText(String.valueOf(char6));
                    }
                    otpAutoFilling = false;

                    bttn_continue.setAnimationDuration(500)
                            .setButtonColor(R.color.colorAccent)
                            .setButtonLabelSize(20)
                            .setProgressLoaderColor(Color.WHITE)
                            .setButtonLabelColor(R.color.white)
                            .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                            .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                            .setNormalAfterError(false);

                    bttn_continue.showLoadingButton();

                    // Same 5000 ms loading delay as the continue button, then the joined,
                    // encrypted code is posted to the validation endpoint.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bttn_continue.showDoneButton();
                            newRequest(AES.processedData(otp_edit_box1.getText().toString().trim() + otp_edit_box2.getText().toString().trim() + otp_edit_box3.getText().toString().trim() + otp_edit_box4.getText().toString().trim() + otp_edit_box5.getText().toString().trim() + otp_edit_box6.getText().toString().trim()));
                        }
                    }, 5000L);


                    // Hide the swipe button after one second
                    Thread timer = new Thread() {
                        // Sleeps one second off the main thread, then hides the swipe button
                        // through runOnUiThread, because views may only be changed on the UI
                        // thread.
                        public void run() {
                            try {
                                sleep(1000);
                            } catch (InterruptedException e) {
                            } finally {


                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        swipeButton.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    };
                    timer.start();

                } else {

                    // Un-swiped state: the button is shown again and all six boxes are emptied.
                    swipeButton.setVisibility(View.VISIBLE);

                    if (sharedPrefResponses.getUserName(getApplicationContext()).equals("appreleaseandroid")) {
                        otp_edit_box1.setText("");
                        otp_edit_box2.setText("");
                        otp_edit_box3.setText("");
                        otp_edit_box4.setText("");
                        otp_edit_box5.setText("");
                        otp_edit_box6.setText("");
                    } else {
                        otp_edit_box1.setText("");
                        otp_edit_box2.setText("");
                        otp_edit_box3.setText("");
                        otp_edit_box4.setText("");
                        otp_edit_box5.setText("");
                        otp_edit_box6.setText("");
                    }
                }
            }
        });
    }

    /**
     * Binds the views, creates the helpers, wires the box watchers and delete keys, fills in the
     * masked destination text and starts the countdown, then picks the flag image.
     */
    private void initializeViews() {

        otp_edit_box1 = findViewById(R.id.otp_edit_box1);
        otp_edit_box2 = findViewById(R.id.otp_edit_box2);
        otp_edit_box3 = findViewById(R.id.otp_edit_box3);
        otp_edit_box4 = findViewById(R.id.otp_edit_box4);
        otp_edit_box5 = findViewById(R.id.otp_edit_box5);
        otp_edit_box6 = findViewById(R.id.otp_edit_box6);
        rlnormalresend = findViewById(R.id.rlnormalresend);
        rltimerresend = findViewById(R.id.rltimerresend);
        tv_timerval = findViewById(R.id.tv_timerval);
        rl_justinfo = findViewById(R.id.rl_justinfo);
        imgv_back = findViewById(R.id.imgv_back);
        imgv_flag = findViewById(R.id.imgv_flag);
        tv_toemail = findViewById(R.id.tv_toemail);
        tvresendmsg = findViewById(R.id.tvresendmsg);
        selectRIM = findViewById(R.id.selectRIM);
        bttn_continue = findViewById(R.id.bttn_continue);
        rl_main = findViewById(R.id.rl_main);
        swipeButton = findViewById(R.id.swipe_btn);
        imgv_toshake = findViewById(R.id.imgv_toshake);

        sharedPrefResponses = new SharedPrefResponses();
        sharedPrefLanguage = new SharedPrefLanguage();
        databaseHelper = new DatabaseHelper(getApplicationContext());
        alertConfig = new AlertConfig();
        arrayList = new ArrayList<String>();
        tinyDB = new TinyDB(getApplicationContext());
        networkUtility = new NetworkUtility();
        shake = AnimationUtils.loadAnimation(this, com.lanvelio.Cosmos.R.anim.shakethree);
        // Must be set here before any listener calls changeETColor or loads a drawable through
        // context.
        context = OTPValidateActivityNew.this;

        // The order matters: GenericTextWatcher moves focus by index, from 0 for box one to 5 for
        // box six.
        final EditText[] editText = {otp_edit_box1, otp_edit_box2, otp_edit_box3, otp_edit_box4, otp_edit_box5, otp_edit_box6};

        otp_edit_box1.addTextChangedListener(new GenericTextWatcher(otp_edit_box1, editText, getApplicationContext()));
        otp_edit_box2.addTextChangedListener(new GenericTextWatcher(otp_edit_box2, editText, getApplicationContext()));
        otp_edit_box3.addTextChangedListener(new GenericTextWatcher(otp_edit_box3, editText, getApplicationContext()));
        otp_edit_box4.addTextChangedListener(new GenericTextWatcher(otp_edit_box4, editText, getApplicationContext()));
        otp_edit_box5.addTextChangedListener(new GenericTextWatcher(otp_edit_box5, editText, getApplicationContext()));
        otp_edit_box6.addTextChangedListener(new GenericTextWatcher(otp_edit_box6, editText, getApplicationContext()));


        // Delete handling for box six. If the box is empty, the first delete sets delPressOTP6 and
        // keeps focus. A second delete while it is still empty clears the flag, moves focus to box
        // five and puts the cursor after its digit. Box one has no such listener because it has no
        // box before it.
        otp_edit_box6.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Any delete first resets every box to grey, which clears the red error look.
                    changeETColor();
                    if (otp_edit_box6.getText().toString().length() == 0) {
                        if (delPressOTP6) {
                            // Box is empty and delete was pressed again: move to the previous box
                            delPressOTP6 = false;
                            otp_edit_box5.requestFocus();
                            otp_edit_box5.setSelection(otp_edit_box5.getText().length());
                            otp_edit_box5.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                        } else {
                            otp_edit_box6.requestFocus();
                            delPressOTP6 = true;
                        }
                    }
                }
                // Returning false lets the EditText still carry out the delete itself.
                return false;
            }
        });

        // Same two-press rule for box five, moving back to box four.
        otp_edit_box5.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    changeETColor();
                    if (otp_edit_box5.getText().toString().length() == 0) {
                        if (delPressOTP5) {
                            // Box is empty and delete was pressed again: move to the previous box
                            delPressOTP5 = false;
                            otp_edit_box4.requestFocus();
                            otp_edit_box4.setSelection(otp_edit_box4.getText().length());
                            otp_edit_box4.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                        } else {
                            otp_edit_box5.requestFocus();
                            delPressOTP5 = true;
                        }
                    }
                }
                return false;
            }
        });

        // Same two-press rule for box four, moving back to box three.
        otp_edit_box4.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    changeETColor();
                    if (otp_edit_box4.getText().toString().length() == 0) {
                        if (delPressOTP4) {
                            // Box is empty and delete was pressed again: move to the previous box
                            delPressOTP4 = false;
                            otp_edit_box3.requestFocus();
                            otp_edit_box3.setSelection(otp_edit_box3.getText().length());
                            otp_edit_box3.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                        } else {
                            otp_edit_box4.requestFocus();
                            delPressOTP4 = true;
                        }
                    }
                }
                return false;
            }
        });

        // Same two-press rule for box three, moving back to box two.
        otp_edit_box3.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    changeETColor();
                    if (otp_edit_box3.getText().toString().length() == 0) {
                        if (delPressOTP3) {
                            // Box is empty and delete was pressed again: move to the previous box
                            delPressOTP3 = false;
                            otp_edit_box2.requestFocus();
                            otp_edit_box2.setSelection(otp_edit_box2.getText().length());
                            otp_edit_box2.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                        } else {
                            otp_edit_box3.requestFocus();
                            delPressOTP3 = true;
                        }
                    }
                }
                return false;
            }
        });

        // Same two-press rule for box two, moving back to box one.
        otp_edit_box2.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    changeETColor();
                    if (otp_edit_box2.getText().toString().length() == 0) {
                        if (delPressOTP2) {
                            // Box is empty and delete was pressed again: move to the previous box
                            delPressOTP2 = false;
                            otp_edit_box1.requestFocus();
                            otp_edit_box1.setSelection(otp_edit_box1.getText().length());
                            otp_edit_box1.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                        } else {
                            otp_edit_box2.requestFocus();
                            delPressOTP2 = true;
                        }
                    }
                }
                return false;
            }
        });

        try {
            // For the username "android01" the stored code is filled in. otpAutoFilling is false
            // here, so the sixth setText makes that box's watcher call apiCall.
            if (sharedPrefResponses.getUserName(getApplicationContext()).equals("android01")) {
                String pass = sharedPrefResponses.getOTP(getApplicationContext());

                char char1 = pass.charAt(0);
                char char2 = pass.charAt(1);
                char char3 = pass.charAt(2);
                char char4 = pass.charAt(3);
                char char5 = pass.charAt(4);
                char char6 = pass.charAt(5);

                otp_edit_box1.setText(String.valueOf(char1));
                otp_edit_box2.setText(String.valueOf(char2));
                otp_edit_box3.setText(String.valueOf(char3));
                otp_edit_box4.setText(String.valueOf(char4));
                otp_edit_box5.setText(String.valueOf(char5));
                otp_edit_box6.setText(String.valueOf(char6));
            }

            // "-" marks a missing value. The three branches below cover both present, email only
            // and contact only; when both are "-" no text is set and no countdown starts.
            String email = sharedPrefResponses.getEmailID(getApplicationContext());
            String cont = sharedPrefResponses.getContactno(getApplicationContext());

            if (!cont.equals("-") && !email.equals("-")) {

                String[] name = email.split("@");
                // Masks the local part after four characters, for example "abcdefg@host" becomes
                // "abcdxxxxxx@host". A local part shorter than four characters, or an email
                // without "@", throws here, and the catch below skips the rest of the block.
                String xEmail = email.substring(0, 4) + "xxxxxx" + "@" + name[1];

                String f2C = cont.substring(0, 2);
                Log.e("cont", f2C);
                String l2C = cont.substring(Math.max(cont.length() - 2, 0));
                Log.e("cont", l2C);
                // Keeps the first and last two characters, for example "5551234567" gives
                // "55xxxx67". Math.max guards the tail, but substring(0, 2) needs at least two
                // characters.
                String xCont = f2C + "xxxx" + l2C;

                // Html.fromHtml makes the masked values bold inside the localised sentence.
                tv_toemail.setText(Html.fromHtml(getResources().getString(R.string.wehavesent) + " <b>" + xCont + "</b> " + getResources().getString(R.string.and) + " <b>" + xEmail + "</b>"));

                rlnormalresend.setVisibility(View.GONE);
                rltimerresend.setVisibility(View.VISIBLE);
                rl_justinfo.setVisibility(View.VISIBLE);

                // 90000 ms countdown ticking every 1000 ms. The first tick shows about "in 1:30
                // secs"; onFinish swaps the countdown area for the resend link.
                CountDownTimer countDownTimer = new CountDownTimer(1000 * 90, 1000) {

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

            } else if (cont.equals("-") && !email.equals("-")) {

                // Email only: the swipe button shows only if the stored email matches a device
                // account name exactly.
                if (arrayListEmails.contains(email)) {
                    swipeButton.setVisibility(View.VISIBLE);
                }
                else{
                    swipeButton.setVisibility(View.GONE);
                }
                // Same four-character masking as the case with both values.
                String[] name = email.split("@");
                String xEmail = email.substring(0, 4) + "xxxxxx" + "@" + name[1];
                tv_toemail.setText(Html.fromHtml(getResources().getString(R.string.wehavesent) + " <b>" + xEmail + "</b>"));
                rlnormalresend.setVisibility(View.GONE);
                rltimerresend.setVisibility(View.VISIBLE);
                rl_justinfo.setVisibility(View.VISIBLE);

                // Same 90-second countdown, with the email-only resend message.
                CountDownTimer countDownTimer = new CountDownTimer(1000 * 90, 1000) {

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
            } else if (!cont.equals("-") && email.equals("-")) {

                // Contact only: the swipe button shows only if the stored number equals the SIM
                // line number string exactly.
                if (arrayListPhoneNumbers.contains(cont)) {
                   swipeButton.setVisibility(View.VISIBLE);
                }
                else{
                    swipeButton.setVisibility(View.GONE);
                }

                String f2C = cont.substring(0, 2);
                Log.e("cont", f2C);
                String l2C = cont.substring(Math.max(cont.length() - 2, 0));
                Log.e("cont", l2C);
                String xCont = f2C + "xxxx" + l2C;
                tv_toemail.setText(Html.fromHtml(getResources().getString(R.string.wehavesent) + " <b>" + xCont + "</b>"));
                rlnormalresend.setVisibility(View.GONE);
                rltimerresend.setVisibility(View.VISIBLE);
                rl_justinfo.setVisibility(View.VISIBLE);

                // Same 90-second countdown, with the phone resend message.
                CountDownTimer countDownTimer = new CountDownTimer(1000 * 90, 1000) {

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
            }


        } catch (Exception e) {
            // Catches any failure from the masking or autofill above; the flag image below is
            // still set.
            e.printStackTrace();
            Log.e("OTP parsing error", e.getMessage());
        }

        Random rand = new Random();
        int n = rand.nextInt(1000);

        // "FR" selects the French flag; "UK" and any other value select the English one.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        } else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }


    }

    /**
     * Resets all six boxes to the grey background.
     */
    private void changeETColor() {

        otp_edit_box1.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
        otp_edit_box2.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
        otp_edit_box3.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
        otp_edit_box4.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
        otp_edit_box5.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
        otp_edit_box6.setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
    }

    /**
     * Compares the six boxes, trimmed and joined, with the code stored by SharedPrefResponses. A
     * match submits the code to the server after the loading delay; a mismatch shows error
     * feedback and sends nothing.
     */
    public void apiCall() {


        if ((otp_edit_box1.getText().toString().trim() + otp_edit_box2.getText().toString().trim() + otp_edit_box3.getText().toString().trim() + otp_edit_box4.getText().toString().trim() + otp_edit_box5.getText().toString().trim() + otp_edit_box6.getText().toString().trim()).equals(sharedPrefResponses.getOTP(getApplicationContext()))) {

            changeETColorBlue();


            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            // With no focused view, a fresh View is used so hideSoftInputFromWindow still has
            // something to take a window token from.
            View v = activity.getCurrentFocus();
            if (v == null)
                v = new View(activity);

            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

            bttn_continue.setAnimationDuration(500)
                    .setButtonColor(R.color.colorAccent)
                    .setButtonLabelSize(20)
                    .setProgressLoaderColor(Color.WHITE)
                    .setButtonLabelColor(R.color.white)
                    .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                    .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                    .setNormalAfterError(false);

            bttn_continue.showLoadingButton();

            // The request is sent 5000 ms after the match, using the box contents as they are at
            // that moment.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bttn_continue.showDoneButton();
                    newRequest(AES.processedData(otp_edit_box1.getText().toString().trim() + otp_edit_box2.getText().toString().trim() + otp_edit_box3.getText().toString().trim() + otp_edit_box4.getText().toString().trim() + otp_edit_box5.getText().toString().trim() + otp_edit_box6.getText().toString().trim()));
                }
            }, 5000L);

        } else {
            // Wrong code: shakes the image, vibrates for 1200 ms, turns the boxes red, shows a
            // five-second snackbar and restores the button. parseData gives the same feedback for
            // a 400 reply.
            imgv_toshake.startAnimation(shake);
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VibrationEffect.createOneShot(1200, VibrationEffect.DEFAULT_AMPLITUDE));

            // startAnimation clears the shake after three seconds.
            startAnimation();
            otp_edit_box1.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
            otp_edit_box2.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
            otp_edit_box3.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
            otp_edit_box4.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
            otp_edit_box5.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
            otp_edit_box6.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
            bttn_continue.setButtonLabel(getResources().getString(R.string.Continue));
            Snackbar.make(rl_main, getResources().getString(R.string.invalidsecuritycode), 5000).show();
            bttn_continue.showNormalButton();
        }
    }

    /**
     * Sets all six boxes to the non-grey background shown when the code matches.
     */
    private void changeETColorBlue() {

        otp_edit_box1.setBackground(context.getDrawable(R.drawable.edittext_curve_bg));
        otp_edit_box2.setBackground(context.getDrawable(R.drawable.edittext_curve_bg));
        otp_edit_box3.setBackground(context.getDrawable(R.drawable.edittext_curve_bg));
        otp_edit_box4.setBackground(context.getDrawable(R.drawable.edittext_curve_bg));
        otp_edit_box5.setBackground(context.getDrawable(R.drawable.edittext_curve_bg));
        otp_edit_box6.setBackground(context.getDrawable(R.drawable.edittext_curve_bg));

    }

    /**
     * Watches one box. When it holds one character, focus moves to the next box in editText; in
     * the sixth box a character triggers apiCall instead. Being an inner class, it reads
     * otpAutoFilling and calls apiCall on the activity.
     */
    public class GenericTextWatcher implements TextWatcher {
        private View view;
        private final EditText[] editText;
        Context context;
        int prevLen;

        /**
         * view is the box this watcher belongs to and is matched by its id; editText is the shared
         * six-box array in order.
         */
        public GenericTextWatcher(View view, EditText[] editText, Context context) {
            this.editText = editText;
            this.view = view;
            this.context = context;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            {
                String text = editable.toString();
                switch (view.getId()) {

                    // Box one turns grey after every change, delete included; the other boxes turn
                    // grey only once they hold one character.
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
                    // The sixth box is the last step: once it holds one character, validation
                    // starts, unless the swipe handler is filling the boxes.
                    case R.id.otp_edit_box6:
                        if (text.length() == 1) {
                            editText[5].setBackground(context.getDrawable(R.drawable.edittext_curve_bg_grey));
                            if (!otpAutoFilling) {
                                apiCall();
                            }
                        }

                        break;
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
    }


    /**
     * Resend request. It builds username, password, device id, OS and a zero disconnect flag,
     * encrypts that JSON into a "value" field and posts it to the account endpoint. The reply is
     * saved raw, decrypted and handed to parseResponse.
     */
    public void newRequest() {
        JSONObject main = new JSONObject();
        JSONObject jsonObject = new JSONObject();

        try {
            // ANDROID_ID is read on every call and kept in the field.
            android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            jsonObject.put("username", sharedPrefResponses.getUserName(getApplicationContext()));
            jsonObject.put("password", sharedPrefResponses.getPassword(getApplicationContext()));
            jsonObject.put("deviceid", android_id);
            jsonObject.put("os", "android");
            jsonObject.put("disconnectOtherDevice", 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // If encryption throws, "value" is never added and the body sent is "{}".
            main.put("value", AES.processedData(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Making resend Error", e.getMessage());
        }
        Log.e("Making resend username", sharedPrefResponses.getUserName(getApplicationContext()));

        final String requestBody = main.toString();

        // Endpoint is BaseURL.localURL followed by "Account"; this request sends no Token header.
        final String URL = BaseURL.localURL + "Account";
        RequestQueue requestQueue = getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw, still-encrypted reply is stored before decryption.
                sharedPrefResponses.saveLoginResponse(getApplicationContext(), response);
                String postAES = AES.decprocessedData(response);
                parseResponse(postAES);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY", error.toString());
                // Matches only when the error's text is exactly the class name, which
                // Throwable.toString gives when the error has no message. The maintenance screen
                // then opens and this screen finishes.
                if (error.toString().equals("com.android.volley.ServerError")) {
                    Intent  intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                    startActivity(intent);
                    finish();
                }
                // The toast shows for every error, including the case that opened the maintenance
                // screen.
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
                    // The body is the JSON text as UTF-8 bytes; a failure in the encoding lookup
                    // is logged and gives no body.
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

            // Sends the JSON content type and the language chosen in SharedPrefLanguage.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                return params;
            }

        };
        requestQueue.add(stringRequest);

    }

    /**
     * Reads the decrypted reply to a resend request. On 200 it stores the new code and token,
     * clears the boxes, fills them for "android01" and restarts the 90-second countdown. On 201 it
     * shows the server's message, and on any other code the expired-code message.
     */
    private void parseResponse(String mywebresponse) {
        try {
            JSONObject jsonObject = new JSONObject(mywebresponse);
            int ResponseCode = jsonObject.getInt("ResponseCode");
            if (ResponseCode == 200) {
                // getString throws when a key is missing, which sends control to the catch and
                // shows the resend link.
                String Token = jsonObject.getString("Token");

                String GeneratedOTP = jsonObject.getString("GeneratedOTP");
                String Email = jsonObject.getString("Email");
                String ContactNo = jsonObject.getString("ContactNo");

                // The generated code must have at least six characters; a shorter one throws and
                // ends in the catch.
                char char1 = GeneratedOTP.charAt(0);
                char char2 = GeneratedOTP.charAt(1);
                char char3 = GeneratedOTP.charAt(2);
                char char4 = GeneratedOTP.charAt(3);
                char char5 = GeneratedOTP.charAt(4);
                char char6 = GeneratedOTP.charAt(5);

                // apiCall compares typed input with this stored code, and newRequest(String) sends
                // this token in its Token header.
                sharedPrefResponses.saveOTP(getApplicationContext(), GeneratedOTP);
                sharedPrefResponses.saveLoginToken(getApplicationContext(), Token);


                // Boxes are cleared before the optional fill so no old digits stay behind.
                otp_edit_box1.setText("");
                otp_edit_box2.setText("");
                otp_edit_box3.setText("");
                otp_edit_box4.setText("");
                otp_edit_box5.setText("");
                otp_edit_box6.setText("");
                // For "android01" the new code is filled in; the sixth setText makes the watcher
                // call apiCall.
                if (sharedPrefResponses.getUserName(getApplicationContext()).equals("android01")) {
                    otp_edit_box1.setText(String.valueOf(char1));
                    otp_edit_box2.setText(String.valueOf(char2));
                    otp_edit_box3.setText(String.valueOf(char3));
                    otp_edit_box4.setText(String.valueOf(char4));
                    otp_edit_box5.setText(String.valueOf(char5));
                    otp_edit_box6.setText(String.valueOf(char6));

                }

                // The phone message is used only when ContactNo is not "null" (the text org.json
                // returns for a JSON null), not "-" and not empty; otherwise the email message is
                // used.
                if (!ContactNo.equals("null") && !ContactNo.equals("-") && !ContactNo.equals("")) {
                    Snackbar.make(rl_main, getResources().getString(R.string.sixdigitt), 5000).show();

                    // Restarts the 90-second countdown; the resend click had already made the
                    // countdown area visible.
                    CountDownTimer countDownTimer = new CountDownTimer(1000 * 90, 1000) {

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

                } else {
                    Snackbar.make(rl_main, getResources().getString(R.string.sixdigitt2), 5000).show();
                    CountDownTimer countDownTimer = new CountDownTimer(1000 * 90, 1000) {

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
            } else if (ResponseCode == 201) {
                // 201 shows the server's own message in the dialog.
                String ResponseMessage = jsonObject.getString("ResponseMessage");
                callDialogMessageNextPage(ResponseMessage);
            } else {
                // Any other code shows the localised expired-code message; the server's message is
                // read but not shown.
                bttn_continue.setButtonLabel(getResources().getString(R.string.Continue));
                String ResponseMessage = jsonObject.getString("ResponseMessage");
                callDialogMessageNextPage(getResources().getString(R.string.otpexpired));


            }
        } catch (Exception ex) {
            // A parse failure hides the countdown and shows the resend link, so the user can try
            // again.
            ex.printStackTrace();
            rltimerresend.setVisibility(View.GONE);
            rlnormalresend.setVisibility(View.VISIBLE);
            rl_justinfo.setVisibility(View.GONE);
        }
    }


    /**
     * Posts an already encrypted code, wrapped as {"value": enPass}, to the validation endpoint
     * with the login token. The reply is saved raw, decrypted and handed to parseData.
     */
    public void newRequest(String enPass) {

        JSONObject main = new JSONObject();
        try {
            // A JSONException here is only printed, and "{}" is sent.
            main.put("value", enPass);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = main.toString();

        Log.e("body", requestBody);

        // Endpoint is BaseURL.localURL followed by "Account/ValidateOTP".
        final String URL = BaseURL.localURL + "Account/ValidateOTP";
        RequestQueue requestQueue = getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                // Stores the raw reply and the checkbox state, "true" or "false", before
                // decrypting.
                sharedPrefResponses.saveOTPResponse(getApplicationContext(), response);
                chck = String.valueOf(selectRIM.isChecked());
                sharedPrefResponses.saveisCheckedOTP(getApplicationContext(), chck);
                String postAES = AES.decprocessedData(response);
                parseData(postAES);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY", error.toString());
                // Same handling as the resend request: an error whose text is only the class name
                // opens the maintenance screen, and a toast shows every error.
                if (error.toString().equals("com.android.volley.ServerError")) {
                    Intent  intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                    startActivity(intent);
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
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                // Sends the login token saved by parseResponse or stored earlier.
                params.put("Token", sharedPrefResponses.getLoginToken(getApplicationContext()));
                return params;
            }

        };
        requestQueue.add(stringRequest);

    }

    /**
     * Handles the decrypted validation reply. On 200 it saves the main token, the login flag and
     * the welcome URL, then goes to the terms screen or the main screen. On 400 it shows
     * wrong-code feedback, and on anything else the expired-code dialog.
     */
    private void parseData(String content) {

        try {
            JSONObject jsonObject = new JSONObject(content);

            int ResponseCode = jsonObject.getInt("ResponseCode");
            // Read before the code is checked, so a reply without "ResponseMessage" goes to the
            // catch and shows the expired-code dialog, even when the code is 200.
            String ResponseMessage = jsonObject.getString("ResponseMessage");
            if (ResponseCode == 200) {
                String token = jsonObject.getString("Token");
                sharedPrefResponses.saveMainToken(getApplicationContext(), token);

                bttn_continue.showDoneButton();
                // Login is stored as the text "true".
                sharedPrefResponses.saveIsLogin(getApplicationContext(), "true");

                String wu = jsonObject.getString("WelcomeUrlEn");
                sharedPrefResponses.saveWelcomeURL(getApplicationContext(), wu);

                // A stored force-reset value of "true" sends the user to TermsCondition first; any
                // other value goes straight to MainActivity. Both paths finish this screen.
                if (sharedPrefResponses.getForceMemberresetPass(getApplicationContext()).equals("true")) {
                    Intent intent = new Intent(OTPValidateActivityNew.this, TermsCondition.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(OTPValidateActivityNew.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else if (ResponseCode == 400) {
                // 400 is the server's wrong-code answer and gives the same feedback as a local
                // mismatch in apiCall.
                imgv_toshake.startAnimation(shake);
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(VibrationEffect.createOneShot(1200, VibrationEffect.DEFAULT_AMPLITUDE));

                startAnimation();
                otp_edit_box1.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
                otp_edit_box2.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
                otp_edit_box3.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
                otp_edit_box4.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
                otp_edit_box5.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
                otp_edit_box6.setBackground(getResources().getDrawable(R.drawable.edittext_curve_bg_red));
                bttn_continue.setButtonLabel(getResources().getString(R.string.Continue));
                Snackbar.make(rl_main, getResources().getString(R.string.invalidsecuritycode), 5000).show();
                bttn_continue.showNormalButton();
            } else {
                // Any other code shows the expired-code dialog and puts the button back to normal.
                bttn_continue.setButtonLabel(getResources().getString(R.string.Continue));

                callDialogMessageNextPage(getResources().getString(R.string.otpexpired));
                bttn_continue.showNormalButton();

            }
        } catch (Exception e) {
            // A failure to decrypt or parse is treated as an expired code.
            e.printStackTrace();
            bttn_continue.setButtonLabel(getResources().getString(R.string.Continue));
            callDialogMessageNextPage(getResources().getString(R.string.otpexpired));
            bttn_continue.showNormalButton();
        }
    }


    // Stops the shake animation after three seconds
    private void startAnimation() {
        // Sleeps three seconds off the main thread, then clears imgv_toshake's animation on the UI
        // thread. An interrupt ends the wait early, and the finally block clears the animation
        // anyway.
        Thread timer = new Thread() {
            public void run() {
                try {
                    sleep(3000);
                } catch (InterruptedException e) {
                } finally {


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            imgv_toshake.clearAnimation();
                        }
                    });
                }
            }
        };
        timer.start();
    }


    /**
     * Shows message in a dialog whose only button, OK, closes it.
     */
    public void callDialogMessageNextPage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(OTPValidateActivityNew.this);
        builder.setMessage(message);
        builder.setTitle("expaTPA");
        builder.setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();

            }
        });

        AlertDialog alertDialog = builder.create();

        alertDialog.show();
        // After this the back key and taps outside do not close the dialog; only OK does.
        alertDialog.setCancelable(false);
    }


    /**
     * Turns milliseconds into minutes and zero-padded seconds, for example 65000 gives 65 seconds,
     * which shows as "in 1:05 secs", and 90000 gives "in 1:30 secs".
     */
    private String formatTimer(long millisUntilFinished) {
        long secs = millisUntilFinished / 1000;
        return "in " + secs / 60 + ":" + (secs % 60 < 10 ? "0" : "") + secs % 60 + " secs";
    }

    /**
     * Creates one Volley queue on first use, tied to the application context, and reuses it for
     * both requests.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return volleyQueue;
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers when the screen is destroyed; if no request was ever made
        // there is no queue and nothing to stop.
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, LoginActivity is opened and this screen finishes, the
        // same as the back arrow.
        super.onBackPressed();
        Intent intent = new Intent(OTPValidateActivityNew.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
