package com.lanvelio.Cosmos.UIClasses;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Adapters.ClaimAdapterNew;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Callback.SubmitClaimDataCallback;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.SubmitInvoice;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefHospitalDetails;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefMP;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefReason;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.kaopiz.kprogresshud.KProgressHUD;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that sends the saved invoice rows of a claim to the server in a single request and
 * routes the user according to the reply.
 */
public class SubmitClaimDynamic extends BaseActivity implements SubmitClaimDataCallback {

    //Initialize ArrayList
    List<SubmitInvoice> submitInvoicesDetails = new ArrayList<>();

    /**
     * Supplies the claim-wide comment, plus per-row NHS currency and "other" procedure text
     * indexed like the database rows.
     */
    ClaimAdapterNew claimAdapter;

    SharedPrefMP sharedPrefMP;
    SharedPrefReason sharedPrefReason;
    SharedPrefHospitalDetails sharedPrefHospitalDetails;
    SharedPrefResponses sharedPrefResponses;
    SharedPrefLanguage sharedPrefLanguage;

    AlertConfig alertConfig;

    DatabaseHelper databaseHelper;

    /**
     * Holds the attachment file name lists under slot-numbered keys, from "invoice1" to "iban10".
     */
    TinyDB tinyDB;

    /**
     * Builds the claim request from every invoice row still flagged "false" in the local database.
     * It adds each row's attachment file names from TinyDB, encrypts the whole payload and POSTs
     * it to claims/SubmitClaim. The screen that follows depends on the ResponseCode in the
     * decrypted reply. Any exception while building the payload ends in the outer catch, shows a
     * toast, and sends nothing.
     */
    public void makeJSONResponse() {
        try {
            // The list is a field, so it is cleared first. Otherwise a second submit would append
            // the same rows again and send duplicate invoices.
            submitInvoicesDetails.clear();

            Calendar c = Calendar.getInstance();

            // Month comes first, then day and four-digit year, all separated by dashes. The date
            // is taken from the device clock in its default time zone.
            SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
            String formattedDate = df.format(c.getTime());

            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            JSONObject jsonObject3 = new JSONObject();
            JSONObject jsonObject4 = new JSONObject();

            // One comment and one date cover the whole claim, not each invoice.
            jsonObject.put("Comments", claimAdapter.comment);
            jsonObject.put("DateTime", formattedDate);
            // Only rows whose flag is "false" are read, so rows carrying any other flag value are
            // left out of this claim.
            submitInvoicesDetails.addAll(databaseHelper.getAllDynamicSubmitInvoiceDetails("false"));

            for (int i = 0; i < submitInvoicesDetails.size(); i++) {
                JSONObject jsonObjectInvoice = new JSONObject();
                SubmitInvoice submitInvoice = submitInvoicesDetails.get(i);

                submitInvoice.getPatientName();
                String patientID = submitInvoice.getPatientID();
                String dos = submitInvoice.getDOS();
                String amount = submitInvoice.getAmount();
                String currency = submitInvoice.getCurrency();
                String DiagnosisId = submitInvoice.getSelectReason();
                String MedicalProcedureId = submitInvoice.getMedicalProcedure();
                String HospitalOrPharmacyId = submitInvoice.getHospitalName();
                String DoctorName = submitInvoice.getDoctorName();
                String SpecialityId = submitInvoice.getDoctorSpeciality();
                String NationalHealthSchemePriorPayment = submitInvoice.getNHScience();
                String selectedCountryNHS = submitInvoice.getCountryName();
                String city = submitInvoice.getCityName();
                // the image path column holds the temporary country stay flag
                String IsTemporaryCountryStay = submitInvoice.getImagePath();
                Log.e("country code", IsTemporaryCountryStay);

                // The patient ID must be integer text. Anything else throws NumberFormatException,
                // which lands in the outer catch, so the claim is not sent.
                jsonObjectInvoice.put("BeneficiaryId", Integer.parseInt(patientID));
                jsonObjectInvoice.put("DateOfTreatment", dos);

                // A whole amount gets ".00" appended and any amount with a dot is left alone. For
                // example, "150" becomes "150.00" while "150.5" stays "150.5". The value goes out
                // as a string, not as a number.
                if (amount.contains(".")) {
                    jsonObjectInvoice.put("Amount", amount);
                } else {
                    jsonObjectInvoice.put("Amount", amount + ".00");
                }

                jsonObjectInvoice.put("Currency", currency);
                // BenefitId is always 0 for every invoice in this request.
                jsonObjectInvoice.put("BenefitId", 0);

                // An empty ID goes out as 0, and a non-empty one must parse as an int. A null
                // value throws here before the equals check, and the outer catch handles it like
                // any other build failure.
                if (DiagnosisId.equals("")) {
                    jsonObjectInvoice.put("DiagnosisId", "0");
                } else {
                    jsonObjectInvoice.put("DiagnosisId", Integer.parseInt(DiagnosisId));
                }

                if (MedicalProcedureId.equals("")) {
                    jsonObjectInvoice.put("MedicalProcedureId", Integer.parseInt("0"));
                } else {
                    jsonObjectInvoice.put("MedicalProcedureId", Integer.parseInt(MedicalProcedureId));
                }

                jsonObjectInvoice.put("CountryISOCode", selectedCountryNHS);
                jsonObjectInvoice.put("City", city);

                if (HospitalOrPharmacyId.equals("")) {
                    jsonObjectInvoice.put("HospitalOrPharmacyId", Integer.parseInt("0"));
                } else {
                    jsonObjectInvoice.put("HospitalOrPharmacyId", Integer.parseInt(HospitalOrPharmacyId));
                }

                jsonObjectInvoice.put("DoctorName", DoctorName);
                if (SpecialityId.equals("")) {
                    jsonObjectInvoice.put("SpecialityId", Integer.parseInt("0"));
                } else {
                    jsonObjectInvoice.put("SpecialityId", Integer.parseInt(SpecialityId));
                }

                // Same rule as Amount: "20" becomes "20.00" and "20.25" is unchanged. An empty
                // value becomes ".00".
                if (NationalHealthSchemePriorPayment.contains(".")) {
                    jsonObjectInvoice.put("NationalHealthSchemePriorPayment", NationalHealthSchemePriorPayment);
                } else {
                    jsonObjectInvoice.put("NationalHealthSchemePriorPayment", NationalHealthSchemePriorPayment + ".00");
                }

                // This flag is read from the image path column. An empty value sends 0, and any
                // other value must be integer text.
                if (IsTemporaryCountryStay.equals("")) {
                    jsonObjectInvoice.put("IsTemporaryCountryStay", Integer.parseInt("0"));
                } else {
                    jsonObjectInvoice.put("IsTemporaryCountryStay", Integer.parseInt(IsTemporaryCountryStay));
                }

                ArrayList<String> invoiceFiles = new ArrayList<>();
                ArrayList<String> prescriptionFiles = new ArrayList<>();
                ArrayList<String> otherFiles = new ArrayList<>();
                ArrayList<String> ibanFiles = new ArrayList<>();

                invoiceFiles.clear();
                prescriptionFiles.clear();
                otherFiles.clear();
                ibanFiles.clear();

                JSONArray jsonArrayInvoice = new JSONArray();
                JSONArray jsonArrayPrescription = new JSONArray();
                JSONArray jsonArrayOther = new JSONArray();
                JSONArray jsonArrayIBAN = new JSONArray();

                // Invoice rows are matched to their attachments by position: row index i reads the
                // TinyDB lists whose keys end in i + 1, so the first row gets "invoice1",
                // "prescription1", "report1" and "iban1", and the tenth row gets the keys ending
                // in 10. The order returned by getAllDynamicSubmitInvoiceDetails must therefore
                // match the slot numbers the files were saved under. Only indexes 0 to 9 have a
                // block, so an eleventh or later row is sent with no ListInvoices,
                // ListPrescriptions, ListReports or ListIBANs keys at all.
                if (i == 0) {
                    if (tinyDB.getListString("invoice1").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice1");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription1").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription1");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report1").size() > 0) {
                        otherFiles = tinyDB.getListString("report1");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban1").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban1");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    // All four lists are always written for slots 1 to 10, even when empty, so
                    // those rows carry empty arrays rather than missing keys.
                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                if (i == 1) {
                    if (tinyDB.getListString("invoice2").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice2");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription2").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription2");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report2").size() > 0) {
                        otherFiles = tinyDB.getListString("report2");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban2").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban2");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                if (i == 2) {
                    if (tinyDB.getListString("invoice3").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice3");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription3").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription3");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report3").size() > 0) {
                        otherFiles = tinyDB.getListString("report3");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban3").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban3");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                if (i == 3) {
                    if (tinyDB.getListString("invoice4").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice4");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription4").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription4");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report4").size() > 0) {
                        otherFiles = tinyDB.getListString("report4");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban4").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban4");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                if (i == 4) {
                    if (tinyDB.getListString("invoice5").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice5");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription5").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription5");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report5").size() > 0) {
                        otherFiles = tinyDB.getListString("report5");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban5").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban5");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                if (i == 5) {
                    if (tinyDB.getListString("invoice6").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice6");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription6").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription6");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report6").size() > 0) {
                        otherFiles = tinyDB.getListString("report6");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban6").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban6");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                if (i == 6) {
                    if (tinyDB.getListString("invoice7").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice7");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription7").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription7");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report7").size() > 0) {
                        otherFiles = tinyDB.getListString("report7");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban7").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban7");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                if (i == 7) {
                    if (tinyDB.getListString("invoice8").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice8");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription8").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription8");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report8").size() > 0) {
                        otherFiles = tinyDB.getListString("report8");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban8").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban8");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                if (i == 8) {
                    if (tinyDB.getListString("invoice9").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice9");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription9").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription9");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report9").size() > 0) {
                        otherFiles = tinyDB.getListString("report9");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban9").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban9");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }

                if (i == 9) {
                    if (tinyDB.getListString("invoice10").size() > 0) {
                        invoiceFiles = tinyDB.getListString("invoice10");
                        for (int f = 0; f < invoiceFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", invoiceFiles.get(f));
                            jsonArrayInvoice.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("prescription10").size() > 0) {
                        prescriptionFiles = tinyDB.getListString("prescription10");
                        for (int f = 0; f < prescriptionFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", prescriptionFiles.get(f));
                            jsonArrayPrescription.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("report10").size() > 0) {
                        otherFiles = tinyDB.getListString("report10");
                        for (int f = 0; f < otherFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", otherFiles.get(f));
                            jsonArrayOther.put(jsonObject5);
                        }
                    }


                    if (tinyDB.getListString("iban10").size() > 0) {
                        ibanFiles = tinyDB.getListString("iban10");
                        for (int f = 0; f < ibanFiles.size(); f++) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("FileName", ibanFiles.get(f));
                            jsonArrayIBAN.put(jsonObject5);
                        }
                    }

                    jsonObjectInvoice.put("ListInvoices", jsonArrayInvoice);
                    jsonObjectInvoice.put("ListPrescriptions", jsonArrayPrescription);
                    jsonObjectInvoice.put("ListReports", jsonArrayOther);
                    jsonObjectInvoice.put("ListIBANs", jsonArrayIBAN);
                }


                // add dynamic value
                jsonObjectInvoice.put("DrugName", submitInvoice.getNOD());
                jsonObjectInvoice.put("HospitalOrPharmacyOthers", submitInvoice.getHospitalNameOthers());
                jsonObjectInvoice.put("DiagnosisOthers", submitInvoice.getReasonOthers());
                // The NHS currency and "other" procedure text come from the adapter's claimList by
                // the same index i as the database row. claimList needs at least as many entries
                // as there are unsubmitted rows, in the same order. A shorter list throws
                // IndexOutOfBoundsException, the outer catch shows it as a toast, and nothing is
                // sent.
                jsonObjectInvoice.put("NationalHealthSchemePriorPaymentCurrency", claimAdapter.claimList.get(i).getNhsCurrency());
                jsonObjectInvoice.put("MedicalProcedureOthers", claimAdapter.claimList.get(i).getMedicalProcedureOther());

                jsonArray.put(jsonObjectInvoice);

            }

            // With no unsubmitted rows, no request is made and no progress dialog is shown. The
            // user sees the blank-data message instead.
            if (jsonArray.length() > 0) {

                jsonObject.put("Invoices", jsonArray);
                Log.e("total val", jsonObject.toString());

                // The server receives only the encrypted form, wrapped as {"value": <cipher
                // text>}. The response comes back encrypted too and is decrypted before parsing.
                String encryptString = AES.processedData(jsonObject.toString());
                JSONObject jsonObjectRequestData = new JSONObject();
                jsonObjectRequestData.put("value", jsonObject.toString());
                Log.e("req body 1", jsonObjectRequestData.toString());

                JSONObject jsonObjectEncryptData = new JSONObject();
                jsonObjectEncryptData.put("value", encryptString);

                // The progress dialog is dismissed at the start of each ResponseCode branch.
                // Because it is cancellable, the user can close it while the request is still in
                // flight.
                KProgressHUD hud = KProgressHUD.create(SubmitClaimDynamic.this)

                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel(getResources().getString(R.string.Loading))
                        .setCancellable(true)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f)
                        .show();

                String requestBody = jsonObjectEncryptData.toString();
                Log.e("req body", requestBody);

                String getURL = BaseURL.localURL + "claims/SubmitClaim";

                RequestQueue requestQueue;
                // A new request queue is created for every submit rather than shared with other
                // screens.
                requestQueue = Volley.newRequestQueue(SubmitClaimDynamic.this);

                StringRequest stringRequest = new StringRequest(Request.Method.POST, getURL,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The raw response is the encrypted string. It must be decrypted
                                // before it can be parsed as JSON.
                                String responseValue = AES.decprocessedData(response);
                                Log.e("req gop val", responseValue);

                                try {
                                    JSONObject object = new JSONObject(responseValue);
                                    int Responsecode = object.getInt("ResponseCode");

                                    // ResponseCode is read from the decrypted JSON body, not from
                                    // the HTTP status. A 200 clears the saved procedure, reason
                                    // and hospital choices for all ten slots, name and ID alike,
                                    // then drops the pending submit table. It stores the claim
                                    // number and limit and replaces this screen with the success
                                    // page.
                                    if (Responsecode == 200) {

                                        sharedPrefMP.clearMP1(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP2(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP3(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP4(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP5(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP6(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP7(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP8(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP9(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMP10(SubmitClaimDynamic.this);

                                        sharedPrefMP.clearMPID1(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID2(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID3(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID4(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID5(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID6(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID7(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID8(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID9(SubmitClaimDynamic.this);
                                        sharedPrefMP.clearMPID10(SubmitClaimDynamic.this);

                                        sharedPrefReason.clearR1(getApplicationContext());
                                        sharedPrefReason.clearR2(getApplicationContext());
                                        sharedPrefReason.clearR3(getApplicationContext());
                                        sharedPrefReason.clearR4(getApplicationContext());
                                        sharedPrefReason.clearR5(getApplicationContext());
                                        sharedPrefReason.clearR6(getApplicationContext());
                                        sharedPrefReason.clearR7(getApplicationContext());
                                        sharedPrefReason.clearR8(getApplicationContext());
                                        sharedPrefReason.clearR9(getApplicationContext());
                                        sharedPrefReason.clearR10(getApplicationContext());

                                        sharedPrefReason.clearRID1(getApplicationContext());
                                        sharedPrefReason.clearRID2(getApplicationContext());
                                        sharedPrefReason.clearRID3(getApplicationContext());
                                        sharedPrefReason.clearRID4(getApplicationContext());
                                        sharedPrefReason.clearRID5(getApplicationContext());
                                        sharedPrefReason.clearRID6(getApplicationContext());
                                        sharedPrefReason.clearRID7(getApplicationContext());
                                        sharedPrefReason.clearRID8(getApplicationContext());
                                        sharedPrefReason.clearRID9(getApplicationContext());
                                        sharedPrefReason.clearRID10(getApplicationContext());

                                        sharedPrefHospitalDetails.clearHP1(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP2(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP3(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP4(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP5(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP6(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP7(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP8(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP9(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHP10(getApplicationContext());

                                        sharedPrefHospitalDetails.clearHPID1(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID2(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID3(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID4(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID5(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID6(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID7(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID8(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID9(getApplicationContext());
                                        sharedPrefHospitalDetails.clearHPID10(getApplicationContext());


                                        // Every ResponseCode branch drops the submit table, not
                                        // only 200. After any coded answer the invoice rows are
                                        // gone, whatever the outcome. The per-slot preference
                                        // values are cleared only on 200.
                                        databaseHelper.dropTableSubmitClaim();

                                        // Limit is parsed as a float and turned back into text, so
                                        // "500" is stored as "500.0" and "12.5" stays "12.5". A
                                        // value that is not a number throws NumberFormatException,
                                        // which the JSONException catch below does not handle.
                                        String limitSubmittedClaim = String.valueOf(Float.parseFloat(object.getString("Limit")));

                                        String ClaimNumber = object.getString("ClaimNumber");

                                        sharedPrefResponses.saveClaimID(getApplicationContext(), ClaimNumber);
                                        sharedPrefResponses.saveClaimLimitMessage(getApplicationContext(), limitSubmittedClaim);

                                        hud.dismiss();
                                        Intent intent = new Intent(SubmitClaimDynamic.this, ClaimInstaSuccessPage.class);
                                        startActivity(intent);
                                        finish();

                                    } else if (Responsecode == 201) {
                                        hud.dismiss();
                                        databaseHelper.dropTableSubmitClaim();

                                        String ResponseMessage = object.getString("ResponseMessage");
                                        String ClaimNumber = object.getString("ClaimNumber");

                                        sharedPrefResponses.saveClaimID(getApplicationContext(), ClaimNumber);

                                        Intent intent = new Intent(SubmitClaimDynamic.this, ClaimPleaseWait.class);
                                        intent.putExtra("ClaimNumber", ClaimNumber);
                                        startActivity(intent);
                                        finish();
                                    } else if (Responsecode == 401) {
                                        hud.dismiss();
                                        databaseHelper.dropTableSubmitClaim();

                                        alertConfig.callDialog(SubmitClaimDynamic.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");

                                    } else if (Responsecode == 500) {
                                        hud.dismiss();
                                        databaseHelper.dropTableSubmitClaim();

                                        String ResponseMessage = object.getString("ResponseMessage");

                                        sharedPrefResponses.saveErrorMessageClaim(getApplicationContext(), ResponseMessage);
                                        Intent intent = new Intent(SubmitClaimDynamic.this, ClaimErrorActivity.class);
                                        startActivity(intent);
                                    } else {
                                        hud.dismiss();
                                        databaseHelper.dropTableSubmitClaim();

                                        String ResponseMessage = object.getString("ResponseMessage");
                                        errorMessage(ResponseMessage);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "es", Toast.LENGTH_LONG).show();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("VOLLEY", error.toString());
                        // Throwable.toString() returns only the class name when the message is
                        // null. So this matches only a ServerError with no message, and any
                        // ServerError that carries a message falls through to the toast alone. The
                        // toast below is shown in both cases, even after the maintenance screen
                        // has been started.
                        if (error.toString().equals("com.android.volley.ServerError")){
                            Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();

                    }
                }) {
                    @Override
                    public byte[] getBody() {
                        try {
                            // The body is the encrypted wrapper as UTF-8 bytes, matching the
                            // charset in the content type.
                            return requestBody == null ? null : requestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                            return null;
                        }
                    }

                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        // A 503 opens the maintenance screen from the network layer, before the
                        // body reaches the listener. The response is still parsed and delivered
                        // afterwards, so onResponse also runs on the 503 body.
                        if (String.valueOf(response.statusCode).equals("503")){
                            Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        return super.parseNetworkResponse(response);
                    }

                    //Passing some request headers
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        // The JSON content type is given here and again by getBodyContentType
                        // below, so the two should stay in step.
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        // The Accept-Language header comes from the saved language choice, and the
                        // Token header carries the saved session token. Both are read when the
                        // request is sent, not when it is built.
                        headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                        headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));

                        return headers;
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }
                };

                requestQueue.add(stringRequest);

                stringRequest.setRetryPolicy(new RetryPolicy() {
                    // Each attempt waits up to 50 seconds for a reply.
                    int MY_SOCKET_TIMEOUT_MS = 50000;
                    @Override
                    public int getCurrentTimeout() {
                        return MY_SOCKET_TIMEOUT_MS;
                    }

                    @Override
                    public int getCurrentRetryCount() {
                        return MY_SOCKET_TIMEOUT_MS;
                    }

                    @Override
                    public void retry(VolleyError error) throws VolleyError {

                    }
                });
            } else {
                errorMessage("Your invoice data is become blank. Please check your invoice data");
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e("Exception", e.getMessage().toString());
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
}
