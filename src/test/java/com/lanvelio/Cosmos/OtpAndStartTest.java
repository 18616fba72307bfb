/*
 * Walks a seeded member from password to home screen. codeScreen logs in on a fresh login screen
 * and launches the one-time code screen. type fills its six boxes one character each, and
 * afterDelay moves the main looper past the screens' five-second delay. logIn chains these steps,
 * using the code stored in SharedPrefResponses. Tests cover wrong and empty codes, resending and
 * the swipe button. They also check that the launcher sends a logged-in member through
 * ProgressPage and the terms, or back to login when the token is refused or the backend cannot be
 * reached.
 */
package com.lanvelio.Cosmos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;


import com.ebanx.swipebtn.SwipeButton;
import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.LoginActivity;
import com.lanvelio.Cosmos.UIClasses.OTPValidateActivityNew;
import com.lanvelio.Cosmos.UIClasses.ProgressPage;
import com.lanvelio.Cosmos.UIClasses.TermsCondition;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** From the password to the home screen: the one-time code, the terms, and staying logged in. */
@RunWith(RobolectricTestRunner.class)
public class OtpAndStartTest extends AppTestSupport {

    /**
     * Box ids in the order type fills them: index i receives character i of the code.
     */
    static final int[] BOXES = {R.id.otp_edit_box1, R.id.otp_edit_box2, R.id.otp_edit_box3,
            R.id.otp_edit_box4, R.id.otp_edit_box5, R.id.otp_edit_box6};
    final SharedPrefResponses prefs = new SharedPrefResponses();
    final Context app = RuntimeEnvironment.getApplication();

    /** Logs in on the login screen and opens the one-time code screen it leads to. */
    static OTPValidateActivityNew codeScreen(String username, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText(username);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        ((MyLoadingButton) login.findViewById(R.id.bttn_login)).performClick();
        OTPValidateActivityNew otp = launch(waitForNextActivity(login));
        // Taking this intent off the queue keeps it from being read as the next screen by later
        // getNextStartedActivity checks.
        shadowOf(otp).getNextStartedActivity(); // the account permission request
        return otp;
    }

    static void type(OTPValidateActivityNew otp, String code) {
        // The code must have at least six characters, or substring throws; any characters past the
        // sixth are ignored.
        for (int i = 0; i < 6; i++) {
            ((EditText) otp.findViewById(BOXES[i])).setText(code.substring(i, i + 1));
        }
    }

    /** Lets the screens' 5 s delay pass, then waits for the next screen. */
    static Intent afterDelay(android.app.Activity activity) {
        // Six seconds clears the five-second delay with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return waitForNextActivity(activity);
    }

    /** Password and one-time code of a seeded member, through the app's screens: the Intent of the screen that follows. */
    static Intent logIn(String username, String password) throws Exception {
        OTPValidateActivityNew otp = codeScreen(username, password);
        type(otp, new SharedPrefResponses().getOTP(otp));
        return afterDelay(otp);
    }

    /** The launcher's login screen, as the system starts it. */
    LoginActivity launcher() {
        // The intent names LoginActivity directly and carries the launcher's action and category,
        // so the screen takes its launch path.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LoginActivity.class);
        return Robolectric.buildActivity(LoginActivity.class, main).setup().get();
    }

    @Test
    public void codeOpensTheHomeScreen() throws Exception {
        Intent next = logIn("anna.moreau", "Cosmos#2024");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("true", prefs.getIsLogin(app));
        // The code step leaves a main token that differs from the login token, and a welcome page
        // URL on the test backend.
        assertNotEquals(prefs.getLoginToken(app), prefs.getMainToken(app));
        assertTrue(prefs.getWelcomeURL(app).startsWith(backend.url()));
    }

