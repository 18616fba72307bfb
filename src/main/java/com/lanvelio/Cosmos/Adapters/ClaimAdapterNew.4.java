package com.lanvelio.Cosmos.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.Callback.ClaimAdapterCallback;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.ViewModel.SubmitClaimModel;
import java.util.ArrayList;

/**
 * Adapter for the claim form rows. Image lists are fixed fields, four per row for rows 0 to 9, so
 * at most ten rows can show uploaded images. updateViewsAsPerData writes into the one holder kept
 * in claimViewHolder.
 */
public class ClaimAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ClaimAdapterCallback{

    /**
     * This is the row being bound. updateViewsAsPerData reads this field rather than a parameter,
     * so it must be set to the row's index before that call.
     */
    public int position;
    /**
     * Its size decides whether a filled form may collapse and whether the edit and delete buttons
     * appear.
     */
    public ArrayList<SubmitClaimModel> claimList;
    /**
     * Used for string resources and layout managers, so it must be set before any row is bound.
     */
    Context context;
    // arraylist for spinner Items ....
    ArrayList<String> arrayListBen = new ArrayList<>();
    /**
     * These lists are shared by every row. The selected indexes stored in each model are positions
     * in them.
     */
    ArrayList<String> arrayListCountries = new ArrayList<>();
    ArrayList<String> arrayListCurrencies = new ArrayList<>();
    ArrayList<String> arrayListSpecialities = new ArrayList<>();

    ////////Imageuploadings... Array..
    ArrayList<Bitmap> multiImageInvoice = new ArrayList<>();
    ArrayList<Bitmap> multiImagePrescription = new ArrayList<>();
    ArrayList<Bitmap> multiImageReport = new ArrayList<>();
    ArrayList<Bitmap> multiImageIBAN = new ArrayList<>();

    ArrayList<Bitmap> multiImageInvoice1 = new ArrayList<>();
    ArrayList<Bitmap> multiImagePrescription1 = new ArrayList<>();
    ArrayList<Bitmap> multiImageReport1 = new ArrayList<>();
    ArrayList<Bitmap> multiImageIBAN1 = new ArrayList<>();

    ArrayList<Bitmap> multiImageInvoice2 = new ArrayList<>();
    ArrayList<Bitmap> multiImagePrescription2 = new ArrayList<>();
    ArrayList<Bitmap> multiImageReport2 = new ArrayList<>();
    ArrayList<Bitmap> multiImageIBAN2 = new ArrayList<>();

    ArrayList<Bitmap> multiImageInvoice3 = new ArrayList<>();
    ArrayList<Bitmap> multiImagePrescription3 = new ArrayList<>();
    ArrayList<Bitmap> multiImageReport3 = new ArrayList<>();
    ArrayList<Bitmap> multiImageIBAN3 = new ArrayList<>();

    ArrayList<Bitmap> multiImageInvoice4 = new ArrayList<>();
    ArrayList<Bitmap> multiImagePrescription4 = new ArrayList<>();
    ArrayList<Bitmap> multiImageReport4 = new ArrayList<>();
    ArrayList<Bitmap> multiImageIBAN4 = new ArrayList<>();

    ArrayList<Bitmap> multiImageInvoice5 = new ArrayList<>();
    ArrayList<Bitmap> multiImagePrescription5 = new ArrayList<>();
    ArrayList<Bitmap> multiImageReport5 = new ArrayList<>();
    ArrayList<Bitmap> multiImageIBAN5 = new ArrayList<>();

    ArrayList<Bitmap> multiImageInvoice6 = new ArrayList<>();
    ArrayList<Bitmap> multiImagePrescription6 = new ArrayList<>();
    ArrayList<Bitmap> multiImageReport6 = new ArrayList<>();
    ArrayList<Bitmap> multiImageIBAN6 = new ArrayList<>();

