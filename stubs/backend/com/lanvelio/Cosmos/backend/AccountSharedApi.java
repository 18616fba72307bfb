// Part of the replacement for the insurer's backend, which can't be had here.
// Account endpoints the profile and policy screens need that another area may already serve:
// each is registered only when no route has that path yet.
package com.lanvelio.Cosmos.backend;

import org.json.JSONArray;

final class AccountSharedApi {

    private AccountSharedApi() {
    }

    static void register(Backend b) {
        if (!b.hasRoute("Account/GetProfileDetails")) {
            b.route("Account/GetProfileDetails", AccountSharedApi::profileDetails);
        }
        if (!b.hasRoute("gop/countries")) {
            b.route("gop/countries", AccountSharedApi::countries);
        }
    }

    /** POST Account/GetProfileDetails (MainToken, empty body): the token's member's profile. */
    static Reply profileDetails(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Your session has expired");
        }
        return Reply.encrypted(member.copyInto(Reply.json("ResponseCode", 200, "ResponseMessage", "Success"),
                "FirstName", "LastName", "Email", "Telephone", "Address1", "Address2", "Address3", "PostalCode", "City",
                "CountryISOCode", "CountryName", "CountryCode", "ShowAutoDebitEnableButton", "IsAutoDebit"));
    }

    /** GET gop/countries, plain JSON: {responseCode, countries[{code, name}]} from the seed's "countries". */
    static Reply countries(Call call) throws Exception {
        if (call.member() == null) {
            return Reply.plain(Reply.json("responseCode", 401, "responseMessage", "Your session has expired"));
        }
        JSONArray out = new JSONArray();
        JSONArray all = call.store().seed().optJSONArray("countries");
        for (int i = 0; all != null && i < all.length(); i++) {
            out.put(Reply.json("code", all.getJSONObject(i).getString("code"), "name", all.getJSONObject(i).getString("name")));
        }
        return Reply.plain(Reply.json("responseCode", 200, "countries", out));
    }
}
