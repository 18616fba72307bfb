/*
 * Shows one support case's message thread and lets the user reply with text and attachments, or
 * rate the case once it is resolved. onCreate binds the views, loads the thread with
 * getConversations, fills the header from stored values and wires up the feedback panel;
 * parseDataForHeaderandMessages turns each server reply into MessageModel rows for
 * ConversationAdapter. Picking a photo, a camera shot or a PDF goes through onActivityResult to a
 * thumbnail strip and to newRequest, which uploads the file and appends the returned file
 * descriptor to jsonArray, mirrored in SharedPrefResponses and in TinyDB under valArrChat.
 * newMessageRequest sends the typed text with those descriptors, then clears them and reloads the
 * thread. The feedback flow posts a 1 to 5 rating through saveFeedback, then updateFeedback and
 * parseData return to MessageListActivity.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Adapters.ConversationAdapter;
import com.lanvelio.Cosmos.Adapters.NewMultipleMediaSelectAdapter;
import com.lanvelio.Cosmos.Callback.DrawableClickListener;
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.Config.CustomEditText;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.TypeModel.Model;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.ViewModel.MediaFeed;
import com.lanvelio.Cosmos.ViewModel.MessageModel;
import com.google.android.material.snackbar.Snackbar;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewChatActivity extends Activity {
    /**
     * One Volley queue shared by every request in this activity; each request method creates it
     * lazily if it is still null, and onDestroy stops it.
     */
    RequestQueue volleyQueue;

    CustomEditText edtInput;
    ImageView sendmessage;
    SwipeRefreshLayout swipeToRefresh;
    RecyclerView recycler_messagelist;
    RecyclerView recyclerview_mediaselected;
    RelativeLayout rl_media;
    /**
     * Static, so it always holds the view from the most recently created instance of this
     * activity; the name recycleviewmediaselected refers to the RelativeLayout that wraps the
     * thumbnail strip, not to the RecyclerView itself.
     */
    public static RelativeLayout recycleviewmediaselected;
    RelativeLayout rl_main_mediapopup;
    RelativeLayout rl_main;
    RelativeLayout rl_bottom_textfieldlay;
    RelativeLayout rl_bottom_hiddenlay;
    LinearLayout linresolved;
    RelativeLayout rl_progressbar;
    ImageView imgv_back;
    ImageView imgv_flag;
    RelativeLayout rl_pdf;
    RelativeLayout rl_imagegallery;
    RelativeLayout rl_camera;
    RelativeLayout rl_feedback;
    TextView tv_flname;
    TextView tv_label;
    TextView tv_category;
    TextView tv_status;
    TextView semicat;
    TextView tvref;
    TextView tv_label4;
    TextView tv_exp;
    /**
     * Static divider shown together with the thumbnail strip and hidden whenever the media panel
     * closes.
     */
    public static View viewdiv;
    View closeview;
    ImageView imgv_mediaselect;
    ImageView imgv_mediadeselect;
    ImageView imgv_closebttn;
    ImageView expa_logo;
    RelativeLayout rl_messagelist;
    /**
     * Static scroll button for the thumbnail strip; it is shown once there are more than 3 image
     * thumbnails, or more than 6 after a PDF has been added.
     */
    public static RelativeLayout rl_scrll;
    EditText valedit;

    SharedPrefResponses sharedPrefResponses;
    SharedPrefLanguage sharedPrefLanguage;
    AlertConfig alertConfig;
    TinyDB tinyDB;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the PDF
     * picker uses the literal 11 rather than a constant.
     */
    protected static final int CAMERA_REQUEST = 0;
    protected static final int GALLERY_PICTURE = 1;

    /**
     * Target file for the camera capture, set in openMediaType before the camera intent starts and
     * read back in callProcessImageForCam, so a camera result is only usable after that call.
     */
    File output;

    ConversationAdapter conversationAdapter;

    /**
     * Bitmaps of the attachments queued for the next reply, in the order they were picked; they
     * feed the thumbnail adapter, and a send, a close or a failed reply clears them.
     */
    private ArrayList<Bitmap> arrayListMessageMedia = new ArrayList<>();
    private ArrayList<MediaFeed> arrayListMediaFeed = new ArrayList<>();
    /**
     * Rows for the conversation list, rebuilt from scratch by every parseDataForHeaderandMessages
     * call.
     */
    private ArrayList<MessageModel> arrayListMessageModel = new ArrayList<>();
    /**
     * Per-sender attachment lists (member, easy and the rest); parseDataForHeaderandMessages
     * replaces each with a fresh list for every message, so each field only refers to the lists of
     * the last parsed message.
     */
    private ArrayList<Model> arrayFileMessageModel = new ArrayList<>();
    private ArrayList<Model> arrayFileMessageModelEasy = new ArrayList<>();
    private ArrayList<Model> arrayFileMessageModelSys = new ArrayList<>();

    ArrayList<String> arrPos = new ArrayList<>();
    /**
     * Conversation ids as strings, appended once per parsed message.
     */
    ArrayList<String> arrlistCID = new ArrayList<>();
    ArrayList<String> arrlistConv = new ArrayList<>();
    ArrayList<String> arrlistMediaLink = new ArrayList<>();

    /**
     * Toggle state for the media panel that the right drawable of edtInput controls; it starts
     * true, so the first tap runs the hide branch.
     */
    private boolean mediaPopupIsVisible = true;

    /**
     * Holds the ConversationId of the message parsed last.
     */
    int convid=0;
    int remainedChar = 0;
    /**
     * Selected feedback rating: 0 means no face is selected, 1 to 5 map from the angry face up to
     * the very happy face; the send button refuses 0.
     */
    int rating = 0;
    int MsgRefNo=0;

    /**
     * Set to "yes" after a reply succeeds so that every later reload scrolls the list to its last
     * message.
     */
    String isReply = "";

    EditText et_comment;
    PopupWindow mPopupWindow;

    ImageView imgv_happy_inactive;
    ImageView imgv_happy_active;
    ImageView imgv_angry_inactive;
    ImageView imgv_veryhappy_inactive;
    ImageView imgv_veryhappy_active;
    ImageView imgv_neutral_inactive;
    ImageView imgv_neutral_active;
    ImageView imgv_sad_inactive;
    ImageView imgv_sad_active;
    ImageView imgv_angry_active;
    TextView tvcount;
    MyLoadingButton send;

    /**
     * SysGeneratedFileName from the most recent successful upload.
     */
    String SystemGeneratedFileName = "";

    /**
     * Descriptors of the attachments uploaded for the reply being written, each holding
     * SysGeneratedFileName, OriginalFileName and FileType; newRequest appends to it and clearJSON
     * empties it.
     */
    JSONArray jsonArray = new JSONArray();
    String isDel = "false";

    /**
     * Views and helpers must be bound first because getConversations, setHeadingVal and
     * openFeedback, and every listener below, read those fields; the header comes from stored
     * values, so it is filled even before the network reply arrives.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newchatactivityupdated);
        inititalizeViews();
        getConversations();
        setHeadingVal();
        openFeedback();

        // The refresh spinner is stopped right away; load progress is shown by rl_progressbar,
        // which getConversations makes visible.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getConversations();
                swipeToRefresh.setRefreshing(false);
            }
        });

        // Sends the reply only when valedit holds at least one character; the input is cleared,
        // the keyboard hidden and the media panel closed as soon as the request is queued, before
        // the server answers.
        sendmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             if(valedit.getText().toString().length()>0){
                 // The case id comes from the stored message list index; newMessageRequest parses
                 // it as an int, so a non-numeric value makes it throw inside its own try, and
                 // nothing is sent.
                 newMessageRequest(sharedPrefResponses.getMessageListIndex(getApplicationContext()),valedit.getText().toString());
                 valedit.setText("");
                 valedit.setHint(getResources().getString(R.string.messages));
                 InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                 imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                 rl_media.setVisibility(View.GONE);
                 closeview.setVisibility(View.GONE);
                 viewdiv.setVisibility(View.GONE);
                 recycleviewmediaselected.setVisibility(View.GONE);
             }else {
                 // Snackbar.make accepts a custom duration in milliseconds, so the message stays
                 // visible for 5000 ms.
                 Snackbar.make(rl_main, "Message field can not be left blank!!", 5000).show();
             }
            }
        });

        // Leaving through the back arrow discards the pending attachment state (TinyDB and
        // jsonArray) before the list screen is opened.
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              tinyDB.clear();
              clearJSON();
                startActivity(new Intent(NewChatActivity.this, MessageListActivity.class));
                finish();
            }
        });

        // Opening the panel swaps the select icon for the deselect icon; imgv_mediadeselect
        // reverses both changes and also hides the thumbnail strip.
        imgv_mediaselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayFileMessageModel.clear();
                rl_media.setVisibility(View.VISIBLE);
                closeview.setVisibility(View.VISIBLE);
                imgv_mediaselect.setVisibility(View.GONE);
                imgv_mediadeselect.setVisibility(View.VISIBLE);
            }
        });

        imgv_mediadeselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_media.setVisibility(View.GONE);
                closeview.setVisibility(View.GONE);
                viewdiv.setVisibility(View.GONE);
                recycleviewmediaselected.setVisibility(View.GONE);
                imgv_mediaselect.setVisibility(View.VISIBLE);
                imgv_mediadeselect.setVisibility(View.GONE);
            }
        });

        // Closing the panel with the overlay also drops every picked attachment: thumbnails, the
        // TinyDB copy and jsonArray, and resets the stored reply length to "100"; any failure is
        // only logged.
        closeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                rl_media.setVisibility(View.GONE);
                closeview.setVisibility(View.GONE);
                viewdiv.setVisibility(View.GONE);
                recycleviewmediaselected.setVisibility(View.GONE);
                arrayListMessageMedia.clear();
                    tinyDB.clear();
                    sharedPrefResponses.saveRespRplyLength(getApplicationContext(),"100");
                clearJSON();
                } catch (Exception e){
                    e.printStackTrace();
                    Log.e("del err",e.getMessage());
                }
            }
        });

        imgv_closebttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_feedback.setVisibility(View.GONE);
            }
        });

        // Only a tap on the right drawable of the input toggles the media panel; taps on other
        // drawable positions are ignored.
        edtInput.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {
                    case RIGHT:
                        if (mediaPopupIsVisible) {
                            rl_media.setVisibility(View.GONE);
                            closeview.setVisibility(View.GONE);
                            viewdiv.setVisibility(View.GONE);
                            recycleviewmediaselected.setVisibility(View.GONE);
                            mediaPopupIsVisible = false;
                        } else {
                            if (!mediaPopupIsVisible) {
                                rl_media.setVisibility(View.VISIBLE);
                                closeview.setVisibility(View.VISIBLE);
                                mediaPopupIsVisible = true;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Each of the three media buttons goes through openMediaType, which starts the matching
        // picker; its result comes back in onActivityResult.
        rl_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMediaType("PDF");
            }
        });

        rl_imagegallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMediaType("Gallery");
            }
        });

        rl_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMediaType("Camera");
            }
        });

        // Opens a new message screen and closes this thread.
        tv_label4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewChatActivity.this, NewMessageActivity.class));
                finish();
            }
        });

        // rl_feedback is hidden by setHeadingVal for every status, so this link is the only way in
        // the shown code to open the feedback panel.
        tv_exp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_feedback.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Empties jsonArray in place, always removing index 0 until nothing is left, so the same
     * JSONArray object stays referenced; it also resets the stored reply length to "100", the
     * threshold newRequest compares against.
     */
    private void clearJSON(){
        while (jsonArray.length() > 0) {
            jsonArray.remove(0);
        }
        sharedPrefResponses.saveRespRplyLength(getApplicationContext(),"100");
        Log.e("json length",String.valueOf(jsonArray.length()));
    }

    /**
     * Loads the whole thread for the stored case id and hands a 200 reply to
     * parseDataForHeaderandMessages; other codes only show the server's ResponseMessage as a
     * toast.
     */
    private void getConversations() {
        final String caseID = sharedPrefResponses.getMessageListIndex(getApplicationContext());
        // Only parseDataForHeaderandMessages hides the progress overlay again, so a non-200 reply
        // or a network error leaves it visible.
        rl_progressbar.setVisibility(View.VISIBLE);
        try {
            JSONObject jsonobj = new JSONObject();
            JSONObject jsonobjmain = new JSONObject();

            // The case id is sent as a string here, while newMessageRequest sends it as an int.
            jsonobj.put("CaseId", caseID);

            // The real JSON is not sent as is: it is passed through AES.processedData and the
            // result sits under the single key "value"; replies come back through
            // AES.decprocessedData before they are parsed.
            jsonobjmain.put("value", AES.processedData(jsonobj.toString()));
            Log.e("jso req", jsonobj.toString());

            final String requestBody = jsonobjmain.toString();
            String URL = BaseURL.localURL + "ContactUs/GetConversationByCaseId";
            if (volleyQueue == null) {
                volleyQueue = Volley.newRequestQueue(getApplicationContext());
            }
            // The anonymous subclass sets the JSON body type, the request body bytes and the
            // headers; newMessageRequest, newRequest and saveFeedback build their requests the
            // same way with different payloads.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // A reply that is not valid JSON after decoding, or that lacks
                            // ResponseCode, ends in the JSONException catch and shows nothing to
                            // the user.
                            String res = AES.decprocessedData(response);
                            Log.e("val getConv", res);
                            try {
                                JSONObject jsonObject = new JSONObject(res);
                                int RespCode = jsonObject.getInt("ResponseCode");

                                if (RespCode == 200) {
                                    parseDataForHeaderandMessages(res);
                                } else if (RespCode == 401) {
                                    String respMessage = jsonObject.getString("ResponseMessage");
                                    Toast.makeText(getApplicationContext(), respMessage, Toast.LENGTH_LONG).show();
                                } else {
                                    String respMessage = jsonObject.getString("ResponseMessage");
                                    Toast.makeText(getApplicationContext(), respMessage, Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        // Throwable.toString returns just the class name when an error carries no
                        // message, so a bare ServerError matches this string and opens
                        // MaintainanceActivity; the toast with the error text is shown in every
                        // case.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("VOLLEY", error.toString());
                            if(error.toString().equals("com.android.volley.ServerError")){
                                startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                            finish();}
                            Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
            ) {
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                // Sends the wrapped JSON as UTF-8 bytes; if the charset were refused, Volley would
                // get a null body.
                @Override
                public byte[] getBody() {
                    try {
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }

                }

                // Delegates to StringRequest, so the body is decoded with the charset from the
                // response headers as usual.
                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String responseString = "";
                    if (response != null) {
                        responseString = String.valueOf(response.statusCode);
                        // can get more details such as response.headers
                    }
                    return super.parseNetworkResponse(response);
                }

                // Every call to the server carries the user's language choice and the session
                // token read from shared preferences at send time.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    headers.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return headers;
                }
            };

            // retry rethrows every error, so a failed attempt is never repeated whatever count
            // getCurrentRetryCount reports; each attempt may wait up to 50000 ms (50 s). The other
            // requests use the same policy.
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
            volleyQueue.add(stringRequest);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Binds every view of the layout and creates the preference helpers; it must run before any
     * other method here, because each of them uses these fields.
     */
    private void inititalizeViews() {
        edtInput = (CustomEditText) findViewById(R.id.edtInput);
        sendmessage = (ImageView) findViewById(R.id.sendmessage);
        swipeToRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeToRefresh);
        recycler_messagelist = (RecyclerView) findViewById(R.id.recycler_messagelist);
        recyclerview_mediaselected = (RecyclerView) findViewById(R.id.recyclerview_mediaselected);
        rl_media = (RelativeLayout) findViewById(R.id.rl_media);
        recycleviewmediaselected = (RelativeLayout) findViewById(R.id.recycleviewmediaselected);
        rl_main_mediapopup = (RelativeLayout) findViewById(R.id.rl_main_mediapopup);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        rl_bottom_textfieldlay = (RelativeLayout) findViewById(R.id.rl_bottom_textfieldlay);
        rl_bottom_hiddenlay = (RelativeLayout) findViewById(R.id.rl_bottom_hiddenlay);
        linresolved = (LinearLayout) findViewById(R.id.linresolved);
        rl_progressbar = (RelativeLayout) findViewById(R.id.rl_progressbar);
        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        imgv_flag = (ImageView) findViewById(R.id.imgv_flag);
        rl_pdf = (RelativeLayout) findViewById(R.id.rl_pdf);
        rl_imagegallery = (RelativeLayout) findViewById(R.id.rl_imagegallery);
        rl_camera = (RelativeLayout) findViewById(R.id.rl_camera);
        rl_feedback = (RelativeLayout) findViewById(R.id.rl_feedback);
        tv_flname = (TextView) findViewById(R.id.tv_flname);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_category = (TextView) findViewById(R.id.tv_category);
        tv_status = (TextView) findViewById(R.id.tv_semisub);
        semicat = (TextView) findViewById(R.id.semicat);
        tvref = (TextView) findViewById(R.id.tvref);
        tv_label4 = (TextView) findViewById(R.id.tv_label4);
        tv_exp = (TextView) findViewById(R.id.tv_exp);
        viewdiv = findViewById(R.id.viewdiv);
        closeview = findViewById(R.id.closeview);
        imgv_mediaselect = (ImageView) findViewById(R.id.imgv_mediaselect);
        imgv_mediadeselect = (ImageView) findViewById(R.id.imgv_mediadeselect);
        imgv_closebttn = (ImageView) findViewById(R.id.imgv_closebttn);
        expa_logo = (ImageView) findViewById(R.id.expa_logo);
        rl_messagelist = (RelativeLayout) findViewById(R.id.rl_messagelist);
        rl_scrll = (RelativeLayout) findViewById(R.id.rl_scrll);
        valedit = (EditText) findViewById(R.id.valedit);
        sharedPrefResponses = new SharedPrefResponses();
        sharedPrefLanguage = new SharedPrefLanguage();
        alertConfig = new AlertConfig();
        tinyDB = new TinyDB(getApplicationContext());

        // The flag icon follows the stored flag name; any value other than "UK" or "FR" falls back
        // to the same flag as "UK".
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        } else
            imgv_flag.setImageResource(R.mipmap.anglo_flag);

        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewChatActivity.this, MainActivity.class));
                finish();
            }
        });

        // The flag popup gets this activity's class name as a string, along with the current flag.
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertConfig.openPopUp(NewChatActivity.this, imgv_flag, rl_main, sharedPrefLanguage.getFlagName(getApplicationContext()), "com.lanvelio.Cosmos.UIClasses.NewChatActivity");
            }
        });

        // Scrolls the thumbnail strip one step: to the item just after the last fully visible one.
        // When no item is fully visible, findLastCompletelyVisibleItemPosition returns -1, so the
        // target is position 0.
        rl_scrll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerview_mediaselected.getLayoutManager();
                final int lastVisiblePosition = manager.findLastCompletelyVisibleItemPosition();
                        Log.e("pos",String.valueOf(lastVisiblePosition));
                recyclerview_mediaselected.smoothScrollToPosition(lastVisiblePosition+1);
            }
        });

    }

    /**
     * Takes the decoded reply of getConversations, stores it whole with saveConv, and rebuilds the
     * message rows from its Conversations array; any parse failure is logged and leaves the list
     * as it was before.
     */
    private void parseDataForHeaderandMessages(String response) {
        try {
            // Rows and positions are cleared first, so a refresh replaces the thread rather than
            // adding to it.
            arrayListMessageModel.clear();
            arrPos.clear();

            JSONObject jsonObject = new JSONObject(response);

            sharedPrefResponses.saveConv(getApplicationContext(),response);
            JSONArray headersArray = jsonObject.getJSONArray("Conversations");
            for (int i = 0; i < headersArray.length(); i++) {
                JSONObject headerObject = headersArray.getJSONObject(i);
                // Pulling items from the array
                String UserName = headerObject.getString("ShortName");
                String Message = headerObject.getString("Message");
                String sentOn = headerObject.getString("SentOn");
                String FullName = headerObject.getString("FullName");
                // FromType picks the row kind: "M" becomes a member row, "E" an easy row and "S" a
                // sys row; a message with any other FromType gets no row at all.
                String FromType = headerObject.getString("FromType");
                convid = headerObject.getInt("ConversationId");
                // SentOn is cut at the first "T", keeping the date part in yyyy-MM-dd form for
                // convertDate.
                String date = sentOn.split("T")[0];

                // Both sides are in the "ddMMM yyyy" form, so a message sent on the device's
                // current day is labelled "Today"; if convertDate fails it returns "", which never
                // matches, and the label stays empty.
                if (convertDate(date).equals(getCurrentDate())) {
                    date = "Today";
                } else {
                    date = convertDate(date);
                }

                arrlistCID.add(String.valueOf(convid));

                // Each message gets its own attachment lists.
                arrayFileMessageModel = new ArrayList<>();
                arrayFileMessageModelEasy = new ArrayList<>();
                arrayFileMessageModelSys = new ArrayList<>();
                JSONArray jsonArray = headerObject.getJSONArray("attachments");
                // The attachment branch builds the file lists and sets the row's attachment flag
                // to true; the other branch adds the row with false and the fresh, empty lists.
                if (jsonArray.length() > 0) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        String fileUrl = jsonObject1.getString("FileUrl");

                        // Each attachment becomes a Model with type 0 if its URL contains ".pdf"
                        // anywhere and type 1 otherwise; attachments of a FromType other than "M"
                        // or "E" go to the sys list.
                        if (FromType.equals("M")) {
                            if (fileUrl.contains(".pdf")) {
                                arrayFileMessageModel.add(new Model(0, fileUrl));
                            } else {
                                arrayFileMessageModel.add(new Model(1, fileUrl));
                            }
                        } else if (FromType.equals("E")) {
                            if (fileUrl.contains(".pdf")) {
                                arrayFileMessageModelEasy.add(new Model(0, fileUrl));
                            } else {
                                arrayFileMessageModelEasy.add(new Model(1, fileUrl));
                            }
                        } else {
                            if (fileUrl.contains(".pdf")) {
                                arrayFileMessageModelSys.add(new Model(0, fileUrl));
                            } else {
                                arrayFileMessageModelSys.add(new Model(1, fileUrl));
                            }
                        }
                    }

                    if (FromType.equals("M")) {
                        arrayListMessageModel.add(new MessageModel(MessageModel.member, Message, FullName, date, UserName, arrayFileMessageModel, true, String.valueOf(convid)));
                    } else if (FromType.equals("E")) {
                        arrayListMessageModel.add(new MessageModel(MessageModel.easy, Message, FullName, date, UserName, arrayFileMessageModelEasy, true, String.valueOf(convid)));
                    } else if (FromType.equals("S")) {
                        arrayListMessageModel.add(new MessageModel(MessageModel.sys, Message, FullName, date, UserName, arrayFileMessageModelSys, true, String.valueOf(convid)));
                    }
                } else {
                    if (FromType.equals("M")) {
                        arrayListMessageModel.add(new MessageModel(MessageModel.member, Message, FullName, date, UserName, arrayFileMessageModel, false, String.valueOf(convid)));
                    } else if (FromType.equals("E")) {
                        arrayListMessageModel.add(new MessageModel(MessageModel.easy, Message, FullName, date, UserName, arrayFileMessageModelEasy, false, String.valueOf(convid)));
                    } else if (FromType.equals("S")) {
                        arrayListMessageModel.add(new MessageModel(MessageModel.sys, Message, FullName, date, UserName, arrayFileMessageModelEasy, false, String.valueOf(convid)));
                    }
                }
            }
            // With at least one row, a new ConversationAdapter is built on every load; with none,
            // the list view is hidden, and the progress overlay is removed in both cases.
            if (arrayListMessageModel.size() > 0) {
                rl_progressbar.setVisibility(View.GONE);
                recycler_messagelist.setVisibility(View.VISIBLE);

                conversationAdapter = new ConversationAdapter(arrayListMessageModel, this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                recycler_messagelist.setLayoutManager(layoutManager);
                recycler_messagelist.setItemAnimator(new DefaultItemAnimator());
                conversationAdapter.notifyDataSetChanged();
                recycler_messagelist.setAdapter(conversationAdapter);
                // Scrolls to the last row only after a reply has been sent from this screen, so
                // the user sees their own new message.
                if(isReply.equals("yes")) {
                    recycler_messagelist.smoothScrollToPosition(arrayListMessageModel.size() - 1);
                }
            } else {
                rl_progressbar.setVisibility(View.GONE);
                recycler_messagelist.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error Parsing Message Headers", e.getMessage());
            Log.e("Error Parsing Message Headers", e.getMessage());
        }

    }

    /**
     * Fills the header from values stored by the previous screen and, from the stored status,
     * decides whether the reply bar or the resolved panel is shown and which color the status text
     * gets.
     */
    private void setHeadingVal() {
        tv_flname.setText(sharedPrefResponses.getShortName(getApplicationContext()));
        tv_label.setText(sharedPrefResponses.getFullName(getApplicationContext()));
        tv_category.setText(sharedPrefResponses.getTopic(getApplicationContext()));
        tv_status.setText(sharedPrefResponses.getMessageStatus(getApplicationContext()));
        semicat.setText(sharedPrefResponses.getSubTopic(getApplicationContext()));
        // Shows the R.string.refid label followed by the case id.
        tvref.setText(getResources().getString(R.string.refid) + " " + sharedPrefResponses.getMessageListIndex(getApplicationContext()));

        // Status strings are compared with localized resources, except "Information Received",
        // which is matched as a literal English string; any unknown status falls into the last
        // branch, which keeps the reply bar open.
        if (sharedPrefResponses.getMessageStatus(getApplicationContext()).equals(getResources().getString(R.string.inforeq))) {
            rl_bottom_textfieldlay.setVisibility(View.VISIBLE);
            linresolved.setVisibility(View.GONE);
            rl_feedback.setVisibility(View.GONE);
            tv_status.setTextColor(Color.parseColor("#ff0000"));
        } else if (sharedPrefResponses.getMessageStatus(getApplicationContext()).equals(getResources().getString(R.string.resolved))) {
            rl_bottom_textfieldlay.setVisibility(View.GONE);
            linresolved.setVisibility(View.VISIBLE);
            tv_status.setTextColor(Color.parseColor("#17a353"));

            // For a resolved case the message list gets fixed top and bottom margins in raw
            // pixels: 480 and 400 on a display exactly 1080 pixels wide, 355 and 320 on every
            // other width.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int height = displaymetrics.heightPixels;
            int width = displaymetrics.widthPixels;
            Log.e("heightXwidth",String.valueOf(height)+"x"+String.valueOf(width));

            if(String.valueOf(width).equals("1080")) {
                lp.setMargins(0, 480, 0, 400);
            } else
                lp.setMargins(0, 355, 0, 320);

            rl_messagelist.setLayoutParams(lp);

            // The feedback panel ends up hidden whichever value the stored feedback flag holds.
            if (sharedPrefResponses.getFeedback(getApplicationContext()).equals("0")) {
                rl_feedback.setVisibility(View.GONE);
            } else {
                rl_feedback.setVisibility(View.GONE);
            }

        } else if (sharedPrefResponses.getMessageStatus(getApplicationContext()).equals("Information Received")) {
            rl_bottom_textfieldlay.setVisibility(View.VISIBLE);
            linresolved.setVisibility(View.GONE);
            rl_feedback.setVisibility(View.GONE);
            tv_status.setTextColor(Color.parseColor("#03406B"));
        } else if (sharedPrefResponses.getMessageStatus(getApplicationContext()).equals(getResources().getString(R.string.newrequest)) ||
                sharedPrefResponses.getMessageStatus(getApplicationContext()).equals(getResources().getString(R.string.newmessage))) {
            rl_bottom_textfieldlay.setVisibility(View.VISIBLE);
            linresolved.setVisibility(View.GONE);
            rl_feedback.setVisibility(View.GONE);
            tv_status.setTextColor(Color.parseColor("#2ea3f2"));
        } else {
            rl_bottom_textfieldlay.setVisibility(View.VISIBLE);
            linresolved.setVisibility(View.GONE);
            rl_feedback.setVisibility(View.GONE);
            tv_status.setTextColor(Color.parseColor("#ff0000"));
        }
    }

    /**
     * Turns a yyyy-MM-dd string into "ddMMM yyyy": a two-digit day followed directly by the short
     * month name of the default locale, a space and the four-digit year. If parsing fails it logs
     * the error and returns "".
     */
    private String convertDate(String dateText) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String convertedData = "";
        Date d;
        try {
            d = dateFormat.parse(dateText);
            SimpleDateFormat formatterNew = new SimpleDateFormat("ddMMM yyyy");
            convertedData = formatterNew.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return convertedData;
    }

    /**
     * Formats the current time with the same "ddMMM yyyy" pattern as convertDate, so the two
     * strings can be compared directly.
     */
    private String getCurrentDate() {
        String currData = "";
        SimpleDateFormat formatter = new SimpleDateFormat("ddMMM yyyy");
        long yourmilliseconds = new Date().getTime();
        currData = formatter.format(yourmilliseconds);
        Log.e("curr date", currData);
        return currData;
    }

    /**
     * Posts the reply text for a case together with the descriptors of any uploaded attachments;
     * whatever the response code, the pending attachment state is cleared afterwards, and only a
     * 200 reloads the thread.
     */
    private void newMessageRequest(String caseId, String msg) {
        try {
            JSONObject jsonobj = new JSONObject();
            JSONObject jsonobjmain = new JSONObject();

            // Integer.parseInt throws on a non-numeric case id; the outer catch only prints it, so
            // no request is queued.
            jsonobj.put("CaseId", Integer.parseInt(caseId));
            jsonobj.put("Message", msg);

            // TinyDB's valArrChat is only checked for being non-empty; the attachment list itself
            // is read from SharedPrefResponses, which newRequest writes together with valArrChat.
            if (tinyDB.getString("valArrChat").length() > 0) {
                jsonobj.put("attachmentsFiles", new JSONArray(sharedPrefResponses.getRespRply(getApplicationContext())));
            } else {
                jsonobj.put("attachmentsFiles", new JSONArray());
            }

            jsonobjmain.put("value", AES.processedData(jsonobj.toString()));

            Log.e("jso req", jsonobjmain.toString());

            Log.e("val reply", jsonobj.toString());

            final String requestBody = jsonobjmain.toString();
            String URL = BaseURL.localURL + "ContactUs/ReplyMessage";
            if (volleyQueue == null) {
                volleyQueue = Volley.newRequestQueue(getApplicationContext());
            }
            StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            String res = AES.decprocessedData(response);
                            Log.e("req gop val", res);
                            try {
                                JSONObject jsonObject = new JSONObject(res);
                                int RespCode = jsonObject.getInt("ResponseCode");
                                // On success the flag for scrolling to the end is set, the
                                // attachment state is cleared and the thread is fetched again, so
                                // the new message appears without a manual refresh.
                                if (RespCode == 200) {
                                    isReply = "yes";
                                    tinyDB.clear();
                                    arrayListMessageMedia.clear();
                                    arrayFileMessageModel.clear();
                                    arrlistMediaLink.clear();
                                    clearJSON();
                                    String respMessage = jsonObject.getString("ResponseMessage");
                                    getConversations();
                                } else if (RespCode == 401) {
                                    tinyDB.clear();
                                    clearJSON();
                                    arrayListMessageMedia.clear();
                                    arrayFileMessageModel.clear();
                                    arrlistMediaLink.clear();
                                    String respMessage = jsonObject.getString("ResponseMessage");
                                    Toast.makeText(getApplicationContext(), respMessage, Toast.LENGTH_LONG).show();
                                } else {
                                    tinyDB.clear();
                                    clearJSON();
                                    arrayListMessageMedia.clear();
                                    arrayFileMessageModel.clear();
                                    arrlistMediaLink.clear();
                                    String respMessage = jsonObject.getString("ResponseMessage");
                                    Toast.makeText(getApplicationContext(), respMessage, Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("VOLLEY", error.toString());
                            if(error.toString().equals("com.android.volley.ServerError")){
                                startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                                finish();}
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
                        // can get more details such as response.headers
                    }
                    return super.parseNetworkResponse(response);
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
            volleyQueue.add(stringRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Routes picker results by request code: 0 camera, 1 gallery, 11 PDF, set by openMediaType;
     * 100 and 2000 follow a request for all-files storage access on Android 11 (R) or later.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageData) {
        super.onActivityResult(requestCode, resultCode, imageData);

        try {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            BasicUtils basicUtils = new BasicUtils();
            // A cancelled picker or camera result is ignored entirely.
            if (resultCode != RESULT_CANCELED) {

                if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
                    callProcessImageForCam();
                } else if (requestCode == GALLERY_PICTURE && resultCode == RESULT_OK && imageData != null) {
                    callProcessImageFromGallery(imageData);
                } else if (requestCode == 11) {
                    // For code 11 getData is read without a null check; a null Intent or URI
                    // throws here and the outer catch only prints it.
                    final Uri pdfUri = imageData.getData();
                    Log.e("path pdf", pdfUri.toString());
                    // The task reads the file in the background. The thumbnail and upload are
                    // posted from the worker with runOnUiThread.
                    new NewChatActivity.getURLData().execute(pdfUri.toString());
                } else if (requestCode == 100) {
                    // Permission toast is shown only when the device runs exactly Android 11 (R)
                    // and all-files access was granted.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            Toast.makeText(getApplicationContext(), "Permission Granted in android 11", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (requestCode == 2000 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Decodes the picked gallery image, checks its re-encoded size, adds it to the thumbnail strip
     * and starts its upload through newRequest with the "gall" flag.
     */
    private void callProcessImageFromGallery(Intent imageData) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        BasicUtils basicUtils = new BasicUtils();
        Uri selectedImage = imageData.getData();
        File file = new File(selectedImage.getPath());
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // The MediaStore DATA column is read, but the path it returns is not used; the image
        // itself is decoded from the content URI below. A null cursor here throws before the try,
        // and onActivityResult's catch takes it.
        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        try {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String imgDecodableString = cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
        try {
            // getBitmapFromUri can return null when the content is not a decodable image; compress
            // would then throw and the catch below drops the image without telling the user.
            Bitmap bitmap = getBitmapFromUri(selectedImage);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Size is measured on the bitmap re-encoded as JPEG at quality 100, not on the picked
            // file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            long fileSizeInBytes = bytes.toByteArray().length;
            // Integer divisions round down at each step, so the limit admits anything under 11 MB:
            // 11,534,335 bytes gives 11263 KB and then 10 MB, which passes, while 11,534,336 bytes
            // gives 11264 KB and 11 MB, and the image is skipped with no message.
            long fileSizeInKB = fileSizeInBytes / 1024;
            long fileSizeInMB = fileSizeInKB / 1024;
            if (fileSizeInMB <= 10) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                ((BitmapDrawable) getResources().getDrawable(R.drawable.b)).getBitmap().compress(Bitmap.CompressFormat.PNG, 10, stream);
                // The upload payload is the string basicUtils.encodeTobase64 makes from the
                // decoded bitmap, not the file's own bytes.
                String SelectedImageToServer = basicUtils.encodeTobase64(bitmap);
                // The bitmap list grows with each pick and a new adapter is built over all of it,
                // so the strip always shows every attachment picked since the list was last
                // cleared.
                arrayListMessageMedia.add(bitmap);
                arrayListMediaFeed.add(new MediaFeed(bitmap));
                if (arrayListMessageMedia.size() > 0) {
                    recycleviewmediaselected.setVisibility(View.VISIBLE);
                    viewdiv.setVisibility(View.VISIBLE);
                    NewMultipleMediaSelectAdapter mediaSelectAdapter = new NewMultipleMediaSelectAdapter(arrayListMessageMedia, getApplicationContext());
                    recyclerview_mediaselected.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                    recyclerview_mediaselected.setItemAnimator(new DefaultItemAnimator());
                    recyclerview_mediaselected.setAdapter(mediaSelectAdapter);
                    newRequest(SelectedImageToServer, "png", "gall");
                    // Beyond 3 thumbnails the scroll button appears.
                    if (arrayListMessageMedia.size() > 3) {
                        rl_scrll.setVisibility(View.VISIBLE);
                    } else {
                        rl_scrll.setVisibility(View.GONE);
                    }

                } else {
                    recycleviewmediaselected.setVisibility(View.GONE);
                    viewdiv.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the photo the camera wrote to the output file, adds it to the thumbnail strip and
     * uploads it through newRequest with the "cam" flag; unlike the gallery path, it applies no
     * size limit.
     */
    private void callProcessImageForCam() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Uri.fromFile needs output to be non-null, so openMediaType("Camera") must have run
        // earlier on this same instance.
        Uri imageUri = Uri.fromFile(output);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        BasicUtils basicUtils = new BasicUtils();
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            ((BitmapDrawable) getResources().getDrawable(R.drawable.b)).getBitmap().compress(Bitmap.CompressFormat.PNG, 10, stream);
            String SelectedImageToServer = basicUtils.encodeTobase64(bitmap);
            arrayListMessageMedia.add(bitmap);
            arrayListMediaFeed.add(new MediaFeed(bitmap));
            if (arrayListMessageMedia.size() > 0) {
                recycleviewmediaselected.setVisibility(View.VISIBLE);
                viewdiv.setVisibility(View.VISIBLE);
                NewMultipleMediaSelectAdapter mediaSelectAdapter = new NewMultipleMediaSelectAdapter(arrayListMessageMedia, getApplicationContext());
                recyclerview_mediaselected.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_mediaselected.setItemAnimator(new DefaultItemAnimator());
                recyclerview_mediaselected.setAdapter(mediaSelectAdapter);
                newRequest(SelectedImageToServer, "png", "cam");
                if (arrayListMessageMedia.size() > 3) {
                    rl_scrll.setVisibility(View.VISIBLE);
                } else {
                    rl_scrll.setVisibility(View.GONE);
                }

            } else {
                recycleviewmediaselected.setVisibility(View.GONE);
                viewdiv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the picker for one of the three media kinds; results arrive in onActivityResult with
     * request code 1 for the gallery, 0 for the camera and 11 for PDFs, and any other mediaType
     * does nothing.
     */
    private void openMediaType(String mediaType) {
        if (mediaType.equals("Gallery")) {
            Intent photoGalleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoGalleryIntent, GALLERY_PICTURE);
        } else if (mediaType.equals("Camera")) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Every capture is written to the same file name in the public DCIM folder, so each
            // new shot replaces the previous one.
            File f=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            output= new File(f, "CameraContentDemo.jpeg");
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } else if (mediaType.equals("PDF")) {
            // ACTION_GET_CONTENT with the PDF MIME type, wrapped in a chooser so the user picks
            // the app that supplies the file.
            Intent photoPickerIntent = new Intent();
            photoPickerIntent.setType("application/pdf");
            photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(photoPickerIntent, "Select any file"), 11);
        }
    }

    /**
     * Opens the content read-only, decodes it with BitmapFactory and closes the descriptor; if the
     * data cannot be decoded, BitmapFactory returns null and so does this method.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Background task for a picked PDF: it finds or makes a readable file, checks its size,
     * renders a thumbnail bitmap, encodes the file and posts the UI update and upload back to the
     * main thread; a loading HUD covers the whole run.
     */
    public class getURLData extends AsyncTask<String, Integer, String> {
        BasicUtils basicUtils;
        KProgressHUD hud;

        /**
         * Runs on the main thread before the background work, so the HUD is already showing while
         * the file is read.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            hud = KProgressHUD.create(NewChatActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(NewChatActivity.this.getResources().getString(R.string.Loading))
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
            basicUtils = new BasicUtils();
        }

        /**
         * Takes the content URI string as its only argument and returns the encoded file, or null
         * if the file was too large or any step failed.
         */
        @Override
        protected String doInBackground(String... strings) {
            String stringUriInvoice = null;
            try {

                String path = strings[0];
                Log.e("Async Path", path);
                Uri uri = Uri.parse(path);
                String auxPath = null;

                Cursor cursor = null;
                // Tries to read the MediaStore DATA column for a direct file path; any failure,
                // including a null cursor or a missing column, just leaves auxPath null.
                try {
                    String[] proj = {MediaStore.Files.FileColumns.DATA};
                    cursor = NewChatActivity.this.getContentResolver().query(uri, proj, null, null, null);
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    auxPath = cursor.getString(column_index);
                } catch (Exception e) {
                    auxPath = null;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // If the provider exposes no readable DATA path, the content is copied to the
                // cache.
                File actFile = basicUtils.readableFile(NewChatActivity.this, auxPath, uri);
                // The size is whole kilobytes, rounded down; a file above 10240 KB (10 MB) takes
                // the first branch, which posts an empty runnable, so an oversized PDF is dropped
                // with no message.
                int size = Integer.parseInt(String.valueOf(actFile.length() / 1024));
                Log.e("LOOK file size", String.valueOf(size));
                if (size > 10240) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } else {
                    // The thumbnail is the first bitmap of the list basicUtils.pdfToBitmap
                    // returns; an empty list throws here, and the catch shows the "pleaseupload"
                    // toast.
                    final Bitmap bmpnew = basicUtils.pdfToBitmap(actFile, getApplicationContext()).get(0);
                    stringUriInvoice = basicUtils.encodeFileToBase64Binary2(actFile);

                    Log.e("LOOK", stringUriInvoice);

                    final String finalStringUriInvoice = stringUriInvoice;
                    // View and list changes must happen on the main thread; this runnable is
                    // queued there before doInBackground returns, so it runs ahead of
                    // onPostExecute.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            ((BitmapDrawable) getResources().getDrawable(R.drawable.b)).getBitmap().compress(Bitmap.CompressFormat.PNG, 10, stream);
                            arrayListMessageMedia.add(bmpnew);
                            arrayListMediaFeed.add(new MediaFeed(bmpnew));
                            if (arrayListMessageMedia.size() > 0) {
                                recycleviewmediaselected.setVisibility(View.VISIBLE);
                                viewdiv.setVisibility(View.VISIBLE);
                                NewMultipleMediaSelectAdapter mediaSelectAdapter = new NewMultipleMediaSelectAdapter(arrayListMessageMedia, getApplicationContext());
                                recyclerview_mediaselected.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                                recyclerview_mediaselected.setItemAnimator(new DefaultItemAnimator());
                                recyclerview_mediaselected.setAdapter(mediaSelectAdapter);
                                newRequest(finalStringUriInvoice, "pdf", "pdf");
                                // The PDF path shows the scroll button only past 6 thumbnails,
                                // unlike the image paths, which use 3.
                                if (arrayListMessageMedia.size() > 6) {
                                    rl_scrll.setVisibility(View.VISIBLE);
                                } else {
                                    rl_scrll.setVisibility(View.GONE);
                                }
                            } else {
                                recycleviewmediaselected.setVisibility(View.GONE);
                                viewdiv.setVisibility(View.GONE);
                            }
                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in reading, sizing, rendering or encoding the PDF ends in this toast
                // on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), NewChatActivity.this.getResources().getString(R.string.pleaseupload), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            return stringUriInvoice;
        }

        /**
         * Dismisses the HUD on the main thread once the background work has returned, whether it
         * succeeded or not.
         */
        @Override
        protected void onPostExecute(String ss) {
            super.onPostExecute(ss);
            hud.dismiss();
        }
    }

    /**
     * Uploads one encoded file: base is the encoded content, type is sent as FileType ("png" or
     * "pdf"), and flag only picks the speed of the progress text. It shows a blocking dialog until
     * the server answers, and on success stores the returned descriptor in jsonArray for the next
     * reply.
     */
    public void newRequest(final String base, final String type, final String flag) {
        final Dialog dialog = new Dialog(NewChatActivity.this);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dialog cannot be cancelled by the user; each response path dismisses it, the success
        // path only after a 2500 ms delay.
        dialog.setCancelable(false);

        final ImageView img = (ImageView) dialog.findViewById(R.id.imgv_loader);
        final TextView tv_perc = (TextView) dialog.findViewById(R.id.tv_perc);

        // The loader image turns three full turns around its centre, 0 to 1080 degrees, at a
        // constant speed over 7000 ms.
        final RotateAnimation rotate = new RotateAnimation(
                0, 3 * 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        rotate.setDuration(7000);
        rotate.setInterpolator(new LinearInterpolator());

        img.startAnimation(rotate);

        // Created on the calling thread, always the main thread in the shown call paths, so the
        // posted text updates run where the views live.
        final Handler handler = new Handler();

        // The percentage is simulated and not tied to the real upload: a tick every 200 ms, with
        // "cam" counting in steps of 5 (20 ticks, about 4 s), "gall" in steps of 20 (5 ticks,
        // about 1 s) and "pdf" in steps of 25 (4 ticks, about 0.8 s), each ending at 100.
        if (flag.equals("cam")) {
            new Thread(new Runnable() {
                public void run() {
                    int i = 0;
                    while (i < 100) {
                        i += 5;
                        final int finalStatus = i;
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        handler.post(new Runnable() {
                            public void run() {
                                tv_perc.setText(String.valueOf(finalStatus) + "% " + getResources().getString(R.string.uploaded));
                            }
                        });
                    }
                }
            }).start();
        } else if (flag.equals("gall")) {
            new Thread(new Runnable() {
                public void run() {
                    int i = 0;
                    while (i < 100) {
                        i += 20;
                        final int finalStatus = i;
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        handler.post(new Runnable() {
                            public void run() {
                                tv_perc.setText(String.valueOf(finalStatus) + "% " + getResources().getString(R.string.uploaded));
                            }
                        });
                    }
                }
            }).start();
        } else if (flag.equals("pdf")) {
            new Thread(new Runnable() {
                public void run() {
                    int i = 0;
                    while (i < 100) {
                        i += 25;
                        final int finalStatus = i;
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        handler.post(new Runnable() {
                            public void run() {
                                tv_perc.setText(String.valueOf(finalStatus) + "% " + getResources().getString(R.string.uploaded));
                            }
                        });
                    }
                }
            }).start();
        }

        // The dialog is shown before the request is queued, and the upload runs even for a flag
        // other than the three above, just without the percentage thread.
        dialog.show();
        try {
            // Current Unix time in whole seconds, used to give each upload its own
            // OriginalFileName.
            String timeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            JSONObject jsonobj = new JSONObject();
            JSONObject jsonobjmain = new JSONObject();

            jsonobj.put("File", base);
            jsonobj.put("FileType", type);
            // The name sent is "Mobileapitest" followed by that timestamp; the name the server
            // returns is stored, not this one.
            jsonobj.put("OriginalFileName", "Mobileapitest" + timeStamp);

            jsonobjmain.put("value", AES.processedData(jsonobj.toString()));

            Log.e("jso req", jsonobj.toString());

            final String requestBody = jsonobjmain.toString();
            String URL = BaseURL.localURL + "ContactUs/UploadTempAttachments";
            if (volleyQueue == null) {
                volleyQueue = Volley.newRequestQueue(getApplicationContext());
            }
            StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            String res = AES.decprocessedData(response);
                            Log.e("eob upload file val", res);
                            try {
                                JSONObject jsonObject = new JSONObject(res);
                                int RespCode = jsonObject.getInt("ResponseCode");

                                if (RespCode == 200) {
                                    String respMessage = jsonObject.getString("ResponseMessage");
                                    // The descriptor kept for the reply is built from the server's
                                    // answer: its generated file name, the original name and the
                                    // file type.
                                    SystemGeneratedFileName = jsonObject.getString("SysGeneratedFileName");

                                    String gotOringfileNAme = jsonObject.getString("OriginalFileName");
                                    String gotFileType = jsonObject.getString("FileType");

                                    JSONObject jsonObject2 = new JSONObject();
                                    jsonObject2.put("SysGeneratedFileName", SystemGeneratedFileName);
                                    jsonObject2.put("OriginalFileName", gotOringfileNAme);
                                    jsonObject2.put("FileType", gotFileType);

                                    Log.e("val2", String.valueOf(jsonArray.length()));
                                    Log.e("val3",sharedPrefResponses.getRespRplyLength(getApplicationContext()));
                                    // The stored reply length acts as a cap on jsonArray. With
                                    // "100", appends continue until the array has 101 entries; the
                                    // next upload finds 100 < 101, drops the oldest entry, appends
                                    // the new one and stores "12". From then on each upload again
                                    // drops one and adds one, so the count stays the same.
                                    if(Integer.parseInt(sharedPrefResponses.getRespRplyLength(getApplicationContext()))<jsonArray.length()){
                                        tinyDB.clear();
                                        jsonArray.remove(0);
                                        Log.e("val5",jsonArray.toString());
                                        jsonArray.put(jsonObject2);
                                        sharedPrefResponses.saveRespRply(getApplicationContext(), jsonArray.toString());
                                        // After this branch, TinyDB holds only valArrChat, because
                                        // it was cleared just before.
                                        sharedPrefResponses.saveRespRplyLength(getApplicationContext(), "12");
                                        tinyDB.putString("valArrChat", jsonArray.toString());

                                        Log.e("val", jsonArray.toString());
                                    } else {
                                        // Normal path: the descriptor is appended and the whole
                                        // array is written to both stores, which newMessageRequest
                                        // reads when the reply is sent.
                                        jsonArray.put(jsonObject2);
                                        sharedPrefResponses.saveRespRply(getApplicationContext(), jsonArray.toString());
                                        tinyDB.putString("valArrChat", jsonArray.toString());
                                        Log.e("val", jsonArray.toString());
                                    }

                                    // Keeps the dialog up for 2500 ms after a successful reply,
                                    // then shows 100% and dismisses it.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_perc.setText("100% " + getResources().getString(R.string.uploaded));
                                            dialog.dismiss();
                                        }
                                    }, 2500);

                                } else if (RespCode == 401) {
                                    String respMessage = jsonObject.getString("ResponseMessage");
                                    Toast.makeText(getApplicationContext(), respMessage, Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                    String respMessage = jsonObject.getString("ResponseMessage");
                                    Toast.makeText(getApplicationContext(), respMessage, Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                // A malformed success reply still closes the dialog, so the screen
                                // is not left blocked.
                                dialog.dismiss();
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("VOLLEY", error.toString());
                            // Network errors close the dialog first, before the optional switch to
                            // MaintainanceActivity and the toast.
                            dialog.dismiss();
                            if(error.toString().equals("com.android.volley.ServerError")){
                                startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                                finish();}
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
                        // can get more details such as response.headers
                    }
                    return super.parseNetworkResponse(response);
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


            // Same single-attempt policy as getConversations; a large encoded file still gets only
            // one try.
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
            volleyQueue.add(stringRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Binds the feedback panel: five faces, each a pair of active and inactive views, set the
     * rating, a counter tracks the comment length, and the send button posts the rating.
     */
    private void openFeedback() {
        et_comment = (EditText) findViewById(R.id.et_comment);
        tvcount = (TextView) findViewById(R.id.tvcount);
        imgv_angry_inactive = (ImageView) findViewById(R.id.imgv_angry_inactive);
        imgv_angry_active = (ImageView) findViewById(R.id.imgv_angry_active);
        imgv_sad_inactive = (ImageView) findViewById(R.id.imgv_sad_inactive);
        imgv_sad_active = (ImageView) findViewById(R.id.imgv_sad_active);
        imgv_neutral_inactive = (ImageView) findViewById(R.id.imgv_neutral_inactive);
        imgv_neutral_active = (ImageView) findViewById(R.id.imgv_neutral_active);
        imgv_happy_inactive = (ImageView) findViewById(R.id.imgv_happy_inactive);
        imgv_happy_active = (ImageView) findViewById(R.id.imgv_happy_active);
        imgv_veryhappy_inactive = (ImageView) findViewById(R.id.imgv_veryhappy_inactive);
        imgv_veryhappy_active = (ImageView) findViewById(R.id.imgv_veryhappy_active);
        // The loading button sends feedback; its listener is at the end of this method.
        send = (MyLoadingButton) findViewById(R.id.bttn_continue);

        // Choosing the angry face shows its active image, sets rating 1 and puts every other face
        // back to its inactive image; the sad, neutral, happy and very happy handlers below do the
        // same for ratings 2 to 5.
        imgv_angry_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rating = 1;
                imgv_angry_active.setVisibility(View.VISIBLE);
                imgv_angry_inactive.setVisibility(View.GONE);

                imgv_sad_active.setVisibility(View.GONE);
                imgv_sad_inactive.setVisibility(View.VISIBLE);

                imgv_neutral_active.setVisibility(View.GONE);
                imgv_neutral_inactive.setVisibility(View.VISIBLE);

                imgv_happy_active.setVisibility(View.GONE);
                imgv_happy_inactive.setVisibility(View.VISIBLE);

                imgv_veryhappy_active.setVisibility(View.GONE);
                imgv_veryhappy_inactive.setVisibility(View.VISIBLE);
            }
        });

        // Tapping a face that is already active only clears that face and sets rating 0, so send
        // will ask for a face again.
        imgv_angry_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_angry_active.setVisibility(View.GONE);
                imgv_angry_inactive.setVisibility(View.VISIBLE);
                rating = 0;
            }
        });

        imgv_sad_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_sad_active.setVisibility(View.VISIBLE);
                imgv_sad_inactive.setVisibility(View.GONE);

                imgv_angry_active.setVisibility(View.GONE);
                imgv_angry_inactive.setVisibility(View.VISIBLE);

                imgv_neutral_active.setVisibility(View.GONE);
                imgv_neutral_inactive.setVisibility(View.VISIBLE);

                imgv_happy_active.setVisibility(View.GONE);
                imgv_happy_inactive.setVisibility(View.VISIBLE);

                imgv_veryhappy_active.setVisibility(View.GONE);
                imgv_veryhappy_inactive.setVisibility(View.VISIBLE);

                rating = 2;
            }
        });

        imgv_sad_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_sad_active.setVisibility(View.GONE);
                imgv_sad_inactive.setVisibility(View.VISIBLE);
                rating = 0;
            }
        });

        imgv_neutral_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_neutral_active.setVisibility(View.VISIBLE);
                imgv_neutral_inactive.setVisibility(View.GONE);

                imgv_angry_active.setVisibility(View.GONE);
                imgv_angry_inactive.setVisibility(View.VISIBLE);

                imgv_sad_active.setVisibility(View.GONE);
                imgv_sad_inactive.setVisibility(View.VISIBLE);

                imgv_happy_active.setVisibility(View.GONE);
                imgv_happy_inactive.setVisibility(View.VISIBLE);

                imgv_veryhappy_active.setVisibility(View.GONE);
                imgv_veryhappy_inactive.setVisibility(View.VISIBLE);

                rating = 3;
            }
        });

        imgv_neutral_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_neutral_active.setVisibility(View.GONE);
                imgv_neutral_inactive.setVisibility(View.VISIBLE);
                rating = 0;
            }
        });

        // The happy and very happy faces also play the system click sound when chosen.
        imgv_happy_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_happy_inactive.playSoundEffect(SoundEffectConstants.CLICK);
                imgv_happy_active.setVisibility(View.VISIBLE);
                imgv_happy_inactive.setVisibility(View.GONE);

                imgv_angry_active.setVisibility(View.GONE);
                imgv_angry_inactive.setVisibility(View.VISIBLE);

                imgv_sad_active.setVisibility(View.GONE);
                imgv_sad_inactive.setVisibility(View.VISIBLE);

                imgv_neutral_active.setVisibility(View.GONE);
                imgv_neutral_inactive.setVisibility(View.VISIBLE);

                imgv_veryhappy_active.setVisibility(View.GONE);
                imgv_veryhappy_inactive.setVisibility(View.VISIBLE);

                rating = 4;
            }
        });

        imgv_happy_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_happy_active.setVisibility(View.GONE);
                imgv_happy_inactive.setVisibility(View.VISIBLE);
                rating = 0;
            }
        });

        imgv_veryhappy_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_veryhappy_inactive.playSoundEffect(SoundEffectConstants.CLICK);
                imgv_veryhappy_active.setVisibility(View.VISIBLE);
                imgv_veryhappy_inactive.setVisibility(View.GONE);

                imgv_angry_active.setVisibility(View.GONE);
                imgv_angry_inactive.setVisibility(View.VISIBLE);

                imgv_sad_active.setVisibility(View.GONE);
                imgv_sad_inactive.setVisibility(View.VISIBLE);

                imgv_neutral_active.setVisibility(View.GONE);
                imgv_neutral_inactive.setVisibility(View.VISIBLE);

                imgv_happy_active.setVisibility(View.GONE);
                imgv_happy_inactive.setVisibility(View.VISIBLE);

                rating = 5;
            }
        });

        imgv_veryhappy_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv_veryhappy_active.setVisibility(View.GONE);
                imgv_veryhappy_inactive.setVisibility(View.VISIBLE);
                rating = 0;
            }
        });

        // Counts down from 500 as the comment grows; this watcher only changes the label, not the
        // text.
        final TextWatcher mTextEditorWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // For example, 120 typed characters give 380 and the label "380 characters left";
                // an empty field gives 500 and the "Max 500 characters" form.
                remainedChar = 500 - s.length();

                if (remainedChar == 500) {
                    tvcount.setText("Max " + String.valueOf(remainedChar) + " " + getResources().getString(R.string.characters));
                } else {
                    tvcount.setText(String.valueOf(remainedChar) + " " + getResources().getString(R.string.characters) + " " + getResources().getString(R.string.left));
                }

            }

            public void afterTextChanged(Editable s) {
            }
        };

        et_comment.addTextChangedListener(mTextEditorWatcher);

        // The rating must be non-zero; otherwise a snackbar asks for a face and the button goes
        // straight back to normal.
        send.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                if (rating == 0) {
                    Snackbar.make(rl_main, getResources().getString(R.string.pleaseselectemoji), 5000).show();
                    send.showNormalButton();
                } else {
                    // Styles the button for loading, success and error states;
                    // setNormalAfterError(false) is passed to the loading button.
                    send.setAnimationDuration(500)
                            .setButtonColor(R.color.colorAccent)
                            .setButtonLabelSize((float) 20)
                            .setProgressLoaderColor(Color.WHITE)
                            .setButtonLabelColor(R.color.white)
                            .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                            .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                            .setNormalAfterError(false);

                    send.showLoadingButton();
                    // The button spins for a fixed 5000 ms, then saveFeedback queues the request
                    // and the button returns to normal at once, before the server has answered.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            saveFeedback();
                            send.showNormalButton();
                        }
                    }, 5000);
                }
            }
        });
    }

    /**
     * Posts the chosen rating and comment for the current session; a 200 reply goes on to
     * updateFeedback, any other code shows the server's message, and the HUD is dismissed on every
     * path.
     */
    private void saveFeedback() {
        try {
            JSONObject jsonobj = new JSONObject();
            JSONObject jsonobjmain = new JSONObject();

            // Rate is sent as a string of the 1 to 5 value, and ImprovementArea is always "3".
            jsonobj.put("Rate", String.valueOf(rating));
            jsonobj.put("Message", et_comment.getText().toString());
            jsonobj.put("ImprovementArea", "3");

            jsonobjmain.put("value", AES.processedData(jsonobj.toString()));

            Log.d("jso req", jsonobj.toString());
            final String requestBody = jsonobjmain.toString();

            // Shown before the request is queued and dismissed in every response and error branch
            // below.
            final KProgressHUD hud = KProgressHUD.create(NewChatActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(getResources().getString(R.string.Loading))
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
            String URL = BaseURL.localURL + "ContactUs/SaveFeedback";
            if (volleyQueue == null) {
                volleyQueue = Volley.newRequestQueue(getApplicationContext());
            }
            StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            String res = AES.decprocessedData(response);
                            Log.e("req feedback val", res);
                            try {
                                JSONObject jsonObject = new JSONObject(res);
                                int RespCode = jsonObject.getInt("ResponseCode");

                                if (RespCode == 200) {
                                    hud.dismiss();
                                    updateFeedback();
                                } else if (RespCode == 401) {
                                    hud.dismiss();
                                    String respMessage = jsonObject.getString("ResponseMessage");
                                    Toast.makeText(getApplicationContext(), respMessage, Toast.LENGTH_LONG).show();
                                } else {
                                    hud.dismiss();
                                    String respMessage = jsonObject.getString("ResponseMessage");
                                    Toast.makeText(getApplicationContext(), respMessage, Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                hud.dismiss();
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            hud.dismiss();
                            Log.e("VOLLEY", error.toString());
                            if(error.toString().equals("com.android.volley.ServerError")){
                                startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                                finish();}
                            Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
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
                        // can get more details such as response.headers
                    }
                    return super.parseNetworkResponse(response);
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
            volleyQueue.add(stringRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Plain GET with no body that marks feedback as given; the decoded reply goes to parseData,
     * which leaves the screen on success.
     */
    private void updateFeedback() {
        String URL = BaseURL.localURL + "ContactUs/UpdateFeedbackFlag";
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        // Sends the same headers as the other calls but no content type override or body, since it
        // is a GET.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String res = AES.decprocessedData(response);
                        Log.e("messages val", res);
                        parseData(res);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("VOLLEY", error.toString());
                        if(error.toString().equals("com.android.volley.ServerError")){
                            startActivity(new Intent(getApplicationContext(), MaintainanceActivity.class));
                            finish();}
                        Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String responseString = "";
                if (response != null) {
                    responseString = String.valueOf(response.statusCode);
                    // can get more details such as response.headers
                }
                return super.parseNetworkResponse(response);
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
        volleyQueue.add(stringRequest);
    }

    /**
     * Reads the decoded reply of updateFeedback; only ResponseCode 200 opens MessageListActivity
     * and closes this screen, and any other code or parse failure leaves the user here with only a
     * log entry.
     */
    private void parseData(String response) {
        try {
            JSONObject jsonobj = new JSONObject(response);

            int respcode = jsonobj.getInt("ResponseCode");
            if (respcode == 200) {
                startActivity(new Intent(NewChatActivity.this, MessageListActivity.class));
                finish();
            }


        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("feedback update error", ex.getMessage());
        }
    }

    /**
     * super.onBackPressed already finishes the activity; the list screen is then started
     * explicitly so back always lands on MessageListActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(NewChatActivity.this, MessageListActivity.class));
        finish();
    }

    /**
     * Stopping the queue ends its dispatch threads, so requests still waiting in volleyQueue are
     * not sent after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }
}
