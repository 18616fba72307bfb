// Part of the replacement for the insurer's backend, which can't be had here.
// The backend's state: the members seeded from stubs/backend/seed.json, the tokens handed out,
// and a place for each area (claims, GoPs, messages, documents...) to keep its own state.
package com.lanvelio.Cosmos.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public final class Store {

    /** The seed file, relative to the working directory (the repository root). */
    public static final String DEFAULT_SEED = "stubs/backend/seed.json";

    private final JSONObject seed;
    private final List<Member> members = new ArrayList<>();
    private final Map<String, Member> tokens = new HashMap<>();
    private final Map<String, Object> areas = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public Store(JSONObject seed) throws JSONException {
        this.seed = seed;
        JSONArray list = seed.getJSONArray("members");
        for (int i = 0; i < list.length(); i++) {
            members.add(new Member(list.getJSONObject(i)));
        }
    }

    /** Reads the seed named by the system property cosmos.seed, else stubs/backend/seed.json. */
    public static Store load() {
        String path = System.getProperty("cosmos.seed", DEFAULT_SEED);
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            return new Store(new JSONObject(text));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the backend seed " + Paths.get(path).toAbsolutePath(), e);
        }
    }

    /** The parsed seed file (live: members are backed by its "members" entries). Areas read their own sections. */
    public JSONObject seed() {
        return seed;
    }

    // ---- members ----

    /** The member with this username (without case), or null. */
    public synchronized Member member(String username) {
        if (username == null) {
            return null;
        }
        for (Member m : members) {
            if (m.username().equalsIgnoreCase(username.trim())) {
                return m;
            }
        }
        return null;
    }

    public synchronized Member memberById(int id) {
        for (Member m : members) {
            if (m.id() == id) {
                return m;
            }
        }
        return null;
    }

    /** All members with this email (without case); several accounts can share one. */
    public synchronized List<Member> membersByEmail(String email) {
        List<Member> found = new ArrayList<>();
        for (Member m : members) {
            if (email != null && m.email().equalsIgnoreCase(email.trim())) {
                found.add(m);
            }
        }
        return found;
    }

    // ---- tokens ----

    /** A new random token for this member. Tokens stay valid after use (login tokens and main tokens alike). */
    public synchronized String newToken(Member member) {
        String token = randomHex(32);
        tokens.put(token, member);
        return token;
    }

    /** The member a token was handed out for, or null (also for a null or blank token). */
    public synchronized Member memberForToken(String token) {
        return token == null ? null : tokens.get(token.trim());
    }

    /** Points an existing token at another member (the policy switch). */
    public synchronized void rebindToken(String token, Member member) {
        if (token != null && tokens.containsKey(token.trim())) {
            tokens.put(token.trim(), member);
        }
    }

    /** Ends a token (logout): it names no member any more. */
    public synchronized void endToken(String token) {
        if (token != null) {
            tokens.remove(token.trim());
        }
    }

    // ---- helpers for every area ----

    /** A random code of this many digits, never starting with 0. */
    public synchronized String newDigits(int digits) {
        StringBuilder sb = new StringBuilder().append(1 + random.nextInt(9));
        while (sb.length() < digits) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public synchronized String randomHex(int chars) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < chars) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    /** The next number of a series ("claim", "gop", "message"...), starting at start. */
    public synchronized int next(String series, int start) {
        int n = counters.getOrDefault(series, start - 1) + 1;
        counters.put(series, n);
        return n;
    }

    /**
     * The state object of an area, made on first use: store.area("files", HashMap::new).
     * Lock on that object when changing it.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T area(String name, Supplier<T> create) {
        return (T) areas.computeIfAbsent(name, k -> create.get());
    }
}
