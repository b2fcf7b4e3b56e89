/*
 * Gives a RelativeLayout's children widths and heights as percentages of the layout's inner size:
 * inflated children carry the two fractions in this LayoutParams, and at each measure pass
 * PercentSizes.apply writes pixel sizes into them before RelativeLayout measures and places the
 * children.
 */
package com.king.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose children may give their width and height as a percentage of it
 * (app:layout_widthPercent="50%", app:layout_heightPercent); other sizes are left as given.
 */
public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Used for children inflated from XML; a child added with plain RelativeLayout params has no
     * fractions and is left alone.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes are rewritten from the stored fractions on every pass, so a new parent size gives
        // new child sizes; super.onMeasure must follow, because it reads them.
        PercentSizes.apply(this, widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams implements PercentSizes.Params {
        private final float widthPercent;
        private final float heightPercent;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            float[] percents = PercentSizes.read(context, attrs);
            widthPercent = percents[0];
            heightPercent = percents[1];
        }

        @Override
        public float getWidthPercent() {
            return widthPercent;
        }

        @Override
        public float getHeightPercent() {
            return heightPercent;
        }
    }
}
