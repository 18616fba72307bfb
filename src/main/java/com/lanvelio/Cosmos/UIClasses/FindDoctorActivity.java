/*
 * Runs the provider search screen. On start it loads the speciality list from
 * Providers/Specialities, and each tap of Search checks the network, the location permission and
 * the last known location before calling search(). search() turns the three spinner choices and
 * the location into preference values, posts them encrypted to Providers/List, stores the reply
 * and hands over to DoctorsListActivity. The two speciality lists must stay index-aligned with the
 * speciality spinner. One Volley queue is created lazily, shared by both requests and stopped in
 * onDestroy.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.myloadingbutton.MyLoadingButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.Utility.NetworkUtility;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The provider search: type (facility or practitioner), speciality, distance band and the
 * member's last known location. It stores what DoctorsListActivity reads (Lat, Lng, Provider,
 * SpecialityID, NextPageVal as "location:type:speciality", FlagLimit, DrResponse) and opens it.
 */
public class FindDoctorActivity extends BaseActivity {
    RelativeLayout rl_main;
    ImageView imgv_back;
    MaterialSpinner spinner_provider, spinner_speciality, spinner_distance;
    MyLoadingButton bttn_search;

    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;
    AlertConfig alertConfig;
    NetworkUtility networkUtility;
    Context context;
    private RequestQueue requestQueue;

    // "None" (id 0) first, then the server's specialities
    ArrayList<String> arrayListSpeciality = new ArrayList<>();
    /**
     * Holds the id for the name at the same index of arrayListSpeciality, so index i of both lists
     * is spinner position i; index 0 is id "0" for "None".
     */
    ArrayList<String> arrayListSpecialityID = new ArrayList<>();
    // the FlagLimit values, in the order of the distance spinner
    static final String[] BANDS = {"0-10", "10-20", "20-50", "+50"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_doctor);

        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        spinner_provider = (MaterialSpinner) findViewById(R.id.spinner_provider);
        spinner_speciality = (MaterialSpinner) findViewById(R.id.spinner_speciality);
        spinner_distance = (MaterialSpinner) findViewById(R.id.spinner_distance);
        bttn_search = (MyLoadingButton) findViewById(R.id.bttn_search);

        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        alertConfig = new AlertConfig();
        networkUtility = new NetworkUtility();
        context = FindDoctorActivity.this;

        spinner_provider.setItems(getResources().getString(R.string.medicalfac), getResources().getString(R.string.medicalprac));
        spinner_distance.setItems(getResources().getString(R.string.uptoten), getResources().getString(R.string.uptotwenty),
                getResources().getString(R.string.uptofifty), getResources().getString(R.string.morethanfifty));
        // Seeded before the fetch so that, offline or on a failed request, the spinner still
        // offers "None" and search() still finds id "0" at index 0.
        arrayListSpeciality.add("None");
        arrayListSpecialityID.add("0");
        spinner_speciality.setItems(arrayListSpeciality);
        bttn_search.setButtonLabel(getResources().getString(R.string.search));

