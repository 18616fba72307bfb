package com.lanvelio.Cosmos.UIClasses;

import android.app.Activity;
import android.os.Bundle;

import com.lanvelio.Cosmos.R;

/**
 * Shown when the server answers with an error (HTTP 5xx).
 */
public class MaintainanceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintainance);
    }
}
