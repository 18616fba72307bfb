package com.lanvelio.Cosmos.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.Callback.ClaimAdapterCallback;
import com.lanvelio.Cosmos.ViewModel.SubmitClaimModel;
import java.util.ArrayList;

/**
 * Claim form adapter that also receives the picker and spinner callbacks for a claim. Document
 * picks are kept in ten slots per document type, and each slot is shown as a horizontal list
 * inside claimViewHolder. Text choices go straight into the shared submitClaimModel.
 */
public class ClaimAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ClaimAdapterCallback {

    /**
     * Static, so one claim model is shared by every instance of this adapter and outlives each of
     * them. getSelectedImage dereferences it directly. The other callbacks skip their update while
     * it is null.
     */
    public static SubmitClaimModel submitClaimModel;

    Context context;
    /**
     * These keys are compared case-insensitively against imagetype, so "invoice" and "Invoice"
     * both select the invoice row. A type that matches none of the four keys changes nothing, not
     * even the model.
     */
    String invoiceImageType = "INVOICE";
    String medicalPrescription = "MEDICAL PRESCRIPTION";
    String medicalReport = "MEDICAL REPORT";
    String iban = "IBAN";

    /**
     * Slot index read by getSelectedImage. Only 0 to 9 have lists. The callback itself carries no
     * slot, so this must hold the intended slot before each pick arrives.
     */
    public int position;

    /**
     * The holder whose document RecyclerViews are replaced on each pick. Whichever holder is
     * stored here at call time is the one updated, independent of position.
     */
    public ClaimViewHolder claimViewHolder;

    /**
     * Slot 0 lists, one per document type. This class only ever appends to them, so picks
     * accumulate for the life of the adapter instance. Each entry is a full Bitmap, so memory
     * grows with every page added.
     */
    ArrayList<Bitmap> multiImageInvoice = new ArrayList<>();
    ArrayList<Bitmap> multiImagePrescription = new ArrayList<>();
    ArrayList<Bitmap> multiImageReport = new ArrayList<>();
    ArrayList<Bitmap> multiImageIBAN = new ArrayList<>();

    /**
     * Lists for slots 1 to 9, named by document type and slot digit. Slots are independent: adding
     * an invoice at slot 2 leaves the invoice lists of all other slots unchanged.
     */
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
     * Stores one picked document page. imagetype chooses which of the four document rows is
     * updated, position chooses which of ten per-slot lists receives bitmap, and selectImage
     * decides whether the rebuilt list is tagged "jpg" or "pdf". submitClaimModel and
     * claimViewHolder must both be set before this runs. Neither is null-checked here, unlike in
     * the other callbacks, so a call without them throws NullPointerException. A null imagetype or
     * selectImage also throws, because equals and equalsIgnoreCase are called on them.
     */
    @Override
    public void getSelectedImage(String imagetype, String dialogue, Bitmap bitmap
            , String selectImage, Bitmap mapImageBitmap) {

        // Gallery and camera picks are shown as images; any other source is treated as a PDF.
        if (selectImage.equals("gallery") || selectImage.equals("camera")) {

            // Type is checked before position, so each type has its own ten lists. A slot number
            // refers to the same slot across all four types.
            if (imagetype.equalsIgnoreCase(invoiceImageType)) {
                // The model keeps one invoice bitmap, taken from mapImageBitmap, and every invoice
                // pick overwrites it whatever the slot. The per-slot lists keep bitmap instead, so
                // the two parameters can differ and are not interchangeable.
                submitClaimModel.setInvoiceBitmap(mapImageBitmap);

                // Slot 0 uses the unsuffixed list and every other slot uses the list with the same
                // digit, so multiImageInvoice3 only grows when position is 3. A position outside 0
                // to 9 matches no branch. In that case the bitmap is dropped and the row keeps its
                // current adapter, but the model bitmap set just above has already been replaced.
                if (position == 0) {
                    // The row shows bitmap, not mapImageBitmap. ArrayList keeps duplicates, so
                    // picking the same bitmap twice shows it twice.
                    multiImageInvoice.add(bitmap);
                    // The adapter receives the whole accumulated list, not just the new bitmap.
                    // After three invoice picks at slot 0 it shows three items. The last argument
                    // is the slot number as a string and must stay in step with the list passed
                    // in, for example multiImageInvoice1 with "1".
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice, context,"jpg",dialogue,"0");
                    // Every pick builds a fresh layout manager, animator and adapter and puts them
                    // on the same RecyclerView. Nothing from the previous ones is reused, so the
                    // scroll position held by the old layout manager is lost. The layout is
                    // horizontal and not reversed, so pages appear left to right in the order they
                    // were picked.
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                }

                else if (position == 1) {

                    multiImageInvoice1.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice1, context,"jpg",dialogue,"1");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    // Logs the slot at error level on invoice picks for slots 1 to 9 only. Slot 0
                    // and the other document types do not log.
                    Log.e("pos",String.valueOf(position));
                }

                else if (position == 2) {

                    multiImageInvoice2.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice2, context,"jpg",dialogue,"2");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }

