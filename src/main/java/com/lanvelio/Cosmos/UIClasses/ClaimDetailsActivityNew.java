/*
 * Shows one invoice of a saved claim and lets the member upload files for the documents reported
 * missing. onCreate wires the views and calls showInvoice, which parses the stored claim JSON,
 * fills the document strip, reveals the sections named in MissingDocuments and rebuilds the upload
 * strips from earlier TinyDB entries. A tap on a section records its sub-type in docType and opens
 * a picker. onActivityResult then reads the file, checks its size and hands it to newRequest,
 * which posts it encrypted and on success calls addUploaded. Each stored entry carries the
 * EoBlineId that showInvoice put in eobLineIds.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Adapters.MissingDocAdapters.BaseSchemeEOBAdapter;
import com.lanvelio.Cosmos.Adapters.MissingDocAdapters.CFECoverageAdapter;
import com.lanvelio.Cosmos.Adapters.ViewMissingDocAdapter;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.TypeModel.Model;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One invoice of the claim saved by ShowSubmitClaimActivityNew (ClaimDetailsResponse, invoice named
 * by InvoiceName): its documents on file (ViewMissingDocAdapter) and, when documents are missing,
 * one upload section per document asked for. Each upload goes to claims/eobuploadeobfile and is
 * kept in the TinyDB keys the details screen's submit reads.
 */
