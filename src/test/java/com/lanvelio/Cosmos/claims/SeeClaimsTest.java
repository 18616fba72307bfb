package com.lanvelio.Cosmos.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.AppTestSupport;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.SeeAllClaimsActivity;
import com.lanvelio.Cosmos.UIClasses.SubmitClaimCombinedActivity;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** See claims, a claim's details, missing documents and the document viewers (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class SeeClaimsTest extends AppTestSupport {

    /** A backend of its own: these tests change the seeded claims. */
    private Backend own;

    @Before
    public void signIn() {
        own = Backend.start(0);
        BaseURL.localURL = own.url();
        Context context = RuntimeEnvironment.getApplication();
        new SharedPrefResponses().saveMainToken(context, own.store().newToken(own.store().member("anna.moreau")));
        new SharedPrefLanguage().saveLanguageRequest(context, "en-US");
        new SharedPrefLanguage().saveFlagName(context, "UK");
    }

    @After
    public void stop() {
        own.stop();
    }

    /** Follows the started Intent of a screen and checks which screen it names. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = waitForNextActivity(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    private static RecyclerView listed(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** The home screen's "see claims" (MainActivity's nav_see_claim) saves "see" and opens the combined screen. */
    private static SeeAllClaimsActivity seeClaims() throws Exception {
        new SharedPrefResponses().saveCombined(RuntimeEnvironment.getApplication(), "see");
        SubmitClaimCombinedActivity combined = Robolectric.buildActivity(SubmitClaimCombinedActivity.class).create().get(); // it finishes in onCreate
        return next(combined, SeeAllClaimsActivity.class);
    }

    @Test
    public void seeClaimsFromTheHomeScreenListsTheMembersClaims() throws Exception {
        SeeAllClaimsActivity claims = seeClaims();
        RecyclerView list = listed(claims, R.id.recycler_invoice_details, 3);
        View onHold = list.getChildAt(0);
        assertEquals("CL-24003", ((TextView) onHold.findViewById(R.id.tv_claimID)).getText().toString());
        assertEquals(View.VISIBLE, onHold.findViewById(R.id.tv_missing_doc).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_missing_doc).getVisibility());
    }
}
