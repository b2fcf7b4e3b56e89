package com.king.reading.util;

import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

/**
 * The verify-code countdown: the view shows the seconds left ("60s"), and when the time is up it
 * shows its text again, is enabled, and the handler gets what 0.
 */
public class MyCountDownTimer extends CountDownTimer {
	private final TextView view;
	private final Handler handler;
	private final CharSequence text;

	public MyCountDownTimer(TextView view, long millisInFuture, long countDownInterval, Handler handler) {
		super(millisInFuture, countDownInterval);
		this.view = view;
		this.handler = handler;
		this.text = view.getText();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		view.setText((millisUntilFinished + 999) / 1000 + "s");
	}

	@Override
	public void onFinish() {
		view.setText(text);
		view.setEnabled(true);
		handler.sendEmptyMessage(0);
	}
}
