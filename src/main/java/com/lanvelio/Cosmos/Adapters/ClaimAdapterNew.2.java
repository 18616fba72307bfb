package com.lanvelio.Cosmos.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.Callback.ClaimAdapterCallback;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.Utility.NetworkUtil.ApiManager;
import com.lanvelio.Cosmos.ViewModel.SubmitClaimModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the list of claim forms plus one extra row after the last form. It receives
 * ApiManager responses through ClaimAdapterCallback and keeps spinner options as parallel lists of
 * names and IDs.
 */
public class ClaimAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ClaimAdapterCallback {
    /**
     * Static, so every instance and every row writes into this one model. updateLabel and the
     * popup buttons change it directly.
     */
    public static SubmitClaimModel submitClaimModel;
    /**
     * Each name list pairs with the matching ID list below it. Index i in one must match index i
     * in the other, so both must grow and clear together.
     */
    ArrayList<String> arrayListBen = new ArrayList<String>();
    ArrayList<String> arrayListBenID = new ArrayList<String>();
    ArrayList<String> arrayListCountries = new ArrayList<String>();
    ArrayList<String> arrayListCountriesID = new ArrayList<String>();
    ArrayList<String> arrayListCurrencies = new ArrayList<String>();
    ArrayList<String> arrayListMedicalProcedures = new ArrayList<String>();
    ArrayList<String> arrayListMedicalProceduresID = new ArrayList<String>();
    ArrayList<String> arrayListSpecialities = new ArrayList<String>();
    ArrayList<String> arrayListSpecialitiesID = new ArrayList<String>();
    ArrayList<String> arrayListBenefit = new ArrayList<String>();
    ArrayList<String> arrayListBenefitID = new ArrayList<String>();
    ArrayList<String> tempDBInvoice = new ArrayList<String>();
    ArrayList<String> tempDBPres=new ArrayList<>();
    ArrayList<String> tempDBMedRep=new ArrayList<>();
    ArrayList<String> tempDBIBAN=new ArrayList<>();
    Context context;
    TinyDB tinyDB;
    AlertConfig alertConfig;
    public ClaimViewHolder claimViewHolder;
    public ArrayList<SubmitClaimModel> claimList;
    Calendar myCalendar;
    DatabaseHelper databaseHelper;
    String language;
    String token;

    /**
     * With 3 claims, positions 0 to 2 return type 2 and position 3 returns type 1.
     */
    @Override
    public int getItemViewType(int position) {
        // the extra row after the last claim has its own view type
        return (position == claimList.size()) ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        // One more than the number of claims, for the trailing row. An empty claimList still shows
        // one row, at position 0.
        return claimList.size() + 1;
    }

    public void addForm(SubmitClaimModel model) {
        claimList.add(model);
    }

