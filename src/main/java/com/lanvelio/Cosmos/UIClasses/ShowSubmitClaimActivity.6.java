package com.lanvelio.Cosmos.UIClasses;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lanvelio.Cosmos.Adapters.IbanOneAdapter;
import com.lanvelio.Cosmos.Adapters.InvoiceOneAdapter;
import com.lanvelio.Cosmos.Adapters.MedicalPresOneAdapter;
import com.lanvelio.Cosmos.Adapters.MedicalReportAdapter;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.ClaimAndInvoices;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.TypeModel.Model;
import com.jaredrummler.materialspinner.MaterialSpinner;
import java.util.ArrayList;
import java.util.List;

public class ShowSubmitClaimActivity extends BaseActivity {
	RelativeLayout rl_nameofdrugs3,rl_mp3,rl_doctorname3,rl_drspeciality3,rl_nhs3,rl_invoice_two,rl_invoice_three,rl_reason3,invoice3imgv1,invoice3imgv2,invoice3imgv3,invoice1imgviban3;
	MaterialSpinner spinner_selectProvider_3 ,spinner_selectbenifits_3,spinner_visitreason_3,spinner_medicalprocedure_3,spinner_doctorspeciality_3, et_nameofdrugs_3,et_currency_3,et_doctorname_3,et_hospitalname_3,et_country_name_3, et_city_name_3,et_submitted_currency3,et_nhs_currency3;
	EditText et_dos_3,et_amount_3,et_gop_number_3, et_national_health_scheme_3,et_submitted_amount3;
	ImageView imgv_logo_medical_description_3,imgv_invoice_pic_medical_description_3,imgv_close_upload_medical_description_3,imgv_logo_medical_report_3,imgv_invoice_pic_medical_report_3,imgv_close_upload_medical_report_3;

	/**
	 * databaseHelper and tinyDB must both be assigned before initializeInvoiceThree, which reads
	 * claims from the first and writes image paths to the second.
	 */
	DatabaseHelper databaseHelper;
	List<ClaimAndInvoices> claimInvoiceDetails = new ArrayList<>();

	TinyDB tinyDB;

	/**
	 * All ten panels must be found before either header listener can fire, because each tap sets
	 * visibility on every panel it names.
	 */
	NestedScrollView invoice_scroll_two,invoice_scroll_three,invoice_scroll_four,invoice_scroll_five,invoice_scroll_six,invoice_scroll_seven,invoice_scroll_eight,invoice_scroll_nine,invoice_scroll_ten,invoice_scroll_one;
	/**
	 * True means the next tap on that header expands its panel, and false means the next tap
	 * collapses it.
	 */
	boolean scrolltwoVisible=true,scrollthreeVisible=true;

	ArrayList<Model> arrayListInvoice3 = new ArrayList<>();
	ArrayList<Model> arrayListMP3 = new ArrayList<>();
	ArrayList<Model> arrayListMR3 = new ArrayList<>();
	ArrayList<Model> arrayListIBAN3 = new ArrayList<>();

	/**
	 * This is the key passed to getAllCalimsAndInvoices, so it must be set before the invoice
	 * views are filled.
	 */
	String providerID;

	/**
	 * This list has no initial value, so it must be assigned before initializeInvoiceThree runs,
	 * where it is cleared and refilled.
	 */
	ArrayList<String> arrayList3 ;

	ArrayList<String> arrayListinv3 = new ArrayList<>();
	ArrayList<String> arrayListmp3 = new ArrayList<>();
	ArrayList<String> arrayListmr3 = new ArrayList<>();
	ArrayList<String> arrayListiban3 = new ArrayList<>();

	// Sets up the read-only view of the third stored invoice of the claim.
	private void initializeInvoiceThree() {


		// Every field below is drawn in black and disabled, so the stored claim values are shown
		// but cannot be edited here.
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

				// The first tap shows only scroll three and hides the other nine panels. The next
				// tap hides all ten, scroll three included. The flag flips on each tap, so the two
				// branches alternate.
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

		RecyclerView recyclerview_invoice3 =findViewById(R.id.recyclerview_invoice3);
		RecyclerView recyclerview_mp3 =findViewById(R.id.recyclerview_mp3);
		RecyclerView recyclerview_mr3 =findViewById(R.id.recyclerview_mr3);
		RecyclerView recyclerview_iban3 =findViewById(R.id.recyclerview_iban3);

		// The adapters are built for all four lists even when a list is empty. Only the ones whose
		// list is non-empty are attached below.
		InvoiceOneAdapter invoiceOneAdapterInvoice3 = new InvoiceOneAdapter(arrayListInvoice3, ShowSubmitClaimActivity.this, arrayListinv3);
		MedicalPresOneAdapter medicalPresOneAdapterMP3 = new MedicalPresOneAdapter(arrayListMP3, ShowSubmitClaimActivity.this, arrayListmp3);
		MedicalReportAdapter medicalReportOneAdapterMR3 = new MedicalReportAdapter(arrayListMR3, ShowSubmitClaimActivity.this, arrayListmr3);
		IbanOneAdapter ibanOneAdapterIBAN3 = new IbanOneAdapter(arrayListIBAN3, ShowSubmitClaimActivity.this, arrayListiban3);


		// Each list's size is read once, at this point. A recycler gets its horizontal layout and
		// adapter only when its list has items. The matching icon is shown or hidden to follow the
		// same test.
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
		// The panel starts collapsed, which matches scrollthreeVisible starting true, so the first
		// tap expands it.
		invoice_scroll_three.setVisibility(View.GONE);

		// The list is cleared before refilling, so it holds only the rows just read for providerID
		// and nothing left from an earlier call.
		claimInvoiceDetails.clear();
		claimInvoiceDetails.addAll(databaseHelper.getAllCalimsAndInvoices(providerID));

		// The third invoice of the claim is index 2 in the list returned for providerID. That list
		// must hold at least three records, or get throws IndexOutOfBoundsException before any
		// field is filled.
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

		// hideSpinner receives the hospital name before the submitted amount and currency fields
		// are filled.
		hideSpinner(hospitalname,et_hospitalname_3);
		et_submitted_amount3.setText(originalexpense);
		et_submitted_currency3.setText(originalexpensecurrencycode);
		et_submitted_currency3.setEnabled(false);
		et_submitted_amount3.setEnabled(false);
		// arrayList3 is rebuilt from up to three image paths in order, skipping empty ones, so it
		// holds 0 to 3 entries. For example, paths "a", "" and "c" give ["a", "c"], which replaces
		// whatever was stored under "image3". Each path must be non-null, since equals is called
		// on it.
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
		// The patient name is shown in the provider spinner's text, and this field is disabled
		// above.
		spinner_selectProvider_3.setText(patientname);
		et_dos_3.setText(dos);
		et_amount_3.setText(amount);
		et_currency_3.setText(currency);
		spinner_selectbenifits_3.setText(benifits);
		et_hospitalname_3.setText(hospitalname);
		et_country_name_3.setText(countryname);
		et_city_name_3.setText(cityname);
		et_nhs_currency3.setText(comment);

		// An optional row is shown only when its value is neither empty nor the text "null" in any
		// letter case. Otherwise the whole row is hidden, not just left blank.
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

		// Unlike the checks around it, this comparison is case-sensitive, so only an exact "null"
		// or "" hides the medical procedure row.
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

		// This listener toggles only scroll two and leaves the other panels as they are, unlike
		// the invoice three header, which also hides the rest.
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


}
