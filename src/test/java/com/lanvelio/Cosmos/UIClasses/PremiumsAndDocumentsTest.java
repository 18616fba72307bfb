/*
 * Signs in through the home screen, taps one entry to reach each screen, and checks what the
 * screen shows and which intent each button fires, against the backend inherited from
 * AppTestSupport. Lists get an exact 1080×1920 layout before their rows are read, because a
 * RecyclerView has no child views until it is laid out. Files are checked through the intents the
 * screens start, through Robolectric's DownloadManager shadow and, for the premium invoice, by
 * fetching its URL and reading the PDF header.
 */
package com.lanvelio.Cosmos.UIClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.AppTestSupport;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Premiums, policy documents, ID card, welcome pack, credit card and "coming soon", each from its home-screen row. */
@RunWith(RobolectricTestRunner.class)
public class PremiumsAndDocumentsTest extends AppTestSupport {

    /**
     * The application context gives access to system services such as the DownloadManager.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Row i of a list, laid out as on a phone screen. */
    private static View row(RecyclerView list, int i) {
        // EXACTLY specs fix the list at a phone-sized 1080×1920, so its first rows get views.
        // getChildAt(i) counts views that are laid out, which matches adapter position i while the
        // list is unscrolled, and is null when row i has no view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    /**
     * Delegates to the View overload, starting from the window's root view.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Reads the whole response body into memory; an error status makes getInputStream throw.
     */
    private static byte[] fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void myPremiumsShowsTheBalanceAndOpensAnInvoiceOnThisMachine() throws Exception {
        // Reaches the premiums screen from the home screen's bottom premium button.
        MyPremiumsActivity premiums = tap(home("anna.moreau", "Cosmos#2024"), R.id.bttm_prem);
        RecyclerView list = premiums.findViewById(R.id.recyclerview_premiumdetails);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        assertEquals("640.00 EUR", text(premiums, R.id.tv_bal_to_pay));
        // Two invoices are listed; the one dated first is row 0.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("INV-2025-0107", text(first, R.id.tv_name));
        assertEquals("640.00EUR", text(first, R.id.tv_cost));

        first.findViewById(R.id.bttn_eob).performClick();
        Intent view = shadowOf(premiums).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String url = view.getDataString();
        assertTrue(url, url.startsWith(BaseURL.localURL) && url.endsWith("INV-2025-0107.pdf"));
        // ISO-8859-1 maps every byte to one char, so the "%PDF" header can be checked on binary
        // data.
        assertTrue(new String(fetch(url), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void aMemberWithoutInvoicesIsToldSo() throws Exception {
        MyPremiumsActivity premiums = tap(home("anna.moreau.family", "Family#2024"), R.id.bttm_prem);
        // This policy has no invoices, so an AlertDialog appears and the balance stays empty.
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog));
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("No Outstanding Premiums", shadowOf(dialog).getMessage().toString());
        assertEquals("", text(premiums, R.id.tv_bal_to_pay));
    }

    @Test
    public void payMyPremiumsShowsTheInvoicesAndCardPaymentIsComingSoon() throws Exception {
        PayMyPremiumsActivity pay = tap(home("anna.moreau", "Cosmos#2024"), R.id.nav_pay_premium);
        RecyclerView list = pay.findViewById(R.id.recyclerview_premiumdetails);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        assertEquals("640.00 EUR", text(pay, R.id.tv_bal_to_pay));
        // Row 1 is the second invoice, used for the unpaid-invoice buttons.
        View unpaid = row(list, 1);
        assertEquals("INV-2025-0702", text(unpaid, R.id.tv_name));

        unpaid.findViewById(R.id.bttn_pay_by_credit_card).performClick();
        // Paying by card is not available and only shows a toast.
        assertEquals(pay.getString(R.string.comingsoon), ShadowToast.getTextOfLatestToast());

        unpaid.findViewById(R.id.bttn_invoice).performClick();
        Intent view = shadowOf(pay).getNextStartedActivity();
        // The invoice button opens a URL on the local backend.
        assertTrue(view.getDataString(), view.getDataString().startsWith(BaseURL.localURL));

        pay.findViewById(R.id.imgv_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void creditCardCallsTheContactNumber() throws Exception {
        CreditCardActivity card = tap(home("anna.moreau", "Cosmos#2024"), R.id.nav_credit_card);
        card.findViewById(R.id.rl_contact_button).performClick();
        Intent call = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // ACTION_CALL carries the contact number as a tel: URI.
        assertEquals("tel:5550100100", call.getDataString());
    }

    @Test
    public void policyDocumentsOpenInTheirViewersAndAPictureDownloads() throws Exception {
        PolicyDocumentsActivity docs = tap(home("anna.moreau", "Cosmos#2024"), R.id.nav_policy_documnets);
        RecyclerView list = docs.findViewById(R.id.recycler_doc);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        // The Greek table of benefits has no file, so it is left out.
        assertEquals(2, list.getAdapter().getItemCount());

        docs.findViewById(R.id.rl_policy_schedule_en).performClick();
        // The English policy schedule opens on the backend's https address, while the renewal
        // letter has no file and shows a toast.
        assertTrue(shadowOf(docs).getNextStartedActivity().getDataString().startsWith(backend.secureUrl()));
        docs.findViewById(R.id.rl_renewal_letter_en).performClick();
        assertEquals("No pdf found", ShadowToast.getTextOfLatestToast());

        View pdfRow = row(list, 0);
        assertEquals("Table of benefits - English", text(pdfRow, R.id.tv_label));
        pdfRow.findViewById(R.id.bttn_eob).performClick();
        Intent pdf = shadowOf(docs).getNextStartedActivity();
        assertEquals(PDFViewer.class.getName(), pdf.getComponent().getClassName());
        // The request count taken before launching the viewer shows that the viewer itself fetched
        // the file.
        int before = backend.requestCount();
        launch(pdf);
        assertTrue("the viewer fetches the PDF over https", waitFor(() -> backend.requestCount() > before));

        View pictureRow = row(list, 1);
        pictureRow.findViewById(R.id.bttn_eob).performClick();
        Intent photo = shadowOf(docs).getNextStartedActivity();
        assertEquals(PhotoViewer.class.getName(), photo.getComponent().getClassName());
        PhotoViewer viewer = launch(photo);
        ImageView picture = viewer.findViewById(R.id.imgv_picview);
        // Each poll moves the main looper on by 50 ms so that posted image-loading callbacks can
        // run and set the drawable.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return picture.getDrawable() != null;
        }));

        pictureRow.findViewById(R.id.bttn_invoices).performClick();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertTrue(waitFor(() -> shadowOf(dm).getRequestCount() == 1));
        // The download request must use the same address the photo viewer received in its "image"
        // extra.
        assertEquals(photo.getStringExtra("image"), shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }

    @Test
    public void idCardShowsTheMemberAndItsBackLeadsHome() throws Exception {
        NewIDCardActivity card = tap(home("anna.moreau", "Cosmos#2024"), R.id.nav_id_card);
        // The ID card shows the signed-in member's name and policy number.
        assertEquals("Anna Moreau", ((TextView) card.findViewById(R.id.tv_insured_member_name)).getText().toString());
        assertEquals("POL-100245-01", ((TextView) card.findViewById(R.id.tv_policynumber_val)).getText().toString());
        card.findViewById(R.id.imgv_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void welcomePackShowsTheStoredCard() throws Exception {
        WelcomePackActivity welcome = tap(home("anna.moreau", "Cosmos#2024"), R.id.nav_welcome_pack);
        View card = row(welcome.findViewById(R.id.recyclerview_welcomepack), 0);
        assertNotNull(card);
        assertEquals("Ms Anna Moreau", text(card, R.id.tv_name));
        // The fields hold a label followed by the value, so only their endings are compared.
        assertTrue(text(card, R.id.tv_dob).endsWith("POL-100245-01"));
        assertTrue(text(card, R.id.tv_policename).endsWith("Cosmos Global Health Plus"));
        assertTrue(text(card, R.id.tv_insureddate).endsWith("01/01/2025 to 31/12/2025"));
    }

    @Test
    public void comingSoonLeadsBackHome() throws Exception {
        ComingSoon soon = tap(home("anna.moreau", "Cosmos#2024"), R.id.nav_teleconsult);
        soon.findViewById(R.id.imgv_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(soon).getNextStartedActivity().getComponent().getClassName());
    }
}