    @Test
    public void wrongCodeTurnsTheBoxesRed() throws Exception {
        OTPValidateActivityNew otp = codeScreen("ben.okafor", "Harbour7!");
        // The wrong code only has to differ from the stored one. A stored code starting with 9
        // gets 111111 and any other gets 999999, so the first digit never matches.
        String wrong = prefs.getOTP(app).startsWith("9") ? "111111" : "999999";
        type(otp, wrong);
        ((MyLoadingButton) otp.findViewById(R.id.bttn_continue)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The delay passes with no next screen started, and the first box's background must be
        // built from the red drawable.
        waitFor(() -> false, 1000);
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertEquals(R.drawable.edittext_curve_bg_red,
                shadowOf(otp.findViewById(R.id.otp_edit_box1).getBackground()).getCreatedFromResId());
    }

    @Test
    public void emptyBoxIsRefusedOnTheDevice() throws Exception {
        OTPValidateActivityNew otp = codeScreen("ben.okafor", "Harbour7!");
        ((MyLoadingButton) otp.findViewById(R.id.bttn_continue)).performClick();
        // Pressing continue with the boxes empty is refused by a toast, without a request.
        assertEquals(otp.getString(R.string.PleaseEnterSecurityCode), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resendSendsTheLoginAgainAndRestartsTheCountdown() throws Exception {
        OTPValidateActivityNew otp = codeScreen("ben.okafor", "Harbour7!");
        String firstToken = prefs.getLoginToken(app);
        // Idling 91 seconds outlasts the countdown, so the resend row is shown. The resend issues
        // a new login token, and one second later the timer reads 1:2x, which shows the countdown
        // restarted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        View resend = otp.findViewById(R.id.rlnormalresend);
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        assertTrue(waitFor(() -> !prefs.getLoginToken(app).equals(firstToken)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((TextView) otp.findViewById(R.id.tv_timerval)).getText().toString().startsWith("in 1:2"));
        type(otp, prefs.getOTP(app));
        assertEquals(MainActivity.class.getName(), afterDelay(otp).getComponent().getClassName());
    }

    @Test
    public void swipeSendsTheStoredCode() throws Exception {
        // The swipe button submits the code stored for this login, with no boxes typed.
        OTPValidateActivityNew otp = codeScreen("anna.moreau", "Cosmos#2024");
        ((SwipeButton) otp.findViewById(R.id.swipe_btn)).performClick();
        assertEquals(MainActivity.class.getName(), afterDelay(otp).getComponent().getClassName());
    }

    @Test
    public void launcherSendsALoggedInMemberThroughProgressPageAndTheTerms() throws Exception {
        logIn("anna.moreau", "Cosmos#2024");
        // A member who is already logged in is sent on from the launcher's login screen to
        // ProgressPage, which forwards them to the terms.
        ProgressPage progress = launch(shadowOf(launcher()).getNextStartedActivity());
        Intent next = waitForNextActivity(progress);
        assertEquals(TermsCondition.class.getName(), next.getComponent().getClassName());
        TermsCondition terms = launch(next);
        // The terms web view loads the welcome URL saved at login. Accepting stores the terms flag
        // as true and opens MainActivity.
        assertEquals(prefs.getWelcomeURL(app), shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        terms.findViewById(R.id.bttn_accept).performClick();
        assertEquals("true", prefs.getisTNCChecked(app));
        assertEquals(MainActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void progressPageSendsARefusedMemberToTheLoginScreen() throws Exception {
        logIn("ben.okafor", "Harbour7!");
        // Ending the stored login token in the backend makes ProgressPage's check fail, so it
        // sends the member back to login.
        backend.store().endToken(prefs.getLoginToken(app));
        ProgressPage progress = launch(shadowOf(launcher()).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), waitForNextActivity(progress).getComponent().getClassName());
    }

    @Test
    public void progressPageSendsTheMemberToTheLoginScreenWhenTheBackendCannotBeReached() throws Exception {
        logIn("ben.okafor", "Harbour7!");
        // Pointing BaseURL.localURL at port 1 on the loopback address leaves nothing to answer, so
        // ProgressPage's request fails and it returns to login.
        BaseURL.localURL = "http://127.0.0.1:1/";
        ProgressPage progress = launch(shadowOf(launcher()).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), waitForNextActivity(progress).getComponent().getClassName());
    }
}
