package com.lanvelio.Cosmos.UIClasses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.ClaimAndInvoices;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.TypeModel.Model;
import com.jaredrummler.materialspinner.MaterialSpinner;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that shows a submitted claim using the layout activity_submit_claim_show. Both navigation
 * images call finish() after starting the next screen, so leaving through either one removes this
 * screen from the back stack.
 */
public class ShowSubmitClaimActivity extends BaseActivity {
    ImageView imgv_back, imgv_flag, expa_logo;
    RelativeLayout rl_nhs, rl_mp, rl_reason, rl_nameofdrugs, rl_tnclay;
    RelativeLayout rl_nhs2, rl_mp2, rl_reason2, rl_nameofdrugs2;
    RelativeLayout rl_nhs3, rl_mp3, rl_reason3, rl_nameofdrugs3;
    RelativeLayout rl_nhs4, rl_mp4, rl_reason4, rl_nameofdrugs4;
    RelativeLayout rl_nhs5, rl_mp5, rl_reason5;
    RelativeLayout rl_nhs6, rl_mp6, rl_reason6;
    RelativeLayout rl_nhs7, rl_mp7, rl_reason7;
    RelativeLayout rl_nhs8, rl_mp8, rl_reason8;
    RelativeLayout rl_nhs9, rl_mp9, rl_reason9;
    RelativeLayout rl_nhs10, rl_mp10, rl_reason10;
    /**
     * Most field groups repeat with suffixes 2 to 10, and the unsuffixed field belongs to the
     * first set.
     */
    MaterialSpinner spinner_selectProvider, spinner_doctorspeciality, spinner_selectbenifits, spinner_medicalprocedure, spinner_visitreason;
    MaterialSpinner spinner_selectProvider_10, spinner_doctorspeciality_10, spinner_selectbenifits_10, spinner_medicalprocedure_10, spinner_visitreason_10;
    MaterialSpinner spinner_selectProvider_2, spinner_doctorspeciality_2, spinner_selectbenifits_2, spinner_medicalprocedure_2, spinner_visitreason_2;
    MaterialSpinner spinner_selectProvider_3, spinner_doctorspeciality_3, spinner_selectbenifits_3, spinner_medicalprocedure_3, spinner_visitreason_3;
    MaterialSpinner spinner_selectProvider_4, spinner_doctorspeciality_4, spinner_selectbenifits_4, spinner_medicalprocedure_4, spinner_visitreason_4;
    MaterialSpinner spinner_selectProvider_5, spinner_doctorspeciality_5, spinner_selectbenifits_5, spinner_medicalprocedure_5, spinner_visitreason_5;
    MaterialSpinner spinner_selectProvider_6, spinner_doctorspeciality_6, spinner_selectbenifits_6, spinner_medicalprocedure_6, spinner_visitreason_6;
    MaterialSpinner spinner_selectProvider_7, spinner_doctorspeciality_7, spinner_selectbenifits_7, spinner_medicalprocedure_7, spinner_visitreason_7;
    MaterialSpinner spinner_selectProvider_8, spinner_doctorspeciality_8, spinner_selectbenifits_8, spinner_medicalprocedure_8, spinner_visitreason_8;
    MaterialSpinner spinner_selectProvider_9, spinner_doctorspeciality_9, spinner_selectbenifits_9, spinner_medicalprocedure_9, spinner_visitreason_9;
    TextView tv_header, tv_claimName, tv_claimStatus, tv_comments, tv_claim_id;
    RelativeLayout rl_button_edit1, rl_button_edit2, rl_button_edit3, rl_button_edit4;
    SharedPrefLanguage sharedPrefLanguage;
    TinyDB tinyDB;
    DatabaseHelper databaseHelper;
    /**
     * Starts as an empty list rather than null, so it can be iterated before anything is loaded.
     */
    List<ClaimAndInvoices> claimInvoiceDetails = new ArrayList<>();
    String status;
    /**
     * Every scroll section starts flagged as visible.
     */
    boolean scrollOneVisible = true, scrolltwoVisible = true, scrollthreeVisible = true, scrollfourVisible = true, scrollfiveVisible = true, scrollsixVisible = true, scrollsevenVisible = true, scrolleightVisible = true, scrollnineVisible = true, scrolltenVisible = true;
    SharedPrefResponses sharedPrefResponses;
    /**
     * The drug names start empty rather than null, so they can be appended to or compared without
     * a null check.
     */
    String nameofDrugs = "", nameofDrugs2 = "", nameofDrugs3 = "", nameofDrugs4 = "";
    /**
     * Each numbered set has four Model lists (Invoice, MP, MR, IBAN), and each has matching String
     * lists below. All of them start empty, never null.
     */
    ArrayList<Model> arrayListInvoice = new ArrayList<>();
    ArrayList<Model> arrayListMP = new ArrayList<>();
    ArrayList<Model> arrayListMR = new ArrayList<>();
    ArrayList<Model> arrayListIBAN = new ArrayList<>();
    ArrayList<Model> arrayListInvoice2 = new ArrayList<>();
    ArrayList<Model> arrayListMP2 = new ArrayList<>();
    ArrayList<Model> arrayListMR2 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN2 = new ArrayList<>();
    ArrayList<Model> arrayListInvoice3 = new ArrayList<>();
    ArrayList<Model> arrayListMP3 = new ArrayList<>();
    ArrayList<Model> arrayListMR3 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN3 = new ArrayList<>();
    ArrayList<Model> arrayListInvoice4 = new ArrayList<>();
    ArrayList<Model> arrayListMP4 = new ArrayList<>();
    ArrayList<Model> arrayListMR4 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN4 = new ArrayList<>();
    ArrayList<Model> arrayListInvoice5 = new ArrayList<>();
    ArrayList<Model> arrayListMP5 = new ArrayList<>();
    ArrayList<Model> arrayListMR5 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN5 = new ArrayList<>();
    ArrayList<Model> arrayListInvoice6 = new ArrayList<>();
    ArrayList<Model> arrayListMP6 = new ArrayList<>();
    ArrayList<Model> arrayListMR6 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN6 = new ArrayList<>();
    ArrayList<Model> arrayListInvoice7 = new ArrayList<>();
    ArrayList<Model> arrayListMP7 = new ArrayList<>();
    ArrayList<Model> arrayListMR7 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN7 = new ArrayList<>();
    ArrayList<Model> arrayListInvoice8 = new ArrayList<>();
    ArrayList<Model> arrayListMP8 = new ArrayList<>();
    ArrayList<Model> arrayListMR8 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN8 = new ArrayList<>();
    ArrayList<Model> arrayListInvoice9 = new ArrayList<>();
    ArrayList<Model> arrayListMP9 = new ArrayList<>();
    ArrayList<Model> arrayListMR9 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN9 = new ArrayList<>();
    ArrayList<Model> arrayListInvoice10 = new ArrayList<>();
    ArrayList<Model> arrayListMP10 = new ArrayList<>();
    ArrayList<Model> arrayListMR10 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN10 = new ArrayList<>();
    ArrayList<String> arrayListinv = new ArrayList<>();
    ArrayList<String> arrayListmp = new ArrayList<>();
    ArrayList<String> arrayListmr = new ArrayList<>();
    ArrayList<String> arrayListiban = new ArrayList<>();
    ArrayList<String> arrayListinv2 = new ArrayList<>();
    ArrayList<String> arrayListmp2 = new ArrayList<>();
    ArrayList<String> arrayListmr2 = new ArrayList<>();
    ArrayList<String> arrayListiban2 = new ArrayList<>();
    ArrayList<String> arrayListinv3 = new ArrayList<>();
    ArrayList<String> arrayListmp3 = new ArrayList<>();
    ArrayList<String> arrayListmr3 = new ArrayList<>();
    ArrayList<String> arrayListiban3 = new ArrayList<>();
    ArrayList<String> arrayListinv4 = new ArrayList<>();
    ArrayList<String> arrayListmp4 = new ArrayList<>();
    ArrayList<String> arrayListmr4 = new ArrayList<>();
    ArrayList<String> arrayListiban4 = new ArrayList<>();
    ArrayList<String> arrayListinv5 = new ArrayList<>();
    ArrayList<String> arrayListmp5 = new ArrayList<>();
    ArrayList<String> arrayListmr5 = new ArrayList<>();
    ArrayList<String> arrayListiban5 = new ArrayList<>();
    ArrayList<String> arrayListinv6 = new ArrayList<>();
    ArrayList<String> arrayListmp6 = new ArrayList<>();
    ArrayList<String> arrayListmr6 = new ArrayList<>();
    ArrayList<String> arrayListiban6 = new ArrayList<>();
    ArrayList<String> arrayListinv7 = new ArrayList<>();
    ArrayList<String> arrayListmp7 = new ArrayList<>();
    ArrayList<String> arrayListmr7 = new ArrayList<>();
    ArrayList<String> arrayListiban7 = new ArrayList<>();
    ArrayList<String> arrayListinv8 = new ArrayList<>();
    ArrayList<String> arrayListmp8 = new ArrayList<>();
    ArrayList<String> arrayListmr8 = new ArrayList<>();
    ArrayList<String> arrayListiban8 = new ArrayList<>();
    ArrayList<String> arrayListinv9 = new ArrayList<>();
    ArrayList<String> arrayListmp9 = new ArrayList<>();
    ArrayList<String> arrayListmr9 = new ArrayList<>();
    ArrayList<String> arrayListiban9 = new ArrayList<>();
    ArrayList<String> arrayListinv10 = new ArrayList<>();
    ArrayList<String> arrayListmp10 = new ArrayList<>();
    ArrayList<String> arrayListmr10 = new ArrayList<>();
    ArrayList<String> arrayListiban10 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the initializer calls, because findViewById finds nothing
        // until the content view exists.
        setContentView(R.layout.activity_submit_claim_show);
        initializeViews();
        initializeViewsOthers();
        initializeHideEditViews();
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both claim tables are dropped on every press of the back image, before the claim
                // list is started. The logo route below leaves these tables in place.
                databaseHelper.dropTableSeeAllClaims();
                databaseHelper.dropTableSeeAllClaimsandInvoices();
                Intent intent = new Intent(ShowSubmitClaimActivity.this, SeeAllClaimsActivity.class);
                startActivity(intent);
                // Closes this screen so it does not stay underneath the claim list.
                finish();
            }
        });
        // The flag stays hidden, so the language popup below opens only if other code makes the
        // flag visible again.
        imgv_flag.setVisibility(View.GONE);
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDefaultLanguagePopup();
            }
        });
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShowSubmitClaimActivity.this, MainActivity.class);
                startActivity(intent);
                // Closes this screen so it does not stay underneath the main screen.
                finish();
            }
        });
    }

    /**
     * Makes all four edit buttons visible; nothing in this method hides them. It must run after
     * setContentView so the lookups find the buttons.
     */
    private void initializeHideEditViews() {
        rl_button_edit4 = (RelativeLayout) findViewById(R.id.rl_button_edit4);
        rl_button_edit3 = (RelativeLayout) findViewById(R.id.rl_button_edit3);
        rl_button_edit2 = (RelativeLayout) findViewById(R.id.rl_button_edit2);
        rl_button_edit1 = (RelativeLayout) findViewById(R.id.rl_button_edit1);

        rl_button_edit4.setVisibility(View.VISIBLE);
        rl_button_edit3.setVisibility(View.VISIBLE);
        rl_button_edit2.setVisibility(View.VISIBLE);
        rl_button_edit1.setVisibility(View.VISIBLE);
    }

}
