/*
 * Both constructors end in the two-argument one, which applies the platform horizontal
 * progress-bar style attribute and then fixes the maximum at 100.
 */
package com.king.reading.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar of 0 to 100.
 */
public class MyProgressBar_Horizontal extends ProgressBar {

	public MyProgressBar_Horizontal(Context context) {
		this(context, null);
	}

	public MyProgressBar_Horizontal(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
		setMax(100);
	}
}
