package com.lanvelio.Cosmos.UIClasses;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.TypeModel.Model;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows one submitted claim. Header fields from the response are put on screen, each invoice's
 * file URLs are grouped by invoice position and file type, and one row per invoice is written
 * through databaseHelper before showClaims() runs.
 */
public class ShowSubmitClaimActivity extends BaseActivity {

    /**
     * Visible only when the response carries a comment.
     */
    RelativeLayout rl_cmmntlay;
    //dialog
    AlertConfig alertConfig;
    /**
     * Receives one insert per invoice in parseResponses, with the amount fields formatted for the
     * current language flag.
     */
    DatabaseHelper databaseHelper;

    ImageView imgv_instpaid;
    TextView tv_claimName, tv_claimStatus, tv_claim_id,tv_comments;
    String providerName, status, providerID,comments;


    //shared object
    SharedPrefLanguage sharedPrefLanguage;

    //arraylist to storeInvoice models
    ArrayList<Model> arrayListInvoice = new ArrayList<>();
    /**
     * The list without a suffix holds the files of the invoice at index 0, and suffix 2 through 10
     * hold indexes 1 through 9. Invoice, MP, MR and IBAN each match one InvoiceFileType branch in
     * parseResponses.
     */
    ArrayList<Model> arrayListMP = new ArrayList<>();
    ArrayList<Model> arrayListMR = new ArrayList<>();
    ArrayList<Model> arrayListIBAN = new ArrayList<>();
    ArrayList<Model> arrayListInvoice2 = new ArrayList<>();
    ArrayList<Model> arrayListMP2 = new ArrayList<>();
    ArrayList<Model> arrayListMR2 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN2 = new ArrayList<>();
    ArrayList<Model> arrayListInvoice3 = new ArrayList<>();
    ArrayList<Model> arrayListMP3 = new ArrayList<>();
    ArrayList<Model> arrayListMR3 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN3 = new ArrayList<>();
    ArrayList<Model> arrayListInvoice4 = new ArrayList<>();
    ArrayList<Model> arrayListMP4 = new ArrayList<>();
    ArrayList<Model> arrayListMR4 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN4 = new ArrayList<>();
    ArrayList<Model> arrayListInvoice5 = new ArrayList<>();
    ArrayList<Model> arrayListMP5 = new ArrayList<>();
    ArrayList<Model> arrayListMR5 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN5 = new ArrayList<>();
    ArrayList<Model> arrayListInvoice6 = new ArrayList<>();
    ArrayList<Model> arrayListMP6 = new ArrayList<>();
    ArrayList<Model> arrayListMR6 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN6 = new ArrayList<>();
    ArrayList<Model> arrayListInvoice7 = new ArrayList<>();
    ArrayList<Model> arrayListMP7 = new ArrayList<>();
    ArrayList<Model> arrayListMR7 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN7 = new ArrayList<>();
    ArrayList<Model> arrayListInvoice8 = new ArrayList<>();
    ArrayList<Model> arrayListMP8 = new ArrayList<>();
    ArrayList<Model> arrayListMR8 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN8 = new ArrayList<>();
    ArrayList<Model> arrayListInvoice9 = new ArrayList<>();
    ArrayList<Model> arrayListMP9 = new ArrayList<>();
    ArrayList<Model> arrayListMR9 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN9 = new ArrayList<>();
    ArrayList<Model> arrayListInvoice10 = new ArrayList<>();
    ArrayList<Model> arrayListMP10 = new ArrayList<>();
    ArrayList<Model> arrayListMR10 = new ArrayList<>();
    ArrayList<Model> arrayListIBAN10 = new ArrayList<>();

    //arraylist to store the image urls of the invoice files
    ArrayList<String> arrayListinv = new ArrayList<>();
    /**
     * These lists hold only the URLs that do not contain ".pdf", numbered the same way as the
     * Model lists.
     */
    ArrayList<String> arrayListmp = new ArrayList<>();
    ArrayList<String> arrayListmr = new ArrayList<>();
    ArrayList<String> arrayListiban = new ArrayList<>();

    ArrayList<String> arrayListinv2 = new ArrayList<>();
    ArrayList<String> arrayListmp2 = new ArrayList<>();
    ArrayList<String> arrayListmr2 = new ArrayList<>();
    ArrayList<String> arrayListiban2 = new ArrayList<>();

    ArrayList<String> arrayListinv3 = new ArrayList<>();
    ArrayList<String> arrayListmp3 = new ArrayList<>();
    ArrayList<String> arrayListmr3 = new ArrayList<>();
    ArrayList<String> arrayListiban3 = new ArrayList<>();

