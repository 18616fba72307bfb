/*
 * Boots a local backend, points the app's static base URL at it, then finds whichever activity the
 * merged manifest declares as launcher and drives it through Robolectric until it is visible.
 * After draining the main looper, it walks the window's view tree printing the text of each
 * visible view, renders the same tree into a bitmap, saves it as a PNG and stops the backend. The
 * base URL is assigned before any activity is built, so the launched screen is created with the
 * started server's address already in place.
 */
package com.lanvelio.Cosmos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.backend.Backend;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's host here: starts the backend replacement on 127.0.0.1, boots the app from its
 * manifest in Robolectric, launches the launcher activity, prints what it shows and saves a
 * screenshot to target/start.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Integer.getInteger returns the default of 8080 when the cosmos.port system property is
        // missing or is not a valid integer.
        Backend backend = Backend.start(Integer.getInteger("cosmos.port", 8080));
        BaseURL.localURL = backend.url();
        // Picasso.get() depends on this provider having captured an application context, so it is
        // created before any screen can load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The first matching launcher activity is taken; a manifest with no launcher entry makes
        // get(0) throw IndexOutOfBoundsException.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        // setup() runs the create, start and resume steps, and visible() attaches the window so
        // the decor view is measured and laid out.
        Activity activity = Robolectric.buildActivity(type, main).setup().visible().get();
        // Runs tasks already posted to the main thread, so the printout and screenshot reflect
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + type.getName() + " against " + backend.url());
        print(activity.getWindow().getDecorView(), "");
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height, so a decor view that was never
        // laid out (0×0) still yields a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a target directory that does not
        // exist makes FileOutputStream throw.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        backend.stop();
    }

    /**
     * Depth-first walk in which a view that is not VISIBLE prunes its whole subtree, and each
     * level adds two spaces of indent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText prints its hint instead, while any other TextView prints its text;
            // a view with nothing to show prints no line, but its children are still visited.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
