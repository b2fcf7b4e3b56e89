/*
 * Turns every touch away, so the shown page changes only when code calls setCurrentItem.
 */
package com.king.reading.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that the user cannot swipe; pages change only through setCurrentItem.
 */
public class BreakThroughViewPager extends ViewPager {

    public BreakThroughViewPager(Context context) {
        super(context);
    }

    public BreakThroughViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With false, the pager never claims a drag, so its child views still get their touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With false, touches that reach the pager itself are dropped, so no swipe can start.
        return false;
    }
}
