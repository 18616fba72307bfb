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

// This file is one section of a larger class. This section sets up the seventh claim
// block: it binds its views, styles and disables its inputs, wires the invoice toggle,
// and fills the fields from the stored claim at index six.
// Members used here but declared in other sections:
//   public void hideSpinner(String s, MaterialSpinner spinner)
public class ShowSubmitClaimActivity extends BaseActivity {

    RelativeLayout rl_invoice_seven,rl_button_seven,invoice7imgv1,invoice7imgv2,invoice7imgv3,invoice1imgviban7;
    /**
     * Sets up the seventh claim block for display only. It binds and styles the views, attaches
     * the attachment lists, disables editing, wires the expand/collapse toggle, then fills the
     * fields from the seventh stored claim and hides rows that have no value.
     */
    private void initializeViews7() {
        rl_invoice_seven=findViewById(R.id.rl_invoice_seven);
        rl_button_seven=findViewById(R.id.rl_button_edit7);
        spinner_selectProvider_7 = findViewById(R.id.spinner_selectProvider_7);
        spinner_selectProvider_7.setTextColor(Color.parseColor("#000000"));
        spinner_selectbenifits_7 = findViewById(R.id.spinner_selectbenifits_7);
        spinner_selectbenifits_7.setTextColor(Color.parseColor("#000000"));
        spinner_visitreason_7 = findViewById(R.id.spinner_visitreason_7);
        spinner_visitreason_7.setTextColor(Color.parseColor("#000000"));
        spinner_medicalprocedure_7 = findViewById(R.id.spinner_medicalprocedure_7);
        spinner_medicalprocedure_7.setTextColor(Color.parseColor("#000000"));
        spinner_doctorspeciality_7 = findViewById(R.id.spinner_doctorspeciality_7);
        spinner_doctorspeciality_7.setTextColor(Color.parseColor("#000000"));
        et_nameofdrugs_7 = findViewById(R.id.et_nameofdrugs_7);
        et_nameofdrugs_7.setTextColor(Color.parseColor("#000000"));
        et_dos_7 = findViewById(R.id.et_dos_7);
        // A single colour passed to setTextColor replaces any state list, so the text stays black
        // after setEnabled(false) below instead of taking a disabled shade.
        et_dos_7.setTextColor(Color.parseColor("#000000"));
        et_amount_7 = findViewById(R.id.et_amount_7);
        et_amount_7.setTextColor(Color.parseColor("#000000"));
        et_currency_7 = findViewById(R.id.et_currency_7);
        et_currency_7.setTextColor(Color.parseColor("#000000"));
        et_city_name_7 = findViewById(R.id.et_city_name_7);
        et_city_name_7.setTextColor(Color.parseColor("#000000"));

        et_country_name_7 = findViewById(R.id.et_country_name_7);
        et_country_name_7.setTextColor(Color.parseColor("#000000"));

        et_doctorname_7 = findViewById(R.id.et_doctorname_7);
        et_doctorname_7.setTextColor(Color.parseColor("#000000"));

        et_national_health_scheme_7 = findViewById(R.id.et_national_health_scheme_7);
        et_national_health_scheme_7.setTextColor(Color.parseColor("#000000"));
        et_hospitalname_7 = findViewById(R.id.et_hospitalname_7);
        et_hospitalname_7.setTextColor(Color.parseColor("#000000"));
        et_submitted_currency7 = findViewById(R.id.et_submitted_currency7);
        et_submitted_currency7.setTextColor(Color.parseColor("#000000"));
        invoice7imgv1=findViewById(R.id.invoice7imgv1);
        invoice7imgv2=findViewById(R.id.invoice7imgv2);
        invoice7imgv3=findViewById(R.id.invoice7imgv3);
        invoice1imgviban7=findViewById(R.id.invoice1imgviban7);
        et_submitted_amount7 = findViewById(R.id.et_submitted_amount7);
        et_submitted_amount7.setTextColor(Color.parseColor("#000000"));
        rl_reason7 = findViewById(R.id.rl_reason7);
        rl_mp7 = findViewById(R.id.rl_mp7);
        rl_doctorname7 = findViewById(R.id.rl_doctorname7);
        rl_drspeciality7 = findViewById(R.id.rl_drspeciality7);
        rl_nhs7 = findViewById(R.id.rl_nhs7);
        // Making the date field non-focusable keeps a tap from bringing up the keyboard; it is
        // also disabled further down.
        et_dos_7.setFocusable(false);
        RelativeLayout rl_imgv_lay_7 = findViewById(R.id.rl_imgv_lay_7);
        rl_bttn_7 = findViewById(R.id.rl_bttn_7);
        RelativeLayout rl_nameofdrugs_7 = findViewById(R.id.rl_nameofdrugs_7);
        // Upload buttons, previews and close icons start hidden because this block only shows a
        // stored claim and every input is disabled below.
        rl_bttn_7.setVisibility(View.GONE);
        imgv_close_upload_7 = findViewById(R.id.imgv_close_upload_7);
        imgv_logo_7 = findViewById(R.id.imgv_logo_7);
        imgv_invoice_pic_7 = findViewById(R.id.imgv_invoice_pic_7);
        imgv_invoice_pic_7.setVisibility(View.GONE);
        rl_button_seven.setVisibility(View.VISIBLE);
        imgv_close_upload_7.setVisibility(View.GONE);
        imgv_logo_medical_description_7 = findViewById(R.id.imgv_logo_medical_description_7);
        imgv_invoice_pic_medical_description_7 = findViewById(R.id.imgv_invoice_pic_medical_description_7);
        imgv_close_upload_medical_description_7 = findViewById(R.id.imgv_close_upload_medical_description_7);
        rl_bttn_medical_description_7 = findViewById(R.id.rl_bttn_medical_description_7);
        imgv_invoice_pic_medical_description_7.setVisibility(View.GONE);
        imgv_close_upload_medical_description_7.setVisibility(View.GONE);
        rl_bttn_medical_description_7.setVisibility(View.GONE);

        imgv_logo_medical_report_7 = findViewById(R.id.imgv_logo_medical_report_7);
        imgv_invoice_pic_medical_report_7 = findViewById(R.id.imgv_invoice_pic_medical_report_7);
        imgv_close_upload_medical_report_7 = findViewById(R.id.imgv_close_upload_medical_report_7);
        imgv_close_upload_medical_report_7 = findViewById(R.id.imgv_close_upload_medical_report_7);
        rl_bttn_medical_report_7 = findViewById(R.id.rl_bttn_medical_report_7);
        RecyclerView recyclerview_invoice=findViewById(R.id.recyclerview_invoice7);
        RecyclerView recyclerview_mp=findViewById(R.id.recyclerview_mp7);
        RecyclerView recyclerview_mr=findViewById(R.id.recyclerview_mr7);
        RecyclerView recyclerview_iban=findViewById(R.id.recyclerview_iban7);
        InvoiceOneAdapter mInvAdapter=new InvoiceOneAdapter(arrayListInvoice7,this,arrayListinv7);
        MedicalPresOneAdapter mMpAdapter=new MedicalPresOneAdapter(arrayListMP7,this,arrayListmp7);
        MedicalReportAdapter mMrAdapter=new MedicalReportAdapter(arrayListMR7,this,arrayListmr7);
        IbanOneAdapter mIbanAdapter=new IbanOneAdapter(arrayListIBAN7,this,arrayListiban6);
        // Each adapter is built up front but attached only when its list has items. For an empty
        // list the recycler gets no layout manager or adapter, and its indicator icon is hidden.
        if (arrayListInvoice7.size()>0) {

            recyclerview_invoice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
            recyclerview_invoice.setAdapter(mInvAdapter);
            invoice7imgv1.setVisibility(View.VISIBLE);

        }
        else{
            invoice7imgv1.setVisibility(View.GONE);
        }
        if (arrayListMP7.size()>0) {
            recyclerview_mp.setVisibility(View.VISIBLE);
            recyclerview_mp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_mp.setAdapter(mMpAdapter);
            invoice7imgv2.setVisibility(View.VISIBLE);
        }
        else{
            invoice7imgv2.setVisibility(View.GONE);
        }
        if (arrayListMR7.size()>0) {
            recyclerview_mr.setVisibility(View.VISIBLE);
            recyclerview_mr.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_mr.setAdapter(mMrAdapter);
            invoice7imgv3.setVisibility(View.VISIBLE);
        }
        else{
            invoice7imgv3.setVisibility(View.GONE);
        }
        if (arrayListIBAN7.size()>0) {
            recyclerview_iban.setVisibility(View.VISIBLE);
            recyclerview_iban.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_iban.setAdapter(mIbanAdapter);
            invoice1imgviban7.setVisibility(View.VISIBLE);
        }
        else{
            invoice1imgviban7.setVisibility(View.GONE);
        }

        imgv_invoice_pic_medical_report_7.setVisibility(View.GONE);
        imgv_close_upload_medical_report_7.setVisibility(View.GONE);
        rl_bttn_medical_report_7.setVisibility(View.GONE);

        // Spinners are disabled so the stored selections cannot be changed from this screen.
        spinner_selectProvider_7.setEnabled(false);
        spinner_selectbenifits_7.setEnabled(false);
        spinner_visitreason_7.setEnabled(false);
        spinner_medicalprocedure_7.setEnabled(false);
        spinner_doctorspeciality_7.setEnabled(false);

        et_dos_7.setEnabled(false);
        et_amount_7.setEnabled(false);
        et_currency_7.setEnabled(false);
        et_doctorname_7.setEnabled(false);
        et_national_health_scheme_7.setEnabled(false);
        et_country_name_7.setEnabled(false);
        et_city_name_7.setEnabled(false);
        et_hospitalname_7.setEnabled(false);
        // Toggles the seventh invoice section open; all other sections stay hidden
        rl_invoice_seven.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the flag is true the section is currently collapsed, so this branch
                        // opens it and clears the flag. It starts true and section seven starts
                        // hidden, so the first tap opens it.
                        if (scrollsevenVisible) {
                            invoice_scroll_two.setVisibility(View.GONE);
                            invoice_scroll_one.setVisibility(View.GONE);
                            invoice_scroll_three.setVisibility(View.GONE);
                            invoice_scroll_four.setVisibility(View.GONE);
                            invoice_scroll_five.setVisibility(View.GONE);
                            invoice_scroll_six.setVisibility(View.GONE);
                            invoice_scroll_seven.setVisibility(View.VISIBLE);
                            invoice_scroll_eight.setVisibility(View.GONE);
                            invoice_scroll_nine.setVisibility(View.GONE);
                            invoice_scroll_ten.setVisibility(View.GONE);
                            scrollsevenVisible = false;
                        } else if (!scrollsevenVisible) {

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
                            scrollsevenVisible = true;
                        }
                    }
                });

        rl_invoice_seven.setVisibility(View.VISIBLE);
        // The header stays visible while the body starts collapsed, which matches
        // scrollsevenVisible starting true.
        invoice_scroll_seven.setVisibility(View.GONE);
        // Clearing before addAll keeps the list to this query's results only, so index 6 below is
        // always the seventh row of the current read and not an offset into rows left from an
        // earlier call.
        claimInvoiceDetails.clear();

        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));


        // Index 6 is the seventh record returned for providerID. At least seven stored claims are
        // required; with fewer, get(6) throws IndexOutOfBoundsException before any field below is
        // filled.
        ClaimAndInvoices invoices = claimInvoiceDetails.get(6);

        String patientName = invoices.getPatientName();
        invoices.getClaimID();
        String dos = invoices.getDos();
        String amount = invoices.getAmount();
        String currency = invoices.getCurrency();
        String selectBenifit = invoices.getSelectBenifit();
        String selectReason = invoices.getSelectReason();
        String medicalProcedure = invoices.getMedicalProcedure();
        String hospitalName = invoices.getHospitalName();
        String doctorName = invoices.getDoctorName();
        String doctorSpeciality = invoices.getDoctorSpeciality();
        String nhScience = invoices.getNHScience();
        String countryName = invoices.getCountryName();
        String cityName = invoices.getCityName();
        String imagePath = invoices.getImagePath();
        String nod = invoices.getNOD();
        String image2 = invoices.getImage2();
        String image3 = invoices.getImage3();
        String comment = invoices.getComment();


        et_submitted_amount7.setEnabled(false);

        // The drug name is also set again further down only when the row is shown; for an empty or
        // "null" value the row is hidden anyway.
        et_nameofdrugs_7.setText(nod);
        et_nameofdrugs_7.setEnabled(false);
        et_hospitalname_7.setText(hospitalName);

        String originalExpense = invoices.getOriginalExpense();
        String originalExpenseCurrencyCode = invoices.getOriginalExpenseCurrencyCode();
        et_submitted_amount7.setText(originalExpense);
        et_submitted_currency7.setText(originalExpenseCurrencyCode);
        et_submitted_currency7.setEnabled(false);
        et_submitted_amount7.setEnabled(false);


        // Despite the et_ prefix, the doctor, hospital and drug fields are declared as
        // MaterialSpinner, which is the type hideSpinner takes.
        hideSpinner(doctorName, et_doctorname_7);
        hideSpinner(hospitalName, et_hospitalname_7);
        hideSpinner(doctorSpeciality, spinner_doctorspeciality_7);
        hideSpinner(nod, et_nameofdrugs_7);

        // Clearing first means the list holds only this claim's image paths before it is written
        // to TinyDB.
        arrayList7.clear();

        // An empty string means no image for that slot. The getters must return non-null strings
        // here, since equals on a null path throws NullPointerException.
        if (!imagePath.equals(""))
            arrayList7.add(imagePath);

        if (!image2.equals(""))
            arrayList7.add(image2);

        if (!image3.equals(""))
            arrayList7.add(image3);

        // Only non-empty paths are stored, in the order imagePath, image2, image3, so positions
        // are not fixed per slot. With imagePath "a", image2 "" and image3 "c", "image7" holds
        // ["a", "c"] and image3 sits at position 1.
        tinyDB.putListString("image7", arrayList7);

        spinner_selectProvider_7.setText(patientName);
        et_dos_7.setText(dos);
        et_amount_7.setText(amount);
        et_currency_7.setText(currency);
        spinner_selectbenifits_7.setText(selectBenifit);
        spinner_visitreason_7.setText(selectReason);

        // Here both "" and "null" count as absent, but the comparison is case-sensitive, unlike
        // the checks further down. The NA text set here stays in the spinner even when the row is
        // hidden below.
        if (medicalProcedure.equals("") || medicalProcedure.equals("null"))
            spinner_medicalprocedure_7.setText(getResources().getString(R.string.NA));
        else
            spinner_medicalprocedure_7.setText(medicalProcedure);

        et_hospitalname_7.setText(hospitalName);

        et_doctorname_7.setText(doctorName);

        spinner_doctorspeciality_7.setText(doctorSpeciality);

        et_national_health_scheme_7.setText(nhScience);
        et_nhs_currency7.setText(comment);

        et_country_name_7.setText(countryName);

        et_city_name_7.setText(cityName);

        // The stored text "null" counts as missing, just like an empty string; equalsIgnoreCase
        // also catches "NULL". The whole row is hidden rather than showing either value.
        if (nod.equalsIgnoreCase("null") || nod.equalsIgnoreCase("")) {
            rl_nameofdrugs_7.setVisibility(View.GONE);
        } else {
            rl_nameofdrugs_7.setVisibility(View.VISIBLE);
            et_nameofdrugs_7.setText(nod);
        }

        if (doctorSpeciality.equalsIgnoreCase("null") || doctorSpeciality.equalsIgnoreCase("")) {
            rl_drspeciality7.setVisibility(View.GONE);
        } else {
            rl_drspeciality7.setVisibility(View.VISIBLE);
            spinner_doctorspeciality_7.setText(doctorSpeciality);
        }

        if (doctorName.equalsIgnoreCase("null") || doctorName.equalsIgnoreCase("")) {
            rl_doctorname7.setVisibility(View.GONE);
        } else {
            rl_doctorname7.setVisibility(View.VISIBLE);
            et_doctorname_7.setText(doctorName);
        }

        if (selectReason.equalsIgnoreCase("null") || selectReason.equalsIgnoreCase("")) {
            rl_reason7.setVisibility(View.GONE);
        } else {
            rl_reason7.setVisibility(View.VISIBLE);
            spinner_visitreason_7.setText(selectReason);
        }

        // This repeats the test used for the NA text above, so the row is hidden exactly when NA
        // was set.
        if (medicalProcedure.equals("") || medicalProcedure.equals("null")) {
            rl_mp7.setVisibility(View.GONE);
        } else {
            rl_mp7.setVisibility(View.VISIBLE);
            spinner_medicalprocedure_7.setText(medicalProcedure);
        }

        if (nhScience.equalsIgnoreCase("null") || nhScience.equalsIgnoreCase("")) {
            rl_nhs7.setVisibility(View.GONE);
        } else {
            rl_nhs7.setVisibility(View.VISIBLE);
            et_national_health_scheme_7.setText(nhScience);
        }
    }


    ArrayList<String> arrayList7;
    DatabaseHelper databaseHelper;
    TinyDB tinyDB;
    String providerID;
    /**
     * True means section seven is collapsed and the next tap on its header opens it.
     */
    boolean scrollsevenVisible = true;
    /**
     * Reloaded from databaseHelper on each setup; only index 6 is read in this block.
     */
    List<ClaimAndInvoices> claimInvoiceDetails = new ArrayList<>();
    MaterialSpinner spinner_selectProvider_7, spinner_selectbenifits_7, spinner_medicalprocedure_7,et_nhs_currency7, spinner_doctorspeciality_7,
            et_nameofdrugs_7, spinner_visitreason_7, et_city_name_7, et_country_name_7;
    EditText et_dos_7, et_amount_7,et_submitted_amount7, et_national_health_scheme_7;
    MaterialSpinner et_doctorname_7, et_hospitalname_7, et_currency_7, et_submitted_currency7;
    RelativeLayout rl_nhs7, rl_bttn_7,rl_drspeciality7,
            rl_reason7,rl_mp7,rl_doctorname7,rl_button_edit7;
    RelativeLayout rl_bttn_medical_description_7, rl_bttn_medical_report_7;
    ImageView imgv_close_upload_7, imgv_logo_7, imgv_invoice_pic_7;
    ImageView imgv_logo_medical_description_7, imgv_invoice_pic_medical_description_7, imgv_close_upload_medical_description_7;
    ImageView imgv_logo_medical_report_7, imgv_invoice_pic_medical_report_7, imgv_close_upload_medical_report_7;
    NestedScrollView invoice_scroll_one, invoice_scroll_two, invoice_scroll_three, invoice_scroll_four, invoice_scroll_five,
            invoice_scroll_six, invoice_scroll_seven, invoice_scroll_eight, invoice_scroll_nine, invoice_scroll_ten;

    /**
     * These back the four horizontal attachment rows; an empty list hides the matching row
     * indicator.
     */
    ArrayList<Model> arrayListInvoice7 = new ArrayList<>();
    ArrayList<Model> arrayListMP7 = new ArrayList<>();
    ArrayList<Model> arrayListMR7 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN7 = new ArrayList<>();
    ArrayList<String> arrayListiban6 = new ArrayList<>();
    ArrayList<String> arrayListinv7 = new ArrayList<>();
    ArrayList<String> arrayListmp7 = new ArrayList<>();
    ArrayList<String> arrayListmr7 = new ArrayList<>();
}
