/*
 * Confirmation screen with back, home, flag and two action tiles. onCreate binds the views through
 * initializeViews, which also chooses the flag image from the stored flag name, then hides the
 * flag and wires a click listener to each view. Back and home replace this screen with another
 * activity and finish it, while the two action tiles only show the same snackbar message and never
 * navigate. The flag listener would open the AlertConfig popup with the root layout and current
 * flag name.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.google.android.material.snackbar.Snackbar;

/**
 * Confirmation screen after a claim is submitted. The back arrow and the Back key both reopen
 * SubmitClaimCombinedActivity, and home opens MainActivity.
 */
public class ClaimSuccessPage extends BaseActivity {

    ImageView imgv_back;
    ImageView imgv_flag;
    /**
     * Three tappable tiles; only rl_home_lay changes screen, the other two just show a snackbar.
     */
    RelativeLayout rl_add_another_claim_lay,rl_see_mystatus,rl_home_lay;
    AlertConfig alertConfig;
    RelativeLayout rl_main;
    SharedPrefLanguage sharedPrefLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_submit_claim);
        initializeViews();
        // Runs after initializeViews, so the flag image is still chosen and set before the view is
        // hidden.
        imgv_flag.setVisibility(View.GONE);
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ClaimSuccessPage.this,SubmitClaimCombinedActivity.class);
                startActivity(i);
                finish();
            }
        });

        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument repeats this class's fully qualified name as a plain string,
                // which does not change on its own if the class is renamed or moved.
                alertConfig.openPopUp(ClaimSuccessPage.this,
                        imgv_flag,
                        rl_main,
                        sharedPrefLanguage.getFlagName(getApplicationContext()),
                        "com.lanvelio.Cosmos.UIClasses.ClaimSuccessPage");
            }
        });
        rl_home_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ClaimSuccessPage.this, MainActivity.class);
                startActivity(i);
                // Finishing keeps this confirmation page off the back stack once home is opened.
                finish();
            }
        });

       rl_add_another_claim_lay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // 3000 is passed as a custom duration, which Snackbar reads as milliseconds, so the
               // message stays for three seconds.
               Snackbar.make(v, "You already have a claim already in progress you can not add more claims", 3000).show();
           }
       });

       rl_see_mystatus.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Snackbar.make(v, "You already have a claim already in progress you can not add more claims", 3000).show();
           }
       });

    }

    private void initializeViews() {
        imgv_back = findViewById(R.id.imgv_back);
        imgv_flag = findViewById(R.id.imgv_flag);
        rl_home_lay = findViewById(R.id.rl_home_lay);
        rl_add_another_claim_lay = findViewById(R.id.rl_add_another_claim_lay);
        rl_see_mystatus = findViewById(R.id.rl_see_mystatus);
        rl_main = findViewById(R.id.rl_main);
        sharedPrefLanguage = new SharedPrefLanguage();
        alertConfig = new AlertConfig();
        // Only "FR" selects the French flag; "UK" and every other value fall back to the English
        // flag. getFlagName must not return null here, since equals is called on its result.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        } else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; a fresh SubmitClaimCombinedActivity is then started in its place.
        super.onBackPressed();
        Intent i = new Intent(ClaimSuccessPage.this,SubmitClaimCombinedActivity.class);
        startActivity(i);
        finish();
    }
}
