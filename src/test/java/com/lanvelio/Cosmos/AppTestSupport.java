package com.lanvelio.Cosmos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.backend.Backend;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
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

    /** Logs a seeded member in through the login and code screens; the home screen once its card shows. */
    protected static MainActivity home(String username, String password) throws Exception {
        MainActivity main = launch(OtpAndStartTest.logIn(username, password));
        assertTrue(waitFor(() -> ((TextView) main.findViewById(R.id.tv_policyvalue)).length() > 0));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request
        }
        return main;
    }

    /** The next screen the activity starts, past the permission request (which names no class). */
    protected static Intent nextScreen(Activity a) {
        waitFor(() -> {
            Intent i = shadowOf(a).peekNextStartedActivity();
            if (i != null && i.getComponent() == null) {
                shadowOf(a).getNextStartedActivity();
            }
            return i != null && i.getComponent() != null;
        });
        return shadowOf(a).getNextStartedActivity();
    }

    /** Taps a row or button and starts the screen it opens. */
    protected static <T extends Activity> T tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        return launch(nextScreen(a));
    }

    /** The text of a TextView under parent. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The Snackbar text the screen shows, or null. */
    protected static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Saves what the screen shows to target/screens/NAME.png (it shows pixels only under GraphicsMode NATIVE). */
    protected static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Starts the activity an Intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
