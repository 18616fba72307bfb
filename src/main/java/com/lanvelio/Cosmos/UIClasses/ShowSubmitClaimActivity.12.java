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

    /**
     * Several fields named et_ are MaterialSpinner instances. Here they are only filled through
     * setText and disabled, never offered choices.
     */
    MaterialSpinner spinner_selectbenifits_9, spinner_selectProvider_9, spinner_visitreason_9, spinner_medicalprocedure_9, spinner_doctorspeciality_9, et_hospitalname_9, et_currency_9, et_nameofdrugs_9,
            et_country_name_9, et_city_name_9, et_doctorname_9, et_nhs_currency9, et_submitted_currency9;
    ArrayList<String> arrayList9;
    EditText et_dos_9, et_amount_9, et_national_health_scheme_9, et_submitted_amount9;
    ImageView imgv_logo_9, imgv_invoice_pic_9, imgv_close_upload_9, imgv_invoice_pic_medical_description_9, imgv_close_upload_medical_description_9,
            imgv_logo_medical_description_9, imgv_logo_medical_report_9, imgv_invoice_pic_medical_report_9, imgv_close_upload_medical_report_9;
    RelativeLayout rl_button_nine, rl_button_edit9, rl_bttn_medical_description_9, rl_bttn_medical_report_9, rl_reason9, rl_mp9, rl_doctorname9, rl_drspeciality9, rl_nhs9, rl_invoice_nine, rl_bttn_9;
    DatabaseHelper databaseHelper;
    TinyDB tinyDB;
    String providerID;
    List<ClaimAndInvoices> claimInvoiceDetails = new ArrayList<>();
    NestedScrollView invoice_scroll_four, invoice_scroll_five, invoice_scroll_six, invoice_scroll_seven,
            invoice_scroll_eight, invoice_scroll_nine, invoice_scroll_one, invoice_scroll_two, invoice_scroll_three, invoice_scroll_ten;

    /**
     * True means the next tap on rl_invoice_nine opens section nine. False means section nine is
     * open and the next tap collapses every section.
     */
    boolean scrollnineVisible = true;
    RelativeLayout invoice9imgv1, invoice9imgv2, invoice9imgv3, invoice1imgviban9;

    ArrayList<Model> arrayListInvoice9 = new ArrayList<>();
    ArrayList<Model> arrayListMP9 = new ArrayList<>();
    ArrayList<Model> arrayListMR9 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN9 = new ArrayList<>();
    ArrayList<String> arrayListinv9 = new ArrayList<>();
    ArrayList<String> arrayListmp9 = new ArrayList<>();
    ArrayList<String> arrayListmr9 = new ArrayList<>();
    ArrayList<String> arrayListiban9 = new ArrayList<>();

    /**
     * Binds the views of claim section nine, loads the ninth stored claim for providerID and shows
     * it read-only. databaseHelper, tinyDB, providerID, arrayList9, et_nhs_currency9 and
     * invoice_scroll_nine must be assigned before this runs, because they are used directly here.
     */
    private void initializeViews9() {

        rl_invoice_nine = findViewById(R.id.rl_invoice_nine);
        rl_button_nine = findViewById(R.id.rl_button_edit9);
        spinner_selectProvider_9 = findViewById(R.id.spinner_selectProvider_9);
        // parseColor("#000000") gives opaque black, 0xFF000000, so text stays readable on the
        // disabled fields.
        spinner_selectProvider_9.setTextColor(Color.parseColor("#000000"));
        spinner_selectbenifits_9 = findViewById(R.id.spinner_selectbenifits_9);
        spinner_selectProvider_9.setTextColor(Color.parseColor("#000000"));
        spinner_visitreason_9 = findViewById(R.id.spinner_visitreason_9);
        spinner_visitreason_9.setTextColor(Color.parseColor("#000000"));
        spinner_medicalprocedure_9 = findViewById(R.id.spinner_medicalprocedure_9);
        spinner_medicalprocedure_9.setTextColor(Color.parseColor("#000000"));
        spinner_doctorspeciality_9 = findViewById(R.id.spinner_doctorspeciality_9);
        spinner_doctorspeciality_9.setTextColor(Color.parseColor("#000000"));
        et_nameofdrugs_9 = findViewById(R.id.et_nameofdrugs_9);
        et_nameofdrugs_9.setTextColor(Color.parseColor("#000000"));
        et_submitted_amount9 = findViewById(R.id.et_submitted_amount9);
        et_submitted_amount9.setTextColor(Color.parseColor("#000000"));
        et_dos_9 = findViewById(R.id.et_dos_9);
        et_dos_9.setTextColor(Color.parseColor("#000000"));
        et_amount_9 = findViewById(R.id.et_amount_9);
        et_amount_9.setTextColor(Color.parseColor("#000000"));
        et_currency_9 = findViewById(R.id.et_currency_9);
        et_currency_9.setTextColor(Color.parseColor("#000000"));
        et_city_name_9 = findViewById(R.id.et_city_name_9);
        et_city_name_9.setTextColor(Color.parseColor("#000000"));
        et_country_name_9 = findViewById(R.id.et_country_name_9);
        et_country_name_9.setTextColor(Color.parseColor("#000000"));
        et_doctorname_9 = findViewById(R.id.et_doctorname_9);
        et_doctorname_9.setTextColor(Color.parseColor("#000000"));
        et_national_health_scheme_9 = findViewById(R.id.et_national_health_scheme_9);
        et_national_health_scheme_9.setTextColor(Color.parseColor("#000000"));

        et_hospitalname_9 = findViewById(R.id.et_hospitalname_9);
        et_hospitalname_9.setTextColor(Color.parseColor("#000000"));
        et_submitted_currency9 = findViewById(R.id.et_submitted_currency9);
        et_submitted_currency9.setTextColor(Color.parseColor("#000000"));

        // Not focusable, so tapping the date field never opens the keyboard or lets the text be
        // typed over.
        et_dos_9.setFocusable(false);

        RelativeLayout rl_logo_lay_one = findViewById(R.id.rl_imgv_lay_9);
        rl_bttn_9 = findViewById(R.id.rl_bttn_9);

        RelativeLayout rl_drugs_lay1 = findViewById(R.id.rl_nameofdrugs_9);
        // The upload and close controls for the invoice, medical description and medical report
        // start hidden, and this method never shows them.
        rl_bttn_9.setVisibility(View.GONE);

        imgv_close_upload_9 = findViewById(R.id.imgv_close_upload_9);
        imgv_logo_9 = findViewById(R.id.imgv_logo_9);
        imgv_invoice_pic_9 = findViewById(R.id.imgv_invoice_pic_9);
        imgv_invoice_pic_9.setVisibility(View.GONE);
        rl_button_nine.setVisibility(View.VISIBLE);
        imgv_close_upload_9.setVisibility(View.GONE);


        imgv_logo_medical_description_9 = findViewById(R.id.imgv_logo_medical_description_9);
        imgv_invoice_pic_medical_description_9 = findViewById(R.id.imgv_invoice_pic_medical_description_9);
        imgv_close_upload_medical_description_9 = findViewById(R.id.imgv_close_upload_medical_description_9);
        rl_bttn_medical_description_9 = findViewById(R.id.rl_bttn_medical_description_9);
        rl_bttn_medical_description_9.setVisibility(View.GONE);
        imgv_invoice_pic_medical_description_9.setVisibility(View.GONE);
        imgv_close_upload_medical_description_9.setVisibility(View.GONE);
        et_submitted_amount9.setEnabled(false);

        imgv_logo_medical_report_9 = findViewById(R.id.imgv_logo_medical_report_9);
        imgv_invoice_pic_medical_report_9 = findViewById(R.id.imgv_invoice_pic_medical_report_9);
        imgv_close_upload_medical_report_9 = findViewById(R.id.imgv_close_upload_medical_report_9);
        imgv_close_upload_medical_report_9 = findViewById(R.id.imgv_close_upload_medical_report_9);
        rl_bttn_medical_report_9 = findViewById(R.id.rl_bttn_medical_report_9);
        rl_bttn_medical_report_9.setVisibility(View.GONE);
        imgv_invoice_pic_medical_report_9.setVisibility(View.GONE);
        imgv_close_upload_medical_report_9.setVisibility(View.GONE);

        invoice9imgv1 = findViewById(R.id.invoice9imgv1);
        invoice9imgv2 = findViewById(R.id.invoice9imgv2);
        invoice9imgv3 = findViewById(R.id.invoice9imgv3);
        invoice1imgviban9 = findViewById(R.id.invoice1imgviban9);
        rl_reason9 = findViewById(R.id.rl_reason9);
        rl_mp9 = findViewById(R.id.rl_mp9);
        rl_doctorname9 = findViewById(R.id.rl_doctorname9);
        rl_drspeciality9 = findViewById(R.id.rl_drspeciality9);
        rl_nhs9 = findViewById(R.id.rl_nhs9);
        // Every input is disabled because this screen only shows a claim that was already
        // submitted.
        spinner_selectProvider_9.setEnabled(false);
        spinner_selectbenifits_9.setEnabled(false);
        spinner_visitreason_9.setEnabled(false);
        spinner_medicalprocedure_9.setEnabled(false);
        spinner_doctorspeciality_9.setEnabled(false);
        et_dos_9.setEnabled(false);
        et_amount_9.setEnabled(false);
        et_currency_9.setEnabled(false);
        et_doctorname_9.setEnabled(false);
        et_national_health_scheme_9.setEnabled(false);
        et_country_name_9.setEnabled(false);
        et_city_name_9.setEnabled(false);
        et_hospitalname_9.setEnabled(false);

        // The other nine scroll views are only read when the row is tapped, so they just need to
        // be assigned by the first tap.
        rl_invoice_nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first tap shows only section nine and hides the other nine. The second tap
                // hides all ten, so at most one section is open at a time.
                if (scrollnineVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.VISIBLE);
                    invoice_scroll_ten.setVisibility(View.GONE);
                    scrollnineVisible = false;
                } else if (!scrollnineVisible) {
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
                    scrollnineVisible = true;
                }
            }
        });


        // The section starts collapsed. This matches scrollnineVisible starting as true, so the
        // first tap opens it.
        rl_invoice_nine.setVisibility(View.VISIBLE);
        invoice_scroll_nine.setVisibility(View.GONE);

        claimInvoiceDetails.clear();
        // Clearing first makes the list mirror the database on every call instead of growing by a
        // full copy each time.
        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));
        // Reads the ninth record (index 8) of the provider's claim list. At least nine rows must
        // come back for providerID, or get throws IndexOutOfBoundsException before any field is
        // filled.
        ClaimAndInvoices claimAndInvoices7 = claimInvoiceDetails.get(8);
        String selectProvider = claimAndInvoices7.getPatientName();
        claimAndInvoices7.getClaimID();
        String dos = claimAndInvoices7.getDos();
        String amount = claimAndInvoices7.getAmount();
        String currency = claimAndInvoices7.getCurrency();
        String selectbenefits = claimAndInvoices7.getSelectBenifit();
        String reason = claimAndInvoices7.getSelectReason();
        String mp = claimAndInvoices7.getMedicalProcedure();
        String hospitalname = claimAndInvoices7.getHospitalName();
        String doctorname = claimAndInvoices7.getDoctorName();
        String doctorspeciality = claimAndInvoices7.getDoctorSpeciality();
        String nhs = claimAndInvoices7.getNHScience();
        String countryname = claimAndInvoices7.getCountryName();
        String cityname = claimAndInvoices7.getCityName();
        String invoice = claimAndInvoices7.getImagePath();
        String nameofdrugs = claimAndInvoices7.getNOD();
        String iaban = claimAndInvoices7.getImage2();
        String mr = claimAndInvoices7.getImage3();
        // The national health scheme currency field shows the record's Comment value.
        String nhscur = claimAndInvoices7.getComment();
        String subamount = claimAndInvoices7.getOriginalExpense();
        String subcur = claimAndInvoices7.getOriginalExpenseCurrencyCode();

        // The submitted amount and currency come from the record's original expense fields and are
        // shown disabled alongside the claimed amount.
        et_submitted_amount9.setText(subamount);
        et_submitted_currency9.setText(subcur);
        et_submitted_currency9.setEnabled(false);
        et_submitted_amount9.setEnabled(false);

        et_nameofdrugs_9.setText(nameofdrugs);
        et_nameofdrugs_9.setEnabled(false);
        // Hospital name is set here and again below with the same value.
        et_hospitalname_9.setText(hospitalname);

        // Called after the texts above are set, each with the raw value and the field that
        // displays it.
        hideSpinner(doctorname, et_doctorname_9);
        hideSpinner(hospitalname, et_hospitalname_9);
        hideSpinner(doctorspeciality, spinner_doctorspeciality_9);
        hideSpinner(nameofdrugs, et_nameofdrugs_9);
        // Emptied before the image paths are added, so calling this again does not store duplicate
        // paths under "image9".
        arrayList9.clear();

        RecyclerView recyclerview_invoice = findViewById(R.id.recyclerview_invoice9);
        RecyclerView recyclerview_mp = findViewById(R.id.recyclerview_mp9);
        RecyclerView recyclerview_mr = findViewById(R.id.recyclerview_mr9);
        RecyclerView recyclerview_iban = findViewById(R.id.recyclerview_iban9);

        // Each adapter receives its model list, this activity and the matching string list. The
        // adapters are built before the size checks, but one is attached only when its list is
        // non-empty.
        InvoiceOneAdapter invoiceAdapter = new InvoiceOneAdapter(arrayListInvoice9, ShowSubmitClaimActivity.this, arrayListinv9);
        MedicalPresOneAdapter adapter_mp = new MedicalPresOneAdapter(arrayListMP9, ShowSubmitClaimActivity.this, arrayListmp9);
        MedicalReportAdapter adapter_mr = new MedicalReportAdapter(arrayListMR9, ShowSubmitClaimActivity.this, arrayListmr9);
        IbanOneAdapter adapter_iban = new IbanOneAdapter(arrayListIBAN9, ShowSubmitClaimActivity.this, arrayListiban9);

        // A RecyclerView only gets a layout manager and adapter when its list has items. If the
        // list is empty, only the matching header row is hidden and the RecyclerView is left as it
        // is.
        if (arrayListInvoice9.size() > 0) {
            RecyclerView.LayoutManager mLayoutManagerCallback = new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recyclerview_invoice.setLayoutManager(mLayoutManagerCallback);
            recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
            recyclerview_invoice.setAdapter(invoiceAdapter);
            invoice9imgv1.setVisibility(View.VISIBLE);
        } else {
            invoice9imgv1.setVisibility(View.GONE);
        }
        if (arrayListMP9.size() > 0) {
            recyclerview_mp.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager mLayoutManagerCallback = new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recyclerview_mp.setLayoutManager(mLayoutManagerCallback);
            recyclerview_mp.setAdapter(adapter_mp);
            invoice9imgv3.setVisibility(View.VISIBLE);
        } else {
            invoice9imgv3.setVisibility(View.GONE);
        }
        if (arrayListIBAN9.size() > 0) {
            recyclerview_iban.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager mLayoutManagerCallback = new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recyclerview_iban.setLayoutManager(mLayoutManagerCallback);
            recyclerview_iban.setAdapter(adapter_iban);
            invoice1imgviban9.setVisibility(View.VISIBLE);
        } else {
            invoice1imgviban9.setVisibility(View.GONE);
        }
        if (arrayListMR9.size() > 0) {
            recyclerview_mr.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager mLayoutManagerCallback1 = new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recyclerview_mr.setLayoutManager(mLayoutManagerCallback1);
            recyclerview_mr.setAdapter(adapter_mr);
            invoice9imgv2.setVisibility(View.VISIBLE);
        } else {
            invoice9imgv2.setVisibility(View.GONE);
        }

        // Empty paths are left out, so the stored list holds only the paths that exist. The order
        // is invoice, then the Image2 path, then the Image3 path. All three getters must return
        // non-null, or equals throws.
        if (!invoice.equals("")) {
            arrayList9.add(invoice);
        }
        if (!iaban.equals("")) {
            arrayList9.add(iaban);
        }
        if (!mr.equals("")) {
            arrayList9.add(mr);
        }
        // Saved under a key specific to section nine. If all three paths are empty, an empty list
        // is still written.
        tinyDB.putListString("image9", arrayList9);

        spinner_selectProvider_9.setText(selectProvider);
        et_dos_9.setText(dos);
        et_amount_9.setText(amount);
        et_currency_9.setText(currency);
        spinner_selectbenifits_9.setText(selectbenefits);
        spinner_visitreason_9.setText(reason);
        // Compared case-sensitively, unlike the other fields below. Only "" and lowercase "null"
        // show the NA text, and "NULL" is shown as it is.
        if (mp.equals("") || mp.equals("null")) {
            spinner_medicalprocedure_9.setText(getResources().getString(R.string.NA));
        } else {

            spinner_medicalprocedure_9.setText(mp);
        }
        // These set the raw values first. The blocks below then hide each row whose value is empty
        // or "null", and set the text again only when the row stays visible.
        et_hospitalname_9.setText(hospitalname);
        et_doctorname_9.setText(doctorname);
        spinner_doctorspeciality_9.setText(doctorspeciality);
        et_national_health_scheme_9.setText(nhs);
        et_nhs_currency9.setText(nhscur);
        et_country_name_9.setText(countryname);
        et_city_name_9.setText(cityname);

        // The literal text "null" counts the same as an empty value. In that case the whole row is
        // hidden, not just left blank. The value must not be a null reference, or equalsIgnoreCase
        // throws.
        if (nameofdrugs.equalsIgnoreCase("null") || nameofdrugs.equalsIgnoreCase("")) {
            rl_drugs_lay1.setVisibility(View.GONE);
        } else {
            rl_drugs_lay1.setVisibility(View.VISIBLE);
            et_nameofdrugs_9.setText(nameofdrugs);

        }
        if (doctorspeciality.equalsIgnoreCase("null") || doctorspeciality.equalsIgnoreCase("")) {
            rl_drspeciality9.setVisibility(View.GONE);
        } else {
            rl_drspeciality9.setVisibility(View.VISIBLE);
            spinner_doctorspeciality_9.setText(doctorspeciality);
        }
        if (doctorname.equalsIgnoreCase("null") || doctorname.equalsIgnoreCase("")) {
            rl_doctorname9.setVisibility(View.GONE);
        } else {
            rl_doctorname9.setVisibility(View.VISIBLE);
            et_doctorname_9.setText(doctorname);
        }
        if (reason.equalsIgnoreCase("null") || reason.equalsIgnoreCase("")) {
            rl_reason9.setVisibility(View.GONE);
        } else {
            rl_reason9.setVisibility(View.VISIBLE);
            spinner_visitreason_9.setText(reason);
        }
        // Uses the same test as the NA text above, so the row is hidden exactly when NA would have
        // been shown.
        if (mp.equals("") || mp.equals("null")) {
            rl_mp9.setVisibility(View.GONE);
        } else {
            rl_mp9.setVisibility(View.VISIBLE);
            spinner_medicalprocedure_9.setText(mp);
        }
        if (nhs.equalsIgnoreCase("null") || nhs.equalsIgnoreCase("")) {
            rl_nhs9.setVisibility(View.GONE);
        } else {
            rl_nhs9.setVisibility(View.VISIBLE);
            et_national_health_scheme_9.setText(nhs);
        }


    }


}
