package com.lanvelio.Cosmos.UIClasses;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.jaredrummler.materialspinner.MaterialSpinner;
import java.util.ArrayList;

// Views, spinners, layouts, lists and helpers used by the claim submission screen.
public class ShowSubmitClaimActivity extends BaseActivity {

    /**
     * Fields follow ten numbered slots. Slot one has no suffix and slots two to ten end in a
     * number, sometimes after an underscore and sometimes not, so et_amount_2 pairs with
     * et_submitted_amount2. GOP number fields exist only for four slots, et_gop_number to
     * et_gop_number_4. Every field here is null until it is assigned, and using one before that
     * throws NullPointerException.
     */
    EditText   et_gop_number_3, et_gop_number_4,et_hospitalname_other_10, et_speciality_other_10, et_doctorname_other_10, et_medical_procedure_other_10,
            et_amount_10, et_medical_procedure_other_9, et_speciality_other_9, et_doctorname_other_9, et_speciality_other, et_doctorname_other, et_medical_procedure_other,
            et_national_health_scheme, et_amount, et_medical_procedure_other_2, et_speciality_other_2, et_doctorname_other_2, et_hospitalname_other, et_hospitalname_other_2,
            et_dos, et_dos_2, et_nameofdrugs_other, et_nameofdrugs_other2, et_submitted_amount, et_submitted_amount2, et_national_health_scheme_2, et_amount_2, et_hospitalname_other_3,
            et_speciality_other_3, et_doctorname_other_3, et_diagnosis_other, et_diagnosis_other_2,
            et_national_health_scheme_3, et_amount_3, et_medical_procedure_other_3, et_national_health_scheme_4,
            et_amount_4, et_medical_procedure_other_4,et_hospitalname_other_4, et_speciality_other_4, et_doctorname_other_4,et_dos_3,et_dos_4, et_diagnosis_other_3, et_diagnosis_other_4,et_gop_number,et_gop_number_2,
            et_nameofdrugs_other3, et_submitted_amount3,et_nameofdrugs_other4, et_submitted_amount4,et_medical_procedure_other_7, et_hospitalname_other_7, et_dos_8,et_amount_8,et_speciality_other_8,
            et_doctorname_other_8, et_nameofdrugs_other8,et_submitted_amount10,et_dos_10,et_nameofdrugs_other10,et_submitted_amount8,et_dos_7,et_amount_7,et_speciality_other_7,
            et_doctorname_other_7, et_submitted_amount7,et_submitted_amount9,et_amount_9,et_dos_9,et_nameofdrugs_other9,
            et_comment,et_hospitalname_other_5, et_speciality_other_5, et_doctorname_other_5,et_dos_5,et_diagnosis_other_5,et_amount_5,et_medical_procedure_other_5,et_national_health_scheme_5,et_nameofdrugs_other5,et_submitted_amount5
            ,et_hospitalname_other_6, et_speciality_other_6, et_doctorname_other_6,et_dos_6,et_diagnosis_other_6,et_amount_6,et_medical_procedure_other_6,et_national_health_scheme_6,et_nameofdrugs_other6,et_submitted_amount6,
            et_diagnosis_other_7,et_national_health_scheme_7,et_nameofdrugs_other7,et_hospitalname_other_8,et_diagnosis_other_8,et_medical_procedure_other_8,et_national_health_scheme_8,
            et_hospitalname_other_9,et_diagnosis_other_9,et_national_health_scheme_9,et_diagnosis_other_10,et_national_health_scheme_10;

    /**
     * Although these names start with et_, every field in this list is a MaterialSpinner, not an
     * EditText, so text-field code cannot be used on them. Slot one has bare names such as
     * et_currency, and slots two to ten add a number, as in et_currency_2 to et_currency_10.
     */
    MaterialSpinner et_hospitalname, et_doctorname, et_city_name, et_country_name,et_hospitalname_4, et_doctorname_4, et_currency,et_nameofdrugs_4, et_submitted_currency4,
            et_nameofdrugs, et_submitted_currency, et_nameofdrugs_2, et_submitted_currency2, et_hospitalname_2, et_doctorname_2,et_hospitalname_3, et_doctorname_3,et_city_name_2,et_country_name_2,
            et_hospitalname_5, et_doctorname_5,et_nameofdrugs_5, et_submitted_currency5,et_city_name_3, et_country_name_3,et_city_name_4, et_country_name_4,
            et_hospitalname_6, et_doctorname_6,et_nhs_currency5,et_nameofdrugs_6, et_submitted_currency6,et_city_name_5, et_country_name_5,et_city_name_6, et_country_name_6,et_nhs_currency6,
            et_hospitalname_7, et_doctorname_7,et_submitted_currency3, et_city_name_7, et_country_name_7,et_nhs_currency7,et_nameofdrugs_7, et_submitted_currency7,et_nhs_currency8,et_city_name_9, et_country_name_9,et_city_name_8, et_country_name_8,
            et_nameofdrugs_8, et_hospitalname_9, et_doctorname_9,et_hospitalname_8, et_doctorname_8,et_submitted_currency9,et_nameofdrugs_9, et_city_name_10, et_country_name_10,et_submitted_currency8,
            et_submitted_currency10,et_nameofdrugs_10, et_hospitalname_10, et_doctorname_10,et_nhs_currency9,et_currency_2,et_currency_3,et_currency_4,et_currency_5,et_currency_6,
            et_currency_7,et_currency_8,et_currency_9,et_currency_10,et_nhs_currency,et_nhs_currency2,et_nhs_currency3,et_nhs_currency4,et_nhs_currency10
          ;

