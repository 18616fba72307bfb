/*
 * Lists the bitmaps picked for one of ten IBAN slots and lets the user delete each one. The pos
 * string, parsed as 0 to 9, picks the TinyDB key iban1 to iban10, whose stored file names run in
 * step with bitmapList. Tapping a row's close icon takes the name at the same index, drops that
 * entry from both lists, saves the shorter name list, and then calls newRequest so the server
 * deletes that file. newRequest posts a wrapped JSON body through one lazily created Volley queue
 * and reports non-200 answers and transport errors in a toast.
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

import androidx.annotation.NonNull;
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
 * Shows the uploaded bitmaps for one IBAN slot. Each row's close button removes that image from
 * the screen and from the stored name list, then asks the server to delete the file. Index i in
 * bitmapList must match index i in the stored TinyDB list.
 */
public class NewMutipleIBANAdapter extends RecyclerView.Adapter<NewMutipleIBANAdapter.MyViewHolder> {
    /**
     * Bitmaps shown in the rows, in the same order as the file names stored under the slot's
     * TinyDB key. The click handler removes from this reference directly, so the caller's list
     * shrinks as well.
     */
    private ArrayList<Bitmap> bitmapList;
    Context context;
    ArrayList<String> arrlistMR;
    TinyDB tinyDB;
    /**
     * Scratch holder for the slot's stored name list; each click branch replaces it with what
     * TinyDB returns for its key before changing it.
     */
    ArrayList<String> tempDB = new ArrayList<>();
    private RequestQueue requestQueue;

    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;


    /**
     * pos is a slot number held as text; the click handler parses it on every tap to choose the
     * TinyDB key.
     */
    String type, fileName, pos;

