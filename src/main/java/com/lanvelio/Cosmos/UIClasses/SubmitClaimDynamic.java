/*
 * Runs a claim entry screen that holds up to ten invoice forms in a ClaimAdapterNew list, starting
 * with one empty form. onCreate asks ApiManager for lookup data, and the SubmitClaimDataCallback
 * methods parse each JSON reply into parallel name and ID lists that feed the adapter's spinners.
 * An attachment chosen through startDialog comes back in onActivityResult, or through the
 * getURLData task for PDFs. It is encoded to a string, shown through the adapter callback and
 * posted by newRequest, which appends the server's file name to a TinyDB list keyed by attachment
 * type and form slot. On submit every form is written to the database, and makeJSONResponse reads
 * the rows back, joins each with its slot's file lists and posts the claim, routing by response
 * code. Back navigation and a 200 submit both clear the per-slot SharedPreferences values before
 * leaving.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lanvelio.Cosmos.Adapters.ClaimAdapterNew;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Callback.ClaimAdapterCallback;
import com.lanvelio.Cosmos.Callback.SubmitClaimDataCallback;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.CustomDialogSearchPage.AlertDialogs;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.SubmitInvoice;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefHospitalDetails;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefMP;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefReason;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.ApiManager;
import com.lanvelio.Cosmos.Utility.NetworkUtility;
import com.lanvelio.Cosmos.ViewModel.SubmitClaimModel;
import com.google.android.material.snackbar.Snackbar;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.example.myloadingbutton.MyLoadingButton;
import java.util.HashMap;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;
import android.app.Dialog;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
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
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import org.json.JSONException;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.ParcelFileDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import com.kaopiz.kprogresshud.KProgressHUD;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

/**
 * Activity for entering and submitting one or more claim invoices.
 */
public class SubmitClaimDynamic extends BaseActivity implements SubmitClaimDataCallback {
    /**
     * Created lazily by newRequest or makeJSONResponse, whichever runs first, then shared by both
     * and stopped in onDestroy.
     */
    RequestQueue volleyQueue;

    RelativeLayout rl_add_another_invoice, rl_sbmit_claim;
    RecyclerView rv_claimList;
    ImageView imgv_back,expa_logo,imgv_flag;
    RelativeLayout rl_main;
    AlertConfig alertConfig;
    SharedPrefLanguage sharedPrefLanguage;
    /**
     * Set by startDialog and AddAnotherinvoiceCall. onActivityResult and getURLData later hand
     * each picked image or PDF thumbnail to it through getSelectedImage, so startDialog must run
     * before any picker result arrives.
     */
    ClaimAdapterCallback claimAdapterCallback;
    SharedPrefResponses sharedPrefResponses;
    DatabaseHelper databaseHelper;
    NetworkUtility networkUtility;
    AlertDialogs alertDialogs;

    /**
     * Refreshed only when the stored edit marker equals the slot just uploaded.
     *
     * Supplies the claim-wide comment, plus per-row NHS currency and "other" procedure text
     * indexed like the database rows.
     */
    ClaimAdapterNew claimAdapter;
    SharedPrefHospitalDetails sharedPrefHospitalDetails;
     /**
      * Its ten clearMP and ten clearMPID calls run both on back navigation and after a 200 submit
      * reply.
      */
     SharedPrefMP sharedPrefMP;
    /**
     * The persistent store for the per-slot name lists.
     *
     * Holds the attachment file name lists under slot-numbered keys, from "invoice1" to "iban10".
     */
    TinyDB tinyDB;
    /**
     * Request codes for the camera and gallery pickers. The PDF chooser uses the literal 11 and
     * the all-files settings screen uses 2000.
     */
    protected static final int CAMERA_REQUEST = 0;
    protected static final int GALLERY_PICTURE = 1;
    /**
     * imageType and typeofsel are copied in by startDialog and read back after the picker returns.
     * typeofsel also becomes the upload's "Category" and selects which slot lists receive the
     * returned file name.
     */
    String imageType,typeofsel;
    /**
     * Zero-based form index as a string, for example "0" for the first form. newRequest parses it
     * and maps it to the one-based key suffix, so "0" maps to "invoice1".
     */
    String poss;
    Uri imageUri;
    /**
     * Its ten clearR and ten clearRID calls run on back navigation and after a 200 submit reply.
     */
    SharedPrefReason sharedPrefReason;
    /**
     * Name and ID lists come in pairs that share indexes. For example
     * arrayListHospitalDetails.get(3) names the provider whose ID is arrayListHospitalID.get(3).
     * Each parse method clears its pair before refilling it, so a repeated reply replaces the
     * lists rather than growing them.
     */
    ArrayList<String> arrayListDiagnosis=new ArrayList<>();
    ArrayList<String> arrayListDiagnosisID=new ArrayList<>();
    ArrayList<String> arrayListHospitalDetails=new ArrayList<>();
    ArrayList<String> arrayListHospitalID=new ArrayList<>();
    ArrayList<String> arrayListSpecialities=new ArrayList<>();
    ArrayList<String> arrayListSpecialitiesID=new ArrayList<>();
    ArrayList<String> arrayListBen=new ArrayList<>();
    ArrayList<String> arrayListBenID=new ArrayList<>();
    ArrayList<String> arrayListCountries=new ArrayList<>();
    ArrayList<String> arrayListCountriesID=new ArrayList<>();
    ArrayList<String> arrayListCurrencies=new ArrayList<>();
    ArrayList<String> arrayListMedicalProcedures=new ArrayList<>();
    ArrayList<String> arrayListMedicalProceduresID=new ArrayList<>();
    NestedScrollView scroll;
    //Initialize ArrayList
    List<SubmitInvoice> submitInvoicesDetails=new ArrayList<>();
    public Boolean isTermsAcceptedTwo = false;

