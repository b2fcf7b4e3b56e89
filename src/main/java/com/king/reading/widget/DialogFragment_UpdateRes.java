/*
 * Builds a yes/no alert about a course resource update whose positive button posts message 100 to
 * the caller's handler. When forced is set, the message text changes and no negative button is
 * added, so update is the only button.
 */
package com.king.reading.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

/**
 * Asks whether to update the course's resources now; "update" sends what 100 to the handler. A
 * forced update cannot be put off.
 */
public class DialogFragment_UpdateRes extends DialogFragment {
	private Handler handler;
	private boolean forced;
	private int type;

	public DialogFragment_UpdateRes() {
	}

	public DialogFragment_UpdateRes(Handler handler, boolean forced, int type) {
		this.handler = handler;
		this.forced = forced;
		this.type = type;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
				.setTitle("课本资源更新")
				.setMessage(forced ? "课本资源有重要更新，请更新后使用" : "课本资源有更新，是否现在更新？")
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (handler != null) {
							handler.sendEmptyMessage(100);
						}
					}
				});
		if (!forced) {
			// A null listener still closes the dialog and does nothing else.
			builder.setNegativeButton("以后再说", null);
		}
		return builder.create();
	}
}
