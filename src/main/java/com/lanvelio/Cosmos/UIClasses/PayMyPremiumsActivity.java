/*
 * Shows premium invoices and the balance due, fetched from the Premiums/MyPremiums endpoint using
 * the stored main token. onCreate reads the views and the "page" extra in initializeViews. If the
 * device is online, it posts the request through a lazily created Volley queue and opens a custom
 * dialog through alertConfig. The response is decrypted with AES.decprocessedData and parsed by
 * parseData. On success parseData fills premiumList and binds a PayMyPremiumAdapter to the
 * RecyclerView; on 401 it shows a session dialog, and otherwise it shows the server's message.
 * Back navigation goes to MainActivity when page is "m", otherwise to MyPremiumsActivity.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.AlertDialog;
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
import com.lanvelio.Cosmos.Adapters.PayMyPremiumAdapter;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.Utility.NetworkUtility;
import com.lanvelio.Cosmos.ViewModel.PayMyPremium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayMyPremiumsActivity extends BaseActivity {

    TextView tv_bal_to_pay;
    ImageView imgv_back;
    ImageView imgv_flag;
    RelativeLayout rl_main;
    /**
     * Starts empty but is overwritten from the Intent in initializeViews, possibly with null. The
     * comparisons put the literal "m" first, so a null page takes the MyPremiumsActivity branch.
     */
    String page = "";
    PayMyPremiumAdapter mAdapter;
    RecyclerView recyclerview_premiumdetails;
    SharedPrefLanguage sharedPrefLanguage;
    AlertConfig alertConfig;
    /**
     * Cleared and refilled on each successful parse; the adapter created in parseData is given
     * this same list.
     */
    private List<PayMyPremium> premiumList = new ArrayList<>();
SharedPrefResponses sharedPrefResponses;
    NetworkUtility networkUtility;
    /**
     * Null until getMyPremiumsList first runs, then reused for later requests; onDestroy checks it
     * for that reason and stops its dispatching.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_mypremium);
        initializeViews();

        // When offline no request is made, so the list and balance stay empty.
        if (networkUtility.isOnline(getApplicationContext())) {
            getMyPremiumsList();
            // The request runs asynchronously, so this dialog opens before any response arrives.
            alertConfig.custommbDialog(this);
        } else {
            new BasicUtils().noInternet(getApplicationContext(), rl_main);
        }

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("m".equals(page)) {
                    Intent intent = new Intent(PayMyPremiumsActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(PayMyPremiumsActivity.this, MyPremiumsActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        imgv_flag.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
              // Passes the current flag name and this activity's fully qualified class name to
              // openPopUp, together with the views it anchors to.
              alertConfig.openPopUp(PayMyPremiumsActivity.this, imgv_flag, rl_main, sharedPrefLanguage.getFlagName(getApplicationContext()), "com.lanvelio.Cosmos.UIClasses.PayMyPremiumsActivity");

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the same routing as the back image after the default back handling has run.
        if ("m".equals(page)) {
            Intent intent = new Intent(PayMyPremiumsActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {

            Intent intent = new Intent(PayMyPremiumsActivity.this, MyPremiumsActivity.class);
            startActivity(intent);
            finish();
        }


    }

    private void initializeViews() {
        imgv_back = findViewById(R.id.imgv_back);
        imgv_flag = findViewById(R.id.imgv_flag);
        recyclerview_premiumdetails = findViewById(R.id.recyclerview_premiumdetails);

        rl_main = findViewById(R.id.rl_main);
        tv_bal_to_pay = findViewById(R.id.tv_bal_to_pay);
        Intent intent = getIntent();
        page = intent.getStringExtra("page");
        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses=new SharedPrefResponses();

        alertConfig = new AlertConfig();
        networkUtility=new NetworkUtility();

        // Only "FR" selects the French flag; "UK" and every other value show the UK flag.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK"))
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR"))
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        else
            imgv_flag.setImageResource(R.mipmap.anglo_flag);

    }

/**
 * POSTs to BaseURL.localURL + "Premiums/MyPremiums" without a request body, so the caller is
 * identified only by the headers below. A successful response is decrypted and parsed. A Volley
 * error is logged and shown as a long toast containing the error text.
 */
