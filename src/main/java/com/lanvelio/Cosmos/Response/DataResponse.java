/*
 * Fetches the country list from the server with Volley and hands the raw reply on to
 * AES.processedData. One request queue is kept in a static field and shared by every instance.
 * Each request carries a token read from SharedPrefResponses. The call only queues the request:
 * the reply is logged and forwarded on success, or shown as a toast on failure, later on the
 * listener callbacks.
 */
package com.lanvelio.Cosmos.Response;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;

import java.util.HashMap;
import java.util.Map;

public class DataResponse {
    SharedPrefResponses sharedPrefResponses;
    /**
     * Static, so a single queue serves all DataResponse instances and all calls; it is built on
     * first use and reused afterwards.
     */
    private static RequestQueue queue;

    // get countries response
    public void getCountries(final Context context){

        // Replaced on every call; the anonymous request below reads the token through this field
        // when Volley asks for headers.
        sharedPrefResponses = new SharedPrefResponses();
        String url;

        // The path is appended with no separator added, so the base string must already end where
        // the path can follow.
        url= BaseURL.localURL + "Claims/Countries";
        try {
            if (queue == null) {
                // Built from the application context so the long-lived static queue holds no
                // reference to a short-lived activity.
                queue = Volley.newRequestQueue(context.getApplicationContext());
            }

            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("country val",response);
                    // Nothing is returned to the caller of getCountries; the reply body reaches
                    // the rest of the app only through this call.
                    AES.processedData(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VOLLEY", error.toString());
                    // Shows the error text to the user with the context passed to getCountries.
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    StringBuilder sb = new StringBuilder();

                    sb.append(response.statusCode);
                    // The body is decoded by StringRequest's own parsing, using the charset from
                    // the response headers.
                    return super.parseNetworkResponse(response);

                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    params.put("Accept-Language", "en-US");
                    // The token is read when the request is about to be sent, not when
                    // getCountries runs, so a token saved in between is the one used.
                    params.put("Token", sharedPrefResponses.getMainToken(context));
                    return params;
                }
            };

            // Queuing is asynchronous; getCountries returns before any reply arrives.
            queue.add(stringRequest);

        } catch (Exception e) {
            // Only exceptions thrown while building or queuing the request land here; network and
            // server failures go to the error listener instead.
            e.printStackTrace();
        }

    }
}