        // Specialities are fetched only here, once per activity, so the lists are appended to just
        // once and hold no duplicates.
        if (networkUtility.isOnline(getApplicationContext())) {
            getSpecialities();
        } else {
            new BasicUtils().noInternet(context, rl_main);
        }

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        bttn_search.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                if (!networkUtility.isOnline(getApplicationContext())) {
                    new BasicUtils().noInternet(context, rl_main);
                    return;
                }
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // This tap returns without searching, so a search runs only on a later tap
                    // once the permission is granted.
                    ActivityCompat.requestPermissions(FindDoctorActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    return;
                }
                // A null result means no enabled provider has a cached fix; the code never asks
                // for a fresh fix, so the user is told and nothing is stored.
                Location location = lastLocation();
                if (location == null) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nolocation), Toast.LENGTH_LONG).show();
                    return;
                }
                // The loading state is cleared by either Volley listener, or by the catch in
                // search() when building the request fails.
                bttn_search.showLoadingButton();
                search(location);
            }
        });
    }

    /** The newest fix of any enabled location provider, or null. */
    @SuppressWarnings("MissingPermission")
    private Location lastLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location l = locationManager.getLastKnownLocation(provider);
            // Keeps the fix with the largest timestamp. For example, network at time 1000 and gps
            // at time 2000 gives the gps fix, whatever its accuracy.
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    /** The place name of the location for the results header, or its coordinates. */
    private String locationName(Location location) {
        try {
            // Asks for at most one address. The geocoder can throw when no backend or network is
            // available, and that case falls back to coordinates.
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                return addresses.get(0).getLocality();
            }
        } catch (Exception e) {
            Log.e("geocoder", String.valueOf(e));
        }
        // Locale.US keeps a dot as the decimal separator, so latitude 12.345678 and longitude 1.5
        // give "12.3457, 1.5000".
        return String.format(Locale.US, "%.4f, %.4f", location.getLatitude(), location.getLongitude());
    }

    private void search(Location location) {
        try {
            // The provider type is sent as a display string, French or English by the stored flag,
            // and the same string goes into NextPageVal.
            boolean french = sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR");
            String provider;
            if (spinner_provider.getSelectedIndex() == 1) {
                provider = french ? "Médecin" : "Medical Practitioner";
            } else {
                provider = french ? "Etablissement" : "Medical Facility";
            }
            int specialityIndex = Math.max(spinner_speciality.getSelectedIndex(), 0);

            sharedPrefResponses.saveLat(getApplicationContext(), String.valueOf(location.getLatitude()));
            sharedPrefResponses.saveLng(getApplicationContext(), String.valueOf(location.getLongitude()));
            sharedPrefResponses.saveProvider(getApplicationContext(), provider);
            sharedPrefResponses.saveSpecialityID(getApplicationContext(), arrayListSpecialityID.get(specialityIndex));
            // Joins the place name, provider and speciality name with colons, for example
            // "12.3457, 1.5000:Medical Facility:None". Coordinate fallback names contain no colon,
            // but a locality that did would add an extra field.
            sharedPrefResponses.saveNextPageVal(getApplicationContext(), locationName(location) + ":" + provider + ":" + arrayListSpeciality.get(specialityIndex));
            sharedPrefResponses.saveFlagLimit(getApplicationContext(), BANDS[Math.max(spinner_distance.getSelectedIndex(), 0)]);

            JSONObject paramObject = new JSONObject();
            // Latitude, longitude and speciality id are read back from the preferences just
            // written, so the request matches exactly what DoctorsListActivity will read.
            paramObject.put("Latitude", sharedPrefResponses.getLat(getApplicationContext()));
            paramObject.put("Longitude", sharedPrefResponses.getLng(getApplicationContext()));
            // Id "0" for "None" becomes 0. A non-numeric id throws here, and the outer catch
            // resets the button without sending anything.
            paramObject.put("SpecialityId", Integer.parseInt(sharedPrefResponses.getSpecialityID(getApplicationContext())));
            paramObject.put("ProviderType", provider);

            JSONObject inneerObj = new JSONObject();
            // The server receives only {"value": ...}, holding the parameter JSON as transformed
            // by AES.processedData.
            inneerObj.put("value", AES.processedData(paramObject.toString()));
            final String requestBody = inneerObj.toString();

            RequestQueue queue = requestQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseURL.localURL + "Providers/List", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    bttn_search.showNormalButton();
                    try {
                        // The reply is read as plain JSON with a lower-case "responseCode" key. A
                        // reply that does not parse is only logged, with the button already reset
                        // and no navigation.
                        int val = new JSONObject(response).getInt("responseCode");
                        if (val == 401) {
                            alertConfig.callDialog(FindDoctorActivity.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
                        } else {
                            // any other code is stored too: the list shows its providers or the
                            // not-available text
                            sharedPrefResponses.saveDrResponse(getApplicationContext(), response);
                            startActivity(new Intent(FindDoctorActivity.this, DoctorsListActivity.class));
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VOLLEY", error.toString());
                    bttn_search.showNormalButton();
                    // Throwable.toString() gives just the class name when there is no message, so
                    // this matches only a ServerError without a detail message.
                    if (error.toString().equals("com.android.volley.ServerError")) {
                        startActivity(new Intent(FindDoctorActivity.this, MaintainanceActivity.class));
                        finish();
                    }
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                public byte[] getBody() {
                    try {
                        return requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        return null;
                    }
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return headers();
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    // Gives each attempt a 50000 ms socket timeout.
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    // Rethrowing stops Volley at the first failure, so no request is retried and
                    // the retry count above is never used.
                    throw error;
                }
            });
            queue.add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
            bttn_search.showNormalButton();
        }
    }

    /** Fills the speciality spinner after "None" from Providers/Specialities (plain JSON). */
    private void getSpecialities() {
        RequestQueue queue = requestQueue();
        StringRequest sr = new StringRequest(Request.Method.GET, BaseURL.localURL + "Providers/Specialities", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject js = new JSONObject(response);
                    int responseCode = js.getInt("responseCode");
                    if (responseCode == 200) {
                        // Each entry must carry "name" and "id". Name and id are appended in the
                        // same iteration so that both lists advance together.
                        JSONArray jsonArray = js.getJSONArray("specialities");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            arrayListSpeciality.add(jsonArray.getJSONObject(i).getString("name"));
                            arrayListSpecialityID.add(String.valueOf(jsonArray.getJSONObject(i).getInt("id")));
                        }
                        // The spinner is given the whole list again, with "None" still first, so
                        // positions line up with arrayListSpecialityID.
                        spinner_speciality.setItems(arrayListSpeciality);
                    } else if (responseCode == 401) {
                        alertConfig.callDialog(FindDoctorActivity.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY", error.toString());
                if (error.toString().equals("com.android.volley.ServerError")) {
                    startActivity(new Intent(FindDoctorActivity.this, MaintainanceActivity.class));
                    finish();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers();
            }
        };
        queue.add(sr);
    }

    /**
     * Builds the headers both requests send: the language code and the stored main token.
     */
    private Map<String, String> headers() {
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json; charset=utf-8");
        params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
        params.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
        return params;
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and finishes this screen, whatever opened it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Creates the queue on first use; both requests share it until onDestroy.
     */
    private RequestQueue requestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            // Nulling the stopped queue means a later call to requestQueue() builds a fresh one
            // instead of queuing onto a stopped one.
            requestQueue = null;
        }
        super.onDestroy();
    }
}
