/*
 * Displays the bitmaps picked as base scheme EOB documents in a RecyclerView. Tapping a row's
 * close icon does four things in order: it removes that row's picture, writes the trimmed string
 * list and JSON array back to TinyDB, and queues a POST asking the server to delete the uploaded
 * file whose name was stored in the JSON entry. The request body is encrypted with AES and the
 * response is decrypted the same way. After each removal, the static scroll container on
 * ClaimDetailsActivityNew is shown or hidden according to how many pictures remain.
 */
package com.lanvelio.Cosmos.Adapters.MissingDocAdapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.UIClasses.ClaimDetailsActivityNew;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the bitmaps picked for the base scheme EOB upload and lets the user remove one. Three
 * stores stay index-aligned: bitmapList, the "arrayListBaseSchemeEOBString" list and the
 * "BaseSchemeEOB" JSON array in TinyDB. Removing index i must remove i from all three.
 */
public class BaseSchemeEOBAdapter extends RecyclerView.Adapter<BaseSchemeEOBAdapter.MyViewHolder> {

    /**
     * The caller's list is held by reference, so removals made here also change the list the
     * caller passed in, and getItemCount follows its size.
     */
    private ArrayList<Bitmap> bitmapList;
    Context context;
    TinyDB tinyDB;
    JSONArray jsonArray;
    String fileName;
    String type;
    String pos;
    /**
     * Shared by every row. Each bind replaces it with a fresh read of
     * "arrayListBaseSchemeEOBString", so a tap edits the list loaded by the most recent bind.
     */
    ArrayList<String> tempDB = new ArrayList<String>();
    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;
    ArrayList<String> arrlistMR;
    /**
     * Null until the first delete request. It is then built once from the application context and
     * reused for later deletes.
     */
    private RequestQueue requestQueue;
    /**
     * Only the preference helpers used for the request headers are built here. TinyDB is not read
     * until a row is bound.
     */
    public BaseSchemeEOBAdapter(ArrayList<Bitmap> bitmapList, Context context) {
        this.bitmapList = bitmapList;
        this.context = context;
        sharedPrefLanguage= new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        notifyDataSetChanged();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgv_pic;
        RelativeLayout rl_parenlay;
        ImageView imgv_close_upload;

        public MyViewHolder(View view) {
            super(view);

            imgv_pic = (ImageView) view.findViewById(R.id.imgv_pic);
            rl_parenlay = (RelativeLayout) view.findViewById(R.id.rl_parenlay);
            imgv_close_upload = (ImageView) view.findViewById(R.id.imgv_close_upload);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_mr_images_multi_bank, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.imgv_pic.setImageBitmap(bitmapList.get(position));
        // A new TinyDB is made on every bind. jsonArray is reset so the click handler parses the
        // stored JSON afresh instead of reusing an older array.
        tinyDB = new TinyDB(context);
        tempDB.clear();
        jsonArray = null;
        tempDB = tinyDB.getListString("arrayListBaseSchemeEOBString");

        holder.imgv_close_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try{
                    // The bitmap and string lists lose the index first and the adapter is
                    // refreshed, so the row disappears before any JSON work. If a later step
                    // throws, these removals stay in effect.
                    bitmapList.remove(position);
                    tempDB.remove(position);
                    notifyDataSetChanged();
                    tinyDB.putListString("arrayListBaseSchemeEOBString", tempDB);

                    String json = tinyDB.getString("BaseSchemeEOB");

                    jsonArray = new JSONArray(json);
                    Log.e("json to del", jsonArray.toString());

                    Log.e("json to del2", jsonArray.toString());
                    // The name must be read at this index before jsonArray.remove below shifts the
                    // entries. For example, with [a, b, c] and position 1, this reads b; after the
                    // removal, index 1 holds c.
                    String fileName = jsonArray.getJSONObject(position).getString("MissingDocFileName");

                    // The delete is only queued. The local removal below goes ahead at once and
                    // does not wait for, or depend on, the server's answer.
                    newRequest(fileName);

                    jsonArray.remove(position);
                    tinyDB.putString("BaseSchemeEOB", jsonArray.toString());
                    Log.e("new json array after remove", jsonArray.toString());

                    // More than three pictures keeps the scroll container visible. With 5
                    // pictures, a removal leaves 4 and it stays visible; with 4, a removal leaves
                    // 3 and it is hidden.
                    if (bitmapList.size() > 3) {
                        ClaimDetailsActivityNew.rl_scrllBaseSchemeEOB.setVisibility(View.VISIBLE);
                    } else {
                        ClaimDetailsActivityNew.rl_scrllBaseSchemeEOB.setVisibility(View.GONE);
                    }

                }catch (Exception e){
                    // A missing or unparsable "BaseSchemeEOB" string, or an index past the end of
                    // the array, lands here. The steps after the failing one are skipped.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bitmapList.size();
    }

    /**
     * Builds a JSON object with SystemGeneratedFileName and Category "invoice" and posts it to
     * claims/eobdeleteuploadedfile. It returns as soon as the request is queued; the outcome
     * arrives later on the listeners, which only log or show toasts.
     */
    public void newRequest(final String fileName){
        final String url;
        try {

            JSONObject data = new JSONObject();
            JSONObject json = new JSONObject();

            data.put("SystemGeneratedFileName", fileName);
            data.put("Category", "invoice");

            // Only the result of AES.processedData on the inner JSON text is sent, as the single
            // "value" field of the outer object.
            json.put("value", AES.processedData(data.toString()));

            Log.e("jso req", data.toString());
            final String requestBody = json.toString();


            url = BaseURL.localURL + "claims/eobdeleteuploadedfile";

            // Creating the queue lazily means an adapter whose rows are never removed never builds
            // a queue.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }


            StringRequest othersRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    final JSONObject jsonObject;
                    // The body is passed through AES.decprocessedData before being parsed as a
                    // JSON object carrying ResponseCode and ResponseMessage.
                    String jsonstr = AES.decprocessedData(response);
                    Log.e("req gop val", jsonstr);

                    try {
                        jsonObject = new JSONObject(jsonstr);
                        int resp = jsonObject.getInt("ResponseCode");
                        // On 200 the fields are read but nothing is shown to the user. On 401 and
                        // on every other code, ResponseMessage appears in a long toast.
                        if (resp == 200) {
                            String responseMessage  = jsonObject.getString("ResponseMessage");
                            String ActualfileName = jsonObject.getString("SystemGeneratedFileName");

                        } else if (resp == 401) {
                            String message = jsonObject.getString("ResponseMessage");
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        } else {
                            String message = jsonObject.getString("ResponseMessage");
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failures, timeouts and HTTP error statuses that Volley reports
                    // arrive here, and the error's text is shown as a toast.
                    Log.e("VOLLEY", error.toString()+"");
                    Toast.makeText(context,error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {

                @Override
                public byte[] getBody() {
                    try {
                        // The body is sent as UTF-8 bytes, matching the charset in
                        // getBodyContentType and in the Content-Type header.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String responseString = "";
                    if (response != null) {
                        responseString = String.valueOf(response.statusCode);
                    }
                    return super.parseNetworkResponse(response);
                }
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    // below line we have made a hashmap which will store our data
                    Map<String,String> params = new HashMap<String, String>();

                    // Accept-Language comes from the stored language setting and Token from the
                    // stored main token; both are read each time the request builds its headers.
                    params.put("Content-Type", "application/json; charset=utf-8");
                    params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(context));
                    params.put("Token", sharedPrefResponses.getMainToken(context));
                    // at last we are
                    // returning our params.
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            // before adding our request
            // we are increasing our time out time.
            othersRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    // Volley reads this value as milliseconds, so an attempt may wait up to 50
                    // seconds.
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    // Rethrowing passes the first error straight to the error listener, so no
                    // attempt is repeated, whatever getCurrentRetryCount returns.
                    throw error;
                }
            });
            // Adding the request to the queue starts it; the listeners above run on the main
            // thread when it completes.
            requestQueue.add(othersRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
