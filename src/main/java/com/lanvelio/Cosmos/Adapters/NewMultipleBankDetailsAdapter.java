/*
 * Shows bank-detail images as removable rows. Tapping a row's close icon removes that bitmap from
 * the caller's list in place and redraws; the click touches no stored list and makes no server
 * call. newRequest separately sends a delete for one uploaded file name, encrypted inside a JSON
 * wrapper with the category invoice, to the claims delete endpoint. Each newRequest call builds
 * its own Volley queue and stops it once the reply or error arrives.
 */
package com.lanvelio.Cosmos.Adapters;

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
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMultipleBankDetailsAdapter extends RecyclerView.Adapter<NewMultipleBankDetailsAdapter.MyViewHolder> {

    private ArrayList<Bitmap> bitmapList;
    Context context;
    ArrayList<String> arrlistMR;
    String type;
    String fileName;
    TinyDB tinyDB;
    String pos;
    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;

    /**
     * Only the images and context are set; the preference helpers supply the language and token
     * headers that newRequest sends.
     */
    public NewMultipleBankDetailsAdapter(ArrayList<Bitmap> bitmapList, Context context) {
        this.bitmapList = bitmapList;
        this.context = context;

        sharedPrefLanguage = new SharedPrefLanguage();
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
        // Uses the bank row layout, which must contain the imgv_pic, rl_parenlay and
        // imgv_close_upload ids the holder looks up.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_mr_images_multi_bank, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // position comes from RecyclerView and is within the list at bind time.
            holder.imgv_pic.setImageBitmap(bitmapList.get(position));

            tinyDB = new TinyDB(context);

            holder.imgv_close_upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Removal only changes the in-memory list; rebinding every row then gives
                        // each close listener its updated position, so removing index 0 of 2 makes
                        // the old index 1 the new index 0.
                        bitmapList.remove(position);
                        notifyDataSetChanged();

                } catch (Exception e) {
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
     * Sends a delete for one uploaded file; the body is an object whose value field holds the
     * AES-encrypted JSON text of the file name and the category invoice.
     */
    public void newRequest(final String filename) {
        try {
            JSONObject jso = new JSONObject();
            JSONObject jsonObject = new JSONObject();

            jso.put("SystemGeneratedFileName", filename);
            jso.put("Category", "invoice");
            jsonObject.put("value", AES.processedData(jso.toString()));
            Log.e("jso req", jso.toString());

            final String requestBody = jsonObject.toString();
            String req = BaseURL.localURL + "claims/eobdeleteuploadedfile";

            // A fresh queue is made on every call; both listeners stop it after the single request
            // finishes, which ends its worker threads.
            final RequestQueue requestQueue = Volley.newRequestQueue(context);

            StringRequest stringRequest = new StringRequest(Request.Method.POST, req,


                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // The queue is stopped first, then the reply is decrypted and must
                            // yield JSON with an integer ResponseCode.
                            requestQueue.stop();
                            String latestResponse = AES.decprocessedData(response);
                            Log.e("req gop val", latestResponse);
                            try {


                                JSONObject jsonObject1 = new JSONObject(latestResponse);
                                // The code becomes text, so 200 compares as the string 200; 200
                                // shows nothing, while 401 and any other code show the
                                // ResponseMessage as a long toast.
                                String res_code = jsonObject1.getInt("ResponseCode") + "";
                                if (res_code.equalsIgnoreCase("200")) {

                                    String res_msg = jsonObject1.getString("ResponseMessage");
                                    String sysFile = jsonObject1.getString("SystemGeneratedFileName");
                                } else if (res_code.equalsIgnoreCase("401")) {
                                    String res_msg = jsonObject1.getString("ResponseMessage");
                                    Toast.makeText(context, res_msg, Toast.LENGTH_LONG).show();

                                } else {
                                    String res_msg = jsonObject1.getString("ResponseMessage");

                                    Toast.makeText(context, res_msg, Toast.LENGTH_LONG).show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // Stopping here too ends the queue when the request fails, including
                            // on timeouts.
                            requestQueue.stop();
                            Log.e("VOLLEY", error.toString());
                            Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();

                        }
                    }) {
                @Override
                public byte[] getBody() {
                    try {
                        // The body is the outer JSON as UTF-8 bytes.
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
                    // Parsing stays with StringRequest, which decodes the body using the
                    // response's charset.
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    // Language and token are read from preferences when the request is sent, not
                    // when the adapter is built.
                    params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(context));
                    params.put("Token", sharedPrefResponses.getMainToken(context));


                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };

            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    // Each attempt waits up to 50 seconds, since Volley reads this in
                    // milliseconds; retry rethrows the error, so no second attempt is made.
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
