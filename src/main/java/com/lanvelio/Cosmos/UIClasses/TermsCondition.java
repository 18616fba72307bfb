package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;

/**
 * Shows the terms served at the extra "url" (or the stored welcome URL); accepting them saves
 * isTNCChecked="true", sets ForceMemberresetPass back to "false" and opens the home screen.
 */
public class TermsCondition extends Activity {

    WebView webView;
    Button bttn_accept;
    SharedPrefResponses sharedPrefResponses = new SharedPrefResponses();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_condition);
        webView = (WebView) findViewById(R.id.webView);
        bttn_accept = (Button) findViewById(R.id.bttn_accept);

        String url = getIntent().getStringExtra("url");
        if (url == null) {
            url = sharedPrefResponses.getWelcomeURL(getApplicationContext());
        }
        webView.loadUrl(url);

        bttn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPrefResponses.saveisTNCChecked(getApplicationContext(), "true");
                sharedPrefResponses.saveForceMemberresetPass(getApplicationContext(), "false");
                startActivity(new Intent(TermsCondition.this, MainActivity.class));
                finish();
            }
        });
    }
}
