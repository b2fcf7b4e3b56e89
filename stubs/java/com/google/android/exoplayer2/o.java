// Stand-in for ExoPlayer 2 (not served by any registry here), under the obfuscated names the app
// calls; it hands playback on to android.media.MediaPlayer (see u).
package com.google.android.exoplayer2;

/** PlaybackParameters. */
public final class o {
    public final float speed;
    public final float pitch;

    public o(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
