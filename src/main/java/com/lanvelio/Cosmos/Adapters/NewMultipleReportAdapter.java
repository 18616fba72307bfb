/*
 * Displays a list of bitmaps in a RecyclerView, each with a close icon that removes the image from
 * the screen and from a stored list of file names, then asks the server to delete that file. The
 * adapter's bitmap list and the TinyDB string list picked by the pos argument are treated as
 * parallel, so index i in one matches index i in the other. A tap reads the file name at the
 * tapped index, drops that index from both lists, writes the shorter name list back to TinyDB,
 * sends the deletion through newRequest and refreshes the list. newRequest posts a JSON body,
 * passed through AES.processedData, with Volley and shows a Toast for any reply other than 200 and
 * for any network error.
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

/**
 * Each row shows one bitmap from bitmapList, and its close icon deletes that entry locally and on
 * the server.
 */
public class NewMultipleReportAdapter extends RecyclerView.Adapter<NewMultipleReportAdapter.MyViewHolder> {
    /**
     * Created on the first call to newRequest and then reused, so every deletion from this adapter
     * goes through one queue.
     */
    private RequestQueue requestQueue;

    /**
     * tempDB is replaced on each tap by the name list read from TinyDB and written back after one
     * entry is removed.
     */
    ArrayList<String> arrlistMR, tempDB = new ArrayList<>();
    Context context;
    TinyDB tinyDB;
    /**
     * pos is a numeric string from 0 to 9 that picks the TinyDB key, with 0 mapping to "report1"
     * and 9 to "report10"; fileName and type are only stored here.
     */
    String type, fileName, pos;
    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;
    /**
     * Kept by reference rather than copied, so removals made here also shrink the list the caller
     * passed in.
     */
    private ArrayList<Bitmap> bitmapList;


