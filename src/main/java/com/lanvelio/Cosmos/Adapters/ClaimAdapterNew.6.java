package com.lanvelio.Cosmos.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.Callback.ClaimAdapterCallback;
import com.lanvelio.Cosmos.CustomDialogSearchPage.AlertDialogs;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.SubmitClaimCombinedActivity;
import com.lanvelio.Cosmos.ViewModel.SubmitClaimModel;
import com.google.android.material.snackbar.Snackbar;
import com.jaredrummler.materialspinner.MaterialSpinner;
import java.util.ArrayList;

/**
 * RecyclerView adapter for claim rows, with up to ten rows that each keep their own bitmap lists.
 * It also implements ClaimAdapterCallback, and claimAdapterCallback is handed to the popups and
 * upload dialogs so results can come back through it.
 */
public class ClaimAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ClaimAdapterCallback {
    Context context;
    AlertDialogs alertDialogs;
    RelativeLayout parentLayout;
    ClaimAdapterCallback claimAdapterCallback;
    /**
     * This one field is shared by every row and is read when any upload card is clicked, in place
     * of getAdapterPosition(). Which list is size-checked and which index goes to startDialog
     * depend on its value at click time, not on the row that was tapped.
     */
    public int position;
    /**
     * Static, so every instance and every row share one model. The hospital, procedure and reason
     * touch listeners read ids from it on ACTION_UP, so it must be set before any row can be
     * touched, or those taps throw a NullPointerException.
     */
    public static SubmitClaimModel submitClaimModel;
    /**
     * The four type labels passed to startDialog as the image type. A separate lowercase tag
     * ("invoice", "prescription", "report", "iban") is passed as the last argument.
     */
    String invoiceImageType = "INVOICE";
    String medicalPrescription = "MEDICAL PRESCRIPTION";
    String medicalReport = "MEDICAL REPORT";
    String iban = "IBAN";
    // One set of image lists per claim row position (0 to 9)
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
     * Holds the position of the last row whose edit button was pressed.
     */
    SharedPrefResponses sharedPrefResponses = new SharedPrefResponses();


    /**
     * Looks up every view once and wires all listeners when the holder is created. It uses the
     * outer context, so that context must be set, and be a SubmitClaimCombinedActivity, before the
     * first holder is built.
     */
    public class ClaimViewHolder extends RecyclerView.ViewHolder{
        MaterialSpinner spinner_selectProvider, spinner_selectbenifits, spinner_visitreason, spinner_medicalprocedure,
                et_country_name, et_hospitalname, spinner_doctorspeciality, et_nhs_currency;
        EditText et_dos, et_amount, et_city_name, et_hospitalname_other, et_nameofdrugs, et_nameofdrugs_other,
                et_doctorname, et_doctorname_other, et_speciality_other, et_gop_number, et_national_health_scheme;
        RelativeLayout rl_imgv_lay, rl_button_edit1, rl_button_del1, rl_bttn,
                rl_bttn_medical_description, rl_bttn_medical_report;
        ImageView imgv_logo, imgv_invoice_pic, imgv_close_upload;

