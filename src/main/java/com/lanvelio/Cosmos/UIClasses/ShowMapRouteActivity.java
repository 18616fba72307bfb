/*
 * Shows a map with a marker at a starting point and one at a destination, read from shared
 * preferences, and draws the route between them. initializeViews parses the stored coordinates and
 * a colon-separated address record, fills the two address labels and requests the map; onMapReady
 * adds the markers, centres the camera on the destination and starts a worker thread that fetches
 * directions, decodes the first route into points and posts them to the main thread for drawing.
 * Three tabs change the map type once the map exists, and the back arrow and the back key both
 * open DoctorsListActivity.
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
 * Registered as the map callback through getMapAsync(this), so onMapReady receives the map once
 * the fragment has it.
 */
public class ShowMapRouteActivity extends FragmentActivity implements OnMapReadyCallback {
    /**
     * lat and lng first hold the stored origin strings. initializeViews then overwrites them with
     * the destination fields of the address record, and onMapReady reads them as the destination.
     */
    String lat="",lng="",name="";

    /**
     * Origin as numbers, parsed before lat and lng are reused for the destination.
     */
    double lati = 0.0, lngi = 0.0;
    /**
     * Null until onMapReady assigns it; the tab listeners return early while it is null.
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
     * Title for the origin marker: the stored next-page value up to its first colon.
     */
    String loc = "";
    String typeMap = "Standard";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        // Must run before the listeners below, because it assigns imgv_flag, imgv_back,
        // alertConfig and sharedPrefLanguage.
        initializeViews();
        // The flag is hidden, so its language pop-up listener cannot be tapped while it stays
        // gone.
        imgv_flag.setVisibility(View.GONE);
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertConfig.openPopUp(ShowMapRouteActivity.this, imgv_flag,rl_main, sharedPrefLanguage.getFlagName(getApplicationContext()),"com.lanvelio.Cosmos.UIClasses.ShowMapRouteActivity");
            }
        });

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the doctor list and finishes this activity so it does not remain on
                // the back stack.
                Intent intent = new Intent(ShowMapRouteActivity.this, DoctorsListActivity.class);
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
                startActivity(new Intent(ShowMapRouteActivity.this, MainActivity.class));
                finish();
            }
        });


        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady, which receives the map, reads lat, lng, lati, lngi and loc as set below.
        mapFragment.getMapAsync(this);

        sharedPrefResponses = new SharedPrefResponses();
        sharedPrefLanguage = new SharedPrefLanguage();
        alertConfig = new AlertConfig();
        lat= sharedPrefResponses.getLat(getApplicationContext());
        lng= sharedPrefResponses.getLng(getApplicationContext());
        // Parsed now, before lat and lng are overwritten; a non-numeric value throws
        // NumberFormatException and onCreate fails.
        lati=Double.parseDouble(lat);
        lngi=Double.parseDouble(lng);

        String addressdetails=sharedPrefResponses.getAddressDetails(getApplicationContext());
        // The record needs at least ten colon-separated fields or the indexing throws. Example:
        // a:b:c:S:d:e:12.5:-3.25:f:D gives source S, destination latitude 12.5, longitude -3.25
        // and destination label text D.
        String[] separated = addressdetails.split(":");
        String sourceadress=separated[3];
        lat=separated[6];
        lng=separated[7];
        String destinationadress=separated[9];

        label_sourceadress_value.setText(sourceadress);
        // Destination label: the geolocate string, a space, then the record's tenth field.
        label_destinationadress_value.setText(getResources().getString(R.string.geolocate)+" "+destinationadress);

        String nextpage=sharedPrefResponses.getNextPageVal(getApplicationContext());
        // Only the text before the first colon is kept; a value with no colon is used whole.
        String[] separated2 = nextpage.split(":");
        loc = separated2[0];
        // FR selects the French flag, and every other name, UK included, selects the same default
        // image; getFlagName must not return null.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        } else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
        // Starting highlight: the location tab is in the accent colour and the other two are fully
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
                // Each tab highlights itself, clears the other two and sets one map type: location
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

        // Destination from the overwritten strings, origin from the doubles parsed earlier in
        // initializeViews.
        LatLng destinationPoint = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        LatLng sourceorigin = new LatLng(lati, lngi);
        mMap.addMarker(new MarkerOptions().position(destinationPoint).title(name));
        mMap.addMarker(new MarkerOptions().position(sourceorigin).title(loc));
        // Filled on the worker thread and read only in the task it posts to the main thread after
        // all appends.
        List<LatLng> list = new ArrayList<LatLng>();
        // Origin is sent as the doubles joined by a comma, so 12.5 and -3.25 give 12.5,-3.25; the
        // destination uses the raw field strings. Building the request sends nothing; await below
        // does.
        DirectionsApiRequest directions = DirectionsApi.getDirections(DirectionsURL.context()
                .build(), String.valueOf(lati)+","+String.valueOf(lngi), lat+","+lng);

        // The route is fetched on a worker thread, as the main thread may not use the network,
        // and drawn on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // await blocks this worker thread until the response arrives or an error is
                    // thrown.
                    DirectionsResult res = directions.await();
                    if (res.routes != null && res.routes.length > 0) {
                        // Only the first of the returned routes is drawn.
                        DirectionsRoute route = res.routes[0];
                        if (route.legs != null) {
                            for (int i = 0; i < route.legs.length; i++) {
                                DirectionsLeg leg = route.legs[i];
                                if (leg.steps != null) {
                                    for (int j = 0; j < leg.steps.length; j++) {
                                        DirectionsStep step = leg.steps[j];
                                        // A step with sub-steps contributes only the polylines of
                                        // those sub-steps, and its own polyline is then not read;
                                        // a step without sub-steps contributes its own.
                                        if (step.steps != null && step.steps.length > 0) {
                                            for (int k = 0; k < step.steps.length; k++) {
                                                DirectionsStep step1 = step.steps[k];
                                                com.google.maps.model.EncodedPolyline points1 = step1.polyline;
                                                if (points1 != null) {
                                                    //Decode polyline and add points to list of route coordinates
                                                    List<com.google.maps.model.LatLng> coords1 = points1.decodePath();
                                                    // Decoded points are appended in route order,
                                                    // converted from the web-service LatLng into the
                                                    // Android maps LatLng.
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
                    // Any failure is logged and a fixed message is shown as a toast. The toast is
                    // posted to the main thread because this code runs on the worker.
                    Log.e(TAG, String.valueOf(ex.getLocalizedMessage()));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.pleasecheckyour), Toast.LENGTH_LONG).show();
                        }
                    });
                }
                // Posted whether or not an exception was caught, so points gathered before a
                // failure are still drawn; an empty list draws nothing.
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

        // The camera jumps to the destination at zoom 12 at once, without waiting for the route.
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(destinationPoint, 12.0f));
    }

    @Override
    public void onBackPressed()
    {

        // The default handling finishes this activity; the doctor list is then opened, as with the
        // back arrow.
        super.onBackPressed();

        Intent intent = new Intent(ShowMapRouteActivity.this, DoctorsListActivity.class);
        startActivity(intent);
        finish();
    }
}