    /**
     * Holds the image view, the close icon and the row's parent layout for one inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgv_pic, imgv_close_upload;
        RelativeLayout rl_parenlay;


        public MyViewHolder(View view) {
            super(view);

            imgv_pic = (ImageView) view.findViewById(R.id.imgv_pic);
            rl_parenlay = (RelativeLayout) view.findViewById(R.id.rl_parenlay);

            imgv_close_upload = (ImageView) view.findViewById(R.id.imgv_close_upload);

        }
    }

    /**
     * Only stores its arguments and creates the two preference helpers; no TinyDB read happens
     * until a row is bound.
     */
    public NewMultipleReportAdapter(ArrayList<Bitmap> bitmapList, Context con, String type, String filename, String position) {
        this.bitmapList = bitmapList;
        this.context = con;
        this.type = type;
        this.fileName = filename;
        this.pos = position;
        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();

        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_mr_images_multi, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // The row at position shows the bitmap at the same index, which is what ties bitmap order
        // to stored name order.
        holder.imgv_pic.setImageBitmap(bitmapList.get(position));

        // Recreated on every bind from the adapter's context, so the listener below always reads
        // through the latest instance.
        tinyDB = new TinyDB(context);

        // The listener keeps the position it was bound with, and that index is used for both the
        // name lookup and the two removals.
        holder.imgv_close_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    String name = "";
                    tempDB.clear();

                    // Example: pos "3" matches none of the first three tests and reads "report4".
                    // A pos outside 0 to 9 matches no branch, so the tap does nothing, and a
                    // non-numeric pos throws NumberFormatException, which the catch below absorbs.
                    if (Integer.parseInt(pos) == 0) {
                        tempDB = tinyDB.getListString("report1");
                        // The name is read before anything is removed, so an index past the end of
                        // the stored list throws here and leaves both lists unchanged.
                        name = tempDB.get(position);


                        // Both removals use the same index, which keeps the bitmap list and the
                        // name list aligned for later taps.
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        // Writing the shortened list back before the network call means the local
                        // record drops the file even if the server request later fails.
                        tinyDB.putListString("report1", tempDB);
                        // The request runs asynchronously, so the row disappears at once and the
                        // server result only shows up later as a possible Toast.
                        newRequest(name);
                        // A full refresh is used, so every visible row is bound again and receives
                        // a listener with its new index.
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 1) {
                        tempDB = tinyDB.getListString("report2");
                        Log.e("size before2", String.valueOf(tempDB.size()));
                        name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("report2", tempDB);
                        newRequest(name);
                        Log.e("size after2", String.valueOf(tempDB.size()));

                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 2) {
                        tempDB = tinyDB.getListString("report3");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("report3", tempDB);
                        newRequest(name);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 3) {
                        tempDB = tinyDB.getListString("report4");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("report4", tempDB);
                        newRequest(name);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 4) {
                        tempDB = tinyDB.getListString("report5");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("report5", tempDB);
                        newRequest(name);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 5) {
                        tempDB = tinyDB.getListString("report6");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("report6", tempDB);
                        newRequest(name);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 6) {
                        tempDB = tinyDB.getListString("report7");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("report7", tempDB);
                        newRequest(name);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 7) {
                        tempDB = tinyDB.getListString("report8");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("report8", tempDB);
                        newRequest(name);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 8) {
                        tempDB = tinyDB.getListString("report9");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("report9", tempDB);
                        newRequest(name);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 9) {
                        tempDB = tinyDB.getListString("report10");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        name = tempDB.get(position);
                        Log.e("name of file ", name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("report10", tempDB);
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
        // The row count follows bitmapList alone, so the stored name list must hold at least as
        // many entries for every row's close icon to work.
        return bitmapList.size();
    }

    /**
     * Asks the server to delete one uploaded file by its stored name. The category sent is always
     * "report", and any exception while building or queuing the request is printed and no request
     * is sent.
     */
    public void newRequest(String fname) {
        try {
            JSONObject jso_req = new JSONObject();
            JSONObject jso_value = new JSONObject();
            jso_req.put("SystemGeneratedFileName", fname);
            jso_req.put("Category", "report");
            // Only the AES.processedData result is sent, wrapped as the single "value" field of
            // the outer JSON object.
            jso_value.put("value", AES.processedData(jso_req.toString()));
            Log.e("jso req", jso_req.toString());
            final String requestBody = jso_value.toString();
            // The endpoint is appended to BaseURL.localURL, so changing the base URL moves this
            // request as well.
            String deleteFileUrl = BaseURL.localURL + "claims/eobdeleteuploadedfile";

            // The application context is used so that the queue does not hold on to the context
            // this adapter was given.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }

            StringRequest stringRequest = new StringRequest(Request.Method.POST, deleteFileUrl, new Response.Listener<String>() {


                @Override
                public void onResponse(String response) {

                    // The reply body goes through AES.decprocessedData before being parsed, so a
                    // reply in any other format fails JSON parsing and is only printed.
                    String val = AES.decprocessedData(response);
                    Log.e("req gop val", val);

                    try {
                        JSONObject jsonObject = new JSONObject(val);
                        int resp_cd = jsonObject.getInt("ResponseCode");

                        // A 200 code produces no visible feedback, while 401 and every other code
                        // show the server's ResponseMessage as a long Toast.
                        if (resp_cd == 200) {

                            String resp_message = jsonObject.getString("ResponseMessage");

                        } else if (resp_cd == 401) {
                            String resp_message = jsonObject.getString("ResponseMessage");

                            Toast.makeText(context, resp_message, Toast.LENGTH_LONG).show();
                        } else {
                            String resp_message = jsonObject.getString("ResponseMessage");

                            Toast.makeText(context, resp_message, Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                // Covers timeouts, connection failures and HTTP error statuses, and shows the
                // error's text to the user.
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VOLLEY", error.toString());
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {
                // The same content type is also sent in getHeaders below.
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                // Sends the JSON text as UTF-8 bytes; if that encoding were unavailable the
                // request would go out with no body.
                @Override
                public byte[] getBody() {
                    try {
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                // Returns the superclass's parsed string unchanged, so onResponse receives the
                // body text as the server sent it.
                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String responseString = String.valueOf(response.statusCode);
                    return super.parseNetworkResponse(response);
                }

                // Each request carries the language and main token read from shared preferences at
                // send time, so changes to either apply to the next request.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(context));
                    params.put("Token", sharedPrefResponses.getMainToken(context));
                    return params;
                }
            };

            // Allows each attempt 50000 milliseconds before timing out.
            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    // Rethrowing stops the first failure from being retried, so the error listener
                    // runs after a single attempt whatever the reported retry count is.
                    throw error;
                }
            });
            // Queuing only schedules the request, and the response and error listeners run later
            // on the main thread.
            requestQueue.add(stringRequest);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
