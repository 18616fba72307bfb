package com.lanvelio.Cosmos.UIClasses;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lanvelio.Cosmos.Adapters.IbanOneAdapter;
import com.lanvelio.Cosmos.Adapters.InvoiceOneAdapter;
import com.lanvelio.Cosmos.Adapters.MedicalPresOneAdapter;
import com.lanvelio.Cosmos.Adapters.MedicalReportAdapter;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.ClaimAndInvoices;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.TypeModel.Model;
import com.jaredrummler.materialspinner.MaterialSpinner;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that shows already submitted claims read-only. The fields ending in 8 belong to the
 * eighth of ten collapsible claim panels.
 */
public class ShowSubmitClaimActivity extends BaseActivity {

    //first document variables


    RelativeLayout rl_button_edit8, rl_button_eight;

    RelativeLayout rl_bttn_8;
    NestedScrollView invoice_scroll_one, invoice_scroll_two, invoice_scroll_three, invoice_scroll_four, invoice_scroll_five,
            invoice_scroll_six, invoice_scroll_seven, invoice_scroll_eight, invoice_scroll_nine, invoice_scroll_ten;
    RelativeLayout rl_invoice_eight;
    MaterialSpinner spinner_selectProvider_8, et_nameofdrugs_8, et_hospitalname_8,et_submitted_currency8;
    MaterialSpinner spinner_selectbenifits_8, spinner_visitreason_8, spinner_medicalprocedure_8, spinner_doctorspeciality_8, et_currency_8,
            et_country_name_8, et_city_name_8, et_doctorname_8,et_nhs_currency8;

    ImageView imgv_close_upload_8, imgv_logo_8, imgv_invoice_pic_8;
    EditText et_dos_8, et_amount_8, et_national_health_scheme_8,et_submitted_amount8;

    //second document views
    RelativeLayout  rl_bttn_medical_description_8;

    ImageView imgv_close_upload_medical_description_8, imgv_logo_medical_description_8, imgv_invoice_pic_medical_description_8;

    //iiird document views

    RelativeLayout rl_bttn_medical_report_8;


    ImageView imgv_close_upload_medical_report_8, imgv_logo_medical_report_8, imgv_invoice_pic_medical_report_8;

    /**
     * Refilled on each call by clearing it first, so repeated calls do not accumulate rows.
     */
    List<ClaimAndInvoices> claimInvoiceDetails =new ArrayList<>();
    DatabaseHelper databaseHelper;

    String providerID;


    boolean scrolleightVisible=true;

    RelativeLayout invoice8imgv1, invoice8imgv2,invoice8imgv3,invoice1imgviban8;

    RelativeLayout rl_reason8, rl_doctorname8, rl_drspeciality8,rl_mp8,rl_nhs8;
    TinyDB tinyDB;
    ArrayList<String> arrayList8;
    /**
     * Model lists feed the four document adapters, and each is paired with the string list passed
     * to the same adapter.
     */
    ArrayList<Model> arrayListInvoice8 =new ArrayList<>();
    ArrayList<Model> arrayListMP8 =new ArrayList<>();
    ArrayList<Model> arrayListMR8 =new ArrayList<>();
    ArrayList<Model> arrayListIBAN8 =new ArrayList<>();
    ArrayList<String> arrayListinv8 =new ArrayList<>();
    ArrayList<String> arrayListmp8 =new ArrayList<>();
    ArrayList<String> arrayListmr8 =new ArrayList<>();
    ArrayList<String> arrayListiban8 =new ArrayList<>();

