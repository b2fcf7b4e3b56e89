/*
 * Adds nothing to ViewPager; both constructors pass straight through, and the attribute one is
 * what layout inflation calls.
 */
package com.king.reading.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The first-run guide's pager.
 */
public class GuideViewPager extends ViewPager {

	public GuideViewPager(Context context) {
		super(context);
	}

	public GuideViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
