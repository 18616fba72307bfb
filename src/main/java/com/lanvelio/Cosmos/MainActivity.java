/*
 * Runs the home screen after sign-in. onCreate picks a layout from the computed screen diagonal
 * and wires the drawer and bottom shortcuts. initializeViews then binds the views, creates the
 * helpers and sends the profile, common-content, ID card and country requests. Every request
 * shares one lazily built Volley queue, stopped in onDestroy, and sends the stored token and
 * language as headers. The stored ID card reply feeds parseData, which fills the member card,
 * saves the access flags, shows the matching bottom bar and then requests the linked members,
 * whose selected entry may open the address popup.
 */
package com.lanvelio.Cosmos;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Adapters.InsuredMembersAdapter;
import com.lanvelio.Cosmos.Adapters.InsuredMembersAdapter2;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.Services.TimerSessionService;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.ComingSoon;
import com.lanvelio.Cosmos.UIClasses.CreditCardActivity;
import com.lanvelio.Cosmos.UIClasses.EditProfile;
import com.lanvelio.Cosmos.UIClasses.FindDoctorActivity;
import com.lanvelio.Cosmos.UIClasses.LoginActivity;
import com.lanvelio.Cosmos.UIClasses.MaintainanceActivity;
import com.lanvelio.Cosmos.UIClasses.MessageListActivity;
import com.lanvelio.Cosmos.UIClasses.MultiPoliciesActivity;
import com.lanvelio.Cosmos.UIClasses.MyPremiumsActivity;
import com.lanvelio.Cosmos.UIClasses.NewIDCardActivity;
import com.lanvelio.Cosmos.UIClasses.PayMyPremiumsActivity;
import com.lanvelio.Cosmos.UIClasses.PolicyDocumentsActivity;
import com.lanvelio.Cosmos.UIClasses.Rateyourexperience;
import com.lanvelio.Cosmos.UIClasses.RequestGOPCombinedActivity;
import com.lanvelio.Cosmos.UIClasses.SettingsActivity;
import com.lanvelio.Cosmos.UIClasses.SubmitClaimCFE;
import com.lanvelio.Cosmos.UIClasses.SubmitClaimCombinedActivity;
import com.lanvelio.Cosmos.UIClasses.WelcomePackActivity;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.Utility.NetworkUtility;
import com.lanvelio.Cosmos.ViewModel.InsuredMembers;
import com.lanvelio.Cosmos.ViewModel.InsuredMembers2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * The bttm_ fields whose names contain threeview, twoview or oneview sit in the alternative
     * bottom bars that parseData shows and wires. bttm_submit_claim, bttm_find_doc, bttm_req_gop
     * and bttm_prem get their listeners in onCreate instead.
     */
    RelativeLayout nav_id_card, nav_submit_claim, nav_see_claim, nav_submit_gop, nav_see_gop, nav_find_doctor, nav_see_premiums,
            nav_welcome_pack, bttm_submit_claim, bttm_find_docthreeviewwoutclaim, bttm_req_gopthreeviewwoutclaim, bttm_find_doctwoviewwoutclaimprem, bttm_find_doctwoviewwoutgopprem, bttm_submit_claimtwoviewwoutgopprem, bttm_submit_claimthreeviewwoutprem, bttm_submit_claimthreeviewwoutgop, bttm_premthreeviewwoutclaim, bttm_premthreeviewwoutgop, bttm_find_docthreeviewwoutprem, bttm_find_docthreeviewwoutgop, bttm_req_gopthreeviewwoutprem, bttm_req_goptwoviewwoutclaimprem, bttm_find_docthreeviewoneview, bttm_find_doctwoviewwoutgopclaim, bttm_premtwoviewwoutgopclaim, bttm_find_doc, bttm_req_gop, bttm_prem;
    /**
     * oneview, fourview and the threeview and twoview layouts are the eight bottom-bar variants;
     * parseData sets each one VISIBLE or GONE from the stored claim, GoP and premium flags. The
     * nav_ rows are drawer entries with their own click listeners, because
     * onNavigationItemSelected only closes the drawer.
     */
    RelativeLayout oneview, fourview, threeviewwoutprem, twoviewwoutgopprem, twoviewwoutclaimprem, threeviewwoutclaim, threeviewwoutgop, twoviewwoutgopclaim, nav_teleconsult, nav_insurance_certificate, nav_general, nav_pay_premium, nav_Home, nav_LOGOUT, rlmail, rlmail2, rltel, rltelMUTUAIDE, rltel2, rlskype, nav_settings, nav_policy_documnets, nav_credit_card, messangerbutton, skypebutton, whatsappbutton, rl_chngplc, nav_id_card_contact, nav_feedback, rl_etbttn, nav_contactus, insured_to_rl, rl_name, rl_memname, rl_memnamewoutpol, rltelMUTUAIDEemail;
    /**
     * rl_zone opens the coverage-zone bottom sheet. parseData hides insured_to when InsuredUntil
     * is empty or "null", and hides lin_empname when CorporateClientName is empty or "null".
     */
    LinearLayout rl_zone, insured_to, lin_empname;
    /**
     * Text views for the member card and the contact block. parseData fills the member values,
     * getContent fills the first contact set and the medical-assistance texts, and getContent2
     * fills tv_tel2 and tv_mail2. The dial and email listeners read their targets back from these
     * views at click time.
     */
    TextView tv_polheader, tv_username, tv_policyno, tv_productnameval, tv_userId, tv_label, tv_userIdwoutpol, tv_usernamewoutpol, tv_messanger_text, tv_skype_text, tv_imgv_whatsapplog_text, tvappversion, tv_usa_direct_payment_value, tv_usa_direct_payment_extra, tv_tpa_contacts_value, tv_tpa_contacts_email_value, tv_medical_assistance_value, tv_medical_assistance_extra, tv_medical_assistance, tv_joined_onvalue, tv_nextrenewalvalue, tv_polusername, tv_flname, tv_employeernamevalue, tv_insuredfromvalue, tv_insuredtovalue, tv_countryvalue, tv_mail2, tv_RequestsforMedicalAssistance, tv_tpa_tel_value_new, tv_tpa_contacts, tv_tpa_contacts_email_new, tv_skype_text_new, tv_tel2, tv_Pleasecontact, tv_clientIdvalue, tv_dobval, tv_membernumber, tv_policyvalue, tv_policynamevalue, tv_zone_val, tv_title, tv_no_insured_members, tv_MUTUAIDE, tv_tpa_tel_value_newMUTUAIDE;
    /**
     * Separators that are hidden together with the drawer row they follow, for example v_seeprem
     * with nav_see_premiums and v_contactus with nav_contactus.
     */
    View v_id, view_insuredto, v_submit_claim, v_see_claim, v_reqgop, v_seereqgop, v_seeprem, viewnavheader, view_ppo, v_contactus;
    /**
     * imgv_missingdoc is shown only when parseDataMissingDoc finds at least one on-hold claim with
     * a missing document. imgv_flag opens the language popup, but initializeViews sets it GONE.
     */
    ImageView imgv_missingdoc, imgv_flag;
    /**
     * rl_holder is the anchor for both popups and for the no-internet message. getContent hides
     * rl_v1 together with the email row and rl_v2 together with the phone row.
     */
    RelativeLayout rl_holder, rl_main, rl_uspdiretpay, rl_v1, rl_v2, rl_polname;
    /**
     * The last linkedMembers array from getGetLinkedMembers; it is read only inside that reply
     * handler.
     */
    JSONArray jsonArrayMembers;
    /**
     * Filled from the Beneficiaries array by parseData, which clears it first, and shown in the
     * list on the home screen.
     */
    private List<InsuredMembers> insuredMembersListList = new ArrayList<>();
    /**
     * Receives the same beneficiaries in the same parseData loop and backs the list inside the
     * address popup.
     */
    private List<InsuredMembers2> insuredMembersListList2 = new ArrayList<>();
    /**
     * Both adapters are built anew each time their list is shown, rather than being notified of
     * changes.
     */
    private InsuredMembersAdapter mAdapter;
    private InsuredMembersAdapter2 mAdapter2;
    /**
     * Request code for the runtime permission dialog; onRequestPermissionsResult acts only on an
     * answer that carries this code.
     */
    private static final int ALL_PERMISSIONS_RESULT = 101;
    RecyclerView recyclerViewIsnuredMembers;
    /**
     * Set to this activity in initializeViews and passed to both adapters.
     */
    Context context;
    AlertConfig alertConfig;
    NetworkUtility networkUtility;
    /**
     * True for two seconds after a first back press that did not close the drawer; a second press
     * inside that window leaves the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Created in initializeViews. The listeners set in onCreate and every reply handler use it, so
     * initializeViews has to run before any of them can fire.
     */
    SharedPrefResponses sharedPrefResponses;

    /**
     * Profile values shared between the reply parsers and openPopupOnce. parseData sets FirstName,
     * LastName, DOB and CoverageZoneName; parseDataPersonalDetails sets the email, address parts,
     * city, postal code and country name. The address fields can hold the text "null", because
     * Android's JSONObject.getString returns that for a JSON null, and openPopupOnce checks for
     * it.
     */
    String FirstName = "", LastName = "", DOB = "", profileEmail = "", CoverageZoneName = "", Address1 = "",
            Address2 = "", Address3 = "", City = "", CountryName = "", PostalCode = "";
    /**
     * arrayListCountries and arrayListCountriesID are parallel lists. parseCountries appends a
     * name and its code from the same entry, so one spinner position indexes both.
     */
    ArrayList<String> arrayListCountries = new ArrayList<>();
    ArrayList<String> arrayListCountriesID = new ArrayList<>();
    ArrayList<String> arrayListCountrieCodes = new ArrayList<>();
    ArrayList<String> arrayListCountrieCodesID = new ArrayList<>();
    /**
     * countryHospitalizationID starts as the profile's CountryISOCode and is replaced when a
     * country is picked in the popup spinner. Both update requests send it as CountryISOCode.
     */
    String countryHospitalization = "", countryHospitalizationID = "";
    /**
     * Taken from the selected linked member; when it is true, getGetLinkedMembers opens the
     * address popup.
     */
    boolean Showpersonalinfopopup = false;

    /**
     * permissions collects the five wanted permissions, permissionsToRequest holds the ones not
     * yet granted, and permissionsRejected holds those still missing after an answer.
     * askForPermissions fills the first two.
     */
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();
    /**
     * Holds one marker per on-hold claim with a missing document; only its size is used.
     */
    ArrayList<String> listStatusShowMissingDoc = new ArrayList<>();
    /**
     * Created in initializeViews. It supplies the flag name that chooses the locale and the
     * Accept-Language value that every request sends.
     */
    SharedPrefLanguage sharedPrefLanguage;

    /**
     * The order of steps matters here. The layout must be set before initializeViews looks up
     * views, and initializeViews must create the helpers before the click listeners below can use
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The diagonal in inches is the Pythagorean length of the pixel size divided by
        // densityDpi. Because densityDpi is the logical density bucket, the result is an estimate.
        // For 1080 by 2340 pixels at 440 dpi, the sides are 2.45 and 5.32 inches, the squares 6.02
        // and 28.28, and the root 5.86, which picks activity_main_two. For 720 by 1280 at 320 dpi,
        // the sides are 2.25 and 4.0 and the root is 4.59, which picks activity_main.
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int dens = dm.densityDpi;
        double wi = (double) width / (double) dens;
        double hi = (double) height / (double) dens;
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);
        double screenInches = Math.sqrt(x + y);


        Configuration configuration = getResources().getConfiguration();
        int screenLayout = configuration.screenLayout;
        // Small screens get the compact layout
        if (screenInches < 5.8) {
            // Both layouts have to define every id that initializeViews looks up; a missing id
            // leaves its field null, and the first call on that field throws.
            setContentView(R.layout.activity_main);
        } else {
            setContentView(R.layout.activity_main_two);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar has to be the action bar before the drawer toggle is built against it.
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the hamburger icon on the toolbar to the drawer. Calling syncState after
        // adding it makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer menu items reach onNavigationItemSelected, which only closes the drawer; the
        // working entries are the nav_ rows, whose listeners are set below.
        navigationView.setNavigationItemSelectedListener(this);

        // initializeViews also starts the profile, contact and ID card requests and applies the
        // stored language.
        initializeViews();
        // Called on every onCreate, including the restarts this activity triggers itself. Android
        // delivers another start command to a service that is already running instead of creating
        // a second instance.
        startService(new Intent(this, TimerSessionService.class));
        // On API 23 and above this shows the system permission dialog for whatever is not yet
        // granted; the answer arrives in onRequestPermissionsResult.
        askForPermissions();
        // Its reply only decides whether imgv_missingdoc is visible.
        callSeeAllClaimsRequest();

        // initializeViews sets imgv_flag GONE, so this listener fires only if the icon is made
        // visible again.
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDefaultLanguagePopup();
            }
        });

        // The claim screen depends on the IsPopupenable value that getGetLinkedMembers saves from
        // the selected member's DisableClaimSubmission. "true" opens SubmitClaimCFE; any other
        // value saves the "submit" mode and opens SubmitClaimCombinedActivity. Before the
        // linked-members reply arrives, whatever value was stored earlier decides.
        bttm_submit_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {
                    // Network-gated destinations clear the load-once marker before leaving;
                    // parseDataForLanguageSimpleLoading sets it to "done" again after the next ID
                    // card reply.
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    if (sharedPrefResponses.getIsPopupenable(getApplicationContext()).equals("true")) {
                        Intent intent = new Intent(MainActivity.this, SubmitClaimCFE.class);
                        startActivity(intent);
                        // finish removes this home screen, so pressing back on the destination
                        // does not return to this instance.
                        finish();
                    } else {
                        sharedPrefResponses.saveCombined(getApplicationContext(), "submit");
                        Intent intent = new Intent(MainActivity.this, SubmitClaimCombinedActivity.class);
                        startActivity(intent);
                        finish();
                    }

                } else {
                    // When offline, nothing is cleared and no screen opens; BasicUtils shows its
                    // message on rl_holder.
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });


        // Opens the doctor search under the same online check, as nav_find_doctor and every bar
        // variant's doctor button do.
        bttm_find_doc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    Intent intent = new Intent(MainActivity.this, FindDoctorActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });

        // bttm_req_gop and the drawer rows nav_submit_gop and nav_see_gop all open
        // RequestGOPCombinedActivity with the same bare intent and no extra.
        bttm_req_gop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    Intent intent = new Intent(MainActivity.this, RequestGOPCombinedActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });

        // Premiums from the bottom bar pass the extra page=m. The drawer's nav_see_premiums opens
        // the same screen without it, and nav_pay_premium passes it to PayMyPremiumsActivity.
        bttm_prem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    Intent intent = new Intent(MainActivity.this, MyPremiumsActivity.class);
                    intent.putExtra("page", "m");
                    startActivity(intent);
                    finish();
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });
        // This row starts hidden. Its listener opens NewIDCardActivity, as the drawer ID card
        // entry below opens NewIDCardActivity.
        nav_id_card_contact.setVisibility(View.GONE);
        nav_id_card_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    Intent intent = new Intent(MainActivity.this, NewIDCardActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });

        // parseData shows this row only when the stored IdCardApplicable flag is "true".
        nav_id_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    Intent intent = new Intent(MainActivity.this, NewIDCardActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });

        // Makes the same claim-screen choice as the bottom-bar button, reading the stored
        // IsPopupenable value at click time.
        nav_submit_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    if (sharedPrefResponses.getIsPopupenable(getApplicationContext()).equals("true")) {
                        Intent intent = new Intent(MainActivity.this, SubmitClaimCFE.class);
                        startActivity(intent);
                        finish();
                    } else {
                        sharedPrefResponses.saveCombined(getApplicationContext(), "submit");
                        Intent intent = new Intent(MainActivity.this, SubmitClaimCombinedActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });


        // Seeing claims opens the same combined claim screen as submitting one, in "see" mode.
        nav_see_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    sharedPrefResponses.saveCombined(getApplicationContext(), "see");
                    Intent intent = new Intent(MainActivity.this, SubmitClaimCombinedActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });

        nav_submit_gop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    Intent intent = new Intent(MainActivity.this, RequestGOPCombinedActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });

        nav_see_gop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    Intent intent = new Intent(MainActivity.this, RequestGOPCombinedActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });

        // Same destination and checks as bttm_find_doc.
        nav_find_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    Intent intent = new Intent(MainActivity.this, FindDoctorActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });

        nav_see_premiums.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    Intent intent = new Intent(MainActivity.this, MyPremiumsActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });

        // Opens the welcome pack behind the same online check.
        nav_welcome_pack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    Intent intent = new Intent(MainActivity.this, WelcomePackActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });
        // nav_teleconsult, nav_insurance_certificate and nav_general open ComingSoon without an
        // online check; the load-once marker is still cleared.
        nav_teleconsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPrefResponses.clearloadOnce(getApplicationContext());
                Intent intent = new Intent(MainActivity.this, ComingSoon.class);
                startActivity(intent);
                finish();
            }
        });
        nav_insurance_certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPrefResponses.clearloadOnce(getApplicationContext());
                Intent intent = new Intent(MainActivity.this, ComingSoon.class);
                startActivity(intent);
                finish();
            }
        });

        nav_general.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPrefResponses.clearloadOnce(getApplicationContext());
                Intent intent = new Intent(MainActivity.this, ComingSoon.class);
                startActivity(intent);
                finish();
            }
        });

        // The payment screen receives the same page=m extra as the premiums button.
        nav_pay_premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    Intent intent = new Intent(MainActivity.this, PayMyPremiumsActivity.class);
                    intent.putExtra("page", "m");
                    startActivity(intent);
                    finish();
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });

        // The stored user name and password are overwritten with "NA" only when the user
        // confirms the logout in the dialog.
        nav_LOGOUT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The marker is cleared as soon as the row is tapped, even if the user then
                // answers No.
                sharedPrefResponses.clearloadOnce(getApplicationContext());
                logoutPopup();
            }
        });

        // Restarting this activity runs onCreate again, so every request is sent again and the
        // service receives another start. Unlike the other rows, this one keeps the load-once
        // marker.
        nav_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {

                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });
        // Opens the credit card screen without an online check.
        nav_credit_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPrefResponses.clearloadOnce(getApplicationContext());
                Intent intent = new Intent(MainActivity.this, CreditCardActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // parseData shows this row only when the reply has IsEnableMessaging set to true; this
        // path does not clear the marker.
        nav_contactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, MessageListActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Opens settings without an online check.
        nav_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sharedPrefResponses.clearloadOnce(getApplicationContext());
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // getGetLinkedMembers makes this row visible only when more than one linked member is
        // returned.
        rl_chngplc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    Intent intent = new Intent(MainActivity.this, MultiPoliciesActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });

        // Opens edit profile under the online check; getGetLinkedMembers makes this row visible
        // for any member count.
        rl_etbttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (networkUtility.isOnline(getApplicationContext())) {
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    Intent intent = new Intent(MainActivity.this, EditProfile.class);
                    startActivity(intent);
                    finish();
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });
        // Opens policy documents behind the online check.
        nav_policy_documnets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkUtility.isOnline(getApplicationContext())) {
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    Intent intent = new Intent(MainActivity.this, PolicyDocumentsActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                }
            }
        });

        // Opens feedback without an online check and without clearing the marker.
        nav_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Rateyourexperience.class);
                startActivity(intent);
                finish();
            }
        });

        // Setting even an empty listener makes the title clickable, so taps on it are consumed.
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The sheet shows CoverageZoneName and the split of the selected member's
        // coverageZoneLabel.
        rl_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialog();
            }
        });

        // The recipient is read from the view at click time, so it is whatever getContent last
        // wrote there; getContent hides this row when it has no address.
        rlmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String TO = tv_tpa_contacts_email_new.getText().toString();
                // EXTRA_EMAIL takes an array of addresses, and the message/rfc822 type limits the
                // chooser to apps that send email.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{TO});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                emailIntent.setType("message/rfc822");
                MainActivity.this.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
            }
        });

        // Same email flow for the second contact set, using the address getContent2 put in
        // tv_mail2.
        rlmail2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String TO = tv_mail2.getText().toString();
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{TO});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                emailIntent.setType("message/rfc822");
                MainActivity.this.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));

            }
        });

        // Same email flow, with a fixed recipient instead of one read from a view.
        rltelMUTUAIDEemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String TO = "claims@insurer.example";
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{TO});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                emailIntent.setType("message/rfc822");
                MainActivity.this.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));

            }
        });

        rltel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call without a dialer step and needs CALL_PHONE granted
                // at runtime, which askForPermissions requests. If it was refused, the dialer
                // opens with the number instead.
                Intent intent = new Intent(hasPermission(CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tv_tpa_tel_value_new.getText().toString()));
                startActivity(intent);
            }
        });

        // Same call-or-dial choice, with the number getContent2 put in tv_tel2; getContent2 hides
        // the row when it has no number.
        rltel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(hasPermission(CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tv_tel2.getText().toString()));
                startActivity(intent);
            }
        });

        // When entry 3 of its reply arrives, getContent sets a new listener on this row that
        // replaces this one and behaves the same way.
        rltelMUTUAIDE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(hasPermission(CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tv_tpa_tel_value_newMUTUAIDE.getText().toString()));
                startActivity(intent);
            }
        });

    }

    /**
     * Called once from onCreate; each call appends the five permissions to the field list again.
     */
    private void askForPermissions() {
        permissions.add(ACCESS_FINE_LOCATION);
        permissions.add(ACCESS_COARSE_LOCATION);
        permissions.add(CALL_PHONE);
        permissions.add(READ_EXTERNAL_STORAGE);
        permissions.add(WRITE_EXTERNAL_STORAGE);
        permissionsToRequest = findUngrantedPermissions(permissions);
        // Below API 23, permissions are granted at install and hasPermission reports every one as
        // granted, so the list is empty and nothing is requested.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (permissionsToRequest.size() > 0)
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
        }
    }

    /**
     * Keeps the order of the input. For example, with only CALL_PHONE granted, the result holds
     * the two location and the two storage permissions, in that order.
     */
    private ArrayList<String> findUngrantedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<String>();

        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }

        return result;
    }

    /**
     * Returns true below API 23, where runtime checks do not exist.
     */
    private boolean hasPermission(String permission) {
        if (hasRuntimePermissions()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        }
        return true;
    }

    /**
     * LOLLIPOP_MR1 is API 22, so this is true from API 23 on, the same range as the
     * VERSION_CODES.M check in hasPermission.
     */
    private boolean hasRuntimePermissions() {
        return (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * The grant state is checked again with hasPermission rather than read from grantResults, so a
     * permission granted in the meantime is not counted as rejected.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case ALL_PERMISSIONS_RESULT:
                // Iterates the list built by askForPermissions; every later round checks against
                // that same list.
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }

                if (permissionsRejected.size() > 0) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        // Only the first rejected permission decides. When the system reports that
                        // no rationale is needed, as after the user chose not to be asked again,
                        // nothing is shown.
                        if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                            showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

                                                // Asks again for the rejected permissions under the
                                                // same request code, so the answer returns to this
                                                // method.
                                                requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);

                                            }
                                        }
                                    });
                        }
                    }
                }
                break;
        }
    }

    /**
     * Cancel has no listener and only closes the dialog; only OK runs the given listener.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(MainActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Built afresh on each tap from the current CoverageZoneName and coverageZoneLabel.
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog);

        TextView tv_coverage_zone_popup_val = bottomSheetDialog.findViewById(R.id.tv_coverage_zone_popup_val);
        TextView tv_othersdata_valworldwide = bottomSheetDialog.findViewById(R.id.tv_othersdata_valworldwide);
        TextView tv_othersdata_valexceptworldwide = bottomSheetDialog.findViewById(R.id.tv_othersdata_valexceptworldwide);
        tv_coverage_zone_popup_val.setText(CoverageZoneName);
        // coverageZoneLabel is set in getGetLinkedMembers from the selected member. Until that
        // reply arrives it is "", and only the zone name is shown.
        if (coverageZoneLabel.contains(getResources().getString(R.string.except))) {
            // split treats the except resource text as a regular expression. For a label made of
            // A, then the except text, then B, the dialog shows A in bold, followed by two spaces,
            // the literal word except and B.
            String[] split = coverageZoneLabel.split(getResources().getString(R.string.except));
            tv_othersdata_valworldwide.setText(Html.fromHtml("<b>" + split[0] + "</b>" + "  " + "except" + split[1]));
        } else {
            // Without the except text, only this second line is hidden; the zone name set above
            // still shows.
            tv_othersdata_valexceptworldwide.setVisibility(View.GONE);
        }
        bottomSheetDialog.show();
    }

    /**
     * Holds the selected linked member's CoverageZoneLabel; it stays "" until getGetLinkedMembers
     * finds a member marked IsSelected.
     */
    String coverageZoneLabel = "";

    /**
     * Opened by getGetLinkedMembers when the selected member has Showpersonalinfopopup set. Its
     * content comes from state that other replies set: name and date of birth from parseData,
     * email and address from parseDataPersonalDetails, and the country list from getCountries.
     * Nothing here waits for those replies, so a reply that has not yet arrived leaves its field
     * at the initial "" or the list empty.
     */
    private void openPopupOnce() {
        final String[] countryCode = {""};
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.activity_alert_popup_large, null);

        // MATCH_PARENT in both directions makes the popup cover the whole screen.
        final PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        // widget
        TextView tv_insured_member_name = (TextView) popupView.findViewById(R.id.tv_insured_member_name);
        TextView tv_dob_value = (TextView) popupView.findViewById(R.id.tv_dob_value);
        TextView tv_email_name = (TextView) popupView.findViewById(R.id.tv_email_name);
        TextView tvnochng = (TextView) popupView.findViewById(R.id.tvnochng);
        TextView pleasecontus = (TextView) popupView.findViewById(R.id.pleasecontus);
        TextView pleasecont = (TextView) popupView.findViewById(R.id.pleasecont);
        EditText et_tv_add1 = (EditText) popupView.findViewById(R.id.et_tv_add1);
        EditText et_tv_add2 = (EditText) popupView.findViewById(R.id.et_tv_add2);
        EditText et_tv_add3 = (EditText) popupView.findViewById(R.id.et_tv_add3);
        EditText et_pincode = (EditText) popupView.findViewById(R.id.et_pincode);
        EditText et_city = (EditText) popupView.findViewById(R.id.et_city);
        EditText et_country = (EditText) popupView.findViewById(R.id.et_country);
        RecyclerView recyclerviewBenef = (RecyclerView) popupView.findViewById(R.id.recyclerviewBenef);
        MyLoadingButton bttn_continue = (MyLoadingButton) popupView.findViewById(R.id.bttn_continue);
        MaterialSpinner spinner_country_hospitalization = (MaterialSpinner) popupView.findViewById(R.id.spinner_country_hospitalization);
        TextView tv_country_name = (TextView) popupView.findViewById(R.id.tv_country_name);
        RelativeLayout rl_recyclerview = (RelativeLayout) popupView.findViewById(R.id.rl_recyclerview);
        ImageView imgv_insuredmeminfo = (ImageView) popupView.findViewById(R.id.imgv_insuredmeminfo);
        ImageView imgv_dobinfo = (ImageView) popupView.findViewById(R.id.imgv_dobinfo);
        ImageView imgv_emailinfo = (ImageView) popupView.findViewById(R.id.imgv_emailinfo);
        ImageView imgv_insuredmeminfobenef = (ImageView) popupView.findViewById(R.id.imgv_insuredmeminfobenef);
        ImageView imgv_infocontct = (ImageView) popupView.findViewById(R.id.imgv_infocontct);
        tv_insured_member_name.setText(FirstName + " " + LastName);
        tv_dob_value.setText(DOB);
        tv_email_name.setText(profileEmail);
        // The spinner shows names, while the listener below maps a position to
        // arrayListCountriesID.
        spinner_country_hospitalization.setItems(arrayListCountries);

        // When parseData found no beneficiaries, the list is hidden together with its container.
        if (insuredMembersListList2.size() > 0) {
            mAdapter2 = new InsuredMembersAdapter2(insuredMembersListList2, context);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerviewBenef.setVisibility(View.VISIBLE);
            recyclerviewBenef.setLayoutManager(mLayoutManager);
            recyclerviewBenef.setItemAnimator(new DefaultItemAnimator());
            recyclerviewBenef.setAdapter(mAdapter2);
        } else {
            recyclerviewBenef.setVisibility(View.GONE);
            rl_recyclerview.setVisibility(View.GONE);
        }

        // The no-change answer posts the address fields as they stand through
        // newRequestNoChangeUpdatePopup, which closes the popup before sending and shows nothing
        // on success.
        tvnochng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newRequestNoChangeUpdatePopup(et_tv_add1.getText().toString(), et_tv_add2.getText().toString(),
                        et_tv_add3.getText().toString(), et_pincode.getText().toString(), et_city.getText().toString(),
                        countryHospitalizationID, bttn_continue, mPopupWindow);
            }
        });

        // A UK flag uses the ifthisinfo resource followed by a highlighted "contact us"; any other
        // flag uses the fixed French sentence, with the highlight in the middle.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            pleasecont.setText(Html.fromHtml(getResources().getString(R.string.ifthisinfo) + " " + "<font color='#0299e9'>contact us</font>"));
        } else {
            pleasecont.setText(Html.fromHtml(("Merci de nous") + " " + "<font color='#0299e9'>contacter si </font>" + " "+ "cette information est incorrecte"));
        }


        // Opens a mail app addressed to the profile email shown in the popup; if no app handles
        // mailto, the exception is swallowed and nothing happens.
        pleasecont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent email = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + tv_email_name.getText().toString()));
                    email.putExtra(Intent.EXTRA_SUBJECT, "your_subject");
                    email.putExtra(Intent.EXTRA_TEXT, "your_text");
                    startActivity(email);
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        // Each of the five info icons opens the same yes/no dialog, with the profile email as the
        // mail target.
        imgv_insuredmeminfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ifnecessaryPopup(tv_email_name.getText().toString());
            }
        });

        imgv_dobinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ifnecessaryPopup(tv_email_name.getText().toString());
            }
        });

        imgv_emailinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ifnecessaryPopup(tv_email_name.getText().toString());
            }
        });

        imgv_insuredmeminfobenef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ifnecessaryPopup(tv_email_name.getText().toString());
            }
        });

        imgv_infocontct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ifnecessaryPopup(tv_email_name.getText().toString());
            }
        });

        // The button is restyled and switched to its loading state, and the request is sent five
        // seconds later.
        bttn_continue.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                bttn_continue.setAnimationDuration(500).setButtonColor(R.color.colorAccent)
                        .setButtonLabelSize(20)
                        .setProgressLoaderColor(Color.WHITE).setButtonLabelColor(R.color.white)
                        .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                        .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                        .setNormalAfterError(false);
                // showLoadingButton starts the spinner; newRequestUpdatePopup returns the button
                // to normal in each of its reply paths.
                bttn_continue.showLoadingButton();

                // The Handler is created on the main thread, so the delayed run executes there and
                // can read the views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field values and countryHospitalizationID are read when the delay
                        // ends, so edits made during the five seconds are included.
                        newRequestUpdatePopup(et_tv_add1.getText().toString(), et_tv_add2.getText().toString(),
                                et_tv_add3.getText().toString(), et_pincode.getText().toString(), et_city.getText().toString(),
                                countryHospitalizationID, bttn_continue, mPopupWindow);

                    }
                }, 5000);
            }
        });

        // The position indexes arrayListCountriesID because parseCountries filled both lists
        // together. Picking the third name, at position 2, stores arrayListCountriesID.get(2) as
        // the ISO code. If nothing is picked, the profile's CountryISOCode stays in place.
        spinner_country_hospitalization.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                tv_country_name.setText(item);
                countryHospitalization = item;
                countryHospitalizationID = arrayListCountriesID.get(position);
            }
        });

        // An address part arrives as the text "null" when the profile has none; such a field gets
        // a prompting hint instead of that text.
        if (Address1.equals("null")) {
            et_tv_add1.setHint(getResources().getString(R.string.enteraddressone));
        } else {
            et_tv_add1.setText(Address1);
        }

        if (Address2.equals("null")) {
            et_tv_add2.setHint(getResources().getString(R.string.enteraddresstwo));
        } else {
            et_tv_add2.setText(Address2);
        }

        if (Address3.equals("null")) {
            et_tv_add3.setHint(getResources().getString(R.string.enteraddressthree));
        } else {
            et_tv_add3.setText(Address3);
        }

        if (PostalCode.equals("null")) {
            et_pincode.setHint(getResources().getString(R.string.enterpincode));
        } else {
            et_pincode.setText(PostalCode);
        }
        // The country name is display-only here; the code that is sent comes from
        // countryHospitalizationID.
        if (CountryName.equals("null")) {
            tv_country_name.setText(getResources().getString(R.string.entercountry));
        } else {
            tv_country_name.setText(CountryName);
        }
        // A missing city leaves the field empty, with no hint.
        if (City.equals("null")) {

        } else {
            et_city.setText(City);
        }
        // The popup is anchored at the centre of rl_holder.
        mPopupWindow.showAtLocation(rl_holder, Gravity.CENTER, 0, 0);
        // Focus is enabled after showing and update applies it, so the EditTexts can receive
        // keyboard input.
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
    }


    /**
     * The parameters named like the profile fields shadow them, so a submitted address does not
     * change Address1 or the other fields.
     */
    private void newRequestUpdatePopup(final String Address1, String Address2, String Address3, String PostalCode,
                                       String City, String CountryISOCode, final MyLoadingButton bttn, final PopupWindow popupWindow) {


        try {
            // The six address values are serialized as plain JSON, the whole string is encrypted
            // with AES.processedData, and the result is wrapped as {"value": cipherText}. All
            // three encrypted requests here use this body shape.
            JSONObject jsonValue = new JSONObject();
            JSONObject jsonenc = new JSONObject();
            jsonValue.put("Address1", Address1);
            jsonValue.put("Address2", Address2);
            jsonValue.put("Address3", Address3);
            jsonValue.put("PostalCode", PostalCode);
            jsonValue.put("City", City);
            jsonValue.put("CountryISOCode", CountryISOCode);

            Log.e("val popup", jsonValue.toString());
            String encryptedRequest = AES.processedData(jsonValue.toString());
            jsonenc.put("value", encryptedRequest);
            Log.e("jso req", encryptedRequest);
            final String requestBody = jsonenc.toString();

            // The HUD is cancellable, so the user can dismiss it while the request is still
            // pending; the reply handlers also dismiss it.
            KProgressHUD hud = KProgressHUD.create(MainActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(getResources().getString(R.string.Loading))
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();


            String url = BaseURL.localURL + "Account/Updatepersonalinfodetails";
            RequestQueue requestQueue = getSharedRequestQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The reply body is also encrypted and is decrypted before parsing.
                            String decryptedResponse = AES.decprocessedData(response);
                            Log.e("req popup val", decryptedResponse);

                            try {
                                JSONObject jsonObject = new JSONObject(decryptedResponse);
                                int responseCode = jsonObject.getInt("ResponseCode");

                                // On 200, the server message appears in a dialog whose button
                                // closes both the dialog and the popup.
                                if (responseCode == 200) {
                                    bttn.showNormalButton();
                                    String ResponseMessage = jsonObject.getString("ResponseMessage");
                                    hud.dismiss();
                                    callDialog2(ResponseMessage, popupWindow);
                                } else if (responseCode == 401) {
                                    bttn.showNormalButton();
                                    hud.dismiss();
                                    // A 401 hands over to AlertConfig, passing the LoginActivity
                                    // class name as a string.
                                    alertConfig.callDialog(MainActivity.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
                                } else {
                                    bttn.showNormalButton();
                                    hud.dismiss();
                                    String ResponseMessage = jsonObject.getString("ResponseMessage");
                                    // Any other code keeps the popup open and shows the server
                                    // message as a toast.
                                    Toast.makeText(getApplicationContext(), ResponseMessage, Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                // A reply that cannot be parsed only resets the button and the
                                // HUD; the popup stays open.
                                bttn.showNormalButton();
                                hud.dismiss();
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            bttn.showNormalButton();
                            hud.dismiss();
                            Log.e("VOLLEY", error.toString());
                            // Throwable.toString returns only the class name when the message is
                            // null, so this matches only a ServerError without a message; a
                            // ServerError with a message gets only the toast below.
                            if (error.toString().equals("com.android.volley.ServerError")) {
                                Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            // The toast appears in every error case, including after
                            // MaintainanceActivity has been started.
                            Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                        }
                    }) {
                @Override
                public byte[] getBody() {
                    try {
                        // requestBody is always set here; the request sends the UTF-8 bytes of the
                        // JSON wrapper.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String code = String.valueOf(response.statusCode);
                    if (code.equals("503")) {
                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    return super.parseNetworkResponse(response);
                }

                // The headers carry the stored main token and the Accept-Language value that
                // openDefaultLanguagePopup saves as en-US or fr-FR.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

            };


            // getCurrentTimeout is in milliseconds, so each attempt gets 50 s. retry() rethrows
            // the error, and Volley gives up once retry() throws. A timed-out attempt therefore
            // reaches the error listener instead of being sent again. getCurrentRetryCount
            // only reports a number and does not limit the attempts. The same policy is used by
            // every request below that sets one.
            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
            // The request joins the shared queue. Volley delivers replies on the main thread,
            // which is why the handlers can touch views.
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            // Catches failures while building or encrypting the JSON. In that case no request is
            // sent and the button stays in its loading state.
            e.printStackTrace();
        }
    }

    /**
     * Sends the same request as newRequestUpdatePopup, but without a HUD and without any feedback
     * on success.
     */
    private void newRequestNoChangeUpdatePopup(final String Address1, String Address2, String Address3, String PostalCode,
                                               String City, String CountryISOCode, final MyLoadingButton bttn, final PopupWindow popupWindow) {


        try {
            // The popup is dismissed before sending, so no reply can reopen or update it; bttn is
            // not touched here.
            popupWindow.dismiss();
            JSONObject jsonValue = new JSONObject();
            JSONObject jsonenc = new JSONObject();
            jsonValue.put("Address1", Address1);
            jsonValue.put("Address2", Address2);
            jsonValue.put("Address3", Address3);
            jsonValue.put("PostalCode", PostalCode);
            jsonValue.put("City", City);
            jsonValue.put("CountryISOCode", CountryISOCode);

            Log.e("val popup", jsonValue.toString());
            String encryptedRequest = AES.processedData(jsonValue.toString());
            jsonenc.put("value", encryptedRequest);
            Log.e("jso req", encryptedRequest);
            final String requestBody = jsonenc.toString();


            String url = BaseURL.localURL + "Account/Updatepersonalinfodetails";
            RequestQueue requestQueue = getSharedRequestQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            String decryptedResponse = AES.decprocessedData(response);
                            Log.e("req popup val", decryptedResponse);

                            try {
                                JSONObject jsonObject = new JSONObject(decryptedResponse);
                                int responseCode = jsonObject.getInt("ResponseCode");


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            Log.e("VOLLEY", error.toString());
                            if (error.toString().equals("com.android.volley.ServerError")) {
                                Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                        }
                    }) {
                @Override
                public byte[] getBody() {
                    try {
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String code = String.valueOf(response.statusCode);
                    if (code.equals("503")) {
                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

            };


            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This reply is parsed without decryption and uses lowercase keys: responseCode, countries,
     * code and name. Both lists are cleared first, so a repeated call replaces the lists rather
     * than appending. For the entries {code:"AA", name:"Alpha"} and {code:"BB", name:"Beta"}, the
     * names become [Alpha, Beta] and the IDs [AA, BB].
     */
    private void parseCountries(String response) {

        arrayListCountries.clear();
        arrayListCountriesID.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int responseCode = jsonObject.getInt("responseCode");
            if (responseCode == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("countries");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonValues = jsonArray.getJSONObject(i);
                    String Id = jsonValues.getString("code");
                    String Name = jsonValues.getString("name");
                    arrayListCountries.add(Name);
                    arrayListCountriesID.add(Id);
                }
            } else if (responseCode == 401) {
                // A 401 leaves both lists empty and hands over to the AlertConfig login dialog.
                alertConfig.callDialog(MainActivity.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
            }

        } catch (Exception e) {
            // A parse error partway through keeps the entries read so far. Both lists stay the
            // same length, because each code and name are read before either is added.
            e.printStackTrace();
        }


    }


    /**
     * A GET without a body; unlike most requests here, its reply is not decrypted.
     */
    public void getCountries() {
        try {
            String url = BaseURL.localURL + "gop/countries";
            RequestQueue requestQueue = getSharedRequestQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("country val", response);
                            parseCountries(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("VOLLEY", error.toString());
                            if (error.toString().equals("com.android.volley.ServerError")) {
                                Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                        }
                    }) {
                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String code = String.valueOf(response.statusCode);
                    if (code.equals("503")) {
                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return headers;
                }

            };

            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Logout runs only on Yes, which also overwrites the stored credentials. No just closes the
     * dialog.
     */
    private void logoutPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage(getResources().getString(R.string.wanttologout));
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The credentials are overwritten before the logout request is sent, so they are
                // gone even if that request fails.
                sharedPrefResponses.saveUserName(getApplicationContext(), "NA");
                sharedPrefResponses.savePassword(getApplicationContext(), "NA");
                // logout then moves to LoginActivity once the server answers with parseable JSON.
                logout();
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Used by the info icons in the address popup; Yes opens a mail app addressed to val.
     */
    private void ifnecessaryPopup(final String val) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        // The title joins two resource strings with a space.
        builder.setTitle(getResources().getString(R.string.ifthisinfo) + " " + getResources().getString(R.string.contactus));
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                try {
                    // A mailto URI with ACTION_VIEW targets mail apps; if none is installed, the
                    // exception is swallowed.
                    Intent email = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + val));
                    email.putExtra(Intent.EXTRA_SUBJECT, "your_subject");
                    email.putExtra(Intent.EXTRA_TEXT, "your_text");
                    startActivity(email);
                } catch (ActivityNotFoundException e) {
                }

            }
        });

        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * The order of steps matters: the views are bound first, then the helpers are created, then
     * the requests are sent, and only then is the locale applied. The replies arrive later and in
     * no fixed order, so each handler works with whatever the other handlers have already set.
     */
    private void initializeViews() {
        recyclerViewIsnuredMembers = (RecyclerView) findViewById(R.id.recyclerViewIsnuredMembers);
        rl_name = (RelativeLayout) findViewById(R.id.rl_name);

        nav_id_card = (RelativeLayout) findViewById(R.id.nav_id_card);
        nav_submit_claim = (RelativeLayout) findViewById(R.id.nav_submit_claim);
        nav_see_claim = (RelativeLayout) findViewById(R.id.nav_see_claim);
        nav_submit_gop = (RelativeLayout) findViewById(R.id.nav_submit_gop);
        nav_see_gop = (RelativeLayout) findViewById(R.id.nav_see_gop);
        nav_find_doctor = (RelativeLayout) findViewById(R.id.nav_find_doctor);
        nav_see_premiums = (RelativeLayout) findViewById(R.id.nav_see_premiums);
        nav_welcome_pack = (RelativeLayout) findViewById(R.id.nav_welcome_pack);
        nav_teleconsult = (RelativeLayout) findViewById(R.id.nav_teleconsult);
        nav_insurance_certificate = (RelativeLayout) findViewById(R.id.nav_insurance_certificate);
        nav_general = (RelativeLayout) findViewById(R.id.nav_general);
        nav_pay_premium = (RelativeLayout) findViewById(R.id.nav_pay_premium);
        nav_LOGOUT = (RelativeLayout) findViewById(R.id.nav_LOGOUT);
        nav_Home = (RelativeLayout) findViewById(R.id.nav_Home);
        nav_settings = (RelativeLayout) findViewById(R.id.nav_settings);
        nav_credit_card = (RelativeLayout) findViewById(R.id.nav_credit_card);
        insured_to = (LinearLayout) findViewById(R.id.insured_to);
        nav_id_card_contact = (RelativeLayout) findViewById(R.id.nav_id_card_contact);
        nav_policy_documnets = (RelativeLayout) findViewById(R.id.nav_policy_documnets);
        nav_feedback = (RelativeLayout) findViewById(R.id.nav_feedback);
        nav_contactus = (RelativeLayout) findViewById(R.id.nav_contactus);
        v_contactus = findViewById(R.id.v_contactus);
        tv_joined_onvalue = (TextView) findViewById(R.id.tv_joined_onvalue);
        tv_nextrenewalvalue = (TextView) findViewById(R.id.tv_nextrenewalvalue);
        bttm_submit_claim = (RelativeLayout) findViewById(R.id.bttm_submit_claim);
        bttm_find_doc = (RelativeLayout) findViewById(R.id.bttm_find_doc);
        bttm_req_gop = (RelativeLayout) findViewById(R.id.bttm_req_gop);
        bttm_prem = (RelativeLayout) findViewById(R.id.bttm_prem);
        imgv_flag = (ImageView) findViewById(R.id.imgv_flag);
        imgv_missingdoc = (ImageView) findViewById(R.id.imgv_missingdoc);
        // The icon is hidden right after binding, so its language popup cannot be reached unless
        // the icon is shown again.
        imgv_flag.setVisibility(View.GONE);
        rl_holder = (RelativeLayout) findViewById(R.id.rl_holder);
        tv_dobval = (TextView) findViewById(R.id.tv_dobval);
        tv_clientIdvalue = (TextView) findViewById(R.id.tv_clientIdvalue);
        tv_policyvalue = (TextView) findViewById(R.id.tv_policyvalue);
        tv_policynamevalue = (TextView) findViewById(R.id.tv_policynamevalue);
        tv_countryvalue = (TextView) findViewById(R.id.tv_countryvalue);
        tv_employeernamevalue = (TextView) findViewById(R.id.tv_employeernamevalue);
        tv_insuredfromvalue = (TextView) findViewById(R.id.tv_insuredfromvalue);
        tv_insuredtovalue = (TextView) findViewById(R.id.tv_insuredtovalue);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_flname = (TextView) findViewById(R.id.tv_flname);
        tv_membernumber = (TextView) findViewById(R.id.tv_membernumber);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_zone_val = (TextView) findViewById(R.id.tv_zone_val);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_userId = (TextView) findViewById(R.id.tv_userId);
        tv_no_insured_members = (TextView) findViewById(R.id.tv_no_insured_members);
        lin_empname = (LinearLayout) findViewById(R.id.lin_empname);
        viewnavheader = findViewById(R.id.viewnavheader);
        rl_polname = (RelativeLayout) findViewById(R.id.rl_polname);
        tv_polheader = (TextView) findViewById(R.id.tv_polheader);
        tv_polusername = (TextView) findViewById(R.id.tv_polusername);
        rl_memname = (RelativeLayout) findViewById(R.id.rl_memname);
        rl_memnamewoutpol = (RelativeLayout) findViewById(R.id.rl_memnamewoutpol);
        tv_usernamewoutpol = (TextView) findViewById(R.id.tv_usernamewoutpol);
        tv_userIdwoutpol = (TextView) findViewById(R.id.tv_userIdwoutpol);
        rl_etbttn = (RelativeLayout) findViewById(R.id.rl_etbttn);
        rl_chngplc = (RelativeLayout) findViewById(R.id.rl_chngplc);
        tv_tpa_contacts_value = (TextView) findViewById(R.id.tv_tpa_contacts_value);
        tv_tpa_contacts_email_value = (TextView) findViewById(R.id.tv_tpa_contacts_email_value);
        tv_skype_text = (TextView) findViewById(R.id.tv_skype_text);
        tv_imgv_whatsapplog_text = (TextView) findViewById(R.id.tv_imgv_whatsapplog_text);
        tv_messanger_text = (TextView) findViewById(R.id.tv_messanger_text);
        tv_usa_direct_payment_value = (TextView) findViewById(R.id.tv_usa_direct_payment_value);
        tv_usa_direct_payment_extra = (TextView) findViewById(R.id.tv_usa_direct_payment_extra);
        tv_medical_assistance_value = (TextView) findViewById(R.id.tv_medical_assistance_value);
        tv_medical_assistance_extra = (TextView) findViewById(R.id.tv_medical_assistance_extra);
        tv_medical_assistance = (TextView) findViewById(R.id.tv_medical_assistance);
        tvappversion = (TextView) findViewById(R.id.tvappversion);
        tv_tpa_contacts = (TextView) findViewById(R.id.tv_tpa_contacts);
        tv_tpa_contacts_email_new = (TextView) findViewById(R.id.tv_tpa_contacts_email_new);
        tv_tpa_tel_value_new = (TextView) findViewById(R.id.tv_tpa_tel_value_new);
        tv_skype_text_new = (TextView) findViewById(R.id.tv_skype_text_new);
        tv_tel2 = (TextView) findViewById(R.id.tv_tel2);
        tv_mail2 = (TextView) findViewById(R.id.tv_mail2);
        tv_Pleasecontact = (TextView) findViewById(R.id.tv_Pleasecontact);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        rl_uspdiretpay = (RelativeLayout) findViewById(R.id.rl_uspdiretpay);
        view_insuredto = findViewById(R.id.view_insuredto);
        insured_to_rl = (RelativeLayout) findViewById(R.id.insured_to_rl);
        rltelMUTUAIDEemail = (RelativeLayout) findViewById(R.id.rltelMUTUAIDEemail);
        tv_RequestsforMedicalAssistance = (TextView) findViewById(R.id.tv_RequestsforMedicalAssistance);
        tv_MUTUAIDE = (TextView) findViewById(R.id.tv_MUTUAIDE);
        tv_tpa_tel_value_newMUTUAIDE = (TextView) findViewById(R.id.tv_tpa_tel_value_newMUTUAIDE);
        rltelMUTUAIDE = (RelativeLayout) findViewById(R.id.rltelMUTUAIDE);
        tv_policyno = (TextView) findViewById(R.id.tv_policyno);
        tv_productnameval = (TextView) findViewById(R.id.tv_productnameval);
        rlmail = (RelativeLayout) findViewById(R.id.rlmail);
        rltel = (RelativeLayout) findViewById(R.id.rltel);
        rlskype = (RelativeLayout) findViewById(R.id.rlskype);
        rltel2 = (RelativeLayout) findViewById(R.id.rltel2);
        rlmail2 = (RelativeLayout) findViewById(R.id.rlmail2);
        rl_v1 = (RelativeLayout) findViewById(R.id.rl_v1);
        rl_v2 = (RelativeLayout) findViewById(R.id.rl_v2);
        rl_zone = (LinearLayout) findViewById(R.id.rl_zone);
        v_seereqgop = findViewById(R.id.v_seereqgop);
        v_reqgop = findViewById(R.id.v_reqgop);
        v_submit_claim = findViewById(R.id.v_submit_claim);
        v_see_claim = findViewById(R.id.v_see_claim);
        v_seeprem = findViewById(R.id.v_seeprem);
        v_id = findViewById(R.id.v_id);
        threeviewwoutprem = (RelativeLayout) findViewById(R.id.threeviewwoutprem);
        bttm_submit_claimthreeviewwoutprem = (RelativeLayout) findViewById(R.id.bttm_submit_claimthreeviewwoutprem);
        bttm_find_docthreeviewwoutprem = (RelativeLayout) findViewById(R.id.bttm_find_docthreeviewwoutprem);
        bttm_req_gopthreeviewwoutprem = (RelativeLayout) findViewById(R.id.bttm_req_gopthreeviewwoutprem);
        threeviewwoutclaim = (RelativeLayout) findViewById(R.id.threeviewwoutclaim);
        bttm_find_docthreeviewwoutclaim = (RelativeLayout) findViewById(R.id.bttm_find_docthreeviewwoutclaim);
        bttm_req_gopthreeviewwoutclaim = (RelativeLayout) findViewById(R.id.bttm_req_gopthreeviewwoutclaim);
        bttm_premthreeviewwoutclaim = (RelativeLayout) findViewById(R.id.bttm_premthreeviewwoutclaim);
        threeviewwoutgop = (RelativeLayout) findViewById(R.id.threeviewwoutgop);
        bttm_submit_claimthreeviewwoutgop = (RelativeLayout) findViewById(R.id.bttm_submit_claimthreeviewwoutgop);
        bttm_find_docthreeviewwoutgop = (RelativeLayout) findViewById(R.id.bttm_find_docthreeviewwoutgop);
        bttm_premthreeviewwoutgop = (RelativeLayout) findViewById(R.id.bttm_premthreeviewwoutgop);
        twoviewwoutgopprem = (RelativeLayout) findViewById(R.id.twoviewwoutgopprem);
        bttm_submit_claimtwoviewwoutgopprem = (RelativeLayout) findViewById(R.id.bttm_submit_claimtwoviewwoutgopprem);
        bttm_find_doctwoviewwoutgopprem = (RelativeLayout) findViewById(R.id.bttm_find_doctwoviewwoutgopprem);
        twoviewwoutclaimprem = (RelativeLayout) findViewById(R.id.twoviewwoutclaimprem);
        bttm_find_doctwoviewwoutclaimprem = (RelativeLayout) findViewById(R.id.bttm_find_doctwoviewwoutclaimprem);
        bttm_req_goptwoviewwoutclaimprem = (RelativeLayout) findViewById(R.id.bttm_req_goptwoviewwoutclaimprem);
        twoviewwoutgopclaim = (RelativeLayout) findViewById(R.id.twoviewwoutgopclaim);
        bttm_find_doctwoviewwoutgopclaim = (RelativeLayout) findViewById(R.id.bttm_find_doctwoviewwoutgopclaim);
        bttm_premtwoviewwoutgopclaim = (RelativeLayout) findViewById(R.id.bttm_premtwoviewwoutgopclaim);
        oneview = (RelativeLayout) findViewById(R.id.oneview);
        bttm_find_docthreeviewoneview = (RelativeLayout) findViewById(R.id.bttm_find_docthreeviewoneview);
        fourview = (RelativeLayout) findViewById(R.id.fourview);
        // These helpers are created here rather than at declaration, so onCreate has to call
        // initializeViews before any listener or handler can use them.
        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        alertConfig = new AlertConfig();
        networkUtility = new NetworkUtility();
        // context is the activity itself, which the adapters receive.
        context = MainActivity.this;
        // getPersonDetails, getContent and getContent2 go out first; their replies fill profile
        // fields and the contact block independently of the ID card flow.
        getPersonDetails();
        getContent();
        getContent2();
        // Either value of the load-once marker leads to the same steps: the AlertConfig dialog and
        // the ID card request, whose reply drives parseData.
        if (sharedPrefResponses.getLoadOnce(getApplicationContext()).equals("NA")) {
            alertConfig.custommbDialog2(MainActivity.this);
            getIDCardDetailsSimpleLoad();
        } else {
            alertConfig.custommbDialog2(MainActivity.this);
            getIDCardDetailsSimpleLoad();

        }

        // Language
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            // A UK flag and any unknown flag both select English; only FR selects French.
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // onCreate inflated the layout before this runs, so only text resolved afterwards
            // follows this locale, such as getString calls in later reply handlers and in the
            // popups.
            getResources().updateConfiguration(config, null);
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
            Locale locale = new Locale("fr");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, null);
        } else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, null);
        }

        // Countries are requested last; their names fill the spinner of the address popup.
        getCountries();

        try {
            // Reads the installed version name; if the lookup fails, the label keeps its inflated
            // text.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvappversion.setText("App Version: " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * A POST without a body. The decrypted CommonContents array is read by position: entry 0
     * supplies the first contact set and entry 3 the medical-assistance texts, and other entries
     * are ignored. With only two entries, the entry-3 branch never runs and those views keep their
     * layout text.
     */
    public void getContent() {
        try {
            String url = BaseURL.localURL + "Account/CommonContent";
            RequestQueue requestQueue = getSharedRequestQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            String decryptedDATA = AES.decprocessedData(response);
                            Log.e("gop content val", decryptedDATA);
                            try {
                                JSONObject jsonObject = new JSONObject(decryptedDATA);
                                int ResponseCode = jsonObject.getInt("ResponseCode");
                                if (ResponseCode == 200) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("CommonContents");
                                    for (int k = 0; k < jsonArray.length(); k++) {
                                        // In entry 0, Field1 is the contact label, Field4 the
                                        // email, Field3 the phone and Field5 the Skype name.
                                        if (k == 0) {
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                            String Field1 = jsonObject1.getString("Field1");
                                            String Field3 = jsonObject1.getString("Field3");
                                            String Field4 = jsonObject1.getString("Field4");
                                            String Field5 = jsonObject1.getString("Field5");
                                            tv_tpa_contacts.setText(Field1);

                                            // Empty or "null" hides the row and its separator and
                                            // shows the NA resource; otherwise the row is shown
                                            // and its click listener reads the address back from
                                            // this view.
                                            if (Field4.equals("") || Field4.equals("null")) {
                                                tv_tpa_contacts_email_new.setText(getResources().getString(R.string.NA));
                                                rlmail.setVisibility(View.GONE);
                                                rl_v1.setVisibility(View.GONE);
                                            } else {
                                                tv_tpa_contacts_email_new.setText(Field4);
                                                rlmail.setVisibility(View.VISIBLE);
                                                rl_v1.setVisibility(View.VISIBLE);
                                            }
                                            //Telephone

                                            if (Field3.equals("") || Field3.equals("null")) {
                                                // The phone follows the same rule, hiding rltel and
                                                // rl_v2.
                                                tv_tpa_tel_value_new.setText(getResources().getString(R.string.NA));
                                                rltel.setVisibility(View.GONE);
                                                rl_v2.setVisibility(View.GONE);
                                            } else {
                                                tv_tpa_tel_value_new.setText(Field3);
                                                rltel.setVisibility(View.VISIBLE);
                                                rl_v2.setVisibility(View.VISIBLE);
                                            }
                                            //Skype


                                            if (Field5.equals("") || Field5.equals("null")) {
                                                // Both branches write Field5; only the row's
                                                // visibility differs.
                                                tv_skype_text_new.setText(Field5);
                                                rlskype.setVisibility(View.GONE);
                                            } else {
                                                tv_skype_text_new.setText(Field5);
                                                rlskype.setVisibility(View.VISIBLE);
                                            }
                                        } else if (k == 3) {
                                            // Entry 3 fills tv_Pleasecontact from Field6 and
                                            // tv_RequestsforMedicalAssistance from Field9. It
                                            // fills tv_MUTUAIDE from Field1 and Field5 separated
                                            // by a blank line, the number from Field3, and
                                            // tv_medical_assistance from a trimmed Field2.
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(3);
                                            String Field9 = jsonObject1.getString("Field9");
                                            String Field1 = jsonObject1.getString("Field1");
                                            String Field3 = jsonObject1.getString("Field3");
                                            String Field2 = jsonObject1.getString("Field2");
                                            String Field6 = jsonObject1.getString("Field6");
                                            String Field5 = jsonObject1.getString("Field5");
                                            tv_Pleasecontact.setText(Field6);
                                            tv_RequestsforMedicalAssistance.setText(Field9);
                                            tv_MUTUAIDE.setText(Field1 + "\n" + "\n" + Field5);
                                            tv_tpa_tel_value_newMUTUAIDE.setText(Field3);
                                            tv_medical_assistance.setText(Field2.trim());

                                            // The new listener replaces the one set in onCreate
                                            // and dials the number just written.
                                            rltelMUTUAIDE.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(hasPermission(CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                                                    intent.setData(Uri.parse("tel:" + tv_tpa_tel_value_newMUTUAIDE.getText().toString()));
                                                    startActivity(intent);
                                                }
                                            });
                                        }

                                    }
                                }

                            } catch (Exception e) {
                                // A missing field stops the rest of the loop; views already
                                // written keep their new values.
                                e.printStackTrace();
                                Log.e("val error", e.getMessage().toString());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("VOLLEY", error.toString());
                            if (error.toString().equals("com.android.volley.ServerError")) {
                                Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                        }
                    }) {
                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String code = String.valueOf(response.statusCode);
                    if (code.equals("503")) {
                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return headers;
                }
            };
            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Calls the same CommonContent endpoint as getContent but reads entry 1, filling tv_tel2 and
     * tv_mail2. Each pass of the loop reads index 1, so a reply with fewer than two entries throws
     * on the first pass and is caught below, leaving both rows as inflated.
     */
    public void getContent2() {
        try {
            String url = BaseURL.localURL + "Account/CommonContent";
            RequestQueue requestQueue = getSharedRequestQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            String decryptedDATA = AES.decprocessedData(response);
                            Log.e("gop content val", decryptedDATA);
                            try {
                                JSONObject jsonObject = new JSONObject(decryptedDATA);
                                int ResponseCode = jsonObject.getInt("ResponseCode");
                                if (ResponseCode == 200) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("CommonContents");
                                    for (int k = 0; k < jsonArray.length(); k++) {
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(1);
                                            String Field1 = jsonObject1.getString("Field1");
                                            String Field3 = jsonObject1.getString("Field3");
                                            String Field4 = jsonObject1.getString("Field4");
                                            String Field5 = jsonObject1.getString("Field5");
                                            //Telephone
                                            if (Field3.equals("") || Field3.equals("null")) {
                                                // Empty or "null" hides rltel2 and shows NA.
                                                tv_tel2.setText(getResources().getString(R.string.NA));
                                                rltel2.setVisibility(View.GONE);
                                            } else {
                                                tv_tel2.setText(Field3);
                                                rltel2.setVisibility(View.VISIBLE);
                                            }

                                            //EMAIL


                                            if (Field4.equals("") || Field4.equals("null")) {
                                                // The email row rlmail2 follows the same rule.
                                                tv_mail2.setText(getResources().getString(R.string.NA));
                                                rlmail2.setVisibility(View.GONE);
                                            } else {
                                                tv_mail2.setText(Field4);
                                                rlmail2.setVisibility(View.VISIBLE);
                                            }
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("val error", e.getMessage().toString());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("VOLLEY", error.toString());
                            if (error.toString().equals("com.android.volley.ServerError")) {
                                Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                        }
                    }) {
                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String code = String.valueOf(response.statusCode);
                    if (code.equals("503")) {
                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return headers;
                }

            };

            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Only a 200 reply changes state; other codes are ignored.
     */
    public void parseDataPersonalDetails(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int ResponseCode = jsonObject.getInt("ResponseCode");

            if (ResponseCode == 200) {
                // getString throws when a key is missing, so a reply without FirstName or LastName
                // skips every field below. The names shown on screen come from parseData.
                jsonObject.getString("FirstName");
                jsonObject.getString("LastName");
                profileEmail = jsonObject.getString("Email");
                String TPAMobileContactTel = jsonObject.getString("Telephone");
                Address1 = jsonObject.getString("Address1");
                Address2 = jsonObject.getString("Address2");
                Address3 = jsonObject.getString("Address3");
                PostalCode = jsonObject.getString("PostalCode");
                City = jsonObject.getString("City");
                // Seeds the ISO code that the address popup sends until a country is picked there.
                countryHospitalizationID = jsonObject.getString("CountryISOCode");
                CountryName = jsonObject.getString("CountryName");
                String countryCode = jsonObject.getString("CountryCode");
                boolean ShowAutoDebitEnableButton = jsonObject.getBoolean("ShowAutoDebitEnableButton");
                boolean IsAutoDebit = jsonObject.getBoolean("IsAutoDebit");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A POST without a body. The raw encrypted reply is stored through saveOTPResponse before it
     * is decrypted and parsed.
     */
    public void getPersonDetails() {
        String url = BaseURL.localURL + "Account/GetProfileDetails";

        RequestQueue requestQueue = getSharedRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // getIDCardDetailsSimpleLoad and newRequest also write through
                        // saveOTPResponse. parseDataForLanguageSimpleLoading reads the value back
                        // in the same main-thread callback that saved the ID card reply, so it
                        // gets that reply and not this one.
                        sharedPrefResponses.saveOTPResponse(getApplicationContext(), response);
                        String decryptedResponse = AES.decprocessedData(response);
                        Log.e("edit profile val", decryptedResponse);
                        parseDataPersonalDetails(decryptedResponse);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("VOLLEY", error.toString());
                        if (error.toString().equals("com.android.volley.ServerError")) {
                            Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String code = String.valueOf(response.statusCode);
                if (code.equals("503")) {
                    Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                    startActivity(intent);
                    finish();
                }
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        // No retry policy is set, so Volley's default timeout and retry apply.
        requestQueue.add(stringRequest);
    }

    /**
     * The chosen flag lives in a one-element array because the anonymous listeners cannot assign a
     * plain local variable. Tapping a flag only highlights it. OK applies a changed choice and,
     * with no choice made, only resets the button.
     */
    public void openDefaultLanguagePopup() {
        final String[] selectedFlag = {""};
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_flag, null);

        // A full-screen popup, anchored on rl_holder.
        final PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }


        // widget
        ImageView imgv_close = (ImageView) popupView.findViewById(R.id.imgv_close);
        ImageView english = (ImageView) popupView.findViewById(R.id.english);
        ImageView french = (ImageView) popupView.findViewById(R.id.french);
        MyLoadingButton bttn_selectflag = (MyLoadingButton) popupView.findViewById(R.id.bttn_selectflag);
        RelativeLayout rl_border_english = (RelativeLayout) popupView.findViewById(R.id.rl_border_english);
        RelativeLayout rl_border_french = (RelativeLayout) popupView.findViewById(R.id.rl_border_french);
        TextView tv_english = (TextView) popupView.findViewById(R.id.tv_english);
        TextView tv_french = (TextView) popupView.findViewById(R.id.tv_french);

        bttn_selectflag.setButtonLabel(getResources().getString(R.string.Ok));
        // This local SharedPrefLanguage hides the field of the same name inside this method.
        SharedPrefLanguage sharedPrefLanguage = new SharedPrefLanguage();
        imgv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_border_english.setBackgroundResource(R.drawable.blue_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.grey_rectangle_border);
                tv_english.setTextColor(Color.parseColor("#0299e9"));
                tv_french.setTextColor(Color.parseColor("#d3d3d3"));
                selectedFlag[0] = "UK";
            }
        });

        french.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_border_english.setBackgroundResource(R.drawable.grey_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.blue_rectangle_border);
                tv_french.setTextColor(Color.parseColor("#0299e9"));
                tv_english.setTextColor(Color.parseColor("#d3d3d3"));
                selectedFlag[0] = "FR";
            }
        });
        bttn_selectflag.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                if (selectedFlag[0].equals("UK")) {
                    // Picking the language that is already stored only closes the popup.
                    if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
                        mPopupWindow.dismiss();
                    } else {
                        // The flag and the Accept-Language value are saved before the restart, so
                        // the new activity and its requests use them.
                        sharedPrefLanguage.saveFlagName(getApplicationContext(), "UK");
                        sharedPrefLanguage.saveLanguageRequest(getApplicationContext(), "en-US");
                        imgv_flag.setImageResource(R.mipmap.anglo_flag);
                        Locale locale = new Locale("en");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getResources().updateConfiguration(config, null);
                        mPopupWindow.dismiss();
                        try {

                            // Restarting inflates the layout again under the new locale, since
                            // text already on screen does not change with updateConfiguration.
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {

                        }
                    }
                } else if (selectedFlag[0].equals("FR")) {
                    if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
                        mPopupWindow.dismiss();
                    } else {
                        imgv_flag.setImageResource(R.mipmap.frenchflag);
                        sharedPrefLanguage.saveFlagName(getApplicationContext(), "FR");
                        sharedPrefLanguage.saveLanguageRequest(getApplicationContext(), "fr-FR");
                        Locale locale = new Locale("fr");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getResources().updateConfiguration(config, null);
                        mPopupWindow.dismiss();
                        try {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {

                        }
                    }
                } else {
                    // OK without a flag choice returns the button to normal and keeps the popup
                    // open.
                    bttn_selectflag.showNormalButton();
                }
            }
        });

        mPopupWindow.showAtLocation(rl_holder, Gravity.CENTER, 0, 0);
    }


    /**
     * Encrypts the stored OTP, wraps it as {"value": cipherText} and posts it to ValidateOTP. The
     * raw reply is stored, and parseDataForLanguage restarts the screen on success.
     */
    public void newRequest() {

        JSONObject jsonenc = new JSONObject();
        try {
            // If put fails, the body is the empty object, which is still sent.
            jsonenc.put("value", AES.processedData(sharedPrefResponses.getOTP(getApplicationContext())));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String requestBody = jsonenc.toString();
        String url = BaseURL.localURL + "Account/ValidateOTP";
        RequestQueue requestQueue = getSharedRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        sharedPrefResponses.saveOTPResponse(getApplicationContext(), response);
                        String decryptedResponse = AES.decprocessedData(response);
                        parseDataForLanguage(decryptedResponse);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("VOLLEY", error.toString());
                        if (error.toString().equals("com.android.volley.ServerError")) {
                            Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {

            @Override
            public byte[] getBody() {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String code = String.valueOf(response.statusCode);
                if (code.equals("503")) {
                    Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                    startActivity(intent);
                    finish();
                }
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                // The only request here that sends the login token. The other requests send the
                // main token that parseDataForLanguage and parseDataForLanguageSimpleLoading save.
                headers.put("Token", sharedPrefResponses.getLoginToken(getApplicationContext()));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        requestQueue.add(stringRequest);
    }

    /**
     * Posts without a body. The decrypted reply is saved whole through saveMultipoliciesResponse;
     * then the selected member's settings are stored and the header layout is chosen by the member
     * count.
     */
    public void getGetLinkedMembers() {
        String url = BaseURL.localURL + "account/GetLinkedMembers";

        RequestQueue requestQueue = getSharedRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String decryptedResponse = AES.decprocessedData(response);
                        Log.e("GetLinkedMembers", decryptedResponse);
                        sharedPrefResponses.saveMultipoliciesResponse(getApplicationContext(), decryptedResponse);
                        try {
                            JSONObject jsonObject = new JSONObject(decryptedResponse);
                            int ResponseCode = jsonObject.getInt("ResponseCode");
                            if (ResponseCode == 200) {
                                jsonArrayMembers = jsonObject.getJSONArray("linkedMembers");

                                // If several members are marked IsSelected, the last one's values
                                // win; if none is, the shared values keep what they held before.
                                for (int k = 0; k < jsonArrayMembers.length(); k++) {
                                    JSONObject jsonObject1 = jsonArrayMembers.getJSONObject(k);
                                    // The coverage-zone label, the ID, the claim-submission
                                    // flag and the popup flag come only from the member marked
                                    // IsSelected.
                                    boolean IsSelected = jsonObject1.getBoolean("IsSelected");
                                    if (IsSelected) {
                                        coverageZoneLabel = jsonObject1.getString("CoverageZoneLabel");
                                        Showpersonalinfopopup = jsonObject1.getBoolean("Showpersonalinfopopup");
                                        String ID = jsonObject1.getString("Id");
                                        sharedPrefResponses.saveMultipoliciesID(getApplicationContext(), ID);
                                        boolean disableClaimSubmission = jsonObject1.getBoolean("DisableClaimSubmission");
                                        // Stored as "true" or "false"; the claim buttons compare
                                        // it with "true" when tapped.
                                        sharedPrefResponses.saveIsPopupenable(getApplicationContext(), String.valueOf(disableClaimSubmission));
                                        String ClaimSubmissionText = jsonObject1.getString("DisableClaimSubmissionText");
                                        sharedPrefResponses.saveIsPopupenableText(getApplicationContext(), ClaimSubmissionText);
                                    }
                                }
                                // The popup check runs after the loop, so it uses the flag of the
                                // selected member.
                                if (Showpersonalinfopopup) {
                                    openPopupOnce();
                                }


                                // Both branches hide rl_memname, viewnavheader and rl_polname and
                                // show rl_memnamewoutpol and rl_etbttn; only the change-policy row
                                // differs. With two members it is shown; with one or none it is
                                // hidden.
                                if (jsonArrayMembers.length() > 1) {
                                    rl_memnamewoutpol.setVisibility(View.VISIBLE);
                                    rl_memname.setVisibility(View.GONE);
                                    viewnavheader.setVisibility(View.GONE);
                                    rl_polname.setVisibility(View.GONE);
                                    JSONObject jsonObject1 = jsonArrayMembers.getJSONObject(0);
                                    String MemberName = jsonObject1.getString("MemberName");

                                    rl_chngplc.setVisibility(View.VISIBLE);
                                    rl_etbttn.setVisibility(View.VISIBLE);

                                } else {
                                    rl_memname.setVisibility(View.GONE);
                                    viewnavheader.setVisibility(View.GONE);
                                    rl_polname.setVisibility(View.GONE);
                                    rl_memnamewoutpol.setVisibility(View.VISIBLE);
                                    rl_chngplc.setVisibility(View.GONE);
                                    rl_etbttn.setVisibility(View.VISIBLE);

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("VOLLEY", error.toString());
                        if (error.toString().equals("com.android.volley.ServerError")) {
                            Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String code = String.valueOf(response.statusCode);
                if (code.equals("503")) {
                    Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                    startActivity(intent);
                    finish();
                }
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        requestQueue.add(stringRequest);
    }

    /**
     * Requests the ID card. The raw encrypted reply is stored first, so that parseData can read it
     * back.
     */
    public void getIDCardDetailsSimpleLoad() {
        String url = BaseURL.localURL + "account/idcard";

        RequestQueue requestQueue = getSharedRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        sharedPrefResponses.saveOTPResponse(getApplicationContext(), response);
                        String decryptedResponse = AES.decprocessedData(response);
                        // The reply is decrypted here only to check the code and refresh the
                        // token; parseData decrypts the stored copy again.
                        parseDataForLanguageSimpleLoading(decryptedResponse);


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("VOLLEY", error.toString());
                        if (error.toString().equals("com.android.volley.ServerError")) {
                            Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String code = String.valueOf(response.statusCode);
                if (code.equals("503")) {
                    Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                    startActivity(intent);
                    finish();
                }
                return super.parseNetworkResponse(response);
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        // Like getPersonDetails, this request runs under Volley's default retry policy.
        requestQueue.add(stringRequest);
    }

    /**
     * Handles the ValidateOTP reply from newRequest. ResponseMessage is read as well, so a reply
     * without that key changes nothing.
     */
    private void parseDataForLanguage(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int ResponseCode = jsonObject.getInt("ResponseCode");
            String ResponseMessage = jsonObject.getString("ResponseMessage");

            if (ResponseCode == 200) {
                String Token = jsonObject.getString("Token");
                sharedPrefResponses.saveMainToken(getApplicationContext(), Token);
                sharedPrefResponses.saveLoadOnce(getApplicationContext(), "done");
                // On 200, the new token is stored and the screen restarts, so every request is
                // sent again with it.
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the ID card reply. On 200 it stores the token, sets the marker to "done" and hands
     * the stored reply to parseData; on 401 it shows the re-login dialog; other codes do nothing.
     */
    private void parseDataForLanguageSimpleLoading(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int ResponseCode = jsonObject.getInt("ResponseCode");
            String ResponseMessage = jsonObject.getString("ResponseMessage");

            if (ResponseCode == 200) {
                String Token = jsonObject.getString("Token");
                sharedPrefResponses.saveMainToken(getApplicationContext(), Token);
                sharedPrefResponses.saveLoadOnce(getApplicationContext(), "done");
                // getOTPResponse returns the raw reply saved just before in the same callback, so
                // parseData sees this ID card reply.
                parseData(sharedPrefResponses.getOTPResponse(getApplicationContext()));
            } else if (ResponseCode == 401) {
                callDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog has only a positive button.
     */
    public void callDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        builder.setMessage(getResources().getString(R.string.authorizationmessage));
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Marks the user as logged out and clears the marker before opening
                    // LoginActivity.
                    sharedPrefResponses.saveIsLogin(getApplicationContext(), "false");
                    sharedPrefResponses.clearloadOnce(getApplicationContext());
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Shows a server message; its single button closes the dialog and then the given popup.
     */
    public void callDialog2(String message, final PopupWindow popupWindow) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                popupWindow.dismiss();
            }
        });
        builder.create().show();
    }

    private RequestQueue sharedRequestQueue;

    /**
     * One queue serves every request of this screen and is stopped in onDestroy.
     */
    private RequestQueue getSharedRequestQueue() {
        // Created on first use with the application context; onDestroy stops it and clears the
        // field.
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sharedRequestQueue != null) {
            // stop halts the queue's dispatcher threads, so requests still waiting are not sent.
            // Clearing the field lets a later call build a new queue.
            sharedRequestQueue.stop();
            sharedRequestQueue = null;
        }
    }

    /**
     * With the drawer closed, the first back press only arms the exit, and a second press within
     * 2000 ms leaves. For example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s
     * show the toast twice.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer is closed, which consumes the press.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Decrypts the stored ID card reply, fills the member card and saves the access flags. It then
     * reads the flags back to pick the bottom bar and hide drawer rows, builds the beneficiaries
     * list and finally requests the linked members. Everything after the first failing read is
     * skipped, including that final request.
     */
    public void parseData(String otpBundleVal) {
        String Title, PolicyName, PolicyNumber, CountryOfExpatriationName,
 InsuredSince, InsuredUntil, ClientId, CorporateClientName, TPAMobileContactEmail;

        insuredMembersListList.clear();
        try {
            // otpBundleVal is the raw stored reply, so it is decrypted here again.
            String decryptedResponse = AES.decprocessedData(otpBundleVal);
            JSONObject jsonObject = new JSONObject(decryptedResponse);
            FirstName = jsonObject.getString("FirstName");
            LastName = jsonObject.getString("LastName");
            Title = jsonObject.getString("Title");
            PolicyName = jsonObject.getString("PolicyName");
            PolicyNumber = jsonObject.getString("PolicyNumber");
            CountryOfExpatriationName = jsonObject.getString("CountryOfExpatriationName");
            DOB = jsonObject.getString("DOB");
            InsuredSince = jsonObject.getString("InsuredSince");
            InsuredUntil = jsonObject.getString("InsuredUntil");
            ClientId = jsonObject.getString("ClientId");
            CorporateClientName = jsonObject.getString("CorporateClientName");
            TPAMobileContactEmail = jsonObject.getString("TPAMobileContactEmail");
            CoverageZoneName = jsonObject.getString("CoverageZoneName");
            // The three access flags decide which drawer rows and which bottom bar appear; they
            // are saved as "true" or "false" strings and read back below.
            boolean ClaimAccess = jsonObject.getBoolean("ClaimAccess");
            boolean GoPAccess = jsonObject.getBoolean("GoPAccess");
            boolean PremiumAccess = jsonObject.getBoolean("PremiumAccess");
            boolean USACardApplicable = jsonObject.getBoolean("USACardApplicable");
            boolean IdCardApplicable = jsonObject.getBoolean("IdCardApplicable");

            // Without the IsEnableMessaging key, the contact-us row stays hidden.
            // IsEnableTransactionalCard is read along with it, so when messaging is present that
            // key must be present too.
            if (jsonObject.has("IsEnableMessaging")) {
                boolean IsEnableMessaging = jsonObject.getBoolean("IsEnableMessaging");
                boolean IsEnableTransactionalCard = jsonObject.getBoolean("IsEnableTransactionalCard");
                if (IsEnableMessaging) {
                    nav_contactus.setVisibility(View.VISIBLE);
                    v_contactus.setVisibility(View.VISIBLE);
                } else {
                    nav_contactus.setVisibility(View.GONE);
                    v_contactus.setVisibility(View.GONE);
                }

            } else {
                nav_contactus.setVisibility(View.GONE);
                v_contactus.setVisibility(View.GONE);
            }

            // An absent DentalUSCard key is saved as "false".
            if (jsonObject.has("DentalUSCard")) {
                boolean DentalUSCard = jsonObject.getBoolean("DentalUSCard");
                sharedPrefResponses.saveDentalCard(getApplicationContext(), String.valueOf(DentalUSCard));
            } else {
                sharedPrefResponses.saveDentalCard(getApplicationContext(), "false");
            }

            // These saves must come before the bar conditions below, which read the flags back
            // from storage rather than from the local booleans.
            sharedPrefResponses.saveISGoP(getApplicationContext(), String.valueOf(GoPAccess));
            sharedPrefResponses.saveISClaim(getApplicationContext(), String.valueOf(ClaimAccess));
            sharedPrefResponses.saveISPremium(getApplicationContext(), String.valueOf(PremiumAccess));
            sharedPrefResponses.saveShowMenu(getApplicationContext(), String.valueOf(USACardApplicable));
            sharedPrefResponses.saveIDCard(getApplicationContext(), String.valueOf(IdCardApplicable));
            sharedPrefResponses.saveCId(getApplicationContext(), ClientId);


            tv_policyno.setText(PolicyNumber);
            tv_productnameval.setText(PolicyName);
            // The last name is upper-cased: "ab" and "cd" give "ab CD".
            tv_usernamewoutpol.setText(FirstName + " " + LastName.toUpperCase());
            tv_userIdwoutpol.setText(ClientId);
            tv_polusername.setText(FirstName + " " + LastName.toUpperCase());
            // Builds initials: "ab" and "cd" give "AC". An empty first or last name makes
            // charAt(0) throw, which skips all later steps.
            tv_flname.setText("" + FirstName.toUpperCase().charAt(0) + LastName.toUpperCase().charAt(0));
            tv_membernumber.setText(getResources().getString(R.string.membernumber) + ": " + ClientId);
            // The zone text gets a ">>" suffix; tapping rl_zone opens the bottom sheet with the
            // details.
            tv_zone_val.setText(CoverageZoneName + " >>");

            if (Title.equals("")) {
                tv_title.setText(FirstName + " " + LastName.toUpperCase());
                tv_username.setText(FirstName + " " + LastName.toUpperCase());
                tv_label.setText(FirstName + " " + LastName.toUpperCase());
            } else {
                tv_title.setText(FirstName + " " + LastName.toUpperCase());
                tv_username.setText(FirstName + " " + LastName.toUpperCase());
                tv_label.setText(FirstName + " " + LastName.toUpperCase());
            }

            // The saved name is the displayed text, including the upper-cased last name.
            sharedPrefResponses.saveName(getApplicationContext(), tv_username.getText().toString());


            tv_policynamevalue.setText(PolicyName);
            tv_policyvalue.setText(PolicyNumber);
            tv_countryvalue.setText(CountryOfExpatriationName);
            tv_dobval.setText(DOB);
            tv_insuredfromvalue.setText(InsuredSince);

            // Empty or "null" shows NA and hides the employer line.
            if (CorporateClientName.equals("") || CorporateClientName.equals("null")) {
                tv_employeernamevalue.setText("NA");
                lin_empname.setVisibility(View.GONE);
            } else {
                tv_employeernamevalue.setText(CorporateClientName);
                lin_empname.setVisibility(View.VISIBLE);
            }

            // Without an end date, the insured-to line is hidden.
            if (InsuredUntil.equals("") || InsuredUntil.equals("null")) {
                tv_insuredtovalue.setText("");
                insured_to.setVisibility(View.GONE);
            } else {
                tv_insuredtovalue.setText(InsuredUntil);
                insured_to.setVisibility(View.VISIBLE);
            }

            tv_clientIdvalue.setText(ClientId);
            tv_userId.setText(ClientId);
            // These two keys are read late, so a reply without them keeps the earlier views filled
            // but skips the visibility rules and bottom bars below.
            String NextRenewalDate = jsonObject.getString("NextRenewalDate");
            String JoinedOn = jsonObject.getString("JoinedOn");
            tv_joined_onvalue.setText(JoinedOn);
            tv_nextrenewalvalue.setText(NextRenewalDate);

            // The ID card row and its separator follow the stored IdCardApplicable string.
            if (sharedPrefResponses.getIDCard(getApplicationContext()).equals("true")) {
                nav_id_card.setVisibility(View.VISIBLE);
                v_id.setVisibility(View.VISIBLE);
            } else {
                nav_id_card.setVisibility(View.GONE);
                v_id.setVisibility(View.GONE);
            }

            //3 VIEW WITHOUT PREMIUM
            if (sharedPrefResponses.getISPremium(getApplicationContext()).equals("false") &&
                    sharedPrefResponses.getISClaim(getApplicationContext()).equals("true") &&
                    sharedPrefResponses.getISGoP(getApplicationContext()).equals("true")) {
                // Each combination hides the drawer rows of the missing features. The eight
                // conditions cover each true/false mix of claim, GoP and premium once, so with the
                // flags as just saved, exactly one bar variant is made visible.
                nav_see_premiums.setVisibility(View.GONE);
                v_seeprem.setVisibility(View.GONE);
                threeviewwoutprem.setVisibility(View.VISIBLE);

                // The bar's buttons get listeners only in the branch that shows that bar.
                bttm_submit_claimthreeviewwoutprem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (networkUtility.isOnline(getApplicationContext())) {
                            sharedPrefResponses.clearloadOnce(getApplicationContext());
                            // Makes the same claim-screen choice as in onCreate.
                            if (sharedPrefResponses.getIsPopupenable(getApplicationContext()).equals("true")) {
                                Intent intent = new Intent(MainActivity.this, SubmitClaimCFE.class);
                                startActivity(intent);
                                finish();
                            } else {
                                sharedPrefResponses.saveCombined(getApplicationContext(), "submit");
                                Intent intent = new Intent(MainActivity.this, SubmitClaimCombinedActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                        }
                    }
                });

                bttm_find_docthreeviewwoutprem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (networkUtility.isOnline(getApplicationContext())) {
                            sharedPrefResponses.clearloadOnce(getApplicationContext());
                            Intent intent = new Intent(MainActivity.this, FindDoctorActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                        }
                    }
                });

                bttm_req_gopthreeviewwoutprem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (networkUtility.isOnline(getApplicationContext())) {
                            sharedPrefResponses.clearloadOnce(getApplicationContext());
                            Intent intent = new Intent(MainActivity.this, RequestGOPCombinedActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                        }
                    }
                });

            } else {
                threeviewwoutprem.setVisibility(View.GONE);
            }


            //3 VIEW WITHOUT CLAIM
            if (sharedPrefResponses.getISClaim(getApplicationContext()).equals("false") &&
                    sharedPrefResponses.getISGoP(getApplicationContext()).equals("true") &&
                    sharedPrefResponses.getISPremium(getApplicationContext()).equals("true")) {
                // Without claims, both claim rows and their separators leave the drawer.
                nav_submit_claim.setVisibility(View.GONE);
                nav_see_claim.setVisibility(View.GONE);
                v_submit_claim.setVisibility(View.GONE);
                v_see_claim.setVisibility(View.GONE);
                threeviewwoutclaim.setVisibility(View.VISIBLE);

                bttm_find_docthreeviewwoutclaim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (networkUtility.isOnline(getApplicationContext())) {
                            sharedPrefResponses.clearloadOnce(getApplicationContext());
                            Intent intent = new Intent(MainActivity.this, FindDoctorActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                        }
                    }
                });

                bttm_req_gopthreeviewwoutclaim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (networkUtility.isOnline(getApplicationContext())) {
                            sharedPrefResponses.clearloadOnce(getApplicationContext());
                            Intent intent = new Intent(MainActivity.this, RequestGOPCombinedActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                        }
                    }
                });

                bttm_premthreeviewwoutclaim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (networkUtility.isOnline(getApplicationContext())) {
                            sharedPrefResponses.clearloadOnce(getApplicationContext());
                            Intent intent = new Intent(MainActivity.this, MyPremiumsActivity.class);
                            intent.putExtra("page", "m");
                            startActivity(intent);
                            finish();
                        } else {
                            new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                        }
                    }
                });

            } else {
                threeviewwoutclaim.setVisibility(View.GONE);
            }


            //3 VIEW WITHOUT GOP
            if (sharedPrefResponses.getISGoP(getApplicationContext()).equals("false") &&
                    sharedPrefResponses.getISClaim(getApplicationContext()).equals("true") &&
                    sharedPrefResponses.getISPremium(getApplicationContext()).equals("true")) {
                // Without GoP, both GoP rows and their separators leave the drawer.
                nav_submit_gop.setVisibility(View.GONE);
                nav_see_gop.setVisibility(View.GONE);
                v_reqgop.setVisibility(View.GONE);
                v_seereqgop.setVisibility(View.GONE);
                threeviewwoutgop.setVisibility(View.VISIBLE);

                bttm_submit_claimthreeviewwoutgop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (networkUtility.isOnline(getApplicationContext())) {
                            sharedPrefResponses.clearloadOnce(getApplicationContext());
                            if (sharedPrefResponses.getIsPopupenable(getApplicationContext()).equals("true")) {
                                Intent intent = new Intent(MainActivity.this, SubmitClaimCFE.class);
                                startActivity(intent);
                                finish();
                            } else {
                                sharedPrefResponses.saveCombined(getApplicationContext(), "submit");
                                Intent intent = new Intent(MainActivity.this, SubmitClaimCombinedActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                        }
                    }
                });

                bttm_find_docthreeviewwoutgop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (networkUtility.isOnline(getApplicationContext())) {
                            sharedPrefResponses.clearloadOnce(getApplicationContext());
                            Intent intent = new Intent(MainActivity.this, FindDoctorActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                        }
                    }
                });

                bttm_premthreeviewwoutgop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (networkUtility.isOnline(getApplicationContext())) {
                            sharedPrefResponses.clearloadOnce(getApplicationContext());
                            Intent intent = new Intent(MainActivity.this, MyPremiumsActivity.class);
                            intent.putExtra("page", "m");
                            startActivity(intent);
                            finish();
                        } else {
                            new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                        }
                    }
                });

            } else {
                threeviewwoutgop.setVisibility(View.GONE);
            }


            //TWO VIEW WITHOUT GOP AND PREMIUM
            if (sharedPrefResponses.getISGoP(getApplicationContext()).equals("false") &&
                    sharedPrefResponses.getISClaim(getApplicationContext()).equals("true") &&
                    sharedPrefResponses.getISPremium(getApplicationContext()).equals("false")) {
                // GoP and premium are both missing, so their drawer rows are hidden together.
                nav_submit_gop.setVisibility(View.GONE);
                nav_see_gop.setVisibility(View.GONE);
                v_reqgop.setVisibility(View.GONE);
                v_seereqgop.setVisibility(View.GONE);
                nav_see_premiums.setVisibility(View.GONE);
                v_seeprem.setVisibility(View.GONE);
                twoviewwoutgopprem.setVisibility(View.VISIBLE);

                bttm_submit_claimtwoviewwoutgopprem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (networkUtility.isOnline(getApplicationContext())) {
                            sharedPrefResponses.clearloadOnce(getApplicationContext());
                            if (sharedPrefResponses.getIsPopupenable(getApplicationContext()).equals("true")) {
                                Intent intent = new Intent(MainActivity.this, SubmitClaimCFE.class);
                                startActivity(intent);
                                finish();
                            } else {
                                sharedPrefResponses.saveCombined(getApplicationContext(), "submit");
                                Intent intent = new Intent(MainActivity.this, SubmitClaimCombinedActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                        }

                    }
                });

                bttm_find_doctwoviewwoutgopprem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (networkUtility.isOnline(getApplicationContext())) {
                            sharedPrefResponses.clearloadOnce(getApplicationContext());
                            Intent intent = new Intent(MainActivity.this, FindDoctorActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                        }
                    }
                });

            } else {
                twoviewwoutgopprem.setVisibility(View.GONE);
            }

            //TWO VIEW WITHOUT CLAIM AND PREMIUM
            if (sharedPrefResponses.getISClaim(getApplicationContext()).equals("false") &&
                    sharedPrefResponses.getISGoP(getApplicationContext()).equals("true") &&
                    sharedPrefResponses.getISPremium(getApplicationContext()).equals("false")) {
                // Claims and premiums are missing, so their rows and separators are hidden.
                nav_submit_claim.setVisibility(View.GONE);
                nav_see_claim.setVisibility(View.GONE);
                v_submit_claim.setVisibility(View.GONE);
                v_see_claim.setVisibility(View.GONE);
                nav_see_premiums.setVisibility(View.GONE);
                v_seeprem.setVisibility(View.GONE);
                twoviewwoutclaimprem.setVisibility(View.VISIBLE);

                bttm_find_doctwoviewwoutclaimprem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (networkUtility.isOnline(getApplicationContext())) {
                            sharedPrefResponses.clearloadOnce(getApplicationContext());
                            Intent intent = new Intent(MainActivity.this, FindDoctorActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                        }
                    }
                });

                bttm_req_goptwoviewwoutclaimprem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (networkUtility.isOnline(getApplicationContext())) {
                            sharedPrefResponses.clearloadOnce(getApplicationContext());
                            Intent intent = new Intent(MainActivity.this, RequestGOPCombinedActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                        }
                    }
                });

            } else {
                twoviewwoutclaimprem.setVisibility(View.GONE);
            }

            //TWO VIEW WITHOUT CLAIM AND GoP
            if (sharedPrefResponses.getISClaim(getApplicationContext()).equals("false") &&
                    sharedPrefResponses.getISGoP(getApplicationContext()).equals("false") &&
                    sharedPrefResponses.getISPremium(getApplicationContext()).equals("true")) {
                // Claims and GoP are missing; only doctor search and premiums remain in this bar.
                nav_submit_claim.setVisibility(View.GONE);
                nav_see_claim.setVisibility(View.GONE);
                v_submit_claim.setVisibility(View.GONE);
                v_see_claim.setVisibility(View.GONE);
                nav_submit_gop.setVisibility(View.GONE);
                nav_see_gop.setVisibility(View.GONE);
                v_reqgop.setVisibility(View.GONE);
                v_seereqgop.setVisibility(View.GONE);
                twoviewwoutgopclaim.setVisibility(View.VISIBLE);

                bttm_find_doctwoviewwoutgopclaim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (networkUtility.isOnline(getApplicationContext())) {
                            sharedPrefResponses.clearloadOnce(getApplicationContext());
                            Intent intent = new Intent(MainActivity.this, FindDoctorActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                        }
                    }
                });

                bttm_premtwoviewwoutgopclaim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (networkUtility.isOnline(getApplicationContext())) {
                            sharedPrefResponses.clearloadOnce(getApplicationContext());
                            Intent intent = new Intent(MainActivity.this, MyPremiumsActivity.class);
                            intent.putExtra("page", "m");
                            startActivity(intent);
                            finish();
                        } else {
                            new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                        }
                    }
                });

            } else {
                twoviewwoutgopclaim.setVisibility(View.GONE);
            }


            //ONE VIEW WITHOUT CLAIM AND GoP AND PREMIUM
            if (sharedPrefResponses.getISClaim(getApplicationContext()).equals("false") &&
                    sharedPrefResponses.getISGoP(getApplicationContext()).equals("false") &&
                    sharedPrefResponses.getISPremium(getApplicationContext()).equals("false")) {
                // All three features are missing: only doctor search remains in the bar, and every
                // claim, GoP and premium row leaves the drawer.
                nav_submit_claim.setVisibility(View.GONE);
                nav_see_claim.setVisibility(View.GONE);
                v_submit_claim.setVisibility(View.GONE);
                v_see_claim.setVisibility(View.GONE);
                nav_submit_gop.setVisibility(View.GONE);
                nav_see_gop.setVisibility(View.GONE);
                v_reqgop.setVisibility(View.GONE);
                v_seereqgop.setVisibility(View.GONE);
                nav_see_premiums.setVisibility(View.GONE);
                v_seeprem.setVisibility(View.GONE);
                oneview.setVisibility(View.VISIBLE);

                bttm_find_docthreeviewoneview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (networkUtility.isOnline(getApplicationContext())) {
                            sharedPrefResponses.clearloadOnce(getApplicationContext());
                            Intent intent = new Intent(MainActivity.this, FindDoctorActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            new BasicUtils().noInternet(getApplicationContext(), rl_holder);
                        }
                    }
                });

            } else {
                oneview.setVisibility(View.GONE);
            }


            // With all three flags true, the four-button bar is shown. No listeners are set here;
            // the plain bttm_ buttons received theirs in onCreate.
            if (sharedPrefResponses.getISClaim(getApplicationContext()).equals("true") &&
                    sharedPrefResponses.getISGoP(getApplicationContext()).equals("true") &&
                    sharedPrefResponses.getISPremium(getApplicationContext()).equals("true")) {

                fourview.setVisibility(View.VISIBLE);
            } else {
                fourview.setVisibility(View.GONE);
            }

            // Each beneficiary becomes "first last" with date of birth, end date, relationship and
            // start date, in that constructor order, and is added to both lists. Title is read as
            // well, so each entry must have it.
            JSONArray jsonArray = jsonObject.getJSONArray("Beneficiaries");
            for (int k = 0; k < jsonArray.length(); k++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                String firstname = jsonObject1.getString("FirstName");
                String lastname = jsonObject1.getString("LastName");
                String dob = jsonObject1.getString("DOB");
                String insuredsince = jsonObject1.getString("InsuredSince");
                String insureduntill = jsonObject1.getString("InsuredUntil");
                String relationship = jsonObject1.getString("Relationship");
                String title = jsonObject1.getString("Title");
                InsuredMembers insuredMembers = new InsuredMembers(firstname + " " + lastname, dob, insureduntill, relationship, insuredsince);
                insuredMembersListList.add(insuredMembers);
                InsuredMembers2 insuredMembers2 = new InsuredMembers2(firstname + " " + lastname, dob, insureduntill, relationship, insuredsince);
                insuredMembersListList2.add(insuredMembers2);
            }
            // An empty list shows tv_no_insured_members instead.
            if (insuredMembersListList.size() > 0) {
                mAdapter = new InsuredMembersAdapter(insuredMembersListList, context);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerViewIsnuredMembers.setVisibility(View.VISIBLE);
                tv_no_insured_members.setVisibility(View.GONE);
                recyclerViewIsnuredMembers.setLayoutManager(mLayoutManager);
                recyclerViewIsnuredMembers.setItemAnimator(new DefaultItemAnimator());
                recyclerViewIsnuredMembers.setAdapter(mAdapter);
            } else {
                recyclerViewIsnuredMembers.setVisibility(View.GONE);
                tv_no_insured_members.setVisibility(View.VISIBLE);
            }

            // Sent last, so the address popup can open only after this parse has succeeded.
            getGetLinkedMembers();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A POST without a body; the reply is parsed without decryption.
     */
    public void logout() {

        String url = BaseURL.localURL + "account/Logout";

        RequestQueue requestQueue = getSharedRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("see logout enc", response);
                        parseDataLogout(response);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("VOLLEY", error.toString());
                        if (error.toString().equals("com.android.volley.ServerError")) {
                            Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String code = String.valueOf(response.statusCode);
                if (code.equals("503")) {
                    Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                    startActivity(intent);
                    finish();
                }
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        requestQueue.add(stringRequest);

    }

    /**
     * Any parsed code clears the marker and opens LoginActivity; only 200 also stores the
     * logged-out state. A reply missing responseCode or responseMessage leaves the user on this
     * screen.
     */
    private void parseDataLogout(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Uses lowercase keys, unlike most replies here.
            int ResponseCode = jsonObject.getInt("responseCode");
            String ResponseMessage = jsonObject.getString("responseMessage");

            sharedPrefResponses.clearloadOnce(getApplicationContext());
            if (ResponseCode == 200) {
                sharedPrefResponses.saveIsLogin(getApplicationContext(), "false");
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            } else if (ResponseCode == 401) {
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true after closing the drawer, so the tapped item is shown as selected; the item id
     * plays no part.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Loads all claims to decide whether the missing-document icon is shown. It uses the shared
     * queue, like the others.
     */
    public void callSeeAllClaimsRequest() {
        String url = BaseURL.localURL + "claims/SeeAllClaims";
        RequestQueue requestQueue = getSharedRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String decryptedResponse = AES.decprocessedData(response);
                        Log.e("see all claims val", decryptedResponse);
                        // The decrypted reply only sets the missing-document icon.
                        parseDataMissingDoc(decryptedResponse);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("VOLLEY", error.toString());
                        if (error.toString().equals("com.android.volley.ServerError")) {
                            Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String code = String.valueOf(response.statusCode);
                if (code.equals("503")) {
                    Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                    startActivity(intent);
                    finish();
                }
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });
        requestQueue.add(stringRequest);
    }

    /**
     * Counts on-hold claims with missing documents. The claim keys are read one by one, and any
     * absent key or a non-numeric Amount throws; the catch then leaves the icon as it was.
     */
    public void parseDataMissingDoc(String response) {
        try {
            // Cleared first, so the count reflects only this reply.
            listStatusShowMissingDoc.clear();
            JSONObject jsonObject = new JSONObject(response);
            int ResponseCode = jsonObject.getInt("ResponseCode");
            if (ResponseCode == 200) {

                JSONArray jsonArray = jsonObject.getJSONArray("Claims");
                for (int k = 0; k < jsonArray.length(); k++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                    String ClaimNumber = jsonObject1.getString("ClaimNumber");
                    String BeneficiaryName = jsonObject1.getString("Name");
                    String Currency = jsonObject1.getString("Currency");
                    String PaymentMethod = jsonObject1.getString("PaymentMethod");
                    String Amount = jsonObject1.getString("Amount");
                    String ClaimReceiptDate = jsonObject1.getString("ClaimReceiptDate");
                    String Invoices = jsonObject1.getString("Invoices");
                    // Status text comes in English or French, and the checks below accept both
                    // spellings where both are given.
                    String Status = jsonObject1.getString("Status");
                    boolean EobMissingDoc = jsonObject1.getBoolean("EobMissingDoc");

                    // Each status-specific date read requires its key: a "Paid" claim without
                    // PaymentDate throws and ends the scan.
                    if (Status.equals("Paid") || Status.equals("Payé")) {
                        String PaymentDate = jsonObject1.getString("PaymentDate");

                    } else if (Status.equals("Validated") || Status.equals("Validé")) {
                        String ValidatedDate = jsonObject1.getString("ValidatedDate");

                    } else if (Status.equals("Debited") || Status.equals("Débité")) {
                        String DebitedDate = jsonObject1.getString("DebitedDate");
                    } else if (Status.equals("Declined")) {
                    } else if (Status.equals("Diminué")) {
                    } else {
                    }


                    String Comments = jsonObject1.getString("Comments");
                    String BeneficiaryName1 = jsonObject1.getString("BeneficiaryName");
                    // parseDouble throws on text such as "" or "12,5", which aborts the whole
                    // scan.
                    Double doubleValue =  Double.parseDouble(Amount);
                    String EoBFileUrl = jsonObject1.getString("EoBFileUrl");
                    // For example, three claims, one "On Hold" with EobMissingDoc true and two
                    // "Paid", give one marker and a visible icon.
                    if ((Status.equals("On Hold") || Status.equals("En attente")) && EobMissingDoc) {
                        listStatusShowMissingDoc.add("MissngDoc");
                    }
                }
                if (listStatusShowMissingDoc.size() > 0) {
                    imgv_missingdoc.setVisibility(View.VISIBLE);
                } else {
                    imgv_missingdoc.setVisibility(View.GONE);
                }


            } else if (ResponseCode == 401) {
            } else {
                // Other codes read only ResponseMessage and change nothing.
                String ResponseMessage = jsonObject.getString("ResponseMessage");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
