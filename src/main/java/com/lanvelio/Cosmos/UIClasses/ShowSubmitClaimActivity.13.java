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

// View setup and data binding for the tenth invoice section of the claim screen.
public class ShowSubmitClaimActivity extends BaseActivity {

    DatabaseHelper databaseHelper;
    TinyDB tinyDB;
    RelativeLayout rl_button_ten;
    MaterialSpinner spinner_selectProvider_10, spinner_selectbenifits_10, spinner_visitreason_10, spinner_medicalprocedure_10, spinner_doctorspeciality_10, et_nameofdrugs_10, et_currency_10, et_doctorname_10, et_country_name_10, et_city_name_10,et_hospitalname_10,et_nhs_currency10,et_submitted_currency10;
    EditText et_dos_10, et_amount_10, et_submitted_amount10,et_national_health_scheme_10;

    ImageView imgv_close_upload_10, imgv_logo_10, imgv_invoice_pic_10;
    ImageView imgv_close_upload_medical_description_10, imgv_invoice_pic_medical_description_10, imgv_logo_medical_description_10;
    ImageView imgv_close_upload_medical_report_10, imgv_invoice_pic_medical_report_10, imgv_logo_medical_report_10;
    RelativeLayout invoice10imgv1, invoice10imgv2, invoice10imgv3, invoice1imgviban10;
    RelativeLayout rl_bttn_10, rl_bttn_medical_description_10, rl_bttn_medical_report_10;
    RelativeLayout rl_reason10, rl_mp10, rl_doctorname10, rl_drspeciality10, rl_nhs10;

    RelativeLayout rl_button_edit10;

    String providerID;
    /**
     * Refilled from the database on each bind and read only at index 9.
     */
    List<ClaimAndInvoices> claimInvoiceDetails = new ArrayList<>();

    RelativeLayout rl_invoice_ten;
    NestedScrollView invoice_scroll_one, invoice_scroll_two, invoice_scroll_three, invoice_scroll_four, invoice_scroll_five,
            invoice_scroll_six, invoice_scroll_seven, invoice_scroll_eight, invoice_scroll_nine, invoice_scroll_ten;


    /**
     * Open/closed state of the tenth section's header toggle; see the click listener for its
     * meaning.
     */
    boolean scrolltenVisible = true;


    ArrayList<String> arrayList10;

    /**
     * These lists start empty. The adapters are built over these same list objects, so items added
     * later reach the adapters, but the visibility checks run only once at bind time.
     */
    ArrayList<Model> arrayListInvoice10 = new ArrayList<>();
    ArrayList<Model> arrayListMP10 = new ArrayList<>();
    ArrayList<Model> arrayListMR10 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN10 = new ArrayList<>();
    ArrayList<String> arrayListinv10 = new ArrayList<>();
    ArrayList<String> arrayListmp10 = new ArrayList<>();
    ArrayList<String> arrayListmr10 = new ArrayList<>();
    ArrayList<String> arrayListiban10 = new ArrayList<>();

