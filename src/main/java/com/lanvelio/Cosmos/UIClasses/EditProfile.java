/*
 * Lets the user view and edit their profile. On creation it binds the form and starts three
 * requests on one lazily created Volley queue: one loads the current profile into the fields, and
 * two fill the country and country-code spinners. Spinner picks overwrite countryIsoCode and
 * countryCode, which parseData first seeds from the server and newRequest later sends back. Saving
 * validates the form, shows a loading state, waits five seconds, then posts an encrypted JSON body
 * and reports the result in a dialog that returns to MainActivity. Errors that print as a bare
 * ServerError, and 503 responses, move to MaintainanceActivity; 401 codes open alertConfig's
 * dialog.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.Utility.NetworkUtility;
import com.google.android.material.snackbar.Snackbar;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every callback in the activity reads and writes these fields. A late network response can
 * therefore overwrite form state or spinner choices the user has already made.
 */
public class EditProfile extends Activity {
    /**
     * Created by whichever request method runs first and then reused by all four. onDestroy stops
     * it.
     */
    RequestQueue volleyQueue;
    SharedPrefResponses sharedPrefResponses;
    SharedPrefLanguage sharedPrefLanguage;
    AlertConfig alertConfig;
    NetworkUtility networkUtility;
    MyLoadingButton bttn_save;
    EditText et_fname,et_lname,et_tv_email,et_tv_telephone,et_tv_add1,et_tv_add2,et_tv_add3,et_pincode,et_city,et_country;
    /**
     * arrayListCountries and arrayListCountriesID are parallel lists: index i of each comes from
     * the same server entry, so a spinner position also finds its ISO code. Both are cleared and
     * appended together to keep their lengths equal.
     */
    ArrayList<String> arrayListCountries = new ArrayList<>();
    ArrayList<String> arrayListCountriesID = new ArrayList<>();
    /**
     * The same parallel pairing as above, holding the country-code names and codes that
     * parseCountrieCodes fills.
     */
    ArrayList<String> arrayListCountrieCodes = new ArrayList<>();
    ArrayList<String> arrayListCountrieCodesID = new ArrayList<>();
    /**
     * countryIsoCode and countryCode start empty, are set by parseData and by spinner picks, and
     * go out as they are in the save body. They are sent empty if neither step ever set them.
     */
    String countryName = "",currency = "EUR",countryIsoCode= "",countryCode = "";
    ImageView imgv_back;
    RelativeLayout rl_main,rl_email;
    MaterialSpinner spinner_country_hospitalization,spinner_country_code;
    TextView tv_country_name,tv_country_ccode,tv_profilename;
    /**
     * initializeviews only queues its requests, so the spinners are still empty when these
     * listeners are attached. They get items later, when the parse methods call setItems.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        initializeviews();

        spinner_country_hospitalization.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                tv_country_name.setText(item);
                countryName = item;
                // position indexes the ID list that parseCountries filled in the same order as the
                // spinner items. For example, choosing the third name picks the third code.
                countryIsoCode = arrayListCountriesID.get(position);
            }
        });
        spinner_country_code.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Stores the entry text shown in the spinner, which is the server's name field.
                // The parallel arrayListCountrieCodesID is not read here.
                countryCode = item;
                tv_country_ccode.setText(item);
            }
        });
        bttn_save.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                // The keyboard is hidden first on every path, including the failing branches
                // below, so each snackbar shows over a closed keyboard.
                hideKeyboard(EditProfile.this);
                if (networkUtility.isOnline(getApplicationContext())) {
                    if (et_fname.getText().toString().trim().length() != 0 && et_lname.getText().toString().trim().length() != 0 && et_tv_email.getText().toString().trim().length() != 0 && et_tv_telephone.getText().toString().trim().length() != 0
                            && et_tv_add1.getText().toString().trim().length() != 0 && et_pincode.getText().toString().trim().length() != 0 && et_city.getText().toString().trim().length() != 0) {
                        if (isValidEmail(et_tv_email.getText().toString().trim())) {
                            String domain = et_tv_email.getText().toString().trim().split("@")[1];
                            int count = countChar(domain, '.');
                            // More than two dots in the domain is rejected. "mail.example.com" has
                            // 2 dots and passes, while "mail.example.co.uk" has 3 and shows the
                            // email message.
                            if (count > 2) {
                                Snackbar.make(rl_main, EditProfile.this.getResources().getString(R.string.emailvalid), 3000).show();
                                // Each rejecting branch resets the button to its normal state so
                                // the user can press it again.
                                bttn_save.showNormalButton();
                            } else {
                                // Styles the button just before it switches to the loading state.
                                // setNormalAfterError(false) is passed to the button's error
                                // handling.
                                bttn_save.setAnimationDuration(500).setButtonColor(R.color.colorAccent).setButtonLabelSize(20.0f)
                                        .setProgressLoaderColor(Color.WHITE).setButtonLabelColor(R.color.white)
                                        .setProgressDoneIcon(EditProfile.this.getResources().getDrawable(R.drawable.ic_progress_done))
                                        .setProgressErrorIcon(EditProfile.this.getResources().getDrawable(R.drawable.ic_cancel_black)).setNormalAfterError(false);
                                bttn_save.showLoadingButton();
                                // The request starts 5000 ms after the press, and the button shows
                                // its loader during the wait. The Handler is created on the main
                                // thread, so newRequest also runs there.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        newRequest();
                                    }
                                }, 5000L);
                            }
                        } else {
                            Snackbar.make(rl_main, getResources().getString(R.string.emailvalid), 3000).show();
                            bttn_save.showNormalButton();
                        }
                    } else {
                        Snackbar.make(rl_main, getResources().getString(R.string.pleasefillup), 3000).show();
                        bttn_save.showNormalButton();
                    }
                } else {
                    // The offline case only shows the no-internet message. No request is queued.
                    new BasicUtils().noInternet(getApplicationContext(), rl_main);
                    bttn_save.showNormalButton();
                }
            }
        });
        // The back arrow and the logo in initializeviews both open MainActivity and close this
        // screen, as the system back button does.
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EditProfile.this, MainActivity.class));
                finish();
            }
        });

    }

    /**
     * Returns false for null or empty text before the pattern runs. Otherwise the whole string
     * must match Android's EMAIL_ADDRESS pattern.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    /**
     * Counts matches in a single pass; an empty string returns 0. For example, countChar("a.b.c",
     * '.') returns 2.
     */
    public int countChar(String str, char let) {
        int count = 0;
        for (int j = 0; j < str.length(); j++) {
            if (str.charAt(j) == let) {
                count++;
            }
        }
        return count;
    }
    /**
     * Works on any activity, which is why it is static and takes the activity as a parameter.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        // When nothing has focus, a new unattached View stands in so the next line still has an
        // object to ask for a window token.
        if (v == null)
            v = new View(activity);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    @Override
    public void onBackPressed() {
        // The base call finishes this activity, and MainActivity is then started explicitly
        // instead of relying on the back stack.
        super.onBackPressed();
        startActivity(new Intent(EditProfile.this, MainActivity.class));
        finish();
    }
    /**
     * Both lists are cleared first, so a repeated response does not add duplicates. Codes other
     * than 200 and 401 leave the lists empty and the spinner unchanged. A parse error part way
     * through leaves the lists partly filled, and the spinner is not updated.
     */
    private void parseCountrieCodes(String response) {
        arrayListCountrieCodes.clear();
        arrayListCountrieCodesID.clear();
        try {
            JSONObject obj = new JSONObject(response);
            // The two country endpoints use the lowercase key "responseCode"; the profile
            // endpoints use "ResponseCode".
            int ResponseCode = obj.getInt("responseCode");
            if (ResponseCode == 200) {
                JSONArray array = obj.getJSONArray("countries");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    String code = o.getString("code");
                    String name = o.getString("name");
                    arrayListCountrieCodes.add(name);
                    arrayListCountrieCodesID.add(code);
                }
                // setItems runs only after the whole array has been read, so the spinner never
                // shows a partial list.
                spinner_country_code.setItems(arrayListCountrieCodes);
            } else if (ResponseCode == 401) {
                // A 401 hands the shown class name string to alertConfig's dialog, and the lists
                // stay empty.
                alertConfig.callDialog(EditProfile.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as parseCountrieCodes, but it fills the country name and ISO code lists behind the
     * country spinner.
     */
    private void parseCountries(String response) {
        arrayListCountries.clear();
        arrayListCountriesID.clear();
        try {
            JSONObject obj = new JSONObject(response);
            int ResponseCode = obj.getInt("responseCode");
            if (ResponseCode == 200) {
                JSONArray array = obj.getJSONArray("countries");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    String code = o.getString("code");
                    String name = o.getString("name");
                    arrayListCountries.add(name);
                    arrayListCountriesID.add(code);
                }
                // After this call, the indexes of the spinner's items line up with
                // arrayListCountriesID, which the selection listener relies on.
                spinner_country_hospitalization.setItems(arrayListCountries);
            } else if (ResponseCode == 401) {
                alertConfig.callDialog(EditProfile.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Queues a GET for the country list. Any exception while building the request is logged and
     * nothing is queued.
     */
    public void getCountries() {
        try {
            String URL = BaseURL.localURL+"gop/countries";
            if (volleyQueue == null) {
                volleyQueue = Volley.newRequestQueue(getApplicationContext());
            }
            // GET with no body. The response string goes straight to parseCountries, with no
            // decryption, unlike the profile endpoints.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("country val", response);
                    parseCountries(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VOLLEY", error.toString());
                    // Throwable.toString gives the bare class name only when the error has no
                    // message. Only that exact text moves to the maintenance screen, and the toast
                    // still shows afterwards.
                    if (error.toString().equals("com.android.volley.ServerError")){
                        startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                        finish();
                    }
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    // A 503 status starts the maintenance screen and finishes this one. The
                    // response is still passed to the normal parser afterwards.
                    if(String.valueOf(response.statusCode).equals("503")){
                        startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                        finish();
                    }
                    return super.parseNetworkResponse(response);
                }
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return headers;
                }
            };
            // This policy makes one attempt with a 50000 ms timeout, because retry rethrows the
            // error at once.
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
                    // Rethrowing ends the request, and Volley then delivers the error to the error
                    // listener.
                    throw error;
                }
            });
            volleyQueue.add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The same request setup as getCountries, but for the country-code endpoint; the result goes
     * to parseCountrieCodes.
     */
    public void getCountriesCode() {
        try {
            String URL = BaseURL.localURL+"gop/countrycodes";
            if (volleyQueue == null) {
                volleyQueue = Volley.newRequestQueue(getApplicationContext());
            }
            StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("country code val", response);
                    parseCountrieCodes(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VOLLEY", error.toString());
                    if (error.toString().equals("com.android.volley.ServerError")){
                        startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                        finish();
                    }
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    if(String.valueOf(response.statusCode).equals("503")){
                        startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                        finish();
                    }
                    return super.parseNetworkResponse(response);
                }
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return headers;
                }
            };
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Binds the views, creates the helpers, then starts three independent requests on the
     * screen's one queue. The helpers must exist before the requests, because their header
     * callbacks read the token and language from them.
     */
    private void initializeviews() {
        bttn_save = (MyLoadingButton) findViewById(R.id.bttn_save);
        et_fname = (EditText) findViewById(R.id.et_fname);et_lname = (EditText) findViewById(R.id.et_lname);
        et_tv_email = (EditText) findViewById(R.id.et_tv_email);et_tv_telephone = (EditText) findViewById(R.id.et_tv_telephone);
        et_tv_add1 = (EditText) findViewById(R.id.et_tv_add1);et_tv_add2 = (EditText) findViewById(R.id.et_tv_add2);et_tv_add3 = (EditText) findViewById(R.id.et_tv_add3);
        et_pincode = (EditText) findViewById(R.id.et_pincode);et_city = (EditText) findViewById(R.id.et_city);et_country = (EditText) findViewById(R.id.et_country);
        tv_profilename = (TextView)findViewById(R.id.tv_profilename);rl_main = (RelativeLayout)findViewById(R.id.rl_main);
        rl_email = (RelativeLayout)findViewById(R.id.rl_email);imgv_back = (ImageView)findViewById(R.id.imgv_back);
        spinner_country_hospitalization = (MaterialSpinner)findViewById(R.id.spinner_country_hospitalization);tv_country_name = (TextView)findViewById(R.id.tv_country_name);
        spinner_country_code = (MaterialSpinner)findViewById(R.id.spinner_country_code);tv_country_ccode = (TextView)findViewById(R.id.tv_country_ccode);
        // The logo is bound as a local variable because its click listener is all it needs.
        ImageView expa_logo = (ImageView)findViewById(R.id.expa_logo);
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EditProfile.this, MainActivity.class));
                finish();
            }
        });
        sharedPrefResponses = new SharedPrefResponses();
        sharedPrefLanguage = new SharedPrefLanguage();
        alertConfig = new AlertConfig();
        networkUtility = new NetworkUtility();
        // Only the label size is set here. The button's other styling is applied when a save
        // starts.
        bttn_save.setButtonLabelSize(20.0f);
        getProfileDetails();
        getCountries();
        getCountriesCode();
    }
    /**
     * POST with no body override; the Token header is the only user value it adds. No retry policy
     * is set, so Volley's default applies, unlike the other three requests.
     */
    public void getProfileDetails() {
        String URL = BaseURL.localURL+"Account/GetProfileDetails";
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw response is saved before decryption, so storage keeps the form the
                // server sent.
                sharedPrefResponses.saveOTPResponse(EditProfile.this.getApplicationContext(), response);
                // The response passes through AES.decprocessedData, and parseData receives the
                // result as JSON text.
                String finalValue = AES.decprocessedData(response);
                Log.e("edit profile val", finalValue);
                parseData(finalValue);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY", error.toString());
                if (error.toString().equals("com.android.volley.ServerError")){
                    startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                    finish();
                }
                Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                if(String.valueOf(response.statusCode).equals("503")){
                    startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                    finish();
                }
                return super.parseNetworkResponse(response);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                return headers;
            }
        };
        volleyQueue.add(stringRequest);
    }

    /**
     * On code 200 it saves the returned token, marks the load-once flag, and parses the stored
     * profile response again. ResponseMessage is read before the code is checked, so a response
     * without that key throws, is logged, and nothing is saved.
     */
    private void parseDataForLanguageSimpleLoading(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            int RESULT_CODE = obj.getInt("ResponseCode");
            String RESULT_MESSAGE = obj.getString("ResponseMessage");
            if (RESULT_CODE == 200) {
                String token = obj.getString("Token");
                sharedPrefResponses.saveMainToken(getApplicationContext(), token);
                sharedPrefResponses.saveLoadOnce(getApplicationContext(), "done");
                parseData(sharedPrefResponses.getOTPResponse(getApplicationContext()));
            } else if (RESULT_CODE == 401) {
                // Unlike the other 401 branches, this one passes this screen's own class name
                // string to the dialog.
                alertConfig.callDialog(EditProfile.this, "com.lanvelio.Cosmos.UIClasses.EditProfile");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills the form only when ResponseCode is 200; other codes are ignored without any message.
     */
    public void parseData(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            int result = obj.getInt("ResponseCode");
            if (result == 200) {
                // getString throws on a missing key, which ends the fill. Values assigned earlier
                // stay set, so countryIsoCode may already be updated when later keys are missing.
                String FirstName = obj.getString("FirstName");String LastName = obj.getString("LastName");
                String Email = obj.getString("Email");String Telephone = obj.getString("Telephone");
                String Address1 = obj.getString("Address1");String Address2 = obj.getString("Address2");
                String Address3 = obj.getString("Address3");String PostalCode = obj.getString("PostalCode");
                String City = obj.getString("City");countryIsoCode = obj.getString("CountryISOCode");
                String CountryName = obj.getString("CountryName");countryCode = obj.getString("CountryCode");

                // The "Edit Profile" prefix is a fixed literal, not a string resource.
                tv_profilename.setText("Edit Profile" + " - " + FirstName + " " + LastName);
                et_fname.setText(FirstName);et_lname.setText(LastName);

                // org.json's getString turns a JSON null into the text "null". Such fields get a
                // hint instead of text, so the user sees an empty, prompted field.
                if (Email.equals("null")){
                    et_tv_email.setHint(getResources().getString(R.string.enteremailid));
                } else {
                    // Addresses containing "_upgraded_" hide the whole email row. The hidden field
                    // still holds the address, which the save checks and sends back unchanged.
                    if (Email.contains("_upgraded_")){
                        rl_email.setVisibility(View.GONE);
                        et_tv_email.setText(Email);
                    } else {
                        rl_email.setVisibility(View.VISIBLE);
                        et_tv_email.setText(Email);
                    }
                }
                if (Telephone.equals("null")){
                    et_tv_telephone.setHint(getResources().getString(R.string.entercontactn));
                } else {
                    et_tv_telephone.setText(Telephone);
                }
                if (Address1.equals("null")){
                    et_tv_add1.setHint(getResources().getString(R.string.enteraddressone));
                } else {
                    et_tv_add1.setText(Address1);
                }
                if (Address2.equals("null")){
                    et_tv_add2.setHint(getResources().getString(R.string.enteraddresstwo));
                } else {
                    et_tv_add2.setText(Address2);
                }
                if (Address3.equals("null")){
                    et_tv_add3.setHint(getResources().getString(R.string.enteraddressthree));
                } else {
                    et_tv_add3.setText(Address3);
                }
                if (PostalCode.equals("null")){
                    et_pincode.setHint(getResources().getString(R.string.enterpincode));
                } else {
                    et_pincode.setText(PostalCode);
                }
                // A missing country name shows the prompt as real text in the label, not as a
                // hint, because a TextView is used here.
                if (CountryName.equals("null")){
                    tv_country_name.setText(getResources().getString(R.string.entercountry));
                } else {
                    tv_country_name.setText(CountryName);
                }
                // Only city gets no hint when missing; the field simply stays empty.
                if (!City.equals("null")){
                    et_city.setText(City);
                }
                // With no code from the server, the label shows "+91", but the countryCode field
                // still holds "null" and is sent that way unless the user picks a code.
                if (countryCode.equals("null")){
                    tv_country_ccode.setText("+91");
                } else {
                    tv_country_ccode.setText(countryCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the plain profile JSON, encrypts it into a single "value" field, and posts it. Any
     * exception while building it is logged, and then no overlay appears and no request is sent.
     */
    public void newRequest() {
        try {
            JSONObject jsonObj = new JSONObject();
            JSONObject jsonNew = new JSONObject();
            // Field texts are sent untrimmed, even though validation checked their trimmed length.
            jsonObj.put("FirstName", et_fname.getText().toString());
            jsonObj.put("LastName", et_lname.getText().toString());
            // ClientId comes from stored preferences, not from the form.
            jsonObj.put("ClientId", sharedPrefResponses.getCId(getApplicationContext()));
            jsonObj.put("Email", et_tv_email.getText().toString());
            jsonObj.put("Address1", et_tv_add1.getText().toString());
            jsonObj.put("Address2", et_tv_add2.getText().toString());
            jsonObj.put("Address3", et_tv_add3.getText().toString());
            jsonObj.put("PostalCode", et_pincode.getText().toString());
            jsonObj.put("City", et_city.getText().toString());
            jsonObj.put("CountryISOCode", countryIsoCode);
            jsonObj.put("Telephone", et_tv_telephone.getText().toString());
            jsonObj.put("CountryCode", countryCode);
            // The server receives only {"value": <AES.processedData output>}; the readable field
            // names never appear in the body.
            jsonNew.put("value", AES.processedData(jsonObj.toString()));
            Log.e("jso req", "profile request built");
            final String requestBody = jsonNew.toString();
            // The overlay can be cancelled by the user. Cancelling only hides it, and the queued
            // request still runs.
            final KProgressHUD hud = KProgressHUD.create(EditProfile.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(EditProfile.this.getResources().getString(R.string.Loading))
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
            String URL = BaseURL.localURL+"Account/EditProfileDetails";
            if (volleyQueue == null) {
                volleyQueue = Volley.newRequestQueue(getApplicationContext());
            }
            StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The reply is decrypted the same way as in getProfileDetails before its JSON
                    // is parsed.
                    String decryptVersion = AES.decprocessedData(response);
                    Log.e("req gop val", decryptVersion);
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(decryptVersion);
                        int RESULT_CODE = obj.getInt("ResponseCode");
                        // Success shows the server's message in a dialog whose OK button returns
                        // to MainActivity.
                        if (RESULT_CODE == 200) {
                            String RESULT_MESSAGE = obj.getString("ResponseMessage");
                            hud.dismiss();bttn_save.showNormalButton();
                            callDialog(RESULT_MESSAGE);
                        } else if (RESULT_CODE == 401) {
                            hud.dismiss();bttn_save.showNormalButton();
                            // A 401 resets the button and opens alertConfig's dialog with the
                            // shown class name string.
                            alertConfig.callDialog(EditProfile.this, "com.lanvelio.expa.UIClasses.LoginActivity");
                        } else {
                            // Any other code shows the server's message in a toast and keeps the
                            // user on the form.
                            hud.dismiss();bttn_save.showNormalButton();
                            String RESULT_MESSAGE = obj.getString("ResponseMessage");
                            Toast.makeText(getApplicationContext(),RESULT_MESSAGE,Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        // Text that is not valid JSON only dismisses the overlay and logs the
                        // error.
                        hud.dismiss();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The overlay and button are reset first, before the maintenance check may
                    // finish the screen.
                    hud.dismiss();bttn_save.showNormalButton();
                    Log.e("VOLLEY", error.toString());
                    if (error.toString().equals("com.android.volley.ServerError")){
                        startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                        finish();
                    }
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                public byte[] getBody() {
                    try {
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    if(String.valueOf(response.statusCode).equals("503")){
                        startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                        finish();
                    }
                    return super.parseNetworkResponse(response);
                }
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return headers;
                }
            };
            // One attempt with a 50000 ms timeout, as in the country requests; a save that fails
            // is not sent again.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The dialog has only an OK button, which dismisses it, opens MainActivity and closes this
     * screen.
     */
    public void callDialog(String message) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(EditProfile.this);
        builder1.setMessage(message);
        builder1.setPositiveButton(
                getResources().getString(R.string.Ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        startActivity(new Intent(EditProfile.this, MainActivity.class));
                        finish();
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();

    }

    @Override
    protected void onDestroy() {
        // The queue exists only if a request method ran. Stopping it halts its dispatch threads
        // along with the screen.
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }
}
