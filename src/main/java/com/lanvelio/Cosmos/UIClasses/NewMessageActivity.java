/*
 * Builds the new-message form from the topics reply and sends it as an encrypted JSON body.
 * getTopics fills the topic spinner and saves the reply. Selecting a topic calls fillSubTopics,
 * which reads the saved reply again by position to set topicID, topicPos and a default subTopicID;
 * the sub-topic listener reads it once more to change subTopicID. Sending checks that a topic is
 * chosen and the message is not empty, stores the reference text in preferences and calls
 * newMessageRequest, which reads that text back as MsgConcern. Both requests share one lazily
 * created queue, which onDestroy stops, and both send the language and token headers.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.myloadingbutton.MyLoadingButton;
import com.google.android.material.snackbar.Snackbar;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Opens a new case: topic and sub-topic from ContactUs/GetTopics (the reply is stored as
 * TopicResponse), an optional claim or GoP reference (stored as ParticularRef, sent as
 * MsgConcern) and the message, sent to ContactUs/NewMessage. On 200 the message list opens.
 */
public class NewMessageActivity extends Activity {
    ImageView imgv_back, imgv_flag;
    RelativeLayout rl_main;
    MaterialSpinner spinner_topic, spinner_subtopic;
    EditText et_reference, et_message;
    /**
     * This loading button is put into its loading state on a valid send and returned to normal by
     * the request callbacks.
     */
    MyLoadingButton send;

    SharedPrefResponses sharedPrefResponses;
    SharedPrefLanguage sharedPrefLanguage;
    AlertConfig alertConfig;

