/*
 * A TextView that loads the OpenSans-Regular asset in each of its constructors and asks for the
 * BOLD style on it, so Android draws the regular face in bold.
 */
package com.lanvelio.Cosmos.Config;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in OpenSans, bold.
 */
public class FontTextViewOpensSansBOLD extends AppCompatTextView {

    public FontTextViewOpensSansBOLD(Context context) {
        super(context);
        init();
    }

    public FontTextViewOpensSansBOLD(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FontTextViewOpensSansBOLD(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A new Typeface is created from the asset for every instance of the view.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf"), Typeface.BOLD);
    }
}
