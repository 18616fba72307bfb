package com.lanvelio.Cosmos.UIClasses;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that shows one submitted claim. It fetches the claim details for the stored provider ID
 * on open, and it returns to SeeAllClaimsActivity on back.
 */
public class ShowSubmitClaimActivity extends BaseActivity {
    ImageView imgv_back, imgv_flag, imgv_instpaid;
    SharedPrefLanguage sharedPrefLanguage;
    AlertConfig alertConfig;
    String providerID;
    RelativeLayout rl_bttn, rl_bttn_2, rl_bttn_3, rl_bttn_4,
            rl_tnclay, rl_main, rl_cmmntlay, rl_bttn_medical_description, rl_bttn_medical_description_2,
            rl_bttn_medical_description_3, rl_bttn_medical_description_4, rl_bttn_medical_report, rl_bttn_medical_report_2,
            rl_bttn_medical_report_3, rl_bttn_medical_report_4,button_lay;
    EditText et_comment;
    SharedPrefResponses sharedPrefResponses;
    BasicUtils basicUtils;
    DatabaseHelper databaseHelper;
    ArrayList<String>arrayList,arrayList2,arrayList3,arrayList4,arrayList5,arrayList6,arrayList7,arrayList8,arrayList9
            ,arrayList10;
    TinyDB tinyDB;
    ImageView expa_logo;
    TextView tv_header,tv_claimStatus,tv_claimName,tv_comments,tv_claim_id;
    /**
     * Shows a full-screen language picker over rl_main. A choice takes effect only on OK. Picking
     * the language already saved just closes the popup. A new language is saved, applied to the
     * resources, and the screen is relaunched so every string reloads.
     */
    public void openDefaultLanguagePopup()
    {
        // A one-element array lets the anonymous click listeners write the choice, since they can
        // only capture final locals. It starts empty, so OK with no flag tapped falls through to
        // the last branch.
        final String[]val = {""};
        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.popup_flag, null);
        final PopupWindow mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if(Build.VERSION.SDK_INT>=21){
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
                if(val[0].equals("UK"))
                {
                    String language = sharedPrefLanguage.getFlagName(getApplicationContext());
                    // This is the saved flag, not the one tapped now. If they match, nothing is
                    // saved and nothing restarts.
                    if(language.equals("UK"))
                    {
                        mPopupWindow.dismiss();
                    }
                    else
                    {
                        // The request tag saved here is what getHeaders later sends as
                        // Accept-Language, so server text follows the chosen language.
                        sharedPrefLanguage.saveFlagName(ShowSubmitClaimActivity.this,"UK");
                        sharedPrefLanguage.saveLanguageRequest(ShowSubmitClaimActivity.this,"en-US");
                        imgv_flag.setImageResource(R.mipmap.anglo_flag);
                        Locale locale = new Locale("en");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        // This only changes the current resources. Views already inflated keep
                        // their old text until the activity is recreated below.
                        getResources().updateConfiguration(config, null);
                        mPopupWindow.dismiss();
                        try
                        {
                            // The activity starts a fresh copy of itself and then finishes, so the
                            // layout inflates under the new locale. Any exception here is ignored,
                            // leaving the current screen open with the popup already dismissed.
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
                    // No flag was tapped, so the button is put back from its loading state and the
                    // popup stays open.
                    bttn_selectflag.showNormalButton();
                }
            }
        });

        // rl_main must already be looked up by initializeViews, or the popup has no anchor.
        mPopupWindow.showAtLocation(rl_main, Gravity.CENTER, 0, 0);

    }
    /**
     * Looks up and hides every invoice button and section, then resets local state before loading.
     * Order matters: providerID is read before getResponse, which puts it in the request body.
     * getResponse runs last so all views and helpers exist when the reply arrives.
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
        et_comment.setEnabled(false);
        databaseHelper = new DatabaseHelper(getApplicationContext());
        alertConfig = new AlertConfig();
        {
            // Clears the cached claims-and-invoices table so the invoice count comes only from
            // this screen's request.
            databaseHelper.dropTableSeeAllClaimsandInvoices();
        }
        basicUtils= new BasicUtils();
        tinyDB = new TinyDB(getApplicationContext());
        // clear removes every TinyDB key, not just this screen's, and "page" is written only
        // afterwards.
        tinyDB.clear();
        tinyDB.putString("page","claim");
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
        providerID = sharedPrefResponses.getProviderID(getApplicationContext());
        initScroll();

        // Any saved flag other than FR, including none at all, shows the English flag.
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
        getResponse();
    }
    /**
     * Fills in the first N invoice sections, where N is the number of invoices stored for
     * providerID. For example, 3 initializes invoices one, two and three in that order. A count of
     * 0 or above 10 initializes none.
     */
    public void showClaims()
    {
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
     * Opens the URI read-only and decodes it into a bitmap. The descriptor is closed after
     * decoding, so the returned bitmap does not depend on it.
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
     * Returns null when parsing throws, so callers must handle a null URI.
     */
    private Uri getURI(String log) {
        Uri uri = null;
        try {
            uri = Uri.parse(log);
        } catch (Exception ex)
        {

        }
        return uri;
    }

    /**
     * Despite the name, the field is made visible in both branches. Empty text, or the word null
     * in any case, shows the NA string instead of the value.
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
     * Same rule as hideTextField, applied to a spinner: always visible, with NA for empty or null
     * text.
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
     * Both cached claim tables are dropped before the list screen is started, and this screen is
     * finished so back does not return to it.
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
     * Posts the claim request. The body is {"value": <encrypted text of {"EoBNumber":
     * providerID}>}, and the reply is decrypted before parsing. If encryption throws, "value" is
     * never set and the body sent is "{}".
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
            String key = AES.processedData(json);
            Log.e("enc json body", key);
            mainObject.put("value", key);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // toString on a JSONObject gives a string, so the null check in getBody never takes the
        // null branch here.
        final String requestBody = mainObject.toString();
        String url = BaseURL.localURL+"claims/seeclaimdetails";
        // A new request queue is made on each call rather than shared.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("enc val",response);
                // The server replies with encrypted text, so parseResponses only ever sees the
                // decrypted string.
                String decryptVal = AES.decprocessedData(response);
                Log.e("val",decryptVal);
                parseResponses(decryptVal);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VOLLEY",error.toString());
                // A failed request only shows the raw Volley error text. It is not retried, and
                // the invoice sections stay hidden.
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
                Map<String,String>map = new HashMap<>();
                map.put("Content-Type","application/json; charset=utf-8");
                // This is the tag saved by the language popup, for example "en-US" or "fr-FR".
                map.put("Accept-Language",sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                // The token saved in SharedPrefResponses is sent with every claim-details request.
                map.put("Token",sharedPrefResponses.getMainToken(getApplicationContext()));
                return map;
            }

            @Override
            public String getBodyContentType() {
                // This matches the Content-Type header so the JSON body is labelled the same way
                // in both places.
                return "application/json; charset=utf-8";
            }
        };
        requestQueue.add(stringRequest);
    }

}