    /**
     * These lists hold display names only. Ids are looked up again in the stored topics reply by
     * spinner position, so the lists must be built from that same reply in the same order.
     */
    ArrayList<String> arrayListTopic = new ArrayList<>();
    ArrayList<String> arrayListSubTopic = new ArrayList<>();
    /**
     * An empty topicID means no topic has been chosen and blocks sending. Only fillSubTopics sets
     * it.
     */
    String topicID = "";
    /**
     * An empty subTopicID is sent as 0. It is reset on every topic change and then set to the
     * first sub-topic's Id when one exists.
     */
    String subTopicID = "";
    /**
     * This is the index of the selected topic in the Topics array, kept as text and parsed by the
     * sub-topic listener; it starts at "0".
     */
    String topicPos = "0";
    /**
     * Shared by getTopics and newMessageRequest through requestQueue().
     */
    private RequestQueue mRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message);
        initializeViews();
        // Topics are requested at once. Until the reply arrives the topic spinner has no items and
        // topicID stays empty, so a send is refused.
        getTopics();

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The spinner position equals the index in Topics, because getTopics adds names in array
        // order.
        spinner_topic.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                fillSubTopics(position);
            }
        });

        spinner_subtopic.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                try {
                    // Looks up the sub-topic at this position under the topic recorded by
                    // fillSubTopics. For example, Topics [{Id 3, SubTopics [{Id 7}, {Id 9}]}] with
                    // topicPos "0" and position 1 gives subTopicID "9". A lookup failure only
                    // prints the stack trace and keeps the previous subTopicID.
                    JSONArray subTopics = topics().getJSONObject(Integer.parseInt(topicPos)).getJSONArray("SubTopics");
                    subTopicID = String.valueOf(subTopics.getJSONObject(position).getInt("Id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        send.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                // The checks run in this order, and each failure resets the button to normal. The
                // message is only checked for zero length, without trimming, so text made only of
                // spaces passes.
                if (topicID.equals("")) {
                    Snackbar.make(rl_main, getResources().getString(R.string.selecttopic), 5000).show();
                    send.showNormalButton();
                } else if (et_message.getText().toString().length() == 0) {
                    Snackbar.make(rl_main, "Message field can not be left blank!!", 5000).show();
                    send.showNormalButton();
                } else {
                    // The button stays in its loading state until newMessageRequest's response or
                    // error listener resets it.
                    send.showLoadingButton();
                    // The reference is stored first because newMessageRequest reads MsgConcern
                    // back from preferences rather than from the field.
                    sharedPrefResponses.saveParticularRef(getApplicationContext(), et_reference.getText().toString());
                    newMessageRequest();
                }
            }
        });
    }

    private void initializeViews() {
        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        imgv_flag = (ImageView) findViewById(R.id.imgv_flag);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        spinner_topic = (MaterialSpinner) findViewById(R.id.spinner_topic);
        spinner_subtopic = (MaterialSpinner) findViewById(R.id.spinner_subtopic);
        et_reference = (EditText) findViewById(R.id.et_reference);
        et_message = (EditText) findViewById(R.id.et_message);
        send = (MyLoadingButton) findViewById(R.id.bttn_continue);
        sharedPrefResponses = new SharedPrefResponses();
        sharedPrefLanguage = new SharedPrefLanguage();
        alertConfig = new AlertConfig();
        imgv_flag.setVisibility(View.GONE);
        // The topic hint is set before any items exist and again once getTopics fills the spinner.
        spinner_topic.setHint(getResources().getString(R.string.selecttopic));
        send.setButtonLabel(getResources().getString(R.string.sendreq));
    }

    /**
     * Creates the queue on first use, so it exists only after a request has been made; onDestroy
     * checks for null.
     */
    private RequestQueue requestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * Parses the stored topics reply again on each call. It throws if nothing was stored or there
     * is no Topics array, and every caller catches that.
     */
    private JSONArray topics() throws Exception {
        return new JSONObject(sharedPrefResponses.getTopicResponse(getApplicationContext())).getJSONArray("Topics");
    }

    /** Fills the sub-topics of the topic at this position from the stored TopicResponse. */
    private void fillSubTopics(int position) {
        try {
            // For example, selecting position 1 of Topics [{Id 3, ...}, {Id 5, SubTopics []}] sets
            // topicPos "1" and topicID "5" and leaves subTopicID empty, which newMessageRequest
            // sends as 0.
            JSONObject topic = topics().getJSONObject(position);
            topicPos = String.valueOf(position);
            topicID = String.valueOf(topic.getInt("Id"));
            // subTopicID is cleared before reading, so a topic without sub-topics does not keep
            // the previous topic's sub-topic id.
            subTopicID = "";
            arrayListSubTopic.clear();
            JSONArray subTopics = topic.getJSONArray("SubTopics");
            for (int i = 0; i < subTopics.length(); i++) {
                arrayListSubTopic.add(subTopics.getJSONObject(i).getString("Name"));
            }
            spinner_subtopic.setItems(arrayListSubTopic);
            // The first sub-topic is the default, so a value is sent even if the user never
            // touches the sub-topic spinner.
            if (subTopics.length() > 0) {
                subTopicID = String.valueOf(subTopics.getJSONObject(0).getInt("Id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** GET ContactUs/GetTopics: {ResponseCode, Topics:[{Id, Name, SubTopics:[{Id, Name}]}]}. */
    private void getTopics() {
        String URL = BaseURL.localURL + "ContactUs/GetTopics";
        RequestQueue requestQueue = requestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply is decrypted before parsing, and the plain text is logged.
                        String res = AES.decprocessedData(response);
                        Log.e("topics val", res);
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            int respCode = jsonObject.getInt("ResponseCode");
                            if (respCode == 200) {
                                // The decrypted reply is saved before the spinner is filled, so
                                // later position lookups through topics() read the same data the
                                // spinner shows.
                                sharedPrefResponses.saveTopicResponse(getApplicationContext(), res);
                                arrayListTopic.clear();
                                JSONArray topics = jsonObject.getJSONArray("Topics");
                                for (int i = 0; i < topics.length(); i++) {
                                    arrayListTopic.add(topics.getJSONObject(i).getString("Name"));
                                }
                                spinner_topic.setItems(arrayListTopic);
                                spinner_topic.setHint(getResources().getString(R.string.selecttopic));
                            } else if (respCode == 401) {
                                // A 401 opens the AlertConfig dialog aimed at LoginActivity.
                                alertConfig.callDialog(NewMessageActivity.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
                            } else {
                                Toast.makeText(getApplicationContext(), jsonObject.getString("ResponseMessage"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("VOLLEY", error.toString());
                        // This matches only a ServerError without a message, whose toString is
                        // just the class name. The maintenance screen opens, and the toast below
                        // is still shown.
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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                return headers;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * POST ContactUs/NewMessage {TopicId, SubTopicId, MsgConcern, Message};
     * reply {ResponseCode, ResponseMessage, MsgRefNo}.
     */
    private void newMessageRequest() {
        try {
            JSONObject jsonobj = new JSONObject();
            JSONObject jsonobjmain = new JSONObject();
            // topicID is non-empty here, as the send handler checked, and it came from getInt, so
            // parseInt succeeds.
            jsonobj.put("TopicId", Integer.parseInt(topicID));
            jsonobj.put("SubTopicId", subTopicID.equals("") ? 0 : Integer.parseInt(subTopicID));
            jsonobj.put("MsgConcern", sharedPrefResponses.getParticularRef(getApplicationContext()));
            jsonobj.put("Message", et_message.getText().toString());
            // Only the encrypted text goes over the network, wrapped as {"value": ...}; the plain
            // JSON is logged on the next line.
            jsonobjmain.put("value", AES.processedData(jsonobj.toString()));
            Log.e("jso req", jsonobj.toString());
            // This is final so the anonymous request's getBody can capture it.
            final String requestBody = jsonobjmain.toString();

            String URL = BaseURL.localURL + "ContactUs/NewMessage";
            RequestQueue requestQueue = requestQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            String res = AES.decprocessedData(response);
                            Log.e("new message val", res);
                            // The button is reset before parsing, so it returns to normal even
                            // when the reply cannot be parsed.
                            send.showNormalButton();
                            try {
                                JSONObject jsonObject = new JSONObject(res);
                                int respCode = jsonObject.getInt("ResponseCode");
                                if (respCode == 200) {
                                    // On success the list screen opens as a new activity and
                                    // fetches the list from the server again.
                                    startActivity(new Intent(NewMessageActivity.this, MessageListActivity.class));
                                    finish();
                                } else if (respCode == 401) {
                                    alertConfig.callDialog(NewMessageActivity.this, "com.lanvelio.Cosmos.UIClasses.LoginActivity");
                                } else {
                                    Toast.makeText(getApplicationContext(), jsonObject.getString("ResponseMessage"), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                // Parse failures are only printed; no message is shown to the
                                // user.
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("VOLLEY", error.toString());
                            send.showNormalButton();
                            // Only a ServerError without a message matches here. The button was
                            // already reset above, and the toast shows in both cases.
                            if (error.toString().equals("com.android.volley.ServerError")) {
                                startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                                finish();
                            }
                            Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
            ) {
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public byte[] getBody() {
                    try {
                        // The body is the UTF-8 encoding of the wrapper object built above. If
                        // that charset name were rejected, the body would be null.
                        return requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return headers;
                }
            };
            // As on the list screen, each attempt may take up to 50000 ms, and retry rethrows the
            // error, so only one attempt is made.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The queue is null if no request was ever made; stopping it keeps queued requests from
        // running after the activity is gone.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back opens the message list as a new activity, because MessageListActivity finished
        // itself when this screen opened.
        startActivity(new Intent(NewMessageActivity.this, MessageListActivity.class));
        finish();
    }
}
