/*
 * Runs the claim entry form as a RecyclerView list: one form row for each SubmitClaimModel in
 * claimList, then a single footer row with a comment box, two checkboxes, a clickable declaration
 * and an add-invoice button. Binding a row copies its model into the views and attaches listeners
 * that write edits back into it. The spinners draw from paired name and ID lists, which the
 * activity and the network replies load into the adapter. The adapter passes itself as
 * ClaimAdapterCallback to ApiManager, to the activity's dialogs and to the pick-list popups, and
 * their results return to methods here that act on the shared position, claimViewHolder and static
 * submitClaimModel rather than on a row argument, so those fields must point at the intended row
 * before a dialog or request starts. Picked documents are kept in ten slots of four bitmap lists,
 * one slot per row position, with matching string lists in TinyDB that row deletion clears and
 * shifts up.
 */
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import android.app.AlertDialog;
import java.text.SimpleDateFormat;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import com.lanvelio.Cosmos.Config.FontTextViewOpensSansBOLD;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import com.google.android.material.snackbar.Snackbar;

/**
 * The callback methods below receive no row, so the class depends on an order of steps. First set
 * position, claimViewHolder and submitClaimModel for a row, then open the dialog or send the
 * request, and the result is written to whatever those fields hold when it arrives. If another row
 * is bound in between, the fields move, and a later result is written to that other row.
 */
public class ClaimAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ClaimAdapterCallback {
    /**
     * Cast to Activity in the constructor and in the popup and login-dialog calls, and to
     * SubmitClaimCombinedActivity in the footer and upload handlers, so the adapter has to be
     * created with that activity as its context.
     */
    Context context;
    AlertDialogs alertDialogs;
    /**
     * View-type codes returned by getItemViewType; only their difference matters.
     * onCreateViewHolder inflates the claim form for 2 and the footer layout for 1.
     */
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 1;
    /**
     * Slot index read by getSelectedImage. Only 0 to 9 have lists. The callback itself carries no
     * slot, so this must hold the intended slot before each pick arrives.
     *
     * This is the row being bound. updateViewsAsPerData reads this field rather than a parameter,
     * so it must be set to the row's index before that call.
     *
     * This one field is shared by every row and is read when any upload card is clicked. The
     * invoice card first sets it to its own row; the other cards use its value at click time, not
     * the row that was tapped.
     */
    public int position;

    /**
     * Holds the row models in display order, and getItemCount adds one for the footer. The list
     * passed to the constructor is kept by reference, so removals by the delete button and
     * additions by addForm change the caller's list too.
     */
    public ArrayList<SubmitClaimModel> claimList;
    /**
     * The holder whose document RecyclerViews are replaced on each pick. Whichever holder is
     * stored here at call time is the one updated, independent of position.
     *
     * updateViewsAsPerData writes into this holder, so it must be the holder for the row in
     * position before that call.
     */
    public ClaimViewHolder claimViewHolder;
    /**
     * This is static, so it is shared across every adapter instance and refers to the model most
     * recently bound.
     *
     * Static, so every instance and every row writes into this one model. updateLabel and the
     * popup buttons change it directly.
     *
     * Static, so one claim model is shared by every instance of this adapter and outlives each of
     * them. getSelectedImage dereferences it directly. The other callbacks skip their update while
     * it is null.
     *
     * Each text watcher keeps the model that this field held when the watcher was made.
     */
    public static SubmitClaimModel submitClaimModel = null;
    /**
     * Created anew inside each clearing and shifting helper right before use rather than in the
     * constructor, so it stays null until the first row deletion.
     */
    TinyDB tinyDB;
    /**
     * Handed unchanged to each ApiManager created in this class; getCountryAllyResponse also
     * writes language to the log.
     */
    String language, token;
    /**
     * Passed to the hospital, medical procedure and visit reason popups that the row touch
     * listeners open.
     */
    RelativeLayout parentLayout;
    public HashMap<Integer, ClaimViewHolder> holderlist;

    /**
     * Its onDateSet does not depend on which row created it, because updateLabel reads the shared
     * holder and model. Replacing it on each bind therefore does not change which row a pick
     * updates.
     */
    DatePickerDialog.OnDateSetListener date;
    /**
     * Holds the picker's starting day and then the picked day, and updateLabel formats whatever it
     * holds. There is one calendar for all rows, so a pick on one row becomes the starting day of
     * the next row's picker until a bind resets it.
     */
    Calendar myCalendar;

    /**
     * Each name list pairs with the matching ID list below it. Index i in one must match index i
     * in the other, so both must grow and clear together.
     */
    // arraylist for spinner Items ....
    ArrayList<String> arrayListBen = new ArrayList<>();
    ArrayList<String> arrayListBenID = new ArrayList<>();

    /**
     * Country names for the country spinner. onItemSelected stores the ID at the chosen index, not
     * the name, and sends that ID to getCountryAlly, so both lists must keep the same order.
     */
    ArrayList<String> arrayListCountries = new ArrayList<>();
    ArrayList<String> arrayListCountriesID = new ArrayList<>();

    /**
     * Currency entries shown by both currency spinners. This list has no ID partner: the selected
     * text itself goes into the model, together with its index. addCurrencySpinnerData swaps this
     * reference instead of appending. The spinner listeners read the field at selection time, so
     * they see the new list.
     */
    ArrayList<String> arrayListCurrencies = new ArrayList<>();

    /**
     * Filled by addMedicalProcedureSpinnerData. The procedure field gets its value from the popup
     * through getMedicalProcedure, not from these lists.
     */
    ArrayList<String> arrayListMedicalProcedures = new ArrayList<>();
    ArrayList<String> arrayListMedicalProceduresID = new ArrayList<>();

    /**
     * Shown in the doctor speciality spinner. The chosen index picks the ID that goes into the
     * model, and updateViewsAsPerData restores that index when a speciality is stored.
     */
    ArrayList<String> arrayListSpecialities = new ArrayList<>();
    ArrayList<String> arrayListSpecialitiesID = new ArrayList<>();

    /**
     * Filled by parseBenefitsResonse and cleared at the start of each benefit reply, so they hold
     * the benefits of the patient requested last.
     */
    ArrayList<String> arrayListBenefit = new ArrayList<>();
    ArrayList<String> arrayListBenefitID = new ArrayList<>();
    /**
     * Reloaded from the local database each time a benefit is chosen; in this class its contents
     * are only used for a size log line.
     */
    List<Benefit> benefitDetails = new ArrayList<>();

    /**
     * These keys are compared case-insensitively against imagetype, so "invoice" and "Invoice"
     * both select the invoice row. A type that matches none of the four keys changes nothing, not
     * even the model.
     *
     * The four type labels passed to startDialog as the image type. A separate lowercase tag
     * ("invoice", "prescription", "report", "iban") is passed as the last argument.
     */
    String invoiceImageType = "INVOICE";
    String medicalPrescription = "MEDICAL PRESCRIPTION";
    String medicalReport = "MEDICAL REPORT";
    String iban = "IBAN";

    /**
     * Set from the footer comment box on each change, so it holds the box's full current text for
     * whoever reads it.
     */
    public String comment = "";
    /**
     * Local store of benefit names and IDs under the "Claim" tag. parseBenefitsResonse inserts
     * into it, and the benefit spinner reads matching rows back.
     */
    DatabaseHelper databaseHelper;

