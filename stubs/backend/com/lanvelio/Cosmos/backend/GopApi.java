// Part of the replacement for the insurer's backend, which can't be had here.
// The guarantee-of-payment endpoints: the request form's lists, a GoP request with its
// files, the member's GoPs and one GoP's details. Files sent with a request are kept and served back.
// The seed's "gops" are each member's GoPs at start; an approved one's letter is a PDF made from it.
package com.lanvelio.Cosmos.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class GopApi {

    private static final Map<String, String> FRENCH = Map.of("GoP Requested", "PEC demandée",
            "GoP Approved", "PEC accordée", "GoP Declined", "PEC refusée");

    private final Backend backend;
    private final Store store;
    private final JSONObject seed;
    /** The GoPs of each member (by member Id), oldest first; seeded on first use. */
    private Map<Integer, List<JSONObject>> gopsByMember;

    private GopApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store();
        this.seed = store.seed().optJSONObject("gop");
    }

    public static void register(Backend b) {
        GopApi api = new GopApi(b);
        b.route("gop/Beneficiaries", api::beneficiaries);
        b.route("gop/requestgop", api::requestGop);
        b.route("gop/SeeAllGoPs", api::seeAllGops);
        b.route("gop/seegopdetails", api::gopDetails);
        // Also read by other screens (home, profile, claims): registered here only if their area has not.
        api.routeIfFree("Claims/Currencies", c -> Reply.plain(api.list("currencies")));
        api.routeIfFree("Claims/Providers", api::providers);
        api.routeIfFree("Account/CommonContent", api::commonContent);
    }

    private void routeIfFree(String path, Route route) {
        if (!backend.hasRoute(path)) {
            backend.route(path, route);
        }
    }

    /** Plain {"responseCode":200, key:[...]} from the seed's "gop" section. */
    private JSONObject list(String key) throws JSONException {
        return Reply.json("responseCode", 200, key, seed.getJSONArray(key));
    }

    /** Plain; the request form reads "doctorDetails", the facility search reads "providerDetails". */
    Reply providers(Call call) throws JSONException {
        JSONArray providers = seed.getJSONArray("providers");
        return Reply.plain(Reply.json("responseCode", 200, "providerDetails", providers, "doctorDetails", providers));
    }

    /** Encrypted {"ResponseCode":200,"CommonContents":[...]}; entry 2 is the GoP contact block. */
    Reply commonContent(Call call) throws JSONException {
        if (call.member() == null) {
            return Reply.code(401, "Session expired");
        }
        return Reply.encrypted(Reply.json("ResponseCode", 200, "CommonContents", seed.getJSONArray("commonContents")));
    }

    /** GET, encrypted {"ResponseCode":200,"Benefits":[{"Name","Id"}]}: the member and the member's beneficiaries. */
    Reply beneficiaries(Call call) throws JSONException {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Session expired");
        }
        JSONArray benefits = new JSONArray();
        for (JSONObject b : people(member)) {
            benefits.put(Reply.json("Name", b.getString("Name"), "Id", b.getInt("Id")));
        }
        return Reply.encrypted(Reply.json("ResponseCode", 200, "Benefits", benefits));
    }

    private static List<JSONObject> people(Member member) throws JSONException {
        List<JSONObject> people = new ArrayList<>();
        people.add(Reply.json("Name", member.firstName() + " " + member.lastName(), "Id", member.id()));
        JSONArray list = member.list("Beneficiaries");
        for (int i = 0; i < list.length(); i++) {
            JSONObject b = list.getJSONObject(i);
            people.add(Reply.json("Name", b.optString("FirstName") + " " + b.optString("LastName"), "Id", b.getInt("Id")));
        }
        return people;
    }

    /**
     * POST, value = the request form. Stores the GoP under a new GoP number with status
     * "GoP Requested" and keeps each file sent; 400 for an unknown beneficiary or a cost that is no number.
     */
    Reply requestGop(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Session expired");
        }
        JSONObject in = call.value();
        String patient = null;
        for (JSONObject p : people(member)) {
            if (p.getInt("Id") == in.optInt("BeneficiaryMemberId", -1)) {
                patient = p.getString("Name");
            }
        }
        if (patient == null) {
            return Reply.code(400, "Unknown beneficiary");
        }
        double cost;
        try {
            cost = Double.parseDouble(in.optString("TotalEstimatedCost").trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return Reply.code(400, "The estimated cost is not a number");
        }
        int providerId = in.optInt("MedicalProviderId");
        String provider = in.optString("MedicalProviderOther");
        JSONArray providers = seed.getJSONArray("providers");
        for (int i = 0; i < providers.length(); i++) {
            if (providerId != 0 && providers.getJSONObject(i).getInt("id") == providerId) {
                provider = providers.getJSONObject(i).getString("name");
            }
        }
        int n = store.next("gop", 1001);
        String number = "GOP-" + new SimpleDateFormat("yyyy", Locale.US).format(new Date()) + "-" + n;
        JSONObject gop = Reply.json(
                "GoPNumber", number,
                "GoPRequestDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()),
                "PatientName", patient,
                "DateOfAdmission", in.optString("DateOfAdmission"),
                "DateOfDischarge", in.optString("DateOfDischarge"),
                "CountryCodeOfHosiptalization", in.optString("CountryCodeOfHosiptalization"),
                "CityOfHospitalization", in.optString("CityOfHosiptalization"),
                "MedicalProviderId", providerId,
                "MedicalProvider", provider,
                "FacilityContactNo", in.optString("FacilityContactNo"),
                "FacilityEmail", in.optString("FacilityEmail"),
                "DoctorName", in.optString("DoctorName"),
                "DoctorContactNo", in.optString("DoctorContactNo"),
                "DoctorEmail", in.optString("DoctorEmail"),
                "TotalEstimatedCost", cost,
                "TotalEstimatedCostCurrency", in.optString("TotalEstimatedCostCurrency"),
                "FinalCost", 0,
                "Comment", in.optString("Comment"),
                "GoPFileUrl", "",
                "GoPStatusDes", "GoP Requested");
        JSONArray files = new JSONArray();
        gop.put("SubmitMedicalReportFileUrl", keepFile(number, "MedicalReport", in, "SubmitMedicalReportFile", files));
        gop.put("SubmitCostEstimateFileUrl", keepFile(number, "CostEstimate", in, "SubmitCostEstimateFile", files));
        keepFile(number, "Others", in, "SubmitOthersReportFile", files);
        gop.put("GoPFilesList", files);
        synchronized (this) {
            gopsByMember().computeIfAbsent(member.id(), k -> new ArrayList<>()).add(gop);
        }
        return Reply.encrypted(Reply.json("ResponseCode", 200, "ResponseMessage",
                "Your GoP request has been sent", "GoPNumber", number));
    }

    /**
     * Decodes one file slot (key and key + "Type") and serves it at an https URL ending in its type;
     * "" when the slot is empty. The URL is listed in files with its FileType.
     */
    private String keepFile(String number, String fileType, JSONObject in, String key, JSONArray files) throws JSONException {
        String data = in.optString(key).trim();
        String type = in.optString(key + "Type").trim().toLowerCase(Locale.ROOT);
        if (data.isEmpty() || type.isEmpty()) {
            return "";
        }
        String url = backend.files().put("gop/" + number + "-" + fileType + "-" + store.randomHex(8) + "." + type,
                Base64.getMimeDecoder().decode(data));
        files.put(Reply.json("FileType", fileType, "FileUrl", url));
        return url;
    }

    private synchronized Map<Integer, List<JSONObject>> gopsByMember() throws JSONException {
        if (gopsByMember == null) {
            gopsByMember = new HashMap<>();
            JSONArray seeded = seed.getJSONArray("gops");
            for (int i = 0; i < seeded.length(); i++) {
                JSONObject gop = new JSONObject(seeded.getJSONObject(i).toString());
                if (!gop.getString("GoPFileUrl").isEmpty()) {
                    gop.put("GoPFileUrl", backend.files().put("gop/" + gop.getString("GoPFileUrl"), PremiumsApi.pdf(
                            "Guarantee of payment " + gop.getString("GoPNumber"), gop.getString("PatientName"),
                            gop.getString("MedicalProvider"),
                            "Final cost " + gop.get("FinalCost") + " " + gop.getString("TotalEstimatedCostCurrency"))));
                }
                gopsByMember.computeIfAbsent((Integer) gop.remove("MemberId"), k -> new ArrayList<>()).add(gop);
            }
        }
        return gopsByMember;
    }

    private synchronized List<JSONObject> gops(Member member) throws JSONException {
        return new ArrayList<>(gopsByMember().getOrDefault(member.id(), new ArrayList<>()));
    }

    /** The GoP's own status in the request's language ("GoP Requested" / "PEC demandée"). */
    private static JSONObject shown(JSONObject gop, Call call) throws JSONException {
        String status = gop.getString("GoPStatusDes");
        return new JSONObject(gop.toString()).put("GoPStatusDes", call.french() ? FRENCH.get(status) : status);
    }

    /** POST, no body: encrypted {"ResponseCode":200,"GoPs":[...]}, the newest first. */
    Reply seeAllGops(Call call) throws JSONException {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Session expired");
        }
        JSONArray list = new JSONArray();
        List<JSONObject> gops = gops(member);
        for (int i = gops.size() - 1; i >= 0; i--) {
            list.put(shown(gops.get(i), call));
        }
        return Reply.encrypted(Reply.json("ResponseCode", 200, "ResponseMessage", "", "GoPs", list));
    }

    /** POST, value {"GoPNumber"}: the GoP as a flat object with its files, or 404 when the member has none by that number. */
    Reply gopDetails(Call call) throws JSONException {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Session expired");
        }
        String number = call.value().optString("GoPNumber");
        for (JSONObject gop : gops(member)) {
            if (gop.getString("GoPNumber").equals(number)) {
                return Reply.encrypted(shown(gop, call).put("ResponseCode", 200).put("ResponseMessage", ""));
            }
        }
        return Reply.code(404, "No GoP " + number);
    }
}
