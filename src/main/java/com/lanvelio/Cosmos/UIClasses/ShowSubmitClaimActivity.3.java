package com.lanvelio.Cosmos.UIClasses;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Read-only screen for a claim with up to ten repeated slots. Each slot has its own set of fields,
 * and none is held in an array, so adding an eleventh slot means a new field, lookup and disable
 * call in every group below.
 */
public class ShowSubmitClaimActivity extends BaseActivity {
    /**
     * Scroll containers, one per invoice slot, named with words from one to ten. The groups below
     * use digits instead, and their first slot has no suffix at all.
     */
    NestedScrollView invoice_scroll_one;
    NestedScrollView invoice_scroll_two;
    NestedScrollView invoice_scroll_three;
    NestedScrollView invoice_scroll_four;
    NestedScrollView invoice_scroll_five;
    NestedScrollView invoice_scroll_six;
    NestedScrollView invoice_scroll_seven;
    NestedScrollView invoice_scroll_eight;
    NestedScrollView invoice_scroll_nine;
    NestedScrollView invoice_scroll_ten;

    // medical record
    EditText et_speciality_other;
    EditText et_doctorname_other;
    EditText et_hospitalname_other;
    EditText et_medical_procedure_other;
    EditText et_diagnosis_other;

    EditText et_speciality_other_2;
    EditText et_doctorname_other_2;
    EditText et_hospitalname_other_2;
    EditText et_medical_procedure_other_2;
    EditText et_diagnosis_other_2;

    EditText et_speciality_other_3;
    EditText et_doctorname_other_3;
    EditText et_hospitalname_other_3;
    EditText et_medical_procedure_other_3;
    EditText et_diagnosis_other_3;

    EditText et_speciality_other_4;
    EditText et_doctorname_other_4;
    EditText et_hospitalname_other_4;
    EditText et_medical_procedure_other_4;
    EditText et_diagnosis_other_4;

    EditText et_speciality_other_5;
    EditText et_doctorname_other_5;
    EditText et_hospitalname_other_5;
    EditText et_medical_procedure_other_5;
    EditText et_diagnosis_other_5;

    EditText et_speciality_other_6;
    EditText et_doctorname_other_6;
    EditText et_hospitalname_other_6;
    EditText et_medical_procedure_other_6;
    EditText et_diagnosis_other_6;

    EditText et_speciality_other_7;
    EditText et_doctorname_other_7;
    EditText et_hospitalname_other_7;
    EditText et_medical_procedure_other_7;
    EditText et_diagnosis_other_7;

    EditText et_speciality_other_8;
    EditText et_doctorname_other_8;
    EditText et_hospitalname_other_8;
    EditText et_medical_procedure_other_8;
    EditText et_diagnosis_other_8;

    EditText et_speciality_other_9;
    EditText et_doctorname_other_9;
    EditText et_hospitalname_other_9;
    EditText et_medical_procedure_other_9;
    EditText et_diagnosis_other_9;

    EditText et_speciality_other_10;
    EditText et_doctorname_other_10;
    EditText et_hospitalname_other_10;
    EditText et_medical_procedure_other_10;
    EditText et_diagnosis_other_10;

    //prescription other
    EditText et_nameofdrugs_other;
    EditText et_nameofdrugs_other2;
    EditText et_nameofdrugs_other3;
    EditText et_nameofdrugs_other4;
    EditText et_nameofdrugs_other5;
    EditText et_nameofdrugs_other6;
    EditText et_nameofdrugs_other7;
    EditText et_nameofdrugs_other8;
    EditText et_nameofdrugs_other9;
    EditText et_nameofdrugs_other10;


    // Invoice
    MaterialSpinner et_nhs_currency;
    MaterialSpinner et_nhs_currency2;
    MaterialSpinner et_nhs_currency3;
    MaterialSpinner et_nhs_currency4;
    MaterialSpinner et_nhs_currency5;
    MaterialSpinner et_nhs_currency6;
    MaterialSpinner et_nhs_currency7;
    MaterialSpinner et_nhs_currency8;
    MaterialSpinner et_nhs_currency9;
    MaterialSpinner et_nhs_currency10;


