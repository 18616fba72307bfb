// Part of the replacement for the insurer's backend, which can't be had here.
// One member (one policy holder account) as seeded from seed.json and changed by requests.
// Fields use the key names of the app's replies (FirstName, PolicyNumber, DOB, ...), so replies can copy them.
package com.lanvelio.Cosmos.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Member {

    private final JSONObject data;

    Member(JSONObject data) {
        this.data = data;
    }

    /** The numeric Id (the linked-member Id the policy switch sends). */
    public synchronized int id() {
        return data.optInt("Id");
    }

    public String username() {
        return get("Username");
    }

    public String password() {
        return get("Password");
    }

    public void setPassword(String password) {
        put("Password", password);
    }

    public String email() {
        return get("Email");
    }

    public String phone() {
        return get("Telephone");
    }

    public String clientId() {
        return get("ClientId");
    }

    public String firstName() {
        return get("FirstName");
    }

    public String lastName() {
        return get("LastName");
    }

    /** A text field, "" when absent or null. */
    public synchronized String get(String key) {
        return data.isNull(key) ? "" : data.optString(key);
    }

    public synchronized boolean flag(String key) {
        return data.optBoolean(key);
    }

    /** A list field (e.g. "Beneficiaries"), an empty array when absent. Copy before handing it out. */
    public synchronized JSONArray list(String key) {
        JSONArray a = data.optJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    public synchronized boolean has(String key) {
        return data.has(key);
    }

    public synchronized void put(String key, Object value) {
        try {
            data.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Copies the named fields (those present) into a reply. */
    public synchronized JSONObject copyInto(JSONObject reply, String... keys) throws JSONException {
        for (String key : keys) {
            if (data.has(key)) {
                reply.put(key, data.get(key));
            }
        }
        return reply;
    }

    /** The live data; synchronize on this member while changing it. */
    public JSONObject data() {
        return data;
    }

    @Override
    public String toString() {
        return "Member(" + id() + ", " + username() + ")";
    }
}
