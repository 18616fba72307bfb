/*
 * Shows one submitted claim read-only, with up to ten invoices in panels that fold open and
 * closed. initializeViews posts the stored provider ID, encrypted, to the claim-details endpoint.
 * The decrypted reply goes to parseResponses, which fills per-slot file lists, inserts one
 * database row per invoice and then calls showClaims. showClaims counts the stored invoices and
 * runs the slot initializers from one up to that count, and each one rereads every row and binds
 * row k to slot k. A tap on a header opens one panel and closes the rest, and leaving by back
 * drops both claim tables.
 */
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
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.ClaimAndInvoices;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.TypeModel.Model;
import java.util.List;
import android.graphics.Color;
import android.util.Log;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.lanvelio.Cosmos.Adapters.IbanOneAdapter;
import com.lanvelio.Cosmos.Adapters.InvoiceOneAdapter;
import com.lanvelio.Cosmos.Adapters.MedicalPresOneAdapter;
import com.lanvelio.Cosmos.Adapters.MedicalReportAdapter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import java.math.BigDecimal;
import org.json.JSONArray;
import com.google.android.material.snackbar.Snackbar;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Views, spinners, layouts, lists and helpers used by the claim submission screen.
public class ShowSubmitClaimActivity extends BaseActivity {
    /**
     * Null until getResponse first runs. A restart from the language popup builds a new activity
     * instance, which starts with its own null field and so creates its own queue.
     */
    RequestQueue volleyQueue;

    /**
     * Fields follow ten numbered slots. Slot one has no suffix and slots two to ten end in a
     * number, sometimes after an underscore and sometimes not, so et_amount_2 pairs with
     * et_submitted_amount2. GOP number fields exist only for four slots, et_gop_number to
     * et_gop_number_4. Every field here is null until it is assigned, and using one before that
     * throws NullPointerException.
     */
    // medical record
    //prescription other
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
    // Invoice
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
     * Slots one to four keep their main invoice picture, logo and close views as locals inside
     * their initializers. So the imgv_invoice_pic_N, imgv_logo_N and imgv_close_upload_N fields
     * are only assigned for slots five to ten. The medical description and report views are fields
     * for every slot, and each initializer hides both of their close icons. expa_logo and
     * imgv_instpaid are bound in initializeViews.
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

    /**
     * databaseHelper and tinyDB must both be assigned before initializeInvoiceThree, which reads
     * claims from the first and writes image paths to the second.
     *
     * Receives one insert per invoice in parseResponses, with the amount fields formatted for the
     * current language flag.
     */
    DatabaseHelper databaseHelper;
    /**
     * The slot layouts are named with words, rl_invoice_one to rl_invoice_ten, but the iban
     * layouts use digits and are listed out of order. Look them up by name, not by position in the
     * list.
     *
     * Visible only when the response carries a comment.
     */
    RelativeLayout rl_main, button_lay, rl_button_six, rl_button_seven, rl_button_eight,rl_button_nine,
            rl_cmmntlay,rl_bttn,invoice1imgv1,invoice1imgv2,invoice1imgv3,rl_invoice_one,rl_invoice_two,rl_invoice_three,rl_button_ten,
            rl_bttn_4,rl_bttn_2,rl_bttn_3,rl_invoice_four,rl_invoice_five,rl_invoice_six,rl_invoice_seven,rl_invoice_eight,rl_invoice_nine,rl_invoice_ten,
            invoice1imgviban,invoice1imgviban4,invoice1imgviban10,invoice1imgviban8,invoice1imgviban2,invoice1imgviban3,invoice1imgviban5,invoice1imgviban6,invoice1imgviban7,invoice1imgviban9;

    //dialog
    AlertConfig alertConfig;
    /**
     * There are ten lists, numbered the same way as the slots, from arrayList to arrayList10.
     *
     * This list has no initial value, so it must be assigned before initializeInvoiceThree runs,
     * where it is cleared and refilled.
     */
    ArrayList<String> arrayList,arrayList2,arrayList3,arrayList4,arrayList5,arrayList6,arrayList7,arrayList8,arrayList9,arrayList10;
    /**
     * Holds the Comments text of the latest 200 reply. The exact texts "" and "null" count as no
     * comment, because org.json getString turns a JSON null into the four-letter text "null".
     */
    String comments;
    /**
     * Rows and markers that the slot initializers show or hide. rl_doctornameN and
     * rl_drspecialityN wrap the doctor fields and are hidden when the value is missing.
     * invoiceNimgv1 to invoiceNimgv3 are shown only when that slot's invoice, prescription or
     * report list has entries. Slot one uses the names with no suffix.
     */
    RelativeLayout rl_drspeciality,rl_drspeciality2,rl_drspeciality3,invoice2imgv1,invoice2imgv2,invoice2imgv3,
            rl_doctorname,rl_doctorname2,rl_doctorname3,rl_drspeciality4,rl_doctorname4,rl_doctorname5,rl_drspeciality5,invoice4imgv1,invoice4imgv2,invoice4imgv3,
            invoice3imgv1,invoice3imgv2,invoice3imgv3,
            rl_drspeciality9,rl_doctorname9, rl_doctorname10,invoice9imgv1,invoice9imgv2,invoice9imgv3,rl_drspeciality10,invoice8imgv1,invoice8imgv2,invoice8imgv3,
            rl_bttn_5,invoice5imgv1,invoice5imgv2,invoice5imgv3,
            rl_drspeciality6,rl_doctorname6,rl_drspeciality7,rl_doctorname7,rl_drspeciality8,rl_doctorname8,
            invoice6imgv1,invoice6imgv2,invoice6imgv3,invoice7imgv1,invoice7imgv2,invoice7imgv3;
    /**
     * Assigned by the initializers for slots six to ten, each of which hides its own layout.
     */
    RelativeLayout rl_bttn_6,rl_bttn_7,rl_bttn_8,rl_bttn_9,rl_bttn_10;
    //second document views
    RelativeLayout rl_bttn_medical_description,rl_bttn_medical_description_2,rl_bttn_medical_description_3,rl_bttn_medical_description_4,rl_bttn_medical_description_5,
            rl_bttn_medical_description_6,rl_bttn_medical_description_7,rl_bttn_medical_description_8,rl_bttn_medical_description_9,rl_bttn_medical_description_10;
    //iiird document views
    RelativeLayout rl_bttn_medical_report,rl_bttn_medical_report_2,rl_bttn_medical_report_3,rl_bttn_medical_report_4,rl_bttn_medical_report_5,
            rl_bttn_medical_report_6,rl_bttn_medical_report_7,rl_bttn_medical_report_8,rl_bttn_medical_report_9,rl_bttn_medical_report_10;
    /**
     * This is the one group numbered from 1, so rl_button_edit1 sits alongside fields that have no
     * suffix at all.
     */
    //first document variables
    RelativeLayout rl_button_edit1,rl_button_edit2,rl_button_edit3,rl_button_edit4,rl_button_edit5,rl_button_edit6,rl_button_edit7,rl_button_edit8,rl_button_edit9,rl_button_edit10;
    /**
     * providerID is read from SharedPrefResponses in initializeViews and used in three ways: as
     * EoBNumber in the request body, as the key for every database read, and as the text of
     * tv_claim_id. providerName is set from the Name field of a 200 reply. initializeInvoiceOne
     * declares a local with the same name, which hides this field inside that method.
     */
    String providerID,providerName;
    /**
     * These are slot one's four image lists. Every other slot looks up its RecyclerViews as locals
     * on each call, and some of those locals reuse these names.
     */
    RecyclerView recyclerview_iban,recyclerview_medicalreport,recyclerview_medicalprescription,recyclerview_invoicelabel;
    BasicUtils basicUtils;
    /**
     * Slot ten's list markers, each shown only when the matching list has entries.
     * invoice1imgviban10 plays the same part for the IBAN list.
     */
    RelativeLayout invoice10imgv3,invoice10imgv2,invoice10imgv1;

    /**
     * Scroll views are named one to ten in words and split over two declarations, one to six here
     * and seven to ten below.
     *
     * Scroll containers, one per invoice slot, named with words from one to ten. The groups below
     * use digits instead, and their first slot has no suffix at all.
     */
    /* -----------  Invoice 1Scrollview elements ----------------*/
    NestedScrollView invoice_scroll_one,invoice_scroll_two,invoice_scroll_three,invoice_scroll_four,invoice_scroll_five,invoice_scroll_six;

    NestedScrollView  invoice_scroll_seven,invoice_scroll_eight,invoice_scroll_nine,invoice_scroll_ten;


    /**
     * One set of rows per slot for the national health scheme, medical procedure, reason and drug
     * names. Each row is hidden when its stored value is empty or "null". Drug-name rows are
     * fields only for slots one to four; slots five to ten look theirs up as locals.
     * initializeViews hides rl_tnclay.
     */
    RelativeLayout rl_nhs, rl_mp, rl_reason, rl_nameofdrugs, rl_tnclay;
    RelativeLayout rl_nhs2, rl_mp2, rl_reason2, rl_nameofdrugs2;
    RelativeLayout rl_nhs3, rl_mp3, rl_reason3, rl_nameofdrugs3;
    RelativeLayout rl_nhs4, rl_mp4, rl_reason4, rl_nameofdrugs4;
    RelativeLayout rl_nhs5, rl_mp5, rl_reason5;
    RelativeLayout rl_nhs6, rl_mp6, rl_reason6;
    RelativeLayout rl_nhs7, rl_mp7, rl_reason7;
    RelativeLayout rl_nhs8, rl_mp8, rl_reason8;
    RelativeLayout rl_nhs9, rl_mp9, rl_reason9;
    RelativeLayout rl_nhs10, rl_mp10, rl_reason10;
    /**
     * These spinners act as read-only labels: setText puts the stored value in and
     * setEnabled(false) stops the user from opening them. spinner_selectProvider shows the patient
     * name from the row, not a provider.
     */
    MaterialSpinner spinner_selectProvider, spinner_doctorspeciality, spinner_selectbenifits, spinner_medicalprocedure, spinner_visitreason;
    MaterialSpinner spinner_selectProvider_10, spinner_doctorspeciality_10, spinner_selectbenifits_10, spinner_medicalprocedure_10, spinner_visitreason_10;
    MaterialSpinner spinner_selectProvider_2, spinner_doctorspeciality_2, spinner_selectbenifits_2, spinner_medicalprocedure_2, spinner_visitreason_2;
    MaterialSpinner spinner_selectProvider_3, spinner_doctorspeciality_3, spinner_selectbenifits_3, spinner_medicalprocedure_3, spinner_visitreason_3;
    MaterialSpinner spinner_selectProvider_4, spinner_doctorspeciality_4, spinner_selectbenifits_4, spinner_medicalprocedure_4, spinner_visitreason_4;
    MaterialSpinner spinner_selectProvider_5, spinner_doctorspeciality_5, spinner_selectbenifits_5, spinner_medicalprocedure_5, spinner_visitreason_5;
    MaterialSpinner spinner_selectProvider_6, spinner_doctorspeciality_6, spinner_selectbenifits_6, spinner_medicalprocedure_6, spinner_visitreason_6;
    MaterialSpinner spinner_selectProvider_7, spinner_doctorspeciality_7, spinner_selectbenifits_7, spinner_medicalprocedure_7, spinner_visitreason_7;
    MaterialSpinner spinner_selectProvider_8, spinner_doctorspeciality_8, spinner_selectbenifits_8, spinner_medicalprocedure_8, spinner_visitreason_8;
    MaterialSpinner spinner_selectProvider_9, spinner_doctorspeciality_9, spinner_selectbenifits_9, spinner_medicalprocedure_9, spinner_visitreason_9;
    /**
     * parseResponses fills these header texts. tv_claimName gets the trimmed beneficiary name,
     * tv_claim_id the provider ID, tv_claimStatus the coloured status, and tv_comments either the
     * comment or the nocomments string. initializeViews hides tv_header.
     */
    TextView tv_header, tv_claimName, tv_claimStatus, tv_comments, tv_claim_id;
    //shared object
    SharedPrefLanguage sharedPrefLanguage;
    /**
     * initializeViews clears it on every start and then writes the page key "claim". Each slot
     * initializer then stores its image paths under image1 to image10.
     */
    TinyDB tinyDB;
    /**
     * Starts as an empty list rather than null, so it can be iterated before anything is loaded.
     * Refilled on each call by clearing it first, so repeated calls do not accumulate rows.
     */
    List<ClaimAndInvoices> claimInvoiceDetails = new ArrayList<>();
    /**
     * Status text of the latest 200 reply. parseResponses chooses the colour of tv_claimStatus
     * from it, and compares it case-sensitively against a fixed set of English and French
     * spellings.
     */
    String status;
    /**
     * Toggle state of each section's header. True means the next tap on that header expands its
     * panel, and false means the next tap collapses it.
     */
    boolean scrollOneVisible = true, scrolltwoVisible = true, scrollthreeVisible = true, scrollfourVisible = true, scrollfiveVisible = true, scrollsixVisible = true, scrollsevenVisible = true, scrolleightVisible = true, scrollnineVisible = true, scrolltenVisible = true;
    /**
     * Supplies the provider ID used as the claim key, and the main token sent in the request
     * headers.
     */
    SharedPrefResponses sharedPrefResponses;
    String nameofDrugs = "", nameofDrugs2 = "", nameofDrugs3 = "", nameofDrugs4 = "";
    /**
     * Each numbered set has four Model lists (Invoice, MP, MR, IBAN), and each has matching String
     * lists below. All of them start empty, never null.
     */
    //arraylist to storeInvoice models
    ArrayList<Model> arrayListInvoice = new ArrayList<>();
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
    // INVOICE PICTURE
    ArrayList<Model> arrayListInvoice5 = new ArrayList<>();
    // MEDICAL PRESCRIPTION
    ArrayList<Model> arrayListMP5 = new ArrayList<>();
    // MEDICAL REPORT
    ArrayList<Model> arrayListMR5 = new ArrayList<>();
    // IBAN Picture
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
    ArrayList<String> arrayListmp = new ArrayList<>();
    ArrayList<String> arrayListmr = new ArrayList<>();
    ArrayList<String> arrayListiban = new ArrayList<>();
    /**
     * Each String list gets only the URLs that do not contain ".pdf". The Model list of the same
     * kind and slot gets every URL. So the two lists have different lengths whenever a PDF is
     * present, and an adapter receives both.
     */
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
    ArrayList<String> arrayListmr6 = new ArrayList<>();
    ArrayList<String> arrayListiban6 = new ArrayList<>();
    ArrayList<String> arrayListinv7 = new ArrayList<>();
    ArrayList<String> arrayListmp7 = new ArrayList<>();
    ArrayList<String> arrayListmr7 = new ArrayList<>();
    ArrayList<String> arrayListiban7 = new ArrayList<>();
    ArrayList<String> arrayListinv8 = new ArrayList<>();
    ArrayList<String> arrayListmp8 = new ArrayList<>();
    ArrayList<String> arrayListmr8 = new ArrayList<>();
    ArrayList<String> arrayListiban8 = new ArrayList<>();
    ArrayList<String> arrayListinv9 = new ArrayList<>();
    ArrayList<String> arrayListmp9 = new ArrayList<>();
    ArrayList<String> arrayListmr9 = new ArrayList<>();
    ArrayList<String> arrayListiban9 = new ArrayList<>();
    ArrayList<String> arrayListinv10 = new ArrayList<>();
    ArrayList<String> arrayListmp10 = new ArrayList<>();
    ArrayList<String> arrayListmr10 = new ArrayList<>();
    ArrayList<String> arrayListiban10 = new ArrayList<>();

    /**
     * The layout must be set before any findViewById call. initializeViews must run first because
     * it binds imgv_back, imgv_flag and expa_logo, which are used below. Volley answers the
     * request started in initializeViews on the main thread, and so only after onCreate returns.
     * That means the fields bound by initializeViewsOthers and initializeHideEditViews are ready
     * when parseResponses and showClaims use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_claim_show);
        initializeViews();
        initializeViewsOthers();
        initializeHideEditViews();
        // Back arrow: both claim tables are dropped, then SeeAllClaimsActivity is started and this
        // screen is finished. These are the same steps onBackPressed takes after its super call.
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                databaseHelper.dropTableSeeAllClaims();
                databaseHelper.dropTableSeeAllClaimsandInvoices();
                Intent intent = new Intent(ShowSubmitClaimActivity.this, SeeAllClaimsActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // The flag is hidden here, even though initializeViews has already chosen its image from
        // the saved flag name.
        imgv_flag.setVisibility(View.GONE);
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDefaultLanguagePopup();
            }
        });
        // The logo opens MainActivity and finishes this screen. Unlike the back arrow and
        // onBackPressed, it leaves the claim tables in place.
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShowSubmitClaimActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Binds and shows the edit buttons for slots one to four whatever the invoice count, since it
     * does not depend on the reply. Slots five to ten show their edit buttons inside their own
     * initializers, so those appear only for invoices that exist.
     */
    private void initializeHideEditViews() {
        rl_button_edit4 = (RelativeLayout) findViewById(R.id.rl_button_edit4);
        rl_button_edit3 = (RelativeLayout) findViewById(R.id.rl_button_edit3);
        rl_button_edit2 = (RelativeLayout) findViewById(R.id.rl_button_edit2);
        rl_button_edit1 = (RelativeLayout) findViewById(R.id.rl_button_edit1);

        rl_button_edit4.setVisibility(View.VISIBLE);
        rl_button_edit3.setVisibility(View.VISIBLE);
        rl_button_edit2.setVisibility(View.VISIBLE);
        rl_button_edit1.setVisibility(View.VISIBLE);
    }




