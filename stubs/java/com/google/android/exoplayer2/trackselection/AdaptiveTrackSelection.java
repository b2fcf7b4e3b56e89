// Stand-in for ExoPlayer 2 (not served by any registry here), with the members the app calls; it
// hands playback on to android.media.MediaPlayer (see SimpleExoPlayer).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/** Only its factory, which MediaPlayer has no use for. */
public final class AdaptiveTrackSelection {
    private AdaptiveTrackSelection() {
    }

    public static final class Factory {
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
