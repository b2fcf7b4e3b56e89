// Stand-in for ExoPlayer 2 (not served by any registry here), with the members the app calls; it
// hands playback on to android.media.MediaPlayer (see SimpleExoPlayer).
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {
    /** The stand-in's own member: reads the whole media through the source's data source. */
    byte[] load() throws IOException;
}
