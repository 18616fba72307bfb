// Part of the replacement for the insurer's backend, which can't be had here.
// Premiums, invoices and policy documents, per member from
// seed.json's "premiums" section. Each document is made from the seed (a one-page PDF or a picture) and served
// back by Premiums/Document; policy documents over https, as the app opens them only so.
package com.lanvelio.Cosmos.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class PremiumsApi {

    /** Where the insurer's server names invoice files; the app's premium adapters rewrite it to BaseURL.localURL. */
    static final String INVOICE_HOST = "http://localhost:8088//";
    static final String[] FIXED_DOCUMENTS = {"CertificateOfInsuranceEn", "PolicyScheduleEn", "WelcomeLetterEn",
            "RenewalLetterEn", "BenefitTableEn", "PolicyWordingEn"};

    private final Backend backend;
    private final JSONObject section;
    /** Served files by key ("<random>-<name>"), and the key of each member's file by name. */
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> keys = new HashMap<>();

    private PremiumsApi(Backend backend) {
        this.backend = backend;
        JSONObject s = backend.store().seed().optJSONObject("premiums");
        this.section = s == null ? new JSONObject() : s;
    }

    public static void register(Backend b) {
        PremiumsApi api = new PremiumsApi(b);
        b.route("Premiums/MyPremiums", api::myPremiums);
        b.route("account/policydocuments", api::policyDocuments);
        b.route("Premiums/Document", api::document);
    }

    /**
     * POST Premiums/MyPremiums, no body. 200: the member's invoices, and BalanceDue = the sum of the unpaid
     * ones; 201 when the member has no invoices; 401 for an unknown token.
     */
    Reply myPremiums(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Session expired");
        }
        JSONObject mine = section.optJSONObject(member.username());
        JSONArray seeded = mine == null ? new JSONArray() : mine.optJSONArray("Invoices");
        if (seeded == null || seeded.length() == 0) {
            return Reply.code(201, "No Outstanding Premiums");
        }
        String currency = mine.getString("Currency");
        BigDecimal due = BigDecimal.ZERO;
        JSONArray invoices = new JSONArray();
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject in = seeded.getJSONObject(i);
            boolean paid = !in.optString("PaymentOn").isEmpty();
            BigDecimal amount = new BigDecimal(in.getString("Amount"));
            if (!paid) {
                due = due.add(amount);
            }
            String number = in.getString("InvoiceNumber");
            String key = file(member, number + ".pdf", () -> pdf("Invoice " + number, member.get("Title") + " "
                    + member.firstName() + " " + member.lastName(), "Period " + in.optString("PeriodFrom") + " to "
                    + in.optString("PeriodTo"), "Amount " + amount.toPlainString() + " " + currency,
                    paid ? "Paid on " + in.getString("PaymentOn") : "Unpaid"));
            invoices.put(Reply.json("InvoiceNumber", number, "DateOfInvoice", in.optString("DateOfInvoice"),
                    "PaymentOn", in.optString("PaymentOn"), "PeriodFrom", in.optString("PeriodFrom"),
                    "PeriodTo", in.optString("PeriodTo"), "AmountPaid", paid ? amount.toPlainString() : "0",
                    "Currency", currency, "InvoicePDFUrl", INVOICE_HOST + "Premiums/Document?file=" + key));
        }
        JSONObject reply = Reply.json("ResponseCode", 200, "ResponseMessage", "Success",
                "BalanceDue", due.setScale(2).toPlainString(), "Currency", currency);
        reply.put("PremiumInvoices", invoices);
        return Reply.encrypted(reply);
    }

    /**
     * POST account/policydocuments, no body: the six fixed documents ("" when the member has none) and the
     * listed ones, each an https URL ending in the file's type; a listed "" or null stays as it is.
     */
    Reply policyDocuments(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return Reply.code(401, "Session expired");
        }
        JSONObject mine = section.optJSONObject(member.username());
        JSONObject docs = mine == null ? null : mine.optJSONObject("Documents");
        if (docs == null) {
            docs = new JSONObject();
        }
        JSONObject reply = Reply.json("ResponseCode", 200, "ResponseMessage", "Success");
        for (String name : FIXED_DOCUMENTS) {
            reply.put(name, documentUrl(member, docs.optString(name)));
        }
        JSONArray list = new JSONArray();
        JSONArray seeded = docs.optJSONArray("PolicyDocuments");
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            JSONObject d = seeded.getJSONObject(i);
            list.put(Reply.json("DocName", d.getString("DocName"),
                    "DocEN", d.isNull("DocEN") ? null : documentUrl(member, d.getString("DocEN")),
                    "DocGR", d.isNull("DocGR") ? null : documentUrl(member, d.getString("DocGR"))));
        }
        reply.put("PolicyDocuments", list);
        return Reply.encrypted(reply);
    }

    /** GET Premiums/Document?file=KEY: the file's bytes (no token: external viewers fetch these URLs). */
    Reply document(Call call) {
        String key = call.query("file");
        byte[] data;
        synchronized (this) {
            data = key == null ? null : files.get(key);
        }
        if (data == null) {
            return Reply.code(404, "No such document");
        }
        return Reply.file(data, key);
    }

    private String documentUrl(Member member, String name) throws Exception {
        if (name.isEmpty()) {
            return "";
        }
        String title = name.substring(0, name.lastIndexOf('.')).replace('-', ' ');
        String key = file(member, name, () -> name.endsWith(".pdf")
                ? pdf(title, member.get("PolicyName"), "Policy " + member.get("PolicyNumber"),
                member.get("Title") + " " + member.firstName() + " " + member.lastName())
                : picture(name));
        return backend.secureUrl() + "Premiums/Document?file=" + key;
    }

    private interface Maker {
        byte[] make() throws Exception;
    }

    /** The key of the member's file with this name, made on first use. */
    private synchronized String file(Member member, String name, Maker maker) throws Exception {
        String id = member.id() + "/" + name;
        String key = keys.get(id);
        if (key == null) {
            key = backend.store().randomHex(12) + "-" + name;
            files.put(key, maker.make());
            keys.put(id, key);
        }
        return key;
    }

    /** A one-page PDF showing these lines. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 72 770 Td");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj 0 -24 Td");
        }
        text.append(" ET");
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A small picture in the file's type (.jpg/.jpeg/.png), coloured after its name. */
    private static byte[] picture(String name) throws Exception {
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xffffff));
        g.fillRect(0, 0, 320, 200);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, name.endsWith(".png") ? "png" : "jpg", out);
        return out.toByteArray();
    }
}
