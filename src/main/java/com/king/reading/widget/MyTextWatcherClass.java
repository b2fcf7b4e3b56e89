/*
 * Several watchers share one flag array, one slot per field. After each edit a watcher rewrites
 * only its own slot and then sets the shared button from the whole array.
 */
package com.king.reading.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.king.reading.util.Utils;

/**
 * Checks one field's format (Utils.checkFormatting flag) into isFormatRight[index] and enables the
 * button only while every field is right.
 */
public class MyTextWatcherClass implements TextWatcher {
	private final int flag;
	private final int index;
	private final Button button;
	/**
	 * A slot that is still false, the default of a new boolean array, keeps the button disabled
	 * until that field has been edited into a valid form.
	 */
	private final boolean[] isFormatRight;

	public MyTextWatcherClass(int flag, int index, Button button, boolean[] isFormatRight) {
		this.flag = flag;
		this.index = index;
		this.button = button;
		this.isFormatRight = isFormatRight;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		isFormatRight[index] = Utils.checkFormatting(s.toString(), flag);
		boolean all = true;
		for (boolean right : isFormatRight) {
			all &= right;
		}
		button.setEnabled(all);
	}
}
