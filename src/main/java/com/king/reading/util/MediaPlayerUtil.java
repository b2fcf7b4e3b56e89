package com.king.reading.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * The one MediaPlayer the older screens share: a new sound stops the one playing. A sound that
 * cannot be played completes at once, so a chain of sounds goes on.
 */
public class MediaPlayerUtil {
	private static final String TAG = "MediaPlayerUtil";
	private static MediaPlayer player;

	public static synchronized MediaPlayer getInstance() {
		if (player == null) {
			player = new MediaPlayer() {
				@Override
				public void setOnCompletionListener(OnCompletionListener l) {
					listener = l;
					super.setOnCompletionListener(l);
				}
			};
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		}
		return player;
	}

	/** Plays the file; the caller sets its completion listener after this call. */
	public static synchronized void playFromSdCard(Context context, String path) {
		final MediaPlayer mp = getInstance();
		try {
			mp.reset();
			mp.setDataSource(path);
			mp.prepare();
			mp.start();
		} catch (Exception e) {
			Log.e(TAG, "cannot play " + path + ": " + e);
			// Ends the sound after the caller has set its listener.
			new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					MediaPlayer.OnCompletionListener l = listener;
					if (l != null && mp == player) {
						l.onCompletion(mp);
					}
				}
			});
		}
	}

	/** The completion listener last set, kept for a sound that could not be played. */
	private static MediaPlayer.OnCompletionListener listener;

	public static synchronized void stop() {
		if (player != null) {
			try {
				player.setOnCompletionListener(null);
				if (player.isPlaying()) {
					player.stop();
				}
				player.reset();
			} catch (IllegalStateException e) {
				Log.e(TAG, "stop: " + e);
			}
		}
	}

	public static synchronized void pause() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}

	public static synchronized void start() {
		if (player != null) {
			try {
				player.start();
			} catch (IllegalStateException e) {
				Log.e(TAG, "start: " + e);
			}
		}
	}
}
