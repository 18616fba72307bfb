package com.lanvelio.Cosmos.UIClasses;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.Adapters.ClaimAdapterNew;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Callback.ClaimAdapterCallback;
import com.lanvelio.Cosmos.Callback.SubmitClaimDataCallback;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Claim submission screen. It fills the claim adapter's spinners from server lookup responses,
 * switches the app language, and starts gallery, camera or PDF picking for attachments. Each name
 * list has a matching ID list that must stay index-aligned, so the adapter can map a chosen name
 * position to its ID.
 */
public class SubmitClaimDynamic extends BaseActivity implements SubmitClaimDataCallback{
    ArrayList<String> arrayListDiagnosis = new ArrayList<String>();
    ArrayList<String> arrayListDiagnosisID = new ArrayList<String>();


    SharedPrefResponses sharedPrefResponses;

    AlertConfig alertConfig;



    ArrayList<String> arrayListHospitalDetails = new ArrayList<String>();
    ArrayList<String> arrayListHospitalID = new ArrayList<String>();

    ClaimAdapterNew claimAdapter;
    ClaimAdapterCallback claimAdapterCallback;
    String imageType;
    ArrayList<String> arrayListSpecialities = new ArrayList<String>();
    ArrayList<String> arrayListSpecialitiesID = new ArrayList<String>();

    ArrayList<String> arrayListBen = new ArrayList<String>();
    ArrayList<String> arrayListBenID = new ArrayList<String>();

    ArrayList<String> arrayListCountries = new ArrayList<String>();
    ArrayList<String> arrayListCountriesID = new ArrayList<String>();

    ArrayList<String> arrayListCurrencies = new ArrayList<String>();

    ArrayList<String> arrayListMedicalProcedures = new ArrayList<String>();
    ArrayList<String> arrayListMedicalProceduresID = new ArrayList<String>();

    DatabaseHelper databaseHelper;

    ImageView imgv_flag;

    RelativeLayout rl_main;

    String poss;
    String typeofsel;


