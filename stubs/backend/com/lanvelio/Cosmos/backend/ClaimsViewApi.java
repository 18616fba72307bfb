// Part of the replacement for the insurer's backend, which can't be had here.
// Seeing claims: the claim list, a claim's details, uploaded files (kept,
// deleted, served back over https), and the missing documents of a claim on hold.
// Shared state, for the claim-submitting area too: store area "claims" (member id -> that member's
// claims, as SeeAllClaims sends them but with file names where it sends URLs) and area "files"
// (SystemGeneratedFileName -> Upload). Seeded from seed.json's "claims" section.
package com.lanvelio.Cosmos.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class ClaimsViewApi {

    /** A kept file: whose it is and its bytes. */
    public static final class Upload {
        final int memberId;
        final byte[] data;

        Upload(int memberId, byte[] data) {
            this.memberId = memberId;
            this.data = data;
        }
    }

    static final int MAX_FILE = 10 * 1024 * 1024;
    /** Invoice keys every claim list reader reads with getString/getInt; absent ones are sent empty. */
    private static final String[] INVOICE_KEYS = {"PatientName", "DateOfTreatment", "Currency", "Benefit",
            "ReasonForVisit", "MedicalProcedure", "Country", "City", "HospitalOrPharmacyName", "DrugName", "DoctorName",
            "DoctorSpeciality", "NationalHealthSchemePriorPaymentCurrency", "OriginalExpenseCurrencyCode"};
    private static final Map<String, String> FRENCH = Map.of("Pending", "En cours", "Paid", "Payé",
            "Processed", "Traité", "Debited", "Débité", "Validated", "Validé", "Declined", "Refusé",
            "On Hold", "En attente", "Pending at the CFE", "En Cours à la CFE");

    private final Backend backend;
    private final Store store;

    private ClaimsViewApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store();
    }

    public static void register(Backend b) {
        ClaimsViewApi api = new ClaimsViewApi(b);
        b.route("claims/SeeAllClaims", api::seeAllClaims);
        b.route("claims/seeclaimdetails", api::claimDetails);
        b.route("claims/eobuploadeobfile", api::upload);
        b.route("claims/eobdeleteuploadedfile", api::deleteUpload);
        b.route("claims/submitMissingDocuments", api::submitMissingDocuments);
        b.route("claims/document", api::document);
    }

    /** Every member's claims (member id -> list), seeded on first use. Lock on the map. */
    public static Map<Integer, List<JSONObject>> claims(Store store) {
        Map<String, Upload> files = store.area("files", HashMap::new);
        return store.area("claims", () -> {
            try {
                return seedClaims(store, files);
            } catch (JSONException e) {
                throw new IllegalStateException("Bad \"claims\" section in the seed", e);
            }
        });
    }

    /** Uploaded and seeded files by name. Lock on the map. */
    public static Map<String, Upload> files(Store store) {
        claims(store);
        return store.area("files", HashMap::new);
    }

    private static Map<Integer, List<JSONObject>> seedClaims(Store store, Map<String, Upload> files) throws JSONException {
        Map<Integer, List<JSONObject>> claims = new HashMap<>();
        JSONArray seeded = store.seed().optJSONArray("claims");
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            JSONObject claim = new JSONObject(seeded.getJSONObject(i).toString());
            int memberId = claim.getInt("MemberId");
            claims.computeIfAbsent(memberId, k -> new ArrayList<>()).add(claim);
            List<String> names = new ArrayList<>();
            names.add(claim.optString("EoBFile"));
            JSONArray invoices = claim.getJSONArray("Invoices");
            for (int j = 0; j < invoices.length(); j++) {
                JSONArray list = invoices.getJSONObject(j).optJSONArray("Files");
                for (int k = 0; list != null && k < list.length(); k++) {
                    names.add(list.getJSONObject(k).getString("Name"));
                }
            }
            for (String name : names) {
                if (!name.isEmpty()) {
                    files.put(name, new Upload(memberId, sampleDocument(name)));
                }
            }
        }
        return claims;
    }

    /** The https URL a kept file is served at; it ends in the file's type. */
    String url(String name) {
        return name == null || name.isEmpty() ? "" : backend.secureUrl() + "claims/document?name=" + name;
    }

    /** POST claims/SeeAllClaims (no body): the member's claims, newest first. */
    Reply seeAllClaims(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Your session has expired");
        }
        JSONArray list = new JSONArray();
        Map<Integer, List<JSONObject>> claims = claims(store);
        synchronized (claims) {
            List<JSONObject> own = claims.getOrDefault(member.id(), new ArrayList<>());
            for (int i = own.size() - 1; i >= 0; i--) {
                list.put(view(own.get(i), call.french()));
            }
        }
        return Reply.encrypted(Reply.json("ResponseCode", 200, "ResponseMessage", list.length() + " claims", "Claims", list));
    }

    /** POST claims/seeclaimdetails {EoBNumber}: one claim with its invoices and missing documents. */
    Reply claimDetails(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Your session has expired");
        }
        Map<Integer, List<JSONObject>> claims = claims(store);
        synchronized (claims) {
            JSONObject claim = find(member, call.value().optString("EoBNumber"));
            if (claim == null) {
                return Reply.code(404, call.french() ? "Demande introuvable" : "Claim not found");
            }
            JSONObject reply = view(claim, call.french());
            reply.put("ResponseCode", 200);
            return Reply.encrypted(reply);
        }
    }

    /** POST claims/eobuploadeobfile {Category, FileType, File (base64), InvoiceRowNo}: keeps the file. */
    Reply upload(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Your session has expired");
        }
        JSONObject in = call.value();
        String type = in.optString("FileType").toLowerCase();
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(in.optString("File"));
        } catch (IllegalArgumentException e) {
            data = new byte[0];
        }
        if (data.length == 0) {
            return Reply.code(400, "No file was received");
        }
        if (data.length > MAX_FILE) {
            return Reply.code(413, "The file is larger than 10 MB");
        }
        boolean pdf = data.length > 4 && new String(data, 0, 4, StandardCharsets.ISO_8859_1).equals("%PDF");
        boolean jpg = data.length > 2 && (data[0] & 0xff) == 0xFF && (data[1] & 0xff) == 0xD8;
        if (!(type.equals("pdf") && pdf) && !(type.equals("jpg") && jpg)) {
            return Reply.code(415, "The file is not a " + type.toUpperCase() + " file");
        }
        String name = in.optString("Category", "file").replaceAll("[^A-Za-z0-9]", "") + "-" + store.randomHex(16) + "." + type;
        Map<String, Upload> files = files(store);
        synchronized (files) {
            files.put(name, new Upload(member.id(), data));
        }
        return Reply.encrypted(Reply.json("ResponseCode", 200, "ResponseMessage", "File uploaded", "SystemGeneratedFileName", name));
    }

    /** POST claims/eobdeleteuploadedfile {SystemGeneratedFileName, Category}: drops an own file no claim holds. */
    Reply deleteUpload(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Your session has expired");
        }
        String name = call.value().optString("SystemGeneratedFileName");
        Map<Integer, List<JSONObject>> claims = claims(store);
        Map<String, Upload> files = files(store);
        synchronized (claims) {
            synchronized (files) {
                Upload upload = files.get(name);
                if (upload == null || upload.memberId != member.id() || claims.getOrDefault(member.id(), List.of()).toString().contains("\"" + name + "\"")) {
                    return Reply.code(404, "File not found");
                }
                files.remove(name);
            }
        }
        return Reply.encrypted(Reply.json("ResponseCode", 200, "ResponseMessage", "File deleted", "SystemGeneratedFileName", name));
    }

    /**
     * POST claims/submitMissingDocuments {ClaimNumber, Documents [{EoBlineId, MissingDocFileName,
     * MissingDocSubType}], MissingBankfileName}: each document must be an own upload answering an
     * open request of that claim. The answered requests are closed and the files join the invoice;
     * when none is left the claim is no longer on hold.
     */
    Reply submitMissingDocuments(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Your session has expired");
        }
        JSONObject in = call.value();
        JSONArray documents = in.optJSONArray("Documents");
        String bankFile = in.optString("MissingBankfileName");
        Map<Integer, List<JSONObject>> claims = claims(store);
        Map<String, Upload> files = files(store);
        synchronized (claims) {
            JSONObject claim = find(member, in.optString("ClaimNumber"));
            if (claim == null) {
                return Reply.code(404, "Claim not found");
            }
            if ((documents == null || documents.length() == 0) && bankFile.isEmpty()) {
                return Reply.code(400, "No document was received");
            }
            List<Object[]> answers = new ArrayList<>();
            for (int i = 0; documents != null && i < documents.length(); i++) {
                JSONObject doc = documents.getJSONObject(i);
                String name = doc.optString("MissingDocFileName");
                Upload upload;
                synchronized (files) {
                    upload = files.get(name);
                }
                JSONObject invoice = openRequest(claim, doc.optString("EoBlineId"), doc.optString("MissingDocSubType"));
                if (upload == null || upload.memberId != member.id() || invoice == null) {
                    return Reply.code(400, "The document " + name + " does not answer a request of this claim");
                }
                answers.add(new Object[]{invoice, doc, name});
            }
            if (!bankFile.isEmpty()) {
                synchronized (files) {
                    Upload upload = files.get(bankFile);
                    if (upload == null || upload.memberId != member.id() || !claim.optBoolean("BankDetailMissing")) {
                        return Reply.code(400, "The bank details file was not expected");
                    }
                }
                claim.put("BankDetailMissing", false);
                claim.put("BankFile", bankFile);
            }
            for (Object[] answer : answers) {
                JSONObject invoice = (JSONObject) answer[0];
                JSONObject doc = (JSONObject) answer[1];
                JSONArray requests = invoice.getJSONArray("MissingDocuments");
                for (int r = requests.length() - 1; r >= 0; r--) {
                    JSONObject request = requests.getJSONObject(r);
                    if (request.getString("EoBlineId").equals(doc.optString("EoBlineId"))
                            && request.getString("MissingDocSubType").equals(doc.optString("MissingDocSubType"))) {
                        requests.remove(r);
                    }
                }
                if (!invoice.has("Files")) {
                    invoice.put("Files", new JSONArray());
                }
                invoice.getJSONArray("Files").put(Reply.json("Type", doc.optString("MissingDocSubType"), "Name", answer[2]));
            }
            if (!missing(claim)) {
                claim.put("Status", "Pending");
                claim.put("EobOnHoldReasons", "");
            }
        }
        return Reply.code(200, call.french() ? "Vos documents ont bien été reçus" : "Your documents have been received");
    }

    /** GET claims/document?name=...: a kept file's bytes (the viewers send no token). */
    Reply document(Call call) {
        Map<String, Upload> files = files(store);
        String name = String.valueOf(call.query("name"));
        synchronized (files) {
            Upload upload = files.get(name);
            if (upload == null) {
                return Reply.code(404, "File not found");
            }
            return Reply.file(upload.data, name);
        }
    }

    private JSONObject find(Member member, String claimNumber) throws JSONException {
        for (JSONObject claim : claims(store).getOrDefault(member.id(), List.of())) {
            if (claim.optString("ClaimNumber").equals(claimNumber)) {
                return claim;
            }
        }
        return null;
    }

    /** The invoice holding an open request with this EoB line and sub-type, or null. */
    private static JSONObject openRequest(JSONObject claim, String lineId, String subType) throws JSONException {
        JSONArray invoices = claim.getJSONArray("Invoices");
        for (int i = 0; i < invoices.length(); i++) {
            JSONArray requests = invoices.getJSONObject(i).optJSONArray("MissingDocuments");
            for (int r = 0; requests != null && r < requests.length(); r++) {
                JSONObject request = requests.getJSONObject(r);
                if (request.getString("EoBlineId").equals(lineId) && request.getString("MissingDocSubType").equals(subType)) {
                    return invoices.getJSONObject(i);
                }
            }
        }
        return null;
    }

    private static boolean missing(JSONObject claim) throws JSONException {
        if (claim.optBoolean("BankDetailMissing")) {
            return true;
        }
        JSONArray invoices = claim.getJSONArray("Invoices");
        for (int i = 0; i < invoices.length(); i++) {
            JSONArray requests = invoices.getJSONObject(i).optJSONArray("MissingDocuments");
            if (requests != null && requests.length() > 0) {
                return true;
            }
        }
        return false;
    }

    /** A claim as the app reads it: status in the request's language, file names made URLs, flags computed. */
    private JSONObject view(JSONObject claim, boolean french) throws JSONException {
        JSONObject out = new JSONObject(claim.toString());
        String status = claim.optString("Status");
        out.put("Status", french ? FRENCH.getOrDefault(status, status) : status);
        out.put("EoBFileUrl", url(claim.optString("EoBFile")));
        out.put("EobMissingDoc", missing(claim));
        out.put("BankDetailMissing", claim.optBoolean("BankDetailMissing"));
        for (String key : new String[]{"Name", "Currency", "PaymentMethod", "Amount", "ClaimReceiptDate", "BeneficiaryName",
                "Comments", "OurComments", "EobOnHoldReasons", "PaymentDate", "ValidatedDate", "DebitedDate"}) {
            out.put(key, claim.opt(key) == null ? "" : claim.get(key));
        }
        JSONArray invoices = out.getJSONArray("Invoices");
        for (int i = 0; i < invoices.length(); i++) {
            JSONObject invoice = invoices.getJSONObject(i);
            for (String key : INVOICE_KEYS) {
                invoice.put(key, invoice.optString(key));
            }
            invoice.put("Id", invoice.optInt("Id", i + 1));
            invoice.put("Amount", invoice.optDouble("Amount", 0));
            invoice.put("OriginalExpense", invoice.optDouble("OriginalExpense", invoice.optDouble("Amount", 0)));
            invoice.put("NationalHealthSchemePriorPayment", invoice.optDouble("NationalHealthSchemePriorPayment", 0));
            JSONArray requests = invoice.optJSONArray("MissingDocuments");
            invoice.put("MissingDocuments", requests == null ? new JSONArray() : requests);
            invoice.put("MissingDoc", requests != null && requests.length() > 0);
            JSONArray filesList = new JSONArray();
            Map<String, String> firstOfType = new HashMap<>();
            JSONArray kept = invoice.optJSONArray("Files");
            for (int k = 0; kept != null && k < kept.length(); k++) {
                JSONObject file = kept.getJSONObject(k);
                filesList.put(Reply.json("InvoiceFileType", file.getString("Type"), "InvoiceFileUrl", url(file.getString("Name"))));
                firstOfType.putIfAbsent(file.getString("Type"), url(file.getString("Name")));
            }
            invoice.remove("Files");
            invoice.put("InvoiceFilesList", filesList);
            invoice.put("PhotoInvoiceUrl", firstOfType.getOrDefault("PhotoofInvoice", ""));
            invoice.put("PhotoMedicalPrescriptionUrl", firstOfType.getOrDefault("PhotoofMedicalPrescription", ""));
            invoice.put("PhotoMedicalReportUrl", firstOfType.getOrDefault("PhotoofMedicalReport", ""));
        }
        out.remove("EoBFile");
        out.remove("MemberId");
        return out;
    }

    /** The content of a seeded document: a one-page PDF naming it, or a JPEG. */
    static byte[] sampleDocument(String name) {
        try {
            if (name.endsWith(".pdf")) {
                return PremiumsApi.pdf(name);
            }
            BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 320, 200);
            g.setColor(new Color(name.hashCode() | 0xff000000));
            g.fillRect(20, 20, 280, 40);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
