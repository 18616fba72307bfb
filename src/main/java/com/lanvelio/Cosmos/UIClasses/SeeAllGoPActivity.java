/*
 * Fetches a list of GoP records from the server with a Volley POST, runs the reply through
 * AES.decprocessedData, and shows the records in a RecyclerView. onCreate calls initializeViews
 * before callSeeAllGoPsRequest because the request's header callback reads the preference helpers
 * created there. The response listener hands decrypted text to parseData, which rebuilds goPList
 * and either binds a new AllGoPAdapter or shows an empty-state header and dialog. A 401 code goes
 * to alertConfig.callDialog and other codes toast the server message, while a Volley ServerError
 * or an HTTP 503 opens MaintainanceActivity. Every exit path starts MainActivity and finishes this
 * screen, and onDestroy stops the request queue.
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Adapters.AllGoPAdapter;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.RequestGoP;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.ViewModel.AllGoP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SeeAllGoPActivity extends BaseActivity {
    ImageView imgv_back,imgv_flag;
    RecyclerView recycler_all_gops;
    RelativeLayout rl_main;
    /**
     * Shared between parseData and the adapter. It is cleared at the start of each parse, so a
     * repeated response replaces the old rows instead of appending to them.
     */
    private List<AllGoP> goPList = new ArrayList<>();
    /**
     * Set at the end of initializeViews and later passed to the adapter. parseData only runs after
     * a network reply, so by then it is already assigned.
     */
    Context context;

    SharedPrefLanguage sharedPrefLanguage;
    DatabaseHelper databaseHelper;
    SharedPrefResponses sharedPrefResponses;
    AlertConfig alertConfig;
    AllGoPAdapter mAdapter;
    TextView tv_header;
    List<RequestGoP> requestGoPDetails = new ArrayList<>();
    /**
     * Created lazily on the first request and reused by later calls. onDestroy stops it.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all_gop);
        // Must come before the request: getHeaders dereferences sharedPrefLanguage and
        // sharedPrefResponses, which initializeViews creates.
        initializeViews();
        callSeeAllGoPsRequest();
        // The flag icon is chosen in initializeViews but hidden here. Its listener passes this
        // activity's class name as a string to the language pop-up.
        imgv_flag.setVisibility(View.GONE);
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertConfig.openPopUp(SeeAllGoPActivity.this,imgv_flag,rl_main,
                        sharedPrefLanguage.getFlagName(getApplicationContext()),
                        "com.lanvelio.Cosmos.UIClasses.SeeAllGoPActivity");

            }
        });
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow starts a fresh MainActivity and finishes this one, the same as
                // the logo and the system back button.
                Intent inte = new Intent(SeeAllGoPActivity.this, MainActivity.class);
                startActivity(inte);
                finish();
            }
        });
    }

    private void initializeViews() {
        imgv_back = (ImageView)findViewById(R.id.imgv_back);
        imgv_flag = (ImageView)findViewById(R.id.imgv_flag);
        recycler_all_gops = (RecyclerView)findViewById(R.id.recycler_all_gops);
        rl_main = (RelativeLayout)findViewById(R.id.rl_main);
        ImageView expaLogo = (ImageView) findViewById(R.id.expa_logo);
        tv_header = (TextView)findViewById(R.id.tv_header);

        expaLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intExpalogo = new Intent(SeeAllGoPActivity.this, MainActivity.class);
                startActivity(intExpalogo);
                finish();
            }
        });

        sharedPrefResponses = new SharedPrefResponses();
        sharedPrefLanguage = new SharedPrefLanguage();
        alertConfig = new AlertConfig();
        databaseHelper = new DatabaseHelper(getApplicationContext());
        // Runs after alertConfig is constructed on the line above, which it depends on.
        alertConfig.custommbDialog(this);


        // Only "FR" selects the French flag. "UK" and any other stored value, such as "DE", fall
        // through to the English flag.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")){
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")){
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        }else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
        context = this;
    }
    public void callSeeAllGoPsRequest(){
        String seeAllGoPsURL = BaseURL.localURL+"gop/SeeAllGoPs";
        // Reuses the existing queue, so calling this method again does not create a second queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, seeAllGoPsURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response){
                Log.e("see all gop enc",response);
                // the server answers with an encrypted payload
                String decData = AES.decprocessedData(response);
                // Volley delivers this callback on the main thread, so parseData can touch views
                // directly.
                parseData(decData);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY", error.toString());
                // The check compares the error's toString text. For a ServerError with no message,
                // Throwable.toString yields just the class name and opens the maintenance screen.
                // A TimeoutError gives a different string, so it only shows the toast below, which
                // runs in both cases.
                if (error.toString().equals("com.android.volley.ServerError"))

                {
                    startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                    finish();

                }
                Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
            }

        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // 503 means the server is under maintenance
                if(String.valueOf(response.statusCode).equals("503"))
                {

                    // When the status is 503, this opens the maintenance screen and finishes the
                    // activity. The body is still passed to the default parser afterwards.
                    startActivity(new Intent(getApplicationContext(),MaintainanceActivity.class));
                    finish();
                }
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The Accept-Language value comes from the stored language preference and the
                // Token header from the stored main token. Both are read each time the request is
                // sent.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                headers.put("Token",sharedPrefResponses.getMainToken(getApplicationContext()));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        requestQueue.add(stringRequest);
    }
    public void parseData(String response) {
        try
        {
            // Clearing first keeps earlier results from mixing with this reply, even when the
            // reply turns out to be an error code.
            goPList.clear();
            JSONObject jsonObject = new JSONObject(response);
            // getInt throws if ResponseCode is missing or not numeric. The catch below then only
            // logs the problem, and the screen stays unchanged.
            int resceode = jsonObject.getInt("ResponseCode");
            if (resceode == 200)
            {

                JSONArray goPArray = jsonObject.getJSONArray("GoPs");
                // Each field is read with getString, which throws if the key is absent. For
                // example, if the third item lacks Comment, the first two items stay in goPList,
                // the loop stops, and no adapter is bound.
                for (int i=0;i<goPArray.length();i++)
                {
                    JSONObject obj = goPArray.getJSONObject(i);
                    String DateOfAdmission= obj.getString("DateOfAdmission");
                    String DateOfDischarge= obj.getString("DateOfDischarge");
                    String CountryCodeOfHosiptalization= obj.getString("CountryCodeOfHosiptalization");
                    String CityOfHospitalization= obj.getString("CityOfHospitalization");
                    String MedicalProviderId= obj.getString("MedicalProviderId");
                    String MedicalProvider= obj.getString("MedicalProvider");
                    String FacilityContactNo= obj.getString("FacilityContactNo");
                    String FacilityEmail= obj.getString("FacilityEmail");
                    String DoctorName= obj.getString("DoctorName");
                    String DoctorContactNo= obj.getString("DoctorContactNo");
                    String DoctorEmail= obj.getString("DoctorEmail");
                    String TotalEstimatedCost= obj.getString("TotalEstimatedCost");
                    String TotalEstimatedCostCurrency= obj.getString("TotalEstimatedCostCurrency");
                    String Comment= obj.getString("Comment");
                    String SubmitCostEstimateFileUrl= obj.getString("SubmitCostEstimateFileUrl");
                    String SubmitMedicalReportFileUrl= obj.getString("SubmitMedicalReportFileUrl");
                    String GoPNumber= obj.getString("GoPNumber");
                    String PatientName = obj.getString("PatientName");
                    String GoPStatusDes = obj.getString("GoPStatusDes");
                    // The order of these arguments is what AllGoP receives. It differs from the
                    // order the fields were read in: the patient name comes first and the GoP
                    // number third.
                    goPList.add(new AllGoP(PatientName,DateOfAdmission,GoPNumber,DateOfDischarge, CountryCodeOfHosiptalization,CityOfHospitalization,MedicalProviderId,MedicalProvider,FacilityContactNo,FacilityEmail,DoctorName,DoctorContactNo,DoctorEmail,TotalEstimatedCost,TotalEstimatedCostCurrency,
                            Comment,SubmitCostEstimateFileUrl,SubmitMedicalReportFileUrl,GoPStatusDes));
                }
                // Builds a new adapter and layout manager each time a non-empty list arrives,
                // rather than notifying an existing adapter.
                if (goPList.size()>0){
                    mAdapter = new AllGoPAdapter(goPList,context);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    recycler_all_gops.setLayoutManager(mLayoutManager);
                    recycler_all_gops.setItemAnimator(new DefaultItemAnimator());
                    recycler_all_gops.setAdapter(mAdapter);
                    recycler_all_gops.setVisibility(View.VISIBLE);
                    tv_header.setText("See my GoPs");
                }else {
                    tv_header.setText("No GoP available");
                    // An empty array with code 200 sets the header text and also opens the modal
                    // dialog.
                    callDialogNoGoPs();
                }

            }else if (resceode == 401) {
                // Code 401 is handed to alertConfig.callDialog along with a login activity's class
                // name given as a string.
                alertConfig.callDialog(SeeAllGoPActivity.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }else {
                // Any other code, such as 500 inside the payload, reads ResponseMessage. If that
                // key is missing, getString throws and the catch only logs.
                String message = jsonObject.getString("ResponseMessage");
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        }catch (Exception e){
            Log.e("error",e.getMessage().toString());
            e.printStackTrace();
        }

    }
    /**
     * Shows a modal dialog whose only button just cancels it. The user stays on this screen with
     * the empty header.
     */
    public  void callDialogNoGoPs(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("No LoG available");
        alertDialogBuilder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity. The explicit start makes back always
        // land on MainActivity, whatever is below this screen in the back stack.
        super.onBackPressed();
        Intent intBack = new Intent(SeeAllGoPActivity.this, MainActivity.class);
        startActivity(intBack);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue keeps queued requests from being dispatched after the screen is gone.
        // The null check covers the case where no request was ever made.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