    ArrayList<Bitmap> multiImageInvoice7 = new ArrayList<>();
    ArrayList<Bitmap> multiImagePrescription7 = new ArrayList<>();
    ArrayList<Bitmap> multiImageReport7 = new ArrayList<>();
    ArrayList<Bitmap> multiImageIBAN7 = new ArrayList<>();

    ArrayList<Bitmap> multiImageInvoice8 = new ArrayList<>();
    ArrayList<Bitmap> multiImagePrescription8 = new ArrayList<>();
    ArrayList<Bitmap> multiImageReport8 = new ArrayList<>();
    ArrayList<Bitmap> multiImageIBAN8 = new ArrayList<>();


    ArrayList<Bitmap> multiImageInvoice9 = new ArrayList<>();
    ArrayList<Bitmap> multiImagePrescription9 = new ArrayList<>();
    ArrayList<Bitmap> multiImageReport9 = new ArrayList<>();
    ArrayList<Bitmap> multiImageIBAN9 = new ArrayList<>();





    /**
     * updateViewsAsPerData writes into this holder, so it must be the holder for the row in
     * position before that call.
     */
    public ClaimViewHolder claimViewHolder;

    /**
     * Update views as per data
     * @param model this contains details about claim
     */
    private void updateViewsAsPerData(SubmitClaimModel model) {

        //////Set patient name...
        if (model.getPatientName().equals("")) {
            // Every string getter checked in this method is dereferenced with equals, so the model
            // must return empty strings rather than null for unset fields.
            claimViewHolder.spinner_selectProvider.setText(context.getResources().getString(R.string.selectprovider));
            claimViewHolder.tv_overlay.setText(context.getResources().getString(R.string.selectprovider));
            claimViewHolder.tv_overlay.setTextColor(Color.parseColor("#d3d3d3"));
            claimViewHolder.spinner_selectProvider.setTextColor(Color.parseColor("#ACACAC"));
            // The provider selector stays disabled and greyed until the model has a patient name.
            claimViewHolder.spinner_selectProvider.setEnabled(false);
        }else{
            // The selector is re-enabled and recoloured explicitly because the empty branch
            // disables it. Without this, a holder last bound to a row with no patient would stay
            // disabled.
            claimViewHolder.spinner_selectProvider.setEnabled(true);
            claimViewHolder.spinner_selectProvider.setTextColor(Color.parseColor("#000000"));
            claimViewHolder.spinner_selectProvider.setItems(arrayListBen);
            // The stored index is a position in arrayListBen as it stands now. Reordering or
            // shrinking that list makes the restored selection point at a different entry.
            claimViewHolder.spinner_selectProvider.setSelectedIndex(model.getSelectedPatientSpinnerId());
        }

        /////Set Country Name.....
        if (model.getCountryName().equals("")) {
            // Items are set in both branches so the list is always present. The index is restored
            // only when a country name exists, and it must be a valid position in
            // arrayListCountries.
            claimViewHolder.et_country_name.setItems(arrayListCountries);
        }else{
            claimViewHolder.et_country_name.setItems(arrayListCountries);
            claimViewHolder.et_country_name.setSelectedIndex(model.getSelectedCountryNameSpinnerId());
        }

        /////Set Currency.................
        if (model.getCurrency().equals("EUR")){
            // Both currency blocks skip restoring the index when the value is EUR, leaving the
            // spinner at whatever setItems selects. Currency compares case-sensitively and NHS
            // currency does not, so a stored "eur" restores the index for currency but not for NHS
            // currency.
            claimViewHolder.et_currency.setItems(arrayListCurrencies);
        }else{
            claimViewHolder.et_currency.setItems(arrayListCurrencies);
            claimViewHolder.et_currency.setSelectedIndex(model.getSelectedCurrencySpinnerId());
        }

        /////Set NHS currency...
        if (model.getNhsCurrency().equalsIgnoreCase("EUR")){
            // Matches EUR in any case, so "eur" and "Eur" also skip restoring the index.
            claimViewHolder.et_nhs_currency.setItems(arrayListCurrencies);
        }else{
            claimViewHolder.et_nhs_currency.setItems(arrayListCurrencies);
            claimViewHolder.et_nhs_currency.setSelectedIndex(model.getSelectedNHSCurrencySpinnerId());
        }

        //////Set Spinner purpose Speciality...
        if (model.getDoctorSpeciality().equalsIgnoreCase("")){
            claimViewHolder.spinner_doctorspeciality.setItems(arrayListSpecialities);
        }else{
            claimViewHolder.spinner_doctorspeciality.setItems(arrayListSpecialities);
            // The stored index must be a valid position in arrayListSpecialities.
            claimViewHolder.spinner_doctorspeciality.setSelectedIndex(model.getSelectedDoctorSpinnerId());
        }

        /////Date of Treatment.........
        if (model.getDateOfTreatment().equals("")){
            // This field and the text fields after it share one rule: an empty value sets only the
            // hint and leaves the current text as it is, while a non-empty value replaces the
            // text.
            claimViewHolder.et_dos.setHint(context.getResources().getString(R.string.selecteddate));
        }else{
            claimViewHolder.et_dos.setText(model.getDateOfTreatment());
        }

        /////Medical Expenses....
        if (model.getAmount().equals("")) {
            claimViewHolder.et_amount.setHint(context.getResources().getString(R.string.enteramount));
        }else{
            claimViewHolder.et_amount.setText(model.getAmount());
        }
        /////City Name....
        if (model.getCityName().equals("")) {
            claimViewHolder.et_city_name.setHint(context.getResources().getString(R.string.entercityname));
        }else{
            claimViewHolder.et_city_name.setText(model.getCityName());
        }
        //////Name of Drugs
        if (model.getDrugName().equals("")) {
            claimViewHolder.et_nameofdrugs.setHint(context.getResources().getString(R.string.nameofdrugs));
        }else{
            claimViewHolder.et_nameofdrugs.setText(model.getDrugName());
        }
        //////Doctor Name......
        if (model.getDoctorName().equals("")) {
            claimViewHolder.et_doctorname.setHint(context.getResources().getString(R.string.EnterDoctorName));
        }else{
            claimViewHolder.et_doctorname.setText(model.getDoctorName());
        }
        ////////Enter National Sheme........
        if (model.getNationalScheme().equals("")) {
            // This hint is the literal "0.00", not a string resource, so it does not follow the
            // app's language.
            claimViewHolder.et_national_health_scheme.setHint("0.00");
        }else{
            claimViewHolder.et_national_health_scheme.setText(model.getNationalScheme());
        }

        ///////Visibiliy Main Layout.
        if (claimList.size() != 1) {
            // With more than one claim, a row whose amount is filled is collapsed and a row with
            // an empty amount stays open. With exactly one claim the form is always open. An empty
            // list also takes this branch.
            if (model.getAmount().equalsIgnoreCase("")) {
                claimViewHolder.ll_form.setVisibility(View.VISIBLE);
            } else {
                claimViewHolder.ll_form.setVisibility(View.GONE);
            }
        }else{
            claimViewHolder.ll_form.setVisibility(View.VISIBLE);
        }


        /////Set visibilty of edit button.....
        if (claimList.size()==1){
            // A lone claim shows neither edit nor delete. Once there are two or more claims,
            // delete is always shown and edit appears only for a collapsed form.
            claimViewHolder.rl_button_edit1.setVisibility(View.GONE);
            claimViewHolder.rl_button_del1.setVisibility(View.GONE);
        }else{
            // This reads the visibility set in the block above, so it must stay after that block.
            // Moved earlier, the edit button would follow whatever visibility the form had before
            // this call.
            if (claimViewHolder.ll_form.getVisibility()==View.GONE){
                claimViewHolder.rl_button_edit1.setVisibility(View.VISIBLE);
            }else{
                claimViewHolder.rl_button_edit1.setVisibility(View.GONE);
            }
            claimViewHolder.rl_button_del1.setVisibility(View.VISIBLE);

        }

        ////Reason for Treatment....
        if (model.getReason().equals("")){
            // The reason and procedure selectors show a prompt string when empty and the model's
            // value otherwise.
            claimViewHolder.spinner_visitreason.setText(context.getResources().getString(R.string.selectreason));
        }else {
            claimViewHolder.spinner_visitreason.setText(model.getReason());
        }

        ////Medical Precedure...
        if (model.getMedicalProcedure().equals("")){
            claimViewHolder.spinner_medicalprocedure.setText(context.getResources().getString(R.string.selectmedicalprocedure));
        } else {
            claimViewHolder.spinner_medicalprocedure.setText(model.getMedicalProcedure());
        }

        ////Enter Hospital Names........
        if (model.getHospitalName().equals("")){
            // Unlike the other text fields, an empty hospital name puts the prompt in as real
            // text, not as a hint. Reading the field afterwards returns that prompt string.
            claimViewHolder.et_hospitalname.setText(context.getResources().getString(R.string.enterhospitalname));
        }else{
            claimViewHolder.et_hospitalname.setText(model.getHospitalName());
        }

        // Only whether the model bitmap is null is checked here. The images shown come from this
        // adapter's report list for the current row, not from the model's bitmap.
        if (model.getMedicalReportBitmal()!=null){
            // The image lists are chosen by the position field, not by anything in the model. Only
            // rows 0 to 9 have a case, so for any other position the report recycler keeps
            // whatever layout manager and adapter it already had.
            switch (position) {
                case 0:
                    /////Set recycler adapter medical Report
                    NewMultipleReportAdapter newMultipleReportAdapter = new NewMultipleReportAdapter(multiImageReport,context,"img","","0");
                    // A new horizontal layout manager is built on every call. A RecyclerView
                    // layout manager can be attached to only one RecyclerView at a time, so one
                    // instance cannot be shared across rows.
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(newMultipleReportAdapter);
                    break;
                case 1:
                    /////Set recycler adapter medical Report
                    NewMultipleReportAdapter newMultipleReportAdapter1 = new NewMultipleReportAdapter(multiImageReport1,context,"img","","1");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(newMultipleReportAdapter1);
                    break;
                case 2:
                    /////Set recycler adapter medical Report
                    NewMultipleReportAdapter newMultipleReportAdapter2 = new NewMultipleReportAdapter(multiImageReport2,context,"img","","2");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(newMultipleReportAdapter2);
                    break;
                case 3:
                    /////Set recycler adapter medical Report
                    NewMultipleReportAdapter newMultipleReportAdapter3 = new NewMultipleReportAdapter(multiImageReport3,context,"img","","3");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(newMultipleReportAdapter3);
                    break;
                case 4:
                    /////Set recycler adapter medical Report
                    NewMultipleReportAdapter newMultipleReportAdapter4 = new NewMultipleReportAdapter(multiImageReport4,context,"img","","4");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(newMultipleReportAdapter4);
                    break;
                case 5:
                    /////Set recycler adapter medical Report
                    NewMultipleReportAdapter newMultipleReportAdapter5 = new NewMultipleReportAdapter(multiImageReport5,context,"img","","5");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(newMultipleReportAdapter5);
                    break;
                case 6:
                    /////Set recycler adapter medical Report
                    NewMultipleReportAdapter newMultipleReportAdapter6 = new NewMultipleReportAdapter(multiImageReport6,context,"img","","6");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(newMultipleReportAdapter6);
                    break;
                case 7:
                    /////Set recycler adapter medical Report
                    NewMultipleReportAdapter newMultipleReportAdapter7 = new NewMultipleReportAdapter(multiImageReport7,context,"img","","7");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(newMultipleReportAdapter7);
                    break;
                case 8:
                    /////Set recycler adapter medical Report
                    NewMultipleReportAdapter newMultipleReportAdapter8 = new NewMultipleReportAdapter(multiImageReport8,context,"img","","8");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(newMultipleReportAdapter8);
                    break;
                case 9:
                    /////Set recycler adapter medical Report
                    NewMultipleReportAdapter newMultipleReportAdapter9 = new NewMultipleReportAdapter(multiImageReport9,context,"img","","9");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(newMultipleReportAdapter9);
                    break;

            }
        }else{
            // With no report bitmap, the upload icon is shown and the preview and close icons are
            // hidden. The report recycler itself is left unchanged.
            claimViewHolder.imgv_logo_medical_report.setImageResource(R.drawable.ic_uploadinvoice);
            claimViewHolder.imgv_logo_medical_report.setVisibility(View.VISIBLE);
            claimViewHolder.imgv_invoice_pic_medical_report.setVisibility(View.GONE);
            claimViewHolder.imgv_close_upload_medical_report.setVisibility(View.GONE);
        }


        if (model.getMedicalDescriptionBitmap()!=null){

            // The description bitmap controls the prescription recycler. The same 0 to 9 limit and
            // list-suffix rule apply.
            switch (position) {
                case 0:
                    /////Set recycler adapter medical Description
                    NewMuliplePrescriptionAdapter newMuliplePrescriptionAdapter = new NewMuliplePrescriptionAdapter(multiImagePrescription, context, "img", "","0");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(newMuliplePrescriptionAdapter);
                    break;
                case 1:
                    /////Set recycler adapter medical Description
                    NewMuliplePrescriptionAdapter newMuliplePrescriptionAdapter1 = new NewMuliplePrescriptionAdapter(multiImagePrescription1, context, "img", "","1");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(newMuliplePrescriptionAdapter1);
                    break;
                case 2:
                    /////Set recycler adapter medical Description
                    NewMuliplePrescriptionAdapter newMuliplePrescriptionAdapter2 = new NewMuliplePrescriptionAdapter(multiImagePrescription2, context, "img", "","2");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(newMuliplePrescriptionAdapter2);
                    break;

                case 3:
                    /////Set recycler adapter medical Description
                    NewMuliplePrescriptionAdapter newMuliplePrescriptionAdapter3 = new NewMuliplePrescriptionAdapter(multiImagePrescription3, context, "img", "","3");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(newMuliplePrescriptionAdapter3);
                    break;

                case 4:
                    /////Set recycler adapter medical Description
                    NewMuliplePrescriptionAdapter newMuliplePrescriptionAdapter4 = new NewMuliplePrescriptionAdapter(multiImagePrescription4, context, "img", "","4");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(newMuliplePrescriptionAdapter4);
                    break;

                case 5:
                    /////Set recycler adapter medical Description
                    NewMuliplePrescriptionAdapter newMuliplePrescriptionAdapter5 = new NewMuliplePrescriptionAdapter(multiImagePrescription5, context, "img", "","5");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(newMuliplePrescriptionAdapter5);
                    break;
                case 6:
                    /////Set recycler adapter medical Description
                    NewMuliplePrescriptionAdapter newMuliplePrescriptionAdapter6 = new NewMuliplePrescriptionAdapter(multiImagePrescription6, context, "img", "","6");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(newMuliplePrescriptionAdapter6);
                    break;

                case 7:
                    /////Set recycler adapter medical Description
                    NewMuliplePrescriptionAdapter newMuliplePrescriptionAdapter7 = new NewMuliplePrescriptionAdapter(multiImagePrescription7, context, "img", "","7");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(newMuliplePrescriptionAdapter7);
                    break;
                case 8:
                    /////Set recycler adapter medical Description
                    NewMuliplePrescriptionAdapter newMuliplePrescriptionAdapter8 = new NewMuliplePrescriptionAdapter(multiImagePrescription8, context, "img", "","8");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(newMuliplePrescriptionAdapter8);
                    break;
                case 9:
                    /////Set recycler adapter medical Description
                    NewMuliplePrescriptionAdapter newMuliplePrescriptionAdapter9 = new NewMuliplePrescriptionAdapter(multiImagePrescription9, context, "img", "","9");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(newMuliplePrescriptionAdapter9);
                    break;
            }
        }else{
            // With no description bitmap, only the placeholder and its preview and close icons
            // change.
            claimViewHolder.imgv_logo_medical_description.setImageResource(R.drawable.ic_uploadinvoice);
            claimViewHolder.imgv_logo_medical_description.setVisibility(View.VISIBLE);
            claimViewHolder.imgv_invoice_pic_medical_description.setVisibility(View.GONE);
            claimViewHolder.imgv_close_upload_medical_description.setVisibility(View.GONE);
        }

        if (model.getInvoiceBitmap()!=null){

            // The same 0 to 9 limit applies. Rows outside it keep the invoice recycler's current
            // adapter.
            switch (position){
                case 0:
                    // Only rows 0 and 1 switch off nested scrolling here. Rows 2 to 9 keep
                    // whatever setting the recycler already has.
                    claimViewHolder.recyclerview_invoice.setNestedScrollingEnabled(false);
                    /////Set recycler adapter Invoice
                    NewMultipleInvoiceAdapter newMultipleInvoiceAdapter = new NewMultipleInvoiceAdapter(multiImageInvoice,context,"img","","0");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    newMultipleInvoiceAdapter.notifyDataSetChanged();
                    claimViewHolder.recyclerview_invoice.setAdapter(newMultipleInvoiceAdapter);
                    break;
                case 1:
                    /////Set recycler adapter Invoice
                    claimViewHolder.recyclerview_invoice.setNestedScrollingEnabled(false);
                    NewMultipleInvoiceAdapter newMultipleInvoiceAdapter1 = new NewMultipleInvoiceAdapter(multiImageInvoice1,context,"img","","1");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    newMultipleInvoiceAdapter1.notifyDataSetChanged();
                    claimViewHolder.recyclerview_invoice.setAdapter(newMultipleInvoiceAdapter1);
                    break;
                case 2:
                    /////Set recycler adapter Invoice
                    NewMultipleInvoiceAdapter newMultipleInvoiceAdapter2 = new NewMultipleInvoiceAdapter(multiImageInvoice2,context,"img","","2");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(newMultipleInvoiceAdapter2);
                    break;
                case 3:
                    /////Set recycler adapter Invoice
                    NewMultipleInvoiceAdapter newMultipleInvoiceAdapter3 = new NewMultipleInvoiceAdapter(multiImageInvoice3,context,"img","","3");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(newMultipleInvoiceAdapter3);
                    break;
                case 4:
                    /////Set recycler adapter Invoice
                    NewMultipleInvoiceAdapter newMultipleInvoiceAdapter4 = new NewMultipleInvoiceAdapter(multiImageInvoice4,context,"img","","4");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(newMultipleInvoiceAdapter4);
                    break;

                case 5:
                    /////Set recycler adapter Invoice
                    NewMultipleInvoiceAdapter newMultipleInvoiceAdapter5 = new NewMultipleInvoiceAdapter(multiImageInvoice5,context,"img","","5");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(newMultipleInvoiceAdapter5);
                    break;
                case 6:
                    /////Set recycler adapter Invoice
                    NewMultipleInvoiceAdapter newMultipleInvoiceAdapter6 = new NewMultipleInvoiceAdapter(multiImageInvoice6,context,"img","","6");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(newMultipleInvoiceAdapter6);
                    break;
                case 7:
                    /////Set recycler adapter Invoice
                    NewMultipleInvoiceAdapter newMultipleInvoiceAdapter7 = new NewMultipleInvoiceAdapter(multiImageInvoice7,context,"img","","7");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(newMultipleInvoiceAdapter7);
                    break;
                case 8:
                    /////Set recycler adapter Invoice
                    NewMultipleInvoiceAdapter newMultipleInvoiceAdapter8 = new NewMultipleInvoiceAdapter(multiImageInvoice8,context,"img","","8");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(newMultipleInvoiceAdapter8);
                    break;
                case 9:
                    /////Set recycler adapter Invoice
                    NewMultipleInvoiceAdapter newMultipleInvoiceAdapter9 = new NewMultipleInvoiceAdapter(multiImageInvoice9,context,"img","","9");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(newMultipleInvoiceAdapter9);
                    break;

            }
        }else{
            // The invoice views have no suffix, unlike the report, description and IBAN views.
            // With no invoice bitmap, the placeholder is shown and the preview and close icons are
            // hidden.
            claimViewHolder.imgv_logo.setImageResource(R.drawable.ic_uploadinvoice);
            claimViewHolder.imgv_logo.setVisibility(View.VISIBLE);
            claimViewHolder.imgv_invoice_pic.setVisibility(View.GONE);
            claimViewHolder.imgv_close_upload.setVisibility(View.GONE);
        }

        /////Set recycler adapter IBAN......
        if (model.getibanBitmap()!=null){

            // The IBAN bitmap controls the IBAN recycler. The same 0 to 9 limit and list-suffix
            // rule apply.
            switch (position){
                case 0:
                    NewMutipleIBANAdapter newMutipleIbanAdapter = new NewMutipleIBANAdapter(multiImageIBAN, context, "img", "","0");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(newMutipleIbanAdapter);
                    break;
                case 1:
                    NewMutipleIBANAdapter newMutipleIbanAdapter1 = new NewMutipleIBANAdapter(multiImageIBAN1, context, "img", "","1");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(newMutipleIbanAdapter1);
                    break;
                case 2:
                    NewMutipleIBANAdapter newMutipleIbanAdapter2 = new NewMutipleIBANAdapter(multiImageIBAN2, context, "img", "","2");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(newMutipleIbanAdapter2);
                    break;
                case 3:
                    NewMutipleIBANAdapter newMutipleIbanAdapter3 = new NewMutipleIBANAdapter(multiImageIBAN3, context, "img", "","3");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(newMutipleIbanAdapter3);
                    break;
                case 4:
                    NewMutipleIBANAdapter newMutipleIbanAdapter4 = new NewMutipleIBANAdapter(multiImageIBAN4, context, "img", "","4");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(newMutipleIbanAdapter4);
                    break;
                case 5:
                    NewMutipleIBANAdapter newMutipleIbanAdapter5 = new NewMutipleIBANAdapter(multiImageIBAN5, context, "img", "","5");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(newMutipleIbanAdapter5);
                    break;
                case 6:
                    NewMutipleIBANAdapter newMutipleIbanAdapter6 = new NewMutipleIBANAdapter(multiImageIBAN6, context, "img", "","6");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(newMutipleIbanAdapter6);
                    break;
                case 7:
                    NewMutipleIBANAdapter newMutipleIbanAdapter7 = new NewMutipleIBANAdapter(multiImageIBAN7, context, "img", "","7");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(newMutipleIbanAdapter7);
                    break;
                case 8:
                    NewMutipleIBANAdapter newMutipleIbanAdapter8 = new NewMutipleIBANAdapter(multiImageIBAN8, context, "img", "","8");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(newMutipleIbanAdapter8);
                    break;

                case 9:
                    NewMutipleIBANAdapter newMutipleIbanAdapter9 = new NewMutipleIBANAdapter(multiImageIBAN9, context, "img", "","9");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(newMutipleIbanAdapter9);
                    break;
            }

        }else{
            // With no IBAN bitmap, the placeholder is shown and the IBAN recycler is left
            // untouched.
            claimViewHolder.imgv_logo_iban.setImageResource(R.drawable.ic_uploadinvoice);
            claimViewHolder.imgv_logo_iban.setVisibility(View.VISIBLE);
            claimViewHolder.imgv_invoice_pic_iban.setVisibility(View.GONE);
            claimViewHolder.imgv_close_upload_iban.setVisibility(View.GONE);
        }

    }
}
