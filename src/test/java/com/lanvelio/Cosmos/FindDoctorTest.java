/*
 * Robolectric tests of the doctor search: each test logs a seeded member in, taps the find-doctor
 * button, sets the three search spinners by index and follows the results into calls, mail,
 * provider details and route maps. Before each test the app gets location and phone permissions
 * and a simulated GPS fix, which the search stores and the routes start from. Play services maps
 * can't run under Robolectric, so the route checks build a GoogleMap on dynamic proxies that
 * record each polyline drawn, and compare its end points with the member's position and the
 * provider's.
 */
package com.lanvelio.Cosmos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myloadingbutton.MyLoadingButton;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.DoctorPersonalDetails;
import com.lanvelio.Cosmos.UIClasses.DoctorsListActivity;
import com.lanvelio.Cosmos.UIClasses.FindDoctorActivity;
import com.lanvelio.Cosmos.UIClasses.ShowMapRouteActivity;
import com.lanvelio.Cosmos.UIClasses.ShowMapRouteOtherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FindDoctorTest extends AppTestSupport {

    /** Where the member stands: central Lisbon. */
    private static final double LAT = 38.7223, LNG = -9.1393;

    @Before
    public void memberWithALocation() {
        Context context = RuntimeEnvironment.getApplication();
        // Location and phone permissions are granted up front, so the screens take their permitted
        // paths without a permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled and then given a fix at the constants' position, timestamped
        // now.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    /** From the home screen's button, fills the search form (spinner indexes) and presses search; returns the screen it opens. */
    private DoctorsListActivity search(int type, int speciality, int band) throws Exception {
        FindDoctorActivity form = tap(home("anna.moreau", "Cosmos#2024"), R.id.bttm_find_doc);
        MaterialSpinner specialities = form.findViewById(R.id.spinner_speciality);
        // The speciality list loads from the backend; selecting an index before it holds more than
        // its first entry would point past its items.
        assertTrue(waitFor(() -> specialities.getItems().size() > 1));
        ((MaterialSpinner) form.findViewById(R.id.spinner_provider)).setSelectedIndex(type);
        specialities.setSelectedIndex(speciality);
        ((MaterialSpinner) form.findViewById(R.id.spinner_distance)).setSelectedIndex(band);
        ((MyLoadingButton) form.findViewById(R.id.bttn_search)).performClick();
        // The search's Intent is read from the form itself and must name the results screen.
        Intent next = waitForNextActivity(form);
        assertEquals(DoctorsListActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    private static List<String> names(Activity list) {
        RecyclerView recycler = list.findViewById(R.id.recycler_dr_list);
        // lay out every row, not only those the screen's height holds
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recycler.layout(0, 0, 1000, recycler.getMeasuredHeight());
        List<String> names = new ArrayList<>();
        // A hidden list, as after a search with no results, gives an empty list of names.
        for (int i = 0; recycler.getVisibility() == View.VISIBLE && i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.tv_name_value)).getText().toString());
        }
        return names;
    }

    @Test
    public void theSearchStoresItsChoicesAndOpensTheResults() throws Exception {
        DoctorsListActivity list = search(1, 2, 1); // practitioner, Cardiology, up to 20 km
        SharedPrefResponses prefs = new SharedPrefResponses();
        // Band index 1 is stored as the text range 10-20.
        assertEquals("10-20", prefs.getFlagLimit(list));
        // Speciality index 2 is stored as the id 2.
        assertEquals("2", prefs.getSpecialityID(list));
        // The stored next-page value ends with the provider type and speciality names,
        // colon-separated.
        assertTrue(prefs.getNextPageVal(list).endsWith(":Medical Practitioner:Cardiology"));
        // The stored latitude is the simulated fix's, to within 1e-9.
        assertEquals(LAT, Double.parseDouble(prefs.getLat(list)), 1e-9);
    }

    @Test
    public void resultsKeepTheBandAndASecondSearchOnlyItsOwnRows() throws Exception {
        // practitioners of any speciality up to 20 km: 0.6, 5.4 and 12.3 km, not the one at 22.9 km
        DoctorsListActivity list = search(1, 0, 1);
        // Rows come in order of distance, nearest first.
        assertEquals(List.of("Dr Sofia Almeida", "Dr Rui Tavares", "Dr Marta Costa"), names(list));
        // The header names the chosen provider type.
        assertEquals(list.getString(R.string.medicalprac), ((TextView) list.findViewById(R.id.tv_providerName)).getText().toString());

        // facilities up to 10 km: only the hospital at 3 km, none of the first search's rows
        assertEquals(List.of("Lisbon Central Hospital"), names(search(0, 0, 0)));
    }

    @Test
    public void aRowCallsAndMailsTheProvider() throws Exception {
        // First row of the practitioners in the first band.
        View row = ((RecyclerView) search(1, 0, 0).findViewById(R.id.recycler_dr_list)).getChildAt(0);
        row.findViewById(R.id.tv_tel_no_value).performClick();
        // The call Intent is read from the application's shadow rather than the activity's.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+351 210 000 201", call.getData().toString());
        row.findViewById(R.id.tv_email_value).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The mail Intent arrives wrapped in a chooser, inside its EXTRA_INTENT extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("s.almeida@practice.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void aRowOpensTheProvidersDetails() throws Exception {
        // facilities beyond 50 km: only the Porto clinic, first in the band's list but not in the reply's
        RecyclerView recycler = search(0, 0, 3).findViewById(R.id.recycler_dr_list);
        recycler.getChildAt(0).findViewById(R.id.rl_parent).performClick();
        // The details screen is started from the Intent the row sent.
        DoctorPersonalDetails details = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Porto Riverside Clinic", ((TextView) details.findViewById(R.id.tv_name_value)).getText().toString());
        assertEquals("desk@porto-riverside.example", ((TextView) details.findViewById(R.id.tv_email_value)).getText().toString());
        TextView speciality = details.findViewById(R.id.tv_speciality_value);
        // The speciality text is filled after the name and email, so it is waited for.
        assertTrue(waitFor(() -> speciality.getText().toString().equals("Clinic")));

        details.findViewById(R.id.tv_tel_no_value).performClick();
        // The details screen starts its own call, read from its own shadow.
        assertEquals("tel:+351 220 000 104", shadowOf(details).getNextStartedActivity().getData().toString());
    }

    @Test
    public void directionIconsRouteThroughTheDirectionsReplacement() throws Exception {
        RecyclerView recycler = search(0, 0, 1).findViewById(R.id.recycler_dr_list); // the hospital at 3 km
        // The direction icon on a row opens the route map.
        recycler.getChildAt(0).findViewById(R.id.direction).performClick();
        ShowMapRouteActivity route = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertRouteFromMemberTo(route, new LatLng(38.7436, -9.1602));

        // The same provider's details screen has its own direction icon, opening the other route
        // screen.
        recycler.getChildAt(0).findViewById(R.id.rl_parent).performClick();
        DoctorPersonalDetails details = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        details.findViewById(R.id.direction).performClick();
        ShowMapRouteOtherActivity other = launch(shadowOf(details).getNextStartedActivity());
        assertRouteFromMemberTo(other, new LatLng(38.7436, -9.1602));
    }

    @Test
    public void aSearchWithoutResultShowsTheNoDataText() throws Exception {
        DoctorsListActivity list = search(0, 1, 3); // facilities of General Practice: none
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_na).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.recycler_dr_list).getVisibility());
    }

    /**
     * Play services can't run here, so the map never calls onMapReady: hand the screen a map whose
     * delegate records what is drawn, and check the polyline it draws from the Directions reply.
     */
    private static void assertRouteFromMemberTo(OnMapReadyCallback screen, LatLng destination) {
        ((android.app.Activity) screen).findViewById(R.id.rl_provider).performClick(); // a map-type tap before the map is ready
        // One list collects polylines from both the camera factory proxy and the map proxy.
        List<PolylineOptions> drawn = new ArrayList<>();
        // zza is handed a recording ICameraUpdateFactoryDelegate, so camera updates the screen
        // builds don't need Play services.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) recorder(ICameraUpdateFactoryDelegate.class, drawn));
        // The screen gets a real GoogleMap wrapped around a recording delegate, as if the map had
        // loaded.
        screen.onMapReady(new GoogleMap((IGoogleMapDelegate) recorder(IGoogleMapDelegate.class, drawn)));
        assertEquals(0, drawn.size()); // the main thread doesn't wait for the route: it is drawn when it arrives
        // Exactly one polyline is drawn once the Directions reply arrives through the looper.
        assertTrue(waitFor(() -> drawn.size() == 1));
        List<LatLng> points = drawn.get(0).getPoints();
        // More than two points: the route is not only a straight line between its two ends.
        assertTrue(points.size() > 2);
        // The route starts at the simulated member position and ends at the provider, each
        // coordinate within 1e-5 degrees.
        assertEquals(LAT, points.get(0).latitude, 1e-5);
        assertEquals(LNG, points.get(0).longitude, 1e-5);
        assertEquals(destination.latitude, points.get(points.size() - 1).latitude, 1e-5);
        assertEquals(destination.longitude, points.get(points.size() - 1).longitude, 1e-5);
    }

    private static Object recorder(Class<?> type, List<PolylineOptions> drawn) {
        // Each call on the proxy is answered by return type, so any chain of delegate calls keeps
        // working.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Only addPolyline is recorded; its first argument is the PolylineOptions the screen
            // drew.
            if (method.getName().equals("addPolyline")) {
                drawn.add((PolylineOptions) args[0]);
            }
            Class<?> r = method.getReturnType();
            if (r.isInterface()) {
                // An interface result gets another recorder sharing the same list, so polylines
                // drawn through returned delegates are caught too.
                return recorder(r, drawn);
            }
            // Primitive results get their zero: a boolean method returns false, an int 0, a float
            // 0f; any other class gets null.
            Object zero = r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : r == float.class ? (Object) 0f : null;
            // long and double are checked last, returning 0L and 0d before falling back to the
            // value above.
            return r == long.class ? (Object) 0L : r == double.class ? (Object) 0d : zero;
        });
    }
}
