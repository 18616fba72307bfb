package com.lanvelio.Cosmos.UIClasses;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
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
import com.lanvelio.Cosmos.AES256.AES;
import com.lanvelio.Cosmos.Adapters.ClaimAdapterNew;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Callback.SubmitClaimDataCallback;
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
 * Activity that uploads one claim document at a time and records the file name the server returns.
 * It keeps one name list per category (invoice, prescription, report, iban) for each of ten slots,
 * and persists each list in TinyDB under the category name plus the slot number, 1 to 10.
 */
public class SubmitClaimDynamic extends BaseActivity implements SubmitClaimDataCallback {

    /**
     * Invoice file names for slots 1 to 10. Each list is overwritten with the stored list, or
     * cleared, before use, so it acts as a working buffer for its TinyDB key.
     */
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
     * Prescription file names for slots 1 to 10. They are used the same way as the invoice lists.
     */
    ArrayList<String> arrpres1 = null;
    ArrayList<String> arrpres2 = null;
    ArrayList<String> arrpres3 = null;
    ArrayList<String> arrpres4 = null;
    ArrayList<String> arrpres5 = null;
    ArrayList<String> arrpres6 = null;
    ArrayList<String> arrpres7 = null;
    ArrayList<String> arrpres8 = null;
    ArrayList<String> arrpres9 = null;
    ArrayList<String> arrpres10 = null;

    /**
     * Report file names for slots 1 to 10. They are used the same way as the invoice lists.
     */
    ArrayList<String> arrreport1 = null;
    ArrayList<String> arrreport2 = null;
    ArrayList<String> arrreport3 = null;
    ArrayList<String> arrreport4 = null;
    ArrayList<String> arrreport5 = null;
    ArrayList<String> arrreport6 = null;
    ArrayList<String> arrreport7 = null;
    ArrayList<String> arrreport8 = null;
    ArrayList<String> arrreport9 = null;
    ArrayList<String> arrreport10 = null;

    /**
     * File names for slots 1 to 10 of any category other than invoice, prescription or report.
     */
    ArrayList<String> arriban1 = null;
    ArrayList<String> arriban2 = null;
    ArrayList<String> arriban3 = null;
    ArrayList<String> arriban4 = null;
    ArrayList<String> arriban5 = null;
    ArrayList<String> arriban6 = null;
    ArrayList<String> arriban7 = null;
    ArrayList<String> arriban8 = null;
    ArrayList<String> arriban9 = null;
    ArrayList<String> arriban10 = null;
    
    /**
     * Refreshed only when the stored edit marker equals the slot just uploaded.
     */
    ClaimAdapterNew claimAdapter;
    /**
     * Holds the edit marker, read and written as an integer string, and the token sent in the
     * Token header.
     */
    SharedPrefResponses sharedPrefResponses;
    SharedPrefLanguage sharedPrefLanguage;

    /**
     * The persistent store for the per-slot name lists.
     */
    TinyDB tinyDB;

