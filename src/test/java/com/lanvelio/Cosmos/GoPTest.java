/*
 * Robolectric tests for GoP requests: submitting one from the home screen, finding it in the list
 * tab, opening it with its uploaded files, and the form's refusals. The helpers build on each
 * other. fromHome opens the request screen, and fillForm completes the form tab. requestGoP adds a
 * facility from the search popup and two uploads, submits, and returns the success page that
 * listAfterRequest and several tests continue from. Each upload goes through answerPicker, which
 * answers the for-result request the upload card started. The gallery picture is served by the
 * Gallery provider, whose static picture must be set before the provider is queried.
 */
package com.lanvelio.Cosmos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myloadingbutton.MyLoadingButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.RequestGOPCombinedActivity;
import com.lanvelio.Cosmos.UIClasses.RequetGoPSuccessPage;
import com.lanvelio.Cosmos.UIClasses.SeeAllGoPActivity;
import com.lanvelio.Cosmos.UIClasses.ShowRequestGoPActivity;
import com.lanvelio.Cosmos.UIClasses.ShowRequestGoPActivityNew;
import com.lanvelio.Cosmos.UIClasses.ShowRequestGoPActivityCombinedNew;
import com.lanvelio.Cosmos.UIClasses.ViewImageNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GoPTest extends AppTestSupport {

    /**
     * The application context; its files directory holds the PDF and JPEG written for uploads.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Read and written directly so tests can wait on cached form data and hand a GoP number to the
     * show screens.
     */
    private final SharedPrefResponses prefs = new SharedPrefResponses();

    /** The device's gallery: one picture, found by its content URI as the gallery app hands it over. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric builds the provider instance itself; requestGoP writes the
         * JPEG here before registering the provider, and both query and openFile dereference it.
         */
        static File picture;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI and selection and always returns one row with a single "_data" column
         * holding the picture's path, which is the column a consumer reads to turn a content URI
         * into a file path.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{picture.getPath()});
            return c;
        }
        /**
         * Opens the same file read-only, so a consumer that streams the URI gets the same JPEG
         * bytes the path points at.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The home screen's "request a GoP" button, for anna.moreau (who has GoP access). */
    private RequestGOPCombinedActivity fromHome() throws Exception {
        // tap presses the view on the home screen and returns the activity it started, launched.
        return tap(home("anna.moreau", "Cosmos#2024"), R.id.bttm_req_gop);
    }

    /**
     * Expanding first makes the spinner's list view exist; the item click then selects the given
     * position as if touched, with position and id both set to the index.
     */
    private static void pick(MaterialSpinner spinner, int listPosition) {
        spinner.expand();
        spinner.getListView().performItemClick(new View(spinner.getContext()), listPosition, listPosition);
    }

    /**
     * Presses a button on whichever dialog is newest, so calls must follow the order in which the
     * screen opens its dialogs; idling the main looper runs what the click posts, such as the next
     * dialog or the picker intent.
     */
    private static void clickDialogButton(int which) {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a file for an upload slot, the way the picker app answers. */
    private static void answerPicker(Activity a, Uri file) {
        // Takes the next intent the activity started for a result, and delivers RESULT_OK with the
        // file as data under that intent's request code, reaching the activity's onActivityResult
        // for the right slot.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(file));
    }

    private void fillForm(RequestGOPCombinedActivity a, String doctor) {
        // Default patient position 1, the second beneficiary in the spinner.
        fillForm(a, doctor, 1);
    }

    /** Fills the form tab's required fields (the patient by list position; discharge date unknown; no doctor name when null); no e-mails. */
    private void fillForm(RequestGOPCombinedActivity a, String doctor, int patient) {
        // Switches to the form tab before touching its views.
        a.findViewById(R.id.rl_submitgop).performClick();
        MaterialSpinner benef = a.findViewById(R.id.spinner_select_beneficiaries);
        MaterialSpinner country = a.findViewById(R.id.spinner_country_hospitalization);
        // The spinners get items and the cached GoP data gets providerDetails only after the
        // screen's network calls return; picking earlier would select from empty lists.
        assertTrue(waitFor(() -> benef.getItems() != null && country.getItems() != null
                && prefs.getDRGoP(a).contains("providerDetails")));
        pick(benef, patient);
        // Position 2 in the country list; later assertions on a requested GoP expect PT as its
        // country.
        pick(country, 2);
        a.findViewById(R.id.et_doa).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 with day 20 is January 20, checked right
        // after as "01/20/2026".
        date.updateDate(2026, 0, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date listener the positive button posted, so the field is filled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01/20/2026", ((EditText) a.findViewById(R.id.et_doa)).getText().toString());
        // Marks the discharge date as not yet known; the opened GoP later shows "-" for it.
        a.findViewById(R.id.tv_futureDate).performClick();
        ((EditText) a.findViewById(R.id.spinner_city_hospitalization)).setText("Lisbon");
        if (doctor != null) {
            ((EditText) a.findViewById(R.id.et_doctor_name)).setText(doctor);
        }
        ((EditText) a.findViewById(R.id.et_doctor_contact_number)).setText("+351210000000");
        EditText cost = a.findViewById(R.id.et_estimated_cost);
        // Typed one character at a time, so the field receives four separate edits instead of a
        // single replacement.
        for (char c : "1500".toCharArray()) {
            cost.append(String.valueOf(c));
        }
    }

    /**
     * Clicking the loading button starts the submit; five seconds of looper time lets its posted
     * work and the network callback finish.
     */
    private void submit(Activity a) {
        ((MyLoadingButton) a.findViewById(R.id.bttn_submit_request)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Requests a GoP with a PDF medical report and a gallery picture as cost estimate; returns the success page. */
    private RequetGoPSuccessPage requestGoP() throws Exception {
        // Uses the default patient, position 1.
        RequestGOPCombinedActivity a = fromHome();
        fillForm(a, "Dr Rui Costa");
        // the facility, from the search popup
        a.findViewById(R.id.et_medical_facility).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerview);
        // Robolectric runs no layout pass on the popup's list, so row 0 is created and bound by
        // hand to get a clickable view.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.rl_parenlay).performClick();
        popup.getContentView().findViewById(R.id.rl_continue).performClick();
        // The facility name comes from the first search result chosen above.
        assertEquals("Hospital da Luz Lisboa", ((TextView) a.findViewById(R.id.et_medical_facility)).getText().toString());
        // files: a PDF medical report, a picture from the gallery as cost estimate
        File dir = ctx.getFilesDir();
        File pdf = new File(dir, "report.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            // A minimal file with only the PDF header and end marker, enough for the app to treat
            // it as a PDF.
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
        }
        a.findViewById(R.id.card_view_gop).performClick();
        // The GoP upload card opens one dialog answered with its neutral button, then another
        // answered with positive, and only then asks for the file that answerPicker supplies.
        clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        answerPicker(a, Uri.fromFile(pdf));
        Gallery.picture = new File(dir, "estimate.jpg");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            // A real 20×20 JPEG, so any decoding of the picked image gets valid data.
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registers Gallery under the authority "gallery", the same authority as the URI answered
        // two steps below.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        a.findViewById(R.id.card_view_medical).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        answerPicker(a, Uri.parse("content://gallery/images/1"));
        // Discards the picker intents still queued, so waitForNextActivity after submitting sees
        // the success page's intent and not a picker's.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the pickers' intents, answered above
        }
        submit(a);
        Intent next = waitForNextActivity(a);
        assertEquals(RequetGoPSuccessPage.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    @Test
    public void aPdfFromAProviderThatGivesNoFilePathIsAttached() throws Exception {
        RequestGOPCombinedActivity a = fromHome();
        a.findViewById(R.id.rl_submitgop).performClick();
        Uri document = Uri.parse("content://documents/document/7");
        shadowOf(a.getContentResolver()).registerInputStream(document, new java.io.ByteArrayInputStream("%PDF-1.4\n%%EOF\n".getBytes()));
        a.findViewById(R.id.card_view_gop).performClick();
        clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        answerPicker(a, document);
        // The close icon appears only once the upload slot holds a file.
        assertEquals(View.VISIBLE, a.findViewById(R.id.imgv_close_upload_gop).getVisibility());
    }

    @Test
    public void requestFromHomeShowsTheNewGoPNumber() throws Exception {
        RequetGoPSuccessPage done = requestGoP();
        String number = ((TextView) done.findViewById(R.id.tv_gop_number)).getText().toString();
        // Matches numbers such as GOP-2025-871: four digits, then one or more.
        assertTrue(number, number.matches("GOP-\\d{4}-\\d+"));
    }

    /** After a request, back home from the success page, then the home screen's "see my GoPs" row: the list tab, its rows loaded. */
    private RequestGOPCombinedActivity listAfterRequest(String[] number) throws Exception {
        RequetGoPSuccessPage done = requestGoP();
        number[0] = ((TextView) done.findViewById(R.id.tv_gop_number)).getText().toString();
        // From the success page's home row to the home screen, then its "see my GoPs" row.
        RequestGOPCombinedActivity a = tap(tap(done, R.id.rl_home_lay), R.id.nav_see_gop);
        RecyclerView rows = a.findViewById(R.id.recycler_all_gops);
        // The adapter is set only after the list request returns.
        assertTrue(waitFor(() -> rows.getAdapter() != null));
        return a;
    }

    private static View row(RecyclerView list, int position) {
        // Uses the view type of the given position so differently laid-out rows bind with the
        // right holder; binding by hand avoids needing a layout pass.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return row.itemView;
    }

    @Test
    public void listTabShowsTheRequestedGoPFirst() throws Exception {
        String[] number = new String[1];
        RequestGOPCombinedActivity a = listAfterRequest(number);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_seegoplay).getVisibility());
        // The list tab is showing, so the form tab is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.rl_submitgoplay).getVisibility());
        View first = row(a.findViewById(R.id.recycler_all_gops), 0);
        // The newest request is at position 0.
        assertEquals(number[0], text(first, R.id.tv_gop_number));
        assertEquals("Paul Moreau", text(first, R.id.tv_name));
        assertEquals("GoP Requested", text(first, R.id.tv_status));
    }

    @Test
    public void rowOpensTheGoPWithItsFilesAndBackReturnsToTheList() throws Exception {
        String[] number = new String[1];
        RequestGOPCombinedActivity a = listAfterRequest(number);
        // Clicking the row's parent layout opens the GoP detail screen.
        row(a.findViewById(R.id.recycler_all_gops), 0).findViewById(R.id.rl_parenlay).performClick();
        ShowRequestGoPActivityCombinedNew gop = launch(waitForNextActivity(a));
        // The details load asynchronously; waiting for the claim ID to match ensures the other
        // fields are filled.
        assertTrue(waitFor(() -> text(gop.getWindow().getDecorView(), R.id.tv_claim_id).equals(number[0])));
        View v = gop.getWindow().getDecorView();
        assertEquals("GoP Requested", text(v, R.id.tv_claimStatus));
        assertEquals("Hospital da Luz Lisboa", text(v, R.id.tv_nameofmedicalfacility_value));
        assertEquals("PT", text(v, R.id.tv_country_value));
        assertEquals("-", text(v, R.id.tv_date_of_discharge_value));
        // Either decimal separator is accepted, since the formatting depends on the locale.
        assertTrue(text(v, R.id.tv_totalestimatedcost_value), text(v, R.id.tv_totalestimatedcost_value).matches("1500[.,]00 EUR"));
        // the medical report PDF, fetched back over https, opens in the device's viewer
        RecyclerView reports = v.findViewById(R.id.recyclerview_submitmedicalreport);
        // Unlike the other lists, this one is measured and laid out so its first child exists and
        // the view loaded with the fetched PDF can be reached.
        reports.measure(0, 0);
        reports.layout(0, 0, 1080, 1000);
        View report = reports.getChildAt(0).findViewById(R.id.idPDFView); // on screen: the fetched PDF is put in there
        // The click listener is attached only once the PDF download completes.
        assertTrue(waitFor(report::hasOnClickListeners));
        report.performClick();
        Intent pdf = waitForNextActivity(gop);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // The report is opened through its https URL, not a local file.
        assertTrue(pdf.getDataString(), pdf.getDataString().matches("https://.*\\.pdf"));
        // the cost estimate picture opens the image viewer, whose back returns to this GoP
        View picture = row(v.findViewById(R.id.recyclerview_submitcost), 0);
        picture.findViewById(R.id.imgv_pic).performClick();
        Intent viewer = waitForNextActivity(gop);
        assertEquals(ViewImageNewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the picture as an https URL ending in .jpg in its "url" extra.
        assertTrue(viewer.getStringExtra("url"), viewer.getStringExtra("url").matches("https://.*\\.jpg"));
        Activity image = launch(viewer);
        image.onBackPressed();
        // Back from the viewer starts the GoP screen again, rather than only finishing.
        assertEquals(ShowRequestGoPActivityCombinedNew.class.getName(), waitForNextActivity(image).getComponent().getClassName());
        gop.findViewById(R.id.imgv_back).performClick();
        // Back from the GoP screen relaunches the combined screen on its list tab.
        RequestGOPCombinedActivity back = launch(waitForNextActivity(gop));
        assertEquals(View.VISIBLE, back.findViewById(R.id.rl_seegoplay).getVisibility());
    }

    /** The form's checks: the toast, the button back to normal, and nothing sent. */
    private void assertRefused(RequestGOPCombinedActivity a, int message) {
        // The backend's request count before submitting; the same count afterwards shows the form
        // sent nothing.
        int before = backend.requestCount();
        submit(a);
        assertEquals(a.getString(message), ShadowToast.getTextOfLatestToast());
        // The condition never becomes true, so this only pauses for 300 ms, giving a late request
        // time to reach the backend before the count is compared.
        waitFor(() -> false, 300);
        assertEquals(before, backend.requestCount());
    }

    @Test
    public void missingDoctorNameIsRefused() throws Exception {
        RequestGOPCombinedActivity a = fromHome();
        fillForm(a, null);
        assertRefused(a, R.string.pleasefillup);
    }

    @Test
    public void theMemberHerselfCanBePickedAndHerRequestGoesThrough() throws Exception {
        RequestGOPCombinedActivity a = fromHome();
        // Position 0 of the beneficiaries is the member herself.
        fillForm(a, "Dr Rui Costa", 0);
        assertEquals("Anna Moreau", text(a.getWindow().getDecorView(), R.id.spinner_select_beneficiaries));
        submit(a);
        assertEquals(RequetGoPSuccessPage.class.getName(), waitForNextActivity(a).getComponent().getClassName());
    }

    @Test
    public void invalidFacilityEmailIsRefused() throws Exception {
        RequestGOPCombinedActivity a = fromHome();
        fillForm(a, "Dr Rui Costa");
        ((EditText) a.findViewById(R.id.et_facility_email)).setText("reception@clinic");
        assertRefused(a, R.string.email);
    }

    @Test
    public void theOtherGoPScreensShowTheRequestedGoP() throws Exception {
        String number = ((TextView) requestGoP().findViewById(R.id.tv_gop_number)).getText().toString();
        // SeeAllGoPActivity is built directly with no intent and still lists the new GoP first.
        SeeAllGoPActivity all = Robolectric.buildActivity(SeeAllGoPActivity.class).setup().get();
        RecyclerView rows = all.findViewById(R.id.recycler_all_gops);
        assertTrue(waitFor(() -> rows.getAdapter() != null));
        assertEquals(number, text(row(rows, 0), R.id.tv_gop_number));
        // The show screens built after this read the GoP to show from this saved number.
        prefs.saveShowRequestGOPID(ctx, number);
        ShowRequestGoPActivityNew shown = Robolectric.buildActivity(ShowRequestGoPActivityNew.class).setup().get();
        assertTrue(waitFor(() -> text(shown.getWindow().getDecorView(), R.id.tv_claim_id).equals(number)));
        ShowRequestGoPActivity form = Robolectric.buildActivity(ShowRequestGoPActivity.class).setup().get();
        // The older show screen renders as a form, so the doctor name entered in requestGoP
        // appears in its doctor field.
        assertTrue(waitFor(() -> text(form.getWindow().getDecorView(), R.id.et_doctor_name).equals("Dr Rui Costa")));
    }

    /** The home screen's "see my GoPs" row: the list tab, its rows loaded. */
    private RequestGOPCombinedActivity seeMyGoPs() throws Exception {
        RequestGOPCombinedActivity a = tap(home("anna.moreau", "Cosmos#2024"), R.id.nav_see_gop);
        // Waiting for the adapter ensures the rows reflect the backend's list.
        assertTrue(waitFor(() -> a.<RecyclerView>findViewById(R.id.recycler_all_gops).getAdapter() != null));
        return a;
    }

    @Test
    public void seeMyGoPsListsTheSeededGoPsWithTheirOwnStatus() throws Exception {
        RecyclerView rows = seeMyGoPs().findViewById(R.id.recycler_all_gops);
        int n = rows.getAdapter().getItemCount();
        String[] shown = new String[3];
        // The three seeded GoPs sit at the end of the list, after anything requested earlier, so
        // positions n-3 to n-1 are read.
        for (int i = 0; i < 3; i++) {
            shown[i] = text(row(rows, n - 3 + i), R.id.tv_gop_number) + " " + text(row(rows, n - 3 + i), R.id.tv_status);
        }
        assertEquals("[GOP-2025-871 GoP Requested, GOP-2025-842 GoP Approved, GOP-2025-815 GoP Declined]", java.util.Arrays.toString(shown));
    }

    @Test
    public void anApprovedGoPShowsItsFinalCostAndItsLetterOpensTheServedPdf() throws Exception {
        RequestGOPCombinedActivity a = seeMyGoPs();
        RecyclerView rows = a.findViewById(R.id.recycler_all_gops);
        // The second-to-last row, which the previous test shows is the approved seeded GoP
        // GOP-2025-842.
        row(rows, rows.getAdapter().getItemCount() - 2).findViewById(R.id.rl_parenlay).performClick();
        ShowRequestGoPActivityCombinedNew gop = launch(waitForNextActivity(a));
        View v = gop.getWindow().getDecorView();
        assertTrue(waitFor(() -> text(v, R.id.tv_claim_id).equals("GOP-2025-842")));
        assertEquals("GoP Approved", text(v, R.id.tv_claimStatus));
        // The final cost is shown only for this approved GoP, in the same amount-plus-EUR format
        // as the estimate.
        assertTrue(text(v, R.id.tv_finalcost_value), text(v, R.id.tv_finalcost_value).matches("1840[.,]00 EUR"));
        gop.findViewById(R.id.bttn_view_pdf).performClick();
        Intent letter = waitForNextActivity(gop);
        assertEquals(Intent.ACTION_VIEW, letter.getAction());
        assertTrue(letter.getDataString(), letter.getDataString().matches("https://.*\\.pdf"));
        // Actually downloads the letter URL; ISO-8859-1 maps each byte to one char, so checking
        // for "%PDF" tests the file's first four bytes.
        try (java.io.InputStream in = new java.net.URL(letter.getDataString()).openStream()) {
            assertTrue(new String(in.readAllBytes(), "ISO-8859-1").startsWith("%PDF"));
        }
    }
}
