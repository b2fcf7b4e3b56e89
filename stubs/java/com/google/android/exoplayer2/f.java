// Stand-in for ExoPlayer 2 (not served by any registry here), under the obfuscated names the app
// calls; it hands playback on to android.media.MediaPlayer (see u).
package com.google.android.exoplayer2;

/** ExoPlayerFactory. */
public final class f {
    private f() {
    }

    /** newSimpleInstance(renderersFactory, trackSelector) */
    public static u a(DefaultRenderersFactory renderersFactory, com.google.android.exoplayer2.c.c_2 trackSelector) {
        return new u(renderersFactory.context);
    }
}
