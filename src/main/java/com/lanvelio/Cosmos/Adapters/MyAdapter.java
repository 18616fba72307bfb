/*
 * Supplies the pages of a tabbed ViewPager, with PendingFragment first and ProcessedFragment
 * second. The page count is the totalTabs value passed to the constructor.
 */
package com.lanvelio.Cosmos.Adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanvelio.Cosmos.Fragments.PendingFragment;
import com.lanvelio.Cosmos.Fragments.ProcessedFragment;

public class MyAdapter extends FragmentPagerAdapter {

    private Context myContext;
    int totalTabs;

    public MyAdapter(Context context, FragmentManager fm, int totalTabs) {
        // FragmentPagerAdapter keeps created pages in fm, so getItem runs only when a page has no
        // fragment yet.
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {
        // Position 0 creates PendingFragment, position 1 creates ProcessedFragment, and any other
        // position returns null.
        switch (position) {
            case 0: {
                return new PendingFragment();
            }
            case 1: {
                return new ProcessedFragment();
            }
            default:
                return null;
        }
    }
    // this counts total number of tabs
    @Override
    public int getCount() {
        return totalTabs;
    }

}