    /**
     * Empties the stored lists under invoice5, prescription5, report5 and iban5. Keys that are
     * already empty are not rewritten.
     */
    private void delInvoiceFiveTemp() {
        tinyDB = new TinyDB(context);
        tempDBInvoice.clear();
        tempDBPres.clear();
        tempDBMedRep.clear();
        tempDBIBAN.clear();
        // An empty list is written back rather than the key removed, so later reads of the key see
        // an empty list.
        if ((tinyDB.getListString("invoice5")).size() > 0) {
            tempDBInvoice = tinyDB.getListString("invoice5");
            Log.e("Size Inv",String.valueOf(tempDBInvoice.size()));
            tempDBInvoice.clear();
            tinyDB.putListString("invoice5", tempDBInvoice);
        }
        if ((tinyDB.getListString("prescription5")).size() > 0) {
            tempDBPres = tinyDB.getListString("prescription5");
            Log.e("Size Pres",String.valueOf(tempDBInvoice.size()));
            tempDBPres.clear();
            tinyDB.putListString("prescription5", tempDBPres);
        }
        if ((tinyDB.getListString("report5")).size() > 0) {
            tempDBMedRep = tinyDB.getListString("report5");
            tempDBMedRep.clear();
            tinyDB.putListString("report5", tempDBMedRep);
        }
        if ((tinyDB.getListString("iban5")).size() > 0) {
            tempDBIBAN = tinyDB.getListString("iban5");
            tempDBIBAN.clear();
            tinyDB.putListString("iban5", tempDBIBAN);
        }
    }
    /**
     * Same as delInvoiceFiveTemp but for the keys ending in 4.
     */
    private void delInvoiceFourTemp() {
        tinyDB = new TinyDB(context);
        tempDBInvoice.clear();
        tempDBPres.clear();
        tempDBMedRep.clear();
        tempDBIBAN.clear();
        if ((tinyDB.getListString("invoice4")).size() > 0) {
            tempDBInvoice = tinyDB.getListString("invoice4");
            Log.e("Size Inv",String.valueOf(tempDBInvoice.size()));
            tempDBInvoice.clear();
            tinyDB.putListString("invoice4", tempDBInvoice);
        }
        if ((tinyDB.getListString("prescription4")).size() > 0) {
            tempDBPres = tinyDB.getListString("prescription4");
            Log.e("Size Pres",String.valueOf(tempDBInvoice.size()));
            tempDBPres.clear();
            tinyDB.putListString("prescription4", tempDBPres);
        }
        if ((tinyDB.getListString("report4")).size() > 0) {
            tempDBMedRep = tinyDB.getListString("report4");
            tempDBMedRep.clear();
            tinyDB.putListString("report4", tempDBMedRep);
        }
        if ((tinyDB.getListString("iban4")).size() > 0) {
            tempDBIBAN = tinyDB.getListString("iban4");
            tempDBIBAN.clear();
            tinyDB.putListString("iban4", tempDBIBAN);
        }
    }
    /**
     * Same as delInvoiceFiveTemp but for the keys ending in 3.
     */
    private void delInvoiceThreeTemp() {
        tinyDB = new TinyDB(context);
        tempDBInvoice.clear();
        tempDBPres.clear();
        tempDBMedRep.clear();
        tempDBIBAN.clear();
        if ((tinyDB.getListString("invoice3")).size() > 0) {
            tempDBInvoice = tinyDB.getListString("invoice3");
            Log.e("Size Inv",String.valueOf(tempDBInvoice.size()));
            tempDBInvoice.clear();
            tinyDB.putListString("invoice3", tempDBInvoice);
        }
        if ((tinyDB.getListString("prescription3")).size() > 0) {
            tempDBPres = tinyDB.getListString("prescription3");
            Log.e("Size Pres",String.valueOf(tempDBInvoice.size()));
            tempDBPres.clear();
            tinyDB.putListString("prescription3", tempDBPres);
        }
        if ((tinyDB.getListString("report3")).size() > 0) {
            tempDBMedRep = tinyDB.getListString("report3");
            tempDBMedRep.clear();
            tinyDB.putListString("report3", tempDBMedRep);
        }
        if ((tinyDB.getListString("iban3")).size() > 0) {
            tempDBIBAN = tinyDB.getListString("iban3");
            tempDBIBAN.clear();
            tinyDB.putListString("iban3", tempDBIBAN);
        }
    }
    /**
     * Same as delInvoiceFiveTemp but for the keys ending in 2.
     */
    private void delInvoiceTwoTemp() {
        tinyDB = new TinyDB(context);
        tempDBInvoice.clear();
        tempDBPres.clear();
        tempDBMedRep.clear();
        tempDBIBAN.clear();
        if ((tinyDB.getListString("invoice2")).size() > 0) {
            tempDBInvoice = tinyDB.getListString("invoice2");
            Log.e("Size Inv",String.valueOf(tempDBInvoice.size()));
            tempDBInvoice.clear();
            tinyDB.putListString("invoice2", tempDBInvoice);
        }
        if ((tinyDB.getListString("prescription2")).size() > 0) {
            tempDBPres = tinyDB.getListString("prescription2");
            Log.e("Size Pres",String.valueOf(tempDBInvoice.size()));
            tempDBPres.clear();
            tinyDB.putListString("prescription2", tempDBPres);
        }
        if ((tinyDB.getListString("report2")).size() > 0) {
            tempDBMedRep = tinyDB.getListString("report2");
            tempDBMedRep.clear();
            tinyDB.putListString("report2", tempDBMedRep);
        }
        if ((tinyDB.getListString("iban2")).size() > 0) {
            tempDBIBAN = tinyDB.getListString("iban2");
            tempDBIBAN.clear();
            tinyDB.putListString("iban2", tempDBIBAN);
        }
    }

