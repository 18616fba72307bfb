/*
 * Drives the first step of a password change: the user re-enters the current password, and the
 * continue button checks it before ChangePasswordTwo opens. A click first checks connectivity
 * through NetworkUtility, then rejects blank input, then compares the input with the password held
 * by SharedPrefResponses. Blank or wrong input shows a popup, shakes the field and returns the
 * button to normal; offline clicks show the BasicUtils no-internet notice instead. On a match, the
 * button shows its loading state and, after a fixed five-second delay, the next screen starts and
 * this one finishes.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtility;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePassword extends Activity {

    EditText input_password;
    ImageView imgv_eye_open, imgv_eye_close, imgv_back, imgv_flag;
    RelativeLayout rl_main;
    Animation shake;
    SharedPrefLanguage sharedPrefLanguage;
    NetworkUtility networkUtility;
    SharedPrefResponses sharedPrefResponses;
    MyLoadingButton bttn_continue;
    AlertConfig alertConfig;


    /**
     * Android creates activities through a public no-argument constructor; all setup happens in
     * onCreate.
     */
    public ChangePassword() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        input_password = findViewById(R.id.input_password);
        bttn_continue = findViewById(R.id.bttn_continue);
        imgv_eye_open = (ImageView) findViewById(R.id.imgv_eye_open);
        imgv_eye_close = (ImageView) findViewById(R.id.imgv_eye_close);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        imgv_flag = findViewById(R.id.imgv_flag);

        // Opens MainActivity and finishes this screen, so it is not left on the back stack.
        ImageView expa_logo=(ImageView)findViewById(R.id.expa_logo);
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChangePassword.this,MainActivity.class));
                finish();
            }
        });

        networkUtility=new NetworkUtility();
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        sharedPrefLanguage=new SharedPrefLanguage();
        sharedPrefResponses=new SharedPrefResponses();
        alertConfig=new AlertConfig();

        // Loads the font from the app's assets and applies it to the EditText inside the
        // TextInputLayout.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"OpenSans-Regular.ttf");
        TextInputLayout input_layout_password=findViewById(R.id.input_layout_password);
        input_layout_password.getEditText().setTypeface(typeface);

        bttn_continue.setButtonLabelSize(20);
        bttn_continue.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                // The offline branch below skips validation entirely and resets the button.
                if(networkUtility.isOnline(getApplicationContext())) {


                    // Trimming makes input of only spaces count as blank, but the comparison below
                    // uses the untrimmed text, so " secret" does not match a stored "secret".
                    if((input_password.getText().toString().trim().length() == 0)){

                        showPopup(getResources().getString(R.string.Passwordisblank));
                        input_password.requestFocus();
                        input_password.startAnimation(shake);
                        // Every failure path ends with showNormalButton, while only the success
                        // path calls showLoadingButton.
                        bttn_continue.showNormalButton();

                    }

                    // check if the entered password differs from the stored one
                    else if(!(input_password.getText().toString()).equals(sharedPrefResponses.getPassword(getApplicationContext()))){

                        showPopup(getResources().getString(R.string.Passwordisincorrect));
                        input_password.requestFocus();
                        input_password.startAnimation(shake);
                        bttn_continue.showNormalButton();

                    }else {
                        // The styling chain runs only on a match, right before showLoadingButton,
                        // and setNormalAfterError(false) is set here as well.
                        bttn_continue.setAnimationDuration(500)
                                .setButtonColor(R.color.colorAccent)
                                .setButtonLabelSize(20)
                                .setProgressLoaderColor(Color.WHITE)
                                .setButtonLabelColor(R.color.white)
                                .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                                .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                                .setNormalAfterError(false);

                        bttn_continue.showLoadingButton();

                        // No request is made during the wait: a fixed 5000 ms delay (5 seconds) on
                        // the main-thread Handler keeps the loading state visible, then the next
                        // screen starts and this one finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(ChangePassword.this, ChangePasswordTwo.class));
                                finish();
                            }
                        }, 5000);

                    }
                }
                else{
                    BasicUtils basicUtils=new BasicUtils();
                    basicUtils.noInternet(getApplicationContext(),rl_main);
                    bttn_continue.showNormalButton();
                }
            }
        });

        // Back arrow replaces this screen with SettingsActivity rather than returning to whatever
        // screen came before.
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChangePassword.this,SettingsActivity.class));
                finish();
            }
        });

        // Reveals the password by swapping icons and switching to a transformation that shows the
        // characters.
        imgv_eye_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_eye_close.setVisibility(View.GONE);
                imgv_eye_open.setVisibility(View.VISIBLE);
                input_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }

        });
        // Masks the password again and restores the closed-eye icon, mirroring the listener above.
        imgv_eye_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_eye_close.setVisibility(View.VISIBLE);
                imgv_eye_open.setVisibility(View.GONE);
                input_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

        });
        // Only "FR" selects the French flag; "UK" and any other value fall back to the English
        // flag.
        if(sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")){
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }else if(sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")){
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        }else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
        // The flag is hidden right after its image is chosen, so the choice above has no visible
        // effect unless this visibility changes.
        imgv_flag.setVisibility(View.GONE);

    }


    /**
     * super.onBackPressed finishes this activity, and SettingsActivity is then started explicitly,
     * so back always lands on settings.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(ChangePassword.this, SettingsActivity.class));
        finish();
    }

    /**
     * Shows a non-cancelable dialog that only its OK button dismisses, so the user must
     * acknowledge each validation message.
     */
    public void showPopup(String msg){
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(msg).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialog.create();
        alert.setTitle(getResources().getString(R.string.alert));
        alert.show();
    }
}
