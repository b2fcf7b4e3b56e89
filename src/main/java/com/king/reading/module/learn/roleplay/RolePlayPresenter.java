package com.king.reading.module.learn.roleplay;

import android.content.Context;
import android.content.Intent;

import com.king.reading.model.RoleElement;
import com.king.reading.model.WordResult;
import com.king.reading.module.learn.OralEvalRecorder;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;

import java.util.List;

/**
 * Records the user's lines of a role play and has each one scored by the oral evaluation SDK. A
 * line may take its recording's length plus {@link #EXTRA_MS}; the score goes to the line, and the
 * view hears when to move on. One presenter serves the app; the screen attaches while it is shown.
 */
public class RolePlayPresenter {
    /**
     * Time to read a line beyond the length of its recording.
     */
    static final long EXTRA_MS = 2000;
    private static final long TICK_MS = 100;

    private static RolePlayPresenter instance;

    private final OralEvalRecorder recorder;
    private final Context context;
    private RolePlayView view;

    /**
     * Called off the UI thread.
     */
    public interface RolePlayView {
        void onPlayStateChanged(boolean running);

        /** The element's hit count is the length of the recording in ticks. */
        void onRecordingStart(RoleElement element);

        /** The element's miss count is the ticks recorded so far; skip count 0 ends the recording. */
        void onRecordingProgress(RoleElement element);

        /** The user stopped the recording: the line has no score. */
        void onPlaybackStopped();

        /** The line is scored (or could not be): go on with the next one. */
        void onPlaybackNext();

        void onRecordError(SDKError error);
    }

    private RolePlayPresenter(Context context) {
        recorder = new OralEvalRecorder(context, "roleplay.pcm");
        this.context = context.getApplicationContext();
    }

    public static synchronized RolePlayPresenter getInstance(Context context) {
        if (instance == null) {
            instance = new RolePlayPresenter(context);
        }
        return instance;
    }

    public synchronized void attachView(RolePlayView view) {
        this.view = view;
    }

    /**
     * A recording still running is cancelled when its screen goes.
     */
    public void detachView(RolePlayView view) {
        synchronized (this) {
            if (this.view != view) {
                return;
            }
            this.view = null;
        }
        recorder.cancel();
    }

    private synchronized RolePlayView view() {
        return view;
    }

    /**
     * Records the user reading element's text, for the length of the line's recording (its
     * duration) and EXTRA_MS more.
     */
    public void recordLine(final RoleElement element) {
        long total = element.getDuration() + EXTRA_MS;
        element.setHitCount((int) (total / TICK_MS));
        element.setMissCount(0);
        element.setSkipCount(1);
        // Holds the audio focus while the line is recorded.
        context.startService(new Intent(context, ListenMusicService.class));
        recorder.start(element.getText(), total, new OralEvalRecorder.Listener() {
            @Override
            public void onStart() {
                RolePlayView v = view();
                if (v != null) {
                    v.onPlayStateChanged(true);
                    v.onRecordingStart(element);
                }
            }

            @Override
            public void onProgress(long elapsedMs, long totalMs) {
                element.setMissCount((int) (elapsedMs / TICK_MS));
                RolePlayView v = view();
                if (v != null) {
                    v.onRecordingProgress(element);
                }
            }

            @Override
            public void onResult(float score, List<WordResult> words) {
                element.setScore(score);
                finish(element).onPlaybackNext();
            }

            @Override
            public void onError(SDKError error) {
                element.setScore(0f);
                RolePlayView v = finish(element);
                v.onRecordError(error);
                v.onPlaybackNext();
            }

            @Override
            public void onCancel() {
                finish(element).onPlaybackStopped();
            }
        });
    }

    /**
     * Ends the line's recording on the view, or answers a view that does nothing once the screen
     * has gone.
     */
    private RolePlayView finish(RoleElement element) {
        context.stopService(new Intent(context, ListenMusicService.class));
        element.setMissCount(element.getHitCount());
        element.setSkipCount(0);
        RolePlayView v = view();
        if (v == null) {
            return NO_VIEW;
        }
        v.onRecordingProgress(element);
        v.onPlayStateChanged(false);
        return v;
    }

    /**
     * The recorder; its record file is null unless a line is being recorded.
     */
    public OralEvalRecorder getCurrentRecord() {
        return recorder;
    }

    /**
     * byUser: the user broke off, the line gets no score (onPlaybackStopped); otherwise the
     * recording ends now and is scored (onPlaybackNext).
     */
    public void stopRecording(boolean byUser) {
        if (byUser) {
            recorder.cancel();
        } else {
            recorder.stop();
        }
    }

    /**
     * Ends any recording still running, without a score.
     */
    public void reset() {
        recorder.cancel();
    }

    private static final RolePlayView NO_VIEW = new RolePlayView() {
        @Override
        public void onPlayStateChanged(boolean running) {
        }

        @Override
        public void onRecordingStart(RoleElement element) {
        }

        @Override
        public void onRecordingProgress(RoleElement element) {
        }

        @Override
        public void onPlaybackStopped() {
        }

        @Override
        public void onPlaybackNext() {
        }

        @Override
        public void onRecordError(SDKError error) {
        }
    };
}