    /**
     * Uploads one file and, on a 200 reply, appends the server's file name to the TinyDB list for
     * the category in typeofsel and the slot in poss. poss must be a decimal integer string.
     * Values 0 to 9 map to slots 1 to 10, so poss "2" with "prescription" writes key
     * "prescription3". Any other number stores nothing, but the loader still closes. sourceType
     * must be non-null, because equals is called on it before the try block. Only "cam", "gall"
     * and "pdf" start a progress counter. Any other value shows the loader with the layout's own
     * text until the reply arrives. The method must run on a thread with a Looper, because new
     * Handler() binds to the calling thread and the progress updates are posted back to it.
     */
    public void newRequest(String file, String fileType, String poss, String typeofsel, String sourceType) {

        //Loader
        final Dialog dialog = new Dialog(SubmitClaimDynamic.this);
        dialog.setContentView(R.layout.dialog_layout);
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);
        // The user cannot dismiss the loader, so closing it depends on the code path that handles
        // the reply.
        dialog.setCancelable(false);
        // Loader Img
        final ImageView imgLoader = (ImageView) dialog.findViewById(R.id.imgv_loader);
        final TextView tv_perc = (TextView) dialog.findViewById(R.id.tv_perc);
        // Three full turns, 1080 degrees, about the centre of the image over 7000 ms. That is
        // about 154 degrees per second at a constant rate. With no repeat set, the spin stops
        // after 7 seconds even if the reply is slower.
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f * 3, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1000 * 7);
        anim.setInterpolator(new LinearInterpolator());
        imgLoader.startAnimation(anim);
        // Created on the calling thread so the worker threads below can post text changes back to
        // it. Views may only be touched from that thread.
        final Handler handler = new Handler();

        // The counters are timed, not tied to the upload's real progress. Camera steps by 5 every
        // 200 ms and reaches 100 after 20 steps, about 4 s. Gallery steps by 20, 5 steps, about 1
        // s. PDF steps by 25, 4 steps, about 0.8 s.
        if (sourceType.equals("cam")) {
            //Camera
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    while (i < 100) {
                        // Stepping before the check means the last value shown is exactly 100,
                        // because each step size divides 100.
                        i += 5;
                        // Display the current value
                        try {
                            // Sleep for 200 milliseconds to show the progress slowly.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            // An interrupt is only logged. The loop keeps going and still counts
                            // to 100.
                            e.printStackTrace();
                        }
                        // The anonymous Runnable can capture only an effectively final local, so
                        // the changing counter is copied first.
                        final int finalI = i;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the handler's thread. The text is the percentage
                                // followed by the localized "uploaded" string.
                                tv_perc.setText(String.valueOf(finalI) + "% " + getResources().getString(R.string.uploaded));
                            }
                        });
                    }
                }
            }).start();
        } else if (sourceType.equals("gall")) {
            //Gallery
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    while (i < 100) {
                        // Same counter as the camera branch, in steps of 20.
                        i += 20;
                        // Display the current value
                        try {
                            // Sleep for 200 milliseconds to show the progress slowly.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        final int finalI = i;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tv_perc.setText(String.valueOf(finalI) + "% " + getResources().getString(R.string.uploaded));
                            }
                        });
                    }
                }
            }).start();
        } else if (sourceType.equals("pdf")) {
            //PDF
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    while (i < 100) {
                        // Same counter as the camera branch, in steps of 25.
                        i += 25;
                        // Display the current value
                        try {
                            // Sleep for 200 milliseconds to show the progress slowly.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        final int finalI = i;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tv_perc.setText(String.valueOf(finalI) + "% " + getResources().getString(R.string.uploaded));
                            }
                        });
                    }
                }
            }).start();
        }
        // Shown after the counter threads start. Their first update is posted 200 ms later, by
        // which point the dialog is on screen.
        dialog.show();
		
        //Request
        try {
            JSONObject post_dict = new JSONObject();
            JSONObject jso = new JSONObject();

            post_dict.put("Category", typeofsel);
            post_dict.put("FileType", fileType);
            post_dict.put("File", file);
            // The server field is named InvoiceRowNo for every category. It carries the zero-based
            // slot as the caller passed it.
            post_dict.put("InvoiceRowNo", poss);

            // The server receives only the encrypted form of the plain JSON, wrapped under the
            // single key "value". The reply is expected in the matching encrypted form and is
            // decrypted before parsing.
            jso.put("value", AES.processedData(post_dict.toString()));
            Log.e("jso req", post_dict.toString());

            // Built once and captured by getBody. Volley may call getBody again on retry and gets
            // the same bytes.
            String mRequestBody = jso.toString();
            String url = BaseURL.localURL + "claims/eobuploadeobfile";

            // A new queue is created for each upload, using the application context so it does not
            // hold this activity.
            RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
            StringRequest postreq = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                                // Decryption runs on the raw body before JSON parsing. A body that
                                // was not produced by the matching encryption will not parse as
                                // JSON.
                                String res_data = AES.decprocessedData(response);
                                Log.e("req gop val", res_data);
                                try {
                                    JSONObject JO = new JSONObject(res_data);
                                    int ResponseCode = JO.getInt("ResponseCode");
                                    // Only the 200 branch schedules the loader's dismissal. The
                                    // 401 and other-code branches, a JSONException, and the error
                                    // listener all leave the dialog on screen. It was made
                                    // non-cancelable, so the user cannot close it either.
                                    if (ResponseCode == 200) {
                                        // The value is discarded, but getString still throws
                                        // JSONException when "ResponseMessage" is absent. That
                                        // skips the storage step and the dismissal below.
                                        JO.getString("ResponseMessage");
                                        // The name the server assigned to the upload. This is what
                                        // gets stored, not the local file. A reply without it
                                        // throws before anything is written.
                                        String SystemGeneratedFileName = JO.getString("SystemGeneratedFileName");

                                        // Show the upload as complete, then close the loader
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The simulated counters stop at 100 on their own.
                                                // This sets 100% in case a counter is still running
                                                // or none was started.
                                                tv_perc.setText("100% " + getResources().getString(R.string.uploaded));
                                                dialog.dismiss();
                                            }
                                        }, 2500);
										
										// The category selects the key family. "invoice",
										// "prescription" and "report" match exactly, and every
										// other value, including a misspelling, falls to the final
										// branch and is stored under the iban keys.
										if (typeofsel.equals("invoice")) {
											// Each branch re-parses poss. A value that is not a
											// decimal integer throws NumberFormatException, which
											// the JSONException catch below does not handle.
											if (Integer.parseInt(poss) == 0) {
                                                // getEdit must also hold a decimal integer. When it
                                                // names the slot just uploaded, the adapter is
                                                // refreshed and the marker is set to 12. Only 0 to 9
                                                // are compared, so 12 matches no slot until
                                                // something else writes the marker again.
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 0) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                // Two paths lead to the same stored result. With no
                                                // stored names, the field list is cleared and holds
                                                // just the new name. Otherwise the stored list
                                                // replaces the field and gets the new name appended.
                                                // Either way the stored list grows by one per
                                                // upload. Repeated uploads of the same file are not
                                                // detected, so its name is appended each time.
                                                if (tinyDB.getListString("invoice1").size() == 0) {
                                                    arrinv1.clear();
                                                    arrinv1.add(SystemGeneratedFileName);
                                                    Log.e("Size1", String.valueOf(arrinv1.size()));
                                                    // Writing back is what persists the change; adding
                                                    // to the field alone would be lost on the next read
                                                    // of the key.
                                                    tinyDB.putListString("invoice1", arrinv1);
                                                } else {
                                                    arrinv1.clear();
                                                    // From here the field refers to the list TinyDB
                                                    // returned, not the one cleared on the line above.
                                                    arrinv1 = tinyDB.getListString("invoice1");
                                                    arrinv1.add(SystemGeneratedFileName);
                                                    Log.e("Size1", String.valueOf(arrinv1.size()));
                                                    tinyDB.putListString("invoice1", arrinv1);
                                                }
                                            } else if (Integer.parseInt(poss) == 1) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 1) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice2").size() == 0) {
                                                    arrinv2.clear();
                                                    arrinv2.add(SystemGeneratedFileName);
                                                    Log.e("Size2", String.valueOf(arrinv2.size()));
                                                    tinyDB.putListString("invoice2", arrinv2);
                                                } else {
                                                    arrinv2.clear();
                                                    arrinv2 = tinyDB.getListString("invoice2");
                                                    arrinv2.add(SystemGeneratedFileName);
                                                    Log.e("Size2", String.valueOf(arrinv2.size()));
                                                    tinyDB.putListString("invoice2", arrinv2);
                                                }
                                            } else if (Integer.parseInt(poss) == 2) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 2) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice3").size() == 0) {
                                                    arrinv3.clear();
                                                    arrinv3.add(SystemGeneratedFileName);
                                                    Log.e("Size3", String.valueOf(arrinv3.size()));
                                                    tinyDB.putListString("invoice3", arrinv3);
                                                } else {
                                                    arrinv3.clear();
                                                    arrinv3 = tinyDB.getListString("invoice3");
                                                    arrinv3.add(SystemGeneratedFileName);
                                                    Log.e("Size3", String.valueOf(arrinv3.size()));
                                                    tinyDB.putListString("invoice3", arrinv3);
                                                }
                                            } else if (Integer.parseInt(poss) == 3) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 3) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice4").size() == 0) {
                                                    arrinv4.clear();
                                                    arrinv4.add(SystemGeneratedFileName);
                                                    Log.e("Size4", String.valueOf(arrinv4.size()));
                                                    tinyDB.putListString("invoice4", arrinv4);
                                                } else {
                                                    arrinv4.clear();
                                                    arrinv4 = tinyDB.getListString("invoice4");
                                                    arrinv4.add(SystemGeneratedFileName);
                                                    Log.e("Size4", String.valueOf(arrinv4.size()));
                                                    tinyDB.putListString("invoice4", arrinv4);
                                                }
                                            } else if (Integer.parseInt(poss) == 4) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 4) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice5").size() == 0) {
                                                    arrinv5.clear();
                                                    arrinv5.add(SystemGeneratedFileName);
                                                    Log.e("Size5", String.valueOf(arrinv5.size()));
                                                    tinyDB.putListString("invoice5", arrinv5);
                                                } else {
                                                    arrinv5.clear();
                                                    arrinv5 = tinyDB.getListString("invoice5");
                                                    arrinv5.add(SystemGeneratedFileName);
                                                    Log.e("Size5", String.valueOf(arrinv5.size()));
                                                    tinyDB.putListString("invoice5", arrinv5);
                                                }
                                            } else if (Integer.parseInt(poss) == 5) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 5) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice6").size() == 0) {
                                                    arrinv6.clear();
                                                    arrinv6.add(SystemGeneratedFileName);
                                                    Log.e("Size6", String.valueOf(arrinv6.size()));
                                                    tinyDB.putListString("invoice6", arrinv6);
                                                } else {
                                                    arrinv6.clear();
                                                    arrinv6 = tinyDB.getListString("invoice6");
                                                    arrinv6.add(SystemGeneratedFileName);
                                                    Log.e("Size6", String.valueOf(arrinv6.size()));
                                                    tinyDB.putListString("invoice6", arrinv6);
                                                }
                                            } else if (Integer.parseInt(poss) == 6) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 6) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice7").size() == 0) {
                                                    arrinv7.clear();
                                                    arrinv7.add(SystemGeneratedFileName);
                                                    Log.e("Size7", String.valueOf(arrinv7.size()));
                                                    tinyDB.putListString("invoice7", arrinv7);
                                                } else {
                                                    arrinv7.clear();
                                                    arrinv7 = tinyDB.getListString("invoice7");
                                                    arrinv7.add(SystemGeneratedFileName);
                                                    Log.e("Size7", String.valueOf(arrinv7.size()));
                                                    tinyDB.putListString("invoice7", arrinv7);
                                                }
                                            } else if (Integer.parseInt(poss) == 7) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 7) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice8").size() == 0) {
                                                    arrinv8.clear();
                                                    arrinv8.add(SystemGeneratedFileName);
                                                    Log.e("Size8", String.valueOf(arrinv8.size()));
                                                    tinyDB.putListString("invoice8", arrinv8);
                                                } else {
                                                    arrinv8.clear();
                                                    arrinv8 = tinyDB.getListString("invoice8");
                                                    arrinv8.add(SystemGeneratedFileName);
                                                    Log.e("Size8", String.valueOf(arrinv8.size()));
                                                    tinyDB.putListString("invoice8", arrinv8);
                                                }
                                            } else if (Integer.parseInt(poss) == 8) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 8) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice9").size() == 0) {
                                                    arrinv9.clear();
                                                    arrinv9.add(SystemGeneratedFileName);
                                                    Log.e("Size9", String.valueOf(arrinv9.size()));
                                                    tinyDB.putListString("invoice9", arrinv9);
                                                } else {
                                                    arrinv9.clear();
                                                    arrinv9 = tinyDB.getListString("invoice9");
                                                    arrinv9.add(SystemGeneratedFileName);
                                                    Log.e("Size9", String.valueOf(arrinv9.size()));
                                                    tinyDB.putListString("invoice9", arrinv9);
                                                }
                                            } else if (Integer.parseInt(poss) == 9) {
                                                if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 9) {
                                                    claimAdapter.notifyDataSetChanged();
                                                    sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
                                                }
                                                if (tinyDB.getListString("invoice10").size() == 0) {
                                                    arrinv10.clear();
                                                    arrinv10.add(SystemGeneratedFileName);
                                                    Log.e("Size10", String.valueOf(arrinv10.size()));
                                                    tinyDB.putListString("invoice10", arrinv10);
                                                } else {
                                                    arrinv10.clear();
                                                    arrinv10 = tinyDB.getListString("invoice10");
                                                    arrinv10.add(SystemGeneratedFileName);
                                                    Log.e("Size10", String.valueOf(arrinv10.size()));
                                                    tinyDB.putListString("invoice10", arrinv10);
                                                }
                                            }
										} else if (typeofsel.equals("prescription")) {
											if (Integer.parseInt(poss) == 0) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 0) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription1").size() == 0) {
													arrpres1.clear();
													arrpres1.add(SystemGeneratedFileName);
													Log.e("Size1 ", String.valueOf(arrpres1.size()));
													tinyDB.putListString("prescription1", arrpres1);
												} else {
													arrpres1.clear();
													arrpres1 = tinyDB.getListString("prescription1");
													arrpres1.add(SystemGeneratedFileName);
													Log.e("Size1 prescription1", String.valueOf(arrpres1.size()));
													tinyDB.putListString("prescription1", arrpres1);
												}
											} else if (Integer.parseInt(poss) == 1) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 1) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription2").size() == 0) {
													arrpres2.clear();
													arrpres2.add(SystemGeneratedFileName);
													Log.e("Size2", String.valueOf(arrpres2.size()));
													tinyDB.putListString("prescription2", arrpres2);
												} else {
													arrpres2.clear();
													arrpres2 = tinyDB.getListString("prescription2");
													arrpres2.add(SystemGeneratedFileName);
													Log.e("Size2", String.valueOf(arrpres2.size()));
													tinyDB.putListString("prescription2", arrpres2);
												}
											} else if (Integer.parseInt(poss) == 2) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 2) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription3").size() == 0) {
													arrpres3.clear();
													arrpres3.add(SystemGeneratedFileName);
													Log.e("Size3", String.valueOf(arrpres3.size()));
													tinyDB.putListString("prescription3", arrpres3);
												} else {
													arrpres3.clear();
													arrpres3 = tinyDB.getListString("prescription3");
													arrpres3.add(SystemGeneratedFileName);
													Log.e("Size3", String.valueOf(arrpres3.size()));
													tinyDB.putListString("prescription3", arrpres3);
												}
											} else if (Integer.parseInt(poss) == 3) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 3) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription4").size() == 0) {
													arrpres4.clear();
													arrpres4.add(SystemGeneratedFileName);
													Log.e("Size4", String.valueOf(arrpres4.size()));
													tinyDB.putListString("prescription4", arrpres4);
												} else {
													arrpres4.clear();
													arrpres4 = tinyDB.getListString("prescription4");
													arrpres4.add(SystemGeneratedFileName);
													Log.e("Size4", String.valueOf(arrpres4.size()));
													tinyDB.putListString("prescription4", arrpres4);
												}
											} else if (Integer.parseInt(poss) == 4) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 4) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription5").size() == 0) {
													arrpres5.clear();
													arrpres5.add(SystemGeneratedFileName);
													Log.e("Size5", String.valueOf(arrpres5.size()));
													tinyDB.putListString("prescription5", arrpres5);
												} else {
													arrpres5.clear();
													arrpres5 = tinyDB.getListString("prescription5");
													arrpres5.add(SystemGeneratedFileName);
													Log.e("Size5", String.valueOf(arrpres5.size()));
													tinyDB.putListString("prescription5", arrpres5);
												}
											} else if (Integer.parseInt(poss) == 5) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 5) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription6").size() == 0) {
													arrpres6.clear();
													arrpres6.add(SystemGeneratedFileName);
													Log.e("Size6", String.valueOf(arrpres6.size()));
													tinyDB.putListString("prescription6", arrpres6);
												} else {
													arrpres6.clear();
													arrpres6 = tinyDB.getListString("prescription6");
													arrpres6.add(SystemGeneratedFileName);
													Log.e("Size6", String.valueOf(arrpres6.size()));
													tinyDB.putListString("prescription6", arrpres6);
												}
											} else if (Integer.parseInt(poss) == 6) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 6) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription7").size() == 0) {
													arrpres7.clear();
													arrpres7.add(SystemGeneratedFileName);
													Log.e("Size7", String.valueOf(arrpres7.size()));
													tinyDB.putListString("prescription7", arrpres7);
												} else {
													arrpres7.clear();
													arrpres7 = tinyDB.getListString("prescription7");
													arrpres7.add(SystemGeneratedFileName);
													Log.e("Size7", String.valueOf(arrpres7.size()));
													tinyDB.putListString("prescription7", arrpres7);
												}
											} else if (Integer.parseInt(poss) == 7) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 7) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription8").size() == 0) {
													arrpres8.clear();
													arrpres8.add(SystemGeneratedFileName);
													Log.e("Size8", String.valueOf(arrpres8.size()));
													tinyDB.putListString("prescription8", arrpres8);
												} else {
													arrpres8.clear();
													arrpres8 = tinyDB.getListString("prescription8");
													arrpres8.add(SystemGeneratedFileName);
													Log.e("Size8", String.valueOf(arrpres8.size()));
													tinyDB.putListString("prescription8", arrpres8);
												}
											} else if (Integer.parseInt(poss) == 8) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 8) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription9").size() == 0) {
													arrpres9.clear();
													arrpres9.add(SystemGeneratedFileName);
													Log.e("Size9", String.valueOf(arrpres9.size()));
													tinyDB.putListString("prescription9", arrpres9);
												} else {
													arrpres9.clear();
													arrpres9 = tinyDB.getListString("prescription9");
													arrpres9.add(SystemGeneratedFileName);
													Log.e("Size9", String.valueOf(arrpres9.size()));
													tinyDB.putListString("prescription9", arrpres9);
												}
											} else if (Integer.parseInt(poss) == 9) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 9) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("prescription10").size() == 0) {
													arrpres10.clear();
													arrpres10.add(SystemGeneratedFileName);
													Log.e("Size10", String.valueOf(arrpres10.size()));
													tinyDB.putListString("prescription10", arrpres10);
												} else {
													arrpres10.clear();
													arrpres10 = tinyDB.getListString("prescription10");
													arrpres10.add(SystemGeneratedFileName);
													Log.e("Size10", String.valueOf(arrpres10.size()));
													tinyDB.putListString("prescription10", arrpres10);
												}
											}
										} else if (typeofsel.equals("report")) {
											if (Integer.parseInt(poss) == 0) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 0) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report1").size() == 0) {
													arrreport1.clear();
													arrreport1.add(SystemGeneratedFileName);
													Log.e("Size1 ", String.valueOf(arrreport1.size()));
													tinyDB.putListString("report1", arrreport1);
												} else {
													arrreport1.clear();
													arrreport1 = tinyDB.getListString("report1");
													arrreport1.add(SystemGeneratedFileName);
													Log.e("Size1 report1", String.valueOf(arrreport1.size()));
													tinyDB.putListString("report1", arrreport1);
												}
											} else if (Integer.parseInt(poss) == 1) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 1) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report2").size() == 0) {
													arrreport2.clear();
													arrreport2.add(SystemGeneratedFileName);
													Log.e("Size2", String.valueOf(arrreport2.size()));
													tinyDB.putListString("report2", arrreport2);
												} else {
													arrreport2.clear();
													arrreport2 = tinyDB.getListString("report2");
													arrreport2.add(SystemGeneratedFileName);
													Log.e("Size2", String.valueOf(arrreport2.size()));
													tinyDB.putListString("report2", arrreport2);
												}
											} else if (Integer.parseInt(poss) == 2) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 2) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report3").size() == 0) {
													arrreport3.clear();
													arrreport3.add(SystemGeneratedFileName);
													Log.e("Size3", String.valueOf(arrreport3.size()));
													tinyDB.putListString("report3", arrreport3);
												} else {
													arrreport3.clear();
													arrreport3 = tinyDB.getListString("report3");
													arrreport3.add(SystemGeneratedFileName);
													Log.e("Size3", String.valueOf(arrreport3.size()));
													tinyDB.putListString("report3", arrreport3);
												}
											} else if (Integer.parseInt(poss) == 3) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 3) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report4").size() == 0) {
													arrreport4.clear();
													arrreport4.add(SystemGeneratedFileName);
													Log.e("Size4", String.valueOf(arrreport4.size()));
													tinyDB.putListString("report4", arrreport4);
												} else {
													arrreport4.clear();
													arrreport4 = tinyDB.getListString("report4");
													arrreport4.add(SystemGeneratedFileName);
													Log.e("Size4", String.valueOf(arrreport4.size()));
													tinyDB.putListString("report4", arrreport4);
												}
											} else if (Integer.parseInt(poss) == 4) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 4) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report5").size() == 0) {
													arrreport5.clear();
													arrreport5.add(SystemGeneratedFileName);
													Log.e("Size5", String.valueOf(arrreport5.size()));
													tinyDB.putListString("report5", arrreport5);
												} else {
													arrreport5.clear();
													arrreport5 = tinyDB.getListString("report5");
													arrreport5.add(SystemGeneratedFileName);
													Log.e("Size5", String.valueOf(arrreport5.size()));
													tinyDB.putListString("report5", arrreport5);
												}
											} else if (Integer.parseInt(poss) == 5) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 5) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report6").size() == 0) {
													arrreport6.clear();
													arrreport6.add(SystemGeneratedFileName);
													Log.e("Size6", String.valueOf(arrreport6.size()));
													tinyDB.putListString("report6", arrreport6);
												} else {
													arrreport6.clear();
													arrreport6 = tinyDB.getListString("report6");
													arrreport6.add(SystemGeneratedFileName);
													Log.e("Size6", String.valueOf(arrreport6.size()));
													tinyDB.putListString("report6", arrreport6);
												}
											} else if (Integer.parseInt(poss) == 6) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 6) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report7").size() == 0) {
													arrreport7.clear();
													arrreport7.add(SystemGeneratedFileName);
													Log.e("Size7", String.valueOf(arrreport7.size()));
													tinyDB.putListString("report7", arrreport7);
												} else {
													arrreport7.clear();
													arrreport7 = tinyDB.getListString("report7");
													arrreport7.add(SystemGeneratedFileName);
													Log.e("Size7", String.valueOf(arrreport7.size()));
													tinyDB.putListString("report7", arrreport7);
												}
											} else if (Integer.parseInt(poss) == 7) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 7) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report8").size() == 0) {
													arrreport8.clear();
													arrreport8.add(SystemGeneratedFileName);
													Log.e("Size8", String.valueOf(arrreport8.size()));
													tinyDB.putListString("report8", arrreport8);
												} else {
													arrreport8.clear();
													arrreport8 = tinyDB.getListString("report8");
													arrreport8.add(SystemGeneratedFileName);
													Log.e("Size8", String.valueOf(arrreport8.size()));
													tinyDB.putListString("report8", arrreport8);
												}
											} else if (Integer.parseInt(poss) == 8) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 8) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report9").size() == 0) {
													arrreport9.clear();
													arrreport9.add(SystemGeneratedFileName);
													Log.e("Size9", String.valueOf(arrreport9.size()));
													tinyDB.putListString("report9", arrreport9);
												} else {
													arrreport9.clear();
													arrreport9 = tinyDB.getListString("report9");
													arrreport9.add(SystemGeneratedFileName);
													Log.e("Size9", String.valueOf(arrreport9.size()));
													tinyDB.putListString("report9", arrreport9);
												}
											} else if (Integer.parseInt(poss) == 9) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 9) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("report10").size() == 0) {
													// This empty-list branch appends without clearing,
													// so whatever the field list already holds is
													// written to "report10" along with the new name.
													arrreport10.add(SystemGeneratedFileName);
													Log.e("Size10", String.valueOf(arrreport10.size()));
													tinyDB.putListString("report10", arrreport10);
												} else {
													arrreport10.clear();
													arrreport10 = tinyDB.getListString("report10");
													arrreport10.add(SystemGeneratedFileName);
													Log.e("Size10", String.valueOf(arrreport10.size()));
													tinyDB.putListString("report10", arrreport10);
												}
											}
										} else {
											if (Integer.parseInt(poss) == 0) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 0) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban1").size() == 0) {
													arriban1.clear();
													arriban1.add(SystemGeneratedFileName);
													Log.e("Size1 ", String.valueOf(arriban1.size()));
													tinyDB.putListString("iban1", arriban1);
												} else {
													arriban1.clear();
													arriban1 = tinyDB.getListString("iban1");
													arriban1.add(SystemGeneratedFileName);
													Log.e("Size1 iban1", String.valueOf(arriban1.size()));
													tinyDB.putListString("iban1", arriban1);
												}
											} else if (Integer.parseInt(poss) == 1) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 1) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban2").size() == 0) {
													arriban2.clear();
													arriban2.add(SystemGeneratedFileName);
													Log.e("Size2", String.valueOf(arriban2.size()));
													tinyDB.putListString("iban2", arriban2);
												} else {
													arriban2.clear();
													arriban2 = tinyDB.getListString("iban2");
													arriban2.add(SystemGeneratedFileName);
													Log.e("Size2", String.valueOf(arriban2.size()));
													tinyDB.putListString("iban2", arriban2);
												}
											} else if (Integer.parseInt(poss) == 2) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 2) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban3").size() == 0) {
													arriban3.clear();
													arriban3.add(SystemGeneratedFileName);
													Log.e("Size3", String.valueOf(arriban3.size()));
													tinyDB.putListString("iban3", arriban3);
												} else {
													arriban3.clear();
													arriban3 = tinyDB.getListString("iban3");
													arriban3.add(SystemGeneratedFileName);
													Log.e("Size3", String.valueOf(arriban3.size()));
													tinyDB.putListString("iban3", arriban3);
												}
											} else if (Integer.parseInt(poss) == 3) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 3) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban4").size() == 0) {
													arriban4.clear();
													arriban4.add(SystemGeneratedFileName);
													Log.e("Size4", String.valueOf(arriban4.size()));
													tinyDB.putListString("iban4", arriban4);
												} else {
													arriban4.clear();
													arriban4 = tinyDB.getListString("iban4");
													arriban4.add(SystemGeneratedFileName);
													Log.e("Size4", String.valueOf(arriban4.size()));
													tinyDB.putListString("iban4", arriban4);
												}
											} else if (Integer.parseInt(poss) == 4) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 4) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban5").size() == 0) {
													arriban5.clear();
													arriban5.add(SystemGeneratedFileName);
													Log.e("Size5", String.valueOf(arriban5.size()));
													tinyDB.putListString("iban5", arriban5);
												} else {
													arriban5.clear();
													arriban5 = tinyDB.getListString("iban5");
													arriban5.add(SystemGeneratedFileName);
													Log.e("Size5", String.valueOf(arriban5.size()));
													tinyDB.putListString("iban5", arriban5);
												}
											} else if (Integer.parseInt(poss) == 5) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 5) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban6").size() == 0) {
													arriban6.clear();
													arriban6.add(SystemGeneratedFileName);
													Log.e("Size6", String.valueOf(arriban6.size()));
													tinyDB.putListString("iban6", arriban6);
												} else {
													arriban6.clear();
													arriban6 = tinyDB.getListString("iban6");
													arriban6.add(SystemGeneratedFileName);
													Log.e("Size6", String.valueOf(arriban6.size()));
													tinyDB.putListString("iban6", arriban6);
												}
											} else if (Integer.parseInt(poss) == 6) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 6) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban7").size() == 0) {
													arriban7.clear();
													arriban7.add(SystemGeneratedFileName);
													Log.e("Size7", String.valueOf(arriban7.size()));
													tinyDB.putListString("iban7", arriban7);
												} else {
													arriban7.clear();
													arriban7 = tinyDB.getListString("iban7");
													arriban7.add(SystemGeneratedFileName);
													Log.e("Size7", String.valueOf(arriban7.size()));
													tinyDB.putListString("iban7", arriban7);
												}
											} else if (Integer.parseInt(poss) == 7) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 7) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban8").size() == 0) {
													arriban8.clear();
													arriban8.add(SystemGeneratedFileName);
													Log.e("Size8", String.valueOf(arriban8.size()));
													tinyDB.putListString("iban8", arriban8);
												} else {
													arriban8.clear();
													arriban8 = tinyDB.getListString("iban8");
													arriban8.add(SystemGeneratedFileName);
													Log.e("Size8", String.valueOf(arriban8.size()));
													tinyDB.putListString("iban8", arriban8);
												}
											} else if (Integer.parseInt(poss) == 8) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 8) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban9").size() == 0) {
													arriban9.clear();
													arriban9.add(SystemGeneratedFileName);
													Log.e("Size9", String.valueOf(arriban9.size()));
													tinyDB.putListString("iban9", arriban9);
												} else {
													arriban9.clear();
													arriban9 = tinyDB.getListString("iban9");
													arriban9.add(SystemGeneratedFileName);
													Log.e("Size9", String.valueOf(arriban9.size()));
													tinyDB.putListString("iban9", arriban9);
												}
											} else if (Integer.parseInt(poss) == 9) {
												if (Integer.parseInt(sharedPrefResponses.getEdit(getApplicationContext())) == 9) {
													claimAdapter.notifyDataSetChanged();
													sharedPrefResponses.saveEdit(getApplicationContext(), String.valueOf(12));
												}
												if (tinyDB.getListString("iban10").size() == 0) {
													arriban10.clear();
													arriban10.add(SystemGeneratedFileName);
													Log.e("Size10", String.valueOf(arriban10.size()));
													tinyDB.putListString("iban10", arriban10);
												} else {
													arriban10.clear();
													arriban10 = tinyDB.getListString("iban10");
													arriban10.add(SystemGeneratedFileName);
													Log.e("Size10", String.valueOf(arriban10.size()));
													tinyDB.putListString("iban10", arriban10);
												}
											}
										}
                                    } else if (ResponseCode == 401) {
                                        // 401 is handled exactly like every other non-200 code.
                                        // The server's message is shown and nothing is stored.
                                        String ResponseMessage = JO.getString("ResponseMessage");
                                        Toast.makeText(getApplicationContext(), ResponseMessage, Toast.LENGTH_LONG).show();

                                    } else {
                                        // Any other code shows the server's message, which must be
                                        // present; otherwise JSONException is thrown and caught
                                        // below.
                                        String ResponseMessage = JO.getString("ResponseMessage");
                                        Toast.makeText(getApplicationContext(), ResponseMessage, Toast.LENGTH_LONG).show();

                                    }
                                } catch (JSONException e) {
                                    // A malformed or incomplete reply is only logged. Nothing is
                                    // stored and the loader stays open.
                                    e.printStackTrace();
                                }
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VOLLEY", error.toString());
                    // A VolleyError's toString is the bare class name only when it has no message.
                    // So this matches a ServerError without a message, and only that case opens
                    // the maintenance screen. The toast below is shown in every case, including
                    // just before this activity finishes.
                    if (error.toString().equals("com.android.volley.ServerError")) {
                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    // The toast shows the error's toString, which is the class name plus any
                    // message.
                    Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                public byte[] getBody() {
                    try {
                        // mRequestBody is always set from jso.toString() here, so the null branch
                        // does not occur. Every Java runtime supports UTF-8, so the catch is not
                        // reached in practice.
                        return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    // Compares the status code as text, which is equivalent to checking for 503.
                    // The maintenance screen opens and this activity finishes, but parsing still
                    // continues and the normal listener can still run.
                    if (String.valueOf(response.statusCode).equals("503")) {
                        Intent intent = new Intent(getApplicationContext(), MaintainanceActivity.class);
                        startActivity(intent);
                        SubmitClaimDynamic.this.finish();
                    }
                    // The base StringRequest decodes the body using the charset from the reply
                    // headers. The listener receives that text.
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Accept-Language and Token are read from stored preferences each time Volley
                    // builds the request. A value changed before sending is picked up.
                    Map<String, String> params = new HashMap<String, String>();
                    // Volley takes the body's content type from getBodyContentType, so this header
                    // repeats that value.
                    params.put("Content-Type", "application/json; charset=utf-8");
                    params.put("Accept-Language", sharedPrefLanguage.getLanguageRequest(getApplicationContext()));
                    params.put("Token", sharedPrefResponses.getMainToken(getApplicationContext()));
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    // Must stay in step with the charset used in getBody. Both say UTF-8.
                    return "application/json; charset=utf-8";
                }
            };
            queue.add(postreq);
            // Each attempt waits up to 50000 ms. retry never throws, so for every failure Volley
            // passes through this policy, such as a timeout, the request is sent again rather than
            // handed to the error listener. getCurrentRetryCount reports 50000 for any caller that
            // reads it.
            postreq.setRetryPolicy(new RetryPolicy() {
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

                }
            });
        } catch (Exception e) {
            // Catches failures while building the body or the request, such as JSONException from
            // put. The dialog has already been shown and the counters started, so they remain.
            e.printStackTrace();
        }
    }

}
