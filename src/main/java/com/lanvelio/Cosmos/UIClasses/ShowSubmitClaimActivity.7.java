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

public class ShowSubmitClaimActivity extends BaseActivity {

    TinyDB tinyDB;

    DatabaseHelper databaseHelper;


    ImageView imgv_logo_medical_description_3, imgv_close_upload_medical_description_3;
    ImageView imgv_logo_medical_description_4, imgv_invoice_pic_medical_description_4, imgv_close_upload_medical_description_4;
    ImageView imgv_logo_medical_report_4, imgv_invoice_pic_medical_report_4, imgv_close_upload_medical_report_4;
    ArrayList<Model> arrayListInvoice4 = new ArrayList<Model>();
    ArrayList<Model> arrayListMP4 = new ArrayList<Model>();
    ArrayList<Model> arrayListMR4 = new ArrayList<Model>();
    ArrayList<Model> arrayListIBAN4 = new ArrayList<Model>();
    ArrayList<String> arrayListinv4 = new ArrayList<String>();
    ArrayList<String> arrayListmp4 = new ArrayList<String>();
    ArrayList<String> arrayListmr4 = new ArrayList<String>();
    ArrayList<String> arrayListiban4 = new ArrayList<String>();

    List<ClaimAndInvoices> claimInvoiceDetails = new ArrayList<>();

    RelativeLayout rl_invoice_four;

    MaterialSpinner spinner_selectProvider_4, spinner_doctorspeciality_4;

    EditText et_dos_4, et_gop_number_4, et_national_health_scheme_4;

    MaterialSpinner et_nhs_currency4;

    EditText et_amount_4, et_submitted_amount4;

    ArrayList<String> arrayList4;

    MaterialSpinner et_doctorname_4;

    MaterialSpinner spinner_selectbenifits_4, et_nameofdrugs_3, spinner_visitreason_4,
            spinner_medicalprocedure_4, et_nameofdrugs_4;

    MaterialSpinner et_hospitalname_4;

    MaterialSpinner et_country_name_4, et_city_name_4, et_currency_4, et_submitted_currency4;
    String providerID;
    boolean scrollfourVisible = true;
    NestedScrollView invoice_scroll_one, invoice_scroll_two, invoice_scroll_three, invoice_scroll_four, invoice_scroll_five, invoice_scroll_six, invoice_scroll_seven, invoice_scroll_eight, invoice_scroll_nine, invoice_scroll_ten;
    RelativeLayout rl_reason4,rl_mp4,rl_nameofdrugs4,rl_doctorname4,rl_drspeciality4,rl_nhs4;
    RelativeLayout invoice4imgv1, invoice4imgv2, invoice4imgv3, invoice1imgviban4;