    /**
     * Binds the tenth invoice section in read-only form and fills it from the tenth stored claim
     * row. It requires databaseHelper, tinyDB, providerID, arrayList10 and the ten
     * invoice_scroll_* views to be assigned before it runs, or it throws NullPointerException.
     */
    private void initializeViews10() {

        rl_invoice_ten = findViewById(R.id.rl_invoice_ten);


        // This field is bound to the rl_button_edit10 view and shown at 128.
        rl_button_ten = findViewById(R.id.rl_button_edit10);
        spinner_selectProvider_10 = findViewById(R.id.spinner_selectProvider_10);
        spinner_selectProvider_10.setTextColor(Color.parseColor("#000000"));
        spinner_selectbenifits_10 = findViewById(R.id.spinner_selectbenifits_10);
        spinner_selectbenifits_10.setTextColor(Color.parseColor("#000000"));
        spinner_visitreason_10 = findViewById(R.id.spinner_visitreason_10);
        spinner_visitreason_10.setTextColor(Color.parseColor("#000000"));
        spinner_medicalprocedure_10 = findViewById(R.id.spinner_medicalprocedure_10);
        spinner_medicalprocedure_10.setTextColor(Color.parseColor("#000000"));
        spinner_doctorspeciality_10 = findViewById(R.id.spinner_doctorspeciality_10);
        spinner_doctorspeciality_10.setTextColor(Color.parseColor("#000000"));
        et_nameofdrugs_10 = findViewById(R.id.et_nameofdrugs_10);
        et_nameofdrugs_10.setTextColor(Color.parseColor("#000000"));
        et_submitted_amount10 = findViewById(R.id.et_submitted_amount10);
        et_submitted_amount10.setTextColor(Color.parseColor("#000000"));

        // Disabled once here and again after its text is set below.
        et_submitted_amount10.setEnabled(false);
        et_dos_10 = findViewById(R.id.et_dos_10);
        et_dos_10.setTextColor(Color.parseColor("#000000"));
        et_amount_10 = findViewById(R.id.et_amount_10);
        et_amount_10.setTextColor(Color.parseColor("#000000"));
        et_currency_10 = findViewById(R.id.et_currency_10);
        et_currency_10.setTextColor(Color.parseColor("#000000"));
        et_city_name_10 = findViewById(R.id.et_city_name_10);
        et_city_name_10.setTextColor(Color.parseColor("#000000"));
        et_country_name_10 = findViewById(R.id.et_country_name_10);
        et_country_name_10.setTextColor(Color.parseColor("#000000"));
        et_doctorname_10 = findViewById(R.id.et_doctorname_10);
        et_doctorname_10.setTextColor(Color.parseColor("#000000"));
        et_national_health_scheme_10 = findViewById(R.id.et_national_health_scheme_10);
        et_national_health_scheme_10.setTextColor(Color.parseColor("#000000"));
        et_hospitalname_10 = findViewById(R.id.et_hospitalname_10);
        et_hospitalname_10.setTextColor(Color.parseColor("#000000"));
        et_submitted_currency10 = findViewById(R.id.et_submitted_currency10);
        et_submitted_currency10.setTextColor(Color.parseColor("#000000"));

        invoice10imgv1 = findViewById(R.id.invoice10imgv1);
        invoice10imgv2 = findViewById(R.id.invoice10imgv2);
        invoice10imgv3 = findViewById(R.id.invoice10imgv3);
        invoice1imgviban10 = findViewById(R.id.invoice1imgviban10);
        // Not focusable, so tapping the date field cannot put it into text entry.
        et_dos_10.setFocusable(false);


        RelativeLayout rl_imgv_lay_10 = findViewById(R.id.rl_imgv_lay_10);
        rl_bttn_10 = findViewById(R.id.rl_bttn_10);
        RelativeLayout rl_nameofdrugs_10 = findViewById(R.id.rl_nameofdrugs_10);
        // The upload controls start hidden, since this view shows stored attachments rather than
        // new uploads.
        rl_bttn_10.setVisibility(View.GONE);

        imgv_close_upload_10 = findViewById(R.id.imgv_close_upload_10);
        imgv_logo_10 = findViewById(R.id.imgv_logo_10);
        imgv_invoice_pic_10 = findViewById(R.id.imgv_invoice_pic_10);
        imgv_invoice_pic_10.setVisibility(View.GONE);



        rl_button_ten.setVisibility(View.VISIBLE);
        imgv_close_upload_10.setVisibility(View.GONE);



        imgv_logo_medical_description_10 = findViewById(R.id.imgv_logo_medical_description_10);
        imgv_invoice_pic_medical_description_10 = findViewById(R.id.imgv_invoice_pic_medical_description_10);
        imgv_close_upload_medical_description_10 = findViewById(R.id.imgv_close_upload_medical_description_10);


        rl_bttn_medical_description_10 = findViewById(R.id.rl_bttn_medical_description_10);
        rl_bttn_medical_description_10.setVisibility(View.GONE);
        imgv_invoice_pic_medical_description_10.setVisibility(View.GONE);
        imgv_close_upload_medical_description_10.setVisibility(View.GONE);

        rl_reason10= findViewById(R.id.rl_reason10);
        rl_mp10= findViewById(R.id.rl_mp10);
        rl_doctorname10= findViewById(R.id.rl_doctorname10);
        rl_drspeciality10= findViewById(R.id.rl_drspeciality10);
        rl_nhs10 = findViewById(R.id.rl_nhs10);


        imgv_logo_medical_report_10 = findViewById(R.id.imgv_logo_medical_report_10);
        imgv_invoice_pic_medical_report_10 = findViewById(R.id.imgv_invoice_pic_medical_report_10);
        imgv_close_upload_medical_report_10 = findViewById(R.id.imgv_close_upload_medical_report_10);
        imgv_close_upload_medical_report_10 = findViewById(R.id.imgv_close_upload_medical_report_10);


        rl_bttn_medical_report_10 = findViewById(R.id.rl_bttn_medical_report_10);
        rl_bttn_medical_report_10.setVisibility(View.GONE);
        imgv_invoice_pic_medical_report_10.setVisibility(View.GONE);
        imgv_close_upload_medical_report_10.setVisibility(View.GONE);


        // Every input is disabled because this screen only displays a stored claim.
        spinner_selectProvider_10.setEnabled(false);
        spinner_selectbenifits_10.setEnabled(false);
        spinner_visitreason_10.setEnabled(false);
        spinner_medicalprocedure_10.setEnabled(false);
        spinner_doctorspeciality_10.setEnabled(false);

        et_dos_10.setEnabled(false);
        et_amount_10.setEnabled(false);
        et_currency_10.setEnabled(false);
        et_doctorname_10.setEnabled(false);
        et_national_health_scheme_10.setEnabled(false);
        et_country_name_10.setEnabled(false);
        et_city_name_10.setEnabled(false);
        et_hospitalname_10.setEnabled(false);

        //-------------------------invoice recyclerview----------------------------------------

        RecyclerView rV_invoice10 = findViewById(R.id.recyclerview_invoice10);
        RecyclerView rV_MP10 = findViewById(R.id.recyclerview_mp10);
        RecyclerView rV_MR10 = findViewById(R.id.recyclerview_mr10);
        RecyclerView rV_iban10 = findViewById(R.id.recyclerview_iban10);
        InvoiceOneAdapter ionea = new InvoiceOneAdapter(arrayListInvoice10, ShowSubmitClaimActivity.this, arrayListinv10);
        MedicalPresOneAdapter mpnea = new MedicalPresOneAdapter(arrayListMP10, ShowSubmitClaimActivity.this, arrayListmp10);
        MedicalReportAdapter mrnea = new MedicalReportAdapter(arrayListMR10, ShowSubmitClaimActivity.this, arrayListmr10);
        IbanOneAdapter ibnea = new IbanOneAdapter(arrayListIBAN10, ShowSubmitClaimActivity.this, arrayListiban10);



        // A layout manager and adapter are attached only when the list already has items;
        // otherwise the RecyclerView gets no adapter and its container is hidden. The layout is
        // horizontal, so thumbnails scroll sideways.
        if(arrayListInvoice10.size()>0){

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false);
            rV_invoice10.setLayoutManager(mLayoutManager);
            rV_invoice10.setItemAnimator(new DefaultItemAnimator());
            rV_invoice10.setAdapter(ionea);

            invoice10imgv1.setVisibility(View.VISIBLE);
        }
        else {

            invoice10imgv1.setVisibility(View.GONE);
        }

