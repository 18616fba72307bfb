/*
 * Shows an HTML text kept in shared preferences in a WebView, with every 30px in it changed to
 * 19px. Both the back arrow and the back key lead to MainActivity.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;

public class SubmitClaimCFE extends Activity {
    TextView tvdownmsg, tvupmsg;
    ImageView imgv_flag, imgv_back, expa_logo;
    SharedPrefResponses sharedPrefResponses;

    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submitclaimcfe_activity);
        initializeViews();
    }
    private void initializeViews() {

        tvupmsg = (TextView) findViewById(R.id.tvupmsg);
        tvdownmsg = (TextView) findViewById(R.id.tvdownmsg);
        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        expa_logo = (ImageView) findViewById(R.id.expa_logo);
        imgv_flag = (ImageView) findViewById(R.id.imgv_flag);
        webView = (WebView) findViewById(R.id.webView);

        sharedPrefResponses = new SharedPrefResponses();
        String data = sharedPrefResponses.getIsPopupenableText(getApplicationContext());
        // replace changes every occurrence, so font-size:30px becomes font-size:19px;
        // getIsPopupenableText must not return null.
        data=data.replace("30px","19px");
        webView.getSettings().setJavaScriptEnabled(true);
        // No base URL or history URL is given; the string is loaded as UTF-8 HTML with the
        // JavaScript enabled just above.
        webView.loadDataWithBaseURL(null,data, "text/html", "utf-8", null);

        imgv_flag.setVisibility(View.GONE);

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The back arrow opens MainActivity and finishes this screen.
                Intent intent = new Intent(SubmitClaimCFE.this, MainActivity.class);
                startActivity(intent);
                finish();


            }
        });
    }

    @Override

    public void onBackPressed()

    {

        // After the default back handling, MainActivity is started, so the key acts like the back
        // arrow.
        super.onBackPressed();

        Intent intent = new Intent(SubmitClaimCFE.this, MainActivity.class);
        startActivity(intent);
        finish();

    }
}
