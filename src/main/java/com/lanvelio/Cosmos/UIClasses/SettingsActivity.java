/*
 * Settings screen that shows the stored language and app timeout and lets the user change them in
 * full-screen popups, or move on to the password screen. onCreate inflates the layout, then
 * initializeViews binds every view field and fills both labels from SharedPrefLanguage and
 * SharedPrefResponses before any listener can run. Each popup is built anew on every open and
 * keeps its pending choice in its own views, or in a one-element array its listeners capture.
 * Preferences are written only from a popup's OK button. Leaving through the back arrow, the logo
 * or the back key starts MainActivity and finishes this activity.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;

import java.util.Locale;

public class SettingsActivity extends BaseActivity {

    /**
     * imgv_flag shows the flag for the stored language; onCreate hides it but still gives it the
     * listener that opens the language popup.
     */
    ImageView imgv_back,imgv_flag;
    RelativeLayout rl_app_timeout,rl_set_default_lang,rl_changepassword;
    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;
    /**
     * tv_def_lang_val and tv_app_timeout_val are live labels: the popups change them as soon as an
     * option is tapped, and the popups' close buttons put back the stored values.
     */
    TextView tv_def_lang_val,tv_apptimeout,tv_app_timeout_val;
    /**
     * ll_main is the anchor both popups are shown on, so initializeViews must have run before
     * either popup opens.
     */
    LinearLayout ll_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_settings);
        // Must run before the listeners below, because it assigns every view field they use.
        initializeViews();


        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting MainActivity keeps this screen off the back stack, so
                // going back from MainActivity does not return here.
                startActivity(new Intent(SettingsActivity.this,MainActivity.class));
                finish();
            }
        });

        rl_app_timeout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTimeoutPopup();
            }
        });

        rl_set_default_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        imgv_flag.setVisibility(View.GONE);
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDefaultLanguagePopup();
            }
        });

        rl_changepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() drops this instance, so going back from ChangePassword does not resume
                // this screen.
                startActivity(new Intent(SettingsActivity.this,ChangePassword.class));
                finish();
            }
        });
    }



    /**
     * Binds the view fields, wires the logo, creates the two preference helpers and fills both
     * labels. The flag lookup falls back to English for any stored value other than "UK" or "FR",
     * so an unknown value shows the same flag and label as "UK".
     */
    private void initializeViews(){
        imgv_back = findViewById(R.id.imgv_back);
        imgv_flag = findViewById(R.id.imgv_flag);
        rl_app_timeout = findViewById(R.id.rl_app_timeout);
        rl_set_default_lang = findViewById(R.id.rl_set_default_lang);
        rl_changepassword = findViewById(R.id.rl_changepassword);
        tv_def_lang_val = findViewById(R.id.tv_def_lang_val);
        tv_apptimeout = findViewById(R.id.tv_apptimeout);
        tv_app_timeout_val = findViewById(R.id.tv_app_timeout_val);
        ll_main = findViewById(R.id.ll_main);
        // The logo is held only as a local and acts like the back arrow: it opens MainActivity and
        // closes this screen.
        ImageView logo = (ImageView)findViewById(R.id.expa_logo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this,MainActivity.class));
                finish();
            }
        });


        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        if(sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")){
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
            tv_def_lang_val.setText(getResources().getString(R.string.English));
        }else if(sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
            tv_def_lang_val.setText(getResources().getString(R.string.French));
        }else{
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
            tv_def_lang_val.setText(getResources().getString(R.string.English));
        }

        // The stored timeout string is shown as is; openTimeoutPopup later compares this same
        // string with the thirty, sixty and onetweenty resources to choose which box to pre-check.
        tv_app_timeout_val.setText(sharedPrefResponses.getTimeout(getApplicationContext()));

    }

    /**
     * Builds a full-screen language picker. Tapping a flag only previews the choice in
     * tv_def_lang_val and records "UK" or "FR" in val[0]. OK persists the choice and restarts this
     * activity. Close puts the label back from the saved flag name.
     */
    public void openDefaultLanguagePopup() {

        // A one-element array lets the anonymous listeners write the pending choice; the empty
        // string means no flag has been tapped yet.
        final String val[] = {""};
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View customView = inflater.inflate(R.layout.popup_flag,null);

        final PopupWindow mPopupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // PopupWindow.setElevation exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            mPopupWindow.setElevation(5.0f);
        }

        ImageView imgv_close = (ImageView)customView.findViewById(R.id.imgv_close);
        final ImageView imgv_english = (ImageView)customView.findViewById(R.id.english);
        final ImageView imgv_french = (ImageView)customView.findViewById(R.id.french);
        final MyLoadingButton bttn_selectflag = (MyLoadingButton)customView.findViewById(R.id.bttn_selectflag);
        final RelativeLayout rl_border_english = (RelativeLayout)customView.findViewById(R.id.rl_border_english);
        final RelativeLayout rl_border_french = (RelativeLayout)customView.findViewById(R.id.rl_border_french);
        final TextView tv_english = (TextView)customView.findViewById(R.id.tv_english);
        final TextView tv_french = (TextView)customView.findViewById(R.id.tv_french);

        bttn_selectflag.setButtonLabel(getResources().getString(R.string.Ok));

        // This local SharedPrefLanguage shadows the field of the same name; the close and OK
        // handlers below use this one.
        final SharedPrefLanguage sharedPrefLanguage = new SharedPrefLanguage();

        imgv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any stored value other than "FR" counts as English here, which matches the
                // fallback in initializeViews.
                if(!sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")){
                    tv_def_lang_val.setText(getResources().getString(R.string.English));
                }else{
                    tv_def_lang_val.setText(getResources().getString(R.string.French));
                }

                mPopupWindow.dismiss();
            }
        });

        imgv_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tv_def_lang_val.setText(getResources().getString(R.string.English));

                // The blue border and blue text mark the tapped flag and the grey ones the other;
                // the French handler mirrors this.
                rl_border_english.setBackgroundResource(R.drawable.blue_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.grey_rectangle_border);

                tv_english.setTextColor(Color.parseColor("#0299e9"));
                tv_french.setTextColor(Color.parseColor("#d3d3d3"));

                val[0] ="UK";

            }
        });

        imgv_french.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tv_def_lang_val.setText(getResources().getString(R.string.French));

                rl_border_english.setBackgroundResource(R.drawable.grey_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.blue_rectangle_border);

                tv_french.setTextColor(Color.parseColor("#0299e9"));
                tv_english.setTextColor(Color.parseColor("#d3d3d3"));

                val[0] ="FR";

            }
        });

        bttn_selectflag.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {

                // Example: tapping the French flag and then OK leaves val[0] = "FR". The flag name
                // "FR" and the request tag "fr-FR" are saved, the default Locale and the resource
                // configuration switch to "fr", and the activity restarts so its layout is
                // inflated again with French strings. If no flag was tapped, val[0] is "" and
                // nothing is saved, yet the popup still closes and the restart still happens.
                if(val[0].equals("UK")){

                    sharedPrefLanguage.saveFlagName(getApplicationContext(),"UK");
                    sharedPrefLanguage.saveLanguageRequest(getApplicationContext(),"en-US");

                    tv_def_lang_val.setText(getResources().getString(R.string.English));
                    imgv_flag.setImageResource(R.mipmap.anglo_flag);
                    Locale locale = new Locale("en");
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    // updateConfiguration applies the locale to this Resources object only; views
                    // that are already inflated keep their old text until the restart below
                    // rebuilds them.
                    getResources().updateConfiguration(config,null);
                }
                else if(val[0].equals("FR")){

                    imgv_flag.setImageResource(R.mipmap.frenchflag);

                    sharedPrefLanguage.saveFlagName(getApplicationContext(),"FR");
                    sharedPrefLanguage.saveLanguageRequest(getApplicationContext(),"fr-FR");
                    tv_def_lang_val.setText(getResources().getString(R.string.French));

                    Locale locale = new Locale("fr");
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    getResources().updateConfiguration(config,null);

                }else{
                    bttn_selectflag.showNormalButton();
                }
                mPopupWindow.dismiss();


                try
                {
                    // Starting a fresh SettingsActivity and finishing this one rebuilds the whole
                    // screen under the new locale.
                    Intent restartIntent= new Intent(getApplicationContext(),SettingsActivity.class);
                    startActivity(restartIntent);
                    finish();
                }
                catch(Exception e)
                {
                    ;
                }

            }
        });

        // Shown centred over ll_main; both dimensions are MATCH_PARENT, so the popup covers the
        // screen.
        mPopupWindow.showAtLocation(ll_main, Gravity.CENTER,0,0);

    }


    /**
     * Builds a full-screen timeout picker in which three check boxes stand for the thirty, sixty
     * and onetweenty string values. The stored value pre-checks the matching box, tapping a box
     * previews its value in tv_app_timeout_val, OK saves the checked value through
     * SharedPrefResponses, and close restores the stored one.
     */
    public void openTimeoutPopup() {

        final String val[] = {""};
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View customView = inflater.inflate(R.layout.popup_default_app_timeout,null);

        final PopupWindow mPopupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            mPopupWindow.setElevation(5.0f);
        }

        ImageView imgv_close = (ImageView)customView.findViewById(R.id.imgv_close);
        ImageView imgv_english = (ImageView)customView.findViewById(R.id.english);
        ImageView imgv_french = (ImageView)customView.findViewById(R.id.french);
        final MyLoadingButton bttn_selectflag = (MyLoadingButton) customView.findViewById(R.id.bttn_selectflag);
        final CheckBox checkBoxthirty = (CheckBox)customView.findViewById(R.id.check_thirty);
        final CheckBox checkBoxsixty = (CheckBox)customView.findViewById(R.id.check_sixty);
        final CheckBox checkBoxonetweenty = (CheckBox)customView.findViewById(R.id.check_onetweenty);

        bttn_selectflag.setButtonLabel(getResources().getString(R.string.Ok));


        // Pre-checking happens before the listeners are attached, so it fires none of them; a
        // stored value that matches none of the three leaves every box unchecked.
        if(sharedPrefResponses.getTimeout(getApplicationContext()).equals(getResources().getString(R.string.thirty))){
            checkBoxthirty.setChecked(true);
        }else if(sharedPrefResponses.getTimeout(getApplicationContext()).equals(getResources().getString(R.string.sixty))){
            checkBoxsixty.setChecked(true);
        }else if(sharedPrefResponses.getTimeout(getApplicationContext()).equals(getResources().getString(R.string.onetweenty))){
            checkBoxonetweenty.setChecked(true);
        }

        checkBoxthirty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Unchecks the other two boxes so the three act as one choice; CompoundButton
                // calls those boxes' listeners only when their checked state actually changes.
                checkBoxsixty.setChecked(false);
                checkBoxonetweenty.setChecked(false);

                if(b){
                    checkBoxthirty.setChecked(true);
                    // Only the label changes here; nothing is saved until OK is pressed.
                    tv_app_timeout_val.setText(getResources().getString(R.string.thirty));
                }else {
                    checkBoxthirty.setChecked(false);
                    tv_app_timeout_val.setText(getResources().getString(R.string.thirty));
                }

            }
        });

        checkBoxsixty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Same exclusion as the thirty box, this time clearing thirty and onetweenty.
                checkBoxthirty.setChecked(false);
                checkBoxonetweenty.setChecked(false);

                if(b){
                    checkBoxsixty.setChecked(true);
                    tv_app_timeout_val.setText(getResources().getString(R.string.sixty));
                }else {
                    checkBoxsixty.setChecked(false);
                    tv_app_timeout_val.setText(getResources().getString(R.string.thirty));
                }

            }
        });

        checkBoxonetweenty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Same exclusion again, clearing thirty and sixty.
                checkBoxthirty.setChecked(false);
                checkBoxsixty.setChecked(false);

                if(b){
                    checkBoxonetweenty.setChecked(true);
                    tv_app_timeout_val.setText(getResources().getString(R.string.onetweenty));
                }else {
                    checkBoxonetweenty.setChecked(false);
                    tv_app_timeout_val.setText(getResources().getString(R.string.thirty));
                }

            }
        });


        imgv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing discards the preview by reloading the stored timeout into the label and
                // leaves preferences untouched.
                tv_app_timeout_val.setText(sharedPrefResponses.getTimeout(getApplicationContext()));

                mPopupWindow.dismiss();
            }
        });


        // The first checked box in the order thirty, sixty, onetweenty decides the value shown and
        // saved; for example, with sixty checked the sixty string is written to the label and to
        // SharedPrefResponses.
        bttn_selectflag.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                // Dismissed first, so the popup closes even if saving throws. If no box is
                // checked, nothing is saved and the label shows the saved timeout again.
                mPopupWindow.dismiss();
                try {
                    if (checkBoxthirty.isChecked()) {
                        tv_app_timeout_val.setText(getResources().getString(R.string.thirty));
                        sharedPrefResponses.saveTimeout(getApplicationContext(),getResources().getString(R.string.thirty));
                    } else if (checkBoxsixty.isChecked()) {
                        tv_app_timeout_val.setText(getResources().getString(R.string.sixty));
                        sharedPrefResponses.saveTimeout(getApplicationContext(),getResources().getString(R.string.sixty));
                    } else if (checkBoxonetweenty.isChecked()) {
                        tv_app_timeout_val.setText(getResources().getString(R.string.onetweenty));
                        sharedPrefResponses.saveTimeout(getApplicationContext(),getResources().getString(R.string.onetweenty));
                    } else {
                        tv_app_timeout_val.setText(sharedPrefResponses.getTimeout(getApplicationContext()));
                    }
                }catch (Exception e){
                    ;
                }

            }
        });

        // Anchored to ll_main in the same way as the language popup.
        mPopupWindow.showAtLocation(ll_main, Gravity.CENTER,0,0);

    }

    /**
     * Runs the base back handling, then starts MainActivity and finishes this instance, so the
     * back key leads to the main screen the same way the back arrow does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
}