    /**
     * Same as delInvoiceFiveTemp but for the keys ending in 1.
     */
    private void delInvoiceOneTemp() {
        tinyDB = new TinyDB(context);
        tempDBInvoice.clear();
        tempDBPres.clear();
        tempDBMedRep.clear();
        tempDBIBAN.clear();
        if ((tinyDB.getListString("invoice1")).size() > 0) {
            tempDBInvoice = tinyDB.getListString("invoice1");
            Log.e("Size Inv",String.valueOf(tempDBInvoice.size()));
            tempDBInvoice.clear();
            tinyDB.putListString("invoice1", tempDBInvoice);
        }
        if ((tinyDB.getListString("prescription1")).size() > 0) {
            tempDBPres = tinyDB.getListString("prescription1");
            Log.e("Size Pres",String.valueOf(tempDBInvoice.size()));
            tempDBPres.clear();
            tinyDB.putListString("prescription1", tempDBPres);
        }
        if ((tinyDB.getListString("report1")).size() > 0) {
            tempDBMedRep = tinyDB.getListString("report1");
            tempDBMedRep.clear();
            tinyDB.putListString("report1", tempDBMedRep);
        }
        if ((tinyDB.getListString("iban1")).size() > 0) {
            tempDBIBAN = tinyDB.getListString("iban1");
            tempDBIBAN.clear();
            tinyDB.putListString("iban1", tempDBIBAN);
        }
    }
    /**
     * Shows the chosen date as MM-dd-yyyy with two-digit month and day and a four-digit year.
     * Locale.US keeps the digits Western whatever the device language.
     */
    private void updateLabel() {
        String myFormat = "MM-dd-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        claimViewHolder.et_dos.setText(sdf.format(myCalendar.getTime()));

        submitClaimModel.setDateOfTreatment(claimViewHolder.et_dos.getText().toString());
        // A new treatment date means new beneficiaries. The reply comes back to
        // getBenificiariesResponse because this adapter is passed as the callback.
        ApiManager apiManager = new ApiManager(context, language, token, ClaimAdapterNew.this);
        apiManager.getBenificiaries(claimViewHolder.et_dos.getText().toString());

        claimViewHolder.spinner_selectProvider.setEnabled(true);
        claimViewHolder.spinner_selectProvider.setTextColor(Color.parseColor("#000000"));
        claimViewHolder.tv_overlay.setText(context.getResources().getString(R.string.selectprovider));
        claimViewHolder.tv_overlay.setVisibility(View.VISIBLE);
        claimViewHolder.tv_overlay.setTextColor(Color.parseColor("#ACACAC"));

        claimViewHolder.tv_overlay2.setText(context.getResources().getString(R.string.selectbenifit));
        claimViewHolder.tv_overlay2.setTextColor(Color.parseColor("#000000"));
        // The benefit spinner stays disabled until a provider is chosen again.
        claimViewHolder.spinner_selectbenifits.setEnabled(false);

        // The patient and benefit picked for the previous date are cleared so they cannot be
        // submitted with the new one.
        submitClaimModel.setPatientName("");
        submitClaimModel.setBenefit("");
    }

    /**
     * Appends rather than replaces, so calling it twice repeats every entry. Both lists must have
     * the same length and order.
     */
    public void addBeneficiarySpinnerData(ArrayList<String> ben_list, ArrayList<String> Ben_Id) {
        arrayListBen.addAll(ben_list);
        arrayListBenID.addAll(Ben_Id);
        notifyDataSetChanged();
    }

    public void addCountrySpinnerData(ArrayList<String> arrayListCountries, ArrayList<String> arrayListCountriesID) {
        this.arrayListCountries.addAll(arrayListCountries);
        this.arrayListCountriesID.addAll(arrayListCountriesID);
        notifyDataSetChanged();
    }

    public void addCurrencySpinnerData(ArrayList<String> arrayListCurrencies) {
        // Unlike the other setters, this swaps in the caller's list instead of copying its items.
        this.arrayListCurrencies = arrayListCurrencies;
        notifyDataSetChanged();
    }

    public void addMedicalProcedureSpinnerData(ArrayList<String> arrayListMedicalProcedures, ArrayList<String> arrayListMedicalProceduresID) {
        this.arrayListMedicalProcedures.addAll(arrayListMedicalProcedures);
        this.arrayListMedicalProceduresID.addAll(arrayListMedicalProceduresID);
        notifyDataSetChanged();
    }

    public void addSpecialitiesSpinnerData(ArrayList<String> arrayListSpecialities, ArrayList<String> arrayListSpecialitiesID) {
        this.arrayListSpecialities.addAll(arrayListSpecialities);
        this.arrayListSpecialitiesID.addAll(arrayListSpecialitiesID);
        notifyDataSetChanged();
    }

