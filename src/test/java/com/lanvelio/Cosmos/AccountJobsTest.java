/*
 * Robolectric tests that drive the account screens against the shared backend replacement by
 * clicking widgets, advancing the main looper and reading dialogs, toasts and started Intents.
 * Each test walks one flow end to end: forgotten password with a one-time code, forced or
 * voluntary password change, the settings timeout, profile edits and a policy switch. A test that
 * changes a member's stored data calls keep first, and restore writes that snapshot back
 * afterwards so later tests see the seeded values.
 */
package com.lanvelio.Cosmos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Services.TimerSessionService;
import com.lanvelio.Cosmos.UIClasses.ChangePassword;
import com.lanvelio.Cosmos.UIClasses.ChangePasswordTwo;
import com.lanvelio.Cosmos.UIClasses.EditProfile;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.UIClasses.ForgetPassword;
import com.lanvelio.Cosmos.UIClasses.LoginActivity;
import com.lanvelio.Cosmos.UIClasses.MultiPoliciesActivity;
import com.lanvelio.Cosmos.UIClasses.OTPValidateActivityNew;
import com.lanvelio.Cosmos.UIClasses.OTPValidateFPPageNew;
import com.lanvelio.Cosmos.UIClasses.ResetPasswordActivity;
import com.lanvelio.Cosmos.UIClasses.ResetPasswordFP;
import com.lanvelio.Cosmos.UIClasses.SettingsActivity;
import com.lanvelio.Cosmos.UIClasses.TermsCondition;
import com.lanvelio.Cosmos.backend.Member;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Iterator;

