/*
 * Builds four full-screen search pickers that let the user choose a medical facility, a hospital,
 * a visit reason or a medical procedure from JSON responses already cached by SharedPrefResponses.
 * Each open method follows the same steps. It inflates one shared layout, parses the cached
 * response into a DRGoP list field, binds a list adapter and filters that adapter as the user
 * types. Back clears stored selections and Continue copies the stored selection into a
 * MaterialSpinner. The three slot-based methods take a slot name, "one" to "ten", which picks both
 * the adapter and the storage keys. The list and adapter fields belong to the instance, so a later
 * call on the same object replaces what an earlier one built.
 */
package com.lanvelio.Cosmos.CustomDialogSearchPage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.Adapters.HospitalAdapterInvoiceEight;
import com.lanvelio.Cosmos.Adapters.HospitalAdapterInvoiceFive;
import com.lanvelio.Cosmos.Adapters.HospitalAdapterInvoiceNine;
import com.lanvelio.Cosmos.Adapters.HospitalAdapterInvoiceOne;
import com.lanvelio.Cosmos.Adapters.HospitalAdapterInvoiceSeven;
import com.lanvelio.Cosmos.Adapters.HospitalAdapterInvoiceSix;
import com.lanvelio.Cosmos.Adapters.HospitalAdapterInvoiceThree;
import com.lanvelio.Cosmos.Adapters.HospitalAdapterInvoiceTwo;
import com.lanvelio.Cosmos.Adapters.HospitalInvoiceAdapterFour;
import com.lanvelio.Cosmos.Adapters.HospitalInvoiceAdapterTen;
import com.lanvelio.Cosmos.Adapters.MPAdapterEight;
import com.lanvelio.Cosmos.Adapters.MPAdapterFive;
import com.lanvelio.Cosmos.Adapters.MPAdapterFour;
import com.lanvelio.Cosmos.Adapters.MPAdapterNine;
import com.lanvelio.Cosmos.Adapters.MPAdapterOne;
import com.lanvelio.Cosmos.Adapters.MPAdapterSeven;
import com.lanvelio.Cosmos.Adapters.MPAdapterSix;
import com.lanvelio.Cosmos.Adapters.MPAdapterTen;
import com.lanvelio.Cosmos.Adapters.MPAdapterThree;
import com.lanvelio.Cosmos.Adapters.MPAdapterTwo;
import com.lanvelio.Cosmos.Adapters.ReasonAdapterEight;
import com.lanvelio.Cosmos.Adapters.ReasonAdapterFive;
import com.lanvelio.Cosmos.Adapters.ReasonAdapterFour;
import com.lanvelio.Cosmos.Adapters.ReasonAdapterNine;
import com.lanvelio.Cosmos.Adapters.ReasonAdapterOne;
import com.lanvelio.Cosmos.Adapters.ReasonAdapterSeven;
import com.lanvelio.Cosmos.Adapters.ReasonAdapterSix;
import com.lanvelio.Cosmos.Adapters.ReasonAdapterTen;
import com.lanvelio.Cosmos.Adapters.ReasonAdapterTwo;
import com.lanvelio.Cosmos.Adapters.ResonAdapterThree;
import com.lanvelio.Cosmos.Callback.ClaimAdapterCallback;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefHospitalDetails;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefMP;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefReason;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.ViewModel.DRGoP;
import com.lanvelio.Cosmos.ViewModel.DRGoPListAdapter;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds popup state between calls. The adapters and lists live in fields rather than locals
 * because each popup's TextWatcher is registered before its adapter exists and must reach it
 * later.
 */
public class AlertDialogs {

    /**
     * Set only by openPopUp after a response with code 200 parses fully. The search watcher checks
     * it for null, so typing does nothing when no adapter was built.
     */
    DRGoPListAdapter drGoPListAdapter;
    /**
     * One hospital adapter per slot, "one" to "ten". A field is replaced only when
     * openPopUpHospital is called with its slot name, so an adapter from an earlier call stays
     * here until then.
     */
    HospitalAdapterInvoiceOne hospitalAdapterInvoiceOne;
    HospitalAdapterInvoiceTwo hospitalAdapterInvoicetwo;
    HospitalAdapterInvoiceThree hospitalAdapterInvoicethree;
    HospitalInvoiceAdapterFour hospitalInvoiceAdapterFour;
    HospitalAdapterInvoiceFive hospitalAdapterInvoiceFive;
    HospitalAdapterInvoiceSix hospitalAdapterInvoiceSix;
    HospitalAdapterInvoiceSeven hospitalAdapterInvoiceSeven;
    HospitalAdapterInvoiceEight hospitalAdapterInvoiceEight;
    HospitalAdapterInvoiceNine hospitalAdapterInvoiceNine;
    HospitalInvoiceAdapterTen hospitalInvoiceAdapterTen;
    /**
     * Reason adapters, one per slot. They are assigned by openPopUpReason in the same way as the
     * hospital ones and filtered by its watcher.
     */
    ReasonAdapterOne reasonAdapterOne;
    ReasonAdapterTwo reasonAdapterTwo;
    ResonAdapterThree resonAdapterThree;
    ReasonAdapterFour reasonAdapterFour;
    ReasonAdapterFive reasonAdapterFive;
    ReasonAdapterSix reasonAdapterSix;
    ReasonAdapterSeven reasonAdapterSeven;
    ReasonAdapterEight reasonAdapterEight;
    ReasonAdapterNine reasonAdapterNine;
    ReasonAdapterTen reasonAdapterTen;
    /**
     * Procedure adapters, one per slot. openPopUpMP assigns them by slot name, and its watcher
     * filters them.
     */
    MPAdapterOne mpAdapterOne;
    MPAdapterTwo mpAdapterTwo;
    MPAdapterThree mpAdapterThree;
    MPAdapterFour mpAdapterFour;
    MPAdapterFive mpAdapterFive;
    MPAdapterSix mpAdapterSix;
    MPAdapterSeven mpAdapterSeven;
    MPAdapterEight mpAdapterEight;
    MPAdapterNine mpAdapterNine;
    MPAdapterTen mpAdapterTen;
    /**
     * The four stores are recreated inside the open methods before any listener uses them. Each
     * listener reads the field, which holds the instance made by the most recent open call.
     */
    SharedPrefResponses sharedPrefResponses;
    SharedPrefHospitalDetails sharedPrefHospitalDetails;
    SharedPrefReason sharedPrefReasonDiognosis;
    SharedPrefMP sharedPrefMP;