    /**
     * Clears the beneficiary lists first, so each response replaces the previous one rather than
     * adding to it. For codes other than 200 and 401 the lists stay empty and the spinner keeps
     * its old items.
     */
    @Override
    public void getBenificiariesResponse(String response) {
        arrayListBen.clear();
        arrayListBenID.clear();

        try {
            JSONObject jObj = new JSONObject(response);

            int ResponseCode = jObj.getInt("ResponseCode");

            if (ResponseCode == 200) {
                JSONArray jsonArray_bene_list = jObj.getJSONArray("Beneficiaries");
                for (int i = 0; i < jsonArray_bene_list.length(); i++) {
                    Map<String, String> map = new HashMap<String, String>();
                    JSONObject jsonObject_bene = jsonArray_bene_list.getJSONObject(i);
                    // The display name is FirstName and LastName joined by one space.
                    String full_name = jsonObject_bene.getString("FirstName") + " " + jsonObject_bene.getString("LastName");
                    int beneficieryID = jsonObject_bene.getInt("Id");
                    int count=databaseHelper.getCountProvider("Claim");

                    // Beneficiaries with the same full name appear only once. The ID kept is the
                    // one from the first match, and later IDs for that name are dropped.
                    if(!arrayListBen.contains(full_name)) {
                        arrayListBen.add(full_name);
                        arrayListBenID.add(String.valueOf(beneficieryID));
                    }


                }

                claimViewHolder.spinner_selectProvider.setItems(arrayListBen);
            } else if (ResponseCode == 401) {
                // Assumes the context is an Activity. Any exception here or in parsing is caught
                // below, so the lists may be left partly filled.
                alertConfig.callDialog((Activity) context, "com.lanvelio.expaa.UIClasses.LoginActivity");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The invoice image flag ends up "1" only when the popup is shown and OK is pressed. Cancel
     * and the no-popup case both set "0".
     */
    @Override
    public void getCountryAllyResponse(String response) {
        try {
            JSONObject jObj = new JSONObject(response);

            //-----------check response code--------//
            int ResponseCode = jObj.getInt("ResponseCode");
            Log.e("lang API manager", language);

            if (ResponseCode == 200) {
                boolean ShowPopup = jObj.getBoolean("ShowPopup");

                if (ShowPopup) {
                    String PopupMessage = jObj.getString("PopupMessage");
                    Log.e("popumessage", PopupMessage);

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(PopupMessage);

                    // Back or an outside tap closes the dialog without either button, so the flag
                    // keeps its previous value.
                    builder.setCancelable(true);

                    builder.setPositiveButton(
                            context.getResources().getString(R.string.Ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    submitClaimModel.setInvoiceImage("1");
                                    dialog.cancel();
                                }
                            });

                    builder.setNegativeButton(
                            context.getResources().getString(R.string.Cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    submitClaimModel.setInvoiceImage("0");
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder.create();
                    alert11.show();
                } else {
                    submitClaimModel.setInvoiceImage("0");

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Ally error", e.getMessage());
        }

    }

    /**
     * Replaces the benefit lists and records every benefit in the database under "Claim". Only
     * JSONException is caught here, so other exceptions reach the caller.
     */
    @Override
    public void parseBenefitsResonse(String response) {
        arrayListBenefit.clear();
        arrayListBenefitID.clear();

        try {
            JSONObject jObj = new JSONObject(response);

            //-----------check response code--------//
            int ResponseCode = jObj.getInt("ResponseCode");

            if (ResponseCode == 200) {
                JSONArray jsonArray_benefit_list = jObj.getJSONArray("Benefits");
                for (int i = 0; i < jsonArray_benefit_list.length(); i++) {
                    JSONObject jsonObject_benefit = jsonArray_benefit_list.getJSONObject(i);
                    int benefitID = jsonObject_benefit.getInt("Id");
                    String ben_each_name = jsonObject_benefit.getString("Name");
                    // replace removes every "'s" in the name, so "Doctor's Visit" becomes "Doctor
                    // Visit". The stripped name is what gets stored and shown.
                    if (ben_each_name.contains("'s")) {
                        ben_each_name = ben_each_name.replace("'s", "");
                        databaseHelper.insertaAllBenefitDetails(ben_each_name, String.valueOf(benefitID), "Claim");
                        arrayListBenefit.add(ben_each_name);
                    } else {
                        databaseHelper.insertaAllBenefitDetails(ben_each_name, String.valueOf(benefitID), "Claim");
                        arrayListBenefit.add(ben_each_name);
                    }


                    // The ID is added after either branch, which keeps it at the same index as its
                    // name.
                    arrayListBenefitID.add(String.valueOf(benefitID));
                }


                claimViewHolder.spinner_selectbenifits.setItems(arrayListBenefit);
            } else if (ResponseCode == 401) {
                alertConfig.callDialog((Activity) context, "com.lanvelio.expaa.UIClasses.LoginActivity");

            }

        } catch (JSONException je) {
            je.printStackTrace();
            Log.e("Benefit Exception", je.getMessage().toString());
        }

    }

}
