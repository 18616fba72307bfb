/*
 * Shows one claim's details and lets the user send the claim's missing documents and a
 * bank-details PDF. On creation the views are bound and a seeclaimdetails request is sent for the
 * stored claim number. The status row is filled from values already in SharedPrefResponses, and
 * the decrypted reply then drives the comments, the hold-reason text, the bank section and the
 * invoice list. A picked PDF is read off the main thread, previewed, and uploaded through
 * eobuploadeobfile; the SystemGeneratedFileName it returns is kept in a field. The submit button
 * later gathers document entries stored in TinyDB under 35 keys, adds that file name and posts
 * everything to submitMissingDocuments, with each request body wrapped as a JSON object whose
 * single "value" field holds the AES.processedData output.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.lanvelio.Cosmos.Adapters.InvoiceNameAdapter;
import com.lanvelio.Cosmos.Adapters.NewMultipleBankDetailsAdapter;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.ViewModel.InvoiceName;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the request queue, the bank preview list and the uploaded file name as fields. The request
 * callbacks, the result handler and the submit step all read and update these fields on the main
 * thread.
 */
public class ShowSubmitClaimActivityNew extends BaseActivity {
    /**
     * Created lazily by whichever request runs first and then reused by later requests; onDestroy
     * stops it.
     */
    RequestQueue volleyQueue;
    TextView tv_claimName, tv_claim_id, tv_claimStatus, tv_adjucatorcomment, tv_yourcomments_value,tv_title_banksinglelabel,tv_claim_onholdreason;
    RecyclerView recyclerview_invoice,recyclerview_bankdetails;
    CardView card_view;
    /**
     * Rows for the invoice list; parseResponses clears and refills it each time a claim-details
     * reply arrives.
     */
    ArrayList<InvoiceName> arrInvoices = new ArrayList<>();
    InvoiceNameAdapter invoiceNameAdapter;
    RelativeLayout rl_claimadjucator, rl_comment, rl_main,rl_button,rl_banklabel,rl_photobankdetails,rl_scrll;
    ImageView imgv_back, imgv_flag, expa_logo;
    AlertConfig alertConfig;
    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;
    /**
     * providerID is read from preferences in initializeViews and is sent as EoBNumber and as
     * ClaimNumber. The other three fields are overwritten from the claim-details reply in
     * parseResponses.
     */
    String comments, providerID, providerName, status;
    KProgressHUD hud;
    TinyDB tinyDB;
    MyLoadingButton bttn_submit;
    /**
     * Camera output file read by the CAMERA_REQUEST branch of onActivityResult through
     * Uri.fromFile.
     */
    File output=null;
    /**
     * Bitmaps shown in the bank-details strip. Each camera, gallery or PDF result replaces the
     * list with a new one, so the strip holds one preview at a time.
     */
    ArrayList<Bitmap> multiImageBankDetails;
    /**
     * Request codes compared in onActivityResult; the PDF chooser in openDialog uses the literal
     * 11 instead of a named constant.
     */
    protected static final int CAMERA_REQUEST = 0;
    protected static final int GALLERY_PICTURE = 1;
    /**
     * Name returned by the server after a successful bank-file upload in newRequest, and empty
     * until then. It is always sent as MissingBankfileName, and when bank details are missing it
     * alone is enough to let a submit go out.
     */
    String SystemGeneratedFileName="";
    /**
     * Copied from the claim-details reply. It stays false until that reply is parsed, so a submit
     * before then takes the branch that needs at least one document entry.
     */
    boolean BankDetailMissing=false;
    /**
     * The call order matters. initializeViews creates the preference helpers and reads providerID,
     * which getResponse puts into the request body and its headers. checkisPendingandDetails then
     * writes into views that initializeViews has just bound.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showsubmitclaimdetails);
        initializeViews();
        getResponse();
        checkisPendingandDetails();
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every TinyDB entry, including the document lists the submit step reads,
                // before leaving. It then stores "see" through saveCombined and opens the combined
                // claims screen in place of this one.
                tinyDB.clear();
                sharedPrefResponses.saveCombined(getApplicationContext(), "see");
                startActivity(new Intent(ShowSubmitClaimActivityNew.this, SubmitClaimCombinedActivity.class));
                finish();
            }
        });
        card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card opens the bank-details chooser dialog, the only shown way to reach the
                // PDF picker.
                openDialog();
            }
        });
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the flag view, the root layout, the current flag name and this class's
                // fully qualified name to AlertConfig.openPopUp.
                alertConfig.openPopUp(ShowSubmitClaimActivityNew.this, imgv_flag, rl_main, sharedPrefLanguage.getFlagName(getApplicationContext()), "com.lanvelio.Cosmos.UIClasses.ShowSubmitClaimActivityNew");
            }
        });
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logo goes to MainActivity and finishes this screen. Unlike the back arrow,
                // it leaves TinyDB entries in place.
                Intent intent = new Intent(ShowSubmitClaimActivityNew.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        bttn_submit.setButtonLabelSize(20);
        bttn_submit.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                // The style is applied again on every click, just before the loader starts;
                // setNormalAfterError(false) is handed to the button library as is.
                bttn_submit.setAnimationDuration(500)
                        .setButtonColor(R.color.colorAccent)
                        .setButtonLabelSize(20)
                        .setProgressLoaderColor(Color.WHITE)
                        .setButtonLabelColor(R.color.white)
                        .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                        .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                        .setNormalAfterError(false);
                bttn_submit.showLoadingButton();
                // The request is built only after a fixed 5000 ms delay on the main thread, and
                // the button is switched to its done state before the request is sent. The 200,
                // 401 and other-code reply paths and the error listener later reset the button
                // with showNormalButton.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bttn_submit.showDoneButton();
                        newRequestSubmitMissingDoc(bttn_submit);
                    }
                },5000);


            }
        });

    }

    /**
     * Collects pending document entries from TinyDB into one Documents array and posts it with the
     * claim number and the uploaded bank file name. The 35 keys below are checked in a fixed
     * order, and each non-empty value must parse as a JSON array of objects. Each object becomes a
     * new object carrying only EoBlineId, MissingDocFileName and MissingDocSubType. Any parse
     * failure or missing field jumps to the final catch, so no request is sent.
     */
    public void newRequestSubmitMissingDoc(MyLoadingButton bttn_submit){
        try {
            JSONObject requestJson = new JSONObject();
            JSONObject envelope = new JSONObject();
            JSONArray missingdocJSONArr = new JSONArray();
            // The claim number is the providerID read once in initializeViews, not a value from
            // the claim-details reply.
            requestJson.put("ClaimNumber", providerID);
            // A key whose stored string is empty is skipped. Example: two objects under
            // ItemizedBill and one under invoice give a Documents array of three, with the two
            // ItemizedBill entries first, because keys are read top to bottom and elements in
            // array order.
            if(tinyDB.getString("ItemizedBill").length()!=0){

                String ItemizedBill = tinyDB.getString("ItemizedBill");
                // A stored value that is not a JSON array makes this constructor throw
                // JSONException, which abandons the whole submit, not only this key.
                JSONArray primaryJSONArr = new JSONArray(ItemizedBill);
                for (int h = 0; h < primaryJSONArr.length(); h++) {
                    JSONObject object1 = primaryJSONArr.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    // getString throws when the field is absent and returns the text form of
                    // non-string values, so a numeric EoBlineId is sent as a string.
                    String EoBlineId = object1.getString("EoBlineId");
                    String MissingDocFileName = object1.getString("MissingDocFileName");
                    String MissingDocSubType = object1.getString("MissingDocSubType");

                    // Only these three fields are copied, so any other fields stored with an entry
                    // are left out of the request.
                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            // Entries stored under OriginalInvoice are appended after those from ItemizedBill,
            // using the same three-field copy.
            if(tinyDB.getString("OriginalInvoice").length()!=0){

                String OriginalInvoice = tinyDB.getString("OriginalInvoice");
                JSONArray primaryJSONArr2 = new JSONArray(OriginalInvoice);
                for (int h = 0; h < primaryJSONArr2.length(); h++) {
                    JSONObject object2 = primaryJSONArr2.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object2.getString("EoBlineId");
                    String MissingDocFileName = object2.getString("MissingDocFileName");
                    String MissingDocSubType = object2.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("PoliceAccidentReport").length()!=0){

                String PoliceAccidentReport = tinyDB.getString("PoliceAccidentReport");
                JSONArray primaryJSONArr3 = new JSONArray(PoliceAccidentReport);
                for (int h = 0; h < primaryJSONArr3.length(); h++) {
                    JSONObject object3 = primaryJSONArr3.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object3.getString("EoBlineId");
                    String MissingDocFileName = object3.getString("MissingDocFileName");
                    String MissingDocSubType = object3.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("onsetsymptoms").length()!=0){

                String onsetsymptoms = tinyDB.getString("onsetsymptoms");
                JSONArray primaryJSONArr4 = new JSONArray(onsetsymptoms);
                for (int h = 0; h < primaryJSONArr4.length(); h++) {
                    JSONObject object4 = primaryJSONArr4.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object4.getString("EoBlineId");
                    String MissingDocFileName = object4.getString("MissingDocFileName");
                    String MissingDocSubType = object4.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            // LagibleDocuments is read here and sendLegibleDocument is read further down; each key
            // adds its own entries when its stored value is non-empty.
            if(tinyDB.getString("LagibleDocuments").length()!=0){

                String LagibleDocuments = tinyDB.getString("LagibleDocuments");
                JSONArray primaryJSONArr5 = new JSONArray(LagibleDocuments);
                for (int h = 0; h < primaryJSONArr5.length(); h++) {
                    JSONObject object5 = primaryJSONArr5.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object5.getString("EoBlineId");
                    String MissingDocFileName = object5.getString("MissingDocFileName");
                    String MissingDocSubType = object5.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("invoice").length()!=0){

                String invoice = tinyDB.getString("invoice");
                JSONArray primaryJSONArr6 = new JSONArray(invoice);
                for (int h = 0; h < primaryJSONArr6.length(); h++) {
                    JSONObject object6 = primaryJSONArr6.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object6.getString("EoBlineId");
                    String MissingDocFileName = object6.getString("MissingDocFileName");
                    String MissingDocSubType = object6.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("prescription").length()!=0){

                String prescription = tinyDB.getString("prescription");
                JSONArray primaryJSONArr7 = new JSONArray(prescription);
                for (int h = 0; h < primaryJSONArr7.length(); h++) {
                    JSONObject object7 = primaryJSONArr7.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object7.getString("EoBlineId");
                    String MissingDocFileName = object7.getString("MissingDocFileName");
                    String MissingDocSubType = object7.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("schoolcertificate").length()!=0){

                String schoolcertificate = tinyDB.getString("schoolcertificate");
                JSONArray primaryJSONArr8 = new JSONArray(schoolcertificate);
                for (int h = 0; h < primaryJSONArr8.length(); h++) {
                    JSONObject object8 = primaryJSONArr8.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object8.getString("EoBlineId");
                    String MissingDocFileName = object8.getString("MissingDocFileName");
                    String MissingDocSubType = object8.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("medicalprescription").length()!=0){

                String medicalprescription = tinyDB.getString("medicalprescription");
                JSONArray primaryJSONArr9 = new JSONArray(medicalprescription);
                for (int h = 0; h < primaryJSONArr9.length(); h++) {
                    JSONObject object9 = primaryJSONArr9.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object9.getString("EoBlineId");
                    String MissingDocFileName = object9.getString("MissingDocFileName");
                    String MissingDocSubType = object9.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("doctorprescription").length()!=0){

                String doctorprescription = tinyDB.getString("doctorprescription");
                JSONArray primaryJSONArr10 = new JSONArray(doctorprescription);
                for (int h = 0; h < primaryJSONArr10.length(); h++) {
                    JSONObject object10 = primaryJSONArr10.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object10.getString("EoBlineId");
                    String MissingDocFileName = object10.getString("MissingDocFileName");
                    String MissingDocSubType = object10.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("paymentreceipt").length()!=0){

                String paymentreceipt = tinyDB.getString("paymentreceipt");
                JSONArray primaryJSONArr11 = new JSONArray(paymentreceipt);
                for (int h = 0; h < primaryJSONArr11.length(); h++) {
                    JSONObject object11 = primaryJSONArr11.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object11.getString("EoBlineId");
                    String MissingDocFileName = object11.getString("MissingDocFileName");
                    String MissingDocSubType = object11.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            // sendschoolcertifcate is a different key string from schoolcertificate read above, so
            // entries stored under both are sent.
            if(tinyDB.getString("sendschoolcertifcate").length()!=0){

                String sendschoolcertifcate = tinyDB.getString("sendschoolcertifcate");
                JSONArray primaryJSONArr12 = new JSONArray(sendschoolcertifcate);
                for (int h = 0; h < primaryJSONArr12.length(); h++) {
                    JSONObject object12 = primaryJSONArr12.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object12.getString("EoBlineId");
                    String MissingDocFileName = object12.getString("MissingDocFileName");
                    String MissingDocSubType = object12.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("limitreached").length()!=0){

                String limitreached = tinyDB.getString("limitreached");
                JSONArray primaryJSONArr13 = new JSONArray(limitreached);
                for (int h = 0; h < primaryJSONArr13.length(); h++) {
                    JSONObject object13 = primaryJSONArr13.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object13.getString("EoBlineId");
                    String MissingDocFileName = object13.getString("MissingDocFileName");
                    String MissingDocSubType = object13.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("confidentailmedicalreport").length()!=0){

                String confidentailmedicalreport = tinyDB.getString("confidentailmedicalreport");
                JSONArray primaryJSONArr14 = new JSONArray(confidentailmedicalreport);
                for (int h = 0; h < primaryJSONArr14.length(); h++) {
                    JSONObject object14 = primaryJSONArr14.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object14.getString("EoBlineId");
                    String MissingDocFileName = object14.getString("MissingDocFileName");
                    String MissingDocSubType = object14.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("expenses").length()!=0){

                String expenses = tinyDB.getString("expenses");
                JSONArray primaryJSONArr15 = new JSONArray(expenses);
                for (int h = 0; h < primaryJSONArr15.length(); h++) {
                    JSONObject object15 = primaryJSONArr15.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object15.getString("EoBlineId");
                    String MissingDocFileName = object15.getString("MissingDocFileName");
                    String MissingDocSubType = object15.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("BaseSchemeEOB").length()!=0){

                String BaseSchemeEOB = tinyDB.getString("BaseSchemeEOB");
                JSONArray primaryJSONArr16 = new JSONArray(BaseSchemeEOB);
                for (int h = 0; h < primaryJSONArr16.length(); h++) {
                    JSONObject object16 = primaryJSONArr16.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object16.getString("EoBlineId");
                    String MissingDocFileName = object16.getString("MissingDocFileName");
                    String MissingDocSubType = object16.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("medicalreport").length()!=0){

                String medicalreport = tinyDB.getString("medicalreport");
                JSONArray primaryJSONArr17 = new JSONArray(medicalreport);
                for (int h = 0; h < primaryJSONArr17.length(); h++) {
                    JSONObject object17 = primaryJSONArr17.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object17.getString("EoBlineId");
                    String MissingDocFileName = object17.getString("MissingDocFileName");
                    String MissingDocSubType = object17.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("proofpayment").length()!=0){

                String proofpayment = tinyDB.getString("proofpayment");
                JSONArray primaryJSONArr18 = new JSONArray(proofpayment);
                for (int h = 0; h < primaryJSONArr18.length(); h++) {
                    JSONObject object18 = primaryJSONArr18.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object18.getString("EoBlineId");
                    String MissingDocFileName = object18.getString("MissingDocFileName");
                    String MissingDocSubType = object18.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            // MedicalPrescription and the earlier medicalprescription are looked up with different
            // key strings, and each non-empty one adds its own entries to the array.
            if(tinyDB.getString("MedicalPrescription").length()!=0){

                String MedicalPrescription = tinyDB.getString("MedicalPrescription");
                JSONArray primaryJSONArr19 = new JSONArray(MedicalPrescription);
                for (int h = 0; h < primaryJSONArr19.length(); h++) {
                    JSONObject object19 = primaryJSONArr19.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object19.getString("EoBlineId");
                    String MissingDocFileName = object19.getString("MissingDocFileName");
                    String MissingDocSubType = object19.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("Triplenine").length()!=0){

                String Triplenine = tinyDB.getString("Triplenine");
                JSONArray primaryJSONArr20 = new JSONArray(Triplenine);
                for (int h = 0; h < primaryJSONArr20.length(); h++) {
                    JSONObject object20 = primaryJSONArr20.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object20.getString("EoBlineId");
                    String MissingDocFileName = object20.getString("MissingDocFileName");
                    String MissingDocSubType = object20.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("originaldocument").length()!=0){

                String originaldocument = tinyDB.getString("originaldocument");
                JSONArray primaryJSONArr21 = new JSONArray(originaldocument);
                for (int h = 0; h < primaryJSONArr21.length(); h++) {
                    JSONObject object21 = primaryJSONArr21.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object21.getString("EoBlineId");
                    String MissingDocFileName = object21.getString("MissingDocFileName");
                    String MissingDocSubType = object21.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("noteligible").length()!=0){

                String noteligible = tinyDB.getString("noteligible");
                JSONArray primaryJSONArr22 = new JSONArray(noteligible);
                for (int h = 0; h < primaryJSONArr22.length(); h++) {
                    JSONObject object22 = primaryJSONArr22.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object22.getString("EoBlineId");
                    String MissingDocFileName = object22.getString("MissingDocFileName");
                    String MissingDocSubType = object22.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("nonrefundablepersonal").length()!=0){

                String nonrefundablepersonal = tinyDB.getString("nonrefundablepersonal");
                JSONArray primaryJSONArr23 = new JSONArray(nonrefundablepersonal);
                for (int h = 0; h < primaryJSONArr23.length(); h++) {
                    JSONObject object23 = primaryJSONArr23.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object23.getString("EoBlineId");
                    String MissingDocFileName = object23.getString("MissingDocFileName");
                    String MissingDocSubType = object23.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("extranonrefundable").length()!=0){

                String extranonrefundable = tinyDB.getString("extranonrefundable");
                JSONArray primaryJSONArr24 = new JSONArray(extranonrefundable);
                for (int h = 0; h < primaryJSONArr24.length(); h++) {
                    JSONObject object24 = primaryJSONArr24.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object24.getString("EoBlineId");
                    String MissingDocFileName = object24.getString("MissingDocFileName");
                    String MissingDocSubType = object24.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            // Entries under sendLegibleDocument come after those from extranonrefundable, keeping
            // the fixed key order in the request.
            if(tinyDB.getString("sendLegibleDocument").length()!=0){

                String sendLegibleDocument = tinyDB.getString("sendLegibleDocument");
                JSONArray primaryJSONArr25 = new JSONArray(sendLegibleDocument);
                for (int h = 0; h < primaryJSONArr25.length(); h++) {
                    JSONObject object25 = primaryJSONArr25.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object25.getString("EoBlineId");
                    String MissingDocFileName = object25.getString("MissingDocFileName");
                    String MissingDocSubType = object25.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("frenchsoins").length()!=0){

                String frenchsoins = tinyDB.getString("frenchsoins");
                JSONArray primaryJSONArr26 = new JSONArray(frenchsoins);
                for (int h = 0; h < primaryJSONArr26.length(); h++) {
                    JSONObject object26 = primaryJSONArr26.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object26.getString("EoBlineId");
                    String MissingDocFileName = object26.getString("MissingDocFileName");
                    String MissingDocSubType = object26.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("practitioner").length()!=0){

                String practitioner = tinyDB.getString("practitioner");
                JSONArray primaryJSONArr27 = new JSONArray(practitioner);
                for (int h = 0; h < primaryJSONArr27.length(); h++) {
                    JSONObject object27 = primaryJSONArr27.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object27.getString("EoBlineId");
                    String MissingDocFileName = object27.getString("MissingDocFileName");
                    String MissingDocSubType = object27.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("cfecoverage").length()!=0){

                String cfecoverage = tinyDB.getString("cfecoverage");
                JSONArray primaryJSONArr28 = new JSONArray(cfecoverage);
                for (int h = 0; h < primaryJSONArr28.length(); h++) {
                    JSONObject object28 = primaryJSONArr28.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object28.getString("EoBlineId");
                    String MissingDocFileName = object28.getString("MissingDocFileName");
                    String MissingDocSubType = object28.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            // nonrefundable, nonrefundablepersonal and extranonrefundable are three separate keys,
            // each read on its own.
            if(tinyDB.getString("nonrefundable").length()!=0){

                String nonrefundable = tinyDB.getString("nonrefundable");
                JSONArray primaryJSONArr29 = new JSONArray(nonrefundable);
                for (int h = 0; h < primaryJSONArr29.length(); h++) {
                    JSONObject object29 = primaryJSONArr29.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object29.getString("EoBlineId");
                    String MissingDocFileName = object29.getString("MissingDocFileName");
                    String MissingDocSubType = object29.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("exceptionalreimbursement").length()!=0){

                String exceptionalreimbursement = tinyDB.getString("exceptionalreimbursement");
                JSONArray primaryJSONArr30 = new JSONArray(exceptionalreimbursement);
                for (int h = 0; h < primaryJSONArr30.length(); h++) {
                    JSONObject object30 = primaryJSONArr30.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object30.getString("EoBlineId");
                    String MissingDocFileName = object30.getString("MissingDocFileName");
                    String MissingDocSubType = object30.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("noncovered").length()!=0){

                String noncovered = tinyDB.getString("noncovered");
                JSONArray primaryJSONArr31 = new JSONArray(noncovered);
                for (int h = 0; h < primaryJSONArr31.length(); h++) {
                    JSONObject object31 = primaryJSONArr31.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object31.getString("EoBlineId");
                    String MissingDocFileName = object31.getString("MissingDocFileName");
                    String MissingDocSubType = object31.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("hospitalization").length()!=0){

                String hospitalization = tinyDB.getString("hospitalization");
                JSONArray primaryJSONArr32 = new JSONArray(hospitalization);
                for (int h = 0; h < primaryJSONArr32.length(); h++) {
                    JSONObject object32 = primaryJSONArr32.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object32.getString("EoBlineId");
                    String MissingDocFileName = object32.getString("MissingDocFileName");
                    String MissingDocSubType = object32.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("dentalopticsperiod").length()!=0){

                String dentalopticsperiod = tinyDB.getString("dentalopticsperiod");
                JSONArray primaryJSONArr33 = new JSONArray(dentalopticsperiod);
                for (int h = 0; h < primaryJSONArr33.length(); h++) {
                    JSONObject object33 = primaryJSONArr33.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object33.getString("EoBlineId");
                    String MissingDocFileName = object33.getString("MissingDocFileName");
                    String MissingDocSubType = object33.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            if(tinyDB.getString("psychologist").length()!=0){

                String psychologist = tinyDB.getString("psychologist");
                JSONArray primaryJSONArr34 = new JSONArray(psychologist);
                for (int h = 0; h < primaryJSONArr34.length(); h++) {
                    JSONObject object34 = primaryJSONArr34.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object34.getString("EoBlineId");
                    String MissingDocFileName = object34.getString("MissingDocFileName");
                    String MissingDocSubType = object34.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }
            // dentaloptics is the last key read, so its entries end the Documents array;
            // dentalopticsperiod, read just before, is a separate key.
            if(tinyDB.getString("dentaloptics").length()!=0){

                String dentaloptics = tinyDB.getString("dentaloptics");
                JSONArray primaryJSONArr35 = new JSONArray(dentaloptics);
                for (int h = 0; h < primaryJSONArr35.length(); h++) {
                    JSONObject object35 = primaryJSONArr35.getJSONObject(h);
                    JSONObject object = new JSONObject();
                    String EoBlineId = object35.getString("EoBlineId");
                    String MissingDocFileName = object35.getString("MissingDocFileName");
                    String MissingDocSubType = object35.getString("MissingDocSubType");

                    object.put("EoBlineId", EoBlineId);
                    object.put("MissingDocFileName", MissingDocFileName);
                    object.put("MissingDocSubType", MissingDocSubType);
                    missingdocJSONArr.put(object);
                }
            }

            // with missing bank details, an uploaded bank file alone is enough to submit
            if(BankDetailMissing) {
                // Example: with bank details missing, no stored documents and a non-empty uploaded
                // file name, the request is sent with an empty Documents array. If both are empty,
                // the no-file dialog shows and nothing is sent.
                if (missingdocJSONArr.length() == 0 && SystemGeneratedFileName.equals("")) {
                    bttn_submit.showNormalButton();
                    callDialogMessageNextPage(getResources().getString(R.string.nofileselected));
                } else {
                    // Documents and MissingBankfileName are added only after the empty check, and
                    // the whole object then becomes the single value field of the envelope.
                    requestJson.put("Documents", missingdocJSONArr);
                    requestJson.put("MissingBankfileName", SystemGeneratedFileName);
                    envelope.put("value", AES.processedData(requestJson.toString()));
                    Log.e("jso req", requestJson.toString());
                    Log.e("enc jso req", requestJson.toString());
                    // The envelope text is what gets posted; the plain requestJson appears only in
                    // the log lines above.
                    final String requestBody = envelope.toString();
                    String URL = BaseURL.localURL + "claims/submitMissingDocuments";
                    // The queue may already exist from getResponse or newRequest, in which case it
                    // is reused.
                    if (volleyQueue == null) {
                        volleyQueue = Volley.newRequestQueue(getApplicationContext());
                    }
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    // The reply body goes through AES.decprocessedData before JSON
                                    // parsing. A reply that does not parse lands in the
                                    // JSONException catch, which prints the trace and shows no
                                    // dialog.
                                    String decryptedResponse = AES.decprocessedData(response);
                                    Log.e("submitMissingDocuments", decryptedResponse);
                                    try {
                                        JSONObject jsonObject = new JSONObject(decryptedResponse);
                                        int ResponseCode = jsonObject.getInt("ResponseCode");
                                        // On 200 the stored missing-document JSON and all TinyDB
                                        // entries are cleared, so a second submit would find
                                        // nothing to send. The dialog's OK button then moves to
                                        // the combined claims screen.
                                        if (ResponseCode == 200) {
                                            String ResponseMessage = jsonObject.getString("ResponseMessage");
                                            sharedPrefResponses.clearMissingDOCJSON(getApplicationContext());
                                            bttn_submit.showNormalButton();
                                            tinyDB.clear();
                                            callDialogMessageNextPage2(ResponseMessage);
                                        } else if (ResponseCode == 401) {
                                            String ResponseMessage = jsonObject.getString("ResponseMessage");
                                            sharedPrefResponses.clearMissingDOCJSON(getApplicationContext());
                                            bttn_submit.showNormalButton();
                                            callDialogMessageNextPage(ResponseMessage);
                                        } else {
                                            String ResponseMessage = jsonObject.getString("ResponseMessage");
                                            sharedPrefResponses.clearMissingDOCJSON(getApplicationContext());
                                            bttn_submit.showNormalButton();
                                            callDialogMessageNextPage(ResponseMessage);
                                        }
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // The error's toString is compared with the ServerError class
                                    // name. A match opens MaintainanceActivity and finishes this
                                    // screen, and the toast is shown in every case.
                                    Log.e("VOLLEY", error.toString());
                                    bttn_submit.showNormalButton();
                                    if (error.toString().equals("com.android.volley.ServerError")) {
                                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                    Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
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
                            String.valueOf(response.statusCode);
                            return super.parseNetworkResponse(response);
                        }

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> headers = new HashMap<>();
                            headers.put("Content-Type", "application/json; charset=utf-8");
                            headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                            headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                            return headers;
                        }

                        @Override
                        public String getBodyContentType() {
                            return "application/json; charset=utf-8";
                        }
                    };
                    // Each attempt times out after 50000 ms. retry rethrows the error it receives,
                    // so Volley gives up at the first timeout or retryable failure and does not
                    // try again, whatever getCurrentRetryCount returns.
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
                    volleyQueue.add(stringRequest);
                }
            }
            else{
                // Without missing bank details, a file name alone is not enough: at least one
                // document entry is required, though an uploaded name is still sent when one
                // exists.
                if (missingdocJSONArr.length() == 0) {
                    bttn_submit.showNormalButton();
                    callDialogMessageNextPage(getResources().getString(R.string.nofileselected));
                } else {
                    // The request is built the same way as in the other branch, starting once the
                    // non-empty check has passed.
                    requestJson.put("Documents", missingdocJSONArr);
                    requestJson.put("MissingBankfileName", SystemGeneratedFileName);
                    envelope.put("value", AES.processedData(requestJson.toString()));
                    Log.e("jso req", requestJson.toString());
                    Log.e("enc jso req", requestJson.toString());
                    final String requestBody = envelope.toString();
                    String URL = BaseURL.localURL + "claims/submitMissingDocuments";
                    if (volleyQueue == null) {
                        volleyQueue = Volley.newRequestQueue(getApplicationContext());
                    }
                    // Posts to the same endpoint, with the same headers, timeout and reply
                    // handling as the branch above; only the guard that lets it run differs.
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    String decryptedResponse = AES.decprocessedData(response);
                                    Log.e("submitMissingDocuments", decryptedResponse);
                                    try {
                                        JSONObject jsonObject = new JSONObject(decryptedResponse);
                                        int ResponseCode = jsonObject.getInt("ResponseCode");
                                        // Success clears both stores and leads to the combined
                                        // screen when the dialog's OK is pressed.
                                        if (ResponseCode == 200) {
                                            String ResponseMessage = jsonObject.getString("ResponseMessage");
                                            sharedPrefResponses.clearMissingDOCJSON(getApplicationContext());
                                            bttn_submit.showNormalButton();
                                            tinyDB.clear();
                                            callDialogMessageNextPage2(ResponseMessage);
                                        } else if (ResponseCode == 401) {
                                            String ResponseMessage = jsonObject.getString("ResponseMessage");
                                            sharedPrefResponses.clearMissingDOCJSON(getApplicationContext());
                                            bttn_submit.showNormalButton();
                                            callDialogMessageNextPage(ResponseMessage);
                                        } else {
                                            String ResponseMessage = jsonObject.getString("ResponseMessage");
                                            sharedPrefResponses.clearMissingDOCJSON(getApplicationContext());
                                            bttn_submit.showNormalButton();
                                            callDialogMessageNextPage(ResponseMessage);
                                        }
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Errors reset the button, and a ServerError leaves this
                                    // screen for MaintainanceActivity before the toast appears.
                                    Log.e("VOLLEY", error.toString());
                                    bttn_submit.showNormalButton();
                                    if (error.toString().equals("com.android.volley.ServerError")) {
                                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                    Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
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
                            String.valueOf(response.statusCode);
                            return super.parseNetworkResponse(response);
                        }

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> headers = new HashMap<>();
                            headers.put("Content-Type", "application/json; charset=utf-8");
                            headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                            headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                            return headers;
                        }

                        @Override
                        public String getBodyContentType() {
                            return "application/json; charset=utf-8";
                        }
                    };
                    // Same single-attempt policy with a 50000 ms timeout as the other branch.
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
                    volleyQueue.add(stringRequest);
                }
            }
        }
        catch(Exception e){
            // Catches JSON failures from the stored keys and from put. It only prints the trace,
            // so the button keeps the done state it was given before this call.
            e.printStackTrace();
        }
    }

    /**
     * Offers a single neutral PDF button. Choosing it shows a second, non-cancelable notice whose
     * OK opens a system chooser for application/pdf content, and the picked file comes back to
     * onActivityResult with code 11.
     */
    private void openDialog(){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ShowSubmitClaimActivityNew.this);
            alertDialogBuilder.setTitle(getResources().getString(R.string.choosebankdetails));
            alertDialogBuilder
                    .setMessage(getResources().getString(R.string.pleaseuploadbankdetails))
            .setNeutralButton(getResources().getString(R.string.PDF),new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog,int id) {
            AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(ShowSubmitClaimActivityNew.this);
            alertDialogBuilder1
                    .setMessage(getResources().getString(R.string.uploadthepdf))
                    .setTitle("ExpaTPA")
                    .setCancelable(false)
                    .setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // ACTION_GET_CONTENT with the PDF MIME type limits the chooser
                                    // to apps that can return such content as a Uri.
                                    Intent intent = new Intent();
                                    intent.setType("application/pdf");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(Intent.createChooser(intent, "Select any file"),11);
                                }});
            AlertDialog alertDialog = alertDialogBuilder1.create();

            // show it
            alertDialog.setTitle("ExpaTPA");
            alertDialog.show();
        }
    });
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
    }

    /**
     * Routes each returned result by its request code. Camera and gallery results become a single
     * bitmap preview, a PDF result starts the background read-and-upload task, and codes 100 and
     * 2000 check storage access. Any exception inside, including one from a null Intent or cursor,
     * is caught at the end and only printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            BasicUtils basicUtils = new BasicUtils();
            // A cancelled camera or picker changes nothing.
            if (resultCode != RESULT_CANCELED) {
                // Reads the image back from the output file and shows it as the only preview in a
                // horizontal list. Unlike the gallery branch, no size limit is applied.
                if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
                    multiImageBankDetails = new ArrayList<>();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    Uri selectedFileUri1 = Uri.fromFile(output);
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedFileUri1);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70,baos);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    Drawable d = getResources().getDrawable(R.drawable.b);
                    // load image into Bitmap.
                    Bitmap bitmap1 = ((BitmapDrawable)d).getBitmap();
                    bitmap1.compress(Bitmap.CompressFormat.PNG, 10, bos);
                    String fileBase64 = basicUtils.encodeTobase64(bitmap);
                    multiImageBankDetails.add(bitmap);
                    // A new adapter, layout manager and animator are set on every result,
                    // replacing whatever the strip showed before.
                    NewMultipleBankDetailsAdapter newMultipleBankDetailsAdapter = new NewMultipleBankDetailsAdapter(multiImageBankDetails,ShowSubmitClaimActivityNew.this.getApplicationContext());
                    recyclerview_bankdetails.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivityNew.this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                    recyclerview_bankdetails.setItemAnimator( new DefaultItemAnimator());
                    recyclerview_bankdetails.setAdapter(newMultipleBankDetailsAdapter);
                }
                else if (requestCode == GALLERY_PICTURE && resultCode == RESULT_OK && data != null) {
                    multiImageBankDetails = new ArrayList<>();
                    Uri selectedFileUri = data.getData();
                    File myFile2 = new File(selectedFileUri.getPath());
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };
                    // A null cursor from the resolver makes moveToFirst throw; the outer catch
                    // handles it, so no preview is shown.
                    Cursor cursor = getContentResolver().query(selectedFileUri, filePathColumn, null, null, null);
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String picturePath = cursor.getString(columnIndex);
                    } finally {
                        // The cursor is closed even when reading its column fails.
                        cursor.close();
                    }

                    try {
                        // The bitmap is decoded from the content Uri through a file descriptor,
                        // not from a filesystem path.
                        Bitmap bitmap1 = getBitmapFromUri(selectedFileUri);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // Size is measured on the image re-encoded as JPEG at quality 100, not on
                        // the original file, then reduced with two integer divisions. Example:
                        // 11,429,478 bytes gives 11161 KB and 10 MB, which passes; 11,534,336
                        // bytes gives 11264 KB and 11 MB, which is rejected. So rejection starts
                        // at 11 MiB.
                        bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        long length = bytes.toByteArray().length / 1024L;
                        long mbSize = length / 1024L;
                        // An oversized image only shows the ten-megabyte message; the preview list
                        // stays the empty one created above.
                        if(mbSize > 10){callDialogMessageNextPage(getResources().getString(R.string.tenmb));}
                        else{
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            Drawable d = getResources().getDrawable(R.drawable.b);
                            // load image into Bitmap.
                            Bitmap bitmap = ((BitmapDrawable)d).getBitmap();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 10, bos);
                            String fileBase64 = basicUtils.encodeTobase64(bitmap1);
                            // The accepted bitmap becomes the single entry of the fresh preview
                            // list.
                            multiImageBankDetails.add(bitmap1);
                            NewMultipleBankDetailsAdapter newMultipleBankDetailsAdapter = new NewMultipleBankDetailsAdapter(multiImageBankDetails,ShowSubmitClaimActivityNew.this.getApplicationContext());
                            recyclerview_bankdetails.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivityNew.this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                            recyclerview_bankdetails.setItemAnimator( new DefaultItemAnimator());
                            recyclerview_bankdetails.setAdapter(newMultipleBankDetailsAdapter);
                        }

                    } catch (IOException e) {
                        // Only getBitmapFromUri declares IOException; other failures in this block
                        // reach the outer catch.
                        e.printStackTrace();
                    }
                }else if (requestCode == 11) {
                    // data is read without a null check; a null Intent throws here and is caught
                    // below.
                    Uri selectedFileUri = data.getData();
                    Log.e("path pdf", selectedFileUri.toString());
                    // The task runs in the background, so the HUD from onPreExecute shows while the
                    // file is read. The runnables it posts with runOnUiThread run in posting order,
                    // and onPostExecute runs after them.
                    new getURLData().execute(selectedFileUri.toString());
                }else if (requestCode == 100) {
                    // Acts only on API level 30 exactly, where the toast confirms all-files
                    // access; later levels do nothing in this branch.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            Toast.makeText(getApplicationContext(), "Permission Granted in android 11", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (requestCode == 2000) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Environment.isExternalStorageManager();
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows a message whose OK button only closes it. It is used for validation messages and for
     * non-success server replies, so the screen stays as it was.
     */
    public void callDialogMessageNextPage(String aMessageToDisplay){
        AlertDialog.Builder builder = new AlertDialog.Builder(ShowSubmitClaimActivityNew.this);
        builder.setMessage(aMessageToDisplay);
        builder.setTitle("ExpaTPA");
        builder.setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog ad = builder.create();
        ad.show();

    }

    /**
     * Success dialog: OK stores "see" through saveCombined, opens SubmitClaimCombinedActivity and
     * finishes this screen. The builder leaves the dialog cancelable, so closing it with the back
     * key skips that navigation.
     */
    public void callDialogMessageNextPage2(String aMessageToDisplay){
        AlertDialog.Builder builder = new AlertDialog.Builder(ShowSubmitClaimActivityNew.this);
        builder.setMessage(aMessageToDisplay);
        builder.setTitle("ExpaTPA");
        builder.setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sharedPrefResponses.saveCombined(getApplicationContext(), "see");
                startActivity(new Intent(ShowSubmitClaimActivityNew.this, SubmitClaimCombinedActivity.class));
                finish();
            }
        });
        AlertDialog ad = builder.create();
        ad.show();

    }

    /**
     * Opens the content read-only and decodes it. BitmapFactory returns null for content it cannot
     * decode, and the caller's compress call then throws. A missing Uri target raises
     * FileNotFoundException, which reaches the caller as the IOException it catches.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().
                openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        // The descriptor is closed after decoding; the decoded bitmap holds its own pixels and
        // stays usable.
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Fills the header from values stored in preferences, not from the network reply, so it
     * reflects what the previous screen saved. Status strings are matched exactly against English
     * and French forms, with case variants listed one by one. Each match sets either a localized
     * label or the raw status text, plus a fixed color.
     */
    private void checkisPendingandDetails() {
        tv_claimName.setText(sharedPrefResponses.getProviderName(getApplicationContext()));
        tv_claim_id.setText(sharedPrefResponses.getProviderID(getApplicationContext()));

        // Example: "pending" shows R.string.pending; "PENDING" matches no branch and falls to the
        // last one, which shows the raw text in the fallback color.
        if (sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("Pending") || sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("pending") ||
                sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("En cours") || sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("en cours")) {
            tv_claimStatus.setVisibility(View.VISIBLE);
            tv_claimStatus.setText(getResources().getString(R.string.pending));
            tv_claimStatus.setTextColor(Color.parseColor("#2ea3f2"));
            rl_button.setVisibility(View.GONE);
        } else if (sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("Rejected") || sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("rejected")) {
            tv_claimStatus.setVisibility(View.VISIBLE);
            tv_claimStatus.setText(sharedPrefResponses.getClaimStatus(getApplicationContext()));
            tv_claimStatus.setTextColor(Color.parseColor("#FF0000"));
            rl_button.setVisibility(View.GONE);
        } else if (sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("Processed") || sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("Traité")) {
            tv_claimStatus.setVisibility(View.VISIBLE);
            tv_claimStatus.setText(sharedPrefResponses.getClaimStatus(getApplicationContext()));
            tv_claimStatus.setTextColor(Color.parseColor("#006e40"));
            rl_button.setVisibility(View.GONE);
        } else if (sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("Paid") || sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("paid") ||
                sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("Payé") || sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("Payé")) {
            tv_claimStatus.setVisibility(View.VISIBLE);
            tv_claimStatus.setText(sharedPrefResponses.getClaimStatus(getApplicationContext()));
            tv_claimStatus.setTextColor(Color.parseColor("#00cb5e"));
            rl_button.setVisibility(View.GONE);
        }
        else if (sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("Declined") || sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("Refusé")){
            tv_claimStatus.setVisibility(View.VISIBLE);
            tv_claimStatus.setText(getResources().getString(R.string.Declined));
            tv_claimStatus.setTextColor(Color.parseColor("#FF0000"));
            rl_button.setVisibility(View.GONE);
        }
        else if ((sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("On Hold") || sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("En attente")) && sharedPrefResponses.getEOBMissingStatus(getApplicationContext()).equals("true")) {
            tv_claimStatus.setVisibility(View.VISIBLE);
            tv_claimStatus.setText(getResources().getString(R.string.onhold));
            tv_claimStatus.setTextColor(Color.parseColor("#FF0000"));
            rl_button.setVisibility(View.VISIBLE);
        }else{
            tv_claimStatus.setVisibility(View.VISIBLE);
            tv_claimStatus.setText(sharedPrefResponses.getClaimStatus(getApplicationContext()));
            tv_claimStatus.setTextColor(Color.parseColor("#ff4f00"));
            rl_button.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the views and creates the helpers before any request is made; providerID is read once
     * here and reused by both requests.
     */
    private void initializeViews() {
        rl_photobankdetails = (RelativeLayout)findViewById(R.id.rl_photobankdetails);
        rl_banklabel = (RelativeLayout)findViewById(R.id.rl_banklabel);
        rl_scrll = (RelativeLayout)findViewById(R.id.rl_scrll);
        rl_button = (RelativeLayout)findViewById(R.id.rl_button);
        rl_claimadjucator = (RelativeLayout) findViewById(R.id.rl_claimadjucator);
        rl_comment = (RelativeLayout) findViewById(R.id.rl_comment);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        tv_claimName = (TextView) findViewById(R.id.tv_claimName);
        tv_claim_id = (TextView) findViewById(R.id.tv_claim_id);
        tv_claimStatus = (TextView) findViewById(R.id.tv_claimStatus);
        tv_adjucatorcomment = (TextView) findViewById(R.id.tv_adjucatorcomment);
        tv_yourcomments_value = (TextView) findViewById(R.id.tv_yourcomments_value);
        tv_title_banksinglelabel = (TextView) findViewById(R.id.tv_title_banksinglelabel);
        tv_claim_onholdreason = (TextView) findViewById(R.id.tv_claim_onholdreason);
        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        imgv_flag = (ImageView) findViewById(R.id.imgv_flag);
        expa_logo = (ImageView) findViewById(R.id.expa_logo);
        recyclerview_invoice = (RecyclerView) findViewById(R.id.recyclerview_invoice);
        recyclerview_bankdetails = (RecyclerView) findViewById(R.id.recyclerview_bankdetails);
        card_view = (CardView) findViewById(R.id.card_view);
        bttn_submit =(MyLoadingButton) findViewById(R.id.bttn_submit);
        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        alertConfig = new AlertConfig();
        tinyDB = new TinyDB(getApplicationContext());
        providerID = sharedPrefResponses.getProviderID(getApplicationContext());

        // The flag is hidden, but its image is still chosen: UK and any unrecognized name get the
        // English flag, and FR gets the French one.
        imgv_flag.setVisibility(View.GONE);
        if(sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")){
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")){
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        }else{
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
    }

    /**
     * Requests the claim details for providerID. The body is the envelope whose value is the
     * AES.processedData output of {"EoBNumber": id}. If either step throws, the trace is printed
     * and the request still goes out with whatever the envelope holds, possibly {}. No retry
     * policy is set, so Volley's default applies.
     */
    public void getResponse() {
        JSONObject requestJson = new JSONObject();
        JSONObject envelope = new JSONObject();
        try {
            requestJson.put("EoBNumber", providerID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            String jsonString = requestJson.toString();
            Log.e("json body", jsonString);
            String encVal = AES.processedData(jsonString);
            Log.e("enc json body", encVal);
            envelope.put("value", encVal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String requestBody = envelope.toString();
        // Stored in the activity's hud field so that parseResponses and the error listener can
        // dismiss it; being cancellable, it can also be closed by the user while the request runs.
        hud = KProgressHUD.create(ShowSubmitClaimActivityNew.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getResources().getString(R.string.Loading))
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        String URL = BaseURL.localURL + "claims/seeclaimdetails";
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("enc val", response);
                        String decryptedResponse = AES.decprocessedData(response);
                        Log.e("val", decryptedResponse);
                        // All view updates for the reply happen in parseResponses, on the main
                        // thread where Volley delivers responses.
                        parseResponses(decryptedResponse);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("VOLLEY", error.toString());
                        // The spinner is dismissed first, so it also closes when the screen is
                        // about to switch to MaintainanceActivity.
                        hud.dismiss();
                        if (error.toString().equals("com.android.volley.ServerError")) {
                            Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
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
                String.valueOf(response.statusCode);
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token and language header are read from preferences when Volley sends the
                // request.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        volleyQueue.add(stringRequest);
    }

    /**
     * Saves the decrypted reply in preferences before parsing, so even a non-200 or malformed
     * reply replaces the stored copy. Views are updated only on 200: the bank section, both
     * comment rows and the invoice list. A missing field throws to the catch, which dismisses the
     * HUD and logs the message; views set before the failure keep their new state.
     */
    private void parseResponses(String response) {
        try {
            sharedPrefResponses.saveClaimDetailsResponse(getApplicationContext(), response);
            arrInvoices.clear();
            JSONObject jsonObject = new JSONObject(response);
            int ResponseCode = jsonObject.getInt("ResponseCode");
            if (ResponseCode == 200) {
                hud.dismiss();
                String ClaimNumber = jsonObject.getString("ClaimNumber");
                // The chained assignments keep the name, status and comments in the activity
                // fields as well as in locals.
                String Name = providerName = jsonObject.getString("Name");
                String Status = status = jsonObject.getString("Status");
                String Comments = comments = jsonObject.getString("Comments");
                String BeneficiaryName = jsonObject.getString("BeneficiaryName");
                // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case;
                // any other value throws and ends parsing.
                BankDetailMissing = jsonObject.getBoolean("BankDetailMissing");
                String ourComments = jsonObject.getString("OurComments");
                String onHoldReason = jsonObject.getString("EobOnHoldReasons");

                // on hold: show the hold reason and, if bank details are missing, the upload section;
                // declined: ask for bank details; otherwise hide the bank section
                if((sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("On Hold") || sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("En attente"))&& sharedPrefResponses.getEOBMissingStatus(getApplicationContext()).equals("true")){
                    if(BankDetailMissing){
                        rl_photobankdetails.setVisibility(View.VISIBLE);
                        rl_scrll.setVisibility(View.GONE);
                        rl_banklabel.setVisibility(View.VISIBLE);
                        // When bank details are missing, the hold reason is inserted between the
                        // two fixed strings exactly as received.
                        tv_title_banksinglelabel.setText(getResources().getString(R.string.yourclaimcantbepaid)+" "+
                        onHoldReason+"\n"+getResources().getString(R.string.pleasecontactusbyemail));
                    }
                    else{
                        rl_photobankdetails.setVisibility(View.GONE);
                        rl_scrll.setVisibility(View.GONE);
                        rl_banklabel.setVisibility(View.VISIBLE);
                        // Example: a reason of "null" or "" shows only the contact message; a
                        // reason R shows the can't-be-paid text, a space, R, a newline and the
                        // contact message.
                        if(onHoldReason.equals(null) || onHoldReason.equals("null") || onHoldReason.equals("")){
                            tv_title_banksinglelabel.setText(getResources().getString(R.string.pleasecontactusbyemail));
                        }else {
                            tv_title_banksinglelabel.setText(getResources().getString(R.string.yourclaimcantbepaid) + " " + onHoldReason + "\n" + getResources().getString(R.string.pleasecontactusbyemail));
                        }
                    }

                }
                else if (sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("Declined") || sharedPrefResponses.getClaimStatus(getApplicationContext()).equals("Refusé")){
                    // Declined shows the same request-for-details label whether or not bank
                    // details are missing, and the upload section stays hidden in both cases.
                    if(BankDetailMissing){
                        rl_photobankdetails.setVisibility(View.GONE);
                        rl_scrll.setVisibility(View.GONE);
                        rl_banklabel.setVisibility(View.VISIBLE);
                        tv_title_banksinglelabel.setText(getResources().getString(R.string.pleasesubmityour));
                    }
                    else{
                        rl_photobankdetails.setVisibility(View.GONE);
                        rl_scrll.setVisibility(View.GONE);
                        rl_banklabel.setVisibility(View.VISIBLE);
                        tv_title_banksinglelabel.setText(getResources().getString(R.string.pleasesubmityour));
                    }

                }
                else{
                    rl_banklabel.setVisibility(View.GONE);
                    rl_photobankdetails.setVisibility(View.GONE);
                    rl_scrll.setVisibility(View.GONE);
                }
                // OurComments is shown unless it is the literal string "null"; an empty string
                // still reveals the section with no text.
                if (!ourComments.equals("null") && !ourComments.equals(null)) {
                    rl_claimadjucator.setVisibility(View.VISIBLE);
                    tv_adjucatorcomment.setText(ourComments);
                } else {
                    rl_claimadjucator.setVisibility(View.GONE);
                }
                // The user's comments are hidden for the literal "null" and for an empty string.
                if (!Comments.equals("null") && !Comments.equals(null) && !Comments.equals("")) {
                    rl_comment.setVisibility(View.VISIBLE);
                    tv_yourcomments_value.setText(Comments);
                } else {
                    rl_comment.setVisibility(View.GONE);
                }
                if (ResponseCode == 200) {
                    // Each invoice becomes a row labelled with the localized invoice word and its
                    // 1-based position, with its MissingDoc flag as text. Example: flags true,
                    // false, true give rows numbered 1, 2 and 3 carrying "true", "false" and
                    // "true".
                    JSONArray invoicesArray = jsonObject.getJSONArray("Invoices");
                    for (int i = 0; i < invoicesArray.length(); i++) {
                        JSONObject invoiceJson = invoicesArray.getJSONObject(i);

                        boolean MissingDoc = invoiceJson.getBoolean("MissingDoc");
                        arrInvoices.add(new InvoiceName(getResources().getString(R.string.invoice) + " " + (i + 1) + "", String.valueOf(MissingDoc)));
                    }
                    // The adapter and layout manager are attached only when at least one invoice
                    // row exists.
                    if (arrInvoices.size() > 0) {
                        invoiceNameAdapter = new InvoiceNameAdapter(arrInvoices, ShowSubmitClaimActivityNew.this);
                        LinearLayoutManager llm = new LinearLayoutManager(this.getApplicationContext());
                        recyclerview_invoice.setLayoutManager(llm);
                        recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                        recyclerview_invoice.setAdapter(invoiceNameAdapter);
                    }
                }
            } else if (ResponseCode == 401) {
                hud.dismiss();
                // A 401 reply hands a login activity class name to alertConfig.callDialog, and the
                // claim views are not updated.
                alertConfig.callDialog(this, "com.lanvelio.expa.UIClasses.LoginActivity");
            } else {
                // Other codes only close the spinner; the layout keeps its initial visibility.
                hud.dismiss();
            }
        } catch (Exception e) {
            hud.dismiss();
            e.printStackTrace();
            Log.e("Excepion show claim", e.getMessage().toString());
        }
    }

    // new request for upload
    public void newRequest(String fileBase64, String type) {
        // Uploads one base64 file as missing bank details and shows a modal dialog whose spinner
        // and percentage text run on timers, not on real upload progress. The request always
        // declares FileType pdf, whatever type is passed. On 200 the returned
        // SystemGeneratedFileName is stored in the field that the submit step later sends.
        final Dialog dialog = new Dialog(ShowSubmitClaimActivityNew.this);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        ImageView imgv_loader = (ImageView) dialog.findViewById(R.id.imgv_loader);
        TextView tv_perc = (TextView) dialog.findViewById(R.id.tv_perc);
        // Rotates three full turns (0 to 1080 degrees) about the view's centre over 7000 ms, then
        // stops, since no repeat count is set.
        final RotateAnimation rotateAnimation = new RotateAnimation(0, 360 * 3, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(7000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        imgv_loader.startAnimation(rotateAnimation);
        // The Handler is bound to the calling thread's looper. The shown caller invokes newRequest
        // from a runOnUiThread block, so the percentage updates run on the main thread.
        final Handler handler = new Handler();
        // cam steps by 5 every 200 ms, taking 20 steps and about 4 s to reach 100. gall steps by
        // 20 in 5 steps, about 1 s. pdf steps by 25 in 4 steps, about 0.8 s. Any other type starts
        // no thread, and the label keeps its layout text.
        if(type.equals("cam")){
            new Thread(new Runnable() {
                public void run() {
                    int progressStatus = 0;
                    while (progressStatus < 100) {
                        progressStatus += 5;
                        try {
                            // An interrupted sleep is only printed and the loop continues, so the
                            // counter still reaches 100.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The value is copied to a final local because the posted Runnable can
                        // only capture effectively final variables.
                        final int finalProgressStatus = progressStatus;
                        handler.post(new Runnable() {
                            public void run() {
                                tv_perc.setText(String.valueOf(finalProgressStatus) + "% "+getResources().getString(R.string.uploaded));
                            }
                        });
                    }
                }
            }).start();
        }
        else if(type.equals("gall")){
            new Thread(new Runnable() {
                public void run() {
                    int progressStatus = 0;
                    while (progressStatus < 100) {
                        progressStatus += 20;
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        final int finalProgressStatus = progressStatus;
                        handler.post(new Runnable() {
                            public void run() {
                                tv_perc.setText(String.valueOf(finalProgressStatus) + "% "+getResources().getString(R.string.uploaded));
                            }
                        });
                    }
                }
            }).start();
        }
        else if(type.equals("pdf")){
            new Thread(new Runnable() {
                public void run() {
                    int progressStatus = 0;
                    while (progressStatus < 100) {
                        progressStatus += 25;
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        final int finalProgressStatus = progressStatus;
                        handler.post(new Runnable() {
                            public void run() {
                                tv_perc.setText(String.valueOf(finalProgressStatus) + "% "+getResources().getString(R.string.uploaded));
                            }
                        });
                    }
                }
            }).start();
        }
        // The dialog is shown before the request is built and cannot be cancelled, so only the
        // reply and error handlers close it.
        dialog.show();
        try {
            JSONObject requestJson = new JSONObject();
            JSONObject envelope = new JSONObject();
            // The category and row number are fixed values; only the base64 content changes
            // between uploads.
            requestJson.put("Category", "missingbankdetails");
            requestJson.put("FileType", "pdf");
            requestJson.put("File", fileBase64);
            requestJson.put("InvoiceRowNo", "0");
            envelope.put("value", AES.processedData(requestJson.toString()));
            Log.e("jso req", requestJson.toString());
            final String requestBody = envelope.toString();
            String URL = BaseURL.localURL + "claims/eobuploadeobfile";
            if (volleyQueue == null) {
                volleyQueue = Volley.newRequestQueue(getApplicationContext());
            }
            StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            String decryptedResponse = AES.decprocessedData(response);
                            Log.e("eob upload file val", decryptedResponse);
                            try {
                                JSONObject jsonObject = new JSONObject(decryptedResponse);
                                int ResponseCode = jsonObject.getInt("ResponseCode");
                                if (ResponseCode == 200) {
                                    final String ResponseMessage = jsonObject.getString("ResponseMessage");
                                    // The name is stored at once. The dialog stays open another
                                    // 2500 ms with its label forced to 100 percent before closing.
                                    SystemGeneratedFileName = jsonObject.getString("SystemGeneratedFileName");
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_perc.setText("100% "+getResources().getString(R.string.uploaded));
                                            dialog.dismiss();
                                        }
                                    }, 2500);
                                } else if (ResponseCode == 401) {
                                    // 401 and other codes close the dialog and toast the server
                                    // message, leaving SystemGeneratedFileName as it was.
                                    String ResponseMessage = jsonObject.getString("ResponseMessage");
                                    dialog.dismiss();
                                    Toast.makeText(getApplicationContext(), ResponseMessage, Toast.LENGTH_LONG).show();
                                } else {
                                    String ResponseMessage = jsonObject.getString("ResponseMessage");
                                    dialog.dismiss();
                                    Toast.makeText(getApplicationContext(), ResponseMessage, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e1) {
                                // A reply that is not valid JSON, or lacks a field, closes the
                                // dialog without any message.
                                dialog.dismiss();
                                e1.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(com.android.volley.VolleyError error) {
                            Log.e("VOLLEY", error.toString());
                            dialog.dismiss();
                            // A ServerError leaves this screen for MaintainanceActivity, and the
                            // toast still appears.
                            if (error.toString().equals("com.android.volley.ServerError")) {
                                startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                                finish();
                            }
                            Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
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
                    String.valueOf(response.statusCode);
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            // The upload gets a 50000 ms timeout and a single attempt, since retry rethrows the
            // error.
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
                public void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
                    throw error;
                }
            });
            // The upload shares the activity's queue, so onDestroy stops it along with the other
            // requests.
            volleyQueue.add(stringRequest);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads a picked PDF off the main thread and rejects files over 10240 KB. Otherwise it renders
     * a preview bitmap and base64-encodes the whole file, then posts the UI work with
     * runOnUiThread, ending in a call to newRequest. Its own hud field shadows the activity's, so
     * this task's spinner and the claim-details spinner are dismissed independently.
     */
    public class getURLData extends AsyncTask<String,Integer,String> {
        KProgressHUD hud;
        BasicUtils basicUtils;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            hud = KProgressHUD.create(ShowSubmitClaimActivityNew.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(ShowSubmitClaimActivityNew.this.getResources().getString(R.string.Loading))
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
            basicUtils = new BasicUtils();
            // Resets the preview list on the main thread before the background read starts, so the
            // posted runnable adds to an empty list.
            multiImageBankDetails = new ArrayList<>();
        }

        @Override
        protected String doInBackground(String... params) {
            String fileBase64=null;
            try {
                // The single parameter is the Uri string passed from the code 11 branch of
                // onActivityResult.
                String uriString = params[0];
                Log.e("Async Path", uriString);
                String path = "";
                Uri contentUri = Uri.parse(uriString);
                Cursor cursor = null;
                try {
                    // The path comes from the MediaStore DATA column when the provider has one.
                    // Otherwise the content is copied to a file in the cache directory.
                    String[] proj = { MediaStore.Images.Media.DATA };
                    cursor = ShowSubmitClaimActivityNew.this.getContentResolver().query(
                            contentUri, proj, null, null, null);
                    int column_index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    path = cursor.getString(column_index);
                } catch (Exception e) {
                    // Any failure to read the column, such as a null cursor or a provider without
                    // that column, leaves a null path for readableFile.
                    path = null;
                } finally
                {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // readableFile receives both the possibly null path and the content Uri and
                // returns the File that is measured and read below.
                File file = basicUtils.readableFile(ShowSubmitClaimActivityNew.this, path, contentUri);
                // Integer division truncates: 10,485,760 bytes is 10240 KB and passes, while
                // 10,486,784 bytes is 10241 KB and is rejected with the dialog, with no preview or
                // upload.
                int filesizeInKB = (int) (file.length() / 1024);
                Log.e("LOOK file size", String.valueOf(filesizeInKB));
                if(filesizeInKB > 10240){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callDialogMessageNextPage(getResources().getString(R.string.tenmbpdf));

                        }
                    });
                }
                else{
                    // Only the first rendered page is used as the preview; an empty list makes
                    // get(0) throw, and the user then sees the pleaseupload toast.
                    List<Bitmap> bitmaps = basicUtils.pdfToBitmap(file,ShowSubmitClaimActivityNew.this.getApplicationContext());
                    Bitmap pdfInImage  = bitmaps.get(0);
                    // The upload carries the whole PDF file encoded to base64, not the preview
                    // bitmap.
                    fileBase64 = basicUtils.encodeFileToBase64Binary2(file);
                    Log.e("LOOK",fileBase64);
                    // A final copy lets the posted Runnable capture the encoded text.
                    final String finalFileBase64 = fileBase64;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            Drawable d = getResources().getDrawable(R.drawable.b);
                            // load image into Bitmap.
                            Bitmap bitmap = ((BitmapDrawable)d).getBitmap();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 10, bos);
                            // The first-page bitmap becomes the only preview in the list reset in
                            // onPreExecute.
                            multiImageBankDetails.add(pdfInImage);
                            NewMultipleBankDetailsAdapter newMultipleBankDetailsAdapter = new NewMultipleBankDetailsAdapter(multiImageBankDetails,ShowSubmitClaimActivityNew.this.getApplicationContext());
                            recyclerview_bankdetails.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivityNew.this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                            recyclerview_bankdetails.setItemAnimator( new DefaultItemAnimator());
                            recyclerview_bankdetails.setAdapter(newMultipleBankDetailsAdapter);
                            // The upload starts only after the preview is on screen, and
                            // newRequest runs on the main thread here.
                            newRequest(finalFileBase64,"pdf");
                        }
                    });

                }
            }
            catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.pleaseupload),Toast.LENGTH_SHORT).show();

                    }
                });
            }
            // Returns the base64 text, or null when the file was too large or reading failed.
            return fileBase64;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Runs on the main thread after doInBackground returns and closes this task's spinner
            // whatever the outcome.
            hud.dismiss();
        }
    }

    /**
     * Stops the shared queue before the activity is torn down, so its dispatchers stop taking
     * queued requests. If no request ever ran, volleyQueue is still null, which is why it is
     * checked first.
     */
    @Override
    protected void onDestroy() {
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }
}
