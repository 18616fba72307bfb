/*
 * Drives a two-tab screen: one tab collects a GoP request form with up to three attached documents
 * and posts it, and the other lists the user's earlier GoPs. onCreate binds the views and then
 * starts Volley calls on one lazily created queue for page text, beneficiaries, countries,
 * currencies, providers and the GoP list. Each response fills a spinner, label or list, together
 * with parallel name and id lists that the spinner listeners read by position. Attachments come
 * back through onActivityResult keyed by request code, and each one fills one of three slots made
 * of a preview view, a base64 string and a type string. Submitting validates the form, shows a
 * loading button for five seconds, and then sendGOPRequest builds the JSON from the fields and
 * slots, passes it through AES.processedData and posts it, opening a success page on code 200.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Adapters.AllGoPAdapter;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.CustomDialogSearchPage.AlertDialogs;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.GOPBenef;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.MedProvider;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.Utility.NetworkUtility;
import com.lanvelio.Cosmos.ViewModel.AllGoP;
import com.google.android.material.snackbar.Snackbar;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are shared without locking between click listeners, Volley callbacks and
 * onActivityResult. Volley delivers its callbacks on the main thread, so in the shown code only
 * the upload-progress thread and the AsyncTask bodies run elsewhere. The AsyncTask bodies hand
 * their view changes back through runOnUiThread.
 */
public class RequestGOPCombinedActivity extends BaseActivity {

    /**
     * Filled from the countries response. Its listener copies the chosen name into
     * countryHospitalization and the matching code into countryHospitalizationID. Only the code is
     * sent with the request.
     */
    MaterialSpinner spinner_country_hospitalization;
    /**
     * An EditText despite its name: the city is typed freely. Its text must be non-empty to
     * submit, and it is sent as CityOfHosiptalization.
     */
    EditText spinner_city_hospitalization;
    CardView card_view_gop, card_view_gop_otherdocs;
    /**
     * et_currency and spinner_select_beneficiaries get their items from server lists.
     * et_medical_facility never shows its own dropdown, because its touch listener opens the
     * alertDialogs popup instead.
     */
    MaterialSpinner et_currency, et_medical_facility, spinner_select_beneficiaries;
    EditText et_medical_facility_other;
    /**
     * Admission date, doctor name, doctor phone and estimated cost are required. Discharge date is
     * required only while et_dod is enabled. The facility and doctor emails are optional but are
     * checked when filled.
     */
    EditText et_doa, et_dod, et_facility_contact_number, et_facility_email, et_doctor_name, et_doctor_contact_number,
            et_doctor_email, et_estimated_cost, et_comment;
    /**
     * rl_submitgop and rl_seemygop are the tab headers. rl_submitgoplay and rl_seegoplay are the
     * two bodies, and exactly one of the bodies is visible at a time.
     */
    RelativeLayout rl_main, rl_bttn_gop, rl_bttn_medical, rl_email, rl_submitgop, rl_seemygop, rl_submitgoplay, rl_seegoplay;
    SharedPrefLanguage sharedPrefLanguage;
    TextView text_hint, tv_contct_tel, tv_contct_email, tv_nogop, tv_contct, tv_resr, tv_gop_no_heading;
    SharedPrefResponses sharedPrefResponses;
    AlertConfig alertConfig;
    AlertDialogs alertDialogs;
    /**
     * Assigned to this activity in initializeRequestgopViews, so any code that reads it before
     * that method runs sees null.
     */
    Context context;
    DatabaseHelper databaseHelper;
    /**
     * Created in initializeRequestgopViews. initializeActionRequestGoPPage and the submit listener
     * both call isOnline on it.
     */
    NetworkUtility networkUtility;
    ProgressDialog progressDialog;
    CardView card_view_medical;
    /**
     * One calendar shared by the admission and discharge pickers. Opening the discharge picker
     * overwrites it with the parsed admission date, so the next admission picker opens on that
     * date.
     */
    Calendar myCalendar;
    ImageView imgv_flag, imgv_back, expa_logo, imgv_logo_gop, imgv_close_upload_gop, imgv_close_upload_gop_otherdoc, imgv_close_upload_medical, imgv_logo_medical, imgv_logo_gop_otherdoc;
    /**
     * One zoomable preview per attachment slot: imgv_pic for the medical report, imgv_pic_medical
     * for the cost estimate, and imgv_pic_otherdoc for other documents.
     */
    SubsamplingScaleImageView imgv_pic, imgv_pic_medical, imgv_pic_otherdoc;
    /**
     * Cycles through normal, loading and done states. Every validation failure calls
     * showNormalButton, so the user can tap again.
     */
    MyLoadingButton bttn_submit_request;
    /**
     * A toggle pair with exactly one of the two visible. Clicking tv_futureDate marks the
     * discharge date unknown by disabling et_dod, and tv_futureDate_selected undoes that.
     */
    Button tv_futureDate, tv_futureDate_selected;
    RecyclerView recycler_all_gops;
    AllGoPAdapter mAdapter;

    /**
     * Sets up the screen in a fixed order. The tab bar comes first, then the form views and helper
     * objects, then the form listeners and requests, then the list views, and last the GoP list
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requestgopcombined);
        initializeViews();
        // Must run before initializeActionRequestGoPPage. It creates networkUtility, context,
        // alertConfig and the SharedPref helpers that the requests and their getHeaders overrides
        // read, and without them the first isOnline call would dereference null.
        initializeRequestgopViews();
        initializeActionRequestGoPPage();
        // Binds the recycler and the empty-state label before the GoP list request is queued, so
        // that parseDataSeegop has views to fill when the response arrives.
        initializeViewsSeeGoP();
        callSeeAllClaimsRequest();

        // Tab switching only swaps visibility and header backgrounds. Nothing is reloaded, so form
        // input survives a switch to the list and back.
        rl_submitgop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_submitgoplay.setVisibility(View.VISIBLE);
                rl_seegoplay.setVisibility(View.GONE);
                rl_submitgop.setBackgroundResource(R.drawable.ic_activetab);
                rl_seemygop.setBackgroundResource(R.drawable.ic_inactivetab);
            }
        });

        rl_seemygop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_submitgoplay.setVisibility(View.GONE);
                rl_seegoplay.setVisibility(View.VISIBLE);
                rl_seemygop.setBackgroundResource(R.drawable.ic_activetab);
                rl_submitgop.setBackgroundResource(R.drawable.ic_inactivetab);
            }
        });
    }

    /**
     * Binds the list tab's views. tv_nogop is also bound in initializeRequestgopViews, and both
     * calls return the same view.
     */
    private void initializeViewsSeeGoP() {
        recycler_all_gops = (RecyclerView) findViewById(R.id.recycler_all_gops);
        tv_nogop = (TextView) findViewById(R.id.tv_nogop);
    }


