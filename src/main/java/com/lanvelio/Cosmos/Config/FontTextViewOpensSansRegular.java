/*
 * A TextView that sets the OpenSans-Regular asset font in each constructor, so views inflated from
 * layouts and views built in code both get it.
 */
package com.lanvelio.Cosmos.Config;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in OpenSans, regular.
 */
public class FontTextViewOpensSansRegular extends AppCompatTextView {

    public FontTextViewOpensSansRegular(Context context) {
        super(context);
        init();
    }

    public FontTextViewOpensSansRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FontTextViewOpensSansRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The path is relative to the app's assets folder; if the file is missing, createFromAsset
        // throws.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf"));
    }
}
