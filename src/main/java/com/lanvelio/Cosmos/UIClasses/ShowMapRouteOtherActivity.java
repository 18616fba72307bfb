/*
 * Displays the route between a stored starting point and a destination on a map, with a marker at
 * each end. initializeViews reads the origin coordinates and a colon-separated address record from
 * shared preferences, sets the address labels and asks the fragment for the map. onMapReady places
 * the markers, centres on the destination and runs a worker thread that requests directions,
 * decodes the first route into points and hands them to the main thread for a polyline. Three tabs
 * switch the map type once the map is ready, and the back arrow and back key both go to
 * DoctorPersonalDetails.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.NetworkUtil.DirectionsURL;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.DirectionsApi;
import com.google.maps.DirectionsApiRequest;
import com.google.maps.model.DirectionsLeg;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsRoute;
import com.google.maps.model.DirectionsStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own map callback: getMapAsync(this) leads to onMapReady with the map.
 */
public class ShowMapRouteOtherActivity extends FragmentActivity implements OnMapReadyCallback {
    /**
     * lat and lng start as the stored origin strings and are replaced in initializeViews by the
     * destination fields of the address record. onMapReady treats them as the destination.
     */
    String lat="",lng="",name="";

    /**
     * Numeric origin, taken before lat and lng are reused.
     */
    double lati = 0.0, lngi = 0.0;
    /**
     * Stays null until onMapReady; every tab listener returns early while it is null.
     */
    private GoogleMap mMap;
    private static final int PERMISSION_CODE = 99;

    private String TAG = "so47492459";
    ImageView imgv_flag, imgv_back;
    RelativeLayout rl_location, rl_provider, rl_specialist;
    SharedPrefResponses sharedPrefResponses;
    SharedPrefLanguage sharedPrefLanguage;
    RelativeLayout rl_main;
    AlertConfig alertConfig;


