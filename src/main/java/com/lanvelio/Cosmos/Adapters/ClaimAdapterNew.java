package com.lanvelio.Cosmos.Adapters;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.Callback.ClaimAdapterCallback;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.CustomDialogSearchPage.AlertDialogs;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.Benefit;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.UIClasses.SubmitClaimCombinedActivity;
import com.lanvelio.Cosmos.Utility.NetworkUtil.ApiManager;
import com.lanvelio.Cosmos.ViewModel.SubmitClaimModel;
import com.jaredrummler.materialspinner.MaterialSpinner;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Lists one ClaimViewHolder per claim in claimList, followed by a footer row for the declaration,
 * checkboxes and comment. Spinner choices are stored in each row's SubmitClaimModel as both a
 * value and a spinner index.
 */
public class ClaimAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ClaimAdapterCallback {
    Context context;
    AlertDialogs alertDialogs;
    /**
     * These view-type values are passed to onCreateViewHolder; any other value gets no holder.
     */
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 1;
    public int position;

    public ArrayList<SubmitClaimModel> claimList;
    public ClaimViewHolder claimViewHolder;
    /**
     * This is static, so it is shared across every adapter instance and refers to the model most
     * recently bound.
     */
    public static SubmitClaimModel submitClaimModel = null;
    TinyDB tinyDB;
    String language, token;
    RelativeLayout parentLayout;
    public HashMap<Integer, ClaimViewHolder> holderlist;

    DatePickerDialog.OnDateSetListener date;
    Calendar myCalendar;

    ArrayList<String> arrayListBen = new ArrayList<>();
    ArrayList<String> arrayListBenID = new ArrayList<>();

    ArrayList<String> arrayListCountries = new ArrayList<>();
    ArrayList<String> arrayListCountriesID = new ArrayList<>();

    ArrayList<String> arrayListCurrencies = new ArrayList<>();

    ArrayList<String> arrayListMedicalProcedures = new ArrayList<>();
    ArrayList<String> arrayListMedicalProceduresID = new ArrayList<>();

    ArrayList<String> arrayListSpecialities = new ArrayList<>();
    ArrayList<String> arrayListSpecialitiesID = new ArrayList<>();

    ArrayList<String> arrayListBenefit = new ArrayList<>();
    ArrayList<String> arrayListBenefitID = new ArrayList<>();
    List<Benefit> benefitDetails = new ArrayList<>();

    String invoiceImageType = "INVOICE";
    String medicalPrescription = "MEDICAL PRESCRIPTION";
    String medicalReport = "MEDICAL REPORT";
    String iban = "IBAN";

    public String comment = "";
    DatabaseHelper databaseHelper;

    public Boolean isTermsAccepted = false;
    public Boolean isTermsAcceptedTwo = false;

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
    ArrayList<String> tempDBInvoice=new ArrayList<>();
    ArrayList<String> tempDBPres = new ArrayList<>();
    ArrayList<String> tempDBMedRep = new ArrayList<>();
    ArrayList<String> tempDBIBAN = new ArrayList<>();

    SharedPrefResponses sharedPrefResponses = new SharedPrefResponses();
    String ccode;
    AlertConfig alertConfig;
    ClaimAdapterCallback claimAdapterCallback;

