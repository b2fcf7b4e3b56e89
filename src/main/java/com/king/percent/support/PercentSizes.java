/*
 * Both percent layouts share this: read takes the two fractions from a child's XML attributes when
 * its LayoutParams are built, and apply turns them into pixel sizes at the start of each measure
 * pass, from the space inside the parent's padding.
 */
package com.king.percent.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.king.reading.R;

/**
 * Reads a child's layout_widthPercent / layout_heightPercent (fractions of the parent, e.g. "50%")
 * and turns them into pixel sizes before the parent measures its children.
 */
final class PercentSizes {

    /** Layout params that carry percentages; a negative value means "not given". */
    interface Params {
        float getWidthPercent();

        float getHeightPercent();
    }

    private PercentSizes() {
    }

    /** {widthPercent, heightPercent} of the attributes, -1 where missing. */
    static float[] read(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentLayout_Layout);
        // With base and pbase both 1, "50%" and "50%p" give 0.5; a missing attribute gives -1,
        // which apply treats as not given.
        float width = a.getFraction(R.styleable.PercentLayout_Layout_layout_widthPercent, 1, 1, -1f);
        float height = a.getFraction(R.styleable.PercentLayout_Layout_layout_heightPercent, 1, 1, -1f);
        // Both values are read before recycle, after which the TypedArray may not be used.
        a.recycle();
        return new float[]{width, height};
    }

    static void apply(ViewGroup parent, int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED side has no size to share out, so its percentage is left out and the
        // child keeps its XML size; AT_MOST counts as known, its size being the upper bound.
        boolean widthKnown = View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED;
        boolean heightKnown = View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED;
        // Example: EXACTLY 1080 with padding 20 and 20 leaves 1040, and a widthPercent of 0.5 then
        // sets the child width to 520.
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - parent.getPaddingLeft() - parent.getPaddingRight();
        int height = View.MeasureSpec.getSize(heightMeasureSpec) - parent.getPaddingTop() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            ViewGroup.LayoutParams params = parent.getChildAt(i).getLayoutParams();
            if (!(params instanceof Params)) {
                continue;
            }
            Params percent = (Params) params;
            if (widthKnown && percent.getWidthPercent() >= 0) {
                params.width = Math.round(width * percent.getWidthPercent());
            }
            if (heightKnown && percent.getHeightPercent() >= 0) {
                params.height = Math.round(height * percent.getHeightPercent());
            }
        }
    }
}
