/*
 * Shows the list of providers from a search whose JSON response was stored earlier in
 * SharedPrefResponses. onCreate calls initializwViews to bind views and label the header from the
 * stored "next page" value. If the device is online, getDoctorList then parses the stored
 * response, rewrites the provider table in DatabaseHelper, reads rows back for the stored distance
 * filter and hands them to DoctorsListAdapter. The language popup stores the chosen language and
 * switches the locale, then calls getSendDetails. That method posts the search again with an
 * encrypted body, saves the new response and restarts this activity, so getDoctorList runs on the
 * new data.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Adapters.DoctorsListAdapter;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DoctorList;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.Utility.NetworkUtility;
import com.lanvelio.Cosmos.ViewModel.Doctors;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorsListActivity extends BaseActivity {
    RecyclerView recycler_dr_list;
    ImageView imgv_back, imgv_flag,expa_logo;
    RelativeLayout rl_main;
    TextView tv_locationName, tv_providerName, tv_specialistName, tv_specialistdist,tv_na;

    /**
     * Rows handed to the adapter; getDoctorList clears and rebuilds this list from doctorsListTwo
     * each time it runs.
     */
    private List<Doctors> doctorsList = new ArrayList<>();
    private DoctorsListAdapter mAdapter;

    /**
     * Database rows read back for the current distance filter; each one is copied into a Doctors
     * entry in doctorsList.
     */
    private List<DoctorList> doctorsListTwo = new ArrayList<>();

    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;

    AlertConfig alertConfig;

    DatabaseHelper databaseHelper;

    Context context;

    /**
     * Third ':'-separated part of the stored next-page value. initializwViews sets it and
     * getDoctorList reads it to pick the header label, so initializwViews has to run first.
     */
    String specialityy = "";

    NetworkUtility networkUtility;

    ArrayList<Float> arrayListDistance = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_doctors);

        // This must come first, because it assigns networkUtility, sharedPrefResponses,
        // databaseHelper and the views used just below. Calling isOnline before it would
        // dereference a null field.
        initializwViews();

        boolean isOnline = networkUtility.isOnline(getApplicationContext());
        // When offline the stored response is not read at all; BasicUtils shows its no-internet
        // notice on rl_main and the list stays as laid out.
        if (isOnline){
            getDoctorList();
        } else {
            new BasicUtils().noInternet(context,rl_main);
        }

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored distance-range filter before returning to the search screen,
                // which is then started, and this one is finished.
                sharedPrefResponses.clearFlagLimit(getApplicationContext());
                Intent intent = new Intent(DoctorsListActivity.this,FindDoctorActivity.class);
                startActivity(intent);
                finish();

            }
        });

        // The flag is hidden as soon as the screen starts, so its listener below only fires if the
        // view is made visible again.
        imgv_flag.setVisibility(View.GONE);

        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDefaultLanguagePopup();
            }
        });

        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logo goes straight to MainActivity and finishes this screen, without
                // clearing the distance filter as the back arrow does.
                Intent intent = new Intent(DoctorsListActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    public void openDefaultLanguagePopup() {
        // One-element array so the anonymous listeners can change the chosen code. It stays ""
        // until English or French is tapped.
        final String[] val = new String[1];
        val[0] = "";

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.popup_flag, null);

        PopupWindow mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }

        ImageView imgvClose = (ImageView) customView.findViewById(R.id.imgv_close);
        ImageView imgvEnglish = (ImageView) customView.findViewById(R.id.english);
        ImageView imgvFrench = (ImageView) customView.findViewById(R.id.french);
        final MyLoadingButton bttn_done = (MyLoadingButton) customView.findViewById(R.id.bttn_selectflag);
        final RelativeLayout rl_border_english = (RelativeLayout) customView.findViewById(R.id.rl_border_english);
        final RelativeLayout rl_border_french = (RelativeLayout) customView.findViewById(R.id.rl_border_french);
        final TextView tv_english = (TextView) customView.findViewById(R.id.tv_english);
        final TextView tv_french = (TextView) customView.findViewById(R.id.tv_french);

        bttn_done.setButtonLabel(getResources().getString(R.string.Ok));

        // This local instance shadows the field of the same name, and the done handler below reads
        // and writes through it.
        final SharedPrefLanguage sharedPrefLanguage = new SharedPrefLanguage();

        imgvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // Tapping a flag only marks it as chosen, with a blue border and highlight color on its
        // label and grey on the other option, and records "UK" or "FR" in val[0]. Nothing is
        // stored until done is pressed.
        imgvEnglish.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_border_english.setBackgroundResource(R.drawable.blue_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.grey_rectangle_border);

                tv_english.setTextColor(Color.parseColor("#0299e9"));
                tv_french.setTextColor(Color.parseColor("#d3d3d3"));
                val[0] = "UK";

            }
        });

        imgvFrench.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_border_english.setBackgroundResource(R.drawable.grey_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.blue_rectangle_border);

                tv_french.setTextColor(Color.parseColor("#0299e9"));
                tv_english.setTextColor(Color.parseColor("#d3d3d3"));

                val[0] = "FR";

            }
        });

        // If the chosen code equals the stored flag name, the popup just closes. Otherwise the
        // flag name and the request language are stored, the locale is switched and the search is
        // sent again. getSendDetails sends that request language as the Accept-Language header.
        // With no flag tapped, val[0] is "" and the button is reset through showNormalButton.
        bttn_done.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                if (val[0].equals("UK")) {
                    if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")){
                        mPopupWindow.dismiss();
                    } else {
                        sharedPrefLanguage.saveFlagName(getApplicationContext(), "UK");
                        sharedPrefLanguage.saveLanguageRequest(getApplicationContext(), "en-US");

                        imgv_flag.setImageResource(R.mipmap.anglo_flag);

                        // The locale is set both as the JVM default and in the resources
                        // configuration, so string lookups after this return the new language. For
                        // example, R.string.Ok resolves in English after this branch.
                        Locale locale = new Locale("en");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getResources().updateConfiguration(config, null);

                        mPopupWindow.dismiss();
                        // getSendDetails catches its own failures; anything that still escapes is
                        // ignored here, and the popup has already been dismissed.
                        try {
                            getSendDetails();
                        } catch ( Exception e){

                        }
                    }
                } else if (val[0].equals("FR")) {
                    if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")){
                        mPopupWindow.dismiss();
                    } else {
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
                            getSendDetails();
                        } catch (Exception e) {

                        }
                    }
                } else {
                    bttn_done.showNormalButton();
                }
            }
        });

        mPopupWindow.showAtLocation(rl_main, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the search parameters from stored values, wraps them encrypted as {"value": ...} and
     * posts them to Providers/List. A 401 code opens the login dialog. Any other code in the JSON
     * is saved as the doctor response and reopens this screen.
     */
    private void getSendDetails() {

        try {
            String val = sharedPrefResponses.getNextPageVal(getApplicationContext());

            final JSONObject paramObject = new JSONObject();
            final JSONObject inneerObj = new JSONObject();

            paramObject.put("Latitude", sharedPrefResponses.getLat(getApplicationContext()));
            paramObject.put("Longitude", sharedPrefResponses.getLng(getApplicationContext()));

            // The speciality id is stored as text and sent as an int, for example "14" becomes 14.
            // A non-numeric id throws here, the outer catch handles it, and no request is sent.
            if (sharedPrefResponses.getSpecialityID(getApplicationContext()).equals("0")) {
                paramObject.put("SpecialityId", Integer.parseInt("0"));
            } else {
                paramObject.put("SpecialityId", Integer.parseInt(sharedPrefResponses.getSpecialityID(getApplicationContext())));
            }

            paramObject.put("ProviderType", sharedPrefResponses.getProvider(getApplicationContext()));

            Log.e("JSONBodyInneer", paramObject.toString());

            // the request body carries the parameters encrypted
            inneerObj.put("value", AES.processedData(paramObject.toString()));
            final String requestBody = inneerObj.toString();
            Log.e("body", requestBody);
            String providersUrl = BaseURL.localURL + "Providers/List";
            // A new queue is made for each call, and both listeners stop it once this single
            // request has finished.
            final RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest providersRequest = new StringRequest(Request.Method.POST, providersUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("get details val", response);
                    queue.stop();
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        int val = jsonObj.getInt("responseCode");
                        Log.e("resp code", String.valueOf(val));

                        // The 200 branch and the fallback branch both store the response and
                        // restart this activity. For a non-200 reply without a "providers" key,
                        // getDoctorList then shows tv_na.
                        if (val == 200) {
                            sharedPrefResponses.saveDrResponse(getApplicationContext(), response);
                            Intent intent = new Intent(DoctorsListActivity.this,DoctorsListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (val == 401) {
                            // On 401 the screen stays open and AlertConfig shows its dialog, given
                            // the login activity's class name.
                            alertConfig.callDialog(DoctorsListActivity.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
                        } else {
                            sharedPrefResponses.saveDrResponse(getApplicationContext(), response);
                            String msg = jsonObj.getString("responseMessage");
                            Intent intent = new Intent(DoctorsListActivity.this,DoctorsListActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VOLLEY", error.toString());
                    queue.stop();
                    // A server error is recognised by the error's string form; it opens the
                    // maintenance screen and finishes this one. The toast below is shown for every
                    // error, including this one.
                    if (error.toString().equals("com.android.volley.ServerError")){
                        startActivity(new Intent(DoctorsListActivity.this, MaintainanceActivity.class));
                        finish();
                    }
                    Toast.makeText(DoctorsListActivity.this.getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                public byte[] getBody() {
                    try {
                        // Sends the encrypted wrapper as UTF-8 bytes; if the encoding lookup
                        // fails, Volley logs it and no body is sent.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String responseString = "";
                    if (response != null) {
                        responseString = String.valueOf(response.statusCode);

                    }
                    return super.parseNetworkResponse(response);
                }

                // Header values are read when Volley builds the request. The language is the
                // stored request code, "en-US" or "fr-FR" after the popup, and Token is the stored
                // main token.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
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
            // Each attempt waits 50000 ms. retry rethrows the error, so Volley makes no second
            // attempt and the first failure goes straight to the error listener.
            providersRequest.setRetryPolicy(new RetryPolicy() {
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
            queue.add(providersRequest);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Specialities Exception", e.getMessage().toString());
        }
    }

    /**
     * Reads the stored search response and, when it has a "providers" array, replaces the provider
     * table with its entries. It then reads back the rows for the stored distance filter and shows
     * them, or shows tv_na when there are none or when parsing fails.
     */
    private void getDoctorList() {

        try {

            Log.e("val total", sharedPrefResponses.getDrResponse(getApplicationContext()));
            JSONObject jsonobject = new JSONObject(sharedPrefResponses.getDrResponse(getApplicationContext()));
            if (jsonobject.has("providers")){
                JSONArray jArrayProvider = jsonobject.getJSONArray("providers");
                // rows of an earlier search must not stay listed
                databaseHelper.dropTableDoctorList();
                // Each provider must have every key read below. A missing key throws JSONException
                // and jumps to the catch, and rows inserted before it stay in the table.
                for (int l = 0; l < jArrayProvider.length(); l++) {
                    JSONObject innerobject = jArrayProvider.getJSONObject(l);
                    String name = innerobject.getString("name");
                    String providerType = innerobject.getString("providerType");
                    String specialityName = innerobject.getString("specialityName");
                    String fullAddress = innerobject.getString("fullAddress");
                    String telephone = innerobject.getString("telephone");
                    String email = innerobject.getString("email");
                    String openingHours = innerobject.getString("openingHours");
                    String location = innerobject.getString("location");
                    String latitude = innerobject.getString("latitude");
                    String longitude = innerobject.getString("longitude");
                    // Coordinates are parsed to doubles and stored back as text. For example,
                    // "48.85" is stored as "48.85", and "48" is stored as "48.0".
                    double latitudeValue = Double.parseDouble(latitude);
                    double longitudeValue = Double.parseDouble(longitude);
                    // The header label is set on every pass with the same choice. The specialities
                    // "Accune" and "None" show the hospital-and-clinic string, and any other shows
                    // this provider's speciality name. With an empty array the label set by
                    // initializwViews remains.
                    if (specialityy.equals("Accune") || specialityy.equals("None")){
                        tv_specialistName.setText(getResources().getString(R.string.hospitalandclinic));
                    } else {
                        tv_specialistName.setText(specialityName);
                    }
                    String distance = innerobject.getString("distance");
                    // Splits on a literal dot, since split takes a regex. For "12.7", arr[0] is
                    // "12" and wholeKm is 12. With no dot, the whole string is parsed, and a
                    // non-integer part throws.
                    String [] arr = distance.split("\\.");
                    Log.e("arr0",arr[0]);
                    int wholeKm = Integer.parseInt(arr[0]);
                    // The full distance is parsed again as a float and stored as text with the "
                    // /" prefix. For example, "12.7" is stored as " /12.7", while wholeKm 12 goes
                    // in as the last argument.
                    float val = Float.valueOf(innerobject.getString("distance"));

                    String distancePrefix = " /";

                    // Every row is inserted with "0" as the argument after the longitude.
                    databaseHelper.insertaAllDoctorListDetails(name, providerType, specialityName, fullAddress, telephone, email, openingHours, distancePrefix + String.valueOf(val), String.valueOf(latitudeValue), String.valueOf(longitudeValue), "0",wholeKm);
                }
                // The stored filter, such as "all" or "0-10", is passed to getAllDoctorList, so
                // which of the inserted rows come back depends on it. Both lists are cleared first
                // so a second call does not append duplicates.
                if (databaseHelper.getDoctorlist() > 0) {
                    doctorsListTwo.clear();
                    doctorsList.clear();
                    doctorsListTwo.addAll(databaseHelper.getAllDoctorList(sharedPrefResponses.getFlagLimit(getApplicationContext())));
                    // Each database row is copied field by field into a Doctors entry. The
                    // coordinates are already strings, so String.valueOf returns them unchanged.
                    for (int k = 0; k < doctorsListTwo.size(); k++) {
                        DoctorList doctorList = doctorsListTwo.get(k);
                        String strName = doctorList.getName();
                        String strProviderType = doctorList.getProviderType();
                        String strSpecialityName = doctorList.getSpecialityName();
                        String strFullAddress = doctorList.getFullAddress();
                        String strTelephone = doctorList.getTelephone();
                        String strEmail = doctorList.getEmail();
                        String strOpeningHours = doctorList.getOpeningHours();
                        String strDistance = doctorList.getDistance();
                        String strLatitude = doctorList.getLatitude();
                        String strLongitude = doctorList.getLongitude();
                        doctorsList.add(new Doctors(strName, strProviderType, strSpecialityName, strFullAddress, strTelephone, strEmail, strOpeningHours, strDistance, String.valueOf(strLatitude), String.valueOf(strLongitude)));

                    }
                }
                // A new adapter and layout manager are set each time the list is built; an empty
                // result hides the list and shows tv_na instead.
                if (doctorsList.size() > 0){
                    tv_na.setVisibility(View.GONE);
                    recycler_dr_list.setVisibility(View.VISIBLE);
                    mAdapter = new DoctorsListAdapter(doctorsList,this);

                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    recycler_dr_list.setLayoutManager(mLayoutManager);
                    recycler_dr_list.setItemAnimator(new DefaultItemAnimator());
                    recycler_dr_list.setAdapter(mAdapter);
                } else {
                    tv_na.setVisibility(View.VISIBLE);
                    recycler_dr_list.setVisibility(View.GONE);
                }
            } else {
                tv_na.setVisibility(View.VISIBLE);
                recycler_dr_list.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Log.e("dr exception", e.getMessage().toString());
            tv_na.setVisibility(View.VISIBLE);
            recycler_dr_list.setVisibility(View.GONE);
        }

    }

    /**
     * Binds views and helpers, then labels the header from stored values: the location and
     * speciality from the next-page value, the provider name from the provider type, the distance
     * text from the flag limit and the flag icon from the stored language.
     */
    private void initializwViews() {

        recycler_dr_list = (RecyclerView) findViewById(R.id.recycler_dr_list);
        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        imgv_flag = (ImageView) findViewById(R.id.imgv_flag);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        tv_locationName = (TextView) findViewById(R.id.tv_locationName);
        tv_providerName = (TextView) findViewById(R.id.tv_providerName);
        tv_specialistName = (TextView) findViewById(R.id.tv_specialistName);
        tv_specialistdist = (TextView) findViewById(R.id.tv_specialistdist);
        tv_na = (TextView) findViewById(R.id.tv_na);
        expa_logo = (ImageView) findViewById(R.id.expa_logo);

        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();

        alertConfig = new AlertConfig();

        databaseHelper = new DatabaseHelper(getApplicationContext());

        networkUtility = new NetworkUtility();

        context = DoctorsListActivity.this;

        // stored as "location:providerType:speciality"
        String val = sharedPrefResponses.getNextPageVal(getApplicationContext());
        // The stored value needs at least three ':'-separated parts; with fewer, indexing
        // split_val below throws and the screen cannot start.
        String split_val[] = val.split(":");

        String locName, providerType;

        locName = split_val[0];
        providerType = split_val[1];
        specialityy = split_val[2];

        String locName_hy =  locName;
        // Names of 26 characters or more keep their first 26 and get "..." added. A 30-character
        // name is shown as 29 characters; a name of exactly 26 shows all 26 plus "...".
        if (locName.length() >= 26) {
           locName_hy = locName.substring(0, 26) + "...";
        }

        tv_locationName.setText(locName_hy);

        tv_specialistName.setText(specialityy);

        // Provider types are matched in both French and English spellings; any other value falls
        // back to the medical-facility label.
        if (providerType.equals("Etablissement") || providerType.equals("Medical Facility")) {
            tv_providerName.setText(getResources().getString(R.string.medicalfac));
        } else if (providerType.equals("Médecin") || providerType.equals("Medical Practitioner")) {
            tv_providerName.setText(getResources().getString(R.string.medicalprac));
        } else {
            tv_providerName.setText(getResources().getString(R.string.medicalfac));
        }

        // The stored range picks the distance label: "all", "0-10" and any unknown value all show
        // the up-to-ten text; "10-20", "20-50" and "+50" each have their own.
        if (sharedPrefResponses.getFlagLimit(getApplicationContext()).equals("all")) {
            tv_specialistdist.setText(getResources().getString(R.string.uptoten));
        } else if (sharedPrefResponses.getFlagLimit(getApplicationContext()).equals("0-10")) {
            tv_specialistdist.setText(getResources().getString(R.string.uptoten));
        } else if (sharedPrefResponses.getFlagLimit(getApplicationContext()).equals("10-20")) {
            tv_specialistdist.setText(getResources().getString(R.string.uptotwenty));
        } else if (sharedPrefResponses.getFlagLimit(getApplicationContext()).equals("20-50")) {
            tv_specialistdist.setText(getResources().getString(R.string.uptofifty));
        } else if (sharedPrefResponses.getFlagLimit(getApplicationContext()).equals("+50")) {
            tv_specialistdist.setText(getResources().getString(R.string.morethanfifty));
        } else {
            tv_specialistdist.setText(getResources().getString(R.string.uptoten));
        }

        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            // With French chosen, a header still reading "None" is replaced by French text. This
            // checks the labels as already set above, so it must run after them.
            imgv_flag.setImageResource(R.mipmap.frenchflag);
            if (tv_providerName.getText().toString().equals("None")) {
                tv_providerName.setText("Etablissement");
            }

            if (tv_specialistName.getText().toString().equals("None")) {
                tv_specialistName.setText("Hopital/Clinique");
            }
        } else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
    }

    @Override
    public void onBackPressed() {
        // The base call finishes this activity; the filter is then cleared and the search screen
        // started, as with the back arrow.
        super.onBackPressed();
        sharedPrefResponses.clearFlagLimit(getApplicationContext());
        startActivity(new Intent(this, FindDoctorActivity.class));
        finish();
    }

    /**
     * Language popup variant in which tapping a flag stores the flag name and changes the icon at
     * once, with a toast. It changes no locale, stores no request language and sends no new
     * search; OK only closes it.
     */
    public void openPopUp() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.popup_flag, null);

        PopupWindow mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }

        ImageView imgvClose = (ImageView) customView.findViewById(R.id.imgv_close);
        ImageView imgvEnglish = (ImageView) customView.findViewById(R.id.english);
        ImageView imgvFrench = (ImageView) customView.findViewById(R.id.french);
        MyLoadingButton mlb = (MyLoadingButton) customView.findViewById(R.id.bttn_selectflag);

        mlb.setButtonLabel("OK");

        imgvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        imgvEnglish.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPrefLanguage.saveFlagName(getApplicationContext(),"UK");
                imgv_flag.setImageResource(R.mipmap.anglo_flag);
                Toast.makeText(getApplicationContext(), "English", Toast.LENGTH_SHORT).show();
            }
        });

        imgvFrench.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPrefLanguage.saveFlagName(getApplicationContext(),"FR");
                imgv_flag.setImageResource(R.mipmap.frenchflag);
                Toast.makeText(getApplicationContext(), "French", Toast.LENGTH_SHORT).show();
            }
        });

        mlb.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.showAtLocation(rl_main, Gravity.CENTER, 0, 0);
    }
}
