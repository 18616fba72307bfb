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
 * Read-only view of the fifth claim invoice stored for providerID; every input is filled from the
 * database and then disabled.
 */
public class ShowSubmitClaimActivity extends BaseActivity {
    EditText et_dos_5, et_amount_5, et_national_health_scheme_5, et_submitted_amount5;
    MaterialSpinner et_nameofdrugs_5, et_currency_5, et_nhs_currency5, et_doctorname_5, spinner_selectbenifits_5, et_country_name_5, et_city_name_5, et_hospitalname_5,
            spinner_medicalprocedure_5, spinner_doctorspeciality_5, spinner_selectProvider_5, et_submitted_currency5, spinner_visitreason_5;
    ImageView imgv_close_upload_5, imgv_logo_5, imgv_invoice_pic_5, imgv_logo_medical_description_5, imgv_invoice_pic_medical_description_5, imgv_close_upload_medical_description_5,
            imgv_logo_medical_report_5, imgv_invoice_pic_medical_report_5, imgv_close_upload_medical_report_5, imgv_close_upload_medical_report;
    RelativeLayout rl_button_edit5, rl_bttn_5, rl_bttn_medical_description_5, rl_bttn_medical_report_5, rl_invoice_five, rl_reason5, rl_mp5, rl_nhs5, rl_doctorname5, rl_drspeciality5,
            invoice5imgv1, invoice5imgv2, invoice5imgv3, invoice1imgviban5;
    TinyDB tinyDB;
    ArrayList<String> arrayList5;
    NestedScrollView invoice_scroll_five;
    List<ClaimAndInvoices> claimInvoiceDetails = new ArrayList<>();
    DatabaseHelper databaseHelper;
    String providerID;
    boolean scrollfiveVisible = true;
    NestedScrollView invoice_scroll_one, invoice_scroll_two, invoice_scroll_three, invoice_scroll_four,
            invoice_scroll_six, invoice_scroll_seven, invoice_scroll_eight, invoice_scroll_nine, invoice_scroll_ten;

    // INVOICE PICTURE
    ArrayList<Model> arrayListInvoice5 = new ArrayList<>();
    ArrayList<String> arrayListinv5 = new ArrayList<>();

    // MEDICAL PRESCRIPTION
    ArrayList<Model> arrayListMP5 = new ArrayList<>();
    ArrayList<String> arrayListmp5 = new ArrayList<>();

    // MEDICAL REPORT
    ArrayList<Model> arrayListMR5 = new ArrayList<>();
    ArrayList<String> arrayListmr5 = new ArrayList<>();

    // IBAN Picture
    ArrayList<Model> arrayListIBAN5 = new ArrayList<>();
    ArrayList<String> arrayListiban5 = new ArrayList<>();

