/*
 * Shows a card layout with a back arrow and a contact button. initializeViews binds the card text
 * views and the button, and onCreate wires the listeners. The contact button places a call to the
 * number held in `no`, falling back to the dialer if the call is refused. The back arrow and the
 * Back key both start MainActivity and finish this screen.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;

public class CreditCardActivity extends Activity {

    ImageView imgv_back;
    ImageView imgv_flag;
    /**
     * Card fields found in initializeViews; the shown code sets no text on them, so they show
     * whatever the layout defines.
     */
    TextView name,cvvvalue,datethru,datetill,tv_card_number;
    RelativeLayout rl_contact_button;

    /**
     * Number called by the contact button; it is prefixed with "tel:" to build the intent's URI.
     */
    String no = "5550100100";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card);
        initializeViews();

       rl_contact_button.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // ACTION_CALL dials at once rather than opening the dialer, and needs the
               // CALL_PHONE permission granted, otherwise the dialer is opened with the number.
               Intent intent = new Intent(Intent.ACTION_CALL);
               intent.setData(Uri.parse("tel:" + no));
               // The catch relies on startActivity throwing SecurityException synchronously; other
               // failures, such as no app handling the intent, are not caught here.
               try {
                   startActivity(intent);
               } catch (SecurityException e) {
                   intent.setAction(Intent.ACTION_DIAL);
                   startActivity(intent);
               }
           }
       });
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CreditCardActivity.this,MainActivity.class);
                startActivity(i);
                // Finishing removes this screen, so Back from MainActivity does not return to the
                // card.
                finish();
            }
        });
    }

    private void initializeViews() {
        imgv_back = findViewById(R.id.imgv_back);
        imgv_flag = findViewById(R.id.imgv_flag);
        tv_card_number= findViewById(R.id.tv_card_number_lastdigit);
        datetill= findViewById(R.id.datetill);
        datethru= findViewById(R.id.datethru);
        cvvvalue= findViewById(R.id.cvvvalue);
        name= findViewById(R.id.name);
        rl_contact_button= findViewById(R.id.rl_contact_button);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first; a new MainActivity is then started so Back leads to
        // the main screen.
        super.onBackPressed();
        Intent i = new Intent(CreditCardActivity.this,MainActivity.class);
        startActivity(i);
        finish();
    }
}
