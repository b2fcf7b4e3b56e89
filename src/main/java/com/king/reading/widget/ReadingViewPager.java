package com.king.reading.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * The reader's page pager; the adapter tells it which view shows each position.
 */
public class ReadingViewPager extends ViewPager {
	private final SparseArray<View> views = new SparseArray<View>();

	public ReadingViewPager(Context context) {
		super(context);
	}

	public ReadingViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setObjectForPosition(View view, int position) {
		views.put(position, view);
	}

	/** The view shown at the position, or null. */
	public View findViewFromObject(int position) {
		return views.get(position);
	}
}
