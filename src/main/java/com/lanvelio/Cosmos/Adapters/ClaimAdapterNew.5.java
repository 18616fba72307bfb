package com.lanvelio.Cosmos.Adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.Callback.ClaimAdapterCallback;
import com.lanvelio.Cosmos.Config.FontTextViewOpensSansBOLD;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.ViewModel.SubmitClaimModel;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class ClaimAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ClaimAdapterCallback {

    /**
     * Shared by every watcher, row and adapter instance, so it must be assigned before any watched
     * field changes text or afterTextChanged throws a NullPointerException.
     */
    public static SubmitClaimModel submitClaimModel;

    // Copies text typed into claim form fields into the shared claim model
    class CustomTextWatcher implements TextWatcher {

        EditText editText;
        MaterialSpinner materialSpinner;

        CustomTextWatcher(EditText editText) {
            this.editText = editText;
        }

        CustomTextWatcher(MaterialSpinner materialSpinner) {
            this.materialSpinner = materialSpinner;
        }

        /**
         * Left empty because only the final text after each edit is copied.
         */
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Each change overwrites the model field with the field's whole current text, so clearing
         * a field stores an empty string, not null.
         */
        @Override
        public void afterTextChanged(Editable editable) {

            // Each constructor sets only one of the two views, so a null editText means the
            // watcher was built for a spinner. If both are null, the spinner branch throws.
            if (editText != null) {
                // Switching on R.id values needs them to be compile-time constants, which holds in
                // an app module but not in a library module. Ids with no case, such as et_amount
                // or et_dos, are silently ignored.
                switch (editText.getId()) {
                    case R.id.et_doctorname:
                        submitClaimModel.setDoctorName(editable.toString());
                        break;
                    case R.id.et_city_name:
                        submitClaimModel.setCityName(editable.toString());
                        break;
                    case R.id.et_nameofdrugs:
                        submitClaimModel.setDrugName(editable.toString());
                        break;
                    case R.id.et_national_health_scheme:
                        submitClaimModel.setNationalScheme(editable.toString());
                        break;
                    case R.id.et_diagnosis_other:
                        submitClaimModel.setReasonOther(editable.toString());
                        break;
                    case R.id.et_hospitalname_other:
                        submitClaimModel.setHospitalNameOthers(editable.toString());
                        break;
                    case R.id.et_medical_procedure_other:
                        submitClaimModel.setMedicalProcedureOther(editable.toString());
                        break;
                    case R.id.et_speciality_other:
                        submitClaimModel.setDoctorSpecialityOther(editable.toString());
                        break;
                }
            } else {
                // et_hospitalname is matched here, not above, because the holder declares it as a
                // MaterialSpinner. A spinner id with no case here is ignored.
                switch (materialSpinner.getId()) {

                    case R.id.spinner_medicalprocedure:
                        submitClaimModel.setMedicalProcedure(editable.toString());
                        break;
                    case R.id.et_hospitalname:
                        submitClaimModel.setHospitalName(editable.toString());
                        break;
                    case R.id.spinner_visitreason:
                        submitClaimModel.setReason(editable.toString());
                        break;

                }
            }
        }
    }

    /**
     * Holds the comment box, the two checkboxes, the declaration text and the add-invoice button
     * shown in the footer row.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        EditText et_comment;
        RelativeLayout rl_add_another_invoice;
        TextView tv_declaration;
        CheckBox selectRIM,chck_two;
        public FooterViewHolder(View itemView) {
            super(itemView);

            et_comment = itemView.findViewById(R.id.et_comment);
            selectRIM = itemView.findViewById(R.id.selectRIM);
            chck_two =  itemView.findViewById(R.id.chck_two);
            tv_declaration = itemView.findViewById(R.id.tv_declaration);
            rl_add_another_invoice = itemView.findViewById(R.id.rl_add_another_invoice);
        }
    }

    public class ClaimViewHolder extends RecyclerView.ViewHolder {

        MaterialSpinner et_country_name;
        MaterialSpinner et_hospitalname;
        MaterialSpinner spinner_medicalprocedure;
        MaterialSpinner spinner_doctorspeciality;
        MaterialSpinner et_nhs_currency;
        MaterialSpinner spinner_visitreason;
        MaterialSpinner spinner_selectbenifits;
        MaterialSpinner spinner_selectProvider;

        MaterialSpinner et_currency;
        EditText et_amount;
        EditText et_dos;
        EditText et_doctorname;
        EditText et_doctorname_other;
        EditText et_city_name;
        EditText et_nameofdrugs;
        EditText et_nameofdrugs_other;
        EditText et_national_health_scheme;
        EditText et_medical_procedure_other;
        EditText et_diagnosis_other;
        EditText et_hospitalname_other;
        EditText et_speciality_other;
        EditText et_gop_number;

        LinearLayout ll_form;

        CardView card_view_medical_report;
        CardView card_view_iban;
        CardView card_view_medical_description;
        CardView card_view;
        TextView tv_overlay;
        TextView tv_overlay2;

        RelativeLayout rl_imgv_lay;
        ImageView imgv_logo;
        ImageView imgv_close_upload;
        ImageView imgv_invoice_pic;

        RelativeLayout rl_bttn_medical_description;
        ImageView imgv_logo_medical_description;
        ImageView imgv_close_upload_medical_description;
        ImageView imgv_invoice_pic_medical_description;

        RelativeLayout rl_bttn_medical_report;
        ImageView imgv_logo_medical_report;
        ImageView imgv_close_upload_medical_report;
        ImageView imgv_invoice_pic_medical_report;

        RelativeLayout rl_bttn;
        FontTextViewOpensSansBOLD tv_invoiceName;

        RelativeLayout rl_button_del1;
        RelativeLayout rl_button_edit1;

        RecyclerView recyclerview_invoice;
        RecyclerView recyclerview_medicalprescription;
        RecyclerView recyclerview_medicalreport;
        RecyclerView recyclerview_iban;

        ImageView imgv_close_upload_iban;
        ImageView imgv_logo_iban;
        ImageView imgv_invoice_pic_iban;

    }
}
