/*
 * Fetches the member's policy documents from the account/policydocuments endpoint and shows them
 * in two ways: six fixed rows that each open one stored document address, and a RecyclerView built
 * from the "PolicyDocuments" array. onCreate wires the views, starts the request only when
 * NetworkUtility reports the device online, and sets the click handlers. The Volley response body
 * is passed through AES.decprocessedData and handed to parseData, which fills the six address
 * fields read later by the row handlers and fills docList for PolicyDocAdapter. Back, the logo and
 * the system back key all return to MainActivity and finish this screen.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Adapters.PolicyDocAdapter;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.Utility.NetworkUtility;
import com.lanvelio.Cosmos.ViewModel.PolicyDoc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PolicyDocumentsActivity extends Activity {

    ImageView imgv_back;
    RelativeLayout rl_insurance_certificate_en,rl_policy_schedule_en,rl_welcome_letter_en, rl_renewal_letter_en
            , rl_bebefit_table_en, rl_member_guide_en,rl_main;
    RecyclerView recycler_doc;
    PolicyDocAdapter mAdapter;
    TextView tv_no_doc;


    /**
     * Start as empty strings, so a row tapped before a successful parse fails the "https" check
     * and shows the "No pdf found" toast instead of firing a view intent.
     */
    String CertificateOfInsuranceEn = "", PolicyScheduleEn = "", WelcomeLetterEn = "",
            RenewalLetterEn = "", BenefitTableEn = "", PolicyWordingEn = "";

    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;
    NetworkUtility networkUtility;
    AlertConfig alertConfig;
    private List<PolicyDoc> docList = new ArrayList<>();
    Context context;

    /**
     * Incremented once per document added to docList; a zero value after the loop in parseData
     * shows tv_no_doc in place of the list.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_documents);
        initializeViews();

        // Offline, no request is made, BasicUtils.noInternet is shown on rl_main, and the six
        // fields stay empty.
        if (networkUtility.isOnline(getApplicationContext())) {
            getPolicyDocuments();
            alertConfig.custommbDialog(this);
        } else {
            BasicUtils basicUtils = new BasicUtils();
            basicUtils.noInternet(getApplicationContext(), rl_main);
        }

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PolicyDocumentsActivity.this, MainActivity.class));
                finish();
            }
        });

        // Each of the six rows follows the same rule: its field must contain "https", else a toast
        // is shown. For example, an empty field or a plain "http" address gives the toast, while a
        // value from the server holding "https" is opened with ACTION_VIEW by whatever app handles
        // it.
        rl_insurance_certificate_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CertificateOfInsuranceEn.contains("https")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(CertificateOfInsuranceEn));
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), "No pdf found", Toast.LENGTH_LONG).show();
                }
            }
        });

        rl_policy_schedule_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PolicyScheduleEn.contains("https")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(PolicyScheduleEn));
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), "No pdf found", Toast.LENGTH_LONG).show();
                }
            }
        });

        rl_welcome_letter_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WelcomeLetterEn.contains("https")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(WelcomeLetterEn));
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), "No pdf found", Toast.LENGTH_LONG).show();
                }
            }
        });

        rl_renewal_letter_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RenewalLetterEn.contains("https")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(RenewalLetterEn));
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), "No pdf found", Toast.LENGTH_LONG).show();
                }
            }
        });

        rl_bebefit_table_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BenefitTableEn.contains("https")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(BenefitTableEn));
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), "No pdf found", Toast.LENGTH_LONG).show();
                }
            }
        });

        rl_member_guide_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PolicyWordingEn.contains("https")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(PolicyWordingEn));
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), "No pdf found", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    private void initializeViews() {
        imgv_back = findViewById(R.id.imgv_back);
        rl_insurance_certificate_en = findViewById(R.id.rl_insurance_certificate_en);
        rl_policy_schedule_en = findViewById(R.id.rl_policy_schedule_en);
        rl_welcome_letter_en = findViewById(R.id.rl_welcome_letter_en);
        rl_renewal_letter_en = findViewById(R.id.rl_renewal_letter_en);
        rl_bebefit_table_en = findViewById(R.id.rl_bebefit_table_en);
        rl_member_guide_en = findViewById(R.id.rl_member_guide_en);
        rl_main = findViewById(R.id.rl_main);
        recycler_doc = findViewById(R.id.recycler_doc);
        tv_no_doc = findViewById(R.id.tv_no_doc);
        ImageView expa_logo = (ImageView) findViewById(R.id.expa_logo);

        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PolicyDocumentsActivity.this, MainActivity.class));
                finish();
            }
        });

        // Helpers are created here, after the views, so onCreate must call initializeViews before
        // it calls networkUtility or alertConfig.
        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        networkUtility = new NetworkUtility();
        alertConfig = new AlertConfig();
        context = PolicyDocumentsActivity.this;

    }

    /**
     * Sends a POST with no body, only headers, using the main token saved at login. A new
     * RequestQueue is made on each call and stopped in both listeners once the single request has
     * finished.
     */
    public void getPolicyDocuments() {

        String URL = BaseURL.localURL + "account/policydocuments";

        final RequestQueue queue = Volley.newRequestQueue(this);
//declaring stringrequest
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String incommingData) {

                Log.e("see policy doc", incommingData);

                // The body is logged as received and again after AES.decprocessedData, then parsed
                // only in its decrypted form.
                String decryptedResp = AES.decprocessedData(incommingData);

                Log.e("see policy doc", decryptedResp);

                // Stopping the queue here ends its dispatcher threads, since this queue carries no
                // other request.
                queue.stop();
                parseData(decryptedResp);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY", error.toString());
                queue.stop();

                // Matches only when toString gives the bare class name, as for a ServerError with
                // no message. In that case MaintainanceActivity is opened and this screen
                // finishes, and the toast below still shows the error text.
                if (error.toString().equals("com.android.volley.ServerError")) {
                    startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                    finish();
                }
                Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();

            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String code = String.valueOf(response.statusCode);

                if (code.equals("503")) {
                    startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                    finish();
                }


                return super.parseNetworkResponse(response);
            }

            @Override

            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put("Content-Type", "application/json; charset=utf-8");
                headerMap.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));


                // The main token comes from SharedPrefResponses, where ProgressPage stores it
                // after OTP validation.
                headerMap.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                return headerMap;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        queue.add(stringRequest);

    }


    /**
     * Runs on the main thread from the response listener, so it can change views directly. Only a
     * ResponseCode of 200 fills the fields and the list. Any other code shows the server's
     * "ResponseMessage" and leaves the list views as they were.
     */
    private void parseData(String jsonString) {
        // Cleared first, so a repeated parse does not add rows twice.
        docList.clear();

        try {
            JSONObject jobjonet = new JSONObject(jsonString);
            // getInt and getString throw when a key is missing. The catch below then skips
            // everything after that point and clears any fields already assigned.
            int responseCode = jobjonet.getInt("ResponseCode");
            if (responseCode == 200) {
                CertificateOfInsuranceEn = jobjonet.getString("CertificateOfInsuranceEn");
                PolicyScheduleEn = jobjonet.getString("PolicyScheduleEn");
                WelcomeLetterEn = jobjonet.getString("WelcomeLetterEn");
                RenewalLetterEn = jobjonet.getString("RenewalLetterEn");
                BenefitTableEn = jobjonet.getString("BenefitTableEn");
                PolicyWordingEn = jobjonet.getString("PolicyWordingEn");

                JSONArray policyArray = jobjonet.getJSONArray("PolicyDocuments");

                // Rows are picked by the language suffix in DocName. For example, "Card - English"
                // with a non-empty DocEN is added using DocEN, and "Card - Greek" with DocGR
                // "null" is skipped. A plain "Card" is added using DocEN whatever that value is. A
                // tagged row whose own language address is empty or "null" is dropped.
                for (int i = 0; i < policyArray.length(); i++) {
                    JSONObject mobjn = policyArray.getJSONObject(i);
                    String docName = mobjn.getString("DocName");
                    String docEn = mobjn.getString("DocEN");
                    String docGr = mobjn.getString("DocGR");


                    // The comparison with "null" catches JSON nulls, because org.json getString
                    // renders a null value as the text "null".
                    if (docName.contains("- English") && !docEn.equals("null") && !docEn.equals("")) {

                        count = count + 1;

                        docList.add(new PolicyDoc(docName, docEn));

                    } else if (docName.contains("- Greek") && !docGr.equals("null") && !docGr.equals("")) {
                        count = count + 1;
                        docList.add(new PolicyDoc(docName, docGr));

                    } else if (!docName.contains("- Greek") && !docName.contains("- English")) {
                        count = count + 1;
                        docList.add(new PolicyDoc(docName, docEn));
                    }

                }
                if (count == 0)

                {
                    recycler_doc.setVisibility(View.GONE);
                    tv_no_doc.setVisibility(View.VISIBLE);
                } else

                {
                    // The adapter receives docList itself, with the activity as its context, and
                    // is set only when at least one row was counted.
                    mAdapter = new PolicyDocAdapter(docList, context);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

                    recycler_doc.setLayoutManager(mLayoutManager);
                    recycler_doc.setItemAnimator(new DefaultItemAnimator());
                    recycler_doc.setAdapter(mAdapter);
                    recycler_doc.setVisibility(View.VISIBLE);
                    tv_no_doc.setVisibility(View.GONE);

                }

            } else
            {
                String ResponseMessage = jobjonet.getString("ResponseMessage");
                Toast.makeText(getApplicationContext(), ResponseMessage, Toast.LENGTH_LONG).show();

            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("msg err2", String.valueOf(e.getMessage()));
            // Resetting the six fields makes every fixed row fall back to the "No pdf found" toast
            // after a failed parse. The list is hidden in favour of tv_no_doc.
            CertificateOfInsuranceEn = "";
            PolicyScheduleEn = "";
            WelcomeLetterEn = "";
            RenewalLetterEn = "";
            BenefitTableEn = "";
            PolicyWordingEn = "";
            recycler_doc.setVisibility(View.GONE);
            tv_no_doc.setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), "Unable to load documents", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Besides the default back handling, this opens MainActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(PolicyDocumentsActivity.this, MainActivity.class));
        finish();
    }
}
