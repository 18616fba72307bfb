/*
 * Fetches the member's premium invoices and balance due from Premiums/MyPremiums and shows them as
 * a list with a balance line. onCreate sets up views and, if the device is online, queues the
 * request and shows the alert config's dialog; otherwise it shows the no-internet notice. The
 * encrypted reply is decrypted and passed to parseData. parseData fills premiumList, sets the
 * balance text and attaches the adapter, or handles the 401 and 201 codes. Back, the logo and the
 * system back key all lead to MainActivity, and the pay button opens PayMyPremiumsActivity.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.lanvelio.Cosmos.Adapters.MyPremiumsAdapter;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.Utility.NetworkUtility;
import com.lanvelio.Cosmos.ViewModel.MyPremium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyPremiumsActivity extends BaseActivity {
    /**
     * Created lazily with the application context in getMyPremiumsList and stopped in onDestroy.
     */
    RequestQueue volleyQueue;
    ImageView imgv_back, imgv_flag;
    Button bttn_pay_my_premium;
    /**
     * Holds the parsed invoices. It is cleared at the start of each 200 reply so a reload does not
     * duplicate rows.
     */
    private List<MyPremium> premiumList = new ArrayList<>();
    MyPremiumsAdapter mAdapter;
    RecyclerView recyclerview_premiumdetails;
    RelativeLayout rl_main;
    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;
    /**
     * Set to this activity in initializeViews; onCreate needs it for isOnline right after.
     */
    Context c;
    NetworkUtility networkUtility;
    AlertConfig alertConfig;
    TextView tv_bal_to_pay;
    String currency;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_premiums);

        // Must run first because it creates networkUtility, alertConfig and c, which the next
        // lines use.
        initializeViews();
        if (networkUtility.isOnline(c)) {
            getMyPremiumsList();
            alertConfig.custommbDialog(MyPremiumsActivity.this);

        } else {
            new BasicUtils().noInternet(c, rl_main);
        }

        // The flag is hidden, so its click listener below has no effect unless the view is made
        // visible again.
        imgv_flag.setVisibility(View.GONE);

        //Back button
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyPremiumsActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertConfig.openPopUp(MyPremiumsActivity.this, imgv_flag, rl_main, sharedPrefLanguage.getFlagName(getApplicationContext()), "com.lanvelio.Cosmos.UIClasses.MyPremiumsActivity");

            }
        });

        bttn_pay_my_premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyPremiumsActivity.this, PayMyPremiumsActivity.class);
                intent.putExtra("page", "n");
                startActivity(intent);
                // Finishing here removes this screen from the back stack, so back from the payment
                // screen does not return to it.
                finish();


            }
        });


    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and MainActivity is then started explicitly
        // so back always lands on the main screen.
        super.onBackPressed();
        startActivity(new Intent(MyPremiumsActivity.this, MainActivity.class));
        finish();
    }

    private void initializeViews() {
        //ImageViews
        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        imgv_flag = (ImageView) findViewById(R.id.imgv_flag);
        //Button
        bttn_pay_my_premium = (Button) findViewById(R.id.bttn_pay_my_premium);
        //RecyclerView
        recyclerview_premiumdetails = (RecyclerView) findViewById(R.id.recyclerview_premiumdetails);
        //RelativeLayout
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        //TextView
        tv_bal_to_pay = (TextView) findViewById(R.id.tv_bal_to_pay);
        ImageView expa_logo=(ImageView)findViewById(R.id.expa_logo);
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyPremiumsActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // The balance stays blank until a 200 reply arrives.
        tv_bal_to_pay.setText("");
        imgv_flag.setVisibility(View.GONE);
        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        networkUtility = new NetworkUtility();
        alertConfig = new AlertConfig();
        c = MyPremiumsActivity.this;

        // "FR" selects the French flag; "UK" and any other value fall back to the English flag.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        } else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }

    }

    /**
     * Sends a POST with no body. The server identifies the member from the main token and language
     * headers, and the request uses Volley's default retry policy. Network errors are only logged
     * and shown in a toast, so the list stays empty.
     */
    public void getMyPremiumsList() {
        String url = BaseURL.localURL + "Premiums/MyPremiums";
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply is encrypted and must be decrypted first. Any parse failure is
                        // caught inside parseData.
                        String val = AES.decprocessedData(response);
                        Log.e("see my premiums val", val);
                        parseData(val);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY", error.toString());
                Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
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
        volleyQueue.add(strReq);

    }

    /**
     * On 200, sets the balance line and rebuilds the invoice list. For example, BalanceDue
     * "120.00" with Currency "EUR" shows "120.00 EUR". Each invoice must have all eight keys; a
     * missing one throws and aborts the loop, so no adapter is attached. The balance is set before
     * the array is read, so it still shows even when the invoices fail. Response codes other than
     * 200, 401 and 201 are ignored silently.
     */
    private void parseData(String responseString) {
        try {

            JSONObject mainObject = new JSONObject(responseString);

            int responseCode = mainObject.getInt("ResponseCode");

            if (responseCode == 200) {

                premiumList.clear();

                String BalanceDue = mainObject.getString("BalanceDue");
                String Currency = mainObject.getString("Currency");

                tv_bal_to_pay.setText(BalanceDue + " " + Currency);


                JSONArray jsonArray = mainObject.getJSONArray("PremiumInvoices");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String Currencys = jsonObject.getString("Currency");
                    String DateOfInvoice = jsonObject.getString("DateOfInvoice");
                    String InvoiceNumber = jsonObject.getString("InvoiceNumber");
                    String InvoicePDFUrl = jsonObject.getString("InvoicePDFUrl");
                    String PaymentOn = jsonObject.getString("PaymentOn");
                    String PeriodFrom = jsonObject.getString("PeriodFrom");
                    String PeriodTo = jsonObject.getString("PeriodTo");
                    String AmountPaid = jsonObject.getString("AmountPaid");

                    // Constructor order differs from read order: number, date, payment date,
                    // amount, PDF url, period end, currency, period start.
                    MyPremium myPremiums = new MyPremium(InvoiceNumber, DateOfInvoice, PaymentOn, AmountPaid, InvoicePDFUrl, PeriodTo,
                            Currencys, PeriodFrom);
                    premiumList.add(myPremiums);

                }
                // A new adapter is built on each successful reply rather than notifying the old
                // one.
                mAdapter = new MyPremiumsAdapter(premiumList, c);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerview_premiumdetails.setLayoutManager(mLayoutManager);
                recyclerview_premiumdetails.setItemAnimator(new DefaultItemAnimator());
                recyclerview_premiumdetails.setAdapter(mAdapter);

            } else if (responseCode == 401) {
                alertConfig.callDialog(MyPremiumsActivity.this,
                        "com.lanvelio.expa.UIClasses.MyPremiumsActivity");
            } else if (responseCode == 201) {
                // A 201 reply carries a message for the user, shown in a single-button dialog.
                callDialog(mainObject.getString("ResponseMessage"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Exception", e.getMessage().toString());
        }

    }

    /**
     * Shows the message with one button labelled R.string.yes, which only dismisses the dialog.
     */
    public void callDialog(String message) {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(
                getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();


    }

    @Override
    protected void onDestroy() {
        // The queue exists only once a request was made, so the null check is needed when the
        // device was offline.
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }
}
