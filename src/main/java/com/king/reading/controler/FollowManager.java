/*
 * Runs follow-reading on the main looper. playSound, recording and playBack each first call drop
 * on whatever is running, then mark the sentence, tell observers, and start a 100 ms ticker that
 * pushes progress. Evaluation SDK callbacks arrive on another thread: audio is buffered under a
 * lock, while stop and error results are posted to the main looper and applied only when they
 * belong to the current session.
 */
package com.king.reading.controler;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.king.reading.dao.FollowProcess;
import com.king.reading.dao.WordProcess;
import com.king.reading.data.EvaluateResult;
import com.king.reading.data.Follow;
import com.king.reading.data.LineResult;
import com.king.reading.model.WordResult;
import com.king.reading.util.Configure;
import com.king.reading.util.HandlerStrings;
import com.king.reading.util.MediaPlayerUtil;
import com.king.reading.util.VoiceEvaluate;
import com.king.reading.widget.AsyncRecordProgressLoader;
import com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Drives the follow-reading of one sentence at a time: playing its sound (sState), recording and
 * scoring a reading of it (rState), and playing the reading back (pState), with progress. Scores
 * and word results are saved (FollowProcess, WordProcess), and a scored reading is kept as the
 * sentence's recording, a WAV file in the record folder. The screen's handler hears: evaluation
 * shown/ended/failed, and in auto mode "record now" after the sound and "next sentence" after the
 * score.
 */
public class FollowManager implements IOralEvalSDK.ICallback {

	/**
	 * Screens register this to redraw a sentence on each state change and on each progress tick.
	 */
	public interface FollowObserver {
		void onStateChanged(Follow follow);

		void onProgressed(Follow follow);
	}

	private static final long TICK = 100;
	private static FollowManager instance;

	private final Context context;
	/**
	 * SDK results and ticks run on the main looper through this handler.
	 */
	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<FollowObserver> observers = new ArrayList<FollowObserver>();
	private final FollowProcess followProcess;
	private final WordProcess wordProcess;
	private final VoiceEvaluate evaluate;
	/**
	 * This is the follow screen's handler for the HandlerStrings messages; while it is null, send
	 * drops the messages.
	 */
	private Handler mHandler;
	private boolean auto;
	/**
	 * True from the end of a recording's time until its score or error arrives, which is while the
	 * evaluating dialog is up.
	 */
	private boolean evaluateing;
	private Follow sounding;
	private Follow recording;
	/** The recording being scored, and its audio (16 kHz mono 16-bit PCM from the SDK). */
	private IOralEvalSDK session;
	private final ByteArrayOutputStream audio = new ByteArrayOutputStream();
	/** The observers (screens) the recording was started under. */
	private final List<FollowObserver> watchers = new ArrayList<FollowObserver>();
	/**
	 * The current tick loop; it reposts itself only while it is still this field.
	 */
	private Runnable ticker;

	private FollowManager(Context context) {
		// The application context is kept because the singleton outlives any screen.
		this.context = context.getApplicationContext();
		followProcess = new FollowProcess(context);
		wordProcess = new WordProcess(context);
		evaluate = new VoiceEvaluate(this.context);
		evaluate.setCallback(this);
	}

	public static synchronized FollowManager getInstance(Context context) {
		if (instance == null) {
			instance = new FollowManager(context);
		}
		return instance;
	}

	public void setmHandler(Handler handler) {
		mHandler = handler;
	}

	/** Drops the handler if it is still the given one; a follow screen opened since keeps its own. */
	public void clearHandler(Handler handler) {
		if (mHandler == handler) {
			mHandler = null;
		}
	}

	public void setAuto(boolean auto) {
		this.auto = auto;
	}

	public boolean isEvaluateing() {
		return evaluateing;
	}

	public void setEvaluateing(boolean evaluateing) {
		this.evaluateing = evaluateing;
	}

	public void registerObserver(FollowObserver observer) {
		synchronized (observers) {
			if (!observers.contains(observer)) {
				observers.add(observer);
			}
		}
	}

	public void unRegisterObserver(FollowObserver observer) {
		synchronized (observers) {
			observers.remove(observer);
		}
	}

	private void notifyState(Follow follow) {
		synchronized (observers) {
			// The loop walks a copy, so an observer can unregister while it is being notified.
			for (FollowObserver observer : new ArrayList<FollowObserver>(observers)) {
				observer.onStateChanged(follow);
			}
		}
	}

	private void notifyProgress(Follow follow) {
		synchronized (observers) {
			for (FollowObserver observer : new ArrayList<FollowObserver>(observers)) {
				observer.onProgressed(follow);
			}
		}
	}

	private void send(int what, Object obj) {
		if (mHandler != null) {
			mHandler.sendMessage(Message.obtain(mHandler, what, obj));
		}
	}

	// ---- the sentence's sound ----

