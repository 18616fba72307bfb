/*
 * Drives the claim screens under Robolectric against a backend started fresh for each test, signed
 * in as member anna.moreau with an English locale saved. Each test reaches its screen the way the
 * app does: seeClaims saves "see" and launches the combined claim screen, which hands on to the
 * claim list. next follows each started Intent and launches it, and listed waits for a list's rows
 * and lays them out so they can be tapped. pick feeds a file into an upload section through its
 * dialog and the activity result, and bound drives a document adapter row directly. Several tests
 * compare the backend's request count before and after an action to show whether the app called
 * it.
 */
package com.lanvelio.Cosmos.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.AppTestSupport;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.UIClasses.ClaimDetailsActivityNew;
import com.lanvelio.Cosmos.UIClasses.PDFViewer;
import com.lanvelio.Cosmos.UIClasses.ViewImageNewActivity;
import com.lanvelio.Cosmos.UIClasses.ShowSubmitClaimActivityNew;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.SeeAllClaimsActivity;
import com.lanvelio.Cosmos.UIClasses.SubmitClaimCombinedActivity;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.Adapters.CostEstimateAdapter;
import com.lanvelio.Cosmos.Adapters.IbanOneAdapter;
import com.lanvelio.Cosmos.Adapters.InvoiceOneAdapter;
import com.lanvelio.Cosmos.Adapters.MedicalPresOneAdapter;
import com.lanvelio.Cosmos.Adapters.MedicalReportAdapter;
import com.lanvelio.Cosmos.Adapters.MedicalReportAdapterOne;
import com.lanvelio.Cosmos.Adapters.OtherDocumentAdapter;
import com.lanvelio.Cosmos.Adapters.ViewMissingDocAdapter;
import com.lanvelio.Cosmos.TypeModel.Model;
import com.lanvelio.Cosmos.backend.Backend;
import com.lanvelio.Cosmos.backend.ClaimsViewApi;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** See claims, a claim's details, missing documents and the document viewers. */
@RunWith(RobolectricTestRunner.class)
public class SeeClaimsTest extends AppTestSupport {

    /** A backend of its own: these tests change the seeded claims. */
    private Backend own;

    @Before
    public void signIn() {
        // Each test starts its own backend so claim changes made by one test, such as uploaded
        // documents, never reach another. It must start before the address and token below, which
        // both come from it.
        own = Backend.start(0);
        // Points the app's requests at this backend's address.
        BaseURL.localURL = own.url();
        Context context = RuntimeEnvironment.getApplication();
        // A main token issued by the backend's store for anna.moreau lets the screens load as
        // signed in, without going through login and the one-time code.
        new SharedPrefResponses().saveMainToken(context, own.store().newToken(own.store().member("anna.moreau")));
        new SharedPrefLanguage().saveLanguageRequest(context, "en-US");
        new SharedPrefLanguage().saveFlagName(context, "UK");
    }

    @After
    public void stop() {
        // Stops this test's backend after every test, whether it passed or failed.
        own.stop();
    }

    /** Follows the started Intent of a screen and checks which screen it names. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        // The Intent the screen started is checked by class name and then launched itself, so the
        // new screen gets the same extras the app put on it.
        Intent intent = waitForNextActivity(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    private static RecyclerView listed(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        // Waits until the adapter is set and holds exactly count rows; a list that is still
        // loading, or that holds more or fewer rows, fails the assertion.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count));
        // RecyclerView creates its child views only on layout, so without measuring and laying
        // out, getChildAt would find no rows. The 1080 by 5000 pixel area is tall enough for every
        // row these tests read, up to the third claim.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** The combined claim screen in "see" mode hands on to the claim list. */
    private static SeeAllClaimsActivity seeClaims(Intent combined) throws Exception {
        assertEquals(SubmitClaimCombinedActivity.class.getName(), combined.getComponent().getClassName());
        return next(launch(combined), SeeAllClaimsActivity.class);
    }

    /** The claim list as the home screen's "see claims" row (nav_see_claim) opens it: "see" saved, the combined screen. */
    private static SeeAllClaimsActivity seeClaims() throws Exception {
        // The saved "see" value must be in place before the combined screen starts, because it
        // makes that screen hand on to the claim list.
        new SharedPrefResponses().saveCombined(RuntimeEnvironment.getApplication(), "see");
        return seeClaims(new Intent(RuntimeEnvironment.getApplication(), SubmitClaimCombinedActivity.class));
    }

