// Stand-in for ExoPlayer 2 (not served by any registry here), under the obfuscated names the app
// calls; it hands playback on to android.media.MediaPlayer (see u).
package com.google.android.exoplayer2.c;

/** DefaultTrackSelector: MediaPlayer picks its own track. */
public class c_2 {
    public c_2(a_2.a_3 trackSelectionFactory) {
    }
}
