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

/**
 * Activity for entering and submitting one or more claim invoices.
 */
public class SubmitClaimDynamic extends BaseActivity implements SubmitClaimDataCallback {

    RelativeLayout rl_add_another_invoice, rl_sbmit_claim;
    RecyclerView rv_claimList;
    ImageView imgv_back,expa_logo,imgv_flag;
    RelativeLayout rl_main;
    AlertConfig alertConfig;
    SharedPrefLanguage sharedPrefLanguage;
    ClaimAdapterCallback claimAdapterCallback;
    SharedPrefResponses sharedPrefResponses;
    DatabaseHelper databaseHelper;
    NetworkUtility networkUtility;
    AlertDialogs alertDialogs;
    ClaimAdapterNew claimAdapter;
    SharedPrefHospitalDetails sharedPrefHospitalDetails;
     SharedPrefMP sharedPrefMP;
    TinyDB tinyDB;
    /**
     * Request codes 0, 1, 101, 333 and 2000 are all distinct, so results can be told apart in the
     * result callbacks.
     */
    protected static final int CAMERA_REQUEST = 0;
    protected static final int GALLERY_PICTURE = 1;
    String imageType,typeofsel;
    String poss;
    Uri imageUri;
    SharedPrefReason sharedPrefReason;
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
    List<SubmitInvoice> submitInvoicesDetails=new ArrayList<>();
    public Boolean isTermsAcceptedTwo = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_claim_dynamic);
        askForPermissions();
        // This must run before anything below, because networkUtility, the shared-preference
        // helpers and every view used afterwards are only assigned inside initializeViews.
        initializeViews();
        if (networkUtility.isOnline(SubmitClaimDynamic.this)) {
            // All six lookups share one manager built with the current language and token. Results
            // come back through this activity's SubmitClaimDataCallback methods. When offline,
            // none are requested and only the no-internet notice is shown.
            ApiManager apiManager = new ApiManager(SubmitClaimDynamic.this, sharedPrefLanguage.getLanguageRequest(getApplicationContext()), sharedPrefResponses.getMainToken(getApplicationContext()), this);
            apiManager.getCountries();
            apiManager.getCurrencies();
            apiManager.getSpecialities();
            apiManager.getMedicalProviders();
            apiManager.getMedicalProcedures();
            apiManager.getDiagnosis();
        } else {
            BasicUtils basicUtils = new BasicUtils();
            basicUtils.noInternet(this,rl_main);
        }
        // The flag is hidden, so its click listener below cannot fire unless the view is made
        // visible again.
        imgv_flag.setVisibility(View.GONE);

        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The soft keyboard is closed first so it does not cover the language popup.
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                SubmitClaimDynamic.this.openDefaultLanguagePopup();

            }
        });

        rv_claimList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View view = rv.findChildViewUnder(e.getX(), e.getY());
                int position = rv.getChildAdapterPosition(view);
                // The adapter's current position is updated on every intercepted touch. Returning
                // false below leaves the gesture to the child views, so fields inside the forms
                // still receive it.
                claimAdapter.position=position;
                if(claimAdapter.claimList.size()<(position)) {
                    ClaimAdapterNew.submitClaimModel=claimAdapter.claimList.get(position);
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        rl_add_another_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_claimList.getChildAdapterPosition(rv_claimList.getFocusedChild());
                // Only the last form is checked. The list is created with one form and only grows,
                // so size()-1 is at least 0. Earlier forms were checked when the next one was
                // added.
                SubmitClaimModel s = claimAdapter.claimList.get(claimAdapter.claimList.size()-1);
                if (s.getPatientName().equals("")||s.getDateOfTreatment().equals("")||s.getAmount().equals("")||s.getCurrency().equals("")||s.getCountryName().equals("")||s.getCityName().equals(""))
                {
                    // The snackbar duration is given in milliseconds, 3000 being three seconds.
                    Snackbar.make(v, getResources().getString(R.string.pleasefillup), 3000).show();

                }


                else   {
                    // The cap is 10 forms. Ten lists of each attachment kind are created in
                    // initializeViews, the same count as this cap.
                    if (claimAdapter.claimList.size() < 10) {
                        claimAdapter.addForm(new SubmitClaimModel());
                        // The layout manager state is saved before notifyDataSetChanged and
                        // restored after it. That keeps the list's own position through the full
                        // rebind, and then the outer scroll view is moved to its top.
                        Parcelable recylerViewState = rv_claimList.getLayoutManager().onSaveInstanceState();

                        claimAdapter.notifyDataSetChanged();
                        rv_claimList.getLayoutManager().onRestoreInstanceState(recylerViewState);
                        scroll.fullScroll(View.FOCUS_UP);
                    }
                    else
                    {
                        Snackbar.make(v, getResources().getString(R.string.youcannotadd), 3000).show();

                    }
                }
            }
        });

        rl_sbmit_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(networkUtility.isOnline(getApplicationContext())) {
                    // The saved invoice table is cleared on every online tap, before validation.
                    // If a check below then fails, the table stays empty until a later tap passes
                    // every check and rows are written again.
                    databaseHelper.dropTableSubmitClaim();
                    SubmitClaimModel s = claimAdapter.claimList.get(claimAdapter.claimList.size() - 1);
                    if (s.getPatientName().equals("") || s.getDateOfTreatment().equals("") || s.getAmount().equals("") || s.getCurrency().equals("") || s.getCountryName().equals("") || s.getCityName().equals("")) {
                        Snackbar.make(v, getResources().getString(R.string.pleasefillup), 3000).show();
                    } else {
                        // The hospital choice is read from shared preferences, not from the form.
                        // Picking "Other" requires the last form's free-text hospital name to be
                        // non-empty.
                        if (sharedPrefHospitalDetails.getHName1(SubmitClaimDynamic.this).equals(getResources().getString(R.string.Other))&& s.getHospitalNameOthers().equals(""))
                        {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.enterother), Toast.LENGTH_LONG).show();

                        }

                        else if(claimAdapter.isTermsAccepted == true && claimAdapter.isTermsAcceptedTwo == true) {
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
                            int currentpage = 0;
                            // The counter is incremented before use, so labels are 1-based and
                            // follow list order. With three forms, rows are tagged "Invoice1",
                            // "Invoice2" and "Invoice3".
                            for (int j = 0; j < claimAdapter.claimList.size(); j++) {
                                currentpage = currentpage + 1;
                                SubmitClaimModel submitClaimModel = claimAdapter.claimList.get(j);
                                // Arguments are positional, and the empty strings and the literal
                                // "false" sit in fixed slots. Keep this order in step with the
                                // helper's parameter order or fields land in the wrong columns.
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
                                        submitClaimModel.getInvoiceImage(),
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

                            // This runs only after every form in the list has been written as a
                            // row, never after a partial insert.
                            makeJSONResponse();

                        }
                        else {
                            Snackbar.make(v, getResources().getString(R.string.Pleaseaccepttermsandcondition), 3000).show();

                        }
                    }
                }
                else {
                    BasicUtils basicUtils = new BasicUtils();
                    basicUtils.noInternet(SubmitClaimDynamic.this, rl_main);
                }
            }

        });

    }



    public void RequestPermission_Dialog() {

        // On Android 11 and later, storage access means all-files access, granted on a settings
        // screen rather than by a runtime prompt. The result returns under request code 2000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s",getApplicationContext().getPackageName())));
                startActivityForResult(intent, 2000);
            } catch (Exception e) {
                // If the package-specific settings screen cannot be started, this falls back to
                // the general all-files access screen, with no package data.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, 2000);
            }
        } else {
            //below android 11
            ActivityCompat.requestPermissions(SubmitClaimDynamic.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);

        }
    }


    static final int REQUEST_CODE = 333;
    public boolean permission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later, only all-files access counts. Runtime read and write grants
            // are not checked on this path.
            return Environment.isExternalStorageManager();
        } else {
            int readCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Zero is PackageManager.PERMISSION_GRANTED, and both read and write must be granted
            // for this to return true.
            return readCheck == 0 && writeCheck == 0;
        }

    }

    public void showWarning()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        // Only "FR" selects the French note. "UK" and any other flag value show the English one.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            builder.setMessage(sharedPrefResponses.getNoteEN(getApplicationContext()));
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {

            builder.setMessage(sharedPrefResponses.getNoteFR(getApplicationContext()));
        } else {
            builder.setMessage(sharedPrefResponses.getNoteEN(getApplicationContext()));
        }

        // The dialog is not cancelable, so only the OK button dismisses it.
        builder.setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });


        builder.create().show();
    }



    private File output = null;
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();


    private final static int ALL_PERMISSIONS_RESULT = 101;


    /**
     * Requests read storage, both location permissions and phone state in one batch. On Android 6
     * and later the prompt is shown only when the filtered list is non-empty. The return value is
     * always false.
     */
    private boolean askForPermissions() {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.READ_PHONE_STATE);

        permissionsToRequest = findUnAskedPermissions(permissions);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Requesting an empty array would still start a permission round trip, so the size
            // check skips it.
            if (permissionsToRequest.size() > 0)
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            ActivityCompat.requestPermissions(SubmitClaimDynamic.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        }




        return false;
    }




    /**
     * Applies the same last-form check and 10-form cap as the add button. The snackbar is anchored
     * to rl_main because there is no clicked view here. The given callback is kept in the field.
     */
    public void AddAnotherinvoiceCall(Context context, ClaimAdapterCallback claimAdapterCallback) {
        this.claimAdapterCallback = claimAdapterCallback;

        rv_claimList.getChildAdapterPosition(rv_claimList.getFocusedChild());
        SubmitClaimModel s = claimAdapter.claimList.get(claimAdapter.claimList.size()-1);
        if (s.getPatientName().equals("")||s.getDateOfTreatment().equals("")||s.getAmount().equals("")||s.getCurrency().equals("")||s.getCountryName().equals("")||s.getCityName().equals(""))
        {
            Snackbar.make(rl_main, getResources().getString(R.string.pleasefillup), 3000).show();

        }


        else   {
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
    private void initializeViews() {
        rv_claimList=findViewById(R.id.rv_claimList);
        imgv_back=findViewById(R.id.imgv_back);
        imgv_flag=findViewById(R.id.imgv_flag);
        rl_add_another_invoice=findViewById(R.id.rl_add_another_invoice);
        rl_sbmit_claim=findViewById(R.id.rl_sbmit_claim);
        rl_main=findViewById(R.id.rl_main);
        scroll=findViewById(R.id.scroll);
        expa_logo=findViewById(R.id.expa_logo);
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

        tinyDB=new TinyDB(getApplicationContext());
        // Everything held in TinyDB is wiped each time this activity is created, before the
        // attachment lists are rebuilt.
        tinyDB.clear();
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

        // The list sits inside a NestedScrollView, so its own nested scrolling is turned off and
        // the outer view does the scrolling.
        rv_claimList.setNestedScrollingEnabled(false);

        // The adapter receives the language and token read at creation time. A later language
        // change is not passed to it.
        claimAdapter = new ClaimAdapterNew(this,submitClaimModelArrayList,rl_main, sharedPrefLanguage.getLanguageRequest(getApplicationContext()), sharedPrefResponses.getMainToken(getApplicationContext()));
        rv_claimList.setLayoutManager(new LinearLayoutManager(this));
        rv_claimList.setAdapter(claimAdapter);
        // Only "FR" shows the French flag. Every other flag value falls back to the English one.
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

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performTaskOnBackpress();

            }
        });

        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going home finishes this activity, and every form entered here is dropped.
                Intent i=new Intent(SubmitClaimDynamic.this,MainActivity.class);
                startActivity(i);
                finish();
            }
        });

    }

    }
