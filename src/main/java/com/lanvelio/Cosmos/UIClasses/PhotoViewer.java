/*
 * Shows the image at the URL in the "image" extra using Picasso. When page is "policy", it also
 * downloads the same URL and feeds it to a PDFView. The download runs in RetrivePDFfromUrl, which
 * shows a progress HUD and fetches the body on a background thread. Back on the main thread it
 * either loads the stream or shows a toast when nothing came back. The back button returns to
 * PolicyDocumentsActivity whatever the page, and the logo returns to MainActivity.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import java.net.HttpURLConnection;

public class PhotoViewer extends BaseActivity {
    WebView webview;
    PDFView idPDFView;
    ImageView imgv_backbtn;
    ImageView imgv_flag;
    ImageView expa_logo;
    ImageView imgv_picview;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoviewer);

        webview =  findViewById(R.id.webview);
        imgv_backbtn = findViewById(R.id.imgv_back);
        idPDFView = findViewById(R.id.idPDFView);
        imgv_flag = findViewById(R.id.imgv_flag);
        expa_logo = findViewById(R.id.expa_logo);
        imgv_picview=findViewById(R.id.imgv_picview);
        // The flag starts hidden, so its external-open click handler below only takes effect if
        // the flag is shown.
        imgv_flag.setVisibility(View.GONE);

        Intent intent = getIntent();
        final String image = intent.getStringExtra("image");
        final String page = intent.getStringExtra("page");

        // Picasso loads asynchronously into the ImageView, separately from the PDF download below.
        Picasso.get().load(image).into(imgv_picview);


        // Only "policy" starts the download; for other pages only the Picasso image is shown.
        if (page.equals("policy")) {
            new RetrivePDFfromUrl().execute(image);
        }



        imgv_backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(PhotoViewer.this, PolicyDocumentsActivity.class);
                startActivity(intent);
                finish();

            }
        });


        expa_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PhotoViewer.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });


        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(image));
                startActivity(intent);

            }
        });

    }


    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {

        /**
         * The HUD is built when the task object is constructed, which happens on the thread that
         * creates it, and it is shown only in onPreExecute.
         */
        KProgressHUD hud = KProgressHUD.create(PhotoViewer.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getResources().getString(R.string.Loading))
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            hud.show();
        }

        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());


                }

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // Null means a non-200 status or an I/O failure; the HUD is dismissed in both
            // branches.
            if (inputStream == null) {
                Toast.makeText(PhotoViewer.this, "Unable to load the document", Toast.LENGTH_SHORT).show();
            } else {
                idPDFView.fromStream(inputStream).load();
            }
            hud.dismiss();
        }
    }


}
