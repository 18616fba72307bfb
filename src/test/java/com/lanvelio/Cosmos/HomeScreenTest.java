/*
 * Robolectric tests of the home screen a seeded member reaches after logging in. They cover which
 * buttons and menus each member's access shows, where each one leads, the address popup, the
 * coverage-zone sheet and contact rows, logout and expired tokens, the session timer service, and
 * the maintenance screen on a server error. Visibility is judged by shown, which checks the whole
 * ancestor chain. Navigation is read with screen, which takes the next started activity, so each
 * click is checked before the next one. The backend fixture's member store is read and changed to
 * set up and verify server-side state.
 */
package com.lanvelio.Cosmos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.Services.TimerSessionService;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.LoginActivity;
import com.lanvelio.Cosmos.UIClasses.MaintainanceActivity;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

/** The home screen after a seeded member's password and one-time code. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends AppTestSupport {

    final Application app = RuntimeEnvironment.getApplication();

    static String screen(Activity a) {
        // nextScreen yields the intent of the activity started next, which is then consumed; this
        // returns its class name.
        return nextScreen(a).getComponent().getClassName();
    }

    static boolean shown(Activity a, int id) {
        // A view counts as shown only if it and every ancestor are VISIBLE. The walk stops at the
        // drawer's direct child without checking it, so menu rows inside a closed drawer still
        // count.
        for (View v = a.findViewById(id); !(v.getParent() instanceof DrawerLayout); v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Address popups open on the screen (PopupWindows holding the "no change" text). */
    static int popups() {
        // Counts window roots that contain the "no change" view and are still attached; dismissed
        // popups are detached and are not counted.
        int n = 0;
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v.findViewById(R.id.tvnochng) != null && v.isAttachedToWindow()) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void fullAccessMemberSeesCardBeneficiariesAndEveryMenu() throws Exception {
        MainActivity main = home("anna.moreau", "Cosmos#2024");
        assertEquals("Anna MOREAU", text(main, R.id.tv_username));
        assertEquals("POL-100245-01", text(main, R.id.tv_policyvalue));
        assertTrue(text(main, R.id.tv_membernumber).endsWith("100245"));
        assertEquals("Northwind Trading Ltd", text(main, R.id.tv_employeernamevalue));
        assertEquals("Worldwide excluding USA >>", text(main, R.id.tv_zone_val));
        RecyclerView members = main.findViewById(R.id.recyclerViewIsnuredMembers);
        // Two insured members are listed for this member.
        assertEquals(2, members.getAdapter().getItemCount());
        assertTrue(shown(main, R.id.bttm_prem));
        // The alternate bottom-bar layouts for members without some features are all hidden when
        // the member has every feature.
        for (int id : new int[]{R.id.threeviewwoutprem, R.id.threeviewwoutclaim, R.id.threeviewwoutgop, R.id.twoviewwoutgopprem,
                R.id.twoviewwoutclaimprem, R.id.twoviewwoutgopclaim, R.id.oneview}) {
            assertFalse(shown(main, id));
        }
        assertTrue(shown(main, R.id.nav_see_premiums) && shown(main, R.id.nav_submit_gop) && shown(main, R.id.nav_id_card)
                && shown(main, R.id.nav_contactus));
        // The change-policy row appears only after later data arrives, so it is waited for, not
        // asserted at once.
        assertTrue(waitFor(() -> shown(main, R.id.rl_chngplc)));
        // Each entry pairs a clickable view with the simple class name of the screen it must start
        // under the UIClasses package.
        Object[][] rows = {{R.id.nav_id_card, "NewIDCardActivity"}, {R.id.nav_submit_claim, "SubmitClaimCombinedActivity"},
                {R.id.nav_see_claim, "SubmitClaimCombinedActivity"}, {R.id.nav_submit_gop, "RequestGOPCombinedActivity"},
                {R.id.nav_see_gop, "RequestGOPCombinedActivity"}, {R.id.nav_find_doctor, "FindDoctorActivity"},
                {R.id.nav_see_premiums, "MyPremiumsActivity"}, {R.id.nav_pay_premium, "PayMyPremiumsActivity"},
                {R.id.nav_welcome_pack, "WelcomePackActivity"}, {R.id.nav_teleconsult, "ComingSoon"},
                {R.id.nav_credit_card, "CreditCardActivity"}, {R.id.nav_settings, "SettingsActivity"},
                {R.id.nav_contactus, "MessageListActivity"}, {R.id.nav_feedback, "Rateyourexperience"},
                {R.id.rl_chngplc, "MultiPoliciesActivity"}, {R.id.rl_etbttn, "EditProfile"},
                {R.id.nav_policy_documnets, "PolicyDocumentsActivity"}, {R.id.bttm_submit_claim, "SubmitClaimCombinedActivity"},
                {R.id.bttm_find_doc, "FindDoctorActivity"}, {R.id.bttm_req_gop, "RequestGOPCombinedActivity"},
                {R.id.bttm_prem, "MyPremiumsActivity"}};
        for (Object[] row : rows) {
            // The click goes to the menu row even with the drawer closed; screen then consumes its
            // intent, so the next row's intent is read fresh.
            main.findViewById((Integer) row[0]).performClick();
            assertEquals("com.lanvelio.Cosmos.UIClasses." + row[1], screen(main));
        }
    }

    @Test
    public void memberWithoutGopAndPremiumSeesOnlyClaimAndDoctorButtons() throws Exception {
        MainActivity main = home("ben.okafor", "Harbour7!");
        // Without GoP and premium features, the two-button claim and doctor bar is the one shown.
        assertTrue(shown(main, R.id.bttm_submit_claimtwoviewwoutgopprem) && shown(main, R.id.bttm_find_doctwoviewwoutgopprem));
        assertFalse(shown(main, R.id.fourview));
        assertFalse(shown(main, R.id.nav_submit_gop) || shown(main, R.id.nav_see_premiums) || shown(main, R.id.nav_contactus));
        // This member has no insured members, so the empty-list text is visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_insured_members).getVisibility());
        main.findViewById(R.id.bttm_submit_claimtwoviewwoutgopprem).performClick();
        assertEquals("com.lanvelio.Cosmos.UIClasses.SubmitClaimCombinedActivity", screen(main));
    }

    @Test
    public void addressPopupOpensOnceAndIsNotDueAfterNoChange() throws Exception {
        // Sets the server flag before login, so the home screen finds the popup due.
        backend.store().member("anna.moreau").put("Showpersonalinfopopup", true);
        MainActivity main = home("anna.moreau", "Cosmos#2024");
        assertTrue(waitFor(() -> popups() > 0));
        // A pause before counting again shows that a second popup is not opened.
        waitFor(() -> false, 500);
        assertEquals(1, popups());
        View popup = null;
        // Keeps the last attached popup window, the one counted above.
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v.findViewById(R.id.tvnochng) != null && v.isAttachedToWindow()) {
                popup = v;
            }
        }
        // The popup is prefilled with the stored city.
        assertEquals("Lisbon", ((TextView) popup.findViewById(R.id.et_city)).getText().toString());
        ((TextView) popup.findViewById(R.id.et_city)).setText("Porto");
        popup.findViewById(R.id.tvnochng).performClick();
        // Pressing "no change" still sends the edited city, and the server clears the flag so the
        // popup is not due next time.
        assertTrue(waitFor(() -> "Porto".equals(backend.store().member("anna.moreau").get("City"))));
        assertFalse(backend.store().member("anna.moreau").flag("Showpersonalinfopopup"));
    }

    @Test
    public void zoneSheetAndContactRows() throws Exception {
        MainActivity main = home("anna.moreau", "Cosmos#2024");
        assertTrue(waitFor(() -> shown(main, R.id.rl_chngplc)));
        main.findViewById(R.id.rl_zone).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Worldwide excluding USA", ((TextView) sheet.findViewById(R.id.tv_coverage_zone_popup_val)).getText().toString());
        assertEquals("Worldwide except USA", ((TextView) sheet.findViewById(R.id.tv_othersdata_valworldwide)).getText().toString());
        assertTrue(waitFor(() -> text(main, R.id.tv_tpa_contacts).equals("Cosmos member services")
                && text(main, R.id.tv_mail2).equals("claims@cosmos-insurer.example")));
        assertEquals("+44 20 7946 0001", text(main, R.id.tv_tel2));
        main.findViewById(R.id.rlmail).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("care@cosmos-insurer.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        main.findViewById(R.id.rltel).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+44 20 7946 0000", call.getDataString());
    }

    @Test
    public void logoutEndsTheTokenAndAnOldTokenGetsTheReloginDialog() throws Exception {
        MainActivity main = home("anna.moreau", "Cosmos#2024");
        String token = new SharedPrefResponses().getMainToken(app);
        // No keeps the member signed in, and one Back only asks for a second
        main.findViewById(R.id.nav_LOGOUT).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("anna.moreau", new SharedPrefResponses().getUserName(app));
        // A single Back only asks for a second press, so the activity is not finishing.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.findViewById(R.id.nav_LOGOUT).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), screen(main));
        assertEquals("false", new SharedPrefResponses().getIsLogin(app));
        // The backend no longer maps the old token to a member, so it is ended on the server too.
        assertEquals(null, backend.store().memberForToken(token));

        // A home screen built after logout makes its call with a token the server no longer
        // accepts and shows the authorization dialog.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(again.getString(R.string.authorizationmessage), shadowOf(dialog).getMessage().toString());
        // The dialog's positive button leads to the login screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), screen(again));
    }

    @Test
    public void sessionTimerStartedByTheHomeScreenEndsInTheLoginScreen() throws Exception {
        home("ben.okafor", "Harbour7!");
        // The home screen starts TimerSessionService; its intent is taken from the application's
        // queue of started services.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TimerSessionService.class.getName(), service.getComponent().getClassName());
        // Creates the service from that intent and delivers one start command with flags 0 and
        // start ID 1.
        TimerSessionService timer = Robolectric.buildService(TimerSessionService.class, service).create().startCommand(0, 1).get();
        // Advances the main looper clock 31 minutes, running every task posted within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertTrue(shadowOf(timer).isStoppedBySelf());
        Intent next = shadowOf(app).getNextStartedActivity();
        // Other screens may have been started first; they are skipped until the login screen. If
        // the queue runs out first, next is null and the assertion below throws.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void serverErrorOpensTheMaintenanceScreen() throws Exception {
        Intent home = OtpAndStartTest.logIn("anna.moreau", "Cosmos#2024");
        // Port 0 lets the system choose a free loopback port.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Answers every path with HTTP 503 and a short text body.
        failing.createContext("/", exchange -> {
            byte[] body = "Service unavailable".getBytes();
            exchange.sendResponseHeaders(503, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        failing.start();
        try {
            // Points the app's base URL at the failing server after login, so only the home
            // screen's own calls hit it.
            BaseURL.localURL = "http://127.0.0.1:" + failing.getAddress().getPort() + "/";
            MainActivity main = launch(home);
            // A 503 on the home screen's calls starts the maintenance screen.
            assertEquals(MaintainanceActivity.class.getName(), screen(main));
        } finally {
            // Stops the server at once, with no delay, even if an assertion failed.
            failing.stop(0);
        }
    }
}