    /**
     * Each list is cleared and refilled on every open, and the same list object is handed to the
     * adapter constructor. Reopening therefore rebuilds the shared list rather than appending to
     * the previous contents.
     */
    ArrayList<DRGoP> drList = new ArrayList<>();
    ArrayList<DRGoP> hospitalList = new ArrayList<>();
    ArrayList<DRGoP> reasonList = new ArrayList<>();
    ArrayList<DRGoP> mpList = new ArrayList<>();

    /**
     * Shows the medical facility picker over activityInvoiceCreation. Rows come from the response
     * returned by getDRGoP, and on Continue the stored GoP name is written into et_doctor_name.
     * When that name equals the Other string, et_medical_facility_other is revealed with a hint
     * that ends in a red asterisk.
     */
    public void openPopUp(final Activity activity, String name, RelativeLayout activityInvoiceCreation, final Context context, final MaterialSpinner et_doctor_name, final EditText et_medical_facility_other){
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent means the root layout parameters of the inflated XML are not applied. The
        // popup's MATCH_PARENT sizes decide the final size instead.
        View dialogView = inflater.inflate(R.layout.list_medical_provider_gop,null);
        final PopupWindow mPopupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // setElevation exists on PopupWindow only from API 21, so older devices skip it and show
        // the popup without a shadow.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            mPopupWindow.setElevation(5.0f);
        }