    /**
     * Returns the permissions from wanted that are not yet granted. The result is empty when all
     * are granted or on API 22 and below.
     */
    private ArrayList<String> findUnAskedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<String>();

        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }

        return result;
    }

    private boolean hasPermission(String permission) {
        // canMakeSmores is true only on API 23 and up. Older versions grant permissions at install
        // time, so they always report granted.
        if (canMakeSmores()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        }
        return true;
    }

    private boolean canMakeSmores() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }


    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<String>();
    // Camera output file, written by the capture intent
    private File output = null;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 101: {

                // Grant state is checked again through hasPermission rather than read from
                // grantResults. Rejected permissions are added to a list that is never cleared
                // here, so it keeps growing across calls.
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }

                if (permissionsRejected.size() > 0) {


                    //Need Rationale
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Only the first rejected permission decides whether the rationale is
                        // shown. If it is, OK asks again for every rejected permission with the
                        // same code 101.
                        if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                            showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]), 101);
                                            }
                                        }
                                    });
                            return;
                        }
                    }

                }

            }
            break;
        }

    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    @Override
    public void getBenificiariesResponse(String response) {
        arrayListBen.clear();
        arrayListBenID.clear();


        String responseCode = "";


        try {
            JSONObject jsonObject = new JSONObject(response);


            // This response uses the key "ResponseCode", while the other lookups read
            // "responseCode". getInt throws if the key is missing or not a number, and the catch
            // then leaves the lists cleared.
            responseCode = jsonObject.getInt("ResponseCode") + "";

            if (responseCode.equals ("200"))
            {


                JSONArray jsonArray = jsonObject.getJSONArray("Benefits");

                for (int i = 0; i < jsonArray.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String benName = jsonObject1.getString("Name");
                    String benID = jsonObject1.getInt("Id") + "";


                    databaseHelper.getCountProvider("Claim");
                    // Duplicate beneficiary names are dropped, and the first ID seen for a name is
                    // the one kept. For example, ["A",1],["A",2] gives names [A] and IDs [1].
                    if (arrayListBen.contains(benName)) {

                    } else {
                        arrayListBen.add(benName);
                        arrayListBenID.add(benID);


                    }

                }
                // The beneficiary response has no else branch, so a code other than 200 or 401
                // changes nothing after the lists are cleared.
                claimAdapter.addBeneficiarySpinnerData(arrayListBen, arrayListBenID);
            }
            else if (responseCode.equals("401"))
            {
                // On 401 the list is not filled. Control passes to alertConfig.callDialog with the
                // login activity's class name.
                alertConfig.callDialog(SubmitClaimDynamic.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCountriesResponse(String response) {
        arrayListCountries.clear();
        arrayListCountriesID.clear();


        String responseCode = "";


        try {
            JSONObject jsonObject = new JSONObject(response);


            responseCode = jsonObject.getInt("responseCode") + "";

            if (responseCode.equals ("200"))
            {


                JSONArray jsonArray = jsonObject.getJSONArray("countries");

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    // Countries are keyed by their string code, not a numeric id.
                    String benID = jsonObject1.getString("code");
                    String benName = jsonObject1.getString("name");
                    databaseHelper.getCountCountry("Claim");

                    arrayListCountries.add(benName);
                    arrayListCountriesID.add(benID);



                }
                // The adapter only gets the lists after the whole array parses. If an entry fails
                // midway, the lists hold a partial set but the spinner keeps its old data.
                claimAdapter.addCountrySpinnerData(arrayListCountries, arrayListCountriesID);
            }
            else if (responseCode.equals("401"))
            {
                alertConfig.callDialog(SubmitClaimDynamic.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }
            else
            {
                // A non-200, non-401 response shows the server's responseMessage. If that key is
                // missing, the exception is only logged.
                String message = jsonObject.getString("responseMessage");
                Toast.makeText(getApplicationContext (), message, Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getCurrencyData(String response) {
        arrayListCurrencies.clear();

        String responseCode = "";


        try {
            JSONObject jsonObject = new JSONObject(response);

            responseCode = jsonObject.getInt("responseCode") + "";

            if (responseCode.equals ("200"))
            {


                JSONArray jsonArray = jsonObject.getJSONArray("currencies");

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String currencyName = jsonObject1.getString("name");
                    String currencyCode = jsonObject1.getString("code");
                    // Only names reach the currency spinner, with no matching ID list. Names are
                    // not deduplicated.
                    arrayListCurrencies.add(currencyName);



                }
                claimAdapter.addCurrencySpinnerData(arrayListCurrencies);
            }
            else if (responseCode.equals("401"))
            {
                alertConfig.callDialog(SubmitClaimDynamic.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }
            else
            {
                String message = jsonObject.getString("responseMessage");
                Toast.makeText(getApplicationContext (), message, Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void parseMedicalProceduresResponse(String response) {
        arrayListMedicalProcedures.clear();
        arrayListMedicalProceduresID.clear();



        String responseCode = "";


        try {
            // The raw response is saved before parsing, so a non-200 or malformed body is stored
            // as well.
            sharedPrefResponses.saveMPResponse(getApplicationContext (), response);
            JSONObject jsonObject = new JSONObject(response);


            responseCode = jsonObject.getInt("responseCode") + "";

            if (responseCode.equals ("200"))
            {

                JSONArray jsonArray = jsonObject.getJSONArray("medicalProcedures");

                for (int i = 0; i < jsonArray.length(); i++) {


                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String name = jsonObject1.getString("name");
                    String id = jsonObject1.getInt("id") + "";



                    arrayListMedicalProcedures.add(name);
                    arrayListMedicalProceduresID.add(id);


                    databaseHelper.getMedProcedure("MedicalProcedure");
                }
                claimAdapter.addMedicalProcedureSpinnerData(arrayListMedicalProcedures, arrayListMedicalProceduresID);
            }
            else if (responseCode.equals("401"))
            {
                alertConfig.callDialog(SubmitClaimDynamic.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }
            else
            {
                String message = jsonObject.getString("responseMessage");
                Toast.makeText(getApplicationContext (), message, Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void parseDoctorSpecialityResponse(String response) {
        arrayListSpecialities.clear();
        arrayListSpecialitiesID.clear();


        String responseCode = "";


        try {
            JSONObject jsonObject = new JSONObject(response);


            responseCode = jsonObject.getInt("responseCode") + "";

            if (responseCode.equals ("200"))
            {


                JSONArray jsonArray = jsonObject.getJSONArray("doctorDetails");

                for (int i = 0; i < jsonArray.length(); i++) {


                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String name = jsonObject1.getString("name");
                    String id = jsonObject1.getInt("id") + "";


                    databaseHelper.getSpeciality("Speciality");

                    arrayListSpecialities.add(name);
                    arrayListSpecialitiesID.add(id);
                }

                claimAdapter.addSpecialitiesSpinnerData(arrayListSpecialities, arrayListSpecialitiesID);
            }
            else if (responseCode.equals("401"))
            {
                alertConfig.callDialog(SubmitClaimDynamic.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }
            else
            {
                String message = jsonObject.getString("responseMessage");
                Toast.makeText(getApplicationContext (), message, Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void parseMedicalProviderResponse(String response) {
        arrayListHospitalDetails.clear();
        arrayListHospitalID.clear();



        String responseCode = "";


        try {
            // The raw response is saved before parsing, even when the code is not 200. The
            // hospital lists are refreshed here but are not passed to the adapter in this method.
            sharedPrefResponses.saveShowRequestHospitalResponse(getApplicationContext(), response);
            JSONObject jsonObject = new JSONObject(response);


            responseCode = jsonObject.getInt("responseCode") + "";

            if (responseCode.equals ("200"))
            {

                JSONArray jsonArray = jsonObject.getJSONArray("providerDetails");

                for (int i = 0; i < jsonArray.length(); i++) {


                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String name = jsonObject1.getString("name");
                    String id = jsonObject1.getInt("id") + "";



                    arrayListHospitalDetails.add(name);
                    arrayListHospitalID.add(id);

                    databaseHelper.getDoctorDetails("Hospital");
                }

            }
            else if (responseCode.equals("401"))
            {
                alertConfig.callDialog(SubmitClaimDynamic.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }
            else
            {
                String message = jsonObject.getString("responseMessage");
                Toast.makeText(getApplicationContext (), message, Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void parseDiagnosisResponse(String response) {

        arrayListDiagnosis.clear();
        arrayListDiagnosisID.clear();



        String responseCode = "";


        try {
            // The raw response is saved before parsing, even when the code is not 200. The
            // diagnosis lists are refreshed here but are not passed to the adapter in this method.
            sharedPrefResponses.saveReasonResponse(getApplicationContext (), response);
            JSONObject jsonObject = new JSONObject(response);


            responseCode = jsonObject.getInt("responseCode") + "";

            if (responseCode.equals ("200"))
            {


                JSONArray jsonArray = jsonObject.getJSONArray("diagnosis");

                for (int i = 0; i < jsonArray.length(); i++) {


                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String name = jsonObject1.getString("name");
                    String id = jsonObject1.getInt("id") + "";



                    arrayListDiagnosis.add(name);
                    arrayListDiagnosisID.add(id);

                }

            }
            else if (responseCode.equals("401"))
            {
                alertConfig.callDialog(SubmitClaimDynamic.this, "com.lanvelio.expa.UIClasses.LoginActivity");
            }
            else
            {
                String message = jsonObject.getString("responseMessage");
                Toast.makeText(getApplicationContext (), message, Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openDefaultLanguagePopup() {
        // A one-element array lets the anonymous click listeners write the choice. It stays ""
        // until a flag is tapped, and then the else branch just resets the button.
        final String [] val = {""};


        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_flag, null);
        // Initialize a new instance of popup window
        final PopupWindow mPopupWindow = new PopupWindow(
                popupView,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );


        // setElevation exists only from API 21.
        if(Build.VERSION.SDK_INT>=21){
            mPopupWindow.setElevation(5.0f);
        }

        ImageView imgv_close = (ImageView) popupView.findViewById(R.id.imgv_close);
        ImageView english = (ImageView) popupView.findViewById(R.id.english);
        ImageView french = (ImageView) popupView.findViewById(R.id.french);
        final MyLoadingButton bttn_selectflag  = (MyLoadingButton) popupView.findViewById(R.id.bttn_selectflag);
        final RelativeLayout rl_border_english = (RelativeLayout) popupView.findViewById(R.id.rl_border_english);
        final RelativeLayout rl_border_french = (RelativeLayout) popupView.findViewById(R.id.rl_border_french);
        final TextView tv_english = (TextView) popupView.findViewById(R.id.tv_english);
        final TextView tv_french = (TextView) popupView.findViewById(R.id.tv_french);
        bttn_selectflag.setButtonLabel(getResources().getString(R.string.Ok));
        final SharedPrefLanguage  sharedPrefLanguage = new SharedPrefLanguage();
        imgv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_border_english.setBackgroundResource(R.drawable.blue_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.grey_rectangle_border);
                tv_english.setTextColor(Color.parseColor("#0299e9"));
                tv_french.setTextColor(Color.parseColor("#d3d3d3"));
                val[0] = "UK";
            }
        });

        french.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                AlertDialog.Builder builder1 = new AlertDialog.Builder(SubmitClaimDynamic.this);
                builder1.setMessage(getResources().getString(R.string.ifyouhave));
                builder1.setPositiveButton(
                        getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                                // Picking the language that is already saved only closes the
                                // popup. Otherwise the flag and request language are saved first,
                                // so the restarted screen reads the new values.
                                if (val[0].equals("UK")) {


                                    if(sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK"))
                                    {
                                        mPopupWindow.dismiss();
                                    }
                                    else {

                                        sharedPrefLanguage.saveFlagName(getApplicationContext (), "UK");
                                        sharedPrefLanguage.saveLanguageRequest(getApplicationContext(), "en-US");
                                        imgv_flag.setImageResource(R.mipmap.anglo_flag);


                                        // The default locale and the resources configuration are
                                        // both updated. The activity is then restarted and the old
                                        // one finished so every view is inflated again with the
                                        // new language's strings.
                                        Locale myLocale = new Locale("en");
                                        Locale.setDefault(myLocale);
                                        Configuration config = new Configuration();
                                        config.locale = myLocale;
                                        getResources().updateConfiguration(config, null);
                                        mPopupWindow.dismiss();
                                        try {
                                            Intent i = new Intent(SubmitClaimDynamic.this, SubmitClaimDynamic.class);
                                            startActivity(i);
                                            final SubmitClaimDynamic activity = (SubmitClaimDynamic) SubmitClaimDynamic.this;
                                            activity.finish();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Log.e("Exceptin", e.getMessage().toString());
                                        }
                                    }


                                }


                                else if(val[0].equals("FR"))
                                {
                                    if(sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR"))
                                    {
                                        mPopupWindow.dismiss();
                                    }
                                    else {

                                        imgv_flag.setImageResource(R.mipmap.frenchflag);
                                        sharedPrefLanguage.saveFlagName(getApplicationContext (), "FR");
                                        sharedPrefLanguage.saveLanguageRequest(getApplicationContext(), "fr-FR");

                                        Locale myLocale = new Locale("fr");
                                        Locale.setDefault(myLocale);
                                        Configuration config = new Configuration();
                                        config.locale = myLocale;
                                        getResources().updateConfiguration(config, null);
                                        mPopupWindow.dismiss();
                                        try {
                                            Intent i = new Intent(SubmitClaimDynamic.this, SubmitClaimDynamic.class);
                                            startActivity(i);
                                            final SubmitClaimDynamic activity = (SubmitClaimDynamic) SubmitClaimDynamic.this;
                                            activity.finish();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Log.e("Exceptin", e.getMessage().toString());
                                        }


                                    }                                   }
                                else
                                {
                                    bttn_selectflag.showNormalButton();


                                }






                            }
                        });
                builder1.setNegativeButton(
                        getResources().getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The loading button may be showing progress after the tap, so it
                                // is put back to normal with its label restored.
                                bttn_selectflag.showNormalButton();

                                bttn_selectflag.setButtonLabel(getResources().getString(R.string.Ok));
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();

            }
        });


        // Finally, show the popup window at the center location of root relative layout
        mPopupWindow.showAtLocation(rl_main, Gravity.CENTER,0,0);
    }

    public void startDialog(final Context context, ClaimAdapterCallback claimAdapterCallback, String imageType, String title, String message, final String poss, String typeofsel) {

        // These arguments are stored in fields because the chosen source replies later through an
        // activity result, not through this call.
        this.imageType = imageType;
        this.claimAdapterCallback = claimAdapterCallback;




        this.poss = poss;
        this.typeofsel = typeofsel;


        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle(title);
        builder1.setMessage(message);


        builder1.setPositiveButton(
                context.getResources().getString(R.string.gallery),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickPhoto, 1);//one can be replaced
                        // with any action code
                    }
                });

        builder1.setNegativeButton(
                context.getResources().getString(R.string.camera),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());

                        Intent cInt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

                        // The file name is fixed, so each capture overwrites the previous photo in
                        // DCIM. The output field keeps the File for when the camera returns.
                        output = new File(folder, "CameraContentDemo.jpeg");

                        // then we have the Uri where the file is stored

                        Uri u = Uri.fromFile(output);

                        // EXTRA_OUTPUT makes the camera write the full-size image to this file
                        // instead of returning only a thumbnail.
                        cInt.putExtra(MediaStore.EXTRA_OUTPUT, u);

                        startActivityForResult(cInt, 0);
                    }
                });
        builder1.setNeutralButton(
                "PDF",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        int sdkVersion = Build.VERSION.SDK_INT;
                        Log.e("Activity", String.valueOf(sdkVersion));
                        // Below Android Q (API 29) PDF upload is refused with a message and no
                        // picker is opened.
                        if (sdkVersion < Build.VERSION_CODES.Q) {
                            errorMessage2("Your android version is outdated, please upgrade and try again.");
                        }
                        else
                        {
                            AlertDialog.Builder pdfBuilder = new AlertDialog.Builder(SubmitClaimDynamic.this);
                            pdfBuilder.setMessage("Upload the PDF from File Explorer")
                                    .setTitle("ExpaTPA")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface pdfDialog, int which) {
                                            pdfDialog.cancel();
                                            Intent intent = new Intent();
                                            intent.setType("application/pdf");
                                            intent.setAction(Intent.ACTION_GET_CONTENT);
                                            // Request code 11 marks a PDF result, as opposed to 1
                                            // for the gallery and 0 for the camera.
                                            startActivityForResult(Intent.createChooser(intent, "Select any file"), 11);
                                        }
                                    });
                            AlertDialog pdfAlert = pdfBuilder.create();
                            // This overrides the title set on the builder, so the dialog shows
                            // "Cosmos".
                            pdfAlert.setTitle("Cosmos");
                            pdfAlert.show();
                        }
                    }
                });
        builder1.show();
    }
}
