/*
 * Loads the signed-in member's message list with one POST to ContactUs/GetMessageList, sending the
 * language and stored token as headers, and passes the decrypted reply to parseData. On
 * ResponseCode 200, parseData saves the raw reply, rebuilds the messageList table from the
 * Messages array and fills the RecyclerView from rows read back out of that table, so the list
 * shown comes from the rewritten table. A 401 reply opens the AlertConfig dialog aimed at
 * LoginActivity, and a Volley ServerError opens MaintainanceActivity. Every way off this screen
 * starts the next activity explicitly and finishes this one.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Adapters.MessageListAdapter;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.ViewModel.MessageList;
import com.lanvelio.Cosmos.ViewModel.MessageListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The member's cases with the insurer, from ContactUs/GetMessageList. The reply is stored
 * (MessageListResponse), copied into the messageList table and shown from there, newest first.
 * A row opens NewChatActivity; "new message" opens NewMessageActivity.
 */
public class MessageListActivity extends Activity {
    /**
     * Views are bound in initializeViews, so they are null until onCreate has called it.
     */
    ImageView imgv_back, imgv_flag, expa_logo;
    RelativeLayout rl_main;
    RecyclerView recycler_allmessages;
    TextView tv_na, tv_newmessage;

    /**
     * These helpers are created in initializeViews. The two preference wrappers supply the request
     * headers and store the reply, alertConfig shows the 401 dialog and databaseHelper owns the
     * messageList table.
     */
    SharedPrefResponses sharedPrefResponses;
    SharedPrefLanguage sharedPrefLanguage;
    AlertConfig alertConfig;
    DatabaseHelper databaseHelper;
    /**
     * This is the backing list handed to MessageListAdapter. parseData clears and refills it on
     * each successful reply, so it mirrors the table and does not pile up across loads.
     */
    private List<MessageListModel> messageListModels = new ArrayList<>();
    /**
     * Created lazily on the first getMessageList call and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // Views and helpers must exist before the request is queued, because its callbacks use
        // tv_na, the RecyclerView and the preference helpers.
        initializeViews();
        getMessageList();

        // The back arrow and the logo both open MainActivity instead of popping the back stack,
        // the same as onBackPressed below.
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MessageListActivity.this, MainActivity.class));
                finish();
            }
        });
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MessageListActivity.this, MainActivity.class));
                finish();
            }
        });
        // This screen finishes when the new-message form opens. NewMessageActivity's back and its
        // successful send both start a fresh MessageListActivity, which fetches the list again.
        tv_newmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MessageListActivity.this, NewMessageActivity.class));
                finish();
            }
        });
    }

    private void initializeViews() {
        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        imgv_flag = (ImageView) findViewById(R.id.imgv_flag);
        expa_logo = (ImageView) findViewById(R.id.expa_logo);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        recycler_allmessages = (RecyclerView) findViewById(R.id.recycler_allmessages);
        tv_na = (TextView) findViewById(R.id.tv_na);
        tv_newmessage = (TextView) findViewById(R.id.tv_newmessage);
        sharedPrefResponses = new SharedPrefResponses();
        sharedPrefLanguage = new SharedPrefLanguage();
        alertConfig = new AlertConfig();
        databaseHelper = new DatabaseHelper(getApplicationContext());
        // The flag icon in the header layout is hidden on this screen.
        imgv_flag.setVisibility(View.GONE);
    }

    private void getMessageList() {
        String URL = BaseURL.localURL + "ContactUs/GetMessageList";
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The body arrives encrypted and is turned into JSON text by
                        // AES.decprocessedData before parsing; the plain text is also logged.
                        String res = AES.decprocessedData(response);
                        Log.e("message list val", res);
                        parseData(res);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("VOLLEY", error.toString());
                        // This matches only a ServerError built without a message, since
                        // Throwable.toString then returns just the class name. In that case the
                        // maintenance screen opens and this one finishes; the toast below is shown
                        // either way.
                        if (error.toString().equals("com.android.volley.ServerError")) {
                            startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                            finish();
                        }
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are rebuilt for each request, so a token or language changed in
                // preferences is picked up on the next call.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Each attempt may take up to 50000 ms. retry rethrows the error, which makes Volley give
        // up, so a timed-out or failed request reaches the error listener after a single attempt.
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
                throw error;
            }
        });
        requestQueue.add(stringRequest);
    }

    /**
     * Reply: {ResponseCode, ResponseMessage, Messages:[{MsgRefNo, SentOn, Status, Topic, SubTopic,
     * MsgConcern, NameInitial, FullName, IsActionRequired, FeedbackFlag}]}, oldest first.
     */
    private void parseData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int respCode = jsonObject.getInt("ResponseCode");
            if (respCode == 200) {
                // The reply is saved only on 200, so a 401 or other code leaves the previously
                // stored list response in place.
                sharedPrefResponses.saveMessageListResponse(getApplicationContext(), response);
                // The table is cleared and refilled from this reply, so messages the server no
                // longer returns disappear. Each field is read with getString, which throws on a
                // missing key and sends control to the catch at the end.
                databaseHelper.dropTableMessageList();
                JSONArray messages = jsonObject.getJSONArray("Messages");
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject obj = messages.getJSONObject(i);
                    databaseHelper.insertaAllMessageListDetails(obj.getString("MsgRefNo"), obj.getString("SentOn"),
                            obj.getString("Status"), obj.getString("Topic"), obj.getString("SubTopic"),
                            obj.getString("MsgConcern"), obj.getString("NameInitial"), obj.getString("FullName"),
                            obj.getString("IsActionRequired"), obj.getString("FeedbackFlag"));
                }
                // The model list is rebuilt from the table rather than from the JSON, so the
                // adapter shows rows in whatever order getAllMessageList returns them.
                messageListModels.clear();
                // When the table has no rows, for example after an empty Messages array, the "not
                // available" text replaces the list.
                if (databaseHelper.getMessageCount() > 0) {
                    for (MessageList row : databaseHelper.getAllMessageList()) {
                        messageListModels.add(new MessageListModel(row.getMsgRefNo(), row.getSentOn(), row.getStatus(),
                                row.getTopic(), row.getSubTopic(), row.getMsgConcern(), row.getNameInitial(),
                                row.getFullName(), row.getIsActionRequired(), row.getFeedbackFlag()));
                    }
                    // A new adapter, layout manager and animator are set on every successful load,
                    // replacing any from an earlier call.
                    MessageListAdapter adapter = new MessageListAdapter(messageListModels, MessageListActivity.this);
                    recycler_allmessages.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    recycler_allmessages.setItemAnimator(new DefaultItemAnimator());
                    recycler_allmessages.setAdapter(adapter);
                    recycler_allmessages.setVisibility(View.VISIBLE);
                    tv_na.setVisibility(View.GONE);
                } else {
                    recycler_allmessages.setVisibility(View.GONE);
                    tv_na.setVisibility(View.VISIBLE);
                }
            } else if (respCode == 401) {
                // A 401 opens the AlertConfig dialog with LoginActivity's class name as its
                // target.
                alertConfig.callDialog(MessageListActivity.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
            } else {
                // Any other code shows the server's ResponseMessage.
                Toast.makeText(getApplicationContext(), jsonObject.getString("ResponseMessage"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // JSON errors end here, including a missing key in any message, and the exception text
            // is shown.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // requestQueue is still null if no request was set up. Stopping the queue halts its
        // dispatchers, so nothing left in it runs after the activity is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // This always opens MainActivity and finishes, the same as the back arrow and the logo.
        startActivity(new Intent(MessageListActivity.this, MainActivity.class));
        finish();
    }
}