    /**
     * Binds the free-text "other" fields and the national health scheme currency spinners for all
     * ten slots, and disables every one of them. Slot initializers later write into
     * et_nhs_currencyN, so this method must run before showClaims. onCreate guarantees that by
     * calling it before the asynchronous reply can be delivered.
     */
    private void initializeViewsOthers() {
        //medical record other
        et_speciality_other = findViewById(R.id.et_speciality_other);
        et_doctorname_other = (EditText) findViewById(R.id.et_doctorname_other);
        et_hospitalname_other = (EditText) findViewById(R.id.et_hospitalname_other);
        et_medical_procedure_other = (EditText) findViewById(R.id.et_medical_procedure_other);
        et_diagnosis_other = (EditText) findViewById(R.id.et_diagnosis_other);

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


        // Each spinner is disabled once here. The slot initializers later give it that invoice's
        // getComment value through setText, not a currency code.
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
     * Binds all ten panel containers at once. Every header listener sets the visibility of all
     * ten, so this must run before any header can be tapped. initializeViews calls it before
     * getResponse, which is what leads to the listeners being attached.
     */
    public void initScroll() {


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

    /**
     * Binds slot one, builds its four horizontal image lists from lists that parseResponses has
     * already filled, disables every field, and fills the fields from row 0 of the stored
     * invoices. It needs databaseHelper, tinyDB and arrayList to be set, and at least one stored
     * row, or get(0) throws. showClaims calls it only when the count is between one and ten.
     */
    private void initializeInvoiceOne() {

        rl_invoice_one = findViewById(R.id.rl_invoice_one);
        spinner_selectProvider = findViewById(R.id.spinner_selectProvider);
        // Each view's text is set to black (#000000) as it is bound. The same views are disabled
        // further down, after the image lists are set up.
        spinner_selectProvider.setTextColor(Color.parseColor("#000000"));
        spinner_selectbenifits = findViewById(R.id.spinner_selectbenifits);
        spinner_selectbenifits.setTextColor(Color.parseColor("#000000"));
        spinner_visitreason = findViewById(R.id.spinner_visitreason);
        spinner_visitreason.setTextColor(Color.parseColor("#000000"));
        spinner_medicalprocedure = findViewById(R.id.spinner_medicalprocedure);
        spinner_medicalprocedure.setTextColor(Color.parseColor("#000000"));
        spinner_doctorspeciality = findViewById(R.id.spinner_doctorspeciality);
        spinner_doctorspeciality.setTextColor(Color.parseColor("#000000"));
        et_dos = findViewById(R.id.et_dos);
        et_dos.setTextColor(Color.parseColor("#000000"));
        et_amount = findViewById(R.id.et_amount);
        et_amount.setTextColor(Color.parseColor("#000000"));
        et_currency = findViewById(R.id.et_currency);
        et_currency.setTextColor(Color.parseColor("#000000"));
        et_doctorname = findViewById(R.id.et_doctorname);
        et_doctorname.setTextColor(Color.parseColor("#000000"));
        et_gop_number = findViewById(R.id.et_gop_number);
        et_gop_number.setTextColor(Color.parseColor("#000000"));
        et_national_health_scheme = findViewById(R.id.et_national_health_scheme);
        et_national_health_scheme.setTextColor(Color.parseColor("#000000"));
        et_country_name = findViewById(R.id.et_country_name);
        et_country_name.setTextColor(Color.parseColor("#000000"));
        et_city_name = findViewById(R.id.et_city_name);
        et_city_name.setTextColor(Color.parseColor("#000000"));
        et_hospitalname = findViewById(R.id.et_hospitalname);
        et_hospitalname.setTextColor(Color.parseColor("#000000"));
        et_nameofdrugs = findViewById(R.id.et_nameofdrugs);
        et_nameofdrugs.setTextColor(Color.parseColor("#000000"));
        et_submitted_currency = findViewById(R.id.et_submitted_currency);
        et_submitted_currency.setTextColor(Color.parseColor("#000000"));
        et_submitted_amount = findViewById(R.id.et_submitted_amount);
        et_submitted_amount.setTextColor(Color.parseColor("#000000"));
        et_hospitalname.setEnabled(false);
        et_nameofdrugs.setEnabled(false);
        // Slot one's main picture, logo and close views are locals here. Only the logo and the
        // close icon are hidden; the picture view keeps whatever visibility the layout gives it.
        ImageView imgv_logo = findViewById(R.id.imgv_logo);
        ImageView imgv_close_upload = findViewById(R.id.imgv_close_upload);
        ImageView imgv_invoice_pic = findViewById(R.id.imgv_invoice_pic);
        imgv_close_upload.setVisibility(View.GONE);
        imgv_logo.setVisibility(View.GONE);

        invoice1imgv1 = findViewById(R.id.invoice1imgv1);
        invoice1imgv2 = findViewById(R.id.invoice1imgv2);
        invoice1imgv3 = findViewById(R.id.invoice1imgv3);
        invoice1imgviban = findViewById(R.id.invoice1imgviban);
        rl_reason = findViewById(R.id.rl_reason);
        rl_mp = findViewById(R.id.rl_mp);
        rl_doctorname = findViewById(R.id.rl_doctorname);
        rl_drspeciality = findViewById(R.id.rl_drspeciality);
        rl_nhs = findViewById(R.id.rl_nhs);
        rl_nameofdrugs = findViewById(R.id.rl_nameofdrugs);

        recyclerview_invoicelabel = findViewById(R.id.recyclerview_invoicelabel);
        recyclerview_medicalprescription = findViewById(R.id.recyclerview_medicalprescription);
        recyclerview_medicalreport = findViewById(R.id.recyclerview_medicalreport);
        recyclerview_iban = findViewById(R.id.recyclerview_iban);


        // Each adapter takes a Model list, this activity and the URL list of the same kind. The
        // lists are already complete, because showClaims runs only at the end of parseResponses.
        InvoiceOneAdapter invoiceOneAdapter = new InvoiceOneAdapter(arrayListInvoice, ShowSubmitClaimActivity.this, arrayListinv);
        MedicalPresOneAdapter medicalPresOneAdapter = new MedicalPresOneAdapter(arrayListMP, ShowSubmitClaimActivity.this, arrayListmp);
        MedicalReportAdapter medicalReportAdapter = new MedicalReportAdapter(arrayListMR, ShowSubmitClaimActivity.this, arrayListmr);
        IbanOneAdapter ibanOneAdapter = new IbanOneAdapter(arrayListIBAN, ShowSubmitClaimActivity.this, arrayListiban);

        // A list gets a horizontal layout manager and its adapter, and its marker layout is shown,
        // only when it has entries. With zero entries the RecyclerView is left without a manager
        // or adapter and the marker is hidden. Only the invoice list gets an item animator, and it
        // is the one list whose own visibility is not set here.
        if (arrayListInvoice.size() > 0) {
            recyclerview_invoicelabel.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_invoicelabel.setItemAnimator(new DefaultItemAnimator());
            recyclerview_invoicelabel.setAdapter(invoiceOneAdapter);
            invoice1imgv1.setVisibility(View.VISIBLE);
        } else {
            invoice1imgv1.setVisibility(View.GONE);
        }
        if (arrayListMP.size() > 0) {
            recyclerview_medicalprescription.setVisibility(View.VISIBLE);
            recyclerview_medicalprescription.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_medicalprescription.setAdapter(medicalPresOneAdapter);
            invoice1imgv2.setVisibility(View.VISIBLE);
        } else {
            invoice1imgv2.setVisibility(View.GONE);
        }
        if (arrayListMR.size() > 0) {
            recyclerview_medicalreport.setVisibility(View.VISIBLE);
            recyclerview_medicalreport.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_medicalreport.setAdapter(medicalReportAdapter);
            invoice1imgv3.setVisibility(View.VISIBLE);
        } else {
            invoice1imgv3.setVisibility(View.GONE);
        }
        if (arrayListIBAN.size() > 0) {
            recyclerview_iban.setVisibility(View.VISIBLE);
            recyclerview_iban.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_iban.setAdapter(ibanOneAdapter);
            invoice1imgviban.setVisibility(View.VISIBLE);
        } else {
            invoice1imgviban.setVisibility(View.GONE);
        }

        imgv_logo_medical_description = findViewById(R.id.imgv_logo_medical_description);
        imgv_invoice_pic_medical_description = findViewById(R.id.imgv_invoice_pic_medical_description);
        imgv_close_upload_medical_description = findViewById(R.id.imgv_close_upload_medical_description);
        imgv_logo_medical_description.setVisibility(View.GONE);
        imgv_close_upload_medical_description.setVisibility(View.GONE);

        imgv_logo_medical_report = findViewById(R.id.imgv_logo_medical_report);
        imgv_invoice_pic_medical_report = findViewById(R.id.imgv_invoice_pic_medical_report);
        imgv_close_upload_medical_report = findViewById(R.id.imgv_close_upload_medical_report);
        imgv_logo_medical_report.setVisibility(View.GONE);
        imgv_close_upload_medical_report.setVisibility(View.GONE);

        // Cleared before row 0's paths are added, so a second run does not keep paths from an
        // earlier one.
        arrayList.clear();


        spinner_selectProvider.setEnabled(false);
        spinner_selectbenifits.setEnabled(false);
        spinner_visitreason.setEnabled(false);
        spinner_medicalprocedure.setEnabled(false);
        spinner_doctorspeciality.setEnabled(false);
        et_dos.setEnabled(false);
        et_amount.setEnabled(false);
        et_currency.setEnabled(false);
        et_doctorname.setEnabled(false);
        et_gop_number.setEnabled(false);
        et_national_health_scheme.setEnabled(false);
        et_country_name.setEnabled(false);
        et_city_name.setEnabled(false);
        et_nameofdrugs.setEnabled(false);
        et_comment.setEnabled(false);

        // Toggles the first invoice section open, hiding all others, or closes it
        rl_invoice_one.setOnClickListener(view -> {
            // scrollOneVisible being true means the next tap opens panel one and closes the other
            // nine; the tap after that closes all ten. Each header has its own flag. Example: tap
            // header one (flag true, panel one opens, flag becomes false), then tap header two
            // (panel two opens, one closes), then tap header one again. Its flag is still false,
            // so all ten close instead of panel one reopening.
            if (scrollOneVisible) {
                invoice_scroll_one.setVisibility(View.VISIBLE);
                invoice_scroll_two.setVisibility(View.GONE);
                invoice_scroll_three.setVisibility(View.GONE);
                invoice_scroll_four.setVisibility(View.GONE);
                invoice_scroll_five.setVisibility(View.GONE);
                invoice_scroll_six.setVisibility(View.GONE);
                invoice_scroll_seven.setVisibility(View.GONE);
                invoice_scroll_eight.setVisibility(View.GONE);
                invoice_scroll_nine.setVisibility(View.GONE);
                invoice_scroll_ten.setVisibility(View.GONE);
                scrollOneVisible = false;
            } else if (!scrollOneVisible) {
                invoice_scroll_one.setVisibility(View.GONE);
                invoice_scroll_two.setVisibility(View.GONE);
                invoice_scroll_three.setVisibility(View.GONE);
                invoice_scroll_four.setVisibility(View.GONE);
                invoice_scroll_five.setVisibility(View.GONE);
                invoice_scroll_six.setVisibility(View.GONE);
                invoice_scroll_seven.setVisibility(View.GONE);
                invoice_scroll_eight.setVisibility(View.GONE);
                invoice_scroll_nine.setVisibility(View.GONE);
                invoice_scroll_ten.setVisibility(View.GONE);
                scrollOneVisible = true;
            }

        });


        rl_invoice_one.setVisibility(View.VISIBLE);

        // Every initializer rereads all rows for providerID and takes its own index, so slot k
        // always shows element k of the list returned for the current providerID.
        claimInvoiceDetails.clear();
        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));

        // With exactly one stored invoice the panel starts open; with more it starts closed.
        // scrollOneVisible stays true in both cases. So when the panel starts open, the first tap
        // on the header keeps it open and only the second tap closes it.
        if (claimInvoiceDetails.size() > 1) {
            invoice_scroll_one.setVisibility(View.GONE);
        } else {
            invoice_scroll_one.setVisibility(View.VISIBLE);
        }

        // Row 0 of the stored invoices. The local providerName holds the patient name and hides
        // the field of the same name for the rest of this method.
        com.lanvelio.Cosmos.StorageUtil.DBStorage.ClaimAndInvoices claimAndInvoices = claimInvoiceDetails.get(0);
        String providerName = claimAndInvoices.getPatientName();
        claimAndInvoices.getClaimID();
        String dos = claimAndInvoices.getDos();
        String amount = claimAndInvoices.getAmount();
        String currency = claimAndInvoices.getCurrency();
        String selectedBenifits = claimAndInvoices.getSelectBenifit();
        String selectReason = claimAndInvoices.getSelectReason();
        String selectMedicalProcedure = claimAndInvoices.getMedicalProcedure();
        String hospital = claimAndInvoices.getHospitalName();
        String doctor = claimAndInvoices.getDoctorName();
        String doctorSpeciality = claimAndInvoices.getDoctorSpeciality();
        String nhScience = claimAndInvoices.getNHScience();
        String countryName = claimAndInvoices.getCountryName();
        String cityName = claimAndInvoices.getCityName();
        String image1 = claimAndInvoices.getImagePath();
        String nameOfDrugs = claimAndInvoices.getNOD();
        String image2 = claimAndInvoices.getImage2();
        String image3 = claimAndInvoices.getImage3();
        String comment = claimAndInvoices.getComment();

        // The submitted amount is the OriginalExpense text that parseResponses formatted for the
        // saved language flag before inserting it. The submitted currency is
        // OriginalExpenseCurrencyCode, stored unchanged.
        String submittedOriginalAmount = claimAndInvoices.getOriginalExpense();
        String submittedOriginalCurrency = claimAndInvoices.getOriginalExpenseCurrencyCode();

        et_submitted_amount.setText(submittedOriginalAmount);
        et_submitted_currency.setText(submittedOriginalCurrency);

        et_submitted_currency.setEnabled(false);
        et_submitted_amount.setEnabled(false);

        Log.e("nhScience", nhScience);

        // A row is shown only for a value other than "" and "null", compared without regard to
        // case. org.json getString turns a JSON null into the text "null", and parseResponses
        // passes that text on unchanged. Example: DrugName null becomes "null", so rl_nameofdrugs
        // is hidden.
        if (!(nameOfDrugs.equalsIgnoreCase("null") || nameOfDrugs.equalsIgnoreCase(""))){
            rl_nameofdrugs.setVisibility(View.VISIBLE);
            et_nameofdrugs.setText(nameOfDrugs);
        }else {
            rl_nameofdrugs.setVisibility(View.GONE);
        }

        if (!(doctorSpeciality.equalsIgnoreCase("null") || doctorSpeciality.equalsIgnoreCase(""))){
            rl_drspeciality.setVisibility(View.VISIBLE);
            spinner_doctorspeciality.setText(doctorSpeciality);
        }else {
            rl_drspeciality.setVisibility(View.GONE);
        }

        if (!(doctor.equalsIgnoreCase("null") || doctor.equalsIgnoreCase(""))){
            rl_doctorname.setVisibility(View.VISIBLE);
            et_doctorname.setText(doctor);
        }else {
            rl_doctorname.setVisibility(View.GONE);
        }

        if (!(selectReason.equalsIgnoreCase("null") || selectReason.equalsIgnoreCase(""))){
            rl_reason.setVisibility(View.VISIBLE);
            spinner_visitreason.setText(selectReason);
        }else {
            rl_reason.setVisibility(View.GONE);
        }

        // This check uses equals, not equalsIgnoreCase, so only the lowercase "null" and the empty
        // text hide the medical procedure row. "NULL" would be shown.
        if (!(selectMedicalProcedure.equals("") || selectMedicalProcedure.equals("null"))){
            rl_mp.setVisibility(View.VISIBLE);
            spinner_medicalprocedure.setText(selectMedicalProcedure);
        }else {
            rl_mp.setVisibility(View.GONE);
        }

        if (!(nhScience.equalsIgnoreCase("null") || nhScience.equalsIgnoreCase(""))){
            rl_nhs.setVisibility(View.VISIBLE);
            et_national_health_scheme.setText(nhScience);
        }else {
            rl_nhs.setVisibility(View.GONE);
        }


        // Fields without a visibility check are always filled, even with "null". The hospital
        // alone goes through hideSpinner, which shows the NA string instead of an empty or "null"
        // name.
        spinner_selectProvider.setText(providerName);
        et_dos.setText(dos);
        et_amount.setText(amount);
        et_currency.setText(currency);
        spinner_selectbenifits.setText(selectedBenifits);
        // et_nhs_currency receives the invoice's getComment value.
        et_nhs_currency.setText(comment);
        et_country_name.setText(countryName);
        et_city_name.setText(cityName);
        hideSpinner(hospital, et_hospitalname);

        // Only non-empty paths are collected; the text "null" is not filtered out. Example: image1
        // "a.jpg", image2 "" and image3 "c.jpg" give [a.jpg, c.jpg], stored under key image1.
        if (!(image1.equals(""))) {
            arrayList.add(image1);
        }
        if (!(image2.equals(""))) {
            arrayList.add(image2);
        }
        if (!(image3.equals(""))) {
            arrayList.add(image3);
        }

        // Stored under key image1. initializeViews cleared TinyDB on this start, so the key holds
        // only this row's paths.
        tinyDB.putListString("image1", arrayList);


    }



