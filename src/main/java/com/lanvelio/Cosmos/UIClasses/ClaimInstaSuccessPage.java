/*
 * Confirmation screen shown after a claim is sent. initializeViews binds the views and fills in a
 * confirmation message in the saved language together with the saved claim ID. The click listeners
 * then route to the main, claim submission or login screen, and this screen finishes in every
 * case. The back arrow, the home row and the system back key all lead to MainActivity.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;

public class ClaimInstaSuccessPage extends BaseActivity {
    ImageView imgv_back,imgv_flag;
    TextView tv_msg,tv_no;
    RelativeLayout rl_add_another_claim_lay,rl_see_mystatus, rl_main,rl_home_lay,rl_logout;
    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;
    AlertConfig alertConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insta_success);
        initializeViews();

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // handle back button's click listener
                Intent intent = new Intent(ClaimInstaSuccessPage.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The flag image is still chosen in initializeViews, but the view stays hidden.
        imgv_flag.setVisibility(View.GONE);

        rl_home_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClaimInstaSuccessPage.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Opens a fresh claim submission without changing any saved state.
        rl_add_another_claim_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClaimInstaSuccessPage.this, SubmitClaimCombinedActivity.class);
                startActivity(intent);
                finish();
            }
        });

        rl_see_mystatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving "see" through saveCombined is the only difference from the
                // add-another-claim row; both open the same submission screen.
                sharedPrefResponses.saveCombined(getApplicationContext(),"see");
                Intent intent = new Intent(ClaimInstaSuccessPage.this, SubmitClaimCombinedActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Logout only opens the login screen and finishes this one; no saved session values are
        // changed here.
        rl_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClaimInstaSuccessPage.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initializeViews(){
        imgv_back = findViewById(R.id.imgv_back);
        imgv_flag = findViewById(R.id.imgv_flag);
        rl_home_lay = findViewById(R.id.rl_home_lay);
        rl_add_another_claim_lay = findViewById(R.id.rl_add_another_claim_lay);
        rl_see_mystatus = findViewById(R.id.rl_see_mystatus);
        rl_main = findViewById(R.id.rl_main);
        rl_logout = findViewById(R.id.rl_logout);

        tv_msg = findViewById(R.id.tv_msg);
        tv_no = findViewById(R.id.tv_no);

        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        alertConfig = new AlertConfig();

        // Language code "FR" selects French text, and "UK" or any other value falls back to
        // English. For example, with claim ID 42 saved and code "FR", tv_no reads "Numéro de
        // demande: 42".
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
            tv_msg.setText("Your request has been transmitted and will be handled as quickly as possible");
            tv_no.setText("Claim number: " + sharedPrefResponses.getClaimID(getApplicationContext()));
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
            tv_msg.setText("Votre demande a été transmise avec succès et sera traitée au plus vite");
            tv_no.setText("Numéro de demande: " + sharedPrefResponses.getClaimID(getApplicationContext()));
        } else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
            tv_msg.setText("Your request has been transmitted and will be handled as quickly as possible");
            tv_no.setText("Claim number: " + sharedPrefResponses.getClaimID(getApplicationContext()));
        }
    }

    /**
     * After the default back handling, the main screen is opened explicitly instead of whatever
     * screen launched this one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(ClaimInstaSuccessPage.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
