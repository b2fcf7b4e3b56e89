// Stand-in for ExoPlayer 2 (not served by any registry here), under the obfuscated names the app
// calls; it hands playback on to android.media.MediaPlayer (see u).
package com.google.android.exoplayer2.b.d;

/** MediaCodecUtil.DecoderQueryException. */
public class b_2 extends Exception {
    public b_2(Throwable cause) {
        super(cause);
    }
}
