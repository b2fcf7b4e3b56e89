package com.king.reading.module.learn;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.SystemClock;

import com.king.reading.common.util.AppHelper;
import com.king.reading.model.WordResult;
import com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.unisound.edu.oraleval.sdk.sep15.OralEvalSDKFactory;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Records one reading through the oral evaluation SDK and has it scored: the reading ends when
 * stop() is called or its time is up, the SDK's audio goes to a file, and the score (0 to 100)
 * and the words' scores come back to the listener. The listener is called off the UI thread.
 * Used by the break-through practice and role play.
 */
public class OralEvalRecorder {
    /** The SDK delivers 16 kHz mono 16-bit PCM. */
    private static final int SAMPLE_RATE = 16000;
    private static final long TICK_MS = 100;

    public interface Listener {
        void onStart();

        /** Every tick while recording; elapsed runs up to total. */
        void onProgress(long elapsedMs, long totalMs);

        void onResult(float score, List<WordResult> words);

        void onError(SDKError error);

        /** The reading was cancelled: no score. */
        void onCancel();
    }

    private final Context context;
    private final File recordFile;
    private IOralEvalSDK sdk;
    private Listener listener;
    private Timer timer;
    private OutputStream out;
    private boolean recording;
    private long startedAt;
    private long totalMs;
    /** Counts the readings; the callbacks of an earlier (cancelled) reading are dropped. */
    private int session;

    /**
     * name is the file name of the recording in the app's record directory.
     */
    public OralEvalRecorder(Context context, String name) {
        this.context = context.getApplicationContext();
        File dir = new File(AppHelper.getAppDir(), "record");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = this.context.getCacheDir();
        }
        this.recordFile = new File(dir, name);
    }

    /**
     * Starts reading text; the recording stops by itself after maxMs. A reading in progress is
     * cancelled first.
     */
    public synchronized void start(String text, long maxMs, Listener listener) {
        cancel();
        closeFile();
        this.listener = listener;
        this.totalMs = maxMs;
        try {
            out = new FileOutputStream(recordFile, false);
        } catch (IOException e) {
            out = null;
            recordFile.delete();
        }
        recording = true;
        startedAt = SystemClock.elapsedRealtime();
        session++;
        sdk = OralEvalSDKFactory.start(context, new OralEvalSDKFactory.StartConfig(text), new SessionCallback(session));
        timer = new Timer("oral-eval-timer", true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                tick();
            }
        }, TICK_MS, TICK_MS);
    }

    private void tick() {
        Listener l;
        long elapsed;
        synchronized (this) {
            if (!recording) {
                return;
            }
            elapsed = SystemClock.elapsedRealtime() - startedAt;
            l = listener;
        }
        if (elapsed >= totalMs) {
            stop();
        } else if (l != null) {
            l.onProgress(elapsed, totalMs);
        }
    }

    /**
     * Ends the reading; the score follows through the listener.
     */
    public synchronized void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        timer.cancel();
        sdk.stop();
    }

    /**
     * Ends the reading without a score.
     */
    public synchronized void cancel() {
        if (!recording) {
            return;
        }
        recording = false;
        timer.cancel();
        sdk.cancel();
    }

    public synchronized boolean isRecording() {
        return recording;
    }

    /**
     * The file being recorded to, or null when no reading is in progress.
     */
    public synchronized File getRecordFile() {
        return recording ? recordFile : null;
    }

    /**
     * The file of the last reading, whether or not it holds any sound.
     */
    public File getLastRecordFile() {
        return recordFile;
    }

    /**
     * Plays the last reading once; false when there is no sound to play.
     */
    public boolean playLastRecording() {
        if (!recordFile.isFile() || recordFile.length() < 2) {
            return false;
        }
        byte[] pcm = new byte[(int) recordFile.length() & ~1];
        try (FileInputStream in = new FileInputStream(recordFile)) {
            int read = 0;
            while (read < pcm.length) {
                int n = in.read(pcm, read, pcm.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            return false;
        }
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STATIC);
        track.write(pcm, 0, pcm.length);
        track.setNotificationMarkerPosition(pcm.length / 2);
        track.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack t) {
                t.release();
            }

            @Override
            public void onPeriodicNotification(AudioTrack t) {
            }
        });
        track.play();
        return true;
    }

    private synchronized void closeFile() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            out = null;
        }
    }

    /**
     * The listener, while the reading is the latest one.
     */
    private synchronized Listener listener(int session) {
        return session == this.session ? listener : null;
    }

    /**
     * The score of a result: the mean of its lines' scores.
     */
    static float score(String json) throws JSONException {
        JSONArray lines = new JSONObject(json).getJSONArray("lines");
        if (lines.length() == 0) {
            return 0f;
        }
        double sum = 0;
        for (int i = 0; i < lines.length(); i++) {
            sum += lines.getJSONObject(i).optDouble("score", 0);
        }
        return (float) (sum / lines.length());
    }

    private class SessionCallback implements IOralEvalSDK.ICallback {
        private final int session;

        SessionCallback(int session) {
            this.session = session;
        }

        @Override
        public void onStart(IOralEvalSDK sdk, int retVal) {
            Listener l = listener(session);
            if (l != null) {
                l.onStart();
            }
        }

        @Override
        public void onAudioData(IOralEvalSDK sdk, byte[] data, int offset, int length) {
            synchronized (OralEvalRecorder.this) {
                if (out != null && session == OralEvalRecorder.this.session) {
                    try {
                        out.write(data, offset, length);
                    } catch (IOException e) {
                        closeFile();
                    }
                }
            }
        }

        @Override
        public void onVolume(IOralEvalSDK sdk, int volume) {
        }

        @Override
        public void onError(IOralEvalSDK sdk, SDKError error, IOralEvalSDK.OfflineSDKError offlineError) {
            Listener l = listener(session);
            if (l == null) {
                return;
            }
            synchronized (OralEvalRecorder.this) {
                recording = false;
                timer.cancel();
            }
            closeFile();
            l.onError(error);
        }

        @Override
        public void onStop(IOralEvalSDK sdk, String json, boolean offline, String audioUrl, IOralEvalSDK.EndReason reason) {
            Listener l = listener(session);
            if (l == null) {
                return;
            }
            closeFile();
            if (json == null || reason == IOralEvalSDK.EndReason.Cancel) {
                l.onCancel();
                return;
            }
            try {
                l.onResult(score(json), WordResult.fromEvaluation(json));
            } catch (JSONException e) {
                l.onError(new SDKError(SDKError.Category.Param, -1));
            }
        }
    }
}
