/*
 * Shows the details of one GoP request whose number is read from SharedPrefResponses at start-up.
 * onCreate binds the views. getResponse then posts the AES-encrypted number to the
 * gop/seegopdetails endpoint through Volley. The decrypted reply goes to parseResponses, which
 * rebuilds the file lists, formats the two amounts for the chosen language and writes a row
 * through DatabaseHelper. showData then reads rows back by the same number to fill the screen, so
 * it relies on the fields parseResponses has just set. A language popup saves the chosen flag and
 * request language and restarts this screen, so the fetch runs again under the new locale.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Adapters.CostEstimateAdapter;
import com.lanvelio.Cosmos.Adapters.MedicalReportAdapter;
import com.lanvelio.Cosmos.Adapters.OtherDocumentAdapter;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.RequestGoP;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.TypeModel.Model;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley delivers listener callbacks on the main thread, so every field below is read and written
 * from that one thread.
 */
public class ShowRequestGoPActivityNew extends BaseActivity {

    RelativeLayout rl_main, gopimgv1, gopimgv2, gopimgv3, gopimgv4;
    TextView tv_claimName, tv_claim_id, tv_claimStatus, tv_insured_member_name, tv_dob_value, tv_date_of_discharge_value,
            tv_country_value, tv_city_value, tv_facilitycontactnum_value, tv_doctorname_value, tv_doctorsemail_value,
            tv_totalestimatedcost_value, tv_finalcost_value, tv_nameofmedicalfacility_value, tv_facilityemail_value,
            tv_doctorsspclty_value;
    ImageView imgv_flag, imgv_back, expa_logo;
    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;
    DatabaseHelper databaseHelper;
    AlertConfig alertConfig;
    Calendar myCalendar;
    Context context;
    ArrayList<String> arrayList;
    TinyDB tinyDB;
    /**
     * Adapter rows for cost estimates, medical reports and other documents; each Model gets 0 when
     * its URL contains ".pdf" and 1 otherwise, together with the URL.
     */
    ArrayList<Model> arrayListCE, arrayListMR, arrayListOD;
    CardView card_view_gop, card_view_gop_otherdoc, card_view_medical;
    /**
     * Only the non-PDF URLs of each group, handed to the adapter together with the matching Model
     * list.
     */
    ArrayList<String> medicalreportlist, costestimatelist, otherDocumentlist;
    RecyclerView recyclerview_submitcost, recyclerview_submitmedicalreport, recyclerview_submitotherdoc;
    private boolean dateodDischargeVisible = true;

    /**
     * Rows read back from DatabaseHelper in showData; cleared before each refill.
     */
    List<RequestGoP> requestGoPDetails = new ArrayList<>();

    /**
     * Null until the first getResponse call, which is why onDestroy checks it before stopping.
     */
    RequestQueue requestQueue;

