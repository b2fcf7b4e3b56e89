/*
 * Inflates the list layout once, full width and wrapping its height, and hands that view to the
 * caller to fill.
 */
package com.king.reading.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.king.reading.R;

/**
 * The edition drop-down of the course grid: a list (list_edition) that closes on a touch outside.
 */
public class PopWindowEditionList extends PopupWindow {
	private final View view;

	public PopWindowEditionList(Activity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(R.layout.pop_edition_list, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// A non-null background, together with focusable and outside-touchable, is what lets older
		// Android releases dismiss the window on an outside touch or the back key.
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	public View getPopWindowView() {
		return view;
	}
}
