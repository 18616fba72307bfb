/*
 * Common parent of screens such as ClaimDetailsActivityNew; it adds nothing to AppCompatActivity.
 */
package com.lanvelio.Cosmos;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