	public void playSound(final Follow follow) {
		drop();
		sounding = follow;
		follow.setsState(1);
		follow.setPlayCount(follow.getPlayCount() + 1);
		MediaPlayerUtil.playFromSdCard(context, Configure.folder_Res + follow.getSound());
		MediaPlayer player = MediaPlayerUtil.getInstance();
		// The max is kept at least 1, so a player that can't report its duration still gives a
		// nonzero max.
		follow.setsMaxProgress(Math.max(1, duration(player)));
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				stopTicking();
				follow.setsState(0);
				sounding = null;
				// The play count and state are saved only when the sound finishes; a sound that
				// drop stops midway is not saved here.
				followProcess.update(follow);
				notifyState(follow);
				if (auto) {
					send(HandlerStrings.FOLLOW_AUTO_RECORD_VOICE, null);
				}
			}
		});
		notifyState(follow);
		tick(new Runnable() {
			@Override
			public void run() {
				// While paused (state 2), ticks keep the loop alive but leave the progress where
				// it is.
				if (follow.getsState() == 1) {
					follow.setsCurProgress(position());
					notifyProgress(follow);
				}
			}
		});
	}

	public void pauseSound(Follow follow) {
		MediaPlayerUtil.pause();
		follow.setsState(2);
		notifyState(follow);
	}

	public void startSound(Follow follow) {
		MediaPlayerUtil.start();
		follow.setsState(1);
		notifyState(follow);
	}

	// ---- recording and scoring a reading ----

	public void recording(final Follow follow) {
		drop();
		recording = follow;
		follow.setrState(1);
		// The recording time comes from the text; when it has passed, the tick ends the recording
		// and asks for a score.
		final long length = AsyncRecordProgressLoader.duration(follow.getText());
		follow.setrMaxProgress((int) length);
		follow.setrCurProgress(0);
		synchronized (audio) {
			audio.reset();
		}
		synchronized (observers) {
			// This snapshot of the screens at start lets stop tell whether the recording's screen
			// still shows.
			watchers.clear();
			watchers.addAll(observers);
		}
		// Later callbacks are compared against this session, so results from a dropped or older
		// session are ignored.
		session = evaluate.start(follow.getText());
		notifyState(follow);
		final long started = android.os.SystemClock.uptimeMillis();
		tick(new Runnable() {
			@Override
			public void run() {
				long elapsed = android.os.SystemClock.uptimeMillis() - started;
				// Progress is capped at length; for example, with length 3000 and elapsed 3080, it
				// shows 3000 and scoring starts.
				follow.setrCurProgress((int) Math.min(elapsed, length));
				notifyProgress(follow);
				if (elapsed >= length) {
					evaluateRecording();
				}
			}
		});
	}

	/** Ends the recording and has it scored. */
	private void evaluateRecording() {
		// Clearing the ticker means the tick that called this does not repost, so scoring starts
		// once per recording.
		stopTicking();
		evaluateing = true;
		send(HandlerStrings.FOLLOW_SHOW_EVALUATE_DIALOG, null);
		// The score arrives later, through onStop or onError.
		evaluate.stop();
	}

	@Override
	public void onStart(IOralEvalSDK sdk, int retVal) {
	}

	@Override
	public void onAudioData(IOralEvalSDK sdk, byte[] data, int offset, int length) {
		synchronized (audio) {
			// This runs on the SDK's thread; the lock keeps it apart from the reset in recording
			// and the read in keepRecording.
			audio.write(data, offset, length);
		}
	}

	@Override
	public void onVolume(IOralEvalSDK sdk, int volume) {
	}

	@Override
	public void onError(final IOralEvalSDK sdk, final SDKError error, IOralEvalSDK.OfflineSDKError offlineError) {
		main.post(new Runnable() {
			@Override
			public void run() {
				if (sdk != session) {
					return;
				}
				session = null;
				Follow follow = recording;
				recording = null;
				evaluate.stopIOralEvalSDK();
				// The error is reported only if the evaluating dialog was up; an error while still
				// recording only resets the state.
				boolean shown = evaluateing;
				evaluateing = false;
				if (follow != null) {
					follow.setrState(0);
					notifyState(follow);
				}
				if (shown) {
					send(HandlerStrings.FOLLOW_EVALUATE_ERROR, error);
				}
				// An error turns auto mode off and tells the screen to stop moving on.
				if (auto) {
					auto = false;
					send(HandlerStrings.FOLLOW_AUTO_PLAY_STOP, null);
				}
			}
		});
	}

	@Override
	public void onStop(final IOralEvalSDK sdk, final String json, boolean offline, String audioUrl, IOralEvalSDK.EndReason reason) {
		main.post(new Runnable() {
			@Override
			public void run() {
				if (sdk != session) {
					return;
				}
				session = null;
				Follow follow = recording;
				recording = null;
				evaluate.stopIOralEvalSDK();
				evaluateing = false;
				if (follow == null || json == null) {
					return;
				}
				EvaluateResult result = evaluate.parseJsonResult(json);
				List<WordResult> words = new ArrayList<WordResult>();
				float score = 0;
				// With several lines, the last line's score is kept and the words of every line
				// are collected; for example, scores 80 then 90 give 90.
				for (LineResult line : result.getLines()) {
					score = (float) line.getScore();
					words.addAll(line.getWords());
				}
				follow.setScore(score);
				follow.setWords(words);
				follow.setRecordCount(follow.getRecordCount() + 1);
				follow.setrState(0);
				// The WAV is written before followProcess.update, so the record path it sets is
				// saved along with the score.
				keepRecording(follow);
				followProcess.update(follow);
				wordProcess.update(follow.getParentID(), follow.getUserName(), follow.getText(), words);
				send(HandlerStrings.FOLLOW_CANCEL_EVALUATE_DIALOG, null);
				notifyState(follow);
				if (auto) {
					send(HandlerStrings.FOLLOW_AUTO_PLAY_NEXT, null);
				}
			}
		});
	}

	/** Saves the scored reading's audio as the sentence's recording. */
	private void keepRecording(Follow follow) {
		File dir = new File(Configure.folder_Root + Configure.FOLDER_RECORD);
		// The name is built from user, parent id and the text's hash, so a new reading of the same
		// sentence overwrites the old file.
		File file = new File(dir, follow.getUserName() + "_" + follow.getParentID() + "_"
				+ Integer.toHexString(follow.getText().hashCode()) + ".wav");
		byte[] pcm;
		synchronized (audio) {
			pcm = audio.toByteArray();
		}
		ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
		// This is a 44-byte PCM WAV header: format 1, one channel, 16000 Hz, byte rate 32000
		// (16000 × 2), block align 2, 16 bits. The RIFF size is 36 plus the data length, which is
		// the file length minus 8.
		header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16)
				.putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000)
				.putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(pcm.length);
		dir.mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(header.array());
			out.write(pcm);
			// The path is set only after both writes succeed; if writing fails, any earlier path
			// stays.
			follow.setRecordPath(file.getAbsolutePath());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// ---- playing the reading back ----

	public void playBack(final Follow follow) {
		drop();
		String path = follow.getRecordPath();
		// There is nothing to play until a reading has been scored and saved.
		if (path == null || !new File(path).isFile()) {
			Toast.makeText(context, "没有可回放的录音", Toast.LENGTH_SHORT).show();
			return;
		}
		// Playback shares the sounding slot with the sentence's sound, which is why drop resets
		// both sState and pState.
		sounding = follow;
		follow.setpState(1);
		MediaPlayerUtil.playFromSdCard(context, path);
		MediaPlayer player = MediaPlayerUtil.getInstance();
		follow.setpMaxProgress(Math.max(1, duration(player)));
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				stopTicking();
				follow.setpState(0);
				sounding = null;
				notifyState(follow);
			}
		});
		notifyState(follow);
		tick(new Runnable() {
			@Override
			public void run() {
				if (follow.getpState() == 1) {
					follow.setpCurProgress(position());
					notifyProgress(follow);
				}
			}
		});
	}

	/**
	 * Stops whatever plays or records. A recording stopped while the screen it was started on shows
	 * it is scored as at the end of its time; other stops (that screen left, another sentence
	 * started) drop it.
	 */
	public void stop() {
		boolean shown;
		synchronized (observers) {
			// The screen counts as still showing when any observer present at the start is still
			// registered.
			shown = !Collections.disjoint(watchers, observers);
		}
		// A ticker that is still set means the recording time is running and scoring has not
		// started.
		if (recording != null && ticker != null && shown) {
			evaluateRecording();
			return;
		}
		drop();
	}

	private void drop() {
		stopTicking();
		MediaPlayerUtil.stop();
		if (sounding != null) {
			Follow follow = sounding;
			sounding = null;
			follow.setsState(0);
			follow.setpState(0);
			notifyState(follow);
		}
		if (recording != null) {
			Follow follow = recording;
			recording = null;
			// session is cleared before cancel, so any callback from the cancelled run is ignored.
			session = null;
			evaluate.cancel();
			if (evaluateing) {
				evaluateing = false;
				send(HandlerStrings.FOLLOW_CANCEL_EVALUATE_DIALOG, null);
			}
			follow.setrState(0);
			notifyState(follow);
		}
	}

	private void tick(final Runnable step) {
		stopTicking();
		ticker = new Runnable() {
			@Override
			public void run() {
				step.run();
				// removeCallbacks cannot stop a run that is already under way; this check ends
				// that loop as well.
				if (ticker == this) {
					main.postDelayed(this, TICK);
				}
			}
		};
		main.post(ticker);
	}

	private void stopTicking() {
		if (ticker != null) {
			main.removeCallbacks(ticker);
			ticker = null;
		}
	}

	private static int duration(MediaPlayer player) {
		try {
			return player.getDuration();
		} catch (RuntimeException e) {
			// getDuration throws in some player states; 0 then stands for an unknown length.
			return 0;
		}
	}

	private static int position() {
		try {
			return MediaPlayerUtil.getInstance().getCurrentPosition();
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