        // Same rule as the invoice list; here the RecyclerView is also forced visible when it has
        // items.
        if(arrayListMP10.size()>0){

            rV_MP10.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false);
            rV_MP10.setLayoutManager(mLayoutManager);
            rV_MP10.setAdapter(mpnea);

            invoice10imgv2.setVisibility(View.VISIBLE);
        }else {

            invoice10imgv2.setVisibility(View.GONE);
        }

        if(arrayListMR10.size()>0){

            rV_MR10.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false);
            rV_MR10.setLayoutManager(mLayoutManager);
            rV_MR10.setAdapter(mrnea);

            invoice10imgv3.setVisibility(View.VISIBLE);
        }else {

            invoice10imgv3.setVisibility(View.GONE);
        }

        if(arrayListIBAN10.size()>0){

            rV_iban10.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false);
            rV_iban10.setLayoutManager(mLayoutManager);
            rV_iban10.setAdapter(ibnea);

            invoice1imgviban10.setVisibility(View.VISIBLE);
        }else {

            invoice1imgviban10.setVisibility(View.GONE);
        }

//------------------------------------------------------------------------------------------------------------


        // Toggles the tenth invoice section open, hiding all other sections.
        rl_invoice_ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // True means the section is closed, so this click opens it; the field starts true
                // to match the collapsed state set below. The flag tracks only clicks on this
                // header. If another header hides section ten while the flag is false, the next
                // click here collapses everything instead of opening.
                if (scrolltenVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.VISIBLE);

                    // From here the next click on this header takes the collapse branch.
                    scrolltenVisible = false;
                } else if (!scrolltenVisible) {
                    // Closing hides every section, section ten included, so no section stays open.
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

                    scrolltenVisible = true;
                }
            }
        });

        rl_invoice_ten.setVisibility(View.VISIBLE);
        // Starts collapsed, which matches scrolltenVisible being true.
        invoice_scroll_ten.setVisibility(View.GONE);