    /**
     * The order matters: initializeViews must run before the network branch, because that branch
     * reads networkUtility, sharedPrefLanguage and sharedPrefResponses, and the replies write into
     * claimAdapter.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_claim_dynamic);
        // The return value is not used here. The runtime permission prompt, if any, is shown while
        // the rest of onCreate goes on.
        askForPermissions();
        initializeViews();
        // The activity passes itself as the callback, so each of the six requests below is
        // answered through the matching getCountriesResponse, getCurrencyData,
        // parseDoctorSpecialityResponse, parseMedicalProviderResponse,
        // parseMedicalProceduresResponse or parseDiagnosisResponse method. The language request
        // value and the token are read from preferences once, when the manager is built.
        if (networkUtility.isOnline(SubmitClaimDynamic.this)) {
            ApiManager apiManager = new ApiManager(SubmitClaimDynamic.this, sharedPrefLanguage.getLanguageRequest(getApplicationContext()), sharedPrefResponses.getMainToken(getApplicationContext()), this);
            apiManager.getCountries();
            apiManager.getCurrencies();
            apiManager.getSpecialities();
            apiManager.getMedicalProviders();
            apiManager.getMedicalProcedures();
            apiManager.getDiagnosis();
        } else {
            // When offline nothing is fetched, so the adapter's spinners stay empty until the
            // screen is opened again with a connection.
            BasicUtils basicUtils = new BasicUtils();
            basicUtils.noInternet(this,rl_main);
        }
        imgv_flag.setVisibility(View.GONE);

        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first, so it does not sit over the full-screen language
                // popup.
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                SubmitClaimDynamic.this.openDefaultLanguagePopup();

            }
        });

        // Before the rows see a touch, the listener records which row it falls on. The adapter
        // then knows which form the next edit or picker action belongs to.
        rv_claimList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // A touch between rows finds no child, and getChildAdapterPosition then returns
                // RecyclerView.NO_POSITION, which is -1.
                View view = rv.findChildViewUnder(e.getX(), e.getY());
                int position = rv.getChildAdapterPosition(view);
                // The position is stored even when it is -1. Only the shared static model is
                // guarded by the range check below.
                claimAdapter.position=position;
                // The range check keeps a -1 or stale index from reaching claimList.get. In that
                // case the previous row's model stays selected.
                if(position >= 0 && position < claimAdapter.claimList.size()) {
                    ClaimAdapterNew.submitClaimModel=claimAdapter.claimList.get(position);
                }
                // Returning false leaves the touch unconsumed, so the row's own views still get
                // the event.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        // Adds a blank form under the last one. It keeps the same rules as AddAnotherinvoiceCall
        // but anchors its Snackbar to the tapped view.
        rl_add_another_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_claimList.getChildAdapterPosition(rv_claimList.getFocusedChild());
                // Only the last form is checked. Each earlier form passed this same check when the
                // form after it was added, though it may have been edited since.
                SubmitClaimModel s = claimAdapter.claimList.get(claimAdapter.claimList.size()-1);
                if (s.getPatientName().equals("")||s.getDateOfTreatment().equals("")||s.getAmount().equals("")||s.getCurrency().equals("")||s.getCountryName().equals("")||s.getCityName().equals(""))
                {
                    Snackbar.make(v, getResources().getString(R.string.pleasefillup), 3000).show();

                }


                else   {
                    // A form is added only while fewer than 10 exist. With 9 forms a tap makes 10,
                    // and with 10 it shows the limit message instead.
                    if (claimAdapter.claimList.size() < 10) {
                        claimAdapter.addForm(new SubmitClaimModel());
                        // The layout manager's scroll state is saved before the full refresh and
                        // restored after it. Without that, notifyDataSetChanged could move the
                        // list's position.
                        Parcelable recylerViewState = rv_claimList.getLayoutManager().onSaveInstanceState();

                        claimAdapter.notifyDataSetChanged();
                        rv_claimList.getLayoutManager().onRestoreInstanceState(recylerViewState);
                        // The list has nested scrolling turned off, so the outer NestedScrollView
                        // does the scrolling, and it is the one moved to the top.
                        scroll.fullScroll(View.FOCUS_UP);
                    }
                    else
                    {
                        Snackbar.make(v, getResources().getString(R.string.youcannotadd), 3000).show();

                    }
                }
            }
        });

        // Submit path: check the connection, validate the last form, check the hospital "other"
        // text and the two terms flags, then copy every form into the database and build the
        // request from those rows.
        rl_sbmit_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(networkUtility.isOnline(getApplicationContext())) {
                    // The table is dropped before validation, so rows from any earlier attempt
                    // never mix with this one, even when validation fails below.
                    databaseHelper.dropTableSubmitClaim();
                    // As with adding a form, only the last form's required fields are checked
                    // here.
                    SubmitClaimModel s = claimAdapter.claimList.get(claimAdapter.claimList.size() - 1);
                    if (s.getPatientName().equals("") || s.getDateOfTreatment().equals("") || s.getAmount().equals("") || s.getCurrency().equals("") || s.getCountryName().equals("") || s.getCityName().equals("")) {
                        Snackbar.make(v, getResources().getString(R.string.pleasefillup), 3000).show();
                    } else {
                        // The stored hospital name for slot 1 is compared with the localized
                        // "Other" string, while the free-text field read is the last form's. The
                        // message is shown only when that text is empty.
                        if (sharedPrefHospitalDetails.getHName1(SubmitClaimDynamic.this).equals(getResources().getString(R.string.Other))&& s.getHospitalNameOthers().equals(""))
                        {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.enterother), Toast.LENGTH_LONG).show();

                        }

                        else if(claimAdapter.isTermsAccepted == true && claimAdapter.isTermsAcceptedTwo == true) {
                            // Reached only when both adapter terms flags are true. The Log.e lines
                            // write the last form's fields to the log before the rows are stored.
                            Log.e("patientName", s.getPatientName());
                            Log.e("benefit", s.getBenefit());
                            Log.e("dos", s.getDateOfTreatment());
                            Log.e("amount", s.getAmount());
                            Log.e("currenccy", s.getCurrency());
                            Log.e("country", s.getCountryName());
                            Log.e("city", s.getCityName());
                            Log.e("hospita;", s.getHospitalName());
                            Log.e("reason", s.getReason());

                            Log.e("procedure", s.getMedicalProcedure());
                            Log.e("druf", s.getDrugName());

                            Log.e("doctor name", s.getDoctorName());
                            Log.e("speciality", s.getDoctorSpeciality());
                            // One-based counter that labels the rows. Three forms are stored as
                            // "Invoice1", "Invoice2" and "Invoice3", in list order.
                            int currentpage = 0;
                            for (int j = 0; j < claimAdapter.claimList.size(); j++) {
                                currentpage = currentpage + 1;
                                SubmitClaimModel submitClaimModel = claimAdapter.claimList.get(j);
                                // Rows are inserted in claimList order. makeJSONResponse depends
                                // on that order, because it matches row i with claimList index i
                                // and with the slot i+1 file lists. The "false" argument is the
                                // same value makeJSONResponse later passes when it reads the rows
                                // back.
                                databaseHelper.insertaAllSubmitInvoiceDetails(
                                        submitClaimModel.getPatientName(),
                                        submitClaimModel.getPatientId(),
                                        submitClaimModel.getDateOfTreatment(),
                                        submitClaimModel.getAmount(),
                                        submitClaimModel.getCurrency(),
                                        submitClaimModel.getBenefit(),
                                        submitClaimModel.getReasonId(),
                                        submitClaimModel.getMedicalProcedureId(),
                                        submitClaimModel.getHospitalId(),
                                        submitClaimModel.getDoctorName(),
                                        submitClaimModel.getDoctorSpeciality(),
                                        "",
                                        "",
                                        submitClaimModel.getNationalScheme(),
                                        submitClaimModel.getCountryName(),
                                        submitClaimModel.getCityName(),
                                        submitClaimModel.getTemporaryCountryStay(),
                                        "",
                                        submitClaimModel.getDoctorSpecialityOther(),
                                        submitClaimModel.getReasonOther(),
                                        submitClaimModel.getMedicalProcedureOther(),
                                        submitClaimModel.getHospitalNameOthers(),
                                        submitClaimModel.getDrugName(),
                                        submitClaimModel.getMedicalDescriptionImage(),
                                        submitClaimModel.getMedicalReportImage(),
                                        "false",
                                        "Invoice" + currentpage,
                                        submitClaimModel.geibanImage());
                            }

                            // Called only after every form is stored, because makeJSONResponse
                            // reads its invoice data from the database, not from the adapter.
                            makeJSONResponse();

                        }
                        else {
                            // Either terms flag still false: nothing is sent, and the rows already
                            // inserted stay until the next submit drops the table.
                            Snackbar.make(v, getResources().getString(R.string.Pleaseaccepttermsandcondition), 3000).show();

                        }
                    }
                }
                else {
                    // The offline check runs before the table is dropped, so an offline tap leaves
                    // the stored rows as they were.
                    BasicUtils basicUtils = new BasicUtils();
                    basicUtils.noInternet(SubmitClaimDynamic.this, rl_main);
                }
            }

        });

    }



    /**
     * On Android 11 and up, opens the system screen for all-files access under request code 2000.
     * Below that, asks for read and write storage at runtime under REQUEST_CODE.
     */
    public void RequestPermission_Dialog() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The first attempt targets this app's own entry through a "package:" URI. If starting
            // that activity throws, the catch opens the general all-files access screen with the
            // same request code.
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(String.format("package:%s",getApplicationContext().getPackageName())));
                startActivityForResult(intent, 2000);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, 2000);
            }
        } else {
            //below android 11
            ActivityCompat.requestPermissions(SubmitClaimDynamic.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);

        }
    }


    /**
     * Request code for the pre-Android 11 storage request in RequestPermission_Dialog.
     * onRequestPermissionsResult handles only ALL_PERMISSIONS_RESULT, so replies under this code
     * reach no branch there.
     */
    static final int REQUEST_CODE = 333;
    /**
     * On Android 11 and up the answer comes from Environment.isExternalStorageManager, the
     * all-files access state, and not from the read and write permissions.
     */
    public boolean permission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int readCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Both read and write must be granted for this to return true.
            return readCheck == PackageManager.PERMISSION_GRANTED && writeCheck == PackageManager.PERMISSION_GRANTED;
        }

    }

    /**
     * Shows a note from preferences that the user must acknowledge with OK. The flag "FR" picks
     * the French note, and any other flag, including "UK", picks the English one.
     */
    public void showWarning()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            builder.setMessage(sharedPrefResponses.getNoteEN(getApplicationContext()));
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {

            builder.setMessage(sharedPrefResponses.getNoteFR(getApplicationContext()));
        } else {
            builder.setMessage(sharedPrefResponses.getNoteEN(getApplicationContext()));
        }

        // setCancelable(false) stops Back and outside taps from closing it, so the OK button is
        // the only way out.
        builder.setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });


        builder.create().show();
    }



    // Camera output file, written by the capture intent
    private File output = null;
    /**
     * Set by askForPermissions to the subset of permissions not yet granted.
     * onRequestPermissionsResult re-checks each entry.
     */
    private ArrayList<String> permissionsToRequest;
    /**
     * Filled by onRequestPermissionsResult and not cleared there, so entries from an earlier pass
     * stay in the list.
     */
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    /**
     * The permissions this screen wants. askForPermissions appends its four entries each time it
     * runs.
     */
    private ArrayList<String> permissions = new ArrayList<>();


    /**
     * Request code for the batch asked for by askForPermissions, and the only code
     * onRequestPermissionsResult acts on.
     */
    private final static int ALL_PERMISSIONS_RESULT = 101;


    /**
     * Builds the wanted list, keeps the ones not granted and, on Android 6 and up, requests them
     * in one batch. With every permission already granted, no prompt appears.
     */
    private boolean askForPermissions() {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.READ_PHONE_STATE);

        // On Android 5.1 and below hasPermission reports every permission as granted, so this list
        // comes back empty there.
        permissionsToRequest = findUngrantedPermissions(permissions);


        // Every release that meets the Android 11 test also meets this Android 6 test, so the
        // first branch is the one taken on those releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (permissionsToRequest.size() > 0)
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            ActivityCompat.requestPermissions(SubmitClaimDynamic.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        }




        // The method always returns false, whether or not a prompt was shown. The outcome arrives
        // later in onRequestPermissionsResult.
        return false;
    }




    /**
     * Adds a blank form under the same rules as the add button: the last form must have patient
     * name, date, amount, currency, country and city, and fewer than 10 forms may exist.
     */
    public void AddAnotherinvoiceCall(Context context, ClaimAdapterCallback claimAdapterCallback) {
        // The callback is kept in the field, so later picker results go to the caller that
        // supplied it.
        this.claimAdapterCallback = claimAdapterCallback;

        rv_claimList.getChildAdapterPosition(rv_claimList.getFocusedChild());
        // Only the last form is checked, as in the button handler.
        SubmitClaimModel s = claimAdapter.claimList.get(claimAdapter.claimList.size()-1);
        if (s.getPatientName().equals("")||s.getDateOfTreatment().equals("")||s.getAmount().equals("")||s.getCurrency().equals("")||s.getCountryName().equals("")||s.getCityName().equals(""))
        {
            // Messages anchor to rl_main, because this call has no tapped view to attach them to.
            Snackbar.make(rl_main, getResources().getString(R.string.pleasefillup), 3000).show();

        }


        else   {
            // For example, with 10 forms the limit message shows and no form is added.
            if (claimAdapter.claimList.size() < 10) {
                claimAdapter.addForm(new SubmitClaimModel());
                Parcelable recylerViewState = rv_claimList.getLayoutManager().onSaveInstanceState();

                claimAdapter.notifyDataSetChanged();
                rv_claimList.getLayoutManager().onRestoreInstanceState(recylerViewState);
                scroll.fullScroll(View.FOCUS_UP);
            }
            else
            {
                Snackbar.make(rl_main, getResources().getString(R.string.youcannotadd), 3000).show();

            }
        }

    }



    /**
     * Working lists of uploaded invoice file names, one per form slot. arrinv1 serves form 0 and
     * arrinv10 serves form 9. TinyDB holds the lasting copy, and after the first append to a
     * non-empty store the field points at the list that TinyDB returned.
     */
    ArrayList<String> arrinv1=null;
    ArrayList<String> arrinv2=null;
    ArrayList<String> arrinv3=null;
    ArrayList<String> arrinv4=null;
    ArrayList<String> arrinv5=null;
    ArrayList<String> arrinv6=null;
    ArrayList<String> arrinv7=null;
    ArrayList<String> arrinv8=null;
    ArrayList<String> arrinv9=null;
    ArrayList<String> arrinv10=null;


    /**
     * Same slot scheme as the invoice lists, for prescription files stored under "prescription1"
     * through "prescription10".
     */
    ArrayList<String> arrpres1=null;
    ArrayList<String> arrpres2=null;
    ArrayList<String> arrpres3=null;
    ArrayList<String> arrpres4=null;
    ArrayList<String> arrpres5=null;
    ArrayList<String> arrpres6=null;
    ArrayList<String> arrpres7=null;
    ArrayList<String> arrpres8=null;
    ArrayList<String> arrpres9=null;
    ArrayList<String> arrpres10=null;



    /**
     * Same slot scheme, for report files under "report1" through "report10". makeJSONResponse
     * sends these as "ListReports".
     */
    ArrayList<String> arrreport1=null;
    ArrayList<String> arrreport2=null;
    ArrayList<String> arrreport3=null;
    ArrayList<String> arrreport4=null;
    ArrayList<String> arrreport5=null;
    ArrayList<String> arrreport6=null;
    ArrayList<String> arrreport7=null;
    ArrayList<String> arrreport8=null;
    ArrayList<String> arrreport9=null;
    ArrayList<String> arrreport10=null;


    /**
     * Same slot scheme, for the files stored under "iban1" through "iban10". newRequest also sends
     * here any upload whose type is not invoice, prescription or report.
     */
    ArrayList<String> arriban1=null;
    ArrayList<String> arriban2=null;
    ArrayList<String> arriban3=null;
    ArrayList<String> arriban4=null;
    ArrayList<String> arriban5=null;
    ArrayList<String> arriban6=null;
    ArrayList<String> arriban7=null;
    ArrayList<String> arriban8=null;
    ArrayList<String> arriban9=null;
    ArrayList<String> arriban10=null;
    /**
     * Binds the views, creates the helper objects, clears the attachment store, sets up the slot
     * lists and the adapter with one blank form, and wires the back and logo buttons. onCreate
     * needs all of these before it starts the network calls.
     */
    private void initializeViews() {
        rv_claimList=findViewById(R.id.rv_claimList);
        imgv_back=findViewById(R.id.imgv_back);
        imgv_flag=findViewById(R.id.imgv_flag);
        rl_add_another_invoice=findViewById(R.id.rl_add_another_invoice);
        rl_sbmit_claim=findViewById(R.id.rl_sbmit_claim);
        rl_main=findViewById(R.id.rl_main);
        scroll=findViewById(R.id.scroll);
        expa_logo=findViewById(R.id.expa_logo);
        // These helpers keep no state of their own in the calls shown. Each call takes a Context
        // and reads or writes preferences.
        sharedPrefLanguage=new SharedPrefLanguage();
        sharedPrefResponses=new SharedPrefResponses();
        alertConfig=new AlertConfig();
        databaseHelper=new DatabaseHelper(getApplicationContext());
        networkUtility=new NetworkUtility();
        alertDialogs=new AlertDialogs();
        sharedPrefHospitalDetails=new SharedPrefHospitalDetails();
        sharedPrefReason=new SharedPrefReason();
        sharedPrefMP=new SharedPrefMP();


        alertConfig.custommbDialog(SubmitClaimDynamic.this);

        // The store is cleared each time the screen starts, so file names from an earlier visit
        // are never attached to this claim.
        tinyDB=new TinyDB(getApplicationContext());
        tinyDB.clear();
        // The slot lists get empty instances here, so newRequest can clear and append to them
        // without a null check.
        arrinv1=new ArrayList<>();
        arrinv2=new ArrayList<>();

        arrinv3=new ArrayList<>();
        arrinv4=new ArrayList<>();
        arrinv5=new ArrayList<>();
        arrinv6=new ArrayList<>();
        arrinv7=new ArrayList<>();
        arrinv8=new ArrayList<>();
        arrinv9=new ArrayList<>();
        arrinv10=new ArrayList<>();



        // Prescription slots 1 to 10, for forms 0 to 9.
        arrpres1=new ArrayList<>();
        arrpres2=new ArrayList<>();
        arrpres3=new ArrayList<>();
        arrpres4=new ArrayList<>();
        arrpres5=new ArrayList<>();
        arrpres6=new ArrayList<>();
        arrpres7=new ArrayList<>();
        arrpres8=new ArrayList<>();
        arrpres9=new ArrayList<>();
        arrpres10=new ArrayList<>();



        // Report slots 1 to 10, for forms 0 to 9.
        arrreport1=new ArrayList<>();
        arrreport2=new ArrayList<>();
        arrreport3=new ArrayList<>();
        arrreport4=new ArrayList<>();
        arrreport5=new ArrayList<>();
        arrreport6=new ArrayList<>();
        arrreport7=new ArrayList<>();
        arrreport8=new ArrayList<>();
        arrreport9=new ArrayList<>();
        arrreport10=new ArrayList<>();



        // Slots 1 to 10 for the "iban" keys, for forms 0 to 9.
        arriban1=new ArrayList<>();
        arriban2=new ArrayList<>();
        arriban3=new ArrayList<>();
        arriban4=new ArrayList<>();
        arriban5=new ArrayList<>();
        arriban6=new ArrayList<>();
        arriban7=new ArrayList<>();
        arriban8=new ArrayList<>();

        arriban9=new ArrayList<>();
        arriban10=new ArrayList<>();

        // the list starts with one empty claim form
        ArrayList<SubmitClaimModel> submitClaimModelArrayList = new ArrayList<>();
        submitClaimModelArrayList.add(new SubmitClaimModel());

        // The list sits inside a NestedScrollView. Turning off its own nested scrolling lets the
        // outer view scroll the whole page.
        rv_claimList.setNestedScrollingEnabled(false);

        // The adapter gets its own copies of the language request value and token as they stand at
        // creation.
        claimAdapter = new ClaimAdapterNew(this,submitClaimModelArrayList,rl_main, sharedPrefLanguage.getLanguageRequest(getApplicationContext()), sharedPrefResponses.getMainToken(getApplicationContext()));
        rv_claimList.setLayoutManager(new LinearLayoutManager(this));
        rv_claimList.setAdapter(claimAdapter);
        // The flag image follows the stored flag name: "FR" shows the French flag, and "UK" or any
        // other value shows the English one.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK"))
        {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
        else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR"))
        {

            imgv_flag.setImageResource(R.mipmap.frenchflag);

        }
        else
        {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);

        }

        // The back arrow runs the same cleanup as the Back key: it clears the slot preferences and
        // returns to MainActivity.
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performTaskOnBackpress();

            }
        });

        // The logo returns to MainActivity and finishes this screen without clearing the slot
        // preferences that back navigation clears.
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(SubmitClaimDynamic.this,MainActivity.class);
                startActivity(i);
                finish();
            }
        });

    }




    /**
     * Returns the wanted permissions that are not granted, in their original order. An empty input
     * gives an empty list.
     */
    private ArrayList<String> findUngrantedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<String>();

        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }

        return result;
    }

    private boolean hasPermission(String permission) {
        // hasRuntimePermissions is true only on API 23 and up. Older versions grant permissions at
        // install time, so they always report granted.
        if (hasRuntimePermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        }
        return true;
    }

    /**
     * True from Android 6, API 23, upward, the first release that grants permissions at run time.
     */
    private boolean hasRuntimePermissions() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }
    /**
     * Re-checks each requested permission through hasPermission rather than reading grantResults.
     * If any is still missing and the system says to explain, an OK/Cancel dialog offers to ask
     * again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case ALL_PERMISSIONS_RESULT: {

                // Denied permissions are gathered into permissionsRejected, and only the first of
                // them decides whether the explanation is shown.
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }

                if (permissionsRejected.size() > 0) {


                    //Need Rationale
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // When shouldShowRequestPermissionRationale is false, for example after
                        // "don't ask again", no dialog appears and the denial stands.
                        if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                            showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                // OK asks again under the same request code, so this
                                                // method runs once more with the new answers.
                                                requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                                            }
                                        }
                                    });
                            return;
                        }
                    }

                }

            }
            break;
        }

    }

    /**
     * The Cancel button has no listener, so it only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    /**
     * Parses the benefits reply into the adapter's beneficiary spinner. Unlike the other parsers,
     * it reads "ResponseCode" with a capital R and has no branch that shows a message for other
     * codes.
     */
    @Override
    public void getBenificiariesResponse(String response) {
        // Cleared first, so a second reply replaces the entries rather than adding to them.
        arrayListBen.clear();
        arrayListBenID.clear();


        String responseCode = "";


        try {
            JSONObject jsonObject = new JSONObject(response);


            // getInt throws when the key is missing or not a number. The catch at the end then
            // only prints the trace, and the spinner is not updated.
            responseCode = jsonObject.getInt("ResponseCode") + "";

            if (responseCode.equals ("200"))
            {


                JSONArray jsonArray = jsonObject.getJSONArray("Benefits");

                for (int i = 0; i < jsonArray.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String benName = jsonObject1.getString("Name");
                    // The numeric Id becomes a string, for example 7 becomes "7", so it fits the
                    // string ID list.
                    String benID = jsonObject1.getInt("Id") + "";


                    databaseHelper.getCountProvider("Claim");
                    // Names are de-duplicated and the first ID for a name wins. Entries ("Dental",
                    // 4) and then ("Dental", 7) give one "Dental" with ID "4".
                    if (arrayListBen.contains(benName)) {

                    } else {
                        arrayListBen.add(benName);
                        arrayListBenID.add(benID);


                    }

                }
                // Reached only for code 200, after the loop, so the adapter always gets a matching
                // pair of lists.
                claimAdapter.addBeneficiarySpinnerData(arrayListBen, arrayListBenID);
            }
            else if (responseCode.equals("401"))
            {
                // A 401 hands control to AlertConfig's dialog with the class name given. The lists
                // were cleared but not refilled.
                alertConfig.callDialog(SubmitClaimDynamic.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the country list into the adapter's country spinner. Here the keys are lower case:
     * "responseCode", "countries", "code" and "name".
     */
    @Override
    public void getCountriesResponse(String response) {
        arrayListCountries.clear();
        arrayListCountriesID.clear();


        String responseCode = "";


        try {
            JSONObject jsonObject = new JSONObject(response);


            responseCode = jsonObject.getInt("responseCode") + "";

            if (responseCode.equals ("200"))
            {


                JSONArray jsonArray = jsonObject.getJSONArray("countries");

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    // The country's "code" string is stored as its ID, and no number conversion is
                    // done.
                    String benID = jsonObject1.getString("code");
                    String benName = jsonObject1.getString("name");
                    databaseHelper.getCountCountry("Claim");

                    arrayListCountries.add(benName);
                    arrayListCountriesID.add(benID);



                }
                // The adapter gets the full lists only after every entry has parsed. One bad entry
                // throws and leaves the spinner as it was.
                claimAdapter.addCountrySpinnerData(arrayListCountries, arrayListCountriesID);
            }
            else if (responseCode.equals("401"))
            {
                alertConfig.callDialog(SubmitClaimDynamic.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }
            else
            {
                // Any code other than 200 or 401 shows the server's "responseMessage". If that key
                // is missing, the catch swallows the error and nothing is shown.
                String message = jsonObject.getString("responseMessage");
                Toast.makeText(getApplicationContext (), message, Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            // Any parse failure only prints the trace, and the lists stay cleared.
            e.printStackTrace();
        }

    }

    /**
     * Fills the currency spinner with names only. The "code" read from each entry is not kept.
     */
    @Override
    public void getCurrencyData(String response) {
        arrayListCurrencies.clear();

        String responseCode = "";


        try {
            JSONObject jsonObject = new JSONObject(response);

            responseCode = jsonObject.getInt("responseCode") + "";

            if (responseCode.equals ("200"))
            {


                JSONArray jsonArray = jsonObject.getJSONArray("currencies");

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String currencyName = jsonObject1.getString("name");
                    String currencyCode = jsonObject1.getString("code");
                    arrayListCurrencies.add(currencyName);



                }
                // Unlike the other spinners, currencies get a single list, so the adapter receives
                // names without IDs.
                claimAdapter.addCurrencySpinnerData(arrayListCurrencies);
            }
            else if (responseCode.equals("401"))
            {
                alertConfig.callDialog(SubmitClaimDynamic.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }
            else
            {
                String message = jsonObject.getString("responseMessage");
                Toast.makeText(getApplicationContext (), message, Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Saves the raw reply to preferences, then fills the medical procedure spinner with names and
     * IDs.
     */
    @Override
    public void parseMedicalProceduresResponse(String response) {
        arrayListMedicalProcedures.clear();
        arrayListMedicalProceduresID.clear();



        String responseCode = "";


        try {
            // The raw reply is saved before parsing, so it is stored even when the code is not 200
            // or the JSON is malformed.
            sharedPrefResponses.saveMPResponse(getApplicationContext (), response);
            JSONObject jsonObject = new JSONObject(response);


            responseCode = jsonObject.getInt("responseCode") + "";

            if (responseCode.equals ("200"))
            {

                JSONArray jsonArray = jsonObject.getJSONArray("medicalProcedures");

                for (int i = 0; i < jsonArray.length(); i++) {


                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String name = jsonObject1.getString("name");
                    // A non-numeric "id" makes getInt throw, which ends the loop and leaves the
                    // spinner as it was.
                    String id = jsonObject1.getInt("id") + "";



                    arrayListMedicalProcedures.add(name);
                    arrayListMedicalProceduresID.add(id);


                    databaseHelper.getMedProcedure("MedicalProcedure");
                }
                // Names and IDs reach the adapter together, one pair per procedure.
                claimAdapter.addMedicalProcedureSpinnerData(arrayListMedicalProcedures, arrayListMedicalProceduresID);
            }
            else if (responseCode.equals("401"))
            {
                alertConfig.callDialog(SubmitClaimDynamic.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }
            else
            {
                String message = jsonObject.getString("responseMessage");
                Toast.makeText(getApplicationContext (), message, Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the doctor speciality spinner from the "doctorDetails" array, with names and integer
     * IDs converted to strings.
     */
    @Override
    public void parseDoctorSpecialityResponse(String response) {
        arrayListSpecialities.clear();
        arrayListSpecialitiesID.clear();


        String responseCode = "";


        try {
            JSONObject jsonObject = new JSONObject(response);


            responseCode = jsonObject.getInt("responseCode") + "";

            if (responseCode.equals ("200"))
            {


                JSONArray jsonArray = jsonObject.getJSONArray("doctorDetails");

                for (int i = 0; i < jsonArray.length(); i++) {


                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String name = jsonObject1.getString("name");
                    String id = jsonObject1.getInt("id") + "";


                    databaseHelper.getSpeciality("Speciality");

                    arrayListSpecialities.add(name);
                    arrayListSpecialitiesID.add(id);
                }

                // The call sits after the loop and only in the 200 branch, so a 401 or an error
                // leaves the previous spinner data in the adapter.
                claimAdapter.addSpecialitiesSpinnerData(arrayListSpecialities, arrayListSpecialitiesID);
            }
            else if (responseCode.equals("401"))
            {
                alertConfig.callDialog(SubmitClaimDynamic.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }
            else
            {
                String message = jsonObject.getString("responseMessage");
                Toast.makeText(getApplicationContext (), message, Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the raw reply and parses the providers into the activity's hospital lists. Those lists
     * are not passed to the adapter in this method.
     */
    @Override
    public void parseMedicalProviderResponse(String response) {
        arrayListHospitalDetails.clear();
        arrayListHospitalID.clear();



        String responseCode = "";


        try {
            // As with procedures, the raw reply is saved before the code is checked.
            sharedPrefResponses.saveShowRequestHospitalResponse(getApplicationContext(), response);
            JSONObject jsonObject = new JSONObject(response);


            responseCode = jsonObject.getInt("responseCode") + "";

            if (responseCode.equals ("200"))
            {

                JSONArray jsonArray = jsonObject.getJSONArray("providerDetails");

                for (int i = 0; i < jsonArray.length(); i++) {


                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String name = jsonObject1.getString("name");
                    String id = jsonObject1.getInt("id") + "";



                    // Each "providerDetails" entry adds its name and its integer ID, as a string,
                    // at the same index.
                    arrayListHospitalDetails.add(name);
                    arrayListHospitalID.add(id);

                    databaseHelper.getDoctorDetails("Hospital");
                }

            }
            else if (responseCode.equals("401"))
            {
                alertConfig.callDialog(SubmitClaimDynamic.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }
            else
            {
                String message = jsonObject.getString("responseMessage");
                Toast.makeText(getApplicationContext (), message, Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the raw reply to preferences through saveReasonResponse and fills the diagnosis lists
     * from the "diagnosis" array.
     */
    @Override
    public void parseDiagnosisResponse(String response) {

        arrayListDiagnosis.clear();
        arrayListDiagnosisID.clear();



        String responseCode = "";


        try {
            // The saved copy is the unparsed reply, whatever its response code.
            sharedPrefResponses.saveReasonResponse(getApplicationContext (), response);
            JSONObject jsonObject = new JSONObject(response);


            responseCode = jsonObject.getInt("responseCode") + "";

            if (responseCode.equals ("200"))
            {


                JSONArray jsonArray = jsonObject.getJSONArray("diagnosis");

                for (int i = 0; i < jsonArray.length(); i++) {


                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String name = jsonObject1.getString("name");
                    String id = jsonObject1.getInt("id") + "";



                    // Names and IDs stay index-aligned, because each entry adds one of each.
                    arrayListDiagnosis.add(name);
                    arrayListDiagnosisID.add(id);

                }

            }
            else if (responseCode.equals("401"))
            {
                alertConfig.callDialog(SubmitClaimDynamic.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }
            else
            {
                String message = jsonObject.getString("responseMessage");
                Toast.makeText(getApplicationContext (), message, Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-screen language picker. Picking a flag only marks a choice, and the OK button
     * then asks for confirmation before the saved language changes and the claim screen restarts.
     */
    public void openDefaultLanguagePopup() {
        // A one-element array, because the click listeners below can change an array element but
        // not a local String. It stays "" until a flag is tapped.
        final String [] val = {""};


        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_flag, null);
        // Initialize a new instance of popup window
        final PopupWindow mPopupWindow = new PopupWindow(
                popupView,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );


        // Elevation exists only from Android 5, API 21, so older releases skip it.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            mPopupWindow.setElevation(5.0f);
        }

        ImageView imgv_close = (ImageView) popupView.findViewById(R.id.imgv_close);
        ImageView english = (ImageView) popupView.findViewById(R.id.english);
        ImageView french = (ImageView) popupView.findViewById(R.id.french);
        final MyLoadingButton bttn_selectflag  = (MyLoadingButton) popupView.findViewById(R.id.bttn_selectflag);
        final RelativeLayout rl_border_english = (RelativeLayout) popupView.findViewById(R.id.rl_border_english);
        final RelativeLayout rl_border_french = (RelativeLayout) popupView.findViewById(R.id.rl_border_french);
        final TextView tv_english = (TextView) popupView.findViewById(R.id.tv_english);
        final TextView tv_french = (TextView) popupView.findViewById(R.id.tv_french);
        bttn_selectflag.setButtonLabel(getResources().getString(R.string.Ok));
        // This local helper hides the field of the same name inside the listeners. It reads and
        // writes the same preferences, since each call takes a Context.
        final SharedPrefLanguage  sharedPrefLanguage = new SharedPrefLanguage();
        imgv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        // Tapping English highlights its border and text, greys out French and records "UK" as the
        // pending choice.
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_border_english.setBackgroundResource(R.drawable.blue_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.grey_rectangle_border);
                tv_english.setTextColor(Color.parseColor("#0299e9"));
                tv_french.setTextColor(Color.parseColor("#d3d3d3"));
                val[0] = "UK";
            }
        });

        // Tapping French does the reverse and records "FR".
        french.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_border_english.setBackgroundResource(R.drawable.grey_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.blue_rectangle_border);
                tv_french.setTextColor(Color.parseColor("#0299e9"));
                tv_english.setTextColor(Color.parseColor("#d3d3d3"));
                val[0] = "FR";
            }
        });

        // The loading button opens a yes/no confirmation. Only "yes" acts on the pending choice.
        bttn_selectflag.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(SubmitClaimDynamic.this);
                builder1.setMessage(getResources().getString(R.string.ifyouhave));
                builder1.setPositiveButton(
                        getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                                // A choice equal to the saved flag just closes the popup. A
                                // different choice saves it, switches the locale and restarts the
                                // screen.
                                if (val[0].equals("UK")) {


                                    if(sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK"))
                                    {
                                        mPopupWindow.dismiss();
                                    }
                                    else {

                                        // The flag and the language request value are saved
                                        // together. The request value is what the upload and
                                        // submit requests send as Accept-Language, for example
                                        // "en-US".
                                        sharedPrefLanguage.saveFlagName(getApplicationContext (), "UK");
                                        sharedPrefLanguage.saveLanguageRequest(getApplicationContext(), "en-US");
                                        imgv_flag.setImageResource(R.mipmap.anglo_flag);


                                        // Setting the default locale and updating the resources
                                        // configuration makes string lookups use English from now
                                        // on in this process.
                                        Locale myLocale = new Locale("en");
                                        Locale.setDefault(myLocale);
                                        Configuration config = new Configuration();
                                        config.locale = myLocale;
                                        getResources().updateConfiguration(config, null);
                                        mPopupWindow.dismiss();
                                        try {
                                            // The screen is replaced by
                                            // SubmitClaimCombinedActivity and this one finishes,
                                            // so forms typed here are not carried over.
                                            Intent i = new Intent(SubmitClaimDynamic.this, SubmitClaimCombinedActivity.class);
                                            startActivity(i);
                                            SubmitClaimDynamic.this.finish();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Log.e("Exceptin", e.getMessage().toString());
                                        }
                                    }


                                }


                                else if(val[0].equals("FR"))
                                {
                                    // Same flow for French: the "FR" flag, the "fr-FR" request
                                    // value and the "fr" locale.
                                    if(sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR"))
                                    {
                                        mPopupWindow.dismiss();
                                    }
                                    else {

                                        imgv_flag.setImageResource(R.mipmap.frenchflag);
                                        sharedPrefLanguage.saveFlagName(getApplicationContext (), "FR");
                                        sharedPrefLanguage.saveLanguageRequest(getApplicationContext(), "fr-FR");

                                        Locale myLocale = new Locale("fr");
                                        Locale.setDefault(myLocale);
                                        Configuration config = new Configuration();
                                        config.locale = myLocale;
                                        getResources().updateConfiguration(config, null);
                                        mPopupWindow.dismiss();
                                        try {
                                            Intent i = new Intent(SubmitClaimDynamic.this, SubmitClaimCombinedActivity.class);
                                            startActivity(i);
                                            SubmitClaimDynamic.this.finish();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Log.e("Exceptin", e.getMessage().toString());
                                        }


                                    }                                   }
                                else
                                {
                                    // With no flag tapped, val[0] is still "", so "yes" only
                                    // resets the loading button.
                                    bttn_selectflag.showNormalButton();


                                }






                            }
                        });
                builder1.setNegativeButton(
                        getResources().getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // "No" resets the button's loading state and its label before
                                // closing the confirmation.
                                bttn_selectflag.showNormalButton();

                                bttn_selectflag.setButtonLabel(getResources().getString(R.string.Ok));
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();

            }
        });


        // Finally, show the popup window at the center location of root relative layout
        mPopupWindow.showAtLocation(rl_main, Gravity.CENTER,0,0);
    }

    /**
     * Records which form, attachment type and callback the next picker result belongs to, then
     * offers gallery, camera or PDF. onActivityResult and getURLData read these fields later, so a
     * second dialog before a result overwrites them.
     */
    public void startDialog(final Context context, ClaimAdapterCallback claimAdapterCallback, String imageType, String title, String message, final String poss, String typeofsel) {

        // Stored in fields because the picker result arrives later in onActivityResult, which gets
        // no such arguments.
        this.imageType = imageType;
        this.claimAdapterCallback = claimAdapterCallback;




        // poss is the zero-based form index, for example "2" for the third form. It later picks
        // the slot lists "invoice3", "prescription3" and so on.
        this.poss = poss;
        this.typeofsel = typeofsel;


        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle(title);
        builder1.setMessage(message);


        builder1.setPositiveButton(
                context.getResources().getString(R.string.gallery),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // ACTION_PICK on the external images collection, answered in
                        // onActivityResult under GALLERY_PICTURE.
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickPhoto, GALLERY_PICTURE);
                    }
                });

        builder1.setNegativeButton(
                context.getResources().getString(R.string.camera),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());

                        Intent cInt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        // Every capture targets the same file name in the public DCIM folder, so
                        // each new photo overwrites the previous one. onActivityResult reads the
                        // file back through the output field.
                        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

                        output = new File(folder, "CameraContentDemo.jpeg");

                        // then we have the Uri where the file is stored

                        Uri u = Uri.fromFile(output);

                        // EXTRA_OUTPUT makes the camera app write the full image to that file, so
                        // the result intent carries no picture data.
                        cInt.putExtra(MediaStore.EXTRA_OUTPUT, u);

                        startActivityForResult(cInt, CAMERA_REQUEST);
                    }
                });
        builder1.setNeutralButton(
                "PDF",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        int sdkVersion = Build.VERSION.SDK_INT;
                        Log.e("Activity", String.valueOf(sdkVersion));
                        // Below Android 10, API 29, PDFs are refused with a message and no chooser
                        // is shown.
                        if (sdkVersion < Build.VERSION_CODES.Q) {
                            errorMessage2("Your android version is outdated, please upgrade and try again.");
                        }
                        else
                        {
                            AlertDialog.Builder pdfBuilder = new AlertDialog.Builder(SubmitClaimDynamic.this);
                            pdfBuilder.setMessage("Upload the PDF from File Explorer")
                                    .setTitle("ExpaTPA")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface pdfDialog, int which) {
                                            pdfDialog.cancel();
                                            // ACTION_GET_CONTENT limited to "application/pdf".
                                            // onActivityResult handles the reply under request
                                            // code 11 and passes the URI to getURLData.
                                            Intent intent = new Intent();
                                            intent.setType("application/pdf");
                                            intent.setAction(Intent.ACTION_GET_CONTENT);
                                            startActivityForResult(Intent.createChooser(intent, "Select any file"), 11);
                                        }
                                    });
                            AlertDialog pdfAlert = pdfBuilder.create();
                            pdfAlert.setTitle("Cosmos");
                            pdfAlert.show();
                        }
                    }
                });
        builder1.show();
    }



    /**
     * Uploads one attachment and, on a 200 reply, appends the returned server file name to the
     * TinyDB list for its type and slot. The progress text is simulated: background threads raise
     * it on a timer while the request runs.
     */
    public void newRequest(String file, String fileType, String poss, String typeofsel, String sourceType) {

        //Loader
        final Dialog dialog = new Dialog(SubmitClaimDynamic.this);
        // The loader dialog holds a spinning image and a percentage label. It is closed by
        // whichever reply branch runs.
        dialog.setContentView(R.layout.dialog_layout);
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);
        // Not cancelable, so the user cannot close the loader while the upload is in flight.
        dialog.setCancelable(false);
        // Loader Img
        final ImageView imgLoader = (ImageView) dialog.findViewById(R.id.imgv_loader);
        final TextView tv_perc = (TextView) dialog.findViewById(R.id.tv_perc);
        // 1080 degrees over 7000 ms is three full turns around the image's centre, at a constant
        // speed because of the linear interpolator.
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f * 3, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1000 * 7);
        anim.setInterpolator(new LinearInterpolator());
        imgLoader.startAnimation(anim);
        // The Handler is made on the UI thread, so the runnables the worker threads post to it can
        // safely update tv_perc.
        final Handler handler = new Handler();

        // Camera uploads count up in steps of 5 every 200 ms: 20 updates over about 4 seconds,
        // from 5% to 100%.
        if (sourceType.equals("cam")) {
            //Camera
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    while (i < 100) {
                        i += 5;
                        // Display the current value
                        try {
                            // Sleep for 200 milliseconds to show the progress slowly.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        final int finalI = i;
                        // The thread cannot touch views itself, so each value is posted to the UI
                        // thread. finalI gives the runnable an effectively final copy of the
                        // counter.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tv_perc.setText(String.valueOf(finalI) + "% " + getResources().getString(R.string.uploaded));
                            }
                        });
                    }
                }
            }).start();
        } else if (sourceType.equals("gall")) {
            //Gallery
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    while (i < 100) {
                        // Gallery uploads step by 20, so the label shows 20, 40, 60, 80 and 100
                        // over about one second. getURLData also passes "gall" for PDFs, so they
                        // use this pace.
                        i += 20;
                        // Display the current value
                        try {
                            // Sleep for 200 milliseconds to show the progress slowly.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        final int finalI = i;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tv_perc.setText(String.valueOf(finalI) + "% " + getResources().getString(R.string.uploaded));
                            }
                        });
                    }
                }
            }).start();
        } else if (sourceType.equals("pdf")) {
            //PDF
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    while (i < 100) {
                        // Steps of 25 give 25, 50, 75 and 100 over about 0.8 seconds.
                        i += 25;
                        // Display the current value
                        try {
                            // Sleep for 200 milliseconds to show the progress slowly.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        final int finalI = i;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tv_perc.setText(String.valueOf(finalI) + "% " + getResources().getString(R.string.uploaded));
                            }
                        });
                    }
                }
            }).start();
        }
        // The dialog is shown after the threads start. Their first update is posted 200 ms later,
        // so it arrives after the dialog is up.
        dialog.show();
		
        //Request
        try {
            // Request payload: "Category" is typeofsel, "FileType" is "jpg" or "pdf", "File" is
            // the encoded content and "InvoiceRowNo" is the zero-based form index string.
            JSONObject post_dict = new JSONObject();
            JSONObject jso = new JSONObject();

            post_dict.put("Category", typeofsel);
            post_dict.put("FileType", fileType);
            post_dict.put("File", file);
            post_dict.put("InvoiceRowNo", poss);

            // The serialized payload passes through AES.processedData and goes into the single
            // "value" field. The reply is passed through AES.decprocessedData in onResponse.
            jso.put("value", AES.processedData(post_dict.toString()));
            Log.e("jso req", post_dict.toString());

            String mRequestBody = jso.toString();
            // The endpoint path is appended to BaseURL.localURL.
            String url = BaseURL.localURL + "claims/eobuploadeobfile";

            // One queue is created on first use and reused by later requests, using the application
            // context so it does not hold this activity.
            if (volleyQueue == null) {
                volleyQueue = Volley.newRequestQueue(getApplicationContext());
            }
            // Volley delivers both listeners on the main thread, so the dialog and preference
            // calls inside them run on the UI thread.
            StringRequest postreq = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                                // The reply body is passed through AES.decprocessedData before it
                                // is parsed as JSON.
                                String res_data = AES.decprocessedData(response);
                                Log.e("req gop val", res_data);
                                try {
                                    JSONObject JO = new JSONObject(res_data);
                                    int ResponseCode = JO.getInt("ResponseCode");
                                    // Only the 200 branch delays the loader's dismissal. The 401
                                    // and other-code branches, a JSONException, and the error
                                    // listener close the dialog at once.
                                    if (ResponseCode == 200) {
                                        // The value is discarded, but getString still throws
                                        // JSONException when "ResponseMessage" is absent. That
                                        // skips the storage step, and the catch below closes the
                                        // loader.
                                        JO.getString("ResponseMessage");
                                        // The server's name for the stored file. This, not the
                                        // encoded content, is what the slot lists keep and what
                                        // makeJSONResponse sends.
                                        String SystemGeneratedFileName = JO.getString("SystemGeneratedFileName");

                                        // Show the upload as complete, then close the loader
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Runs 2.5 s after the reply. The label shows 100%
                                                // whatever the simulated counter had reached, then
                                                // the loader closes.
                                                tv_perc.setText("100% " + getResources().getString(R.string.uploaded));
                                                dialog.dismiss();
                                            }
                                        }, 2500);
										
										// The type decides the key family: "invoice",
										// "prescription" and "report" have their own, and any
										// other value falls to the "iban" lists. Inside each
										// family, poss 0 to 9 picks suffix 1 to 10. A poss outside
										// 0 to 9 matches no branch, and the name is not stored.
										if (typeofsel.equals("invoice")) {
											// poss is parsed again by each comparison. A
											// non-numeric poss throws NumberFormatException, which
											// the JSONException catch does not handle, but the
											// delayed dismissal is already posted.
											if (Integer.parseInt(poss) == 0) {
                                                // The adapter is refreshed only when the stored edit
                                                // marker parses to this slot's index. Writing "12",
                                                // which matches no slot from 0 to 9, stops later
                                                // uploads from refreshing again until the marker is
                                                // set anew.
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 0) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                // An empty stored list starts fresh with just this
                                                // name. A non-empty one is read back and extended.
                                                // For example, "invoice1" holding [a] becomes [a, b]
                                                // after uploading b.
                                                if (tinyDB.getListString("invoice1").size() == 0) {
                                                    arrinv1.clear();
                                                    arrinv1.add(SystemGeneratedFileName);
                                                    Log.e("Size1", String.valueOf(arrinv1.size()));
                                                    tinyDB.putListString("invoice1", arrinv1);
                                                } else {
                                                    arrinv1.clear();
                                                    // The field now refers to the list TinyDB returned,
                                                    // so the clear on the line above has no effect on
                                                    // what is stored.
                                                    arrinv1 = tinyDB.getListString("invoice1");
                                                    arrinv1.add(SystemGeneratedFileName);
                                                    Log.e("Size1", String.valueOf(arrinv1.size()));
                                                    tinyDB.putListString("invoice1", arrinv1);
                                                }
                                            } else if (Integer.parseInt(poss) == 1) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 1) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice2").size() == 0) {
                                                    arrinv2.clear();
                                                    arrinv2.add(SystemGeneratedFileName);
                                                    Log.e("Size2", String.valueOf(arrinv2.size()));
                                                    tinyDB.putListString("invoice2", arrinv2);
                                                } else {
                                                    arrinv2.clear();
                                                    arrinv2 = tinyDB.getListString("invoice2");
                                                    arrinv2.add(SystemGeneratedFileName);
                                                    Log.e("Size2", String.valueOf(arrinv2.size()));
                                                    tinyDB.putListString("invoice2", arrinv2);
                                                }
                                            } else if (Integer.parseInt(poss) == 2) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 2) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice3").size() == 0) {
                                                    arrinv3.clear();
                                                    arrinv3.add(SystemGeneratedFileName);
                                                    Log.e("Size3", String.valueOf(arrinv3.size()));
                                                    tinyDB.putListString("invoice3", arrinv3);
                                                } else {
                                                    arrinv3.clear();
                                                    arrinv3 = tinyDB.getListString("invoice3");
                                                    arrinv3.add(SystemGeneratedFileName);
                                                    Log.e("Size3", String.valueOf(arrinv3.size()));
                                                    tinyDB.putListString("invoice3", arrinv3);
                                                }
                                            } else if (Integer.parseInt(poss) == 3) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 3) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice4").size() == 0) {
                                                    arrinv4.clear();
                                                    arrinv4.add(SystemGeneratedFileName);
                                                    Log.e("Size4", String.valueOf(arrinv4.size()));
                                                    tinyDB.putListString("invoice4", arrinv4);
                                                } else {
                                                    arrinv4.clear();
                                                    arrinv4 = tinyDB.getListString("invoice4");
                                                    arrinv4.add(SystemGeneratedFileName);
                                                    Log.e("Size4", String.valueOf(arrinv4.size()));
                                                    tinyDB.putListString("invoice4", arrinv4);
                                                }
                                            } else if (Integer.parseInt(poss) == 4) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 4) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice5").size() == 0) {
                                                    arrinv5.clear();
                                                    arrinv5.add(SystemGeneratedFileName);
                                                    Log.e("Size5", String.valueOf(arrinv5.size()));
                                                    tinyDB.putListString("invoice5", arrinv5);
                                                } else {
                                                    arrinv5.clear();
                                                    arrinv5 = tinyDB.getListString("invoice5");
                                                    arrinv5.add(SystemGeneratedFileName);
                                                    Log.e("Size5", String.valueOf(arrinv5.size()));
                                                    tinyDB.putListString("invoice5", arrinv5);
                                                }
                                            } else if (Integer.parseInt(poss) == 5) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 5) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice6").size() == 0) {
                                                    arrinv6.clear();
                                                    arrinv6.add(SystemGeneratedFileName);
                                                    Log.e("Size6", String.valueOf(arrinv6.size()));
                                                    tinyDB.putListString("invoice6", arrinv6);
                                                } else {
                                                    arrinv6.clear();
                                                    arrinv6 = tinyDB.getListString("invoice6");
                                                    arrinv6.add(SystemGeneratedFileName);
                                                    Log.e("Size6", String.valueOf(arrinv6.size()));
                                                    tinyDB.putListString("invoice6", arrinv6);
                                                }
                                            } else if (Integer.parseInt(poss) == 6) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 6) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice7").size() == 0) {
                                                    arrinv7.clear();
                                                    arrinv7.add(SystemGeneratedFileName);
                                                    Log.e("Size7", String.valueOf(arrinv7.size()));
                                                    tinyDB.putListString("invoice7", arrinv7);
                                                } else {
                                                    arrinv7.clear();
                                                    arrinv7 = tinyDB.getListString("invoice7");
                                                    arrinv7.add(SystemGeneratedFileName);
                                                    Log.e("Size7", String.valueOf(arrinv7.size()));
                                                    tinyDB.putListString("invoice7", arrinv7);
                                                }
                                            } else if (Integer.parseInt(poss) == 7) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 7) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice8").size() == 0) {
                                                    arrinv8.clear();
                                                    arrinv8.add(SystemGeneratedFileName);
                                                    Log.e("Size8", String.valueOf(arrinv8.size()));
                                                    tinyDB.putListString("invoice8", arrinv8);
                                                } else {
                                                    arrinv8.clear();
                                                    arrinv8 = tinyDB.getListString("invoice8");
                                                    arrinv8.add(SystemGeneratedFileName);
                                                    Log.e("Size8", String.valueOf(arrinv8.size()));
                                                    tinyDB.putListString("invoice8", arrinv8);
                                                }
                                            } else if (Integer.parseInt(poss) == 8) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 8) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice9").size() == 0) {
                                                    arrinv9.clear();
                                                    arrinv9.add(SystemGeneratedFileName);
                                                    Log.e("Size9", String.valueOf(arrinv9.size()));
                                                    tinyDB.putListString("invoice9", arrinv9);
                                                } else {
                                                    arrinv9.clear();
                                                    arrinv9 = tinyDB.getListString("invoice9");
                                                    arrinv9.add(SystemGeneratedFileName);
                                                    Log.e("Size9", String.valueOf(arrinv9.size()));
                                                    tinyDB.putListString("invoice9", arrinv9);
                                                }
                                            } else if (Integer.parseInt(poss) == 9) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 9) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice10").size() == 0) {
                                                    arrinv10.clear();
                                                    arrinv10.add(SystemGeneratedFileName);
                                                    Log.e("Size10", String.valueOf(arrinv10.size()));
                                                    tinyDB.putListString("invoice10", arrinv10);
                                                } else {
                                                    arrinv10.clear();
                                                    arrinv10 = tinyDB.getListString("invoice10");
                                                    arrinv10.add(SystemGeneratedFileName);
                                                    Log.e("Size10", String.valueOf(arrinv10.size()));
                                                    tinyDB.putListString("invoice10", arrinv10);
                                                }
                                            }
										} else if (typeofsel.equals("prescription")) {
											// Prescription files follow the invoice pattern: poss
											// "0" to "9" map to "prescription1" to
											// "prescription10", with the same edit-marker refresh.
											if (Integer.parseInt(poss) == 0) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 0) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												// The first upload for a slot creates its list.
												// Later uploads append, so three uploads to form 0
												// leave three names under "prescription1".
												if (tinyDB.getListString("prescription1").size() == 0) {
													arrpres1.clear();
													arrpres1.add(SystemGeneratedFileName);
													Log.e("Size1 ", String.valueOf(arrpres1.size()));
													tinyDB.putListString("prescription1", arrpres1);
												} else {
													arrpres1.clear();
													arrpres1 = tinyDB.getListString("prescription1");
													arrpres1.add(SystemGeneratedFileName);
													Log.e("Size1 prescription1", String.valueOf(arrpres1.size()));
													tinyDB.putListString("prescription1", arrpres1);
												}
											} else if (Integer.parseInt(poss) == 1) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 1) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription2").size() == 0) {
													arrpres2.clear();
													arrpres2.add(SystemGeneratedFileName);
													Log.e("Size2", String.valueOf(arrpres2.size()));
													tinyDB.putListString("prescription2", arrpres2);
												} else {
													arrpres2.clear();
													arrpres2 = tinyDB.getListString("prescription2");
													arrpres2.add(SystemGeneratedFileName);
													Log.e("Size2", String.valueOf(arrpres2.size()));
													tinyDB.putListString("prescription2", arrpres2);
												}
											} else if (Integer.parseInt(poss) == 2) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 2) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription3").size() == 0) {
													arrpres3.clear();
													arrpres3.add(SystemGeneratedFileName);
													Log.e("Size3", String.valueOf(arrpres3.size()));
													tinyDB.putListString("prescription3", arrpres3);
												} else {
													arrpres3.clear();
													arrpres3 = tinyDB.getListString("prescription3");
													arrpres3.add(SystemGeneratedFileName);
													Log.e("Size3", String.valueOf(arrpres3.size()));
													tinyDB.putListString("prescription3", arrpres3);
												}
											} else if (Integer.parseInt(poss) == 3) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 3) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription4").size() == 0) {
													arrpres4.clear();
													arrpres4.add(SystemGeneratedFileName);
													Log.e("Size4", String.valueOf(arrpres4.size()));
													tinyDB.putListString("prescription4", arrpres4);
												} else {
													arrpres4.clear();
													arrpres4 = tinyDB.getListString("prescription4");
													arrpres4.add(SystemGeneratedFileName);
													Log.e("Size4", String.valueOf(arrpres4.size()));
													tinyDB.putListString("prescription4", arrpres4);
												}
											} else if (Integer.parseInt(poss) == 4) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 4) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription5").size() == 0) {
													arrpres5.clear();
													arrpres5.add(SystemGeneratedFileName);
													Log.e("Size5", String.valueOf(arrpres5.size()));
													tinyDB.putListString("prescription5", arrpres5);
												} else {
													arrpres5.clear();
													arrpres5 = tinyDB.getListString("prescription5");
													arrpres5.add(SystemGeneratedFileName);
													Log.e("Size5", String.valueOf(arrpres5.size()));
													tinyDB.putListString("prescription5", arrpres5);
												}
											} else if (Integer.parseInt(poss) == 5) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 5) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription6").size() == 0) {
													arrpres6.clear();
													arrpres6.add(SystemGeneratedFileName);
													Log.e("Size6", String.valueOf(arrpres6.size()));
													tinyDB.putListString("prescription6", arrpres6);
												} else {
													arrpres6.clear();
													arrpres6 = tinyDB.getListString("prescription6");
													arrpres6.add(SystemGeneratedFileName);
													Log.e("Size6", String.valueOf(arrpres6.size()));
													tinyDB.putListString("prescription6", arrpres6);
												}
											} else if (Integer.parseInt(poss) == 6) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 6) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription7").size() == 0) {
													arrpres7.clear();
													arrpres7.add(SystemGeneratedFileName);
													Log.e("Size7", String.valueOf(arrpres7.size()));
													tinyDB.putListString("prescription7", arrpres7);
												} else {
													arrpres7.clear();
													arrpres7 = tinyDB.getListString("prescription7");
													arrpres7.add(SystemGeneratedFileName);
													Log.e("Size7", String.valueOf(arrpres7.size()));
													tinyDB.putListString("prescription7", arrpres7);
												}
											} else if (Integer.parseInt(poss) == 7) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 7) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription8").size() == 0) {
													arrpres8.clear();
													arrpres8.add(SystemGeneratedFileName);
													Log.e("Size8", String.valueOf(arrpres8.size()));
													tinyDB.putListString("prescription8", arrpres8);
												} else {
													arrpres8.clear();
													arrpres8 = tinyDB.getListString("prescription8");
													arrpres8.add(SystemGeneratedFileName);
													Log.e("Size8", String.valueOf(arrpres8.size()));
													tinyDB.putListString("prescription8", arrpres8);
												}
											} else if (Integer.parseInt(poss) == 8) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 8) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription9").size() == 0) {
													arrpres9.clear();
													arrpres9.add(SystemGeneratedFileName);
													Log.e("Size9", String.valueOf(arrpres9.size()));
													tinyDB.putListString("prescription9", arrpres9);
												} else {
													arrpres9.clear();
													arrpres9 = tinyDB.getListString("prescription9");
													arrpres9.add(SystemGeneratedFileName);
													Log.e("Size9", String.valueOf(arrpres9.size()));
													tinyDB.putListString("prescription9", arrpres9);
												}
											} else if (Integer.parseInt(poss) == 9) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 9) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription10").size() == 0) {
													arrpres10.clear();
													arrpres10.add(SystemGeneratedFileName);
													Log.e("Size10", String.valueOf(arrpres10.size()));
													tinyDB.putListString("prescription10", arrpres10);
												} else {
													arrpres10.clear();
													arrpres10 = tinyDB.getListString("prescription10");
													arrpres10.add(SystemGeneratedFileName);
													Log.e("Size10", String.valueOf(arrpres10.size()));
													tinyDB.putListString("prescription10", arrpres10);
												}
											}
										} else if (typeofsel.equals("report")) {
											// Report files use the keys "report1" to "report10".
											// makeJSONResponse reads them into each invoice's
											// "ListReports".
											if (Integer.parseInt(poss) == 0) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 0) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												// With an empty stored list, the slot starts over
												// with this name alone.
												if (tinyDB.getListString("report1").size() == 0) {
													arrreport1.clear();
													arrreport1.add(SystemGeneratedFileName);
													Log.e("Size1 ", String.valueOf(arrreport1.size()));
													tinyDB.putListString("report1", arrreport1);
												} else {
													arrreport1.clear();
													arrreport1 = tinyDB.getListString("report1");
													arrreport1.add(SystemGeneratedFileName);
													Log.e("Size1 report1", String.valueOf(arrreport1.size()));
													tinyDB.putListString("report1", arrreport1);
												}
											} else if (Integer.parseInt(poss) == 1) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 1) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report2").size() == 0) {
													arrreport2.clear();
													arrreport2.add(SystemGeneratedFileName);
													Log.e("Size2", String.valueOf(arrreport2.size()));
													tinyDB.putListString("report2", arrreport2);
												} else {
													arrreport2.clear();
													arrreport2 = tinyDB.getListString("report2");
													arrreport2.add(SystemGeneratedFileName);
													Log.e("Size2", String.valueOf(arrreport2.size()));
													tinyDB.putListString("report2", arrreport2);
												}
											} else if (Integer.parseInt(poss) == 2) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 2) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report3").size() == 0) {
													arrreport3.clear();
													arrreport3.add(SystemGeneratedFileName);
													Log.e("Size3", String.valueOf(arrreport3.size()));
													tinyDB.putListString("report3", arrreport3);
												} else {
													arrreport3.clear();
													arrreport3 = tinyDB.getListString("report3");
													arrreport3.add(SystemGeneratedFileName);
													Log.e("Size3", String.valueOf(arrreport3.size()));
													tinyDB.putListString("report3", arrreport3);
												}
											} else if (Integer.parseInt(poss) == 3) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 3) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report4").size() == 0) {
													arrreport4.clear();
													arrreport4.add(SystemGeneratedFileName);
													Log.e("Size4", String.valueOf(arrreport4.size()));
													tinyDB.putListString("report4", arrreport4);
												} else {
													arrreport4.clear();
													arrreport4 = tinyDB.getListString("report4");
													arrreport4.add(SystemGeneratedFileName);
													Log.e("Size4", String.valueOf(arrreport4.size()));
													tinyDB.putListString("report4", arrreport4);
												}
											} else if (Integer.parseInt(poss) == 4) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 4) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report5").size() == 0) {
													arrreport5.clear();
													arrreport5.add(SystemGeneratedFileName);
													Log.e("Size5", String.valueOf(arrreport5.size()));
													tinyDB.putListString("report5", arrreport5);
												} else {
													arrreport5.clear();
													arrreport5 = tinyDB.getListString("report5");
													arrreport5.add(SystemGeneratedFileName);
													Log.e("Size5", String.valueOf(arrreport5.size()));
													tinyDB.putListString("report5", arrreport5);
												}
											} else if (Integer.parseInt(poss) == 5) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 5) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report6").size() == 0) {
													arrreport6.clear();
													arrreport6.add(SystemGeneratedFileName);
													Log.e("Size6", String.valueOf(arrreport6.size()));
													tinyDB.putListString("report6", arrreport6);
												} else {
													arrreport6.clear();
													arrreport6 = tinyDB.getListString("report6");
													arrreport6.add(SystemGeneratedFileName);
													Log.e("Size6", String.valueOf(arrreport6.size()));
													tinyDB.putListString("report6", arrreport6);
												}
											} else if (Integer.parseInt(poss) == 6) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 6) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report7").size() == 0) {
													arrreport7.clear();
													arrreport7.add(SystemGeneratedFileName);
													Log.e("Size7", String.valueOf(arrreport7.size()));
													tinyDB.putListString("report7", arrreport7);
												} else {
													arrreport7.clear();
													arrreport7 = tinyDB.getListString("report7");
													arrreport7.add(SystemGeneratedFileName);
													Log.e("Size7", String.valueOf(arrreport7.size()));
													tinyDB.putListString("report7", arrreport7);
												}
											} else if (Integer.parseInt(poss) == 7) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 7) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report8").size() == 0) {
													arrreport8.clear();
													arrreport8.add(SystemGeneratedFileName);
													Log.e("Size8", String.valueOf(arrreport8.size()));
													tinyDB.putListString("report8", arrreport8);
												} else {
													arrreport8.clear();
													arrreport8 = tinyDB.getListString("report8");
													arrreport8.add(SystemGeneratedFileName);
													Log.e("Size8", String.valueOf(arrreport8.size()));
													tinyDB.putListString("report8", arrreport8);
												}
											} else if (Integer.parseInt(poss) == 8) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 8) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report9").size() == 0) {
													arrreport9.clear();
													arrreport9.add(SystemGeneratedFileName);
													Log.e("Size9", String.valueOf(arrreport9.size()));
													tinyDB.putListString("report9", arrreport9);
												} else {
													arrreport9.clear();
													arrreport9 = tinyDB.getListString("report9");
													arrreport9.add(SystemGeneratedFileName);
													Log.e("Size9", String.valueOf(arrreport9.size()));
													tinyDB.putListString("report9", arrreport9);
												}
											} else if (Integer.parseInt(poss) == 9) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 9) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report10").size() == 0) {
													arrreport10.clear();
													arrreport10.add(SystemGeneratedFileName);
													Log.e("Size10", String.valueOf(arrreport10.size()));
													tinyDB.putListString("report10", arrreport10);
												} else {
													arrreport10.clear();
													arrreport10 = tinyDB.getListString("report10");
													arrreport10.add(SystemGeneratedFileName);
													Log.e("Size10", String.valueOf(arrreport10.size()));
													tinyDB.putListString("report10", arrreport10);
												}
											}
										} else {
											// Reached for any type other than invoice,
											// prescription or report. Names go to "iban1" to
											// "iban10", which makeJSONResponse sends as
											// "ListIBANs".
											if (Integer.parseInt(poss) == 0) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 0) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												// The same first-upload and append rule as the other
												// families, here for "iban1".
												if (tinyDB.getListString("iban1").size() == 0) {
													arriban1.clear();
													arriban1.add(SystemGeneratedFileName);
													Log.e("Size1 ", String.valueOf(arriban1.size()));
													tinyDB.putListString("iban1", arriban1);
												} else {
													arriban1.clear();
													arriban1 = tinyDB.getListString("iban1");
													arriban1.add(SystemGeneratedFileName);
													Log.e("Size1 iban1", String.valueOf(arriban1.size()));
													tinyDB.putListString("iban1", arriban1);
												}
											} else if (Integer.parseInt(poss) == 1) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 1) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban2").size() == 0) {
													arriban2.clear();
													arriban2.add(SystemGeneratedFileName);
													Log.e("Size2", String.valueOf(arriban2.size()));
													tinyDB.putListString("iban2", arriban2);
												} else {
													arriban2.clear();
													arriban2 = tinyDB.getListString("iban2");
													arriban2.add(SystemGeneratedFileName);
													Log.e("Size2", String.valueOf(arriban2.size()));
													tinyDB.putListString("iban2", arriban2);
												}
											} else if (Integer.parseInt(poss) == 2) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 2) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban3").size() == 0) {
													arriban3.clear();
													arriban3.add(SystemGeneratedFileName);
													Log.e("Size3", String.valueOf(arriban3.size()));
													tinyDB.putListString("iban3", arriban3);
												} else {
													arriban3.clear();
													arriban3 = tinyDB.getListString("iban3");
													arriban3.add(SystemGeneratedFileName);
													Log.e("Size3", String.valueOf(arriban3.size()));
													tinyDB.putListString("iban3", arriban3);
												}
											} else if (Integer.parseInt(poss) == 3) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 3) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban4").size() == 0) {
													arriban4.clear();
													arriban4.add(SystemGeneratedFileName);
													Log.e("Size4", String.valueOf(arriban4.size()));
													tinyDB.putListString("iban4", arriban4);
												} else {
													arriban4.clear();
													arriban4 = tinyDB.getListString("iban4");
													arriban4.add(SystemGeneratedFileName);
													Log.e("Size4", String.valueOf(arriban4.size()));
													tinyDB.putListString("iban4", arriban4);
												}
											} else if (Integer.parseInt(poss) == 4) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 4) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban5").size() == 0) {
													arriban5.clear();
													arriban5.add(SystemGeneratedFileName);
													Log.e("Size5", String.valueOf(arriban5.size()));
													tinyDB.putListString("iban5", arriban5);
												} else {
													arriban5.clear();
													arriban5 = tinyDB.getListString("iban5");
													arriban5.add(SystemGeneratedFileName);
													Log.e("Size5", String.valueOf(arriban5.size()));
													tinyDB.putListString("iban5", arriban5);
												}
											} else if (Integer.parseInt(poss) == 5) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 5) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban6").size() == 0) {
													arriban6.clear();
													arriban6.add(SystemGeneratedFileName);
													Log.e("Size6", String.valueOf(arriban6.size()));
													tinyDB.putListString("iban6", arriban6);
												} else {
													arriban6.clear();
													arriban6 = tinyDB.getListString("iban6");
													arriban6.add(SystemGeneratedFileName);
													Log.e("Size6", String.valueOf(arriban6.size()));
													tinyDB.putListString("iban6", arriban6);
												}
											} else if (Integer.parseInt(poss) == 6) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 6) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban7").size() == 0) {
													arriban7.clear();
													arriban7.add(SystemGeneratedFileName);
													Log.e("Size7", String.valueOf(arriban7.size()));
													tinyDB.putListString("iban7", arriban7);
												} else {
													arriban7.clear();
													arriban7 = tinyDB.getListString("iban7");
													arriban7.add(SystemGeneratedFileName);
													Log.e("Size7", String.valueOf(arriban7.size()));
													tinyDB.putListString("iban7", arriban7);
												}
											} else if (Integer.parseInt(poss) == 7) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 7) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban8").size() == 0) {
													arriban8.clear();
													arriban8.add(SystemGeneratedFileName);
													Log.e("Size8", String.valueOf(arriban8.size()));
													tinyDB.putListString("iban8", arriban8);
												} else {
													arriban8.clear();
													arriban8 = tinyDB.getListString("iban8");
													arriban8.add(SystemGeneratedFileName);
													Log.e("Size8", String.valueOf(arriban8.size()));
													tinyDB.putListString("iban8", arriban8);
												}
											} else if (Integer.parseInt(poss) == 8) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 8) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban9").size() == 0) {
													arriban9.clear();
													arriban9.add(SystemGeneratedFileName);
													Log.e("Size9", String.valueOf(arriban9.size()));
													tinyDB.putListString("iban9", arriban9);
												} else {
													arriban9.clear();
													arriban9 = tinyDB.getListString("iban9");
													arriban9.add(SystemGeneratedFileName);
													Log.e("Size9", String.valueOf(arriban9.size()));
													tinyDB.putListString("iban9", arriban9);
												}
											} else if (Integer.parseInt(poss) == 9) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 9) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban10").size() == 0) {
													arriban10.clear();
													arriban10.add(SystemGeneratedFileName);
													Log.e("Size10", String.valueOf(arriban10.size()));
													tinyDB.putListString("iban10", arriban10);
												} else {
													arriban10.clear();
													arriban10 = tinyDB.getListString("iban10");
													arriban10.add(SystemGeneratedFileName);
													Log.e("Size10", String.valueOf(arriban10.size()));
													tinyDB.putListString("iban10", arriban10);
												}
											}
										}
                                    } else if (ResponseCode == 401) {
                                        // A 401 closes the loader and shows the server's message.
                                        // The file name is not stored, and no login screen is
                                        // opened from this request.
                                        dialog.dismiss();
                                        String ResponseMessage = JO.getString("ResponseMessage");
                                        Toast.makeText(getApplicationContext(), ResponseMessage, Toast.LENGTH_LONG).show();

                                    } else {
                                        // Any other code is handled like 401, with the server's
                                        // message shown as a toast.
                                        dialog.dismiss();
                                        String ResponseMessage = JO.getString("ResponseMessage");
                                        Toast.makeText(getApplicationContext(), ResponseMessage, Toast.LENGTH_LONG).show();

                                    }
                                } catch (JSONException e) {
                                    // A malformed or incomplete reply is logged and the loader is
                                    // closed. Nothing is stored.
                                    dialog.dismiss();
                                    e.printStackTrace();
                                }
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Transport or HTTP failures reach this listener, and the retry policy ensures
                    // no second attempt.
                    Log.e("VOLLEY", error.toString());
                    dialog.dismiss();
                    // The check compares the error's toString with the ServerError class name,
                    // which holds only when the error carries no message. In that case the
                    // maintenance screen opens and this one finishes. The toast below is shown
                    // either way.
                    if (error.toString().equals("com.android.volley.ServerError")) {
                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                public byte[] getBody() {
                    try {
                        // The body is the UTF-8 bytes of the wrapped payload. The catch returns
                        // null, and the request then goes out with no body.
                        return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    // parseNetworkResponse runs on Volley's worker thread before delivery. A 503
                    // starts the maintenance screen from there, and the reply is still parsed and
                    // delivered to onResponse afterwards.
                    if (String.valueOf(response.statusCode).equals("503")) {
                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(intent);
                        SubmitClaimDynamic.this.finish();
                    }
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    // Accept-Language carries the saved request value, such as "en-US" or "fr-FR",
                    // and Token carries the saved main token. Both are read when the request is
                    // sent, not when it is built.
                    params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    params.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            // Each attempt waits up to 50000 ms. retry rethrows, so every failure Volley passes
            // through this policy, such as a timeout, is handed to the error listener rather than
            // sent again. getCurrentRetryCount reports 50000 for any caller that reads it.
            postreq.setRetryPolicy(new RetryPolicy() {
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
            // Adding to the queue returns at once, and the reply arrives later in the listeners.
            volleyQueue.add(postreq);
        } catch (Exception e) {
            // Building the request can fail, for example in JSONObject.put. The catch then only
            // prints the trace, and the loader dialog is left on screen.
            e.printStackTrace();
        }
    }





    /**
     * Shows a dialog with a fixed title and one OK button. It cannot be dismissed except through
     * OK.
     */
    public void errorMessage2(String msgStr) {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setTitle("ExpaTPA");
        builder2.setMessage(msgStr)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder2.create();
        alert.show();
    }


    /**
     * Compresses the bitmap at the given format and quality into memory and returns the bytes as a
     * readable stream. It returns null only when closing the buffer throws, and
     * ByteArrayOutputStream's close does nothing.
     */
    public static ByteArrayInputStream compress(Bitmap image, Bitmap.CompressFormat type, int quality){
        ByteArrayOutputStream baos = null;
        try{
            baos = new ByteArrayOutputStream();
            image.compress(type, quality, baos);
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            // The input stream has its own copy from toByteArray, so closing the output buffer
            // does not affect it.
            baos.close();
            return isBm;
        }catch (IOException io){
            Log.e("data","compress",io);
        }
        return null;
    }

    /**
     * Turns a picker result into an upload: the camera file, a gallery image or a PDF URI. Each
     * one reaches the adapter callback and newRequest using the imageType, poss and typeofsel that
     * startDialog stored.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        try
        {

            StrictMode.VmPolicy vmPolicy=new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(vmPolicy);


            BasicUtils basicUtils = new BasicUtils();

            // RESULT_CANCELED skips everything, so a cancelled picker leaves no upload and no
            // loader.
            if (resultCode != RESULT_CANCELED) {

                // The camera writes to the output file, the gallery returns a content URI and 11 is
                // a document pick. A cancelled result skips all three.
                if (requestCode == CAMERA_REQUEST) {
                    if (resultCode == RESULT_OK) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // The camera wrote straight into the output file, so the bitmap is read
                        // from there rather than from the intent.
                        Uri picUri = Uri.fromFile(output);
                        Bitmap bitt = MediaStore.Images.Media.getBitmap(this.getContentResolver(), picUri);
                        bitt.compress(Bitmap.CompressFormat.JPEG, 70, bytes);
                        ByteArrayOutputStream bitmap2 = new ByteArrayOutputStream();
                        Bitmap bm = ((BitmapDrawable) getResources().getDrawable(R.drawable.b)).getBitmap();
                        bm.compress(Bitmap.CompressFormat.PNG, 10, bitmap2);
                        // The full-size bitmap is encoded to a string through BasicUtils. The same
                        // string goes to the adapter and to the upload, so both see the same
                        // content.
                        final String encodedImageCamera = basicUtils.encodeTobase64(bitt);
                        // The callback runs first, so the form shows the picked image before the
                        // upload's loader dialog appears.
                        claimAdapterCallback.getSelectedImage(imageType, encodedImageCamera, bitt, "camera", bm);
                        // "cam" picks the slow progress pace, and "jpg" is sent as the FileType.
                        newRequest(encodedImageCamera, "jpg", poss, typeofsel, "cam");

                    }
                } else if (requestCode == GALLERY_PICTURE) {
                    // Unlike the camera branch, the gallery branch needs data, since the URI comes
                    // in the intent.
                    if (resultCode == RESULT_OK && data != null) {
                        Uri targetUri = data.getData();
                        File file = new File(targetUri.getPath());
                        String[] filePathColumn = { MediaStore.Images.Media.DATA };
                        // The DATA column query runs before decoding. A null cursor makes
                        // moveToFirst throw, and the outer catch then ends the handling with no
                        // upload.
                        Cursor cursor = getContentResolver().query(targetUri,
                                filePathColumn, null, null, null);
                        try {
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            String picUrl = cursor.getString(columnIndex);
                        } finally {
                            cursor.close();
                        }
                        try {
                            // The image is decoded from the content URI through a file descriptor,
                            // so a file path is not needed.
                            Bitmap bitt = getBitmapFromUri(targetUri);
                            ByteArrayOutputStream bitmapFullz = new ByteArrayOutputStream();
                            // Compressing at quality 100 measures the encoded size that the 10 MB
                            // rule is checked against.
                            bitt.compress(Bitmap.CompressFormat.JPEG, 100, bitmapFullz);
                            // Integer division drops the remainder, so the check is against whole
                            // megabytes. A 10.9 MB result gives 10 and passes, while 11 MB gives
                            // 11 and is refused with a message.
                            final long l = bitmapFullz.toByteArray().length / 1024 / 1024;
                            if (l > 10) {
                                callDialogMessageNextPage("Max image file size is 10MB");
                            }else {
                                ByteArrayOutputStream bitmap2 = new ByteArrayOutputStream();
                                Bitmap bm = ((BitmapDrawable) getResources().getDrawable(R.drawable.b)).getBitmap();
                                bm.compress(Bitmap.CompressFormat.PNG, 10, bitmap2);
                                // Within the limit, the full bitmap is encoded and used exactly as
                                // in the camera branch, but with the "gall" pace.
                                String imageFull = basicUtils.encodeTobase64(bitt);

                                claimAdapterCallback.getSelectedImage(imageType, imageFull, bitt, "gallery", bm);
                                newRequest(imageFull, "jpg", poss, typeofsel, "gall");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                } else if (requestCode == 11) {
                    // A PDF pick continues off the main thread in getURLData, which reads,
                    // measures and encodes the file before it uploads.
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            Uri uri = data.getData();
                            Log.e("path pdf",""+uri.toString());
                            // The URI is passed as a string and parsed back into a Uri inside the
                            // task.
                            new getURLData().execute(uri.toString());
                        }
                    }
                }
            }

        }
        catch (Exception e)
        {
            // Any failure in the branches above, such as a null bitmap or a missing cursor, is
            // only logged, and no upload starts.
            e.printStackTrace();
            Log.e("error msg",e.getMessage());
        }
    }

    /**
     * Scales to fit a 400-by-400 box and keeps the aspect ratio. For example 800×600 gives aspect
     * 1.33 and 400×300, 600×800 gives 300×400, and a square image becomes 400×400.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        // Float division keeps the fraction. Integer division would turn 800/600 into 1 and make
        // every landscape image square.
        float aspect = (float) width / (float) height;
        int finalWidth =400;
        int finalHeight =400;
        // When wider than tall, the width stays 400 and the height shrinks. Otherwise, square
        // included, the height stays 400 and the width shrinks.
        if (aspect > 1)
            finalHeight = (int) ((float) finalWidth / aspect);
        else
            finalWidth = (int) ((float) finalHeight * aspect);

        // The filter flag set to true smooths the result while it is scaled.
        bm = Bitmap.createScaledBitmap(bm, finalWidth, finalHeight, true);

        return bm;
    }


    /**
     * A one-button message dialog. It can be closed with Back as well, since no
     * setCancelable(false) is applied.
     */
    public void callDialogMessageNextPage(String msgStr) {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setMessage(msgStr);
        builder2.setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder2.create();
        alert.show();
    }

    /**
     * Copies the stream into the file in 1024-byte chunks, then closes both streams. Errors are
     * printed, not thrown, so the caller cannot tell whether the copy finished.
     */
    void writeFile(InputStream in, File file) {
        OutputStream out = null;

        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at the end of the stream, which ends the loop. With a 1024-byte
            // buffer, 0 is not returned while data remains.
            while((len=in.read(buf))>0){
                out.write(buf,0,len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Ensure that the streams are closed even if there's an exception.
            try {
                if ( out != null ) {
                    out.close();
                }

                // The input stream is closed here too, so the caller must not use it after this
                // call.
                in.close();
            }
            catch ( IOException e ) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Opens the content URI read-only, decodes the bitmap from its file descriptor and closes the
     * descriptor before returning.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        // BitmapFactory returns null when the content cannot be decoded. The gallery branch then
        // fails on compress and falls into its outer catch.
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * super.onBackPressed runs here and again inside performTaskOnBackpress, followed by the
     * preference clearing and the move to MainActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        performTaskOnBackpress();
    }

    /**
     * Clears the per-slot values in all three preference helpers, ten slots of names and ten of
     * IDs each, then opens MainActivity and finishes. The TinyDB lists are cleared only when the
     * screen is next created.
     */
    private void performTaskOnBackpress() {
        super.onBackPressed();
        // Ten medical-procedure name slots, then their ten ID slots, matching the ten-form limit.
        sharedPrefMP.clearMP1(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP2(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP3(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP4(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP5(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP6(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP7(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP8(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP9(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP10(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID1(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID2(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID3(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID4(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID5(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID6(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID7(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID8(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID9(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID10(SubmitClaimDynamic.this);
        // Ten reason name slots and ten reason ID slots.
        sharedPrefReason.clearR1(getApplicationContext());
        sharedPrefReason.clearR2(getApplicationContext());
        sharedPrefReason.clearR3(getApplicationContext());
        sharedPrefReason.clearR4(getApplicationContext());
        sharedPrefReason.clearR5(getApplicationContext());
        sharedPrefReason.clearR6(getApplicationContext());
        sharedPrefReason.clearR7(getApplicationContext());
        sharedPrefReason.clearR8(getApplicationContext());
        sharedPrefReason.clearR9(getApplicationContext());
        sharedPrefReason.clearR10(getApplicationContext());
        sharedPrefReason.clearRID1(getApplicationContext());
        sharedPrefReason.clearRID2(getApplicationContext());
        sharedPrefReason.clearRID3(getApplicationContext());
        sharedPrefReason.clearRID4(getApplicationContext());
        sharedPrefReason.clearRID5(getApplicationContext());
        sharedPrefReason.clearRID6(getApplicationContext());
        sharedPrefReason.clearRID7(getApplicationContext());
        sharedPrefReason.clearRID8(getApplicationContext());
        sharedPrefReason.clearRID9(getApplicationContext());
        sharedPrefReason.clearRID10(getApplicationContext());

        // Ten hospital name slots and ten hospital ID slots, including slot 1, which the submit
        // check reads for the "Other" case.
        sharedPrefHospitalDetails.clearHP1(getApplicationContext());
        sharedPrefHospitalDetails.clearHP2(getApplicationContext());
        sharedPrefHospitalDetails.clearHP3(getApplicationContext());
        sharedPrefHospitalDetails.clearHP4(getApplicationContext());
        sharedPrefHospitalDetails.clearHP5(getApplicationContext());
        sharedPrefHospitalDetails.clearHP6(getApplicationContext());
        sharedPrefHospitalDetails.clearHP7(getApplicationContext());
        sharedPrefHospitalDetails.clearHP8(getApplicationContext());
        sharedPrefHospitalDetails.clearHP9(getApplicationContext());
        sharedPrefHospitalDetails.clearHP10(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID1(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID2(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID3(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID4(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID5(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID6(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID7(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID8(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID9(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID10(getApplicationContext());


        // A fresh MainActivity is started rather than relying on the back stack, then this screen
        // finishes.
        Intent go = new Intent(this, MainActivity.class);
        startActivity(go);
        finish();
    }



    /**
     * Builds the claim body from the database rows and the TinyDB file lists, then posts it and
     * routes on the reply. It expects the submit handler to have just written one row per form, in
     * claimList order.
     */
    public void makeJSONResponse() {
        try {
            // Cleared first, so calling the method twice does not double the invoices.
            submitInvoicesDetails.clear();

            Calendar c = Calendar.getInstance();

            // The DateTime field is the device's current local date, two-digit month, two-digit
            // day and four-digit year joined by hyphens.
            SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
            String formattedDate = df.format(c.getTime());

            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            JSONObject jsonObject3 = new JSONObject();
            JSONObject jsonObject4 = new JSONObject();

            // The claim-wide comment comes from the adapter, not from the database rows.
            jsonObject.put("Comments", claimAdapter.comment);
            jsonObject.put("DateTime", formattedDate);
            // The rows are read back with the same "false" value the submit handler wrote into
            // each of them.
            submitInvoicesDetails.addAll(databaseHelper.getAllDynamicSubmitInvoiceDetails("false"));

            // Row i is joined with slot i+1's file lists and with claimList index i. Rows and
            // forms must line up one to one, and claimList.get throws if there are fewer forms
            // than rows.
            for (int i = 0; i < submitInvoicesDetails.size(); i++) {
                JSONObject jsonObjectInvoice = new JSONObject();
                SubmitInvoice submitInvoice = submitInvoicesDetails.get(i);

                submitInvoice.getPatientName();
                String patientID = submitInvoice.getPatientID();
                String dos = submitInvoice.getDOS();
                String amount = submitInvoice.getAmount();
                String currency = submitInvoice.getCurrency();
                String DiagnosisId = submitInvoice.getSelectReason();
                String MedicalProcedureId = submitInvoice.getMedicalProcedure();
                String HospitalOrPharmacyId = submitInvoice.getHospitalName();
                String DoctorName = submitInvoice.getDoctorName();
                String SpecialityId = submitInvoice.getDoctorSpeciality();
                String NationalHealthSchemePriorPayment = submitInvoice.getNHScience();
                String selectedCountryNHS = submitInvoice.getCountryName();
                String city = submitInvoice.getCityName();
                // the image path column holds the temporary country stay flag
                String IsTemporaryCountryStay = submitInvoice.getImagePath();
                Log.e("country code", IsTemporaryCountryStay);

                // The patient ID must be numeric. An empty or non-numeric value throws, and the
                // outer catch shows the exception message with nothing sent.
                jsonObjectInvoice.put("BeneficiaryId", Integer.parseInt(patientID));
                jsonObjectInvoice.put("DateOfTreatment", dos);

                // Amounts without a decimal point get ".00" added, so "150" becomes "150.00",
                // while "150.5" is sent as it stands.
                if (amount.contains(".")) {
                    jsonObjectInvoice.put("Amount", amount);
                } else {
                    jsonObjectInvoice.put("Amount", amount + ".00");
                }

                jsonObjectInvoice.put("Currency", currency);
                // BenefitId is fixed at 0. The benefit value stored with each row is not read
                // here.
                jsonObjectInvoice.put("BenefitId", 0);

                // An empty diagnosis is sent as the string "0", while a filled one is parsed and
                // sent as a number.
                if (DiagnosisId.equals("")) {
                    jsonObjectInvoice.put("DiagnosisId", "0");
                } else {
                    jsonObjectInvoice.put("DiagnosisId", Integer.parseInt(DiagnosisId));
                }

                // An empty procedure ID becomes the number 0. Any other value must parse as an
                // integer.
                if (MedicalProcedureId.equals("")) {
                    jsonObjectInvoice.put("MedicalProcedureId", Integer.parseInt("0"));
                } else {
                    jsonObjectInvoice.put("MedicalProcedureId", Integer.parseInt(MedicalProcedureId));
                }

                // The stored country value is sent as the ISO code field.
                jsonObjectInvoice.put("CountryISOCode", selectedCountryNHS);
                jsonObjectInvoice.put("City", city);

                // An empty hospital ID becomes 0, as for procedure and speciality.
                if (HospitalOrPharmacyId.equals("")) {
                    jsonObjectInvoice.put("HospitalOrPharmacyId", Integer.parseInt("0"));
                } else {
                    jsonObjectInvoice.put("HospitalOrPharmacyId", Integer.parseInt(HospitalOrPharmacyId));
                }

                jsonObjectInvoice.put("DoctorName", DoctorName);
                if (SpecialityId.equals("")) {
                    jsonObjectInvoice.put("SpecialityId", Integer.parseInt("0"));
                } else {
                    jsonObjectInvoice.put("SpecialityId", Integer.parseInt(SpecialityId));
                }

                // The prior-payment value follows the amount rule: "40" is sent as "40.00", and
                // "40.25" is sent as it stands.
                if (NationalHealthSchemePriorPayment.contains(".")) {
                    jsonObjectInvoice.put("NationalHealthSchemePriorPayment", NationalHealthSchemePriorPayment);
                } else {
                    jsonObjectInvoice.put("NationalHealthSchemePriorPayment", NationalHealthSchemePriorPayment + ".00");
                }

                // An empty flag becomes 0. Otherwise the stored text must parse as an integer, for
                // example "1".
                if (IsTemporaryCountryStay.equals("")) {
                    jsonObjectInvoice.put("IsTemporaryCountryStay", Integer.parseInt("0"));
                } else {
                    jsonObjectInvoice.put("IsTemporaryCountryStay", Integer.parseInt(IsTemporaryCountryStay));
                }

                // Fresh lists and arrays are made for each row, so files from one invoice never
                // reach the next. The clear calls that follow act on lists that are still empty.
                ArrayList<String> invoiceFiles = new ArrayList<>();
                ArrayList<String> prescriptionFiles = new ArrayList<>();
                ArrayList<String> otherFiles = new ArrayList<>();
                ArrayList<String> ibanFiles = new ArrayList<>();

                invoiceFiles.clear();
                prescriptionFiles.clear();
                otherFiles.clear();
                ibanFiles.clear();

                JSONArray jsonArrayInvoice = new JSONArray();
                JSONArray jsonArrayPrescription = new JSONArray();
                JSONArray jsonArrayOther = new JSONArray();
                JSONArray jsonArrayIBAN = new JSONArray();

                // Row 0 reads the slot 1 keys. Each non-empty list becomes an array of
                // {"FileName": name} objects, and an empty list still produces an empty array.
                if (i == 0) {
                    if (tinyDB.getListString("invoice1").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice1");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription1").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription1");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report1").size() > 0) {
                        otherFiles = tinyDB.getListString("report1");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban1").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban1");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    // All four arrays are put on the row even when empty, so the server always
                    // receives the four list keys for rows 0 to 9.
                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                // Row 1 reads "invoice2", "prescription2", "report2" and "iban2".
                if (i == 1) {
                    if (tinyDB.getListString("invoice2").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice2");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription2").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription2");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report2").size() > 0) {
                        otherFiles = tinyDB.getListString("report2");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban2").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban2");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                // Row 2 reads the slot 3 keys.
                if (i == 2) {
                    if (tinyDB.getListString("invoice3").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice3");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription3").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription3");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report3").size() > 0) {
                        otherFiles = tinyDB.getListString("report3");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban3").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban3");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                // Row 3 reads the slot 4 keys.
                if (i == 3) {
                    if (tinyDB.getListString("invoice4").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice4");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription4").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription4");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report4").size() > 0) {
                        otherFiles = tinyDB.getListString("report4");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban4").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban4");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                // Row 4 reads the slot 5 keys.
                if (i == 4) {
                    if (tinyDB.getListString("invoice5").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice5");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription5").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription5");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report5").size() > 0) {
                        otherFiles = tinyDB.getListString("report5");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban5").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban5");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                // Row 5 reads the slot 6 keys.
                if (i == 5) {
                    if (tinyDB.getListString("invoice6").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice6");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription6").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription6");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report6").size() > 0) {
                        otherFiles = tinyDB.getListString("report6");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban6").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban6");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                // Row 6 reads the slot 7 keys.
                if (i == 6) {
                    if (tinyDB.getListString("invoice7").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice7");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription7").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription7");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report7").size() > 0) {
                        otherFiles = tinyDB.getListString("report7");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban7").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban7");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                // Row 7 reads the slot 8 keys.
                if (i == 7) {
                    if (tinyDB.getListString("invoice8").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice8");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription8").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription8");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report8").size() > 0) {
                        otherFiles = tinyDB.getListString("report8");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban8").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban8");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                // Row 8 reads the slot 9 keys.
                if (i == 8) {
                    if (tinyDB.getListString("invoice9").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice9");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription9").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription9");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report9").size() > 0) {
                        otherFiles = tinyDB.getListString("report9");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban9").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban9");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                // Row 9 reads the slot 10 keys. A row past index 9 would match none of these
                // blocks and carry no list keys, but adding forms stops at ten.
                if (i == 9) {
                    if (tinyDB.getListString("invoice10").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice10");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription10").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription10");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report10").size() > 0) {
                        otherFiles = tinyDB.getListString("report10");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban10").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban10");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }


                // add dynamic value
                jsonObjectInvoice.put("DrugName", submitInvoice.getNOD());
                jsonObjectInvoice.put("HospitalOrPharmacyOthers", submitInvoice.getHospitalNameOthers());
                jsonObjectInvoice.put("DiagnosisOthers", submitInvoice.getReasonOthers());
                // The currency and "other" procedure text come from the adapter's form at the same
                // index, not from the database row.
                jsonObjectInvoice.put("NationalHealthSchemePriorPaymentCurrency", claimAdapter.claimList.get(i).getNhsCurrency());
                jsonObjectInvoice.put("MedicalProcedureOthers", claimAdapter.claimList.get(i).getMedicalProcedureOther());

                // Rows are added in database order, which the submit handler made match the form
                // order.
                jsonArray.put(jsonObjectInvoice);

            }

            // With no rows read back, nothing is sent and an error dialog is shown instead.
            if (jsonArray.length() > 0) {

                jsonObject.put("Invoices", jsonArray);
                Log.e("total val", String.valueOf(jsonArray.length()));

                // The whole body is passed through AES.processedData. Only that result, wrapped as
                // "value", becomes the request body.
                String encryptString = AES.processedData(jsonObject.toString());
                JSONObject jsonObjectRequestData = new JSONObject();
                jsonObjectRequestData.put("value", jsonObject.toString());
                Log.e("req body 1", String.valueOf(jsonObjectRequestData.length()));

                JSONObject jsonObjectEncryptData = new JSONObject();
                jsonObjectEncryptData.put("value", encryptString);

                // The HUD can be cancelled by the user. That only hides it, and the request keeps
                // running.
                KProgressHUD hud = KProgressHUD.create(SubmitClaimDynamic.this)

                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel(getResources().getString(R.string.Loading))
                        .setCancellable(true)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f)
                        .show();

                String requestBody = jsonObjectEncryptData.toString();
                Log.e("req body", requestBody);

                // The submit path is appended to BaseURL.localURL, as for uploads.
                String getURL = BaseURL.localURL + "claims/SubmitClaim";

                // One request queue serves this screen's submits and is stopped in onDestroy.
                if (volleyQueue == null) {
                    volleyQueue = Volley.newRequestQueue(getApplicationContext());
                }

                // Both listeners run on the main thread, so the preference, database and
                // navigation calls are made there.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, getURL,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The reply is passed through AES.decprocessedData before parsing,
                                // matching how the request body was prepared.
                                String responseValue = AES.decprocessedData(response);
                                Log.e("req gop val", responseValue);

                                try {
                                    JSONObject object = new JSONObject(responseValue);
                                    // Each code below closes the HUD and drops the claim table. A
                                    // parse failure here does neither.
                                    int Responsecode = object.getInt("ResponseCode");

                                    // 200 means the claim was accepted. The slot preferences are
                                    // cleared, the limit and claim number are saved, and the
                                    // success page replaces this screen.
                                    if (Responsecode == 200) {

                                        // The same per-slot clearing as back navigation, so the
                                        // next claim starts with no leftover selections.
                                        sharedPrefMP.clearMP1(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP2(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP3(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP4(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP5(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP6(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP7(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP8(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP9(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP10(SubmitClaimDynamic.this);

                                        sharedPrefMP.clearMPID1(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID2(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID3(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID4(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID5(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID6(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID7(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID8(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID9(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID10(SubmitClaimDynamic.this);

                                        sharedPrefReason.clearR1(getApplicationContext());
                                        sharedPrefReason.clearR2(getApplicationContext());
                                        sharedPrefReason.clearR3(getApplicationContext());
                                        sharedPrefReason.clearR4(getApplicationContext());
                                        sharedPrefReason.clearR5(getApplicationContext());
                                        sharedPrefReason.clearR6(getApplicationContext());
                                        sharedPrefReason.clearR7(getApplicationContext());
                                        sharedPrefReason.clearR8(getApplicationContext());
                                        sharedPrefReason.clearR9(getApplicationContext());
                                        sharedPrefReason.clearR10(getApplicationContext());

                                        sharedPrefReason.clearRID1(getApplicationContext());
                                        sharedPrefReason.clearRID2(getApplicationContext());
                                        sharedPrefReason.clearRID3(getApplicationContext());
                                        sharedPrefReason.clearRID4(getApplicationContext());
                                        sharedPrefReason.clearRID5(getApplicationContext());
                                        sharedPrefReason.clearRID6(getApplicationContext());
                                        sharedPrefReason.clearRID7(getApplicationContext());
                                        sharedPrefReason.clearRID8(getApplicationContext());
                                        sharedPrefReason.clearRID9(getApplicationContext());
                                        sharedPrefReason.clearRID10(getApplicationContext());

                                        sharedPrefHospitalDetails.clearHP1(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP2(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP3(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP4(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP5(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP6(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP7(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP8(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP9(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP10(getApplicationContext());

                                        sharedPrefHospitalDetails.clearHPID1(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID2(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID3(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID4(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID5(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID6(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID7(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID8(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID9(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID10(getApplicationContext());


                                        // The stored rows are dropped only after the server has
                                        // answered.
                                        databaseHelper.dropTableSubmitClaim();

                                        // The limit is parsed as a float and turned back into
                                        // text, so "1500" is saved as "1500.0". A non-numeric
                                        // limit throws and is reported by the JSONException catch
                                        // only if it is a JSONException.
                                        String limitSubmittedClaim = String.valueOf(Float.parseFloat(object.getString("Limit")));

                                        String ClaimNumber = object.getString("ClaimNumber");

                                        // The claim number and limit are saved before navigation,
                                        // so the success page can read them.
                                        sharedPrefResponses.saveClaimID(getApplicationContext(), ClaimNumber);
                                        sharedPrefResponses.saveClaimLimitMessage(getApplicationContext(), limitSubmittedClaim);

                                        hud.dismiss();
                                        // The success page replaces this screen, and finish
                                        // removes it from the back stack.
                                        Intent intent = new Intent(SubmitClaimDynamic.this, ClaimInstaSuccessPage.class);
                                        startActivity(intent);
                                        finish();

                                    } else if (Responsecode == 201) {
                                        // 201 leads to the waiting page and passes the claim
                                        // number as an intent extra as well as in preferences. The
                                        // slot preferences are not cleared on this path.
                                        hud.dismiss();
                                        databaseHelper.dropTableSubmitClaim();

                                        String ResponseMessage = object.getString("ResponseMessage");
                                        String ClaimNumber = object.getString("ClaimNumber");

                                        sharedPrefResponses.saveClaimID(getApplicationContext(), ClaimNumber);

                                        Intent intent = new Intent(SubmitClaimDynamic.this, ClaimPleaseWait.class);
                                        intent.putExtra("ClaimNumber", ClaimNumber);
                                        startActivity(intent);
                                        finish();
                                    } else if (Responsecode == 401) {
                                        // 401 drops the rows and hands over to AlertConfig's
                                        // dialog with the login class name. This screen stays
                                        // open.
                                        hud.dismiss();
                                        databaseHelper.dropTableSubmitClaim();

                                        alertConfig.callDialog(SubmitClaimDynamic.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");

                                    } else if (Responsecode == 500) {
                                        // 500 saves the server message for ClaimErrorActivity and
                                        // opens it without finishing, so Back returns here.
                                        hud.dismiss();
                                        databaseHelper.dropTableSubmitClaim();

                                        String ResponseMessage = object.getString("ResponseMessage");

                                        sharedPrefResponses.saveErrorMessageClaim(getApplicationContext(), ResponseMessage);
                                        Intent intent = new Intent(SubmitClaimDynamic.this, ClaimErrorActivity.class);
                                        startActivity(intent);
                                    } else {
                                        // Any other code shows the server message in the error
                                        // dialog and leaves the forms in place for another try.
                                        hud.dismiss();
                                        databaseHelper.dropTableSubmitClaim();

                                        String ResponseMessage = object.getString("ResponseMessage");
                                        errorMessage(ResponseMessage);
                                    }
                                } catch (JSONException e) {
                                    // A reply that fails to parse shows a short toast. The HUD is
                                    // left as it was and the rows stay stored.
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "es", Toast.LENGTH_LONG).show();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Transport and HTTP errors land here. The HUD is not dismissed on this
                        // path.
                        Log.e("VOLLEY", error.toString());
                        // The check matches only when the error's toString is the bare class name,
                        // that is a ServerError without a message. The maintenance screen then
                        // opens and this one finishes.
                        if (error.toString().equals("com.android.volley.ServerError")){
                            Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        // The toast uses the base context and is shown on every error, including
                        // after the move to maintenance.
                        Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();

                    }
                }) {
                    @Override
                    public byte[] getBody() {
                        try {
                            // UTF-8 bytes of the wrapped body, or null if the encoding is refused.
                            return requestBody == null ? null : requestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                            return null;
                        }
                    }

                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        // A 503 opens the maintenance screen from Volley's worker thread, and the
                        // reply is still parsed and delivered to onResponse.
                        if (String.valueOf(response.statusCode).equals("503")){
                            Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        return super.parseNetworkResponse(response);
                    }

                    //Passing some request headers
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        // The language and token are read when the request is sent, so a language
                        // change before then is picked up.
                        headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                        headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));

                        return headers;
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }
                };


                // The same 50-second single-attempt policy as uploads. retry rethrows, so a
                // timeout reaches the error listener at once.
                stringRequest.setRetryPolicy(new RetryPolicy() {
                    int MY_SOCKET_TIMEOUT_MS = 50000;
                    @Override
                    public int getCurrentTimeout() {
                        return MY_SOCKET_TIMEOUT_MS;
                    }

                    @Override
                    public int getCurrentRetryCount() {
                        return MY_SOCKET_TIMEOUT_MS;
                    }

                    @Override
                    public void retry(VolleyError error) throws VolleyError {
                        throw error;
                    }
                });
                // The method returns right after queueing, and all results are handled in the
                // listeners above.
                volleyQueue.add(stringRequest);
            } else {
                // Shown when no rows were read back, for example when the insert step stored
                // nothing.
                errorMessage("Your invoice data is become blank. Please check your invoice data");
            }
        }catch (Exception e){
            // Failures while building the body, such as a number that will not parse or a missing
            // form index, end here. The exception text is shown and nothing is sent.
            e.printStackTrace();
            Log.e("Exception", e.getMessage().toString());
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }


    // Error message function
    public void errorMessage(String stringMsg) {
        // A non-cancelable dialog whose yes and no buttons both only close it, so the user sees
        // the message and nothing else happens.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SubmitClaimDynamic.this);

        // set title
        alertDialogBuilder.setTitle(getResources().getString(R.string.Error));

        // set dialog message
        alertDialogBuilder
                .setMessage(stringMsg)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, close
                        // the dialog box
                        dialog.cancel();
                    }
                })

                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

    }


    //////////////////////////// DISCLAIMER POPUP ///////////////////

    // The method that displays the popup.
    @SuppressLint("SetTextI18n")
    public void openNewMessagePopup(Context context, ClaimAdapterCallback c) {

        // Shows a full-screen declaration text with one bold span. The close area and the button
        // both dismiss the popup.
        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.activity_alert_popup_choosefiletwo, null);
        final PopupWindow mPopupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        View viewclose = customView.findViewById(R.id.viewclose);
        final TextView tv_dclrtnlableval = (TextView) customView.findViewById(R.id.tv_dclrtnlableval);
        final RelativeLayout closeButton = (RelativeLayout) customView.findViewById(R.id.rl_download_button);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        SpannableString ss1=  new SpannableString("EXAMPLE GENERAL ASSURANCE GROUP PLC (Company) ");
        // The bold span covers characters 0 to 44, the 45 characters of the name text without its
        // trailing space.
        ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set bold

        spannableStringBuilder.append("I hereby declare that I am the patient, parent or guardian of the patient and that all information on this form is true, accurate and complete. At the stage of claims compensation I consent to provide ");
        spannableStringBuilder.append(ss1); // bold company name
        spannableStringBuilder.append("the results of my medical and diagnostic examinations and therapies for evaluation by the contracted doctors of the Company, according to the provisions of the General Data Protection Regulation (GDPR) and the Law Providing for The Protection of Natural Persons with regard to the Processing of Personal Data and for the Free Movement of Such Data”(Law 125(I)/2018), as amended each time, the data only which is completely related and indispensable for the purpose of examining my claim in case the company deems that this is absolutely necessary to decide whether it will compensate me according to the terms of my Insurance Policy or/and determine the amount of compensation.\n\nFurthermore, Ι authorize all medical practitioners and/or other persons who provided treatment to me and all hospitals or other institutions or insurance companies, to provide full information regarding this claim if requested by the Company.");


        // BufferType.SPANNABLE keeps the bold span when the text is set.
        tv_dclrtnlableval.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);


        // Either control closes the popup, and no choice is recorded.
        viewclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // The popup is centred over rl_main, which must already be laid out, so it is shown from
        // an action after onCreate.
        mPopupWindow.showAtLocation(rl_main, Gravity.CENTER, 0, 0);
        // Focusability set on a popup that is already showing takes effect only after update(),
        // which is why the update call follows. Focus lets Back and input reach the popup.
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
    }

    //////////////////////////// DISCLAIMER POPUP: ENDS ///////////////////


    // This class helps for pdf files
    public class getURLData extends AsyncTask<String, Integer, String> {
        /**
         * Created in onPreExecute, before doInBackground runs and uses it.
         */
        BasicUtils basicUtils;

        /**
         * The loader shown from onPreExecute to onPostExecute. It is cancellable, so the user can
         * hide it early.
         */
        KProgressHUD hud;
        @Override
        protected void onPreExecute() {
            // The HUD is created on the UI thread here, because doInBackground runs off it.
            super.onPreExecute();

            //Create object for KProgressHUD
            hud = KProgressHUD.create(SubmitClaimDynamic.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(getResources().getString(R.string.Loading))
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();

            // Made here so it exists before the background step runs.
            basicUtils=new BasicUtils();

        }

        /**
         * Resolves the PDF from its URI, refuses files over 10 MB, and posts a thumbnail and the
         * encoded content to the UI thread for the callback and upload. It returns the encoded
         * string, or null if it never got that far.
         */
        protected String doInBackground(String... params) {
            String base64 = null;
            try {
                // The URI arrives as a string from onActivityResult and is parsed back into a Uri.
                String path = params[0];
                Log.e("Async Path", path);

                Uri _uri = Uri.parse(path);

                Cursor cursor = null;
                String filePath = null;
                try {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // Providers that expose the DATA column give the file path. Without one, the
                    // content is copied to the cache below.
                    cursor = getContentResolver().query(_uri, proj, null, null, null);
                    // getColumnIndexOrThrow fails when the provider has no DATA column, and the
                    // catch then sets the path to null.
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    filePath = cursor.getString(column_index);
                } catch (Exception e) {
                    // A null path is a normal outcome here, and readableFile below still gets the
                    // URI to work from.
                    filePath = null;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // BasicUtils.readableFile receives both the path, which may be null, and the URI,
                // and returns the File that the size check, thumbnail and encoding all read.
                final File file = basicUtils.readableFile(SubmitClaimDynamic.this, filePath, _uri);
                // Kilobytes by integer division, so 10,485,760 bytes give 10240 and pass, while
                // one more kilobyte gives 10241 and is refused.
                long fileSizeKb = file.length() / 1024 ;// size in KB
                int sizeKb =Integer.parseInt(String.valueOf(fileSizeKb));

                Log.e("LOOK file size", String.valueOf(sizeKb));
                if (sizeKb > 10240) { // This means we have greater than 10 MB files
                    // The refusal dialog must be shown on the UI thread. Nothing is uploaded, and
                    // the method returns null.
                    runOnUiThread(new Runnable() {
                        public void run() {
                        callDialogMessageNextPage("File size must be within 10 MB");

                        }
                    });
                } else {

                        // Only the first bitmap from pdfToBitmap is used, as the thumbnail. An
                        // empty result throws and falls into the catch below.
                        final ArrayList<Bitmap> array = basicUtils.pdfToBitmap(file,getApplicationContext());
                        final Bitmap thumbnail = array.get(0);

                        // The whole file is encoded for the upload, not the thumbnail.
                        base64 = basicUtils.encodeFileToBase64Binary2(file);
                        final String finalStringUriInvoice = base64;

                        Log.e("LOOK", base64);
                        Log.e("img type", imageType);
                        Log.e("poss", poss);
                        Log.e("typeofsel", typeofsel);


                        // The callback and newRequest build dialogs and views, so they run on the
                        // UI thread through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.b)).getBitmap();
                                b.compress(Bitmap.CompressFormat.PNG, 10 /*ignored for PNG*/, stream);


                                claimAdapterCallback.getSelectedImage(imageType, finalStringUriInvoice, thumbnail, "pdf", b);

                                // "pdf" is sent as the FileType, while "gall" selects the gallery
                                // progress pace.
                                newRequest(finalStringUriInvoice,"pdf", poss, typeofsel, "gall");
                            }
                        });
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while resolving, measuring or encoding the file shows a hint toast
                // on the UI thread, and nothing is uploaded.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Please upload PDF files from My Files folder under device's File Manager", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            // The return value is only handed to onPostExecute, which does not read it.
            return base64;

        }

        /**
         * Runs on the UI thread after doInBackground returns. That can be before the posted upload
         * runnable has run, so the HUD may close just before the upload's own loader opens.
         */
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            // The HUD is dismissed on every outcome, including a refused size or a failure.
            hud.dismiss();
        }
    }

    /**
     * Stops the shared queue when the screen is destroyed, so requests still waiting in it are not
     * processed afterwards.
     */
    @Override
    protected void onDestroy() {
        if (volleyQueue != null) {
            // The queue is null if neither an upload nor a submit ever ran, hence the check.
            volleyQueue.stop();
        }
        super.onDestroy();
    }
}
