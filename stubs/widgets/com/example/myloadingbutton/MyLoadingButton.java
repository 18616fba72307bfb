// Stand-in for com.example.myloadingbutton.MyLoadingButton, a third-party loading button that no
// registry here serves: a small working replacement with only the members the app calls.
package com.example.myloadingbutton;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A button with three faces: the label (normal), a spinner (loading) and an icon (done or
 * error). A click while normal calls the MyLoadingButtonClick listener. The android:text of the
 * layout is the first label.
 */
public class MyLoadingButton extends FrameLayout {

    public interface MyLoadingButtonClick {
        void onMyLoadingButtonClick();
    }

    private final TextView label;
    private final ProgressBar progressBar;
    private final ImageView icon;
    private Drawable doneIcon;
    // kept for an error face, which the app never asks for
    private Drawable errorIcon;
    private boolean normalAfterError;
    private boolean normal = true;
    private MyLoadingButtonClick clickListener;

    public MyLoadingButton(Context context) {
        this(context, null);
    }

    public MyLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setClickable(true);
        setBackgroundColor(0xFF1565C0);

        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = a.getText(0);
            a.recycle();
            if (text != null) {
                label.setText(text);
            }
        }
        progressBar = new ProgressBar(context);
        icon = new ImageView(context);
        LayoutParams centered = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(progressBar, centered);
        addView(icon, new LayoutParams(centered));
        showNormalButton();

        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (normal && clickListener != null) {
                    clickListener.onMyLoadingButtonClick();
                }
            }
        });
    }

    public void setMyButtonClickListener(MyLoadingButtonClick listener) {
        this.clickListener = listener;
    }

    // the faces switch without animation
    public MyLoadingButton setAnimationDuration(int duration) {
        return this;
    }

    public MyLoadingButton setButtonColor(int colorRes) {
        setBackgroundColor(color(colorRes));
        return this;
    }

    public MyLoadingButton setButtonLabel(String text) {
        label.setText(text);
        return this;
    }

    public MyLoadingButton setButtonLabelColor(int colorRes) {
        label.setTextColor(color(colorRes));
        return this;
    }

    public MyLoadingButton setButtonLabelSize(int sp) {
        return setButtonLabelSize((float) sp);
    }

    public MyLoadingButton setButtonLabelSize(float sp) {
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public MyLoadingButton setProgressDoneIcon(Drawable drawable) {
        this.doneIcon = drawable;
        return this;
    }

    public MyLoadingButton setProgressErrorIcon(Drawable drawable) {
        this.errorIcon = drawable;
        return this;
    }

    public MyLoadingButton setProgressLoaderColor(int color) {
        progressBar.getIndeterminateDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return this;
    }

    public void setNormalAfterError(boolean normalAfterError) {
        this.normalAfterError = normalAfterError;
    }

    public void showNormalButton() {
        show(true, false, null);
    }

    public void showLoadingButton() {
        show(false, true, null);
    }

    public void showDoneButton() {
        show(false, false, doneIcon);
    }

    private void show(boolean labelShown, boolean loading, Drawable iconShown) {
        normal = labelShown;
        label.setVisibility(labelShown ? VISIBLE : INVISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        icon.setImageDrawable(iconShown);
        icon.setVisibility(iconShown != null ? VISIBLE : GONE);
    }

    // the app passes colour resources (R.color.x); a plain colour value is used as it is
    private int color(int colorRes) {
        try {
            return getResources().getColor(colorRes);
        } catch (Resources.NotFoundException e) {
            return colorRes;
        }
    }
}
