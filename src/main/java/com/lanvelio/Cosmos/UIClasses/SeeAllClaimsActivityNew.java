/*
 * Shows claims split across two tabs, pending and processed, with each page supplied by MyAdapter
 * inside a ViewPager. Tab taps move the pager and pager swipes move the tab highlight, so the two
 * stay in step. The back icon empties the two local claim tables and opens MainActivity; the
 * system back key opens MainActivity without emptying them. The refresh icon is hidden, and a tap
 * on it would only spin it for one second.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.lanvelio.Cosmos.Adapters.MyAdapter;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.DBStorage.DatabaseHelper;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.google.android.material.tabs.TabLayout;

public class SeeAllClaimsActivityNew extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    ImageView imgv_back,imgv_flag,imgv_refresh,expa_logo;
    DatabaseHelper databaseHelper;
    Context context;
    SharedPrefLanguage sharedPrefLanguage;
    SharedPrefResponses sharedPrefResponses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all_claims_new);

        // Views and the adapter must be set up before the listeners below are attached to them.
        initializeViews();

        initializeTab();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This keeps the pager in step when the user taps a tab. The page-change listener
                // added in initializeViews keeps the tab in step when the user swipes.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                databaseHelper.dropTableSeeAllClaims();
                databaseHelper.dropTableSeeAllClaimsandInvoices();

                Intent back = new Intent(SeeAllClaimsActivityNew.this, MainActivity.class);
                startActivity(back);
                finish();
            }
        });

        // Hidden straight away, so the spin listener below only takes effect if the icon is made
        // visible elsewhere.
        imgv_refresh.setVisibility(View.GONE);

        imgv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation spin = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.wheel);
                imgv_refresh.startAnimation(spin);
                // The Handler posts to the main thread's looper. The spin runs for 1000 ms and is
                // then cleared.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imgv_refresh.clearAnimation();
                    }
                }, 1000);
            }
        });

        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void initializeViews() {
        databaseHelper = new DatabaseHelper(getApplicationContext());
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        imgv_back = findViewById(R.id.imgv_back);
        imgv_flag = findViewById(R.id.imgv_flag);
        imgv_refresh = findViewById(R.id.imgv_refresh);

        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
        // Both tabs are added before the adapter is built, so getTabCount passes 2 pages to
        // MyAdapter.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.pending)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.processed)));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        MyAdapter adapter = new MyAdapter(context,getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Unlike the back icon, this path does not empty the claim tables before opening
        // MainActivity.
        Intent back = new Intent(SeeAllClaimsActivityNew.this, MainActivity.class);
        startActivity(back);
        finish();
    }

    private void initializeTab() {

    }
}