    public ClaimAdapterNew(Context context, ArrayList<SubmitClaimModel> claimList, RelativeLayout parentLayout,
                        String language, String token) {
        this.context = context;
        this.claimList = claimList;
        alertDialogs = new AlertDialogs();
        this.parentLayout = parentLayout;
        this.language = language;
        this.token = token;
        databaseHelper = new DatabaseHelper(context);

        alertConfig = new AlertConfig();
        // The context is cast to Activity here and to SubmitClaimCombinedActivity in the footer,
        // so the adapter must be created with that activity.
        alertConfig.custommbDialog((Activity) context);
        // The adapter hands itself to the activity's popups as the callback.
        this.claimAdapterCallback = this;
        holderlist = new HashMap<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.claim_adapter, parent, false);
            return new ClaimViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.submit_claim_footer, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ClaimViewHolder) {
            // Each bind adds new text watchers and never removes old ones. Keeping the holder out
            // of the recycle pool stops a view from being reused for another row while those
            // watchers still write to the model of the row it used to show.
            holder.setIsRecyclable(false);
            position = holder.getAdapterPosition();
            // The listeners below read this static field when they fire, not when they are bound.
            // They therefore write to the model of the row bound last. The country listener
            // instead looks up its row by adapter position.
            submitClaimModel = claimList.get(holder.getAdapterPosition());
            claimViewHolder = ((ClaimViewHolder) holder);

            claimViewHolder.spinner_selectProvider.requestLayout();
            // Adapter positions start at 0, so the label is one higher: position 0 shows "Invoice
            // 1".
            int k = holder.getAdapterPosition() + 1;
            claimViewHolder.tv_invoiceName.setText(context.getResources().getString(R.string.invoice) +" "+ (k));
            updateViewsAsPerData(submitClaimModel);

            // Remove Invoice
            claimViewHolder.rl_button_del1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is removed before any notify call, so getAdapterPosition still
                    // returns the removed row's index. That index picks which temporary images to
                    // clear. Only positions 0 to 4 clear stored data; any later row is only
                    // dropped from the list.
                    claimList.remove(holder.getAdapterPosition());
                    if (holder.getAdapterPosition() == 0) {
                        delInvoiceOneTemp();
                    } else if (holder.getAdapterPosition() == 1) {
                        delInvoiceTwoTemp();
                    } else if (holder.getAdapterPosition() == 2) {
                        delInvoiceThreeTemp();
                    } else if (holder.getAdapterPosition() == 3) {
                        delInvoiceFourTemp();
                    } else if (holder.getAdapterPosition() == 4) {
                        delInvoiceFiveTemp();
                    }
                    // A full refresh rebinds every row, so the "Invoice N" labels close up after a
                    // removal.
                    notifyDataSetChanged();
                }
            });
            claimViewHolder.et_diagnosis_other.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_diagnosis_other));
            claimViewHolder.et_medical_procedure_other.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_medical_procedure_other));
            claimViewHolder.et_hospitalname_other.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_hospitalname_other));
            claimViewHolder.et_city_name.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_city_name));
            claimViewHolder.et_doctorname.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_doctorname));
            claimViewHolder.et_nameofdrugs.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_nameofdrugs));
            claimViewHolder.et_hospitalname.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_hospitalname));
            claimViewHolder.spinner_medicalprocedure.addTextChangedListener(new CustomTextWatcher(claimViewHolder.spinner_medicalprocedure));
            claimViewHolder.spinner_visitreason.addTextChangedListener(new CustomTextWatcher(claimViewHolder.spinner_visitreason));
            claimViewHolder.et_national_health_scheme.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_national_health_scheme));
            claimViewHolder.et_speciality_other.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_speciality_other));


            ApiManager apiManager = new ApiManager(context, language, token, this);

            claimViewHolder.et_amount.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable s) {
                    submitClaimModel.setAmount(s.toString());
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // In onTextChanged, count is the number of characters just inserted. One typed
                    // character gives 1, while pasting "12" gives 2 and clears the field. Calling
                    // setText("") calls back with count 0, so the check does not loop.
                    // afterTextChanged then stores "" as the amount.
                    if (count >= 2) {
                        Toast.makeText(context, "Paste restricted", Toast.LENGTH_SHORT).show();

                        claimViewHolder.et_amount.setText("");
                        claimViewHolder.et_amount.setHint(context.getResources().getString(R.string.enteramount));

                    }
                }
            });
            claimViewHolder.et_nhs_currency.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                    // The spinner index is used directly on arrayListCurrencies, so the spinner
                    // items must be in the same order as that list. The same rule applies to the
                    // second currency spinner.
                    submitClaimModel.setNhsCurrency(arrayListCurrencies.get(position));
                    submitClaimModel.setSelectedNHSCurrencySpinnerId(position);
                }
            });

            // Benefits are requested with the patient id once a patient is selected
            claimViewHolder.spinner_selectbenifits.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                @Override
                public void onItemSelected(MaterialSpinner view, int i, long l, String item) {
                    try {
                        benefitDetails.clear();
                        benefitDetails.addAll(databaseHelper.getAllBenefitDetails(item, "Claim"));
                        Log.e("benef db size", String.valueOf(benefitDetails.size()));
                        Log.e("benef list size", String.valueOf(arrayListBenefitID.size()));
                        // The benefit id is taken by spinner index, so arrayListBenefitID must
                        // line up one to one with the spinner items. A mismatch throws, and the
                        // catch below only logs it, leaving the model unchanged.
                        String id=arrayListBenefitID.get(i);
                        Log.e("benef list size",id );
                        submitClaimModel.setBenefit(id);
                        Log.e("benefid", id);

                        submitClaimModel.setSelectedBenefitSpinnerId(i);
                        claimViewHolder.tv_overlay2.setTextColor(Color.parseColor("#000000"));
                        claimViewHolder.tv_overlay2.setText(item);
                    }catch (Exception e){
                        e.printStackTrace();
                        Log.e("exception",e.getMessage().toString());
                    }

                }
            });

            claimViewHolder.spinner_selectProvider.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                    // arrayListBen and arrayListBenID are read with the same index, so the two
                    // lists must stay in the same order.
                    submitClaimModel.setPatientName(arrayListBen.get(position));
                    submitClaimModel.setPatientId(arrayListBenID.get(position));
                    submitClaimModel.setSelectedPatientSpinnerId(position);
                    // Benefits are requested with whatever date of service is in et_dos at the
                    // moment a patient is picked.
                    apiManager.getBenefit(submitClaimModel.getPatientId(), claimViewHolder.et_dos.getText().toString());
                    claimViewHolder.spinner_selectbenifits.setEnabled(true);

                    claimViewHolder.tv_overlay.setText(arrayListBen.get(position));
                    claimViewHolder.tv_overlay.setTextColor(Color.parseColor("#000000"));
                    claimViewHolder.tv_overlay.setVisibility(View.GONE);
                    claimViewHolder.tv_overlay2.setText(context.getResources().getString(R.string.selectbenifit));
                    claimViewHolder.tv_overlay2.setTextColor(Color.parseColor("#000000"));
                    claimViewHolder.spinner_selectbenifits.setEnabled(true);


                }
            });

            claimViewHolder.et_country_name.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner view, int i, long l, Object item) {
                    // This listener resolves its model through the holder's current position, not
                    // the shared submitClaimModel field.
                    claimList.get(holder.getAdapterPosition()).setCountryName(arrayListCountriesID.get(i));
                    claimList.get(holder.getAdapterPosition()).setSelectedCountryNameSpinnerId(i);
                    Log.e("id_country", arrayListCountriesID.get(i));

                    // Picking a country also starts a request keyed by the same country id that
                    // was stored in the model.
                    apiManager.getCountryAlly(arrayListCountriesID.get(i));
                }
            });

            claimViewHolder.spinner_doctorspeciality.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                    submitClaimModel.setDoctorSpeciality(arrayListSpecialitiesID.get(position));
                    submitClaimModel.setSelectedDoctorSpinnerId(position);

                    // The match is on the displayed text against the localized "Other" string, so
                    // it follows the app language. Any other item hides the free-text field again.
                    if(item.equals(context.getResources().getString(R.string.Other)) ) {
                        claimViewHolder.et_speciality_other.setVisibility(View.VISIBLE);
                    }else {
                        claimViewHolder.et_speciality_other.setVisibility(View.GONE);
                    }
                }
            });

            claimViewHolder.et_currency.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                    submitClaimModel.setCurrency(arrayListCurrencies.get(position));
                    submitClaimModel.setSelectedCurrencySpinnerId(position);
                }
            });

            // The date listener and calendar are fields, recreated on every bind. The dialog
            // therefore opens on whatever row was bound last, and on today's date.
            date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    updateLabel();
                }
            };
            myCalendar = Calendar.getInstance();

            claimViewHolder.et_dos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.setIsRecyclable(false);

                    // This changes the process-wide default locale to the one in the current
                    // resources before the dialog is built, so the picker follows that
                    // configuration.
                    Locale.setDefault(context.getResources().getConfiguration().locale);

                    DatePickerDialog d = new DatePickerDialog(context, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                    // The latest selectable date is now, so a date of service cannot be in the
                    // future.
                    d.getDatePicker().setMaxDate(System.currentTimeMillis());
                    // The dialog is passed as its own button listener, so OK delivers the chosen
                    // date to the listener above, and Cancel only closes the dialog.
                    d.setButton(DialogInterface.BUTTON_POSITIVE, context.getResources().getString(R.string.Ok), d);
                    d.setButton(DialogInterface.BUTTON_NEGATIVE, context.getResources().getString(R.string.cancel), d);
                    d.show();

                }
            });

        } else if (holder instanceof FooterViewHolder) {

            // The footer holds the declaration, the two checkboxes, the comment and the
            // add-invoice button.
            FooterViewHolder footerholder = ((FooterViewHolder) holder);
            String text = "I have read the DECLARATION properly and declare that all information on this form is true, accurate and complete";
            SpannableString ss = new SpannableString(text);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                    ((SubmitClaimCombinedActivity)context).openNewMessagePopup(context, claimAdapterCallback);

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The span keeps its clickable color, but the underline is removed.
                    ds.setUnderlineText(false);

                }
            };
            // Makes the word "DECLARATION" clickable
            ss.setSpan(clickableSpan, 16, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            footerholder.tv_declaration.setText(ss);
            footerholder.tv_declaration.setMovementMethod(LinkMovementMethod.getInstance());
            footerholder.tv_declaration.setHighlightColor(Color.parseColor("#00aff0"));


            footerholder.rl_add_another_invoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((SubmitClaimCombinedActivity)context).AddAnotherinvoiceCall(context,claimAdapterCallback);


                }
            });

            footerholder.selectRIM.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    // isTermsAccepted always mirrors the current state of the first checkbox.
                    if (b) {
                        isTermsAccepted = true;
                    } else {
                        isTermsAccepted = false;
                    }

                }
            });
            footerholder.chck_two.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only ticking the second box opens the popup. Unticking it just clears the
                    // flag.
                    if (b) {
                        isTermsAcceptedTwo = true;
                        ((SubmitClaimCombinedActivity)context).openNewMessagePopup(context, claimAdapterCallback);

                    } else {
                        isTermsAcceptedTwo = false;
                    }

                }
            });
            footerholder.et_comment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // comment always holds the full current footer text. It stays "" until the
                    // user types.
                    comment = editable.toString();
                }
            });

        }
    }

    /**
     * Holds the footer views, looked up once when the footer is created.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        EditText et_comment;
        CheckBox selectRIM;
        CheckBox chck_two;
        TextView tv_declaration;
        RelativeLayout rl_add_another_invoice;

        public FooterViewHolder(View view) {

            super(view);
            et_comment = (EditText) view.findViewById(R.id.et_comment);
            selectRIM = (CheckBox) view.findViewById(R.id.selectRIM);
            chck_two = (CheckBox) view.findViewById(R.id.chck_two);
            tv_declaration = (TextView) view.findViewById(R.id.tv_declaration);
            rl_add_another_invoice = (RelativeLayout) view.findViewById(R.id.rl_add_another_invoice);
        }
    }

}