    /**
     * Only slots five to ten have imgv_invoice_pic, imgv_logo and imgv_close_upload views. Slots
     * one to four have just the medical report and medical description images and their close
     * buttons.
     */
    ImageView imgv_back, imgv_flag,imgv_logo_medical_report,imgv_logo_medical_description, imgv_invoice_pic_medical_report,imgv_invoice_pic_medical_description,
            imgv_invoice_pic_medical_report_2,imgv_invoice_pic_medical_description_2,imgv_logo_medical_report_2,imgv_logo_medical_description_2,imgv_close_upload_medical_description_2,imgv_close_upload_medical_report_2,
            imgv_invoice_pic_medical_description_3,imgv_invoice_pic_medical_report_3,imgv_logo_medical_report_3,imgv_logo_medical_description_3,imgv_close_upload_medical_description,imgv_close_upload_medical_report,
            imgv_invoice_pic_medical_description_4,imgv_invoice_pic_medical_report_4,imgv_logo_medical_report_4,imgv_logo_medical_description_4,imgv_close_upload_medical_description_4,imgv_close_upload_medical_report_4,
            imgv_invoice_pic_5, imgv_invoice_pic_medical_description_5,imgv_invoice_pic_medical_report_5,imgv_logo_5,imgv_logo_medical_report_5,imgv_logo_medical_description_5,imgv_close_upload_medical_description_5,imgv_close_upload_medical_report_5,
            imgv_invoice_pic_6, imgv_invoice_pic_medical_description_6,imgv_invoice_pic_medical_report_6,imgv_logo_6,imgv_logo_medical_report_6,imgv_logo_medical_description_6,imgv_close_upload_medical_description_6,imgv_close_upload_medical_report_6,
            imgv_invoice_pic_7, imgv_invoice_pic_medical_description_7,imgv_invoice_pic_medical_report_7,imgv_logo_7,imgv_logo_medical_report_7,imgv_instpaid,imgv_logo_medical_description_7,imgv_close_upload_medical_description_7,imgv_close_upload_medical_report_7,
            imgv_invoice_pic_8, imgv_invoice_pic_medical_description_8,imgv_invoice_pic_medical_report_8,imgv_logo_8,imgv_logo_medical_report_8,imgv_logo_medical_description_8,imgv_close_upload_medical_description_8,imgv_close_upload_medical_report_8,imgv_close_upload_5,imgv_close_upload_6,imgv_close_upload_7,
            imgv_invoice_pic_9, imgv_invoice_pic_medical_description_9,imgv_invoice_pic_medical_report_9,imgv_logo_9,imgv_logo_medical_report_9,imgv_logo_medical_description_9,imgv_close_upload_medical_description_9,imgv_close_upload_medical_report_9,
            imgv_invoice_pic_10, imgv_invoice_pic_medical_description_10,imgv_invoice_pic_medical_report_10,imgv_logo_10,imgv_logo_medical_report_10,imgv_logo_medical_description_10,imgv_close_upload_medical_description_10,imgv_close_upload_medical_report_10,imgv_close_upload_8,imgv_close_upload_9,imgv_close_upload_10,
            imgv_close_upload_medical_description_3,imgv_close_upload_medical_report_3,
            expa_logo;

