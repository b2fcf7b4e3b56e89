package com.king.reading.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The reader's page pager.
 */
public class ReadingViewPager extends ViewPager {

	public ReadingViewPager(Context context) {
		super(context);
	}

	public ReadingViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The adapter names the view of each position; the pager finds its views itself. */
	public void setObjectForPosition(View view, int position) {
	}
}