    /**
     * Looks up every "other" field and currency picker and disables each one, so the screen shows
     * values without letting them be edited. This must run after the content view is set: before
     * that, every lookup returns null and the first setEnabled call throws. Any id missing from
     * the layout also gives null and fails at its own setEnabled call.
     */
    private void initializeViewsOthers() {
        //medical record other
        et_speciality_other = findViewById(R.id.et_speciality_other);
        // The explicit cast and the inferred generic form on the line above both cast to the
        // field's type. Either throws ClassCastException if the layout element with that id is not
        // an EditText.
        et_doctorname_other = (EditText) findViewById(R.id.et_doctorname_other);
        et_hospitalname_other = (EditText) findViewById(R.id.et_hospitalname_other);
        et_medical_procedure_other = (EditText) findViewById(R.id.et_medical_procedure_other);
        et_diagnosis_other = (EditText) findViewById(R.id.et_diagnosis_other);

        // Disabling comes only after all five lookups of the slot, so each field already holds its
        // view when it is used.
        et_speciality_other.setEnabled(false);
        et_doctorname_other.setEnabled(false);
        et_hospitalname_other.setEnabled(false);
        et_medical_procedure_other.setEnabled(false);
        et_diagnosis_other.setEnabled(false);

        et_speciality_other_2 = findViewById(R.id.et_speciality_other_2);
        et_doctorname_other_2 = (EditText) findViewById(R.id.et_doctorname_other_2);
        et_hospitalname_other_2 = (EditText) findViewById(R.id.et_hospitalname_other_2);
        et_medical_procedure_other_2 = (EditText) findViewById(R.id.et_medical_procedure_other_2);
        et_diagnosis_other_2 = (EditText) findViewById(R.id.et_diagnosis_other_2);

        et_speciality_other_2.setEnabled(false);
        et_doctorname_other_2.setEnabled(false);
        et_hospitalname_other_2.setEnabled(false);
        et_medical_procedure_other_2.setEnabled(false);
        et_diagnosis_other_2.setEnabled(false);

        et_speciality_other_3 = findViewById(R.id.et_speciality_other_3);
        et_doctorname_other_3 = (EditText) findViewById(R.id.et_doctorname_other_3);
        et_hospitalname_other_3 = (EditText) findViewById(R.id.et_hospitalname_other_3);
        et_medical_procedure_other_3 = (EditText) findViewById(R.id.et_medical_procedure_other_3);
        et_diagnosis_other_3 = (EditText) findViewById(R.id.et_diagnosis_other_3);

        et_speciality_other_3.setEnabled(false);
        et_doctorname_other_3.setEnabled(false);
        et_hospitalname_other_3.setEnabled(false);
        et_medical_procedure_other_3.setEnabled(false);
        et_diagnosis_other_3.setEnabled(false);

        et_speciality_other_4 = findViewById(R.id.et_speciality_other_4);
        et_doctorname_other_4 = (EditText) findViewById(R.id.et_doctorname_other_4);
        et_hospitalname_other_4 = (EditText) findViewById(R.id.et_hospitalname_other_4);
        et_medical_procedure_other_4 = (EditText) findViewById(R.id.et_medical_procedure_other_4);
        et_diagnosis_other_4 = (EditText) findViewById(R.id.et_diagnosis_other_4);

        et_speciality_other_4.setEnabled(false);
        et_doctorname_other_4.setEnabled(false);
        et_hospitalname_other_4.setEnabled(false);
        et_medical_procedure_other_4.setEnabled(false);
        et_diagnosis_other_4.setEnabled(false);

        et_speciality_other_5 = findViewById(R.id.et_speciality_other_5);
        et_doctorname_other_5 = (EditText) findViewById(R.id.et_doctorname_other_5);
        et_hospitalname_other_5 = (EditText) findViewById(R.id.et_hospitalname_other_5);
        et_medical_procedure_other_5 = (EditText) findViewById(R.id.et_medical_procedure_other_5);
        et_diagnosis_other_5 = (EditText) findViewById(R.id.et_diagnosis_other_5);

        et_speciality_other_5.setEnabled(false);
        et_doctorname_other_5.setEnabled(false);
        et_hospitalname_other_5.setEnabled(false);
        et_medical_procedure_other_5.setEnabled(false);
        et_diagnosis_other_5.setEnabled(false);

        et_speciality_other_6 = findViewById(R.id.et_speciality_other_6);
        et_doctorname_other_6 = (EditText) findViewById(R.id.et_doctorname_other_6);
        et_hospitalname_other_6 = (EditText) findViewById(R.id.et_hospitalname_other_6);
        et_medical_procedure_other_6 = (EditText) findViewById(R.id.et_medical_procedure_other_6);
        et_diagnosis_other_6 = (EditText) findViewById(R.id.et_diagnosis_other_6);

        et_speciality_other_6.setEnabled(false);
        et_doctorname_other_6.setEnabled(false);
        et_hospitalname_other_6.setEnabled(false);
        et_medical_procedure_other_6.setEnabled(false);
        et_diagnosis_other_6.setEnabled(false);

        et_speciality_other_7 = findViewById(R.id.et_speciality_other_7);
        et_doctorname_other_7 = (EditText) findViewById(R.id.et_doctorname_other_7);
        et_hospitalname_other_7 = (EditText) findViewById(R.id.et_hospitalname_other_7);
        et_medical_procedure_other_7 = (EditText) findViewById(R.id.et_medical_procedure_other_7);
        et_diagnosis_other_7 = (EditText) findViewById(R.id.et_diagnosis_other_7);

        et_speciality_other_7.setEnabled(false);
        et_doctorname_other_7.setEnabled(false);
        et_hospitalname_other_7.setEnabled(false);
        et_medical_procedure_other_7.setEnabled(false);
        et_diagnosis_other_7.setEnabled(false);

        et_speciality_other_8 = findViewById(R.id.et_speciality_other_8);
        et_doctorname_other_8 = (EditText) findViewById(R.id.et_doctorname_other_8);
        et_hospitalname_other_8 = (EditText) findViewById(R.id.et_hospitalname_other_8);
        et_medical_procedure_other_8 = (EditText) findViewById(R.id.et_medical_procedure_other_8);
        et_diagnosis_other_8 = (EditText) findViewById(R.id.et_diagnosis_other_8);

        et_speciality_other_8.setEnabled(false);
        et_doctorname_other_8.setEnabled(false);
        et_hospitalname_other_8.setEnabled(false);
        et_medical_procedure_other_8.setEnabled(false);
        et_diagnosis_other_8.setEnabled(false);

        et_speciality_other_9 = findViewById(R.id.et_speciality_other_9);
        et_doctorname_other_9 = (EditText) findViewById(R.id.et_doctorname_other_9);
        et_hospitalname_other_9 = (EditText) findViewById(R.id.et_hospitalname_other_9);
        et_medical_procedure_other_9 = (EditText) findViewById(R.id.et_medical_procedure_other_9);
        et_diagnosis_other_9 = (EditText) findViewById(R.id.et_diagnosis_other_9);

        et_speciality_other_9.setEnabled(false);
        et_doctorname_other_9.setEnabled(false);
        et_hospitalname_other_9.setEnabled(false);
        et_medical_procedure_other_9.setEnabled(false);
        et_diagnosis_other_9.setEnabled(false);

        et_speciality_other_10 = findViewById(R.id.et_speciality_other_10);
        et_doctorname_other_10 = (EditText) findViewById(R.id.et_doctorname_other_10);
        et_hospitalname_other_10 = (EditText) findViewById(R.id.et_hospitalname_other_10);
        et_medical_procedure_other_10 = (EditText) findViewById(R.id.et_medical_procedure_other_10);
        et_diagnosis_other_10 = (EditText) findViewById(R.id.et_diagnosis_other_10);

        et_speciality_other_10.setEnabled(false);
        et_doctorname_other_10.setEnabled(false);
        et_hospitalname_other_10.setEnabled(false);
        et_medical_procedure_other_10.setEnabled(false);
        et_diagnosis_other_10.setEnabled(false);


        //prescription other
        et_nameofdrugs_other = findViewById(R.id.et_nameofdrugs_other);
        et_nameofdrugs_other2 = findViewById(R.id.et_nameofdrugs_other2);
        et_nameofdrugs_other3 = findViewById(R.id.et_nameofdrugs_other3);
        et_nameofdrugs_other4 = findViewById(R.id.et_nameofdrugs_other4);
        et_nameofdrugs_other5 = findViewById(R.id.et_nameofdrugs_other5);
        et_nameofdrugs_other6 = findViewById(R.id.et_nameofdrugs_other6);
        et_nameofdrugs_other7 = findViewById(R.id.et_nameofdrugs_other7);
        et_nameofdrugs_other8 = findViewById(R.id.et_nameofdrugs_other8);
        et_nameofdrugs_other9 = findViewById(R.id.et_nameofdrugs_other9);
        et_nameofdrugs_other10 = findViewById(R.id.et_nameofdrugs_other10);

        // All ten lookups run before any field is disabled. If one id is missing, the exception is
        // thrown here and not at the lookup.
        et_nameofdrugs_other.setEnabled(false);
        et_nameofdrugs_other2.setEnabled(false);
        et_nameofdrugs_other3.setEnabled(false);
        et_nameofdrugs_other4.setEnabled(false);
        et_nameofdrugs_other5.setEnabled(false);
        et_nameofdrugs_other6.setEnabled(false);
        et_nameofdrugs_other7.setEnabled(false);
        et_nameofdrugs_other8.setEnabled(false);
        et_nameofdrugs_other9.setEnabled(false);
        et_nameofdrugs_other10.setEnabled(false);


        //invoice
        et_nhs_currency = (MaterialSpinner) findViewById(R.id.et_nhs_currency);
        et_nhs_currency2 = (MaterialSpinner) findViewById(R.id.et_nhs_currency2);
        et_nhs_currency3 = (MaterialSpinner) findViewById(R.id.et_nhs_currency3);
        et_nhs_currency4 = (MaterialSpinner) findViewById(R.id.et_nhs_currency4);
        et_nhs_currency5 = (MaterialSpinner) findViewById(R.id.et_nhs_currency5);
        et_nhs_currency6 = (MaterialSpinner) findViewById(R.id.et_nhs_currency6);
        et_nhs_currency7 = (MaterialSpinner) findViewById(R.id.et_nhs_currency7);
        et_nhs_currency8 = (MaterialSpinner) findViewById(R.id.et_nhs_currency8);
        et_nhs_currency9 = (MaterialSpinner) findViewById(R.id.et_nhs_currency9);
        et_nhs_currency10 = (MaterialSpinner) findViewById(R.id.et_nhs_currency10);


        // Disabling the picker keeps the shown currency fixed, matching the disabled text fields
        // of the same slot.
        et_nhs_currency.setEnabled(false);
        et_nhs_currency2.setEnabled(false);
        et_nhs_currency3.setEnabled(false);
        et_nhs_currency4.setEnabled(false);
        et_nhs_currency5.setEnabled(false);
        et_nhs_currency6.setEnabled(false);
        et_nhs_currency7.setEnabled(false);
        et_nhs_currency8.setEnabled(false);
        et_nhs_currency9.setEnabled(false);
        et_nhs_currency10.setEnabled(false);


    }


    /**
     * Only binds the ten scroll containers. Nothing here reads or changes them. A missing id
     * leaves its field null with no error until that field is used elsewhere, and calling this
     * before the content view is set leaves all ten null.
     */
    public void initScroll() {


        // The order of the lookups does not matter, as each one is independent.
        invoice_scroll_one = findViewById(R.id.invoice_scroll_one);
        invoice_scroll_two = findViewById(R.id.invoice_scroll_two);
        invoice_scroll_three = findViewById(R.id.invoice_scroll_three);
        invoice_scroll_four = findViewById(R.id.invoice_scroll_four);
        invoice_scroll_five = findViewById(R.id.invoice_scroll_five);
        invoice_scroll_six = findViewById(R.id.invoice_scroll_six);
        invoice_scroll_seven = findViewById(R.id.invoice_scroll_seven);
        invoice_scroll_eight = findViewById(R.id.invoice_scroll_eight);
        invoice_scroll_nine = findViewById(R.id.invoice_scroll_nine);
        invoice_scroll_ten = findViewById(R.id.invoice_scroll_ten);


    }
}
