/*
 * Drives the login screen against the test backend. typeAndPress fills both fields on a freshly
 * built activity and clicks login, and each test then checks where that leads. A seeded member
 * reaches the one-time code screen, with the code, user name and login token saved in
 * SharedPrefResponses. A wrong password shows the server's text as a toast, and an empty user name
 * is stopped by a field error before any request is sent.
 */
package com.lanvelio.Cosmos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.LoginActivity;
import com.lanvelio.Cosmos.UIClasses.OTPValidateActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestSupport {

    /**
     * Each call builds its own activity through setup(), so the views exist and are resumed before
     * text is set. It returns right after the click, so callers must wait for the asynchronous
     * outcome themselves.
     */
    private LoginActivity typeAndPress(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input_username)).setText(username);
        ((EditText) activity.findViewById(R.id.input_password)).setText(password);
        ((MyLoadingButton) activity.findViewById(R.id.bttn_login)).performClick();
        return activity;
    }

    @Test
    public void launcherIsTheLoginScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Limiting the launcher query to this package keeps other apps' launcher entries out of
        // the result, so entry 0 is this app's own launcher screen.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(LoginActivity.class.getName(), found.get(0).activityInfo.name);
        // Launching with a copy of the resolved intent starts the screen the way the system would.
        LoginActivity activity = launch(new Intent(main).setClassName(context, found.get(0).activityInfo.name));
        assertNotNull(activity.findViewById(R.id.input_username));
    }

    @Test
    public void seededMemberOpensTheOneTimeCodeScreen() {
        LoginActivity activity = typeAndPress("anna.moreau", "Cosmos#2024");
        Intent next = waitForNextActivity(activity);
        assertEquals(OTPValidateActivityNew.class.getName(), next.getComponent().getClassName());
        SharedPrefResponses prefs = new SharedPrefResponses();
        assertEquals(6, prefs.getOTP(activity).length());
        assertEquals("anna.moreau", prefs.getUserName(activity));
        assertFalse(prefs.getLoginToken(activity).isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = typeAndPress("anna.moreau", "wrong");
        // The toast only appears after the backend answers, so the test waits for one before
        // reading its text.
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyUsernameIsRefusedOnTheDevice() {
        int before = backend.requestCount();
        LoginActivity activity = typeAndPress("", "Cosmos#2024");
        EditText username = activity.findViewById(R.id.input_username);
        assertEquals(activity.getString(R.string.Usernameisblank), String.valueOf(username.getError()));
        // A condition that never holds turns this into a plain pause. The pause gives any request
        // the click might have started time to reach the backend before the counts are compared.
        waitFor(() -> false, 500);
        assertEquals(before, backend.requestCount());
    }
}