        // All four pickers use the same layout, so these view ids must exist in
        // list_medical_provider_gop for every caller.
        EditText searchEdit = (EditText)dialogView.findViewById(R.id.et_search);
        ImageView imageBack = (ImageView)dialogView.findViewById(R.id.imgv_back);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerview);
        RelativeLayout continueLayout = (RelativeLayout)dialogView.findViewById(R.id.rl_continue);
        sharedPrefResponses = new SharedPrefResponses();
        searchEdit.setHint(context.getResources().getString(R.string.searchmedicalfacility));
        // Focus is requested and the keyboard asked for so the user can type a search immediately,
        // before the popup is shown further down.
        searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilds the whole matching subset from drList on every edit rather than
                // narrowing the previous result. Deleting characters therefore widens the list
                // again.
                ArrayList<DRGoP> myArray1 = new ArrayList<>();
                for (DRGoP dr : drList) {
                    // The match is a case-insensitive substring test. For example, typing "cit"
                    // keeps "City Clinic" because "CITY CLINIC" contains "CIT". An empty query
                    // matches every name, because contains("") is true, so clearing the box
                    // restores the full list in its original order.
                    if (dr.getName().toUpperCase().contains(editable.toString().toUpperCase()) || dr.getName().toLowerCase().contains(editable.toString().toLowerCase())) {
                        myArray1.add(dr);
                    }
                }
                // The adapter is built only after a successful parse, so this guard keeps typing
                // from throwing when the response was missing, malformed or not code 200.
                if (drGoPListAdapter != null) {
                    drGoPListAdapter.filterList(myArray1);
                }

            }
        });

        try {
            // Clearing first stops a second open on the same instance from showing every row
            // twice.
            drList.clear();
            // The cached response is parsed as a JSON object. If the stored text is not valid
            // JSON, the JSONException lands in the catch below, and the popup still opens with an
            // empty, adapter-less list.
            JSONObject jsonObject = new JSONObject(sharedPrefResponses.getDRGoP(activity));
            // Only a responseCode of exactly 200 builds the list. Any other code leaves drList
            // empty and the RecyclerView without an adapter, though the popup is still shown.
            if (jsonObject.getInt("responseCode") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("providerDetails");
                // Each DRGoP gets its position in the JSON array as its first argument. Filtering
                // does not renumber, so a filtered row keeps its original position, for example 4,
                // even when it is shown first.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String sName = object.getString("name");
                    // getInt throws when "id" is missing or not numeric. Items already added stay
                    // in drList, but the adapter is then never built. If the third item lacks an
                    // id, drList holds two rows and nothing is shown.
                    int sId = object.getInt("id");
                    drList.add(new DRGoP(i, sName, String.valueOf(sId)));
                }
                // The adapter is created after the loop, so it sees the complete list, and the
                // filter guard above only passes once this line has run.
                drGoPListAdapter = new DRGoPListAdapter(drList, context);

                // A vertical LinearLayoutManager is required before the adapter can lay out any
                // rows.
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(drGoPListAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            // Any parse failure is only printed. The method goes on to wire the buttons and show
            // the popup with whatever state was reached.
            e.printStackTrace();
        }
        // Back closes the picker and discards the stored GoP name and id, so a later Continue or
        // form read does not see a half-made choice.
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                sharedPrefResponses.clearGoPDrName(context);
                sharedPrefResponses.clearGoPID(context);
            }
        });
        // Continue reads the selection back from SharedPrefResponses rather than from the adapter.
        // This method only reads and clears those entries.
        continueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // The spinner shows the stored name as its text, and the text is set to black
                // (#000000) so it reads as a chosen value.
                et_doctor_name.setText(sharedPrefResponses.getDRGoPName(context));
                et_doctor_name.setTextColor(Color.parseColor("#000000"));
                // The stored name is compared with the Other resource string, which is
                // locale-dependent. The match only works if the stored name was written using the
                // same string.
                if(sharedPrefResponses.getDRGoPName(context).equals(context.getResources().getString(R.string.Other))){
                    String str1 = context.getResources().getString(R.string.othermf);
                    String str2 = "*";
                    SpannableStringBuilder builder = new SpannableStringBuilder();

                    // Builds the hint "othermf text" + "*". start is the length of the first part,
                    // and end is one past it. With a 20-character label, start is 20 and end is
                    // 21, so only the asterisk is coloured.
                    int start = 0, end = 0;
                    builder.append(str1);
                    start = builder.length();

                    builder.append(str2);
                    end = builder.length();

                    // SPAN_EXCLUSIVE_EXCLUSIVE means text added at either edge of the asterisk
                    // does not take on the red colour.
                    builder.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The free-text field becomes visible and takes focus so the user can type the
                    // facility that was not in the list.
                    et_medical_facility_other.setVisibility(View.VISIBLE);
                    et_medical_facility_other.requestFocus();
                    et_medical_facility_other.setHint(builder);
                }else{
                    // Any named facility hides the free-text field again, so text entered there
                    // earlier stays on screen only while Other is chosen.
                    et_medical_facility_other.setVisibility(View.GONE);
                }
            }
        });
        // The popup is placed centred on the given layout with no offset. The layout's window
        // token is what lets it show.
        mPopupWindow.showAtLocation(activityInvoiceCreation, Gravity.CENTER, 0, 0);
        // setFocusable on a popup that is already showing takes effect only after update(), so the
        // two calls must stay in this order after showAtLocation. Without focus the search box
        // cannot receive typed text.
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();


    }

    /**
     * Opens the hospital search for slot name, which must be "one" to "ten". Any other name builds
     * no adapter, and Continue then only dismisses. The callback and selectedId reach the adapter
     * only for slot "one". The other slots use the two-argument constructors and ignore both.
     */
    public void openPopUpHospital(final Activity activity, final String name, RelativeLayout activityInvoiceCreation, final Context context, final MaterialSpinner targetSpinner, final EditText et_hospitalname_other, final ClaimAdapterCallback callback, final String selectedId){
        // Uses the same layout and popup setup as openPopUp, but the data source, hint and adapter
        // depend on the slot.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.list_medical_provider_gop,null);
        final PopupWindow mPopupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            mPopupWindow.setElevation(5.0f);
        }

        EditText searchEdit = (EditText)dialogView.findViewById(R.id.et_search);
        ImageView imageBack = (ImageView)dialogView.findViewById(R.id.imgv_back);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerview);
        RelativeLayout continueLayout = (RelativeLayout)dialogView.findViewById(R.id.rl_continue);
        // Both stores are recreated here. The Back and Continue listeners below use
        // sharedPrefHospitalDetails, and the parse step uses sharedPrefResponses.
        sharedPrefHospitalDetails = new SharedPrefHospitalDetails();
        sharedPrefResponses = new SharedPrefResponses();
        searchEdit.setHint(context.getResources().getString(R.string.searchhospitalname));
        searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same whole-list substring filter as the facility picker. An empty query returns
                // every hospital in the original order.
                ArrayList<DRGoP> myArray = new ArrayList<>();
                for (DRGoP dr : hospitalList) {
                    // The test runs against hospitalList, which this call cleared and refilled, so
                    // the filter always works on the latest parsed response.
                    if (dr.getName().toUpperCase().contains(editable.toString().toUpperCase()) || dr.getName().toLowerCase().contains(editable.toString().toLowerCase())) {
                        myArray.add(dr);
                    }
                }
                // Each slot passes the filtered results to its own adapter.
                if (name.equals("one")) {
                    hospitalAdapterInvoiceOne.filterList(myArray);
                }else if (name.equals("two") && hospitalAdapterInvoicetwo != null){
                    hospitalAdapterInvoicetwo.filterList(myArray);
                }else if (name.equals("three") && hospitalAdapterInvoicethree != null){
                    hospitalAdapterInvoicethree.filterList(myArray);
                }else if (name.equals("four") && hospitalInvoiceAdapterFour != null){
                    hospitalInvoiceAdapterFour.filterList(myArray);
                }else if (name.equals("five") && hospitalAdapterInvoiceFive != null){
                    hospitalAdapterInvoiceFive.filterList(myArray);
                }else if (name.equals("six") && hospitalAdapterInvoiceSix != null){
                    hospitalAdapterInvoiceSix.filterList(myArray);
                }else if (name.equals("seven") && hospitalAdapterInvoiceSeven != null){
                    hospitalAdapterInvoiceSeven.filterList(myArray);
                }else if (name.equals("eight") && hospitalAdapterInvoiceEight != null){
                    hospitalAdapterInvoiceEight.filterList(myArray);
                }else if (name.equals("nine") && hospitalAdapterInvoiceNine != null){
                    hospitalAdapterInvoiceNine.filterList(myArray);
                }else if (name.equals("ten") && hospitalInvoiceAdapterTen != null){
                    hospitalInvoiceAdapterTen.filterList(myArray);
                }
            }
        });

        try {
            // Clearing before parsing keeps rows from a previous open, possibly for another slot,
            // out of this one.
            hospitalList.clear();
            // The hospital response is read from the cache twice, once to parse and once for the
            // log below. Both reads must return the same text for the log to match what was
            // parsed.
            JSONObject jsonObject = new JSONObject(sharedPrefResponses.getShowRequestHospitalResponse(activity));
            Log.e("hospital",sharedPrefResponses.getShowRequestHospitalResponse(activity));
            // The hospital array is read from the "providerDetails" key, the same key the facility
            // picker uses, but from a different cached response.
            if (jsonObject.getInt("responseCode") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("providerDetails");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String sName = object.getString("name");
                    int sId = object.getInt("id");
                    // As in openPopUp, the id is turned into a String and the row keeps its array
                    // position. A non-numeric id stops the loop and skips adapter creation.
                    hospitalList.add(new DRGoP(i, sName, String.valueOf(sId)));
                }

                // The RecyclerView is made visible before an adapter is chosen. An unrecognised
                // slot name leaves a visible but empty list.
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setItemAnimator(new DefaultItemAnimator());

                // The four-argument constructor is used only when a callback is supplied. A null
                // callback falls back to the plain constructor, so selectedId is then ignored too.
                if (name.equals("one")){
                    // callback and selectedId are passed on together. A non-null callback with a
                    // null selectedId still takes this branch.
                    if(callback!=null) {
                        hospitalAdapterInvoiceOne = new HospitalAdapterInvoiceOne(hospitalList, context,callback,selectedId);
                    }else{
                        hospitalAdapterInvoiceOne = new HospitalAdapterInvoiceOne(hospitalList, context);
                    }
                    recyclerView.setAdapter(hospitalAdapterInvoiceOne);
                }else if (name.equals("two")){
                    // Slots "two" to "ten" each replace their own field with a new adapter over
                    // the shared hospitalList. The adapters of other slots are left untouched.
                    hospitalAdapterInvoicetwo = new HospitalAdapterInvoiceTwo(hospitalList, context);
                    recyclerView.setAdapter(hospitalAdapterInvoicetwo);
                }else if (name.equals("three")){
                    hospitalAdapterInvoicethree = new HospitalAdapterInvoiceThree(hospitalList, context);
                    recyclerView.setAdapter(hospitalAdapterInvoicethree);
                }else if (name.equals("four")){
                    hospitalInvoiceAdapterFour = new HospitalInvoiceAdapterFour(hospitalList, context);
                    recyclerView.setAdapter(hospitalInvoiceAdapterFour);
                }else if (name.equals("five")){
                    hospitalAdapterInvoiceFive = new HospitalAdapterInvoiceFive(hospitalList, context);
                    recyclerView.setAdapter(hospitalAdapterInvoiceFive);
                }else if (name.equals("six")){
                    hospitalAdapterInvoiceSix = new HospitalAdapterInvoiceSix(hospitalList, context);
                    recyclerView.setAdapter(hospitalAdapterInvoiceSix);
                }else if (name.equals("seven")){
                    hospitalAdapterInvoiceSeven = new HospitalAdapterInvoiceSeven(hospitalList, context);
                    recyclerView.setAdapter(hospitalAdapterInvoiceSeven);
                }else if (name.equals("eight")){
                    hospitalAdapterInvoiceEight = new HospitalAdapterInvoiceEight(hospitalList, context);
                    recyclerView.setAdapter(hospitalAdapterInvoiceEight);
                }else if (name.equals("nine")){
                    hospitalAdapterInvoiceNine = new HospitalAdapterInvoiceNine(hospitalList, context);
                    recyclerView.setAdapter(hospitalAdapterInvoiceNine);
                }else if (name.equals("ten")){
                    hospitalInvoiceAdapterTen = new HospitalInvoiceAdapterTen(hospitalList, context);
                    recyclerView.setAdapter(hospitalInvoiceAdapterTen);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back clears the name and id of the slot named by name only. Hospital choices
                // made for the other slots are kept.
                if (name.equals("one")) {
                    // Each slot stores a name and an id under its own key pair, so both are
                    // cleared together to keep them from disagreeing.
                    sharedPrefHospitalDetails.clearHP1(context);
                    sharedPrefHospitalDetails.clearHPID1(context);
                }else if (name.equals("two")){
                    sharedPrefHospitalDetails.clearHP2(context);
                    sharedPrefHospitalDetails.clearHPID2(context);
                }else if (name.equals("three")){
                    sharedPrefHospitalDetails.clearHP3(context);
                    sharedPrefHospitalDetails.clearHPID3(context);
                }else if (name.equals("four")){
                    sharedPrefHospitalDetails.clearHP4(context);
                    sharedPrefHospitalDetails.clearHPID4(context);
                }else if (name.equals("five")){
                    sharedPrefHospitalDetails.clearHP5(context);
                    sharedPrefHospitalDetails.clearHPID5(context);
                }else if (name.equals("six")){
                    sharedPrefHospitalDetails.clearHP6(context);
                    sharedPrefHospitalDetails.clearHPID6(context);
                }else if (name.equals("seven")){
                    sharedPrefHospitalDetails.clearHP7(context);
                    sharedPrefHospitalDetails.clearHPID7(context);
                }else if (name.equals("eight")){
                    sharedPrefHospitalDetails.clearHP8(context);
                    sharedPrefHospitalDetails.clearHPID8(context);
                }else if (name.equals("nine")){
                    sharedPrefHospitalDetails.clearHP9(context);
                    sharedPrefHospitalDetails.clearHPID9(context);
                }else if (name.equals("ten")){
                    sharedPrefHospitalDetails.clearHP10(context);
                    sharedPrefHospitalDetails.clearHPID10(context);
                }
                // Dismissal happens after the clear. A slot name outside "one" to "ten" clears
                // nothing and only closes the popup.
                mPopupWindow.dismiss();
                }
        });

        continueLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // The popup is dismissed first, and the spinner and free-text field of the calling
                // screen are then updated from the stored selection.
                mPopupWindow.dismiss();
                    if (name.equals("one")) {
                        // The spinner gets the hospital name stored for slot one, not a value from
                        // the adapter. What is shown reflects whatever was last written for that
                        // slot.
                        targetSpinner.setText(sharedPrefHospitalDetails.getHName1(context));
                        // When slot one holds the Other string, the caller's free-text field is
                        // shown and focused for a typed hospital name. Any other name hides it.
                        if(sharedPrefHospitalDetails.getHName1(context).equals(context.getResources().getString(R.string.Other))){
                            et_hospitalname_other.setVisibility(View.VISIBLE);
                            et_hospitalname_other.requestFocus();
                        }else{
                            et_hospitalname_other.setVisibility(View.GONE);
                        }
                    }else if (name.equals("two")){
                        // Slots "two" to "ten" repeat the slot-one logic with their own getter, so
                        // each Continue touches only its own stored name.
                        targetSpinner.setText(sharedPrefHospitalDetails.getHName2(context));
                        if(sharedPrefHospitalDetails.getHName2(context).equals(context.getResources().getString(R.string.Other))){
                            et_hospitalname_other.setVisibility(View.VISIBLE);
                            et_hospitalname_other.requestFocus();
                        }else{
                            et_hospitalname_other.setVisibility(View.GONE);
                        }
                    }else if (name.equals("three")){
                        targetSpinner.setText(sharedPrefHospitalDetails.getHName3(context));
                        if(sharedPrefHospitalDetails.getHName3(context).equals(context.getResources().getString(R.string.Other))){
                            et_hospitalname_other.setVisibility(View.VISIBLE);
                            et_hospitalname_other.requestFocus();
                        }else{
                            et_hospitalname_other.setVisibility(View.GONE);
                        }
                    }else if (name.equals("four")){
                        targetSpinner.setText(sharedPrefHospitalDetails.getHName4(context));
                        if(sharedPrefHospitalDetails.getHName4(context).equals(context.getResources().getString(R.string.Other))){
                            et_hospitalname_other.setVisibility(View.VISIBLE);
                            et_hospitalname_other.requestFocus();
                        }else{
                            et_hospitalname_other.setVisibility(View.GONE);
                        }
                    }else if (name.equals("five")){
                        targetSpinner.setText(sharedPrefHospitalDetails.getHName5(context));
                        if(sharedPrefHospitalDetails.getHName5(context).equals(context.getResources().getString(R.string.Other))){
                            et_hospitalname_other.setVisibility(View.VISIBLE);
                            et_hospitalname_other.requestFocus();
                        }else{
                            et_hospitalname_other.setVisibility(View.GONE);
                        }
                    }else if (name.equals("six")){
                        targetSpinner.setText(sharedPrefHospitalDetails.getHName6(context));
                        if(sharedPrefHospitalDetails.getHName6(context).equals(context.getResources().getString(R.string.Other))){
                            et_hospitalname_other.setVisibility(View.VISIBLE);
                            et_hospitalname_other.requestFocus();
                        }else{
                            et_hospitalname_other.setVisibility(View.GONE);
                        }
                    }else if (name.equals("seven")){
                        targetSpinner.setText(sharedPrefHospitalDetails.getHName7(context));
                        if(sharedPrefHospitalDetails.getHName7(context).equals(context.getResources().getString(R.string.Other))){
                            et_hospitalname_other.setVisibility(View.VISIBLE);
                            et_hospitalname_other.requestFocus();
                        }else{
                            et_hospitalname_other.setVisibility(View.GONE);
                        }
                    }else if (name.equals("eight")){
                        targetSpinner.setText(sharedPrefHospitalDetails.getHName8(context));
                        if(sharedPrefHospitalDetails.getHName8(context).equals(context.getResources().getString(R.string.Other))){
                            et_hospitalname_other.setVisibility(View.VISIBLE);
                            et_hospitalname_other.requestFocus();
                        }else{
                            et_hospitalname_other.setVisibility(View.GONE);
                        }
                    }else if (name.equals("nine")){
                        targetSpinner.setText(sharedPrefHospitalDetails.getHName9(context));
                        if(sharedPrefHospitalDetails.getHName9(context).equals(context.getResources().getString(R.string.Other))){
                            et_hospitalname_other.setVisibility(View.VISIBLE);
                            et_hospitalname_other.requestFocus();
                        }else{
                            et_hospitalname_other.setVisibility(View.GONE);
                        }
                    }else if (name.equals("ten")){
                        targetSpinner.setText(sharedPrefHospitalDetails.getHName10(context));
                        if(sharedPrefHospitalDetails.getHName10(context).equals(context.getResources().getString(R.string.Other))){
                            et_hospitalname_other.setVisibility(View.VISIBLE);
                            et_hospitalname_other.requestFocus();
                        }else{
                            et_hospitalname_other.setVisibility(View.GONE);
                        }

                    }

                }
            });
        // Same show, focus and update order as openPopUp. Focus must be set after showing and
        // applied with update().
        mPopupWindow.showAtLocation(activityInvoiceCreation, Gravity.CENTER, 0, 0);
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();


    }

    /**
     * Visit reason picker for slot name "one" to "ten". Rows come from the "diagnosis" array of
     * the cached reason response. Only slot "one" can receive callback and selectedId, and only
     * when callback is not null. Back clears the stored reasons of all ten slots, not just this
     * one. Continue shows the reason stored for this slot and reveals otherField when it equals
     * Other.
     */
    public void openPopUpReason(final Activity activity, final String name, RelativeLayout activityInvoiceCreation, final Context context, final MaterialSpinner targetSpinner, final EditText otherField, final ClaimAdapterCallback callback, final String selectedId){
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.list_medical_provider_gop,null);
        final PopupWindow mPopupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            mPopupWindow.setElevation(5.0f);
        }

        EditText searchEdit = (EditText)dialogView.findViewById(R.id.et_search);
        ImageView imageBack = (ImageView)dialogView.findViewById(R.id.imgv_back);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerview);
        RelativeLayout continueLayout = (RelativeLayout)dialogView.findViewById(R.id.rl_continue);
        // The reason store is recreated on each open, and the Back and Continue listeners use this
        // instance.
        sharedPrefReasonDiognosis = new SharedPrefReason();
        sharedPrefResponses = new SharedPrefResponses();
        // The hint text differs per picker, but the layout and search behaviour are the same.
        searchEdit.setHint(context.getResources().getString(R.string.searchvisitreason));
        searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The matching subset is rebuilt from reasonList on each edit. An empty query
                // matches all reasons.
                ArrayList<DRGoP> myArray = new ArrayList<>();
                for (DRGoP dr : reasonList) {
                    if (dr.getName().toUpperCase().contains(editable.toString().toUpperCase()) || dr.getName().toLowerCase().contains(editable.toString().toLowerCase())) {
                        myArray.add(dr);
                    }
                }
                // Every slot, including "one", checks for null here, so typing before a successful
                // parse is ignored.
                if (name.equals("one") && reasonAdapterOne != null) {
                    reasonAdapterOne.filterList(myArray);
                }else if(name.equals("two") && reasonAdapterTwo != null){
                    reasonAdapterTwo.filterList(myArray);
                }else if(name.equals("three") && resonAdapterThree != null){
                    resonAdapterThree.filterList(myArray);
                }else if(name.equals("four") && reasonAdapterFour != null){
                    reasonAdapterFour.filterList(myArray);
                }else if(name.equals("five") && reasonAdapterFive != null){
                    reasonAdapterFive.filterList(myArray);
                }else if(name.equals("six") && reasonAdapterSix != null){
                    reasonAdapterSix.filterList(myArray);
                }else if(name.equals("seven") && reasonAdapterSeven != null){
                    reasonAdapterSeven.filterList(myArray);
                }else if(name.equals("eight") && reasonAdapterEight != null){
                    reasonAdapterEight.filterList(myArray);
                }else if(name.equals("nine") && reasonAdapterNine != null){
                    reasonAdapterNine.filterList(myArray);
                }else if(name.equals("ten") && reasonAdapterTen != null){
                    reasonAdapterTen.filterList(myArray);
                }
            }
        });

        try {
            // Clearing first stops reasons parsed in an earlier open from being added twice.
            reasonList.clear();
            JSONObject jsonObject = new JSONObject(sharedPrefResponses.getReasonResponse(activity));
            // The log tag is "hospital" even here, so reason responses appear under that tag in
            // logcat.
            Log.e("hospital",sharedPrefResponses.getReasonResponse(activity));
            if (jsonObject.getInt("responseCode") == 200) {
                // Reasons are read from the "diagnosis" array. A response that lacks that key
                // throws, and no adapter is built.
                JSONArray jsonArray = jsonObject.getJSONArray("diagnosis");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String sName = object.getString("name");
                    int sId = object.getInt("id");
                    // Each reason keeps its array index and its id as a String, just as hospital
                    // and facility rows do.
                    reasonList.add(new DRGoP(i, sName, String.valueOf(sId)));
                }

                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setItemAnimator(new DefaultItemAnimator());

                // Only slot "one" chooses between the two constructors. The other slots always use
                // the list-and-context form.
                if (name.equals("one")){
                    if(callback!=null) {
                        // As with hospitals, only slot "one" can carry a callback and selectedId
                        // into its adapter.
                        reasonAdapterOne = new ReasonAdapterOne(reasonList, context,callback, selectedId);
                    }else{
                        reasonAdapterOne = new ReasonAdapterOne(reasonList, context);
                    }
                    recyclerView.setAdapter(reasonAdapterOne);
                }else if (name.equals("two")){
                    // Each slot assigns its own field, so the watcher above finds the adapter for
                    // this slot through name.
                    reasonAdapterTwo = new ReasonAdapterTwo(reasonList, context);
                    recyclerView.setAdapter(reasonAdapterTwo);
                }else if (name.equals("three")){
                    resonAdapterThree = new ResonAdapterThree(reasonList, context);
                    recyclerView.setAdapter(resonAdapterThree);
                }else if (name.equals("four")){
                    reasonAdapterFour = new ReasonAdapterFour(reasonList, context);
                    recyclerView.setAdapter(reasonAdapterFour);
                }else if (name.equals("five")){
                    reasonAdapterFive = new ReasonAdapterFive(reasonList, context);
                    recyclerView.setAdapter(reasonAdapterFive);
                }else if (name.equals("six")){
                    reasonAdapterSix = new ReasonAdapterSix(reasonList, context);
                    recyclerView.setAdapter(reasonAdapterSix);
                }else if (name.equals("seven")){
                    reasonAdapterSeven = new ReasonAdapterSeven(reasonList, context);
                    recyclerView.setAdapter(reasonAdapterSeven);
                }else if (name.equals("eight")){
                    reasonAdapterEight = new ReasonAdapterEight(reasonList, context);
                    recyclerView.setAdapter(reasonAdapterEight);
                }else if (name.equals("nine")){
                    reasonAdapterNine = new ReasonAdapterNine(reasonList, context);
                    recyclerView.setAdapter(reasonAdapterNine);
                }else if (name.equals("ten")){
                    reasonAdapterTen = new ReasonAdapterTen(reasonList, context);
                    recyclerView.setAdapter(reasonAdapterTen);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                               // Unlike the hospital Back, this clears the stored reasons for all
                               // ten slots whatever name was passed, so backing out of one slot
                               // also wipes reasons chosen for the others.
                               sharedPrefReasonDiognosis.clearR1(context);
                                sharedPrefReasonDiognosis.clearR2(context);
                                sharedPrefReasonDiognosis.clearR3(context);
                                sharedPrefReasonDiognosis.clearR4(context);
                                sharedPrefReasonDiognosis.clearR5(context);
                                sharedPrefReasonDiognosis.clearR6(context);
                                sharedPrefReasonDiognosis.clearR7(context);
                                sharedPrefReasonDiognosis.clearR8(context);
                                sharedPrefReasonDiognosis.clearR9(context);
                                sharedPrefReasonDiognosis.clearR10(context);
                                // The ten reason ids are cleared as well, so no slot keeps an id
                                // without its name.
                                sharedPrefReasonDiognosis.clearRID1(context);
                                sharedPrefReasonDiognosis.clearRID2(context);
                                sharedPrefReasonDiognosis.clearRID3(context);
                                sharedPrefReasonDiognosis.clearRID4(context);
                                sharedPrefReasonDiognosis.clearRID5(context);
                                sharedPrefReasonDiognosis.clearRID6(context);
                                sharedPrefReasonDiognosis.clearRID7(context);
                                sharedPrefReasonDiognosis.clearRID8(context);
                                sharedPrefReasonDiognosis.clearRID9(context);
                                sharedPrefReasonDiognosis.clearRID10(context);
                // The popup closes only after all twenty entries are cleared.
                mPopupWindow.dismiss();
            }
        });
        continueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue dismisses first and then copies the reason stored for this slot into
                // the spinner.
                mPopupWindow.dismiss();
                if (name.equals("one")){
                    // The spinner shows the stored reason for slot one. The Other comparison uses
                    // the capitalised resource only.
                    targetSpinner.setText(sharedPrefReasonDiognosis.getReason1(context));
                    // Only the Other string reveals and focuses otherField. Any other reason hides
                    // it so stale free text is not shown.
                    if(sharedPrefReasonDiognosis.getReason1(context).equals(context.getResources().getString(R.string.Other))){
                        otherField.setVisibility(View.VISIBLE);
                        otherField.requestFocus();
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("two")){
                    // Slots "two" to "ten" repeat this with their own getter, so each Continue
                    // reads only its slot's reason.
                    targetSpinner.setText(sharedPrefReasonDiognosis.getReason2(context));
                    if(sharedPrefReasonDiognosis.getReason2(context).equals(context.getResources().getString(R.string.Other))){
                        otherField.setVisibility(View.VISIBLE);
                        otherField.requestFocus();
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("three")){
                    targetSpinner.setText(sharedPrefReasonDiognosis.getReason3(context));
                    if(sharedPrefReasonDiognosis.getReason3(context).equals(context.getResources().getString(R.string.Other))){
                        otherField.setVisibility(View.VISIBLE);
                        otherField.requestFocus();
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("four")){
                    targetSpinner.setText(sharedPrefReasonDiognosis.getReason4(context));
                    if(sharedPrefReasonDiognosis.getReason4(context).equals(context.getResources().getString(R.string.Other))){
                        otherField.setVisibility(View.VISIBLE);
                        otherField.requestFocus();
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("five")){
                    targetSpinner.setText(sharedPrefReasonDiognosis.getReason5(context));
                    if(sharedPrefReasonDiognosis.getReason5(context).equals(context.getResources().getString(R.string.Other))){
                        otherField.setVisibility(View.VISIBLE);
                        otherField.requestFocus();
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("six")){
                    targetSpinner.setText(sharedPrefReasonDiognosis.getReason6(context));
                    if(sharedPrefReasonDiognosis.getReason6(context).equals(context.getResources().getString(R.string.Other))){
                        otherField.setVisibility(View.VISIBLE);
                        otherField.requestFocus();
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("seven")){
                    targetSpinner.setText(sharedPrefReasonDiognosis.getReason7(context));
                    if(sharedPrefReasonDiognosis.getReason7(context).equals(context.getResources().getString(R.string.Other))){
                        otherField.setVisibility(View.VISIBLE);
                        otherField.requestFocus();
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("eight")){
                    targetSpinner.setText(sharedPrefReasonDiognosis.getReason8(context));
                    if(sharedPrefReasonDiognosis.getReason8(context).equals(context.getResources().getString(R.string.Other))){
                        otherField.setVisibility(View.VISIBLE);
                        otherField.requestFocus();
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("nine")){
                    targetSpinner.setText(sharedPrefReasonDiognosis.getReason9(context));
                    if(sharedPrefReasonDiognosis.getReason9(context).equals(context.getResources().getString(R.string.Other))){
                        otherField.setVisibility(View.VISIBLE);
                        otherField.requestFocus();
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("ten")){
                    targetSpinner.setText(sharedPrefReasonDiognosis.getReason10(context));
                    if(sharedPrefReasonDiognosis.getReason10(context).equals(context.getResources().getString(R.string.Other))){
                        otherField.setVisibility(View.VISIBLE);
                        otherField.requestFocus();
                    }else{
                        otherField.setVisibility(View.GONE);
                    }

                }

            }
        });
        // Same show, focus and update order as the other pickers, and it is needed for the search
        // box to accept input.
        mPopupWindow.showAtLocation(activityInvoiceCreation, Gravity.CENTER, 0, 0);
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();


    }

    /**
     * Medical procedure picker for slot name "one" to "ten". Rows come from the
     * "medicalProcedures" array of the cached procedure response. Back clears all ten stored
     * procedures. Continue shows this slot's stored procedure and reveals otherField when it
     * equals either the "other" or the "Other" resource string.
     */
    public void openPopUpMP(final Activity activity, final String name, RelativeLayout activityInvoiceCreation, final Context context, final MaterialSpinner targetSpinner, final EditText otherField, final ClaimAdapterCallback callback, final String selectedId){
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.list_medical_provider_gop,null);
        final PopupWindow mPopupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            mPopupWindow.setElevation(5.0f);
        }

        EditText searchEdit = (EditText)dialogView.findViewById(R.id.et_search);
        ImageView imageBack = (ImageView)dialogView.findViewById(R.id.imgv_back);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerview);
        RelativeLayout continueLayout = (RelativeLayout)dialogView.findViewById(R.id.rl_continue);
        // The procedure store is recreated here, and the Back and Continue listeners use this
        // instance.
        sharedPrefMP = new SharedPrefMP();
        sharedPrefResponses = new SharedPrefResponses();
        searchEdit.setHint(context.getResources().getString(R.string.searchmedicalfacilitynew));
        searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same substring filter as the other pickers, run against mpList, so an empty
                // query lists every procedure.
                ArrayList<DRGoP> myArray = new ArrayList<>();
                for (DRGoP dr : mpList) {
                    if (dr.getName().toUpperCase().contains(editable.toString().toUpperCase()) || dr.getName().toLowerCase().contains(editable.toString().toLowerCase())) {
                        myArray.add(dr);
                    }
                }
                // Each slot checks its adapter for null before filtering, so typing after a failed
                // parse does nothing.
                if (name.equals("one") && mpAdapterOne != null) {
                    mpAdapterOne.filterList(myArray);
                }else if(name.equals("two") && mpAdapterTwo != null){
                    mpAdapterTwo.filterList(myArray);
                }else if(name.equals("three") && mpAdapterThree != null){
                    mpAdapterThree.filterList(myArray);
                }else if(name.equals("four") && mpAdapterFour != null){
                    mpAdapterFour.filterList(myArray);
                }else if(name.equals("five") && mpAdapterFive != null){
                    mpAdapterFive.filterList(myArray);
                }else if(name.equals("six") && mpAdapterSix != null){
                    mpAdapterSix.filterList(myArray);
                }else if(name.equals("seven") && mpAdapterSeven != null){
                    mpAdapterSeven.filterList(myArray);
                }else if(name.equals("eight") && mpAdapterEight != null){
                    mpAdapterEight.filterList(myArray);
                }else if(name.equals("nine") && mpAdapterNine != null){
                    mpAdapterNine.filterList(myArray);
                }else if(name.equals("ten") && mpAdapterTen != null){
                    mpAdapterTen.filterList(myArray);
                }
            }
        });

        try {
            // Clearing keeps procedures from a previous open out of this list.
            mpList.clear();
            JSONObject jsonObject = new JSONObject(sharedPrefResponses.getMPResponse(activity));
            // This logs the stored procedure response parsed on the line above.
            Log.e("hospital",sharedPrefResponses.getMPResponse(activity));
            if (jsonObject.getInt("responseCode") == 200) {
                // Procedures come from "medicalProcedures". A missing key or non-object entry
                // throws, and no adapter is built.
                JSONArray jsonArray = jsonObject.getJSONArray("medicalProcedures");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String sName = object.getString("name");
                    int sId = object.getInt("id");
                    // Like the other lists, each row keeps its JSON position and a String id.
                    mpList.add(new DRGoP(i, sName, String.valueOf(sId)));
                }

                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setItemAnimator(new DefaultItemAnimator());

                // Only slot "one" can pass callback and selectedId, and only when callback is not
                // null.
                if (name.equals("one")){
                    if(callback!=null) {
                        // Only slot "one" passes the callback and selectedId to its adapter. The
                        // other nine slots take just the list and context.
                        mpAdapterOne = new MPAdapterOne(mpList, context, callback, selectedId);
                    }else{
                        mpAdapterOne = new MPAdapterOne(mpList, context);
                    }
                    recyclerView.setAdapter(mpAdapterOne);
                }else if (name.equals("two")){
                    // Slots "two" to "ten" each replace only their own adapter field.
                    mpAdapterTwo = new MPAdapterTwo(mpList, context);
                    recyclerView.setAdapter(mpAdapterTwo);
                }else if (name.equals("three")){
                    mpAdapterThree = new MPAdapterThree(mpList, context);
                    recyclerView.setAdapter(mpAdapterThree);
                }else if (name.equals("four")){
                    mpAdapterFour = new MPAdapterFour(mpList, context);
                    recyclerView.setAdapter(mpAdapterFour);
                }else if (name.equals("five")){
                    mpAdapterFive = new MPAdapterFive(mpList, context);
                    recyclerView.setAdapter(mpAdapterFive);
                }else if (name.equals("six")){
                    mpAdapterSix = new MPAdapterSix(mpList, context);
                    recyclerView.setAdapter(mpAdapterSix);
                }else if (name.equals("seven")){
                    mpAdapterSeven = new MPAdapterSeven(mpList, context);
                    recyclerView.setAdapter(mpAdapterSeven);
                }else if (name.equals("eight")){
                    mpAdapterEight = new MPAdapterEight(mpList, context);
                    recyclerView.setAdapter(mpAdapterEight);
                }else if (name.equals("nine")){
                    mpAdapterNine = new MPAdapterNine(mpList, context);
                    recyclerView.setAdapter(mpAdapterNine);
                }else if (name.equals("ten")){
                    mpAdapterTen = new MPAdapterTen(mpList, context);
                    recyclerView.setAdapter(mpAdapterTen);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with reasons, Back clears the stored procedures for every slot, not only the
                // slot that was opened.
                sharedPrefMP.clearMP1(context);
                sharedPrefMP.clearMP2(context);
                sharedPrefMP.clearMP3(context);
                sharedPrefMP.clearMP4(context);
                sharedPrefMP.clearMP5(context);
                sharedPrefMP.clearMP6(context);
                sharedPrefMP.clearMP7(context);
                sharedPrefMP.clearMP8(context);
                sharedPrefMP.clearMP9(context);
                sharedPrefMP.clearMP10(context);
                // The ten procedure ids are cleared too, so names and ids stay in step.
                sharedPrefMP.clearMPID1(context);
                sharedPrefMP.clearMPID2(context);
                sharedPrefMP.clearMPID3(context);
                sharedPrefMP.clearMPID4(context);
                sharedPrefMP.clearMPID5(context);
                sharedPrefMP.clearMPID6(context);
                sharedPrefMP.clearMPID7(context);
                sharedPrefMP.clearMPID8(context);
                sharedPrefMP.clearMPID9(context);
                sharedPrefMP.clearMPID10(context);
                // The popup closes after all twenty clears.
                mPopupWindow.dismiss();
            }
        });
        continueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue closes the popup and then updates the caller's spinner from the store.
                mPopupWindow.dismiss();
                if (name.equals("one")){
                    targetSpinner.setText(sharedPrefMP.getMP1(context));
                    // Procedures accept two spellings of Other, the "other" and "Other" resources,
                    // and either one reveals otherField. Unlike the hospital and reason pickers,
                    // the field is shown but not given focus.
                    if(sharedPrefMP.getMP1(context).equals(context.getResources().getString(R.string.other)) || sharedPrefMP.getMP1(context).equals(context.getResources().getString(R.string.Other))){
                        otherField.setVisibility(View.VISIBLE);
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("two")){
                    targetSpinner.setText(sharedPrefMP.getMP2(context));
                    // For slots "two" to "ten" the two comparisons are written in the other order,
                    // which gives the same result because either match reveals the field.
                    if(sharedPrefMP.getMP2(context).equals(context.getResources().getString(R.string.Other)) || sharedPrefMP.getMP2(context).equals(context.getResources().getString(R.string.other))){
                        otherField.setVisibility(View.VISIBLE);
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("three")){
                    targetSpinner.setText(sharedPrefMP.getMP3(context));
                    if(sharedPrefMP.getMP3(context).equals(context.getResources().getString(R.string.Other)) || sharedPrefMP.getMP3(context).equals(context.getResources().getString(R.string.other))){
                        otherField.setVisibility(View.VISIBLE);
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("four")){
                    targetSpinner.setText(sharedPrefMP.getMP4(context));
                    if(sharedPrefMP.getMP4(context).equals(context.getResources().getString(R.string.Other)) || sharedPrefMP.getMP4(context).equals(context.getResources().getString(R.string.other))){
                        otherField.setVisibility(View.VISIBLE);
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("five")){
                    targetSpinner.setText(sharedPrefMP.getMP5(context));
                    if(sharedPrefMP.getMP5(context).equals(context.getResources().getString(R.string.Other)) || sharedPrefMP.getMP5(context).equals(context.getResources().getString(R.string.other))){
                        otherField.setVisibility(View.VISIBLE);
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("six")){
                    targetSpinner.setText(sharedPrefMP.getMP6(context));
                    if(sharedPrefMP.getMP6(context).equals(context.getResources().getString(R.string.Other)) || sharedPrefMP.getMP6(context).equals(context.getResources().getString(R.string.other))){
                        otherField.setVisibility(View.VISIBLE);
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("seven")){
                    targetSpinner.setText(sharedPrefMP.getMP7(context));
                    if(sharedPrefMP.getMP7(context).equals(context.getResources().getString(R.string.Other)) || sharedPrefMP.getMP7(context).equals(context.getResources().getString(R.string.other))){
                        otherField.setVisibility(View.VISIBLE);
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("eight")){
                    targetSpinner.setText(sharedPrefMP.getMP8(context));
                    if(sharedPrefMP.getMP8(context).equals(context.getResources().getString(R.string.Other)) || sharedPrefMP.getMP8(context).equals(context.getResources().getString(R.string.other))){
                        otherField.setVisibility(View.VISIBLE);
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("nine")){
                    targetSpinner.setText(sharedPrefMP.getMP9(context));
                    if(sharedPrefMP.getMP9(context).equals(context.getResources().getString(R.string.Other)) || sharedPrefMP.getMP9(context).equals(context.getResources().getString(R.string.other))){
                        otherField.setVisibility(View.VISIBLE);
                    }else{
                        otherField.setVisibility(View.GONE);
                    }
                }else if (name.equals("ten")){
                    targetSpinner.setText(sharedPrefMP.getMP10(context));
                    if(sharedPrefMP.getMP10(context).equals(context.getResources().getString(R.string.Other)) || sharedPrefMP.getMP10(context).equals(context.getResources().getString(R.string.other))){
                        otherField.setVisibility(View.VISIBLE);
                    }else{
                        otherField.setVisibility(View.GONE);
                    }

                }

            }
        });
        // Same show, focus and update sequence as the other pickers, so the search box can receive
        // typed text.
        mPopupWindow.showAtLocation(activityInvoiceCreation, Gravity.CENTER, 0, 0);
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();


    }
}
