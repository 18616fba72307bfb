/*
 * Shows one guarantee-of-payment request as a read-only form. The request number comes from
 * SharedPrefResponses, a POST to gop/seegopdetails fetches its details, and the result is
 * displayed. initializeViews finds and disables every input, sets the heading from the saved flag
 * and ends by calling getResponse. The Volley listener decrypts the body with AES.decprocessedData
 * and passes it to parseResponses, which stores the record through DatabaseHelper, fills the file
 * lists and the patientName and GoPFileUrl fields, then calls showData to read the record back and
 * bind it to views and adapters. A popup switches between English and French by saving the choice
 * and restarting this activity, and onDestroy stops the request queue.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Adapters.CostEstimateAdapter;
import com.lanvelio.Cosmos.Adapters.MedicalReportAdapter;
import com.lanvelio.Cosmos.Adapters.OtherDocumentAdapter;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.RequestGoP;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.TypeModel.Model;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowRequestGoPActivity extends BaseActivity {
    /**
     * Stays null until getResponse first runs; later calls reuse it instead of creating another
     * queue.
     */
    RequestQueue volleyQueue;

    /**
     * Image views from the upload layout; initializeViews hides the close, logo and picture images
     * so nothing here can add or remove files.
     */
    ImageView imgv_back, imgv_flag,expa_logo, imgv_close_upload_gop, imgv_pic, imgv_logo_gop, imgv_pic_medical,
            imgv_close_upload_medical, imgv_logo_medical;

    TextView text_hint, tv_gop_no_heading,tv_heading, ast1, ast2, ast3,
            ast4, ast5, ast6, ast7, ast8, ast9, ast10, ast11, ast12, ast13,tv_select_beneficiaries,tv_contct,tv_submitcostlabel,tv_submitmedicallabel;

    private  boolean dateodDischargeVisible = true;
    EditText et_doa, et_dod, et_facility_contact_number, spinner_city_hospitalization, et_doctor_email,
            et_facility_email, et_doctor_contact_number, et_doctor_name, et_comment, et_estimated_cost;
    /**
     * Used only as a disabled display: showData fills it through setText with the stored facility
     * name or the NA string.
     */
    MaterialSpinner et_medical_facility;

    MyLoadingButton bttn_submit_request;
    /**
     * Row containers that showData shows or hides one by one, depending on whether the matching
     * value is present.
     */
    RelativeLayout rl_main, rl_bttn_gop, rl_bttn_medical, rl_date_unknown, gopimgv1, gopimgv4 ,gopimgv2, gopimgv3,rl_nameofmf,
            rl_faciltycontact,rl_viewpdf,rl_dod,rl_select_benef,rl_doa,rl_countryoh,rl_cityoh,rl_facilityemail,
            rl_drname,rl_doctoremail,rl_total_cost,rl_comment,rl_doctorcontact;
    Button tv_futureDate, tv_futureDate_selected,bttnviewpdf;
    CardView card_view_gop, card_view_medical, card_view_gop_otherdoc;
    Context context;

    /**
     * Helpers created in initializeViews, before getResponse can trigger parseResponses, which
     * needs both of them.
     */
    AlertConfig alertConfig;
    DatabaseHelper databaseHelper;

    ArrayList<String> arrayList;

    /**
     * gopID is read from SharedPrefResponses in initializeViews and must be set before getResponse
     * and showData run, because both key on it.
     */
    String countryHospitalization = "", cityHospitalization = "", currency = "", gopID;
    /**
     * Replaced by PatientName from a 200 response; showData hides the beneficiary row only when
     * this is empty or the text "null".
     */
    String patientName = "NA";
    String status = "";
    /**
     * Set from GoPFileUrl on a 200 response; an empty value hides the view-PDF button. showData
     * reads this field, not the database record.
     */
    String GoPFileUrl = "";


    TinyDB tinyDB;

    MaterialSpinner et_currency;
    MaterialSpinner spinner_select_beneficiaries;
    MaterialSpinner spinner_country_hospitalization;
    View viewpdfview;

    /**
     * Reused buffer that showData clears and refills from the database each time it runs.
     */
    List<RequestGoP> requestGoPDetails = new ArrayList<>();

    Calendar myCalendar;
    RecyclerView recyclerview_submitmedicalreport, recyclerview_submitcost,recyclerview_submitotherdoc;
    /**
     * Adapter rows for cost-estimate, medical-report and other-document files, built in
     * parseResponses. Model type 0 marks a URL containing ".pdf" and type 1 marks any other URL.
     */
    ArrayList<Model> arrayListCE;
    ArrayList<Model> arrayListMR;
    ArrayList<Model> arrayListOD;
    /**
     * Only the non-PDF URLs of each kind, in response order, handed to the adapters together with
     * the matching Model list.
     */
    ArrayList<String> medicalreportlist;
    ArrayList<String> costestimatelist;
    ArrayList<String> otherDocumentlist;
    /**
     * Builds the screen through initializeViews, which also sends the details request, then wires
     * the header buttons. The flag hides the keyboard and opens the language popup, back opens
     * RequestGOPCombinedActivity and the logo opens MainActivity. Both navigation buttons call
     * finish, which removes this activity from the back stack.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requestgop_show);
        initializeViews();
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                openDefaultLanguagePopup();
            }
        });

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShowRequestGoPActivity.this, RequestGOPCombinedActivity.class);
                startActivity(intent);
                finish();
            }
        });
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShowRequestGoPActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;

    /**
     * Shows a full-screen language picker over rl_main. Tapping a flag only highlights it and
     * records "UK" or "FR" in val; nothing is saved until the OK button is pressed.
     */
    public void openDefaultLanguagePopup()
    {
        // A one-element array lets the anonymous listeners change the selection, because a plain
        // local would have to be effectively final.
        final String[] val = {""};
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.popup_flag, null);


        // create the popup window
        int width = RelativeLayout.LayoutParams.MATCH_PARENT;
        int height = RelativeLayout.LayoutParams.MATCH_PARENT;
        final PopupWindow mPopupWindow = new PopupWindow(customView, width, height);
        // setElevation exists only from API 21, which is why it sits behind the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }


        ImageView close = customView.findViewById(R.id.imgv_close);

        ImageView gb = customView.findViewById(R.id.english);
        ImageView fr = customView.findViewById(R.id.french);
        MyLoadingButton bttn_selectflag = customView.findViewById(R.id.bttn_selectflag);
        RelativeLayout rl_border_english = customView.findViewById(R.id.rl_border_english);
        RelativeLayout rl_border_french = customView.findViewById(R.id.rl_border_french);

        TextView tv_english = customView.findViewById(R.id.tv_english);
        TextView tv_french = customView.findViewById(R.id.tv_french);

        bttn_selectflag.setButtonLabel(getResources().getString(R.string.Ok));

        final SharedPrefLanguage sharedPrefLanguage = new SharedPrefLanguage();


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });


        // Swaps the border drawables and text colours between the two options. Only the last tap
        // counts, because each tap overwrites val[0].
        gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_border_english.setBackgroundResource(R.drawable.blue_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.grey_rectangle_border);
                tv_english.setTextColor(Color.parseColor("#0299e9"));
                tv_french.setTextColor(Color.parseColor("#d3d3d3"));


                val[0] = "UK";
            }
        });
        fr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_border_english.setBackgroundResource(R.drawable.grey_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.blue_rectangle_border);
                tv_french.setTextColor(Color.parseColor("#0299e9"));
                tv_english.setTextColor(Color.parseColor("#d3d3d3"));

                val[0] = "FR";
            }
        });


        bttn_selectflag.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {

                // If the chosen language is already the saved one, the popup just closes.
                // Otherwise the flag and the Accept-Language tag "en-US" are saved, the default
                // Locale and the resource configuration switch to English, and the activity
                // restarts itself.
                if (val[0].equals("UK")) {
                    if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK"))
                    {
                        mPopupWindow.dismiss();
                    }
                    else
                    {
                        sharedPrefLanguage.saveFlagName(getApplicationContext(),"UK");
                        sharedPrefLanguage.saveLanguageRequest(getApplicationContext(),"en-US");
                        imgv_flag.setImageResource(R.mipmap.anglo_flag);
                        Locale locale = new Locale("en");
                        // Locale.setDefault also changes the process-wide default used by
                        // formatting, and updateConfiguration makes this Resources object return
                        // English strings right away.
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getResources().updateConfiguration(config, null);
                        mPopupWindow.dismiss();
                        // Starting a fresh instance and finishing this one reloads every string in
                        // the new locale. The new instance repeats initializeViews and so sends
                        // the details request again.
                        try {
                            Intent intent = new Intent(getApplicationContext(), ShowRequestGoPActivity.class); startActivity(intent);
                            finish();
                        } catch (Exception e) {
                        }
                    }

                }
                else if (val[0].equals("FR"))
                {
                    // Same steps as the English branch, using "FR", "fr-FR" and Locale "fr".
                    if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR"))
                    {
                        mPopupWindow.dismiss();
                    }
                    else
                    {
                        imgv_flag.setImageResource(R.mipmap.frenchflag);
                        sharedPrefLanguage.saveFlagName(getApplicationContext(),"FR");
                        sharedPrefLanguage.saveLanguageRequest(getApplicationContext(),"fr-FR");
                        Locale locale = new Locale("fr");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getResources().updateConfiguration(config, null);
                        mPopupWindow.dismiss();
                        try {
                            Intent intent = new Intent(getApplicationContext(), ShowRequestGoPActivity.class); startActivity(intent);
                            finish();
                        } catch (Exception e) {
                        }
                    }

                }
                else

                {
                    // Reached when OK is pressed with no flag tapped, while val[0] is still "";
                    // the popup stays open.
                    bttn_selectflag.showNormalButton();
                }

            }
        });
        // Anchored on rl_main with MATCH_PARENT in both directions, so the popup covers the whole
        // screen.
        mPopupWindow.showAtLocation(rl_main, Gravity.CENTER, 0, 0);
    }

    /**
     * Looks up every view and makes each input read-only with black text. It hides the editing
     * controls (submit button, date buttons, upload images and field markers), creates the
     * helpers, reads gopID and sets the heading from the saved flag. Its last step is getResponse,
     * so everything the response path uses, including gopID, the lists and databaseHelper, already
     * exists when the reply arrives.
     */
    private void initializeViews() {
        imgv_back = findViewById(R.id.imgv_back);
        imgv_flag = findViewById(R.id.imgv_flag);
        imgv_flag.setVisibility(View.GONE);
        expa_logo = findViewById(R.id.expa_logo);
        et_doa = findViewById(R.id.et_doa);
        // Each field in this run is disabled and given black text, so values are shown but cannot
        // be edited.
        et_doa.setEnabled(false);
        et_doa.setTextColor(Color.parseColor("#000000"));
        et_dod = findViewById(R.id.et_dod);
        et_dod.setEnabled(false);
        et_dod.setTextColor(Color.parseColor("#000000"));
        et_medical_facility = findViewById(R.id.et_medical_facility);
        et_medical_facility.setEnabled(false);
        et_medical_facility.setTextColor(Color.parseColor("#000000"));
        et_facility_contact_number = findViewById(R.id.et_facility_contact_number);
        et_facility_contact_number.setEnabled(false);
        et_facility_contact_number.setTextColor(Color.parseColor("#000000"));
        et_facility_email = findViewById(R.id.et_facility_email);
        et_facility_email.setEnabled(false);
        et_facility_email.setTextColor(Color.parseColor("#000000"));
        et_doctor_name = findViewById(R.id.et_doctor_name);
        et_doctor_name.setEnabled(false);
        et_doctor_name.setTextColor(Color.parseColor("#000000"));
        et_doctor_contact_number = findViewById(R.id.et_doctor_contact_number);
        et_doctor_contact_number.setEnabled(false);
        et_doctor_contact_number.setTextColor(Color.parseColor("#000000"));
        et_doctor_email = findViewById(R.id.et_doctor_email);
        et_doctor_email.setEnabled(false);
        et_doctor_email.setTextColor(Color.parseColor("#000000"));
        et_estimated_cost = findViewById(R.id.et_estimated_cost);
        et_estimated_cost.setEnabled(false);
        et_estimated_cost.setTextColor(Color.parseColor("#000000"));
        et_comment = findViewById(R.id.et_comment);
        et_comment.setEnabled(false);
        tv_gop_no_heading = findViewById(R.id.tv_gop_no_heading);
        tv_gop_no_heading.setVisibility(View.GONE);
        spinner_city_hospitalization = findViewById(R.id.spinner_city_hospitalization);
        spinner_city_hospitalization.setEnabled(false);
        spinner_city_hospitalization.setTextColor(Color.parseColor("#000000"));
        spinner_country_hospitalization = findViewById(R.id.spinner_country_hospitalization);
        spinner_country_hospitalization.setEnabled(false);
        spinner_country_hospitalization.setTextColor(Color.parseColor("#000000"));
        spinner_select_beneficiaries = findViewById(R.id.spinner_select_beneficiaries);
        spinner_select_beneficiaries.setEnabled(false);
        spinner_select_beneficiaries.setTextColor(Color.parseColor("#000000"));
        et_currency = findViewById(R.id.et_currency);
        et_currency.setEnabled(false);
        et_currency.setTextColor(Color.parseColor("#000000"));
        text_hint = findViewById(R.id.text_hint);

        bttn_submit_request = findViewById(R.id.bttn_submit_request);
        bttn_submit_request.setVisibility(View.GONE);

        rl_main = findViewById(R.id.rl_main);
        tv_futureDate = findViewById(R.id.tv_futureDate);
        tv_futureDate.setVisibility(View.GONE);
        tv_futureDate_selected = findViewById(R.id.tv_futureDate_selected);
        tv_futureDate_selected.setVisibility(View.GONE);
        rl_bttn_gop = findViewById(R.id.rl_bttn_gop);
        rl_bttn_gop.setVisibility(View.GONE);
        imgv_close_upload_gop = findViewById(R.id.imgv_close_upload_gop);
        imgv_close_upload_gop.setVisibility(View.GONE);
        imgv_logo_gop = findViewById(R.id.imgv_logo_gop);
        imgv_logo_gop.setVisibility(View.GONE);
        imgv_pic = findViewById(R.id.imgv_pic);
        rl_bttn_medical = findViewById(R.id.rl_bttn_medical);
        rl_bttn_medical.setVisibility(View.GONE);
        rl_date_unknown = findViewById(R.id.rl_date_unknown);
        imgv_logo_medical = findViewById(R.id.imgv_logo_medical);
        imgv_pic_medical = findViewById(R.id.imgv_pic_medical);
        imgv_close_upload_medical = findViewById(R.id.imgv_close_upload_medical);
        gopimgv1 = findViewById(R.id.gopimgv1);
        gopimgv2 = findViewById(R.id.gopimgv2);
        gopimgv3 = findViewById(R.id.gopimgv3);
        gopimgv4 = findViewById(R.id.gopimgv4);
        tv_heading= findViewById(R.id.tv_heading);
        rl_dod = findViewById(R.id.rl_dod);
        rl_select_benef= findViewById(R.id.rl_select_benef);
        rl_doa= findViewById(R.id.rl_doa);
        rl_countryoh= findViewById(R.id.rl_countryoh);
        rl_cityoh= findViewById(R.id.rl_cityoh);
        rl_nameofmf= findViewById(R.id.rl_nameofmf);
        rl_faciltycontact= findViewById(R.id.rl_faciltycontact);
        rl_facilityemail= findViewById(R.id.rl_facilityemail);
        rl_drname= findViewById(R.id.rl_drname);
        rl_doctorcontact= findViewById(R.id.rl_doctorcontact);
        rl_doctoremail= findViewById(R.id.rl_doctoremail);
        rl_total_cost= findViewById(R.id.rl_total_cost);
        rl_comment= findViewById(R.id.rl_comment);
        tv_contct= findViewById(R.id.tv_contct);
        ast1= findViewById(R.id.ast1);
        ast2= findViewById(R.id.ast2);
        ast3= findViewById(R.id.ast3);
        ast4= findViewById(R.id.ast4);
        ast5= findViewById(R.id.ast5);
        ast6= findViewById(R.id.ast6);
        ast7= findViewById(R.id.ast7);
        ast8= findViewById(R.id.ast8);
        ast9= findViewById(R.id.ast9);
        ast10= findViewById(R.id.ast10);
        ast11= findViewById(R.id.ast11);
        ast12= findViewById(R.id.ast12);
        ast13= findViewById(R.id.ast13);
        viewpdfview= findViewById(R.id.viewpdfview);

        tv_select_beneficiaries= findViewById(R.id.tv_select_beneficiaries);
        tv_submitcostlabel= findViewById(R.id.tv_submitcostlabel);
        tv_submitmedicallabel= findViewById(R.id.tv_submitmedicallabel);
        rl_viewpdf= findViewById(R.id.rl_viewpdf);
        bttnviewpdf = findViewById(R.id.bttnviewpdf);

        // ast1 to ast13 are hidden together, and nothing in this class makes them visible again.
        ast1.setVisibility(View.GONE);
        ast2.setVisibility(View.GONE);
        ast3.setVisibility(View.GONE);
        ast4.setVisibility(View.GONE);
        ast5.setVisibility(View.GONE);
        ast6.setVisibility(View.GONE);
        ast7.setVisibility(View.GONE);
        ast8.setVisibility(View.GONE);
        ast9.setVisibility(View.GONE);
        ast10.setVisibility(View.GONE);
        ast11.setVisibility(View.GONE);
        ast12.setVisibility(View.GONE);
        ast13.setVisibility(View.GONE);


        tv_select_beneficiaries.setText(getResources().getString(R.string.benef));
        tv_submitcostlabel.setText(getResources().getString(R.string.costestimate));
        tv_submitmedicallabel.setText(getResources().getString(R.string.medicalreport));


        gopimgv2.setVisibility(View.GONE);
        imgv_close_upload_gop.setVisibility(View.GONE);
        imgv_pic.setVisibility(View.GONE);
        imgv_close_upload_medical.setVisibility(View.GONE);
        imgv_pic_medical.setVisibility(View.GONE);
        et_doa.setFocusable(false);
        et_dod.setFocusable(false);
        bttn_submit_request.setButtonLabelSize(20.0f);


        myCalendar = Calendar.getInstance();
        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        alertConfig = new AlertConfig();
        // Assigned only here. The flag listener and the view-PDF button both use it, and neither
        // can run until initializeViews has returned.
        context = ShowRequestGoPActivity.this;
        databaseHelper = new DatabaseHelper(getApplicationContext());
        arrayList = new ArrayList<>();
        tinyDB = new TinyDB(getApplicationContext());

        arrayListCE = new ArrayList<>();
        arrayListMR = new ArrayList<>();
        arrayListOD = new ArrayList<>();
        medicalreportlist = new ArrayList<>();
        costestimatelist = new ArrayList<>();
        otherDocumentlist = new ArrayList<>();
        recyclerview_submitmedicalreport = findViewById(R.id.recyclerview_submitmedicalreport);
        recyclerview_submitcost = findViewById(R.id.recyclerview_submitcost);
        recyclerview_submitotherdoc = findViewById(R.id.recyclerview_submitotherdoc);
        card_view_medical = findViewById(R.id.card_view_medical);
        card_view_gop = findViewById(R.id.card_view_gop);
        card_view_gop_otherdoc = findViewById(R.id.card_view_gop_otherdoc);
        card_view_gop.setVisibility(View.GONE);
        card_view_medical.setVisibility(View.GONE);
        card_view_gop_otherdoc.setVisibility(View.GONE);
        // The request number to show. The same value is sent as GoPNumber in getResponse and used
        // as the database key in showData.
        gopID = sharedPrefResponses.getShowRequestGOPID(getApplicationContext());
        tv_contct.setVisibility(View.VISIBLE);

        // Picks the heading by the saved flag. "UK" and "FR" set a heading and show gopID in
        // tv_contct; any other value only sets the English flag icon and leaves the layout's own
        // heading and tv_contct text.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
            tv_heading.setText("See my LoG");
            tv_contct.setText(gopID);
            SpannableString ss = new SpannableString("Requests for Guarantees Of Payment (GOP) and Medical Assistance/Repatriation are treated by Acme Care Services. Please contact Acme Care Services directly: ");
            SpannableString contents = new SpannableString("+33 (0)1 00 00 00 00");
            SpannableString mail=new SpannableString("authorization@co.example");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    // ACTION_CALL places the call directly rather than opening the dialer with the
                    // number filled in.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + "+33 (0)1 00 00 00 00"));
                    startActivity(intent);
                }
            };
            ClickableSpan emailclick=new ClickableSpan() {
                @Override
                public void onClick(View textview) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // set the type to 'email'
                    emailIntent .setType("message/rfc822");
                    emailIntent .putExtra(Intent.EXTRA_EMAIL, new String[]{ "authorization@co.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    // The chooser opens on every tap and lists the apps that accept the
                    // message/rfc822 type set above.
                    startActivity(Intent.createChooser(emailIntent , "Choose an Email client :"));
                }
            };
            // The end offsets 20 and 24 equal the lengths of the phone and email strings, so each
            // span covers its whole string. If either text changes, its offset must change too, or
            // setSpan throws.
            contents.setSpan(clickableSpan, 0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mail.setSpan(emailclick, 0, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else if(sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")){
            imgv_flag.setImageResource(R.mipmap.frenchflag);
            tv_heading.setText("Voir mes demandes de PEC");
            String gopID = sharedPrefResponses.getShowRequestGOPID(getApplicationContext());
            tv_contct.setText(gopID);
            SpannableString ss = new SpannableString("Les demandes de Prises En Charge (PEC) et d’Assistance Médicale/Rapatriement sont traitées par Acme Care Services. Merci de contacter Acme Care Services directement: ");
            SpannableString contents = new SpannableString("+33 (0)1 00 00 00 00");
            SpannableString mail=new SpannableString("authorization@co.example");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textview) {

                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + "+33 (0)1 00 00 00 00"));
                    startActivity(intent);
                }
            };

            ClickableSpan emailclick=new ClickableSpan() {
                @Override
                public void onClick(View textview) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // set the type to 'email'
                    emailIntent .setType("message/rfc822");
                    emailIntent .putExtra(Intent.EXTRA_EMAIL, new String[]{ "authorization@co.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(emailIntent , "Choose an Email client :"));
                }
            };
            contents.setSpan(clickableSpan, 0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mail.setSpan(emailclick, 0, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
            SpannableString ss = new SpannableString("Requests for Guarantees Of Payment (GOP) and Medical Assistance/Repatriation are treated by Acme Care Services. Please contact Acme Care Services directly: ");
            SpannableString contents = new SpannableString("+33 (0)1 00 00 00 00");
            SpannableString mail=new SpannableString("authorization@co.example");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textview) {

                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + "+33 (0)1 00 00 00 00"));
                    startActivity(intent);
                }
            };

            ClickableSpan emailclick=new ClickableSpan() {
                @Override
                public void onClick(View textview) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // set the type to 'email'
                    emailIntent .setType("message/rfc822");
                    emailIntent .putExtra(Intent.EXTRA_EMAIL, new String[]{ "authorization@co.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(emailIntent , "Choose an Email client :"));
                }
            };
            contents.setSpan(clickableSpan, 0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mail.setSpan(emailclick, 0, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Sent last, so every field above is ready when the asynchronous reply reaches
        // parseResponses and showData.
        getResponse();
    }
    /**
     * Binds the stored request to the screen. It asks DatabaseHelper for a row count under gopID
     * and does nothing when the count is zero. Otherwise it loads every matching record and binds
     * each one in turn to the same views, so with several records the last one stays visible. Text
     * values come from the record, while patientName, GoPFileUrl and the three Model lists come
     * from fields set by parseResponses.
     */
    public void showData(){
        int rowCount = databaseHelper.getRequestGoPByPID(gopID);
        if (rowCount > 0) {
            requestGoPDetails.clear();
            requestGoPDetails.addAll(databaseHelper.getAllRequestGoPDetailsByProviderPID(gopID));
            for (int i = 0; i < requestGoPDetails.size(); i++) {
                RequestGoP requestgoPdb = requestGoPDetails.get(i);
                String DOA = requestgoPdb.getDOA();
                String DOD = requestgoPdb.getDOD();
                String countryHospitalization = requestgoPdb.getCountryHospitalization();
                String cityHospitalization = requestgoPdb.getCityHospitalization();
                String nameMedicalFacility = requestgoPdb.getNameMedicalFacility();
                String facilityContactNo = requestgoPdb.getFacilityContactNo();
                String facilityEmail = requestgoPdb.getFacilityEmail();
                String doctorName = requestgoPdb.getDoctorName();
                String doctorContactNo = requestgoPdb.getDoctorContactNo();
                String doctorEmail = requestgoPdb.getDoctorEmail();
                String totalEstimatedCost = requestgoPdb.getTEC();
                // The currency is read through getComments and the comment through getImagePath,
                // not through the getters named after them.
                String costCurrency = requestgoPdb.getComments();
                String comment = requestgoPdb.getImagePath();
                String costEstimateFileUrl = requestgoPdb.getMedOne();
                String medicalReportFileUrl = requestgoPdb.getMedTwo();
                et_doa.setText(DOA);
                // An empty discharge date shows the selected-future-date button and hides the
                // date-unknown row. A known date does the reverse and fixes the field height at 45
                // dp. Both buttons are disabled either way.
                if (DOD.length() == 0) {
                    et_dod.setText(DOD);
                    tv_futureDate_selected.setVisibility(View.VISIBLE);
                    tv_futureDate.setVisibility(View.GONE);
                    tv_futureDate.setEnabled(false);
                    tv_futureDate_selected.setEnabled(false);
                    rl_date_unknown.setVisibility(View.GONE);
                }
                else
                {
                    et_dod.setText(DOD);
                    tv_futureDate_selected.setVisibility(View.GONE);
                    tv_futureDate.setVisibility(View.GONE);
                    tv_futureDate.setEnabled(false);
                    tv_futureDate_selected.setEnabled(false);
                    rl_date_unknown.setVisibility(View.VISIBLE);
                    // Converts 45 dp to pixels, rounding by adding 0.5 before truncation. Density
                    // 2.0 gives 90.5, stored as 90; density 2.625 gives 118.625, stored as 118.
                    int px = (int) (45 * getResources().getDisplayMetrics().density + 0.5f);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, px);
                    et_dod.setLayoutParams(params);
                }
                // Each optional value is shown only when it is neither empty nor the text "null",
                // which org.json's getString returns for a JSON null. Otherwise its row is hidden
                // and its field is set to the NA string. Country is the exception: on that path
                // its field text is left unchanged.
                if (!countryHospitalization.equals("null") && !countryHospitalization.equals(""))
                {
                    rl_countryoh.setVisibility(View.VISIBLE);
                    spinner_country_hospitalization.setText(countryHospitalization);
                }else{
                    rl_countryoh.setVisibility(View.GONE);
                }
                if (!cityHospitalization.equals("null") && !cityHospitalization.equals(""))
                {
                    rl_cityoh.setVisibility(View.VISIBLE);
                    spinner_city_hospitalization.setText(cityHospitalization);
                }else{
                    rl_cityoh.setVisibility(View.GONE);
                    spinner_city_hospitalization.setText(getResources().getString(R.string.NA));
                }
                if (!nameMedicalFacility.equals("null") && !nameMedicalFacility.equals(""))
                {
                    rl_nameofmf.setVisibility(View.VISIBLE);
                    et_medical_facility.setText(nameMedicalFacility);
                }else{
                    rl_nameofmf.setVisibility(View.GONE);
                    et_medical_facility.setText(getResources().getString(R.string.NA));
                }
                if (!facilityContactNo.equals("null") && !facilityContactNo.equals(""))
                {
                    rl_faciltycontact.setVisibility(View.VISIBLE);
                    et_facility_contact_number.setText(facilityContactNo);
                }else{
                    rl_faciltycontact.setVisibility(View.GONE);
                    et_facility_contact_number.setText(getResources().getString(R.string.NA));
                }
                if (!facilityEmail.equals("null") && !facilityEmail.equals(""))
                {
                    rl_facilityemail.setVisibility(View.VISIBLE);
                    et_facility_email.setText(facilityEmail);
                }else{
                    rl_facilityemail.setVisibility(View.GONE);
                    et_facility_email.setText(getResources().getString(R.string.NA));
                }
                if (!doctorName.equals("null") && !doctorName.equals(""))
                {
                    rl_drname.setVisibility(View.VISIBLE);
                    et_doctor_name.setText(doctorName);
                }else{
                    rl_drname.setVisibility(View.GONE);
                    et_doctor_name.setText(getResources().getString(R.string.NA));
                }
                if (!doctorContactNo.equals("null") && !doctorContactNo.equals(""))
                {
                    rl_doctorcontact.setVisibility(View.VISIBLE);
                    et_doctor_contact_number.setText(doctorContactNo);
                }else{
                    rl_doctorcontact.setVisibility(View.GONE);
                    et_doctor_contact_number.setText(getResources().getString(R.string.NA));
                }
                if (!doctorEmail.equals("null") && !doctorEmail.equals(""))
                {
                    rl_doctoremail.setVisibility(View.VISIBLE);
                    et_doctor_email.setText(doctorEmail);
                }else{
                    rl_doctoremail.setVisibility(View.GONE);
                    et_doctor_email.setText(getResources().getString(R.string.NA));
                }
                if (!totalEstimatedCost.equals("null") && !totalEstimatedCost.equals(""))
                {
                    rl_total_cost.setVisibility(View.VISIBLE);
                    et_estimated_cost.setText(totalEstimatedCost);
                }else{
                    rl_total_cost.setVisibility(View.GONE);
                    et_estimated_cost.setText(getResources().getString(R.string.NA));
                }
                // Currency has no row of its own: it fills both the currency spinner and
                // text_hint, and both get the NA string when it is missing.
                if (!costCurrency.equals("null") && !costCurrency.equals(""))
                {
                    et_currency.setText(costCurrency);
                    text_hint.setText(costCurrency);
                }else{
                    et_currency.setText(getResources().getString(R.string.NA));
                    text_hint.setText(getResources().getString(R.string.NA));
                }

                // The comment row is hidden in both branches; only the text of the hidden field
                // differs.
                if (!comment.equals("") && !comment.equals("null"))
                {
                    rl_comment.setVisibility(View.GONE);
                    et_comment.setText(comment);
                }else{
                    rl_comment.setVisibility(View.GONE);
                    et_comment.setText(getResources().getString(R.string.NA));
                }

                // Uses the patientName field set by parseResponses rather than anything in the
                // database record.
                if (!patientName.equals("null") && !patientName.equals(""))
                {
                    rl_select_benef.setVisibility(View.VISIBLE);
                    spinner_select_beneficiaries.setText(patientName);
                }else{
                    rl_select_benef.setVisibility(View.GONE);
                    spinner_select_beneficiaries.setText(getResources().getString(R.string.NA));
                }
                // Opens GoPFileUrl with ACTION_VIEW in whatever app handles that URL. The listener
                // reads the field at tap time, so it uses the latest value.
                if(!GoPFileUrl.equals("") && !GoPFileUrl.equals(null)){
                    rl_viewpdf.setVisibility(View.VISIBLE);
                    bttnviewpdf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(GoPFileUrl));
                            context.startActivity(intent);
                        }
                    });
                }else
                   rl_viewpdf.setVisibility(View.GONE);

                // TinyDB is cleared and then given "page" = "gop" and, under "image1", the
                // record's cost-estimate and medical-report URLs in that order, held in the reused
                // arrayList.
                tinyDB.clear();
                tinyDB.putString("page", "gop");

                arrayList.clear();
                arrayList.add(costEstimateFileUrl);
                arrayList.add(medicalReportFileUrl);
                tinyDB.putListString("image1", arrayList);
                // Each file section shows only when its Model list is not empty. Cost-estimate
                // files are bound through MedicalReportAdapter and medical-report files through
                // CostEstimateAdapter, each with its own list of non-PDF URLs, in a horizontal
                // LinearLayoutManager.
                if(arrayListCE.size()>0){
                    gopimgv3.setVisibility(View.VISIBLE);
                    MedicalReportAdapter medicalReportAdapter = new MedicalReportAdapter(arrayListCE, ShowRequestGoPActivity.this,costestimatelist);
                    recyclerview_submitcost.setLayoutManager(new LinearLayoutManager(ShowRequestGoPActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    recyclerview_submitcost.setItemAnimator(new DefaultItemAnimator());
                    recyclerview_submitcost.setAdapter(medicalReportAdapter);
                }else{
                    gopimgv3.setVisibility(View.GONE);
                }
                if(arrayListMR.size()>0){
                    gopimgv1.setVisibility(View.VISIBLE);
                    CostEstimateAdapter estimateAdapter = new CostEstimateAdapter(arrayListMR, ShowRequestGoPActivity.this,medicalreportlist);
                    recyclerview_submitmedicalreport.setVisibility(View.VISIBLE);
                    recyclerview_submitmedicalreport.setLayoutManager(new LinearLayoutManager(ShowRequestGoPActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    recyclerview_submitmedicalreport.setAdapter(estimateAdapter);
                }else{
                    gopimgv1.setVisibility(View.GONE);
                }
                if(arrayListOD.size()>0){
                    gopimgv4.setVisibility(View.VISIBLE);
                    OtherDocumentAdapter otherDocumentAdapter = new OtherDocumentAdapter(arrayListOD, ShowRequestGoPActivity.this,otherDocumentlist);
                    recyclerview_submitotherdoc.setVisibility(View.VISIBLE);
                    recyclerview_submitotherdoc.setLayoutManager(new LinearLayoutManager(ShowRequestGoPActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    recyclerview_submitotherdoc.setAdapter(otherDocumentAdapter);
                }else{
                    gopimgv4.setVisibility(View.GONE);
                }
                // The extra PDF view shows only when a GoP file URL exists and there are no
                // medical-report and no cost-estimate files; other-document files do not affect
                // it.
                if(GoPFileUrl.length()>0 && arrayListMR.size() == 0 && arrayListCE.size() == 0){
                        viewpdfview.setVisibility(View.VISIBLE);
                }else{
                    viewpdfview.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds {"GoPNumber": gopID}, passes its text through AES.processedData and wraps the result
     * as {"value": ...} for the POST body. A JSON or encryption failure is only printed and the
     * request is still sent; in the encryption case the body is just "{}".
     */
    public void getResponse(){

        JSONObject main = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("GoPNumber", gopID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            main.put("value", AES.processedData(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String requestBody = main.toString();
            Log.e("gop id", gopID);
            Log.e("enc req", requestBody);
            String url = BaseURL.localURL + "gop/seegopdetails";

        // One queue, with its own dispatcher threads, serves this screen and is stopped in
        // onDestroy.
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }

        // Runs on the main thread: it decrypts the body with AES.decprocessedData and passes the
        // text to parseResponses, which updates the views.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("enc val", response);
                String val = AES.decprocessedData(response);
                parseResponses(val);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY", error.toString());
                if(error.toString().equals("com.android.volley.ServerError"))
                {
                    Intent intent = new Intent(ShowRequestGoPActivity.this, MaintainanceActivity.class);
                    startActivity(intent);
                    finish();
                }

                Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            // Sends the encrypted wrapper as UTF-8 bytes, matching the charset declared by
            // getBodyContentType and by the Content-Type header.
            @Override
            public byte[] getBody() {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {

                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            // Compares the status code as text. On 503 it opens MaintainanceActivity and finishes
            // this screen, but it still returns the default parse, so the response is still handed
            // on to the listeners.
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                if(String.valueOf(response.statusCode).equals("503"))
                {
                    Intent intent = new Intent(ShowRequestGoPActivity.this, MaintainanceActivity.class);
                    startActivity(intent);
                    finish();
                }

                return super.parseNetworkResponse(response);
            }

            // Accept-Language carries the tag the language popup saves ("en-US" or "fr-FR"), and
            // Token carries the stored main token. Both are read when the request is sent.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                return headers;
            }
        };
        volleyQueue.add(stringRequest);
    }

    /**
     * Turns the decrypted JSON into stored and in-memory state, then calls showData. Any parse
     * failure is caught and its text is shown in a toast, and showData is then not reached;
     * examples are non-JSON text or a missing key, since getString and getInt throw on those.
     */
    private void parseResponses(String response) {
        arrayListMR.clear();
        arrayListCE.clear();
        medicalreportlist.clear();
        costestimatelist.clear();
        try {
            JSONObject json = new JSONObject(response);
            int responseCode = json.getInt("ResponseCode");

            // Called before the code is checked, so it runs for every reply that parses, including
            // 401 and other codes, and always before any new record is inserted.
            databaseHelper.dropTableSeeAllGOP();
            if (responseCode == 200) {

                String DateOfAdmission = json.getString("DateOfAdmission");
                String DateOfDischarge = json.getString("DateOfDischarge");
                String CountryCodeOfHosiptalization = json.getString("CountryCodeOfHosiptalization");
                String CityOfHospitalization = json.getString("CityOfHospitalization");
                int MedicalProviderId= json.getInt("MedicalProviderId");
                String MedicalProvider= json.getString("MedicalProvider");
                String FacilityContactNo= json.getString("FacilityContactNo");
                String FacilityEmail= json.getString("FacilityEmail");
                String DoctorName= json.getString("DoctorName");
                String DoctorContactNo= json.getString("DoctorContactNo");
                String DoctorEmail= json.getString("DoctorEmail");
                // BigDecimal.valueOf goes through Double.toString, and toPlainString writes out
                // any exponent. So 1500 gives "1500.0" and 1.0E7 gives "10000000" rather than
                // scientific notation.
                String TotalEstimatedCost = BigDecimal.valueOf(json.getDouble("TotalEstimatedCost")).toPlainString();
                String TotalEstimatedCostCurrency= json.getString("TotalEstimatedCostCurrency");
                String Comment= json.getString("Comment");
                String SubmitCostEstimateFileUrl= json.getString("SubmitCostEstimateFileUrl");
                String SubmitMedicalReportFileUrl= json.getString("SubmitMedicalReportFileUrl");
                String GoPNumber = json.getString("GoPNumber");
                patientName= json.getString("PatientName");
                status= json.getString("GoPStatusDes");
                GoPFileUrl= json.getString("GoPFileUrl");

                // Sorts each entry by FileType: "MedicalReport", "CostEstimate", or anything else
                // as another document. A URL containing ".pdf" anywhere becomes Model type 0 and
                // stays out of the URL list. Any other URL becomes type 1 and is also added to
                // that list: "r.pdf" gives only Model(0, "r.pdf"), while "r.jpg" gives Model(1,
                // "r.jpg") and is added to the list.
                JSONArray jsonArray = json.getJSONArray("GoPFilesList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject fileJson = jsonArray.getJSONObject(i);
                    String FileType = fileJson.getString("FileType");
                    if(FileType.equals("MedicalReport")){
                        String FileUrl = fileJson.getString("FileUrl");
                        if(FileUrl.contains(".pdf")){
                            arrayListMR.add(new Model(0,FileUrl));
                        }else{
                            arrayListMR.add(new Model(1,FileUrl));
                            medicalreportlist.add(FileUrl);
                        }

                    }else if(FileType.equals("CostEstimate")){
                        String FileUrl = fileJson.getString("FileUrl");

                        if(FileUrl.contains(".pdf")){
                            arrayListCE.add(new Model(0,FileUrl));
                        }else{
                            arrayListCE.add(new Model(1,FileUrl));
                            costestimatelist.add(FileUrl);
                        }
                    }else{
                        String FileUrl = fileJson.getString("FileUrl");
                        if(FileUrl.contains(".pdf")){
                            arrayListOD.add(new Model(0,FileUrl));
                        }else{
                            arrayListOD.add(new Model(1,FileUrl));
                            otherDocumentlist.add(FileUrl);
                        }
                    }
                }
                // String.format uses Locale.US here, so 1500.0 gives "1500.00" whatever the
                // default locale.
                String costEstimate = String.format(Locale.US, "%.2f",Double.parseDouble(TotalEstimatedCost));
                    // For the "UK" flag the two-decimal text keeps its point, e.g. "1500.00";
                    // ".00" is appended only if no point is present.
                    if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
                        if(!costEstimate.contains("."))
                        {
                            costEstimate = costEstimate+".00";
                        }
                        databaseHelper.insertaAllRequestGoPDetails(DateOfAdmission,DateOfDischarge,CountryCodeOfHosiptalization,CityOfHospitalization,MedicalProvider,FacilityContactNo,FacilityEmail,DoctorName,DoctorContactNo,DoctorEmail,costEstimate,Comment,TotalEstimatedCostCurrency,GoPNumber,SubmitCostEstimateFileUrl,SubmitMedicalReportFileUrl);
                    } else {
                        // other languages use a decimal comma
                        if(!costEstimate.contains(",")){
                            // Locale.US formatting puts a point in every finite amount, so
                            // "1500.00" becomes "1500,00". The ",00" branch only covers text that
                            // has neither a point nor a comma.
                            if(costEstimate.contains("."))
                                costEstimate = costEstimate.replace(".",",");
                            else
                                costEstimate= costEstimate+",00";
                        }
                        // The same insert as in the English branch; only the formatted cost text
                        // differs.
                        databaseHelper.insertaAllRequestGoPDetails(DateOfAdmission,DateOfDischarge,CountryCodeOfHosiptalization,CityOfHospitalization,MedicalProvider,FacilityContactNo,FacilityEmail,DoctorName,DoctorContactNo,DoctorEmail,costEstimate,Comment,TotalEstimatedCostCurrency,GoPNumber,SubmitCostEstimateFileUrl,SubmitMedicalReportFileUrl);

                    }
            }else if (responseCode == 401) {
                // Opens the AlertConfig dialog with the login screen's class name. No record is
                // inserted on this path before showData runs.
                alertConfig.callDialog(ShowRequestGoPActivity.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
            }
            // Reached for every response code that parses, not just 200.
            showData();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the URI read-only through the content resolver and decodes it into a Bitmap.
     * openFileDescriptor throws FileNotFoundException, an IOException, when the URI cannot be
     * opened, and the result is null when the data is not a decodable image.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Returns null instead of throwing when parsing fails, for example when path is null, since
     * Uri.parse throws on a null string.
     */
    private Uri getURI(String path) {
        Uri uri = null;
        try {
            uri = Uri.parse(path);
        } catch (Exception e) {
        }
        return uri;
    }

    /**
     * Stops the queue before the superclass teardown so its dispatcher threads do not keep running
     * for a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }
}
