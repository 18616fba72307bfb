// Part of the replacement for the insurer's backend, which can't be had here.
// The account endpoints (notes/account-and-start.md §3): login now; the one-time code, password,
// profile, linked-member and ID-card endpoints of that table join this file, one method each.
package com.lanvelio.Cosmos.backend;

import org.json.JSONArray;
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
        api.registerSession(b);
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

    // ---- issue 3: the one-time code, the home screen's account calls and logout ----

    /** The countries of seed.json's "countries" section: [{code, name}]. */
    private JSONArray countries() {
        JSONArray list = store.seed().optJSONArray("countries");
        return list == null ? new JSONArray() : list;
    }

    private void registerSession(Backend b) {
        b.route("Account/ValidateOTP", this::validateOtp);
        b.route("account/Welcome", this::welcome);
        b.route("account/idcard", this::idCard);
        b.route("Account/GetProfileDetails", this::profile);
        b.route("account/GetLinkedMembers", this::linkedMembers);
        b.route("Account/Updatepersonalinfodetails", this::updatePersonalInfo);
        b.route("gop/countries", this::gopCountries);
        b.route("account/Logout", this::logout);
    }

    /**
     * POST Account/ValidateOTP, Token = the login token, value = the bare code. 200: a main token and
     * the welcome (terms) page's address; 400: another code; 401: an unknown login token. The login
     * token and its code stay valid, so the same code may be sent again (the swipe path, ProgressPage).
     */
    Reply validateOtp(Call call) throws Exception {
        String loginToken = call.header("Token");
        Member member = store.memberForToken(loginToken);
        String otp = otpFor(loginToken);
        if (member == null || otp == null) {
            return Reply.code(401, "Your session has expired, please log in again");
        }
        if (!otp.equals(call.valueText().trim())) {
            return Reply.code(400, "Invalid security code");
        }
        return Reply.encrypted(Reply.json(
                "ResponseCode", 200,
                "ResponseMessage", "Security code accepted",
                "Token", store.newToken(member),
                "WelcomeUrlEn", "http://" + call.header("Host") + "/account/Welcome"));
    }

    /** GET account/Welcome: the terms page that TermsCondition shows (the address ValidateOTP hands out). */
    Reply welcome(Call call) {
        String html = "<html><head><meta charset=\"utf-8\"></head><body><h2>Terms and conditions</h2>"
                + "<p>Your cover is described in your policy documents. Claims and guarantees of payment are"
                + " handled under those terms; keep your login details private.</p></body></html>";
        return Reply.bytes(html.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** POST account/idcard: a fresh main token, the member's card, access flags and beneficiaries. */
    Reply idCard(Call call) throws Exception {
        Member m = call.member();
        if (m == null) {
            return Reply.code(401, "Your session has expired, please log in again");
        }
        JSONObject reply = Reply.json("ResponseCode", 200, "ResponseMessage", "OK", "Token", store.newToken(m));
        m.copyInto(reply, "FirstName", "LastName", "Title", "PolicyName", "PolicyNumber", "CountryOfExpatriationName",
                "DOB", "InsuredSince", "InsuredUntil", "ClientId", "CorporateClientName", "TPAMobileContactEmail",
                "CoverageZoneName", "ClaimAccess", "GoPAccess", "PremiumAccess", "USACardApplicable", "IdCardApplicable",
                "IsEnableMessaging", "IsEnableTransactionalCard", "DentalUSCard", "NextRenewalDate", "JoinedOn");
        reply.put("Beneficiaries", new JSONArray(m.list("Beneficiaries").toString()));
        return Reply.encrypted(reply);
    }

    /** POST Account/GetProfileDetails: the member's contact details and address (and the card identity). */
    Reply profile(Call call) throws Exception {
        Member m = call.member();
        if (m == null) {
            return Reply.code(401, "Your session has expired, please log in again");
        }
        JSONObject reply = Reply.json("ResponseCode", 200, "ResponseMessage", "OK");
        m.copyInto(reply, "FirstName", "LastName", "Email", "Telephone", "Address1", "Address2", "Address3",
                "PostalCode", "City", "CountryISOCode", "CountryName", "CountryCode", "ShowAutoDebitEnableButton",
                "IsAutoDebit", "Title", "PolicyName", "PolicyNumber", "CountryOfExpatriationName", "DOB",
                "InsuredSince", "InsuredUntil", "ClientId");
        return Reply.encrypted(reply);
    }

    /** POST account/GetLinkedMembers: the policies this login can switch between; the token's member is selected. */
    Reply linkedMembers(Call call) throws Exception {
        Member m = call.member();
        if (m == null) {
            return Reply.code(401, "Your session has expired, please log in again");
        }
        JSONArray ids = m.list("LinkedMemberIds");
        JSONArray list = new JSONArray();
        for (int i = 0; i < Math.max(ids.length(), 1); i++) {
            Member linked = ids.length() == 0 ? m : store.memberById(ids.getInt(i));
            if (linked == null) {
                continue;
            }
            JSONObject item = Reply.json(
                    "Id", linked.id(),
                    "MemberName", linked.firstName() + " " + linked.lastName() + " - " + linked.get("PolicyName"),
                    "IsSelected", linked == m,
                    "CoverageZoneLabel", linked.has("CoverageZoneLabel") ? linked.get("CoverageZoneLabel") : linked.get("CoverageZoneName"));
            linked.copyInto(item, "Showpersonalinfopopup", "DisableClaimSubmission", "DisableClaimSubmissionText");
            list.put(item);
        }
        return Reply.encrypted(Reply.json("ResponseCode", 200, "ResponseMessage", "OK", "linkedMembers", list));
    }

    /** POST Account/Updatepersonalinfodetails: stores the confirmed address; the popup is then no longer due. */
    Reply updatePersonalInfo(Call call) throws Exception {
        Member m = call.member();
        if (m == null) {
            return Reply.code(401, "Your session has expired, please log in again");
        }
        JSONObject in = call.value();
        String code = in.optString("CountryISOCode");
        String countryName = null;
        JSONArray countries = countries();
        for (int i = 0; i < countries.length(); i++) {
            if (countries.getJSONObject(i).optString("code").equalsIgnoreCase(code)) {
                countryName = countries.getJSONObject(i).optString("name");
            }
        }
        synchronized (m) {
            for (String key : new String[]{"Address1", "Address2", "Address3", "PostalCode", "City"}) {
                m.put(key, in.optString(key));
            }
            m.put("CountryISOCode", code);
            if (countryName != null) {
                m.put("CountryName", countryName);
            }
            m.put("Showpersonalinfopopup", false);
        }
        return Reply.code(200, "Thank you, your details have been updated");
    }

    /** GET gop/countries: plain JSON {responseCode, countries:[{code, name}]}. */
    Reply gopCountries(Call call) throws Exception {
        if (call.member() == null) {
            return Reply.plain(Reply.json("responseCode", 401, "responseMessage", "Your session has expired"));
        }
        return Reply.plain(Reply.json("responseCode", 200, "responseMessage", "OK", "countries", new JSONArray(countries().toString())));
    }

    /** POST account/Logout: plain JSON {responseCode, responseMessage}; the token sent is ended. */
    Reply logout(Call call) {
        if (call.member() == null) {
            return Reply.plain(Reply.json("responseCode", 401, "responseMessage", "Your session has expired"));
        }
        store.endToken(call.header("Token"));
        return Reply.plain(Reply.json("responseCode", 200, "responseMessage", "You have been logged out"));
    }
}