public void getMyPremiumsList(){
    String myPremiumsURL = BaseURL.localURL + "Premiums/MyPremiums";

    if (requestQueue == null) {
        requestQueue = Volley.newRequestQueue(PayMyPremiumsActivity.this);
    }

    StringRequest getRequest = new StringRequest(Request.Method.POST, myPremiumsURL,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The body arrives encrypted, and parseData expects the decrypted text to be a
                    // JSON object.
                    String val = AES.decprocessedData(response);
                    Log.e("see my premiums val", val);

                    parseData(val);


                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VOLLEY", error.toString());
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                }
            }
    )

    {


        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            String responseString = "";
            if (response != null) {
                responseString = String.valueOf(response.statusCode);


            }
            return super.parseNetworkResponse(response);
        }

        /**
         * Passing some request headers
         * */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Content type is JSON, Accept-Language comes from the saved language setting and
            // Token from the stored main token; these values are read when Volley asks for the
            // headers.
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json; charset=utf-8");

            headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
            headers.put("Token",  sharedPrefResponses.getMainToken(getApplicationContext()));
            return headers;
        }

        @Override
        public String getBodyContentType() {
            return "application/json; charset=utf-8";
        }


    };

    requestQueue.add(getRequest);


}

    /**
     * Reads ResponseCode first: 200 rebuilds the list and balance, 401 goes to
     * alertConfig.callDialog, and any other code shows ResponseMessage. A missing key or malformed
     * JSON throws, and the exception is caught and logged, so nothing after the failing key runs.
     */
    private void parseData(String data) {
        try {
            JSONObject json = new JSONObject(data);

            int responseCode = json.getInt("ResponseCode");

            if (responseCode == 200) {
                premiumList.clear();
                String balancedue = json.getString("BalanceDue");
                String currency = json.getString("Currency");
                // The balance reads as amount, space, currency; for example, BalanceDue "120.50"
                // and Currency "EUR" give "120.50 EUR".
                tv_bal_to_pay.setText(balancedue + " " + currency);
                JSONArray PremiumInvoicesarray = json.getJSONArray("PremiumInvoices");
                for (int i = 0; i < PremiumInvoicesarray.length(); i++) {
                    JSONObject premium = PremiumInvoicesarray.getJSONObject(i);
                    String currency1 = premium.getString("Currency");
                    String dateofinvoice = premium.getString("DateOfInvoice");
                    String invoicenumber = premium.getString("InvoiceNumber");
                    String invoicepdfurl = premium.getString("InvoicePDFUrl");
                    String paymenton = premium.getString("PaymentOn");
                    String periodfrom = premium.getString("PeriodFrom");
                    String periodto = premium.getString("PeriodTo");
                    String amountpaid = premium.getString("AmountPaid");
                    // The second field joins the localized insured label, PeriodFrom and
                    // DateOfInvoice with a dash between the dates. The amount is AmountPaid joined
                    // to the invoice currency with no space, so "50.00" and "EUR" give "50.00EUR".
                    PayMyPremium p1 = new PayMyPremium(invoicenumber, getResources().getString(R.string.insured) + " " + periodfrom + " - " + dateofinvoice,invoicepdfurl, amountpaid + currency1);
                    premiumList.add(p1);
                }


                // A new adapter and layout manager are attached on every successful parse, so the
                // list always reflects the latest response.
                mAdapter = new PayMyPremiumAdapter(premiumList,PayMyPremiumsActivity.this);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerview_premiumdetails.setLayoutManager(mLayoutManager);
                recyclerview_premiumdetails.setItemAnimator(new DefaultItemAnimator());
                recyclerview_premiumdetails.setAdapter(mAdapter);
            } else if (responseCode==401){
                // A 401 is handed to the shared dialog helper with a class name string instead of
                // showing ResponseMessage.
                alertConfig.callDialog(this,"com.lanvelio.expa.UIClasses.PayMyPremiumsActivity");
            } else {
                callDialog(json.getString("ResponseMessage"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Exception", e.getMessage().toString());
        }
    }

    /**
     * Shows a dialog with a single button that only closes it; the button text is the localized
     * "yes" string.
     */
    public void callDialog(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    public void loadRecyclerView() {
        for (int i = 1; i < 10; i++) {
        }
    }
}
