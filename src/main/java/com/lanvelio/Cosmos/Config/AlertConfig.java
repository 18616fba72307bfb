/*
 * Builds three kinds of UI on a given Activity: a session-expired dialog that logs the user out, a
 * loading spinner that closes itself after a fixed delay, and a full-screen popup for choosing the
 * app language. The class keeps no state, so each call works only from its arguments and from
 * SharedPrefResponses and SharedPrefLanguage. In the popup, the choice made so far lives in a
 * one-element array that the click listeners can change. Only the OK button writes that choice to
 * storage and applies the locale.
 */
package com.lanvelio.Cosmos.Config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.myloadingbutton.MyLoadingButton;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.LoginActivity;

import java.util.Locale;

/**
 * Dialogs shared by the screens: session expired, loading, and the language popup.
 */
public class AlertConfig {

    // how long the loading dialogs stay up; no caller dismisses them
    private static final long LOADING_MILLIS = 2000;

    /**
     * The session-expired dialog. OK clears the login flag and opens the login screen on a new
     * task, as MainActivity.callDialog does. The class names the callers pass all mean the login
     * screen (some under a package that does not exist), so the name is not looked up.
     */
    public void callDialog(final Activity activity, String className) {
        // A dialog on a finishing activity has no window to attach to and can fail with a bad
        // window token, so in that case nothing is shown.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getResources().getString(R.string.authorizationmessage));
        // Not cancellable, so neither back nor a tap outside closes it; the positive button is the
        // only way out.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPrefResponses sharedPrefResponses = new SharedPrefResponses();
                // The login flag is stored as the text "false", not as a boolean.
                sharedPrefResponses.saveIsLogin(activity.getApplicationContext(), "false");
                sharedPrefResponses.clearloadOnce(activity.getApplicationContext());
                Intent intent = new Intent(activity, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK drops every activity of the task, so back from
                // the login screen cannot return to a screen of the expired session.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        builder.create().show();
    }

    // loading dialog that closes itself
    public void custommbDialog(Activity activity) {
        showLoading(activity);
    }

    // the same loading dialog, used by the home screen
    public void custommbDialog2(Activity activity) {
        showLoading(activity);
    }

    /**
     * Callers get no handle on the HUD, so only the user's cancel or the delayed post below closes
     * it.
     */
    private void showLoading(Activity activity) {
        final KProgressHUD hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(activity.getResources().getString(R.string.Loading))
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        // The dismiss is posted to the main looper, where view work must run. For example, a call
        // at t=0 closes the spinner at about t=2000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
            }
        }, LOADING_MILLIS);
    }

    /**
     * The language popup: pick English or French, then OK saves the flag name and the language
     * tag the way SettingsActivity does, shows the new flag and recreates the activity. The class
     * name is not needed for that.
     */
    public void openPopUp(final Activity activity, final ImageView imgv_flag, RelativeLayout rl_main,
                          final String flagName, String className) {
        // The popup view is inflated with a null parent, and the window fills the screen in both
        // directions.
        View customView = activity.getLayoutInflater().inflate(R.layout.popup_flag, null);
        final PopupWindow popupWindow = new PopupWindow(customView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView imgv_close = customView.findViewById(R.id.imgv_close);
        ImageView imgv_english = customView.findViewById(R.id.english);
        ImageView imgv_french = customView.findViewById(R.id.french);
        MyLoadingButton bttn_selectflag = customView.findViewById(R.id.bttn_selectflag);
        final RelativeLayout rl_border_english = customView.findViewById(R.id.rl_border_english);
        final RelativeLayout rl_border_french = customView.findViewById(R.id.rl_border_french);
        final TextView tv_english = customView.findViewById(R.id.tv_english);
        final TextView tv_french = customView.findViewById(R.id.tv_french);

        bttn_selectflag.setButtonLabel(activity.getResources().getString(R.string.Ok));

        // the current choice, "UK" or "FR"
        final String[] val = {"FR".equals(flagName) ? "FR" : "UK"};
        // The borders start on the current language: any flagName other than "FR", null included,
        // marks English.
        markChoice(val[0], rl_border_english, rl_border_french, tv_english, tv_french);

        imgv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        imgv_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                val[0] = "UK";
                markChoice(val[0], rl_border_english, rl_border_french, tv_english, tv_french);
            }
        });
        imgv_french.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                val[0] = "FR";
                markChoice(val[0], rl_border_english, rl_border_french, tv_english, tv_french);
            }
        });
        bttn_selectflag.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                SharedPrefLanguage sharedPrefLanguage = new SharedPrefLanguage();
                // Both values are saved. Choosing French stores "FR" and "fr-FR", and the request
                // tag is what screens such as ClaimDetailsActivityNew send as Accept-Language.
                boolean french = val[0].equals("FR");
                sharedPrefLanguage.saveFlagName(activity.getApplicationContext(), french ? "FR" : "UK");
                sharedPrefLanguage.saveLanguageRequest(activity.getApplicationContext(), french ? "fr-FR" : "en-US");
                imgv_flag.setImageResource(french ? R.mipmap.frenchflag : R.mipmap.anglo_flag);

                // Locale.setDefault and updateConfiguration switch this process's resources to the
                // chosen language for strings loaded from now on; the recreate below reloads the
                // current screen with them.
                Locale locale = new Locale(french ? "fr" : "en");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                activity.getResources().updateConfiguration(config, null);

                popupWindow.dismiss();
                // The activity is recreated only on a real change. With flagName "FR" and French
                // chosen again, nothing reloads; with flagName null and English chosen, "UK"
                // differs from null and the activity is recreated.
                if (!val[0].equals(flagName)) {
                    activity.recreate();
                }
            }
        });

        // rl_main serves only as the anchor whose window the popup attaches to; Gravity.CENTER
        // with zero offsets places the full-screen popup over it.
        popupWindow.showAtLocation(rl_main, Gravity.CENTER, 0, 0);
    }

    // border and text colour of the chosen flag, as SettingsActivity shows them
    private void markChoice(String flag, RelativeLayout rl_border_english, RelativeLayout rl_border_french,
                            TextView tv_english, TextView tv_french) {
        // For example, flag "FR" gives French the blue border and colour #0299e9 and greys English
        // with #d3d3d3; any other value does the reverse.
        boolean french = flag.equals("FR");
        rl_border_english.setBackgroundResource(french ? R.drawable.grey_rectangle_border : R.drawable.blue_rectangle_border);
        rl_border_french.setBackgroundResource(french ? R.drawable.blue_rectangle_border : R.drawable.grey_rectangle_border);
        tv_english.setTextColor(Color.parseColor(french ? "#d3d3d3" : "#0299e9"));
        tv_french.setTextColor(Color.parseColor(french ? "#0299e9" : "#d3d3d3"));
    }
}
