/*
 * Applies StatusBarUtil to a plain activity with the minimum API set to 21, a red colour and a
 * view to fit as the action bar. It then checks the window's status bar colour, the view's extra
 * top padding and its unchanged wrap_content height.
 */
package com.king.reading.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilTest {

    /** A device at the minimum API gets the style, and a wrap_content bar grows by its padding alone. */
    @Test
    public void theStyleReachesDevicesAtTheMinimumApi() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View bar = new View(activity);
        activity.setContentView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        StatusBarUtil.with(activity).setMinApi(21).setStatusBarColor(Color.RED)
                .setFitActionBar(true).setActionBarView(bar).apply();
        // Runs any work posted to the main thread before the checks read the window and the view.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, activity.getWindow().getStatusBarColor());
        assertTrue(bar.getPaddingTop() > 0);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, bar.getLayoutParams().height);
    }
}