    @Test
    public void seeClaimsFromTheHomeScreenListsTheMembersClaims() throws Exception {
        // Logs in through the full flow, then taps the home screen's row.
        MainActivity home = home("anna.moreau", "Cosmos#2024");
        home.findViewById(R.id.nav_see_claim).performClick();
        SeeAllClaimsActivity claims = seeClaims(nextScreen(home));
        // The member has three claims. The first row is CL-24003, which is on hold, so its
        // missing-documents label shows, while the third row's label is hidden.
        RecyclerView list = listed(claims, R.id.recycler_invoice_details, 3);
        View onHold = list.getChildAt(0);
        assertEquals("CL-24003", ((TextView) onHold.findViewById(R.id.tv_claimID)).getText().toString());
        assertEquals(View.VISIBLE, onHold.findViewById(R.id.tv_missing_doc).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_missing_doc).getVisibility());
    }

    /** The claim on hold (newest, first row) opened by its invoices button. */
    private static ShowSubmitClaimActivityNew openClaimOnHold() throws Exception {
        SeeAllClaimsActivity claims = seeClaims();
        // Row 0 is CL-24003, the claim with missing documents.
        listed(claims, R.id.recycler_invoice_details, 3).getChildAt(0).findViewById(R.id.bttn_invoices).performClick();
        return next(claims, ShowSubmitClaimActivityNew.class);
    }

    @Test
    public void theInvoicesButtonShowsTheClaimsDetails() throws Exception {
        ShowSubmitClaimActivityNew details = openClaimOnHold();
        // Of CL-24003's two invoices, only the second is flagged as missing documents. The
        // adjudicator's comment and the submit buttons show for a claim on hold.
        RecyclerView invoices = listed(details, R.id.recyclerview_invoice, 2);
        assertEquals(View.GONE, invoices.getChildAt(0).findViewById(R.id.tv_id_missingdoc).getVisibility());
        assertEquals(View.VISIBLE, invoices.getChildAt(1).findViewById(R.id.tv_id_missingdoc).getVisibility());
        assertEquals("We need two documents to assess this claim", ((TextView) details.findViewById(R.id.tv_adjucatorcomment)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_button).getVisibility());
    }

    /** Taps a section's upload card, picks gallery or PDF in the dialog and hands back a file. */
    private static void pick(ClaimDetailsActivityNew screen, int card, int button, byte[] file) {
        // The card opens a dialog; these tests use its positive button to pick a picture and its
        // neutral button to pick a PDF.
        screen.findViewById(card).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the dialog click's queued work so the picker request has been started before it is
        // looked for.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The address differs by file size, and the resolver is given the bytes so the screen
        // reads them back when it opens that address.
        Uri uri = Uri.parse("content://picked/file" + file.length);
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(file));
        org.robolectric.shadows.ShadowActivity.IntentForResult asked;
        // The loop ends on the first chooser or GET_CONTENT request, which is the one the picked
        // file answers.
        do {
            asked = shadowOf(screen).getNextStartedActivityForResult(); // earlier starts (plain ones, permission requests) are listed too
        } while (!Intent.ACTION_CHOOSER.equals(asked.intent.getAction()) && !Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction()));
        // Hands the picked address back as an OK result under the picker's own request code, as
        // the system would.
        shadowOf(screen).callOnActivityResult(asked.requestCode, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static byte[] jpeg() {
        // A real 40 by 30 JPEG at quality 90, so the screen gets bytes that decode as an image.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void missingDocumentsAreUploadedAndSubmitted() throws Exception {
        ShowSubmitClaimActivityNew details = openClaimOnHold();
        // Tapping the second invoice, the one missing documents, opens its upload screen.
        listed(details, R.id.recyclerview_invoice, 2).getChildAt(1).findViewById(R.id.rl_parenlay).performClick();
        ClaimDetailsActivityNew missing = next(details, ClaimDetailsActivityNew.class);
        assertEquals(View.VISIBLE, missing.findViewById(R.id.rl_BaseSchemeEOB).getVisibility());
        pick(missing, R.id.card_BaseSchemeEOB, AlertDialog.BUTTON_POSITIVE, jpeg());
        TinyDB tinyDB = new TinyDB(missing);
        // The upload is done once the section's stored value names the backend's document
        // EL-24003-2A; the PDF for CFE coverage then lands as EL-24003-2B.
        assertTrue(waitFor(() -> tinyDB.getString("BaseSchemeEOB").contains("EL-24003-2A")));
        pick(missing, R.id.card_cfecoverage, AlertDialog.BUTTON_NEUTRAL, "%PDF-1.4 proof of CFE coverage".getBytes());
        assertTrue(waitFor(() -> tinyDB.getString("cfecoverage").contains("EL-24003-2B")));
        // Going back returns to the claim's details, whose submit button sends the uploaded
        // documents.
        missing.onBackPressed();
        ShowSubmitClaimActivityNew back = next(missing, ShowSubmitClaimActivityNew.class);
        listed(back, R.id.recyclerview_invoice, 2);
        back.findViewById(R.id.bttn_submit).performClick();
        // Idles six seconds of main-looper time so delayed work after the tap runs before the
        // dialog is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "Your documents have been received".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
        // Confirming the dialog leads through the combined screen back to the claim list, where
        // CL-24003 no longer shows missing documents.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SeeAllClaimsActivity claims = seeClaims(waitForNextActivity(back));
        View claim = listed(claims, R.id.recycler_invoice_details, 3).getChildAt(0);
        assertEquals(View.GONE, claim.findViewById(R.id.tv_missing_doc).getVisibility());
    }

    @Test
    public void documentsOpenInTheViewersOverHttps() throws Exception {
        SeeAllClaimsActivity claims = seeClaims();
        // The claim list's EOB row opens the PDF viewer with an https address for this claim's
        // EOB.
        listed(claims, R.id.recycler_invoice_details, 3).getChildAt(0).findViewById(R.id.rl_eob).performClick();
        Intent eob = waitForNextActivity(claims);
        assertEquals(PDFViewer.class.getName(), eob.getComponent().getClassName());
        assertTrue(eob.getStringExtra("pdf").matches("https://.*EOB-CL-24003\\.pdf"));
        // Launching the viewer must raise the backend's request count, which shows it fetched the
        // document.
        int before = own.requestCount();
        launch(eob);
        assertTrue(waitFor(() -> own.requestCount() > before));

        ShowSubmitClaimActivityNew details = openClaimOnHold();
        listed(details, R.id.recyclerview_invoice, 2).getChildAt(0).findViewById(R.id.rl_parenlay).performClick();
        ClaimDetailsActivityNew invoice = next(details, ClaimDetailsActivityNew.class);
        // The first invoice's single document row opens the image viewer with one page, again over
        // https.
        listed(invoice, R.id.recyclerview_documents, 1).getChildAt(0).findViewById(R.id.imgv_pic).performClick();
        ViewImageNewActivity viewer = next(invoice, ViewImageNewActivity.class);
        androidx.viewpager.widget.ViewPager pages = viewer.findViewById(R.id.viewPage);
        assertEquals(1, pages.getAdapter().getCount());
        assertTrue(viewer.getIntent().getStringExtra("url").matches("https://.*INV-CL-24003-1\\.jpg"));
    }

    private static String dialogMessage() {
        // Gives null when no dialog has been shown. Otherwise it gives the latest dialog's message
        // as text, so a dialog with no message compares as "null".
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void submittingWithNoDocumentChosenIsRefusedOnTheDevice() throws Exception {
        ShowSubmitClaimActivityNew details = openClaimOnHold();
        listed(details, R.id.recyclerview_invoice, 2);
        int before = own.requestCount();
        // With nothing picked, submit must show nofileselected and leave the request count
        // unchanged, so the refusal happens on the device.
        details.findViewById(R.id.bttn_submit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(details.getString(R.string.nofileselected), dialogMessage());
        assertEquals(before, own.requestCount());
    }

    @Test
    public void aFileOverTenMegabytesIsNotUploaded() throws Exception {
        ShowSubmitClaimActivityNew details = openClaimOnHold();
        listed(details, R.id.recyclerview_invoice, 2).getChildAt(1).findViewById(R.id.rl_parenlay).performClick();
        ClaimDetailsActivityNew missing = next(details, ClaimDetailsActivityNew.class);
        // The second invoice's own PDF row is fetched first. Waiting until it is tappable keeps
        // that fetch out of the request count taken next.
        View invoice = listed(missing, R.id.recyclerview_documents, 1).getChildAt(0).findViewById(R.id.idPDFView);
        assertTrue(waitFor(invoice::hasOnClickListeners)); // the invoice's own PDF is in
        int before = own.requestCount();
        // 10241 times 1024 is 10,486,784 bytes. That is exactly 1024 bytes over 10 times 1024
        // times 1024 (10,485,760), so the file is just past the limit.
        pick(missing, R.id.card_cfecoverage, AlertDialog.BUTTON_NEUTRAL, new byte[10241 * 1024]);
        assertEquals(missing.getString(R.string.tenmbpdf), dialogMessage());
        // The condition never holds, so this only waits the given 300 for any upload to begin
        // before the count is checked.
        waitFor(() -> false, 300);
        assertEquals(before, own.requestCount());
        // The section's stored value stays empty, as nothing was uploaded.
        assertEquals("", new TinyDB(missing).getString("cfecoverage"));
    }

    @Test
    public void theScreensNothingStartsStillOpen() throws Exception {
        // No screen starts these two, so they are built directly; the tab screen holds two pages.
        com.lanvelio.Cosmos.UIClasses.SeeAllClaimsActivityNew tabs = Robolectric.buildActivity(com.lanvelio.Cosmos.UIClasses.SeeAllClaimsActivityNew.class).setup().get();
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) tabs.findViewById(R.id.viewPager)).getAdapter().getCount());
        // The old details screen loads the claim saved as provider ID, so CL-24003 is saved before
        // it is built. A non-empty status shows that the claim loaded.
        new SharedPrefResponses().saveProviderID(tabs, "CL-24003");
        com.lanvelio.Cosmos.UIClasses.ShowSubmitClaimActivity old = Robolectric.buildActivity(com.lanvelio.Cosmos.UIClasses.ShowSubmitClaimActivity.class).setup().get();
        assertTrue(waitFor(() -> ((TextView) old.findViewById(R.id.tv_claimStatus)).getText().length() > 0));
    }

    private static RecyclerView.ViewHolder bound(Class<?> adapterType, int viewType, String... data) throws Exception {
        // One Model per data string, each with the given view type.
        ArrayList<Model> rows = new ArrayList<>();
        for (String item : data) {
            rows.add(new Model(viewType, item));
        }
        // A bare Activity supplies the context, and the window that the row is attached to.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapterType
                .getConstructor(ArrayList.class, Context.class, ArrayList.class).newInstance(rows, screen, new ArrayList<String>());
        // Every adapter type passed in is built through a constructor taking the rows, a context
        // and a list of strings, here empty.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screen), viewType);
        screen.setContentView(row.itemView); // on screen, as a listed row is
        // Binding every position into the one holder mimics a RecyclerView reusing a row. The
        // holder ends showing the last item, with whatever the earlier binds left behind.
        for (int i = 0; i < data.length; i++) {
            adapter.onBindViewHolder(row, i);
        }
        return row;
    }

    /** Each document list fetches a PDF row on a worker thread, over http too, and makes it tappable once fetched. */
    @Test
    public void documentListsFetchPdfRowsOffTheMainThread() throws Exception {
        // A plain http address on the backend; view type 0 makes a PDF row.
        String pdf = own.url() + "claims/document?name=EOB-CL-24003.pdf";
        for (Class<?> type : List.of(CostEstimateAdapter.class, IbanOneAdapter.class, InvoiceOneAdapter.class, MedicalPresOneAdapter.class,
                MedicalReportAdapter.class, MedicalReportAdapterOne.class, OtherDocumentAdapter.class, ViewMissingDocAdapter.class)) {
            View view = bound(type, 0, pdf).itemView.findViewById(R.id.idPDFView);
            // No listener right after binding shows the fetch is not done on the main thread; a
            // listener appearing later shows the fetch finished.
            assertFalse(type.getSimpleName(), view.hasOnClickListeners());
            assertTrue(type.getSimpleName(), waitFor(view::hasOnClickListeners));
        }
    }

    /** A recycled picture row given an item without a picture shows the placeholder and opens nothing; the viewer leaves its page empty. */
    @Test
    public void aPictureRowReusedForAnItemWithoutPictureDropsTheOldOne() throws Exception {
        String picture = own.secureUrl() + "claims/document?name=INV-CL-24003-1.jpg";
        for (Class<?> type : List.of(CostEstimateAdapter.class, IbanOneAdapter.class, InvoiceOneAdapter.class, MedicalPresOneAdapter.class,
                MedicalReportAdapter.class, MedicalReportAdapterOne.class, OtherDocumentAdapter.class, ViewMissingDocAdapter.class)) {
            // A picture and then an empty item are bound into one holder, so the row must keep no
            // click listener from the picture.
            View shown = bound(type, 1, picture, "").itemView.findViewById(R.id.imgv_pic);
            assertFalse(type.getSimpleName(), shown.hasOnClickListeners());
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ViewImageNewActivity.class).putExtra("url", picture)
                .putExtra("mylist", new ArrayList<>(List.of(picture, "")));
        androidx.viewpager.widget.ViewPager pages = launch(open).findViewById(R.id.viewPage);
        // The viewer keeps both items as pages, with the second left empty.
        assertEquals(2, pages.getChildCount());
    }

    /** Nine invoices: each section of the old details screen shows its own invoice's drugs, bank details and prescription header, and none is logged. */
    @Test
    public void theOldDetailsScreenShowsEachInvoiceInItsOwnSection() throws Exception {
        // The invoices are changed in the store before the old screen is built, so the screen
        // loads the changed data.
        JSONArray invoices = ClaimsViewApi.claims(own.store()).get(1).get(2).getJSONArray("Invoices"); // anna's CL-24003
        for (int i = 0; i < 9; i++) {
            if (i >= invoices.length()) {
                // Pads the list to nine invoices with copies of the first, made through its text,
                // so later puts on a copy leave the first invoice untouched.
                invoices.put(new JSONObject(invoices.getJSONObject(0).toString()));
            }
            invoices.getJSONObject(i).put("DrugName", "Drug " + (i + 1));
        }
        // Only the seventh invoice gets bank details and only the ninth a prescription photo, so
        // each section must show just its own invoice's files.
        invoices.getJSONObject(6).getJSONArray("Files").put(new JSONObject().put("Type", "BankDetails").put("Name", "INV-CL-24003-1.jpg"));
        invoices.getJSONObject(8).getJSONArray("Files").put(new JSONObject().put("Type", "PhotoofMedicalPrescription").put("Name", "INV-CL-24003-1.jpg"));
        new SharedPrefResponses().saveProviderID(RuntimeEnvironment.getApplication(), "CL-24003");
        com.lanvelio.Cosmos.UIClasses.ShowSubmitClaimActivity old = Robolectric.buildActivity(com.lanvelio.Cosmos.UIClasses.ShowSubmitClaimActivity.class).setup().get();
        // Waits for the fourth section's drug name, since the claim loads after the screen is
        // built. The third section must then show Drug 3, not a neighbour's drug.
        assertTrue(waitFor(() -> text(old.getWindow().getDecorView(), R.id.et_nameofdrugs_4).equals("Drug 4")));
        assertEquals("Drug 3", text(old.getWindow().getDecorView(), R.id.et_nameofdrugs_3));
        assertEquals(View.VISIBLE, old.findViewById(R.id.invoice9imgv2).getVisibility()); // the prescription header
        assertEquals(View.GONE, old.findViewById(R.id.invoice9imgv3).getVisibility()); // no report
        // ShadowLog captures what the app logged; no message may contain a drug name from the
        // claim.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("Drug 3")); // the decrypted claim stays out of the log
        }
        // The seventh invoice's bank details row opens the image viewer with a list holding just
        // its own picture.
        listed(old, R.id.recyclerview_iban7, 1).getChildAt(0).findViewById(R.id.imgv_pic).performClick();
        ArrayList<String> shown = waitForNextActivity(old).getStringArrayListExtra("mylist");
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).endsWith("INV-CL-24003-1.jpg"));
    }
}
