// Stand-in for ExoPlayer 2 (not served by any registry here), with the members the app calls; it
// hands playback on to android.media.MediaPlayer (see SimpleExoPlayer).
package com.google.android.exoplayer2.trackselection;

/** MediaPlayer picks its own track. */
public class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