        /**
         * Every field touched here must exist in the row layout. findViewById returns null for a
         * missing id, and calls such as tv_overlay.setVisibility would then throw.
         */
        public ClaimViewHolder(View itemView) {
            super(itemView);
            spinner_selectProvider = itemView.findViewById(R.id.spinner_selectProvider);
            spinner_selectbenifits = itemView.findViewById(R.id.spinner_selectbenifits);
            spinner_visitreason = itemView.findViewById(R.id.spinner_visitreason);
            spinner_medicalprocedure = itemView.findViewById(R.id.spinner_medicalprocedure);
            et_country_name = itemView.findViewById(R.id.et_country_name);
            et_hospitalname = itemView.findViewById(R.id.et_hospitalname);
            spinner_doctorspeciality = itemView.findViewById(R.id.spinner_doctorspeciality);
            et_nhs_currency = itemView.findViewById(R.id.et_nhs_currency);
            et_dos = itemView.findViewById(R.id.et_dos);
            et_amount = itemView.findViewById(R.id.et_amount);
            et_city_name = itemView.findViewById(R.id.et_city_name);
            et_hospitalname_other = itemView.findViewById(R.id.et_hospitalname_other);
            et_nameofdrugs = itemView.findViewById(R.id.et_nameofdrugs);
            et_nameofdrugs_other = itemView.findViewById(R.id.et_nameofdrugs_other);
            et_doctorname = itemView.findViewById(R.id.et_doctorname);
            et_doctorname_other = itemView.findViewById(R.id.et_doctorname_other);
            et_speciality_other = itemView.findViewById(R.id.et_speciality_other);
            et_gop_number = itemView.findViewById(R.id.et_gop_number);
            et_national_health_scheme = itemView.findViewById(R.id.et_national_health_scheme);
            rl_imgv_lay = itemView.findViewById(R.id.rl_imgv_lay);
            rl_bttn = itemView.findViewById(R.id.rl_bttn);
            rl_bttn_medical_description = itemView.findViewById(R.id.rl_bttn_medical_description);
            rl_bttn_medical_report = itemView.findViewById(R.id.rl_bttn_medical_report);
            rl_button_edit1 = itemView.findViewById(R.id.rl_button_edit1);
            rl_button_del1 = itemView.findViewById(R.id.rl_button_del1);
            imgv_logo = itemView.findViewById(R.id.imgv_logo);
            imgv_invoice_pic = itemView.findViewById(R.id.imgv_invoice_pic);
            imgv_close_upload = itemView.findViewById(R.id.imgv_close_upload);
            imgv_logo_medical_description = itemView.findViewById(R.id.imgv_logo_medical_description);
            imgv_invoice_pic_medical_description = itemView.findViewById(R.id.imgv_invoice_pic_medical_description);
            imgv_close_upload_medical_description = itemView.findViewById(R.id.imgv_close_upload_medical_description);
            imgv_logo_medical_report = itemView.findViewById(R.id.imgv_logo_medical_report);
            imgv_invoice_pic_medical_report = itemView.findViewById(R.id.imgv_invoice_pic_medical_report);
            imgv_close_upload_medical_report = itemView.findViewById(R.id.imgv_close_upload_medical_report);
            tv_invoiceName = itemView.findViewById(R.id.tv_invoiceName);
            et_diagnosis_other = itemView.findViewById(R.id.et_diagnosis_other);
            et_currency = itemView.findViewById(R.id.et_currency);
            et_medical_procedure_other = itemView.findViewById(R.id.et_medical_procedure_other);
            ll_form = itemView.findViewById(R.id.ll_form);
            card_view_medical_report = itemView.findViewById(R.id.card_view_medical_report);
            card_view_medical_description = itemView.findViewById(R.id.card_view_medical_description);
            card_view = itemView.findViewById(R.id.card_view);
            tv_overlay = itemView.findViewById(R.id.tv_overlay);
            tv_overlay2 = itemView.findViewById(R.id.tv_overlay2);

            card_view_iban = itemView.findViewById(R.id.card_view_iban);
            imgv_close_upload_iban = itemView.findViewById(R.id.imgv_close_upload_iban);
            imgv_logo_iban = itemView.findViewById(R.id.imgv_logo_iban);
            imgv_invoice_pic_iban = itemView.findViewById(R.id.imgv_invoice_pic_iban);

            // The first overlay starts hidden. tv_overlay2 keeps whatever visibility the layout
            // gives it.
            tv_overlay.setVisibility(View.GONE);

            recyclerview_invoice = itemView.findViewById(R.id.recyclerview_invoice);
            recyclerview_medicalprescription = itemView.findViewById(R.id.recyclerview_medicalprescription);
            recyclerview_medicalreport = itemView.findViewById(R.id.recyclerview_medicalreport);
            recyclerview_iban = itemView.findViewById(R.id.recyclerview_iban);

            // Not focusable, so tapping the date field never brings up the keyboard and its text
            // cannot be typed in directly.
            et_dos.setFocusable(false);
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et_amount, InputMethodManager.SHOW_IMPLICIT);
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et_city_name, InputMethodManager.SHOW_IMPLICIT);
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et_nameofdrugs, InputMethodManager.SHOW_IMPLICIT);
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et_doctorname, InputMethodManager.SHOW_IMPLICIT);

            // Each tap records the row and opens the form if it is hidden, or hides it if it is
            // open.
            rl_button_edit1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is saved as a string before the form is toggled.
                    // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) while the holder
                    // is being removed or is not yet laid out, and "-1" would then be saved.
                    sharedPrefResponses.saveEdit(context, String.valueOf(getAdapterPosition()));
                    // Toggles between VISIBLE and GONE. GONE removes the form from layout, so the
                    // row shrinks rather than keeping an empty gap.
                    if (ll_form.getVisibility() == View.GONE) {
                        ll_form.setVisibility(View.VISIBLE);
                    } else {
                        ll_form.setVisibility(View.GONE);
                    }
                }
            });

            // The hospital field opens a search popup in place of direct typing.
            et_hospitalname.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the finger-up event opens the popup. Returning true consumes it, so the
                    // view's own click handling never runs for that gesture. Returning false for
                    // down and move events leaves them to the view, so pressed states still work.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The Activity cast throws ClassCastException unless the adapter's context
                        // is an Activity. The last argument is the hospital id currently held by
                        // the shared static model, so the popup sees the same id from every row.
                        alertDialogs.openPopUpHospital((Activity) context, "one", parentLayout, context,
                                et_hospitalname, et_hospitalname_other, claimAdapterCallback, submitClaimModel.getHospitalId());
                        return true;
                    }
                    return false;
                }
            });

            // The procedure spinner's own dropdown never opens on a tap; the search popup appears
            // instead.
            spinner_medicalprocedure.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Works like the hospital picker, but passes the medical procedure id from
                        // the shared model and the "other" field for a free-text procedure.
                        alertDialogs.openPopUpMP((Activity) context, "one", parentLayout, context,
                                spinner_medicalprocedure, et_medical_procedure_other, claimAdapterCallback, submitClaimModel.getMedicalProcedureId());
                        return true;
                    }
                    return false;
                }
            });

            // The visit reason spinner is handled the same way as the procedure spinner, with the
            // reason popup appearing instead of the dropdown.
            spinner_visitreason.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Works like the hospital picker, but passes the visit reason id from the
                        // shared model and the diagnosis "other" field.
                        alertDialogs.openPopUpReason((Activity) context, "one", parentLayout, context,
                                spinner_visitreason, et_diagnosis_other, claimAdapterCallback, submitClaimModel.getReasonId());
                        return true;
                    }
                    return false;
                }
            });

            // The IBAN upload card. It opens the upload dialog for the current position unless
            // that position's IBAN list already holds 20 bitmaps.
            card_view_iban.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each branch pairs a position with its own list and allows another upload
                    // only while that list has fewer than 20 bitmaps. With 19 images the dialog
                    // opens once more; with 20 the toast shows. Any position outside 0 to 9
                    // matches no branch and also ends in the toast.
                    if (position == 0 && multiImageIBAN.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, iban,
                                context.getResources().getString(R.string.uploadiban),
                                context.getResources().getString(R.string.howuploadiban), String.valueOf(position), "iban");
                    } else if (position == 1 && multiImageIBAN1.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, iban,
                                context.getResources().getString(R.string.uploadiban),
                                context.getResources().getString(R.string.howuploadiban), String.valueOf(position), "iban");
                    } else if (position == 2 && multiImageIBAN2.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, iban,
                                context.getResources().getString(R.string.uploadiban),
                                context.getResources().getString(R.string.howuploadiban), String.valueOf(position), "iban");
                    } else if (position == 3 && multiImageIBAN3.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, iban,
                                context.getResources().getString(R.string.uploadiban),
                                context.getResources().getString(R.string.howuploadiban), String.valueOf(position), "iban");
                    } else if (position == 4 && multiImageIBAN4.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, iban,
                                context.getResources().getString(R.string.uploadiban),
                                context.getResources().getString(R.string.howuploadiban), String.valueOf(position), "iban");
                    } else if (position == 5 && multiImageIBAN5.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, iban,
                                context.getResources().getString(R.string.uploadiban),
                                context.getResources().getString(R.string.howuploadiban), String.valueOf(position), "iban");
                    } else if (position == 6 && multiImageIBAN6.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, iban,
                                context.getResources().getString(R.string.uploadiban),
                                context.getResources().getString(R.string.howuploadiban), String.valueOf(position), "iban");
                    } else if (position == 7 && multiImageIBAN7.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, iban,
                                context.getResources().getString(R.string.uploadiban),
                                context.getResources().getString(R.string.howuploadiban), String.valueOf(position), "iban");
                    } else if (position == 8 && multiImageIBAN8.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, iban,
                                context.getResources().getString(R.string.uploadiban),
                                context.getResources().getString(R.string.howuploadiban), String.valueOf(position), "iban");
                    } else if (position == 9 && multiImageIBAN9.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, iban,
                                context.getResources().getString(R.string.uploadiban),
                                context.getResources().getString(R.string.howuploadiban), String.valueOf(position), "iban");
                    } else {
                        // This toast covers two cases: the list for this position is full, or the
                        // position is outside 0 to 9.
                        Toast.makeText(context, context.getResources().getString(R.string.maxlimit), Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Restores the upload placeholder and hides the preview and close button. The bitmap
            // lists are not changed, so the 20-image count for IBAN stays the same.
            imgv_close_upload_iban.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgv_logo_iban.setImageResource(R.drawable.ic_uploadinvoice);
                    imgv_logo_iban.setVisibility(View.VISIBLE);
                    imgv_invoice_pic_iban.setVisibility(View.GONE);
                    // A Snackbar accepts a custom duration in milliseconds, so this message stays
                    // for 3 seconds.
                    Snackbar.make(v, context.getString(R.string.uploadedfile), 3000).show();
                    imgv_close_upload_iban.setVisibility(View.GONE);
                    submitClaimModel.setMedicalReportImage("");
                }
            });

            // The invoice upload card. It has the same 20-image limit per position as the IBAN
            // card and passes "invoice" as the tag.
            card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the invoice list that matches the shared position field, not the list
                    // that matches this holder's row.
                    if (position == 0 && multiImageInvoice.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, invoiceImageType,
                                context.getResources().getString(R.string.upload),
                                context.getResources().getString(R.string.howupload), String.valueOf(position), "invoice");
                    } else if (position == 1 && multiImageInvoice1.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, invoiceImageType,
                                context.getResources().getString(R.string.upload),
                                context.getResources().getString(R.string.howupload), String.valueOf(position), "invoice");
                    } else if (position == 2 && multiImageInvoice2.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, invoiceImageType,
                                context.getResources().getString(R.string.upload),
                                context.getResources().getString(R.string.howupload), String.valueOf(position), "invoice");
                    } else if (position == 3 && multiImageInvoice3.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, invoiceImageType,
                                context.getResources().getString(R.string.upload),
                                context.getResources().getString(R.string.howupload), String.valueOf(position), "invoice");
                    } else if (position == 4 && multiImageInvoice4.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, invoiceImageType,
                                context.getResources().getString(R.string.upload),
                                context.getResources().getString(R.string.howupload), String.valueOf(position), "invoice");
                    } else if (position == 5 && multiImageInvoice5.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, invoiceImageType,
                                context.getResources().getString(R.string.upload),
                                context.getResources().getString(R.string.howupload), String.valueOf(position), "invoice");
                    } else if (position == 6 && multiImageInvoice6.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, invoiceImageType,
                                context.getResources().getString(R.string.upload),
                                context.getResources().getString(R.string.howupload), String.valueOf(position), "invoice");
                    } else if (position == 7 && multiImageInvoice7.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, invoiceImageType,
                                context.getResources().getString(R.string.upload),
                                context.getResources().getString(R.string.howupload), String.valueOf(position), "invoice");
                    } else if (position == 8 && multiImageInvoice8.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, invoiceImageType,
                                context.getResources().getString(R.string.upload),
                                context.getResources().getString(R.string.howupload), String.valueOf(position), "invoice");
                    } else if (position == 9 && multiImageInvoice9.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, invoiceImageType,
                                context.getResources().getString(R.string.upload),
                                context.getResources().getString(R.string.howupload), String.valueOf(position), "invoice");
                    } else {
                        // Shown when the invoice list for this position is full or the position is
                        // outside 0 to 9.
                        Toast.makeText(context, context.getResources().getString(R.string.maxlimit), Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Only the views are reset here. No bitmap list and no model field changes, so the
            // 20-image count checked by card_view stays the same after the preview is closed.
            imgv_close_upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgv_logo.setImageResource(R.drawable.ic_uploadinvoice);
                    imgv_logo.setVisibility(View.VISIBLE);
                    imgv_invoice_pic.setVisibility(View.GONE);
                    Snackbar.make(v, context.getResources().getString(R.string.uploadedfile), 3000).show();
                    imgv_close_upload.setVisibility(View.GONE);
                }
            });

            // The prescription upload card, keyed by the same shared position field and capped at
            // 20 bitmaps per list.
            card_view_medical_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0 && multiImagePrescription.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalPrescription,
                                context.getResources().getString(R.string.uploadmd),
                                context.getResources().getString(R.string.howuploadmd), String.valueOf(position), "prescription");
                    } else if (position == 1 && multiImagePrescription1.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalPrescription,
                                context.getResources().getString(R.string.uploadmd),
                                context.getResources().getString(R.string.howuploadmd), String.valueOf(position), "prescription");
                    } else if (position == 2 && multiImagePrescription2.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalPrescription,
                                context.getResources().getString(R.string.uploadmd),
                                context.getResources().getString(R.string.howuploadmd), String.valueOf(position), "prescription");
                    } else if (position == 3 && multiImagePrescription3.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalPrescription,
                                context.getResources().getString(R.string.uploadmd),
                                context.getResources().getString(R.string.howuploadmd), String.valueOf(position), "prescription");
                    } else if (position == 4 && multiImagePrescription4.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalPrescription,
                                context.getResources().getString(R.string.uploadmd),
                                context.getResources().getString(R.string.howuploadmd), String.valueOf(position), "prescription");
                    } else if (position == 5 && multiImagePrescription5.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalPrescription,
                                context.getResources().getString(R.string.uploadmd),
                                context.getResources().getString(R.string.howuploadmd), String.valueOf(position), "prescription");
                    } else if (position == 6 && multiImagePrescription6.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalPrescription,
                                context.getResources().getString(R.string.uploadmd),
                                context.getResources().getString(R.string.howuploadmd), String.valueOf(position), "prescription");
                    } else if (position == 7 && multiImagePrescription7.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalPrescription,
                                context.getResources().getString(R.string.uploadmd),
                                context.getResources().getString(R.string.howuploadmd), String.valueOf(position), "prescription");
                    } else if (position == 8 && multiImagePrescription8.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalPrescription,
                                context.getResources().getString(R.string.uploadmd),
                                context.getResources().getString(R.string.howuploadmd), String.valueOf(position), "prescription");
                    } else if (position == 9 && multiImagePrescription9.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalPrescription,
                                context.getResources().getString(R.string.uploadmd),
                                context.getResources().getString(R.string.howuploadmd), String.valueOf(position), "prescription");
                    } else {
                        // Shown when the prescription list for this position is full or the
                        // position is outside 0 to 9.
                        Toast.makeText(context, context.getResources().getString(R.string.maxlimit), Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Restores the placeholder icon and hides the prescription preview and its close
            // button.
            imgv_close_upload_medical_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgv_logo_medical_description.setImageResource(R.drawable.ic_uploadinvoice);
                    imgv_logo_medical_description.setVisibility(View.VISIBLE);
                    imgv_invoice_pic_medical_description.setVisibility(View.GONE);
                    Snackbar.make(v, context.getString(R.string.uploadedfile), 3000).show();
                    imgv_close_upload_medical_description.setVisibility(View.GONE);
                    // This clears a field on the static model. Because every row shares that
                    // model, closing the preview in one row clears the value for all rows.
                    submitClaimModel.setMedicalDescriptionImage("");
                }
            });

            // The medical report upload card, keyed by the same shared position field and capped
            // at 20 bitmaps per list.
            card_view_medical_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0 && multiImageReport.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalReport,
                                context.getResources().getString(R.string.uploadmrp),
                                context.getResources().getString(R.string.howuploadmrp), String.valueOf(position), "report");
                    } else if (position == 1 && multiImageReport1.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalReport,
                                context.getResources().getString(R.string.uploadmrp),
                                context.getResources().getString(R.string.howuploadmrp), String.valueOf(position), "report");
                    } else if (position == 2 && multiImageReport2.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalReport,
                                context.getResources().getString(R.string.uploadmrp),
                                context.getResources().getString(R.string.howuploadmrp), String.valueOf(position), "report");
                    } else if (position == 3 && multiImageReport3.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalReport,
                                context.getResources().getString(R.string.uploadmrp),
                                context.getResources().getString(R.string.howuploadmrp), String.valueOf(position), "report");
                    } else if (position == 4 && multiImageReport4.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalReport,
                                context.getResources().getString(R.string.uploadmrp),
                                context.getResources().getString(R.string.howuploadmrp), String.valueOf(position), "report");
                    } else if (position == 5 && multiImageReport5.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalReport,
                                context.getResources().getString(R.string.uploadmrp),
                                context.getResources().getString(R.string.howuploadmrp), String.valueOf(position), "report");
                    } else if (position == 6 && multiImageReport6.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalReport,
                                context.getResources().getString(R.string.uploadmrp),
                                context.getResources().getString(R.string.howuploadmrp), String.valueOf(position), "report");
                    } else if (position == 7 && multiImageReport7.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalReport,
                                context.getResources().getString(R.string.uploadmrp),
                                context.getResources().getString(R.string.howuploadmrp), String.valueOf(position), "report");
                    } else if (position == 8 && multiImageReport8.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalReport,
                                context.getResources().getString(R.string.uploadmrp),
                                context.getResources().getString(R.string.howuploadmrp), String.valueOf(position), "report");
                    } else if (position == 9 && multiImageReport9.size() < 20) {
                        ((SubmitClaimCombinedActivity) context).startDialog(context, claimAdapterCallback, medicalReport,
                                context.getResources().getString(R.string.uploadmrp),
                                context.getResources().getString(R.string.howuploadmrp), String.valueOf(position), "report");
                    } else {
                        // Shown when the report list for this position is full or the position is
                        // outside 0 to 9.
                        Toast.makeText(context, context.getResources().getString(R.string.maxlimit), Toast.LENGTH_LONG).show();
                    }
                }
            });

            imgv_close_upload_medical_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgv_logo_medical_report.setImageResource(R.drawable.ic_uploadinvoice);
                    imgv_logo_medical_report.setVisibility(View.VISIBLE);
                    imgv_invoice_pic_medical_report.setVisibility(View.GONE);
                    Snackbar.make(v, context.getString(R.string.uploadedfile), 3000).show();
                    imgv_close_upload_medical_report.setVisibility(View.GONE);
                    // Resets this row's report preview and clears the report image on the shared
                    // static model. The report bitmap lists are not changed.
                    submitClaimModel.setMedicalReportImage("");
                }
            });
        }
    }
}
