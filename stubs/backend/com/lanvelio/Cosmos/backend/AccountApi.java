// Part of the replacement for the insurer's backend, which can't be had here.
// The account endpoints: login, the one-time code, forgotten and changed passwords, profile,
// linked members, ID card and logout, one method each.
package com.lanvelio.Cosmos.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AccountApi {

    private final Store store;
    /** The one-time code sent for each login token. */
    private final Map<String, String> otpByLoginToken = new HashMap<>();
    /** Forgotten password: what the member typed (username or email, lower case) -> the member and the code sent. */
    private final Map<String, Member> forgotMember = new HashMap<>();
    private final Map<String, String> forgotCode = new HashMap<>();

    private AccountApi(Store store) {
        this.store = store;
    }

    public static void register(Backend b) {
        AccountApi api = new AccountApi(b.store());
        b.route("Account", api::login);
        // forgotten password, password changes, profile edit, dial codes, policy switch
        b.route("account/GenerateForgotPasswordOTP", api::generateForgotPasswordOtp);
        b.route("account/GenerateForgotPasswordOTPMultiple", api::generateForgotPasswordOtpMultiple);
        b.route("account/ValidateForgotPasswordOTP", api::validateForgotPasswordOtp);
        b.route("account/ResetForgotPassword", api::resetForgotPassword);
        b.route("account/ChangePasswordMember", api::changePassword);
        b.route("account/ChangePassword", api::changePassword);
        b.route("Account/EditProfileDetails", api::editProfileDetails);
        b.route("gop/countrycodes", api::countryCodes);
        b.route("account/SingleSignOnLinkedMember", api::singleSignOnLinkedMember);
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
                "ContactNo", member.phone(),
                "ForceMemberresetPass", member.flag("ForceMemberresetPass")));
    }

    // ---- forgotten password (ForgetPassword, OTPValidateFPPageNew, ResetPasswordFP) ----

    /** POST account/GenerateForgotPasswordOTP, value = a bare username or email. 300: the email is shared, a client id is needed. */
    Reply generateForgotPasswordOtp(Call call) throws Exception {
        String typed = call.valueText().trim();
        Member member = store.member(typed);
        if (member == null) {
            List<Member> found = store.membersByEmail(typed);
            if (found.size() > 1) {
                return Reply.code(300, "Several accounts use this email: please enter your client ID");
            }
            member = found.isEmpty() ? null : found.get(0);
        }
        return sendForgotCode(typed, member);
    }

    /** POST account/GenerateForgotPasswordOTPMultiple, value {Email, ClientId}. */
    Reply generateForgotPasswordOtpMultiple(Call call) throws Exception {
        JSONObject in = call.value();
        String typed = in.optString("Email").trim();
        for (Member m : store.membersByEmail(typed)) {
            if (m.clientId().equals(in.optString("ClientId").trim())) {
                return sendForgotCode(typed, m);
            }
        }
        return Reply.code(404, "Please enter a valid email or clientid.");
    }

    private Reply sendForgotCode(String typed, Member member) {
        if (member == null) {
            return Reply.code(404, "No account found for " + typed);
        }
        String otp = store.newDigits(6);
        synchronized (this) {
            forgotMember.put(typed.toLowerCase(), member);
            forgotCode.put(typed.toLowerCase(), otp);
        }
        return Reply.encrypted(Reply.json("ResponseCode", 200, "ResponseMessage", "A 6 digit code has been sent",
                "OTP", otp, "Telephone", member.phone()));
    }

    private synchronized Member forgotMemberFor(JSONObject in) {
        String typed = in.optString("Email").trim().toLowerCase();
        String otp = forgotCode.get(typed);
        return otp != null && otp.equals(in.optString("OTP").trim()) ? forgotMember.get(typed) : null;
    }

    /** POST account/ValidateForgotPasswordOTP, value {Email, OTP}: 200 when it is the code last sent for that name. */
    Reply validateForgotPasswordOtp(Call call) throws Exception {
        return forgotMemberFor(call.value()) == null ? Reply.code(400, "Invalid security code")
                : Reply.code(200, "Your code is confirmed: please choose a new password");
    }

    /** POST account/ResetForgotPassword (path chosen here), value {Email, OTP, NewPassword}; the code is used up. */
    Reply resetForgotPassword(Call call) throws Exception {
        JSONObject in = call.value();
        Member member = forgotMemberFor(in);
        if (member == null) {
            return Reply.code(400, "Invalid security code");
        }
        if (in.optString("NewPassword").isEmpty()) {
            return Reply.code(400, "The new password is blank");
        }
        member.setPassword(in.optString("NewPassword"));
        synchronized (this) {
            forgotCode.remove(in.optString("Email").trim().toLowerCase());
        }
        return Reply.code(200, "Your password has been changed");
    }

    // ---- password change: account/ChangePasswordMember (LoginToken, forced) and account/ChangePassword (MainToken) ----

    /** Value {OldPassword, NewPassword}: 401 for an unknown token, 400 for a wrong current password. */
    Reply changePassword(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Your session has expired");
        }
        JSONObject in = call.value();
        if (!member.password().equals(in.optString("OldPassword"))) {
            return Reply.code(400, "The current password is incorrect");
        }
        if (in.optString("NewPassword").isEmpty()) {
            return Reply.code(400, "The new password is blank");
        }
        member.setPassword(in.optString("NewPassword"));
        member.put("ForceMemberresetPass", false);
        return Reply.code(200, "Your password has been changed");
    }

    // ---- profile ----

    private static final String[] PROFILE_FIELDS = {"FirstName", "LastName", "Email", "Address1", "Address2", "Address3",
            "PostalCode", "City", "CountryISOCode", "Telephone", "CountryCode"};

    /** POST Account/EditProfileDetails, value = the profile fields (and ClientId): stored on the token's member. */
    Reply editProfileDetails(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Your session has expired");
        }
        JSONObject in = call.value();
        synchronized (member) {
            for (String key : PROFILE_FIELDS) {
                if (in.has(key)) {
                    member.put(key, in.optString(key));
                }
            }
            JSONObject country = country(member.get("CountryISOCode"));
            if (country != null) {
                member.put("CountryName", country.optString("name"));
            }
        }
        return Reply.code(200, "Your profile has been updated");
    }

    /** The seed's "countries" entry with this ISO code, or null. */
    private JSONObject country(String iso) {
        JSONArray all = store.seed().optJSONArray("countries");
        for (int i = 0; all != null && i < all.length(); i++) {
            if (all.optJSONObject(i).optString("code").equalsIgnoreCase(iso)) {
                return all.optJSONObject(i);
            }
        }
        return null;
    }

    /** GET gop/countrycodes, plain JSON: {responseCode, countries[{code: ISO code, name: dial code}]}. */
    Reply countryCodes(Call call) throws Exception {
        if (call.member() == null) {
            return Reply.plain(Reply.json("responseCode", 401, "responseMessage", "Your session has expired"));
        }
        JSONArray out = new JSONArray();
        JSONArray all = store.seed().optJSONArray("countries");
        for (int i = 0; all != null && i < all.length(); i++) {
            out.put(Reply.json("code", all.getJSONObject(i).getString("code"), "name", all.getJSONObject(i).getString("dial")));
        }
        return Reply.plain(Reply.json("responseCode", 200, "countries", out));
    }

    // ---- policy switch ----

    /**
     * POST account/SingleSignOnLinkedMember (LoginToken), value {Id}: the token now stands for the chosen linked member
     * (kept for the later ValidateOTP, GetLinkedMembers and idcard calls) and is handed back with that member's access.
     */
    Reply singleSignOnLinkedMember(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Your session has expired");
        }
        int id = call.value().optInt("Id", -1);
        JSONArray linked = member.list("LinkedMemberIds");
        Member chosen = null;
        for (int i = 0; i < linked.length(); i++) {
            if (linked.optInt(i) == id) {
                chosen = store.memberById(id);
            }
        }
        if (chosen == null) {
            return Reply.code(400, "This policy is not linked to your account");
        }
        String token = call.header("Token").trim();
        store.rebindToken(token, chosen);
        return Reply.encrypted(chosen.copyInto(Reply.json("ResponseCode", 200, "ResponseMessage", "Policy selected", "Token", token),
                "ClaimAccess", "GoPAccess", "PremiumAccess", "USACardApplicable", "IdCardApplicable"));
    }

    // ---- the one-time code, the home screen's account calls and logout ----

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
