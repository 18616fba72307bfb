/*
 * Shows the details of one GoP request whose number is read from SharedPrefResponses. onCreate
 * binds the views, then getResponse posts that number to the gop/seegopdetails endpoint through
 * Volley. The response text passes through AES.decprocessedData into parseResponses, which
 * rebuilds the file lists, formats the two costs for the chosen language, replaces the stored row
 * through DatabaseHelper and calls showData. showData reads the row back by gopID and fills the
 * text views, the PDF button and three horizontal file lists, using the patient name, file URL and
 * file lists that parseResponses left in fields. A flag popup switches between English and French,
 * saves the choice and restarts the activity.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
 * Screen state lives in package-private fields: views bound once in initializeViews, helpers
 * created there, and values that parseResponses writes for showData to read.
 */
public class ShowRequestGoPActivityCombinedNew extends BaseActivity {
    TextView tv_claimName, tv_claim_id, tv_claimStatus, tv_insured_member_name, tv_dob_value, tv_date_of_discharge_value, tv_country_value, tv_city_value, tv_facilitycontactnum_value, tv_doctorname_value,
            tv_doctorsemail_value, tv_totalestimatedcost_value, tv_finalcost_value, tv_nameofmedicalfacility_value, tv_facilityemail_value, tv_doctorsspclty_value;
    Button bttn_view_pdf;
    ImageView expa_logo, imgv_back, imgv_flag;
    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;
    DatabaseHelper databaseHelper;
    Calendar myCalendar;
    AlertConfig alertConfig;
    Context context;
    RelativeLayout gopimgv1, gopimgv2, gopimgv3, gopimgv4;
    RecyclerView recyclerview_submitmedicalreport, recyclerview_submitcost, recyclerview_submitotherdoc;
    TinyDB tinyDB;
    CardView card_view_gop, card_view_medical, card_view_gop_otherdoc;
    RelativeLayout rl_main;

    /**
     * File entries per section, built by parseResponses from each FileType. Each Model pairs a
     * type with a URL: 0 for a URL containing ".pdf", 1 for any other.
     */
    ArrayList<Model> arrayListCE;
    ArrayList<Model> arrayListMR;
    ArrayList<Model> arrayListOD;
    /**
     * These hold only the non-PDF URLs of each section, and each is handed to its adapter together
     * with the matching Model list.
     */
    ArrayList<String> medicalreportlist;
    ArrayList<String> costestimatelist;
    ArrayList<String> otherDocumentlist;
    /**
     * Reused buffer for the two submit file URLs that showData stores in TinyDB under "image1".
     */
    ArrayList<String> arrayList;

    private boolean dateodDischargeVisible = true;

    /**
     * Rows read back from DatabaseHelper for gopID; showData clears and refills this list on each
     * call.
     */
    List<RequestGoP> requestGoPDetails = new ArrayList<>();

    /**
     * gopID is loaded in initializeViews and stays "" if no value is saved. patientName keeps "NA"
     * until a 200 response arrives. status and GoPFileUrl are written by parseResponses, and
     * showData reads GoPFileUrl.
     */
    String gopID = "";
    String patientName = "NA";
    String status = "";
    String GoPFileUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initializeViews must run before getResponse, because getResponse reads gopID and the
        // language helper it creates, and the response handlers write into the views it binds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requestgop_shownewcombined);

        initializeViews();

