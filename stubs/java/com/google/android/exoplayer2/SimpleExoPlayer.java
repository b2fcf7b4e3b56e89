// Stand-in for ExoPlayer 2 (not served by any registry here), with the members the app calls; it
// hands playback on to android.media.MediaPlayer (see SimpleExoPlayer).
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.Log;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * prepare reads the whole media through the source's data source (so decryption
 * happens there), writes it to a file in the cache dir and plays that file with MediaPlayer.
 */
public class SimpleExoPlayer {
    private static final String TAG = "ExoPlayerStandIn";

    private final Context context;
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private File mediaFile;
    private boolean playWhenReady;
    private int playbackState = Player.STATE_IDLE;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f, 1f);
    private PlaybackParameters appliedParameters = playbackParameters;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    /** Starts, pauses or resumes a prepared player. */
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (playbackState == Player.STATE_READY) {
            if (playWhenReady) {
                startPlayback();
            } else {
                mediaPlayer.pause();
            }
        }
        notifyState();
    }

    /** Prepares the media, always from the start. */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        releaseMediaPlayer();
        setState(Player.STATE_BUFFERING);
        try {
            // Unlike ExoPlayer, whose prepare returns at once and loads on its own playback
            // thread, this stub reads the whole media on the calling thread, so listeners hear
            // BUFFERING and then READY or an error before prepare returns.
            byte[] media = mediaSource.load();
            mediaFile = File.createTempFile("playback", ".media", context.getCacheDir());
            OutputStream out = new FileOutputStream(mediaFile);
            try {
                out.write(media);
            } finally {
                out.close();
            }
        } catch (IOException | RuntimeException e) {
            // RuntimeException: a data source that cannot decode the media (e.g. a wrong key).
            fail(ExoPlaybackException.createForSource(
                    e instanceof IOException ? (IOException) e : new IOException(e)));
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mediaPlayer) {
                    setState(Player.STATE_ENDED);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer) {
                    fail(ExoPlaybackException.createForRenderer(
                            new IOException("MediaPlayer error " + what + ", " + extra)));
                }
                return true;
            }
        });
        try {
            player.setDataSource(mediaFile.getAbsolutePath());
            player.prepare();
        } catch (IOException | RuntimeException e) {
            player.release();
            fail(ExoPlaybackException.createForRenderer(e));
            return;
        }
        mediaPlayer = player;
        appliedParameters = new PlaybackParameters(1f, 1f);
        playbackState = Player.STATE_READY;
        if (playWhenReady) {
            startPlayback();
        }
        notifyState();
    }

    /** The speed and pitch, applied where the API level allows. */
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters == null ? new PlaybackParameters(1f, 1f) : playbackParameters;
        // Unlike ExoPlayer, which applies new parameters at once and reports them through
        // onPlaybackParametersChanged, this stub never calls that listener; while paused or
        // unprepared it only stores them until startPlayback, and below API 23 it never applies
        // them.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            applyParameters();
        }
    }

    /** Back to the start; an ended player is ready again. */
    public void seekToDefaultPosition() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.seekTo(0);
        if (playbackState == Player.STATE_ENDED) {
            playbackState = Player.STATE_READY;
            if (playWhenReady) {
                startPlayback();
            }
            notifyState();
        }
    }

    /** Drops the media; the player is idle until the next prepare. */
    public void stop() {
        releaseMediaPlayer();
        setState(Player.STATE_IDLE);
    }

    public void release() {
        releaseMediaPlayer();
        playbackState = Player.STATE_IDLE;
        listeners.clear();
    }

    /** One of the Player.STATE_* values. */
    public int getPlaybackState() {
        return playbackState;
    }

    /** Whether MediaPlayer is playing now (ready and not paused). */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public float getSpeed() {
        return playbackParameters.speed;
    }

    private void startPlayback() {
        applyParameters();
        mediaPlayer.start();
    }

    private void applyParameters() {
        PlaybackParameters wanted = playbackParameters;
        if (Build.VERSION.SDK_INT < 23
                || (wanted.speed == appliedParameters.speed && wanted.pitch == appliedParameters.pitch)) {
            return;
        }
        try {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(wanted.speed).setPitch(wanted.pitch));
            appliedParameters = wanted;
        } catch (RuntimeException | LinkageError e) {
            Log.w(TAG, "speed not applied", e);
        }
    }

    private void fail(ExoPlaybackException error) {
        Log.w(TAG, "playback failed", error);
        releaseMediaPlayer();
        setState(Player.STATE_IDLE);
        for (Player.EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            player.release();
        }
        if (mediaFile != null) {
            mediaFile.delete();
            mediaFile = null;
        }
    }

    private void setState(int state) {
        if (playbackState != state) {
            playbackState = state;
            notifyState();
        }
    }

    private void notifyState() {
        boolean ready = playWhenReady;
        int state = playbackState;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(ready, state);
        }
    }
}
