package com.lanvelio.Cosmos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.backend.Backend;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;


/** Starts the backend replacement on a free port of this machine and points the app at it. */
public abstract class AppTestSupport {

    protected static Backend backend;

    @Before
    public void pointAppAtBackend() {
        if (backend == null) {
            backend = Backend.start(0);
        }
        BaseURL.localURL = backend.url();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Lets the main looper run until the condition holds (Volley replies arrive through it). */
    protected static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 15000);
    }

    protected static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Waits for the activity to start another one and returns that Intent. */
    protected static Intent waitForNextActivity(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the activity an Intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