        // Returns at once; the screen fills in later, when the Volley callback reaches
        // parseResponses.
        getResponse();

        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard for the tapped view's window before opening the full-screen
                // popup; context is the activity, set in initializeViews.
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                openDefaultLanguagePopup();
            }
        });


        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves "see" through saveCombined before going back, and finishes so this screen
                // does not stay beneath RequestGOPCombinedActivity.
                sharedPrefResponses.saveCombined(getApplicationContext(), "see");
                Intent in = new Intent(ShowRequestGoPActivityCombinedNew.this, RequestGOPCombinedActivity.class);
                startActivity(in);
                finish();
            }
        });

        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity and closes this screen.
                startActivity(new Intent(ShowRequestGoPActivityCombinedNew.this, MainActivity.class));
                finish();
            }
        });
    }

    /**
     * Binds every view, creates the storage and dialog helpers and loads gopID. The fields
     * assigned here are set nowhere else, so every later method depends on this having run.
     */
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
        bttn_view_pdf = findViewById(R.id.bttn_view_pdf);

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
        // The click handlers and showData use this to start activities and reach system services.
        context = this;
        arrayList = new ArrayList<>();
        tinyDB = new TinyDB(this.getApplicationContext());

        arrayListCE = new ArrayList<>();
        arrayListMR = new ArrayList<>();
        arrayListOD = new ArrayList<>();
        medicalreportlist = new ArrayList<>();
        costestimatelist = new ArrayList<>();
        otherDocumentlist = new ArrayList<>();

        // The same key goes into the request body and into the database lookup in showData.
        gopID = sharedPrefResponses.getShowRequestGOPID(getApplicationContext());

        // The flag icon is hidden, but its image still follows the saved flag name: "FR" gives the
        // French flag, while "UK" or any other value gives the English one.
        imgv_flag.setVisibility(View.GONE);
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        } else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
    }

    /**
     * Builds {"GoPNumber": gopID}, passes its text through AES.processedData and wraps the result
     * under "value"; that outer JSON text becomes the POST body. Each call makes a new
     * RequestQueue, and both callbacks stop it, so one queue serves one request. If either JSON
     * step throws, the exception is printed and the request still goes out with whatever the
     * objects hold.
     */
    public void getResponse() {

        JSONObject requestBody = new JSONObject();
        JSONObject enRequestBody = new JSONObject();

        try {
            requestBody.put("GoPNumber", gopID);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            enRequestBody.put("value", AES.processedData(requestBody.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Final so that the anonymous request subclass can read it in getBody.
        final String requestBodyencrypted = enRequestBody.toString();
        Log.e("gop id", gopID);
        Log.e("enc req", requestBodyencrypted);

        String url = BaseURL.localURL + "gop/seegopdetails";
        final RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest getRequest = new StringRequest(com.android.volley.Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseBody) {
                        // Volley delivers callbacks on the main thread, so parseResponses can
                        // update views directly after the response text is passed through
                        // AES.decprocessedData.
                        queue.stop();
                        Log.e("enc val", responseBody);
                        String val = AES.decprocessedData(responseBody);
                        Log.e("val", "decrypted response received");
                        parseResponses(val);

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A ServerError, matched by its toString text, replaces this screen with
                        // MaintainanceActivity. The toast with the error text appears for every
                        // error, including that one.
                        queue.stop();
                        Log.e("VOLLEY", error.toString());
                        if (error.toString().equals("com.android.volley.ServerError")) {
                            startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                            finish();
                        }
                        Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Sends the wrapped body as UTF-8 bytes, matching the charset declared in
                // getBodyContentType and in the Content-Type header.
                try {
                    return requestBodyencrypted == null ? null : requestBodyencrypted.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBodyencrypted, "utf-8");
                    return null;
                }
            }

            @Override
            protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {
                String responseString = String.valueOf(response.statusCode);
                // Delegates to StringRequest's own parsing, which builds the response string from
                // the body bytes and headers.
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Every request carries the saved language request value as Accept-Language
                // ("en-US" or "fr-FR" once the popup has saved one) and the main token from
                // SharedPrefResponses as Token.
                Map<String, String> headerParam = new HashMap<>();
                headerParam.put("Content-Type", "application/json; charset=utf-8");
                headerParam.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                headerParam.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                return headerParam;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        queue.add(getRequest);

    }

    /**
     * Reads ResponseCode first. On 200 it reads every listed field with getString, getInt or
     * getDouble, so a missing key throws JSONException; the catch then prints it and showData is
     * not reached. On 401 it opens the login dialog. Any other code inserts no row, so showData
     * then shows only what the helper still finds for gopID.
     */
    private void parseResponses(String response) {

        // Clears the medical report and cost estimate lists, so a repeated call rebuilds those two
        // sections from this response only.
        arrayListMR.clear();
        arrayListCE.clear();

        medicalreportlist.clear();
        costestimatelist.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int ResponseCode = jsonObject.getInt("ResponseCode");

            // Runs before the code check, so the drop happens even when the response is not 200.
            databaseHelper.dropTableSeeAllGOP();
            if (ResponseCode == 200) {
                String DateOfAdmission = jsonObject.getString("DateOfAdmission");
                String DateOfDischarge = jsonObject.getString("DateOfDischarge");
                String CountryCodeOfHosiptalization = jsonObject.getString("CountryCodeOfHosiptalization");
                String CityOfHospitalization = jsonObject.getString("CityOfHospitalization");
                int MedicalProviderId = jsonObject.getInt("MedicalProviderId");
                String MedicalProvider = jsonObject.getString("MedicalProvider");
                String FacilityContactNo = jsonObject.getString("FacilityContactNo");
                String FacilityEmail = jsonObject.getString("FacilityEmail");
                String DoctorName = jsonObject.getString("DoctorName");
                String DoctorContactNo = jsonObject.getString("DoctorContactNo");
                String DoctorEmail = jsonObject.getString("DoctorEmail");

                double TotalEstimatedCost = jsonObject.getDouble("TotalEstimatedCost");
                // BigDecimal.valueOf goes through Double.toString, and toPlainString removes any
                // exponent: 1.0E7 becomes "10000000", while 1234.5 stays "1234.5".
                String TotalEstimatedCost_new = BigDecimal.valueOf(TotalEstimatedCost).toPlainString();

                double FinalCost = jsonObject.getDouble("FinalCost");
                String FinalCost_new = BigDecimal.valueOf(FinalCost).toPlainString();

                String TotalEstimatedCostCurrency = jsonObject.getString("TotalEstimatedCostCurrency");

                String Comment = jsonObject.getString("Comment");
                String SubmitCostEstimateFileUrl = jsonObject.getString("SubmitCostEstimateFileUrl");
                String SubmitMedicalReportFileUrl = jsonObject.getString("SubmitMedicalReportFileUrl");
                String GoPNumber = jsonObject.getString("GoPNumber");
                // Kept in a field because showData reads the patient name from here, not from the
                // database row.
                patientName = jsonObject.getString("PatientName");
                status = jsonObject.getString("GoPStatusDes");
                tv_claimStatus.setText(status);
                // The status is compared in both languages: the English and French requested texts
                // get the first color, and any other status gets the second.
                if (status.equals("GoP Requested") || status.equals("PEC demandée")) {
                    tv_claimStatus.setTextColor(Color.parseColor("#ff0000"));
                } else {
                    tv_claimStatus.setTextColor(Color.parseColor("#00DA58"));
                }

                // Kept in a field because showData sets up the PDF button from it.
                GoPFileUrl = jsonObject.getString("GoPFileUrl");

                // Entries are sorted by FileType: "MedicalReport", "CostEstimate", and any other
                // value into the other documents section. For example, "a/r.pdf" adds only
                // Model(0, url), while "a/r.jpg" adds Model(1, url) and also puts the URL in that
                // section's list.
                JSONArray jsonArray = jsonObject.getJSONArray("GoPFilesList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String FileType = jsonObject1.getString("FileType");
                    if (FileType.equals("MedicalReport")) {
                        String FileUrl = jsonObject1.getString("FileUrl");
                        if (FileUrl.contains(".pdf")) {
                            arrayListMR.add(new Model(0, FileUrl));
                        } else {
                            arrayListMR.add(new Model(1, FileUrl));
                            medicalreportlist.add(FileUrl);
                        }
                    } else if (FileType.equals("CostEstimate")) {
                        String FileUrl = jsonObject1.getString("FileUrl");
                        if (FileUrl.contains(".pdf")) {
                            arrayListCE.add(new Model(0, FileUrl));
                        } else {
                            arrayListCE.add(new Model(1, FileUrl));
                            costestimatelist.add(FileUrl);
                        }
                    } else {
                        String FileUrl = jsonObject1.getString("FileUrl");
                        if (FileUrl.contains(".pdf")) {
                            arrayListOD.add(new Model(0, FileUrl));
                        } else {
                            arrayListOD.add(new Model(1, FileUrl));
                            otherDocumentlist.add(FileUrl);
                        }
                    }
                }

                // Parsing the plain string back gives the same double that getDouble returned, so
                // only the formatting below shapes the text.
                double dbl_TotalEstimatedCost = Double.parseDouble(TotalEstimatedCost_new);
                // String.format uses Locale.US here, so a cost of 1234.5 comes out as "1234.50"
                // whatever the default locale.
                String in_TotalEstimatedCost = String.format(Locale.US, "%.2f", dbl_TotalEstimatedCost);

                double dbl_FinalCost = Double.parseDouble(FinalCost_new);
                String in_FinalCost = String.format(Locale.US, "%.2f", dbl_FinalCost);

                // The flag name picks the decimal separator for both costs before they are stored:
                // "UK" keeps the dot, and any other flag uses a comma. Both branches pass the same
                // fields to insertaAllRequestGoPDetails, so the stored costs are already display
                // text.
                if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
                    if (in_TotalEstimatedCost.contains(".")) {
                    } else {
                        in_TotalEstimatedCost = in_TotalEstimatedCost + ".00";
                    }
                    if (in_FinalCost.contains(".")) {
                    } else {
                        in_FinalCost = in_FinalCost + ".00";
                    }
                    databaseHelper.insertaAllRequestGoPDetails(DateOfAdmission, DateOfDischarge, CountryCodeOfHosiptalization,
                            CityOfHospitalization, MedicalProvider, FacilityContactNo, FacilityEmail, DoctorName, DoctorContactNo, DoctorEmail,
                            in_TotalEstimatedCost, in_FinalCost, TotalEstimatedCostCurrency, GoPNumber, SubmitCostEstimateFileUrl, SubmitMedicalReportFileUrl);
                } else {
                    // A dot result is converted, so "1234.50" becomes "1234,50". The ",00"
                    // branch applies only when neither separator is present.
                    if (in_TotalEstimatedCost.contains(",")) {
                    } else {
                        if (in_TotalEstimatedCost.contains(".")) {
                            in_TotalEstimatedCost = in_TotalEstimatedCost.replace(".", ",");
                        } else {
                            in_TotalEstimatedCost = in_TotalEstimatedCost + ",00";
                        }
                    }

                    if (in_FinalCost.contains(",")) {
                    } else {
                        if (in_FinalCost.contains(".")) {
                            in_FinalCost = in_FinalCost.replace(".", ",");
                        } else {
                            in_FinalCost = in_FinalCost + ",00";
                        }
                    }
                    databaseHelper.insertaAllRequestGoPDetails(DateOfAdmission, DateOfDischarge, CountryCodeOfHosiptalization,
                            CityOfHospitalization, MedicalProvider, FacilityContactNo, FacilityEmail, DoctorName, DoctorContactNo, DoctorEmail,
                            in_TotalEstimatedCost, in_FinalCost, TotalEstimatedCostCurrency, GoPNumber, SubmitCostEstimateFileUrl, SubmitMedicalReportFileUrl);
                }
            } else if (ResponseCode == 401) {
                // Passes the login activity's class name as a string to AlertConfig.callDialog;
                // showData still runs afterwards.
                alertConfig.callDialog(this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
            }

            // Reached for every ResponseCode, as long as nothing above threw.
            showData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when getRequestGoPByPID reports no rows for gopID. Otherwise it fills the
     * screen from each stored row, and since every row sets the same views, the last row decides
     * what is shown. It also reads patientName, GoPFileUrl and the three file lists from fields,
     * so what it shows depends on parseResponses having run first.
     */
    public void showData() {
        if (databaseHelper.getRequestGoPByPID(gopID) > 0) {
            requestGoPDetails.clear();
            requestGoPDetails.addAll(databaseHelper.getAllRequestGoPDetailsByProviderPID(gopID));
            for (int i = 0; i < requestGoPDetails.size(); i++) {
                RequestGoP requestGoP = requestGoPDetails.get(i);
                String DateOfAdmission = requestGoP.getDOA();
                String DateOfDischarge = requestGoP.getDOD();
                String CountryCodeOfHosiptalization = requestGoP.getCountryHospitalization();
                String CityOfHospitalization = requestGoP.getCityHospitalization();
                String MedicalProvider = requestGoP.getNameMedicalFacility();
                String FacilityContactNo = requestGoP.getFacilityContactNo();
                String FacilityEmail = requestGoP.getFacilityEmail();
                String DoctorName = requestGoP.getDoctorName();
                String DoctorContactNo = requestGoP.getDoctorContactNo();
                String DoctorEmail = requestGoP.getDoctorEmail();
                String TotalEstimatedCost = requestGoP.getTEC();
                // Currency is read through getComments, the final cost through getImagePath, and
                // the two submit file URLs through getMedOne and getMedTwo.
                String TotalEstimatedCostCurrency = requestGoP.getComments();
                String FinalCost = requestGoP.getImagePath();
                String SubmitCostEstimateFileUrl = requestGoP.getMedOne();
                String SubmitMedicalReportFileUrl = requestGoP.getMedTwo();


                tv_dob_value.setText(DateOfAdmission);
                // Empty text or the literal "null" shows "-". The literal appears when the server
                // sends a JSON null, which getString turns into the text "null".
                if (DateOfDischarge.length() == 0 || DateOfDischarge.equals("null")) {
                    tv_date_of_discharge_value.setText("-");
                } else {
                    tv_date_of_discharge_value.setText(DateOfDischarge);
                }
                if (CountryCodeOfHosiptalization.equals("null") || CountryCodeOfHosiptalization.equals("")) {
                    tv_country_value.setText("-");
                } else {
                    tv_country_value.setText(CountryCodeOfHosiptalization);
                }
                if (CityOfHospitalization.equals("null") || CityOfHospitalization.equals("")) {
                    tv_city_value.setText("-");
                } else {
                    tv_city_value.setText(CityOfHospitalization);
                }

                if (MedicalProvider.equals("null") || MedicalProvider.equals("")) {
                    tv_nameofmedicalfacility_value.setText("-");
                } else {
                    tv_nameofmedicalfacility_value.setText(MedicalProvider);
                }
                if (FacilityContactNo.equals("null") || FacilityContactNo.equals("")) {
                    tv_facilitycontactnum_value.setText("-");
                } else {
                    tv_facilitycontactnum_value.setText(FacilityContactNo);
                }


                if (FacilityEmail.equals("null") || FacilityEmail.equals("")) {
                    tv_facilityemail_value.setText("-");
                } else {
                    tv_facilityemail_value.setText(FacilityEmail);
                }
                if (DoctorName.equals("null") || DoctorName.equals("")) {
                    tv_doctorname_value.setText("-");
                } else {
                    tv_doctorname_value.setText(DoctorName);
                }
                if (DoctorContactNo.equals("null") || DoctorContactNo.equals("")) {
                    tv_doctorsspclty_value.setText("-");
                } else {
                    tv_doctorsspclty_value.setText(DoctorContactNo);
                }
                if (DoctorEmail.equals("null") || DoctorEmail.equals("")) {
                    tv_doctorsemail_value.setText("-");
                } else {
                    tv_doctorsemail_value.setText(DoctorEmail);
                }
                if (TotalEstimatedCost.equals("null") || TotalEstimatedCost.equals("")) {
                    tv_totalestimatedcost_value.setText("-");
                } else {
                    // Costs are shown as stored, with the separator parseResponses chose, followed
                    // by the currency; "1234,50" with currency "EUR" reads "1234,50 EUR".
                    tv_totalestimatedcost_value.setText(TotalEstimatedCost + " " + TotalEstimatedCostCurrency);
                }
                if (FinalCost.equals("null") || FinalCost.equals("")) {
                    tv_finalcost_value.setText("-");
                } else {
                    tv_finalcost_value.setText(FinalCost + " " + TotalEstimatedCostCurrency);
                }

                if (patientName.equals("null") || patientName.equals("")) {
                    // With no name, only tv_claimName gets the NA string, and the insured name and
                    // claim id keep whatever text they already held.
                    tv_claimName.setText(getResources().getString(R.string.NA));
                } else {
                    tv_claimName.setText(patientName);
                    tv_insured_member_name.setText(patientName);
                    tv_claim_id.setText(gopID);
                }

                // Any non-empty value other than the text "null" shows the button and is opened
                // as is through ACTION_VIEW, which leaves the choice of app to the system.
                if (GoPFileUrl.equals("") || GoPFileUrl.equals("null")) {
                    bttn_view_pdf.setVisibility(View.GONE);
                } else {
                    bttn_view_pdf.setVisibility(View.VISIBLE);
                    bttn_view_pdf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // GoPFileUrl is read when the button is clicked, so a later
                            // parseResponses that changes it also changes what opens.
                            Intent pdfIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GoPFileUrl));
                            context.startActivity(pdfIntent);
                        }
                    });
                }

                //image viewer
                tinyDB.clear();
                // Stores "page" as "gop" and the "image1" list in a fixed order: cost estimate URL
                // first, then medical report URL.
                tinyDB.putString("page", "gop");
                arrayList.clear();
                arrayList.add(SubmitCostEstimateFileUrl);
                arrayList.add(SubmitMedicalReportFileUrl);
                tinyDB.putListString("image1", arrayList);


                //cost estimate
                if (arrayListCE.size() > 0) {
                    // Each of the three sections is shown only when its list has entries, and each
                    // call gives it a new horizontal LinearLayoutManager and a new adapter. Cost
                    // estimates go through MedicalReportAdapter with costestimatelist.
                    gopimgv3.setVisibility(View.VISIBLE);
                    MedicalReportAdapter medicalReportAdapter = new MedicalReportAdapter(arrayListCE, this, costestimatelist);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    recyclerview_submitcost.setLayoutManager(mLayoutManager);
                    recyclerview_submitcost.setItemAnimator(new DefaultItemAnimator());
                    recyclerview_submitcost.setAdapter(medicalReportAdapter);

                } else {
                    gopimgv3.setVisibility(View.GONE);
                }

                //medical
                if (arrayListMR.size() > 0) {
                    gopimgv1.setVisibility(View.VISIBLE);
                    // Medical reports go through CostEstimateAdapter with medicalreportlist, and
                    // the list view is also made visible here.
                    CostEstimateAdapter costEstimateAdapter = new CostEstimateAdapter(arrayListMR, this, medicalreportlist);
                    recyclerview_submitmedicalreport.setVisibility(View.VISIBLE);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    recyclerview_submitmedicalreport.setLayoutManager(mLayoutManager);
                    recyclerview_submitmedicalreport.setAdapter(costEstimateAdapter);
                } else {
                    gopimgv1.setVisibility(View.GONE);
                }


                //other doc
                if (arrayListOD.size() > 0) {
                    gopimgv4.setVisibility(View.VISIBLE);
                    // Other documents use OtherDocumentAdapter with otherDocumentlist.
                    OtherDocumentAdapter otherDocumentAdapter = new OtherDocumentAdapter(arrayListOD, this, otherDocumentlist);
                    recyclerview_submitotherdoc.setVisibility(View.VISIBLE);
                    RecyclerView.LayoutManager mLayoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    recyclerview_submitotherdoc.setLayoutManager(mLayoutManager3);
                    recyclerview_submitotherdoc.setAdapter(otherDocumentAdapter);
                } else {
                    gopimgv4.setVisibility(View.GONE);
                }

            }
        }
    }


    /**
     * Shows a full-screen popup with an English and a French choice. selected_flag is a
     * one-element array so the click listeners, which can capture only effectively final locals,
     * can still record the choice. It starts as "", so pressing OK with nothing picked leaves the
     * popup open. Picking the language that is already saved just dismisses the popup.
     */
    public void openDefaultLanguagePopup() {

        final PopupWindow mPopupWindow;
        final String[] selected_flag = {""};

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.popup_flag, null);
        // MATCH_PARENT in both directions makes the popup cover the screen; it is anchored to
        // rl_main at the end.
        mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // setElevation exists only from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }


        ImageView imgv_close = (ImageView) customView.findViewById(R.id.imgv_close);
        ImageView english = (ImageView) customView.findViewById(R.id.english);
        ImageView french = (ImageView) customView.findViewById(R.id.french);
        final MyLoadingButton bttn_selectflag = (MyLoadingButton) customView.findViewById(R.id.bttn_selectflag);
        final RelativeLayout rl_border_english = (RelativeLayout) customView.findViewById(R.id.rl_border_english);
        final RelativeLayout rl_border_french = (RelativeLayout) customView.findViewById(R.id.rl_border_french);
        final TextView tv_english = (TextView) customView.findViewById(R.id.tv_english);
        final TextView tv_french = (TextView) customView.findViewById(R.id.tv_french);

        bttn_selectflag.setButtonLabel(getResources().getString(R.string.Ok));

        // A new local helper is used here instead of the field.
        final SharedPrefLanguage sharedPrefLanguage = new SharedPrefLanguage();

        imgv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // Marks English as chosen: the English border and text get the highlight, French turns
        // grey, and selected_flag becomes "UK".
        View.OnClickListener englishListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_border_english.setBackgroundResource(R.drawable.blue_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.grey_rectangle_border);
                tv_english.setTextColor(Color.parseColor("#0299e9"));  //dark blue
                tv_french.setTextColor(Color.parseColor("#d3d3d3"));
                selected_flag[0] = "UK";
            }
        };
        english.setOnClickListener(englishListener);

        // Mirrors the English listener, with the highlight reversed, and records "FR".
        french.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_border_english.setBackgroundResource(R.drawable.grey_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.blue_rectangle_border);
                tv_french.setTextColor(Color.parseColor("#0299e9"));
                tv_english.setTextColor(Color.parseColor("#d3d3d3")); //grey
                selected_flag[0] = "FR";
            }
        });


        bttn_selectflag.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                // A new choice saves the flag name and the request language that getHeaders sends.
                // It then sets the default Locale, applies it to the resources and restarts this
                // activity so every string reloads. The restarted screen reads the same gopID from
                // SharedPrefResponses and fetches the details again.
                if (selected_flag[0].equals("UK")) {
                    if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
                        mPopupWindow.dismiss();
                    } else {
                        sharedPrefLanguage.saveFlagName(getApplicationContext(), "UK");
                        sharedPrefLanguage.saveLanguageRequest(getApplicationContext(), "en-US");
                        imgv_flag.setImageResource(R.mipmap.anglo_flag);
                        Locale locale = new Locale("en");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getResources().updateConfiguration(config, null);
                        mPopupWindow.dismiss();

                        // An exception from the restart is caught and ignored, leaving the popup
                        // dismissed and this screen open.
                        try {
                            Intent resIntent = new Intent(getApplicationContext(), ShowRequestGoPActivityCombinedNew.class);
                            startActivity(resIntent);
                            finish();
                        } catch (Exception e) {
                        }
                    }
                } else if (selected_flag[0].equals("FR")) {
                    if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
                        mPopupWindow.dismiss();
                    } else {
                        // Same steps as the English branch, except that the flag image is set
                        // before the values are saved.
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
                            Intent resIntent = new Intent(getApplicationContext(), ShowRequestGoPActivityCombinedNew.class);
                            startActivity(resIntent);
                            finish();
                        } catch (Exception e) {
                        }
                    }
                } else {
                    // With nothing chosen, calls showNormalButton and leaves the popup open.
                    bttn_selectflag.showNormalButton();
                }
            }
        });

        // rl_main only supplies the window to attach to; the popup is centered with no offset.
        mPopupWindow.showAtLocation(rl_main, Gravity.CENTER, 0, 0);
    }
}
