/*
 * Shows the prescription images for one upload slot as a row of removable thumbnails. Tapping a
 * row's close icon does several things in order: it reads the file name at the same index in that
 * slot's TinyDB list, removes both the bitmap and the name, saves the shorter list, redraws, and
 * then calls newRequest so the server deletes the file. newRequest encrypts the name inside a JSON
 * wrapper and posts it to the claims delete endpoint on a Volley queue. The adapter creates that
 * queue on first use and keeps it. The bitmap list passed in is changed in place, so it must stay
 * index-aligned with the slot's stored name list.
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

public class NewMuliplePrescriptionAdapter extends RecyclerView.Adapter<NewMuliplePrescriptionAdapter.MyViewHolder> {

    /**
     * Images shown one per row; getItemCount reads its size, and removals here change the caller's
     * list object as well.
     */
    private ArrayList<Bitmap> bitmapList;
    Context context;
    ArrayList<String> arrlistMR;
    String type;
    String fileName;
    TinyDB tinyDB;
    /**
     * Slot index as text, parsed on each click; 0 to 9 select the stored lists prescription1 to
     * prescription10, and any other number removes nothing.
     */
    String pos;
    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;

    /**
     * Holds the name list read from TinyDB during a click; each read replaces it, so it only
     * reflects the last slot touched.
     */
    ArrayList<String> tempDB = new ArrayList<String>();

    /**
     * Created by newRequest on its first call and reused for later deletions from this adapter.
     */
    private RequestQueue requestQueue;

    /**
     * Stores the inputs and builds the preference helpers used for request headers; pos must be a
     * decimal integer string, or every close click fails to parse and only logs the exception.
     */
    public NewMuliplePrescriptionAdapter(ArrayList<Bitmap> bitmapList, Context context, String type, String fileName,
                                         String pos) {
        this.bitmapList = bitmapList;
        this.context = context;
        this.type = type;
        this.fileName = fileName;
        this.pos = pos;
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
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_mr_images_multi, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // position indexes both bitmapList and the slot's stored name list, so the two must list
        // the same files in the same order.
        holder.imgv_pic.setImageBitmap(bitmapList.get(position));

        // TinyDB is rebuilt on every bind; the click handler uses whichever instance was made
        // last.
        tinyDB = new TinyDB(context);

        holder.imgv_close_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A non-numeric pos or a position past the end of the stored list lands in the
                // catch below and leaves the row on screen.
                try {
                    tempDB.clear();
                    // Each slot position keeps its uploaded file names under its own key
                    if(Integer.parseInt(pos)== 0) {

                        // Worked case: pos 0 reads prescription1 and pos 3 reads prescription4, so
                        // the key number is pos plus one.
                        tempDB = tinyDB.getListString("prescription1");
                        // The name is read before anything is removed; if the index is past the
                        // stored list, the exception stops the handler before the bitmap goes,
                        // keeping the two lists aligned.
                        String name = tempDB.get(position);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        // The shorter list is saved locally before the server call, so the local
                        // removal stands even if the delete request later fails.
                        tinyDB.putListString("prescription1", tempDB);
                        // Only queues the delete request and returns at once; the reply is handled
                        // later on the main thread.
                        newRequest(name);
                        // Rebinding every row gives each close listener its new position; for
                        // example, removing index 1 of 3 moves the old index 2 to index 1.
                        notifyDataSetChanged();
                    }else if(Integer.parseInt(pos)== 1) {

                        // This branch and the ones after it repeat the same steps for the other
                        // slots, with extra logging of the list size before and after.
                        tempDB = tinyDB.getListString("prescription2");
                        Log.e("size before2", String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("prescription2", tempDB);
                        newRequest(name);
                        Log.e("size after2", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }else if(Integer.parseInt(pos) == 2) {
                        tempDB = tinyDB.getListString("prescription3");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("prescription3", tempDB);
                        newRequest(name);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }else if(Integer.parseInt(pos) == 3) {
                        tempDB = tinyDB.getListString("prescription4");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("prescription4", tempDB);
                        newRequest(name);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }else if(Integer.parseInt(pos) == 4) {
                        tempDB = tinyDB.getListString("prescription5");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("prescription5", tempDB);
                        newRequest(name);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }else if(Integer.parseInt(pos) == 5) {
                        tempDB = tinyDB.getListString("prescription6");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("prescription6", tempDB);
                        newRequest(name);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }else if(Integer.parseInt(pos) == 6) {
                        tempDB = tinyDB.getListString("prescription7");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("prescription7", tempDB);
                        newRequest(name);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }else if(Integer.parseInt(pos) == 7) {
                        tempDB = tinyDB.getListString("prescription8");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("prescription8", tempDB);
                        newRequest(name);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }else if(Integer.parseInt(pos) == 8) {
                        tempDB = tinyDB.getListString("prescription9");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);

                        tinyDB.putListString("prescription9", tempDB);
                        newRequest(name);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }else if(Integer.parseInt(pos) == 9) {
                        tempDB = tinyDB.getListString("prescription10");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("prescription10", tempDB);
                        newRequest(name);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the bitmap list, not the stored name list.
        return bitmapList.size();
    }

    /**
     * Deletes one uploaded file on the server by name. The inner JSON holds the file name and the
     * category prescription. Its text is encrypted by AES.processedData and sent as the only
     * field, value, of the outer body.
     */
    public void newRequest(final String filename) {
        try {
            JSONObject jso = new JSONObject();
            JSONObject jsonObject = new JSONObject();

            jso.put("SystemGeneratedFileName", filename);
            jso.put("Category", "prescription");
            jsonObject.put("value", AES.processedData(jso.toString()));
            Log.e("jso req", jso.toString());

            final String requestBody = jsonObject.toString();
            String req = BaseURL.localURL + "claims/eobdeleteuploadedfile";

            // The queue is made once per adapter and reused, so repeated deletions share it.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }

            StringRequest stringRequest = new StringRequest(Request.Method.POST, req,


                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // The reply body is encrypted too and is decrypted before parsing; it
                            // must decode to JSON with an integer ResponseCode, otherwise the
                            // JSONException is only logged.
                            String latestResponse = AES.decprocessedData(response);
                            Log.e("req gop val", latestResponse);
                            try {


                                JSONObject jsonObject1 = new JSONObject(latestResponse);
                                // The integer code is turned into text for comparison, so 200
                                // compares as the string 200.
                                String res_code = jsonObject1.getInt("ResponseCode") + "";
                                // On success nothing is shown, because the local list was already
                                // updated before the request.
                                if (res_code.equalsIgnoreCase("200")) {

                                    String res_msg = jsonObject1.getString("ResponseMessage");
                                    String sysFile = jsonObject1.getString("SystemGeneratedFileName");
                                }

                                else if (res_code.equalsIgnoreCase("401")) {
                                    // A 401, and every other code below, shows the server's
                                    // ResponseMessage as a long toast.
                                    String res_msg = jsonObject1.getString("ResponseMessage");
                                    Toast.makeText(context, res_msg, Toast.LENGTH_LONG).show();

                                }
                                else {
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

                            // Network failures, timeouts and error HTTP statuses arrive here and
                            // are shown as the error's text.
                            Log.e("VOLLEY", error.toString());
                            Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();

                        }
                    }) {
                @Override
                public byte[] getBody() {
                    try {
                        // The body is the outer JSON encoded as UTF-8 bytes.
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
                    // Parsing is left to StringRequest, which decodes the body with the charset
                    // named in the response headers.
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    // The language and token are read from preferences each time the request is
                    // sent, so they reflect the values at send time.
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
                    // Volley reads this as milliseconds, so each attempt may wait 50 seconds.
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    // Rethrowing here means a timeout or failure goes straight to the error
                    // listener with no second attempt.
                    throw error;
                }
            });
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
