/*
 * Pages through a list of picture addresses, building one ImageView per page and filling it with
 * Picasso. Each page is added to the ViewPager when instantiated and removed when destroyed, and
 * the ImageView itself is the key object ViewPager tracks for the page.
 */
package com.lanvelio.Cosmos.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageAdapter extends PagerAdapter {
  Context mContext;
   ArrayList<String>list;
   int pos;
    public ImageAdapter(Context mContext,ArrayList<String>list,int pos){
        this.mContext=mContext;
        this.list=list;
        this.pos=pos;
    }

    @Override
    public int getCount() {
        return list.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the very view it adds.
        return view == ((ImageView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // A new ImageView is built for each page; none are recycled between pages.
        ImageView mImageView = new ImageView(mContext);
        // An entry without an address leaves its page empty.
        if (!list.get(position).equals("")) {
            Picasso.get().load(list.get(position)).into(mImageView);
        }
        ((ViewPager) container).addView(mImageView, 0);
        return mImageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }
};
