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
 * Shows a submitted claim's invoices read-only, one collapsible section per invoice.
 */
public class ShowSubmitClaimActivity extends BaseActivity {

    TinyDB tinyDB;
    ArrayList<String> arrayList2;
    RelativeLayout rl_invoice_two;
    DatabaseHelper databaseHelper;
    List<ClaimAndInvoices> claimInvoiceDetails = new ArrayList<>();
    NestedScrollView invoice_scroll_two, invoice_scroll_one,invoice_scroll_three,invoice_scroll_four,invoice_scroll_five,invoice_scroll_six,invoice_scroll_seven,invoice_scroll_eight,invoice_scroll_nine,invoice_scroll_ten;
    MaterialSpinner spinner_selectProvider_2, spinner_selectbenifits_2, spinner_visitreason_2, spinner_medicalprocedure_2,
            spinner_doctorspeciality_2, et_currency_2, et_nhs_currency2, et_submitted_currency2, et_doctorname_2, et_country_name_2, et_city_name_2, et_hospitalname_2, et_nameofdrugs_2;
    EditText et_dos_2, et_amount_2, et_gop_number_2, et_national_health_scheme_2, et_submitted_amount2, et_submitted_amount;
    RelativeLayout invoice1imgviban2, invoice2imgv1, invoice2imgv2, invoice2imgv3;
    ImageView imgv_logo_medical_description_2, imgv_close_upload_medical_description_2, imgv_invoice_pic_medical_description_2,
            imgv_logo_medical_report_2, imgv_invoice_pic_medical_report_2, imgv_close_upload_medical_report_2;
    boolean scrolltwoVisible = true;
    ArrayList<Model> arrayListInvoice2 = new ArrayList<>();
    ArrayList<Model> arrayListMP2 = new ArrayList<>();
    ArrayList<Model> arrayListMR2 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN2 = new ArrayList<>();
    ArrayList<String> arrayListinv2 = new ArrayList<>();
    ArrayList<String> arrayListmp2 = new ArrayList<>();
    ArrayList<String> arrayListmr2 = new ArrayList<>();
    ArrayList<String> arrayListiban2 = new ArrayList<>();
    RelativeLayout rl_doctorname2,rl_drspeciality2,rl_nhs2, rl_mp2,rl_reason2,rl_nameofdrugs2;

    String providerID;

