package com.king.reading.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.king.reading.util.VoiceEvaluate;

/**
 * Records one line against its text for the time a reader needs to say it (0.8 s and 0.4 s a
 * word), reporting the progress to the callback on the main thread, then ends the recording so the
 * evaluation's result reaches the VoiceEvaluate callback.
 */
public class AsyncRecordProgressLoader {

	public interface RecordCallBack {
		void onStartRecord(ProgressButton pb, int progress, boolean stop);
	}

	private static final long TICK = 100;
	private final VoiceEvaluate evaluate;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Runnable ticker;

	public AsyncRecordProgressLoader(VoiceEvaluate evaluate) {
		this.evaluate = evaluate;
	}

	public void loadProgress(final ProgressButton pb, String text, String soundPath, final RecordCallBack callBack) {
		stopTicking();
		final long duration = duration(text);
		final long started = SystemClock.uptimeMillis();
		pb.setMax(100);
		evaluate.start(text);
		ticker = new Runnable() {
			@Override
			public void run() {
				long elapsed = SystemClock.uptimeMillis() - started;
				if (elapsed >= duration) {
					ticker = null;
					callBack.onStartRecord(pb, 100, true);
					evaluate.stop();
				} else {
					callBack.onStartRecord(pb, (int) (100 * elapsed / duration), false);
					handler.postDelayed(this, TICK);
				}
			}
		};
		handler.post(ticker);
	}

	/** Stops the recording without a result. */
	public void stop() {
		stopTicking();
		evaluate.cancel();
	}

	private void stopTicking() {
		if (ticker != null) {
			handler.removeCallbacks(ticker);
			ticker = null;
		}
	}

	public static long duration(String text) {
		int words = text == null ? 0 : text.trim().isEmpty() ? 0 : text.trim().split("\\s+").length;
		return 800 + 400L * words;
	}
}
