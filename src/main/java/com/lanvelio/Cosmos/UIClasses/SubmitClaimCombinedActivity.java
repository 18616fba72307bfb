package com.lanvelio.Cosmos.UIClasses;

/**
 * The claim screen: the home screen's claim buttons open it (SaveCombined "submit"), and
 * ClaimAdapterNew casts its context to it for startDialog, AddAnotherinvoiceCall and
 * openNewMessagePopup. Its "submit" mode is SubmitClaimDynamic's claim form.
 */
public class SubmitClaimCombinedActivity extends SubmitClaimDynamic {
}
