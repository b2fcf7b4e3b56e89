package com.king.reading.widget.drawer.util;

import android.content.Context;

/**
 * dp to pixels (rounded) for the screen of the given context; the three names are the ones
 * callers use.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }
}
