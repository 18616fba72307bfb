// Stand-in for com.ebanx.swipebtn.SwipeButton, a third-party swipe button that no registry here
// serves: a small working replacement with only the members the app calls.
package com.ebanx.swipebtn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A bar with a thumb to drag to the right. Letting go after a drag across most of the width, or
 * a plain click (performClick), calls onStateChange(true); the thumb then goes back to the start.
 */
public class SwipeButton extends FrameLayout {

    private static final float ACTIVATE_FRACTION = 0.7f;

    private final View thumb;
    private OnStateChangeListener listener;
    private float downX;

    public SwipeButton(Context context) {
        this(context, null);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        label.setText(text == null ? ">>>" : text);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        thumb = new View(context);
        thumb.setBackgroundColor(Color.DKGRAY);
        addView(thumb, new LayoutParams(size, LayoutParams.MATCH_PARENT, Gravity.START));
        setMinimumHeight(size);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float travel = Math.max(0, Math.min(event.getX() - downX, getWidth() - thumb.getWidth()));
                thumb.setTranslationX(travel);
                return true;
            case MotionEvent.ACTION_UP:
                thumb.setTranslationX(0);
                if (event.getX() - downX >= getWidth() * ACTIVATE_FRACTION) {
                    activate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                thumb.setTranslationX(0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        activate();
        return true;
    }

    private void activate() {
        if (listener != null) {
            listener.onStateChange(true);
        }
    }
}
