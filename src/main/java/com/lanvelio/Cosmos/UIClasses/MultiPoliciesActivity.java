/*
 * Shows the linked members from a stored multi-policy response as a list and, when Continue is
 * tapped, posts the stored member id to the single-sign-on linked-member endpoint. initializeViews
 * finds the views, creates the preference helpers and then calls getResults, which parses the
 * saved response into multiPoliciesArrayList and hands that list to the adapter.
 * newRequestGetLinkedMembers encrypts the id payload with AES and sends it through a lazily
 * created Volley queue. It decrypts the reply and, on success, stores the access flags and token
 * before opening MainActivity. The queue is stopped in onDestroy.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Adapters.MultiplePoliciesListAdapter;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.ViewModel.MultiPolicies;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiPoliciesActivity extends BaseActivity {

    /**
     * Backing list for the adapter. getResults clears and refills this same instance rather than
     * replacing it.
     */
    ArrayList<MultiPolicies> multiPoliciesArrayList=new ArrayList<>();
    SharedPrefResponses sharedPrefResponses;
    SharedPrefLanguage sharedPrefLanguage;
    AlertConfig alertConfig;
    RelativeLayout rl_continue;
    RecyclerView recyclerview;
    MultiplePoliciesListAdapter multiplePoliciesListAdapter;
    ImageView imgv_back;
    /**
     * Null until Continue is first tapped, then reused for later taps. onDestroy checks for null
     * for this reason.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multipolicies);
        initializeViews();
        // Back goes explicitly to MainActivity and finishes this screen instead of popping the
        // back stack.
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultiPoliciesActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        rl_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity only reads the selected member id and never writes it, so the
                // value sent is whatever was last stored under getMultipoliciesID.
                Log.e("cid", sharedPrefResponses.getMultipoliciesID(getApplicationContext()));
                newRequestGetLinkedMembers();

            }
        });
    }

    private void initializeViews() {
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        rl_continue = (RelativeLayout) findViewById(R.id.rl_continue);
        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        alertConfig = new AlertConfig();
        ImageView expa_logo=(ImageView)findViewById(R.id.expa_logo);
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultiPoliciesActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        sharedPrefResponses = new SharedPrefResponses();
        sharedPrefLanguage = new SharedPrefLanguage();
        // Must stay after the preference helpers and recyclerview are set, because getResults uses
        // both.
        getResults();
    }

    /**
     * Rebuilds the list from the saved response. For example,
     * {"ResponseCode":200,"linkedMembers":[{"MemberName":"A","Id":"7","IsSelected":true}]} yields
     * one MultiPolicies with position 0, name "A", id "7" and selected true. Any other
     * ResponseCode leaves the list empty with no adapter and no message. A missing key throws
     * JSONException, which is only printed, so items already added stay in the list but no adapter
     * is attached.
     */
    private void getResults() {
        try {

            // Clearing first keeps repeated calls from duplicating members.
            multiPoliciesArrayList.clear();
            JSONObject jsonObject = new JSONObject((sharedPrefResponses.getMultipoliciesResponse(getApplicationContext())));
            int responseCode = jsonObject.getInt("ResponseCode");
            if (responseCode == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("linkedMembers");
                // The loop index k becomes each item's position in the list.
                for (int k = 0; k < jsonArray.length(); k++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                    String name = jsonObject1.getString("MemberName");
                    String id = jsonObject1.getString("Id");
                    boolean isSelected = jsonObject1.getBoolean("IsSelected");
                    MultiPolicies multiPolicies = new MultiPolicies(k, name,id, isSelected);
                    multiPoliciesArrayList.add(multiPolicies);
                }
                multiplePoliciesListAdapter = new MultiplePoliciesListAdapter(multiPoliciesArrayList, getApplicationContext());
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                recyclerview.setLayoutManager(mLayoutManager);
                recyclerview.setItemAnimator(new DefaultItemAnimator());
                recyclerview.setAdapter(multiplePoliciesListAdapter);
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }


    /**
     * Builds {"Id": storedId}, encrypts it and wraps the result as {"value": cipherText} for the
     * POST body. The reply is handled asynchronously in onResponse and onErrorResponse.
     */
    private void newRequestGetLinkedMembers() {

        JSONObject obj = new JSONObject();
        JSONObject newobj = new JSONObject();
        try {
            // If this put fails, obj stays empty and "{}" is what gets encrypted.
            obj.put("Id", sharedPrefResponses.getMultipoliciesID(getApplicationContext()));

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        try {
            String sourceString = obj.toString();
            Log.e("normal", sourceString);
            // If encryption throws, newobj stays empty and the request still goes out with the
            // body "{}".
            String newSourceString = AES.processedData(sourceString);
            newobj.put("value", newSourceString);
            Log.e("enc", newobj.toString());
        } catch (Exception ts) {
            ts.printStackTrace();
        }
        // newobj.toString() never returns null, so getBody always has a string to encode.
        final String requestBody = newobj.toString();
        String url = BaseURL.localURL + "account/SingleSignOnLinkedMember";


        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(MultiPoliciesActivity.this);
        }
        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response body is encrypted and must be decrypted before JSON
                        // parsing. Any parse or missing-field exception is logged and shown in a
                        // toast, and the user stays on this screen.
                        String val = AES.decprocessedData(response);
                        try {
                            JSONObject mainObject = new JSONObject(val);
                            int responseCode = mainObject.getInt("ResponseCode");
                            if (responseCode == 200) {
                                String userToken = mainObject.getString("Token");

                                // All five flags and the token are read before anything is saved.
                                // A missing key therefore throws into the catch before any
                                // preference changes, which avoids partially stored access state.
                                boolean blClaimAccess = mainObject.getBoolean("ClaimAccess");
                                boolean blGOPAccess = mainObject.getBoolean("GoPAccess");
                                boolean blPremiumAccess = mainObject.getBoolean("PremiumAccess");
                                boolean blShowMenu = mainObject.getBoolean("USACardApplicable");
                                boolean blShowID = mainObject.getBoolean("IdCardApplicable");


                                // Flags are stored as the strings "true" or "false", not as
                                // booleans.
                                sharedPrefResponses.saveISGoP(getApplicationContext(), String.valueOf(blGOPAccess));
                                sharedPrefResponses.saveISClaim(getApplicationContext(), String.valueOf(blClaimAccess));
                                sharedPrefResponses.saveISPremium(getApplicationContext(), String.valueOf(blPremiumAccess));
                                sharedPrefResponses.saveShowMenu(getApplicationContext(), String.valueOf(blShowMenu));
                                sharedPrefResponses.saveIDCard(getApplicationContext(), String.valueOf(blShowID));
                                // The same token is saved as both the login token and the main
                                // token. This request authenticates with the login token, while
                                // MyPremiumsActivity sends the main token.
                                sharedPrefResponses.saveLoginToken(getApplicationContext(), userToken);
                                sharedPrefResponses.saveMainToken(getApplicationContext(), userToken);




                                startActivity(new Intent(MultiPoliciesActivity.this, MainActivity.class));
                                finish();

                            } else if (responseCode == 401) {

                                // On 401, the dialog is given the login screen's class name as a
                                // string.
                                alertConfig.callDialog(MultiPoliciesActivity.this,
                                        "com.lanvelio.Cosmos.UIClasses.LoginActivity");

                            } else {
                                Toast.makeText(MultiPoliciesActivity.this, mainObject.getString("ResponseMessage"), Toast.LENGTH_LONG).show();

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Toast.makeText(MultiPoliciesActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY", error.toString());
                // Throwable.toString returns the bare class name only when the error has no
                // message, so this branch matches only a message-less ServerError. The toast below
                // still runs after the maintenance screen is started.
                if (error.toString().equals("com.android.volley.ServerError")) {
                    startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                    finish();

                }
                Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    // The body is sent as UTF-8 bytes of the wrapped cipher JSON. If encoding
                    // fails, null is returned and the request has no body.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String statusCode = String.valueOf(response.statusCode);
                if (statusCode.equals("503")) {
                    startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                    finish();
                }
                return super.parseNetworkResponse(response);

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                // This request authenticates with the login token, whereas the premiums request
                // uses the main token.
                headers.put("Token", sharedPrefResponses.getLoginToken(getApplicationContext()));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        //Retry Policy
        strReq.setRetryPolicy(new RetryPolicy() {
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
        requestQueue.add(strReq);
    }

    @Override
    protected void onDestroy() {
        // The queue exists only if a request was made, so this check avoids a null dereference
        // when Continue was never tapped.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
