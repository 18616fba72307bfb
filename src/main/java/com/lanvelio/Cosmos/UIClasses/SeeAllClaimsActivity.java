/*
 * Shows a list of claims fetched from the server. On open it empties two local claim tables, then
 * sends one POST to the claims/SeeAllClaims endpoint with language and token headers. The reply
 * goes through AES.decprocessedData and then parseData, which turns each claim into an
 * InvoiceOneModel row for SeeAllClaimsAdapter. When the device is offline, a no-internet notice is
 * shown instead of sending the request. getInvoiceOneDetails fills the same list from the local
 * invoice table rather than the server. Leaving by the back icon or the system back key empties
 * the two tables again and opens MainActivity.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Adapters.SeeAllClaimsAdapter;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.Invoice1;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.Utility.NetworkUtility;
import com.lanvelio.Cosmos.ViewModel.InvoiceOneModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SeeAllClaimsActivity extends BaseActivity {

    ImageView imgv_back,imgv_flag;
    RecyclerView recycler_invoice_details;
    /**
     * Holds the rows read from the local invoice table. It is cleared before each refill so that
     * repeated calls do not duplicate rows.
     */
    List<Invoice1> invoiceOneDetails = new ArrayList<>();
    DatabaseHelper databaseHelper;
    /**
     * Both getInvoiceOneDetails and parseData replace this with a new list, so the adapter always
     * holds whichever list was built last.
     */
    ArrayList<InvoiceOneModel> invoiceOneList;
    SeeAllClaimsAdapter seeAllClaimsAdapter;

    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;

    RelativeLayout rl_main;
    AlertConfig alertConfig;
    Context context;
    NetworkUtility networkUtility;
    TextView tv_header_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all_claims);

        // Must run before the online check, because networkUtility, context, databaseHelper and
        // alertConfig stay null until initializeView assigns them.
        initializeView();

        if (networkUtility.isOnline(context)){

            // Both tables are emptied before the fetch. Every exit path in this class empties the
            // same pair.
            databaseHelper.dropTableSeeAllClaims();
            databaseHelper.dropTableSeeAllClaimsandInvoices();

            callSeeAllClaimsRequest();
            // Called after the request is queued. Volley runs the request asynchronously, so this
            // call always happens before any reply arrives.
            alertConfig.custommbDialog(this);

        }
        else {
            BasicUtils utils = new BasicUtils();
            // No request is queued on this branch, so the list stays empty.
            utils.noInternet(context, rl_main);
        }

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                databaseHelper.dropTableSeeAllClaims();
                databaseHelper.dropTableSeeAllClaimsandInvoices();

                Intent back = new Intent(SeeAllClaimsActivity.this, MainActivity.class);
                startActivity(back);
                finish();
            }
        });

        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertConfig.openPopUp(SeeAllClaimsActivity.this,imgv_flag ,rl_main,sharedPrefLanguage.getFlagName(getApplicationContext()),"com.lanvelio.Cosmos.UIClasses.SeeAllClaimsActivity");
            }
        });

        // The flag is hidden right after its listener is set, so the language popup cannot be
        // opened from this screen while the flag stays gone.
        imgv_flag.setVisibility(View.GONE);
    }

    private void initializeView() {
        imgv_back = findViewById(R.id.imgv_back);
        imgv_flag = findViewById(R.id.imgv_flag);
        recycler_invoice_details = findViewById(R.id.recycler_invoice_details);
        tv_header_title = findViewById(R.id.tv_header_title);
        rl_main = findViewById(R.id.rl_main);
        ImageView expa_logo = findViewById(R.id.expa_logo);
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent expalogo = new Intent(SeeAllClaimsActivity.this, MainActivity.class);
                startActivity(expalogo);
                finish();
            }
        });
        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();

        alertConfig = new AlertConfig();
        context = this;
        networkUtility = new NetworkUtility();
        databaseHelper = new DatabaseHelper(getApplicationContext());

        // "UK" and "FR" each pick a flag image; any other stored value falls back to the same flag
        // as "UK".
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
        else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        }
        else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }

    }

    /**
     * Builds the list from locally stored invoice rows instead of the server reply, using the same
     * model class and adapter that parseData uses.
     */
    public void getInvoiceOneDetails(){

        invoiceOneList = new ArrayList<>();

        // When the count is zero nothing below runs, and the recycler keeps whatever adapter it
        // already had.
        int invoice_count_1 = databaseHelper.getINVoice1Count();

        if (invoice_count_1 > 0){
            invoiceOneDetails.clear();
            invoiceOneDetails.addAll(databaseHelper.getAllInvoiceOneDetails());
            invoiceOneList.clear();

            for (int i = 0; i < invoiceOneDetails.size(); i++){

                Invoice1 invoice1 = invoiceOneDetails.get(i);

                String strPatient_Name = invoice1.getPatientName();
                String strPatientID = invoice1.getPatientID();
                String strDOS = invoice1.getDOS();
                String strAmount = invoice1.getAmount();
                String strCurrency = invoice1.getCurrency();
                String strBenifit_Procedure = invoice1.getSelectBenifit();
                String strReason = invoice1.getSelectReason();
                String strMedical_Procedure = invoice1.getMedicalProcedure();
                String strHospital_Name = invoice1.getHospitalName();
                String strDoctor_Name = invoice1.getDoctorName();
                String strDoctor_Speciality = invoice1.getDoctorSpeciality();
                String strFutureGoP = invoice1.getFutureGoP();
                String strGoPNumber = invoice1.getGoPNumber();
                String strNHScience = invoice1.getNHScience();
                String strCountry = invoice1.getCountryName();
                String strCity = invoice1.getCityName();

                // The loop index i becomes the row id. The five trailing slots, which parseData
                // fills with date, payment method, invoices, status and missing-document values,
                // are empty strings here.
                InvoiceOneModel invoiceOneModel = new InvoiceOneModel(i , strPatient_Name , strPatientID , strDOS , strAmount , strCurrency , strBenifit_Procedure , strReason , strMedical_Procedure , strHospital_Name , strDoctor_Name , strDoctor_Speciality , strFutureGoP , strGoPNumber , strNHScience , strCountry , strCity , "" , "" , "" , "" , "");
                invoiceOneList.add(invoiceOneModel);

            }

            // A new adapter, layout manager and animator are attached on each call rather than the
            // existing adapter being updated.
            seeAllClaimsAdapter = new SeeAllClaimsAdapter(invoiceOneList,this);
            RecyclerView.LayoutManager layoutmanager = new LinearLayoutManager(getApplicationContext());
            recycler_invoice_details.setLayoutManager(layoutmanager);
            recycler_invoice_details.setItemAnimator(new DefaultItemAnimator());
            recycler_invoice_details.setAdapter(seeAllClaimsAdapter);

        }
    }

    /**
     * Builds and queues the single claims request. Its reply is handled on the main thread by
     * parseData, and its failure by the error listener.
     */
    public void callSeeAllClaimsRequest() {

        String url = BaseURL.localURL + "claims/SeeAllClaims";
        // Each call creates its own queue. Both listeners stop it once this one request has
        // finished, which ends its worker threads.
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        StringRequest seeAllClaimsRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        // The raw body is passed through AES.decprocessedData first. Only the
                        // result is logged and parsed as JSON.
                        String decprocessedData = AES.decprocessedData(response);

                        Log.e("see all claims val", decprocessedData);
                        parseData(decprocessedData);
                        requestQueue.stop();

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY", error.toString());
                requestQueue.stop();
                // Shows Volley's error text directly to the user. Nothing else on the screen
                // changes.
                Toast.makeText(SeeAllClaimsActivity.this.getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();

            }})
        {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String statusCode = String.valueOf(response.statusCode);
                return super.parseNetworkResponse(response);
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                Map<String,String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The language and token are read from shared preferences each time Volley asks
                // for the headers, so the stored values at send time are the ones used.
                headers.put("Accept-Language",sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                headers.put("Token",sharedPrefResponses.getMainToken(getApplicationContext()));
                return headers;
            }
            @Override
            public String getBodyContentType()
            {
                return "application/json; charset=utf-8";
            }

        };

        // The timeout is 50000 ms with a retry count of 0, and retry rethrows the error. As a
        // result, the first timeout or failure goes straight to the error listener without a
        // second attempt.
        seeAllClaimsRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 0;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });
        requestQueue.add(seeAllClaimsRequest);
    }

    /**
     * Expects a JSON object with ResponseCode. A code of 200 lists the Claims array, 401 opens the
     * login dialog, and any other code toasts ResponseMessage. A missing key or non-numeric amount
     * throws into the catch, and the list is then never attached.
     */
    public void parseData(String response){

        try {

            invoiceOneList = new ArrayList<>();
            invoiceOneList.clear();

            JSONObject responseHandleObject = new JSONObject(response);
            int responseCode = responseHandleObject.getInt("ResponseCode");
            if (responseCode == 200){
                JSONArray claimsArray = responseHandleObject.getJSONArray("Claims");
                for (int i = 0; i < claimsArray.length(); i++){

                    JSONObject claimObject = claimsArray.getJSONObject(i);

                    String strClaimNumber = claimObject.getString("ClaimNumber");
                    String strBeneficiaryName = claimObject.getString("Name");
                    String strCurrency = claimObject.getString("Currency");
                    String strPaymentMethod = claimObject.getString("PaymentMethod");
                    String strAmount = claimObject.getString("Amount");
                    String strClaimReceiptDate = claimObject.getString("ClaimReceiptDate");
                    // Reads the Invoices value as text for the model, and again as an array
                    // further down.
                    String strInvoices = claimObject.getString("Invoices");
                    String strStatus = claimObject.getString("Status");
                    String strBeneficiary_Name = claimObject.getString("BeneficiaryName");
                    // the date shown depends on the claim status (English or French label)
                    String strSetDate = "";
                    if (strStatus.equals("Paid") || strStatus.equals("Payé")){
                        strSetDate = claimObject.getString("PaymentDate");
                    }
                    else if (strStatus.equals("Validated") || strStatus.equals("Validé")){
                        strSetDate = claimObject.getString("ValidatedDate");
                    }
                    else if (strStatus.equals("Debited") || strStatus.equals("Débité")){
                        strSetDate = claimObject.getString("DebitedDate");
                    }
                    else if (strStatus.equals("Declined") || strStatus.equals("Diminué")){
                        strSetDate = "";
                    }
                    else if (strStatus.equals("Pending") || strStatus.equals("En cours")){
                        // Pending claims reuse the receipt date. A status matching none of the ten
                        // strings leaves strSetDate empty, the same as for declined claims.
                        strSetDate = claimObject.getString("ClaimReceiptDate");
                    }
                    String strComents = claimObject.getString("Comments");

                    // Worked example: an amount of "125.5" parses to 125.5 and formats as
                    // "125.50". String.format uses the default locale, so on a French device the
                    // result is "125,50". A non-numeric amount throws NumberFormatException and
                    // abandons all claims.
                    double strDecimal_Amt = Double.parseDouble(strAmount);
                    String strEoBFileUrl = claimObject.getString("EoBFileUrl");

                    String strEobMissingDoc = claimObject.getString("EobMissingDoc");

                    // The claim values reuse the model's slots in order: beneficiary name, claim
                    // number, receipt date, two-decimal amount, currency, comments and EoB URL.
                    // Nine empty slots follow, then the set date, payment method, Invoices text,
                    // status and missing-document value.
                    InvoiceOneModel seeAllClaimsModel1 = new InvoiceOneModel(i , strBeneficiary_Name , strClaimNumber , strClaimReceiptDate , String.format("%.2f", strDecimal_Amt) , strCurrency , strComents , strEoBFileUrl , "" , "" , "" , "" , "" , "" , "" , "" , "" , strSetDate , strPaymentMethod , strInvoices , strStatus , strEobMissingDoc);
                    invoiceOneList.add(seeAllClaimsModel1);

                    JSONArray invoiceArray = claimObject.getJSONArray("Invoices");

                    // Every invoice field is read strictly. A missing key, a non-numeric Amount or
                    // prior payment, or a non-integer Id throws and aborts the whole parse, so
                    // every claim's invoices must be complete for the list to appear.
                    for (int j = 0; j < invoiceArray.length(); j++){
                        JSONObject invoiceObject = invoiceArray.getJSONObject(j);

                        String strPatientName = invoiceObject.getString("PatientName");
                        String strDateOfTreatment = invoiceObject.getString("DateOfTreatment");
                        String strInvoice_Currency = invoiceObject.getString("Currency");
                        String strBenefitType = invoiceObject.getString("Benefit");
                        String strReasonVisit = invoiceObject.getString("ReasonForVisit");
                        String strProcedure = invoiceObject.getString("MedicalProcedure");
                        String strCountryName = invoiceObject.getString("Country");
                        String strCityName = invoiceObject.getString("City");
                        String strHospitalName = invoiceObject.getString("HospitalOrPharmacyName");
                        String strDoctorName = invoiceObject.getString("DrugName");
                        String strDoctor_Name = invoiceObject.getString("DoctorName");
                        String strDoctor_Speciality = invoiceObject.getString("DoctorSpeciality");
                        String strNH_Scheme = invoiceObject.getString("NationalHealthSchemePriorPaymentCurrency");

                        String strInvoiceImage = invoiceObject.getString("PhotoInvoiceUrl");
                        String strPrescription_Image = invoiceObject.getString("PhotoMedicalPrescriptionUrl");
                        String strMedical_Report_Image = invoiceObject.getString("PhotoMedicalReportUrl");

                        float strInvoiceAmount = Float.parseFloat(invoiceObject.getString("Amount"));
                        float strNH_Payment_April = Float.parseFloat(invoiceObject.getString("NationalHealthSchemePriorPayment"));

                        int ID = invoiceObject.getInt("Id");

                    }

                }

                // A 200 reply with an empty Claims array takes the else branch: it sets the title
                // text and shows the no-claims dialog.
                if (invoiceOneList.size() > 0){
                    seeAllClaimsAdapter = new SeeAllClaimsAdapter(invoiceOneList,this);
                    RecyclerView.LayoutManager layoutmanager = new LinearLayoutManager(getApplicationContext());
                    recycler_invoice_details.setLayoutManager(layoutmanager);
                    recycler_invoice_details.setItemAnimator(new DefaultItemAnimator());
                    recycler_invoice_details.setAdapter(seeAllClaimsAdapter);
                    tv_header_title.setText(getResources().getText(R.string.SeeAllClaims));
                }
                else {
                    tv_header_title.setText("No Claims Available");
                    callDialognoclaims();
                }

            }
            else if (responseCode == 401) {
                // Passes a class-name string to callDialog, which receives it as text only.
                alertConfig.callDialog(SeeAllClaimsActivity.this,"com.lanvelio.expa.UIClasses.LoginActivity");
            }
            else {

                // For any code other than 200 or 401, a ResponseMessage key must exist. Otherwise
                // the exception is caught and no toast appears.
                String strreponseMessage = responseHandleObject.getString("ResponseMessage");
                Toast.makeText(getApplicationContext(), strreponseMessage, Toast.LENGTH_LONG).show();

            }

        }
        catch (Exception e) {
            // Every parse failure ends here and is only printed to the log. The user gets no
            // message.
            e.printStackTrace();
        }

    }

    /**
     * Reached only from a 200 reply with no claims. OK just cancels the dialog and leaves the
     * screen open.
     */
    public void callDialognoclaims(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("No Claims Available");
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // The base back handling finishes this activity, but the table clearing and the
        // MainActivity launch below still run afterwards.
        super.onBackPressed();
        databaseHelper.dropTableSeeAllClaims();
        databaseHelper.dropTableSeeAllClaimsandInvoices();

        Intent back = new Intent(SeeAllClaimsActivity.this, MainActivity.class);
        startActivity(back);
        finish();
    }
}
