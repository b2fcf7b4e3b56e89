/*
 * Styles itself in the constructor as white 10sp single-line text on a red rounded rectangle. The
 * dot flag switches between text and dot mode, and onMeasure reads it to pick the size.
 */
package com.king.reading.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A red badge: a rounded label with a count or short text, or a small dot.
 */
public class MaterialBadgeTextView extends TextView {

    private static final int BADGE_COLOR = Color.rgb(244, 67, 54);

    private boolean dot;

    public MaterialBadgeTextView(Context context) {
        this(context, null);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable background = new GradientDrawable();
        background.setColor(BADGE_COLOR);
        // With the 16dp minimum height set in onMeasure, a 10dp radius is more than half the
        // height, so the ends come out fully round.
        background.setCornerRadius(dp(10));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        int padding = Math.round(dp(5));
        setPadding(padding, 0, padding, 0);
    }

    /** Shows the given text (a count) in the badge. */
    public void setBadgeCount(String count) {
        dot = false;
        setText(count);
        requestLayout();
    }

    /** Shows a dot without text. */
    public void showDot() {
        dot = true;
        setText("");
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dot mode ignores the parent's specs and takes a fixed 8dp square, which the 10dp radius
        // turns into a circle.
        if (dot) {
            int size = Math.round(dp(8));
            setMeasuredDimension(size, size);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is at least 16dp and width at least the height, so one digit gives a circle: at
        // density 2, text measured 20 by 24 px becomes 32 by 32.
        int height = Math.max(getMeasuredHeight(), Math.round(dp(16)));
        setMeasuredDimension(Math.max(getMeasuredWidth(), height), height);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
