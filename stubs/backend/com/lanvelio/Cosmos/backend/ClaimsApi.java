// Part of the replacement for the insurer's backend, which can't be had here.
// Submitting claims: the claim form's look-ups (paths chosen, see the
// README), claims/SubmitClaim and Claims/CheckInstapayPayment, one method each. Look-up lists come
// from seed.json's "claimForm" section (countries from the shared "countries"). Uploads, deletes and
// the claims themselves are ClaimsViewApi's: its files and its member -> claims state.
package com.lanvelio.Cosmos.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ClaimsApi {

    private static final String[] FILE_LISTS = {"ListInvoices", "ListPrescriptions", "ListReports", "ListIBANs"};
    /** The InvoiceFileType the claim details give each list's files. */
    private static final String[] FILE_TYPES = {"PhotoofInvoice", "PhotoofMedicalPrescription", "PhotoofMedicalReport", "IBAN"};

    private final Store store;
    private final JSONObject seed;

    private ClaimsApi(Store store) {
        this.store = store;
        this.seed = store.seed().optJSONObject("claimForm");
    }

    public static void register(Backend b) {
        ClaimsApi api = new ClaimsApi(b.store());
        b.route("Claims/GetCountries", call -> api.lookup(call, "countries"));
        b.route("Claims/GetCurrencies", call -> api.lookup(call, "currencies"));
        b.route("Claims/GetSpecialities", call -> api.lookup(call, "doctorDetails"));
        b.route("Claims/GetMedicalProviders", call -> api.lookup(call, "providerDetails"));
        b.route("Claims/GetMedicalProcedures", call -> api.lookup(call, "medicalProcedures"));
        b.route("Claims/GetDiagnosis", call -> api.lookup(call, "diagnosis"));
        b.route("Claims/GetBeneficiaries", api::beneficiaries);
        b.route("Claims/GetBenefits", api::benefits);
        b.route("Claims/GetCountryAlly", api::countryAlly);
        b.route("claims/SubmitClaim", api::submit);
        b.route("Claims/CheckInstapayPayment", api::checkInstapay);
    }

    /** GET, plain JSON: {"responseCode":200, key:[...]} with the seed's list of that name. */
    Reply lookup(Call call, String key) throws JSONException {
        if (call.member() == null) {
            return Reply.plain(Reply.json("responseCode", 401, "responseMessage", "Your session has expired"));
        }
        return Reply.plain(Reply.json("responseCode", 200, key, list(key)));
    }

    /** value {DateOfTreatment "MM-dd-yyyy"}: the member and beneficiaries insured on that date. */
    Reply beneficiaries(Call call) throws JSONException {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Your session has expired");
        }
        Date dos = date(call.value().optString("DateOfTreatment"), "MM-dd-yyyy");
        if (dos == null) {
            return Reply.code(400, "Invalid date of treatment");
        }
        JSONArray list = new JSONArray();
        for (JSONObject person : insured(member)) {
            if (insuredOn(person, dos)) {
                list.put(Reply.json("Id", person.getInt("Id"), "FirstName", person.getString("FirstName"),
                        "LastName", person.getString("LastName")));
            }
        }
        return Reply.encrypted(Reply.json("ResponseCode", 200, "Beneficiaries", list));
    }

    /** value {BeneficiaryId, DateOfTreatment}: the benefits of an insured person of the member. */
    Reply benefits(Call call) throws JSONException {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Your session has expired");
        }
        JSONObject in = call.value();
        if (patient(member, in.optInt("BeneficiaryId", -1), in.optString("DateOfTreatment")) == null) {
            return Reply.code(404, "This person is not insured on that date");
        }
        return Reply.encrypted(Reply.json("ResponseCode", 200, "Benefits", seed.getJSONArray("benefits")));
    }

    /** value {CountryISOCode}: a treatment outside the member's country of residence asks about a temporary stay. */
    Reply countryAlly(Call call) throws JSONException {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Your session has expired");
        }
        String code = call.value().optString("CountryISOCode");
        String country = name("countries", "code", code);
        boolean abroad = country != null && !code.equalsIgnoreCase(member.get("CountryISOCode"));
        String message = call.french()
                ? "Vous avez été soigné(e) en " + country + ", hors de votre pays de résidence. Appuyez sur OK s'il s'agissait d'un séjour temporaire."
                : "You were treated in " + country + ", outside your country of residence. Press OK if you were staying there temporarily.";
        return Reply.encrypted(Reply.json("ResponseCode", 200, "ShowPopup", abroad, "PopupMessage", abroad ? message : ""));
    }

    /**
     * value {Comments, DateTime, Invoices[...]}. Checks each invoice (patient insured on the date,
     * amount, currency, country, files the member uploaded and no claim holds), totals the invoices in
     * the policy's currency (the seed's rates), then decides by the yearly limit: over the limit left
     * → 500; within instapayMax and with bank details (an IBAN file) → 201, instant payment to be
     * checked; otherwise 200 with the limit left. The claim joins
     * the member's claims of ClaimsViewApi, so the claim list and details show it.
     */
    Reply submit(Call call) throws JSONException {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Your session has expired");
        }
        JSONObject in = call.value();
        JSONArray invoices = in.optJSONArray("Invoices");
        if (invoices == null || invoices.length() == 0) {
            return Reply.code(400, "The claim has no invoice");
        }
        Map<Integer, List<JSONObject>> claims = ClaimsViewApi.claims(store);
        Map<String, ClaimsViewApi.Upload> files = ClaimsViewApi.files(store);
        synchronized (claims) {
            List<JSONObject> own = claims.computeIfAbsent(member.id(), k -> new ArrayList<>());
            JSONArray kept = new JSONArray();
            double total = 0;
            boolean bankDetails = false;
            for (int i = 0; i < invoices.length(); i++) {
                JSONObject inv = invoices.getJSONObject(i);
                String label = "Invoice " + (i + 1) + ": ";
                JSONObject patient = patient(member, inv.optInt("BeneficiaryId", -1), inv.optString("DateOfTreatment"));
                if (patient == null) {
                    return Reply.code(400, label + "the patient is not insured on the date of treatment");
                }
                double amount;
                try {
                    amount = Double.parseDouble(inv.optString("Amount"));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                String country = name("countries", "code", inv.optString("CountryISOCode"));
                if (amount <= 0) {
                    return Reply.code(400, label + "invalid amount " + inv.optString("Amount"));
                }
                if (name("currencies", "name", inv.optString("Currency")) == null || country == null) {
                    return Reply.code(400, label + "unknown currency or country");
                }
                JSONArray attached = new JSONArray();
                for (int l = 0; l < FILE_LISTS.length; l++) {
                    JSONArray sent = inv.optJSONArray(FILE_LISTS[l]);
                    for (int f = 0; sent != null && f < sent.length(); f++) {
                        String fileName = sent.getJSONObject(f).optString("FileName");
                        ClaimsViewApi.Upload file;
                        synchronized (files) {
                            file = files.get(fileName);
                        }
                        if (file == null || file.memberId != member.id() || own.toString().contains("\"" + fileName + "\"")) {
                            return Reply.code(400, label + "unknown file " + fileName);
                        }
                        attached.put(Reply.json("Type", FILE_TYPES[l], "Name", fileName));
                        bankDetails |= l == 3;
                    }
                }
                total += amount * seed.getJSONObject("rates").getDouble(inv.optString("Currency"))
                        / seed.getJSONObject("rates").getDouble(member.get("PolicyCurrency"));
                kept.put(Reply.json("Id", i + 1,
                        "PatientName", patient.getString("FirstName") + " " + patient.getString("LastName"),
                        "DateOfTreatment", reformat(inv.optString("DateOfTreatment")),
                        "Amount", amount,
                        "Currency", inv.optString("Currency"),
                        "Benefit", "",
                        "ReasonForVisit", orOther("diagnosis", inv.optInt("DiagnosisId"), inv.optString("DiagnosisOthers")),
                        "MedicalProcedure", orOther("medicalProcedures", inv.optInt("MedicalProcedureId"), inv.optString("MedicalProcedureOthers")),
                        "Country", country,
                        "City", inv.optString("City"),
                        "HospitalOrPharmacyName", orOther("providerDetails", inv.optInt("HospitalOrPharmacyId"), inv.optString("HospitalOrPharmacyOthers")),
                        "DrugName", inv.optString("DrugName"),
                        "DoctorName", inv.optString("DoctorName"),
                        "DoctorSpeciality", orOther("doctorDetails", inv.optInt("SpecialityId"), ""),
                        "NationalHealthSchemePriorPayment", inv.optString("NationalHealthSchemePriorPayment"),
                        "NationalHealthSchemePriorPaymentCurrency", inv.optString("NationalHealthSchemePriorPaymentCurrency"),
                        "IsTemporaryCountryStay", inv.optInt("IsTemporaryCountryStay"),
                        "Files", attached));
            }
            double left = seed.getDouble("yearlyLimit") - claimed(own);
            if (total > left) {
                return Reply.code(500, "Limit exceeded: the claim totals " + money(total)
                        + " and the yearly limit left is " + money(left));
            }
            String number = "CL-" + store.next("claim", 24101);
            boolean instapay = bankDetails && total <= seed.getDouble("instapayMax");
            JSONObject first = kept.getJSONObject(0);
            own.add(Reply.json(
                    "MemberId", member.id(),
                    "ClaimNumber", number,
                    "Name", member.firstName() + " " + member.lastName(),
                    "BeneficiaryName", first.getString("PatientName"),
                    "Currency", member.get("PolicyCurrency"),
                    "PaymentMethod", "Bank transfer",
                    "Amount", money(total),
                    "ClaimReceiptDate", new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(new Date()),
                    "Status", "Pending",
                    "Instapay", instapay,
                    "Comments", in.optString("Comments"),
                    "Invoices", kept));
            if (instapay) {
                return Reply.encrypted(Reply.json("ResponseCode", 201, "ClaimNumber", number,
                        "ResponseMessage", "Your claim qualifies for instant payment"));
            }
            return Reply.encrypted(Reply.json("ResponseCode", 200, "ClaimNumber", number,
                    "Limit", money(left - total), "ResponseMessage", "Claim submitted"));
        }
    }

    /** value {claimnumber}: pays a claim that qualified for instant payment (201 at submission). */
    Reply checkInstapay(Call call) throws JSONException {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Your session has expired");
        }
        Map<Integer, List<JSONObject>> claims = ClaimsViewApi.claims(store);
        synchronized (claims) {
            String number = call.value().optString("claimnumber");
            for (JSONObject claim : claims.getOrDefault(member.id(), new ArrayList<>())) {
                if (claim.optString("ClaimNumber").equals(number) && claim.optBoolean("Instapay")) {
                    if (!claim.optString("Status").equals("Paid")) {
                        claim.put("Status", "Paid");
                        claim.put("PaymentDate", new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(new Date()));
                    }
                    return Reply.code(200, "Paid");
                }
            }
        }
        return Reply.code(404, "No instant payment for this claim");
    }

    // ---- helpers ----

    /** The member first, then the beneficiaries, each with Id, FirstName, LastName, InsuredSince, InsuredUntil. */
    private static List<JSONObject> insured(Member member) throws JSONException {
        List<JSONObject> people = new ArrayList<>();
        people.add(member.copyInto(new JSONObject(), "Id", "FirstName", "LastName", "InsuredSince", "InsuredUntil"));
        JSONArray beneficiaries = member.list("Beneficiaries");
        for (int i = 0; i < beneficiaries.length(); i++) {
            people.add(beneficiaries.getJSONObject(i));
        }
        return people;
    }

    /** The insured person with this Id covered on dos ("MM-dd-yyyy"), or null. */
    private static JSONObject patient(Member member, int id, String dos) throws JSONException {
        Date date = date(dos, "MM-dd-yyyy");
        for (JSONObject person : insured(member)) {
            if (person.optInt("Id") == id && date != null && insuredOn(person, date)) {
                return person;
            }
        }
        return null;
    }

    private static boolean insuredOn(JSONObject person, Date date) {
        Date from = date(person.optString("InsuredSince"), "dd/MM/yyyy");
        Date until = date(person.optString("InsuredUntil"), "dd/MM/yyyy");
        return from != null && until != null && !date.before(from) && !date.after(until);
    }

    private static Date date(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A look-up list of the "claimForm" seed section, else the shared one of that name ("countries"). */
    private JSONArray list(String key) throws JSONException {
        return seed.has(key) ? seed.getJSONArray(key) : store.seed().getJSONArray(key);
    }

    /** The "name" of the entry of a seed list whose key equals value (without case), or null. */
    private String name(String list, String key, Object value) throws JSONException {
        JSONArray entries = list(list);
        for (int i = 0; i < entries.length(); i++) {
            if (entries.getJSONObject(i).optString(key).equalsIgnoreCase(String.valueOf(value))) {
                return entries.getJSONObject(i).getString("name");
            }
        }
        return null;
    }

    /** The typed "other" text when given, else the name of the id in the list ("" for none). */
    private String orOther(String list, int id, String other) throws JSONException {
        String name = name(list, "id", id);
        return !other.isEmpty() ? other : name == null ? "" : name;
    }

    /** The total Amount of these claims, declined ones left out. */
    private static double claimed(List<JSONObject> claims) {
        double total = 0;
        for (JSONObject claim : claims) {
            if (!claim.optString("Status").equals("Declined")) {
                total += claim.optDouble("Amount", 0);
            }
        }
        return total;
    }

    /** "MM-dd-yyyy" as the app sends it → "dd/MM/yyyy" as the claim list shows dates. */
    private static String reformat(String dos) {
        Date date = date(dos, "MM-dd-yyyy");
        return date == null ? dos : new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(date);
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