    /**
     * Mirror the first and second footer checkboxes; in this class the two checkbox listeners are
     * their only writers.
     */
    public Boolean isTermsAccepted = false;
    public Boolean isTermsAcceptedTwo = false;

    /**
     * Slot 0 lists, one per document type. This class only ever appends to them, so picks
     * accumulate for the life of the adapter instance. Each entry is a full Bitmap, so memory
     * grows with every page added.
     */
    ////////Imageuploadings... Array..
    // One set of image lists per claim row position (0 to 9)
    ArrayList<Bitmap> multiImageInvoice = new ArrayList<>();
    ArrayList<Bitmap> multiImagePrescription = new ArrayList<>();
    ArrayList<Bitmap> multiImageReport = new ArrayList<>();
    ArrayList<Bitmap> multiImageIBAN = new ArrayList<>();

    /**
     * Slots 1 to 9 repeat slot 0's four lists, and the suffix equals the row's adapter position.
     * getSelectedImage and the upload cards choose among them by the position field.
     * shiftSlotsAfter moves each slot's contents down one suffix when a row is removed.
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
     * Scratch lists for the delInvoice helpers. Each helper clears them and may then reassign them
     * to the list TinyDB returns, so after a deletion these fields can refer to different list
     * objects.
     */
    ArrayList<String> tempDBInvoice=new ArrayList<>();
    ArrayList<String> tempDBPres = new ArrayList<>();
    ArrayList<String> tempDBMedRep = new ArrayList<>();
    ArrayList<String> tempDBIBAN = new ArrayList<>();

    /**
     * Used by the row edit button to save the adapter position of the row being edited.
     */
    SharedPrefResponses sharedPrefResponses = new SharedPrefResponses();
    String ccode;
    /**
     * Prepared in the constructor with custommbDialog and used to show the login dialog when a
     * reply reports code 401.
     */
    AlertConfig alertConfig;
    /**
     * Set to this adapter in the constructor. Anonymous listeners pass it to dialogs and popups,
     * because inside them a bare this refers to the listener.
     */
    ClaimAdapterCallback claimAdapterCallback;

