/*
 * Shows one healthcare provider's details, a map marker at its position, and email and phone
 * shortcuts. initializeViews reads a colon-separated record saved in SharedPrefResponses and fills
 * the screen from it, translating provider type and speciality labels between English and French
 * according to the saved flag. Before it asks for the map, it stores the record's latitude,
 * longitude, name and position in fields. onMapReady and the provider-list request read those
 * fields later. The request posts an AES-wrapped search to Providers/List and saves the reply, and
 * getDoctorList then picks this provider's row from it to show its speciality name.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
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
import com.lanvelio.Cosmos.Adapters.DoctorDetailsAdapter;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.ViewModel.DoctorDetails;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnMapReadyCallback so onMapReady receives the map requested by getMapAsync near the
 * end of initializeViews.
 */
public class DoctorPersonalDetails extends FragmentActivity implements OnMapReadyCallback {

    ImageView imgv_back;
    TextView tv_name_value, tv_email_value,tv_specialistdist;
    TextView tv_type_of_provider_value, tv_speciality_value, tv_address_value, tv_tel_no_value;
    TextView tv_opening_time_value, tv_locate_value,tv_locationName,tv_specialistName,tv_providerName;
    RecyclerView recyclerview_reviews;
    ImageView direction,imgv_flag,expa_logo;
    RelativeLayout rl_main;
    private DoctorDetailsAdapter mAdapter;
    private List<DoctorDetails> doctorDetailsList = new ArrayList<>();
    SharedPrefResponses sharedPrefResponses;
    SharedPrefLanguage sharedPrefLanguage;
    AlertConfig alertConfig;
    /**
     * initializeViews fills lat, lng, name and positionList from fields 6, 7, 0 and 10 of the
     * address record. They must be set before getMapAsync and getSendDetails run, because
     * onMapReady and getDoctorList read them, and the "" defaults would make their parse calls
     * throw.
     */
    String lat = "",lng="",name="",positionList;
    /**
     * Created in getSendDetails and kept here only so onDestroy can stop it. It stays null if the
     * request was never built.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_personal_details);

        //initialize views
        initializeViews();

        // The flag starts hidden, though initializeViews later sets its image. Its click opens the
        // AlertConfig popup and passes the saved flag name and this activity's fully qualified
        // class name as a string.
        imgv_flag.setVisibility(View.GONE);
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertConfig.openPopUp(DoctorPersonalDetails.this,imgv_flag,rl_main,sharedPrefLanguage.getFlagName(getApplicationContext()),"com.lanvelio.Cosmos.UIClasses.DoctorPersonalDetails");
            }
        });

        // Back goes to DoctorsListActivity and finishes this one, so it is removed from the back
        // stack.
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DoctorPersonalDetails.this,DoctorsListActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The logo returns to MainActivity and finishes this screen the same way.
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DoctorPersonalDetails.this, MainActivity.class));
                finish();
            }
        });
    }

    /**
     * Does far more than bind views: it reads the saved preferences, fills every text field,
     * starts the network request and requests the map. It must run after setContentView because
     * every lookup uses findViewById.
     */
    private void initializeViews() {
        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        imgv_flag = (ImageView) findViewById(R.id.imgv_flag);
        tv_name_value = (TextView) findViewById(R.id.tv_name_value);
        tv_email_value = (TextView) findViewById(R.id.tv_email_value);
        tv_type_of_provider_value
                = (TextView) findViewById(R.id.tv_type_of_provider_value);
        tv_speciality_value = (TextView) findViewById(R.id.tv_speciality_value);
        tv_address_value = (TextView) findViewById(R.id.tv_address_value);
        tv_tel_no_value = (TextView) findViewById(R.id.tv_tel_no_value);
        tv_opening_time_value = (TextView) findViewById(R.id.tv_opening_time_value);
        tv_locate_value = (TextView) findViewById(R.id.tv_locate_value);
        tv_locationName = (TextView) findViewById(R.id.tv_locationName);
        tv_providerName = findViewById(R.id.tv_providerName);
        tv_specialistName = findViewById(R.id.tv_specialistName);
        tv_specialistdist = findViewById(R.id.tv_specialistdist);
        recyclerview_reviews = (RecyclerView) findViewById(R.id.recyclerview_reviews);
        direction = (ImageView) findViewById(R.id.direction);
        rl_main = findViewById(R.id.rl_main);
        expa_logo = findViewById(R.id.expa_logo);
        sharedPrefResponses = new SharedPrefResponses();
        sharedPrefLanguage =new SharedPrefLanguage();
        alertConfig = new AlertConfig();

        // Picks the distance-band label from the saved limit. "10-20", "20-50" and "+50" each get
        // their own string, while "all", "0-10" and any unknown value all show the up-to-ten
        // label.
        if (sharedPrefResponses.getFlagLimit(getApplicationContext()).equals("all")) {
            tv_specialistdist.setText(getResources().getString(R.string.uptoten));
        }else if (sharedPrefResponses.getFlagLimit(getApplicationContext()).equals("0-10")) {
            tv_specialistdist.setText(getResources().getString(R.string.uptoten));
        } else if (sharedPrefResponses.getFlagLimit(getApplicationContext()).equals("10-20")) {
            tv_specialistdist.setText(getResources().getString(R.string.uptotwenty));
        } else if (sharedPrefResponses.getFlagLimit(getApplicationContext()).equals("20-50")) {
            tv_specialistdist.setText(getResources().getString(R.string.uptofifty));
        } else if (sharedPrefResponses.getFlagLimit(getApplicationContext()).equals("+50")) {
            tv_specialistdist.setText(getResources().getString(R.string.morethanfifty));
        }else{
            tv_specialistdist.setText(getResources().getString(R.string.uptoten));
        }

        String latitude =  sharedPrefResponses.getLat(getApplicationContext());
        String longitude =  sharedPrefResponses.getLng(getApplicationContext());

        // parseDouble throws NumberFormatException on a non-numeric saved coordinate, which would
        // end onCreate with that exception.
        Double latt = Double.parseDouble(latitude);
        Double longg = Double.parseDouble(longitude);
        String addressDetails = sharedPrefResponses.getAddressDetails(getApplicationContext());
        // The record is expected to hold 11 colon-separated fields in this order: name, type,
        // speciality, address, phone, opening time, latitude, longitude, email, locate text and
        // list position. String.split drops trailing empty pieces and a colon inside a value
        // shifts later fields, so for example an opening time of 08:00 moves latitude to index 7.
        // A record that ends up with fewer than 11 pieces throws ArrayIndexOutOfBoundsException.
        String[] separatedAddress = addressDetails.split(":");


        String provName = separatedAddress[0];
        String type = separatedAddress[1];
        String spe = separatedAddress[2];
        String address = separatedAddress[3];
        String tel = separatedAddress[4];
        String openingTime  = separatedAddress[5];
        lat = separatedAddress[6];
        lng = separatedAddress[7];
        String email = separatedAddress[8];
        String  locate = separatedAddress[9];
        positionList = separatedAddress[10];
        name=provName;

        String nextPageVal = sharedPrefResponses.getNextPageVal(getApplicationContext());
        // The next-page value is also colon-separated. Index 2 supplies the speciality label here
        // and index 0 the location name further down, so it needs at least three pieces.
        String[] splitVal = nextPageVal.split(":");
        String nxtSpe = splitVal[2];

         tv_name_value.setText(provName);

        // An empty email or the literal text "null" shows the not-available string in red instead.
        if (!email.equals("") && !email.equals("null")) {
            tv_email_value.setText(email);
        } else {
            tv_email_value.setText(getResources().getString(R.string.na));
            tv_email_value.setTextColor(Color.parseColor("#ff0000"));
        }

        String flagName = sharedPrefLanguage.getFlagName(getApplicationContext());
        // With the "UK" flag, French stored values are shown in English. The placeholder
        // "Spécialité (si médecin)" means no speciality was chosen and becomes "None", and
        // Etablissement and Médecin become Medical Facility and Medical Practitioner. Any other
        // flag does the reverse mapping into French, and types not listed show unchanged.
        if(flagName.equals("UK")){
            if (nxtSpe.equals("Spécialité (si médecin)")){
                tv_specialistName.setText("None");
            } else {
                tv_specialistName.setText(nxtSpe);
            }

            if (type.equals("Etablissement")) {
                tv_type_of_provider_value.setText("Medical Facility");
                tv_providerName.setText("Medical Facility");
            } else if (type.equals("Médecin")) {
                tv_type_of_provider_value.setText("Medical Practitioner");
                tv_providerName.setText("Medical Practitioner");
            } else{
                tv_type_of_provider_value.setText(type);
                tv_providerName.setText(type);
            }
        }
        else {
            // In the French branch the English "None" becomes "Aucune".
            if (nxtSpe.equals("None")){
                tv_specialistName.setText("Aucune");
            } else {
                tv_specialistName.setText(nxtSpe);
            }
            if (type.equals("Medical Facility")) {
                tv_type_of_provider_value.setText("Etablissement");
                tv_providerName.setText("Etablissement");
            } else  if (type.equals("Medical Practitioner")) {
                tv_type_of_provider_value.setText("Médecin");
                tv_providerName.setText("Médecin");
            } else{
                tv_type_of_provider_value.setText(type);
                tv_providerName.setText(type);
            }
        }

        tv_address_value.setText(address);
        // Address and phone fall back to the not-available string when empty or "null". Unlike
        // email, they keep the default colour.
        if (!address.equals("") && !address.equals("null")) {
            tv_address_value.setText(address);
        } else {
            tv_address_value.setText(getResources().getString(R.string.na));
        }
        if (!tel.equals("") && !tel.equals("null")) {
            tv_tel_no_value.setText(tel);
        } else {
            tv_tel_no_value.setText(getResources().getString(R.string.na));
        }
        tv_opening_time_value.setText(openingTime);
        // The locate field is shown after the geolocate label and a single space.
        tv_locate_value.setText(getResources().getString(R.string.geolocate)+" "+locate);

        // Both branches read field 0 of the next-page value as the location name, so the label
        // does not depend on the address.
        if(address.trim().equalsIgnoreCase("")){
            String[] splitAddress  = sharedPrefResponses.getNextPageVal(getApplicationContext()).split(":");
            String location = splitAddress[0];
            tv_locationName.setText(location);
        } else {
            String[] splitAddress  = sharedPrefResponses.getNextPageVal(getApplicationContext()).split(":");
            String location = splitAddress[0];
            tv_locationName.setText(location);
        }

        //get send details
        getSendDetails();

        direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are attached to the route screen's intent.
                startActivity(new Intent(DoctorPersonalDetails.this, ShowMapRouteOtherActivity.class));
                finish();
            }
        });

        tv_email_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty or "null" email the tap does nothing.
                if (email.equals("") || email.equals("null")){


                } else {
                    String[] recipients = {email};

                    Intent intent = new Intent(Intent.ACTION_SEND);

                    intent.putExtra(Intent.EXTRA_EMAIL, recipients);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    // The message/rfc822 type makes the chooser offer email apps. The recipient
                    // array is pre-filled, and the subject and body are empty.
                    intent.setType("message/rfc822");

                    startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                }

            }
        });

        tv_tel_no_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty or "null" number the tap does nothing.
                if (tel.equals("") || tel.equals("null")){

                } else {
                    // ACTION_CALL dials directly and needs the CALL_PHONE permission granted at
                    // runtime, otherwise the dialer is opened with the number instead.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // The stored phone text is appended to "tel:" as it is.
                    intent.setData(Uri.parse("tel:" + tel));
                    try {
                        startActivity(intent);
                    } catch (SecurityException e) {
                        intent.setAction(Intent.ACTION_DIAL);
                        startActivity(intent);
                    }
                }

            }
        });

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives asynchronously in onMapReady, after this method has already stored lat,
        // lng and name.
        mapFragment.getMapAsync(this);

        String flagName1 = sharedPrefLanguage.getFlagName(getApplicationContext());

        // "FR" shows the French flag. "UK" and any other value show the English one.
        if (flagName1.equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        } else if (flagName1.equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        } else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Throws NumberFormatException if the record's latitude or longitude field is not a
        // number, for example "null".
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));

        googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title(name));

        // The camera first jumps to zoom 15 on the marker. Each later animateCamera call
        // interrupts the one still running, so the zoom-in and the two-second zoom to 10 are
        // overridden, and the final animation settles on zoom 15 at the marker.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,15));

        googleMap.animateCamera(CameraUpdateFactory.zoomIn());

        // Disabling the toolbar removes the directions and open-in-Maps buttons that appear when
        // the marker is tapped.
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        googleMap.animateCamera(CameraUpdateFactory.zoomTo(10), 2000, null);

        // Instantiates a new CameraPosition object.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(15).build();

        // Creates a CameraUpdate object.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);

        // Updates the location and zoom of the MapView.
        googleMap.animateCamera(cameraUpdate);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue ends its dispatcher threads so they do not outlive the activity.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Builds {Latitude, Longitude, SpecialityId, ProviderType} from preferences, encrypts its JSON
     * text with AES.processedData, and posts it wrapped as {"value": cipherText}. The reply is
     * handled through saveDrResponse and getDoctorList.
     */
    private void getSendDetails() {
        try {
            String nextPageVal = sharedPrefResponses.getNextPageVal(getApplicationContext());
            JSONObject jsonBodyInneer = new JSONObject();
            JSONObject jsonBodyCat = new JSONObject();

            jsonBodyInneer.put("Latitude",sharedPrefResponses.getLat(getApplicationContext()));
            jsonBodyInneer.put("Longitude",sharedPrefResponses.getLng(getApplicationContext()));

            // A non-numeric saved speciality id makes parseInt throw, and the outer catch only
            // logs it, so no request is sent.
            if(sharedPrefResponses.getSpecialityID(getApplicationContext()).equals("0")){
                jsonBodyInneer.put("SpecialityId",Integer.parseInt("0"));
            }else{
                jsonBodyInneer.put("SpecialityId",Integer.parseInt(sharedPrefResponses.getSpecialityID(getApplicationContext())));
            }

            jsonBodyInneer.put("ProviderType",sharedPrefResponses.getProvider(getApplicationContext()));

            Log.e("JSONBodyInneer",jsonBodyInneer.toString());
            String encryptBody = AES.processedData(jsonBodyInneer.toString());
            jsonBodyCat.put("value",encryptBody);

            final String requestBody = jsonBodyCat.toString();
            Log.e("body", requestBody);
            String url = BaseURL.localURL+"Providers/List";
            // Each call creates a new queue and keeps it in the field for onDestroy.
            requestQueue = Volley.newRequestQueue(this);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    Log.e("get details val", response);

                    int responseCode;
                    String responseMessage;

                    try {
                        JSONObject obj = new JSONObject(response);
                        // A reply without an integer responseCode throws JSONException, which is
                        // only printed, so nothing is saved or shown.
                        responseCode = obj.getInt("responseCode");
                        Log.e("resp code", String.valueOf(responseCode));
                        // Code 200 and any code other than 401 both save the reply and update the
                        // speciality. A 401 shows the AlertConfig dialog aimed at the login screen
                        // and leaves the saved reply untouched.
                        if(responseCode == 200){
                            sharedPrefResponses.saveDrResponse(getApplicationContext(),response);

                            //get doctors list
                            getDoctorList();
                        }else if(responseCode == 401){
                            alertConfig.callDialog(DoctorPersonalDetails.this,"com.lanvelio.Cosmos.UIClasses.LoginActivity");
                        }else{
                            sharedPrefResponses.saveDrResponse(getApplicationContext(),response);
                            // If responseMessage is absent, getString throws before getDoctorList
                            // is called, and the exception is only printed.
                            responseMessage = obj.getString("responseMessage");
                            //get doctors list
                            getDoctorList();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VOLLEY", error.toString());

                    // Throwable.toString returns just the class name when there is no message, so
                    // only a message-less ServerError opens the maintenance screen. The toast with
                    // the error text is shown in every case.
                    if(error.toString().equals("com.android.volley.ServerError")){
                        startActivity(new Intent(DoctorPersonalDetails.this, MaintainanceActivity.class));
                        finish();
                    }
                    Toast.makeText(DoctorPersonalDetails.this.getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                }
            }
            ) {
                @Override
                public byte[] getBody() {
                    try {
                        // The body is the wrapped JSON encoded as UTF-8 bytes.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String responseString = String.valueOf(response.statusCode);
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    // Accept-Language comes from the saved language setting and Token from the
                    // saved main token, so the server sees the session and language with each
                    // request.
                    params.put("Accept-Language",sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    params.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            requestQueue.add(stringRequest);

            // The timeout is 50 000 ms. retry rethrows the error it receives, so the first failure
            // goes straight to the error listener.
            RetryPolicy policy = new RetryPolicy() {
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
            };
            stringRequest.setRetryPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Specialities Exception", e.getMessage().toString());
        }
    }

    /**
     * Reads the reply that getSendDetails saved. When it has a "providers" array, shows the
     * matching row's specialityName in both speciality labels.
     */
    private void getDoctorList() {
        try{
            Log.e("val total",sharedPrefResponses.getDrResponse(getApplicationContext()));

            // A saved reply that is not valid JSON throws, and the catch below only logs it.
            JSONObject jsonObject = new JSONObject(sharedPrefResponses.getDrResponse(getApplicationContext()));
            JSONObject jsonProviders;

            if (jsonObject.has("providers")) {
                JSONArray array = jsonObject.getJSONArray("providers");

                // positionList (field 10) is the row's place in the band's list, not in "providers"
                // ("+50" leaves the nearer ones out), so the row's name (UNIQUE in doctorList) finds
                // it there. A failure is only logged and the speciality keeps the text set in
                // onCreate. On success it overwrites tv_specialistName set there.
                int at = Integer.parseInt(positionList);
                // The loop keeps the last row whose name equals name. With no match, at stays the
                // parsed positionList, for example 3 selects the fourth row.
                for (int i = 0; i < array.length(); i++) {
                    if (array.getJSONObject(i).getString("name").equals(name)) at = i;
                }
                // An index outside the array makes getJSONObject throw, which is logged and leaves
                // both labels as they were.
                jsonProviders = array.getJSONObject(at);
                String specialityName = jsonProviders.getString("specialityName");

                tv_speciality_value.setText(specialityName);
                tv_specialistName.setText(specialityName);
            }
        }catch (Exception e){
            Log.e("dr exception",e.getMessage().toString());
        }
    }
}
