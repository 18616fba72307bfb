package com.lanvelio.Cosmos.UIClasses;

import android.content.Intent;
import android.os.Bundle;

import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;

/**
 * The claim screen: the home screen's claim buttons open it (SaveCombined "submit"), and
 * ClaimAdapterNew casts its context to it for startDialog, AddAnotherinvoiceCall and
 * openNewMessagePopup. Its "submit" mode is SubmitClaimDynamic's claim form; its "see" mode (the
 * home screen's "see claims", the returns from a claim's details and its EOB) is the member's
 * claim list of SeeAllClaimsActivity.
 */
public class SubmitClaimCombinedActivity extends SubmitClaimDynamic {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new SharedPrefResponses().getCombined(getApplicationContext()).equals("see")) {
            startActivity(new Intent(SubmitClaimCombinedActivity.this, SeeAllClaimsActivity.class));
            finish();
        }
    }
}
