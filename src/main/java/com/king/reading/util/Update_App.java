package com.king.reading.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.king.reading.R;

/**
 * The start's check before the app goes on: without a network the handler gets what -100;
 * otherwise what 0 with arg1 RESULT_OK. App upgrades are left to the host's upgrade service, so
 * no app version is asked of the older server.
 */
public class Update_App {

	/**
	 * @param isManual  the reader asked again (the reload button)
	 * @param showToast tell the reader when there is no network
	 */
	public Update_App(Activity activity, boolean isManual, boolean showToast, Handler handler) {
		Message msg = handler.obtainMessage();
		if (Utils.isNetworkAvailable(activity)) {
			msg.what = 0;
			msg.arg1 = Activity.RESULT_OK;
		} else {
			msg.what = -100;
			if (showToast || isManual) {
				Toast.makeText(activity, R.string.str_network_inavailable, Toast.LENGTH_SHORT).show();
			}
		}
		handler.sendMessage(msg);
	}
}