    /**
     * Keeps claimList by reference and creates the dialog, database and alert helpers once per
     * adapter. The spinner lists start empty and are filled later through the add...SpinnerData
     * methods and the API replies.
     */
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
        // The cast throws ClassCastException for a context that is not an Activity, so a wrong
        // context fails at construction rather than on a later tap.
        alertConfig.custommbDialog((Activity) context);
        // Stored so that code inside anonymous classes can reach the adapter as a
        // ClaimAdapterCallback without writing ClaimAdapterNew.this.
        this.claimAdapterCallback = this;
        holderlist = new HashMap<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only the two codes from getItemViewType arrive here. Inflating with attachToRoot false
        // leaves it to RecyclerView to add the row view to the parent.
        if (viewType == TYPE_ITEM) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.claim_adapter, parent, false);
            return new ClaimViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.submit_claim_footer, parent, false));
        }
        // getItemViewType returns only TYPE_ITEM or TYPE_FOOTER, so this null is not reached
        // through this adapter's own view types.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Claim rows get the full form binding. The footer branch below only wires its own
        // controls and does not touch the shared row fields.
        if (holder instanceof ClaimViewHolder) {
            // A holder marked not recyclable is kept out of RecyclerView's reuse pool, so the
            // listeners attached below stay on these views.
            holder.setIsRecyclable(false);
            position = holder.getAdapterPosition();
            // The listeners below keep the model of the row they were bound for, through the
            // local copy below. The country listener instead looks up its row by adapter position.
            submitClaimModel = claimList.get(holder.getAdapterPosition());
            SubmitClaimModel submitClaimModel = ClaimAdapterNew.submitClaimModel;
            claimViewHolder = ((ClaimViewHolder) holder);

            claimViewHolder.spinner_selectProvider.requestLayout();
            // The title counts rows from 1. Adapter position 0 shows the invoice string followed
            // by a space and 1, and position 2 shows it followed by 3.
            int k = holder.getAdapterPosition() + 1;
            claimViewHolder.tv_invoiceName.setText(context.getResources().getString(R.string.invoice) +" "+ (k));
            // Runs before any listener below is attached, so on the holder's first bind its
            // setText calls do not reach this bind's watchers. It reads position and
            // claimViewHolder, which the lines above have just set.
            updateViewsAsPerData(submitClaimModel);

            // Remove Invoice
            claimViewHolder.rl_button_del1.setOnClickListener(new View.OnClickListener() {
                // Removes this row's model and its stored documents, then rebinds.
                // updateViewsAsPerData hides this button when there is only one claim, so this
                // button cannot bring the list below one row.
                @Override
                public void onClick(View view) {
                    // The item is removed before any notify call, so getAdapterPosition still
                    // returns the removed row's index. That index picks which temporary images to
                    // clear, and the rows after it take their pictures and files one slot up.
                    claimList.remove(holder.getAdapterPosition());
                    // Clearing helpers exist only for adapter positions 0 to 4. Each clears the
                    // TinyDB keys whose suffix is the position plus one; for example, position 2
                    // clears invoice3, prescription3, report3 and iban3. Rows at position 5 or
                    // later skip this step.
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
                    // The shift must come before notifyDataSetChanged, because the rebind reads
                    // each slot's lists by the row's new position. Without it, the row after the
                    // removed one would show the removed row's pages.
                    shiftSlotsAfter(holder.getAdapterPosition());
                    // Rebinds each row and the footer, which renumbers the row titles and reruns
                    // updateViewsAsPerData for the new positions.
                    notifyDataSetChanged();
                }
            });
            // Each CustomTextWatcher takes its model from the static field when it is constructed,
            // and this bind has just set that field to this row's model. Typing later therefore
            // writes to this row even after other rows have been bound.
            claimViewHolder.et_diagnosis_other.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_diagnosis_other));
            claimViewHolder.et_medical_procedure_other.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_medical_procedure_other));
            claimViewHolder.et_hospitalname_other.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_hospitalname_other));
            claimViewHolder.et_city_name.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_city_name));
            claimViewHolder.et_doctorname.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_doctorname));
            claimViewHolder.et_nameofdrugs.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_nameofdrugs));
            // The hospital, medical procedure and visit reason fields are MaterialSpinners, so
            // they use the spinner constructor. The watcher tells the two kinds apart by which of
            // its fields is set.
            claimViewHolder.et_hospitalname.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_hospitalname));
            claimViewHolder.spinner_medicalprocedure.addTextChangedListener(new CustomTextWatcher(claimViewHolder.spinner_medicalprocedure));
            claimViewHolder.spinner_visitreason.addTextChangedListener(new CustomTextWatcher(claimViewHolder.spinner_visitreason));
            claimViewHolder.et_national_health_scheme.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_national_health_scheme));
            claimViewHolder.et_speciality_other.addTextChangedListener(new CustomTextWatcher(claimViewHolder.et_speciality_other));


            // Replies to this manager's requests come back to getBenificiariesResponse,
            // getCountryAllyResponse and parseBenefitsResonse on this adapter. Those methods write
            // into the shared holder and model as they stand when the reply arrives.
            ApiManager apiManager = new ApiManager(context, language, token, this);

            // Amount has its own watcher instead of CustomTextWatcher so that it can also reject
            // inserts of several characters at once.
            claimViewHolder.et_amount.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable s) {
                    // Writes into the local model captured at bind, so the amount goes to this row
                    // whatever the static field holds when the text changes.
                    submitClaimModel.setAmount(s.toString());
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // count is the number of characters inserted by this change. Typing one digit
                    // gives 1 and is kept. Pasting "12.50" gives 5, so the toast shows and the
                    // field is emptied with its hint put back.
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
                    // The position parameter shadows the adapter's position field, so here it is
                    // the chosen spinner index, not the row. Both the text at that index and the
                    // index are stored. updateViewsAsPerData puts the index back unless the stored
                    // currency equals EUR, ignoring case.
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
                        // Reads the cached benefits whose name matches the chosen item under the
                        // "Claim" tag; parseBenefitsResonse inserted them.
                        benefitDetails.addAll(databaseHelper.getAllBenefitDetails(item, "Claim"));
                        Log.e("benef db size", String.valueOf(benefitDetails.size()));
                        Log.e("benef list size", String.valueOf(arrayListBenefitID.size()));
                        // The index i picks the ID because parseBenefitsResonse fills the name and
                        // ID lists in the same order. If i is outside the ID list, get throws, the
                        // catch below logs it, and nothing is stored in the model.
                        String id=arrayListBenefitID.get(i);
                        Log.e("benef list size",id );
                        submitClaimModel.setBenefit(id);
                        Log.e("benefid", id);

                        // The index is kept next to the ID. getBenefit writes the same pair when
                        // the value comes from a popup instead.
                        submitClaimModel.setSelectedBenefitSpinnerId(i);
                        // The overlay shows the chosen benefit name in black over the spinner.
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
                    // position here is the spinner index and shadows the row field. The name and
                    // the ID at that index belong to the same beneficiary, because
                    // getBenificiariesResponse and addBeneficiarySpinnerData add them in pairs.
                    submitClaimModel.setPatientName(arrayListBen.get(position));
                    submitClaimModel.setPatientId(arrayListBenID.get(position));
                    submitClaimModel.setSelectedPatientSpinnerId(position);
                    // Asks for this patient's benefits on the treatment date shown in et_dos. The
                    // reply reaches parseBenefitsResonse, which fills the benefit spinner of
                    // whatever holder claimViewHolder refers to at that moment.
                    apiManager.getBenefit(submitClaimModel.getPatientId(), claimViewHolder.et_dos.getText().toString());
                    claimViewHolder.spinner_selectbenifits.setEnabled(true);

                    claimViewHolder.tv_overlay.setText(arrayListBen.get(position));
                    claimViewHolder.tv_overlay.setTextColor(Color.parseColor("#000000"));
                    // The name is set on the overlay, but the overlay is then hidden, so the
                    // spinner's own text shows the selection.
                    claimViewHolder.tv_overlay.setVisibility(View.GONE);
                    claimViewHolder.tv_overlay2.setText(context.getResources().getString(R.string.selectbenifit));
                    claimViewHolder.tv_overlay2.setTextColor(Color.parseColor("#000000"));
                    claimViewHolder.spinner_selectbenifits.setEnabled(true);


                }
            });

            claimViewHolder.et_country_name.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner view, int i, long l, Object item) {
                    // Stores the country ID from the ID list under setCountryName, together with
                    // the spinner index that updateViewsAsPerData uses to restore the selection.
                    claimList.get(holder.getAdapterPosition()).setCountryName(arrayListCountriesID.get(i));
                    claimList.get(holder.getAdapterPosition()).setSelectedCountryNameSpinnerId(i);
                    Log.e("id_country", arrayListCountriesID.get(i));

                    // The reply arrives in getCountryAllyResponse. Its popup buttons write to the
                    // static submitClaimModel, which is whichever model was last assigned there
                    // when the button is tapped.
                    apiManager.getCountryAlly(arrayListCountriesID.get(i));
                }
            });

            claimViewHolder.spinner_doctorspeciality.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                    // Stores the speciality ID and the index; the item's display text is not kept.
                    submitClaimModel.setDoctorSpeciality(arrayListSpecialitiesID.get(position));
                    submitClaimModel.setSelectedDoctorSpinnerId(position);

                    // Compares the displayed item with the localized "Other" string, so the
                    // free-text field appears only when the list text equals that resource
                    // exactly. Picking anything else hides the field again.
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
                    // Same scheme as the NHS currency: the text at the spinner index and the index
                    // both go into this row's model.
                    submitClaimModel.setCurrency(arrayListCurrencies.get(position));
                    submitClaimModel.setSelectedCurrencySpinnerId(position);
                }
            });

            // The date listener and calendar are fields, recreated on every bind. The dialog opens
            // on today's date, and its click handler first points the shared model and holder at
            // its own row.
            date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // DatePicker counts months from 0, the same base Calendar uses, so monthOfYear
                    // is set without adjustment.
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // updateLabel formats the day just set, stores it, and asks for the
                    // beneficiaries valid on that date.
                    updateLabel();
                }
            };
            // Reset to now on each bind, so the picker opens on today until a pick moves it.
            myCalendar = Calendar.getInstance();

            // Because et_dos cannot take focus, this click listener is how the date is entered.
            claimViewHolder.et_dos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.setIsRecyclable(false);
                    ClaimAdapterNew.submitClaimModel = submitClaimModel;
                    claimViewHolder = (ClaimViewHolder) holder;

                    // Sets the process-wide default locale to the locale in the app's resource
                    // configuration before the picker is built. updateLabel still formats with
                    // Locale.US.
                    Locale.setDefault(context.getResources().getConfiguration().locale);

                    // Opens on the day held by the shared myCalendar, which is today after a bind,
                    // or the last day picked on any row since then.
                    DatePickerDialog d = new DatePickerDialog(context, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                    // Caps the picker at the current moment, so a treatment date later than now
                    // cannot be chosen.
                    d.getDatePicker().setMaxDate(System.currentTimeMillis());
                    // DatePickerDialog is itself a button listener, so passing the dialog keeps
                    // its own button handling, with OK delivering the date to the date listener.
                    // Only the labels change to the app's strings.
                    d.setButton(DialogInterface.BUTTON_POSITIVE, context.getResources().getString(R.string.Ok), d);
                    d.setButton(DialogInterface.BUTTON_NEGATIVE, context.getResources().getString(R.string.cancel), d);
                    d.show();

                }
            });

        } else if (holder instanceof FooterViewHolder) {

            // The footer holder is bound like any other row, so these listeners are set again on
            // each rebind.
            FooterViewHolder footerholder = ((FooterViewHolder) holder);
            // The sentence is written in code rather than taken from resources, and the clickable
            // span uses fixed character offsets into it. The wording and the offsets have to
            // change together.
            String text = "I have read the DECLARATION properly and declare that all information on this form is true, accurate and complete";
            SpannableString ss = new SpannableString(text);
            // Tapping the span opens the activity's message popup, with this adapter as the
            // callback.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                    ((SubmitClaimCombinedActivity)context).openNewMessagePopup(context, claimAdapterCallback);

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Removes the default link underline; the link colour taken from the text
                    // paint stays.
                    ds.setUnderlineText(false);

                }
            };
            // Makes the word "DECLARATION" clickable
            ss.setSpan(clickableSpan, 16, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            footerholder.tv_declaration.setText(ss);
            // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
            footerholder.tv_declaration.setMovementMethod(LinkMovementMethod.getInstance());
            // Sets the colour shown behind the span while it is pressed.
            footerholder.tv_declaration.setHighlightColor(Color.parseColor("#00aff0"));


            // Hands control to the activity to add another claim, passing this adapter so the
            // activity can call back into it.
            footerholder.rl_add_another_invoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((SubmitClaimCombinedActivity)context).AddAnotherinvoiceCall(context,claimAdapterCallback);


                }
            });

            footerholder.selectRIM.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    // The flag mirrors the checkbox state; nothing else happens on change.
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
                    // Checking the second box also opens the same message popup as the declaration
                    // link. Unchecking only clears the flag.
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
                    // Stores the whole current text, so deleting all of it leaves an empty
                    // comment.
                    comment = editable.toString();
                }
            });

        }
    }

    /**
     * Holds the footer views, looked up once when the footer is created.
     * Holds the comment box, the two checkboxes, the declaration text and the add-invoice button
     * shown in the footer row.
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



    /**
     * With 3 claims, positions 0 to 2 return TYPE_ITEM and position 3 returns TYPE_FOOTER.
     */
    @Override
    public int getItemViewType(int position) {
        // the extra row after the last claim has its own view type
        return (position == claimList.size()) ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * One more than the number of claims, for the footer. With an empty claimList the count is 1,
     * and only the footer shows.
     */
    @Override
    public int getItemCount() {
        return claimList.size() + 1;
    }

    /**
     * Appends without any notify call, so the new row appears only after the caller or a later
     * refresh notifies the adapter.
     */
    public void addForm(SubmitClaimModel model) {
        claimList.add(model);
    }

    /**
     * Empties the stored lists ending in 5; it is called when the row at adapter position 4 is
     * deleted. The other delInvoice helpers repeat these steps for suffixes 4 down to 1.
     */
    private void delInvoiceFiveTemp() {
        // A fresh TinyDB is made here and kept in the field; it reads and writes the stored string
        // lists.
        tinyDB = new TinyDB(context);
        // The scratch lists are emptied first, so nothing from an earlier deletion is carried
        // over.
        tempDBInvoice.clear();
        tempDBPres.clear();
        tempDBMedRep.clear();
        tempDBIBAN.clear();
        // Writes back only when the stored list has entries; a key whose list is already empty is
        // left as it is.
        if ((tinyDB.getListString("invoice5")).size() > 0) {
            tempDBInvoice = tinyDB.getListString("invoice5");
            Log.e("Size Inv",String.valueOf(tempDBInvoice.size()));
            // Clearing the fetched list and storing it back leaves the key present, holding an
            // empty list, instead of removing it.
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
     * Same steps as the suffix-5 helper, for keys ending in 4; used for adapter position 3.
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
     * Same steps for keys ending in 3; used for adapter position 2.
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
     * Moves the pictures and uploaded file names of every slot after removed one slot up, so each
     * row keeps its own after a row is removed. The last slot is left empty.
     */
    private void shiftSlotsAfter(int removed) {
        // Indexes the forty bitmap lists by slot and then by type, in the order invoice,
        // prescription, report, IBAN. Slot i is the row at adapter position i.
        List<List<ArrayList<Bitmap>>> slots = Arrays.asList(
                Arrays.asList(multiImageInvoice, multiImagePrescription, multiImageReport, multiImageIBAN),
                Arrays.asList(multiImageInvoice1, multiImagePrescription1, multiImageReport1, multiImageIBAN1),
                Arrays.asList(multiImageInvoice2, multiImagePrescription2, multiImageReport2, multiImageIBAN2),
                Arrays.asList(multiImageInvoice3, multiImagePrescription3, multiImageReport3, multiImageIBAN3),
                Arrays.asList(multiImageInvoice4, multiImagePrescription4, multiImageReport4, multiImageIBAN4),
                Arrays.asList(multiImageInvoice5, multiImagePrescription5, multiImageReport5, multiImageIBAN5),
                Arrays.asList(multiImageInvoice6, multiImagePrescription6, multiImageReport6, multiImageIBAN6),
                Arrays.asList(multiImageInvoice7, multiImagePrescription7, multiImageReport7, multiImageIBAN7),
                Arrays.asList(multiImageInvoice8, multiImagePrescription8, multiImageReport8, multiImageIBAN8),
                Arrays.asList(multiImageInvoice9, multiImagePrescription9, multiImageReport9, multiImageIBAN9));
        // TinyDB key stems in the same order as the inner lists above, so type index t pairs a
        // bitmap list with keys[t].
        String[] keys = {"invoice", "prescription", "report", "iban"};
        tinyDB = new TinyDB(context);
        // Walks upward from the removed slot, so slot s copies slot s+1 before s+1 is overwritten
        // on the next pass. With removed = 1, slot 1 takes slot 2's lists and the invoice2 key
        // takes invoice3's value, slot 2 takes slot 3, and so on up to slot 9, which is emptied.
        for (int slot = removed; slot < slots.size(); slot++) {
            for (int type = 0; type < keys.length; type++) {
                // clear empties only this slot's list. addAll then copies references to the same
                // Bitmap objects from the next slot, and the next pass clears that slot's list.
                slots.get(slot).get(type).clear();
                // Slot 9 has no next slot, so its lists are only cleared.
                if (slot + 1 < slots.size()) {
                    slots.get(slot).get(type).addAll(slots.get(slot + 1).get(type));
                }
                // TinyDB keys count from 1, so slot 0 is "invoice1"; the key after the last is empty.
                tinyDB.putListString(keys[type] + (slot + 1), tinyDB.getListString(keys[type] + (slot + 2)));
            }
        }
    }

    /**
     * Same steps for keys ending in 2; used for adapter position 1.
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
     * Same steps for keys ending in 1; used for adapter position 0. shiftSlotsAfter then refills
     * these keys from suffix 2.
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
     * Runs from onDateSet. It writes to claimViewHolder and the static model, which the et_dos
     * click has pointed at the row whose field was tapped.
     */
    private void updateLabel() {
        String myFormat = "MM-dd-yyyy";
        // Formats with Locale.US, so the digits and the layout stay fixed whatever default locale
        // the picker click set. Month index 2 and day 5 give text beginning 03-05-, followed by
        // the four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        claimViewHolder.et_dos.setText(sdf.format(myCalendar.getTime()));

        // The date is read back from the field just set, so the model and the field hold the same
        // string.
        submitClaimModel.setDateOfTreatment(claimViewHolder.et_dos.getText().toString());
        ApiManager apiManager = new ApiManager(context, language, token, ClaimAdapterNew.this);
        // Requests the beneficiaries valid on the chosen date. getBenificiariesResponse then
        // replaces the provider lists and fills the provider spinner of the current holder.
        apiManager.getBenificiaries(claimViewHolder.et_dos.getText().toString());

        // The provider spinner becomes usable, with a grey placeholder overlay. The benefit
        // spinner is locked again until a patient is chosen.
        claimViewHolder.spinner_selectProvider.setEnabled(true);
        claimViewHolder.spinner_selectProvider.setTextColor(Color.parseColor("#000000"));
        claimViewHolder.tv_overlay.setText(context.getResources().getString(R.string.selectprovider));
        claimViewHolder.tv_overlay.setVisibility(View.VISIBLE);
        claimViewHolder.tv_overlay.setTextColor(Color.parseColor("#ACACAC"));

        claimViewHolder.tv_overlay2.setText(context.getResources().getString(R.string.selectbenifit));
        claimViewHolder.tv_overlay2.setTextColor(Color.parseColor("#000000"));
        claimViewHolder.spinner_selectbenifits.setEnabled(false);

        // A new date invalidates the earlier choice, so the patient name and benefit are cleared.
        // With an empty name, the next bind shows the provider placeholder.
        submitClaimModel.setPatientName("");
        submitClaimModel.setBenefit("");
    }

    /**
     * Appends to the existing pairs instead of replacing them, then rebinds each row.
     * updateViewsAsPerData sets these items only on rows that already have a patient name.
     */
    public void addBeneficiarySpinnerData(ArrayList<String> ben_list, ArrayList<String> Ben_Id) {
        arrayListBen.addAll(ben_list);
        arrayListBenID.addAll(Ben_Id);
        notifyDataSetChanged();
    }

    /**
     * Appends names and IDs as pairs and rebinds, which gives each row's country spinner the
     * longer list through updateViewsAsPerData.
     */
    public void addCountrySpinnerData(ArrayList<String> arrayListCountries, ArrayList<String> arrayListCountriesID) {
        this.arrayListCountries.addAll(arrayListCountries);
        this.arrayListCountriesID.addAll(arrayListCountriesID);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference instead of appending, so calling it twice leaves only the second
     * list. The rebind sets it on both currency spinners of each row.
     */
    public void addCurrencySpinnerData(ArrayList<String> arrayListCurrencies) {
        this.arrayListCurrencies = arrayListCurrencies;
        notifyDataSetChanged();
    }

    /**
     * Appends names and IDs as pairs and rebinds each row.
     */
    public void addMedicalProcedureSpinnerData(ArrayList<String> arrayListMedicalProcedures, ArrayList<String> arrayListMedicalProceduresID) {
        this.arrayListMedicalProcedures.addAll(arrayListMedicalProcedures);
        this.arrayListMedicalProceduresID.addAll(arrayListMedicalProceduresID);
        notifyDataSetChanged();
    }

    /**
     * Appends and rebinds. Each row's speciality spinner receives the names in
     * updateViewsAsPerData, and the ID list resolves the selection.
     */
    public void addSpecialitiesSpinnerData(ArrayList<String> arrayListSpecialities, ArrayList<String> arrayListSpecialitiesID) {
        this.arrayListSpecialities.addAll(arrayListSpecialities);
        this.arrayListSpecialitiesID.addAll(arrayListSpecialitiesID);
        notifyDataSetChanged();
    }

    /**
     * Called by ApiManager after updateLabel has requested beneficiaries. The old names and IDs
     * are dropped before parsing, so a non-200 code or a parse failure leaves both lists empty
     * while the spinner keeps its earlier items.
     */
    @Override
    public void getBenificiariesResponse(String response) {
        arrayListBen.clear();
        arrayListBenID.clear();

        try {
            // A body that is not a JSON object throws here; the catch below prints the exception
            // and the lists stay empty.
            JSONObject jObj = new JSONObject(response);

            // A missing ResponseCode makes getInt throw, which ends in the same catch.
            int ResponseCode = jObj.getInt("ResponseCode");

            if (ResponseCode == 200) {
                JSONArray jsonArray_bene_list = jObj.getJSONArray("Beneficiaries");
                for (int i = 0; i < jsonArray_bene_list.length(); i++) {
                    Map<String, String> map = new HashMap<String, String>();
                    JSONObject jsonObject_bene = jsonArray_bene_list.getJSONObject(i);
                    // The display name joins first and last name with one space.
                    String full_name = jsonObject_bene.getString("FirstName") + " " + jsonObject_bene.getString("LastName");
                    int beneficieryID = jsonObject_bene.getInt("Id");
                    int count=databaseHelper.getCountProvider("Claim");

                    // Names are de-duplicated. If two entries both give "A B", only the first is
                    // added, with its ID, so the two lists keep the same length and order.
                    if(!arrayListBen.contains(full_name)) {
                        arrayListBen.add(full_name);
                        arrayListBenID.add(String.valueOf(beneficieryID));
                    }


                }

                // Fills the spinner of the holder stored in claimViewHolder when the reply
                // arrives. That is the row of the last bind or date click, which need not be the
                // row that asked.
                claimViewHolder.spinner_selectProvider.setItems(arrayListBen);
            } else if (ResponseCode == 401) {
                // A 401 shows the login dialog set up in the constructor, passing the login
                // activity's class name.
                alertConfig.callDialog((Activity) context, "com.lanvelio.expaa.UIClasses.LoginActivity");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to the request sent when a country is selected. Only a 200 code has an
     * effect; other codes leave the model as it was.
     */
    @Override
    public void getCountryAllyResponse(String response) {
        try {
            JSONObject jObj = new JSONObject(response);

            //-----------check response code--------//
            int ResponseCode = jObj.getInt("ResponseCode");
            Log.e("lang API manager", language);

            if (ResponseCode == 200) {
                // ShowPopup must be present in a 200 reply; without it getBoolean throws and the
                // catch logs the error.
                boolean ShowPopup = jObj.getBoolean("ShowPopup");

                if (ShowPopup) {
                    // PopupMessage must be present when ShowPopup is true, and its text is shown
                    // as is.
                    String PopupMessage = jObj.getString("PopupMessage");
                    Log.e("popumessage", PopupMessage);

                    // Builds a dialog with the server's message and OK and Cancel buttons,
                    // labelled from resources.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(PopupMessage);

                    // The dialog is cancelable, so dismissing it with back or an outside tap runs
                    // neither button and leaves TemporaryCountryStay unchanged.
                    builder.setCancelable(true);

                    builder.setPositiveButton(
                            context.getResources().getString(R.string.Ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // OK records "1" on the static model as it stands at the
                                    // moment of the tap.
                                    submitClaimModel.setTemporaryCountryStay("1");
                                    dialog.cancel();
                                }
                            });

                    builder.setNegativeButton(
                            context.getResources().getString(R.string.Cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // Cancel records "0" in the same way.
                                    submitClaimModel.setTemporaryCountryStay("0");
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder.create();
                    alert11.show();
                } else {
                    // With no popup, the value is set to "0" at once.
                    submitClaimModel.setTemporaryCountryStay("0");

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Ally error", e.getMessage());
        }

    }

    /**
     * Called by ApiManager after a patient is selected. Both benefit lists are cleared first, so a
     * failed or non-200 reply leaves them empty while the spinner keeps its earlier items.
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
                    // Each occurrence of 's is removed from the name, so "Doctor's Visit" is shown
                    // and stored as "Doctor Visit".
                    if (ben_each_name.contains("'s")) {
                        ben_each_name = ben_each_name.replace("'s", "");
                        // Both branches insert and add the same way; the check only decides
                        // whether the name was changed first.
                        databaseHelper.insertaAllBenefitDetails(ben_each_name, String.valueOf(benefitID), "Claim");
                        arrayListBenefit.add(ben_each_name);
                    } else {
                        databaseHelper.insertaAllBenefitDetails(ben_each_name, String.valueOf(benefitID), "Claim");
                        arrayListBenefit.add(ben_each_name);
                    }


                    // Added after the branch, so each name gets exactly one ID at the same index.
                    arrayListBenefitID.add(String.valueOf(benefitID));
                }


                // Sets the items on the benefit spinner of the holder held in claimViewHolder when
                // the reply arrives.
                claimViewHolder.spinner_selectbenifits.setItems(arrayListBenefit);
            } else if (ResponseCode == 401) {
                alertConfig.callDialog((Activity) context, "com.lanvelio.expaa.UIClasses.LoginActivity");

            }

        } catch (JSONException je) {
            // Only JSONException is caught in this handler, unlike the other reply handlers, which
            // catch Exception.
            je.printStackTrace();
            Log.e("Benefit Exception", je.getMessage().toString());
        }

    }




    /**
     * Receives a picked document from the upload dialog. The slot comes from the position field
     * and the target views from claimViewHolder, so both must already name the row whose card was
     * tapped. mapImageBitmap becomes the model's bitmap for the type, while bitmap is appended to
     * the slot list and displayed.
     */
    @Override
    public void getSelectedImage(String imagetype, String dialogue, Bitmap bitmap
            , String selectImage, Bitmap mapImageBitmap) {

        // Gallery and camera picks are shown as images; any other source is treated as a PDF.
        if (selectImage.equals("gallery") || selectImage.equals("camera")) {

            // Type names are compared ignoring case. For example, imagetype "Invoice" with source
            // "camera" and position 2 adds bitmap to multiImageInvoice2 and shows it through a new
            // invoice adapter labelled "jpg" for slot "2".
            if (imagetype.equalsIgnoreCase(invoiceImageType)) {
                // The model gets mapImageBitmap before the slot is checked, so with a position
                // outside 0 to 9 the model changes while no list does.
                submitClaimModel.setInvoiceBitmap(mapImageBitmap);

                // Slot 0 uses the lists without a suffix.
                if (position == 0) {
                    multiImageInvoice.add(bitmap);
                    // A new adapter is built over the whole slot list on each pick, so the row
                    // shows every page picked so far. dialogue and the slot number are passed
                    // along to it.
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice, context,"jpg",dialogue,"0");
                    // The layout manager and animator are replaced together with the adapter,
                    // giving a horizontal strip of pages.
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    // setAdapter replaces the strip's previous adapter. Earlier pages reappear
                    // because the slot list still holds them.
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                }

                else if (position == 1) {

                    // Slot 1 belongs to the row at adapter position 1, whose title ends in 2.
                    multiImageInvoice1.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice1, context,"jpg",dialogue,"1");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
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
                // Prescription picks set the model's description bitmap and go to the
                // multiImagePrescription lists and the prescription strip.
                submitClaimModel.setMedicalDescriptionBitmap(mapImageBitmap);
                if (position == 0) {

                    multiImagePrescription.add(bitmap);
                    NewMuliplePrescriptionAdapter adapter = new NewMuliplePrescriptionAdapter(multiImagePrescription,context,"jpg",dialogue,"0");
                    claimViewHolder.recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_medicalprescription.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalprescription.setAdapter(adapter);
                }

                 else if (position == 1) {
                    // A second prescription page at position 1 makes multiImagePrescription1 two
                    // entries long, and the new adapter shows both.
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
                // Medical report picks go to the multiImageReport lists and the report strip, with
                // the model's report bitmap set first.
                submitClaimModel.setMedicalReportBitmal(mapImageBitmap);
                if (position == 0) {

                    multiImageReport.add(bitmap);
                    NewMultipleReportAdapter adapter = new NewMultipleReportAdapter(multiImageReport, context,"jpg",dialogue,"0");
                    claimViewHolder.recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    claimViewHolder.recyclerview_medicalreport.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_medicalreport.setAdapter(adapter);
                }

                else if (position == 1) {
                    // Report pages for slot 1 accumulate in multiImageReport1 in the order they
                    // were picked.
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

                // IBAN picks go to the multiImageIBAN lists and the IBAN strip, with the model's
                // IBAN bitmap set first.
                submitClaimModel.setibanBitmap(mapImageBitmap);
                if (position == 0) {
                    multiImageIBAN.add(bitmap);
                    NewMutipleIBANAdapter adapter = new NewMutipleIBANAdapter(multiImageIBAN,context,"jpg",dialogue,"0");
                    claimViewHolder.recyclerview_iban.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_iban.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_iban.setAdapter(adapter);
                }

                else if (position == 1) {
                    // The slot string "1" is passed to the strip adapter alongside the slot 1
                    // list.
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

            // Mirrors the branch above slot by slot, passing "pdf" instead of "jpg" to the strip
            // adapters.
            if (imagetype.equalsIgnoreCase(invoiceImageType)) {
                submitClaimModel.setInvoiceBitmap(mapImageBitmap);
                if (position == 0) {
                    multiImageInvoice.add(bitmap);
                    NewMultipleInvoiceAdapter adapter = new NewMultipleInvoiceAdapter(multiImageInvoice, context,"pdf",dialogue,"0");
                    claimViewHolder.recyclerview_invoice.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    claimViewHolder.recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
                    claimViewHolder.recyclerview_invoice.setAdapter(adapter);
                    // Nested scrolling is switched on here for slot 0 invoices from this branch.
                    // updateViewsAsPerData turns it off for slots 0 and 1 on the next bind.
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
                // Same handling as the image branch for prescriptions, with the "pdf" label.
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
                // Same handling as the image branch for medical reports, with the "pdf" label.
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

                // Same handling as the image branch for IBAN pages, with the "pdf" label.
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
     * Result of the visit reason popup. The touch listener has set the static model to its row
     * before opening the popup, so the ID and text land there. While the field is null, nothing is
     * stored.
     */
    @Override
    public void getSelectedReason(String reason, String reasonid) {
        if(submitClaimModel !=null){
            submitClaimModel.setReasonId(reasonid);
            submitClaimModel.setReason(reason);
        }
    }

    /**
     * Result of the medical procedure popup, stored the same way as the reason.
     */
    @Override
    public void getMedicalProcedure(String txt, String procedureid) {
        if(submitClaimModel != null){
            submitClaimModel.setMedicalProcedureId(procedureid);
            submitClaimModel.setMedicalProcedure(txt);
        }
    }

    /**
     * Result of the hospital popup. The stored hospital ID is passed back to the popup the next
     * time the field is touched.
     */
    @Override
    public void getHospital(String txt, String hospitalid) {
        if(submitClaimModel != null){
            submitClaimModel.setHospitalId(hospitalid);
            submitClaimModel.setHospitalName(txt);
        }
    }

    @Override
    public void getBenefit(String benifitText, String benifitPosition) {
        if(submitClaimModel != null){
            // benifitPosition must be a decimal integer string: "3" stores index 3, while a
            // non-numeric string such as "x" throws NumberFormatException to the caller.
            submitClaimModel.setSelectedBenefitSpinnerId(Integer.parseInt(benifitPosition));
            submitClaimModel.setBenefit(benifitText);
        }
    }



    /**
     * Update views as per data
     * @param model this contains details about claim
     */
    private void updateViewsAsPerData(SubmitClaimModel model) {

        //////Set patient name...
        if (model.getPatientName().equals("")) {
            // An empty patient name leaves the provider spinner disabled, with a grey placeholder,
            // until updateLabel enables it after a date is picked.
            claimViewHolder.spinner_selectProvider.setText(context.getResources().getString(R.string.selectprovider));
            claimViewHolder.tv_overlay.setText(context.getResources().getString(R.string.selectprovider));
            claimViewHolder.tv_overlay.setTextColor(Color.parseColor("#d3d3d3"));
            claimViewHolder.spinner_selectProvider.setTextColor(Color.parseColor("#ACACAC"));
            claimViewHolder.spinner_selectProvider.setEnabled(false);
        }else{
            // Restores the saved index into arrayListBen, so that list must hold the same entries
            // in the same order as when the patient was picked.
            claimViewHolder.spinner_selectProvider.setEnabled(true);
            claimViewHolder.spinner_selectProvider.setTextColor(Color.parseColor("#000000"));
            claimViewHolder.spinner_selectProvider.setItems(arrayListBen);
            claimViewHolder.spinner_selectProvider.setSelectedIndex(model.getSelectedPatientSpinnerId());
        }

        /////Set Country Name.....
        if (model.getCountryName().equals("")) {
            // Both branches load the country list; a stored country also restores the saved index.
            claimViewHolder.et_country_name.setItems(arrayListCountries);
        }else{
            claimViewHolder.et_country_name.setItems(arrayListCountries);
            claimViewHolder.et_country_name.setSelectedIndex(model.getSelectedCountryNameSpinnerId());
        }

        /////Set Currency.................
        if (model.getCurrency().equals("EUR")){
            // This check is case-sensitive, while the NHS check below ignores case. A stored "EUR"
            // leaves the spinner at its default index; any other stored value, including an empty
            // one, restores the saved index.
            claimViewHolder.et_currency.setItems(arrayListCurrencies);
        }else{
            claimViewHolder.et_currency.setItems(arrayListCurrencies);
            claimViewHolder.et_currency.setSelectedIndex(model.getSelectedCurrencySpinnerId());
        }

        /////Set NHS currency...
        if (model.getNhsCurrency().equalsIgnoreCase("EUR")){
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
            claimViewHolder.spinner_doctorspeciality.setSelectedIndex(model.getSelectedDoctorSpinnerId());
        }

        /////Date of Treatment.........
        if (model.getDateOfTreatment().equals("")){
            // The text fields below show a hint when the model value is empty, and the stored
            // value otherwise.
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
            // The national scheme hint is the literal 0.00, not a resource string.
            claimViewHolder.et_national_health_scheme.setHint("0.00");
        }else{
            claimViewHolder.et_national_health_scheme.setText(model.getNationalScheme());
        }

        ///////Visibiliy Main Layout.
        if (claimList.size() != 1) {
            // With more than one claim, rows that already have an amount start collapsed and empty
            // ones start open. For example, with three claims where row 0 has amount "40", row 0
            // collapses and rows 1 and 2 stay open. A single claim is shown open whatever its
            // amount.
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
            // The edit button appears only on collapsed rows of a list with more than one claim,
            // and delete appears on each row of such a list. With one claim, both are hidden.
            claimViewHolder.rl_button_edit1.setVisibility(View.GONE);
            claimViewHolder.rl_button_del1.setVisibility(View.GONE);
        }else{
            if (claimViewHolder.ll_form.getVisibility()==View.GONE){
                claimViewHolder.rl_button_edit1.setVisibility(View.VISIBLE);
            }else{
                claimViewHolder.rl_button_edit1.setVisibility(View.GONE);
            }
            claimViewHolder.rl_button_del1.setVisibility(View.VISIBLE);

        }

        ////Reason for Treatment....
        if (model.getReason().equals("")){
            // The reason, procedure and hospital spinners show placeholder text from resources
            // when the value is empty. It is set as text, not as a hint, so it becomes the field's
            // content.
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
            // The hospital placeholder is set as text in the same way.
            claimViewHolder.et_hospitalname.setText(context.getResources().getString(R.string.enterhospitalname));
        }else{
            claimViewHolder.et_hospitalname.setText(model.getHospitalName());
        }

        // A stored report bitmap means pages were picked for this row. The strip is rebuilt from
        // the slot list for the position field, with the label "img" and empty dialogue text.
        if (model.getMedicalReportBitmal()!=null){
            // A position outside 0 to 9 matches no case and leaves the strip untouched.
            switch (position) {
                case 0:
                    /////Set recycler adapter medical Report
                    NewMultipleReportAdapter newMultipleReportAdapter = new NewMultipleReportAdapter(multiImageReport,context,"img","","0");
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
            // Without a stored bitmap, the placeholder logo is shown and the preview and close
            // icons are hidden; the strip's existing adapter is not removed.
            claimViewHolder.imgv_logo_medical_report.setImageResource(R.drawable.ic_uploadinvoice);
            claimViewHolder.imgv_logo_medical_report.setVisibility(View.VISIBLE);
            claimViewHolder.imgv_invoice_pic_medical_report.setVisibility(View.GONE);
            claimViewHolder.imgv_close_upload_medical_report.setVisibility(View.GONE);
        }


        // Same rebuild for prescriptions, keyed on the model's description bitmap.
        if (model.getMedicalDescriptionBitmap()!=null){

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
            claimViewHolder.imgv_logo_medical_description.setImageResource(R.drawable.ic_uploadinvoice);
            claimViewHolder.imgv_logo_medical_description.setVisibility(View.VISIBLE);
            claimViewHolder.imgv_invoice_pic_medical_description.setVisibility(View.GONE);
            claimViewHolder.imgv_close_upload_medical_description.setVisibility(View.GONE);
        }

        // Same rebuild for invoices, keyed on the model's invoice bitmap.
        if (model.getInvoiceBitmap()!=null){

            switch (position){
                case 0:
                    // For slots 0 and 1, nested scrolling is turned off before the adapter is
                    // attached.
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
            // Placeholder state for the invoice card when no invoice bitmap is stored.
            claimViewHolder.imgv_logo.setImageResource(R.drawable.ic_uploadinvoice);
            claimViewHolder.imgv_logo.setVisibility(View.VISIBLE);
            claimViewHolder.imgv_invoice_pic.setVisibility(View.GONE);
            claimViewHolder.imgv_close_upload.setVisibility(View.GONE);
        }

        /////Set recycler adapter IBAN......
        if (model.getibanBitmap()!=null){

            // Same rebuild for IBAN pages, keyed on the model's IBAN bitmap.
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
            // Placeholder state for the IBAN card when no IBAN bitmap is stored.
            claimViewHolder.imgv_logo_iban.setImageResource(R.drawable.ic_uploadinvoice);
            claimViewHolder.imgv_logo_iban.setVisibility(View.VISIBLE);
            claimViewHolder.imgv_invoice_pic_iban.setVisibility(View.GONE);
            claimViewHolder.imgv_close_upload_iban.setVisibility(View.GONE);
        }

    }

    // Copies text typed into claim form fields into the claim model of the row it was created for
    class CustomTextWatcher implements TextWatcher {

        /**
         * Exactly one of editText and materialSpinner is set, depending on which constructor was
         * used, and afterTextChanged branches on which one it is.
         */
        EditText editText;
        MaterialSpinner materialSpinner;
        SubmitClaimModel model = submitClaimModel;

        CustomTextWatcher(EditText editText) {
            this.editText = editText;
        }

        CustomTextWatcher(MaterialSpinner materialSpinner) {
            this.materialSpinner = materialSpinner;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // EditText fields are routed by view ID; an ID not listed here is ignored.
            if (editText != null) {
                switch (editText.getId()) {
                    case R.id.et_doctorname:
                        model.setDoctorName(editable.toString());
                        break;
                    case R.id.et_city_name:
                        model.setCityName(editable.toString());
                        break;
                    case R.id.et_nameofdrugs:
                        model.setDrugName(editable.toString());
                        break;
                    case R.id.et_national_health_scheme:
                        model.setNationalScheme(editable.toString());
                        break;
                    case R.id.et_diagnosis_other:
                        model.setReasonOther(editable.toString());
                        break;
                    case R.id.et_hospitalname_other:
                        model.setHospitalNameOthers(editable.toString());
                        break;
                    case R.id.et_medical_procedure_other:
                        model.setMedicalProcedureOther(editable.toString());
                        break;
                    case R.id.et_speciality_other:
                        model.setDoctorSpecialityOther(editable.toString());
                        break;
                }
            } else {
                // MaterialSpinner fields are routed the same way; et_hospitalname is a spinner
                // despite its prefix, so it is handled here.
                switch (materialSpinner.getId()) {

                    case R.id.spinner_medicalprocedure:
                        model.setMedicalProcedure(editable.toString());
                        break;
                    case R.id.et_hospitalname:
                        model.setHospitalName(editable.toString());
                        break;
                    case R.id.spinner_visitreason:
                        model.setReason(editable.toString());
                        break;

                }
            }
        }
    }


    /**
     * Holds the views of one claim row. Listeners set in the constructor last for the holder's
     * lifetime and find their row at event time, either through getAdapterPosition or through the
     * adapter's shared fields.
     */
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

        /**
         * Looks up the row's views once and wires the listeners that do not depend on the bound
         * model.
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

            // The provider overlay starts hidden; updateLabel shows it after a date is picked.
            tv_overlay.setVisibility(View.GONE);

            recyclerview_invoice = itemView.findViewById(R.id.recyclerview_invoice);
            recyclerview_medicalprescription = itemView.findViewById(R.id.recyclerview_medicalprescription);
            recyclerview_medicalreport = itemView.findViewById(R.id.recyclerview_medicalreport);
            recyclerview_iban = itemView.findViewById(R.id.recyclerview_iban);

            // et_dos cannot take focus, so a tap runs its click listener, which opens the date
            // picker, instead of the keyboard.
            et_dos.setFocusable(false);
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et_amount, InputMethodManager.SHOW_IMPLICIT);
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et_city_name, InputMethodManager.SHOW_IMPLICIT);
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et_nameofdrugs, InputMethodManager.SHOW_IMPLICIT);
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et_doctorname, InputMethodManager.SHOW_IMPLICIT);

            // Toggles the row's form between open and collapsed, and saves the row's adapter
            // position as text through SharedPrefResponses.
            rl_button_edit1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharedPrefResponses.saveEdit(context, String.valueOf(getAdapterPosition()));
                    if (ll_form.getVisibility() == View.GONE) {
                        ll_form.setVisibility(View.VISIBLE);
                    } else {
                        ll_form.setVisibility(View.GONE);
                    }
                }
            });

            et_hospitalname.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        submitClaimModel = claimList.get(getAdapterPosition());
                        // The Activity cast throws ClassCastException unless the adapter's context
                        // is an Activity. The last argument is the hospital id of this row's model,
                        // which is first stored in the shared static field.
                        alertDialogs.openPopUpHospital((Activity) context, "one", parentLayout, context,
                                et_hospitalname, et_hospitalname_other, claimAdapterCallback, submitClaimModel.getHospitalId());
                        // Returning true consumes the release, so the spinner skips its own
                        // handling of it. Other actions return false and reach the view as usual.
                        return true;
                    }
                    return false;
                }
            });

            // Same pattern for the medical procedure popup: point the static model at this row,
            // then open the popup with the row's procedure ID. The choice returns through
            // getMedicalProcedure.
            spinner_medicalprocedure.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        submitClaimModel = claimList.get(getAdapterPosition());
                        alertDialogs.openPopUpMP((Activity) context, "one", parentLayout, context,
                                spinner_medicalprocedure, et_medical_procedure_other, claimAdapterCallback, submitClaimModel.getMedicalProcedureId());
                        return true;
                    }
                    return false;
                }
            });

            // Same pattern for the visit reason popup, with the row's reason ID; the choice
            // returns through getSelectedReason.
            spinner_visitreason.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        submitClaimModel = claimList.get(getAdapterPosition());
                        alertDialogs.openPopUpReason((Activity) context, "one", parentLayout, context,
                                spinner_visitreason, et_diagnosis_other, claimAdapterCallback, submitClaimModel.getReasonId());
                        return true;
                    }
                    return false;
                }
            });

            // Opens the IBAN upload dialog for the slot in position, if that slot holds fewer than
            // 20 pages.
            card_view_iban.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With position 3 and 19 IBAN pages, the dialog opens; at 20 pages, the else
                    // branch shows the limit toast.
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
                        // Also reached when position is outside 0 to 9, so that case shows the
                        // same limit message.
                        Toast.makeText(context, context.getResources().getString(R.string.maxlimit), Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Resets the IBAN card to the upload logo and announces it with a three-second
            // Snackbar.
            imgv_close_upload_iban.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgv_logo_iban.setImageResource(R.drawable.ic_uploadinvoice);
                    imgv_logo_iban.setVisibility(View.VISIBLE);
                    imgv_invoice_pic_iban.setVisibility(View.GONE);
                    Snackbar.make(v, context.getString(R.string.uploadedfile), 3000).show();
                    imgv_close_upload_iban.setVisibility(View.GONE);
                    // Clears the IBAN image string on the model that the static field holds at the
                    // moment of the tap; the slot's bitmap list is not touched.
                    submitClaimModel.setibanImage("");
                }
            });

            card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Points the shared position, holder and model at this holder's row, then
                    // checks the invoice list that matches it.
                    position = getAdapterPosition();
                    claimViewHolder = ClaimViewHolder.this;
                    submitClaimModel = claimList.get(position);
                    // The invoice limit is 20 pages per slot, the same as for the other cards.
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
                        // Shown at the limit, and also for positions outside 0 to 9.
                        Toast.makeText(context, context.getResources().getString(R.string.maxlimit), Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Resets the invoice card's icons only; unlike the other close buttons, it leaves the
            // model untouched.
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

            // The medicalPrescription label passed here is the value getSelectedImage compares
            // against for prescriptions. The dialog opens while the slot for position holds fewer
            // than 20 pages.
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
                        Toast.makeText(context, context.getResources().getString(R.string.maxlimit), Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Resets the prescription card and clears the description image string on the static
            // model.
            imgv_close_upload_medical_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgv_logo_medical_description.setImageResource(R.drawable.ic_uploadinvoice);
                    imgv_logo_medical_description.setVisibility(View.VISIBLE);
                    imgv_invoice_pic_medical_description.setVisibility(View.GONE);
                    Snackbar.make(v, context.getString(R.string.uploadedfile), 3000).show();
                    imgv_close_upload_medical_description.setVisibility(View.GONE);
                    submitClaimModel.setMedicalDescriptionImage("");
                }
            });

            // Report uploads follow the same limit and slot rules as the prescription card, with
            // the medicalReport label.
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
                        Toast.makeText(context, context.getResources().getString(R.string.maxlimit), Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Resets the report card and clears the report image string on the static model.
            imgv_close_upload_medical_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgv_logo_medical_report.setImageResource(R.drawable.ic_uploadinvoice);
                    imgv_logo_medical_report.setVisibility(View.VISIBLE);
                    imgv_invoice_pic_medical_report.setVisibility(View.GONE);
                    Snackbar.make(v, context.getString(R.string.uploadedfile), 3000).show();
                    imgv_close_upload_medical_report.setVisibility(View.GONE);
                    submitClaimModel.setMedicalReportImage("");
                }
            });
        }
    }
}
