// Part of the replacement for the insurer's backend, which can't be had here.
// One request as a route sees it: query, headers, body, and the protocol's decoding.
package com.lanvelio.Cosmos.backend;

import com.lanvelio.Cosmos.AES256.AES;
import com.sun.net.httpserver.Headers;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Call {

    private final Map<String, String> query;
    private final Headers headers;
    private final byte[] body;
    private final Store store;

    Call(String rawQuery, Headers headers, byte[] body, Store store) {
        this.query = parseQuery(rawQuery);
        this.headers = headers;
        this.body = body;
        this.store = store;
    }

    /** A query parameter, or null. */
    public String query(String name) {
        return query.get(name);
    }

    /** A request header (name without case), or null: header("Token"), header("Accept-Language"). */
    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The member the "Token" header belongs to, or null when there is none or it is unknown. */
    public Member member() {
        return store.memberForToken(header("Token"));
    }

    /** True when the "Accept-Language" header asks for French (fr-FR). */
    public boolean french() {
        String lang = header("Accept-Language");
        return lang != null && lang.toLowerCase().startsWith("fr");
    }

    public Store store() {
        return store;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body parsed as plain JSON; {} for an empty body. */
    public JSONObject plainJson() throws JSONException {
        String text = bodyText().trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    /** The body's {"value": AES(text)} decrypted, as text (a bare OTP or username). */
    public String valueText() throws JSONException {
        JSONObject outer = plainJson();
        if (!outer.has("value")) {
            throw new IllegalArgumentException("The body has no \"value\": " + bodyText());
        }
        String cipher = outer.getString("value");
        String plain = AES.decprocessedData(cipher);
        if (plain.isEmpty() && !cipher.isEmpty()) {
            throw new IllegalArgumentException("The \"value\" does not decrypt: " + cipher);
        }
        // A bare string may arrive JSON-quoted; the app's own calls send it without quotes.
        if (plain.length() >= 2 && plain.startsWith("\"") && plain.endsWith("\"")) {
            plain = plain.substring(1, plain.length() - 1);
        }
        return plain;
    }

    /** The body's {"value": AES(json)} decrypted and parsed; {} for an empty body. */
    public JSONObject value() throws JSONException {
        if (bodyText().trim().isEmpty()) {
            return new JSONObject();
        }
        String plain = valueText().trim();
        return plain.isEmpty() ? new JSONObject() : new JSONObject(plain);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> map = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return Collections.unmodifiableMap(map);
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return Collections.unmodifiableMap(map);
    }
}
