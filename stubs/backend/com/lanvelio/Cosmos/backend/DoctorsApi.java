// Part of the replacement for the insurer's backend, which can't be had here.
// Find a doctor: the providers and specialities seeded
// in seed.json's "doctors" section, searched by type, speciality and distance. Also the stand-in for
// Google's Directions web service, which can't be had either: the route screens' GeoApiContext is
// pointed at maps/api/directions/json here, answering the JSON the google-maps-services client parses.
package com.lanvelio.Cosmos.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DoctorsApi {

    private static final double EARTH_KM = 6371.0;
    /** Assumed driving speed of the computed routes, in metres per second (40 km/h). */
    private static final double SPEED = 40 / 3.6;

    private final JSONObject seed;

    private DoctorsApi(Store store) {
        this.seed = store.seed().optJSONObject("doctors");
    }

    public static void register(Backend b) {
        DoctorsApi api = new DoctorsApi(b.store());
        b.route("Providers/List", api::list);
        b.route("Providers/Specialities", api::specialities);
        b.route("maps/api/directions/json", api::directions);
    }

    /**
     * POST Providers/List, value {Latitude, Longitude, SpecialityId, ProviderType}; plain reply
     * {responseCode, responseMessage, providers[]} of the given type (English or French label) and
     * speciality (0 = any), nearest first, with the distance in km from the request's location.
     */
    Reply list(Call call) throws Exception {
        if (call.member() == null) {
            return Reply.plain(Reply.json("responseCode", 401, "responseMessage", "Session expired"));
        }
        JSONObject in = call.value();
        String type = canonicalType(in.optString("ProviderType"));
        if (type == null) {
            return Reply.plain(Reply.json("responseCode", 400, "responseMessage", "Unknown provider type"));
        }
        double lat = Double.parseDouble(in.getString("Latitude"));
        double lng = Double.parseDouble(in.getString("Longitude"));
        int speciality = in.optInt("SpecialityId");
        JSONArray seeded = seed.getJSONArray("providers");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject p = seeded.getJSONObject(i);
            if (!type.equals(p.getString("providerType")) || (speciality != 0 && speciality != p.getInt("specialityId"))) {
                continue;
            }
            double km = Math.round(haversineKm(lat, lng, p.getDouble("latitude"), p.getDouble("longitude")) * 100) / 100.0;
            found.add(Reply.json(
                    "name", p.getString("name"),
                    "providerType", call.french() ? frenchType(type) : type,
                    "specialityName", specialityName(p.getInt("specialityId"), call.french()),
                    "fullAddress", p.getString("fullAddress"),
                    "telephone", p.getString("telephone"),
                    "email", p.getString("email"),
                    "openingHours", p.getString("openingHours"),
                    "location", p.getString("location"),
                    "latitude", p.getDouble("latitude"),
                    "longitude", p.getDouble("longitude"),
                    "distance", km));
        }
        found.sort((a, b) -> Double.compare(a.optDouble("distance"), b.optDouble("distance")));
        return Reply.plain(Reply.json("responseCode", 200,
                "responseMessage", found.size() + " provider(s) found",
                "providers", new JSONArray(found)));
    }

    /** GET Providers/Specialities: plain {responseCode, specialities[{id, name}]} in the request's language. */
    Reply specialities(Call call) throws Exception {
        if (call.member() == null) {
            return Reply.plain(Reply.json("responseCode", 401, "responseMessage", "Session expired"));
        }
        JSONArray out = new JSONArray();
        JSONArray seeded = seed.getJSONArray("specialities");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject s = seeded.getJSONObject(i);
            out.put(Reply.json("id", s.getInt("id"), "name", s.getString(call.french() ? "nameFr" : "name")));
        }
        return Reply.plain(Reply.json("responseCode", 200, "specialities", out));
    }

    /**
     * GET maps/api/directions/json?origin=LAT,LNG&destination=LAT,LNG&key=K, as Google's Directions
     * service: one route of one leg driving first east/west, then north/south, as steps whose
     * polylines are encoded in Google's polyline format.
     */
    Reply directions(Call call) throws Exception {
        // Any non-empty key is accepted in this stub, whereas Google's Directions service also
        // checks that the key is valid and answers REQUEST_DENIED for a bad one.
        if (call.query("key") == null || call.query("key").isEmpty()) {
            return Reply.plain(Reply.json("status", "REQUEST_DENIED", "error_message", "The request is missing an API key."));
        }
        // Only "LAT,LNG" text is read here. Google also geocodes place names and addresses given
        // as origin or destination, but this stub answers NOT_FOUND for them.
        double[] from = point(call.query("origin"));
        double[] to = point(call.query("destination"));
        if (from == null || to == null) {
            return Reply.plain(Reply.json("status", "NOT_FOUND", "error_message", "Origin and destination must be LAT,LNG."));
        }
        // The route is an L of two straight legs through this corner, east or west first, then
        // north or south, with no road network behind it, unlike Google's routes, which follow
        // roads.
        double[] corner = {from[0], to[1]};
        JSONArray steps = new JSONArray();
        steps.put(step(from, corner, to[1] >= from[1] ? "Head east" : "Head west"));
        steps.put(step(corner, to, to[0] >= from[0] ? "Head north" : "Head south"));
        int metres = steps.getJSONObject(0).getJSONObject("distance").getInt("value")
                + steps.getJSONObject(1).getJSONObject("distance").getInt("value");
        JSONObject leg = Reply.json(
                "distance", distance(metres), "duration", duration(metres),
                "start_address", call.query("origin"), "end_address", call.query("destination"),
                "start_location", latLng(from), "end_location", latLng(to), "steps", steps);
        JSONObject route = Reply.json(
                "summary", "Computed route", "legs", new JSONArray().put(leg),
                "overview_polyline", Reply.json("points", encode(new double[][]{from, corner, to})),
                "bounds", Reply.json(
                        "northeast", latLng(new double[]{Math.max(from[0], to[0]), Math.max(from[1], to[1])}),
                        "southwest", latLng(new double[]{Math.min(from[0], to[0]), Math.min(from[1], to[1])})),
                "copyrights", "Route computed by the local Directions replacement",
                "warnings", new JSONArray(), "waypoint_order", new JSONArray());
        // Exactly one route comes back, and any other query parameter, such as waypoints,
        // alternatives or mode, is ignored (travel_mode is always DRIVING); Google honours them.
        return Reply.plain(Reply.json("status", "OK", "routes", new JSONArray().put(route)));
    }

    private static JSONObject step(double[] a, double[] b, String instruction) {
        int parts = 10;
        double[][] points = new double[parts + 1][];
        for (int i = 0; i <= parts; i++) {
            points[i] = new double[]{a[0] + (b[0] - a[0]) * i / parts, a[1] + (b[1] - a[1]) * i / parts};
        }
        int metres = (int) Math.round(haversineKm(a[0], a[1], b[0], b[1]) * 1000);
        return Reply.json("distance", distance(metres), "duration", duration(metres),
                "start_location", latLng(a), "end_location", latLng(b),
                "polyline", Reply.json("points", encode(points)),
                "html_instructions", instruction, "travel_mode", "DRIVING");
    }

    private static JSONObject distance(int metres) {
        return Reply.json("value", metres, "text", String.format(Locale.US, "%.1f km", metres / 1000.0));
    }

    private static JSONObject duration(int metres) {
        // Durations come from a fixed 40 km/h over the computed distance, with none of the road or
        // traffic data Google's service uses.
        long seconds = Math.round(metres / SPEED);
        return Reply.json("value", seconds, "text", Math.max(1, Math.round(seconds / 60.0)) + " mins");
    }

    private static JSONObject latLng(double[] p) {
        return Reply.json("lat", p[0], "lng", p[1]);
    }

    /** "LAT,LNG" as numbers, or null. */
    private static double[] point(String text) {
        try {
            String[] parts = text.split(",");
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Google's encoded polyline format: deltas of 1e-5 degrees, zig-zag signed, 5-bit chunks + 63. */
    static String encode(double[][] points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, sb);
            encodeValue(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void encodeValue(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    static double haversineKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_KM * Math.asin(Math.sqrt(h));
    }

    /** "Medical Facility" or "Medical Practitioner" for either language's label, else null. */
    private static String canonicalType(String type) {
        switch (type) {
            case "Medical Facility":
            case "Etablissement":
                return "Medical Facility";
            case "Medical Practitioner":
            case "Médecin":
                return "Medical Practitioner";
            default:
                return null;
        }
    }

    private static String frenchType(String type) {
        return type.equals("Medical Facility") ? "Etablissement" : "Médecin";
    }

    private String specialityName(int id, boolean french) throws Exception {
        JSONArray seeded = seed.getJSONArray("specialities");
        for (int i = 0; i < seeded.length(); i++) {
            if (seeded.getJSONObject(i).getInt("id") == id) {
                return seeded.getJSONObject(i).getString(french ? "nameFr" : "name");
            }
        }
        return "None";
    }
}
