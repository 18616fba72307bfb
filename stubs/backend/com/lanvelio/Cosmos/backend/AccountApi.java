// Part of the replacement for the insurer's backend, which can't be had here.
// The account endpoints (notes/account-and-start.md §3): login now; the one-time code, password,
// profile, linked-member and ID-card endpoints of that table join this file, one method each.
package com.lanvelio.Cosmos.backend;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class AccountApi {

    private final Store store;
    /** The one-time code sent for each login token. */
    private final Map<String, String> otpByLoginToken = new HashMap<>();

    private AccountApi(Store store) {
        this.store = store;
    }

    public static void register(Backend b) {
        AccountApi api = new AccountApi(b.store());
        b.route("Account", api::login);
    }

    /** The one-time code handed out with this login token, or null. */
    synchronized String otpFor(String loginToken) {
        return loginToken == null ? null : otpByLoginToken.get(loginToken.trim());
    }

    /**
     * POST Account, value {username, password, deviceid, os, disconnectOtherDevice}.
     * 200: a fresh 6-digit code and a login token for the member; 201: wrong username or password.
     */
    Reply login(Call call) throws Exception {
        JSONObject in = call.value();
        Member member = store.member(in.optString("username"));
        if (member == null || member.password().isEmpty() || !member.password().equals(in.optString("password"))) {
            return Reply.code(201, "Invalid username or password");
        }
        String token = store.newToken(member);
        String otp = store.newDigits(6);
        synchronized (this) {
            otpByLoginToken.put(token, otp);
        }
        return Reply.encrypted(Reply.json(
                "ResponseCode", 200,
                "ResponseMessage", "A one-time code has been sent",
                "Token", token,
                "GeneratedOTP", otp,
                "Email", member.email(),
                "ContactNo", member.phone()));
    }
}