//database data
        claimInvoiceDetails.clear();
        // Clearing before addAll keeps only this query's rows, so repeated calls do not stack rows
        // and shift what index 9 points to.
        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));

        // Index 9 is the tenth row, so the query must return at least ten rows or get() throws
        // IndexOutOfBoundsException.
        ClaimAndInvoices claimAndInvoices = claimInvoiceDetails.get(9);
        String patientName = claimAndInvoices.getPatientName();
        claimAndInvoices.getClaimID();
        String dos = claimAndInvoices.getDos();
        String amount = claimAndInvoices.getAmount();
        String currency = claimAndInvoices.getCurrency();
        String selectBenifit = claimAndInvoices.getSelectBenifit();
        String selectReason = claimAndInvoices.getSelectReason();
        String medicalProcedure = claimAndInvoices.getMedicalProcedure();
        String hospitalName = claimAndInvoices.getHospitalName();
        String doctorName = claimAndInvoices.getDoctorName();
        String doctorSpeciality = claimAndInvoices.getDoctorSpeciality();
        String nhScience = claimAndInvoices.getNHScience();
        String countryName = claimAndInvoices.getCountryName();
        String cityName = claimAndInvoices.getCityName();
        String imagePath = claimAndInvoices.getImagePath();
        String NOD = claimAndInvoices.getNOD();
        String image2 = claimAndInvoices.getImage2();
        String image3 = claimAndInvoices.getImage3();
        String comment = claimAndInvoices.getComment();
        final String originalexpense_new = claimAndInvoices.getOriginalExpense();
        final String currency_new = claimAndInvoices.getOriginalExpenseCurrencyCode();

        // The submitted amount and currency come from the original-expense fields, not from amount
        // and currency, which fill et_amount_10 and et_currency_10.
        et_submitted_amount10.setText(originalexpense_new);
        et_submitted_currency10.setText(currency_new);

        et_submitted_currency10.setEnabled(false);
        et_submitted_amount10.setEnabled(false);

        et_nameofdrugs_10.setText(NOD);
        et_nameofdrugs_10.setEnabled(false);
        et_hospitalname_10.setText(hospitalName);

        hideSpinner(doctorName, et_doctorname_10);
        hideSpinner(hospitalName, et_hospitalname_10);
        hideSpinner(doctorSpeciality, spinner_doctorspeciality_10);
        hideSpinner(NOD, et_nameofdrugs_10);


        // Cleared so a rebind does not append this claim's images to an earlier claim's list.
        arrayList10.clear();

        // The getters must not return null here, because equals() is called on the value. Only
        // non-empty paths are kept, in order, so the list holds 0 to 3 entries; with image2 empty
        // it is [imagePath, image3].
        if(!imagePath.equals("")){
            arrayList10.add(imagePath);
        }
        if(!image2.equals("")){
            arrayList10.add(image2);
        }
        if(!image3.equals("")){
            arrayList10.add(image3);
        }

        // Replaces whatever list was stored under "image10" with this claim's images, including an
        // empty list when all three paths are empty.
        tinyDB.putListString("image10", arrayList10);


        spinner_selectProvider_10.setText(patientName);
        et_dos_10.setText(dos);
        et_amount_10.setText(amount);
        et_currency_10.setText(currency);
        spinner_selectbenifits_10.setText(selectBenifit);
        spinner_visitreason_10.setText(selectReason);
        // Both an empty value and the literal text "null" show the NA string. This match is
        // case-sensitive, unlike the equalsIgnoreCase checks below, so "NULL" would be shown as
        // text.
        if (medicalProcedure.equals("")||medicalProcedure.equals("null")) {
            spinner_medicalprocedure_10.setText(getResources().getString(R.string.NA));
        }
        else {
            spinner_medicalprocedure_10.setText(medicalProcedure);
        }
        et_hospitalname_10.setText(hospitalName);
        et_doctorname_10.setText(doctorName);
        spinner_doctorspeciality_10.setText(doctorSpeciality);
        et_national_health_scheme_10.setText(nhScience);
        et_nhs_currency10.setText(comment);

        et_country_name_10.setText(countryName);
        et_city_name_10.setText(cityName);
        // Rows are hidden when the stored value is empty or the text "null" in any case. A null
        // reference would throw here instead.
        if (!NOD.equalsIgnoreCase("null") && !NOD.equalsIgnoreCase("")){
            rl_nameofdrugs_10.setVisibility(View.VISIBLE);
            et_nameofdrugs_10.setText(NOD);

        }else
            rl_nameofdrugs_10.setVisibility(View.GONE);

        if (!doctorSpeciality.equalsIgnoreCase("null") && !doctorSpeciality.equalsIgnoreCase("")){
            rl_drspeciality10.setVisibility(View.VISIBLE);
            spinner_doctorspeciality_10.setText(doctorSpeciality);

        }else
            rl_drspeciality10.setVisibility(View.GONE);
        if (!doctorName.equalsIgnoreCase("null") && !doctorName.equalsIgnoreCase("")){
            rl_doctorname10.setVisibility(View.VISIBLE);
            et_doctorname_10.setText(doctorName);

        }else
            rl_doctorname10.setVisibility(View.GONE);

        if (!selectReason.equalsIgnoreCase("null") && !selectReason.equalsIgnoreCase("")){
            rl_reason10.setVisibility(View.VISIBLE);
            spinner_visitreason_10.setText(selectReason);

        }else
            rl_reason10.setVisibility(View.GONE);
        // Uses the same empty or "null" rule as the label above, so the row is hidden exactly when
        // the NA text was set.
        if (medicalProcedure.equals("")||medicalProcedure.equals("null")) {

            rl_mp10.setVisibility(View.GONE);

        }
        else {
            rl_mp10.setVisibility(View.VISIBLE);
            spinner_medicalprocedure_10.setText(medicalProcedure);

        }
        if (!nhScience.equalsIgnoreCase("null") && !nhScience.equalsIgnoreCase("")){
            rl_nhs10.setVisibility(View.VISIBLE);

            et_national_health_scheme_10.setText(nhScience);

        }else
            rl_nhs10.setVisibility(View.GONE);

    }

}