    ArrayList<String> arrayListinv4 = new ArrayList<>();
    ArrayList<String> arrayListmp4 = new ArrayList<>();
    ArrayList<String> arrayListmr4 = new ArrayList<>();
    ArrayList<String> arrayListiban4 = new ArrayList<>();

    ArrayList<String> arrayListinv5 = new ArrayList<>();
    ArrayList<String> arrayListmp5 = new ArrayList<>();
    ArrayList<String> arrayListmr5 = new ArrayList<>();
    ArrayList<String> arrayListiban5 = new ArrayList<>();

    ArrayList<String> arrayListinv6 = new ArrayList<>();
    ArrayList<String> arrayListmp6 = new ArrayList<>();

    /**
     * Parses one claim response. All lists are emptied first, then the screen is filled, then
     * invoices are read in array order. Each invoice's files are sorted before its row is
     * inserted.
     */
    private void parseResponses(String response1) {


        //clear all arraylists
        arrayListInvoice.clear();
        arrayListMP.clear();
        arrayListMR.clear();
        arrayListIBAN.clear();
        arrayListInvoice2.clear();
        arrayListMP2.clear();
        arrayListMR2.clear();
        arrayListIBAN2.clear();
        arrayListInvoice3.clear();
        arrayListMP3.clear();
        arrayListMR3.clear();
        arrayListIBAN3.clear();
        arrayListInvoice4.clear();
        arrayListMP4.clear();
        arrayListMR4.clear();
        arrayListIBAN4.clear();
        arrayListInvoice5.clear();
        arrayListMP5.clear();
        arrayListMR5.clear();
        arrayListIBAN5.clear();
        arrayListInvoice6.clear();
        arrayListMP6.clear();
        arrayListMR6.clear();
        arrayListIBAN6.clear();
        arrayListInvoice7.clear();
        arrayListMP7.clear();
        arrayListMR7.clear();
        arrayListIBAN7.clear();
        arrayListInvoice8.clear();
        arrayListMP8.clear();
        arrayListMR8.clear();
        arrayListIBAN8.clear();
        arrayListInvoice9.clear();
        arrayListMP9.clear();
        arrayListMR9.clear();
        arrayListIBAN9.clear();
        arrayListInvoice10.clear();
        arrayListMP10.clear();
        arrayListMR10.clear();
        arrayListIBAN10.clear();

        //inv
        arrayListinv.clear();
        arrayListmp.clear();
        arrayListmr.clear();
        arrayListiban.clear();
        arrayListinv2.clear();
        arrayListmp2.clear();
        arrayListmr2.clear();
        arrayListiban2.clear();
        arrayListinv3.clear();
        arrayListmp3.clear();
        arrayListmr3.clear();
        arrayListiban3.clear();
        arrayListinv4.clear();
        arrayListmp4.clear();
        arrayListmr4.clear();
        arrayListiban4.clear();
        arrayListinv5.clear();
        arrayListmp5.clear();
        arrayListmr5.clear();
        arrayListiban5.clear();
        arrayListinv6.clear();
        arrayListmp6.clear();
        arrayListmr6.clear();
        arrayListiban6.clear();
        arrayListinv7.clear();
        arrayListmp7.clear();
        arrayListmr7.clear();
        arrayListiban7.clear();
        arrayListinv8.clear();
        arrayListmp8.clear();
        arrayListmr8.clear();
        arrayListiban8.clear();
        arrayListinv9.clear();
        arrayListmp9.clear();
        arrayListmr9.clear();
        arrayListiban9.clear();
        arrayListinv10.clear();
        arrayListmp10.clear();
        arrayListmr10.clear();
        arrayListiban10.clear();


            try {


                // The response must be a single JSON object; anything else throws into the catch
                // below.
                JSONObject jsonObject = new JSONObject(response1);
                int error = jsonObject.getInt("ResponseCode");

                // Only 200 fills the screen and the database. 401 opens the dialog below. Any
                // other code changes nothing.
                if (error == 200) {

                    // getString throws when a key is absent, so every key read here must be
                    // present. A JSON null comes back as the text "null".
                    String claimNumber = jsonObject.getString("ClaimNumber");

                    providerName = jsonObject.getString("Name");

                    status = jsonObject.getString("Status");

                    comments = jsonObject.getString("Comments");

                    String beneficiaryName = jsonObject.getString("BeneficiaryName");

                    tv_claimName.setText(beneficiaryName.trim());
                    // Empty text and the text "null" both count as no comment. The comment block
                    // is hidden, but tv_comments still receives the no-comments string.
                    if (comments.equals("") || comments.equals("null") ){
                        rl_cmmntlay.setVisibility(View.GONE);
                        tv_comments.setText(getResources().getString(R.string.nocomments));
                    }else {
                        rl_cmmntlay.setVisibility(View.VISIBLE);
                        tv_comments.setText(comments);

                    }

                    // The ID shown is whatever the providerID field holds; this method reads
                    // ClaimNumber but never assigns providerID.
                    tv_claim_id.setText(providerID);

                    // Matching is exact and case-sensitive. Only these English and French
                    // spellings take this branch.
                    if (status.equals("Pending") || status.equals("pending") || status.equals("En cours") ||status.equals("en cours")) {
                        tv_claimStatus.setVisibility(View.VISIBLE);
                        tv_claimStatus.setText(status);
                        // imgv_instpaid is hidden in every branch of this status check.
                        imgv_instpaid.setVisibility(View.GONE);
                        tv_claimStatus.setTextColor(Color.parseColor("#ff4f00"));

                    } else if (status.equals("Rejected") || status.equals("rejected")){
                        // The fixed text "Rejected" is shown here, not the server's status text.
                        tv_claimStatus.setVisibility(View.VISIBLE);
                        tv_claimStatus.setText("Rejected");
                        imgv_instpaid.setVisibility(View.GONE);
                        tv_claimStatus.setTextColor(Color.parseColor("#FF0000"));
                    } else if (status.equals("Paid") || status.equals("paid") || status.equals("Payé") ||status.equals("Payé")) {
                        // The server's status text is shown as received.
                        tv_claimStatus.setVisibility(View.VISIBLE);
                        tv_claimStatus.setText(status);
                        imgv_instpaid.setVisibility(View.GONE);
                        tv_claimStatus.setTextColor(Color.parseColor("#00FF00"));
                    } else {
                        // Any other status, such as "PENDING", is shown as received with the same
                        // color as the pending branch.
                        tv_claimStatus.setVisibility(View.VISIBLE);
                        tv_claimStatus.setText(status);
                        imgv_instpaid.setVisibility(View.GONE);
                        tv_claimStatus.setTextColor(Color.parseColor("#ff4f00"));
                    }


                    if (error == 200) {
                        JSONArray Invoices = jsonObject.getJSONArray("Invoices");
                        // An empty Invoices array inserts no rows, and showClaims() still runs.
                        for (int i = 0; i < Invoices.length(); i++) {
                            JSONObject Invoicejson = Invoices.getJSONObject(i);

                            String PatientName = Invoicejson.getString("PatientName");
                            String DateOfTreatment = Invoicejson.getString("DateOfTreatment");
                            String Currency = Invoicejson.getString("Currency");
                            String Benefit = Invoicejson.getString("Benefit");
                            String ReasonForVisit = Invoicejson.getString("ReasonForVisit");
                            String MedicalProcedure = Invoicejson.getString("MedicalProcedure");

                            String Country = Invoicejson.getString("Country");
                            String City = Invoicejson.getString("City");
                            String HospitalOrPharmacyName = Invoicejson.getString("HospitalOrPharmacyName");



                            String DrugName = Invoicejson.getString("DrugName");
                            String DoctorName = Invoicejson.getString("DoctorName");
                            String DoctorSpeciality = Invoicejson.getString("DoctorSpeciality");
                            String NationalHealthSchemePriorPaymentCurrency = Invoicejson.getString("NationalHealthSchemePriorPaymentCurrency");
                            String PhotoInvoiceUrl = Invoicejson.getString("PhotoInvoiceUrl");
                            String PhotoMedicalPrescriptionUrl = Invoicejson.getString("PhotoMedicalPrescriptionUrl");
                            String PhotoMedicalReportUrl = Invoicejson.getString("PhotoMedicalReportUrl");

                            // Each file is routed by its invoice's position i and by its
                            // InvoiceFileType into that invoice's own lists. Order within a list
                            // follows the order of InvoiceFilesList.
                            JSONArray InvoiceFilesList = Invoicejson.getJSONArray("InvoiceFilesList");
                            for (int j = 0; j < InvoiceFilesList.length(); j++) {
                                JSONObject InvoiceFile1 = InvoiceFilesList.getJSONObject(j);
                                  String InvoiceFileType = InvoiceFile1.getString("InvoiceFileType");
                                // Only positions 0 to 9 have lists. Files of an invoice at index
                                // 10 or later match no branch and are not kept, but that invoice's
                                // row is still inserted below.
                                if (i == 0) {
                                   if (InvoiceFileType.equals("PhotoofInvoice")){
                                       String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                       // contains(".pdf") matches anywhere in the URL and is
                                       // case-sensitive, so ".PDF" is not counted as a pdf. A pdf
                                       // URL gets 0 and goes only into the Model list. Any other
                                       // URL gets 1 and is also added to the matching string list.
                                       if (InvoiceFileUrl.contains(".pdf")) {
                                           arrayListInvoice.add(new Model(0, InvoiceFileUrl));
                                       } else {
                                           arrayListInvoice.add(new Model(1, InvoiceFileUrl));
                                           //create separate list
                                           arrayListinv.add(InvoiceFileUrl);
                                       }
                                   }else if (InvoiceFileType.equals("PhotoofMedicalPrescription")){
                                       String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                       if (InvoiceFileUrl.contains(".pdf")) {
                                           arrayListMP.add(new Model(0, InvoiceFileUrl));
                                       } else {
                                           arrayListMP.add(new Model(1, InvoiceFileUrl));
                                           //create separate list
                                           arrayListmp.add(InvoiceFileUrl);
                                       }
                                   }else if (InvoiceFileType.equals("PhotoofMedicalReport")){
                                       String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                       if (InvoiceFileUrl.contains(".pdf")) {
                                           arrayListMR.add(new Model(0, InvoiceFileUrl));
                                       } else {
                                           arrayListMR.add(new Model(1, InvoiceFileUrl));
                                           //create separate list
                                           arrayListmr.add(InvoiceFileUrl);
                                       }
                                   }else {
                                       // This branch takes every file type other than the three
                                       // named above, including types not otherwise known.
                                       String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                       if (InvoiceFileUrl.contains(".pdf")) {
                                           arrayListIBAN.add(new Model(0, InvoiceFileUrl));
                                       } else {
                                           arrayListIBAN.add(new Model(1, InvoiceFileUrl));
                                           //create separate list
                                           arrayListiban.add(InvoiceFileUrl);
                                       }
                                   }
                                } else if (i == 1) {

                                    // Same routing as position 0, into the lists with suffix 2.
                                    if (InvoiceFileType.equals("PhotoofInvoice")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListInvoice2.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListInvoice2.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListinv2.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalPrescription")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMP2.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMP2.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmp2.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalReport")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMR2.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMR2.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmr2.add(InvoiceFileUrl);
                                        }
                                    }else {
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListIBAN2.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListIBAN2.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListiban2.add(InvoiceFileUrl);
                                        }
                                    }
                                } else if (i == 2) {
                                    // Same routing, into the lists with suffix 3.
                                    if (InvoiceFileType.equals("PhotoofInvoice")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListInvoice3.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListInvoice3.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListinv3.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalPrescription")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMP3.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMP3.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmp3.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalReport")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMR3.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMR3.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmr3.add(InvoiceFileUrl);
                                        }
                                    }else {
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListIBAN3.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListIBAN3.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListiban3.add(InvoiceFileUrl);
                                        }
                                    }
                                } else if (i == 3) {
                                    // Same routing, into the lists with suffix 4.
                                    if (InvoiceFileType.equals("PhotoofInvoice")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListInvoice4.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListInvoice4.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListinv4.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalPrescription")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMP4.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMP4.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmp4.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalReport")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMR4.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMR4.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmr4.add(InvoiceFileUrl);
                                        }
                                    }else {
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListIBAN4.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListIBAN4.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListiban4.add(InvoiceFileUrl);
                                        }
                                    }
                                } else if (i == 4) {
                                    // Same routing, into the lists with suffix 5.
                                    if (InvoiceFileType.equals("PhotoofInvoice")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListInvoice5.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListInvoice5.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListinv5.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalPrescription")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMP5.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMP5.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmp5.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalReport")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMR5.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMR5.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmr5.add(InvoiceFileUrl);
                                        }
                                    }else {
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListIBAN5.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListIBAN5.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListiban5.add(InvoiceFileUrl);
                                        }
                                    }
                                } else if (i == 5) {
                                    // Same routing, into the lists with suffix 6.
                                    if (InvoiceFileType.equals("PhotoofInvoice")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListInvoice6.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListInvoice6.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListinv6.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalPrescription")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMP6.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMP6.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmp6.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalReport")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMR6.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMR6.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmr6.add(InvoiceFileUrl);
                                        }
                                    }else {
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListIBAN6.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListIBAN6.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListiban6.add(InvoiceFileUrl);
                                        }
                                    }
                                } else if (i == 6) {

                                    // Same routing, into the lists with suffix 7.
                                    if (InvoiceFileType.equals("PhotoofInvoice")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListInvoice7.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListInvoice7.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListinv7.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalPrescription")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMP7.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMP7.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmp7.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalReport")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMR7.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMR7.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmr7.add(InvoiceFileUrl);
                                        }
                                    }else {
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListIBAN7.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListIBAN7.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListiban7.add(InvoiceFileUrl);
                                        }
                                    }
                                } else if (i == 7) {

                                    // Same routing, into the lists with suffix 8.
                                    if (InvoiceFileType.equals("PhotoofInvoice")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListInvoice8.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListInvoice8.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListinv8.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalPrescription")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMP8.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMP8.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmp8.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalReport")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMR8.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMR8.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmr8.add(InvoiceFileUrl);
                                        }
                                    }else {
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListIBAN8.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListIBAN8.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListiban8.add(InvoiceFileUrl);
                                        }
                                    }
                                } else if (i == 8) {
                                    // Same routing, into the lists with suffix 9.
                                    if (InvoiceFileType.equals("PhotoofInvoice")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListInvoice9.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListInvoice9.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListinv9.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalPrescription")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMP9.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMP9.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmp9.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalReport")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMR9.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMR9.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmr9.add(InvoiceFileUrl);
                                        }
                                    }else {
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListIBAN9.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListIBAN9.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListiban9.add(InvoiceFileUrl);
                                        }
                                    }
                                } else if (i == 9) {
                                    // Same routing, into the lists with suffix 10.
                                    if (InvoiceFileType.equals("PhotoofInvoice")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListInvoice10.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListInvoice10.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListinv10.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalPrescription")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMP10.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMP10.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmp10.add(InvoiceFileUrl);
                                        }
                                    }else if (InvoiceFileType.equals("PhotoofMedicalReport")){
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListMR10.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListMR10.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListmr10.add(InvoiceFileUrl);
                                        }
                                    }else {
                                        String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");

                                        if (InvoiceFileUrl.contains(".pdf")) {
                                            arrayListIBAN10.add(new Model(0, InvoiceFileUrl));
                                        } else {
                                            arrayListIBAN10.add(new Model(1, InvoiceFileUrl));
                                            //create separate list
                                            arrayListiban10.add(InvoiceFileUrl);
                                        }
                                    }
                                }
                            }


                            // getDouble accepts a JSON number or a numeric string and throws
                            // otherwise.
                            Double originalExpense = Invoicejson.getDouble("OriginalExpense");

                            // BigDecimal.valueOf goes through Double.toString, and toPlainString
                            // then writes the value with no exponent. For example, 1.0E7 becomes
                            // "10000000", and formatting below turns it into "10000000.00". The
                            // plain string is parsed back to a double for formatting, so it keeps
                            // the same value.
                            BigDecimal number=BigDecimal.valueOf(originalExpense);

                            // set no exponential number to plain string
                            String expense=number.toPlainString();

                            //fromat to two digit
                            String newd = String.format("%.2f", Double.parseDouble(expense));

                            //check the language flag and set the decimal separator according to it
                            if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")){
                                // String.format uses the device's default locale, so the formatted
                                // text may already carry a comma instead of a dot. These checks
                                // look at the text itself, not at the language. In the UK branch,
                                // text with no dot gets ".00" appended.
                                if (!newd.contains(".")){
                                    String str=newd + ".00";
                                    newd=str;
                                }
                            }else {
                                // For other languages the comma is the separator. Text that
                                // already holds a comma is kept as it is. A dot is swapped for a
                                // comma, so "1234.50" becomes "1234,50". Text with neither
                                // separator gets ",00" appended.
                                if (!newd.contains(",")){
                                    if (newd.contains(".")){

                                        String str=newd.replace(".", ",");
                                        newd=str;

                                    }else {
                                        String str=newd + ",00";
                                        newd=str;

                                    }
                                }
                            }
                            // Stored as received, with no check against Currency.
                            String OriginalExpenseCurrencyCode = Invoicejson.getString("OriginalExpenseCurrencyCode");
                            String Amount = Invoicejson.getString("Amount");
                            String NationalHealthSchemePriorPayment = Invoicejson.getString("NationalHealthSchemePriorPayment");

                            Float val = Float.parseFloat(Amount);
                            Float val2 = Float.parseFloat(NationalHealthSchemePriorPayment);

                            // Id must be an integer. It is stored as its decimal text.
                            int idInt = Invoicejson.getInt("Id");

                            // Amount and prior payment arrive as strings and are parsed, then
                            // written again with two decimals, so "45.5" becomes "45.50". Text
                            // that is not a number throws NumberFormatException, and that ends the
                            // whole parse in the catch below.
                            String ss = String.format("%.2f", val);
                            Amount = ss;
                            //NationalHealthSchemePriorPayment
                            String ss2 = String.format("%.2f", val2);
                            NationalHealthSchemePriorPayment = ss2;
                            // Parsed from the plain-string form of the expense, so it holds the
                            // unrounded value rather than the two-decimal text.
                            double newd1 = Double.parseDouble(expense);




                            // Any flag that contains "UK" takes this path, and the invoice is
                            // stored with the dot-formatted amount and prior payment. The step
                            // above uses equals("UK") instead.
                            if (sharedPrefLanguage.getFlagName(getApplicationContext()).contains("UK")) {

                                databaseHelper.insertaAllInvoicesDetails(String.valueOf(idInt), claimNumber, PatientName, DateOfTreatment, Amount, Currency,
                                    Benefit, ReasonForVisit, MedicalProcedure, HospitalOrPharmacyName, DoctorName, DoctorSpeciality,
                                    NationalHealthSchemePriorPayment, Country, City, DrugName, PhotoInvoiceUrl, PhotoMedicalPrescriptionUrl,
                                    PhotoMedicalReportUrl, NationalHealthSchemePriorPaymentCurrency,newd,OriginalExpenseCurrencyCode);

                            }else {
                                // Other languages store the amount, prior payment and original
                                // expense with a comma in place of the dot, so "45.50" becomes
                                // "45,50". Rows written under different language flags therefore
                                // hold different separators.
                                String Amount_Str=String.valueOf(Amount);
                                String NationalHealthSchemePriorPayment_str=String.valueOf(NationalHealthSchemePriorPayment);

                                String new_amount;

                                if (Amount_Str.contains(".")){
                                    new_amount=Amount_Str.replace(".",",");
                                }else {
                                    new_amount=Amount_Str;
                                }
                                String new_NationalHealthSchemePriorPayment;

                                if (NationalHealthSchemePriorPayment_str.contains(".")){
                                    new_NationalHealthSchemePriorPayment=NationalHealthSchemePriorPayment_str.replace(".",",");
                                }else {
                                    new_NationalHealthSchemePriorPayment=NationalHealthSchemePriorPayment_str;
                                }

                                String new_OriginalExpense;

                                // newd has already been through the comma step above, so this only
                                // changes text that still holds a dot.
                                if (newd.contains(".")){
                                    new_OriginalExpense=newd.replace(".",",");
                                }else {
                                    new_OriginalExpense=newd;
                                }



                                databaseHelper.insertaAllInvoicesDetails(String.valueOf(idInt), claimNumber, PatientName, DateOfTreatment, new_amount, Currency,
                                        Benefit, ReasonForVisit, MedicalProcedure, HospitalOrPharmacyName, DoctorName, DoctorSpeciality,
                                        new_NationalHealthSchemePriorPayment, Country, City, DrugName, PhotoInvoiceUrl, PhotoMedicalPrescriptionUrl,
                                        PhotoMedicalReportUrl, NationalHealthSchemePriorPaymentCurrency,new_OriginalExpense,OriginalExpenseCurrencyCode);


                            }


                        }

                        // Runs only after every invoice has been inserted. An exception on any
                        // invoice skips it.
                        showClaims();




                    }

                } else if (error==401){
                    //showing dialog messge
                    alertConfig.callDialog(ShowSubmitClaimActivity.this,"com.lanvelio.expa.UIClasses.LoginActivity");
                }

            } catch (Exception e) {
                // Any failure lands here: a JSON parse error, a missing key, or a bad number. UI
                // fields set earlier stay set, invoice rows already inserted stay in the database,
                // and showClaims() is not reached.
                e.printStackTrace();
                Log.e("Excepion show claim", e.getMessage().toString());
            }


        }

}
