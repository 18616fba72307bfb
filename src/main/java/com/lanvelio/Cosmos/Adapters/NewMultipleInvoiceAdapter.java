/*
 * Shows invoice images in a RecyclerView and lets the user delete any of them with a close icon on
 * its row. A row's index links three things: the bitmap in bitmapList, the file name at the same
 * index in a TinyDB string list chosen by pos, and the server file that newRequest asks to delete.
 * A tap removes the entry from both local lists, saves the shortened name list back to TinyDB,
 * sends the delete request and refreshes the adapter so every row rebinds with its new index. The
 * server reply reaches the user only as a toast, and only when the code is not 200 or the request
 * fails.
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

public class NewMultipleInvoiceAdapter extends RecyclerView.Adapter<NewMultipleInvoiceAdapter.MyViewHolder> {
    /**
     * Holds the caller's list by reference, so rows removed here also disappear from the list the
     * caller passed in.
     */
    private ArrayList<Bitmap> bitmapList;
    Context context;
    String type;
    String fileName;
    /**
     * Zero-based slot index kept as text and parsed on every tap. "0" to "9" select the stored
     * keys invoice1 to invoice10, and any other number makes a tap do nothing.
     */
    String pos;
    /**
     * Replaced with a new instance on every bind. Click handlers read this field when tapped, so
     * they use the most recently created instance.
     */
    TinyDB tinyDB;

    /**
     * Looks up the three views of one inflated row once, so binding can use them without searching
     * again.
     */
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


    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;
    ArrayList<String> arrlistMR;
    ArrayList<String> arrinv1 = null;
    ArrayList<String> arrinv2 = null;
    ArrayList<String> arrinv3 = null;
    ArrayList<String> arrinv4 = null;
    ArrayList<String> arrinv5 = null;
    ArrayList<String> arrinv6 = null;
    ArrayList<String> arrinv7 = null;
    ArrayList<String> arrinv8 = null;
    ArrayList<String> arrinv9 = null;
    ArrayList<String> arrinv10 = null;
    /**
     * Scratch list for a single tap. Each tap replaces it with the list read from TinyDB, so
     * nothing carries over from one tap to the next.
     */
    ArrayList<String> tempDB = new ArrayList<>();

    /**
     * The bitmaps in dataSet must be in the same order as the file names stored under the key that
     * pos selects, because deletion uses one index for both.
     */
    public NewMultipleInvoiceAdapter(ArrayList<Bitmap> dataSet, Context context, String type, String fileName, String pos) {
        this.bitmapList = dataSet;
        this.context = context;
        this.type = type;
        this.fileName = fileName;
        this.pos = pos;
        this.sharedPrefLanguage = new SharedPrefLanguage();
        this.sharedPrefResponses = new SharedPrefResponses();
        arrinv1 = new ArrayList<>();
        arrinv2 = new ArrayList<>();
        arrinv3 = new ArrayList<>();
        arrinv4 = new ArrayList<>();
        arrinv5 = new ArrayList<>();
        arrinv6 = new ArrayList<>();
        arrinv7 = new ArrayList<>();
        arrinv8 = new ArrayList<>();
        arrinv9 = new ArrayList<>();
        arrinv10 = new ArrayList<>();
        notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's XML layout parameters are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_mr_images_multi, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * Row i of bitmapList and entry i of the stored list must name the same file, because the
     * tap handler removes both at the same index.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.imgv_pic.setImageBitmap(bitmapList.get(position));
        // Needs a Context, so it is built here from the adapter's context rather than when the
        // field is declared.
        tinyDB = new TinyDB(context);

        // The listener captures the position this row was bound with. That index stays correct
        // only because every deletion calls notifyDataSetChanged, which rebinds all rows and gives
        // each one a new listener with its current index.
        holder.imgv_close_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    tempDB.clear();
                    // Maps pos 0 to key invoice1. The branches below repeat the same steps with
                    // the key shifted by one each time.
                    if (Integer.parseInt(pos)==0){
                        tempDB = tinyDB.getListString("invoice1");
                        // The name is read before anything is removed. If position is past the end
                        // of the stored list, the exception is thrown here, before either list
                        // changes, and the catch below absorbs it.
                        String name = tempDB.get(position);
                        // Both lists drop the same index so they stay aligned. Example: with files
                        // a, b, c, tapping row 1 removes b from both, leaving a, c in each.
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        // The shortened list is saved before the server call, so the local removal
                        // holds whatever the server answers.
                        tinyDB.putListString("invoice1",tempDB);
                        // Sends the asynchronous delete for the removed file name. The result
                        // arrives later on the listeners set up in newRequest.
                        newRequest(name);
                        // Rebinds every row. Continuing the example, c moves from index 2 to index
                        // 1, and its close icon now removes index 1.
                        notifyDataSetChanged();
                    }
                    else   if (Integer.parseInt(pos)==1){
                        tempDB = tinyDB.getListString("invoice2");
                        Log.e("size before2",String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file " , name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("invoice2",tempDB);
                        newRequest(name);
                        Log.e("size after2",String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }
                    else  if (Integer.parseInt(pos)==2){
                        tempDB = tinyDB.getListString("invoice3");
                        Log.e("size before",String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file " , name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("invoice3",tempDB);
                        newRequest(name);
                        Log.e("size before",String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }
                    else  if (Integer.parseInt(pos)==3){
                        tempDB = tinyDB.getListString("invoice4");
                        Log.e("size before",String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file " , name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("invoice4",tempDB);
                        newRequest(name);
                        Log.e("size before",String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }
                    else  if (Integer.parseInt(pos)==4){
                        tempDB = tinyDB.getListString("invoice5");
                        Log.e("size before",String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file " , name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("invoice5",tempDB);
                        newRequest(name);
                        Log.e("size before",String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }
                    else  if (Integer.parseInt(pos)==5){
                        tempDB = tinyDB.getListString("invoice6");
                        Log.e("size before",String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file " , name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("invoice6",tempDB);
                        newRequest(name);
                        Log.e("size before",String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }
                    else  if (Integer.parseInt(pos)==6){
                        tempDB = tinyDB.getListString("invoice7");
                        Log.e("size before",String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file " , name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("invoice7",tempDB);
                        newRequest(name);
                        Log.e("size before",String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }
                    else  if (Integer.parseInt(pos)==7){
                        tempDB = tinyDB.getListString("invoice8");
                        Log.e("size before",String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file " , name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("invoice8",tempDB);
                        newRequest(name);
                        Log.e("size before",String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }
                    else  if (Integer.parseInt(pos)==8){
                        tempDB = tinyDB.getListString("invoice9");
                        Log.e("size before",String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file " , name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("invoice9",tempDB);
                        newRequest(name);
                        Log.e("size before",String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }
                    else  if (Integer.parseInt(pos)==9){
                        tempDB = tinyDB.getListString("invoice10");
                        Log.e("size before",String.valueOf(tempDB.size()));
                        String name = tempDB.get(position);
                        Log.e("name of file " , name);
                        bitmapList.remove(position);
                        tempDB.remove(position);
                        tinyDB.putListString("invoice10",tempDB);
                        newRequest(name);
                        Log.e("size before",String.valueOf(tempDB.size()));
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
        // The row count comes from the bitmaps only, so the stored name list has to stay the same
        // length for the tap handler's get to succeed.
        return bitmapList.size();
    }

    /**
     * Posts a delete request for one uploaded invoice file. The request body is {"value": X},
     * where X is AES.processedData applied to the JSON text holding the file name and the category
     * "invoice".
     */
    public void newRequest(String systemFileName) {
        try {
            final JSONObject jso = new JSONObject();
            JSONObject jso_value = new JSONObject();
            jso.put("SystemGeneratedFileName", systemFileName);
            jso.put("Category", "invoice");
            // Only the processed string goes into the body. The plain JSON in jso is written to
            // the log on the next line.
            jso_value.put("value", AES.processedData(jso.toString()));
            Log.e("jso req", jso.toString());
            final String requestBody = jso_value.toString();
            String url = BaseURL.localURL + "claims/eobdeleteuploadedfile";
            // Creates a separate queue for each call. Both listeners stop it once the single
            // request finishes, so its worker threads do not stay running.
            final RequestQueue mainQueue = Volley.newRequestQueue(context);
            StringRequest senddataRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    mainQueue.stop();
                    // The response is passed through AES.decprocessedData before it is parsed as
                    // JSON with ResponseCode, ResponseMessage and, on success,
                    // SystemGeneratedFileName.
                    String processedData = AES.decprocessedData(response);
                    Log.e("req gop val", processedData);
                    JSONObject jso;
                    try {
                        jso = new JSONObject(processedData);
                        int error_code = jso.getInt("ResponseCode");
                        // On 200 the fields are read but not used, so a successful delete shows
                        // nothing. If SystemGeneratedFileName is missing, the JSONException is
                        // caught below.
                        if (error_code == 200) {
                            String strresponseMsg = jso.getString("ResponseMessage");
                            String SystemGeneratedFileName = jso.getString("SystemGeneratedFileName");
                        } else if (error_code == 401) {
                            String strresponseMsg = jso.getString("ResponseMessage");
                            Toast.makeText(context, strresponseMsg, Toast.LENGTH_LONG).show();
                        } else {
                            String strresponseMsg = jso.getString("ResponseMessage");
                            Toast.makeText(context, strresponseMsg, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failures, timeouts and HTTP error statuses end here. The queue is
                    // stopped and the error's text is shown to the user.
                    mainQueue.stop();
                    Log.e("VOLLEY", error.toString());
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {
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
                    // The status text is computed but not used. Parsing is handed to
                    // StringRequest's default handling.
                    String responseString = String.valueOf(response.statusCode);
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(context));
                    headers.put("Token", sharedPrefResponses.getMainToken(context));
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            // Volley timeouts are in milliseconds, so each attempt waits up to 50 seconds. retry
            // rethrows the error, so a failed attempt is never repeated and goes straight to the
            // error listener.
            RetryPolicy policy = new RetryPolicy() {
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
                    throw error;
                }
            };
            senddataRequest.setRetryPolicy(policy);
            mainQueue.add(senddataRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
