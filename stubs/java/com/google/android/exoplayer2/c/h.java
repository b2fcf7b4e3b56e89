// Stand-in for ExoPlayer 2 (not served by any registry here), under the obfuscated names the app
// calls; it hands playback on to android.media.MediaPlayer (see u).
package com.google.android.exoplayer2.c;

/** TrackSelectionArray (never reported by this stand-in). */
public final class h {
}