    /**
     * Starts the five form-data requests if the device is online, and otherwise shows the
     * no-internet message on rl_main. The listeners below are attached in either case, so an
     * offline user can still fill the form and is checked again on submit.
     */
    private void initializeActionRequestGoPPage() {
        if (networkUtility.isOnline(context)) {
            // Calls alertConfig.custommbDialog before the requests go out. The requests run in
            // parallel on the shared queue, and their responses may arrive in any order.
            alertConfig.custommbDialog(RequestGOPCombinedActivity.this);
            getContent();
            getBenificiaries();
            getCountries();
            getCurrencies();
            getMP();
        } else {
            new BasicUtils().noInternet(context, rl_main);
        }

        tv_contct_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials directly and needs the call-phone permission. Without that
                // permission startActivity throws SecurityException, and the same intent is
                // changed to ACTION_DIAL, which only opens the dialer with the number filled in.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + tv_contct_tel.getText().toString()));
                try {
                    startActivity(callIntent);
                } catch (SecurityException e) {
                    callIntent.setAction(Intent.ACTION_DIAL);
                    startActivity(callIntent);
                }
            }
        });

        tv_contct_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recipient is the email address from the page text. The message/rfc822 type
                // with a chooser limits the list to apps that handle email, and the subject and
                // body are empty.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{tv_contct_email.getText().toString()});
                email.putExtra(Intent.EXTRA_SUBJECT, "");
                email.putExtra(Intent.EXTRA_TEXT, "");
                email.setType("message/rfc822");
                startActivity(Intent.createChooser(email, "Choose an Email client :"));
            }
        });

        // Clears the medical-report slot. The upload icon comes back, and the base64 string and
        // type are set to empty, so sendGOPRequest then sends empty SubmitMedicalReportFile and
        // SubmitMedicalReportFileType values.
        imgv_close_upload_gop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_logo_gop.setImageResource(R.drawable.ic_uploadinvoice);
                imgv_logo_gop.setVisibility(View.VISIBLE);
                imgv_pic.setVisibility(View.GONE);
                imgv_close_upload_gop.setVisibility(View.GONE);
                Snackbar.make(v, getResources().getString(R.string.uploadedfile), 3000).show();
                stringMedical1 = "";
                fileType = "";
            }
        });

        // Same reset for the cost-estimate slot: stringMedical2 and fileType2 are set to empty,
        // and the slot's upload icon is shown again.
        imgv_close_upload_medical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_logo_medical.setImageResource(R.drawable.ic_uploadinvoice);
                imgv_logo_medical.setVisibility(View.VISIBLE);
                imgv_pic_medical.setVisibility(View.GONE);
                imgv_close_upload_medical.setVisibility(View.GONE);
                Snackbar.make(v, getResources().getString(R.string.uploadedfile), 3000).show();
                stringMedical2 = "";
                fileType2 = "";
            }
        });

        // Same reset for the other-documents slot: stringMedical3 and fileType3 are set to empty.
        imgv_close_upload_gop_otherdoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_logo_gop_otherdoc.setImageResource(R.drawable.ic_uploadinvoice);
                imgv_logo_gop_otherdoc.setVisibility(View.VISIBLE);
                imgv_pic_otherdoc.setVisibility(View.GONE);
                imgv_close_upload_gop_otherdoc.setVisibility(View.GONE);
                Snackbar.make(v, getResources().getString(R.string.uploadedfile), 3000).show();
                stringMedical3 = "";
                fileType3 = "";
            }
        });

        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before the full-screen language popup opens, so the
                // keyboard does not stay over the popup.
                InputMethodManager inputManager = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                openDefaultLanguagePopup();
            }
        });

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored GoP provider name and id before leaving. sendGOPRequest reads
                // that id, and a stale value would otherwise carry into the next request.
                sharedPrefResponses.clearGoPDrName(getApplicationContext());
                sharedPrefResponses.clearGoPID(getApplicationContext());
                Intent intent = new Intent(RequestGOPCombinedActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        tv_futureDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the discharge date as unknown. The submit listener reads
                // et_dod.isEnabled() to choose between the two validation paths, and the disabled
                // field with empty text leads to an empty DateOfDischarge.
                et_dod.setEnabled(false);
                et_dod.setText("");
                et_dod.setHint(getResources().getString(R.string.dateunknown));
                tv_futureDate.setVisibility(View.GONE);
                tv_futureDate_selected.setVisibility(View.VISIBLE);
            }
        });

        tv_futureDate_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the discharge date known again. The field is cleared, so the user has to
                // pick a date before submitting.
                et_dod.setEnabled(true);
                et_dod.setText("");
                et_dod.setHint(getResources().getString(R.string.selecteddate));
                tv_futureDate_selected.setVisibility(View.GONE);
                tv_futureDate.setVisibility(View.VISIBLE);
            }
        });

        bttn_submit_request.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                // Connectivity is checked again at submit time, because the device may have gone
                // offline since the screen loaded.
                if (networkUtility.isOnline(context)) {
                    Random rand = new Random();
                    rand.nextInt(1000);
                    // Enabled means a discharge date is expected. That branch requires et_dod and
                    // passes "true", while the disabled branch skips et_dod and passes "false",
                    // which sendGOPRequest turns into an empty DateOfDischarge.
                    if (et_dod.isEnabled()) {
                        // Required fields are: a beneficiary picked (valID non-empty), an
                        // admission date, a discharge date, a country picked, a currency, the
                        // city, the doctor name, the doctor phone and the estimated cost. currency
                        // starts as "EUR", so that check passes even if the currency spinner is
                        // never touched.
                        if (!valID.equals("") && et_doa.getText().toString().length() != 0 && et_dod.getText().toString().length()
                                != 0 && !countryHospitalization.equals("") && !currency.equals("")
                                && spinner_city_hospitalization.getText().toString().length() != 0 && et_doctor_name.getText().toString().length() != 0 &&
                                et_doctor_contact_number.getText().toString().length() != 0 &&
                                et_estimated_cost.getText().toString().length() != 0) {

                            // The two optional emails are checked in order, facility first and
                            // then doctor. Each one that is filled must pass isValidMail and have
                            // at most two dots after the '@'. The first failure shows a toast and
                            // resets the button.
                            BasicUtils basicUtils = new BasicUtils();
                            if (et_facility_email.getText().toString().length() > 0
                                    && !basicUtils.isValidMail(et_facility_email.getText().toString())) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.email), Toast.LENGTH_LONG).show();
                                bttn_submit_request.showNormalButton();
                            } else if (et_facility_email.getText().toString().trim().length() > 0) {
                                String str = et_facility_email.getText().toString().trim();
                                String[] parts = str.split("@");
                                String domain = parts[1];
                                int countDot = countChar(domain, '.');
                                if (countDot > 2) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.email), Toast.LENGTH_LONG).show();
                                    bttn_submit_request.showNormalButton();
                                } else if (et_doctor_email.getText().toString().length() > 0
                                        && !basicUtils.isValidMail(et_doctor_email.getText().toString())) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.email), Toast.LENGTH_LONG).show();
                                    bttn_submit_request.showNormalButton();
                                } else if (et_doctor_email.getText().toString().trim().length() > 0) {
                                    String str1 = et_doctor_email.getText().toString().trim();
                                    String[] parts1 = str1.split("@");
                                    String domain1 = parts1[1];
                                    int countDot1 = countChar(domain1, '.');
                                    if (countDot1 > 2) {
                                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.email), Toast.LENGTH_LONG).show();
                                        bttn_submit_request.showNormalButton();
                                    } else {
                                        // Styles the button for its loading state. The label is
                                        // left as it was on this path, while the unknown-discharge
                                        // path below also sets the Loading label.
                                        bttn_submit_request.setAnimationDuration(500)
                                                .setButtonColor(R.color.colorAccent)
                                                .setButtonLabelSize(20)
                                                .setProgressLoaderColor(Color.WHITE)
                                                .setButtonLabelColor(R.color.white)
                                                .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                                                .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                                                .setNormalAfterError(false);
                                        // The button spins for five seconds, shows its done icon,
                                        // and only then is the request built. The loader dialog in
                                        // sendGOPRequest follows that.
                                        bttn_submit_request.showLoadingButton();
                                        Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                bttn_submit_request.showDoneButton();
                                                // "true" makes sendGOPRequest send et_dod's text as
                                                // DateOfDischarge.
                                                sendGOPRequest("true");
                                            }
                                        }, 5000);
                                    }
                                } else {
                                    bttn_submit_request.setAnimationDuration(500)
                                            .setButtonColor(R.color.colorAccent)
                                            .setButtonLabelSize(20)
                                            .setProgressLoaderColor(Color.WHITE)
                                            .setButtonLabelColor(R.color.white)
                                            .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                                            .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                                            .setNormalAfterError(false);
                                    bttn_submit_request.showLoadingButton();
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            bttn_submit_request.showDoneButton();
                                            sendGOPRequest("true");
                                        }
                                    }, 5000);
                                }
                            } else if (et_doctor_email.getText().toString().length() > 0
                                    && !basicUtils.isValidMail(et_doctor_email.getText().toString())) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.email), Toast.LENGTH_LONG).show();
                                bttn_submit_request.showNormalButton();
                            } else if (et_doctor_email.getText().toString().length() > 0) {
                                // The emptiness test just above uses the untrimmed length, so an
                                // email made only of spaces reaches this point. It then trims to
                                // "", and split gives a single part.
                                String str = et_doctor_email.getText().toString().trim();
                                String[] parts = str.split("@");
                                String domain = parts[1];
                                int countDot = countChar(domain, '.');
                                if (countDot > 2) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.email), Toast.LENGTH_LONG).show();
                                    bttn_submit_request.showNormalButton();
                                } else {
                                    bttn_submit_request.setAnimationDuration(500)
                                            .setButtonColor(R.color.colorAccent)
                                            .setButtonLabelSize(20)
                                            .setProgressLoaderColor(Color.WHITE)
                                            .setButtonLabelColor(R.color.white)
                                            .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                                            .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                                            .setNormalAfterError(false);
                                    bttn_submit_request.showLoadingButton();
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            bttn_submit_request.showDoneButton();
                                            sendGOPRequest("true");
                                        }
                                    }, 5000);
                                }
                            } else {
                                // Neither email is filled in, so nothing else is checked and the
                                // request goes out.
                                bttn_submit_request.setAnimationDuration(500)
                                        .setButtonColor(R.color.colorAccent)
                                        .setButtonLabelSize(20)
                                        .setProgressLoaderColor(Color.WHITE)
                                        .setButtonLabelColor(R.color.white)
                                        .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                                        .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                                        .setNormalAfterError(false);
                                bttn_submit_request.showLoadingButton();
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        bttn_submit_request.showDoneButton();
                                        sendGOPRequest("true");
                                    }
                                }, 5000);
                            }
                        } else {
                            // One toast covers every missing required field. It does not name
                            // which field is missing.
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.pleasefillup), Toast.LENGTH_LONG).show();
                            bttn_submit_request.showNormalButton();
                        }
                    } else {
                        // Same required fields as the known-discharge path, minus et_dod. The
                        // email checks that follow mirror the ones above, and each success ends in
                        // sendGOPRequest("false").
                        if (!valID.equals("") && et_doa.getText().toString().length() != 0
                                && !countryHospitalization.equals("")
                                && spinner_city_hospitalization.getText().toString().length() != 0 && !currency.equals("")
                                && et_doctor_name.getText().toString().length() != 0 &&
                                et_doctor_contact_number.getText().toString().length() != 0 &&
                                et_estimated_cost.getText().toString().length() != 0) {
                            BasicUtils basicUtils = new BasicUtils();
                            if (et_facility_email.getText().toString().length() > 0
                                    && !basicUtils.isValidMail(et_facility_email.getText().toString())) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.email), Toast.LENGTH_LONG).show();
                                bttn_submit_request.showNormalButton();
                            } else if (et_facility_email.getText().toString().trim().length() > 0) {
                                String str = et_facility_email.getText().toString().trim();
                                String[] parts = str.split("@");
                                String domain = parts[1];
                                int countDot = countChar(domain, '.');
                                if (countDot > 2) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.email), Toast.LENGTH_LONG).show();
                                    bttn_submit_request.showNormalButton();
                                } else if (et_doctor_email.getText().toString().length() > 0
                                        && !basicUtils.isValidMail(et_doctor_email.getText().toString())) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.email), Toast.LENGTH_LONG).show();
                                    bttn_submit_request.showNormalButton();
                                } else if (et_doctor_email.getText().toString().trim().length() > 0) {
                                    String str1 = et_doctor_email.getText().toString().trim();
                                    String[] parts1 = str1.split("@");
                                    String domain1 = parts1[1];
                                    int countDot1 = countChar(domain1, '.');
                                    if (countDot1 > 2) {
                                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.email), Toast.LENGTH_LONG).show();
                                        bttn_submit_request.showNormalButton();
                                    } else {
                                        // On this path the label is also set to the Loading string
                                        // before the spinner starts.
                                        bttn_submit_request.setAnimationDuration(500)
                                                .setButtonColor(R.color.colorAccent)
                                                .setButtonLabel(getResources().getString(R.string.Loading))
                                                .setButtonLabelSize(20)
                                                .setProgressLoaderColor(Color.WHITE)
                                                .setButtonLabelColor(R.color.white)
                                                .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                                                .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                                                .setNormalAfterError(false);
                                        bttn_submit_request.showLoadingButton();
                                        Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                bttn_submit_request.showDoneButton();
                                                // "false" makes sendGOPRequest send an empty
                                                // DateOfDischarge, whatever text et_dod holds.
                                                sendGOPRequest("false");
                                            }
                                        }, 5000);
                                    }
                                } else {
                                    bttn_submit_request.setAnimationDuration(500)
                                            .setButtonColor(R.color.colorAccent)
                                            .setButtonLabel(getResources().getString(R.string.Loading))
                                            .setButtonLabelSize(20)
                                            .setProgressLoaderColor(Color.WHITE)
                                            .setButtonLabelColor(R.color.white)
                                            .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                                            .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                                            .setNormalAfterError(false);
                                    bttn_submit_request.showLoadingButton();
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            bttn_submit_request.showDoneButton();
                                            sendGOPRequest("false");
                                        }
                                    }, 5000);
                                }
                            } else if (et_doctor_email.getText().toString().length() > 0
                                    && !basicUtils.isValidMail(et_doctor_email.getText().toString())) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.email), Toast.LENGTH_LONG).show();
                                bttn_submit_request.showNormalButton();
                            } else if (et_doctor_email.getText().toString().trim().length() > 0) {
                                String str = et_doctor_email.getText().toString().trim();
                                String[] parts = str.split("@");
                                String domain = parts[1];
                                int countDot = countChar(domain, '.');
                                if (countDot > 2) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.email), Toast.LENGTH_LONG).show();
                                    bttn_submit_request.showNormalButton();
                                } else {
                                    bttn_submit_request.setAnimationDuration(500)
                                            .setButtonColor(R.color.colorAccent)
                                            .setButtonLabel(getResources().getString(R.string.Loading))
                                            .setButtonLabelSize(20)
                                            .setProgressLoaderColor(Color.WHITE)
                                            .setButtonLabelColor(R.color.white)
                                            .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                                            .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                                            .setNormalAfterError(false);
                                    bttn_submit_request.showLoadingButton();
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            bttn_submit_request.showDoneButton();
                                            sendGOPRequest("false");
                                        }
                                    }, 5000);
                                }
                            } else {
                                bttn_submit_request.setAnimationDuration(500)
                                        .setButtonColor(R.color.colorAccent)
                                        .setButtonLabel(getResources().getString(R.string.Loading))
                                        .setButtonLabelSize(20)
                                        .setProgressLoaderColor(Color.WHITE)
                                        .setButtonLabelColor(R.color.white)
                                        .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                                        .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                                        .setNormalAfterError(false);
                                bttn_submit_request.showLoadingButton();
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        bttn_submit_request.showDoneButton();
                                        sendGOPRequest("false");
                                    }
                                }, 5000);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.pleasefillup), Toast.LENGTH_LONG).show();
                            bttn_submit_request.showNormalButton();
                        }
                    }
                } else {
                    // When offline, the button goes back to normal at once, and nothing is queued.
                    BasicUtils basicUtils = new BasicUtils();
                    basicUtils.noInternet(context, rl_main);
                    bttn_submit_request.showNormalButton();
                }
            }
        });

        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RequestGOPCombinedActivity.this, MainActivity.class));
                finish();
            }
        });

        // Each card opens the source chooser for its slot. card_view_gop leads to the medical
        // report, card_view_medical to the cost estimate, and card_view_gop_otherdocs to other
        // documents.
        card_view_gop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDialog();
            }
        });

        card_view_medical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDialog2();
            }
        });
        card_view_gop_otherdocs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDialog3();
            }
        });
    }

    /**
     * Binds the form views, creates the helper objects, asks for runtime permissions, and attaches
     * the field-level listeners. The helpers it creates are needed by
     * initializeActionRequestGoPPage, so this method must run first.
     */
    private void initializeRequestgopViews() {
        tv_contct_tel = (TextView) findViewById(R.id.tv_contct_tel);
        tv_contct_email = (TextView) findViewById(R.id.tv_contct_email);
        tv_resr = (TextView) findViewById(R.id.tv_resr);
        tv_gop_no_heading = (TextView) findViewById(R.id.tv_gop_no_heading);
        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        imgv_flag = (ImageView) findViewById(R.id.imgv_flag);
        // The flag icon starts hidden, so its click listener is only reachable if the view is
        // shown again elsewhere.
        imgv_flag.setVisibility(View.GONE);
        expa_logo = (ImageView) findViewById(R.id.expa_logo);
        et_doa = (EditText) findViewById(R.id.et_doa);
        et_dod = (EditText) findViewById(R.id.et_dod);
        et_medical_facility = (MaterialSpinner) findViewById(R.id.et_medical_facility);
        et_facility_contact_number = (EditText) findViewById(R.id.et_facility_contact_number);
        et_facility_email = (EditText) findViewById(R.id.et_facility_email);
        et_doctor_name = (EditText) findViewById(R.id.et_doctor_name);
        et_doctor_contact_number = (EditText) findViewById(R.id.et_doctor_contact_number);
        et_doctor_email = (EditText) findViewById(R.id.et_doctor_email);
        et_estimated_cost = (EditText) findViewById(R.id.et_estimated_cost);
        et_comment = (EditText) findViewById(R.id.et_comment);
        spinner_city_hospitalization = (EditText) findViewById(R.id.spinner_city_hospitalization);
        spinner_country_hospitalization = (MaterialSpinner) findViewById(R.id.spinner_country_hospitalization);
        et_currency = (MaterialSpinner) findViewById(R.id.et_currency);
        text_hint = (TextView) findViewById(R.id.text_hint);
        bttn_submit_request = (MyLoadingButton) findViewById(R.id.bttn_submit_request);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        tv_futureDate = (Button) findViewById(R.id.tv_futureDate);
        tv_futureDate_selected = (Button) findViewById(R.id.tv_futureDate_selected);
        rl_bttn_gop = (RelativeLayout) findViewById(R.id.rl_bttn_gop);
        imgv_close_upload_gop = (ImageView) findViewById(R.id.imgv_close_upload_gop);
        imgv_logo_gop = (ImageView) findViewById(R.id.imgv_logo_gop);
        imgv_pic = (SubsamplingScaleImageView) findViewById(R.id.imgv_pic);
        rl_bttn_medical = (RelativeLayout) findViewById(R.id.rl_bttn_medical);
        et_medical_facility_other = (EditText) findViewById(R.id.et_medical_facility_other);
        tv_contct = (TextView) findViewById(R.id.tv_contct);
        tv_nogop = (TextView) findViewById(R.id.tv_nogop);
        imgv_logo_medical = (ImageView) findViewById(R.id.imgv_logo_medical);
        imgv_logo_gop_otherdoc = (ImageView) findViewById(R.id.imgv_logo_gop_otherdoc);
        imgv_pic_medical = (SubsamplingScaleImageView) findViewById(R.id.imgv_pic_medical);
        imgv_close_upload_medical = (ImageView) findViewById(R.id.imgv_close_upload_medical);
        spinner_select_beneficiaries = (MaterialSpinner) findViewById(R.id.spinner_select_beneficiaries);
        imgv_pic_otherdoc = (SubsamplingScaleImageView) findViewById(R.id.imgv_pic_otherdoc);
        imgv_close_upload_gop_otherdoc = (ImageView) findViewById(R.id.imgv_close_upload_gop_otherdoc);
        card_view_medical = (CardView) findViewById(R.id.card_view_medical);
        card_view_gop = (CardView) findViewById(R.id.card_view_gop);
        card_view_gop_otherdocs = (CardView) findViewById(R.id.card_view_gop_otherdocs);
        rl_email = (RelativeLayout) findViewById(R.id.rl_email);
        // Every preview and close icon starts hidden. onActivityResult shows them for a slot once
        // a file is chosen, and the close icons hide them again.
        imgv_close_upload_gop.setVisibility(View.GONE);
        imgv_pic_otherdoc.setVisibility(View.GONE);
        imgv_pic.setVisibility(View.GONE);
        tv_gop_no_heading.setVisibility(View.GONE);
        imgv_close_upload_medical.setVisibility(View.GONE);
        imgv_pic_medical.setVisibility(View.GONE);
        imgv_close_upload_gop_otherdoc.setVisibility(View.GONE);
        // The date fields are not focusable, so a tap goes to the click listeners that open date
        // pickers. The keyboard never opens for them, and dates can only be entered in the
        // picker's format.
        et_doa.setFocusable(false);
        et_dod.setFocusable(false);
        // These helpers are created here rather than at declaration. Code that runs earlier, such
        // as initializeViews, makes its own SharedPrefResponses.
        networkUtility = new NetworkUtility();
        bttn_submit_request.setButtonLabelSize(20);
        myCalendar = Calendar.getInstance();
        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        alertConfig = new AlertConfig();
        alertDialogs = new AlertDialogs();
        context = this;
        databaseHelper = new DatabaseHelper(getApplicationContext());

        // Prepares a spinner-style progress dialog with the app's title, message and icon. The
        // dialog is configured here but not shown.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getResources().getString(R.string.companyName));
        progressDialog.setMessage(getResources().getString(R.string.PleaseWiat));
        progressDialog.setIcon(R.mipmap.expa_icon);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Asks for location, phone-state and storage read permissions as the form opens. The
        // user's answer arrives in onRequestPermissionsResult.
        askForPermissions();

        // "UK" and any unknown or empty flag value both give the English flag. Only "FR" gives the
        // French one.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        } else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }

        // The facility spinner shows the "select" prompt in a grey hint colour until the popup
        // puts a value in it.
        et_medical_facility.setText(getResources().getString(R.string.selectmf));
        et_medical_facility.setHintColor(Color.parseColor("#c3c2c2"));

        et_estimated_cost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // more than one character inserted at once is treated as a paste
                if (count >= 2) {
                    Toast.makeText(context, "Paste restricted", Toast.LENGTH_SHORT).show();
                    // Clearing the field calls onTextChanged again with count 0, so the check does
                    // not repeat itself. A single typed digit has count 1 and is kept.
                    et_estimated_cost.setText("");
                    et_estimated_cost.setHint(context.getResources().getString(R.string.enterestimatedcost));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // On ACTION_UP the facility popup opens and true is returned. Consuming the release stops
        // the spinner's own click handling, so its built-in dropdown never appears. ACTION_DOWN
        // still returns false.
        et_medical_facility.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The popup gets the "gop" key, the facility spinner and the free-text "other"
                    // field. sendGOPRequest later reads that field as MedicalProviderOther and
                    // reads the stored provider id.
                    alertDialogs.openPopUp(RequestGOPCombinedActivity.this, "gop", rl_main, context, et_medical_facility, et_medical_facility_other);
                    return true;
                }
                return false;
            }
        });

        spinner_city_hospitalization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cursor is turned on when the field is tapped.
                spinner_city_hospitalization.setCursorVisible(true);
            }
        });

        // Country names and codes come from parallel lists filled in parseCountries. The position
        // chosen here indexes arrayListCountriesID, so both lists must stay in the same order.
        spinner_country_hospitalization.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                countryHospitalization = item;
                countryHospitalizationID = arrayListCountriesID.get(position);
            }
        });

        spinner_select_beneficiaries.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Maps the chosen row to the beneficiary id from arrayListBenID. sendGOPRequest
                // parses valID as an int, and an empty valID blocks submission.
                valID = arrayListBenID.get(position);
                Log.d("benef id", valID);
            }
        });

        et_currency.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // The currency spinner holds only display names, so the chosen name is what is
                // sent as TotalEstimatedCostCurrency. text_hint shows it next to the cost field.
                currency = item;
                text_hint.setText(currency);
            }
        });

        // Stores the picked admission date in the shared calendar. updateLabeldoa then writes it
        // to et_doa and clears any discharge date.
        DatePickerDialog.OnDateSetListener datedoa = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabeldoa();
            }
        };

        // Stores the picked discharge date in the shared calendar and writes it to et_dod through
        // updateLabeldod.
        DatePickerDialog.OnDateSetListener datedod = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabeldod();
            }
        };

        et_doa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the JVM default locale to the app's resource locale first, so the picker's
                // month and day names match the chosen app language.
                Locale.setDefault(getResources().getConfiguration().locale);
                DatePickerDialog dialog = new DatePickerDialog(RequestGOPCombinedActivity.this, datedoa,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // DatePickerDialog is itself a click listener, so passing it keeps its own
                // handling: the positive button reports the date and the negative one cancels.
                // Only the button labels are replaced with localized strings.
                dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getResources().getString(R.string.Ok), dialog);
                dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getResources().getString(R.string.cancel), dialog);
                dialog.show();
            }
        });

        et_dod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A discharge date is only offered after an admission date is set, and otherwise a
                // snackbar asks for one.
                if (et_doa.getText().toString().length() > 0) {
                    try {
                        String s = et_doa.getText().toString();
                        // Parses the admission text back with the same MM/dd/yyyy pattern that
                        // updateLabeldoa writes. The result sets the shared calendar and the
                        // picker's minimum date, so a discharge cannot come before the admission.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
                        Date date = simpleDateFormat.parse(s);
                        date.getTime();
                        myCalendar.setTime(date);
                        Locale.setDefault(getResources().getConfiguration().locale);
                        // This constructor takes no initial date, so the listener is attached
                        // separately. The minimum date must be set before show() to take effect on
                        // the first display.
                        DatePickerDialog dialog = new DatePickerDialog(RequestGOPCombinedActivity.this);
                        dialog.setOnDateSetListener(datedod);
                        dialog.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
                        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getResources().getString(R.string.Ok), dialog);
                        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getResources().getString(R.string.cancel), dialog);
                        dialog.show();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                    }
                } else {
                    Snackbar.make(v, getResources().getString(R.string.pleaseselect), 3000).show();
                }
            }
        });
    }

    /**
     * Binds the tab headers and bodies, and picks the starting tab from the stored "combined"
     * value. "submit" opens the form, and any other value opens the list.
     */
    private void initializeViews() {
        rl_submitgop = (RelativeLayout) findViewById(R.id.rl_submitgop);
        rl_seemygop = (RelativeLayout) findViewById(R.id.rl_seemygop);
        rl_submitgoplay = (RelativeLayout) findViewById(R.id.rl_submitgoplay);
        rl_seegoplay = (RelativeLayout) findViewById(R.id.rl_seegoplay);
        // Made here because this method runs before initializeRequestgopViews. That later method
        // replaces it with another instance.
        sharedPrefResponses = new SharedPrefResponses();

        if (sharedPrefResponses.getCombined(getApplicationContext()).equals("submit")) {
            rl_submitgoplay.setVisibility(View.VISIBLE);
            rl_seegoplay.setVisibility(View.GONE);
            rl_submitgop.setBackgroundResource(R.drawable.ic_activetab);
            rl_seemygop.setBackgroundResource(R.drawable.ic_inactivetab);
        } else {
            rl_submitgoplay.setVisibility(View.GONE);
            rl_seegoplay.setVisibility(View.VISIBLE);
            rl_seemygop.setBackgroundResource(R.drawable.ic_activetab);
            rl_submitgop.setBackgroundResource(R.drawable.ic_inactivetab);
        }
    }

    /**
     * Shows a full-screen popup for choosing between English and French. On confirmation it saves
     * the choice, changes the locale and restarts this activity so the strings reload. Choosing
     * the language already in use only closes the popup.
     */
    public void openDefaultLanguagePopup() {
        // The choice is kept in a one-element array so the anonymous listeners can write to it.
        // Its empty starting value means no language was tapped, and that makes the Yes button
        // only reset itself.
        String[] val = new String[]{""};
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View customView = inflater.inflate(R.layout.popup_flag, null);

        final PopupWindow mPopupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // Elevation is only available from Lollipop on, so older devices show the popup without a
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        ImageView closeImage = (ImageView) customView.findViewById(R.id.imgv_close);
        ImageView english = (ImageView) customView.findViewById(R.id.english);
        ImageView french = (ImageView) customView.findViewById(R.id.french);
        final MyLoadingButton bttn_selectflag = (MyLoadingButton) customView.findViewById(R.id.bttn_selectflag);
        final RelativeLayout rl_border_english = (RelativeLayout) customView.findViewById(R.id.rl_border_english);
        final RelativeLayout rl_border_french = (RelativeLayout) customView.findViewById(R.id.rl_border_french);
        final TextView tv_english = (TextView) customView.findViewById(R.id.tv_english);
        final TextView tv_french = (TextView) customView.findViewById(R.id.tv_french);
        bttn_selectflag.setButtonLabel(getResources().getString(R.string.Ok));
        final SharedPrefLanguage sharedPrefLanguage = new SharedPrefLanguage();

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // Highlights the English frame and text, greys out French, and records "UK" as the pending
        // choice. Nothing is saved until the confirm dialog's Yes is pressed.
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_border_english.setBackgroundResource(R.drawable.blue_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.grey_rectangle_border);
                tv_english.setTextColor(Color.parseColor("#0299e9"));
                tv_french.setTextColor(Color.parseColor("#d3d3d3"));
                val[0] = "UK";
            }
        });

        french.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_border_english.setBackgroundResource(R.drawable.grey_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.blue_rectangle_border);
                tv_french.setTextColor(Color.parseColor("#0299e9"));
                tv_english.setTextColor(Color.parseColor("#d3d3d3"));
                val[0] = "FR";
            }
        });

        // The popup button opens a Yes/No confirm dialog first. The dialog cannot be cancelled by
        // tapping outside, so one of its two buttons must be used.
        bttn_selectflag.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                AlertDialog.Builder builder = new AlertDialog.Builder(RequestGOPCombinedActivity.this);
                builder.setMessage(getResources().getString(R.string.ifyouhave));
                builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Compares the pending choice with the stored flag. If they are the same,
                        // the popup just closes, so nothing restarts.
                        if (val[0].equals("UK")) {
                            if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
                                mPopupWindow.dismiss();
                            } else {
                                // Saves both the flag and the Accept-Language value. Every
                                // request's getHeaders reads the latter, so the change reaches the
                                // server from the next request on.
                                sharedPrefLanguage.saveFlagName(getApplicationContext(), "UK");
                                sharedPrefLanguage.saveLanguageRequest(getApplicationContext(), "en-US");
                                imgv_flag.setImageResource(R.mipmap.anglo_flag);
                                // Changes the default locale and the app resources' configuration
                                // to English, so the restarted screen loads English strings.
                                Locale locale = new Locale("en");
                                Locale.setDefault(locale);
                                Configuration config = new Configuration();
                                config.locale = locale;
                                getResources().updateConfiguration(config, null);
                                mPopupWindow.dismiss();
                                try {
                                    // Starts a fresh copy of this activity and finishes this one
                                    // to reload all text. The stored GoP provider id and name are
                                    // cleared first, so the new screen starts without them.
                                    Intent intent = new Intent(RequestGOPCombinedActivity.this, RequestGOPCombinedActivity.class);
                                    sharedPrefResponses.clearGoPDrName(getApplicationContext());
                                    sharedPrefResponses.clearGoPID(getApplicationContext());
                                    startActivity(intent);
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("Exceptin", e.getMessage().toString());
                                }
                            }
                        } else if (val[0].equals("FR")) {
                            if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
                                mPopupWindow.dismiss();
                            } else {
                                // French mirror of the English path: it saves "FR" and "fr-FR",
                                // switches the resources to French and restarts.
                                imgv_flag.setImageResource(R.mipmap.frenchflag);
                                sharedPrefLanguage.saveFlagName(getApplicationContext(), "FR");
                                sharedPrefLanguage.saveLanguageRequest(getApplicationContext(), "fr-FR");
                                Locale locale = new Locale("fr");
                                Locale.setDefault(locale);
                                Configuration config = new Configuration();
                                config.locale = locale;
                                getResources().updateConfiguration(config, null);
                                mPopupWindow.dismiss();
                                try {
                                    Intent intent = new Intent(RequestGOPCombinedActivity.this, RequestGOPCombinedActivity.class);
                                    sharedPrefResponses.clearGoPDrName(getApplicationContext());
                                    sharedPrefResponses.clearGoPID(getApplicationContext());
                                    startActivity(intent);
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("Exceptin", e.getMessage().toString());
                                }
                            }
                        } else {
                            // No language was tapped, so the popup stays open and only the button
                            // leaves its loading state.
                            bttn_selectflag.showNormalButton();
                        }
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No keeps the popup open and restores the OK label on its button.
                        bttn_selectflag.showNormalButton();
                        bttn_selectflag.setButtonLabel(getResources().getString(R.string.Ok));
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                alert.setCancelable(false);
            }
        });
        // Anchored at the centre of rl_main, so it covers the whole form.
        mPopupWindow.showAtLocation(rl_main, Gravity.CENTER, 0, 0);
    }

    /**
     * Counts how often c appears in str. For example, "example.co.uk" with '.' gives 2. The email
     * checks reject a domain whose count is above 2.
     */
    public int countChar(String str, char c) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == c)
                count++;
        }
        return count;
    }

    /**
     * Request codes for startActivityForResult, grouped by attachment slot. The medical report
     * uses 0, 1 and 1888, the cost estimate 2, 3 and 1889, and other documents 4, 5 and 1890. The
     * PDF pickers use the plain numbers 10, 11 and 12. All are different, so onActivityResult can
     * route each result to one slot.
     */
    protected static final int CAMERA_REQUEST = 0;
    private static final int ALL_PERMISSIONS_RESULT = 101;
    protected static final int GALLERY_PICTURE = 1;
    protected static final int CAMERA_REQUESTNew1 = 1888;
    protected static final int CAMERA_REQUESTNew2 = 1889;
    protected static final int CAMERA_REQUESTNew3 = 1890;
    protected static final int CAMERA_REQUEST2 = 2;
    protected static final int GALLERY_PICTURE2 = 3;
    protected static final int CAMERA_REQUEST3 = 4;
    protected static final int GALLERY_PICTURE3 = 5;
    /**
     * The wanted permissions that were not yet granted when askForPermissions ran.
     * onRequestPermissionsResult checks this list again after the user answers.
     */
    private ArrayList<String> permissionsToRequest;
    Uri picUri;
    Uri picUri2;

    /**
     * Offers gallery, camera or PDF as the source for the medical-report slot. Each choice starts
     * an activity whose result onActivityResult routes to imgv_pic, stringMedical1 and fileType.
     */
    private void startDialog() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(RequestGOPCombinedActivity.this);
        myAlertDialog.setTitle(getResources().getString(R.string.uploadmrp));
        myAlertDialog.setMessage(getResources().getString(R.string.howuploadmrpgop));

        myAlertDialog.setPositiveButton(getResources().getString(R.string.gallery),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent pictureActionIntent = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pictureActionIntent, GALLERY_PICTURE);
                    }
                });

        myAlertDialog.setNegativeButton(getResources().getString(R.string.camera),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());

                        // From API 33 the camera returns only a small bitmap in the "data" extra,
                        // and onActivityResult stores that bitmap to MediaStore and reads it back.
                        // Older versions write the full image to a fixed file under DCIM instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(cameraIntent, CAMERA_REQUESTNew1);
                        } else {
                            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                            File dir = Environment
                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            // The fixed name is overwritten by every capture. output is kept in a
                            // field so onActivityResult can read the same file back.
                            output = new File(dir, "CameraContentDemo.jpeg");
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
                            startActivityForResult(cameraIntent, CAMERA_REQUEST);
                        }
                    }
                });
        // The PDF choice first shows an explanation dialog that cannot be dismissed by tapping
        // outside. Only its OK button opens the PDF picker, which returns to onActivityResult with
        // code 10.
        myAlertDialog.setNeutralButton(getResources().getString(R.string.PDF),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(RequestGOPCombinedActivity.this);
                        builder1.setMessage(getResources().getString(R.string.uploadthepdf))
                                .setTitle("Acme Claims")
                                .setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int id) {
                                                dialog.cancel();
                                                Intent intent = new Intent();
                                                intent.setType("application/pdf");
                                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                                startActivityForResult(Intent.createChooser(intent, "Select any file"), 10);
                                            }
                                        });
                        android.app.AlertDialog alert11 = builder1.create();
                        alert11.setTitle("Acme Claims");
                        alert11.show();
                    }
                });

        myAlertDialog.show();
    }

    /**
     * Camera target files for the medical-report and cost-estimate slots on devices below API 33.
     * They are set when the camera starts and read in onActivityResult.
     */
    File output = null;
    File output1 = null;

    /**
     * Source chooser for the cost-estimate slot. It mirrors startDialog with codes
     * GALLERY_PICTURE2, CAMERA_REQUESTNew2, CAMERA_REQUEST2 and 11, and its own DCIM file name.
     */
    private void startDialog2() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(RequestGOPCombinedActivity.this);
        myAlertDialog.setTitle(getResources().getString(R.string.uploadce));
        myAlertDialog.setMessage(getResources().getString(R.string.howuploadce));

        myAlertDialog.setPositiveButton(getResources().getString(R.string.gallery),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent pictureActionIntent = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pictureActionIntent, GALLERY_PICTURE2);
                    }
                });

        myAlertDialog.setNegativeButton(getResources().getString(R.string.camera),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(cameraIntent, CAMERA_REQUESTNew2);
                        } else {
                            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                            File dir = Environment
                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            // A separate file name from slot one, so each slot's camera capture
                            // survives a capture for another slot.
                            output1 = new File(dir, "CameraContentDemo2.jpeg");
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output1));
                            startActivityForResult(cameraIntent, CAMERA_REQUEST2);
                        }
                    }
                });

        myAlertDialog.setNeutralButton(getResources().getString(R.string.PDF),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(RequestGOPCombinedActivity.this);
                        builder1.setMessage(getResources().getString(R.string.uploadthepdf))
                                .setTitle("Acme Claims")
                                .setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int id) {
                                                dialog.cancel();
                                                Intent intent = new Intent();
                                                intent.setType("application/pdf");
                                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                                startActivityForResult(Intent.createChooser(intent, "Select any file"), 11);
                                            }
                                        });
                        android.app.AlertDialog alert11 = builder1.create();
                        alert11.setTitle("Acme Claims");
                        alert11.show();
                    }
                });

        myAlertDialog.show();
    }

    /**
     * Camera target file for the other-documents slot below API 33.
     */
    File output2 = null;
    /**
     * Source chooser for the other-documents slot, using GALLERY_PICTURE3, CAMERA_REQUESTNew3,
     * CAMERA_REQUEST3 and PDF code 12.
     */
    private void startDialog3() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(RequestGOPCombinedActivity.this);
        myAlertDialog.setTitle(getResources().getString(R.string.submitotherdoc));
        myAlertDialog.setMessage(getResources().getString(R.string.howuploadod));

        myAlertDialog.setPositiveButton(getResources().getString(R.string.gallery),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent pictureActionIntent = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pictureActionIntent, GALLERY_PICTURE3);
                    }
                });

        myAlertDialog.setNegativeButton(getResources().getString(R.string.camera),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(cameraIntent, CAMERA_REQUESTNew3);
                        } else {
                            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                            File dir = Environment
                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            output2 = new File(dir, "CameraContentDemo3.jpeg");
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output2));
                            startActivityForResult(cameraIntent, CAMERA_REQUEST3);
                        }
                    }
                });

        myAlertDialog.setNeutralButton(getResources().getString(R.string.PDF),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(RequestGOPCombinedActivity.this);
                        builder1.setMessage(getResources().getString(R.string.uploadthepdf))
                                .setTitle("Acme Claims")
                                .setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int id) {
                                                dialog.cancel();
                                                Intent intent = new Intent();
                                                intent.setType("application/pdf");
                                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                                startActivityForResult(Intent.createChooser(intent, "Select any file"), 12);
                                            }
                                        });
                        android.app.AlertDialog alert11 = builder1.create();
                        alert11.setTitle("Acme Claims");
                        alert11.show();
                    }
                });

        myAlertDialog.show();
    }


    /**
     * Returns the wanted permissions that are not yet granted, keeping their order. An empty input
     * gives an empty list.
     */
    private ArrayList<String> findUngrantedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<>();

        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }

    /**
     * Permissions still refused after the user answered the system prompt. The rationale dialog
     * asks for them again.
     */
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();

    /**
     * Below API 23 permissions are granted at install time, so every permission counts as held
     * there.
     */
    private boolean hasPermission(String permission) {
        if (hasRuntimePermissions()) {
            return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    /**
     * True from API 23 (Marshmallow) up, the first level with runtime permission prompts.
     */
    private boolean hasRuntimePermissions() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Checks again, after the system prompt, which of the asked permissions are still missing. If
     * the system advises a rationale for the first one, a dialog explains and its OK asks for all
     * refused permissions again. Without a rationale nothing more happens, and the form stays
     * usable.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {

            case ALL_PERMISSIONS_RESULT:
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }
                if (permissionsRejected.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                            showMessageOKCancel(getResources().getString(R.string.permssn),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                                            }
                                        }
                                    });
                            return;
                        }
                    }
                }
                break;
        }
    }

    /**
     * A two-button dialog: OK runs the given listener, and Cancel only closes it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(RequestGOPCombinedActivity.this)
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.Ok), okListener)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .create()
                .show();
    }


    /**
     * Reports storage access. From API 30 it requires all-files access, and below that both the
     * manage and the read storage permissions must be granted.
     */
    public boolean permission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
            return result1 == PackageManager.PERMISSION_GRANTED &&
                    result2 == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Asks for location, phone-state and external-storage read on API 23 and up, and only for the
     * ones not yet granted. Nothing is asked when all are held.
     */
    private void askForPermissions() {
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        permissionsToRequest = findUngrantedPermissions(permissions);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionsToRequest.size() > 0) {
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
            }
        }
    }

    /**
     * Writes the admission date as MM/dd/yyyy in US format, so the et_dod listener can parse it
     * back with the same pattern. It also clears the discharge date, which would otherwise fall
     * before a newly chosen admission.
     */
    private void updateLabeldoa() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        et_doa.setText(sdf.format(myCalendar.getTime()));
        et_dod.setText("");
        et_dod.setHint(getResources().getString(R.string.selecteddate));
    }

    /**
     * Writes the discharge date in the same format. It shows tv_futureDate again, since a concrete
     * date has just been chosen.
     */
    private void updateLabeldod() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        et_dod.setText(sdf.format(myCalendar.getTime()));
        tv_futureDate.setVisibility(View.VISIBLE);
        tv_futureDate_selected.setVisibility(View.GONE);
    }


    /**
     * Turns a content URI into a filesystem path by reading the DATA column of the first row. When
     * the resolver returns no cursor, the URI's own path is used instead. A missing DATA column
     * gives index -1 and no path; the callers then read the content into a cached copy.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                return cursor.getString(index);
            } catch (RuntimeException e) {
                return null;
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Saves the bitmap into the shared image store with a title built from "IMG_" and the current
     * time, and returns the new entry's URI. If insertImage gives a null path, Uri.parse throws,
     * and the catch in onActivityResult absorbs it.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "IMG_" + Calendar.getInstance().getTime(), null);
        return Uri.parse(path);
    }

    String stringURI = "";
    String stringURI2 = "";
    String fileType = "", fileType2 = "";
    /**
     * Base64 payloads for the three attachment slots, paired with fileType, fileType2 and
     * fileType3. Each is "" until a file is chosen and after its close icon is tapped.
     */
    String stringMedical1 = "", stringMedical2 = "", stringMedical3 = "";
    List<GOPBenef> benefDetails = new ArrayList<>();
    List<MedProvider> medProvidersDetails = new ArrayList<>();

    /**
     * Routes every picker and camera result to one of three slots by request code. Each slot has
     * its own if/else chain, and since the codes differ only one branch runs. Any exception in a
     * branch is printed and the slot keeps its previous state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            BasicUtils basicUtils = new BasicUtils();

            // A cancelled picker or camera leaves every slot as it was.
            if (resultCode != RESULT_CANCELED) {
                if (requestCode == CAMERA_REQUESTNew1 && resultCode == Activity.RESULT_OK) {
                    // API 33 camera path: the thumbnail from "data" is stored via getImageUri and
                    // decoded again from the store. The decoded image is shown full size, and a
                    // copy scaled to at most 400 px is encoded.
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    Uri tempUri = getImageUri(getApplicationContext(), photo);
                    Log.e("uri string", tempUri.toString());
                    Bitmap originalCapturedbitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), tempUri);
                    originalCapturedbitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytes);
                    photo = getResizedBitmap(originalCapturedbitmap, 400);
                    imgv_close_upload_gop.setVisibility(View.VISIBLE);
                    imgv_pic.setVisibility(View.VISIBLE);
                    imgv_pic.setImage(ImageSource.bitmap(originalCapturedbitmap));
                    imgv_logo_gop.setVisibility(View.GONE);
                    stringMedical1 = basicUtils.encodeTobase64(photo);
                    fileType = "jpg";
                } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Reads the full capture back from the DCIM file the camera wrote. The preview
                    // shows it at full size, while the upload is the copy scaled to at most 400 px
                    // on its longer side.
                    Uri selectedImage = Uri.fromFile(output);
                    Bitmap mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytes);
                    Bitmap resizedBitmap = getResizedBitmap(mBitmap, 400);
                    imgv_close_upload_gop.setVisibility(View.VISIBLE);

                    imgv_pic.setVisibility(View.VISIBLE);
                    imgv_pic.setImage(ImageSource.bitmap(mBitmap));
                    imgv_logo_gop.setVisibility(View.GONE);
                    stringMedical1 = basicUtils.encodeTobase64(resizedBitmap);
                    fileType = "jpg";
                } else if (requestCode == GALLERY_PICTURE) {
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            Uri selectedImageUri = data.getData();
                            String[] filePath = {MediaStore.Images.Media.DATA};
                            Cursor c = getContentResolver().query(selectedImageUri, filePath, null, null, null);
                            try {
                                c.moveToFirst();
                                int columnIndex = c.getColumnIndex(filePath[0]);
                                String picturePath = c.getString(columnIndex);
                            } finally {
                                c.close();
                            }

                            // If decoding throws an IOException, stringMedical1 keeps its previous
                            // value, and the preview code below gets a null bitmap.
                            Bitmap originalCapturedbitmap = null;
                            try {
                                originalCapturedbitmap = getBitmapFromUri(selectedImageUri);
                                stringMedical1 = basicUtils.encodeTobase64(originalCapturedbitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            imgv_pic.setVisibility(View.VISIBLE);
                            imgv_pic.setImage(ImageSource.bitmap(originalCapturedbitmap));
                            imgv_pic.setVisibility(View.VISIBLE);
                            imgv_logo_gop.setVisibility(View.GONE);
                            imgv_close_upload_gop.setVisibility(View.VISIBLE);
                            fileType = "jpg";
                        }
                    }
                } else if (requestCode == 10) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // A PDF is previewed with a generic PDF icon rather than its pages. The file
                    // itself is read from its filesystem path, or a cached copy, and encoded whole.
                    Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_pdficon)).getBitmap();
                    icon.compress(Bitmap.CompressFormat.PNG, 10, bytes);
                    // The chosen document's URI. getRealPathFromURI may return null, and
                    // readableFile receives both the path and the URI.
                    Uri selectedImageUri = data.getData();
                    final File file = basicUtils.readableFile(RequestGOPCombinedActivity.this, getRealPathFromURI(selectedImageUri), selectedImageUri);
                    // Size in whole kilobytes, rounded down; for example, 2,500,000 bytes gives
                    // 2441. It is only logged on this path, with no size limit.
                    int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                    Log.e("LOOK file size", String.valueOf(file_size));
                    try {
                        stringMedical1 = basicUtils.encodeFileToBase64Binary2(file);
                        imgv_pic.setVisibility(View.VISIBLE);
                        imgv_pic.setImage(ImageSource.bitmap(icon));
                        imgv_pic.setVisibility(View.VISIBLE);
                        imgv_logo_gop.setVisibility(View.GONE);
                        imgv_close_upload_gop.setVisibility(View.VISIBLE);
                        fileType = "pdf";
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The cost-estimate chain mirrors the medical-report chain, filling
                // imgv_pic_medical, stringMedical2 and fileType2.
                if (requestCode == CAMERA_REQUESTNew2 && resultCode == Activity.RESULT_OK) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    Uri tempUri = getImageUri(getApplicationContext(), photo);
                    Log.e("uri string", tempUri.toString());
                    Bitmap originalCapturedbitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), tempUri);
                    originalCapturedbitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytes);
                    photo = getResizedBitmap(originalCapturedbitmap, 400);
                    imgv_close_upload_medical.setVisibility(View.VISIBLE);
                    imgv_pic_medical.setVisibility(View.VISIBLE);
                    imgv_pic_medical.setImage(ImageSource.bitmap(originalCapturedbitmap));
                    imgv_logo_medical.setVisibility(View.GONE);
                    stringMedical2 = basicUtils.encodeTobase64(photo);
                    fileType2 = "jpg";
                } else if (requestCode == CAMERA_REQUEST2 && resultCode == Activity.RESULT_OK) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    Uri selectedImage = Uri.fromFile(output1);
                    Bitmap mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytes);
                    Bitmap resizedBitmap = getResizedBitmap(mBitmap, 400);
                    imgv_close_upload_medical.setVisibility(View.VISIBLE);
                    imgv_pic_medical.setVisibility(View.VISIBLE);
                    imgv_pic_medical.setImage(ImageSource.bitmap(mBitmap));
                    imgv_logo_medical.setVisibility(View.GONE);
                    stringMedical2 = basicUtils.encodeTobase64(resizedBitmap);
                    fileType2 = "jpg";
                } else if (requestCode == GALLERY_PICTURE2) {
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            Uri selectedImageUri = data.getData();
                            String[] filePath = {MediaStore.Images.Media.DATA};
                            Cursor c = getContentResolver().query(selectedImageUri, filePath, null, null, null);
                            try {
                                c.moveToFirst();
                                int columnIndex = c.getColumnIndex(filePath[0]);
                                String picturePath = c.getString(columnIndex);
                            } finally {
                                c.close();
                            }
                            Bitmap originalCapturedbitmap = null;
                            try {
                                originalCapturedbitmap = getBitmapFromUri(selectedImageUri);
                                stringMedical2 = basicUtils.encodeTobase64(originalCapturedbitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            imgv_pic_medical.setVisibility(View.VISIBLE);
                            imgv_pic_medical.setImage(ImageSource.bitmap(originalCapturedbitmap));
                            imgv_pic_medical.setVisibility(View.VISIBLE);
                            imgv_logo_medical.setVisibility(View.GONE);
                            imgv_close_upload_medical.setVisibility(View.VISIBLE);
                            fileType2 = "jpg";
                        }
                    }
                } else if (requestCode == 11) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_pdficon)).getBitmap();
                    icon.compress(Bitmap.CompressFormat.PNG, 10, bytes);
                    // Unlike slot one, the preview and fileType2 change before the file is read,
                    // so they are already updated if the encoding then throws.
                    imgv_pic_medical.setVisibility(View.VISIBLE);
                    imgv_pic_medical.setImage(ImageSource.bitmap(icon));
                    imgv_pic_medical.setVisibility(View.VISIBLE);
                    imgv_logo_medical.setVisibility(View.GONE);
                    imgv_close_upload_medical.setVisibility(View.VISIBLE);
                    fileType2 = "pdf";
                    Uri selectedImageUri = data.getData();
                    final File file = basicUtils.readableFile(RequestGOPCombinedActivity.this, getRealPathFromURI(selectedImageUri), selectedImageUri);
                    int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                    Log.e("LOOK file size", String.valueOf(file_size));
                    try {
                        stringMedical2 = basicUtils.encodeFileToBase64Binary2(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The other-documents chain mirrors the first two and fills imgv_pic_otherdoc,
                // stringMedical3 and fileType3. The PDF branch below updates the preview before
                // reading the file, as in the cost-estimate chain.
                if (requestCode == CAMERA_REQUESTNew3 && resultCode == Activity.RESULT_OK) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    Uri tempUri = getImageUri(getApplicationContext(), photo);
                    Log.e("uri string", tempUri.toString());
                    Bitmap originalCapturedbitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), tempUri);
                    originalCapturedbitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytes);
                    photo = getResizedBitmap(originalCapturedbitmap, 400);
                    imgv_close_upload_gop_otherdoc.setVisibility(View.VISIBLE);
                    imgv_pic_otherdoc.setVisibility(View.VISIBLE);
                    imgv_pic_otherdoc.setImage(ImageSource.bitmap(originalCapturedbitmap));
                    imgv_logo_gop_otherdoc.setVisibility(View.GONE);
                    stringMedical3 = basicUtils.encodeTobase64(photo);
                    fileType3 = "jpg";
                } else if (requestCode == CAMERA_REQUEST3 && resultCode == Activity.RESULT_OK) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    Uri selectedImage = Uri.fromFile(output2);
                    Bitmap mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytes);
                    Bitmap resizedBitmap = getResizedBitmap(mBitmap, 400);
                    imgv_close_upload_gop_otherdoc.setVisibility(View.VISIBLE);
                    imgv_pic_otherdoc.setVisibility(View.VISIBLE);
                    imgv_pic_otherdoc.setImage(ImageSource.bitmap(mBitmap));
                    imgv_logo_gop_otherdoc.setVisibility(View.GONE);
                    stringMedical3 = basicUtils.encodeTobase64(resizedBitmap);
                    fileType3 = "jpg";
                } else if (requestCode == GALLERY_PICTURE3) {
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            Uri selectedImageUri = data.getData();
                            String[] filePath = {MediaStore.Images.Media.DATA};
                            Cursor c = getContentResolver().query(selectedImageUri, filePath, null, null, null);
                            try {
                                c.moveToFirst();
                                int columnIndex = c.getColumnIndex(filePath[0]);
                                String picturePath = c.getString(columnIndex);
                            } finally {
                                c.close();
                            }
                            Bitmap originalCapturedbitmap = null;
                            try {
                                originalCapturedbitmap = getBitmapFromUri(selectedImageUri);
                                stringMedical3 = basicUtils.encodeTobase64(originalCapturedbitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            imgv_pic_otherdoc.setVisibility(View.VISIBLE);
                            imgv_pic_otherdoc.setImage(ImageSource.bitmap(originalCapturedbitmap));
                            imgv_pic_otherdoc.setVisibility(View.VISIBLE);
                            imgv_logo_gop_otherdoc.setVisibility(View.GONE);
                            imgv_close_upload_gop_otherdoc.setVisibility(View.VISIBLE);
                            fileType3 = "jpg";
                        }
                    }
                } else if (requestCode == 12) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_pdficon)).getBitmap();
                    icon.compress(Bitmap.CompressFormat.PNG, 10, bytes);
                    imgv_pic_otherdoc.setVisibility(View.VISIBLE);
                    imgv_pic_otherdoc.setImage(ImageSource.bitmap(icon));
                    imgv_pic_otherdoc.setVisibility(View.VISIBLE);
                    imgv_logo_gop_otherdoc.setVisibility(View.GONE);
                    imgv_close_upload_gop_otherdoc.setVisibility(View.VISIBLE);
                    fileType3 = "pdf";
                    Uri selectedImageUri = data.getData();
                    final File file = basicUtils.readableFile(RequestGOPCombinedActivity.this, getRealPathFromURI(selectedImageUri), selectedImageUri);
                    int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                    Log.e("LOOK file size", String.valueOf(file_size));
                    try {
                        stringMedical3 = basicUtils.encodeFileToBase64Binary2(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type of the other-documents attachment, "jpg" or "pdf", or "" while the slot is empty. It is
     * sent as SubmitOthersReportFileType.
     */
    String fileType3 = "";

    /**
     * Scales so the longer side becomes maxSize while keeping the aspect ratio. For example,
     * 1600x1200 has ratio 1.33, giving 400x300, and 900x1800 has ratio 0.5, giving 200x400. A
     * square has ratio 1 and takes the else branch, giving 400x400. Images smaller than maxSize
     * are scaled up.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Decodes the whole image from a read-only descriptor and closes it before returning.
     * decodeFileDescriptor returns null for data it cannot decode.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Clears the stored GoP provider name and id, then opens the main screen. super.onBackPressed
     * finishes this activity first, and the explicit finish that follows repeats it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sharedPrefResponses.clearGoPDrName(getApplicationContext());
        sharedPrefResponses.clearGoPID(getApplicationContext());
        startActivity(new Intent(RequestGOPCombinedActivity.this, MainActivity.class));
        finish();
    }

    RequestQueue sharedQueue;

    /**
     * Creates the Volley queue on first use, and every request in this activity then reuses it.
     * onDestroy stops it, so requests made after that point go to a stopped queue.
     */
    private RequestQueue getSharedQueue() {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(RequestGOPCombinedActivity.this);
        }
        return sharedQueue;
    }

    /**
     * Stops the queue's dispatcher threads before the activity goes away, so no further queued
     * requests are started for a finished screen.
     */
    @Override
    protected void onDestroy() {
        if (sharedQueue != null) {
            sharedQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Fetches the shared page text and fills the contact label, phone number and email line. The
     * response is passed through AES.decprocessedData before it is parsed. Its keys are
     * capitalised, such as ResponseCode, unlike the provider, country and currency responses.
     */
    public void getContent() {
        try {
            String urlNew = BaseURL.localURL + "Account/CommonContent";
            RequestQueue queue = getSharedQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, urlNew, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    String val = AES.decprocessedData(response);
                    Log.e("gop content val", val);
                    try {
                        JSONObject jsonObject = new JSONObject(val);
                        // Codes other than 200 fall through without any message. A body that is
                        // not JSON is caught below and only logged.
                        int responseCode = jsonObject.getInt("ResponseCode");
                        if (responseCode == 200) {
                            JSONArray jsonArray = jsonObject.getJSONArray("CommonContents");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Every pass reads the element at index 2 of CommonContents. An
                                // array with fewer than three entries makes getJSONObject throw,
                                // and the labels stay as they were.
                                JSONObject jsonObject1 = jsonArray.getJSONObject(2);
                                String desc1 = jsonObject1.getString("Field2");
                                String desc2 = jsonObject1.getString("Field3");
                                String desc3 = jsonObject1.getString("Field4");
                                String imagestring = jsonObject1.getString("Field8");
                                SpannableString content = new SpannableString(imagestring);

                                // org.json returns the text "null" for a JSON null, so both that
                                // and an empty string leave the contact label blank.
                                if (desc1.equals("null") || desc1.equals("")) {
                                    tv_contct.setText("");
                                } else {
                                    tv_contct.setText(desc1);
                                }
                                tv_contct_tel.setText(desc2);

                                // An empty or null email hides the whole email row. Otherwise the
                                // row is shown with the address as its text.
                                if (desc3.equals("null") || desc3.equals(null) || desc3.equals("")) {
                                    rl_email.setVisibility(View.GONE);
                                } else {
                                    Spannable wordtoSpan = new SpannableString(desc3);
                                    // Colours at most the first 23 characters blue. A 30-character
                                    // address gets 23 blue characters, and a 10-character one gets
                                    // all 10.
                                    wordtoSpan.setSpan(new ForegroundColorSpan(Color.BLUE), 0, Math.min(23, desc3.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tv_contct_email.setText(wordtoSpan);
                                    rl_email.setVisibility(View.VISIBLE);
                                }

                                // The explanatory text is hidden, but its wording is still chosen
                                // from the stored flag: English for "UK", and French for any other
                                // value.
                                tv_resr.setVisibility(View.GONE);

                                if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
                                    tv_resr.setText("You may fill in the GOP request below which Acme Claims will transfer to Globex Care");
                                } else {
                                    tv_resr.setText("Vous pouvez remplir la demande de PEC ci-dessous qui sera transmise par Acme Claims \u00e0 Globex Care.");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("val error", e.getMessage().toString());
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VOLLEY", error.toString());
                    // Throwable.toString gives just the class name only when the error has no
                    // message, so only a message-less ServerError opens the maintenance screen.
                    // The error text is shown as a toast in every case.
                    if (error.toString().equals("com.android.volley.ServerError")) {
                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String str = String.valueOf(response.statusCode);
                    return super.parseNetworkResponse(response);
                }

                // Every request sends the stored main token and the stored language. The language
                // value is "en-US" or "fr-FR" once the popup has saved one.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    params.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return params;
                }
            };
            // The timeout is 50 seconds. retry rethrows, so a timeout or server error is not tried
            // again and goes straight to the error listener. The reported retry count only feeds
            // Volley's bookkeeping.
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
            queue.add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A dialog with a fixed title and one OK button that only closes it. The AsyncTasks use it to
     * report a PDF over the size limit.
     */
    public void callDialogMessageNextPage(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(RequestGOPCombinedActivity.this);
        dialog.setMessage(message);
        dialog.setTitle("Acme Claims");
        dialog.setPositiveButton(getResources().getString(R.string.Ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * currency starts as "EUR", so a request goes out with that currency even if the spinner is
     * never used. The country stays empty until one is picked, which blocks submission.
     */
    String countryHospitalization = "", currency = "EUR";
    String countryHospitalizationID = "";
    /**
     * Name lists and id lists are filled in pairs, so an index in one matches the same index in
     * the other. Each parse method clears both before filling them.
     */
    ArrayList<String> arrayListBen = new ArrayList<>();
    ArrayList<String> arrayListBenID = new ArrayList<>();
    ArrayList<String> arrayListCountries = new ArrayList<>();
    ArrayList<String> arrayListCountriesID = new ArrayList<>();
    ArrayList<String> arrayListCurrencies = new ArrayList<>();
    ArrayList<String> arrayListDoctorDetails = new ArrayList<>();
    ArrayList<String> arrayListDoctorDetailsID = new ArrayList<>();

    /**
     * Fetches medical providers with GET. The raw response is parsed directly, without
     * AES.decprocessedData, and its keys are lower camel case.
     */
    public void getMP() {
        try {
            String urlNew = BaseURL.localURL + "Claims/Providers";
            RequestQueue queue = getSharedQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, urlNew, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("doctors val", response);
                    parseDoctors(response);
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VOLLEY", error.toString());
                    if (error.toString().equals("com.android.volley.ServerError")) {
                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String str = String.valueOf(response.statusCode);
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    params.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return params;
                }
            };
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
            queue.add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user's beneficiaries with GET. The JSON object built first is not attached to
     * this GET request, which has no body. The response is passed through AES.decprocessedData and
     * then parsed by parseData.
     */
    public void getBenificiaries() {
        try {
            JSONObject jsonRequest = new JSONObject();
            JSONObject jsonObjectEnc = new JSONObject();
            jsonRequest.put("DateOfTreatment", "9/6/2020");
            jsonObjectEnc.put("value", AES.processedData(jsonRequest.toString()));
            jsonObjectEnc.toString();

            String urlNew = BaseURL.localURL + "gop/Beneficiaries";
            RequestQueue queue = getSharedQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, urlNew, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    String val = AES.decprocessedData(response);
                    Log.e("ben val", val);
                    parseData(val);
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VOLLEY", error.toString());
                    if (error.toString().equals("com.android.volley.ServerError")) {
                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String str = String.valueOf(response.statusCode);
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    params.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return params;
                }
            };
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
            queue.add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the list of countries for the hospitalization spinner. The raw response goes to
     * parseCountries.
     */
    public void getCountries() {
        try {
            String urlNew = BaseURL.localURL + "gop/countries";
            RequestQueue queue = getSharedQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, urlNew, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("country val", response);
                    parseCountries(response);
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VOLLEY", error.toString());
                    if (error.toString().equals("com.android.volley.ServerError")) {
                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String str = String.valueOf(response.statusCode);
                    return super.parseNetworkResponse(response);
                }


                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    params.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return params;
                }
            };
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
            queue.add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the currencies for the currency spinner. The raw response goes to parseCurrency.
     */
    public void getCurrencies() {
        try {
            String urlNew = BaseURL.localURL + "Claims/Currencies";
            RequestQueue queue = getSharedQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, urlNew, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("currency val", response);
                    parseCurrency(response);
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VOLLEY", error.toString());
                    if (error.toString().equals("com.android.volley.ServerError")) {
                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String str = String.valueOf(response.statusCode);
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    params.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return params;
                }
            };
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
            queue.add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the raw provider response to shared preferences before parsing, so it is stored even
     * when parsing later fails. The names and ids then fill the paired provider lists.
     */
    private void parseDoctors(String response) {
        arrayListDoctorDetails.clear();
        arrayListDoctorDetailsID.clear();
        try {
            sharedPrefResponses.saveDRGoP(getApplicationContext(), response);
            JSONObject jsonObject = new JSONObject(response);
            int responseCode = jsonObject.getInt("responseCode");

            if (responseCode == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("doctorDetails");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String name = jsonObject1.getString("name");
                    int id = jsonObject1.getInt("id");
                    arrayListDoctorDetails.add(name);
                    arrayListDoctorDetailsID.add(String.valueOf(id));
                }
                // Sets the facility spinner's text back to the prompt. The list is not put into
                // the spinner, because the alertDialogs popup is what offers the choice.
                et_medical_facility.setText(getResources().getString(R.string.selectmf));
            } else if (responseCode == 401) {
                // A 401 response hands the LoginActivity class name to alertConfig.callDialog.
                // Every parser in this activity handles 401 the same way.
                alertConfig.callDialog(RequestGOPCombinedActivity.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
            } else {
                // Any other code shows the server's responseMessage. A missing message makes
                // getString throw, and the catch only logs it.
                String msg = jsonObject.getString("responseMessage");
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the currency spinner with display names only. Any code other than 200 or 401 is
     * ignored without a message.
     */
    private void parseCurrency(String response) {
        arrayListCurrencies.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int responseCode = jsonObject.getInt("responseCode");

            if (responseCode == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("currencies");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String name = jsonObject1.getString("name");
                    String code = jsonObject1.getString("code");
                    // The code is read but not kept. The spinner and the currency field deal only
                    // in names.
                    arrayListCurrencies.add(name);
                }
                et_currency.setItems(arrayListCurrencies);
            } else if (responseCode == 401) {
                alertConfig.callDialog(RequestGOPCombinedActivity.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills the country spinner with names and keeps the matching codes at the same indices. The
     * code, not the name, is what the request sends.
     */
    private void parseCountries(String response) {
        arrayListCountries.clear();
        arrayListCountriesID.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int responseCode = jsonObject.getInt("responseCode");

            if (responseCode == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("countries");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String code = jsonObject1.getString("code");
                    String name = jsonObject1.getString("name");

                    arrayListCountries.add(name);
                    arrayListCountriesID.add(code);
                }
                spinner_country_hospitalization.setItems(arrayListCountries);
            } else if (responseCode == 401) {
                alertConfig.callDialog(RequestGOPCombinedActivity.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the beneficiary spinner from the "Benefits" array and keeps each Id as a string at the
     * same index. valID takes that string when a row is picked.
     */
    private void parseData(String response) {
        arrayListBen.clear();
        arrayListBenID.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int responseCode = jsonObject.getInt("ResponseCode");

            if (responseCode == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("Benefits");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String name = jsonObject1.getString("Name");
                    int id = jsonObject1.getInt("Id");
                    arrayListBen.add(name);
                    arrayListBenID.add(String.valueOf(id));
                }
                spinner_select_beneficiaries.setItems(arrayListBen);
            } else if (responseCode == 401) {
                alertConfig.callDialog(RequestGOPCombinedActivity.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Id of the chosen beneficiary as text. It stays "" until a row is picked, and submission
     * requires it to be non-empty.
     */
    String valID = "";

    /**
     * Shows the upload dialog and builds the request JSON from the form fields and all three
     * attachment slots. It passes the JSON through AES.processedData, wraps the result as
     * {"value": ...}, and posts it. flag "true" sends et_dod's text as the discharge date, and any
     * other value sends an empty one.
     */
    public void sendGOPRequest(String flag) {
        try {
            // The loader dialog cannot be cancelled, so it closes only through the response or
            // error handlers.
            final Dialog loaderDialog = new Dialog(RequestGOPCombinedActivity.this);
            loaderDialog.setContentView(R.layout.dialog_layout);
            loaderDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loaderDialog.setCancelable(false);

            ImageView imgv_loader = (ImageView) loaderDialog.findViewById(R.id.imgv_loader);
            final TextView tv_perc = (TextView) loaderDialog.findViewById(R.id.tv_perc);

            // Three full turns (0 to 1080 degrees) about the image centre over 7 seconds, at a
            // constant speed because of the linear interpolator.
            RotateAnimation anim = new RotateAnimation(0.0f, 1080.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(7000);
            anim.setInterpolator(new LinearInterpolator());
            imgv_loader.startAnimation(anim);

            final Handler handler = new Handler();
            // Shows a simulated percentage that is not tied to upload progress. It adds 5 every
            // 200 ms, reaching 100 after 20 steps, about 4 seconds. Posting through the Handler
            // created on the main thread lets the background thread update tv_perc.
            new Thread(new Runnable() {
                public void run() {
                    int progressBarStatus = 0;
                    while (progressBarStatus < 100) {
                        progressBarStatus += 5;
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // show the simulated upload percentage
                        final int finalProgressBarStatus = progressBarStatus;
                        handler.post(new Runnable() {
                            public void run() {
                                tv_perc.setText(String.valueOf(finalProgressBarStatus) + "% " + getResources().getString(R.string.uploaded));
                            }
                        });
                    }
                }
            }).start();
            loaderDialog.show();
            JSONObject jsonRequest = new JSONObject();
            JSONObject jsonObjectEnc = new JSONObject();
            // valID is non-empty because the submit check guarantees it. It is parsed as a decimal
            // int, so a non-numeric id throws and the whole request is skipped.
            jsonRequest.put("BeneficiaryMemberId", Integer.parseInt(valID));

            jsonRequest.put("DateOfAdmission", et_doa.getText().toString());
            if (flag.equalsIgnoreCase("true")) {
                jsonRequest.put("DateOfDischarge", et_dod.getText().toString());
            } else {
                jsonRequest.put("DateOfDischarge", "");
            }
            jsonRequest.put("CountryCodeOfHosiptalization", countryHospitalizationID);
            jsonRequest.put("CityOfHosiptalization", spinner_city_hospitalization.getText().toString());

            // The provider id comes from SharedPrefResponses. The value "NA" is sent as 0 and any
            // other value is parsed as an int. The id is cleared on back, on success and on
            // language change.
            if (sharedPrefResponses.getDRGoPID(getApplicationContext()).equals("NA")) {
                jsonRequest.put("MedicalProviderId", 0);
            } else {
                jsonRequest.put("MedicalProviderId", Integer.parseInt(sharedPrefResponses.getDRGoPID(getApplicationContext())));
            }

            jsonRequest.put("FacilityContactNo", et_facility_contact_number.getText().toString());
            jsonRequest.put("FacilityEmail", et_facility_email.getText().toString());
            jsonRequest.put("DoctorName", et_doctor_name.getText().toString());
            jsonRequest.put("DoctorContactNo", et_doctor_contact_number.getText().toString());
            jsonRequest.put("DoctorEmail", et_doctor_email.getText().toString());
            jsonRequest.put("TotalEstimatedCost", et_estimated_cost.getText().toString());
            jsonRequest.put("TotalEstimatedCostCurrency", currency);
            jsonRequest.put("Comment", et_comment.getText().toString());

            // Empty slots send empty type and file strings. No attachment is required by the
            // submit checks.
            jsonRequest.put("SubmitMedicalReportFileType", fileType);
            jsonRequest.put("SubmitMedicalReportFile", stringMedical1);
            jsonRequest.put("SubmitCostEstimateFileType", fileType2);
            jsonRequest.put("SubmitCostEstimateFile", stringMedical2);
            jsonRequest.put("MedicalProviderOther", et_medical_facility_other.getText().toString());


            // The OS name, release and device model are logged and sent with the request.
            String androidOS = Build.VERSION.RELEASE;
            Log.e("android version", androidOS);
            String deviceModel = Build.MODEL;
            Log.e("android model", deviceModel);
            jsonRequest.put("OS", "Android");
            jsonRequest.put("MobileVersion", androidOS);
            jsonRequest.put("DeviceModel", deviceModel);


            jsonRequest.put("SubmitOthersReportFileType", fileType3);
            jsonRequest.put("SubmitOthersReportFile", stringMedical3);
            // The whole request becomes a single "value" field holding the output of
            // AES.processedData. requestBody is captured as final so getBody can return it.
            jsonObjectEnc.put("value", AES.processedData(jsonRequest.toString()));
            Log.e("jso req gop", jsonObjectEnc.toString());

            final String requestBody = jsonObjectEnc.toString();

            String urlNew = BaseURL.localURL + "gop/requestgop";
            RequestQueue queue = getSharedQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, urlNew, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The server's reply is passed through AES.decprocessedData before it is
                    // parsed as JSON with a capitalised ResponseCode key.
                    String val = AES.decprocessedData(response);
                    Log.e("req gop val", val);
                    try {
                        JSONObject jsonObject = new JSONObject(val);
                        int responseCode = jsonObject.getInt("ResponseCode");
                        // Whatever the code, tv_perc shows 100% after one second and the loader
                        // closes. The branches below also close it at once.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {

                            public void run() {
                                tv_perc.setText("100% " + getResources().getString(R.string.uploaded));
                                loaderDialog.dismiss();
                            }
                        }, 1000);

                        // On success, the stored provider id and name are cleared, and the success
                        // page opens with the GoPNumber extra. This activity finishes.
                        if (responseCode == 200) {
                            loaderDialog.dismiss();
                            sharedPrefResponses.clearGoPDrName(getApplicationContext());
                            sharedPrefResponses.clearGoPID(getApplicationContext());
                            String msg = jsonObject.getString("ResponseMessage");
                            String id = jsonObject.getString("GoPNumber");

                            Intent intent = new Intent(RequestGOPCombinedActivity.this, RequetGoPSuccessPage.class);
                            intent.putExtra("GoPNumber", id);
                            startActivity(intent);
                            finish();
                        } else if (responseCode == 401) {
                            loaderDialog.dismiss();
                            bttn_submit_request.showNormalButton();
                            alertConfig.callDialog(RequestGOPCombinedActivity.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
                        } else {
                            loaderDialog.dismiss();
                            bttn_submit_request.setButtonLabel(getResources().getString(R.string.submitrequest));
                            bttn_submit_request.showNormalButton();
                            String msg = jsonObject.getString("ResponseMessage");
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        loaderDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loaderDialog.dismiss();
                    // A message-less ServerError also opens the maintenance screen. The dialogs
                    // below still run, picked by error type; an error of any other type gets no
                    // dialog.
                    if (error.toString().equals("com.android.volley.ServerError")) {
                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    // NoConnectionError is a NetworkError subclass in Volley, so it gets the
                    // NetworkError message from this first check.
                    if (error instanceof NetworkError) {
                        errorMessage("Cannot connect to Internet...Please check your connection!");
                    } else if (error instanceof ServerError) {
                        errorMessage("The server could not be found. Please try again after some time!!");
                    } else if (error instanceof AuthFailureError) {
                        errorMessage("Cannot connect to Internet...Please check your connection!");
                    } else if (error instanceof ParseError) {
                        errorMessage("Parsing error! Please try again after some time!!");
                    } else if (error instanceof NoConnectionError) {
                        errorMessage("Cannot connect to Internet...Please check your connection!");
                    } else if (error instanceof TimeoutError) {
                        errorMessage("Connection TimeOut! Please check your internet connection.");
                    }
                }
            }) {
                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String str = String.valueOf(response.statusCode);
                    return super.parseNetworkResponse(response);
                }


                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    params.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                // The body is the wrapped JSON as UTF-8 bytes. If the encoding is missing, the
                // problem is logged and no body is sent.
                @Override
                public byte[] getBody() {
                    try {
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

            };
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
            queue.add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An error dialog that cannot be cancelled by tapping outside. Yes and No both just close it.
     */
    public void errorMessage(String message) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(RequestGOPCombinedActivity.this);
        builder1.setTitle(getResources().getString(R.string.Error));
        builder1.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder1.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

            }
        });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }


    /**
     * POSTs with no body to fetch the user's GoPs, passes the reply through AES.decprocessedData,
     * and hands it to parseDataSeegop. Unlike the other requests it sets no retry policy, so
     * Volley's default timeout and retries apply.
     */
    public void callSeeAllClaimsRequest() {
        String url = BaseURL.localURL + "gop/SeeAllGoPs";
        RequestQueue requestQueue = getSharedQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("see all gop enc", response);
                String responseVal = AES.decprocessedData(response);
                Log.e("see all gop val", responseVal);
                parseDataSeegop(responseVal);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY", error.toString());
                if (error.toString().equals("com.android.volley.ServerError")) {
                    Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                    startActivity(intent);
                    finish();
                }
                Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String str = String.valueOf(response.statusCode);
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                params.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Backing list for the GoP adapter. parseDataSeegop clears it each time, so a second response
     * replaces the entries.
     */
    private List<AllGoP> goPList = new ArrayList<>();

    /**
     * Builds one AllGoP per entry in "GoPs" and shows the list, or shows the empty label if there
     * are none. A missing key in any entry makes getString throw, and the catch then leaves the
     * views as they were.
     */
    public void parseDataSeegop(String responseVal) {
        try {
            goPList.clear();
            JSONObject jsonObject = new JSONObject(responseVal);
            int responseCode = jsonObject.getInt("ResponseCode");

            if (responseCode == 200) {

                JSONArray gop = jsonObject.getJSONArray("GoPs");

                for (int i = 0; i < gop.length(); i++) {
                    JSONObject jsonObject1 = gop.getJSONObject(i);
                    jsonObject1.getString("DateOfAdmission");
                    String dod = jsonObject1.getString("DateOfDischarge");
                    String countryCodeOfHospitalization = jsonObject1.getString("CountryCodeOfHosiptalization");
                    String cityOfHospitalization = jsonObject1.getString("CityOfHospitalization");
                    String medicalProviderId = jsonObject1.getString("MedicalProviderId");
                    String medicalProvider = jsonObject1.getString("MedicalProvider");
                    String facilityContactNo = jsonObject1.getString("FacilityContactNo");
                    String facilityEmail = jsonObject1.getString("FacilityEmail");
                    String doctorName = jsonObject1.getString("DoctorName");
                    String doctorContactNo = jsonObject1.getString("DoctorContactNo");
                    String doctorEmail = jsonObject1.getString("DoctorEmail");
                    String totalEstimatedCost = jsonObject1.getString("TotalEstimatedCost");
                    String totalEstimatedCostCurrency = jsonObject1.getString("TotalEstimatedCostCurrency");
                    String comment = jsonObject1.getString("Comment");
                    String url2 = jsonObject1.getString("SubmitCostEstimateFileUrl");
                    String url1 = jsonObject1.getString("SubmitMedicalReportFileUrl");
                    String goPNumber = jsonObject1.getString("GoPNumber");
                    String patientName = jsonObject1.getString("PatientName");
                    String goPStatus = jsonObject1.getString("GoPStatusDes");
                    String goPRequestDate = jsonObject1.getString("GoPRequestDate");

                    // The constructor takes the fields in its own order, with the patient name and
                    // request date first and the two file URLs cost estimate before medical
                    // report. Swapping them would misplace the values in the list.
                    goPList.add(new AllGoP(patientName,
                            goPRequestDate,
                            goPNumber,
                            dod,
                            countryCodeOfHospitalization,
                            cityOfHospitalization,
                            medicalProviderId,
                            medicalProvider,
                            facilityContactNo,
                            facilityEmail,
                            doctorName,
                            doctorContactNo,
                            doctorEmail,
                            totalEstimatedCost,
                            totalEstimatedCostCurrency,
                            comment,
                            url2,
                            url1,
                            goPStatus));
                }

                // A new adapter and layout manager are made on each successful parse. The recycler
                // is shown and the empty label is hidden.
                if (goPList.size() > 0) {
                    mAdapter = new AllGoPAdapter(goPList, context);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    recycler_all_gops.setLayoutManager(mLayoutManager);
                    recycler_all_gops.setItemAnimator(new DefaultItemAnimator());
                    recycler_all_gops.setAdapter(mAdapter);
                    recycler_all_gops.setVisibility(View.VISIBLE);
                    tv_nogop.setVisibility(View.GONE);
                } else {
                    tv_nogop.setVisibility(View.VISIBLE);
                }
            } else if (responseCode == 401) {
                alertConfig.callDialog(RequestGOPCombinedActivity.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
            } else {
                String msg = jsonObject.getString("ResponseMessage");
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("error", e.getMessage().toString());
            e.printStackTrace();
        }

    }

    /**
     * A one-button dialog saying no GoPs are available. OK only closes it.
     */
    public void callDialognoclaims() {
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(RequestGOPCombinedActivity.this);
        dialog.setMessage(getResources().getString(R.string.gopsnotavailable));
        dialog.setPositiveButton(getResources().getString(R.string.Ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        android.app.AlertDialog alert = dialog.create();
        alert.show();
    }


    /**
     * Renders a chosen PDF in the background for the other-documents slot. A KProgressHUD spins
     * until the task ends, and the preview is set on the UI thread.
     */
    public class getURLData3 extends AsyncTask<String, Integer, String> {
        KProgressHUD hud;
        BasicUtils basicUtils;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The HUD can be cancelled by the user, but that only hides it. The background work
            // goes on.
            hud = KProgressHUD.create(RequestGOPCombinedActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(getResources().getString(R.string.Loading))
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
            basicUtils = new BasicUtils();
        }

        @Override
        protected String doInBackground(String... params) {
            // Stays null when the file is too large or anything fails. onPostExecute receives that
            // value.
            String pdfBas64 = null;
            try {
                String path = params[0];
                Log.e("Async Path", path);
                Uri contentUri = Uri.parse(path);

                Cursor cursor = null;
                String filePath = "";
                try {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // Looks up the DATA column for the path of the URI passed in as text. A null
                    // cursor or a missing column throws here, so the catch below shows the
                    // upload-failure toast. The finally block closes a cursor that was opened.
                    cursor = getContentResolver().query(contentUri, proj, null, null, null);
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    filePath = cursor.getString(column_index);
                }finally {
                    if (cursor != null)
                    {
                        cursor.close();
                    }
                }


                // Size in whole kilobytes, rounded down.
                final File file = new File(filePath);
                int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                Log.e("LOOK file size", String.valueOf(file_size));
                // Anything over 10 * 1024 KB (10 MB) is refused with a dialog. For example,
                // 12,000,000 bytes is 11718 KB, which is over the 10240 KB limit.
                if (file_size > 10 * 1024) {

                    runOnUiThread(new Runnable() {
                        public void run() {
                            callDialogMessageNextPage(getResources().getString(R.string.tenmbpdf));
                        }
                    });
                } else {
                    // Turns the PDF's pages into bitmaps. The first page becomes the preview, so a
                    // PDF with no pages throws and gets the upload-failure toast.
                    List<Bitmap> bitmapsList = basicUtils.pdfToBitmap(file, getApplicationContext());

                    Bitmap bm = bitmapsList.get(0);
                    pdfBas64 = basicUtils.encodeFileToBase64Binary2(file);
                    Log.e("LOOK", pdfBas64);

                    // The preview must be set on the UI thread, since doInBackground runs on a
                    // worker thread. Only fileType3 changes here.
                    RequestGOPCombinedActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
                            Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.b)).getBitmap();
                            b.compress(Bitmap.CompressFormat.PNG, 10, byteArrayBitmapStream);
                            imgv_pic_otherdoc.setVisibility(View.VISIBLE);
                            imgv_pic_otherdoc.setImage(ImageSource.bitmap(bm));
                            imgv_pic_otherdoc.setVisibility(View.VISIBLE);
                            imgv_logo_gop_otherdoc.setVisibility(View.GONE);
                            imgv_close_upload_gop_otherdoc.setVisibility(View.VISIBLE);
                            fileType3 = "pdf";
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                RequestGOPCombinedActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.pleaseupload), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return pdfBas64;
        }

        /**
         * Closes the HUD in every outcome, since doInBackground catches its own exceptions and
         * always returns.
         */
        @Override
        protected void onPostExecute(String feed) {
            super.onPostExecute(feed);
            hud.dismiss();
        }
    }

    /**
     * Same PDF check-and-render flow, with the first page going to the cost-estimate preview and
     * fileType2 set to "pdf".
     */
    public class getURLData2 extends AsyncTask<String, Integer, String> {
        KProgressHUD hud;
        BasicUtils basicUtils;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            hud = KProgressHUD.create(RequestGOPCombinedActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(getResources().getString(R.string.Loading))
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
            basicUtils = new BasicUtils();
        }

        @Override
        protected String doInBackground(String... params) {
            String pdfBas64 = null;
            try {
                String path = params[0];
                Log.e("Async Path", path);
                Uri contentUri = Uri.parse(path);

                Cursor cursor = null;
                String filePath = "";
                try {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    cursor = getContentResolver().query(contentUri, proj, null, null, null);
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    filePath = cursor.getString(column_index);
                }finally {
                    if (cursor != null)
                    {
                        cursor.close();
                    }
                }

                final File file = new File(filePath);
                int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                Log.e("LOOK file size", String.valueOf(file_size));
                // Same 10 MB limit as the other PDF tasks: over 10240 KB, the dialog is shown and
                // nothing is rendered.
                if (file_size > 10 * 1024) {

                    runOnUiThread(new Runnable() {
                        public void run() {
                            callDialogMessageNextPage(getResources().getString(R.string.tenmbpdf));
                        }
                    });
                } else {
                    List<Bitmap> bitmapsList = basicUtils.pdfToBitmap(file, getApplicationContext());

                    Bitmap bm = bitmapsList.get(0);
                    pdfBas64 = basicUtils.encodeFileToBase64Binary2(file);
                    Log.e("LOOK", pdfBas64);

                    // Shows the first rendered page in imgv_pic_medical and swaps in the close
                    // icon for the cost-estimate slot.
                    RequestGOPCombinedActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
                            Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.b)).getBitmap();
                            b.compress(Bitmap.CompressFormat.PNG, 10, byteArrayBitmapStream);
                            imgv_pic_medical.setVisibility(View.VISIBLE);
                            imgv_pic_medical.setImage(ImageSource.bitmap(bm));
                            imgv_pic_medical.setVisibility(View.VISIBLE);
                            imgv_logo_medical.setVisibility(View.GONE);
                            imgv_close_upload_medical.setVisibility(View.VISIBLE);
                            fileType2 = "pdf";
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                RequestGOPCombinedActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.pleaseupload), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return pdfBas64;
        }

        @Override
        protected void onPostExecute(String feed) {
            super.onPostExecute(feed);
            hud.dismiss();
        }
    }

    /**
     * Same PDF check-and-render flow for the medical-report slot. The first page fills imgv_pic
     * and fileType becomes "pdf".
     */
    public class getURLData extends AsyncTask<String, Integer, String> {
        KProgressHUD hud;
        BasicUtils basicUtils;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            hud = KProgressHUD.create(RequestGOPCombinedActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(getResources().getString(R.string.Loading))
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
            basicUtils = new BasicUtils();
        }

        @Override
        protected String doInBackground(String... params) {
            String pdfBas64 = null;
            try {
                String path = params[0];
                Log.e("Async Path", path);
                Uri contentUri = Uri.parse(path);
                Cursor cursor = null;
                String filePath = "";
                try {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    cursor = getContentResolver().query(contentUri, proj, null, null, null);
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    filePath = cursor.getString(column_index);
                }finally {
                    if (cursor != null)
                    {
                        cursor.close();
                    }
                }


                final File file = new File(filePath);
                int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                Log.e("LOOK file size", String.valueOf(file_size));
                // Files over 10240 KB are refused with the size dialog, and imgv_pic is left
                // unchanged.
                if (file_size > 10 * 1024) {

                    runOnUiThread(new Runnable() {
                        public void run() {
                            callDialogMessageNextPage(getResources().getString(R.string.tenmbpdf));
                        }
                    });
                } else {
                    List<Bitmap> bitmapsList = basicUtils.pdfToBitmap(file, getApplicationContext());

                    Bitmap bm = bitmapsList.get(0);
                    pdfBas64 = basicUtils.encodeFileToBase64Binary2(file);
                    Log.e("LOOK", pdfBas64);

                    // Shows the first rendered page in imgv_pic and hides the upload icon for the
                    // medical-report slot.
                    RequestGOPCombinedActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
                            Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.b)).getBitmap();
                            b.compress(Bitmap.CompressFormat.PNG, 10, byteArrayBitmapStream);
                            imgv_pic.setVisibility(View.VISIBLE);
                            imgv_pic.setImage(ImageSource.bitmap(bm));
                            imgv_pic.setVisibility(View.VISIBLE);
                            imgv_logo_gop.setVisibility(View.GONE);
                            imgv_close_upload_gop.setVisibility(View.VISIBLE);
                            fileType = "pdf";
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                RequestGOPCombinedActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.pleaseupload), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return pdfBas64;
        }

        @Override
        protected void onPostExecute(String feed) {
            super.onPostExecute(feed);
            hud.dismiss();
        }
    }
}