    DatabaseHelper databaseHelper;
    /**
     * The slot layouts are named with words, rl_invoice_one to rl_invoice_ten, but the iban
     * layouts use digits and are listed out of order. Look them up by name, not by position in the
     * list.
     */
    RelativeLayout rl_main, button_lay, rl_button_six, rl_button_seven, rl_button_eight,rl_button_nine,
            rl_cmmntlay,rl_bttn,invoice1imgv1,invoice1imgv2,invoice1imgv3,rl_invoice_one,rl_invoice_two,rl_invoice_three,rl_button_ten,
            rl_bttn_4,rl_bttn_2,rl_bttn_3,rl_invoice_four,rl_invoice_five,rl_invoice_six,rl_invoice_seven,rl_invoice_eight,rl_invoice_nine,rl_invoice_ten,
            invoice1imgviban,invoice1imgviban4,invoice1imgviban10,invoice1imgviban8,invoice1imgviban2,invoice1imgviban3,invoice1imgviban5,invoice1imgviban6,invoice1imgviban7,invoice1imgviban9;

    AlertConfig alertConfig;
    /**
     * There are ten lists, numbered the same way as the slots, from arrayList to arrayList10.
     */
    ArrayList<String> arrayList,arrayList2,arrayList3,arrayList4,arrayList5,arrayList6,arrayList7,arrayList8,arrayList9,arrayList10;
    String comments;
    /**
     * The invoiceNimgv1 to invoiceNimgv3 layouts are split across declarations. Slot one's are in
     * the list above, two to nine are here, and slot ten's are declared on their own further down.
     * Speciality and doctor layouts take a bare digit with no underscore, as in rl_drspeciality2.
     */
    RelativeLayout rl_drspeciality,rl_drspeciality2,rl_drspeciality3,invoice2imgv1,invoice2imgv2,invoice2imgv3,
            rl_doctorname,rl_doctorname2,rl_doctorname3,rl_drspeciality4,rl_doctorname4,rl_doctorname5,rl_drspeciality5,invoice4imgv1,invoice4imgv2,invoice4imgv3,
            invoice3imgv1,invoice3imgv2,invoice3imgv3,
            rl_drspeciality9,rl_doctorname9, rl_doctorname10,invoice9imgv1,invoice9imgv2,invoice9imgv3,rl_drspeciality10,invoice8imgv1,invoice8imgv2,invoice8imgv3,
            rl_bttn_5,invoice5imgv1,invoice5imgv2,invoice5imgv3,
            rl_drspeciality6,rl_doctorname6,rl_drspeciality7,rl_doctorname7,rl_drspeciality8,rl_doctorname8,
            invoice6imgv1,invoice6imgv2,invoice6imgv3,invoice7imgv1,invoice7imgv2,invoice7imgv3;
    /**
     * Buttons for the first five slots, rl_bttn to rl_bttn_5, are declared with the other layouts
     * above. Only six to ten are here.
     */
    RelativeLayout rl_bttn_6,rl_bttn_7,rl_bttn_8,rl_bttn_9,rl_bttn_10;
    RelativeLayout rl_bttn_medical_description,rl_bttn_medical_description_2,rl_bttn_medical_description_3,rl_bttn_medical_description_4,rl_bttn_medical_description_5,
            rl_bttn_medical_description_6,rl_bttn_medical_description_7,rl_bttn_medical_description_8,rl_bttn_medical_description_9,rl_bttn_medical_description_10;
    RelativeLayout rl_bttn_medical_report,rl_bttn_medical_report_2,rl_bttn_medical_report_3,rl_bttn_medical_report_4,rl_bttn_medical_report_5,
            rl_bttn_medical_report_6,rl_bttn_medical_report_7,rl_bttn_medical_report_8,rl_bttn_medical_report_9,rl_bttn_medical_report_10;
    /**
     * This is the one group numbered from 1, so rl_button_edit1 sits alongside fields that have no
     * suffix at all.
     */
    RelativeLayout rl_button_edit1,rl_button_edit2,rl_button_edit3,rl_button_edit4,rl_button_edit5,rl_button_edit6,rl_button_edit7,rl_button_edit8,rl_button_edit9,rl_button_edit10;
    String providerID,providerName;
    RecyclerView recyclerview_iban,recyclerview_medicalreport,recyclerview_medicalprescription,recyclerview_invoicelabel;
    BasicUtils basicUtils;
    RelativeLayout invoice10imgv3,invoice10imgv2,invoice10imgv1;

    /**
     * Scroll views are named one to ten in words and split over two declarations, one to six here
     * and seven to ten below.
     */
    NestedScrollView invoice_scroll_one,invoice_scroll_two,invoice_scroll_three,invoice_scroll_four,invoice_scroll_five,invoice_scroll_six;

    NestedScrollView  invoice_scroll_seven,invoice_scroll_eight,invoice_scroll_nine,invoice_scroll_ten;

}
