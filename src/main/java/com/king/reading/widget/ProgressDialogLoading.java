package com.king.reading.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one "please wait" dialog of the older screens.
 */
public class ProgressDialogLoading {
	private static ProgressDialog dialog;

	public static void showDialog(Context context, String message) {
		dismissDialog();
		dialog = new ProgressDialog(context);
		dialog.setMessage(message == null || message.isEmpty() ? "请稍候……" : message);
		dialog.setCancelable(false);
		dialog.show();
	}

	public static void dismissDialog() {
		if (dialog != null) {
			try {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (IllegalArgumentException e) {
				// its window was already gone with its activity
			}
			dialog = null;
		}
	}
}