    /**
     * Does for row 1 and the suffix-2 views what initializeInvoiceOne does for row 0. The
     * differences: panel two always starts closed, the medical procedure spinner shows the NA
     * string when the value is missing, and the hospital and drug fields are filled before their
     * checks. It needs at least two stored rows, or get(1) throws.
     */
    private void initializeInvoiceTwo() {
        rl_invoice_two = findViewById(R.id.rl_invoice_two);

        spinner_selectProvider_2 = findViewById(R.id.spinner_selectProvider_2);
        spinner_selectProvider_2.setTextColor(Color.parseColor("#000000"));

        spinner_selectbenifits_2 = findViewById(R.id.spinner_selectbenifits_2);
        spinner_selectbenifits_2.setTextColor(Color.parseColor("#000000"));

        spinner_visitreason_2 = findViewById(R.id.spinner_visitreason_2);
        spinner_visitreason_2.setTextColor(Color.parseColor("#000000"));

        spinner_medicalprocedure_2 = findViewById(R.id.spinner_medicalprocedure_2);
        spinner_medicalprocedure_2.setTextColor(Color.parseColor("#000000"));

        spinner_doctorspeciality_2 = findViewById(R.id.spinner_doctorspeciality_2);
        spinner_doctorspeciality_2.setTextColor(Color.parseColor("#000000"));

        et_dos_2 = findViewById(R.id.et_dos_2);
        et_dos_2.setTextColor(Color.parseColor("#000000"));

        et_amount_2 = findViewById(R.id.et_amount_2);
        et_amount_2.setTextColor(Color.parseColor("#000000"));

        et_currency_2 = findViewById(R.id.et_currency_2);
        et_currency_2.setTextColor(Color.parseColor("#000000"));

        et_doctorname_2 = findViewById(R.id.et_doctorname_2);
        et_doctorname_2.setTextColor(Color.parseColor("#000000"));

        et_gop_number_2 = findViewById(R.id.et_gop_number_2);
        et_gop_number_2.setTextColor(Color.parseColor("#000000"));

        et_national_health_scheme_2 = findViewById(R.id.et_national_health_scheme_2);
        et_national_health_scheme_2.setTextColor(Color.parseColor("#000000"));

        et_country_name_2 = findViewById(R.id.et_country_name_2);
        et_country_name_2.setTextColor(Color.parseColor("#000000"));

        et_city_name_2 = findViewById(R.id.et_city_name_2);
        et_city_name_2.setTextColor(Color.parseColor("#000000"));

        et_hospitalname_2 = findViewById(R.id.et_hospitalname_2);
        et_hospitalname_2.setTextColor(Color.parseColor("#000000"));
        et_hospitalname_2.setEnabled(false);

        et_submitted_currency2 = findViewById(R.id.et_submitted_currency2);
        et_submitted_currency2.setTextColor(Color.parseColor("#000000"));

        et_submitted_amount2 = findViewById(R.id.et_submitted_amount2);
        et_submitted_amount2.setTextColor(Color.parseColor("#000000"));

        ImageView imgv_logo_2 = findViewById(R.id.imgv_logo_2);
        ImageView imgv_close_upload_2 = findViewById(R.id.imgv_close_upload_2);
        ImageView imgv_invoice_pic_2 = findViewById(R.id.imgv_invoice_pic_2);
        imgv_close_upload_2.setVisibility(View.GONE);
        imgv_logo_2.setVisibility(View.GONE);

        imgv_logo_medical_description_2 = findViewById(R.id.imgv_logo_medical_description_2);
        imgv_invoice_pic_medical_description_2 = findViewById(R.id.imgv_invoice_pic_medical_description_2);
        imgv_close_upload_medical_description_2 = findViewById(R.id.imgv_close_upload_medical_description_2);
        imgv_logo_medical_description_2.setVisibility(View.GONE);
        imgv_close_upload_medical_description_2.setVisibility(View.GONE);


        invoice2imgv1 = findViewById(R.id.invoice2imgv1);
        invoice2imgv2 = findViewById(R.id.invoice2imgv2);
        invoice2imgv3 = findViewById(R.id.invoice2imgv3);
        invoice1imgviban2 = findViewById(R.id.invoice1imgviban2);
        rl_reason2 =  findViewById(R.id.rl_reason2);
        rl_mp2 =  findViewById(R.id.rl_mp2);
        rl_doctorname2 =  findViewById(R.id.rl_doctorname2);
        rl_drspeciality2 =  findViewById(R.id.rl_drspeciality2);
        rl_nhs2 =  findViewById(R.id.rl_nhs2);
        rl_nameofdrugs2 =  findViewById(R.id.rl_nameofdrugs_2);

        imgv_logo_medical_report_2 = findViewById(R.id.imgv_logo_medical_report_2);
        imgv_invoice_pic_medical_report_2 = findViewById(R.id.imgv_invoice_pic_medical_report_2);
        imgv_close_upload_medical_report_2 = findViewById(R.id.imgv_close_upload_medical_report_2);
        imgv_logo_medical_report_2.setVisibility(View.GONE);
        imgv_close_upload_medical_report_2.setVisibility(View.GONE);

        et_nameofdrugs_2 = findViewById(R.id.et_nameofdrugs_2);
        et_nameofdrugs_2.setEnabled(false);

        // Slot two's RecyclerViews are locals, looked up again on each call.
        RecyclerView recyclerview_invoice2, recyclerview_mp2, recyclerview_mr2, recyclerview_iban2;
        recyclerview_invoice2 = findViewById(R.id.recyclerview_invoice2);
        recyclerview_mp2 = findViewById(R.id.recyclerview_mp2);
        recyclerview_mr2 = findViewById(R.id.recyclerview_mr2);
        recyclerview_iban2 = findViewById(R.id.recyclerview_iban2);

        InvoiceOneAdapter invoiceOneAdapter = new InvoiceOneAdapter(arrayListInvoice2, this, arrayListinv2);
        MedicalPresOneAdapter medicalPresOneAdapter = new MedicalPresOneAdapter(arrayListMP2, this, arrayListmp2);
        MedicalReportAdapter medicalReportAdapter = new MedicalReportAdapter(arrayListMR2, this, arrayListmr2);
        IbanOneAdapter ibanOneAdapter = new IbanOneAdapter(arrayListIBAN2, this, arrayListiban2);

        // Same rule as slot one: a list with no entries leaves its RecyclerView unset and hides
        // its marker layout. Only the invoice list gets the item animator.
        if (arrayListInvoice2.size() > 0) {
            recyclerview_invoice2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_invoice2.setItemAnimator(new DefaultItemAnimator());
            recyclerview_invoice2.setAdapter(invoiceOneAdapter);
            invoice2imgv1.setVisibility(View.VISIBLE);

        } else invoice2imgv1.setVisibility(View.GONE);
        if (arrayListMP2.size() > 0) {
            recyclerview_mp2.setVisibility(View.VISIBLE);
            recyclerview_mp2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_mp2.setAdapter(medicalPresOneAdapter);
            invoice2imgv2.setVisibility(View.VISIBLE);

        } else invoice2imgv2.setVisibility(View.GONE);
        if (arrayListMR2.size() > 0) {
            recyclerview_mr2.setVisibility(View.VISIBLE);
            recyclerview_mr2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_mr2.setAdapter(medicalReportAdapter);
            invoice2imgv3.setVisibility(View.VISIBLE);
        } else invoice2imgv3.setVisibility(View.GONE);
        if (arrayListIBAN2.size() > 0) {
            recyclerview_iban2.setVisibility(View.VISIBLE);
            recyclerview_iban2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_iban2.setAdapter(ibanOneAdapter);
            invoice1imgviban2.setVisibility(View.VISIBLE);
        } else invoice1imgviban2.setVisibility(View.GONE);

        // Cleared before row 1's paths are added under key image2.
        arrayList2.clear();

        spinner_selectProvider_2.setEnabled(false);
        spinner_selectbenifits_2.setEnabled(false);
        spinner_visitreason_2.setEnabled(false);
        spinner_medicalprocedure_2.setEnabled(false);
        spinner_doctorspeciality_2.setEnabled(false);
        et_dos_2.setEnabled(false);
        et_amount_2.setEnabled(false);
        et_currency_2.setEnabled(false);
        et_doctorname_2.setEnabled(false);
        et_gop_number_2.setEnabled(false);
        et_national_health_scheme_2.setEnabled(false);
        et_country_name_2.setEnabled(false);
        et_city_name_2.setEnabled(false);
        et_submitted_amount.setEnabled(false);

        // Toggles the second invoice section open/closed, hiding all other invoice sections
        rl_invoice_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same toggle as slot one, driven by scrolltwoVisible. When a third invoice
                // exists, initializeInvoiceThree replaces this listener with one that toggles only
                // panel two.
                if (scrolltwoVisible) {
                    invoice_scroll_two.setVisibility(View.VISIBLE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);

                    scrolltwoVisible = false;
                } else if (!scrolltwoVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);
                    scrolltwoVisible = true;
                }

            }
        });
        rl_invoice_two.setVisibility(View.VISIBLE);

        // Panel two always starts closed, whatever the invoice count.
        invoice_scroll_two.setVisibility(View.GONE);
        claimInvoiceDetails.clear();
        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));
        // The second stored invoice belongs to this section
        ClaimAndInvoices claimAndInvoices = claimInvoiceDetails.get(1);

        // The claim fields are read from row 1; the variable names differ from slot one's but the
        // getters are the same.
        String selectedProvider = claimAndInvoices.getPatientName();
        claimAndInvoices.getClaimID();
        String dos = claimAndInvoices.getDos();
        String amount = claimAndInvoices.getAmount();
        String currency = claimAndInvoices.getCurrency();
        String selectedBenifit = claimAndInvoices.getSelectBenifit();
        String selectReason = claimAndInvoices.getSelectReason();
        String medicalProcedure = claimAndInvoices.getMedicalProcedure();
        String hospitalName = claimAndInvoices.getHospitalName();
        String doctorName = claimAndInvoices.getDoctorName();
        String doctorSpeciality = claimAndInvoices.getDoctorSpeciality();
        String nhsCience = claimAndInvoices.getNHScience();
        String countryName = claimAndInvoices.getCountryName();
        String cityName = claimAndInvoices.getCityName();
        String imagePath = claimAndInvoices.getImagePath();
        String NOD = claimAndInvoices.getNOD();
        String image2 = claimAndInvoices.getImage2();
        String image3 = claimAndInvoices.getImage3();
        String comment = claimAndInvoices.getComment();
        String originalExpense = claimAndInvoices.getOriginalExpense();
        String originalExpenseCurrencyCode = claimAndInvoices.getOriginalExpenseCurrencyCode();

        et_submitted_amount2.setText(originalExpense);
        et_submitted_currency2.setText(originalExpenseCurrencyCode);

        et_submitted_currency2.setEnabled(false);
        et_submitted_amount2.setEnabled(false);
        et_submitted_amount2.setEnabled(false);

        spinner_selectProvider_2.setText(selectedProvider);
        et_dos_2.setText(dos);
        et_amount_2.setText(amount);
        et_currency_2.setText(currency);
        spinner_selectbenifits_2.setText(selectedBenifit);
        spinner_visitreason_2.setText(selectReason);
        // A missing procedure first shows the NA string. The row check further down then hides the
        // whole row in that same case.
        if (medicalProcedure.equals("") || medicalProcedure.equals("null")) {
            spinner_medicalprocedure_2.setText(getResources().getString(R.string.NA));
        } else {
            spinner_medicalprocedure_2.setText(medicalProcedure);
        }

        et_hospitalname_2.setText(hospitalName);
        et_nhs_currency2.setText(comment);
        et_country_name_2.setText(countryName);
        et_city_name_2.setText(cityName);
        et_hospitalname_2.setText(hospitalName);
        et_nameofdrugs_2.setText(NOD);
        et_nameofdrugs_2.setEnabled(false);

        // Runs after both plain setText calls on the hospital, so for slot two an empty or "null"
        // hospital name ends up showing the NA string.
        hideSpinner(hospitalName,et_hospitalname_2);

        // Uses the same rule as slot one: "" and "null" hide a row, ignoring case, except for the
        // medical procedure check, which uses equals.
        if(!NOD.equalsIgnoreCase("null") && !NOD.equalsIgnoreCase("")){
            rl_nameofdrugs2.setVisibility(View.VISIBLE);
            et_nameofdrugs_2.setText(NOD);
        }else{
            rl_nameofdrugs2.setVisibility(View.GONE);
        }

        if(!doctorSpeciality.equalsIgnoreCase("null") && !doctorSpeciality.equalsIgnoreCase("")){
            rl_drspeciality2.setVisibility(View.VISIBLE);
            spinner_doctorspeciality_2.setText(doctorSpeciality);
        }else{
            rl_drspeciality2.setVisibility(View.GONE);
        }
        if(!doctorName.equalsIgnoreCase("null") && !doctorName.equalsIgnoreCase("")){
            rl_doctorname2.setVisibility(View.VISIBLE);
            et_doctorname_2.setText(doctorName);
        }else{
            rl_doctorname2.setVisibility(View.GONE);
        }

        if(!selectReason.equalsIgnoreCase("null") && !selectReason.equalsIgnoreCase("")){
            rl_reason2.setVisibility(View.VISIBLE);
            spinner_visitreason_2.setText(selectReason);
        }else{
            rl_reason2.setVisibility(View.GONE);
        }

        if(!medicalProcedure.equals("") && !medicalProcedure.equals("null")){
            rl_mp2.setVisibility(View.VISIBLE);
            spinner_medicalprocedure_2.setText(medicalProcedure);
        }else{
            rl_mp2.setVisibility(View.GONE);
        }
        if(!nhsCience.equalsIgnoreCase("null") && !nhsCience.equalsIgnoreCase("")){
            rl_nhs2.setVisibility(View.VISIBLE);
            et_national_health_scheme_2.setText(nhsCience);
        }else{
            rl_nhs2.setVisibility(View.GONE);
        }
        // Row 1's non-empty image paths are stored under key image2, in the order image path,
        // image2, image3.
        if (!imagePath.equals("")) {
            arrayList2.add(imagePath);
        }
        if (!image2.equals("")) {
            arrayList2.add(image2);
        }
        if (!image3.equals("")) {
            arrayList2.add(image3);
        }

        tinyDB.putListString("image2", arrayList2);

    }

	/**
	 * Declared here, apart from the field block at the top, and bound in initializeInvoiceThree.
	 * It is a MaterialSpinner like the drug fields of the other slots.
	 */
	MaterialSpinner et_nameofdrugs_3;

	// Sets up the read-only view of the third stored invoice of the claim.
	private void initializeInvoiceThree() {


		// Needs at least three stored rows, or get(2) throws. showClaims calls it only when the
		// count is three or more, and always after initializeInvoiceTwo, whose rl_invoice_two this
		// method uses further down.
		rl_invoice_three = findViewById(R.id.rl_invoice_three);
		spinner_selectProvider_3 = findViewById(R.id.spinner_selectProvider_3);
		spinner_selectProvider_3.setTextColor(Color.parseColor("#000000"));
		spinner_selectbenifits_3=findViewById(R.id.spinner_selectbenifits_3);
		spinner_selectbenifits_3.setTextColor(Color.parseColor("#000000"));
		spinner_visitreason_3=findViewById(R.id.spinner_visitreason_3);
		spinner_visitreason_3.setTextColor(Color.parseColor("#000000"));
		spinner_medicalprocedure_3=findViewById(R.id.spinner_medicalprocedure_3);
		spinner_medicalprocedure_3.setTextColor(Color.parseColor("#000000"));
		spinner_doctorspeciality_3=findViewById(R.id.spinner_doctorspeciality_3);
		spinner_doctorspeciality_3.setTextColor(Color.parseColor("#000000"));
		et_dos_3 = findViewById(R.id.et_dos_3);
		et_dos_3.setTextColor(Color.parseColor("#000000"));
		et_amount_3 = findViewById(R.id.et_amount_3);
		et_amount_3.setTextColor(Color.parseColor("#000000"));
		et_currency_3 = findViewById(R.id.et_currency_3);
		et_currency_3.setTextColor(Color.parseColor("#000000"));
		et_doctorname_3 = findViewById(R.id.et_doctorname_3);
		et_doctorname_3.setTextColor(Color.parseColor("#000000"));

		et_gop_number_3 = findViewById(R.id.et_gop_number_3);
		et_gop_number_3.setTextColor(Color.parseColor("#000000"));
		et_national_health_scheme_3 = findViewById(R.id.et_national_health_scheme_3);
		et_national_health_scheme_3.setTextColor(Color.parseColor("#000000"));
		et_hospitalname_3 = findViewById(R.id.et_hospitalname_3);
		et_hospitalname_3.setTextColor(Color.parseColor("#000000"));
		et_country_name_3 = findViewById(R.id.et_country_name_3);
		et_country_name_3.setTextColor(Color.parseColor("#000000"));
		et_city_name_3 = findViewById(R.id.et_city_name_3);
		et_city_name_3.setTextColor(Color.parseColor("#000000"));
		et_hospitalname_3.setEnabled(false);
		et_submitted_currency3 = findViewById(R.id.et_submitted_currency3);
		et_submitted_currency3.setTextColor(Color.parseColor("#000000"));
		et_submitted_amount3 = findViewById(R.id.et_submitted_amount3);
		et_submitted_amount3.setTextColor(Color.parseColor("#000000"));

		// These locals share their names with slot one's locals, but they are bound to the _3
		// views.
		ImageView imgv_logo = findViewById(R.id.imgv_logo_3);
		ImageView imgv_close_upload = findViewById(R.id.imgv_close_upload_3);
		ImageView imgv_invoice_pic = findViewById(R.id.imgv_invoice_pic_3);

		imgv_close_upload.setVisibility(View.GONE);
		imgv_logo.setVisibility(View.GONE);
		et_submitted_amount3.setEnabled(false);
		invoice3imgv1=findViewById(R.id.invoice3imgv1);
		invoice3imgv2=findViewById(R.id.invoice3imgv2);
		invoice3imgv3=findViewById(R.id.invoice3imgv3);
		invoice1imgviban3=findViewById(R.id.invoice1imgviban3);
		rl_reason3=findViewById(R.id.rl_reason3);
		rl_mp3=findViewById(R.id.rl_mp3);
		rl_doctorname3=findViewById(R.id.rl_doctorname3);
		rl_drspeciality3=findViewById(R.id.rl_drspeciality3);
		rl_nhs3=findViewById(R.id.rl_nhs3);
		rl_nameofdrugs3=findViewById(R.id.rl_nameofdrugs_3);
		imgv_logo_medical_description_3 = findViewById(R.id.imgv_logo_medical_description_3);
		imgv_invoice_pic_medical_description_3 = findViewById(R.id.imgv_invoice_pic_medical_description_3);
		imgv_close_upload_medical_description_3 = findViewById(R.id.imgv_close_upload_medical_description_3);
		imgv_close_upload_medical_description_3.setVisibility(View.GONE);
		imgv_logo_medical_description_3.setVisibility(View.GONE);

		imgv_logo_medical_report_3 = findViewById(R.id.imgv_logo_medical_report_3);
		imgv_invoice_pic_medical_report_3 = findViewById(R.id.imgv_invoice_pic_medical_report_3);
		imgv_close_upload_medical_report_3 = findViewById(R.id.imgv_close_upload_medical_report_3);
		imgv_logo_medical_report_3.setVisibility(View.GONE);
		imgv_close_upload_medical_report_3.setVisibility(View.GONE);
		et_nameofdrugs_3 = findViewById(R.id.et_nameofdrugs_3);
		et_nameofdrugs_3.setEnabled(false);

		spinner_selectProvider_3.setEnabled(false);
		spinner_selectbenifits_3.setEnabled(false);
		spinner_visitreason_3.setEnabled(false);
		spinner_medicalprocedure_3.setEnabled(false);
		spinner_doctorspeciality_3.setEnabled(false);
		et_dos_3.setEnabled(false);
		et_amount_3.setEnabled(false);
		et_currency_3.setEnabled(false);
		et_doctorname_3.setEnabled(false);
		et_gop_number_3.setEnabled(false);
		et_national_health_scheme_3.setEnabled(false);
		et_country_name_3.setEnabled(false);
		et_city_name_3.setEnabled(false);

		rl_invoice_three.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Toggles panel three on scrollthreeVisible: one tap opens it and closes the other
				// nine, the next tap closes all ten.
				if(scrollthreeVisible){
					invoice_scroll_two.setVisibility(View.GONE);invoice_scroll_one.setVisibility(View.GONE);
					invoice_scroll_three.setVisibility(View.VISIBLE); invoice_scroll_four.setVisibility(View.GONE); invoice_scroll_five.setVisibility(View.GONE);invoice_scroll_six.setVisibility(View.GONE); invoice_scroll_seven.setVisibility(View.GONE); invoice_scroll_eight.setVisibility(View.GONE); invoice_scroll_nine.setVisibility(View.GONE); invoice_scroll_ten.setVisibility(View.GONE);
					scrollthreeVisible=false;
				}else if(!scrollthreeVisible){
					invoice_scroll_two.setVisibility(View.GONE);invoice_scroll_one.setVisibility(View.GONE);
					invoice_scroll_three.setVisibility(View.GONE); invoice_scroll_four.setVisibility(View.GONE); invoice_scroll_five.setVisibility(View.GONE);invoice_scroll_six.setVisibility(View.GONE); invoice_scroll_seven.setVisibility(View.GONE); invoice_scroll_eight.setVisibility(View.GONE); invoice_scroll_nine.setVisibility(View.GONE); invoice_scroll_ten.setVisibility(View.GONE);
					scrollthreeVisible=true;
				}

			}
		});

		// Slot three's lists are looked up after the header listener is set; the order does not
		// matter, since both only read data that is already stored.
		RecyclerView recyclerview_invoice3 =findViewById(R.id.recyclerview_invoice3);
		RecyclerView recyclerview_mp3 =findViewById(R.id.recyclerview_mp3);
		RecyclerView recyclerview_mr3 =findViewById(R.id.recyclerview_mr3);
		RecyclerView recyclerview_iban3 =findViewById(R.id.recyclerview_iban3);

		InvoiceOneAdapter invoiceOneAdapterInvoice3 = new InvoiceOneAdapter(arrayListInvoice3, ShowSubmitClaimActivity.this, arrayListinv3);
		MedicalPresOneAdapter medicalPresOneAdapterMP3 = new MedicalPresOneAdapter(arrayListMP3, ShowSubmitClaimActivity.this, arrayListmp3);
		MedicalReportAdapter medicalReportOneAdapterMR3 = new MedicalReportAdapter(arrayListMR3, ShowSubmitClaimActivity.this, arrayListmr3);
		IbanOneAdapter ibanOneAdapterIBAN3 = new IbanOneAdapter(arrayListIBAN3, ShowSubmitClaimActivity.this, arrayListiban3);


		// Attaches each list only when it has entries, and shows or hides the matching marker as
		// slot one does.
		if(arrayListInvoice3.size()>0) {
			recyclerview_invoice3.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this,LinearLayoutManager.HORIZONTAL,false));
			recyclerview_invoice3.setItemAnimator(new DefaultItemAnimator());
			recyclerview_invoice3.setAdapter(invoiceOneAdapterInvoice3);
			invoice3imgv1.setVisibility(View.VISIBLE);
		}else{
			invoice3imgv1.setVisibility(View.GONE);

		}

		if(arrayListMP3.size()>0) {
			recyclerview_mp3.setVisibility(View.VISIBLE);
			recyclerview_mp3.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this,LinearLayoutManager.HORIZONTAL,false));
			recyclerview_mp3.setAdapter(medicalPresOneAdapterMP3);
			invoice3imgv2.setVisibility(View.VISIBLE);
		}
		else{
			invoice3imgv2.setVisibility(View.GONE);

		}
		if(arrayListMR3.size()>0) {
			recyclerview_mr3.setVisibility(View.VISIBLE);
			recyclerview_mr3.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this,LinearLayoutManager.HORIZONTAL,false));
			recyclerview_mr3.setAdapter(medicalReportOneAdapterMR3);
			invoice3imgv3.setVisibility(View.VISIBLE);
		}else{
			invoice3imgv3.setVisibility(View.GONE);
		}

		if(arrayListIBAN3.size()>0) {
			recyclerview_iban3.setVisibility(View.VISIBLE);
			recyclerview_iban3.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this,LinearLayoutManager.HORIZONTAL,false));
			recyclerview_iban3.setAdapter(ibanOneAdapterIBAN3);
			invoice1imgviban3.setVisibility(View.VISIBLE);
		}else{
			invoice1imgviban3.setVisibility(View.GONE);
		}
		rl_invoice_three.setVisibility(View.VISIBLE);
		// Panel three always starts closed.
		invoice_scroll_three.setVisibility(View.GONE);

		claimInvoiceDetails.clear();
		claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));

		// Row 2 of the stored invoices belongs to this slot.
		ClaimAndInvoices claimAndInvoices=claimInvoiceDetails.get(2);

		String  patientname = claimAndInvoices.getPatientName();
		claimAndInvoices.getClaimID();
		String  dos= claimAndInvoices.getDos();
		String  amount = claimAndInvoices.getAmount();
		String  currency = claimAndInvoices.getCurrency();
		String  benifits = claimAndInvoices.getSelectBenifit();
		String  reason = claimAndInvoices.getSelectReason();
		String  medicalprocedure = claimAndInvoices.getMedicalProcedure();
		String  hospitalname = claimAndInvoices.getHospitalName();
		String  doctorname= claimAndInvoices.getDoctorName();
		String  speciality =  claimAndInvoices.getDoctorSpeciality();
		String  nhscience =  claimAndInvoices.getNHScience();
		String  countryname = claimAndInvoices.getCountryName();
		String  cityname = claimAndInvoices.getCityName();
		String  imgpath = claimAndInvoices.getImagePath();
		String  nod = claimAndInvoices.getNOD();
		String  image2 = claimAndInvoices.getImage2();
		String  image3 = claimAndInvoices.getImage3();
		String comment = claimAndInvoices.getComment();
		String  originalexpense = claimAndInvoices.getOriginalExpense();
		String  originalexpensecurrencycode = claimAndInvoices.getOriginalExpenseCurrencyCode();

		// hideSpinner runs before the plain setText further down. So the raw hospital name, not
		// the NA string, is what finally shows in slot three.
		hideSpinner(hospitalname,et_hospitalname_3);
		et_submitted_amount3.setText(originalexpense);
		et_submitted_currency3.setText(originalexpensecurrencycode);
		et_submitted_currency3.setEnabled(false);
		et_submitted_amount3.setEnabled(false);
		arrayList3.clear();
		if(!imgpath.equals("")) {
			arrayList3.add(imgpath);
		}
		if(!image2.equals("")) {
			arrayList3.add(image2);
		}
		if(!image3.equals("")) {
			arrayList3.add(image3);
		}
		tinyDB.putListString("image3",arrayList3);
		et_nameofdrugs_3.setEnabled(false);
		spinner_selectProvider_3.setText(patientname);
		et_dos_3.setText(dos);
		et_amount_3.setText(amount);
		et_currency_3.setText(currency);
		spinner_selectbenifits_3.setText(benifits);
		et_hospitalname_3.setText(hospitalname);
		et_country_name_3.setText(countryname);
		et_city_name_3.setText(cityname);
		// The invoice's getComment value goes into et_nhs_currency3, the spinner that
		// initializeViewsOthers bound and disabled.
		et_nhs_currency3.setText(comment);

		if (!nod.equalsIgnoreCase("null") && !nod.equalsIgnoreCase("")) {
			rl_nameofdrugs3.setVisibility(View.VISIBLE);
			et_nameofdrugs_3.setText(nod);
		}else{
			rl_nameofdrugs3.setVisibility(View.GONE);
		}
		if(!speciality.equalsIgnoreCase("null") && !speciality.equalsIgnoreCase("")) {
			rl_drspeciality3.setVisibility(View.VISIBLE);
			spinner_doctorspeciality_3.setText(speciality);
		}else{
			rl_drspeciality3.setVisibility(View.GONE);
		}

		if(!doctorname.equalsIgnoreCase("null") && !doctorname.equalsIgnoreCase("")) {
			rl_doctorname3.setVisibility(View.VISIBLE);
			et_doctorname_3.setText(doctorname);
		}else{
			rl_doctorname3.setVisibility(View.GONE);
		}
		if(!reason.equalsIgnoreCase("null") && !reason.equalsIgnoreCase("")) {
			rl_reason3.setVisibility(View.VISIBLE);
			spinner_visitreason_3.setText(reason);
		}
		else{
			rl_reason3.setVisibility(View.GONE);
		}

		if (!medicalprocedure.equals("") && !medicalprocedure.equals("null")) {
			rl_mp3.setVisibility(View.VISIBLE);
			spinner_medicalprocedure_3.setText(medicalprocedure);
		}
		else{
			rl_mp3.setVisibility(View.GONE);
		}
		if(!nhscience.equalsIgnoreCase("null") && !nhscience.equalsIgnoreCase("")) {
			rl_nhs3.setVisibility(View.VISIBLE);
			et_national_health_scheme_3.setText(nhscience);}
		else{
			rl_nhs3.setVisibility(View.GONE);
		}

		// This replaces the listener that initializeInvoiceTwo set on header two. The new one
		// toggles only panel two through scrolltwoVisible and leaves the other nine panels as they
		// are. So with three or more invoices, opening panel two leaves any other open panel open
		// as well.
		rl_invoice_two.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(scrolltwoVisible){
					invoice_scroll_two.setVisibility(View.VISIBLE);scrolltwoVisible=false;
				}else if(!scrolltwoVisible){
					invoice_scroll_two.setVisibility(View.GONE);scrolltwoVisible=true;
				}
			}
		});
	}


    // Sets up the fourth claim-invoice section: binds its views, configures their colours and
    // enabled state, creates the four list adapters, and fills the section from the saved claim record.
    private void initializeInvoiceFour() {
        //layout
       rl_invoice_four=findViewById(R.id.rl_invoice_four);
        // Slot four groups its steps by kind: all lookups, then text colours, then images, then
        // disabling, then lists, listener and data. It reads row 3, so it needs four stored rows.
        spinner_selectProvider_4 = findViewById(R.id.spinner_selectProvider_4);
        spinner_selectbenifits_4 = findViewById(R.id.spinner_selectbenifits_4);
        spinner_visitreason_4 = findViewById(R.id.spinner_visitreason_4);
        spinner_medicalprocedure_4 = findViewById(R.id.spinner_medicalprocedure_4);
        spinner_doctorspeciality_4 = findViewById(R.id.spinner_doctorspeciality_4);
        et_dos_4 = findViewById(R.id.et_dos_4);

        et_amount_4 = findViewById(R.id.et_amount_4);
        et_currency_4 = findViewById(R.id.et_currency_4);
        et_doctorname_4 = findViewById(R.id.et_doctorname_4);
        et_gop_number_4 = findViewById(R.id.et_gop_number_4);

        et_national_health_scheme_4 = findViewById(R.id.et_national_health_scheme_4);

        et_hospitalname_4 = findViewById(R.id.et_hospitalname_4);
        et_country_name_4 = findViewById(R.id.et_country_name_4);
        et_city_name_4 = findViewById(R.id.et_city_name_4);

        // The drug-name spinner is disabled right after lookup, and again after its text is set
        // from row 3.
        et_nameofdrugs_4 = findViewById(R.id.et_nameofdrugs_4);
        et_nameofdrugs_4.setEnabled(false);
        et_submitted_currency4 = findViewById(R.id.et_submitted_currency4);
        et_submitted_amount4 = findViewById(R.id.et_submitted_amount4);


        //textcolor


        spinner_selectProvider_4.setTextColor(Color.parseColor("#000000"));
        spinner_selectbenifits_4.setTextColor(Color.parseColor("#000000"));
        spinner_visitreason_4.setTextColor(Color.parseColor("#000000"));
        spinner_medicalprocedure_4.setTextColor(Color.parseColor("#000000"));
        spinner_doctorspeciality_4.setTextColor(Color.parseColor("#000000"));
        et_dos_4.setTextColor(Color.parseColor("#000000"));

        et_amount_4.setTextColor(Color.parseColor("#000000"));
        et_currency_4.setTextColor(Color.parseColor("#000000"));
        et_doctorname_4.setTextColor(Color.parseColor("#000000"));
        et_gop_number_4.setTextColor(Color.parseColor("#000000"));

        et_national_health_scheme_4.setTextColor(Color.parseColor("#000000"));

        et_hospitalname_4.setTextColor(Color.parseColor("#000000"));
        et_country_name_4.setTextColor(Color.parseColor("#000000"));
        et_city_name_4.setTextColor(Color.parseColor("#000000"));

        et_nameofdrugs_4.setTextColor(Color.parseColor("#000000"));

        et_submitted_currency4.setTextColor(Color.parseColor("#000000"));
        et_submitted_amount4.setTextColor(Color.parseColor("#000000"));


        //// imageview
        ImageView imgv_logo_4 = (ImageView) findViewById(R.id.imgv_logo_4);
        ImageView imgv_close_upload_4 = (ImageView) findViewById(R.id.imgv_close_upload_4);
        ImageView imgv_invoice_pic_4 = findViewById(R.id.imgv_invoice_pic_4);

        imgv_close_upload_4.setVisibility(View.GONE);
        imgv_logo_4.setVisibility(View.GONE);

        imgv_logo_medical_description_4 = (ImageView) findViewById(R.id.imgv_logo_medical_description_3);
        imgv_invoice_pic_medical_description_4 = (ImageView) findViewById(R.id.imgv_invoice_pic_medical_description_4);
        imgv_close_upload_medical_description_4 = (ImageView) findViewById(R.id.imgv_close_upload_medical_description_3);

        imgv_logo_medical_description_4.setVisibility(View.GONE);
        imgv_close_upload_medical_description_4.setVisibility(View.GONE);


        imgv_logo_medical_report_4 = (ImageView) findViewById(R.id.imgv_logo_medical_report_4);
        imgv_invoice_pic_medical_report_4 = (ImageView) findViewById(R.id.imgv_invoice_pic_medical_report_4);
        imgv_close_upload_medical_report_4 = (ImageView) findViewById(R.id.imgv_close_upload_medical_report_4);

        ///layout

        invoice4imgv1 = (RelativeLayout) findViewById(R.id.invoice4imgv1);
        invoice4imgv2 = (RelativeLayout) findViewById(R.id.invoice4imgv2);
        invoice4imgv3 = (RelativeLayout) findViewById(R.id.invoice4imgv3);
        invoice1imgviban4 = (RelativeLayout) findViewById(R.id.invoice1imgviban4);

        rl_reason4=(RelativeLayout) findViewById(R.id.rl_reason4);
        rl_mp4=(RelativeLayout) findViewById(R.id.rl_mp4);
        rl_doctorname4=(RelativeLayout) findViewById(R.id.rl_doctorname4);
        rl_drspeciality4=(RelativeLayout) findViewById(R.id.rl_drspeciality4);
        rl_nhs4=(RelativeLayout) findViewById(R.id.rl_nhs4);
        rl_nameofdrugs4=(RelativeLayout) findViewById(R.id.rl_nameofdrugs_4);






        imgv_logo_medical_report_4.setVisibility(View.GONE);
        imgv_close_upload_medical_report_4.setVisibility(View.GONE);


        ///disable
        spinner_selectProvider_4.setEnabled(false);
        spinner_selectbenifits_4.setEnabled(false);
        spinner_visitreason_4.setEnabled(false);
        spinner_medicalprocedure_4.setEnabled(false);
        spinner_doctorspeciality_4.setEnabled(false);
        et_dos_4.setEnabled(false);

        et_amount_4.setEnabled(false);
        et_currency_4.setEnabled(false);
        et_doctorname_4.setEnabled(false);
        et_gop_number_4.setEnabled(false);

        et_national_health_scheme_4.setEnabled(false);

        et_country_name_4.setEnabled(false);
        et_city_name_4.setEnabled(false);

        et_hospitalname_4.setEnabled(false);

        // Slot four's lists are locals found on each call.
        RecyclerView recyclerViewInvoice4, recyclerViewmp4, recyclerViewmr4, recyclerViewiban4;
        recyclerViewInvoice4 = (RecyclerView) findViewById(R.id.recyclerview_invoice4);
        recyclerViewmp4 = (RecyclerView) findViewById(R.id.recyclerview_mp4);
        recyclerViewmr4 = (RecyclerView) findViewById(R.id.recyclerview_mr4);
        recyclerViewiban4 = (RecyclerView) findViewById(R.id.recyclerview_iban4);

        InvoiceOneAdapter adapter1 = new InvoiceOneAdapter(arrayListInvoice4, this, arrayListinv4);
        MedicalPresOneAdapter adapter2 = new MedicalPresOneAdapter(arrayListMP4, this, arrayListmp4);
        MedicalReportAdapter adapter3 = new MedicalReportAdapter(arrayListMR4, this, arrayListmr4);
        IbanOneAdapter adapter4 = new IbanOneAdapter(arrayListIBAN4, this, arrayListiban4);

        // A list is attached only when it has entries; otherwise its marker layout is hidden.
        if (arrayListInvoice4.size() > 0) {
            recyclerViewInvoice4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewInvoice4.setItemAnimator(new DefaultItemAnimator());
            recyclerViewInvoice4.setAdapter(adapter1);
            invoice4imgv1.setVisibility(View.VISIBLE);
        } else {
            invoice4imgv1.setVisibility(View.GONE);
        }
        if (arrayListMP4.size() > 0) {
            recyclerViewmp4.setVisibility(View.VISIBLE);
            recyclerViewmp4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewmp4.setAdapter(adapter2);
            invoice4imgv2.setVisibility(View.VISIBLE);
        } else {
            invoice4imgv2.setVisibility(View.GONE);
        }
        if (arrayListMR4.size() > 0) {
            recyclerViewmr4.setVisibility(View.VISIBLE);
            recyclerViewmr4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewmr4.setAdapter(adapter3);
            invoice4imgv3.setVisibility(View.VISIBLE);
        } else {
            invoice4imgv3.setVisibility(View.GONE);
        }
        if (arrayListIBAN4.size() > 0) {
            recyclerViewiban4.setVisibility(View.VISIBLE);
            recyclerViewiban4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewiban4.setAdapter(adapter4);
            invoice1imgviban4.setVisibility(View.VISIBLE);
        } else {
            invoice1imgviban4.setVisibility(View.GONE);
        }

        // Toggles panel four on scrollfourVisible, with the same open-one, close-all behaviour as
        // the other headers.
        rl_invoice_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scrollfourVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.VISIBLE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);
                    scrollfourVisible = false;
                } else if (!scrollfourVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);
                    scrollfourVisible = true;
                }
            }
        });


        rl_invoice_four.setVisibility(View.VISIBLE);
        // Panel four always starts closed.
        invoice_scroll_four.setVisibility(View.GONE);

        claimInvoiceDetails.clear();
        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));

        // Row 3; get(3) throws if fewer than four rows are stored.
        ClaimAndInvoices cl = claimInvoiceDetails.get(3);
        String patName = cl.getPatientName();
        cl.getClaimID();
        String dos = cl.getDos();
        String amount = cl.getAmount();
        String currency = cl.getCurrency();
        String selectBenifits = cl.getSelectBenifit();
        String selectReason = cl.getSelectReason();
        String medicalProcedure = cl.getMedicalProcedure();
        String hospitalName = cl.getHospitalName();
        String doctorName = cl.getDoctorName();
        String drSpeciality = cl.getDoctorSpeciality();
        String nationalHealthScience = cl.getNHScience();
        String countryName = cl.getCountryName();
        String cityname = cl.getCityName();
        String imagePath = cl.getImagePath();
        String nod = cl.getNOD();
        String image2 = cl.getImage2();
        String image3 = cl.getImage3();
        // The invoice's comment value is kept as nhscurrency and shown in et_nhs_currency4.
        String nhscurrency = cl.getComment();


        et_submitted_amount4.setEnabled(false);

        et_nameofdrugs_4.setText(nod);
        et_nameofdrugs_4.setEnabled(false);

        et_hospitalname_4.setText(hospitalName);

        String OriginalExpense = cl.getOriginalExpense();
        String OriginalExpenseCurrencyCode = cl.getOriginalExpenseCurrencyCode();
        et_submitted_amount4.setText(OriginalExpense);
        et_submitted_currency4.setText(OriginalExpenseCurrencyCode);
        et_submitted_currency4.setEnabled(false);
        et_submitted_amount4.setEnabled(false);
        // hideSpinner is followed by a plain setText of the hospital further down, so the raw name
        // is what finally shows.
        hideSpinner(hospitalName,et_hospitalname_4);

        // Cleared, then filled with row 3's non-empty paths and stored under key image4.
        arrayList4.clear();
        if (!imagePath.equals("")) {
            arrayList4.add(imagePath);
        }
        if (!image2.equals("")) {
            arrayList4.add(image2);
        }
        if (!image3.equals("")) {
            arrayList4.add(image3);
        }
        tinyDB.putListString("image4", arrayList4);

        spinner_selectProvider_4.setText(patName);
        et_dos_4.setText(dos);
        et_amount_4.setText(amount);
        et_currency_4.setText(currency);
        spinner_selectbenifits_4.setText(selectBenifits);
        // A missing procedure shows the NA string, and the row check below hides the row anyway.
        if (medicalProcedure.equals("") || medicalProcedure.equals("null")) {
            spinner_medicalprocedure_4.setText(getResources().getString(R.string.NA));
        } else {
            spinner_medicalprocedure_4.setText(medicalProcedure);
        }
        et_hospitalname_4.setText(hospitalName);
        et_nhs_currency4.setText(nhscurrency);
        et_country_name_4.setText(countryName);
        et_city_name_4.setText(cityname);


        // The checks are written the other way round from slots one to three, but the rule is the
        // same: "" and "null" hide a row, and the procedure check is case-sensitive.
        if(nod.equalsIgnoreCase("null")||nod.equalsIgnoreCase(""))
        {
            rl_nameofdrugs4.setVisibility(View.GONE);
        }else {
            rl_nameofdrugs4.setVisibility(View.VISIBLE);
            et_nameofdrugs_4.setText(nod);
        }
        if(drSpeciality.equalsIgnoreCase("null")||drSpeciality.equalsIgnoreCase(""))
        {
            rl_drspeciality4.setVisibility(View.GONE);
        }else {
            rl_drspeciality4.setVisibility(View.VISIBLE);
            spinner_doctorspeciality_4.setText(drSpeciality);
        }
        if(doctorName.equalsIgnoreCase("null")||doctorName.equalsIgnoreCase(""))
        {
            rl_doctorname4.setVisibility(View.GONE);
        }
        else {
            rl_doctorname4.setVisibility(View.VISIBLE);
            et_doctorname_4.setText(doctorName);
        }
        if(selectReason.equalsIgnoreCase("null")||selectReason.equalsIgnoreCase(""))
        {
            rl_reason4.setVisibility(View.GONE);
        }
        else {
            rl_reason4.setVisibility(View.VISIBLE);
            spinner_visitreason_4.setText(selectReason);
        }
        if(medicalProcedure.equals("")||medicalProcedure.equals("null"))
        {
            rl_mp4.setVisibility(View.GONE);
        }
        else {
            rl_mp4.setVisibility(View.VISIBLE);
            spinner_medicalprocedure_4.setText(medicalProcedure);
        }
        if(nationalHealthScience.equalsIgnoreCase("null")||nationalHealthScience.equalsIgnoreCase(""))
        {
            rl_nhs4.setVisibility(View.GONE);
        }
        else {
            rl_nhs4.setVisibility(View.VISIBLE);
            et_national_health_scheme_4.setText(nationalHealthScience);
        }

    }



    // INITIALIZE Views
    private void initializeViews5() {
        // Slot five binds like the earlier slots, and also shows its edit button and hides its
        // upload buttons and pictures. It runs hideSpinner on doctor, hospital, speciality and
        // drug name. It reads row 4, so it needs five stored rows.
        rl_invoice_five = findViewById(R.id.rl_invoice_five);
        rl_button_edit5 = findViewById(R.id.rl_button_edit5);
        spinner_selectProvider_5 = findViewById(R.id.spinner_selectProvider_5);
        spinner_selectProvider_5.setTextColor(Color.parseColor("#000000"));
        spinner_selectbenifits_5 = findViewById(R.id.spinner_selectbenifits_5);
        spinner_selectbenifits_5.setTextColor(Color.parseColor("#000000"));
        spinner_visitreason_5 = findViewById(R.id.spinner_visitreason_5);
        spinner_visitreason_5.setTextColor(Color.parseColor("#000000"));
        spinner_medicalprocedure_5 = findViewById(R.id.spinner_medicalprocedure_5);
        spinner_medicalprocedure_5.setTextColor(Color.parseColor("#000000"));
        spinner_doctorspeciality_5 = findViewById(R.id.spinner_doctorspeciality_5);
        spinner_doctorspeciality_5.setTextColor(Color.parseColor("#000000"));
        et_nameofdrugs_5 = findViewById(R.id.et_nameofdrugs_5);
        et_nameofdrugs_5.setTextColor(Color.parseColor("#000000"));
        et_dos_5 = findViewById(R.id.et_dos_5);
        et_dos_5.setTextColor(Color.parseColor("#000000"));
        et_amount_5 = findViewById(R.id.et_amount_5);
        et_amount_5.setTextColor(Color.parseColor("#000000"));
        et_currency_5 = findViewById(R.id.et_currency_5);
        et_currency_5.setTextColor(Color.parseColor("#000000"));
        et_city_name_5 = findViewById(R.id.et_city_name_5);
        et_city_name_5.setTextColor(Color.parseColor("#000000"));
        et_country_name_5 = findViewById(R.id.et_country_name_5);
        et_country_name_5.setTextColor(Color.parseColor("#000000"));
        et_doctorname_5 = findViewById(R.id.et_doctorname_5);
        et_doctorname_5.setTextColor(Color.parseColor("#000000"));
        et_national_health_scheme_5 = findViewById(R.id.et_national_health_scheme_5);
        et_national_health_scheme_5.setTextColor(Color.parseColor("#000000"));
        et_hospitalname_5 = findViewById(R.id.et_hospitalname_5);
        et_hospitalname_5.setTextColor(Color.parseColor("#000000"));
        et_submitted_currency5 = findViewById(R.id.et_submitted_currency5);
        et_submitted_currency5.setTextColor(Color.parseColor("#000000"));
        et_submitted_amount5 = findViewById(R.id.et_submitted_amount5);
        et_submitted_amount5.setTextColor(Color.parseColor("#000000"));
        // The date field is made non-focusable here as well as disabled further down.
        et_dos_5.setFocusable(false);
        RelativeLayout rl_imgv_lay_5 = findViewById(R.id.rl_imgv_lay_5);
        rl_bttn_5 = findViewById(R.id.rl_bttn_5);
        // Slot five's drug-name row is a local, unlike the fields used for slots one to four.
        RelativeLayout rl_nameofdrugs_5 = findViewById(R.id.rl_nameofdrugs_5);
        rl_bttn_5.setVisibility(View.GONE);
        invoice5imgv1 = findViewById(R.id.invoice5imgv1);
        invoice5imgv2 = findViewById(R.id.invoice5imgv2);
        invoice5imgv3 = findViewById(R.id.invoice5imgv3);
        invoice1imgviban5 = findViewById(R.id.invoice1imgviban5);
        rl_reason5 = findViewById(R.id.rl_reason5);
        rl_mp5 = findViewById(R.id.rl_mp5);
        rl_doctorname5 = findViewById(R.id.rl_doctorname5);
        rl_drspeciality5 = findViewById(R.id.rl_drspeciality5);
        rl_nhs5 = findViewById(R.id.rl_nhs5);
        imgv_close_upload_5 = findViewById(R.id.imgv_close_upload_5);
        imgv_logo_5 = findViewById(R.id.imgv_logo_5);
        imgv_invoice_pic_5 = findViewById(R.id.imgv_invoice_pic_5);
        imgv_invoice_pic_5.setVisibility(View.GONE);
        // The edit button of slot five is shown only when this slot is built, that is, when the
        // claim has five or more invoices.
        rl_button_edit5.setVisibility(View.VISIBLE);
        imgv_close_upload_5.setVisibility(View.GONE);

        imgv_logo_medical_description_5 = findViewById(R.id.imgv_logo_medical_description_5);
        imgv_invoice_pic_medical_description_5 = findViewById(R.id.imgv_invoice_pic_medical_description_5);
        imgv_close_upload_medical_description_5 = findViewById(R.id.imgv_close_upload_medical_description_5);
        rl_bttn_medical_description_5 = findViewById(R.id.rl_bttn_medical_description_5);
        imgv_invoice_pic_medical_description_5.setVisibility(View.GONE);
        imgv_close_upload_medical_description_5.setVisibility(View.GONE);
        rl_bttn_medical_description_5.setVisibility(View.GONE);

        imgv_logo_medical_report_5 = findViewById(R.id.imgv_logo_medical_report_5);
        imgv_invoice_pic_medical_report_5 = findViewById(R.id.imgv_invoice_pic_medical_report_5);
        imgv_close_upload_medical_report = findViewById(R.id.imgv_close_upload_medical_report_5);
        imgv_close_upload_medical_report_5 = findViewById(R.id.imgv_close_upload_medical_report_5);
        rl_bttn_medical_report_5 = findViewById(R.id.rl_bttn_medical_report_5);
        imgv_invoice_pic_medical_report_5.setVisibility(View.GONE);
        imgv_close_upload_medical_report_5.setVisibility(View.GONE);
        rl_bttn_medical_report_5.setVisibility(View.GONE);

        // These local RecyclerViews serve only slot five.
        RecyclerView recyclerView = findViewById(R.id.recyclerview_invoice5);
        RecyclerView recyclerViewMP = findViewById(R.id.recyclerview_mp5);
        RecyclerView recyclerViewMR = findViewById(R.id.recyclerview_mr5);
        RecyclerView recyclerViewIBAN = findViewById(R.id.recyclerview_iban5);

        InvoiceOneAdapter invoiceAdapter = new InvoiceOneAdapter(arrayListInvoice5, this, arrayListinv5);
        MedicalPresOneAdapter adapterMP = new MedicalPresOneAdapter(arrayListMP5, this, arrayListmp5);
        MedicalReportAdapter adapterMR = new MedicalReportAdapter(arrayListMR5, this, arrayListmr5);
        IbanOneAdapter adapterIBAN = new IbanOneAdapter(arrayListIBAN5, this, arrayListiban5);

        // Each list is attached only when it has entries; otherwise the marker layout is hidden.
        if (arrayListInvoice5.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(invoiceAdapter);
            invoice5imgv1.setVisibility(View.VISIBLE);
        } else {
            invoice5imgv1.setVisibility(View.GONE);
        }

        if (arrayListMP5.size() > 0) {
            recyclerViewMP.setVisibility(View.VISIBLE);
            recyclerViewMP.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewMP.setAdapter(adapterMP);
            invoice5imgv2.setVisibility(View.VISIBLE);
        } else {
            invoice5imgv2.setVisibility(View.GONE);
        }

        if (arrayListMR5.size() > 0) {
            recyclerViewMR.setVisibility(View.VISIBLE);
            recyclerViewMR.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewMR.setAdapter(adapterMR);
            invoice5imgv3.setVisibility(View.VISIBLE);
        } else {
            invoice5imgv3.setVisibility(View.GONE);
        }

        if (arrayListIBAN5.size() > 0) {
            recyclerViewIBAN.setVisibility(View.VISIBLE);
            recyclerViewIBAN.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewIBAN.setAdapter(adapterIBAN);
            invoice1imgviban5.setVisibility(View.VISIBLE);
        } else {
            invoice1imgviban5.setVisibility(View.GONE);
        }

        spinner_selectProvider_5.setEnabled(false);
        spinner_selectbenifits_5.setEnabled(false);
        spinner_visitreason_5.setEnabled(false);
        spinner_medicalprocedure_5.setEnabled(false);
        spinner_doctorspeciality_5.setEnabled(false);
        et_dos_5.setEnabled(false);
        et_amount_5.setEnabled(false);
        et_currency_5.setEnabled(false);
        et_doctorname_5.setEnabled(false);
        et_national_health_scheme_5.setEnabled(false);
        et_country_name_5.setEnabled(false);
        et_city_name_5.setEnabled(false);
        et_hospitalname_5.setEnabled(false);

        // Toggles the fifth invoice panel open, hiding all the others
        rl_invoice_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scrollfiveVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.VISIBLE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);
                    scrollfiveVisible = false;
                } else if (!scrollfiveVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);
                    scrollfiveVisible = true;
                }
            }
        });

        et_submitted_amount5.setEnabled(false);
        rl_invoice_five.setVisibility(View.VISIBLE);
        // Panel five always starts closed.
        invoice_scroll_five.setVisibility(View.GONE);
        claimInvoiceDetails.clear();
        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));
        // Row 4 of the stored invoices.
        ClaimAndInvoices claimAndInvoice = claimInvoiceDetails.get(4);
        String providerName5 = claimAndInvoice.getPatientName();
        claimAndInvoice.getClaimID();
        String date5 = claimAndInvoice.getDos();
        String amount5 = claimAndInvoice.getAmount();
        String currency5 = claimAndInvoice.getCurrency();
        String benefit5 = claimAndInvoice.getSelectBenifit();
        String reason5 = claimAndInvoice.getSelectReason();
        String medicalProcedure5 = claimAndInvoice.getMedicalProcedure();
        String hospitalName5 = claimAndInvoice.getHospitalName();
        String doctorName5 = claimAndInvoice.getDoctorName();
        String doctorSpeciality5 = claimAndInvoice.getDoctorSpeciality();
        String nhScience5 = claimAndInvoice.getNHScience();
        String countryName = claimAndInvoice.getCountryName();
        String cityName = claimAndInvoice.getCityName();
        String imagepath5 = claimAndInvoice.getImagePath();
        String nameofdrug5 = claimAndInvoice.getNOD();
        String image2_5 = claimAndInvoice.getImage2();
        String image3_5 = claimAndInvoice.getImage3();
        String nhsCurrency5 = claimAndInvoice.getComment();

        String submitted_amount5 = claimAndInvoice.getOriginalExpense();
        String submitted_amount_currency5 = claimAndInvoice.getOriginalExpenseCurrencyCode();
        et_submitted_amount5.setText(submitted_amount5);
        et_submitted_currency5.setText(submitted_amount_currency5);
        et_submitted_currency5.setEnabled(false);
        et_submitted_amount5.setEnabled(false);
        // Values are written in layers: a plain setText, then hideSpinner, which swaps in NA for
        // an empty or "null" value, then another plain setText further down for hospital, doctor
        // and speciality. The last write wins, so the hospital shows the raw name. The doctor,
        // speciality and drug rows are hidden anyway when their value is missing.
        et_nameofdrugs_5.setText(nameofdrug5);
        et_nameofdrugs_5.setEnabled(false);
        et_hospitalname_5.setText(hospitalName5);
        hideSpinner(doctorName5, et_doctorname_5);
        hideSpinner(hospitalName5, et_hospitalname_5);
        hideSpinner(doctorSpeciality5, spinner_doctorspeciality_5);
        hideSpinner(nameofdrug5, et_nameofdrugs_5);

        // Row 4's non-empty image paths are stored under key image5.
        arrayList5.clear();
        if (!imagepath5.equals("")) {
            arrayList5.add(imagepath5);
        }
        if (!image2_5.equals("")) {
            arrayList5.add(image2_5);
        }
        if (!image3_5.equals("")) {
            arrayList5.add(image3_5);
        }

        tinyDB.putListString("image5", arrayList5);

        spinner_selectProvider_5.setText(providerName5);
        et_dos_5.setText(date5);
        et_amount_5.setText(amount5);
        et_currency_5.setText(currency5);
        spinner_selectbenifits_5.setText(benefit5);
        spinner_visitreason_5.setText(reason5);

        // A real procedure is shown as is; otherwise the NA string is shown until the row check
        // below hides the row.
        if (!medicalProcedure5.equals("") && !medicalProcedure5.equals("null")) {
            spinner_medicalprocedure_5.setText(medicalProcedure5);
        } else {
            spinner_medicalprocedure_5.setText(getResources().getString(R.string.NA));
        }

        et_hospitalname_5.setText(hospitalName5);
        et_doctorname_5.setText(doctorName5);
        spinner_doctorspeciality_5.setText(doctorSpeciality5);
        et_national_health_scheme_5.setText(nhScience5);
        et_nhs_currency5.setText(nhsCurrency5);
        et_country_name_5.setText(countryName);
        et_city_name_5.setText(cityName);

        // Uses the same visibility rule as the earlier slots: "" and "null" hide a row, and the
        // procedure check is case-sensitive.
        if (!nameofdrug5.equalsIgnoreCase("null") && !nameofdrug5.equalsIgnoreCase("")) {
            rl_nameofdrugs_5.setVisibility(View.VISIBLE);
            et_nameofdrugs_5.setText(nameofdrug5);
        } else {
            rl_nameofdrugs_5.setVisibility(View.GONE);
        }
        if (!doctorSpeciality5.equalsIgnoreCase("null") && !doctorSpeciality5.equalsIgnoreCase("")) {
            rl_drspeciality5.setVisibility(View.VISIBLE);
            spinner_doctorspeciality_5.setText(doctorSpeciality5);
        } else {
            rl_drspeciality5.setVisibility(View.GONE);
        }
        if (!doctorName5.equalsIgnoreCase("null") && !doctorName5.equalsIgnoreCase("")) {
            rl_doctorname5.setVisibility(View.VISIBLE);
            et_doctorname_5.setText(doctorName5);
        } else {
            rl_doctorname5.setVisibility(View.GONE);
        }
        if (!reason5.equalsIgnoreCase("null") && !reason5.equalsIgnoreCase("")) {
            rl_reason5.setVisibility(View.VISIBLE);
            spinner_visitreason_5.setText(reason5);
        } else {
            rl_reason5.setVisibility(View.GONE);
        }
        if (!medicalProcedure5.equals("") && !medicalProcedure5.equals("null")) {
            rl_mp5.setVisibility(View.VISIBLE);
            spinner_medicalprocedure_5.setText(medicalProcedure5);
        } else {
            rl_mp5.setVisibility(View.GONE);
        }
        if (!nhScience5.equalsIgnoreCase("null") && !nhScience5.equalsIgnoreCase("")) {
            rl_nhs5.setVisibility(View.VISIBLE);
            et_national_health_scheme_5.setText(nhScience5);
        } else {
            rl_nhs5.setVisibility(View.GONE);
        }
    }



    private void initializeViews6() {

        // The header of slot six is hidden right after lookup and made visible again further down.
        // So it ends visible whenever this method runs to the end. Reads row 5, so six stored rows
        // are needed.
        rl_invoice_six = findViewById(R.id.rl_invoice_six);
        rl_button_six = findViewById(R.id.rl_button_edit6);
        rl_invoice_six.setVisibility(View.GONE);

        spinner_selectProvider_6 = findViewById(R.id.spinner_selectProvider_6);
        spinner_selectProvider_6.setTextColor(Color.parseColor("#000000"));
        spinner_selectbenifits_6 = findViewById(R.id.spinner_selectbenifits_6);
        spinner_selectbenifits_6.setTextColor(Color.parseColor("#000000"));
        spinner_visitreason_6 = findViewById(R.id.spinner_visitreason_6);
        spinner_visitreason_6.setTextColor(Color.parseColor("#000000"));
        spinner_medicalprocedure_6 = findViewById(R.id.spinner_medicalprocedure_6);
        spinner_medicalprocedure_6.setTextColor(Color.parseColor("#000000"));
        spinner_doctorspeciality_6 = findViewById(R.id.spinner_doctorspeciality_6);
        spinner_doctorspeciality_6.setTextColor(Color.parseColor("#000000"));
        et_nameofdrugs_6 = findViewById(R.id.et_nameofdrugs_6);
        et_nameofdrugs_6.setTextColor(Color.parseColor("#000000"));
        et_dos_6 = findViewById(R.id.et_dos_6);
        et_dos_6.setTextColor(Color.parseColor("#000000"));
        et_amount_6 = findViewById(R.id.et_amount_6);
        et_amount_6.setTextColor(Color.parseColor("#000000"));
        et_currency_6 = findViewById(R.id.et_currency_6);
        et_currency_6.setTextColor(Color.parseColor("#000000"));
        et_city_name_6 = findViewById(R.id.et_city_name_6);
        et_city_name_6.setTextColor(Color.parseColor("#000000"));
        et_country_name_6 = findViewById(R.id.et_country_name_6);
        et_country_name_6.setTextColor(Color.parseColor("#000000"));
        et_doctorname_6 = findViewById(R.id.et_doctorname_6);
        et_doctorname_6.setTextColor(Color.parseColor("#000000"));
        et_national_health_scheme_6 = findViewById(R.id.et_national_health_scheme_6);
        et_national_health_scheme_6.setTextColor(Color.parseColor("#000000"));
        et_hospitalname_6 = findViewById(R.id.et_hospitalname_6);
        et_hospitalname_6.setTextColor(Color.parseColor("#000000"));
        et_submitted_currency6 = findViewById(R.id.et_submitted_currency6);
        et_submitted_currency6.setTextColor(Color.parseColor("#000000"));
        et_submitted_amount6 = findViewById(R.id.et_submitted_amount6);
        et_submitted_amount6.setTextColor(Color.parseColor("#000000"));

        // The date field is made non-focusable as well as disabled.
        et_dos_6.setFocusable(false);

        final RelativeLayout rl_imgv_lay_6 = findViewById(R.id.rl_imgv_lay_6);
        rl_bttn_6 = findViewById(R.id.rl_bttn_6);

        final RelativeLayout rl_nameofdrugs_6 = findViewById(R.id.rl_nameofdrugs_6);

        rl_bttn_6.setVisibility(View.GONE);

        imgv_close_upload_6 = findViewById(R.id.imgv_close_upload_6);
        imgv_logo_6 = findViewById(R.id.imgv_logo_6);
        imgv_invoice_pic_6 = findViewById(R.id.imgv_invoice_pic_6);
        imgv_invoice_pic_6.setVisibility(View.GONE);
        // Shows slot six's edit button, held in the field rl_button_six.
        rl_button_six.setVisibility(View.VISIBLE);
        imgv_close_upload_6.setVisibility(View.GONE);

        imgv_logo_medical_description_6 = findViewById(R.id.imgv_logo_medical_description_6);
        imgv_invoice_pic_medical_description_6 = findViewById(R.id.imgv_invoice_pic_medical_description_6);
        imgv_close_upload_medical_description_6 = findViewById(R.id.imgv_close_upload_medical_description_6);
        rl_bttn_medical_description_6 = findViewById(R.id.rl_bttn_medical_description_6);

        imgv_invoice_pic_medical_description_6.setVisibility(View.GONE);
        imgv_close_upload_medical_description_6.setVisibility(View.GONE);
        rl_bttn_medical_description_6.setVisibility(View.GONE);

        invoice6imgv1 = findViewById(R.id.invoice6imgv1);
        invoice6imgv2 = findViewById(R.id.invoice6imgv2);
        invoice6imgv3 = findViewById(R.id.invoice6imgv3);
        invoice1imgviban6 = findViewById(R.id.invoice1imgviban6);

        rl_reason6 = findViewById(R.id.rl_reason6);
        rl_mp6 = findViewById(R.id.rl_mp6);
        rl_doctorname6 = findViewById(R.id.rl_doctorname6);
        rl_drspeciality6 = findViewById(R.id.rl_drspeciality6);
        rl_nhs6 = findViewById(R.id.rl_nhs6);

        imgv_logo_medical_report_6 = findViewById(R.id.imgv_logo_medical_report_6);
        imgv_invoice_pic_medical_report_6 = findViewById(R.id.imgv_invoice_pic_medical_report_6);
        imgv_close_upload_medical_report_6 = findViewById(R.id.imgv_close_upload_medical_report_6);
        imgv_close_upload_medical_report_6 = findViewById(R.id.imgv_close_upload_medical_report_6);
        rl_bttn_medical_report_6 = findViewById(R.id.rl_bttn_medical_report_6);
        imgv_invoice_pic_medical_report_6.setVisibility(View.GONE);
        imgv_close_upload_medical_report_6.setVisibility(View.GONE);
        rl_bttn_medical_report_6.setVisibility(View.GONE);

        spinner_selectProvider_6.setEnabled(false);
        spinner_selectbenifits_6.setEnabled(false);
        spinner_visitreason_6.setEnabled(false);
        spinner_medicalprocedure_6.setEnabled(false);
        spinner_doctorspeciality_6.setEnabled(false);
        et_dos_6.setEnabled(false);
        et_amount_6.setEnabled(false);
        et_currency_6.setEnabled(false);
        et_doctorname_6.setEnabled(false);
        et_national_health_scheme_6.setEnabled(false);
        et_country_name_6.setEnabled(false);
        et_city_name_6.setEnabled(false);
        et_hospitalname_6.setEnabled(false);

        // Slot six's list views are final locals, found on each call.
        final RecyclerView recyclerviewinvoice6 = findViewById(R.id.recyclerview_invoice6);
        final RecyclerView recyclerviewmp6 = findViewById(R.id.recyclerview_mp6);
        final RecyclerView recyclerviewmr6 = findViewById(R.id.recyclerview_mr6);
        final RecyclerView recyclerviewiban6 = findViewById(R.id.recyclerview_iban6);

        InvoiceOneAdapter mAdapterInvoice6 = new InvoiceOneAdapter(arrayListInvoice6, ShowSubmitClaimActivity.this, arrayListinv6);
        MedicalPresOneAdapter mAdapterMP6 = new MedicalPresOneAdapter(arrayListMP6, ShowSubmitClaimActivity.this, arrayListmp6);
        MedicalReportAdapter mAdapterMR6 = new MedicalReportAdapter(arrayListMR6, ShowSubmitClaimActivity.this, arrayListmr6);
        IbanOneAdapter mAdapteriban6 = new IbanOneAdapter(arrayListIBAN6, ShowSubmitClaimActivity.this, arrayListiban6);

        if (arrayListInvoice6.size() > 0)
        {
            recyclerviewinvoice6.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerviewinvoice6.setItemAnimator(new DefaultItemAnimator());
            recyclerviewinvoice6.setAdapter(mAdapterInvoice6);
            // RelativeLayout.VISIBLE and RelativeLayout.GONE are the constants inherited from
            // View, so these calls match the View.VISIBLE and View.GONE used elsewhere.
            invoice6imgv1.setVisibility(RelativeLayout.VISIBLE);
        }
        else
            {
            invoice6imgv1.setVisibility(RelativeLayout.GONE);
        }

        if (arrayListMP6.size() > 0) {
            recyclerviewmp6.setVisibility(View.VISIBLE);
            recyclerviewmp6.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerviewmp6.setAdapter(mAdapterMP6);
            invoice6imgv2.setVisibility(RelativeLayout.VISIBLE);
        }
        else
        {
            invoice6imgv2.setVisibility(RelativeLayout.GONE);
        }
        if (arrayListMR6.size() > 0) {
            recyclerviewmr6.setVisibility(View.VISIBLE);
            recyclerviewmr6.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerviewmr6.setAdapter(mAdapterMR6);
            invoice6imgv3.setVisibility(RelativeLayout.VISIBLE);
        } else {
            invoice6imgv3.setVisibility(RelativeLayout.GONE);
        }
        if (arrayListIBAN6.size() > 0) {
            recyclerviewiban6.setVisibility(View.VISIBLE);
            recyclerviewiban6.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerviewiban6.setAdapter(mAdapteriban6);
            invoice1imgviban6.setVisibility(RelativeLayout.VISIBLE);
        } else {
            invoice1imgviban6.setVisibility(RelativeLayout.GONE);
        }

        // Toggles panel six on scrollsixVisible in the same way as the other headers.
        rl_invoice_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scrollsixVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.VISIBLE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);
                    scrollsixVisible = false;
                } else if (!scrollsixVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);
                    scrollsixVisible = true;
                }
            }
        });

        et_submitted_amount6.setEnabled(false);

        rl_invoice_six.setVisibility(View.VISIBLE);
        // Panel six always starts closed.
        invoice_scroll_six.setVisibility(View.GONE);
        claimInvoiceDetails.clear();
        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));
        // Row 5 of the stored invoices.
        ClaimAndInvoices claims = claimInvoiceDetails.get(5);
        final String patient_name = claims.getPatientName();
        claims.getClaimID();
        final String dos = claims.getDos();
        final String amount = claims.getAmount();
        final String currency = claims.getCurrency();
        final String select_benifit = claims.getSelectBenifit();
        final String select_reason = claims.getSelectReason();
        final String medical_procedure = claims.getMedicalProcedure();
        final String hospital_name = claims.getHospitalName();
        final String doctor_name = claims.getDoctorName();
        final String doctor_speciality = claims.getDoctorSpeciality();
        final String nh_science = claims.getNHScience();
        final String country_name = claims.getCountryName();
        final String city_name = claims.getCityName();
        String image_path = claims.getImagePath();
        String nod = claims.getNOD();
        String image2 = claims.getImage2();
        String image3 = claims.getImage3();
        String comment = claims.getComment();
        String originalExpense = claims.getOriginalExpense();
        String originalExpenseCurrencyCode = claims.getOriginalExpenseCurrencyCode();

        et_submitted_amount6.setText(originalExpense);
        et_submitted_currency6.setText(originalExpenseCurrencyCode);
        et_submitted_currency6.setEnabled(false);
        et_submitted_amount6.setEnabled(false);
        et_nameofdrugs_6.setText(nod);
        et_nameofdrugs_6.setEnabled(false);
        et_hospitalname_6.setText(hospital_name);
        // Uses the same layered writes as slot five: hideSpinner, then a plain setText further
        // down for hospital, doctor and speciality, so the last write decides the text.
        hideSpinner(doctor_name, et_doctorname_6);
        hideSpinner(hospital_name, et_hospitalname_6);
        hideSpinner(doctor_speciality, spinner_doctorspeciality_6);
        hideSpinner(nod, et_nameofdrugs_6);

        // Row 5's non-empty image paths are stored under key image6.
        arrayList6.clear();
        if (!image_path.equals(""))
            arrayList6.add(image_path);
        if (!image2.equals(""))
            arrayList6.add(image2);
        if (!image3.equals(""))
            arrayList6.add(image3);
        tinyDB.putListString("image6", arrayList6);

        spinner_selectProvider_6.setText(patient_name);
        et_dos_6.setText(dos);
        et_amount_6.setText(amount);
        et_currency_6.setText(currency);
        spinner_selectbenifits_6.setText(select_benifit);
        spinner_visitreason_6.setText(select_reason);
        // A missing procedure shows the NA string, and the row check below also hides its row.
        if (medical_procedure.equals("") || medical_procedure.equals("null")) {
            spinner_medicalprocedure_6.setText(getResources().getString(R.string.NA));
        } else {
            spinner_medicalprocedure_6.setText(medical_procedure);
        }
        et_hospitalname_6.setText(hospital_name);
        et_doctorname_6.setText(doctor_name);
        spinner_doctorspeciality_6.setText(doctor_speciality);
        et_national_health_scheme_6.setText(nh_science);
        et_nhs_currency6.setText(comment);
        et_country_name_6.setText(country_name);
        et_city_name_6.setText(city_name);

        // Hides each row whose value is "" or "null", and fills the row otherwise.
        if (nod.equalsIgnoreCase("null") || nod.equalsIgnoreCase("")) {
            rl_nameofdrugs_6.setVisibility(View.GONE);
        } else {
            rl_nameofdrugs_6.setVisibility(View.VISIBLE);
            et_nameofdrugs_6.setText(nod);
        }
        if (doctor_speciality.equalsIgnoreCase("null") || doctor_speciality.equalsIgnoreCase("")) {
            rl_drspeciality6.setVisibility(View.GONE);
        } else {
            rl_drspeciality6.setVisibility(View.VISIBLE);
            spinner_doctorspeciality_6.setText(doctor_speciality);
        }
        if (doctor_name.equalsIgnoreCase("null") || doctor_name.equalsIgnoreCase("")) {
            rl_doctorname6.setVisibility(View.GONE);
        } else {
            rl_doctorname6.setVisibility(View.VISIBLE);
            et_doctorname_6.setText(doctor_name);
        }
        if (select_reason.equalsIgnoreCase("null") || select_reason.equalsIgnoreCase("")) {
            rl_reason6.setVisibility(View.GONE);
        } else {
            rl_reason6.setVisibility(View.VISIBLE);
            spinner_visitreason_6.setText(select_reason);
        }
        if (medical_procedure.equals("") || medical_procedure.equals("null")) {
            rl_mp6.setVisibility(View.GONE);
        } else {
            rl_mp6.setVisibility(View.VISIBLE);
            spinner_medicalprocedure_6.setText(medical_procedure);
        }
        if (nh_science.equalsIgnoreCase("null") || nh_science.equalsIgnoreCase("")) {
            rl_nhs6.setVisibility(View.GONE);
        } else {
            rl_nhs6.setVisibility(View.VISIBLE);
            et_national_health_scheme_6.setText(nh_science);
        }
    }

    private void initializeViews7() {
        // Slot seven binds, disables and fills the suffix-7 views from row 6. It uses the same
        // layered writes and row checks as slots five and six, and needs seven stored rows.
        rl_invoice_seven=findViewById(R.id.rl_invoice_seven);
        rl_button_seven=findViewById(R.id.rl_button_edit7);
        spinner_selectProvider_7 = findViewById(R.id.spinner_selectProvider_7);
        spinner_selectProvider_7.setTextColor(Color.parseColor("#000000"));
        spinner_selectbenifits_7 = findViewById(R.id.spinner_selectbenifits_7);
        spinner_selectbenifits_7.setTextColor(Color.parseColor("#000000"));
        spinner_visitreason_7 = findViewById(R.id.spinner_visitreason_7);
        spinner_visitreason_7.setTextColor(Color.parseColor("#000000"));
        spinner_medicalprocedure_7 = findViewById(R.id.spinner_medicalprocedure_7);
        spinner_medicalprocedure_7.setTextColor(Color.parseColor("#000000"));
        spinner_doctorspeciality_7 = findViewById(R.id.spinner_doctorspeciality_7);
        spinner_doctorspeciality_7.setTextColor(Color.parseColor("#000000"));
        et_nameofdrugs_7 = findViewById(R.id.et_nameofdrugs_7);
        et_nameofdrugs_7.setTextColor(Color.parseColor("#000000"));
        et_dos_7 = findViewById(R.id.et_dos_7);
        et_dos_7.setTextColor(Color.parseColor("#000000"));
        et_amount_7 = findViewById(R.id.et_amount_7);
        et_amount_7.setTextColor(Color.parseColor("#000000"));
        et_currency_7 = findViewById(R.id.et_currency_7);
        et_currency_7.setTextColor(Color.parseColor("#000000"));
        et_city_name_7 = findViewById(R.id.et_city_name_7);
        et_city_name_7.setTextColor(Color.parseColor("#000000"));

        et_country_name_7 = findViewById(R.id.et_country_name_7);
        et_country_name_7.setTextColor(Color.parseColor("#000000"));

        et_doctorname_7 = findViewById(R.id.et_doctorname_7);
        et_doctorname_7.setTextColor(Color.parseColor("#000000"));

        et_national_health_scheme_7 = findViewById(R.id.et_national_health_scheme_7);
        et_national_health_scheme_7.setTextColor(Color.parseColor("#000000"));
        et_hospitalname_7 = findViewById(R.id.et_hospitalname_7);
        et_hospitalname_7.setTextColor(Color.parseColor("#000000"));
        et_submitted_currency7 = findViewById(R.id.et_submitted_currency7);
        et_submitted_currency7.setTextColor(Color.parseColor("#000000"));
        invoice7imgv1=findViewById(R.id.invoice7imgv1);
        invoice7imgv2=findViewById(R.id.invoice7imgv2);
        invoice7imgv3=findViewById(R.id.invoice7imgv3);
        invoice1imgviban7=findViewById(R.id.invoice1imgviban7);
        et_submitted_amount7 = findViewById(R.id.et_submitted_amount7);
        et_submitted_amount7.setTextColor(Color.parseColor("#000000"));
        rl_reason7 = findViewById(R.id.rl_reason7);
        rl_mp7 = findViewById(R.id.rl_mp7);
        rl_doctorname7 = findViewById(R.id.rl_doctorname7);
        rl_drspeciality7 = findViewById(R.id.rl_drspeciality7);
        rl_nhs7 = findViewById(R.id.rl_nhs7);
        // The date field is made non-focusable before the rest of its setup.
        et_dos_7.setFocusable(false);
        RelativeLayout rl_imgv_lay_7 = findViewById(R.id.rl_imgv_lay_7);
        rl_bttn_7 = findViewById(R.id.rl_bttn_7);
        RelativeLayout rl_nameofdrugs_7 = findViewById(R.id.rl_nameofdrugs_7);
        rl_bttn_7.setVisibility(View.GONE);
        imgv_close_upload_7 = findViewById(R.id.imgv_close_upload_7);
        imgv_logo_7 = findViewById(R.id.imgv_logo_7);
        imgv_invoice_pic_7 = findViewById(R.id.imgv_invoice_pic_7);
        imgv_invoice_pic_7.setVisibility(View.GONE);
        rl_button_seven.setVisibility(View.VISIBLE);
        imgv_close_upload_7.setVisibility(View.GONE);
        imgv_logo_medical_description_7 = findViewById(R.id.imgv_logo_medical_description_7);
        imgv_invoice_pic_medical_description_7 = findViewById(R.id.imgv_invoice_pic_medical_description_7);
        imgv_close_upload_medical_description_7 = findViewById(R.id.imgv_close_upload_medical_description_7);
        rl_bttn_medical_description_7 = findViewById(R.id.rl_bttn_medical_description_7);
        imgv_invoice_pic_medical_description_7.setVisibility(View.GONE);
        imgv_close_upload_medical_description_7.setVisibility(View.GONE);
        rl_bttn_medical_description_7.setVisibility(View.GONE);

        imgv_logo_medical_report_7 = findViewById(R.id.imgv_logo_medical_report_7);
        imgv_invoice_pic_medical_report_7 = findViewById(R.id.imgv_invoice_pic_medical_report_7);
        imgv_close_upload_medical_report_7 = findViewById(R.id.imgv_close_upload_medical_report_7);
        imgv_close_upload_medical_report_7 = findViewById(R.id.imgv_close_upload_medical_report_7);
        rl_bttn_medical_report_7 = findViewById(R.id.rl_bttn_medical_report_7);
        // These locals include recyclerview_iban, which hides the slot-one field of the same name.
        // The slot-one list is not touched here.
        RecyclerView recyclerview_invoice=findViewById(R.id.recyclerview_invoice7);
        RecyclerView recyclerview_mp=findViewById(R.id.recyclerview_mp7);
        RecyclerView recyclerview_mr=findViewById(R.id.recyclerview_mr7);
        RecyclerView recyclerview_iban=findViewById(R.id.recyclerview_iban7);
        InvoiceOneAdapter mInvAdapter=new InvoiceOneAdapter(arrayListInvoice7,this,arrayListinv7);
        MedicalPresOneAdapter mMpAdapter=new MedicalPresOneAdapter(arrayListMP7,this,arrayListmp7);
        MedicalReportAdapter mMrAdapter=new MedicalReportAdapter(arrayListMR7,this,arrayListmr7);
        IbanOneAdapter mIbanAdapter=new IbanOneAdapter(arrayListIBAN7,this,arrayListiban7);
        // Each list is attached only when it has entries; otherwise its marker layout is hidden.
        if (arrayListInvoice7.size()>0) {

            recyclerview_invoice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
            recyclerview_invoice.setAdapter(mInvAdapter);
            invoice7imgv1.setVisibility(View.VISIBLE);

        }
        else{
            invoice7imgv1.setVisibility(View.GONE);
        }
        if (arrayListMP7.size()>0) {
            recyclerview_mp.setVisibility(View.VISIBLE);
            recyclerview_mp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_mp.setAdapter(mMpAdapter);
            invoice7imgv2.setVisibility(View.VISIBLE);
        }
        else{
            invoice7imgv2.setVisibility(View.GONE);
        }
        if (arrayListMR7.size()>0) {
            recyclerview_mr.setVisibility(View.VISIBLE);
            recyclerview_mr.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_mr.setAdapter(mMrAdapter);
            invoice7imgv3.setVisibility(View.VISIBLE);
        }
        else{
            invoice7imgv3.setVisibility(View.GONE);
        }
        if (arrayListIBAN7.size()>0) {
            recyclerview_iban.setVisibility(View.VISIBLE);
            recyclerview_iban.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_iban.setAdapter(mIbanAdapter);
            invoice1imgviban7.setVisibility(View.VISIBLE);
        }
        else{
            invoice1imgviban7.setVisibility(View.GONE);
        }

        // Slot seven hides its report picture, close icon and upload button after setting up the
        // lists, rather than before as the other slots do.
        imgv_invoice_pic_medical_report_7.setVisibility(View.GONE);
        imgv_close_upload_medical_report_7.setVisibility(View.GONE);
        rl_bttn_medical_report_7.setVisibility(View.GONE);

        spinner_selectProvider_7.setEnabled(false);
        spinner_selectbenifits_7.setEnabled(false);
        spinner_visitreason_7.setEnabled(false);
        spinner_medicalprocedure_7.setEnabled(false);
        spinner_doctorspeciality_7.setEnabled(false);

        et_dos_7.setEnabled(false);
        et_amount_7.setEnabled(false);
        et_currency_7.setEnabled(false);
        et_doctorname_7.setEnabled(false);
        et_national_health_scheme_7.setEnabled(false);
        et_country_name_7.setEnabled(false);
        et_city_name_7.setEnabled(false);
        et_hospitalname_7.setEnabled(false);
        // Toggles the seventh invoice section open; all other sections stay hidden
        rl_invoice_seven.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (scrollsevenVisible) {
                            invoice_scroll_two.setVisibility(View.GONE);
                            invoice_scroll_one.setVisibility(View.GONE);
                            invoice_scroll_three.setVisibility(View.GONE);
                            invoice_scroll_four.setVisibility(View.GONE);
                            invoice_scroll_five.setVisibility(View.GONE);
                            invoice_scroll_six.setVisibility(View.GONE);
                            invoice_scroll_seven.setVisibility(View.VISIBLE);
                            invoice_scroll_eight.setVisibility(View.GONE);
                            invoice_scroll_nine.setVisibility(View.GONE);
                            invoice_scroll_ten.setVisibility(View.GONE);
                            scrollsevenVisible = false;
                        } else if (!scrollsevenVisible) {

                            invoice_scroll_two.setVisibility(View.GONE);
                            invoice_scroll_one.setVisibility(View.GONE);
                            invoice_scroll_three.setVisibility(View.GONE);
                            invoice_scroll_four.setVisibility(View.GONE);
                            invoice_scroll_five.setVisibility(View.GONE);
                            invoice_scroll_six.setVisibility(View.GONE);
                            invoice_scroll_seven.setVisibility(View.GONE);
                            invoice_scroll_eight.setVisibility(View.GONE);
                            invoice_scroll_nine.setVisibility(View.GONE);
                            invoice_scroll_ten.setVisibility(View.GONE);
                            scrollsevenVisible = true;
                        }
                    }
                });

        rl_invoice_seven.setVisibility(View.VISIBLE);
        invoice_scroll_seven.setVisibility(View.GONE);
        claimInvoiceDetails.clear();

        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));


        // Row 6 of the stored invoices.
        ClaimAndInvoices invoices = claimInvoiceDetails.get(6);

        String patientName = invoices.getPatientName();
        invoices.getClaimID();
        String dos = invoices.getDos();
        String amount = invoices.getAmount();
        String currency = invoices.getCurrency();
        String selectBenifit = invoices.getSelectBenifit();
        String selectReason = invoices.getSelectReason();
        String medicalProcedure = invoices.getMedicalProcedure();
        String hospitalName = invoices.getHospitalName();
        String doctorName = invoices.getDoctorName();
        String doctorSpeciality = invoices.getDoctorSpeciality();
        String nhScience = invoices.getNHScience();
        String countryName = invoices.getCountryName();
        String cityName = invoices.getCityName();
        String imagePath = invoices.getImagePath();
        String nod = invoices.getNOD();
        String image2 = invoices.getImage2();
        String image3 = invoices.getImage3();
        String comment = invoices.getComment();


        et_submitted_amount7.setEnabled(false);

        et_nameofdrugs_7.setText(nod);
        et_nameofdrugs_7.setEnabled(false);
        et_hospitalname_7.setText(hospitalName);

        String originalExpense = invoices.getOriginalExpense();
        String originalExpenseCurrencyCode = invoices.getOriginalExpenseCurrencyCode();
        et_submitted_amount7.setText(originalExpense);
        et_submitted_currency7.setText(originalExpenseCurrencyCode);
        et_submitted_currency7.setEnabled(false);
        et_submitted_amount7.setEnabled(false);


        // hideSpinner sets NA for missing values, but the plain setText calls further down write
        // the raw hospital, doctor and speciality text over it.
        hideSpinner(doctorName, et_doctorname_7);
        hideSpinner(hospitalName, et_hospitalname_7);
        hideSpinner(doctorSpeciality, spinner_doctorspeciality_7);
        hideSpinner(nod, et_nameofdrugs_7);

        // Row 6's non-empty image paths are stored under key image7.
        arrayList7.clear();

        if (!imagePath.equals(""))
            arrayList7.add(imagePath);

        if (!image2.equals(""))
            arrayList7.add(image2);

        if (!image3.equals(""))
            arrayList7.add(image3);

        tinyDB.putListString("image7", arrayList7);

        spinner_selectProvider_7.setText(patientName);
        et_dos_7.setText(dos);
        et_amount_7.setText(amount);
        et_currency_7.setText(currency);
        spinner_selectbenifits_7.setText(selectBenifit);
        spinner_visitreason_7.setText(selectReason);

        // The NA string stands in for a missing procedure until the row check below hides the row.
        if (medicalProcedure.equals("") || medicalProcedure.equals("null"))
            spinner_medicalprocedure_7.setText(getResources().getString(R.string.NA));
        else
            spinner_medicalprocedure_7.setText(medicalProcedure);

        et_hospitalname_7.setText(hospitalName);

        et_doctorname_7.setText(doctorName);

        spinner_doctorspeciality_7.setText(doctorSpeciality);

        et_national_health_scheme_7.setText(nhScience);
        et_nhs_currency7.setText(comment);

        et_country_name_7.setText(countryName);

        et_city_name_7.setText(cityName);

        // "" and "null" hide each row, ignoring case except for the procedure check.
        if (nod.equalsIgnoreCase("null") || nod.equalsIgnoreCase("")) {
            rl_nameofdrugs_7.setVisibility(View.GONE);
        } else {
            rl_nameofdrugs_7.setVisibility(View.VISIBLE);
            et_nameofdrugs_7.setText(nod);
        }

        if (doctorSpeciality.equalsIgnoreCase("null") || doctorSpeciality.equalsIgnoreCase("")) {
            rl_drspeciality7.setVisibility(View.GONE);
        } else {
            rl_drspeciality7.setVisibility(View.VISIBLE);
            spinner_doctorspeciality_7.setText(doctorSpeciality);
        }

        if (doctorName.equalsIgnoreCase("null") || doctorName.equalsIgnoreCase("")) {
            rl_doctorname7.setVisibility(View.GONE);
        } else {
            rl_doctorname7.setVisibility(View.VISIBLE);
            et_doctorname_7.setText(doctorName);
        }

        if (selectReason.equalsIgnoreCase("null") || selectReason.equalsIgnoreCase("")) {
            rl_reason7.setVisibility(View.GONE);
        } else {
            rl_reason7.setVisibility(View.VISIBLE);
            spinner_visitreason_7.setText(selectReason);
        }

        if (medicalProcedure.equals("") || medicalProcedure.equals("null")) {
            rl_mp7.setVisibility(View.GONE);
        } else {
            rl_mp7.setVisibility(View.VISIBLE);
            spinner_medicalprocedure_7.setText(medicalProcedure);
        }

        if (nhScience.equalsIgnoreCase("null") || nhScience.equalsIgnoreCase("")) {
            rl_nhs7.setVisibility(View.GONE);
        } else {
            rl_nhs7.setVisibility(View.VISIBLE);
            et_national_health_scheme_7.setText(nhScience);
        }
    }



    private void initializeViews8() {


        // Slot eight reads row 7, so eight stored rows are needed. It follows slot seven's steps
        // with the suffix-8 views.
        rl_invoice_eight = findViewById(R.id.rl_invoice_eight);
        rl_button_eight = findViewById(R.id.rl_button_edit8);
        spinner_selectProvider_8 = findViewById(R.id.spinner_selectProvider_8);
        spinner_selectProvider_8.setTextColor(Color.parseColor("#000000"));
        spinner_selectbenifits_8 = findViewById(R.id.spinner_selectbenifits_8);
        spinner_selectbenifits_8.setTextColor(Color.parseColor("#000000"));
        spinner_visitreason_8 = findViewById(R.id.spinner_visitreason_8);
        spinner_visitreason_8.setTextColor(Color.parseColor("#000000"));
        spinner_medicalprocedure_8 = findViewById(R.id.spinner_medicalprocedure_8);
        spinner_medicalprocedure_8.setTextColor(Color.parseColor("#000000"));
        spinner_doctorspeciality_8 = findViewById(R.id.spinner_doctorspeciality_8);
        spinner_doctorspeciality_8.setTextColor(Color.parseColor("#000000"));
        et_nameofdrugs_8 = findViewById(R.id.et_nameofdrugs_8);
        et_nameofdrugs_8.setTextColor(Color.parseColor("#000000"));
        et_submitted_currency8 = findViewById(R.id.et_submitted_currency8);
        et_submitted_currency8.setTextColor(Color.parseColor("#000000"));
        et_dos_8 = findViewById(R.id.et_dos_8);
        et_dos_8.setTextColor(Color.parseColor("#000000"));
        et_amount_8 = findViewById(R.id.et_amount_8);
        et_amount_8.setTextColor(Color.parseColor("#000000"));
        et_currency_8 = findViewById(R.id.et_currency_8);
        et_currency_8.setTextColor(Color.parseColor("#000000"));
        et_city_name_8 = findViewById(R.id.et_city_name_8);
        et_city_name_8.setTextColor(Color.parseColor("#000000"));
        et_country_name_8 = findViewById(R.id.et_country_name_8);
        et_country_name_8.setTextColor(Color.parseColor("#000000"));
        et_doctorname_8 = findViewById(R.id.et_doctorname_8);
        et_doctorname_8.setTextColor(Color.parseColor("#000000"));
        et_national_health_scheme_8 = findViewById(R.id.et_national_health_scheme_8);
        et_national_health_scheme_8.setTextColor(Color.parseColor("#000000"));
        et_hospitalname_8 = findViewById(R.id.et_hospitalname_8);
        et_hospitalname_8.setTextColor(Color.parseColor("#000000"));
        et_submitted_amount8 = findViewById(R.id.et_submitted_amount8);
        et_submitted_amount8.setTextColor(Color.parseColor("#000000"));
        invoice8imgv1 = findViewById(R.id.invoice8imgv1);
        invoice8imgv2 = findViewById(R.id.invoice8imgv2);
        invoice8imgv3 = findViewById(R.id.invoice8imgv3);
        invoice1imgviban8 = findViewById(R.id.invoice1imgviban8);

        // The date field is made non-focusable.
        et_dos_8.setFocusable(false);
        final RelativeLayout rl_imgv_lay = findViewById(R.id.rl_imgv_lay_8);
        rl_bttn_8 = findViewById(R.id.rl_bttn_8);
        RelativeLayout rl_nameofdrugs_8 = findViewById(R.id.rl_nameofdrugs_8);
        rl_bttn_8.setVisibility(View.GONE);
        imgv_close_upload_8 = findViewById(R.id.imgv_close_upload_8);
        imgv_logo_8 = findViewById(R.id.imgv_logo_8);
        imgv_invoice_pic_8 = findViewById(R.id.imgv_invoice_pic_8);
        imgv_invoice_pic_8.setVisibility(View.GONE);
        // Shows the edit button of slot eight.
        rl_button_eight.setVisibility(View.VISIBLE);
        imgv_close_upload_8.setVisibility(View.GONE);
        imgv_logo_medical_description_8 = findViewById(R.id.imgv_logo_medical_description_8);
        imgv_invoice_pic_medical_description_8 = findViewById(R.id.imgv_invoice_pic_medical_description_8);
        imgv_close_upload_medical_description_8 = findViewById(R.id.imgv_close_upload_medical_description_8);
        rl_bttn_medical_description_8 = findViewById(R.id.rl_bttn_medical_description_8);
        imgv_invoice_pic_medical_description_8.setVisibility(View.GONE);
        imgv_close_upload_medical_description_8.setVisibility(View.GONE);
        rl_bttn_medical_description_8.setVisibility(View.GONE);

        imgv_logo_medical_report_8 = findViewById(R.id.imgv_logo_medical_report_8);
        imgv_invoice_pic_medical_report_8 = findViewById(R.id.imgv_invoice_pic_medical_report_8);
        imgv_close_upload_medical_report_8 = findViewById(R.id.imgv_close_upload_medical_report_8);
        imgv_close_upload_medical_report_8 = findViewById(R.id.imgv_close_upload_medical_report_8);
        rl_bttn_medical_report_8 = findViewById(R.id.rl_bttn_medical_report_8);
        rl_reason8 = findViewById(R.id.rl_reason8);
        rl_mp8 = findViewById(R.id.rl_mp8);
        rl_doctorname8 = findViewById(R.id.rl_doctorname8);
        rl_drspeciality8 = findViewById(R.id.rl_drspeciality8);
        rl_nhs8 = findViewById(R.id.rl_nhs8);
        imgv_invoice_pic_medical_report_8.setVisibility(View.GONE);
        imgv_close_upload_medical_report_8.setVisibility(View.GONE);
        rl_bttn_medical_report_8.setVisibility(View.GONE);
        RecyclerView recyclerviewInvoice8=findViewById(R.id.recyclerview_invoice8);
        RecyclerView recyclerviewMp8=findViewById(R.id.recyclerview_mp8);
        RecyclerView recyclerviewMr8=findViewById(R.id.recyclerview_mr8);
        RecyclerView recyclerviewIban8=findViewById(R.id.recyclerview_iban8);
        InvoiceOneAdapter invoiceOneAdapter =new InvoiceOneAdapter(arrayListInvoice8, ShowSubmitClaimActivity.this,arrayListinv8);
        MedicalPresOneAdapter medicalPresOneAdapter =new MedicalPresOneAdapter(arrayListMP8, ShowSubmitClaimActivity.this,arrayListmp8);
        MedicalReportAdapter medicalReportAdapter =new MedicalReportAdapter(arrayListMR8, ShowSubmitClaimActivity.this,arrayListmr8);
        IbanOneAdapter ibanOneAdapter =new IbanOneAdapter(arrayListIBAN8, ShowSubmitClaimActivity.this,arrayListiban8);

        if (arrayListInvoice8.size()>0)
        {
            // RecyclerView.HORIZONTAL has the same value as LinearLayoutManager.HORIZONTAL, so
            // these lists scroll sideways like those of the other slots.
            recyclerviewInvoice8.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this,RecyclerView.HORIZONTAL,false));
            recyclerviewInvoice8.setItemAnimator(new DefaultItemAnimator());
            recyclerviewInvoice8.setAdapter(invoiceOneAdapter);
            invoice8imgv1.setVisibility(View.VISIBLE);

        }else {
            invoice8imgv1.setVisibility(View.GONE);
        }
        if (arrayListMP8.size()>0)
        {
            recyclerviewMp8.setVisibility(View.VISIBLE);
            recyclerviewMp8.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this,RecyclerView.HORIZONTAL,false));
            recyclerviewMp8.setAdapter(medicalPresOneAdapter);
            invoice8imgv2.setVisibility(View.VISIBLE);

        }else {
            invoice8imgv2.setVisibility(View.GONE);
        }

        if (arrayListMR8.size()>0)
        {
            recyclerviewMr8.setVisibility(View.VISIBLE);
            recyclerviewMr8.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this,RecyclerView.HORIZONTAL,false));
            recyclerviewMr8.setAdapter(medicalReportAdapter);
            invoice8imgv3.setVisibility(View.VISIBLE);

        }else {
            invoice8imgv3.setVisibility(View.GONE);
        }
        if (arrayListIBAN8.size()>0)
        {
            recyclerviewIban8.setVisibility(View.VISIBLE);
            recyclerviewIban8.setLayoutManager(new LinearLayoutManager(ShowSubmitClaimActivity.this,RecyclerView.HORIZONTAL,false));
            recyclerviewIban8.setAdapter(ibanOneAdapter);
            invoice1imgviban8.setVisibility(View.VISIBLE);
        }else {
            invoice1imgviban8.setVisibility(View.GONE);
        }



        spinner_selectProvider_8.setEnabled(false);
        spinner_selectbenifits_8.setEnabled(false);
        spinner_visitreason_8.setEnabled(false);
        spinner_medicalprocedure_8.setEnabled(false);
        spinner_doctorspeciality_8.setEnabled(false);
        et_dos_8.setEnabled(false);
        et_amount_8.setEnabled(false);
        et_currency_8.setEnabled(false);
        et_doctorname_8.setEnabled(false);
        et_national_health_scheme_8.setEnabled(false);
        et_country_name_8.setEnabled(false);
        et_city_name_8.setEnabled(false);
        et_hospitalname_8.setEnabled(false);


        // Toggles panel eight on scrolleightVisible, opening it and closing the other nine, or
        // closing all ten.
        rl_invoice_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scrolleightVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.VISIBLE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);

                    scrolleightVisible = false;

                } else if (!scrolleightVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);
                    scrolleightVisible = true;

                }

            }
        });
        et_submitted_amount8.setEnabled(false);
        rl_invoice_eight.setVisibility(View.VISIBLE);
        // Panel eight always starts closed.
        invoice_scroll_eight.setVisibility(View.GONE);

        claimInvoiceDetails.clear();
        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));
        // Row 7 of the stored invoices.
        ClaimAndInvoices claimAndInvoices = claimInvoiceDetails.get(7);

        String patientName = claimAndInvoices.getPatientName();
        claimAndInvoices.getClaimID();
        String dos = claimAndInvoices.getDos();
        String amount = claimAndInvoices.getAmount();
        String currency = claimAndInvoices.getCurrency();
        String selectBenfit = claimAndInvoices.getSelectBenifit();
        String selectReason = claimAndInvoices.getSelectReason();
        String medicalProcedure = claimAndInvoices.getMedicalProcedure();
        String hospitalName = claimAndInvoices.getHospitalName();
        String doctorName = claimAndInvoices.getDoctorName();
        String doctorSpeciality = claimAndInvoices.getDoctorSpeciality();
        String nhScience = claimAndInvoices.getNHScience();
        String country = claimAndInvoices.getCountryName();
        String city = claimAndInvoices.getCityName();
        String image = claimAndInvoices.getImagePath();
        String nameOfDrugs = claimAndInvoices.getNOD();
        String image2 = claimAndInvoices.getImage2();
        String image3 = claimAndInvoices.getImage3();
        String comment = claimAndInvoices.getComment();
        String originalExpense = claimAndInvoices.getOriginalExpense();
        String originalExpenseCurrencyCode = claimAndInvoices.getOriginalExpenseCurrencyCode();

        et_submitted_amount8.setText(originalExpense);
        et_submitted_currency8.setText(originalExpenseCurrencyCode);
        et_submitted_currency8.setEnabled(false);
        et_submitted_amount8.setEnabled(false);
        et_nameofdrugs_8.setText(nameOfDrugs);
        et_nameofdrugs_8.setEnabled(false);
        et_hospitalname_8.setText(hospitalName);
        // Layered writes as in slots five to seven: hideSpinner puts in NA, then the plain setText
        // calls below restore the raw text for hospital, doctor and speciality.
        hideSpinner(doctorName,et_doctorname_8);
        hideSpinner(hospitalName,et_hospitalname_8);
        hideSpinner(doctorSpeciality,spinner_doctorspeciality_8);
        hideSpinner(nameOfDrugs,et_nameofdrugs_8);
        // Row 7's non-empty image paths are stored under key image8.
        arrayList8.clear();
        if (!image.equals(""))
        arrayList8.add(image);
        if (!image2.equals(""))
        arrayList8.add(image2);
        if (!image3.equals(""))
        arrayList8.add(image3);
        tinyDB.putListString("image8",arrayList8);
        spinner_selectProvider_8.setText(patientName);
        et_dos_8.setText(dos);
        et_amount_8.setText(amount);
        et_currency_8.setText(currency);
        spinner_selectbenifits_8.setText(selectBenfit);
        spinner_visitreason_8.setText(selectReason);
        // A real procedure is shown; otherwise the NA string is shown until the row is hidden
        // below.
        if (!medicalProcedure.equals("") && !medicalProcedure.equals("null"))
        {
            spinner_medicalprocedure_8.setText(medicalProcedure);
        }else {
            spinner_medicalprocedure_8.setText(getResources().getString(R.string.NA));
        }

        et_hospitalname_8.setText(hospitalName);
        et_doctorname_8.setText(doctorName);
        spinner_doctorspeciality_8.setText(doctorSpeciality);
        et_national_health_scheme_8.setText(nhScience);
        et_nhs_currency8.setText(comment);
        et_country_name_8.setText(country);
        et_city_name_8.setText(city);


        // The visibility rule is the same as in the other slots.
        if (!nameOfDrugs.equalsIgnoreCase("null") && !nameOfDrugs.equalsIgnoreCase("")) {
            rl_nameofdrugs_8.setVisibility(View.VISIBLE);
            et_nameofdrugs_8.setText(nameOfDrugs);
        } else {
            rl_nameofdrugs_8.setVisibility(View.GONE);
        }
        if (!doctorSpeciality.equalsIgnoreCase("null") && !doctorSpeciality.equalsIgnoreCase("")) {
            rl_drspeciality8.setVisibility(View.VISIBLE);
            spinner_doctorspeciality_8.setText(doctorSpeciality);
        } else {
            rl_drspeciality8.setVisibility(View.GONE);
        }
        if (!doctorName.equalsIgnoreCase("null") && !doctorName.equalsIgnoreCase(""))
        {
            rl_doctorname8.setVisibility(View.VISIBLE);
            et_doctorname_8.setText(doctorName);
        }else {
            rl_doctorname8.setVisibility(View.GONE);
        }
        if (!selectReason.equalsIgnoreCase("null") && !selectReason.equalsIgnoreCase(""))
        {
            rl_reason8.setVisibility(View.VISIBLE);
            spinner_visitreason_8.setText(selectReason);
        }else {
            rl_reason8.setVisibility(View.GONE);
        }
        if (!medicalProcedure.equals("") && !medicalProcedure.equals("null"))
        {
            rl_mp8.setVisibility(View.VISIBLE);
            spinner_medicalprocedure_8.setText(medicalProcedure);
        }else {
            rl_mp8.setVisibility(View.GONE);
        }
        if (!nhScience.equalsIgnoreCase("null") && !nhScience.equalsIgnoreCase(""))
        {
            rl_nhs8.setVisibility(View.VISIBLE);
            et_national_health_scheme_8.setText(nhScience);
        }else {
            rl_nhs8.setVisibility(View.GONE);
        }

    }

    private void initializeViews9() {

        // Slot nine reads row 8, so nine stored rows are needed. Unlike the earlier slots, it
        // reads the row before building its image lists.
        rl_invoice_nine = findViewById(R.id.rl_invoice_nine);
        rl_button_nine = findViewById(R.id.rl_button_edit9);
        spinner_selectProvider_9 = findViewById(R.id.spinner_selectProvider_9);
        spinner_selectProvider_9.setTextColor(Color.parseColor("#000000"));
        spinner_selectbenifits_9 = findViewById(R.id.spinner_selectbenifits_9);
        spinner_selectProvider_9.setTextColor(Color.parseColor("#000000"));
        spinner_visitreason_9 = findViewById(R.id.spinner_visitreason_9);
        spinner_visitreason_9.setTextColor(Color.parseColor("#000000"));
        spinner_medicalprocedure_9 = findViewById(R.id.spinner_medicalprocedure_9);
        spinner_medicalprocedure_9.setTextColor(Color.parseColor("#000000"));
        spinner_doctorspeciality_9 = findViewById(R.id.spinner_doctorspeciality_9);
        spinner_doctorspeciality_9.setTextColor(Color.parseColor("#000000"));
        et_nameofdrugs_9 = findViewById(R.id.et_nameofdrugs_9);
        et_nameofdrugs_9.setTextColor(Color.parseColor("#000000"));
        et_submitted_amount9 = findViewById(R.id.et_submitted_amount9);
        et_submitted_amount9.setTextColor(Color.parseColor("#000000"));
        et_dos_9 = findViewById(R.id.et_dos_9);
        et_dos_9.setTextColor(Color.parseColor("#000000"));
        et_amount_9 = findViewById(R.id.et_amount_9);
        et_amount_9.setTextColor(Color.parseColor("#000000"));
        et_currency_9 = findViewById(R.id.et_currency_9);
        et_currency_9.setTextColor(Color.parseColor("#000000"));
        et_city_name_9 = findViewById(R.id.et_city_name_9);
        et_city_name_9.setTextColor(Color.parseColor("#000000"));
        et_country_name_9 = findViewById(R.id.et_country_name_9);
        et_country_name_9.setTextColor(Color.parseColor("#000000"));
        et_doctorname_9 = findViewById(R.id.et_doctorname_9);
        et_doctorname_9.setTextColor(Color.parseColor("#000000"));
        et_national_health_scheme_9 = findViewById(R.id.et_national_health_scheme_9);
        et_national_health_scheme_9.setTextColor(Color.parseColor("#000000"));

        et_hospitalname_9 = findViewById(R.id.et_hospitalname_9);
        et_hospitalname_9.setTextColor(Color.parseColor("#000000"));
        et_submitted_currency9 = findViewById(R.id.et_submitted_currency9);
        et_submitted_currency9.setTextColor(Color.parseColor("#000000"));

        // The date field is made non-focusable.
        et_dos_9.setFocusable(false);

        RelativeLayout rl_logo_lay_one = findViewById(R.id.rl_imgv_lay_9);
        rl_bttn_9 = findViewById(R.id.rl_bttn_9);

        RelativeLayout rl_nameofdrugs_9 = findViewById(R.id.rl_nameofdrugs_9);
        rl_bttn_9.setVisibility(View.GONE);

        imgv_close_upload_9 = findViewById(R.id.imgv_close_upload_9);
        imgv_logo_9 = findViewById(R.id.imgv_logo_9);
        imgv_invoice_pic_9 = findViewById(R.id.imgv_invoice_pic_9);
        imgv_invoice_pic_9.setVisibility(View.GONE);
        rl_button_nine.setVisibility(View.VISIBLE);
        imgv_close_upload_9.setVisibility(View.GONE);


        imgv_logo_medical_description_9 = findViewById(R.id.imgv_logo_medical_description_9);
        imgv_invoice_pic_medical_description_9 = findViewById(R.id.imgv_invoice_pic_medical_description_9);
        imgv_close_upload_medical_description_9 = findViewById(R.id.imgv_close_upload_medical_description_9);
        rl_bttn_medical_description_9 = findViewById(R.id.rl_bttn_medical_description_9);
        rl_bttn_medical_description_9.setVisibility(View.GONE);
        imgv_invoice_pic_medical_description_9.setVisibility(View.GONE);
        imgv_close_upload_medical_description_9.setVisibility(View.GONE);
        // The submitted amount is disabled here, and again after its text is set.
        et_submitted_amount9.setEnabled(false);

        imgv_logo_medical_report_9 = findViewById(R.id.imgv_logo_medical_report_9);
        imgv_invoice_pic_medical_report_9 = findViewById(R.id.imgv_invoice_pic_medical_report_9);
        imgv_close_upload_medical_report_9 = findViewById(R.id.imgv_close_upload_medical_report_9);
        imgv_close_upload_medical_report_9 = findViewById(R.id.imgv_close_upload_medical_report_9);
        rl_bttn_medical_report_9 = findViewById(R.id.rl_bttn_medical_report_9);
        rl_bttn_medical_report_9.setVisibility(View.GONE);
        imgv_invoice_pic_medical_report_9.setVisibility(View.GONE);
        imgv_close_upload_medical_report_9.setVisibility(View.GONE);

        invoice9imgv1 = findViewById(R.id.invoice9imgv1);
        invoice9imgv2 = findViewById(R.id.invoice9imgv2);
        invoice9imgv3 = findViewById(R.id.invoice9imgv3);
        invoice1imgviban9 = findViewById(R.id.invoice1imgviban9);
        rl_reason9 = findViewById(R.id.rl_reason9);
        rl_mp9 = findViewById(R.id.rl_mp9);
        rl_doctorname9 = findViewById(R.id.rl_doctorname9);
        rl_drspeciality9 = findViewById(R.id.rl_drspeciality9);
        rl_nhs9 = findViewById(R.id.rl_nhs9);
        spinner_selectProvider_9.setEnabled(false);
        spinner_selectbenifits_9.setEnabled(false);
        spinner_visitreason_9.setEnabled(false);
        spinner_medicalprocedure_9.setEnabled(false);
        spinner_doctorspeciality_9.setEnabled(false);
        et_dos_9.setEnabled(false);
        et_amount_9.setEnabled(false);
        et_currency_9.setEnabled(false);
        et_doctorname_9.setEnabled(false);
        et_national_health_scheme_9.setEnabled(false);
        et_country_name_9.setEnabled(false);
        et_city_name_9.setEnabled(false);
        et_hospitalname_9.setEnabled(false);

        rl_invoice_nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (scrollnineVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.VISIBLE);
                    invoice_scroll_ten.setVisibility(View.GONE);
                    scrollnineVisible = false;
                } else if (!scrollnineVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);
                    scrollnineVisible = true;
                }
            }
        });


        rl_invoice_nine.setVisibility(View.VISIBLE);
        invoice_scroll_nine.setVisibility(View.GONE);

        claimInvoiceDetails.clear();
        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));
        // Row 8 of the stored invoices.
        ClaimAndInvoices claimAndInvoices9 = claimInvoiceDetails.get(8);
        String selectProvider = claimAndInvoices9.getPatientName();
        claimAndInvoices9.getClaimID();
        String dos = claimAndInvoices9.getDos();
        String amount = claimAndInvoices9.getAmount();
        String currency = claimAndInvoices9.getCurrency();
        String selectbenefits = claimAndInvoices9.getSelectBenifit();
        String reason = claimAndInvoices9.getSelectReason();
        String mp = claimAndInvoices9.getMedicalProcedure();
        String hospitalname = claimAndInvoices9.getHospitalName();
        String doctorname = claimAndInvoices9.getDoctorName();
        String doctorspeciality = claimAndInvoices9.getDoctorSpeciality();
        String nhs = claimAndInvoices9.getNHScience();
        String countryname = claimAndInvoices9.getCountryName();
        String cityname = claimAndInvoices9.getCityName();
        String invoice = claimAndInvoices9.getImagePath();
        String nameofdrugs = claimAndInvoices9.getNOD();
        String image2 = claimAndInvoices9.getImage2();
        String mr = claimAndInvoices9.getImage3();
        String nhscur = claimAndInvoices9.getComment();
        String subamount = claimAndInvoices9.getOriginalExpense();
        String subcur = claimAndInvoices9.getOriginalExpenseCurrencyCode();

        et_submitted_amount9.setText(subamount);
        et_submitted_currency9.setText(subcur);
        et_submitted_currency9.setEnabled(false);
        et_submitted_amount9.setEnabled(false);

        et_nameofdrugs_9.setText(nameofdrugs);
        et_nameofdrugs_9.setEnabled(false);
        et_hospitalname_9.setText(hospitalname);

        // hideSpinner puts in NA first; the plain setText calls below write the raw text for
        // hospital, doctor and speciality.
        hideSpinner(doctorname, et_doctorname_9);
        hideSpinner(hospitalname, et_hospitalname_9);
        hideSpinner(doctorspeciality, spinner_doctorspeciality_9);
        hideSpinner(nameofdrugs, et_nameofdrugs_9);
        arrayList9.clear();

        // These locals include recyclerview_iban, which hides the slot-one field of the same name,
        // as in slot seven.
        RecyclerView recyclerview_invoice = findViewById(R.id.recyclerview_invoice9);
        RecyclerView recyclerview_mp = findViewById(R.id.recyclerview_mp9);
        RecyclerView recyclerview_mr = findViewById(R.id.recyclerview_mr9);
        RecyclerView recyclerview_iban = findViewById(R.id.recyclerview_iban9);

        InvoiceOneAdapter invoiceAdapter = new InvoiceOneAdapter(arrayListInvoice9, ShowSubmitClaimActivity.this, arrayListinv9);
        MedicalPresOneAdapter adapter_mp = new MedicalPresOneAdapter(arrayListMP9, ShowSubmitClaimActivity.this, arrayListmp9);
        MedicalReportAdapter adapter_mr = new MedicalReportAdapter(arrayListMR9, ShowSubmitClaimActivity.this, arrayListmr9);
        IbanOneAdapter adapter_iban = new IbanOneAdapter(arrayListIBAN9, ShowSubmitClaimActivity.this, arrayListiban9);

        // Each list check stands alone; here the IBAN list is set up before the report list, and
        // the order does not change the result.
        if (arrayListInvoice9.size() > 0) {
            RecyclerView.LayoutManager mLayoutManagerCallback = new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recyclerview_invoice.setLayoutManager(mLayoutManagerCallback);
            recyclerview_invoice.setItemAnimator(new DefaultItemAnimator());
            recyclerview_invoice.setAdapter(invoiceAdapter);
            invoice9imgv1.setVisibility(View.VISIBLE);
        } else {
            invoice9imgv1.setVisibility(View.GONE);
        }
        if (arrayListMP9.size() > 0) {
            recyclerview_mp.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager mLayoutManagerCallback = new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recyclerview_mp.setLayoutManager(mLayoutManagerCallback);
            recyclerview_mp.setAdapter(adapter_mp);
            invoice9imgv2.setVisibility(View.VISIBLE);
        } else {
            invoice9imgv2.setVisibility(View.GONE);
        }
        if (arrayListIBAN9.size() > 0) {
            recyclerview_iban.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager mLayoutManagerCallback = new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recyclerview_iban.setLayoutManager(mLayoutManagerCallback);
            recyclerview_iban.setAdapter(adapter_iban);
            invoice1imgviban9.setVisibility(View.VISIBLE);
        } else {
            invoice1imgviban9.setVisibility(View.GONE);
        }
        if (arrayListMR9.size() > 0) {
            recyclerview_mr.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager mLayoutManagerCallback1 = new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recyclerview_mr.setLayoutManager(mLayoutManagerCallback1);
            recyclerview_mr.setAdapter(adapter_mr);
            invoice9imgv3.setVisibility(View.VISIBLE);
        } else {
            invoice9imgv3.setVisibility(View.GONE);
        }

        // Row 8's non-empty paths are stored under key image9. mr holds getImage3.
        if (!invoice.equals("")) {
            arrayList9.add(invoice);
        }
        if (!image2.equals("")) {
            arrayList9.add(image2);
        }
        if (!mr.equals("")) {
            arrayList9.add(mr);
        }
        tinyDB.putListString("image9", arrayList9);

        spinner_selectProvider_9.setText(selectProvider);
        et_dos_9.setText(dos);
        et_amount_9.setText(amount);
        et_currency_9.setText(currency);
        spinner_selectbenifits_9.setText(selectbenefits);
        spinner_visitreason_9.setText(reason);
        // A missing procedure shows the NA string and its row is hidden further down.
        if (mp.equals("") || mp.equals("null")) {
            spinner_medicalprocedure_9.setText(getResources().getString(R.string.NA));
        } else {

            spinner_medicalprocedure_9.setText(mp);
        }
        et_hospitalname_9.setText(hospitalname);
        et_doctorname_9.setText(doctorname);
        spinner_doctorspeciality_9.setText(doctorspeciality);
        et_national_health_scheme_9.setText(nhs);
        et_nhs_currency9.setText(nhscur);
        et_country_name_9.setText(countryname);
        et_city_name_9.setText(cityname);

        // "" and "null" hide each row.
        if (nameofdrugs.equalsIgnoreCase("null") || nameofdrugs.equalsIgnoreCase("")) {
            rl_nameofdrugs_9.setVisibility(View.GONE);
        } else {
            rl_nameofdrugs_9.setVisibility(View.VISIBLE);
            et_nameofdrugs_9.setText(nameofdrugs);

        }
        if (doctorspeciality.equalsIgnoreCase("null") || doctorspeciality.equalsIgnoreCase("")) {
            rl_drspeciality9.setVisibility(View.GONE);
        } else {
            rl_drspeciality9.setVisibility(View.VISIBLE);
            spinner_doctorspeciality_9.setText(doctorspeciality);
        }
        if (doctorname.equalsIgnoreCase("null") || doctorname.equalsIgnoreCase("")) {
            rl_doctorname9.setVisibility(View.GONE);
        } else {
            rl_doctorname9.setVisibility(View.VISIBLE);
            et_doctorname_9.setText(doctorname);
        }
        if (reason.equalsIgnoreCase("null") || reason.equalsIgnoreCase("")) {
            rl_reason9.setVisibility(View.GONE);
        } else {
            rl_reason9.setVisibility(View.VISIBLE);
            spinner_visitreason_9.setText(reason);
        }
        if (mp.equals("") || mp.equals("null")) {
            rl_mp9.setVisibility(View.GONE);
        } else {
            rl_mp9.setVisibility(View.VISIBLE);
            spinner_medicalprocedure_9.setText(mp);
        }
        if (nhs.equalsIgnoreCase("null") || nhs.equalsIgnoreCase("")) {
            rl_nhs9.setVisibility(View.GONE);
        } else {
            rl_nhs9.setVisibility(View.VISIBLE);
            et_national_health_scheme_9.setText(nhs);
        }


    }

    // View setup and data binding for the tenth invoice section of the claim screen.


    private void initializeViews10() {

        // Slot ten reads row 9, so ten stored rows are needed. showClaims calls it only when the
        // count is exactly ten.
        rl_invoice_ten = findViewById(R.id.rl_invoice_ten);


        // This field is bound to the rl_button_edit10 view.
        rl_button_ten = findViewById(R.id.rl_button_edit10);
        spinner_selectProvider_10 = findViewById(R.id.spinner_selectProvider_10);
        spinner_selectProvider_10.setTextColor(Color.parseColor("#000000"));
        spinner_selectbenifits_10 = findViewById(R.id.spinner_selectbenifits_10);
        spinner_selectbenifits_10.setTextColor(Color.parseColor("#000000"));
        spinner_visitreason_10 = findViewById(R.id.spinner_visitreason_10);
        spinner_visitreason_10.setTextColor(Color.parseColor("#000000"));
        spinner_medicalprocedure_10 = findViewById(R.id.spinner_medicalprocedure_10);
        spinner_medicalprocedure_10.setTextColor(Color.parseColor("#000000"));
        spinner_doctorspeciality_10 = findViewById(R.id.spinner_doctorspeciality_10);
        spinner_doctorspeciality_10.setTextColor(Color.parseColor("#000000"));
        et_nameofdrugs_10 = findViewById(R.id.et_nameofdrugs_10);
        et_nameofdrugs_10.setTextColor(Color.parseColor("#000000"));
        et_submitted_amount10 = findViewById(R.id.et_submitted_amount10);
        et_submitted_amount10.setTextColor(Color.parseColor("#000000"));

        // The submitted amount is disabled right after lookup, and again after its text is set.
        et_submitted_amount10.setEnabled(false);
        et_dos_10 = findViewById(R.id.et_dos_10);
        et_dos_10.setTextColor(Color.parseColor("#000000"));
        et_amount_10 = findViewById(R.id.et_amount_10);
        et_amount_10.setTextColor(Color.parseColor("#000000"));
        et_currency_10 = findViewById(R.id.et_currency_10);
        et_currency_10.setTextColor(Color.parseColor("#000000"));
        et_city_name_10 = findViewById(R.id.et_city_name_10);
        et_city_name_10.setTextColor(Color.parseColor("#000000"));
        et_country_name_10 = findViewById(R.id.et_country_name_10);
        et_country_name_10.setTextColor(Color.parseColor("#000000"));
        et_doctorname_10 = findViewById(R.id.et_doctorname_10);
        et_doctorname_10.setTextColor(Color.parseColor("#000000"));
        et_national_health_scheme_10 = findViewById(R.id.et_national_health_scheme_10);
        et_national_health_scheme_10.setTextColor(Color.parseColor("#000000"));
        et_hospitalname_10 = findViewById(R.id.et_hospitalname_10);
        et_hospitalname_10.setTextColor(Color.parseColor("#000000"));
        et_submitted_currency10 = findViewById(R.id.et_submitted_currency10);
        et_submitted_currency10.setTextColor(Color.parseColor("#000000"));

        invoice10imgv1 = findViewById(R.id.invoice10imgv1);
        invoice10imgv2 = findViewById(R.id.invoice10imgv2);
        invoice10imgv3 = findViewById(R.id.invoice10imgv3);
        invoice1imgviban10 = findViewById(R.id.invoice1imgviban10);
        // The date field is made non-focusable.
        et_dos_10.setFocusable(false);


        RelativeLayout rl_imgv_lay_10 = findViewById(R.id.rl_imgv_lay_10);
        rl_bttn_10 = findViewById(R.id.rl_bttn_10);
        RelativeLayout rl_nameofdrugs_10 = findViewById(R.id.rl_nameofdrugs_10);
        rl_bttn_10.setVisibility(View.GONE);

        imgv_close_upload_10 = findViewById(R.id.imgv_close_upload_10);
        imgv_logo_10 = findViewById(R.id.imgv_logo_10);
        imgv_invoice_pic_10 = findViewById(R.id.imgv_invoice_pic_10);
        imgv_invoice_pic_10.setVisibility(View.GONE);



        // Shows slot ten's edit button, held in rl_button_ten.
        rl_button_ten.setVisibility(View.VISIBLE);
        imgv_close_upload_10.setVisibility(View.GONE);



        imgv_logo_medical_description_10 = findViewById(R.id.imgv_logo_medical_description_10);
        imgv_invoice_pic_medical_description_10 = findViewById(R.id.imgv_invoice_pic_medical_description_10);
        imgv_close_upload_medical_description_10 = findViewById(R.id.imgv_close_upload_medical_description_10);


        rl_bttn_medical_description_10 = findViewById(R.id.rl_bttn_medical_description_10);
        rl_bttn_medical_description_10.setVisibility(View.GONE);
        imgv_invoice_pic_medical_description_10.setVisibility(View.GONE);
        imgv_close_upload_medical_description_10.setVisibility(View.GONE);

        rl_reason10= findViewById(R.id.rl_reason10);
        rl_mp10= findViewById(R.id.rl_mp10);
        rl_doctorname10= findViewById(R.id.rl_doctorname10);
        rl_drspeciality10= findViewById(R.id.rl_drspeciality10);
        rl_nhs10 = findViewById(R.id.rl_nhs10);


        imgv_logo_medical_report_10 = findViewById(R.id.imgv_logo_medical_report_10);
        imgv_invoice_pic_medical_report_10 = findViewById(R.id.imgv_invoice_pic_medical_report_10);
        imgv_close_upload_medical_report_10 = findViewById(R.id.imgv_close_upload_medical_report_10);
        imgv_close_upload_medical_report_10 = findViewById(R.id.imgv_close_upload_medical_report_10);


        rl_bttn_medical_report_10 = findViewById(R.id.rl_bttn_medical_report_10);
        rl_bttn_medical_report_10.setVisibility(View.GONE);
        imgv_invoice_pic_medical_report_10.setVisibility(View.GONE);
        imgv_close_upload_medical_report_10.setVisibility(View.GONE);


        spinner_selectProvider_10.setEnabled(false);
        spinner_selectbenifits_10.setEnabled(false);
        spinner_visitreason_10.setEnabled(false);
        spinner_medicalprocedure_10.setEnabled(false);
        spinner_doctorspeciality_10.setEnabled(false);

        et_dos_10.setEnabled(false);
        et_amount_10.setEnabled(false);
        et_currency_10.setEnabled(false);
        et_doctorname_10.setEnabled(false);
        et_national_health_scheme_10.setEnabled(false);
        et_country_name_10.setEnabled(false);
        et_city_name_10.setEnabled(false);
        et_hospitalname_10.setEnabled(false);

        //-------------------------invoice recyclerview----------------------------------------

        RecyclerView rV_invoice10 = findViewById(R.id.recyclerview_invoice10);
        RecyclerView rV_MP10 = findViewById(R.id.recyclerview_mp10);
        RecyclerView rV_MR10 = findViewById(R.id.recyclerview_mr10);
        RecyclerView rV_iban10 = findViewById(R.id.recyclerview_iban10);
        InvoiceOneAdapter invoiceAdapter10 = new InvoiceOneAdapter(arrayListInvoice10, ShowSubmitClaimActivity.this, arrayListinv10);
        MedicalPresOneAdapter prescriptionAdapter10 = new MedicalPresOneAdapter(arrayListMP10, ShowSubmitClaimActivity.this, arrayListmp10);
        MedicalReportAdapter reportAdapter10 = new MedicalReportAdapter(arrayListMR10, ShowSubmitClaimActivity.this, arrayListmr10);
        IbanOneAdapter ibanAdapter10 = new IbanOneAdapter(arrayListIBAN10, ShowSubmitClaimActivity.this, arrayListiban10);



        // Each list gets its own LinearLayoutManager only when it has entries; otherwise its
        // marker layout is hidden.
        if(arrayListInvoice10.size()>0){

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false);
            rV_invoice10.setLayoutManager(mLayoutManager);
            rV_invoice10.setItemAnimator(new DefaultItemAnimator());
            rV_invoice10.setAdapter(invoiceAdapter10);

            invoice10imgv1.setVisibility(View.VISIBLE);
        }
        else {

            invoice10imgv1.setVisibility(View.GONE);
        }

        if(arrayListMP10.size()>0){

            rV_MP10.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false);
            rV_MP10.setLayoutManager(mLayoutManager);
            rV_MP10.setAdapter(prescriptionAdapter10);

            invoice10imgv2.setVisibility(View.VISIBLE);
        }else {

            invoice10imgv2.setVisibility(View.GONE);
        }

        if(arrayListMR10.size()>0){

            rV_MR10.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false);
            rV_MR10.setLayoutManager(mLayoutManager);
            rV_MR10.setAdapter(reportAdapter10);

            invoice10imgv3.setVisibility(View.VISIBLE);
        }else {

            invoice10imgv3.setVisibility(View.GONE);
        }

        if(arrayListIBAN10.size()>0){

            rV_iban10.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(ShowSubmitClaimActivity.this, LinearLayoutManager.HORIZONTAL, false);
            rV_iban10.setLayoutManager(mLayoutManager);
            rV_iban10.setAdapter(ibanAdapter10);

            invoice1imgviban10.setVisibility(View.VISIBLE);
        }else {

            invoice1imgviban10.setVisibility(View.GONE);
        }