    // Sets up the fourth claim-invoice section: binds its views, configures their colours and
    // enabled state, creates the four list adapters, and fills the section from the saved claim record.
    private void initializeInvoiceFour() {
        //layout
       rl_invoice_four=findViewById(R.id.rl_invoice_four);
        spinner_selectProvider_4 = findViewById(R.id.spinner_selectProvider_4);
        spinner_selectbenifits_4 = findViewById(R.id.spinner_selectbenifits_4);
        spinner_visitreason_4 = findViewById(R.id.spinner_visitreason_4);
        spinner_medicalprocedure_4 = findViewById(R.id.spinner_medicalprocedure_4);
        spinner_doctorspeciality_4 = findViewById(R.id.spinner_doctorspeciality_4);
        et_dos_4 = findViewById(R.id.et_dos_4);

        et_amount_4 = findViewById(R.id.et_amount_4);
        et_currency_4 = findViewById(R.id.et_currency_4);
        et_doctorname_4 = findViewById(R.id.et_doctorname_4);
        et_gop_number_4 = findViewById(R.id.et_gop_number_4);

        et_national_health_scheme_4 = findViewById(R.id.et_national_health_scheme_4);

        et_hospitalname_4 = findViewById(R.id.et_hospitalname_4);
        et_country_name_4 = findViewById(R.id.et_country_name_4);
        et_city_name_4 = findViewById(R.id.et_city_name_4);

        et_nameofdrugs_4 = findViewById(R.id.et_nameofdrugs_4);
        // The drug-name spinner is disabled as soon as it is bound, so the value shown in it
        // cannot be changed.
        et_nameofdrugs_4.setEnabled(false);
        et_submitted_currency4 = findViewById(R.id.et_submitted_currency4);
        et_submitted_amount4 = findViewById(R.id.et_submitted_amount4);


        //textcolor


        spinner_selectProvider_4.setTextColor(Color.parseColor("#000000"));
        spinner_selectbenifits_4.setTextColor(Color.parseColor("#000000"));
        spinner_visitreason_4.setTextColor(Color.parseColor("#000000"));
        spinner_medicalprocedure_4.setTextColor(Color.parseColor("#000000"));
        spinner_doctorspeciality_4.setTextColor(Color.parseColor("#000000"));
        et_dos_4.setTextColor(Color.parseColor("#000000"));

        et_amount_4.setTextColor(Color.parseColor("#000000"));
        et_currency_4.setTextColor(Color.parseColor("#000000"));
        et_doctorname_4.setTextColor(Color.parseColor("#000000"));
        et_gop_number_4.setTextColor(Color.parseColor("#000000"));

        et_national_health_scheme_4.setTextColor(Color.parseColor("#000000"));

        et_hospitalname_4.setTextColor(Color.parseColor("#000000"));
        et_country_name_4.setTextColor(Color.parseColor("#000000"));
        et_city_name_4.setTextColor(Color.parseColor("#000000"));

        et_nameofdrugs_4.setTextColor(Color.parseColor("#000000"));

        et_submitted_currency4.setTextColor(Color.parseColor("#000000"));
        et_submitted_amount4.setTextColor(Color.parseColor("#000000"));


        //// imageview
        ImageView imgv_logo_4 = (ImageView) findViewById(R.id.imgv_logo_4);
        ImageView imgv_close_upload_4 = (ImageView) findViewById(R.id.imgv_close_upload_4);
        ImageView imgv_invoice_pic_4 = findViewById(R.id.imgv_invoice_pic_4);

        // The logo and close icons of the upload area are hidden, leaving only the invoice picture
        // view.
        imgv_close_upload_4.setVisibility(View.GONE);
        imgv_logo_4.setVisibility(View.GONE);

        imgv_logo_medical_description_4 = (ImageView) findViewById(R.id.imgv_logo_medical_description_3);
        imgv_invoice_pic_medical_description_4 = (ImageView) findViewById(R.id.imgv_invoice_pic_medical_description_4);
        imgv_close_upload_medical_description_4 = (ImageView) findViewById(R.id.imgv_close_upload_medical_description_3);

        imgv_logo_medical_description_4.setVisibility(View.GONE);
        imgv_close_upload_medical_description_4.setVisibility(View.GONE);


        imgv_logo_medical_report_4 = (ImageView) findViewById(R.id.imgv_logo_medical_report_4);
        imgv_invoice_pic_medical_report_4 = (ImageView) findViewById(R.id.imgv_invoice_pic_medical_report_4);
        imgv_close_upload_medical_report_4 = (ImageView) findViewById(R.id.imgv_close_upload_medical_report_4);

        ///layout

        invoice4imgv1 = (RelativeLayout) findViewById(R.id.invoice4imgv1);
        invoice4imgv2 = (RelativeLayout) findViewById(R.id.invoice4imgv2);
        invoice4imgv3 = (RelativeLayout) findViewById(R.id.invoice4imgv3);
        invoice1imgviban4 = (RelativeLayout) findViewById(R.id.invoice1imgviban4);

        rl_reason4=(RelativeLayout) findViewById(R.id.rl_reason4);
        rl_mp4=(RelativeLayout) findViewById(R.id.rl_mp4);
        rl_doctorname4=(RelativeLayout) findViewById(R.id.rl_doctorname4);
        rl_drspeciality4=(RelativeLayout) findViewById(R.id.rl_drspeciality4);
        rl_nhs4=(RelativeLayout) findViewById(R.id.rl_nhs4);
        rl_nameofdrugs4=(RelativeLayout) findViewById(R.id.rl_nameofdrugs_4);






        imgv_logo_medical_report_4.setVisibility(View.GONE);
        imgv_close_upload_medical_report_4.setVisibility(View.GONE);


        ///disable
        spinner_selectProvider_4.setEnabled(false);
        spinner_selectbenifits_4.setEnabled(false);
        spinner_visitreason_4.setEnabled(false);
        spinner_medicalprocedure_4.setEnabled(false);
        spinner_doctorspeciality_4.setEnabled(false);
        et_dos_4.setEnabled(false);

        et_amount_4.setEnabled(false);
        et_currency_4.setEnabled(false);
        et_doctorname_4.setEnabled(false);
        et_gop_number_4.setEnabled(false);

        et_national_health_scheme_4.setEnabled(false);

        et_country_name_4.setEnabled(false);
        et_city_name_4.setEnabled(false);

        et_hospitalname_4.setEnabled(false);

        RecyclerView recyclerViewInvoice4, recyclerViewmp4, recyclerViewmr4, recyclerViewiban4;
        recyclerViewInvoice4 = (RecyclerView) findViewById(R.id.recyclerview_invoice4);
        recyclerViewmp4 = (RecyclerView) findViewById(R.id.recyclerview_mp4);
        recyclerViewmr4 = (RecyclerView) findViewById(R.id.recyclerview_mr4);
        recyclerViewiban4 = (RecyclerView) findViewById(R.id.recyclerview_iban4);

        // Each adapter gets the field lists directly. The size checks below read those lists as
        // they are at this moment, so a list still empty here keeps its container hidden.
        InvoiceOneAdapter adapter1 = new InvoiceOneAdapter(arrayListInvoice4, this, arrayListinv4);
        MedicalPresOneAdapter adapter2 = new MedicalPresOneAdapter(arrayListMP4, this, arrayListmp4);
        MedicalReportAdapter adapter3 = new MedicalReportAdapter(arrayListMR4, this, arrayListmr4);
        IbanOneAdapter adapter4 = new IbanOneAdapter(arrayListIBAN4, this, arrayListiban4);

        // The layout manager and adapter are attached only when the list has items. For an empty
        // list the RecyclerView gets no adapter and its thumbnail container is set to GONE.
        if (arrayListInvoice4.size() > 0) {
            recyclerViewInvoice4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewInvoice4.setItemAnimator(new DefaultItemAnimator());
            recyclerViewInvoice4.setAdapter(adapter1);
            invoice4imgv1.setVisibility(View.VISIBLE);
        } else {
            invoice4imgv1.setVisibility(View.GONE);
        }
        if (arrayListMP4.size() > 0) {
            recyclerViewmp4.setVisibility(View.VISIBLE);
            recyclerViewmp4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewmp4.setAdapter(adapter2);
            invoice4imgv2.setVisibility(View.VISIBLE);
        } else {
            invoice4imgv2.setVisibility(View.GONE);
        }
        if (arrayListMR4.size() > 0) {
            recyclerViewmr4.setVisibility(View.VISIBLE);
            recyclerViewmr4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewmr4.setAdapter(adapter3);
            invoice4imgv3.setVisibility(View.VISIBLE);
        } else {
            invoice4imgv3.setVisibility(View.GONE);
        }
        if (arrayListIBAN4.size() > 0) {
            recyclerViewiban4.setVisibility(View.VISIBLE);
            recyclerViewiban4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewiban4.setAdapter(adapter4);
            invoice1imgviban4.setVisibility(View.VISIBLE);
        } else {
            invoice1imgviban4.setVisibility(View.GONE);
        }

        rl_invoice_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the header toggles section four. While the flag is true, a tap shows
                // only scroll four and hides the other nine. While it is false, a tap hides all
                // ten, so no section stays open.
                if (scrollfourVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.VISIBLE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);
                    // The flag flips after each tap, so taps alternate between opening and closing
                    // section four.
                    scrollfourVisible = false;
                } else if (!scrollfourVisible) {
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
                    scrollfourVisible = true;
                }
            }
        });


        // The header is shown but its scroll starts collapsed. This matches scrollfourVisible
        // starting as true, so the first tap expands the section.
        rl_invoice_four.setVisibility(View.VISIBLE);
        invoice_scroll_four.setVisibility(View.GONE);

        claimInvoiceDetails.clear();
        // The list is cleared and refilled on every call, so index 3 always refers to the current
        // query result for providerID, not to records left from an earlier call.
        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));

        // Index 3 is the fourth record returned for providerID, which fills section four. The
        // query must return at least four records, or get(3) throws IndexOutOfBoundsException.
        ClaimAndInvoices cl = claimInvoiceDetails.get(3);
        String patName = cl.getPatientName();
        cl.getClaimID();
        String dos = cl.getDos();
        String amount = cl.getAmount();
        String currency = cl.getCurrency();
        String selectBenifits = cl.getSelectBenifit();
        String selectReason = cl.getSelectReason();
        String medicalProcedure = cl.getMedicalProcedure();
        String hospitalName = cl.getHospitalName();
        String doctorName = cl.getDoctorName();
        String drSpeciality = cl.getDoctorSpeciality();
        String nationalHealthScience = cl.getNHScience();
        String countryName = cl.getCountryName();
        String cityname = cl.getCityName();
        String nodimg1 = cl.getImagePath();
        String nod = cl.getNOD();
        String nodimg2 = cl.getImage2();
        String nodimg3 = cl.getImage3();
        // The comment field of the record holds the value shown as the national health scheme
        // currency.
        String nhscurrency = cl.getComment();


        // The submitted amount is disabled before and after its text is set. Both calls leave it
        // read-only.
        et_submitted_amount4.setEnabled(false);

        et_nameofdrugs_3.setText(nod);
        et_nameofdrugs_3.setEnabled(false);

        et_hospitalname_4.setText(hospitalName);

        // The submitted amount and currency come from the original-expense fields, kept apart from
        // the amount and currency shown above.
        String OriginalExpense = cl.getOriginalExpense();
        String OriginalExpenseCurrencyCode = cl.getOriginalExpenseCurrencyCode();
        et_submitted_amount4.setText(OriginalExpense);
        et_submitted_currency4.setText(OriginalExpenseCurrencyCode);
        et_submitted_currency4.setEnabled(false);
        et_submitted_amount4.setEnabled(false);
        hideSpinner(hospitalName,et_hospitalname_4);

        // arrayList4 must already be created before this call. Clearing it keeps only the images
        // of this record.
        arrayList4.clear();
        // Empty image paths are skipped, and a null path would throw here. For example, with
        // image2 empty the list becomes [imagePath, image3], so positions do not match the image
        // slots.
        if (!nodimg1.equals("")) {
            arrayList4.add(nodimg1);
        }
        if (!nodimg2.equals("")) {
            arrayList4.add(nodimg2);
        }
        if (!nodimg3.equals("")) {
            arrayList4.add(nodimg3);
        }
        // The "image4" key is overwritten with this record's image list, in the order imagePath,
        // image2, image3.
        tinyDB.putListString("image4", arrayList4);

        spinner_selectProvider_4.setText(patName);
        et_dos_4.setText(dos);
        et_amount_4.setText(amount);
        et_currency_4.setText(currency);
        spinner_selectbenifits_4.setText(selectBenifits);
        // The procedure shows the NA string when the stored value is empty or the literal text
        // "null". This check is case-sensitive, unlike the checks below that use equalsIgnoreCase.
        if (medicalProcedure.equals("") || medicalProcedure.equals("null")) {
            spinner_medicalprocedure_4.setText(getResources().getString(R.string.NA));
        } else {
            spinner_medicalprocedure_4.setText(medicalProcedure);
        }
        et_hospitalname_4.setText(hospitalName);
        et_nhs_currency4.setText(nhscurrency);
        et_country_name_4.setText(countryName);
        et_city_name_4.setText(cityname);


        // Each optional row is hidden when its stored value is empty or the text "null" in any
        // letter case. Otherwise the row is shown and its field is filled. A null value throws
        // here.
        if(nod.equalsIgnoreCase("null")||nod.equalsIgnoreCase(""))
        {
            rl_nameofdrugs4.setVisibility(View.GONE);
        }else {
            rl_nameofdrugs4.setVisibility(View.VISIBLE);
            et_nameofdrugs_4.setText(nod);
        }
        if(drSpeciality.equalsIgnoreCase("null")||drSpeciality.equalsIgnoreCase(""))
        {
            rl_drspeciality4.setVisibility(View.GONE);
        }else {
            rl_drspeciality4.setVisibility(View.VISIBLE);
            spinner_doctorspeciality_4.setText(drSpeciality);
        }
        if(doctorName.equalsIgnoreCase("null")||doctorName.equalsIgnoreCase(""))
        {
            rl_doctorname4.setVisibility(View.GONE);
        }
        else {
            rl_doctorname4.setVisibility(View.VISIBLE);
            et_doctorname_4.setText(doctorName);
        }
        if(selectReason.equalsIgnoreCase("null")||selectReason.equalsIgnoreCase(""))
        {
            rl_reason4.setVisibility(View.GONE);
        }
        else {
            rl_reason4.setVisibility(View.VISIBLE);
            spinner_visitreason_4.setText(selectReason);
        }
        // When the row is hidden, the NA text set above stays in the spinner but is not visible.
        if(medicalProcedure.equals("")||medicalProcedure.equals("null"))
        {
            rl_mp4.setVisibility(View.GONE);
        }
        else {
            rl_mp4.setVisibility(View.VISIBLE);
            spinner_medicalprocedure_4.setText(medicalProcedure);
        }
        if(nationalHealthScience.equalsIgnoreCase("null")||nationalHealthScience.equalsIgnoreCase(""))
        {
            rl_nhs4.setVisibility(View.GONE);
        }
        else {
            rl_nhs4.setVisibility(View.VISIBLE);
            et_national_health_scheme_4.setText(nationalHealthScience);
        }

    }


}