    /**
     * gopID keys both the request and the database lookup; patientName keeps "NA", and status and
     * GoPFileUrl stay empty, until a 200 reply supplies them.
     */
    String gopID = "", patientName = "NA", status = "", GoPFileUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requestgop_shownew);

        // Views and helpers must be bound before getResponse, since it reads gopID and the reply
        // path writes into these views.
        initializeViews();

        // Asynchronous; the labels stay as laid out until the reply arrives and parseResponses
        // runs.
        getResponse();

        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard from the tapped view's window before the full-screen
                // popup opens over it.
                InputMethodManager inputManager = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(v.getWindowToken(),
                        0);
                openDefaultLanguagePopup();
            }
        });

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back opens RequestGOPCombinedActivity and finishes this screen, so pressing back
                // there does not return here.
                Intent intent = new Intent(ShowRequestGoPActivityNew.this, RequestGOPCombinedActivity.class);
                startActivity(intent);
                finish();
            }
        });

        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logo jumps to MainActivity and also finishes this screen.
                startActivity(new Intent(ShowRequestGoPActivityNew.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so requests still queued from this screen are
        // not processed after it is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void initializeViews() {
        rl_main = findViewById(R.id.rl_main);
        tv_claimName = findViewById(R.id.tv_claimName);
        tv_claim_id = findViewById(R.id.tv_claim_id);
        tv_claimStatus = findViewById(R.id.tv_claimStatus);
        tv_insured_member_name = findViewById(R.id.tv_insured_member_name);
        tv_dob_value = findViewById(R.id.tv_dob_value);
        tv_date_of_discharge_value = findViewById(R.id.tv_date_of_discharge_value);
        tv_country_value = findViewById(R.id.tv_country_value);
        tv_city_value = findViewById(R.id.tv_city_value);
        tv_facilitycontactnum_value = findViewById(R.id.tv_facilitycontactnum_value);
        tv_doctorname_value = findViewById(R.id.tv_doctorname_value);
        tv_doctorsemail_value = findViewById(R.id.tv_doctorsemail_value);
        tv_totalestimatedcost_value = findViewById(R.id.tv_totalestimatedcost_value);
        tv_finalcost_value = findViewById(R.id.tv_finalcost_value);
        tv_nameofmedicalfacility_value = findViewById(R.id.tv_nameofmedicalfacility_value);
        tv_facilityemail_value = findViewById(R.id.tv_facilityemail_value);
        tv_doctorsspclty_value = findViewById(R.id.tv_doctorsspclty_value);
        imgv_flag = findViewById(R.id.imgv_flag);
        imgv_back = findViewById(R.id.imgv_back);
        expa_logo = findViewById(R.id.expa_logo);
        gopimgv1 = findViewById(R.id.gopimgv1);
        gopimgv2 = findViewById(R.id.gopimgv2);
        gopimgv3 = findViewById(R.id.gopimgv3);
        gopimgv4 = findViewById(R.id.gopimgv4);
        recyclerview_submitmedicalreport = findViewById(R.id.recyclerview_submitmedicalreport);
        recyclerview_submitcost = findViewById(R.id.recyclerview_submitcost);
        recyclerview_submitotherdoc = findViewById(R.id.recyclerview_submitotherdoc);

        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        databaseHelper = new DatabaseHelper(getApplicationContext());
        myCalendar = Calendar.getInstance();
        alertConfig = new AlertConfig();
        // context is this activity; the flag click listener uses it to reach InputMethodManager.
        context = this;
        arrayList = new ArrayList<>();
        tinyDB = new TinyDB(getApplicationContext());

        arrayListCE = new ArrayList<>();
        arrayListMR = new ArrayList<>();
        arrayListOD = new ArrayList<>();
        medicalreportlist = new ArrayList<>();
        costestimatelist = new ArrayList<>();
        otherDocumentlist = new ArrayList<>();

        // gopID is read once here and reused for the request body, the database lookup and the
        // claim id label.
        gopID = sharedPrefResponses.getShowRequestGOPID(getApplicationContext());

        imgv_flag.setVisibility(View.GONE);

        // Any flag name other than "UK" or "FR" falls back to the English flag, the same image as
        // "UK".
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        } else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
    }

    public void getResponse() {

        // reqObj holds the plain payload; reqObjWithURL is the wrapper that is actually sent.
        final JSONObject reqObj = new JSONObject();
        final JSONObject reqObjWithURL = new JSONObject();
        try {
            reqObj.put("GoPNumber", gopID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request payload is sent AES-encrypted under the "value" key
        try {
            reqObjWithURL.put("value", AES.processedData(reqObj.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Held in a final local so the anonymous request can return it from getBody.
        final String requestBody = reqObjWithURL.toString();

        // The GoP number and the encrypted body are written to the log at error level.
        Log.e("gop id", gopID);
        Log.e("enc req", requestBody);

        // The endpoint path is appended to BaseURL.localURL with no separator added here.
        String url = BaseURL.localURL + "gop/seegopdetails";

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply body is itself encrypted; decprocessedData turns it back into
                        // the JSON text that parseResponses parses.
                        String value = AES.decprocessedData(response);

                        parseResponses(value);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("VOLLEY", error.toString());
                        // Throwable.toString gives the bare class name only when the error has no
                        // message, so only a message-less ServerError opens MaintainanceActivity;
                        // every error, that one included, is also shown in a toast.
                        if (error.toString().equals("com.android.volley.ServerError")) {
                            startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                            finish();
                        }
                        Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            public byte[] getBody() {
                try {
                    // Volley sends these bytes as the POST body, in the same charset that
                    // getBodyContentType declares.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String.valueOf(response.statusCode);
                // Delegates to StringRequest's parsing, which decodes the body with the charset
                // named in the response headers.
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are built on every call: Accept-Language carries the saved request
                // language, which the popup sets to "en-US" or "fr-FR", and Token carries the
                // saved main token.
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
        // The Volley queue is created once per screen and stopped in onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // The request runs off the main thread, and Volley posts the listener callbacks back to
        // it.
        requestQueue.add(stringRequest);
    }

    private void parseResponses(String value) {
        // Clears the medical report and cost estimate lists so that a repeated reply does not add
        // duplicate entries to them.
        arrayListMR.clear();
        arrayListCE.clear();
        medicalreportlist.clear();
        costestimatelist.clear();
        try {
            JSONObject mainObject = new JSONObject(value);

            int ResponseCode = mainObject.getInt("ResponseCode");
            // dropTableSeeAllGOP runs before the code is checked, so it runs for every reply that
            // parses, non-200 ones included.
            databaseHelper.dropTableSeeAllGOP();
            // A missing key makes getString, getInt or getDouble throw JSONException; the catch
            // below swallows it, and showData is then skipped as well.
            if (ResponseCode == 200) {
                String DateOfAdmission = mainObject.getString("DateOfAdmission");
                String DateOfDischarge = mainObject.getString("DateOfDischarge");
                String CountryCodeOfHosiptalization = mainObject.getString("CountryCodeOfHosiptalization");
                String CityOfHospitalization = mainObject.getString("CityOfHospitalization");
                int MedicalProviderId = mainObject.getInt("MedicalProviderId");
                String MedicalProvider = mainObject.getString("MedicalProvider");
                String FacilityContactNo = mainObject.getString("FacilityContactNo");
                String FacilityEmail = mainObject.getString("FacilityEmail");
                String DoctorName = mainObject.getString("DoctorName");
                String DoctorContactNo = mainObject.getString("DoctorContactNo");
                String DoctorEmail = mainObject.getString("DoctorEmail");
                // BigDecimal.valueOf(...).toPlainString avoids exponent notation: 1.0E7 becomes
                // "10000000" before it is parsed again below.
                String TotalEstimatedCost = BigDecimal.valueOf(mainObject.getDouble("TotalEstimatedCost")).toPlainString();
                String FinalCost = BigDecimal.valueOf(mainObject.getDouble("FinalCost")).toPlainString();
                String TotalEstimatedCostCurrency = mainObject.getString("TotalEstimatedCostCurrency");
                String Comment = mainObject.getString("Comment");
                String SubmitCostEstimateFileUrl = mainObject.getString("SubmitCostEstimateFileUrl");
                String SubmitMedicalReportFileUrl = mainObject.getString("SubmitMedicalReportFileUrl");
                String GoPNumber = mainObject.getString("GoPNumber");
                patientName = mainObject.getString("PatientName");
                status = mainObject.getString("GoPStatusDes");
                // The status label is set directly here, not through the database row like the
                // other fields.
                tv_claimStatus.setText(status);

                GoPFileUrl = mainObject.getString("GoPFileUrl");

                // Sort attached files by type; type 0 marks a PDF, type 1 an image
                JSONArray jsonArray = mainObject.getJSONArray("GoPFilesList");
                // Every entry whose FileType is neither "MedicalReport" nor "CostEstimate" goes to
                // the other-documents lists.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String FileType = jsonObject.getString("FileType");
                    if (FileType.equals("MedicalReport")) {
                        String FileUrl = jsonObject.getString("FileUrl");
                        // contains(".pdf") matches anywhere in the URL, not only at its end; for
                        // example, ".../a.pdf?x=1" counts as a PDF.
                        if (FileUrl.contains(".pdf")) {
                            arrayListMR.add(new Model(0, FileUrl));
                        } else {
                            arrayListMR.add(new Model(1, FileUrl));
                            // Only non-PDF URLs go into medicalreportlist, so it can be shorter
                            // than arrayListMR, and their indexes need not line up.
                            medicalreportlist.add(FileUrl);
                        }
                    } else if (FileType.equals("CostEstimate")) {
                        String FileUrl = jsonObject.getString("FileUrl");
                        if (FileUrl.contains(".pdf")) {
                            arrayListCE.add(new Model(0, FileUrl));
                        } else {
                            arrayListCE.add(new Model(1, FileUrl));
                            costestimatelist.add(FileUrl);
                        }
                    } else {
                        String FileUrl = jsonObject.getString("FileUrl");
                        if (FileUrl.contains(".pdf")) {
                            arrayListOD.add(new Model(0, FileUrl));
                        } else {
                            arrayListOD.add(new Model(1, FileUrl));
                            otherDocumentlist.add(FileUrl);
                        }
                    }
                }

                // String.format uses Locale.US here, so these strings always carry a decimal
                // point. For example, 1234.5 gives "1234.50" whatever the default locale.
                String strAmount = String.format(Locale.US, "%.2f", Double.parseDouble(TotalEstimatedCost));
                String strFAmount = String.format(Locale.US, "%.2f", Double.parseDouble(FinalCost));

                // English uses a decimal point, French a decimal comma
                if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
                    if (!strAmount.contains(".")) {
                        strAmount = strAmount + ".00";
                    }
                    if (!strFAmount.contains(".")) {
                        strFAmount = strFAmount + ".00";
                    }
                    // Both branches insert the same sixteen values and differ only in how
                    // strAmount and strFAmount are written.
                    databaseHelper.insertaAllRequestGoPDetails(DateOfAdmission, DateOfDischarge, CountryCodeOfHosiptalization,
                            CityOfHospitalization, MedicalProvider, FacilityContactNo, FacilityEmail, DoctorName, DoctorContactNo,
                            DoctorEmail, strAmount, strFAmount, TotalEstimatedCostCurrency, GoPNumber, SubmitCostEstimateFileUrl, SubmitMedicalReportFileUrl);
                } else {
                    if (!strAmount.contains(",")) {
                        if (strAmount.contains(".")) {
                            // Example: 1234.5 is formatted as "1234.50" and becomes "1234,50";
                            // %.2f adds no grouping separator, so the only point replaced is the
                            // decimal one.
                            strAmount = strAmount.replace(".", ",");
                        } else {
                            strAmount = strAmount + ",00";
                        }
                    }

                    if (!strFAmount.contains(",")) {
                        if (strFAmount.contains(".")) {
                            strFAmount = strFAmount.replace(".", ",");
                        } else {
                            strFAmount = strFAmount + ",00";
                        }
                    }
                    databaseHelper.insertaAllRequestGoPDetails(DateOfAdmission, DateOfDischarge, CountryCodeOfHosiptalization,
                            CityOfHospitalization, MedicalProvider, FacilityContactNo, FacilityEmail, DoctorName, DoctorContactNo,
                            DoctorEmail, strAmount, strFAmount, TotalEstimatedCostCurrency, GoPNumber, SubmitCostEstimateFileUrl, SubmitMedicalReportFileUrl);
                }
            } else if (ResponseCode == 401) {
                // A 401 opens the AlertConfig dialog with the login activity's class name, and
                // showData still runs after it.
                alertConfig.callDialog(this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
            }
            // Runs for every response code that parses and reads back whatever rows the database
            // holds for gopID.
            showData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showData() {
        // Rows are loaded only when getRequestGoPByPID returns more than zero; otherwise the views
        // keep their current text.
        if (databaseHelper.getRequestGoPByPID(gopID) > 0) {
            requestGoPDetails.clear();
            requestGoPDetails.addAll(databaseHelper.getAllRequestGoPDetailsByProviderPID(gopID));

            // Each row rewrites the same views, so when there are several rows the last one wins.
            for (int i = 0; i < requestGoPDetails.size(); i++) {
                RequestGoP request = requestGoPDetails.get(i);
                String DOA = request.getDOA();
                String DOD = request.getDOD();
                String CoH = request.getCountryHospitalization();
                String CiH = request.getCityHospitalization();
                String NMF = request.getNameMedicalFacility();
                String FCN = request.getFacilityContactNo();
                String FE = request.getFacilityEmail();
                String DN = request.getDoctorName();
                String DSS = request.getDoctorContactNo();
                String DE = request.getDoctorEmail();
                String TEC = request.getTEC();
                // The currency is read through getComments and the final cost through
                // getImagePath; these are the values shown as currency and final cost below.
                String costCurrency = request.getComments();
                String finalCost = request.getImagePath();
                String MedOne = request.getMedOne();
                String MedTwo = request.getMedTwo();

                tv_dob_value.setText(DOA);

                // An empty or "null" discharge date shows as a dash. Any other text is shown as
                // it is.
                if (DOD.length() == 0 || DOD.equals("null")) {
                    tv_date_of_discharge_value.setText("-");
                } else {
                    tv_date_of_discharge_value.setText(DOD);
                }

                // org.json's getString returns the text "null" for a JSON null, so each field is
                // checked for "null" as well as for the empty string.
                if (CoH.equals("null") || CoH.equals("")) {
                    tv_country_value.setText("-");
                } else {
                    tv_country_value.setText(CoH);
                }

                if (CiH.equals("null") || CiH.equals("")) {
                    tv_city_value.setText("-");
                } else {
                    tv_city_value.setText(CiH);
                }

                if (NMF.equals("null") || NMF.equals("")) {
                    tv_nameofmedicalfacility_value.setText("-");
                } else {
                    tv_nameofmedicalfacility_value.setText(NMF);
                }

                if (FCN.equals("null") || FCN.equals("")) {
                    tv_facilitycontactnum_value.setText("-");
                } else {
                    tv_facilitycontactnum_value.setText(FCN);
                }

                if (FE.equals("null") || FE.equals("")) {
                    tv_facilityemail_value.setText("-");
                } else {
                    tv_facilityemail_value.setText(FE);
                }

                if (DN.equals("null") || DN.equals("")) {
                    tv_doctorname_value.setText("-");
                } else {
                    tv_doctorname_value.setText(DN);
                }

                // DSS holds the doctor contact number and is written into tv_doctorsspclty_value.
                if (DSS.equals("null") || DSS.equals("")) {
                    tv_doctorsspclty_value.setText("-");
                } else {
                    tv_doctorsspclty_value.setText(DSS);
                }

                if (DE.equals("null") || DE.equals("")) {
                    tv_doctorsemail_value.setText("-");
                } else {
                    tv_doctorsemail_value.setText(DE);
                }

                if (TEC.equals("null") || TEC.equals("")) {
                    tv_totalestimatedcost_value.setText("-");
                } else {
                    // costCurrency is appended after both the estimated and the final amount, so
                    // both show the same suffix.
                    tv_totalestimatedcost_value.setText(TEC + " " + costCurrency);
                }

                if (finalCost.equals("null") || finalCost.equals("")) {
                    tv_finalcost_value.setText("-");
                } else {
                    tv_finalcost_value.setText(finalCost + " " + costCurrency);
                }

                // The member name and claim id labels are filled only when a patient name is
                // known; otherwise the claim name shows the NA string resource and the other two
                // labels are left unchanged.
                if (!(patientName.equals("null") || patientName.equals(""))) {
                    tv_claimName.setText(patientName);
                    tv_insured_member_name.setText(patientName);
                    tv_claim_id.setText(gopID);
                } else {
                    tv_claimName.setText(getResources().getString(R.string.NA));
                }

                // clear runs before the writes, so "page" and "image1" carry this screen's values
                // afterwards; "image1" is a two-item list holding MedOne and then MedTwo.
                tinyDB.clear();
                tinyDB.putString("page", "gop");
                arrayList.clear();
                arrayList.add(MedOne);
                arrayList.add(MedTwo);
                tinyDB.putListString("image1", arrayList);

                // Each file section's header view is shown only when its list has entries; the
                // adapter receives the Model list and the matching non-PDF URL list together.
                if (arrayListCE.size() > 0) {
                    gopimgv3.setVisibility(View.VISIBLE);
                    MedicalReportAdapter mAdapter = new MedicalReportAdapter(arrayListCE, this, costestimatelist);
                    // A horizontal LinearLayoutManager lays the files out in a single row that
                    // scrolls sideways.
                    recyclerview_submitcost.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                    recyclerview_submitcost.setItemAnimator(new DefaultItemAnimator());
                    recyclerview_submitcost.setAdapter(mAdapter);
                } else {
                    gopimgv3.setVisibility(View.GONE);
                }

                if (arrayListMR.size() > 0) {
                    gopimgv1.setVisibility(View.VISIBLE);
                    CostEstimateAdapter mAdapterCE = new CostEstimateAdapter(arrayListMR, this, medicalreportlist);
                    recyclerview_submitmedicalreport.setVisibility(View.VISIBLE);
                    recyclerview_submitmedicalreport.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                    recyclerview_submitmedicalreport.setAdapter(mAdapterCE);
                } else {
                    gopimgv1.setVisibility(View.GONE);
                }

                if (arrayListOD.size() > 0) {
                    gopimgv4.setVisibility(View.VISIBLE);
                    OtherDocumentAdapter mAdapterOD = new OtherDocumentAdapter(arrayListOD, this, otherDocumentlist);
                    recyclerview_submitotherdoc.setVisibility(View.VISIBLE);
                    recyclerview_submitotherdoc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                    recyclerview_submitotherdoc.setAdapter(mAdapterOD);
                } else {
                    gopimgv4.setVisibility(View.GONE);
                }
            }
        }
    }

    public void openDefaultLanguagePopup() {

        // A one-element array lets the click listeners change the choice, because the anonymous
        // classes can capture only final locals; "" means nothing has been picked yet.
        final String selectedFlag[] = {""};

        //Open popup window
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_flag, null);
        // MATCH_PARENT in both directions makes the popup cover the whole screen.
        final PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // setElevation exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        ImageView close = popupView.findViewById(R.id.imgv_close);

        ImageView english = popupView.findViewById(R.id.english);
        ImageView french = popupView.findViewById(R.id.french);

        final MyLoadingButton bttn_selectflag;
        bttn_selectflag = popupView.findViewById(R.id.bttn_selectflag);

        final RelativeLayout rl_border_english, rl_border_french;
        rl_border_english = popupView.findViewById(R.id.rl_border_english);
        rl_border_french = popupView.findViewById(R.id.rl_border_french);

        final TextView tv_english, tv_french;
        tv_english = popupView.findViewById(R.id.tv_english);
        tv_french = popupView.findViewById(R.id.tv_french);

        //set Button Label
        bttn_selectflag.setButtonLabel(getResources().getString(R.string.Ok));

        // This local shadows the sharedPrefLanguage field inside this method.
        final SharedPrefLanguage sharedPrefLanguage = new SharedPrefLanguage();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights English and greys out French; the choice is held only in selectedFlag
                // until OK is pressed.
                rl_border_english.setBackgroundResource(R.drawable.blue_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.grey_rectangle_border);
                tv_english.setTextColor(Color.parseColor("#0299e9"));
                tv_french.setTextColor(Color.parseColor("#d3d3d3"));
                selectedFlag[0] = "UK";
            }
        });

        french.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_border_english.setBackgroundResource(R.drawable.grey_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.blue_rectangle_border);
                tv_french.setTextColor(Color.parseColor("#0299e9"));
                tv_english.setTextColor(Color.parseColor("#d3d3d3"));
                selectedFlag[0] = "FR";
            }
        });

        bttn_selectflag.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                // Choosing the language that is already saved just closes the popup, and nothing
                // is restarted.
                if (selectedFlag[0].equals("UK")) {
                    if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
                        mPopupWindow.dismiss();
                    } else {
                        // Saves the flag, which drives amount formatting and the flag image, and
                        // the request language, which getResponse sends as Accept-Language.
                        sharedPrefLanguage.saveFlagName(getApplicationContext(), "UK");
                        sharedPrefLanguage.saveLanguageRequest(getApplicationContext(), "en-US");
                        imgv_flag.setImageResource(R.mipmap.anglo_flag);
                        Locale locale = new Locale("en");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        // This changes the default locale used for resource lookup.
                        getResources().updateConfiguration(config, null);
                        mPopupWindow.dismiss();
                        try {
                            // Starts a fresh copy of this activity and finishes the current one,
                            // so views and strings reload under the new locale and getResponse
                            // fetches again with the new header; gopID is read from preferences
                            // again, so the same record comes back.
                            Intent intent = new Intent(getApplicationContext(), ShowRequestGoPActivityNew.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                        }
                    }
                } else if (selectedFlag[0].equals("FR")) {
                    if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
                        mPopupWindow.dismiss();
                    } else {
                        // Same steps as the English branch, using the French flag, "fr-FR" and the
                        // "fr" locale.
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
                            Intent intent = new Intent(getApplicationContext(), ShowRequestGoPActivityNew.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                        }
                    }
                } else {
                    // With no language chosen, pressing OK only calls showNormalButton, and the
                    // popup stays open.
                    bttn_selectflag.showNormalButton();
                }
            }
        });
        // rl_main supplies the window token, and the popup is centred with no offset.
        mPopupWindow.showAtLocation(rl_main, Gravity.CENTER, 0, 0);
    }
}
