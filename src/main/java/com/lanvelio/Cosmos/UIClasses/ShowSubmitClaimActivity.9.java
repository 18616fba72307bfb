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
 * Screen that shows stored claims and their invoices. This part covers the sixth invoice slot,
 * whose fields and lists all end in 6.
 */
public class ShowSubmitClaimActivity extends BaseActivity {
    DatabaseHelper databaseHelper;
    String providerID;
    TinyDB tinyDB;
    ArrayList<String> arrayList6;

    ImageView imgv_logo_medical_description_6, imgv_logo_medical_report_6;
    ImageView imgv_close_upload_medical_description_6, imgv_close_upload_medical_report_6;
    ImageView imgv_invoice_pic_medical_description_6, imgv_invoice_pic_medical_report_6;
    RelativeLayout rl_bttn_medical_description_6, rl_bttn_medical_report_6;

    RelativeLayout rl_drspeciality6, rl_doctorname6;
    RelativeLayout rl_nhs6, rl_mp6, rl_reason6;
    ImageView imgv_logo_6, imgv_invoice_pic_6, imgv_close_upload_6;
    RelativeLayout rl_bttn_6;

    MaterialSpinner spinner_selectProvider_6, spinner_selectbenifits_6, spinner_visitreason_6, spinner_medicalprocedure_6, spinner_doctorspeciality_6;
    MaterialSpinner et_nameofdrugs_6, et_currency_6, et_country_name_6, et_city_name_6, et_hospitalname_6, et_doctorname_6, et_nhs_currency6, et_submitted_currency6;
    EditText et_dos_6, et_amount_6, et_national_health_scheme_6, et_submitted_amount6;
    RelativeLayout invoice6imgv1, invoice6imgv2, invoice6imgv3, invoice1imgviban6;
    RelativeLayout rl_button_edit6;

    RelativeLayout rl_invoice_six, rl_button_six;

    List<ClaimAndInvoices> claimInvoiceDetails = new ArrayList<>();
    /**
     * true means section six is collapsed and the next tap on its header will expand it. This
     * matches scroll six being set to GONE during setup.
     */
    boolean scrollsixVisible = true;

    NestedScrollView invoice_scroll_one, invoice_scroll_two, invoice_scroll_three, invoice_scroll_four, invoice_scroll_five, invoice_scroll_six, invoice_scroll_seven, invoice_scroll_eight, invoice_scroll_nine, invoice_scroll_ten;

    ArrayList<Model> arrayListInvoice6 = new ArrayList<>();
    ArrayList<Model> arrayListMP6 = new ArrayList<>();
    ArrayList<Model> arrayListMR6 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN6 = new ArrayList<>();

    ArrayList<String> arrayListinv6 = new ArrayList<>();
    ArrayList<String> arrayListmp6 = new ArrayList<>();
    ArrayList<String> arrayListmr6 = new ArrayList<>();
    ArrayList<String> arrayListiban6 = new ArrayList<>();

