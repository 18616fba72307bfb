/*
 * Drives the claim form end to end under Robolectric against a backend that is started on the
 * first test and kept in a static field, so claims submitted by earlier tests stay in its store.
 * Before each test, signedIn points the app at that backend, registers the fake gallery under the
 * authority "media" and stores a new token for anna.moreau. The helpers then open the form and
 * wait for its look-ups, fill a row through the date dialog, spinners and typed text, attach
 * gallery images by feeding back activity results, tick both declaration boxes and submit.
 * Assertions read the backend's store through ClaimsViewApi and compare it with what the screens
 * and stored preferences show.
 */
package com.lanvelio.Cosmos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefHospitalDetails;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.UIClasses.ClaimErrorActivity;
import com.lanvelio.Cosmos.UIClasses.ClaimInstaSuccessPage;
import com.lanvelio.Cosmos.UIClasses.ClaimPleaseWait;
import com.lanvelio.Cosmos.UIClasses.ClaimSuccessPage;
import com.lanvelio.Cosmos.UIClasses.LoginActivity;
import com.lanvelio.Cosmos.UIClasses.SeeAllClaimsActivity;
import com.lanvelio.Cosmos.UIClasses.SubmitClaimCFE;
import com.lanvelio.Cosmos.UIClasses.SubmitClaimCombinedActivity;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.backend.Backend;
import com.lanvelio.Cosmos.backend.ClaimsViewApi;
import com.lanvelio.Cosmos.backend.Member;
import com.lanvelio.Cosmos.backend.Reply;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Submitting a claim: the form SubmitClaimCombinedActivity, its look-ups, files and outcome pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubmitClaimTest extends AppTestSupport {

    /** The phone's gallery: every picked image is a small JPEG. */
    public static class Gallery extends ContentProvider {
        /**
         * Each call rewrites the same 40×30 blank JPEG in the cache directory, so query and
         * openFile always hand out one path whose file exists at that moment.
         */
        static File photo() throws IOException {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        }

        @Override public boolean onCreate() { return true; }
        /**
         * The projection, selection and sort order are ignored; the cursor always has one row
         * whose _data column, the MediaStore column holding a file path, points at the photo.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            try {
                cursor.addRow(new Object[]{photo().getPath()});
            } catch (IOException e) {
                // query cannot throw a checked exception, so a write failure is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                return ParcelFileDescriptor.open(photo(), ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                // openFile may only declare FileNotFoundException, so any other I/O failure is
                // converted to it and keeps its message.
                throw new FileNotFoundException(e.toString());
            }
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * The gallery is read-only: inserts return null and deletes and updates change zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** This class's own backend: the claims submitted here leave the claim-list tests' member as seeded. */
    private static Backend claimsBackend;
    /**
     * Reads and writes the same stored preferences the app uses, so values saved here are what the
     * screens find.
     */
    private final SharedPrefResponses prefs = new SharedPrefResponses();
    /**
     * Set again in every signedIn, from the store's member named anna.moreau.
     */
    private Member anna;

    @Before
    public void signedIn() {
        // Port 0 lets the system choose a free port, and later tests reuse the same server while
        // the static field holds it.
        if (claimsBackend == null) {
            claimsBackend = Backend.start(0);
        }
        // BaseURL.localURL is static and other test classes point it at their own backends, so it
        // is reassigned before every test.
        BaseURL.localURL = claimsBackend.url();
        Robolectric.setupContentProvider(Gallery.class, "media");
        // The token is issued by the backend's own store, so requests from the form are accepted
        // as this member's.
        anna = claimsBackend.store().member("anna.moreau");
        // What the login and MainActivity's claim button leave stored.
        prefs.saveMainToken(RuntimeEnvironment.getApplication(), claimsBackend.store().newToken(anna));
        // Puts the form into its submitting mode; the outcome-page test shows see-my-status
        // changing this value to "see".
        prefs.saveCombined(RuntimeEnvironment.getApplication(), "submit");
    }

    /**
     * setup() runs the activity to resumed, and lookedUp then blocks until its network look-ups
     * have filled the first row.
     */
    private SubmitClaimCombinedActivity openForm() {
        return lookedUp(Robolectric.buildActivity(SubmitClaimCombinedActivity.class).setup().get());
    }

    /**
     * A non-empty country spinner on row 0 is taken as the sign that the look-ups have arrived; if
     * waitFor gives up, the assertion fails the test.
     */
    private static SubmitClaimCombinedActivity lookedUp(SubmitClaimCombinedActivity form) {
        assertTrue(waitFor(() -> !items(row(form, 0), R.id.et_country_name).isEmpty()));
        return form;
    }

    /**
     * Position 0 is the first invoice, and the footer row with the declarations sits right after
     * the last invoice, so one invoice puts the footer at 1. A row that is not laid out comes back
     * as null.
     */
    private static View row(Activity form, int index) {
        RecyclerView list = form.findViewById(R.id.rv_claimList);
        return list.getLayoutManager().findViewByPosition(index);
    }

    /**
     * getItems is null until the spinner has received items, so an empty list keeps the callers'
     * size and isEmpty checks simple.
     */
    private static List<Object> items(View row, int spinner) {
        List<Object> items = ((MaterialSpinner) row.findViewById(spinner)).getItems();
        return items == null ? List.of() : items;
    }

    /** Chooses item k of a MaterialSpinner, whose list leaves out the item shown unless it has a hint. */
    private static void pick(View row, int spinner, int k) {
        MaterialSpinner s = row.findViewById(spinner);
        // Without a hint, the dropdown drops the currently selected item, so picks after it shift
        // down by one. With [EUR, GBP, USD] and EUR selected, the list holds 2 of 3 items, so k=2
        // (USD) clicks position 1 and k=1 (GBP) clicks position 0. When the list holds every item,
        // k is used unchanged.
        int shown = s.getListView().getCount() < s.getItems().size() && k > s.getSelectedIndex() ? k - 1 : k;
        // No child view is passed; the position and the id are both the adjusted index.
        s.getListView().performItemClick(null, shown, shown);
    }

    /** Types one character at a time: the amount field clears itself on a paste. */
    private static void type(View row, int field, String text) {
        // Each append is a separate edit, so text watchers see "8", "80", "80." and "80.5" in turn
        // rather than one paste.
        for (char c : text.toCharArray()) {
            ((EditText) row.findViewById(field)).append(String.valueOf(c));
        }
    }

    /**
     * The dialog passed in is still the latest right after the click, so the wait requires a
     * different dialog that is already showing.
     */
    private static Dialog latestDialogAfter(Dialog before) {
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /** Fills the required fields of form i: a date in 2025, a patient, amount, city, GBP, Germany. */
    private static View fill(Activity form, int i, int patient, String amount) {
        View row = row(form, i);
        row.findViewById(R.id.et_dos).performClick();
        // The date field's click opens the date picker at once, so it is the latest dialog
        // straight after performClick.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so row 0 gets 10 January 2025 and row 1 gets 10 February; each
        // row therefore has its own date.
        date.updateDate(2025, i, 10);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Choosing a date loads the three people on the policy, [Anna Moreau, Paul Moreau, Lea
        // Moreau], so a patient of 0, 1 or 2 picks one of them.
        assertTrue(waitFor(() -> items(row, R.id.spinner_selectProvider).size() == 3));
        pick(row, R.id.spinner_selectProvider, patient);
        type(row, R.id.et_amount, amount);
        type(row, R.id.et_city_name, "Berlin");
        // In [EUR, GBP, USD], item 1 is GBP; choosing Germany next brings up the temporary-stay
        // question answered below.
        pick(row, R.id.et_currency, 1);
        pick(row, R.id.et_country_name, 1);
        // Treated outside Portugal, where the member lives: the temporary-stay question.
        ((AlertDialog) latestDialogAfter(date)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return row;
    }

    /** Attaches a gallery image through an upload card and waits until the backend has named it. */
    private static void attach(Activity form, View row, int card, String key) {
        // Keys such as "invoice1" or "report2" pair the upload card's type with the row number,
        // counting from 1. The count taken before the pick lets the wait require exactly one new
        // name for this upload.
        int before = new TinyDB(form).getListString(key).size();
        pickFromGallery(form, row, card);
        assertTrue(waitFor(() -> new TinyDB(form).getListString(key).size() == before + 1));
    }

    private static void pickFromGallery(Activity form, View row, int card) {
        // The card opens an AlertDialog and its positive button is pressed; the loop below then
        // looks for the ACTION_PICK request it leads to.
        row.findViewById(card).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery;
        // Started-for-result intents other than ACTION_PICK are skipped; if none is left, the call
        // returns null and the loop throws.
        do {
            gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        } while (!Intent.ACTION_PICK.equals(gallery.getAction()));
        // Gallery serves any URI under "media", so the id 7 has no effect on which file is read.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    }

    /**
     * footer is the position of the row holding both declaration boxes, which equals the number of
     * invoice rows.
     */
    private static void declareAndSubmit(Activity form, int footer) {
        ((CheckBox) row(form, footer).findViewById(R.id.selectRIM)).setChecked(true);
        ((CheckBox) row(form, footer).findViewById(R.id.chck_two)).setChecked(true);
        form.findViewById(R.id.rl_sbmit_claim).performClick();
    }

    /**
     * The claim submitted last is the final entry in the member's list in the store.
     */
    private JSONObject lastClaim() {
        List<JSONObject> claims = ClaimsViewApi.claims(claimsBackend.store()).get(anna.id());
        return claims.get(claims.size() - 1);
    }

    @Test
    public void withClaimSubmissionDisabledTheClaimRowShowsTheInsurersText() throws Exception {
        // HomeScreenTest sees the claim buttons open the form; this member's policy has submission disabled.
        MainActivity home = home("anna.moreau.family", "Family#2024");
        // Waits until the home screen has stored the popup flag for this policy, since the claim
        // button's target depends on it.
        assertTrue(waitFor(() -> prefs.getIsPopupenable(home).equals("true")));
        home.findViewById(R.id.nav_submit_claim).performClick();
        SubmitClaimCFE notice = launch(nextScreen(home));
        // The notice is read from the WebView shadow's last loadDataWithBaseURL call, not from
        // rendered output.
        String shown = shadowOf((WebView) notice.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertEquals("<p style=\"font-size:19px\">Claims on the Cosmos Family Care policy are sent by post to the claims office.</p>", shown);
        notice.findViewById(R.id.imgv_back).performClick();
        // The back arrow on the notice returns to the home screen.
        assertEquals(MainActivity.class.getName(), nextScreen(notice).getComponent().getClassName());
    }

    @Test
    public void lookUpsFillTheFormAndTheHospitalPickListStoresTheChoice() {
        SubmitClaimCombinedActivity form = openForm();
        // Row 0 is filled with Paul as patient and 40 GBP, which also loads the patient and
        // currency spinners checked below.
        View row = fill(form, 0, 1, "40");
        assertEquals("[Anna Moreau, Paul Moreau, Lea Moreau]", items(row, R.id.spinner_selectProvider).toString());
        assertEquals("[EUR, GBP, USD]", items(row, R.id.et_currency).toString());

        MaterialSpinner hospital = row.findViewById(R.id.et_hospitalname);
        // A single ACTION_UP event, with zero times and coordinates, opens the hospital pick list,
        // which appears as a PopupWindow.
        hospital.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView hospitals = popup.getContentView().findViewById(R.id.recyclerview);
        // The popup's list has never been laid out, so findViewByPosition would return null; a
        // 4000-pixel height gives all four hospitals a view.
        hospitals.measure(0, 0);
        hospitals.layout(0, 0, 1000, 4000);
        assertEquals(4, hospitals.getAdapter().getItemCount());
        // Picks the third hospital, then Continue writes its name into the spinner and stores its
        // id.
        hospitals.getLayoutManager().findViewByPosition(2).findViewById(R.id.rl_parenlay).performClick();
        popup.getContentView().findViewById(R.id.rl_continue).performClick();
        assertEquals("Harbour Medical Centre", hospital.getText().toString());
        assertEquals("103", new SharedPrefHospitalDetails().getHNameID1(form));
    }

    @Test
    public void anAttachedFileIsUploadedAndRemovingItDeletesIt() {
        SubmitClaimCombinedActivity form = openForm();
        View row = row(form, 0);
        // The upload card for the medical description on row 0 stores its file name under the key
        // prescription1.
        attach(form, row, R.id.card_view_medical_description, "prescription1");
        String name = new TinyDB(form).getListString("prescription1").get(0);
        // The name stored on the phone must be a key in the backend's file map, which shows the
        // upload reached the server.
        assertTrue(ClaimsViewApi.files(claimsBackend.store()).containsKey(name));

        RecyclerView thumbnails = row(form, 0).findViewById(R.id.recyclerview_medicalprescription);
        thumbnails.measure(0, 0);
        // Laying out the thumbnail list creates child 0, whose close icon starts the delete.
        thumbnails.layout(0, 0, 1000, 1000);
        thumbnails.getChildAt(0).findViewById(R.id.imgv_close_upload).performClick();
        // The delete must remove the file on the server and also clear the name stored on the
        // phone.
        assertTrue(waitFor(() -> !ClaimsViewApi.files(claimsBackend.store()).containsKey(name)));
        assertTrue(new TinyDB(form).getListString("prescription1").isEmpty());
    }

    @Test
    public void anUploadRefusedByTheBackendClosesItsLoader() {
        SubmitClaimCombinedActivity form = openForm();
        // The stored token is replaced with one the backend never issued, so the upload that
        // follows is refused.
        prefs.saveMainToken(form, "ended"); // the session ended while the form was open
        pickFromGallery(form, row(form, 0), R.id.card_view_medical_description);
        // The refusal surfaces as the session-expired toast.
        assertTrue(waitFor(() -> "Your session has expired".equals(ShadowToast.getTextOfLatestToast())));
        // The latest dialog, the upload's loader, must be dismissed once the refusal arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void twoInvoicesWithFilesBecomeAClaimWithTheNumberShown() throws Exception {
        MainActivity home = home("anna.moreau", "Cosmos#2024");
        // Starts from the home screen's bottom claim button rather than building the form
        // directly.
        home.findViewById(R.id.bttm_submit_claim).performClick();
        SubmitClaimCombinedActivity form = lookedUp(launch(nextScreen(home)));
        // Row 0 is Paul with 120 GBP and an invoice file stored under invoice1.
        attach(form, fill(form, 0, 1, "120"), R.id.card_view, "invoice1");
        // The footer's "add another invoice" goes through the adapter's cast to this screen.
        row(form, 1).findViewById(R.id.rl_add_another_invoice).performClick();
        // Lets the adapter add and lay out the new invoice row before it is filled.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is Lea with 80.5 GBP and a medical-report file stored under report2.
        attach(form, fill(form, 1, 2, "80.5"), R.id.card_view_medical_report, "report2");
        // an edit in the first invoice after the second was added stays in the first
        type(row(form, 0), R.id.et_doctorname, "Weber");
        // With two invoices, the declaration footer is at position 2.
        declareAndSubmit(form, 2);

        Intent next = nextScreen(form);
        assertEquals(ClaimInstaSuccessPage.class.getName(), next.getComponent().getClassName());
        JSONObject claim = lastClaim();
        assertEquals(claim.getString("ClaimNumber"), prefs.getClaimID(form));
        // The two GBP amounts add up to 200.50; the stored 240.60 is 200.50 × 1.2, so the total is
        // kept in the policy's currency. The 7200.00 for 6000 GBP in the limit test shows the same
        // factor.
        assertEquals("240.60", claim.getString("Amount"));
        assertEquals("Weber", claim.getJSONArray("Invoices").getJSONObject(0).getString("DoctorName"));
        JSONObject second = claim.getJSONArray("Invoices").getJSONObject(1);
        // An empty doctor name on the second invoice confirms that "Weber" went only to the first.
        assertEquals("", second.getString("DoctorName"));
        assertEquals("Lea Moreau", second.getString("PatientName"));
        assertEquals("Germany", second.getString("Country"));
        // 1 records the yes given to the temporary-stay question that fill answers for a treatment
        // in Germany.
        assertEquals(1, second.getInt("IsTemporaryCountryStay"));
        // The file entry is compared as JSON text against the type and the name the backend
        // returned for the upload.
        assertEquals(Reply.json("Type", "PhotoofMedicalReport", "Name", new TinyDB(form).getListString("report2").get(0)).toString(),
                second.getJSONArray("Files").getJSONObject(0).toString());
        ClaimInstaSuccessPage page = launch(next);
        assertEquals("Claim number: " + claim.getString("ClaimNumber"), ((TextView) page.findViewById(R.id.tv_no)).getText().toString());
        // "See my status": the claim list shows the new claim first.
        page.findViewById(R.id.rl_see_mystatus).performClick();
        // See my status opens the form in "see" mode (as the outcome-page test shows), and the
        // form then opens the list, hence two screens before SeeAllClaimsActivity.
        SeeAllClaimsActivity list = launch(nextScreen(launch(nextScreen(page))));
        RecyclerView claims = list.findViewById(R.id.recycler_invoice_details);
        // The count comes from the store, so the wait holds until the adapter has every claim, the
        // new one included.
        int count = ClaimsViewApi.claims(claimsBackend.store()).get(anna.id()).size();
        assertTrue(waitFor(() -> claims.getAdapter() != null && claims.getAdapter().getItemCount() == count));
        claims.measure(0, 0);
        claims.layout(0, 0, 1000, 4000);
        // The newest claim must be the first row.
        assertEquals(claim.getString("ClaimNumber"), ((TextView) claims.getChildAt(0).findViewById(R.id.tv_claimID)).getText().toString());
    }

    @Test
    public void removingTheFirstInvoiceLeavesTheOthersTheirOwnFiles() throws Exception {
        SubmitClaimCombinedActivity form = openForm();
        TinyDB tinyDB = new TinyDB(form);
        // Builds three invoices, each with its own medical report stored under report1, report2
        // and report3; every row after the first is added from the footer.
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                form.findViewById(R.id.rl_add_another_invoice).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            attach(form, fill(form, i, 1, "10"), R.id.card_view_medical_report, "report" + (i + 1));
        }
        // The names are saved before the delete, which may renumber or clear the stored lists.
        String second = tinyDB.getListString("report2").get(0);
        String third = tinyDB.getListString("report3").get(0);
        // Deleting row 0 must shift the later rows up without moving files between them.
        row(form, 0).findViewById(R.id.rl_button_del1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        declareAndSubmit(form, 2);
        // The returned intent is not checked; the call stands between submitting and reading the
        // store.
        nextScreen(form);
        org.json.JSONArray invoices = lastClaim().getJSONArray("Invoices");
        // Three invoices minus the deleted one leave two, and each still carries the report
        // uploaded for it.
        assertEquals(2, invoices.length());
        assertEquals(second, invoices.getJSONObject(0).getJSONArray("Files").getJSONObject(0).getString("Name"));
        assertEquals(third, invoices.getJSONObject(1).getJSONArray("Files").getJSONObject(0).getString("Name"));
    }

    @Test
    public void aSmallClaimWithBankDetailsIsPaidAtOnce() throws Exception {
        SubmitClaimCombinedActivity form = openForm();
        // Anna herself is the patient, with 150 GBP and a bank-details file stored under iban1.
        attach(form, fill(form, 0, 0, "150"), R.id.card_view_iban, "iban1");
        declareAndSubmit(form, 1);

        // The form goes to the please-wait page, which receives the claim number as an extra.
        Intent wait = nextScreen(form);
        assertEquals(ClaimPleaseWait.class.getName(), wait.getComponent().getClassName());
        assertEquals(lastClaim().getString("ClaimNumber"), wait.getStringExtra("ClaimNumber"));
        ClaimPleaseWait page = launch(wait);
        assertEquals(ClaimInstaSuccessPage.class.getName(), nextScreen(page).getComponent().getClassName());
        // The claim is stored as paid, and the wait page moves on to the instant success page.
        assertEquals("Paid", lastClaim().getString("Status"));
    }

    @Test
    public void aClaimOverTheYearlyLimitShowsTheErrorPage() throws Exception {
        // Counting the claims first lets the test show that a refused claim is not stored.
        int claims = ClaimsViewApi.claims(claimsBackend.store()).get(anna.id()).size();
        SubmitClaimCombinedActivity form = openForm();
        // 6000 GBP is above the yearly limit; the error text below gives the total as 7200.00,
        // that is 6000 × 1.2 in the policy's currency.
        fill(form, 0, 1, "6000");
        declareAndSubmit(form, 1);

        Intent next = nextScreen(form);
        assertEquals(ClaimErrorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(claims, ClaimsViewApi.claims(claimsBackend.store()).get(anna.id()).size());
        ClaimErrorActivity page = launch(next);
        assertEquals("Limit exceeded : ", ((TextView) page.findViewById(R.id.tv_msg1)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tv_msg2)).getText().toString().startsWith(" the claim totals 7200.00"));
        // The error page's add-invoice button opens a new form.
        page.findViewById(R.id.rl_add_another_invoice).performClick();
        assertEquals(SubmitClaimCombinedActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherInvoiceNeedsTheLastFormFilledAndTenIsTheMost() {
        SubmitClaimCombinedActivity form = openForm();
        form.findViewById(R.id.rl_add_another_invoice).performClick();
        // An empty first row makes "add another invoice" show the fill-up message and add nothing.
        assertTrue(waitFor(() -> form.getString(R.string.pleasefillup).equals(snackbar(form))));
        // Each pass fills row i and taps add; the taps after rows 0 to 8 add rows 1 to 9, and the
        // tap after row 9 is refused. Ten invoice rows plus the footer give the 11 items checked
        // below.
        for (int i = 0; i < 10; i++) {
            fill(form, i, 1, "10");
            form.findViewById(R.id.rl_add_another_invoice).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(11, ((RecyclerView) form.findViewById(R.id.rv_claimList)).getAdapter().getItemCount());
        assertEquals(form.getString(R.string.youcannotadd), snackbar(form));
    }

    @Test
    public void submittingNeedsBothDeclarationBoxes() {
        SubmitClaimCombinedActivity form = openForm();
        fill(form, 0, 1, "30");
        ((CheckBox) row(form, 1).findViewById(R.id.selectRIM)).setChecked(true);
        // The request count before the tap lets the test show that no request is sent when a box
        // is unticked.
        int requests = claimsBackend.requestCount();
        form.findViewById(R.id.rl_sbmit_claim).performClick();
        assertTrue(waitFor(() -> form.getString(R.string.Pleaseaccepttermsandcondition).equals(snackbar(form))));
        // The form stays open and the server saw no request.
        assertEquals(requests, claimsBackend.requestCount());
        assertFalse(form.isFinishing());
    }

    @Test
    public void outcomePagesLeadHomeToTheFormToTheClaimsAndOut() {
        prefs.saveClaimID(RuntimeEnvironment.getApplication(), "CL-24199");
        String[][] buttons = {{"rl_home_lay", MainActivity.class.getName()},
                {"rl_add_another_claim_lay", SubmitClaimCombinedActivity.class.getName()},
                {"rl_see_mystatus", SubmitClaimCombinedActivity.class.getName()},
                {"rl_logout", LoginActivity.class.getName()}};
        for (String[] button : buttons) {
            ClaimInstaSuccessPage page = Robolectric.buildActivity(ClaimInstaSuccessPage.class).setup().get();
            // The ids are looked up by name at run time; a name not in R would give 0 and make
            // findViewById return null.
            page.findViewById(page.getResources().getIdentifier(button[0], "id", page.getPackageName())).performClick();
            assertEquals(button[1], shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
        // After see-my-status has been tapped, the stored mode is "see".
        assertEquals("see", prefs.getCombined(RuntimeEnvironment.getApplication()));
        ClaimSuccessPage success = Robolectric.buildActivity(ClaimSuccessPage.class).setup().get();
        success.findViewById(R.id.imgv_back).performClick();
        assertEquals(SubmitClaimCombinedActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClaimInTwoCurrenciesShowsItsTotalInThePolicysCurrency() throws Exception {
        MainActivity home = home("anna.moreau", "Cosmos#2024");
        home.findViewById(R.id.bttm_submit_claim).performClick();
        SubmitClaimCombinedActivity form = lookedUp(launch(nextScreen(home)));
        fill(form, 0, 1, "100");
        row(form, 1).findViewById(R.id.rl_add_another_invoice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // fill already chose GBP (index 1); choosing USD (k=2) again goes through pick's shift:
        // the list holds 2 of 3 items and 2 > 1, so position 1 is clicked.
        pick(fill(form, 1, 2, "50"), R.id.et_currency, 2);
        declareAndSubmit(form, 2);
        ClaimInstaSuccessPage page = launch(nextScreen(form));
        page.findViewById(R.id.rl_see_mystatus).performClick();
        RecyclerView claims = launch(nextScreen(launch(nextScreen(page)))).findViewById(R.id.recycler_invoice_details);
        assertTrue(waitFor(() -> claims.getAdapter() != null && claims.getAdapter().getItemCount() > 0));
        claims.measure(0, 0);
        claims.layout(0, 0, 1000, 4000);
        // 100 GBP and 50 USD at the seed's rates, in the policy's EUR
        assertEquals("165.00 EUR", text(claims.getChildAt(0), R.id.tv_cost));
    }
}