    /**
     * Binds the eighth panel's views, locks them against editing and fills them from the eighth
     * stored claim.
     */
    private void initializeViews8() {


        rl_invoice_eight = findViewById(R.id.rl_invoice_eight);
        rl_button_eight = findViewById(R.id.rl_button_edit8);
        spinner_selectProvider_8 = findViewById(R.id.spinner_selectProvider_8);
        // Opaque black text keeps the values readable even though the views are disabled later on.
        spinner_selectProvider_8.setTextColor(Color.parseColor("#000000"));
        spinner_selectbenifits_8 = findViewById(R.id.spinner_selectbenifits_8);
        spinner_selectbenifits_8.setTextColor(Color.parseColor("#000000"));
        spinner_visitreason_8 = findViewById(R.id.spinner_visitreason_8);
        spinner_visitreason_8.setTextColor(Color.parseColor("#000000"));
        spinner_medicalprocedure_8 = findViewById(R.id.spinner_medicalprocedure_8);
        spinner_medicalprocedure_8.setTextColor(Color.parseColor("#000000"));
        spinner_doctorspeciality_8 = findViewById(R.id.spinner_doctorspeciality_8);
        spinner_doctorspeciality_8.setTextColor(Color.parseColor("#000000"));
        et_nameofdrugs_8 = findViewById(R.id.et_nameofdrugs_8);
        et_nameofdrugs_8.setTextColor(Color.parseColor("#000000"));
        et_submitted_currency8 = findViewById(R.id.et_submitted_currency8);
        et_submitted_currency8.setTextColor(Color.parseColor("#000000"));
        et_dos_8 = findViewById(R.id.et_dos_8);
        et_dos_8.setTextColor(Color.parseColor("#000000"));
        et_amount_8 = findViewById(R.id.et_amount_8);
        et_amount_8.setTextColor(Color.parseColor("#000000"));
        et_currency_8 = findViewById(R.id.et_currency_8);
        et_currency_8.setTextColor(Color.parseColor("#000000"));
        et_city_name_8 = findViewById(R.id.et_city_name_8);
        et_city_name_8.setTextColor(Color.parseColor("#000000"));
        et_country_name_8 = findViewById(R.id.et_country_name_8);
        et_country_name_8.setTextColor(Color.parseColor("#000000"));
        et_doctorname_8 = findViewById(R.id.et_doctorname_8);
        et_doctorname_8.setTextColor(Color.parseColor("#000000"));
        et_national_health_scheme_8 = findViewById(R.id.et_national_health_scheme_8);
        et_national_health_scheme_8.setTextColor(Color.parseColor("#000000"));
        et_hospitalname_8 = findViewById(R.id.et_hospitalname_8);
        et_hospitalname_8.setTextColor(Color.parseColor("#000000"));
        et_submitted_amount8 = findViewById(R.id.et_submitted_amount8);
        et_submitted_amount8.setTextColor(Color.parseColor("#000000"));
        invoice8imgv1 = findViewById(R.id.invoice8imgv1);
        invoice8imgv2 = findViewById(R.id.invoice8imgv2);
        invoice8imgv3 = findViewById(R.id.invoice8imgv3);
        invoice1imgviban8 = findViewById(R.id.invoice1imgviban8);

        // Not focusable, so tapping the date field does not open the keyboard.
        et_dos_8.setFocusable(false);
        final RelativeLayout rl_imgv_lay = findViewById(R.id.rl_imgv_lay_8);
        rl_bttn_8 = findViewById(R.id.rl_bttn_8);
        RelativeLayout rl_nameofdrugs_8 = findViewById(R.id.rl_nameofdrugs_8);
        // Upload, preview and close controls start hidden because no new documents are added on
        // this screen.
        rl_bttn_8.setVisibility(View.GONE);
        imgv_close_upload_8 = findViewById(R.id.imgv_close_upload_8);
        imgv_logo_8 = findViewById(R.id.imgv_logo_8);
        imgv_invoice_pic_8 = findViewById(R.id.imgv_invoice_pic_8);
        imgv_invoice_pic_8.setVisibility(View.GONE);
        rl_button_eight.setVisibility(View.VISIBLE);
        imgv_close_upload_8.setVisibility(View.GONE);
        imgv_logo_medical_description_8 = findViewById(R.id.imgv_logo_medical_description_8);
        imgv_invoice_pic_medical_description_8 = findViewById(R.id.imgv_invoice_pic_medical_description_8);
        imgv_close_upload_medical_description_8 = findViewById(R.id.imgv_close_upload_medical_description_8);
        rl_bttn_medical_description_8 = findViewById(R.id.rl_bttn_medical_description_8);
        imgv_invoice_pic_medical_description_8.setVisibility(View.GONE);
        imgv_close_upload_medical_description_8.setVisibility(View.GONE);
        rl_bttn_medical_description_8.setVisibility(View.GONE);

        imgv_logo_medical_report_8 = findViewById(R.id.imgv_logo_medical_report_8);
        imgv_invoice_pic_medical_report_8 = findViewById(R.id.imgv_invoice_pic_medical_report_8);
        imgv_close_upload_medical_report_8 = findViewById(R.id.imgv_close_upload_medical_report_8);
        imgv_close_upload_medical_report_8 = findViewById(R.id.imgv_close_upload_medical_report_8);
        rl_bttn_medical_report_8 = findViewById(R.id.rl_bttn_medical_report_8);
        rl_reason8 = findViewById(R.id.rl_reason8);
        rl_mp8 = findViewById(R.id.rl_mp8);
        rl_doctorname8 = findViewById(R.id.rl_doctorname8);
        rl_drspeciality8 = findViewById(R.id.rl_drspeciality8);
        rl_nhs8 = findViewById(R.id.rl_nhs8);
        imgv_invoice_pic_medical_report_8.setVisibility(View.GONE);
        imgv_close_upload_medical_report_8.setVisibility(View.GONE);
        rl_bttn_medical_report_8.setVisibility(View.GONE);
        RecyclerView recyclerView3=findViewById(R.id.recyclerview_invoice8);
        RecyclerView recyclerView4=findViewById(R.id.recyclerview_mp8);
        RecyclerView recyclerView5=findViewById(R.id.recyclerview_mr8);
        RecyclerView recyclerView6=findViewById(R.id.recyclerview_iban8);
        InvoiceOneAdapter invoiceOneAdapter =new InvoiceOneAdapter(arrayListInvoice8, ShowSubmitClaimActivity.this,arrayListinv8);
        MedicalPresOneAdapter medicalPresOneAdapter =new MedicalPresOneAdapter(arrayListMP8, ShowSubmitClaimActivity.this,arrayListmp8);
        MedicalReportAdapter medicalReportAdapter =new MedicalReportAdapter(arrayListMR8, ShowSubmitClaimActivity.this,arrayListmr8);
        IbanOneAdapter ibanOneAdapter =new IbanOneAdapter(arrayListIBAN8, ShowSubmitClaimActivity.this,arrayListiban8);

        // Each adapter list is checked at this point, so a list that is still empty leaves its
        // RecyclerView without an adapter and hides its header.
        if (arrayListInvoice8.size()>0)
        {
            recyclerView3.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this,RecyclerView.HORIZONTAL,false));
            recyclerView3.setItemAnimator(new DefaultItemAnimator());
            recyclerView3.setAdapter(invoiceOneAdapter);
            invoice8imgv1.setVisibility(View.VISIBLE);

        }else {
            invoice8imgv1.setVisibility(View.GONE);
        }
        if (arrayListMP8.size()>0)
        {
            recyclerView4.setVisibility(View.VISIBLE);
            recyclerView4.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this,RecyclerView.HORIZONTAL,false));
            recyclerView4.setAdapter(medicalPresOneAdapter);
            invoice8imgv2.setVisibility(View.VISIBLE);

        }else {
            invoice8imgv2.setVisibility(View.GONE);
        }

        if (arrayListMR8.size()>0)
        {
            recyclerView5.setVisibility(View.VISIBLE);
            recyclerView5.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this,RecyclerView.HORIZONTAL,false));
            recyclerView5.setAdapter(medicalReportAdapter);
            invoice8imgv3.setVisibility(View.VISIBLE);

        }else {
            invoice8imgv3.setVisibility(View.GONE);
        }
        if (arrayListIBAN8.size()>0)
        {
            recyclerView6.setVisibility(View.VISIBLE);
            recyclerView6.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this,RecyclerView.HORIZONTAL,false));
            recyclerView6.setAdapter(ibanOneAdapter);
            invoice1imgviban8.setVisibility(View.VISIBLE);
        }else {
            invoice1imgviban8.setVisibility(View.GONE);
        }



        // Every input is disabled because this screen only displays a saved claim.
        spinner_selectProvider_8.setEnabled(false);
        spinner_selectbenifits_8.setEnabled(false);
        spinner_visitreason_8.setEnabled(false);
        spinner_medicalprocedure_8.setEnabled(false);
        spinner_doctorspeciality_8.setEnabled(false);
        et_dos_8.setEnabled(false);
        et_amount_8.setEnabled(false);
        et_currency_8.setEnabled(false);
        et_doctorname_8.setEnabled(false);
        et_national_health_scheme_8.setEnabled(false);
        et_country_name_8.setEnabled(false);
        et_city_name_8.setEnabled(false);
        et_hospitalname_8.setEnabled(false);


        rl_invoice_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is true while the eighth panel is collapsed, matching the initial state
                // set further down. Opening it hides the other nine panels, so at most one panel
                // is open at a time.
                if (scrolleightVisible) {
                    // The ten scroll fields are not looked up in this method, so they must be
                    // bound before the first tap.
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.VISIBLE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);

                    scrolleightVisible = false;

                } else if (!scrolleightVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);
                    scrolleightVisible = true;

                }

            }
        });
        et_submitted_amount8.setEnabled(false);
        rl_invoice_eight.setVisibility(View.VISIBLE);
        // The panel starts collapsed, which is the state that scrolleightVisible = true expects.
        invoice_scroll_eight.setVisibility(View.GONE);

        // The list is cleared before refilling so that index 7 refers to this query's result and
        // not to rows left over from an earlier call.
        claimInvoiceDetails.clear();
        // databaseHelper and providerID are not set in this method, so both must be assigned
        // before it runs.
        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));
        // Index 7 is the eighth row returned for providerID, so the query must return at least
        // eight claims or get() throws IndexOutOfBoundsException.
        ClaimAndInvoices yd = claimInvoiceDetails.get(7);

        String patientName = yd.getPatientName();
        yd.getClaimID();
        String dos = yd.getDos();
        String amount = yd.getAmount();
        String currency = yd.getCurrency();
        String selectBenfit = yd.getSelectBenifit();
        String selectReason = yd.getSelectReason();
        String medicalProcedure = yd.getMedicalProcedure();
        String hospitalName = yd.getHospitalName();
        String doctorName = yd.getDoctorName();
        String doctorSpeciality = yd.getDoctorSpeciality();
        String nhScience = yd.getNHScience();
        String country = yd.getCountryName();
        String city = yd.getCityName();
        String image = yd.getImagePath();
        String medicalPlan = yd.getNOD();
        String image2 = yd.getImage2();
        String image3 = yd.getImage3();
        String comment = yd.getComment();
        String originalClaim = yd.getOriginalExpense();
        String originalExpenseCurrencyCode = yd.getOriginalExpenseCurrencyCode();

        // The submitted amount and currency come from the original-expense fields, which are kept
        // apart from amount and currency.
        et_submitted_amount8.setText(originalClaim);
        et_submitted_currency8.setText(originalExpenseCurrencyCode);
        et_submitted_currency8.setEnabled(false);
        et_submitted_amount8.setEnabled(false);
        et_nameofdrugs_8.setText(medicalPlan);
        et_nameofdrugs_8.setEnabled(false);
        et_hospitalname_8.setText(hospitalName);
        hideSpinner(doctorName,et_doctorname_8);
        hideSpinner(hospitalName,et_hospitalname_8);
        hideSpinner(doctorSpeciality,spinner_doctorspeciality_8);
        hideSpinner(medicalPlan,et_nameofdrugs_8);
        // arrayList8 has no initializer, so it must be created before this method is called.
        // Clearing it first means the stored list reflects only this claim.
        arrayList8.clear();
        // Each image path must be non-null because equals is called on it. Empty paths are
        // skipped, so the list holds zero to three paths in the order image, image2, image3.
        if (!image.equals(""))
        arrayList8.add(image);
        if (!image2.equals(""))
        arrayList8.add(image2);
        if (!image3.equals(""))
        arrayList8.add(image3);
        // This replaces whatever list was stored under "image8" before, including with an empty
        // list when the claim has no images.
        tinyDB.putListString("image8",arrayList8);
        spinner_selectProvider_8.setText(patientName);
        et_dos_8.setText(dos);
        et_amount_8.setText(amount);
        et_currency_8.setText(currency);
        spinner_selectbenifits_8.setText(selectBenfit);
        spinner_visitreason_8.setText(selectReason);
        // A missing procedure may be stored as the text "null" as well as an empty string. This
        // check is case-sensitive, unlike the row checks below.
        if (!medicalProcedure.equals("") && !medicalProcedure.equals("null"))
        {
            spinner_medicalprocedure_8.setText(medicalProcedure);
        }else {
            spinner_medicalprocedure_8.setText(getResources().getString(R.string.NA));
        }

        et_hospitalname_8.setText(hospitalName);
        et_doctorname_8.setText(doctorName);
        spinner_doctorspeciality_8.setText(doctorSpeciality);
        et_national_health_scheme_8.setText(nhScience);
        et_nhs_currency8.setText(comment);
        et_country_name_8.setText(country);
        et_city_name_8.setText(city);


        // Each optional row is hidden when its value is empty or the text "null" in any case. The
        // text is set again here only when the row is shown.
        if (!medicalPlan.equalsIgnoreCase("null") && !medicalPlan.equalsIgnoreCase("")) {
            rl_nameofdrugs_8.setVisibility(View.VISIBLE);
            et_nameofdrugs_8.setText(medicalPlan);
        } else {
            rl_nameofdrugs_8.setVisibility(View.GONE);
        }
        if (!doctorSpeciality.equalsIgnoreCase("null") && !doctorSpeciality.equalsIgnoreCase("")) {
            rl_drspeciality8.setVisibility(View.VISIBLE);
            spinner_doctorspeciality_8.setText(doctorSpeciality);
        } else {
            rl_drspeciality8.setVisibility(View.GONE);
        }
        if (!doctorName.equalsIgnoreCase("null") && !doctorName.equalsIgnoreCase(""))
        {
            rl_doctorname8.setVisibility(View.VISIBLE);
            et_doctorname_8.setText(doctorName);
        }else {
            rl_doctorname8.setVisibility(View.GONE);
        }
        if (!selectReason.equalsIgnoreCase("null") && !selectReason.equalsIgnoreCase(""))
        {
            rl_reason8.setVisibility(View.VISIBLE);
            spinner_visitreason_8.setText(selectReason);
        }else {
            rl_reason8.setVisibility(View.GONE);
        }
        if (!medicalProcedure.equals("") && !medicalProcedure.equals("null"))
        {
            rl_mp8.setVisibility(View.VISIBLE);
            spinner_medicalprocedure_8.setText(medicalProcedure);
        }else {
            rl_mp8.setVisibility(View.GONE);
        }
        if (!nhScience.equalsIgnoreCase("null") && !nhScience.equalsIgnoreCase(""))
        {
            rl_nhs8.setVisibility(View.VISIBLE);
            et_national_health_scheme_8.setText(nhScience);
        }else {
            rl_nhs8.setVisibility(View.GONE);
        }

    }


}
