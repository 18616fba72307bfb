/*
 * Shows a single welcome-pack card for the signed-in member, built from a stored login response
 * that is decrypted and parsed as JSON. onCreate has to call intialieViews before parseData,
 * because parsing uses the context field and the RecyclerView found there. The back arrow and the
 * system back key both go to MainActivity, and the flag opens the shared language popup.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Adapters.WelcomeAdapter;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.ViewModel.WelcomePack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WelcomePackActivity extends BaseActivity {

    ImageView imgv_back, imgv_flag;
    RecyclerView recyclerview_welcomepack;

    SharedPrefLanguage sharedPrefLanguage;
    AlertConfig alertConfig;
    /*----------------------Welcome pack item---------------------------*/

    private List<WelcomePack> welcomePackList = new ArrayList<>();
    WelcomeAdapter mAdapter;
    Context c;
    RelativeLayout rl_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_pack);

        /*-------------------Initialize view----------------*/
        intialieViews();
        /*-------------------Parse welcome pack data----------------*/
        parseData();
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelcomePackActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the stored flag and this class's fully qualified name as a string.
                alertConfig.openPopUp(WelcomePackActivity.this,imgv_flag,rl_main, sharedPrefLanguage.getFlagName(getApplicationContext()),"com.lanvelio.Cosmos.UIClasses.WelcomePackActivity");
            }
        });

    }

    private void intialieViews() {

        imgv_back = findViewById(R.id.imgv_back);
        imgv_flag = findViewById(R.id.imgv_flag);
        rl_main = findViewById(R.id.rl_main);
        recyclerview_welcomepack = findViewById(R.id.recyclerview_welcomepack);

        // Kept so parseData can hand this activity to the adapter as its context.
        c = this;

        alertConfig = new AlertConfig();
        sharedPrefLanguage = new SharedPrefLanguage();
    }


    /*-------------------Parse welcome pack data----------------*/
    public void parseData() {
        // Any failure is caught and printed: decryption, bad JSON, or a missing key, since
        // getString throws for absent keys. The card list then gets no adapter and stays empty.
        try {
            SharedPrefResponses sharedPreferencesResponses = new SharedPrefResponses();
            String otpResponse = sharedPreferencesResponses.getOTPResponse(getApplicationContext());
            String decData = AES.decprocessedData(otpResponse);
            JSONObject otpResult = new JSONObject(decData);
            String FirstName = otpResult.getString("FirstName");
            String LastName = otpResult.getString("LastName");
            String Title = otpResult.getString("Title");
            String PolicyName = otpResult.getString("PolicyName");
            String PolicyNumber = otpResult.getString("PolicyNumber");
            // Read to make sure these fields are present
            otpResult.getString("CountryOfExpatriationName");
            otpResult.getString("DOB");
            String InsuredSince = otpResult.getString("InsuredSince");
            String InsuredUntil = otpResult.getString("InsuredUntil");
            otpResult.getString("ClientId");


            // Card fields in order: the name joined with spaces (Title "Mr", FirstName "A",
            // LastName "B" gives "Mr A B"), a fixed text, "InsuredSince to InsuredUntil", an empty
            // string, policy name, policy number.
            WelcomePack dash = new WelcomePack(Title+" "+FirstName+" "+LastName, "1st Jan 2019", InsuredSince+" to "+InsuredUntil, "",PolicyName , PolicyNumber);
            welcomePackList.add(dash);

            /*------------------------Welcome pack item---------------------------*/
            mAdapter = new WelcomeAdapter(welcomePackList, c);
            // The adapter is attached only after the item is added, so the list shows the card on
            // its first layout.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerview_welcomepack.setLayoutManager(mLayoutManager);
            recyclerview_welcomepack.setItemAnimator(new DefaultItemAnimator());
            recyclerview_welcomepack.setAdapter(mAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The default handler finishes this activity, then MainActivity is started in its place.
        super.onBackPressed();
        Intent intent = new Intent(WelcomePackActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