//------------------------------------------------------------------------------------------------------------


        // Toggles the tenth invoice section open, hiding all other sections.
        rl_invoice_ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scrolltenVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.VISIBLE);

                    scrolltenVisible = false;
                } else if (!scrolltenVisible) {
                    invoice_scroll_two.setVisibility(View.GONE);
                    invoice_scroll_one.setVisibility(View.GONE);
                    invoice_scroll_three.setVisibility(View.GONE);
                    invoice_scroll_four.setVisibility(View.GONE);
                    invoice_scroll_five.setVisibility(View.GONE);
                    invoice_scroll_six.setVisibility(View.GONE);
                    invoice_scroll_seven.setVisibility(View.GONE);
                    invoice_scroll_eight.setVisibility(View.GONE);
                    invoice_scroll_nine.setVisibility(View.GONE);
                    invoice_scroll_ten.setVisibility(View.GONE);

                    scrolltenVisible = true;
                }
            }
        });

        rl_invoice_ten.setVisibility(View.VISIBLE);
        // Panel ten always starts closed.
        invoice_scroll_ten.setVisibility(View.GONE);


//database data
        claimInvoiceDetails.clear();
        claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));

        // Row 9 of the stored invoices.
        ClaimAndInvoices claimAndInvoices = claimInvoiceDetails.get(9);
        String patientName = claimAndInvoices.getPatientName();
        claimAndInvoices.getClaimID();
        String dos = claimAndInvoices.getDos();
        String amount = claimAndInvoices.getAmount();
        String currency = claimAndInvoices.getCurrency();
        String selectBenifit = claimAndInvoices.getSelectBenifit();
        String selectReason = claimAndInvoices.getSelectReason();
        String medicalProcedure = claimAndInvoices.getMedicalProcedure();
        String hospitalName = claimAndInvoices.getHospitalName();
        String doctorName = claimAndInvoices.getDoctorName();
        String doctorSpeciality = claimAndInvoices.getDoctorSpeciality();
        String nhScience = claimAndInvoices.getNHScience();
        String countryName = claimAndInvoices.getCountryName();
        String cityName = claimAndInvoices.getCityName();
        String imagePath = claimAndInvoices.getImagePath();
        String NOD = claimAndInvoices.getNOD();
        String image2 = claimAndInvoices.getImage2();
        String image3 = claimAndInvoices.getImage3();
        String comment = claimAndInvoices.getComment();
        final String originalExpense = claimAndInvoices.getOriginalExpense();
        final String originalExpenseCurrencyCode = claimAndInvoices.getOriginalExpenseCurrencyCode();

        et_submitted_amount10.setText(originalExpense);
        et_submitted_currency10.setText(originalExpenseCurrencyCode);

        et_submitted_currency10.setEnabled(false);
        et_submitted_amount10.setEnabled(false);

        et_nameofdrugs_10.setText(NOD);
        et_nameofdrugs_10.setEnabled(false);
        et_hospitalname_10.setText(hospitalName);

        // hideSpinner puts in NA for missing values, and the plain setText calls below then write
        // the raw hospital, doctor and speciality text.
        hideSpinner(doctorName, et_doctorname_10);
        hideSpinner(hospitalName, et_hospitalname_10);
        hideSpinner(doctorSpeciality, spinner_doctorspeciality_10);
        hideSpinner(NOD, et_nameofdrugs_10);


        // Row 9's non-empty image paths are stored under key image10.
        arrayList10.clear();

        if(!imagePath.equals("")){
            arrayList10.add(imagePath);
        }
        if(!image2.equals("")){
            arrayList10.add(image2);
        }
        if(!image3.equals("")){
            arrayList10.add(image3);
        }

        tinyDB.putListString("image10", arrayList10);


        spinner_selectProvider_10.setText(patientName);
        et_dos_10.setText(dos);
        et_amount_10.setText(amount);
        et_currency_10.setText(currency);
        spinner_selectbenifits_10.setText(selectBenifit);
        spinner_visitreason_10.setText(selectReason);
        // A missing procedure shows the NA string, and its row is then hidden.
        if (medicalProcedure.equals("")||medicalProcedure.equals("null")) {
            spinner_medicalprocedure_10.setText(getResources().getString(R.string.NA));
        }
        else {
            spinner_medicalprocedure_10.setText(medicalProcedure);
        }
        et_hospitalname_10.setText(hospitalName);
        et_doctorname_10.setText(doctorName);
        spinner_doctorspeciality_10.setText(doctorSpeciality);
        et_national_health_scheme_10.setText(nhScience);
        et_nhs_currency10.setText(comment);

        et_country_name_10.setText(countryName);
        et_city_name_10.setText(cityName);
        // Each row is shown only for a value other than "" and "null".
        if (!NOD.equalsIgnoreCase("null") && !NOD.equalsIgnoreCase("")){
            rl_nameofdrugs_10.setVisibility(View.VISIBLE);
            et_nameofdrugs_10.setText(NOD);

        }else
            rl_nameofdrugs_10.setVisibility(View.GONE);

        if (!doctorSpeciality.equalsIgnoreCase("null") && !doctorSpeciality.equalsIgnoreCase("")){
            rl_drspeciality10.setVisibility(View.VISIBLE);
            spinner_doctorspeciality_10.setText(doctorSpeciality);

        }else
            rl_drspeciality10.setVisibility(View.GONE);
        if (!doctorName.equalsIgnoreCase("null") && !doctorName.equalsIgnoreCase("")){
            rl_doctorname10.setVisibility(View.VISIBLE);
            et_doctorname_10.setText(doctorName);

        }else
            rl_doctorname10.setVisibility(View.GONE);

        if (!selectReason.equalsIgnoreCase("null") && !selectReason.equalsIgnoreCase("")){
            rl_reason10.setVisibility(View.VISIBLE);
            spinner_visitreason_10.setText(selectReason);

        }else
            rl_reason10.setVisibility(View.GONE);
        if (medicalProcedure.equals("")||medicalProcedure.equals("null")) {

            rl_mp10.setVisibility(View.GONE);

        }
        else {
            rl_mp10.setVisibility(View.VISIBLE);
            spinner_medicalprocedure_10.setText(medicalProcedure);

        }
        if (!nhScience.equalsIgnoreCase("null") && !nhScience.equalsIgnoreCase("")){
            rl_nhs10.setVisibility(View.VISIBLE);

            et_national_health_scheme_10.setText(nhScience);

        }else
            rl_nhs10.setVisibility(View.GONE);

    }


    /**
     * Shows a full-screen popup with English and French flags. A flag tap only records the choice
     * in val and recolours the borders and labels; the OK button applies it. Choosing the language
     * already saved just closes the popup. Choosing the other one saves the flag name and request
     * language, sets the default locale, updates the resources and restarts this screen, which
     * then requests the claim again with the new Accept-Language header.
     */
    public void openDefaultLanguagePopup()
    {
        // A one-element array lets the listeners below change the choice, because a captured local
        // must be effectively final. It starts empty, so pressing OK with no flag chosen falls
        // through to the last branch.
        final String[]val = {""};
        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.popup_flag, null);
        final PopupWindow mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // setElevation exists only from API 21 (LOLLIPOP), hence the version check.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            mPopupWindow.setElevation(5.0f);
        }
        ImageView imgvClose = (ImageView) customView.findViewById(R.id.imgv_close);
        ImageView imgvEnglish = (ImageView) customView.findViewById(R.id.english);
        ImageView imgvFrench = (ImageView) customView.findViewById(R.id.french);
        final MyLoadingButton bttn_selectflag = (MyLoadingButton) customView.
                findViewById(R.id.bttn_selectflag);
        final RelativeLayout rl_border_english = (RelativeLayout) customView.findViewById(R.id.rl_border_english);
        final RelativeLayout rl_border_french = (RelativeLayout) customView.findViewById(R.id.rl_border_french);
        final TextView tv_english = (TextView) customView.findViewById(R.id.tv_english);
        final TextView tv_french = (TextView) customView.findViewById(R.id.tv_french);
        bttn_selectflag.setButtonLabel(getResources().getString(R.string.Ok));
        // This local SharedPrefLanguage hides the field of the same name inside this popup.
        final SharedPrefLanguage sharedPrefLanguage = new SharedPrefLanguage();
        imgvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        imgvEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_border_english.setBackgroundResource(R.drawable.blue_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.grey_rectangle_border);
                tv_english.setTextColor(Color.parseColor("#0299e9"));
                tv_french.setTextColor(Color.parseColor("#d3d3d3"));
                // "UK" and "FR" are the same flag names that initializeViews and parseResponses
                // compare against.
                val[0] = "UK";
            }
        });
        imgvFrench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_border_english.setBackgroundResource(R.drawable.grey_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.blue_rectangle_border);
                tv_french.setTextColor(Color.parseColor("#0299e9"));
                tv_english.setTextColor(Color.parseColor("#d3d3d3"));
                val[0] = "FR";
            }
        });

        bttn_selectflag.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                // The saved flag name is compared with the choice, so choosing the current
                // language does no more than dismiss the popup.
                if(val[0].equals("UK"))
                {
                    String language = sharedPrefLanguage.getFlagName(getApplicationContext());
                    if(language.equals("UK"))
                    {
                        mPopupWindow.dismiss();
                    }
                    else
                    {
                        // The saved request language, en-US here, is what getResponse sends as the
                        // Accept-Language header.
                        sharedPrefLanguage.saveFlagName(ShowSubmitClaimActivity.this,"UK");
                        sharedPrefLanguage.saveLanguageRequest(ShowSubmitClaimActivity.this,"en-US");
                        imgv_flag.setImageResource(R.mipmap.anglo_flag);
                        // Locale.setDefault also changes the locale that String.format uses when
                        // none is given, which parseResponses relies on for its decimal
                        // formatting.
                        Locale locale = new Locale("en");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        // The resources are updated with a configuration holding only the chosen
                        // locale, so getString calls return that language's strings.
                        getResources().updateConfiguration(config, null);
                        mPopupWindow.dismiss();
                        // A new instance of this screen is started and this one finished. Its
                        // onCreate then clears TinyDB, calls dropTableSeeAllClaimsandInvoices and
                        // requests the claim again. Any exception here is caught and ignored.
                        try
                        {
                            Intent i = new Intent(ShowSubmitClaimActivity.this,ShowSubmitClaimActivity.class);
                            startActivity(i);
                            finish();
                        }catch (Exception e)
                        {
                        }
                    }
                }
                else if(val[0].equals("FR"))
                {
                    String language = sharedPrefLanguage.getFlagName(getApplicationContext());
                    if(language.equals("FR"))
                    {
                        mPopupWindow.dismiss();
                    }
                    else
                    {

                        imgv_flag.setImageResource(R.mipmap.frenchflag);
                        sharedPrefLanguage.saveFlagName(ShowSubmitClaimActivity.this,"FR");
                        sharedPrefLanguage.saveLanguageRequest(ShowSubmitClaimActivity.this,"fr-FR");
                        Locale locale = new Locale("fr");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getResources().updateConfiguration(config, null);
                        mPopupWindow.dismiss();
                        try
                        {
                            Intent i = new Intent(ShowSubmitClaimActivity.this,ShowSubmitClaimActivity.class);
                            startActivity(i);
                            finish();
                        }catch (Exception e)
                        {
                        }
                    }
                }
                else
                {
                    // With no flag chosen, the button is put back to its normal state and the
                    // popup stays open.
                    bttn_selectflag.showNormalButton();
                }
            }
        });

        // rl_main, bound in initializeViews, is the anchor that centres the popup.
        mPopupWindow.showAtLocation(rl_main, Gravity.CENTER, 0, 0);

    }
    /**
     * Binds the header and shared views, hides the button layouts and rl_tnclay, creates the
     * helpers, resets stored state and starts the request. The order matters: databaseHelper and
     * tinyDB must exist before the table drop and the clear, and arrayList to arrayList10,
     * providerID and the panel containers must be set before getResponse.
     */
    private void initializeViews() {
        button_lay = (RelativeLayout) findViewById(R.id.button_lay);
        button_lay.setVisibility(View.GONE);
        rl_bttn = (RelativeLayout) findViewById(R.id.rl_bttn);
        rl_bttn_2 = (RelativeLayout) findViewById(R.id.rl_bttn_2);
        rl_bttn_3 = (RelativeLayout) findViewById(R.id.rl_bttn_3);
        rl_bttn_4 = (RelativeLayout) findViewById(R.id.rl_bttn_4);
        rl_tnclay = (RelativeLayout) findViewById(R.id.rl_tnclay);

        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        imgv_flag = (ImageView) findViewById(R.id.imgv_flag);
        expa_logo = (ImageView) findViewById(R.id.expa_logo);
        tv_header = (TextView) findViewById(R.id.tv_header2);
        tv_header.setVisibility(View.GONE);
        rl_cmmntlay = (RelativeLayout) findViewById(R.id.rl_cmmntlay);
        et_comment = (EditText) findViewById(R.id.et_comment);
        imgv_instpaid = findViewById(R.id.imgv_instpaid);
        tv_claimStatus = findViewById(R.id.tv_claimStatus);
        tv_claimName = findViewById(R.id.tv_claimName);
        tv_comments = findViewById(R.id.tv_comments);
        tv_claim_id = findViewById(R.id.tv_claim_id);

        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        rl_bttn_medical_description = (RelativeLayout) findViewById(R.id.rl_bttn_medical_description);
        rl_bttn_medical_description_2 = (RelativeLayout) findViewById(R.id.rl_bttn_medical_description_2);
        rl_bttn_medical_description_3 = (RelativeLayout) findViewById(R.id.rl_bttn_medical_description_3);
        rl_bttn_medical_description_4 = (RelativeLayout) findViewById(R.id.rl_bttn_medical_description_4);
        rl_bttn_medical_report = (RelativeLayout) findViewById(R.id.rl_bttn_medical_report);
        rl_bttn_medical_report_2 = (RelativeLayout) findViewById(R.id.rl_bttn_medical_report_2);
        rl_bttn_medical_report_3 = (RelativeLayout) findViewById(R.id.rl_bttn_medical_report_3);
        rl_bttn_medical_report_4 = (RelativeLayout) findViewById(R.id.rl_bttn_medical_report_4);

        rl_bttn_medical_description.setVisibility(View.GONE);
        rl_bttn_medical_description_2.setVisibility(View.GONE);
        rl_bttn_medical_description_3.setVisibility(View.GONE);
        rl_bttn_medical_description_4.setVisibility(View.GONE);
        rl_bttn_medical_report.setVisibility(View.GONE);
        rl_bttn_medical_report_2.setVisibility(View.GONE);
        rl_bttn_medical_report_3.setVisibility(View.GONE);
        rl_bttn_medical_report_4.setVisibility(View.GONE);

        rl_bttn.setVisibility(View.GONE);
        rl_bttn_2.setVisibility(View.GONE);
        rl_bttn_3.setVisibility(View.GONE);
        rl_bttn_4.setVisibility(View.GONE);
        rl_tnclay.setVisibility(View.GONE);
        // The comment field is display-only, like every other input on this screen.
        et_comment.setEnabled(false);
        databaseHelper = new DatabaseHelper(getApplicationContext());
        alertConfig = new AlertConfig();
        {
            // dropTableSeeAllClaimsandInvoices is called before the request is sent.
            // parseResponses then inserts one row per invoice, and the slots read rows by their
            // position.
            databaseHelper.dropTableSeeAllClaimsandInvoices();
        }
        basicUtils= new BasicUtils();
        tinyDB = new TinyDB(getApplicationContext());
        // tinyDB.clear runs before page is written, so the page key survives it.
        tinyDB.clear();
        tinyDB.putString("page","claim");
        // These ten lists are created here and only cleared later. The slot initializers call
        // clear on them, so they must not be null by then.
        arrayList = new ArrayList<String>();
        arrayList2 = new ArrayList<String>();
        arrayList3 = new ArrayList<String>();
        arrayList4 = new ArrayList<String>();
        arrayList5 = new ArrayList<String>();
        arrayList6 = new ArrayList<String>();
        arrayList7 = new ArrayList<String>();
        arrayList8 = new ArrayList<String>();
        arrayList9 = new ArrayList<String>();
        arrayList10 = new ArrayList<String>();
        getIntent();
        // The provider ID is read before getResponse puts it into the request body.
        providerID = sharedPrefResponses.getProviderID(getApplicationContext());
        initScroll();

        // An unknown or missing flag name falls back to the English flag image.
        if(sharedPrefLanguage.getFlagName(getApplicationContext())
                .equals("UK"))
        {
            imgv_flag.setImageResource(R.mipmap.anglo_flag); //get requested language and set the according flag
        }
        else if(sharedPrefLanguage.getFlagName(getApplicationContext())
                .equals("FR"))
        {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        }
        else
        {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
        // getResponse comes last, so every field it and its callbacks use has already been set.
        getResponse();
    }
    /**
     * Runs the slot initializers from one up to the stored invoice count, in order. The order
     * matters: initializeInvoiceThree sets a listener on rl_invoice_two, which is bound only in
     * initializeInvoiceTwo, and every header listener toggles all ten containers. A count of 0 or
     * above 10 builds no slot. Example: a count of 3 runs slots one, two and three, which read
     * rows 0, 1 and 2.
     */
    public void showClaims()
    {
        // The count comes from the rows stored for providerID; each initializer then assumes the
        // row list has at least as many elements as its slot number.
        int countInvoices = databaseHelper.getCountAllInvoices(providerID);
        if(countInvoices==1)
        {
            initializeInvoiceOne();
        }
        else if(countInvoices==2)
        {
            initializeInvoiceOne();
            initializeInvoiceTwo();

        }
        else  if(countInvoices==3)
        {
            initializeInvoiceOne();
            initializeInvoiceTwo();
            initializeInvoiceThree();
        }
        else  if(countInvoices==4)
        {
            initializeInvoiceOne();
            initializeInvoiceTwo();
            initializeInvoiceThree();
            initializeInvoiceFour();
        }

        else  if(countInvoices==5)
        {
            initializeInvoiceOne();
            initializeInvoiceTwo();
            initializeInvoiceThree();
            initializeInvoiceFour();
            initializeViews5();
        }
        else  if(countInvoices==6)
        {
            initializeInvoiceOne();
            initializeInvoiceTwo();
            initializeInvoiceThree();
            initializeInvoiceFour();
            initializeViews5();
            initializeViews6();
        }
        else  if(countInvoices==7)
        {
            initializeInvoiceOne();
            initializeInvoiceTwo();
            initializeInvoiceThree();
            initializeInvoiceFour();
            initializeViews5();
            initializeViews6();
            initializeViews7();
        }
        else  if(countInvoices==8)
        {
            initializeInvoiceOne();
            initializeInvoiceTwo();
            initializeInvoiceThree();
            initializeInvoiceFour();
            initializeViews5();
            initializeViews6();
            initializeViews7();
            initializeViews8();
        }
        else  if(countInvoices==9)
        {
            initializeInvoiceOne();
            initializeInvoiceTwo();
            initializeInvoiceThree();
            initializeInvoiceFour();
            initializeViews5();
            initializeViews6();
            initializeViews7();
            initializeViews8();
            initializeViews9();
        }
        else  if(countInvoices==10)
        {
            initializeInvoiceOne();
            initializeInvoiceTwo();
            initializeInvoiceThree();
            initializeInvoiceFour();
            initializeViews5();
            initializeViews6();
            initializeViews7();
            initializeViews8();
            initializeViews9();
            initializeViews10();
        }
    }

    /**
     * Opens the URI read-only through the content resolver and decodes the whole file into a
     * Bitmap. BitmapFactory returns null when the data cannot be decoded. An IOException from
     * opening, such as FileNotFoundException, is passed to the caller, and the descriptor is
     * closed once decoding returns.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }
    /**
     * Any exception from Uri.parse is caught and gives null, so callers must handle a null result.
     */
    private Uri getURI(String path) {
        Uri uri = null;
        try {
            uri = Uri.parse(path);
        } catch (Exception ex)
        {

        }
        return uri;
    }

    /**
     * Both branches make the field visible; a value that is empty or "null", in any case, is
     * replaced with the NA string. A null field throws NullPointerException on length().
     */
    public void hideTextField(String field,EditText text)
    {
        if(field.length()>0&&!field.equalsIgnoreCase("Null"))
        {

            text.setVisibility(View.VISIBLE);
            text.setText(field);
        }
        else
        {
            text.setVisibility(View.VISIBLE);
            text.setText(getResources().getString(R.string.NA));
        }
    }
    /**
     * Works like hideTextField but on a MaterialSpinner, and always leaves it visible. Examples:
     * "" gives NA, "NULL" gives NA, and "City Clinic" is shown as it is. A null field throws
     * NullPointerException.
     */
    public void hideSpinner(String field,MaterialSpinner text)
    {
        if(field.length()>0&&!field.equalsIgnoreCase("null"))
        {

            text.setVisibility(View.VISIBLE);
            text.setText(field);
        }
        else
        {
            text.setVisibility(View.VISIBLE);
            text.setText(getResources().getString(R.string.NA));
        }
    }
    /**
     * super.onBackPressed finishes the activity by default. The tables are then dropped and
     * SeeAllClaimsActivity started, as the back arrow does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        databaseHelper.dropTableSeeAllClaims();
        databaseHelper.dropTableSeeAllClaimsandInvoices();
        Intent intent = new Intent(ShowSubmitClaimActivity.this, SeeAllClaimsActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Posts the provider ID, wrapped as EoBNumber, to claims/seeclaimdetails. The JSON is
     * encrypted by AES.processedData and sent as the value field of an outer object; the reply is
     * decrypted with AES.decprocessedData and parsed. Volley delivers both callbacks on the main
     * thread, so parseResponses may touch views. If building or encrypting the body fails, the
     * exception is only printed and the outer object goes out without value.
     */
    public void getResponse()
    {
        JSONObject mainObject = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EoBNumber", providerID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            String json = jsonObject.toString();
            Log.e("json body", json);
            String encryptedBody = AES.processedData(json);
            Log.e("enc json body", encryptedBody);
            mainObject.put("value", encryptedBody);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // requestBody is captured by getBody below and sent as the POST body.
        final String requestBody = mainObject.toString();
        String url = BaseURL.localURL+"claims/seeclaimdetails";
        // One request queue serves this screen and is stopped in onDestroy.
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The encrypted reply is logged before decryption, and the decrypted text is
                // passed straight to parseResponses.
                Log.e("enc val",response);
                String decryptVal = AES.decprocessedData(response);
                Log.e("val", "decrypted response received");
                parseResponses(decryptVal);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the error is logged and shown as a long toast. Nothing is retried and
                // no slot is built.
                Log.e("VOLLEY",error.toString());
                Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
            }
        }){
            @Override
            public byte[] getBody() {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String.valueOf(response.statusCode);
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Each request carries the saved request language as the popup stores it, and the
                // main token from SharedPrefResponses.
                Map<String,String>map = new HashMap<>();
                map.put("Content-Type","application/json; charset=utf-8");
                map.put("Accept-Language",sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                map.put("Token",sharedPrefResponses.getMainToken(getApplicationContext()));
                return map;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        volleyQueue.add(stringRequest);
    }



    /**
     * Takes the decrypted reply and builds the screen. All 80 per-slot lists are cleared first, so
     * a second reply does not add to the first. On code 200 it fills the header views, sorts each
     * invoice's files into slot lists, formats amounts for the saved language, inserts one row per
     * invoice and calls showClaims. On 401 it opens the login dialog, and other codes do nothing.
     * Any exception stops the parse where it is and is only logged.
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


                // ResponseCode is read first; getInt throws if it is missing or not a number, and
                // control goes to the catch below.
                JSONObject jsonObject = new JSONObject(response1);
                int responseCode = jsonObject.getInt("ResponseCode");

                if (responseCode == 200) {

                    // getString throws if a key is missing, so each of these header keys must be
                    // present in a 200 reply.
                    String claimNumber = jsonObject.getString("ClaimNumber");

                    // This assigns the providerName field, not a local.
                    providerName = jsonObject.getString("Name");

                    status = jsonObject.getString("Status");

                    comments = jsonObject.getString("Comments");

                    String beneficiaryName = jsonObject.getString("BeneficiaryName");

                    // The beneficiary name is trimmed of surrounding spaces before display.
                    tv_claimName.setText(beneficiaryName.trim());
                    // "" and the text "null" hide the comment layout and put the nocomments string
                    // into tv_comments.
                    if (comments.equals("") || comments.equals("null") ){
                        rl_cmmntlay.setVisibility(View.GONE);
                        tv_comments.setText(getResources().getString(R.string.nocomments));
                    }else {
                        rl_cmmntlay.setVisibility(View.VISIBLE);
                        tv_comments.setText(comments);

                    }

                    // The claim ID shown is the provider ID used for the request, not the
                    // ClaimNumber of the reply.
                    tv_claim_id.setText(providerID);

                    // Colours: pending in English or French is orange, rejected is red and always
                    // shown as the English word "Rejected", paid is green, and any other status is
                    // orange with its own text. The comparisons are case-sensitive except for the
                    // spellings listed, so "PENDING" falls to the last branch. imgv_instpaid is
                    // hidden in every branch.
                    if (status.equals("Pending") || status.equals("pending") || status.equals("En cours") ||status.equals("en cours")) {
                        tv_claimStatus.setVisibility(View.VISIBLE);
                        tv_claimStatus.setText(status);
                        imgv_instpaid.setVisibility(View.GONE);
                        tv_claimStatus.setTextColor(Color.parseColor("#ff4f00"));

                    } else if (status.equals("Rejected") || status.equals("rejected")){
                        tv_claimStatus.setVisibility(View.VISIBLE);
                        tv_claimStatus.setText("Rejected");
                        imgv_instpaid.setVisibility(View.GONE);
                        tv_claimStatus.setTextColor(Color.parseColor("#FF0000"));
                    } else if (status.equals("Paid") || status.equals("paid") || status.equals("Payé") ||status.equals("Payé")) {
                        tv_claimStatus.setVisibility(View.VISIBLE);
                        tv_claimStatus.setText(status);
                        imgv_instpaid.setVisibility(View.GONE);
                        tv_claimStatus.setTextColor(Color.parseColor("#00FF00"));
                    } else {
                        tv_claimStatus.setVisibility(View.VISIBLE);
                        tv_claimStatus.setText(status);
                        imgv_instpaid.setVisibility(View.GONE);
                        tv_claimStatus.setTextColor(Color.parseColor("#ff4f00"));
                    }


                    if (responseCode == 200) {
                        // Invoices are read in reply order, and index i picks the slot, so the
                        // first invoice goes to slot one.
                        JSONArray Invoices = jsonObject.getJSONArray("Invoices");
                        for (int i = 0; i < Invoices.length(); i++) {
                            JSONObject Invoicejson = Invoices.getJSONObject(i);

                            // Each getString throws if its key is missing; a JSON null comes back
                            // as the text "null".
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

                            // Each file goes to one of four kinds by InvoiceFileType:
                            // PhotoofInvoice, PhotoofMedicalPrescription and PhotoofMedicalReport,
                            // with any other type landing in the IBAN lists. An invoice at index
                            // 10 or above matches no branch, so its files are not listed, though
                            // its row is still inserted below.
                            JSONArray InvoiceFilesList = Invoicejson.getJSONArray("InvoiceFilesList");
                            for (int j = 0; j < InvoiceFilesList.length(); j++) {
                                JSONObject InvoiceFile1 = InvoiceFilesList.getJSONObject(j);
                                  String InvoiceFileType = InvoiceFile1.getString("InvoiceFileType");
                                // Example for i = 0: a PhotoofInvoice file "x/a.pdf" adds Model(0,
                                // url) to arrayListInvoice only. A file "x/b.jpg" adds Model(1,
                                // url) there and also puts the URL into arrayListinv. The ".pdf"
                                // test is case-sensitive and matches anywhere in the URL, so
                                // "x/B.PDF" counts as type 1.
                                if (i == 0) {
                                   if (InvoiceFileType.equals("PhotoofInvoice")){
                                       String InvoiceFileUrl = InvoiceFile1.getString("InvoiceFileUrl");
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

                                    // Branches i == 1 to i == 9 repeat the same routing into the
                                    // lists with suffixes 2 to 10.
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


                            // getDouble throws if OriginalExpense is missing or not numeric.
                            // BigDecimal.valueOf uses the double's shortest text, and
                            // toPlainString removes any exponent. Example: 1.0E7 becomes
                            // "10000000", which String.format turns into "10000000.00" under an
                            // English default locale.
                            Double originalExpense = Invoicejson.getDouble("OriginalExpense");

                            BigDecimal number=BigDecimal.valueOf(originalExpense);

                            // set no exponential number to plain string
                            String expense=number.toPlainString();

                            //fromat to two digit
                            String formattedExpense = String.format("%.2f", Double.parseDouble(expense));

                            //check the language flag and set the decimal separator according to it
                            if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")){
                                // String.format with no locale uses the default one, so the text
                                // may already hold a comma once Locale.setDefault has been set to
                                // French. For UK, ".00" is added only when no dot is present. For
                                // other flags, a text with no comma has its dot turned into a
                                // comma, or gets ",00" if it has neither. Example with an English
                                // default: 12.5 gives "12.50"; UK keeps it, FR gives "12,50".
                                if (!formattedExpense.contains(".")){
                                    formattedExpense=formattedExpense + ".00";
                                }
                            }else {
                                if (!formattedExpense.contains(",")){
                                    if (formattedExpense.contains(".")){

                                        formattedExpense=formattedExpense.replace(".", ",");

                                    }else {
                                        formattedExpense=formattedExpense + ",00";

                                    }
                                }
                            }
                            // The currency code is stored unchanged next to the formatted expense.
                            String OriginalExpenseCurrencyCode = Invoicejson.getString("OriginalExpenseCurrencyCode");
                            String Amount = Invoicejson.getString("Amount");
                            String NationalHealthSchemePriorPayment = Invoicejson.getString("NationalHealthSchemePriorPayment");

                            // Both texts are parsed as Float. A text that is not a number,
                            // including "null", throws NumberFormatException and ends the parse
                            // through the outer catch. The row is then not inserted and showClaims
                            // is not called.
                            Float val = Float.parseFloat(Amount);
                            Float val2 = Float.parseFloat(NationalHealthSchemePriorPayment);

                            // The invoice Id becomes the first insert argument, as text.
                            int idInt = Invoicejson.getInt("Id");

                            Amount = String.format("%.2f", val);
                            //NationalHealthSchemePriorPayment
                            NationalHealthSchemePriorPayment = String.format("%.2f", val2);
                            double newd1 = Double.parseDouble(expense);




                            // This check uses contains while the one above uses equals; for the
                            // saved values "UK" and "FR" both give the same answer. UK rows keep
                            // dot decimals and every other flag gets commas.
                            if (sharedPrefLanguage.getFlagName(getApplicationContext()).contains("UK")) {

                                // One row per invoice, carrying the invoice Id and the reply's
                                // ClaimNumber. Rows for invoices beyond the tenth are inserted as
                                // well, but no slot shows them.
                                databaseHelper.insertaAllInvoicesDetails(String.valueOf(idInt), claimNumber, PatientName, DateOfTreatment, Amount, Currency,
                                    Benefit, ReasonForVisit, MedicalProcedure, HospitalOrPharmacyName, DoctorName, DoctorSpeciality,
                                    NationalHealthSchemePriorPayment, Country, City, DrugName, PhotoInvoiceUrl, PhotoMedicalPrescriptionUrl,
                                    PhotoMedicalReportUrl, NationalHealthSchemePriorPaymentCurrency,formattedExpense,OriginalExpenseCurrencyCode);

                            }else {
                                String Amount_Str=String.valueOf(Amount);
                                String NationalHealthSchemePriorPayment_str=String.valueOf(NationalHealthSchemePriorPayment);

                                String new_amount;

                                // Example: Amount "12.5" becomes Float 12.5, then "12.50", then
                                // "12,50". With a French default locale the format already gives
                                // "12,50", and the text passes through unchanged.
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

                                // formattedExpense has already been through the comma step above,
                                // so this only changes text that still holds a dot.
                                if (formattedExpense.contains(".")){
                                    new_OriginalExpense=formattedExpense.replace(".",",");
                                }else {
                                    new_OriginalExpense=formattedExpense;
                                }



                                databaseHelper.insertaAllInvoicesDetails(String.valueOf(idInt), claimNumber, PatientName, DateOfTreatment, new_amount, Currency,
                                        Benefit, ReasonForVisit, MedicalProcedure, HospitalOrPharmacyName, DoctorName, DoctorSpeciality,
                                        new_NationalHealthSchemePriorPayment, Country, City, DrugName, PhotoInvoiceUrl, PhotoMedicalPrescriptionUrl,
                                        PhotoMedicalReportUrl, NationalHealthSchemePriorPaymentCurrency,new_OriginalExpense,OriginalExpenseCurrencyCode);


                            }


                        }

                        // showClaims runs once, after the loop has inserted every invoice, so its
                        // count covers the whole reply.
                        showClaims();




                    }

                } else if (responseCode==401){
                    //showing dialog messge
                    alertConfig.callDialog(ShowSubmitClaimActivity.this,"com.lanvelio.expa.UIClasses.LoginActivity");
                }

            } catch (Exception e) {
                // The exception is only logged; any views and rows set before the failure stay as
                // they are.
                e.printStackTrace();
                Log.e("Excepion show claim", e.getMessage().toString());
            }


        }

    // Popup that offers an image download, and the download of an image from a URL.


    public void openPopUpImageDownload(final RelativeLayout vw, final String path) {
        // The popup reuses the flag layout's ids. The French flag starts DownloadImageFromPath for
        // path, while the English flag, the close icon and the OK button only dismiss the popup.
        // vw is the anchor used to centre it.
        final String[] imagePath = {""};

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.pop_up_imageaction, null);
        final PopupWindow mPopupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // setElevation needs API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        final ImageView closeButton = customView.findViewById(R.id.imgv_close);
        final ImageView englishflag = customView.findViewById(R.id.english);
        final ImageView frenchflag = customView.findViewById(R.id.french);

        final MyLoadingButton btn_download = customView.findViewById(R.id.bttn_selectflag);

        final RelativeLayout rl_english_border = customView.findViewById(R.id.rl_border_english);
        final RelativeLayout rl_french_border = customView.findViewById(R.id.rl_border_french);
        final TextView tv_english = customView.findViewById(R.id.tv_english);
        final TextView tv_french = customView.findViewById(R.id.tv_french);

        btn_download.setButtonLabel(getResources().getString(R.string.Ok));

        SharedPrefLanguage sharedPrefLanguage = new SharedPrefLanguage();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss the popup window
                mPopupWindow.dismiss();
            }
        });

        // Recolours the labels and dismisses the popup without starting any download.
        englishflag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss the popup window
                tv_english.setTextColor(Color.parseColor("#0299e9"));
                tv_french.setTextColor(Color.parseColor("#d3d3d3"));
                mPopupWindow.dismiss();
            }
        });


        // Only this flag triggers the download of path.
        frenchflag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_french.setTextColor(Color.parseColor("#0299e9"));
                tv_english.setTextColor(Color.parseColor("#d3d3d3"));
                // The download runs on a worker thread, so the popup is dismissed at once.
                DownloadImageFromPath(path);
                mPopupWindow.dismiss();

            }
        });

        // The OK button only dismisses the popup.
        btn_download.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                mPopupWindow.dismiss();

            }
        });


        // The popup is centred on the view passed in as vw.
        mPopupWindow.showAtLocation(vw, Gravity.CENTER, 0, 0);

    }

    /**
     * Opens an HTTP connection to path. On code 200 it opens the response stream and closes it at
     * once, then posts the completed Snackbar on rl_main. Any other code shows nothing, and any
     * exception, such as a malformed URL, is only logged.
     */
    public void DownloadImageFromPath(final String path){
        // The download runs on a worker thread, as the main thread may not use the network; the
        // message is shown on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream in =null;

                URL url;
                try {
                    url = new URL(path);

                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.connect();
                    // Only HTTP_OK (200) leads to the completed message; other codes end the
                    // thread silently.
                    if(httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
                        in = httpURLConnection.getInputStream();
                          in.close();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Snackbar snackbarCompleted = Snackbar.make(rl_main, getResources().getString(R.string.completed), Snackbar.LENGTH_LONG);
                                snackbarCompleted.show();
                            }
                        });
                    }

                } catch (Exception e) {
                    Log.e("Exception",  e.toString());
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen destroyed before getResponse created the queue.
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }
}
