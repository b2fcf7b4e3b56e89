/*
 * Holds transient audio focus for as long as the service runs. Every start command requests
 * AUDIOFOCUS_GAIN_TRANSIENT on the music stream, and onDestroy abandons it. onStartCommand and the
 * inner listener both copy AudioManager.isMusicActive() into the static isPlaying flag. When focus
 * changes while music is active, the listener posts the single MusicEvent made in onCreate on the
 * default EventBus. The service is started rather than bound, since onBind returns null.
 */
package com.king.reading.module.learn.roleplay;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.king.reading.common.event.MusicEvent;

import org.greenrobot.eventbus.EventBus;

public class ListenMusicService extends Service {

    private final String logTag = "MusicService";
    /**
     * Static, so every instance shares it; it holds only the last isMusicActive() result seen.
     */
    private static boolean isPlaying;
    private AudioManager audioManager;
    private AudioFocusListener focusListener;
    /**
     * Created once in onCreate and posted again on each qualifying focus change, so subscribers
     * get the same object every time.
     */
    private MusicEvent musicEvent;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        musicEvent = new MusicEvent();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(logTag, "onStartCommand");
        // The manager is fetched on every start command, but a single listener is reused so that
        // onDestroy abandons focus for every request made.
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        isPlaying = audioManager.isMusicActive();
        if (focusListener == null) {
            focusListener = new AudioFocusListener();
        }
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the same listener object that was given to requestAudioFocus, which is how the
        // system matches the request to drop.
        audioManager.abandonAudioFocus(focusListener);
        Log.d(logTag, "onDestroy");
    }

    public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

        @Override
        public void onAudioFocusChange(int focusChange) {
            Log.d(logTag, "onAudioFocusChange");
            isPlaying = audioManager.isMusicActive();
            if (isPlaying) {
                EventBus.getDefault().post(musicEvent);
            }
        }
    }
}
