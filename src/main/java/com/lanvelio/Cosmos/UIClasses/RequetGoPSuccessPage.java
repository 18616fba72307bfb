/*
 * Confirmation screen shown after a Guarantee of Payment request, displaying the GoP number passed
 * in the intent extra "GoPNumber". Every action leaves this screen with finish(). Back, the logo,
 * the home row and the system back key go to MainActivity. The add-another row and the
 * see-my-status row both open RequestGOPCombinedActivity, and logout opens LoginActivity.
 * initializeViews must run before the listeners are set, because it creates alertConfig and
 * sharedPrefLanguage, which the flag handler uses.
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

public class RequetGoPSuccessPage extends BaseActivity {

    ImageView imgv_back, imgv_flag;
    RelativeLayout rl_home_lay, rl_add_another_claim_lay,rl_see_mystatus,rl_logout,rl_main;
    SharedPrefLanguage sharedPrefLanguage;
    AlertConfig alertConfig;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requestgop_successpage);
        initializeViews();
        // The GoP number the backend made for this request, handed on by RequestGOPCombinedActivity.
        ((TextView) findViewById(R.id.tv_gop_number)).setText(getIntent().getStringExtra("GoPNumber"));

        // The flag gets its image in initializeViews and is hidden here. While hidden it takes no
        // taps, so the language pop-up listener below only acts if the view is made visible again.
        imgv_flag.setVisibility(View.GONE);

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RequetGoPSuccessPage.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The pop-up is given this screen's fully qualified class name as a string, along
                // with the current flag name from SharedPrefLanguage.
                alertConfig.openPopUp(RequetGoPSuccessPage.this, imgv_flag, rl_main, sharedPrefLanguage.getFlagName(getApplicationContext()), "com.lanvelio.Cosmos.UIClasses.RequetGoPSuccessPage");
            }
        });

        rl_home_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RequetGoPSuccessPage.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        rl_add_another_claim_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RequetGoPSuccessPage.this, RequestGOPCombinedActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The status row opens the same RequestGOPCombinedActivity as the add-another row, with no
        // extras set.
        rl_see_mystatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RequetGoPSuccessPage.this, RequestGOPCombinedActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Logout here only starts LoginActivity and finishes. It changes no stored preferences in
        // this class.
        rl_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RequetGoPSuccessPage.this, LoginActivity.class);
                startActivity(intent);
                finish();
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
        rl_logout = findViewById(R.id.rl_logout);

        ImageView expa_logo = (ImageView) findViewById(R.id.expa_logo);

        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RequetGoPSuccessPage.this, MainActivity.class));
                finish();
            }
        });

        sharedPrefLanguage = new SharedPrefLanguage();
        alertConfig = new AlertConfig();

        // "UK" gives the English flag and "FR" the French one. Any other stored flag name, such as
        // an unset value, falls back to the English flag.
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
        super.onBackPressed();
        startActivity(new Intent(RequetGoPSuccessPage.this, MainActivity.class));
        finish();
    }
}
