/*
 * Shows a static layout with a back arrow and a language flag. onCreate binds the views through
 * initializeViews, which chooses the flag image from the stored flag name, then wires the two
 * listeners. The back arrow and the Back key both start MainActivity and finish this screen; the
 * flag opens the AlertConfig popup.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;

public class ComingSoon extends Activity {
    ImageView imgv_back;
    ImageView imgv_flag;
    SharedPrefLanguage sharedPrefLanguage;
    RelativeLayout rl_main;
    /**
     * Holds an AlertConfig helper, not an Android dialog, despite the field name.
     */
    AlertConfig alertDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.coming_soon);

        initializeViews();
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ComingSoon.this, MainActivity.class));
                finish();
            }
        });
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gives the popup the flag view, the root layout, the current flag name and this
                // class's name as a string.
                alertDialog.openPopUp(ComingSoon.this,
                        imgv_flag,
                        rl_main,
                        sharedPrefLanguage.getFlagName(getApplicationContext()),
                        "com.lanvelio.Cosmos.UIClasses.ComingSoon");
            }
        });
    }

    private void initializeViews() {
        imgv_back = findViewById(R.id.imgv_back);
        imgv_flag = findViewById(R.id.imgv_flag);
        rl_main = findViewById(R.id.rl_main);
        alertDialog = new AlertConfig();
        sharedPrefLanguage = new SharedPrefLanguage();
        // Only "FR" selects the French flag; "UK" and any other value show the English one.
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
        // super already finishes this activity; MainActivity is then started, so Back always leads
        // to the main screen.
        super.onBackPressed();
        Intent i = new Intent(ComingSoon.this,MainActivity.class);
        startActivity(i);
        finish();
    }
}