    // INITIALIZE Views
    private void initializeViews5() {
        rl_invoice_five = findViewById(R.id.rl_invoice_five);
        rl_button_edit5 = findViewById(R.id.rl_button_edit5);
        spinner_selectProvider_5 = findViewById(R.id.spinner_selectProvider_5);
        // Each field's text colour is forced to black one view at a time, so a new field needs its
        // own call.
        spinner_selectProvider_5.setTextColor(Color.parseColor("#000000"));
        spinner_selectbenifits_5 = findViewById(R.id.spinner_selectbenifits_5);
        spinner_selectbenifits_5.setTextColor(Color.parseColor("#000000"));
        spinner_visitreason_5 = findViewById(R.id.spinner_visitreason_5);
        spinner_visitreason_5.setTextColor(Color.parseColor("#000000"));
        spinner_medicalprocedure_5 = findViewById(R.id.spinner_medicalprocedure_5);
        spinner_medicalprocedure_5.setTextColor(Color.parseColor("#000000"));
        spinner_doctorspeciality_5 = findViewById(R.id.spinner_doctorspeciality_5);
        spinner_doctorspeciality_5.setTextColor(Color.parseColor("#000000"));
        et_nameofdrugs_5 = findViewById(R.id.et_nameofdrugs_5);
        et_nameofdrugs_5.setTextColor(Color.parseColor("#000000"));
        et_dos_5 = findViewById(R.id.et_dos_5);
        et_dos_5.setTextColor(Color.parseColor("#000000"));
        et_amount_5 = findViewById(R.id.et_amount_5);
        et_amount_5.setTextColor(Color.parseColor("#000000"));
        et_currency_5 = findViewById(R.id.et_currency_5);
        et_currency_5.setTextColor(Color.parseColor("#000000"));
        et_city_name_5 = findViewById(R.id.et_city_name_5);
        et_city_name_5.setTextColor(Color.parseColor("#000000"));
        et_country_name_5 = findViewById(R.id.et_country_name_5);
        et_country_name_5.setTextColor(Color.parseColor("#000000"));
        et_doctorname_5 = findViewById(R.id.et_doctorname_5);
        et_doctorname_5.setTextColor(Color.parseColor("#000000"));
        et_national_health_scheme_5 = findViewById(R.id.et_national_health_scheme_5);
        et_national_health_scheme_5.setTextColor(Color.parseColor("#000000"));
        et_hospitalname_5 = findViewById(R.id.et_hospitalname_5);
        et_hospitalname_5.setTextColor(Color.parseColor("#000000"));
        et_submitted_currency5 = findViewById(R.id.et_submitted_currency5);
        et_submitted_currency5.setTextColor(Color.parseColor("#000000"));
        et_submitted_amount5 = findViewById(R.id.et_submitted_amount5);
        et_submitted_amount5.setTextColor(Color.parseColor("#000000"));
        // The date field cannot take focus, so tapping it never raises the keyboard.
        et_dos_5.setFocusable(false);
        RelativeLayout rl_imgv_lay_5 = findViewById(R.id.rl_imgv_lay_5);
        rl_bttn_5 = findViewById(R.id.rl_bttn_5);
        RelativeLayout rl_nameofdrugs_5 = findViewById(R.id.rl_nameofdrugs_5);
        // Upload buttons and close icons are hidden because nothing on this screen can be changed.
        rl_bttn_5.setVisibility(View.GONE);
        invoice5imgv1 = findViewById(R.id.invoice5imgv1);
        invoice5imgv2 = findViewById(R.id.invoice5imgv2);
        invoice5imgv3 = findViewById(R.id.invoice5imgv3);
        invoice1imgviban5 = findViewById(R.id.invoice1imgviban5);
        rl_reason5 = findViewById(R.id.rl_reason5);
        rl_mp5 = findViewById(R.id.rl_mp5);
        rl_doctorname5 = findViewById(R.id.rl_doctorname5);
        rl_drspeciality5 = findViewById(R.id.rl_drspeciality5);
        rl_nhs5 = findViewById(R.id.rl_nhs5);
        imgv_close_upload_5 = findViewById(R.id.imgv_close_upload_5);
        imgv_logo_5 = findViewById(R.id.imgv_logo_5);
        imgv_invoice_pic_5 = findViewById(R.id.imgv_invoice_pic_5);
        imgv_invoice_pic_5.setVisibility(View.GONE);
        rl_button_edit5.setVisibility(View.VISIBLE);
        imgv_close_upload_5.setVisibility(View.GONE);

        imgv_logo_medical_description_5 = findViewById(R.id.imgv_logo_medical_description_5);
        imgv_invoice_pic_medical_description_5 = findViewById(R.id.imgv_invoice_pic_medical_description_5);
        imgv_close_upload_medical_description_5 = findViewById(R.id.imgv_close_upload_medical_description_5);
        rl_bttn_medical_description_5 = findViewById(R.id.rl_bttn_medical_description_5);
        imgv_invoice_pic_medical_description_5.setVisibility(View.GONE);
        imgv_close_upload_medical_description_5.setVisibility(View.GONE);
        rl_bttn_medical_description_5.setVisibility(View.GONE);

        imgv_logo_medical_report_5 = findViewById(R.id.imgv_logo_medical_report_5);
        imgv_invoice_pic_medical_report_5 = findViewById(R.id.imgv_invoice_pic_medical_report_5);
        imgv_close_upload_medical_report = findViewById(R.id.imgv_close_upload_medical_report_5);
        imgv_close_upload_medical_report_5 = findViewById(R.id.imgv_close_upload_medical_report_5);
        rl_bttn_medical_report_5 = findViewById(R.id.rl_bttn_medical_report_5);
        imgv_invoice_pic_medical_report_5.setVisibility(View.GONE);
        imgv_close_upload_medical_report_5.setVisibility(View.GONE);
        rl_bttn_medical_report_5.setVisibility(View.GONE);

        RecyclerView recyclerView = findViewById(R.id.recyclerview_invoice5);
        RecyclerView recyclerViewMP = findViewById(R.id.recyclerview_mp5);
        RecyclerView recyclerViewMR = findViewById(R.id.recyclerview_mr5);
        RecyclerView recyclerViewIBAN = findViewById(R.id.recyclerview_iban5);

        // Each adapter is given the model list and the matching path list for its section.
        InvoiceOneAdapter invoiceAdapter = new InvoiceOneAdapter(arrayListInvoice5, this, arrayListinv5);
        MedicalPresOneAdapter adapterMP = new MedicalPresOneAdapter(arrayListMP5, this, arrayListmp5);
        MedicalReportAdapter adapterMR = new MedicalReportAdapter(arrayListMR5, this, arrayListmr5);
        IbanOneAdapter adapterIBAN = new IbanOneAdapter(arrayListIBAN5, this, arrayListiban5);

        // The adapter is attached only if the list already holds items when this method runs. If
        // the list is empty, the section label is hidden and this method never attaches the
        // adapter later.
        if (arrayListInvoice5.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(invoiceAdapter);
            invoice5imgv1.setVisibility(View.VISIBLE);
        } else {
            invoice5imgv1.setVisibility(View.GONE);
        }

        if (arrayListMP5.size() > 0) {
            recyclerViewMP.setVisibility(View.VISIBLE);
            recyclerViewMP.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewMP.setAdapter(adapterMP);
            invoice5imgv2.setVisibility(View.VISIBLE);
        } else {
            invoice5imgv2.setVisibility(View.GONE);
        }

        if (arrayListMR5.size() > 0) {
            recyclerViewMR.setVisibility(View.VISIBLE);
            recyclerViewMR.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewMR.setAdapter(adapterMR);
            invoice5imgv3.setVisibility(View.VISIBLE);
        } else {
            invoice5imgv3.setVisibility(View.GONE);
        }

        if (arrayListIBAN5.size() > 0) {
            recyclerViewIBAN.setVisibility(View.VISIBLE);
            recyclerViewIBAN.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewIBAN.setAdapter(adapterIBAN);
            invoice1imgviban5.setVisibility(View.VISIBLE);
        } else {
            invoice1imgviban5.setVisibility(View.GONE);
        }

        // Disabling every field keeps the screen read-only even where the spinners would otherwise
        // open.
        spinner_selectProvider_5.setEnabled(false);
        spinner_selectbenifits_5.setEnabled(false);
        spinner_visitreason_5.setEnabled(false);
        spinner_medicalprocedure_5.setEnabled(false);
        spinner_doctorspeciality_5.setEnabled(false);
        et_dos_5.setEnabled(false);
        et_amount_5.setEnabled(false);
        et_currency_5.setEnabled(false);
        et_doctorname_5.setEnabled(false);
        et_national_health_scheme_5.setEnabled(false);
        et_country_name_5.setEnabled(false);
        et_city_name_5.setEnabled(false);
        et_hospitalname_5.setEnabled(false);

        // Toggles the fifth invoice panel open, hiding all the others
        rl_invoice_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is true while this panel is closed, so a tap opens it. Both branches
                // hide the other nine panels, so at most one panel is open after any tap.
                if (scrollfiveVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.VISIBLE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);
                    scrollfiveVisible = false;
                } else if (!scrollfiveVisible) {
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
                    scrollfiveVisible = true;
                }
            }
        });

        et_submitted_amount5.setEnabled(false);
        rl_invoice_five.setVisibility(View.VISIBLE);
        // Starts collapsed, which matches the initial scrollfiveVisible value of true.
        invoice_scroll_five.setVisibility(View.GONE);
        // Clearing first makes the list hold only the rows returned by this query.
        claimInvoiceDetails.clear();
        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));
        // Index 4 is the fifth record for this provider. Fewer than five records throws
        // IndexOutOfBoundsException.
        ClaimAndInvoices claimAndInvoice = claimInvoiceDetails.get(4);
        String providerName5 = claimAndInvoice.getPatientName();
        claimAndInvoice.getClaimID();
        String date5 = claimAndInvoice.getDos();
        String amount5 = claimAndInvoice.getAmount();
        String currency5 = claimAndInvoice.getCurrency();
        String Insurance5 = claimAndInvoice.getSelectBenifit();
        String Benefit5 = claimAndInvoice.getSelectReason();
        String expense5 = claimAndInvoice.getMedicalProcedure();
        String doctorclinic5 = claimAndInvoice.getHospitalName();
        String patientname5 = claimAndInvoice.getDoctorName();
        String patientspeciality5 = claimAndInvoice.getDoctorSpeciality();
        String nationalhelathid5 = claimAndInvoice.getNHScience();
        String countryName = claimAndInvoice.getCountryName();
        String cityName = claimAndInvoice.getCityName();
        String imagepath5 = claimAndInvoice.getImagePath();
        String nameofdrug5 = claimAndInvoice.getNOD();
        String image2_5 = claimAndInvoice.getImage2();
        String image3_5 = claimAndInvoice.getImage3();
        // The getComment value is the text later placed in et_nhs_currency5.
        String submitted_currency5 = claimAndInvoice.getComment();

        String submitted_amount5 = claimAndInvoice.getOriginalExpense();
        String submitted_amount_currency5 = claimAndInvoice.getOriginalExpenseCurrencyCode();
        et_submitted_amount5.setText(submitted_amount5);
        et_submitted_currency5.setText(submitted_amount_currency5);
        et_submitted_currency5.setEnabled(false);
        et_submitted_amount5.setEnabled(false);
        et_nameofdrugs_5.setText(nameofdrug5);
        et_nameofdrugs_5.setEnabled(false);
        et_hospitalname_5.setText(doctorclinic5);
        // The value passed in is the one shown in the paired view.
        hideSpinner(patientname5, et_doctorname_5);
        hideSpinner(doctorclinic5, et_hospitalname_5);
        hideSpinner(patientspeciality5, spinner_doctorspeciality_5);
        hideSpinner(nameofdrug5, et_nameofdrugs_5);

        // Rebuilt from scratch so paths from an earlier run are not kept. Empty paths are skipped.
        // For example, "a.jpg", "" and "c.jpg" give ["a.jpg", "c.jpg"]. The three paths must be
        // non-null, or equals throws NullPointerException.
        arrayList5.clear();
        if (!imagepath5.equals("")) {
            arrayList5.add(imagepath5);
        }
        if (!image2_5.equals("")) {
            arrayList5.add(image2_5);
        }
        if (!image3_5.equals("")) {
            arrayList5.add(image3_5);
        }

        // Replaces whatever list was stored under "image5".
        tinyDB.putListString("image5", arrayList5);

        spinner_selectProvider_5.setText(providerName5);
        et_dos_5.setText(date5);
        et_amount_5.setText(amount5);
        et_currency_5.setText(currency5);
        spinner_selectbenifits_5.setText(Insurance5);
        spinner_visitreason_5.setText(Benefit5);

        // A stored value can be empty or the text "null"; either shows the NA string. This match
        // is case-sensitive, while the row checks below use equalsIgnoreCase.
        if (!expense5.equals("") && !expense5.equals("null")) {
            spinner_medicalprocedure_5.setText(expense5);
        } else {
            spinner_medicalprocedure_5.setText(getResources().getString(R.string.NA));
        }

        et_hospitalname_5.setText(doctorclinic5);
        et_doctorname_5.setText(patientname5);
        spinner_doctorspeciality_5.setText(patientspeciality5);
        et_national_health_scheme_5.setText(nationalhelathid5);
        et_nhs_currency5.setText(submitted_currency5);
        et_country_name_5.setText(countryName);
        et_city_name_5.setText(cityName);

        // Each optional row is shown only when its value is neither empty nor "null" in any letter
        // case. An empty or "null" value hides the whole row, not just its text.
        if (!nameofdrug5.equalsIgnoreCase("null") && !nameofdrug5.equalsIgnoreCase("")) {
            rl_nameofdrugs_5.setVisibility(View.VISIBLE);
            et_nameofdrugs_5.setText(nameofdrug5);
        } else {
            rl_nameofdrugs_5.setVisibility(View.GONE);
        }
        if (!patientspeciality5.equalsIgnoreCase("null") && !patientspeciality5.equalsIgnoreCase("")) {
            rl_drspeciality5.setVisibility(View.VISIBLE);
            spinner_doctorspeciality_5.setText(patientspeciality5);
        } else {
            rl_drspeciality5.setVisibility(View.GONE);
        }
        if (!patientname5.equalsIgnoreCase("null") && !patientname5.equalsIgnoreCase("")) {
            rl_doctorname5.setVisibility(View.VISIBLE);
            et_doctorname_5.setText(patientname5);
        } else {
            rl_doctorname5.setVisibility(View.GONE);
        }
        if (!Benefit5.equalsIgnoreCase("null") && !Benefit5.equalsIgnoreCase("")) {
            rl_reason5.setVisibility(View.VISIBLE);
            spinner_visitreason_5.setText(Benefit5);
        } else {
            rl_reason5.setVisibility(View.GONE);
        }
        // Uses the same case-sensitive test as the NA fallback above, so the procedure row is
        // visible exactly when the real value was shown.
        if (!expense5.equals("") && !expense5.equals("null")) {
            rl_mp5.setVisibility(View.VISIBLE);
            spinner_medicalprocedure_5.setText(expense5);
        } else {
            rl_mp5.setVisibility(View.GONE);
        }
        if (!nationalhelathid5.equalsIgnoreCase("null") && !nationalhelathid5.equalsIgnoreCase("")) {
            rl_nhs5.setVisibility(View.VISIBLE);
            et_national_health_scheme_5.setText(nationalhelathid5);
        } else {
            rl_nhs5.setVisibility(View.GONE);
        }
    }
}