                else if (position == 3) {
                    multiImageInvoice3.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice3, context,"jpg",dialogue,"3");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }

                else if (position == 4) {
                    multiImageInvoice4.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice4, context,"jpg",dialogue,"4");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }

                else if (position == 5) {
                    multiImageInvoice5.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice5, context,"jpg",dialogue,"5");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }

                else if (position == 6) {
                    multiImageInvoice6.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice6, context,"jpg",dialogue,"6");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }

                else if (position == 7) {
                    multiImageInvoice7.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice7, context,"jpg",dialogue,"7");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }

                else if (position == 8) {
                    multiImageInvoice8.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice8, context,"jpg",dialogue,"8");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }

                else if (position == 9) {
                    multiImageInvoice9.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice9, context,"jpg",dialogue,"9");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }


            } else if (imagetype.equalsIgnoreCase(medicalPrescription)) {
                // The model holds a single prescription bitmap. Each prescription pick replaces
                // it, whatever the slot.
                submitClaimModel.setMedicalDescriptionBitmap(mapImageBitmap);
                if (position == 0) {

                    multiImagePrescription.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription,context,"jpg",dialogue,"0");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }

                 else if (position == 1) {
                    multiImagePrescription1.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription1,context,"jpg",dialogue,"1");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }


                else if (position == 2) {
                    multiImagePrescription2.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription2,context,"jpg",dialogue,"2");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }


                else if (position == 3) {
                    multiImagePrescription3.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription3,context,"jpg",dialogue,"3");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }

                else if (position == 4) {
                    multiImagePrescription4.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription4,context,"jpg",dialogue,"4");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }


                else if (position == 5) {
                    multiImagePrescription5.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription5,context,"jpg",dialogue,"5");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }


                else if (position == 6) {
                    multiImagePrescription6.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription6,context,"jpg",dialogue,"6");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }


                else if (position == 7) {
                    multiImagePrescription7.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription7,context,"jpg",dialogue,"7");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }


                else if (position == 8) {
                    multiImagePrescription8.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription8,context,"jpg",dialogue,"8");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }


                else if (position == 9) {
                    multiImagePrescription9.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription9,context,"jpg",dialogue,"9");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }


            } else if (imagetype.equalsIgnoreCase(medicalReport)) {
                // Same rule for the report: one model bitmap per claim, overwritten by every
                // report pick.
                submitClaimModel.setMedicalReportBitmal(mapImageBitmap);
                if (position == 0) {

                    multiImageReport.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport, context,"jpg",dialogue,"0");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 1) {
                    multiImageReport1.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport1, context,"jpg",dialogue,"1");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }


                else if (position == 2) {
                    multiImageReport2.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport2, context,"jpg",dialogue,"2");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 3) {
                    multiImageReport3.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport3, context,"jpg",dialogue,"3");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 4) {
                    multiImageReport4.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport4, context,"jpg",dialogue,"4");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 5) {
                    multiImageReport5.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport5, context,"jpg",dialogue,"5");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 6) {
                    multiImageReport6.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport6, context,"jpg",dialogue,"6");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 7) {
                    multiImageReport7.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport7, context,"jpg",dialogue,"7");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 8) {
                    multiImageReport8.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport8, context,"jpg",dialogue,"8");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 9) {
                    multiImageReport9.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport9, context,"jpg",dialogue,"9");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }


            } else if (imagetype.equalsIgnoreCase(iban)) {

                // Same rule for the IBAN document: the latest pick from any slot is the one the
                // model keeps.
                submitClaimModel.setibanBitmap(mapImageBitmap);
                if (position == 0) {
                    multiImageIBAN.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN,context,"jpg",dialogue,"0");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 1) {
                    multiImageIBAN1.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN1,context,"jpg",dialogue,"1");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 2) {
                    multiImageIBAN2.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN2,context,"jpg",dialogue,"2");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 3) {
                    multiImageIBAN3.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN3,context,"jpg",dialogue,"3");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 4) {
                    multiImageIBAN4.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN4,context,"jpg",dialogue,"4");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 5) {
                    multiImageIBAN5.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN5,context,"jpg",dialogue,"5");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 6) {
                    multiImageIBAN6.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN6,context,"jpg",dialogue,"6");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 7) {
                    multiImageIBAN7.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN7,context,"jpg",dialogue,"7");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 8) {
                    multiImageIBAN8.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN8,context,"jpg",dialogue,"8");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 9) {
                    multiImageIBAN9.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN9,context,"jpg",dialogue,"9");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }


            }
        }

        else {

            // Same structure as the image branch above, with the same lists and slots, but
            // adapters are tagged "pdf". Both branches append to the same list, so one slot can
            // hold pages from both sources. The adapter it gets carries only the tag of the latest
            // pick.
            if (imagetype.equalsIgnoreCase(invoiceImageType)) {
                // PDF picks write to the same model field as image picks, so the model holds
                // whichever pick of either kind came last.
                submitClaimModel.setInvoiceBitmap(mapImageBitmap);
                if (position == 0) {
                    multiImageInvoice.add(bitmap);
                    // The format tag changes to "pdf" here. The dialogue and slot arguments follow
                    // the same rules as in the image branch.
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice, context,"pdf",dialogue,"0");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    // Only slot 0 of the invoice PDF path turns nested scrolling on. This class
                    // never turns it off again, so once set it stays on for recyclerview_invoice
                    // on later picks for any slot.
                    claimViewHolder.recyclerview_invoice.setNestedScrollingEnabled(true);
                }

                else if (position == 1) {

                    multiImageInvoice1.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice1, context,"pdf",dialogue,"1");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }

                else if (position == 2) {

                    multiImageInvoice2.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice2, context,"pdf",dialogue,"2");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }

                else if (position == 3) {
                    multiImageInvoice3.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice3, context,"pdf",dialogue,"3");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }

                else if (position == 4) {
                    multiImageInvoice4.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice4, context,"pdf",dialogue,"4");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }

                else if (position == 5) {
                    multiImageInvoice5.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice5, context,"pdf",dialogue,"5");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }

                else if (position == 6) {
                    multiImageInvoice6.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice6, context,"pdf",dialogue,"6");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }

                else if (position == 7) {
                    multiImageInvoice7.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice7, context,"pdf",dialogue,"7");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }

                else if (position == 8) {
                    multiImageInvoice8.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice8, context,"pdf",dialogue,"8");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }

                else if (position == 9) {
                    multiImageInvoice9.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice9, context,"pdf",dialogue,"9");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    Log.e("pos",String.valueOf(position));
                }


            } else if (imagetype.equalsIgnoreCase(medicalPrescription)) {
                submitClaimModel.setMedicalDescriptionBitmap(mapImageBitmap);
                if (position == 0) {

                    multiImagePrescription.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription,context,"pdf",dialogue,"0");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }

                else if (position == 1) {
                    multiImagePrescription1.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription1,context,"pdf",dialogue,"1");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }


                else if (position == 2) {
                    multiImagePrescription2.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription2,context,"pdf",dialogue,"2");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }


                else if (position == 3) {
                    multiImagePrescription3.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription3,context,"pdf",dialogue,"3");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }

                else if (position == 4) {
                    multiImagePrescription4.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription4,context,"pdf",dialogue,"4");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }


                else if (position == 5) {
                    multiImagePrescription5.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription5,context,"pdf",dialogue,"5");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }


                else if (position == 6) {
                    multiImagePrescription6.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription6,context,"pdf",dialogue,"6");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }


                else if (position == 7) {
                    multiImagePrescription7.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription7,context,"pdf",dialogue,"7");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }


                else if (position == 8) {
                    multiImagePrescription8.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription8,context,"pdf",dialogue,"8");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }


                else if (position == 9) {
                    multiImagePrescription9.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription9,context,"pdf",dialogue,"9");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }


            } else if (imagetype.equalsIgnoreCase(medicalReport)) {
                submitClaimModel.setMedicalReportBitmal(mapImageBitmap);
                if (position == 0) {

                    multiImageReport.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport, context,"pdf",dialogue,"0");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 1) {
                    multiImageReport1.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport1, context,"pdf",dialogue,"1");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }


                else if (position == 2) {
                    multiImageReport2.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport2, context,"pdf",dialogue,"2");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 3) {
                    multiImageReport3.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport3, context,"pdf",dialogue,"3");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 4) {
                    multiImageReport4.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport4, context,"pdf",dialogue,"4");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 5) {
                    multiImageReport5.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport5, context,"pdf",dialogue,"5");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 6) {
                    multiImageReport6.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport6, context,"pdf",dialogue,"6");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 7) {
                    multiImageReport7.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport7, context,"pdf",dialogue,"7");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 8) {
                    multiImageReport8.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport8, context,"pdf",dialogue,"8");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 9) {
                    multiImageReport9.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport9, context,"pdf",dialogue,"9");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }


            } else if (imagetype.equalsIgnoreCase(iban)) {

                submitClaimModel.setibanBitmap(mapImageBitmap);
                if (position == 0) {
                    multiImageIBAN.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN,context,"pdf",dialogue,"0");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 1) {
                    multiImageIBAN1.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN1,context,"pdf",dialogue,"1");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 2) {
                    multiImageIBAN2.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN2,context,"pdf",dialogue,"2");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 3) {
                    multiImageIBAN3.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN3,context,"pdf",dialogue,"3");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 4) {
                    multiImageIBAN4.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN4,context,"pdf",dialogue,"4");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 5) {
                    multiImageIBAN5.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN5,context,"pdf",dialogue,"5");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 6) {
                    multiImageIBAN6.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN6,context,"pdf",dialogue,"6");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 7) {
                    multiImageIBAN7.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN7,context,"pdf",dialogue,"7");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 8) {
                    multiImageIBAN8.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN8,context,"pdf",dialogue,"8");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 9) {
                    multiImageIBAN9.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN9,context,"pdf",dialogue,"9");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }


            }
        }
    }

    /**
     * Copies the chosen reason and its id into the shared model.
     */
    @Override
    public void getSelectedReason(String reason, String reasonid) {
        // A reason chosen before the model exists is dropped without error, and this class does
        // not apply it later. When the model is present, the id and text are always written
        // together, id first.
        if(submitClaimModel !=null){
            submitClaimModel.setReasonId(reasonid);
            submitClaimModel.setReason(reason);
        }
    }

    /**
     * Same guard as getSelectedReason: with no model, the procedure choice is discarded.
     */
    @Override
    public void getMedicalProcedure(String txt, String procedureid) {
        if(submitClaimModel != null){
            submitClaimModel.setMedicalProcedureId(procedureid);
            submitClaimModel.setMedicalProcedure(txt);
        }
    }

    /**
     * Same guard again. Without a model, the hospital id and name are both discarded.
     */
    @Override
    public void getHospital(String txt, String hospitalid) {
        if(submitClaimModel != null){
            submitClaimModel.setHospitalId(hospitalid);
            submitClaimModel.setHospitalName(txt);
        }
    }

    /**
     * Stores the benefit choice. The position arrives as a string and is kept as an int spinner
     * id.
     */
    @Override
    public void getBenefit(String benifitText, String benifitPosition) {
        if(submitClaimModel != null){
            // benifitPosition must be a decimal integer string; for example, "2" stores 2.
            // Anything else, such as null, letters or a value beyond int range, makes
            // Integer.parseInt throw NumberFormatException. Because that happens before
            // setBenefit, the model keeps both the old id and the old text.
            submitClaimModel.setSelectedBenefitSpinnerId(Integer.parseInt(benifitPosition));
            submitClaimModel.setBenefit(benifitText);
        }
    }
}
