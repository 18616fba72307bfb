/*
 * Shows the member's ID card details by decrypting a stored response and filling the name, birth
 * date, policy number and effective-date fields. initializeViews wires the views, the preference
 * helpers and the flag image, and onCreate then fills the text. The logo and back button both
 * return to MainActivity, and the flag opens the language popup. The class extends Activity
 * directly rather than BaseActivity.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.NetworkUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class NewIDCardActivity extends Activity {
    ImageView imgv_back, imgv_flag;
    TextView tv_insured_member_name, tv_born_val, tv_policynumber_val, tv_contactnumber_val, tv_dateeffective_val;
    SharedPrefResponses sharedPrefResponses;
    SharedPrefLanguage sharedPrefLanguage;
    Context context;
    RelativeLayout rl_main;
    NetworkUtility networkUtility;
    AlertConfig alertConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_new);
        // Must run before the parsing below, because it creates sharedPrefResponses.
        initializeViews();
        // The member's details come from the stored card reply (account/idcard), as on the welcome pack.
        try {
            // The stored string is decrypted before parsing, and the name is shown as "First
            // Last". A missing key throws JSONException, which is only printed. Fields set before
            // the failure keep their new text, and the rest keep their layout text.
            JSONObject card = new JSONObject(AES.decprocessedData(sharedPrefResponses.getOTPResponse(getApplicationContext())));
            tv_insured_member_name.setText(card.getString("FirstName") + " " + card.getString("LastName"));
            tv_born_val.setText(card.getString("DOB"));
            tv_policynumber_val.setText(card.getString("PolicyNumber"));
            tv_dateeffective_val.setText(card.getString("InsuredSince"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertConfig.openPopUp(NewIDCardActivity.this, imgv_flag, rl_main, sharedPrefLanguage.getFlagName(getApplicationContext()), "com.lanvelio.expa.UIClasses.NewIDCardActivity");

            }
        });
    }



    private void initializeViews() {
        //ImageViews
        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        imgv_flag = (ImageView) findViewById(R.id.imgv_flag);

        //textviews

        tv_insured_member_name = (TextView) findViewById(R.id.tv_insured_member_name);
        tv_born_val = (TextView) findViewById(R.id.tv_born_val);
        tv_policynumber_val = (TextView) findViewById(R.id.tv_policynumber_val);
        tv_contactnumber_val = (TextView) findViewById(R.id.tv_contactnumber_val);
        tv_dateeffective_val = (TextView) findViewById(R.id.tv_dateeffective_val);

        //RelativeLayout
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);

        ImageView expa_logo=(ImageView)findViewById(R.id.expa_logo);
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewIDCardActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Back reuses the logo's click handler, so both share the same return-to-MainActivity
        // path.
        imgv_back.setOnClickListener(v -> expa_logo.performClick());

        //SharedPref
        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        //Others
        context = NewIDCardActivity.this;
        networkUtility = new NetworkUtility();
        alertConfig = new AlertConfig();

        // "FR" selects the French flag; "UK" and any other stored value show the English flag.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {

            imgv_flag.setImageResource(R.mipmap.frenchflag);
        } else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }


    }
}
