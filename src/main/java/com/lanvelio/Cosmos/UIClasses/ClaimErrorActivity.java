/*
 * Error screen for a failed claim submission: it reads the saved claim error message, splits it
 * around a colon into two text views, and each of its three controls (back arrow,
 * add-another-invoice row, cancel) returns to the combined claim submission screen and finishes
 * this one.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;

public class ClaimErrorActivity extends Activity {
    ImageView imgv_back;
    RelativeLayout rl_add_another_invoice;
    TextView tv_msg1, tv_msg2, tv_cancel;
    SharedPrefResponses sharedPrefResponses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errorclaim);
        initializeViews();
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClaimErrorActivity.this, SubmitClaimCombinedActivity.class));
                finish();
            }
        });
        rl_add_another_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClaimErrorActivity.this, SubmitClaimCombinedActivity.class));
                finish();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClaimErrorActivity.this, SubmitClaimCombinedActivity.class));
                finish();

            }
        });
    }

    private void initializeViews(){
        imgv_back = findViewById(R.id.imgv_back);
        rl_add_another_invoice = findViewById(R.id.rl_add_another_invoice);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_msg1 = findViewById(R.id.tv_msg1);
        tv_msg2 = findViewById(R.id.tv_msg2);
        sharedPrefResponses = new SharedPrefResponses();

        // The stored message must contain at least one colon, because parts[1] is read unguarded.
        // For "Invoice:already submitted" the views read "Invoice : " and "already submitted";
        // with "A:B:C" only "A" and "B" are shown.
        String mssg = sharedPrefResponses.getErrorMessageClaim(getApplicationContext());
        String[] parts = mssg.split(":");
        String message1 = parts[0];
        String message2 = parts[1];
        tv_msg1.setText(message1 + " : ");
        tv_msg2.setText(message2);
    }
}
