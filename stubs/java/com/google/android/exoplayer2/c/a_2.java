// Stand-in for ExoPlayer 2 (not served by any registry here), under the obfuscated names the app
// calls; it hands playback on to android.media.MediaPlayer (see u).
package com.google.android.exoplayer2.c;

import com.google.android.exoplayer2.upstream.m;

/** AdaptiveTrackSelection: only its factory, which MediaPlayer has no use for. */
public final class a_2 {
    private a_2() {
    }

    /** AdaptiveTrackSelection.Factory. */
    public static final class a_3 {
        public a_3(m bandwidthMeter) {
        }
    }
}
