/*
 * Displays a PDF downloaded from the URL in the launching Intent's "pdf" extra, and uses the
 * "page" extra to decide where the back button returns. onCreate starts a RetrivePDFfromUrl task
 * for four recognised page values. The task shows a progress HUD, opens the HTTP connection on a
 * background thread, then hands the resulting stream to the PDFView and dismisses the HUD on the
 * main thread. The running task is kept in pdfTask so onDestroy can cancel it and dismiss its HUD.
 * The flag image opens the same URL in another app through ACTION_VIEW.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.github.barteksc.pdfviewer.PDFView;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import java.net.HttpURLConnection;

public class PDFViewer extends BaseActivity {
    WebView webview;
    PDFView idPDFView;
    ImageView imgv_backbtn;
    ImageView imgv_flag;
    RelativeLayout rl_main;
    ImageView expa_logo;

    SharedPrefResponses sharedPrefResponses;

    /**
     * Holds the download started in onCreate so onDestroy can reach it; it stays null when page
     * matches none of the four handled values.
     */
    RetrivePDFfromUrl pdfTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfviewer);

        webview = (WebView) findViewById(R.id.webview);
        imgv_backbtn = (ImageView) findViewById(R.id.imgv_back);
        idPDFView = (PDFView) findViewById(R.id.idPDFView);
        imgv_flag = findViewById(R.id.imgv_flag);
        expa_logo = findViewById(R.id.expa_logo);
        rl_main = findViewById(R.id.rl_main);

        sharedPrefResponses = new SharedPrefResponses();


        // The flag is shown because its click handler below opens the document externally, while
        // the PDF view takes the place of the web view.
        imgv_flag.setVisibility(View.VISIBLE);
        idPDFView.setVisibility(View.VISIBLE);
        webview.setVisibility(View.GONE);

        Intent intent = getIntent();
        final String url = intent.getStringExtra("pdf");
        final String page = intent.getStringExtra("page");

        Log.e("url pdfviewer", url);

        // Every recognised page value starts the same download, and the branches differ only in
        // the back navigation below; any other value starts no download.
        if (page.equals("policy")) {
            pdfTask = (RetrivePDFfromUrl) new RetrivePDFfromUrl().execute(url);
        } else if (page.equals("ShowGOP")) {
            pdfTask = (RetrivePDFfromUrl) new RetrivePDFfromUrl().execute(url);

        } else if (page.equals("SeeClaim")) {
            pdfTask = (RetrivePDFfromUrl) new RetrivePDFfromUrl().execute(url);

        } else if (page.equals("prem")) {
            pdfTask = (RetrivePDFfromUrl) new RetrivePDFfromUrl().execute(url);

        }


        // Returns to the screen matching page and finishes this activity so it does not stay on
        // the back stack; for an unrecognised page the click does nothing.
        imgv_backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (page.equals("policy")) {
                    Intent intent = new Intent(PDFViewer.this, PolicyDocumentsActivity.class);
                    startActivity(intent);
                    finish();
                } else if (page.equals("ShowGOP")) {
                    Intent intent = new Intent(PDFViewer.this, ShowRequestGoPActivityCombinedNew.class);
                    startActivity(intent);
                    finish();
                } else if (page.equals("SeeClaim")) {
                    // The value is saved before startActivity, so it is already stored when
                    // SubmitClaimCombinedActivity is launched.
                    sharedPrefResponses.saveCombined(getApplicationContext(), "see");

                    Intent intent = new Intent(PDFViewer.this, SubmitClaimCombinedActivity.class);
                    startActivity(intent);
                    finish();
                } else if (page.equals("prem")) {
                    Intent intent = new Intent(PDFViewer.this, MyPremiumsActivity.class);
                    startActivity(intent);
                    finish();
                }


            }
        });


        // The logo always goes to MainActivity and closes this viewer, whatever page was passed
        // in.
        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PDFViewer.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });


        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hands the raw URL to an installed app that handles ACTION_VIEW for it; this does
                // not depend on the in-app download having finished.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                startActivity(intent);

            }
        });

    }


    @Override
    protected void onDestroy() {
        // cancel(true) interrupts the background thread if it is blocked on the connection. The
        // HUD is dismissed here because onPostExecute, which normally dismisses it, is not called
        // after cancellation.
        if (pdfTask != null) {
            pdfTask.cancel(true);
            if (pdfTask.hud != null) {
                pdfTask.hud.dismiss();
            }
        }
        super.onDestroy();
    }

    /**
     * Inner, non-static AsyncTask so it can reach idPDFView and the activity's resources; its
     * result is the response body stream or null.
     */
    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {

        KProgressHUD hud;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            // Built and shown on the main thread before doInBackground starts, so the spinner is
            // visible for the whole download.
            hud = KProgressHUD.create(PDFViewer.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(getResources().getString(R.string.Loading))
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
        }

        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());

                } else {
                    urlConnection.disconnect();
                }

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }


            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // Receives either the stream or null from doInBackground; the stream is handed to
            // PDFView before the HUD is dismissed.
            idPDFView.fromStream(inputStream).load();
            hud.dismiss();

        }

        @Override
        protected void onCancelled(InputStream inputStream) {
            // After cancellation onPostExecute does not run, so a stream that was already opened
            // is closed here instead of being left for PDFView.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
