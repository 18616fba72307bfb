/*
 * Collects a one-to-five face rating, an optional comment and a feedback topic, and posts them to
 * the server. onCreate binds the views, starts a GET for the topic list and wires the face,
 * spinner, comment and send listeners. parseData fills two index-aligned lists from the topic
 * reply, and the spinner maps a chosen position back to a topic ID. The send button shows a loader
 * for five seconds, then saveFeedback posts rating, comment and topic ID through the shared Volley
 * queue. A 200 reply opens a full-screen success popup whose OK button returns to MainActivity,
 * while a ServerError or a 503 status opens MaintainanceActivity. The posted data goes through
 * AES.processedData, each reply through AES.decprocessedData, and both requests carry the language
 * and token headers.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.lanvelio.Cosmos.Config.AlertConfig;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.Utility.MyBounceInterpolator;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Rateyourexperience extends Activity {
    SharedPrefResponses sharedPrefResponses;
    SharedPrefLanguage sharedPrefLanguage;
    AlertConfig alertConfig;
    RelativeLayout rl_main;
    ImageView imgv_flag, imgv_back;
    EditText et_comment;
    TextView tvcount;
    /**
     * Upper bound used only to compute the countdown label under the comment box.
     */
    int maxLengthChar = 500;
    /**
     * Holds maxLengthChar minus the current comment length, recomputed on every text change.
     */
    int remainedChar = 0;
    MaterialSpinner spinner_selectoption;
    /**
     * Each face has an inactive and an active image, and exactly one image of a pair is visible.
     * Every selection handler shows its own active image and resets the other four pairs to
     * inactive, so a click leaves at most one face selected.
     */
    ImageView imgv_angry_inactive, imgv_angry_active, imgv_sad_inactive, imgv_sad_active, imgv_neutral_inactive, imgv_neutral_active;
    ImageView imgv_happy_inactive, imgv_happy_active, imgv_veryhappy_inactive, imgv_veryhappy_active;
    MyLoadingButton send;
    /**
     * Score of the selected face: 1 angry, 2 sad, 3 neutral, 4 happy, 5 very happy, and 0 when no
     * face is selected. The send handler refuses to post while it is 0.
     */
    int rating = 0;
    /**
     * Topic IDs as text, kept index-aligned with arrayListfeedback so a spinner position picks the
     * matching ID. Only parseData fills the two lists.
     */
    ArrayList<String> arrayListfeedbackID = new ArrayList<String>();
    ArrayList<String> arrayListfeedback = new ArrayList<String>();
    /**
     * Topic ID sent as ImprovementArea; it keeps its initial value if the user never picks from
     * the spinner.
     */
    String valID = "";
    /**
     * Created lazily by getRequestQueue and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    /**
     * initializeViews runs first because every listener below, the topic reply and the request
     * headers all use the bound views and the helper objects it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        initializeViews();
        getImprovementTypes();

        // Back starts MainActivity and then finishes this activity, instead of relying on the back
        // stack.
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Rateyourexperience.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        // Passes the stored flag name and a class-name string to AlertConfig.openPopUp, anchored
        // on the flag over rl_main.
        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertConfig.openPopUp(Rateyourexperience.this, imgv_flag, rl_main, sharedPrefLanguage.getFlagName(getApplicationContext()), "com.lanvelio.expaa.UIClasses.Rateyourexperience");

            }
        });

        // Every selection handler follows one pattern: show its own active image, hide its
        // inactive one, reset the other four pairs to inactive, and store its score. Angry scores
        // 1.
        imgv_angry_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Tapping a selected face deselects it. Only its own pair flips back, and rating returns
        // to 0, which blocks sending until another face is chosen.
        imgv_angry_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgv_angry_active.setVisibility(View.GONE);
                imgv_angry_inactive.setVisibility(View.VISIBLE);
                rating = 0;
            }
        });
        // Sad selection, score 2, with the same reset of the other four pairs.
        imgv_sad_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Deselects sad and clears the rating back to 0.
        imgv_sad_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgv_sad_active.setVisibility(View.GONE);
                imgv_sad_inactive.setVisibility(View.VISIBLE);
                rating = 0;
            }
        });
        // Neutral selection, score 3.
        imgv_neutral_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Deselects neutral and clears the rating back to 0.
        imgv_neutral_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgv_neutral_active.setVisibility(View.GONE);
                imgv_neutral_inactive.setVisibility(View.VISIBLE);
                rating = 0;
            }
        });
        // Happy selection, score 4. It also plays the standard click sound, which the angry, sad
        // and neutral handlers do not.
        imgv_happy_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Deselects happy and clears the rating back to 0.
        imgv_happy_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgv_happy_active.setVisibility(View.GONE);
                imgv_happy_inactive.setVisibility(View.VISIBLE);
                rating = 0;
            }
        });

        // Very happy selection, score 5, also with the click sound.
        imgv_veryhappy_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Deselects very happy and clears the rating back to 0.
        imgv_veryhappy_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgv_veryhappy_active.setVisibility(View.GONE);
                imgv_veryhappy_inactive.setVisibility(View.VISIBLE);
                rating = 0;
            }
        });

        // The position indexes arrayListfeedbackID directly, which relies on parseData having
        // given the spinner arrayListfeedback in the same order. Example: if the reply lists
        // topics with Id 7 and then Id 9, choosing the second item sets valID to "9".
        spinner_selectoption.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                valID = arrayListfeedbackID.get(position);
                Log.d("feedback id", valID);
            }
        });

        send.setButtonLabelSize(20);
        send.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                // With no face selected, show a toast and restore the button at once so it can be
                // pressed again.
                if (rating == 0) {
                    Toast.makeText(getApplicationContext(), "Please select an emoji to proceed", Toast.LENGTH_LONG).show();
                    send.showNormalButton();
                } else {
                    // Styles the loader every time before showing it. The settings are passed
                    // straight to the button library.
                    send.setAnimationDuration(500)
                            .setButtonColor(R.color.colorAccent)
                            .setButtonLabelSize(20)
                            .setProgressLoaderColor(Color.WHITE)
                            .setButtonLabelColor(R.color.white)
                            .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                            .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                            .setNormalAfterError(false);
                    send.showLoadingButton();
                    // The loader runs for 5000 ms before saveFeedback is called. The button
                    // returns to normal as soon as the request is queued, not when the reply
                    // arrives, and the progress HUD created inside saveFeedback covers the wait.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            saveFeedback();
                            send.showNormalButton();
                        }
                    }, 5000);
                }
            }
        });

        TextWatcher commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: an empty box gives 500 and the "Max" form of the label, and twelve
                // characters give 488 and the "left" form. The words come from string resources,
                // so they follow the app's language.
                remainedChar = maxLengthChar - s.length();
                if (remainedChar == maxLengthChar) {
                    tvcount.setText("Max " + String.valueOf(remainedChar) + " " + getResources().getString(R.string.characters));
                } else {
                    tvcount.setText(String.valueOf(remainedChar) + " " + getResources().getString(R.string.characters) + " " + getResources().getString(R.string.left));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        // The label only changes after the first edit, because the watcher is not called at attach
        // time.
        et_comment.addTextChangedListener(commentWatcher);
    }


    /**
     * Creates one Volley queue bound to this activity on first use and returns the same queue for
     * both requests.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatcher threads, so requests still waiting are not
        // processed after the activity ends. The field is null only if no request was ever made.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Fetches the topic list with a GET. Volley delivers the reply on the main thread, where it is
     * passed through AES.decprocessedData and handed to parseData.
     */
    private void getImprovementTypes() {


        String url = BaseURL.localURL + "ContactUs/FeedbackImprovementArea";

        // All calls share one request queue, created on first use.
        RequestQueue queue = getRequestQueue();

        StringRequest sr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("see improvements", response);
                // The raw reply is not JSON until it has passed through AES.decprocessedData,
                // which is why parsing waits for this step.
                String newval = AES.decprocessedData(response);
                Log.e("see improvements val", newval);
                parseData(newval);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e("VOLLEY", error.toString());

                // Throwable.toString gives only the class name when an error carries no message,
                // so this check matches a ServerError without a message and opens
                // MaintainanceActivity. The toast below still shows in every error case.
                if (error.toString().equals("com.android.volley.ServerError")) {
                    Intent i = new Intent(getApplicationContext(), MaintainanceActivity.class);
                    startActivity(i);
                    finish();
                }
                Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // A 503 status that reaches parsing opens MaintainanceActivity, but the response
                // is then still parsed and delivered as usual.
                if (String.valueOf(response.statusCode).equals("503")) {
                    Intent i = new Intent(getApplicationContext(), MaintainanceActivity.class);
                    startActivity(i);
                    finish();
                }

                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Each request sends the stored request language and the main token, both read
                // from the storage helpers at the moment the request goes out.
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                params.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Queuing is asynchronous, so this method returns before any topics are known and the
        // spinner stays empty until parseData runs.
        queue.add(sr);
    }

    /**
     * Expects a JSON object with ResponseCode. On 200 it reads FeedbackImprovementAreas, each item
     * with a Name and an integer Id. Clearing both lists first keeps them aligned on a repeat
     * call. On 401 the AlertConfig dialog is shown, and other codes leave both lists empty and the
     * spinner unchanged.
     */
    private void parseData(String response) {
        arrayListfeedback.clear();
        arrayListfeedbackID.clear();
        try {
            JSONObject js = new JSONObject(response);
            int responseCode = js.getInt("ResponseCode");
            if (responseCode == 200) {
                JSONArray jsonArray = js.getJSONArray("FeedbackImprovementAreas");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String categoryName = jsonObject.getString("Name");
                    int categoryId = jsonObject.getInt("Id");
                    arrayListfeedback.add(categoryName);
                    // The Id is stored as text because valID later goes into the request JSON as a
                    // string.
                    arrayListfeedbackID.add(String.valueOf(categoryId));
                }
                // The spinner receives only the names; the IDs stay in the parallel list and are
                // looked up by position.
                spinner_selectoption.setItems(arrayListfeedback);
            } else if (responseCode == 401) {
                alertConfig.callDialog(Rateyourexperience.this, "com.lanvelio.expaa.UIClasses.Rateyourexperience");
            }
        } catch (Exception e) {
            // A missing key or malformed JSON ends up here and is only logged. The lists may then
            // hold the items read before the failure, but the spinner is not updated.
            e.printStackTrace();
            Log.e("erro val", e.getMessage().toString());
        }
    }

    /**
     * Binds every view field and creates the three helper objects. It must run before any listener
     * or request header touches them.
     */
    private void initializeViews() {
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        et_comment = (EditText) findViewById(R.id.et_comment);
        tvcount = (TextView) findViewById(R.id.tvcount);
        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        imgv_flag = (ImageView) findViewById(R.id.imgv_flag);
        imgv_flag.setVisibility(View.GONE);
        spinner_selectoption = (MaterialSpinner) findViewById(R.id.spinner_selectoption);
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
        send = (MyLoadingButton) findViewById(R.id.bttn_continue);
        sharedPrefResponses = new SharedPrefResponses();
        sharedPrefLanguage = new SharedPrefLanguage();
        alertConfig = new AlertConfig();
        // The hint shows in the spinner until parseData supplies items and the user picks one.
        spinner_selectoption.setHint(getResources().getString(R.string.selecttopic));

        //flag
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            // "UK" and any unrecognised flag name both show the anglo flag; only "FR" shows the
            // French one.
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        } else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        } else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }

    }

    /**
     * Builds an object with Rate, Message and ImprovementArea, all as strings, passes its text
     * through AES.processedData, and sends the result as the single "value" field of the posted
     * body. Example: rating 4, comment "ok" and topic 9 give
     * {"Rate":"4","Message":"ok","ImprovementArea":"9"} before processing.
     */
    private void saveFeedback() {
        try {
            JSONObject js = new JSONObject();
            JSONObject finalobj = new JSONObject();
            js.put("Rate", String.valueOf(rating));
            js.put("Message", et_comment.getText().toString());
            js.put("ImprovementArea", valID);
            finalobj.put("value", AES.processedData(js.toString()));
            Log.d("jso req", js.toString());

            final String requestBody = finalobj.toString();

            // The HUD stays up until a reply or an error arrives, and every branch of both
            // listeners dismisses it. It is cancellable, so the user can close it early.
            final KProgressHUD hud = KProgressHUD.create(Rateyourexperience.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(getResources().getString(R.string.Loading))
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();

            // The post goes to the same base URL as the topic list.
            String url = BaseURL.localURL + "ContactUs/SaveFeedback";

            RequestQueue queue = getRequestQueue();
            StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    // The reply is turned back into JSON text before its ResponseCode is read.
                    String val = AES.decprocessedData(response);
                    Log.e("req feedback val", val);
                    try {
                        JSONObject jsonObject = new JSONObject(val);
                        int responsecode = jsonObject.getInt("ResponseCode");
                        // Only 200 opens the success popup. A 401 or any other code shows the
                        // server's ResponseMessage in a toast and leaves the user on this screen
                        // to try again.
                        if (responsecode == 200) {
                            hud.dismiss();
                            customDialog();
                        } else if (responsecode == 401) {
                            hud.dismiss();
                            String responsemessage = jsonObject.getString("ResponseMessage");
                            Toast.makeText(getApplicationContext(), responsemessage, Toast.LENGTH_LONG).show();
                        } else {
                            hud.dismiss();
                            String responsemessage = jsonObject.getString("ResponseMessage");
                            Toast.makeText(getApplicationContext(), responsemessage, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        // An unreadable reply closes the spinner and tells the user.
                        hud.dismiss();
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Could not read the server reply, please try again", Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The HUD is dismissed first, so it closes even when MaintainanceActivity is
                    // opened below.
                    hud.dismiss();
                    Log.e("VOLLEY", error.toString());

                    // The same message-less ServerError check as in the topic request.
                    if (error.toString().equals("com.android.volley.ServerError")) {
                        Intent i = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(i);
                        finish();
                    }
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_LONG).show();

                }
            }) {
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public byte[] getBody() {
                    try {
                        // Sends the wrapped JSON as UTF-8 bytes. requestBody is final so the
                        // anonymous request can read it.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    // A 503 seen during parsing opens MaintainanceActivity, and the response is
                    // still parsed afterwards.
                    if (String.valueOf(response.statusCode).equals("503")) {
                        Intent i = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(i);
                        finish();

                    }
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // The same language and token headers as the topic request.
                    Map<String, String> params = new HashMap<>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    params.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return params;
                }

            };
            // retry rethrows the error, so Volley never resends the post, and the error listener
            // gets the first failure. Each attempt may wait up to 50000 ms before timing out.
            sr.setRetryPolicy(new RetryPolicy() {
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
            queue.add(sr);

        } catch (Exception e) {
            // A failure while building the JSON body lands here before the HUD is created, so
            // nothing is queued and the screen stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-screen success popup over rl_main with a bouncing thumb image. Its OK button
     * shows a loader for 2000 ms, then closes the popup and returns to MainActivity, finishing
     * this activity.
     */
    public void customDialog() {
        // Initialize a new instance of LayoutInflater service
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.custom_dialog_thumbsuccess, null);


        // Initialize a new instance of popup window
        final PopupWindow mPopupWindow = new PopupWindow(
                customView,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );


        // Set an elevation value for popup window
        // Call requires API level 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists only from API level 21, so older devices show the popup without
            // a shadow.
            mPopupWindow.setElevation(5.0f);
        }


        // The popup layout reuses the id bttn_continue. Looking it up in customView rather than
        // the activity gets the popup's own button.
        final MyLoadingButton ok = (MyLoadingButton) customView.findViewById(R.id.bttn_continue);
        ImageView thumbImage = (ImageView) customView.findViewById(R.id.imgvthumb);
        ok.setButtonLabel(getResources().getString(R.string.Ok));
        //bounce animaton
        final Animation animBounceTwo = AnimationUtils.loadAnimation(this, R.anim.bouncetwo);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 5);
        animBounceTwo.setInterpolator(interpolator);
        // The bounce runs once when the popup opens; the interpolator only shapes the motion of
        // the bouncetwo animation.
        thumbImage.startAnimation(animBounceTwo);


        // Set a click listener for the popup window close button
        ok.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {

                ok.setAnimationDuration(500)
                        .setButtonColor(R.color.colorAccent)
                        .setButtonLabelSize(20)
                        .setProgressLoaderColor(Color.WHITE)
                        .setButtonLabelColor(R.color.white)
                        .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                        .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_cancel_black))
                        .setNormalAfterError(false);
                ok.showLoadingButton();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The popup is dismissed before the activity finishes, so it is not left
                        // attached to the window of a closed activity.
                        mPopupWindow.dismiss();
                        ok.showNormalButton();
                        Intent i = new Intent(Rateyourexperience.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                }, 2000);
            }
        });

        // Finally, show the popup window at the center location of root relative layout
        mPopupWindow.showAtLocation(rl_main, Gravity.CENTER, 0, 0);
        // Focus is set after the popup is shown, and update applies that change to the window
        // already on screen.
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
    }


}