public class ClaimDetailsActivityNew extends BaseActivity {
    /**
     * Public static, so the scroll hints are reachable without an instance of this activity; each
     * onCreate replaces them with this screen's views.
     */
    public static RelativeLayout rl_scrllBaseSchemeEOB, rl_scrllcfecoverage;
    RelativeLayout rl_BaseSchemeEOB, rl_cfecoverage, rl_main;
    TextView tv_invoice_name, tv_BaseSchemeEOB, tv_cfecoverage;
    RecyclerView recyclerview_documents, recyclerview_BaseSchemeEOB, recyclerview_cfecoverage;
    ImageView imgv_back, expa_logo;
    SharedPrefResponses sharedPrefResponses;
    SharedPrefLanguage sharedPrefLanguage;
    TinyDB tinyDB;
    /**
     * The preview lists are held by reference by the section adapters, so adding here and then
     * calling notifyDataSetChanged updates the strip.
     */
    ArrayList<Bitmap> multiImageBaseSchemeEOB = new ArrayList<>(), multiImageCfecoverage = new ArrayList<>();
    // EoBlineId of each document asked for, by MissingDocSubType
    HashMap<String, String> eobLineIds = new HashMap<>();
    /**
     * docType is the sub-type of the section last tapped. invoiceRowNo is the 0-based invoice
     * index sent with each upload, and it stays "0" if the invoice name cannot be parsed.
     */
    String docType = "", invoiceRowNo = "0";
    /**
     * The queue is created on the first upload, reused for later ones, and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_details_new);
        rl_scrllBaseSchemeEOB = findViewById(R.id.rl_scrllBaseSchemeEOB);
        rl_scrllcfecoverage = findViewById(R.id.rl_scrllcfecoverage);
        rl_BaseSchemeEOB = findViewById(R.id.rl_BaseSchemeEOB);
        rl_cfecoverage = findViewById(R.id.rl_cfecoverage);
        rl_main = findViewById(R.id.rl_main);
        tv_invoice_name = findViewById(R.id.tv_invoice_name);
        tv_BaseSchemeEOB = findViewById(R.id.tv_BaseSchemeEOB);
        tv_cfecoverage = findViewById(R.id.tv_cfecoverage);
        recyclerview_documents = findViewById(R.id.recyclerview_documents);
        recyclerview_BaseSchemeEOB = findViewById(R.id.recyclerview_BaseSchemeEOB);
        recyclerview_cfecoverage = findViewById(R.id.recyclerview_cfecoverage);
        imgv_back = findViewById(R.id.imgv_back);
        expa_logo = findViewById(R.id.expa_logo);
        sharedPrefResponses = new SharedPrefResponses();
        sharedPrefLanguage = new SharedPrefLanguage();
        tinyDB = new TinyDB(getApplicationContext());
        // ViewImageNewActivity comes back here when page is "claim"
        tinyDB.putString("page", "claim");
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClaimDetailsActivityNew.this, MainActivity.class));
                finish();
            }
        });
        // Each card opens the picker for its own sub-type. The string must match the
        // MissingDocSubType values and the TinyDB keys used in addUploaded.
        findViewById(R.id.card_BaseSchemeEOB).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog("BaseSchemeEOB");
            }
        });
        findViewById(R.id.card_cfecoverage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog("cfecoverage");
            }
        });
        showInvoice();
    }

    /**
     * Reads the invoice ("<invoice> N" is entry N-1) from the saved claim details. Files whose URL
     * ends in ".pdf" are shown as PDFs, the others as images.
     */
    private void showInvoice() {
        // Both sections start hidden, and only sub-types listed in MissingDocuments show them, so
        // an invoice with nothing missing offers no upload.
        rl_BaseSchemeEOB.setVisibility(View.GONE);
        rl_cfecoverage.setVisibility(View.GONE);
        String invoiceName = sharedPrefResponses.getInvoiceName(getApplicationContext());
        tv_invoice_name.setText(invoiceName);
        try {
            // For example, "Invoice 3" gives "3" after the last space, so the index is 2. A name
            // without a trailing number throws NumberFormatException; the catch logs it and the
            // screen shows no documents or sections.
            int index = Integer.parseInt(invoiceName.substring(invoiceName.lastIndexOf(" ") + 1)) - 1;
            invoiceRowNo = String.valueOf(index);
            // A missing "Invoices" array or an index past its end throws JSONException, which the
            // same catch handles.
            JSONObject invoice = new JSONObject(sharedPrefResponses.getClaimDetailsResponse(getApplicationContext()))
                    .getJSONArray("Invoices").getJSONObject(index);
            ArrayList<Model> documents = new ArrayList<>();
            ArrayList<String> images = new ArrayList<>();
            JSONArray files = invoice.getJSONArray("InvoiceFilesList");
            for (int i = 0; i < files.length(); i++) {
                String url = files.getJSONObject(i).getString("InvoiceFileUrl");
                // The test ignores case, so "SCAN.PDF" counts as a PDF. Image URLs also go into a
                // separate list handed to the adapter.
                if (url.toLowerCase().endsWith(".pdf")) {
                    documents.add(new Model(0, url));
                } else {
                    documents.add(new Model(1, url));
                    images.add(url);
                }
            }
            recyclerview_documents.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerview_documents.setAdapter(new ViewMissingDocAdapter(documents, this, images));
            // Missing documents are read only when the saved flag is exactly the text "true".
            if (sharedPrefResponses.getClaimMissingStatus(getApplicationContext()).equals("true")) {
                JSONArray missing = invoice.getJSONArray("MissingDocuments");
                for (int i = 0; i < missing.length(); i++) {
                    JSONObject doc = missing.getJSONObject(i);
                    String subType = doc.getString("MissingDocSubType");
                    // One line id is kept per sub-type; if a sub-type appears twice, the later
                    // EoBlineId replaces the earlier one.
                    eobLineIds.put(subType, doc.getString("EoBlineId"));
                    // Sub-types other than these two are recorded in eobLineIds but get no
                    // section.
                    if (subType.equals("BaseSchemeEOB")) {
                        rl_BaseSchemeEOB.setVisibility(View.VISIBLE);
                        tv_BaseSchemeEOB.setText(doc.getString("MissingDocName"));
                    } else if (subType.equals("cfecoverage")) {
                        rl_cfecoverage.setVisibility(View.VISIBLE);
                        tv_cfecoverage.setText(doc.getString("MissingDocName"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // files uploaded before (this claim's TinyDB arrays) keep their places in the strips
        Bitmap placeholder = ((BitmapDrawable) getResources().getDrawable(R.drawable.b)).getBitmap();
        // Earlier uploads are stored only as file names, so each one gets the drawable b bitmap as
        // its preview. Each strip then has exactly as many entries as its stored name list.
        for (int i = 0; i < tinyDB.getListString("arrayListBaseSchemeEOBString").size(); i++) multiImageBaseSchemeEOB.add(placeholder);
        for (int i = 0; i < tinyDB.getListString("arrayListCfecoverageString").size(); i++) multiImageCfecoverage.add(placeholder);
        recyclerview_BaseSchemeEOB.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview_BaseSchemeEOB.setAdapter(new BaseSchemeEOBAdapter(multiImageBaseSchemeEOB, this));
        recyclerview_cfecoverage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview_cfecoverage.setAdapter(new CFECoverageAdapter(multiImageCfecoverage, this));
        // The scroll hint shows only when a strip has more than three entries; for example, four
        // stored names make it visible.
        rl_scrllBaseSchemeEOB.setVisibility(multiImageBaseSchemeEOB.size() > 3 ? View.VISIBLE : View.GONE);
        rl_scrllcfecoverage.setVisibility(multiImageCfecoverage.size() > 3 ? View.VISIBLE : View.GONE);
    }

    /** Gallery (request 1) or PDF (request 11) for the document of the given sub-type. */
    private void openDialog(String type) {
        // The sub-type is remembered for the upload that follows; newRequest copies it, so a later
        // tap on the other card cannot change where a request already sent is stored.
        docType = type;
        AlertDialog.Builder builder = new AlertDialog.Builder(ClaimDetailsActivityNew.this);
        builder.setTitle(getResources().getString(R.string.upload));
        builder.setMessage(getResources().getString(R.string.howupload));
        builder.setPositiveButton(getResources().getString(R.string.gallery), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Request code 1 is the gallery; onActivityResult treats any code other than 11 as
                // an image.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
            }
        });
        builder.setNeutralButton(getResources().getString(R.string.PDF), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"), "Select any file"), 11);
            }
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a URI are ignored, and docType keeps its value.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The whole file is read into memory in 8 KB chunks, because its size is known only
            // after reading.
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            in.close();
            // files over 10 MB are refused, as on the details screen
            if (bytes.size() / 1024 > 10240) {
                // The size check uses integer division. For example, 10,485,760 bytes gives 10240
                // and passes, while 10,486,784 bytes gives 10241 and is refused with the PDF or
                // image message, chosen by request code.
                callDialogMessage(getResources().getString(requestCode == 11 ? R.string.tenmbpdf : R.string.tenmb));
            } else if (requestCode == 11) {
                // A PDF is sent as its raw bytes in Base64 without line breaks, with the drawable
                // b bitmap as its strip preview.
                newRequest(Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP), "pdf",
                        ((BitmapDrawable) getResources().getDrawable(R.drawable.b)).getBitmap());
            } else {
                // An image upload is built from the decoded bitmap, not from the picked file's
                // bytes.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
                newRequest(new BasicUtils().encodeTobase64(bitmap), "jpg", bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or decode exception ends here with a toast, and nothing is uploaded.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.pleaseupload), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uploads one file; on 200 its SystemGeneratedFileName goes into the TinyDB list and JSON
     * array of the section (the ones its adapter removes from) and its preview into the strip.
     */
    public void newRequest(String file, String fileType, final Bitmap preview) {
        // The sub-type is captured at call time; the reply uses this copy, not the current
        // docType.
        final String type = docType;
        // The HUD is cancellable; it is dismissed in both reply paths and also when building the
        // request fails.
        final KProgressHUD hud = KProgressHUD.create(ClaimDetailsActivityNew.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getResources().getString(R.string.Loading))
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        try {
            JSONObject requestJson = new JSONObject();
            JSONObject envelope = new JSONObject();
            requestJson.put("Category", "invoice");
            requestJson.put("FileType", fileType);
            requestJson.put("File", file);
            requestJson.put("InvoiceRowNo", invoiceRowNo);
            // The request JSON is encrypted with AES.processedData and wrapped as {"value": ...},
            // the only field the body carries.
            envelope.put("value", AES.processedData(requestJson.toString()));
            final String requestBody = envelope.toString();
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
            StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseURL.localURL + "claims/eobuploadeobfile",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            hud.dismiss();
                            try {
                                // decprocessedData returns "" when decryption fails, and new
                                // JSONObject rejects that, so an unreadable reply is only logged
                                // and the user sees nothing.
                                JSONObject jsonObject = new JSONObject(AES.decprocessedData(response));
                                if (jsonObject.getInt("ResponseCode") == 200) {
                                    // The section is chosen by the type captured when the request
                                    // was sent.
                                    addUploaded(type, jsonObject.getString("SystemGeneratedFileName"), preview);
                                } else {
                                    Toast.makeText(getApplicationContext(), jsonObject.getString("ResponseMessage"), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("VOLLEY", error.toString());
                            hud.dismiss();
                            // Only a ServerError opens MaintainanceActivity and finishes this
                            // screen. Every error, that one included, is also shown in a toast.
                            if (error.toString().equals("com.android.volley.ServerError")) {
                                startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                                finish();
                            }
                            Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                        }
                    }) {
                @Override
                public byte[] getBody() {
                    // getBody sends the prepared envelope as UTF-8 in place of Volley's form
                    // parameters.
                    return requestBody.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    // Accept-Language carries the saved tag, such as "en-US" or "fr-FR", and Token
                    // carries the stored main token.
                    headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
            hud.dismiss();
        }
    }

    /**
     * Appends to three stores for the sub-type: the TinyDB name list, the TinyDB JSON array under
     * the sub-type key, and the preview list. For example, a second BaseSchemeEOB upload "f2"
     * turns the list [f1] into [f1, f2] and adds an entry with MissingDocFileName "f2" and
     * MissingDocSubType "BaseSchemeEOB" to the array.
     */
    private void addUploaded(String type, String fileName, Bitmap preview) throws Exception {
        // Any type other than "BaseSchemeEOB" is filed under cfecoverage.
        boolean eob = type.equals("BaseSchemeEOB");
        String listKey = eob ? "arrayListBaseSchemeEOBString" : "arrayListCfecoverageString";
        ArrayList<String> names = tinyDB.getListString(listKey);
        names.add(fileName);
        tinyDB.putListString(listKey, names);
        String json = tinyDB.getString(type);
        // An absent key reads as "" from TinyDB, which starts a new array; otherwise the stored
        // array is extended.
        JSONArray array = json.length() == 0 ? new JSONArray() : new JSONArray(json);
        JSONObject doc = new JSONObject();
        doc.put("EoBlineId", eobLineIds.get(type));
        doc.put("MissingDocFileName", fileName);
        doc.put("MissingDocSubType", type);
        array.put(doc);
        tinyDB.putString(type, array.toString());
        ArrayList<Bitmap> bitmaps = eob ? multiImageBaseSchemeEOB : multiImageCfecoverage;
        // The preview is added last, after both TinyDB writes, so the strip grows only once the
        // name has been stored.
        bitmaps.add(preview);
        (eob ? recyclerview_BaseSchemeEOB : recyclerview_cfecoverage).getAdapter().notifyDataSetChanged();
        (eob ? rl_scrllBaseSchemeEOB : rl_scrllcfecoverage).setVisibility(bitmaps.size() > 3 ? View.VISIBLE : View.GONE);
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.uploadedfile), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a message with a single OK button that only closes the dialog.
     */
    public void callDialogMessage(String aMessageToDisplay) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ClaimDetailsActivityNew.this);
        builder.setMessage(aMessageToDisplay);
        builder.setTitle("ExpaTPA");
        builder.setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        // The queue is null when no upload was made; otherwise its dispatchers stop with the
        // screen.
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always starts ShowSubmitClaimActivityNew afresh and finishes this screen instead of
        // popping the stack; the back icon takes the same path.
        startActivity(new Intent(ClaimDetailsActivityNew.this, ShowSubmitClaimActivityNew.class));
        finish();
    }
}
