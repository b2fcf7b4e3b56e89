/*
 * Plays short asset clips through a single static player slot. play empties the slot before
 * starting a new clip, and the completion and error listeners release their player. Every method
 * locks on the class, so only one caller changes the slot at a time.
 */
package com.king.reading.common.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/****************************************
 * 功能说明: 播放assets中的音频
 * One clip at a time: a new play stops the clip still playing. The player is released when the
 * clip ends or fails.
 *****************************************/
public class AudioPlayer {

    private static MediaPlayer player;

    public static synchronized void play(Context context, String assetPath) {
        stop();
        final MediaPlayer mp = new MediaPlayer();
        try {
            AssetFileDescriptor fd = context.getAssets().openFd(assetPath);
            try {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                // The descriptor is closed whether or not setDataSource succeeds.
                fd.close();
            }
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer p) {
                    release(p);
                }
            });
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer p, int what, int extra) {
                    release(p);
                    // Returning true marks the error as handled, so the completion listener is not
                    // also called.
                    return true;
                }
            });
            mp.prepare();
            mp.start();
            // The player is stored only after start succeeds; on any failure the catch releases it
            // and the slot stays empty.
            player = mp;
        } catch (Exception e) {
            Log.w("AudioPlayer", "cannot play " + assetPath, e);
            mp.release();
        }
    }

    public static synchronized void stop() {
        if (player != null) {
            release(player);
        }
    }

    private static synchronized void release(MediaPlayer p) {
        p.release();
        // This check stops a late release of an older player from clearing a slot that a newer
        // clip now holds.
        if (player == p) {
            player = null;
        }
    }
}