    /**
     * Binds the views of the second invoice section and fills them from the second stored claim
     * row for providerID. It also wires the tap that expands the section. The invoice_scroll_*
     * views, databaseHelper and providerID must be set before this runs.
     */
    private void initializeInvoiceTwo() {
        rl_invoice_two = findViewById(R.id.rl_invoice_two);

        spinner_selectProvider_2 = findViewById(R.id.spinner_selectProvider_2);
        spinner_selectProvider_2.setTextColor(Color.parseColor("#000000"));

        spinner_selectbenifits_2 = findViewById(R.id.spinner_selectbenifits_2);
        spinner_selectbenifits_2.setTextColor(Color.parseColor("#000000"));

        spinner_visitreason_2 = findViewById(R.id.spinner_visitreason_2);
        spinner_visitreason_2.setTextColor(Color.parseColor("#000000"));

        spinner_medicalprocedure_2 = findViewById(R.id.spinner_medicalprocedure_2);
        spinner_medicalprocedure_2.setTextColor(Color.parseColor("#000000"));

        spinner_doctorspeciality_2 = findViewById(R.id.spinner_doctorspeciality_2);
        spinner_doctorspeciality_2.setTextColor(Color.parseColor("#000000"));

        et_dos_2 = findViewById(R.id.et_dos_2);
        et_dos_2.setTextColor(Color.parseColor("#000000"));

        et_amount_2 = findViewById(R.id.et_amount_2);
        et_amount_2.setTextColor(Color.parseColor("#000000"));

        et_currency_2 = findViewById(R.id.et_currency_2);
        et_currency_2.setTextColor(Color.parseColor("#000000"));

        et_doctorname_2 = findViewById(R.id.et_doctorname_2);
        et_doctorname_2.setTextColor(Color.parseColor("#000000"));

        et_gop_number_2 = findViewById(R.id.et_gop_number_2);
        et_gop_number_2.setTextColor(Color.parseColor("#000000"));

        et_national_health_scheme_2 = findViewById(R.id.et_national_health_scheme_2);
        et_national_health_scheme_2.setTextColor(Color.parseColor("#000000"));

        et_country_name_2 = findViewById(R.id.et_country_name_2);
        et_country_name_2.setTextColor(Color.parseColor("#000000"));

        et_city_name_2 = findViewById(R.id.et_city_name_2);
        et_city_name_2.setTextColor(Color.parseColor("#000000"));

        et_hospitalname_2 = findViewById(R.id.et_hospitalname_2);
        et_hospitalname_2.setTextColor(Color.parseColor("#000000"));
        et_hospitalname_2.setEnabled(false);

        et_submitted_currency2 = findViewById(R.id.et_submitted_currency2);
        et_submitted_currency2.setTextColor(Color.parseColor("#000000"));

        et_submitted_amount2 = findViewById(R.id.et_submitted_amount2);
        et_submitted_amount2.setTextColor(Color.parseColor("#000000"));

        ImageView imgv_logo_2 = findViewById(R.id.imgv_logo_2);
        ImageView imgv_close_upload_2 = findViewById(R.id.imgv_close_upload_2);
        ImageView imgv_invoice_pic_2 = findViewById(R.id.imgv_invoice_pic_2);
        imgv_close_upload_2.setVisibility(View.GONE);
        imgv_logo_2.setVisibility(View.GONE);

        imgv_logo_medical_description_2 = findViewById(R.id.imgv_logo_medical_description_2);
        imgv_invoice_pic_medical_description_2 = findViewById(R.id.imgv_invoice_pic_medical_description_2);
        imgv_close_upload_medical_description_2 = findViewById(R.id.imgv_close_upload_medical_description_2);
        imgv_logo_medical_description_2.setVisibility(View.GONE);
        imgv_close_upload_medical_description_2.setVisibility(View.GONE);


        invoice2imgv1 = findViewById(R.id.invoice2imgv1);
        invoice2imgv2 = findViewById(R.id.invoice2imgv2);
        invoice2imgv3 = findViewById(R.id.invoice2imgv3);
        invoice1imgviban2 = findViewById(R.id.invoice1imgviban2);
        rl_reason2 =  findViewById(R.id.rl_reason2);
        rl_mp2 =  findViewById(R.id.rl_mp2);
        rl_doctorname2 =  findViewById(R.id.rl_doctorname2);
        rl_drspeciality2 =  findViewById(R.id.rl_drspeciality2);
        rl_nhs2 =  findViewById(R.id.rl_nhs2);
        rl_nameofdrugs2 =  findViewById(R.id.rl_nameofdrugs_2);

        imgv_logo_medical_report_2 = findViewById(R.id.imgv_logo_medical_report_2);
        imgv_invoice_pic_medical_report_2 = findViewById(R.id.imgv_invoice_pic_medical_report_2);
        imgv_close_upload_medical_report_2 = findViewById(R.id.imgv_close_upload_medical_report_2);
        imgv_logo_medical_report_2.setVisibility(View.GONE);
        imgv_close_upload_medical_report_2.setVisibility(View.GONE);

        et_nameofdrugs_2 = findViewById(R.id.et_nameofdrugs_2);
        et_nameofdrugs_2.setEnabled(false);

        RecyclerView recyclerview_invoice2, recyclerview_mp2, recyclerview_mr2, recyclerview_iban2;
        recyclerview_invoice2 = findViewById(R.id.recyclerview_invoice2);
        recyclerview_mp2 = findViewById(R.id.recyclerview_mp2);
        recyclerview_mr2 = findViewById(R.id.recyclerview_mr2);
        recyclerview_iban2 = findViewById(R.id.recyclerview_iban2);

        // Each adapter takes its list as it is at this point. A recycler gets a layout manager and
        // adapter only when its list has entries. Otherwise the matching attachment row is hidden.
        InvoiceOneAdapter invoiceOneAdapter = new InvoiceOneAdapter(arrayListInvoice2, this, arrayListinv2);
        MedicalPresOneAdapter medicalPresOneAdapter = new MedicalPresOneAdapter(arrayListMP2, this, arrayListmp2);
        MedicalReportAdapter medicalReportAdapter = new MedicalReportAdapter(arrayListMR2, this, arrayListmr2);
        IbanOneAdapter ibanOneAdapter = new IbanOneAdapter(arrayListIBAN2, this, arrayListiban2);

        if (arrayListInvoice2.size() > 0) {
            recyclerview_invoice2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_invoice2.setItemAnimator(new DefaultItemAnimator());
            recyclerview_invoice2.setAdapter(invoiceOneAdapter);
            invoice2imgv1.setVisibility(View.VISIBLE);

        } else invoice2imgv1.setVisibility(View.GONE);
        if (arrayListMP2.size() > 0) {
            recyclerview_mp2.setVisibility(View.VISIBLE);
            recyclerview_mp2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_mp2.setAdapter(medicalPresOneAdapter);
            invoice2imgv2.setVisibility(View.VISIBLE);

        } else invoice2imgv2.setVisibility(View.GONE);
        if (arrayListMR2.size() > 0) {
            recyclerview_mr2.setVisibility(View.VISIBLE);
            recyclerview_mr2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_mr2.setAdapter(medicalReportAdapter);
            invoice2imgv3.setVisibility(View.VISIBLE);
        } else invoice2imgv3.setVisibility(View.GONE);
        if (arrayListIBAN2.size() > 0) {
            recyclerview_iban2.setVisibility(View.VISIBLE);
            recyclerview_iban2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_iban2.setAdapter(ibanOneAdapter);
            invoice1imgviban2.setVisibility(View.VISIBLE);
        } else invoice1imgviban2.setVisibility(View.GONE);

        // arrayList2 and tinyDB are not created in this method, so they must already be set before
        // it runs. Clearing here drops image paths left from an earlier call before this invoice's
        // paths are added below.
        arrayList2.clear();

        // The screen is view-only: every input is disabled, so the values shown come only from the
        // stored claim row.
        spinner_selectProvider_2.setEnabled(false);
        spinner_selectbenifits_2.setEnabled(false);
        spinner_visitreason_2.setEnabled(false);
        spinner_medicalprocedure_2.setEnabled(false);
        spinner_doctorspeciality_2.setEnabled(false);
        et_dos_2.setEnabled(false);
        et_amount_2.setEnabled(false);
        et_currency_2.setEnabled(false);
        et_doctorname_2.setEnabled(false);
        et_gop_number_2.setEnabled(false);
        et_national_health_scheme_2.setEnabled(false);
        et_country_name_2.setEnabled(false);
        et_city_name_2.setEnabled(false);
        et_submitted_amount.setEnabled(false);

        // Toggles the second invoice section open/closed, hiding all other invoice sections
        rl_invoice_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is true while the section is closed, so it means "the next tap opens".
                // The first tap shows section two and hides every other section. The next tap
                // hides all ten, section two included, and sets the flag back.
                if (scrolltwoVisible) {
                    invoice_scroll_two.setVisibility(View.VISIBLE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);

                    scrolltwoVisible = false;
                } else if (!scrolltwoVisible) {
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
                    scrolltwoVisible = true;
                }

            }
        });
        // The header stays visible as the tap target while the content below it stays collapsed.
        rl_invoice_two.setVisibility(View.VISIBLE);

        // The section starts collapsed, which matches the flag's initial value of true. If either
        // one changes, the first tap will do nothing visible.
        invoice_scroll_two.setVisibility(View.GONE);
        claimInvoiceDetails.clear();
        // getAllCalimsAndInvoices must return at least two rows for providerID. Index 1 is read
        // next, and a shorter list throws IndexOutOfBoundsException. Clearing first keeps a
        // repeated call from stacking the same rows twice.
        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));
        // The second stored invoice belongs to this section
        ClaimAndInvoices claimAndInvoices = claimInvoiceDetails.get(1);

        String selectedProvider = claimAndInvoices.getPatientName();
        claimAndInvoices.getClaimID();
        String dos = claimAndInvoices.getDos();
        String amount = claimAndInvoices.getAmount();
        String currency = claimAndInvoices.getCurrency();
        String selectedBenifit = claimAndInvoices.getSelectBenifit();
        String selectReason = claimAndInvoices.getSelectReason();
        String medicalProcedure = claimAndInvoices.getMedicalProcedure();
        String hospitalName = claimAndInvoices.getHospitalName();
        String doctorName = claimAndInvoices.getDoctorName();
        String doctorSpeciality = claimAndInvoices.getDoctorSpeciality();
        String nhsCience = claimAndInvoices.getNHScience();
        String countryName = claimAndInvoices.getCountryName();
        String cityName = claimAndInvoices.getCityName();
        String imagePath = claimAndInvoices.getImagePath();
        String NOD = claimAndInvoices.getNOD();
        String image2 = claimAndInvoices.getImage2();
        String image3 = claimAndInvoices.getImage3();
        String comment = claimAndInvoices.getComment();
        String originalExpense = claimAndInvoices.getOriginalExpense();
        String originalExpenseCurrencyCode = claimAndInvoices.getOriginalExpenseCurrencyCode();

        // The submitted amount and currency come from the original expense fields, not from the
        // amount and currency shown above.
        et_submitted_amount2.setText(originalExpense);
        et_submitted_currency2.setText(originalExpenseCurrencyCode);

        // These are disabled after their text is set, so they show the stored values but cannot be
        // edited.
        et_submitted_currency2.setEnabled(false);
        et_submitted_amount2.setEnabled(false);
        et_submitted_amount2.setEnabled(false);

        spinner_selectProvider_2.setText(selectedProvider);
        et_dos_2.setText(dos);
        et_amount_2.setText(amount);
        et_currency_2.setText(currency);
        spinner_selectbenifits_2.setText(selectedBenifit);
        spinner_visitreason_2.setText(selectReason);
        // Every getter result used with equals must be non-null, or these checks throw
        // NullPointerException. An empty value or the literal text "null" counts as missing. This
        // check is case-sensitive, while the later checks use equalsIgnoreCase.
        if (medicalProcedure.equals("") || medicalProcedure.equals("null")) {
            spinner_medicalprocedure_2.setText(getResources().getString(R.string.NA));
        } else {
            spinner_medicalprocedure_2.setText(medicalProcedure);
        }

        et_hospitalname_2.setText(hospitalName);
        et_nhs_currency2.setText(comment);
        et_country_name_2.setText(countryName);
        et_city_name_2.setText(cityName);
        et_hospitalname_2.setText(hospitalName);
        et_nameofdrugs_2.setText(NOD);
        et_nameofdrugs_2.setEnabled(false);

        hideSpinner(hospitalName,et_hospitalname_2);

        // Each optional row follows the same rule. It is shown only when its value is neither
        // empty nor the text "null" in any case. Otherwise the whole row is GONE, not just left
        // blank.
        if(!NOD.equalsIgnoreCase("null") && !NOD.equalsIgnoreCase("")){
            rl_nameofdrugs2.setVisibility(View.VISIBLE);
            et_nameofdrugs_2.setText(NOD);
        }else{
            rl_nameofdrugs2.setVisibility(View.GONE);
        }

        if(!doctorSpeciality.equalsIgnoreCase("null") && !doctorSpeciality.equalsIgnoreCase("")){
            rl_drspeciality2.setVisibility(View.VISIBLE);
            spinner_doctorspeciality_2.setText(doctorSpeciality);
        }else{
            rl_drspeciality2.setVisibility(View.GONE);
        }
        if(!doctorName.equalsIgnoreCase("null") && !doctorName.equalsIgnoreCase("")){
            rl_doctorname2.setVisibility(View.VISIBLE);
            et_doctorname_2.setText(doctorName);
        }else{
            rl_doctorname2.setVisibility(View.GONE);
        }

        if(!selectReason.equalsIgnoreCase("null") && !selectReason.equalsIgnoreCase("")){
            rl_reason2.setVisibility(View.VISIBLE);
            spinner_visitreason_2.setText(selectReason);
        }else{
            rl_reason2.setVisibility(View.GONE);
        }

        // When this row is hidden, the NA text set above stays on the spinner but is not visible.
        if(!medicalProcedure.equals("") && !medicalProcedure.equals("null")){
            rl_mp2.setVisibility(View.VISIBLE);
            spinner_medicalprocedure_2.setText(medicalProcedure);
        }else{
            rl_mp2.setVisibility(View.GONE);
        }
        if(!nhsCience.equalsIgnoreCase("null") && !nhsCience.equalsIgnoreCase("")){
            rl_nhs2.setVisibility(View.VISIBLE);
            et_national_health_scheme_2.setText(nhsCience);
        }else{
            rl_nhs2.setVisibility(View.GONE);
        }
        // Empty paths are skipped, so the list holds zero to three entries in the order imagePath,
        // image2, image3. For example, "a", "" and "c" give ["a", "c"].
        if (!imagePath.equals("")) {
            arrayList2.add(imagePath);
        }
        if (!image2.equals("")) {
            arrayList2.add(image2);
        }
        if (!image3.equals("")) {
            arrayList2.add(image3);
        }

        // The list is stored under the key "image2", tied to this second invoice section. It can
        // be empty when the row has no image paths.
        tinyDB.putListString("image2", arrayList2);

    }

}
