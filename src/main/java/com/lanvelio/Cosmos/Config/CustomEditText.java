/*
 * Adds a touch hook to AppCompatEditText that tests whether a finger lift falls on the right
 * compound drawable and, if so, reports RIGHT to the listener set through
 * setDrawableClickListener. Without a listener or a right drawable, every event goes to the normal
 * EditText handling.
 */
package com.lanvelio.Cosmos.Config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanvelio.Cosmos.Callback.DrawableClickListener;

/**
 * An EditText that reports taps on its right compound drawable.
 */
public class CustomEditText extends AppCompatEditText {

    private DrawableClickListener clickListener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.clickListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, in getCompoundDrawables' order of left, top, right,
        // bottom.
        Drawable right = getCompoundDrawables()[2];
        // Only the x axis is tested. With width 600, right padding 20 and a 48-pixel drawable, a
        // lift at x of 532 or more counts.
        if (event.getAction() == MotionEvent.ACTION_UP && right != null && clickListener != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            clickListener.onClick(DrawableClickListener.DrawablePosition.RIGHT);
            // Returning true consumes the lift, so the default handling such as cursor placement
            // skips that tap; down and move events still reach super.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
