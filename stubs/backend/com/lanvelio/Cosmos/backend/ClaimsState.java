// Part of the replacement for the insurer's backend, which can't be had here.
// The claims area's state: the files members uploaded (by the name handed back) and the claims they
// submitted. Reached through ClaimsState.of(store); lock on it while reading or changing it.
package com.lanvelio.Cosmos.backend;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClaimsState {

    /** One uploaded file, kept by its generated name until deleted or attached to a claim. */
    public static final class StoredFile {
        public final String name;
        public final Member member;
        public final String category;
        public final String fileType;
        public final byte[] data;
        /** The claim number it was sent with, or null while it is not on a claim. */
        public String claimNumber;

        StoredFile(String name, Member member, String category, String fileType, byte[] data) {
            this.name = name;
            this.member = member;
            this.category = category;
            this.fileType = fileType;
            this.data = data;
        }
    }

    /** Uploaded files by generated name. */
    public final Map<String, StoredFile> files = new HashMap<>();
    /**
     * Each member's claims (by member Id), oldest first. A claim uses the key names of
     * claims/SeeAllClaims: ClaimNumber, Name, Currency, PaymentMethod, Amount, ClaimReceiptDate,
     * Status, EobMissingDoc, Comments, BeneficiaryName, EoBFileUrl, PaymentDate when paid, and
     * Invoices[] (PatientName, DateOfTreatment, Amount, Currency, Country, City, ..., Files).
     */
    public final Map<Integer, List<JSONObject>> claims = new HashMap<>();

    public static ClaimsState of(Store store) {
        return store.area("claims", ClaimsState::new);
    }

    public synchronized List<JSONObject> claimsOf(Member member) {
        return claims.computeIfAbsent(member.id(), k -> new ArrayList<>());
    }

    /** The member's claim with this number, or null. */
    public synchronized JSONObject claim(Member member, String number) {
        for (JSONObject claim : claimsOf(member)) {
            if (claim.optString("ClaimNumber").equals(number)) {
                return claim;
            }
        }
        return null;
    }

    /** The total Amount of the member's claims that were not declined. */
    public synchronized double claimedTotal(Member member) {
        double total = 0;
        for (JSONObject claim : claimsOf(member)) {
            if (!claim.optString("Status").equals("Declined")) {
                total += claim.optDouble("Amount", 0);
            }
        }
        return total;
    }
}