    /**
     * Only keeps references; the stored names are not read here but at click time, so they reflect
     * whatever TinyDB holds when the user taps.
     */
    public NewMutipleIBANAdapter(ArrayList<Bitmap> bitmapList, Context context, String type, String fileName,String pos) {
        this.bitmapList = bitmapList;
        this.context = context;
        this.type = type;
        this.fileName = fileName;
        this.pos = pos;

        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_mr_images_multi, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        holder.imgv_pic.setImageBitmap(bitmapList.get(i));
        // A TinyDB is built against the stored context on each bind, and every row's listener uses
        // the latest one through the shared field.
        tinyDB = new TinyDB(context);
        // The listener keeps the bind-time position i. After a delete, notifyDataSetChanged
        // rebinds every row, so each row gets a listener with its new index. With three images,
        // closing index 1 removes stored name 1 and both lists drop to two; the row that showed
        // image 2 is then rebound with i = 1.
        holder.imgv_close_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    tempDB.clear();
                    // Each branch runs the same steps for a different key: pos 0 uses iban1 and
                    // pos 9 uses iban10. A pos outside 0 to 9 matches no branch and nothing
                    // changes. A pos that is not a number throws NumberFormatException, which the
                    // catch below absorbs.
                    if (Integer.parseInt(pos) == 0) {
                        tempDB = tinyDB.getListString("iban1");
                      // The name is read before anything is removed. If the stored list is shorter
                      // than bitmapList, this get throws IndexOutOfBoundsException and neither
                      // list changes.
                      String nameOfFile=  tempDB.get(i);
                        // Both lists lose index i, and the shorter name list is written back
                        // before the server call. The local state therefore no longer holds the
                        // file even if the delete request later fails.
                        bitmapList.remove(i);
                        tempDB.remove(i);
                        tinyDB.putListString("iban1", tempDB);
                        newRequest(nameOfFile);
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 1) {
                        tempDB = tinyDB.getListString("iban2");
                        Log.e("size before2", String.valueOf(tempDB.size()));
                        String nameOfFile=  tempDB.get(i);
                        Log.e("name of file ",nameOfFile);
                        bitmapList.remove(i);
                        tempDB.remove(i);
                        tinyDB.putListString("iban2", tempDB);
                        newRequest(nameOfFile);
                        Log.e("size after2", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 2) {
                        tempDB = tinyDB.getListString("iban3");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        String nameOfFile=  tempDB.get(i);
                        Log.e("name of file ",nameOfFile);
                        bitmapList.remove(i);
                        tempDB.remove(i);
                        tinyDB.putListString("iban3", tempDB);
                        newRequest(nameOfFile);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 3) {
                        tempDB = tinyDB.getListString("iban4");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        String nameOfFile=  tempDB.get(i);
                        Log.e("name of file ",nameOfFile);
                        bitmapList.remove(i);
                        tempDB.remove(i);
                        tinyDB.putListString("iban4", tempDB);
                        newRequest(nameOfFile);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 4) {
                        tempDB = tinyDB.getListString("iban5");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        String nameOfFile=  tempDB.get(i);
                        Log.e("name of file ",nameOfFile);
                        bitmapList.remove(i);
                        tempDB.remove(i);
                        tinyDB.putListString("iban5", tempDB);
                        newRequest(nameOfFile);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 5) {
                        tempDB = tinyDB.getListString("iban6");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        String nameOfFile=  tempDB.get(i);
                        Log.e("name of file ",nameOfFile);
                        bitmapList.remove(i);
                        tempDB.remove(i);
                        tinyDB.putListString("iban6", tempDB);
                        newRequest(nameOfFile);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 6) {
                        tempDB = tinyDB.getListString("iban7");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        String nameOfFile=  tempDB.get(i);
                        Log.e("name of file ",nameOfFile);
                        bitmapList.remove(i);
                        tempDB.remove(i);
                        tinyDB.putListString("iban7", tempDB);
                        newRequest(nameOfFile);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 7) {
                        tempDB = tinyDB.getListString("iban8");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        String nameOfFile=  tempDB.get(i);
                        Log.e("name of file ",nameOfFile);
                        bitmapList.remove(i);
                        tempDB.remove(i);
                        tinyDB.putListString("iban8", tempDB);
                        newRequest(nameOfFile);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 8) {
                        tempDB = tinyDB.getListString("iban9");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        String nameOfFile=  tempDB.get(i);
                        Log.e("name of file ",nameOfFile);
                        bitmapList.remove(i);
                        tempDB.remove(i);
                        tinyDB.putListString("iban9", tempDB);
                        newRequest(nameOfFile);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    } else if (Integer.parseInt(pos) == 9) {
                        tempDB = tinyDB.getListString("iban10");
                        Log.e("size before", String.valueOf(tempDB.size()));
                        String nameOfFile=  tempDB.get(i);
                        Log.e("name of file ",nameOfFile);
                        bitmapList.remove(i);
                        tempDB.remove(i);
                        tinyDB.putListString("iban10", tempDB);
                        newRequest(nameOfFile);
                        Log.e("size before", String.valueOf(tempDB.size()));
                        notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    // Any failure inside a branch is only printed; no toast is shown and the rows
                    // are not refreshed.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows bitmapList, not the stored name list. Both must stay the same
        // length so that the click handler's index points at the matching name.
        return bitmapList.size();
    }

    /**
     * Caches the views of items_mr_images_multi: imgv_pic shows the bitmap and imgv_close_upload
     * is the delete button wired in onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgv_pic;
        RelativeLayout rl_parenlay;
        ImageView imgv_close_upload;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgv_pic = itemView.findViewById(R.id.imgv_pic);
            rl_parenlay = itemView.findViewById(R.id.rl_parenlay);
            imgv_close_upload = itemView.findViewById(R.id.imgv_close_upload);
        }

    }



    /**
     * Asks the server to delete one uploaded file by its stored name. The inner object, holding
     * SystemGeneratedFileName and Category "iban", is passed through AES.processedData and sent as
     * the value field of an outer object. The reply is passed through AES.decprocessedData before
     * parsing. Nothing is returned and the caller does not wait: the outcome arrives later on the
     * Volley listeners.
     */
    public void newRequest(String systemName) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();

            jsonObject.put("SystemGeneratedFileName",systemName);
            jsonObject.put("Category", "iban");

            jsonObject1.put("value", AES.processedData(jsonObject.toString()));
            Log.e("jso req", jsonObject.toString());
            final String requestBody = jsonObject1.toString();
            // The path is appended straight to BaseURL.localURL, so the base has to end with a
            // separator for the address to form correctly.
            String deleteFileURL = BaseURL.localURL + "claims/eobdeleteuploadedfile";
            // One request queue is built on the first call and shared by later calls.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
            StringRequest stringRequest = new StringRequest(Request.Method.POST, deleteFileURL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    String decryptedResponse = AES.decprocessedData(response);
                    Log.e("req gop val", decryptedResponse);
                    try {
                        JSONObject jsonObject2 = new JSONObject(decryptedResponse);
                        // A reply that is not JSON, or that lacks ResponseCode or ResponseMessage,
                        // ends in the JSONException catch and shows nothing to the user.
                        int responseCodes = jsonObject2.getInt("ResponseCode");
                        // Code 200 shows nothing. 401 and every other code show the server's
                        // ResponseMessage as a long toast, and the local removal already made
                        // stays in place.
                        if (responseCodes == 200) {
                            String responseMessage = jsonObject2.getString("ResponseMessage");
                        } else if (responseCodes == 401) {
                            String responseMessage = jsonObject2.getString("ResponseMessage");
                            Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                        } else {
                            String responseMessage = jsonObject2.getString("ResponseMessage");
                            Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley delivers transport failures, timeouts and HTTP error statuses here as
                    // a VolleyError, and the raw error text is shown in a toast.
                    Log.e("VOLLEY", error.toString());
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {


                @Override
                public byte[] getBody() {
                    try {
                        // The sent body is the outer wrapper JSON as UTF-8 bytes, matching the
                        // charset declared in the headers and in getBodyContentType.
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
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();

                    // The headers carry the JSON content type, the language from
                    // SharedPrefLanguage and the token from SharedPrefResponses. Both values are
                    // read when Volley builds the request, not when newRequest is called.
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
            // Each attempt may wait 50000 ms before timing out. retry rethrows the error at once,
            // so Volley never makes a second attempt and the first failure goes straight to the
            // error listener. The returned retry count does not change that.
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
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            // A failure while building the JSON, or an exception from AES.processedData, is only
            // printed, and no request is queued.
            e.printStackTrace();
        }
    }


}
