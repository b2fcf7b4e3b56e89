// Stand-in for ExoPlayer 2 (not served by any registry here), with the members the app calls; it
// hands playback on to android.media.MediaPlayer (see SimpleExoPlayer).
package com.google.android.exoplayer2;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(DefaultRenderersFactory renderersFactory, com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer(renderersFactory.context);
    }
}
