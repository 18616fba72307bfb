package com.lanvelio.Cosmos.UIClasses;
import android.graphics.Color;
import android.util.Log;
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

    List<com.lanvelio.Cosmos.StorageUtil.DBStorage.ClaimAndInvoices> claimInvoiceDetails = new ArrayList<>();

    DatabaseHelper databaseHelper;

    /**
     * Toggle state for rl_invoice_one. It starts true, so the first tap opens section one, and
     * each tap flips it.
     */
    boolean scrollOneVisible = true;


    MaterialSpinner et_country_name, spinner_selectProvider;
    EditText et_dos, et_amount, et_gop_number, et_comment;
    MaterialSpinner et_currency, spinner_selectbenifits, spinner_visitreason, spinner_medicalprocedure,
            spinner_doctorspeciality, et_doctorname, et_city_name, et_hospitalname, et_nameofdrugs, et_nhs_currency,
            et_submitted_currency;
    EditText et_national_health_scheme, et_submitted_amount;

    /* -----------  Invoice 1Scrollview elements ----------------*/
    NestedScrollView invoice_scroll_one, invoice_scroll_two, invoice_scroll_three,
            invoice_scroll_four, invoice_scroll_five, invoice_scroll_six, invoice_scroll_seven,
            invoice_scroll_eight, invoice_scroll_nine, invoice_scroll_ten;

    ArrayList<Model> arrayListInvoice = new ArrayList<>();
    ArrayList<Model> arrayListMP = new ArrayList<>();
    ArrayList<Model> arrayListMR = new ArrayList<>();
    ArrayList<Model> arrayListIBAN = new ArrayList<>();

    ArrayList<String> arrayListinv = new ArrayList<>();
    ArrayList<String> arrayListmp = new ArrayList<>();
    ArrayList<String> arrayListmr = new ArrayList<>();
    ArrayList<String> arrayListiban = new ArrayList<>();

    RelativeLayout rl_invoice_one;

    RecyclerView recyclerview_invoicelabel, recyclerview_medicalprescription, recyclerview_medicalreport, recyclerview_iban;

    ImageView imgv_invoice_pic_medical_report, imgv_close_upload_medical_report, imgv_logo_medical_report;
    ImageView imgv_logo_medical_description, imgv_invoice_pic_medical_description, imgv_close_upload_medical_description;
    RelativeLayout invoice1imgv1, invoice1imgv2, invoice1imgv3, invoice1imgviban, rl_reason, rl_mp, rl_doctorname,
            rl_drspeciality, rl_nhs, rl_nameofdrugs;
    ArrayList<String> arrayList;

    String providerID;

    /**
     * Fills the read-only claim screen with the first stored claim row for providerID. The fields
     * databaseHelper, providerID, arrayList, tinyDB, et_comment, et_nhs_currency and the ten
     * invoice_scroll_* views are read here but never assigned, so they must be set before this
     * runs.
     */
    private void initializeInvoiceOne() {

        rl_invoice_one = findViewById(R.id.rl_invoice_one);
        spinner_selectProvider = findViewById(R.id.spinner_selectProvider);
        // Every field's text is forced to black, so disabled fields stay as readable as enabled
        // ones.
        spinner_selectProvider.setTextColor(Color.parseColor("#000000"));
        spinner_selectbenifits = findViewById(R.id.spinner_selectbenifits);
        spinner_selectbenifits.setTextColor(Color.parseColor("#000000"));
        spinner_visitreason = findViewById(R.id.spinner_visitreason);
        spinner_visitreason.setTextColor(Color.parseColor("#000000"));
        spinner_medicalprocedure = findViewById(R.id.spinner_medicalprocedure);
        spinner_medicalprocedure.setTextColor(Color.parseColor("#000000"));
        spinner_doctorspeciality = findViewById(R.id.spinner_doctorspeciality);
        spinner_doctorspeciality.setTextColor(Color.parseColor("#000000"));
        et_dos = findViewById(R.id.et_dos);
        et_dos.setTextColor(Color.parseColor("#000000"));
        et_amount = findViewById(R.id.et_amount);
        et_amount.setTextColor(Color.parseColor("#000000"));
        et_currency = findViewById(R.id.et_currency);
        et_currency.setTextColor(Color.parseColor("#000000"));
        et_doctorname = findViewById(R.id.et_doctorname);
        et_doctorname.setTextColor(Color.parseColor("#000000"));
        et_gop_number = findViewById(R.id.et_gop_number);
        et_gop_number.setTextColor(Color.parseColor("#000000"));
        et_national_health_scheme = findViewById(R.id.et_national_health_scheme);
        et_national_health_scheme.setTextColor(Color.parseColor("#000000"));
        et_country_name = findViewById(R.id.et_country_name);
        et_country_name.setTextColor(Color.parseColor("#000000"));
        et_city_name = findViewById(R.id.et_city_name);
        et_city_name.setTextColor(Color.parseColor("#000000"));
        et_hospitalname = findViewById(R.id.et_hospitalname);
        et_hospitalname.setTextColor(Color.parseColor("#000000"));
        et_nameofdrugs = findViewById(R.id.et_nameofdrugs);
        et_nameofdrugs.setTextColor(Color.parseColor("#000000"));
        et_submitted_currency = findViewById(R.id.et_submitted_currency);
        et_submitted_currency.setTextColor(Color.parseColor("#000000"));
        et_submitted_amount = findViewById(R.id.et_submitted_amount);
        et_submitted_amount.setTextColor(Color.parseColor("#000000"));
        et_hospitalname.setEnabled(false);
        et_nameofdrugs.setEnabled(false);
        ImageView imgv_logo = findViewById(R.id.imgv_logo);
        ImageView imgv_close_upload = findViewById(R.id.imgv_close_upload);
        ImageView imgv_invoice_pic = findViewById(R.id.imgv_invoice_pic);
        // The upload logo and close icons are hidden for the invoice, prescription and report
        // images, so no upload or remove controls appear on this read-only screen.
        imgv_close_upload.setVisibility(View.GONE);
        imgv_logo.setVisibility(View.GONE);

        invoice1imgv1 = findViewById(R.id.invoice1imgv1);
        invoice1imgv2 = findViewById(R.id.invoice1imgv2);
        invoice1imgv3 = findViewById(R.id.invoice1imgv3);
        invoice1imgviban = findViewById(R.id.invoice1imgviban);
        rl_reason = findViewById(R.id.rl_reason);
        rl_mp = findViewById(R.id.rl_mp);
        rl_doctorname = findViewById(R.id.rl_doctorname);
        rl_drspeciality = findViewById(R.id.rl_drspeciality);
        rl_nhs = findViewById(R.id.rl_nhs);
        rl_nameofdrugs = findViewById(R.id.rl_nameofdrugs);

        recyclerview_invoicelabel = findViewById(R.id.recyclerview_invoicelabel);
        recyclerview_medicalprescription = findViewById(R.id.recyclerview_medicalprescription);
        recyclerview_medicalreport = findViewById(R.id.recyclerview_medicalreport);
        recyclerview_iban = findViewById(R.id.recyclerview_iban);


        // The adapters are bound to the field lists themselves, so their contents at this point
        // decide which attachment rows appear below.
        InvoiceOneAdapter invoiceOneAdapter = new InvoiceOneAdapter(arrayListInvoice, ShowSubmitClaimActivity.this, arrayListinv);
        MedicalPresOneAdapter medicalPresOneAdapter = new MedicalPresOneAdapter(arrayListMP, ShowSubmitClaimActivity.this, arrayListmp);
        MedicalReportAdapter medicalReportAdapter = new MedicalReportAdapter(arrayListMR, ShowSubmitClaimActivity.this, arrayListmr);
        IbanOneAdapter ibanOneAdapter = new IbanOneAdapter(arrayListIBAN, ShowSubmitClaimActivity.this, arrayListiban);

        // Each attachment list gets its horizontal layout manager and adapter only when it has
        // items. When a list is empty its container row is hidden instead, so no empty strip is
        // shown.
        if (arrayListInvoice.size() > 0) {
            recyclerview_invoicelabel.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_invoicelabel.setItemAnimator(new DefaultItemAnimator());
            recyclerview_invoicelabel.setAdapter(invoiceOneAdapter);
            invoice1imgv1.setVisibility(View.VISIBLE);
        } else {
            invoice1imgv1.setVisibility(View.GONE);
        }
        if (arrayListMP.size() > 0) {
            recyclerview_medicalprescription.setVisibility(View.VISIBLE);
            recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_medicalprescription.setAdapter(medicalPresOneAdapter);
            invoice1imgv2.setVisibility(View.VISIBLE);
        } else {
            invoice1imgv2.setVisibility(View.GONE);
        }
        if (arrayListMR.size() > 0) {
            recyclerview_medicalreport.setVisibility(View.VISIBLE);
            recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_medicalreport.setAdapter(medicalReportAdapter);
            invoice1imgv3.setVisibility(View.VISIBLE);
        } else {
            invoice1imgv3.setVisibility(View.GONE);
        }
        if (arrayListIBAN.size() > 0) {
            recyclerview_iban.setVisibility(View.VISIBLE);
            recyclerview_iban.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_iban.setAdapter(ibanOneAdapter);
            invoice1imgviban.setVisibility(View.VISIBLE);
        } else {
            invoice1imgviban.setVisibility(View.GONE);
        }

        imgv_logo_medical_description = findViewById(R.id.imgv_logo_medical_description);
        imgv_invoice_pic_medical_description = findViewById(R.id.imgv_invoice_pic_medical_description);
        imgv_close_upload_medical_description = findViewById(R.id.imgv_close_upload_medical_description);
        imgv_logo_medical_description.setVisibility(View.GONE);
        imgv_close_upload_medical_description.setVisibility(View.GONE);

        imgv_logo_medical_report = findViewById(R.id.imgv_logo_medical_report);
        imgv_invoice_pic_medical_report = findViewById(R.id.imgv_invoice_pic_medical_report);
        imgv_close_upload_medical_report = findViewById(R.id.imgv_close_upload_medical_report);
        imgv_logo_medical_report.setVisibility(View.GONE);
        imgv_close_upload_medical_report.setVisibility(View.GONE);

        // Emptied before the image paths are collected, so paths from an earlier call are not
        // carried into the stored list.
        arrayList.clear();


        // Every input is disabled because this screen only displays a claim that was already
        // submitted.
        spinner_selectProvider.setEnabled(false);
        spinner_selectbenifits.setEnabled(false);
        spinner_visitreason.setEnabled(false);
        spinner_medicalprocedure.setEnabled(false);
        spinner_doctorspeciality.setEnabled(false);
        et_dos.setEnabled(false);
        et_amount.setEnabled(false);
        et_currency.setEnabled(false);
        et_doctorname.setEnabled(false);
        et_gop_number.setEnabled(false);
        et_national_health_scheme.setEnabled(false);
        et_country_name.setEnabled(false);
        et_city_name.setEnabled(false);
        et_nameofdrugs.setEnabled(false);
        et_comment.setEnabled(false);

        // Toggles the first invoice section open, hiding all others, or closes it
        rl_invoice_one.setOnClickListener(view -> {
            // Opening section one also hides sections two to ten, so at most one section is open
            // after a tap. Closing hides all ten.
            if (scrollOneVisible) {
                invoice_scroll_one.setVisibility(View.VISIBLE);
                invoice_scroll_two.setVisibility(View.GONE);
                invoice_scroll_three.setVisibility(View.GONE);
                invoice_scroll_four.setVisibility(View.GONE);
                invoice_scroll_five.setVisibility(View.GONE);
                invoice_scroll_six.setVisibility(View.GONE);
                invoice_scroll_seven.setVisibility(View.GONE);
                invoice_scroll_eight.setVisibility(View.GONE);
                invoice_scroll_nine.setVisibility(View.GONE);
                invoice_scroll_ten.setVisibility(View.GONE);
                scrollOneVisible = false;
            } else if (!scrollOneVisible) {
                invoice_scroll_one.setVisibility(View.GONE);
                invoice_scroll_two.setVisibility(View.GONE);
                invoice_scroll_three.setVisibility(View.GONE);
                invoice_scroll_four.setVisibility(View.GONE);
                invoice_scroll_five.setVisibility(View.GONE);
                invoice_scroll_six.setVisibility(View.GONE);
                invoice_scroll_seven.setVisibility(View.GONE);
                invoice_scroll_eight.setVisibility(View.GONE);
                invoice_scroll_nine.setVisibility(View.GONE);
                invoice_scroll_ten.setVisibility(View.GONE);
                scrollOneVisible = true;
            }

        });


        rl_invoice_one.setVisibility(View.VISIBLE);

        // Clearing first keeps a repeat call from appending the same rows a second time.
        claimInvoiceDetails.clear();
        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));

        // With more than one invoice row the first section starts collapsed and the user opens it
        // with rl_invoice_one. With a single row it starts expanded.
        if (claimInvoiceDetails.size() > 1) {
            invoice_scroll_one.setVisibility(View.GONE);
        } else {
            invoice_scroll_one.setVisibility(View.VISIBLE);
        }

        // Only the first row is shown. An empty result makes get(0) throw
        // IndexOutOfBoundsException, so at least one claim row must exist for providerID.
        com.lanvelio.Cosmos.StorageUtil.DBStorage.ClaimAndInvoices claimAndInvoices = claimInvoiceDetails.get(0);
        String providerName = claimAndInvoices.getPatientName();
        claimAndInvoices.getClaimID();
        String dos = claimAndInvoices.getDos();
        String amount = claimAndInvoices.getAmount();
        String currency = claimAndInvoices.getCurrency();
        String selectedBenifits = claimAndInvoices.getSelectBenifit();
        String selectReason = claimAndInvoices.getSelectReason();
        String selectMedicalProcedure = claimAndInvoices.getMedicalProcedure();
        String hospital = claimAndInvoices.getHospitalName();
        String doctor = claimAndInvoices.getDoctorName();
        String doctorSpeciality = claimAndInvoices.getDoctorSpeciality();
        String nhScience = claimAndInvoices.getNHScience();
        String countryName = claimAndInvoices.getCountryName();
        String cityName = claimAndInvoices.getCityName();
        String image1 = claimAndInvoices.getImagePath();
        String nameOfDrugs = claimAndInvoices.getNOD();
        String image2 = claimAndInvoices.getImage2();
        String image3 = claimAndInvoices.getImage3();
        String comment = claimAndInvoices.getComment();

        String submittedOriginalAmount = claimAndInvoices.getOriginalExpense();
        String submittedOriginalCurrency = claimAndInvoices.getOriginalExpenseCurrencyCode();

        // The originally submitted amount and currency are shown next to the converted amount and
        // currency set further down, and both pairs are read-only.
        et_submitted_amount.setText(submittedOriginalAmount);
        et_submitted_currency.setText(submittedOriginalCurrency);

        et_submitted_currency.setEnabled(false);
        et_submitted_amount.setEnabled(false);

        Log.e("nhScience", nhScience);

        // An absent value is stored either as an empty string or as the literal text "null", and
        // both hide the row. The getters must return non-null strings, since equalsIgnoreCase is
        // called on the value itself.
        if (!(nameOfDrugs.equalsIgnoreCase("null") || nameOfDrugs.equalsIgnoreCase(""))){
            rl_nameofdrugs.setVisibility(View.VISIBLE);
            et_nameofdrugs.setText(nameOfDrugs);
        }else {
            rl_nameofdrugs.setVisibility(View.GONE);
        }

        if (!(doctorSpeciality.equalsIgnoreCase("null") || doctorSpeciality.equalsIgnoreCase(""))){
            rl_drspeciality.setVisibility(View.VISIBLE);
            spinner_doctorspeciality.setText(doctorSpeciality);
        }else {
            rl_drspeciality.setVisibility(View.GONE);
        }

        if (!(doctor.equalsIgnoreCase("null") || doctor.equalsIgnoreCase(""))){
            rl_doctorname.setVisibility(View.VISIBLE);
            et_doctorname.setText(doctor);
        }else {
            rl_doctorname.setVisibility(View.GONE);
        }

        if (!(selectReason.equalsIgnoreCase("null") || selectReason.equalsIgnoreCase(""))){
            rl_reason.setVisibility(View.VISIBLE);
            spinner_visitreason.setText(selectReason);
        }else {
            rl_reason.setVisibility(View.GONE);
        }

        // This check uses case-sensitive equals, so only the exact text "null" counts as absent
        // here.
        if (!(selectMedicalProcedure.equals("") || selectMedicalProcedure.equals("null"))){
            rl_mp.setVisibility(View.VISIBLE);
            spinner_medicalprocedure.setText(selectMedicalProcedure);
        }else {
            rl_mp.setVisibility(View.GONE);
        }

        if (!(nhScience.equalsIgnoreCase("null") || nhScience.equalsIgnoreCase(""))){
            rl_nhs.setVisibility(View.VISIBLE);
            et_national_health_scheme.setText(nhScience);
        }else {
            rl_nhs.setVisibility(View.GONE);
        }


        spinner_selectProvider.setText(providerName);
        et_dos.setText(dos);
        et_amount.setText(amount);
        et_currency.setText(currency);
        spinner_selectbenifits.setText(selectedBenifits);
        et_nhs_currency.setText(comment);
        et_country_name.setText(countryName);
        et_city_name.setText(cityName);
        hideSpinner(hospital, et_hospitalname);

        // Only non-empty paths are added, in the order image1, image2, image3, and positions shift
        // when one is missing. For example, if image2 is empty the list is [image1, image3], and
        // image3 sits at index 1.
        if (!(image1.equals(""))) {
            arrayList.add(image1);
        }
        if (!(image2.equals(""))) {
            arrayList.add(image2);
        }
        if (!(image3.equals(""))) {
            arrayList.add(image3);
        }

        // Replaces the whole list stored under the key "image1". The key holds every collected
        // path, not just the first image.
        tinyDB.putListString("image1", arrayList);


    }

}