    /**
     * Binds the sixth-invoice section, fills it read-only from the sixth stored claim, and wires
     * its expand toggle. databaseHelper, providerID, tinyDB, arrayList6, et_nhs_currency6 and all
     * ten invoice_scroll_* fields must be assigned before this runs or before the first tap, since
     * none are looked up here.
     */
    private void initializeViews6() {

        rl_invoice_six = findViewById(R.id.rl_invoice_six);
        rl_button_six = findViewById(R.id.rl_button_edit6);
        // The header stays hidden until setup reaches the data load below.
        rl_invoice_six.setVisibility(View.GONE);

        spinner_selectProvider_6 = findViewById(R.id.spinner_selectProvider_6);
        spinner_selectProvider_6.setTextColor(Color.parseColor("#000000"));
        spinner_selectbenifits_6 = findViewById(R.id.spinner_selectbenifits_6);
        spinner_selectbenifits_6.setTextColor(Color.parseColor("#000000"));
        spinner_visitreason_6 = findViewById(R.id.spinner_visitreason_6);
        spinner_visitreason_6.setTextColor(Color.parseColor("#000000"));
        spinner_medicalprocedure_6 = findViewById(R.id.spinner_medicalprocedure_6);
        spinner_medicalprocedure_6.setTextColor(Color.parseColor("#000000"));
        spinner_doctorspeciality_6 = findViewById(R.id.spinner_doctorspeciality_6);
        spinner_doctorspeciality_6.setTextColor(Color.parseColor("#000000"));
        et_nameofdrugs_6 = findViewById(R.id.et_nameofdrugs_6);
        et_nameofdrugs_6.setTextColor(Color.parseColor("#000000"));
        et_dos_6 = findViewById(R.id.et_dos_6);
        et_dos_6.setTextColor(Color.parseColor("#000000"));
        et_amount_6 = findViewById(R.id.et_amount_6);
        et_amount_6.setTextColor(Color.parseColor("#000000"));
        et_currency_6 = findViewById(R.id.et_currency_6);
        et_currency_6.setTextColor(Color.parseColor("#000000"));
        et_city_name_6 = findViewById(R.id.et_city_name_6);
        et_city_name_6.setTextColor(Color.parseColor("#000000"));
        et_country_name_6 = findViewById(R.id.et_country_name_6);
        et_country_name_6.setTextColor(Color.parseColor("#000000"));
        et_doctorname_6 = findViewById(R.id.et_doctorname_6);
        et_doctorname_6.setTextColor(Color.parseColor("#000000"));
        et_national_health_scheme_6 = findViewById(R.id.et_national_health_scheme_6);
        et_national_health_scheme_6.setTextColor(Color.parseColor("#000000"));
        et_hospitalname_6 = findViewById(R.id.et_hospitalname_6);
        et_hospitalname_6.setTextColor(Color.parseColor("#000000"));
        et_submitted_currency6 = findViewById(R.id.et_submitted_currency6);
        et_submitted_currency6.setTextColor(Color.parseColor("#000000"));
        et_submitted_amount6 = findViewById(R.id.et_submitted_amount6);
        et_submitted_amount6.setTextColor(Color.parseColor("#000000"));

        // Not focusable, so tapping the date never brings up a keyboard. Together with the
        // disabling below, every field in this section is display-only.
        et_dos_6.setFocusable(false);

        final RelativeLayout rl_imgv_lay_6 = findViewById(R.id.rl_imgv_lay_6);
        rl_bttn_6 = findViewById(R.id.rl_bttn_6);

        final RelativeLayout rl_nameofdrugs_6 = findViewById(R.id.rl_nameofdrugs_6);

        rl_bttn_6.setVisibility(View.GONE);

        imgv_close_upload_6 = findViewById(R.id.imgv_close_upload_6);
        imgv_logo_6 = findViewById(R.id.imgv_logo_6);
        imgv_invoice_pic_6 = findViewById(R.id.imgv_invoice_pic_6);
        imgv_invoice_pic_6.setVisibility(View.GONE);
        rl_button_six.setVisibility(View.VISIBLE);
        imgv_close_upload_6.setVisibility(View.GONE);

        imgv_logo_medical_description_6 = findViewById(R.id.imgv_logo_medical_description_6);
        imgv_invoice_pic_medical_description_6 = findViewById(R.id.imgv_invoice_pic_medical_description_6);
        imgv_close_upload_medical_description_6 = findViewById(R.id.imgv_close_upload_medical_description_6);
        rl_bttn_medical_description_6 = findViewById(R.id.rl_bttn_medical_description_6);

        imgv_invoice_pic_medical_description_6.setVisibility(View.GONE);
        imgv_close_upload_medical_description_6.setVisibility(View.GONE);
        rl_bttn_medical_description_6.setVisibility(View.GONE);

        invoice6imgv1 = findViewById(R.id.invoice6imgv1);
        invoice6imgv2 = findViewById(R.id.invoice6imgv2);
        invoice6imgv3 = findViewById(R.id.invoice6imgv3);
        invoice1imgviban6 = findViewById(R.id.invoice1imgviban6);

        rl_reason6 = findViewById(R.id.rl_reason6);
        rl_mp6 = findViewById(R.id.rl_mp6);
        rl_doctorname6 = findViewById(R.id.rl_doctorname6);
        rl_drspeciality6 = findViewById(R.id.rl_drspeciality6);
        rl_nhs6 = findViewById(R.id.rl_nhs6);

        imgv_logo_medical_report_6 = findViewById(R.id.imgv_logo_medical_report_6);
        imgv_invoice_pic_medical_report_6 = findViewById(R.id.imgv_invoice_pic_medical_report_6);
        imgv_close_upload_medical_report_6 = findViewById(R.id.imgv_close_upload_medical_report_6);
        imgv_close_upload_medical_report_6 = findViewById(R.id.imgv_close_upload_medical_report_6);
        rl_bttn_medical_report_6 = findViewById(R.id.rl_bttn_medical_report_6);
        imgv_invoice_pic_medical_report_6.setVisibility(View.GONE);
        imgv_close_upload_medical_report_6.setVisibility(View.GONE);
        rl_bttn_medical_report_6.setVisibility(View.GONE);

        // The claim is shown as submitted, so no field here accepts input.
        spinner_selectProvider_6.setEnabled(false);
        spinner_selectbenifits_6.setEnabled(false);
        spinner_visitreason_6.setEnabled(false);
        spinner_medicalprocedure_6.setEnabled(false);
        spinner_doctorspeciality_6.setEnabled(false);
        et_dos_6.setEnabled(false);
        et_amount_6.setEnabled(false);
        et_currency_6.setEnabled(false);
        et_doctorname_6.setEnabled(false);
        et_national_health_scheme_6.setEnabled(false);
        et_country_name_6.setEnabled(false);
        et_city_name_6.setEnabled(false);
        et_hospitalname_6.setEnabled(false);

        final RecyclerView recyclerviewinvoice6 = findViewById(R.id.recyclerview_invoice6);
        final RecyclerView recyclerviewmp6 = findViewById(R.id.recyclerview_mp6);
        final RecyclerView recyclerviewmr6 = findViewById(R.id.recyclerview_mr6);
        final RecyclerView recyclerviewiban6 = findViewById(R.id.recyclerview_iban6);

        // Each adapter gets both its Model list and its path list. The path lists are never filled
        // in this method.
        InvoiceOneAdapter mAdapterInvoice6 = new InvoiceOneAdapter(arrayListInvoice6, ShowSubmitClaimActivity.this, arrayListinv6);
        MedicalPresOneAdapter mAdapterMP6 = new MedicalPresOneAdapter(arrayListMP6, ShowSubmitClaimActivity.this, arrayListmp6);
        MedicalReportAdapter mAdapterMR6 = new MedicalReportAdapter(arrayListMR6, ShowSubmitClaimActivity.this, arrayListmr6);
        IbanOneAdapter mAdapteriban6 = new IbanOneAdapter(arrayListIBAN6, ShowSubmitClaimActivity.this, arrayListiban6);

        // Each list is checked once, at this point. A RecyclerView gets a layout manager and
        // adapter only when its list already holds items, and otherwise its header row is hidden.
        if (arrayListInvoice6.size() > 0)
        {
            recyclerviewinvoice6.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerviewinvoice6.setItemAnimator(new DefaultItemAnimator());
            recyclerviewinvoice6.setAdapter(mAdapterInvoice6);
            invoice6imgv1.setVisibility(RelativeLayout.VISIBLE);
        }
        else
            {
            invoice6imgv1.setVisibility(RelativeLayout.GONE);
        }

        // Unlike the invoice list, the other three lists also force their RecyclerView visible
        // when they have items.
        if (arrayListMP6.size() > 0) {
            recyclerviewmp6.setVisibility(View.VISIBLE);
            recyclerviewmp6.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerviewmp6.setAdapter(mAdapterMP6);
            invoice6imgv2.setVisibility(RelativeLayout.VISIBLE);
        }
        else
        {
            invoice6imgv2.setVisibility(RelativeLayout.GONE);
        }
        if (arrayListMR6.size() > 0) {
            recyclerviewmr6.setVisibility(View.VISIBLE);
            recyclerviewmr6.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerviewmr6.setAdapter(mAdapterMR6);
            invoice6imgv3.setVisibility(RelativeLayout.VISIBLE);
        } else {
            invoice6imgv3.setVisibility(RelativeLayout.GONE);
        }
        if (arrayListIBAN6.size() > 0) {
            recyclerviewiban6.setVisibility(View.VISIBLE);
            recyclerviewiban6.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerviewiban6.setAdapter(mAdapteriban6);
            invoice1imgviban6.setVisibility(RelativeLayout.VISIBLE);
        } else {
            invoice1imgviban6.setVisibility(RelativeLayout.GONE);
        }

        // Toggles this section. When scrollsixVisible is true, a tap shows only scroll six and
        // hides the other nine. The next tap hides all ten, so at most one invoice scroll is ever
        // open from here.
        rl_invoice_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scrollsixVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.VISIBLE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);
                    scrollsixVisible = false;
                } else if (!scrollsixVisible) {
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
                    scrollsixVisible = true;
                }
            }
        });

        et_submitted_amount6.setEnabled(false);

        // The header is shown but its content starts collapsed, consistent with scrollsixVisible
        // starting true.
        rl_invoice_six.setVisibility(View.VISIBLE);
        invoice_scroll_six.setVisibility(View.GONE);
        // Clearing first keeps a second call from appending another copy of the rows, which would
        // leave index 5 pointing at a different claim than the sixth from this load.
        claimInvoiceDetails.clear();
        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));
        // Index 5 is the sixth claim stored for providerID. If fewer than six claims come back,
        // get(5) throws IndexOutOfBoundsException, and the header made visible just above stays
        // shown.
        ClaimAndInvoices claims = claimInvoiceDetails.get(5);
        final String patient_name = claims.getPatientName();
        claims.getClaimID();
        final String dos = claims.getDos();
        final String amount = claims.getAmount();
        final String currency = claims.getCurrency();
        final String select_benifit = claims.getSelectBenifit();
        final String select_reason = claims.getSelectReason();
        final String medical_procedure = claims.getMedicalProcedure();
        final String hospital_name = claims.getHospitalName();
        final String doctor_name = claims.getDoctorName();
        final String doctor_speciality = claims.getDoctorSpeciality();
        final String nh_science = claims.getNHScience();
        final String country_name = claims.getCountryName();
        final String city_name = claims.getCityName();
        String image_path = claims.getImagePath();
        String nod = claims.getNOD();
        String image2 = claims.getImage2();
        String image3 = claims.getImage3();
        String comment = claims.getComment();
        String originalExpense = claims.getOriginalExpense();
        String originalExpenseCurrencyCode = claims.getOriginalExpenseCurrencyCode();

        // The submitted amount and currency come from the claim's original expense values, not
        // from the amount and currency fields shown above them.
        et_submitted_amount6.setText(originalExpense);
        et_submitted_currency6.setText(originalExpenseCurrencyCode);
        et_submitted_currency6.setEnabled(false);
        et_submitted_amount6.setEnabled(false);
        et_nameofdrugs_6.setText(nod);
        et_nameofdrugs_6.setEnabled(false);
        et_hospitalname_6.setText(hospital_name);
        // hideSpinner receives the raw values, which may be empty or "null". The visibility checks
        // at the end then decide whether each row is shown.
        hideSpinner(doctor_name, et_doctorname_6);
        hideSpinner(hospital_name, et_hospitalname_6);
        hideSpinner(doctor_speciality, spinner_doctorspeciality_6);
        hideSpinner(nod, et_nameofdrugs_6);

        arrayList6.clear();
        // Every image getter must return a non-null string, because equals is called on it. Empty
        // paths are skipped, so the list holds zero to three entries in their stored order.
        if (!image_path.equals(""))
            arrayList6.add(image_path);
        if (!image2.equals(""))
            arrayList6.add(image2);
        if (!image3.equals(""))
            arrayList6.add(image3);
        // This replaces whatever list was stored under "image6" with the current claim's paths,
        // including an empty list when the claim has no images.
        tinyDB.putListString("image6", arrayList6);

        spinner_selectProvider_6.setText(patient_name);
        et_dos_6.setText(dos);
        et_amount_6.setText(amount);
        et_currency_6.setText(currency);
        spinner_selectbenifits_6.setText(select_benifit);
        spinner_visitreason_6.setText(select_reason);
        // Here only exactly "" or lowercase "null" count as missing, and the NA text is shown. The
        // other fields below compare ignoring case.
        if (medical_procedure.equals("") || medical_procedure.equals("null")) {
            spinner_medicalprocedure_6.setText(getResources().getString(R.string.NA));
        } else {
            spinner_medicalprocedure_6.setText(medical_procedure);
        }
        et_hospitalname_6.setText(hospital_name);
        et_doctorname_6.setText(doctor_name);
        spinner_doctorspeciality_6.setText(doctor_speciality);
        et_national_health_scheme_6.setText(nh_science);
        et_nhs_currency6.setText(comment);
        et_country_name_6.setText(country_name);
        et_city_name_6.setText(city_name);

        // These checks run after the fields are filled, so the row visibility set here is what
        // stands, whatever hideSpinner did above. The literal text "null" is treated the same as
        // an empty value.
        if (nod.equalsIgnoreCase("null") || nod.equalsIgnoreCase("")) {
            rl_nameofdrugs_6.setVisibility(View.GONE);
        } else {
            rl_nameofdrugs_6.setVisibility(View.VISIBLE);
            et_nameofdrugs_6.setText(nod);
        }
        if (doctor_speciality.equalsIgnoreCase("null") || doctor_speciality.equalsIgnoreCase("")) {
            rl_drspeciality6.setVisibility(View.GONE);
        } else {
            rl_drspeciality6.setVisibility(View.VISIBLE);
            spinner_doctorspeciality_6.setText(doctor_speciality);
        }
        if (doctor_name.equalsIgnoreCase("null") || doctor_name.equalsIgnoreCase("")) {
            rl_doctorname6.setVisibility(View.GONE);
        } else {
            rl_doctorname6.setVisibility(View.VISIBLE);
            et_doctorname_6.setText(doctor_name);
        }
        if (select_reason.equalsIgnoreCase("null") || select_reason.equalsIgnoreCase("")) {
            rl_reason6.setVisibility(View.GONE);
        } else {
            rl_reason6.setVisibility(View.VISIBLE);
            spinner_visitreason_6.setText(select_reason);
        }
        // The same test as above now hides the whole procedure row, so the NA text set earlier is
        // only visible if this row is made visible again elsewhere.
        if (medical_procedure.equals("") || medical_procedure.equals("null")) {
            rl_mp6.setVisibility(View.GONE);
        } else {
            rl_mp6.setVisibility(View.VISIBLE);
            spinner_medicalprocedure_6.setText(medical_procedure);
        }
        if (nh_science.equalsIgnoreCase("null") || nh_science.equalsIgnoreCase("")) {
            rl_nhs6.setVisibility(View.GONE);
        } else {
            rl_nhs6.setVisibility(View.VISIBLE);
            et_national_health_scheme_6.setText(nh_science);
        }
    }
}