    TextView label_sourceadress_value, label_destinationadress_value;
    MarkerOptions origin, destination;
    /**
     * Origin marker title: the stored next-page value up to its first colon.
     */
    String loc = "";
    String typeMap = "Standard";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        // Has to precede the listeners below, since it assigns imgv_flag, imgv_back, alertConfig
        // and sharedPrefLanguage.
        initializeViews();
        // Hidden flag, so its pop-up listener cannot be reached while the view stays gone.
        imgv_flag.setVisibility(View.GONE);
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertConfig.openPopUp(ShowMapRouteOtherActivity.this, imgv_flag,rl_main, sharedPrefLanguage.getFlagName(getApplicationContext()),"com.lanvelio.Cosmos.UIClasses.ShowMapRouteOtherActivity");
            }
        });

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to DoctorPersonalDetails and finishes this activity so it is not kept
                // on the back stack.
                Intent intent = new Intent(ShowMapRouteOtherActivity.this, DoctorPersonalDetails.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initializeViews() {

        label_sourceadress_value = (TextView) findViewById(R.id.label_sourceadress_value);
        label_destinationadress_value = (TextView) findViewById(R.id.label_destinationadress_value);

        imgv_flag = (ImageView) findViewById(R.id.imgv_flag);
        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        rl_location = (RelativeLayout) findViewById(R.id.rl_location);
        rl_provider = (RelativeLayout) findViewById(R.id.rl_provider);
        rl_specialist = (RelativeLayout) findViewById(R.id.rl_specialist);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);


        ImageView expa_logo = (ImageView) findViewById(R.id.expa_logo);
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logo opens MainActivity and closes this screen.
                startActivity(new Intent(ShowMapRouteOtherActivity.this, MainActivity.class));
                finish();
            }
        });


        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady, which receives the map, reads lat, lng, lati, lngi and loc as assigned
        // below.
        mapFragment.getMapAsync(this);

        sharedPrefResponses = new SharedPrefResponses();
        sharedPrefLanguage = new SharedPrefLanguage();
        alertConfig = new AlertConfig();
        lat= sharedPrefResponses.getLat(getApplicationContext());
        lng= sharedPrefResponses.getLng(getApplicationContext());
        // Parsed before lat and lng are overwritten; text that is not a number throws
        // NumberFormatException and creation fails.
        lati=Double.parseDouble(lat);
        lngi=Double.parseDouble(lng);

        String addressdetails=sharedPrefResponses.getAddressDetails(getApplicationContext());
        // Ten or more colon-separated fields are needed, or an index throws. Example:
        // a:b:c:S:d:e:12.5:-3.25:f:D yields source S, destination latitude 12.5, longitude -3.25
        // and destination label text D.
        String[] separated = addressdetails.split(":");
        String sourceadress=separated[3];
        // lat and lng now hold the destination rather than the origin.
        lat=separated[6];
        lng=separated[7];
        String destinationadress=separated[9];

        label_sourceadress_value.setText(sourceadress);
        // The label reads the geolocate string, a space, then the tenth field of the record.
        label_destinationadress_value.setText(getResources().getString(R.string.geolocate)+" "+destinationadress);

        String nextpage=sharedPrefResponses.getNextPageVal(getApplicationContext());
        // Only the part before the first colon is used; without a colon the whole value is taken.
        String[] separated2 = nextpage.split(":");
        loc = separated2[0];
        // FR picks the French flag, and any other name, UK included, picks the default image; a
        // null flag name would throw here.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        } else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
        // Initial state: the location tab is in the accent colour and the others are fully
        // transparent (alpha 00 in #00FFFFFF). This matches the normal map type the map starts
        // with.
        rl_location.setBackgroundColor(Color.parseColor("#0299e9"));
        rl_provider.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        rl_specialist.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        rl_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mMap is assigned only in onMapReady: until then a tap changes nothing.
                if (mMap == null) {
                    return;
                }
                // Each tab marks itself, clears the other two and sets its map type: location
                // normal, provider hybrid, specialist satellite.
                rl_location.setBackgroundColor(Color.parseColor("#0299e9"));
                rl_provider.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                rl_specialist.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });
        rl_provider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMap == null) {
                    return;
                }
                rl_location.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                rl_provider.setBackgroundColor(Color.parseColor("#0299e9"));
                rl_specialist.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        });
        rl_specialist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMap == null) {
                    return;
                }
                rl_location.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                rl_provider.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                rl_specialist.setBackgroundColor(Color.parseColor("#0299e9"));
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });
    }



    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // The destination comes from the replaced strings and the origin from the doubles parsed
        // earlier.
        LatLng destinationPoint = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        LatLng sourceorigin = new LatLng(lati, lngi);
        LatLng barcelona = new LatLng(41.385064, 2.173403);
        mMap.addMarker(new MarkerOptions().position(destinationPoint).title(name));
        LatLng madrid = new LatLng(40.416775, -3.703790);
        mMap.addMarker(new MarkerOptions().position(sourceorigin).title(loc));
        LatLng zaragoza = new LatLng(41.648823, -0.889085);
        // Written by the worker thread and read only by the task it posts to the main thread once
        // all points are added.
        List<LatLng> list = new ArrayList<LatLng>();
        // The origin goes out as the two doubles joined by a comma, so 12.5 and -3.25 become
        // 12.5,-3.25; the destination is the raw strings joined the same way. Nothing is sent
        // until await runs.
        DirectionsApiRequest directions = DirectionsApi.getDirections(DirectionsURL.context()
                .build(), String.valueOf(lati)+","+String.valueOf(lngi), lat+","+lng);

        // The route is fetched on a worker thread, as the main thread may not use the network,
        // and drawn on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // await blocks the worker thread until the directions response comes back or
                    // an exception is thrown.
                    DirectionsResult res = directions.await();
                    if (res.routes != null && res.routes.length > 0) {
                        // Only the first returned route is used.
                        DirectionsRoute route = res.routes[0];
                        if (route.legs != null) {
                            for (int i = 0; i < route.legs.length; i++) {
                                DirectionsLeg leg = route.legs[i];
                                if (leg.steps != null) {
                                    for (int j = 0; j < leg.steps.length; j++) {
                                        DirectionsStep step = leg.steps[j];
                                        // When a step has sub-steps, only their polylines are
                                        // decoded and the step's own polyline is not read;
                                        // otherwise the step's own polyline is used.
                                        if (step.steps != null && step.steps.length > 0) {
                                            for (int k = 0; k < step.steps.length; k++) {
                                                DirectionsStep step1 = step.steps[k];
                                                com.google.maps.model.EncodedPolyline points1 = step1.polyline;
                                                if (points1 != null) {
                                                    //Decode polyline and add points to list of route coordinates
                                                    List<com.google.maps.model.LatLng> coords1 = points1.decodePath();
                                                    // Points are appended in route order, converted from
                                                    // the web-service LatLng into the Android maps
                                                    // LatLng.
                                                    for (com.google.maps.model.LatLng coord1 : coords1) {
                                                        list.add(new LatLng(coord1.lat, coord1.lng));
                                                    }
                                                }
                                            }
                                        } else {
                                            com.google.maps.model.EncodedPolyline points = step.polyline;
                                            if (points != null) {
                                                //Decode polyline and add points to list of route coordinates
                                                List<com.google.maps.model.LatLng> coords = points.decodePath();
                                                for (com.google.maps.model.LatLng coord : coords) {
                                                    list.add(new LatLng(coord.lat, coord.lng));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    // A failure is logged and its localized message is shown as a toast. The toast
                    // is posted to the main thread because this code runs on the worker.
                    Log.e(TAG, String.valueOf(ex.getLocalizedMessage()));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
                // Posted after the try either way, so points collected before an exception are
                // still drawn; with no points no line is added.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
// Draw the polyline
                        if (list.size() > 0) {
                            PolylineOptions opts = new PolylineOptions().addAll(list).color(Color.BLUE).width(5);
                            mMap.addPolyline(opts);
                        }
                    }
                });
            }
        }).start();

        // The camera is set to the destination at zoom 12 straight away, before the route is
        // drawn.
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(destinationPoint, 12.0f));
    }

    @Override
    public void onBackPressed()
    {

        // The default handling finishes this activity; DoctorPersonalDetails is then started, as
        // with the back arrow.
        super.onBackPressed();

        Intent intent = new Intent(ShowMapRouteOtherActivity.this, DoctorPersonalDetails.class);
        startActivity(intent);
        finish();
    }
}