/** Forgotten password, forced and voluntary password change, settings, profile and policy switch. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestSupport {

    /**
     * Reads what the app stored in shared preferences, such as the one-time codes and the chosen
     * timeout.
     */
    private final SharedPrefResponses prefs = new SharedPrefResponses();
    /**
     * Null unless the test called keep; JUnit builds a new instance for each test, so it starts
     * null every time.
     */
    private Member changed;
    private JSONObject before;

    /** Keeps a member's seeded state, put back after the test (the backend is shared by all tests). */
    private Member keep(String username) throws Exception {
        changed = backend.store().member(username);
        // Parsing the member's data from its text gives an independent object, so later puts on
        // the member don't alter the snapshot.
        before = new JSONObject(changed.data().toString());
        return changed;
    }

    @After
    public void restore() throws Exception {
        if (changed != null) {
            // Writes back every key the snapshot holds; a key added during the test and absent
            // from the snapshot is left in place.
            for (Iterator<String> keys = before.keys(); keys.hasNext(); ) {
                String key = keys.next();
                changed.put(key, before.get(key));
            }
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks, then lets the screens' 5 s wait pass. */
    private static void press(Activity a, int id) {
        a.findViewById(id).performClick();
        // Six simulated seconds leave one second of margin over the screens' wait; the paused main
        // looper advances its clock without real sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    private static AlertDialog dialog() {
        // Checks isShowing too, since the latest dialog can be one already dismissed by an earlier
        // okDialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String okDialog() {
        AlertDialog d = dialog();
        // The message is read before the click, because the positive button dismisses the dialog;
        // String.valueOf turns a missing message into the text null.
        String message = String.valueOf(shadowOf(d).getMessage());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
    }

    private static String next(Activity a) {
        Intent intent = waitForNextActivity(a);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private <T extends Activity> T start(Class<T> type) {
        // visible attaches the window, so clicks and visibility checks behave as on a shown
        // screen.
        return Robolectric.buildActivity(type).setup().visible().get();
    }

    private LoginActivity login(String username, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.input_username, username);
        type(login, R.id.input_password, password);
        // Returns without waiting, so the caller decides what to wait for: the next screen or a
        // toast.
        login.findViewById(R.id.bttn_login).performClick();
        return login;
    }

    @Test
    public void forgottenPasswordOfASharedEmailAsksForTheClientIdThenChecksTheCode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ForgetPassword forget = tap(login, R.id.tv_forgot_password);
        type(forget, R.id.input_username, "nobody.here");
        // An unknown user name first; the test only waits for the toast its reply produces before
        // trying again.
        press(forget, R.id.bttn_send_req);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        type(forget, R.id.input_username, "anna.moreau@example.org");
        press(forget, R.id.bttn_send_req);
        // The shared email doesn't single out one member, so the screen asks for the client id
        // before any code is sent.
        assertTrue(waitFor(() -> forget.findViewById(R.id.input_layout_userid).getVisibility() == View.VISIBLE));
        type(forget, R.id.input_userid, "100246");
        press(forget, R.id.bttn_send_req);
        okDialog();
        Intent toCode = waitForNextActivity(forget);
        // The code screen gets the reply code in the resp extra.
        assertEquals("300", toCode.getStringExtra("resp"));
        OTPValidateFPPageNew code = Robolectric.buildActivity(OTPValidateFPPageNew.class, toCode).setup().visible().get();
        String otp = prefs.getOTPFP(code);
        int[] boxes = {R.id.otp_edit_box1, R.id.otp_edit_box2, R.id.otp_edit_box3, R.id.otp_edit_box4, R.id.otp_edit_box5, R.id.otp_edit_box6};
        for (int i = 0; i < 6; i++) {
            // Types every digit but the last as is and the last shifted by one modulo 10, so
            // exactly one box is wrong: a final 9 becomes 0, a final 4 becomes 5.
            type(code, boxes[i], i == 5 ? String.valueOf((otp.charAt(5) - '0' + 1) % 10) : otp.substring(i, i + 1));
        }
        press(code, R.id.bttn_continue);
        // The wrong code must not bring up a new dialog within 1.5 seconds; the latest dialog here
        // is the one dismissed above, so the lambda never sees null.
        assertFalse(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing(), 1500));
        type(code, R.id.otp_edit_box6, otp.substring(5));
        press(code, R.id.bttn_continue);
        okDialog();
        assertEquals(ResetPasswordFP.class.getName(), next(code));
    }

    @Test
    public void resetPasswordFPSetsTheNewPasswordOfTheMemberTheCodeWasSentTo() throws Exception {
        // The new password is written to the backend, so this member's data is snapshotted first.
        Member family = keep("anna.moreau.family");
        ForgetPassword forget = start(ForgetPassword.class);
        type(forget, R.id.input_username, "anna.moreau.family");
        // No client id is needed for this user name: the request goes straight to the confirmation
        // dialog and the code screen.
        press(forget, R.id.bttn_send_req);
        okDialog();
        assertEquals(OTPValidateFPPageNew.class.getName(), next(forget));
        // Started directly, without entering the code; the screen still resets the password of the
        // member the request named.
        ResetPasswordFP reset = start(ResetPasswordFP.class);
        type(reset, R.id.input_newpassword, "Family#2026");
        type(reset, R.id.input_confpassword, "Family#2027");
        // A plain click suffices: the mismatch dialog comes without any timed delay, so press is
        // not needed.
        reset.findViewById(R.id.bttn_continue).performClick();
        assertEquals(reset.getString(R.string.Passwordandconfirm), okDialog());
        type(reset, R.id.input_confpassword, "Family#2026");
        reset.findViewById(R.id.bttn_continue).performClick();
        assertEquals(reset.getString(R.string.changedsuccessfully), okDialog());
        assertEquals(LoginActivity.class.getName(), next(reset));
        assertEquals("Family#2026", family.password());
        assertEquals(OTPValidateActivityNew.class.getName(), next(login("anna.moreau.family", "Family#2026")));
    }

    @Test
    public void forcedChangeAtFirstLoginThenTheCodeAndTheTermsOnceThenLoginsGoHome() throws Exception {
        keep("chloe.durand");
        // The seeded first password logs in but leads to the forced change screen, started here
        // from the login's Intent.
        ResetPasswordActivity reset = launch(nextScreen(login("chloe.durand", "Welcome#2025")));
        type(reset, R.id.input_oldpassword, "Welcome#2025");
        type(reset, R.id.input_newpassword, "Lyon#2026");
        type(reset, R.id.input_confpassword, "Lyon#2026");
        press(reset, R.id.bttn_continue);
        assertEquals(reset.getString(R.string.changedsuccessfully), okDialog());
        assertEquals(LoginActivity.class.getName(), next(reset));
        OTPValidateActivityNew code = OtpAndStartTest.codeScreen("chloe.durand", "Lyon#2026");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The address the code went to is shown masked.
        assertTrue(HomeScreenTest.text(code, R.id.tv_toemail).endsWith("chloxxxxxx@example.com"));
        assertTrue(HomeScreenTest.text(code, R.id.tv_timerval).startsWith("in 1:2"));
        // The resend row stays hidden while the countdown runs.
        assertEquals(View.GONE, code.findViewById(R.id.rlnormalresend).getVisibility());
        OtpAndStartTest.type(code, prefs.getOTP(code));
        // After this first login the code leads to the terms screen, and accepting them leads
        // home.
        TermsCondition terms = launch(OtpAndStartTest.afterDelay(code));
        terms.findViewById(R.id.bttn_accept).performClick();
        assertEquals(MainActivity.class.getName(), next(terms));
        // A second login with the new password lands straight on MainActivity, so the forced
        // change and the terms don't come back.
        assertEquals(MainActivity.class.getName(), OtpAndStartTest.logIn("chloe.durand", "Lyon#2026").getComponent().getClassName());
    }

    @Test
    public void passwordChangeFromSettingsMakesTheOldPasswordFail() throws Exception {
        Member ben = keep("ben.okafor");
        SettingsActivity settings = tap(home("ben.okafor", "Harbour7!"), R.id.nav_settings);
        ChangePassword check = tap(settings, R.id.rl_changepassword);
        // A wrong current password is refused with a dialog before the screen moves on.
        type(check, R.id.input_password, "Harbour8!");
        check.findViewById(R.id.bttn_continue).performClick();
        assertEquals(check.getString(R.string.Passwordisincorrect), okDialog());
        type(check, R.id.input_password, "Harbour7!");
        // press here, since the right password leads on only after the screen's wait.
        press(check, R.id.bttn_continue);
        ChangePasswordTwo change = launch(nextScreen(check));
        type(change, R.id.input_newpassword, "Quay#2026");
        type(change, R.id.input_confpassword, "Quay#2026");
        press(change, R.id.bttn_continue);
        assertEquals(change.getString(R.string.changedsuccessfully), okDialog());
        assertEquals(LoginActivity.class.getName(), next(change));
        assertEquals("Quay#2026", ben.password());
        login("ben.okafor", "Harbour7!");
        // The old password is now refused with the backend's invalid-login toast.
        assertTrue(waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void settingsStoresTheChosenTimeoutWhichTheRunningSessionTimerFollows() throws Exception {
        // No keep: the timeout lives in preferences, not in the backend's member data.
        SettingsActivity settings = tap(home("ben.okafor", "Harbour7!"), R.id.nav_settings);
        // The session timer service is already running when the setting changes, so the test shows
        // it follows the new value without a restart.
        Robolectric.buildService(TimerSessionService.class).create();
        assertEquals(settings.getString(R.string.thirty), ((TextView) settings.findViewById(R.id.tv_app_timeout_val)).getText().toString());
        settings.findViewById(R.id.rl_app_timeout).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(((CheckBox) popup.findViewById(R.id.check_thirty)).isChecked());
        ((CheckBox) popup.findViewById(R.id.check_sixty)).setChecked(true);
        popup.findViewById(R.id.bttn_selectflag).performClick();
        assertEquals(settings.getString(R.string.sixty), prefs.getTimeout(settings));
        assertEquals(settings.getString(R.string.sixty), ((TextView) settings.findViewById(R.id.tv_app_timeout_val)).getText().toString());
        // After 59 simulated minutes nothing has been started, so the session hasn't ended before
        // the sixty-minute mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(59));
        assertNull(shadowOf(settings).peekNextStartedActivity());
        // Two more minutes, 61 in all, pass sixty, and the timer sends the user back to the login
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(LoginActivity.class.getName(), next(settings));
    }

    @Test
    public void editProfileChecksTheFieldsAndStoresTheChange() throws Exception {
        Member ben = keep("ben.okafor");
        EditProfile edit = tap(home("ben.okafor", "Harbour7!"), R.id.rl_etbttn);
        // Waits for the form to fill from the backend before editing it.
        assertTrue(waitFor(() -> ((EditText) edit.findViewById(R.id.et_fname)).getText().toString().equals("Ben")));
        type(edit, R.id.et_fname, "Benjamin");
        type(edit, R.id.et_city, "");
        // Saves with an empty city or a malformed email must send nothing to the backend; the
        // count taken here proves it.
        int requests = backend.requestCount();
        press(edit, R.id.bttn_save);
        type(edit, R.id.et_city, "Bristol");
        type(edit, R.id.et_tv_email, "ben.okafor@");
        press(edit, R.id.bttn_save);
        // Runs the looper for half a second with no condition, so any request those saves made has
        // time to reach the backend.
        waitFor(() -> false, 500);
        assertEquals(requests, backend.requestCount());
        type(edit, R.id.et_tv_email, "ben@example.com");
        BaseURL.localURL = "http://127.0.0.1:1/"; // the backend can't be reached: the save fails, and may be tried again
        press(edit, R.id.bttn_save);
        // Volley's error name appears in the toast, and the form stays open for a second try.
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("NoConnectionError")));
        BaseURL.localURL = backend.url();
        press(edit, R.id.bttn_save);
        assertEquals("Your profile has been updated", okDialog());
        MainActivity home = launch(nextScreen(edit));
        // The home screen shows the new first name with the surname in capitals.
        assertTrue(waitFor(() -> "Benjamin OKAFOR".equals(HomeScreenTest.text(home, R.id.tv_username))));
        assertEquals("Bristol", ben.get("City"));
        // Reopening the form shows the stored email and city, so those values come back from the
        // backend.
        EditProfile again = tap(home, R.id.rl_etbttn);
        assertTrue(waitFor(() -> ((EditText) again.findViewById(R.id.et_tv_email)).getText().toString().equals("ben@example.com")));
        assertEquals("Bristol", ((EditText) again.findViewById(R.id.et_city)).getText().toString());
    }

    /** An upgraded email hides its row; the profile still saves, keeps that email and logs none of the fields. */
    @Test
    public void aProfileWhoseEmailRowIsHiddenStillSaves() throws Exception {
        Member ben = keep("ben.okafor");
        // Set before the form opens, so the screen loads this email and hides its row.
        ben.put("Email", "ben_upgraded_1@example.com");
        EditProfile edit = tap(home("ben.okafor", "Harbour7!"), R.id.rl_etbttn);
        assertTrue(waitFor(() -> ((EditText) edit.findViewById(R.id.et_fname)).getText().toString().equals("Ben")));
        assertEquals(View.GONE, edit.findViewById(R.id.rl_email).getVisibility());
        type(edit, R.id.et_tv_telephone, "+44 7700 900123");
        ShadowLog.clear();
        press(edit, R.id.bttn_save);
        assertEquals("Your profile has been updated", okDialog());
        assertEquals("ben_upgraded_1@example.com", ben.get("Email"));
        assertEquals("+44 7700 900123", ben.get("Telephone"));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // No log line holds part of the new telephone number.
            assertFalse(item.msg, item.msg.contains("900123"));
        }
    }

    @Test
    public void policySwitchHandsOutTheChosenMembersTokenAndAccess() throws Exception {
        MainActivity main = home("anna.moreau", "Cosmos#2024");
        // Waits for the change-policy row to show before tapping it.
        assertTrue(waitFor(() -> main.findViewById(R.id.rl_chngplc).getVisibility() == View.VISIBLE));
        MultiPoliciesActivity policies = tap(main, R.id.rl_chngplc);
        RecyclerView list = policies.findViewById(R.id.recyclerview);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).findViewById(R.id.rl_parenlay).performClick();
        policies.findViewById(R.id.rl_continue).performClick();
        MainActivity family = launch(nextScreen(policies));
        // The new home card shows the chosen member's policy number, and the view for that
        // member's access is shown.
        assertTrue(waitFor(() -> "POL-100246-01".equals(HomeScreenTest.text(family, R.id.tv_policyvalue))));
        assertTrue(HomeScreenTest.shown(family, R.id.threeviewwoutgop));
    }
}
