// Stand-in for ExoPlayer 2 (not served by any registry here), under the obfuscated names the app
// calls; it hands playback on to android.media.MediaPlayer (see u).
package com.google.android.exoplayer2.source;

import java.io.IOException;

/** MediaSource. */
public interface n {
    /** The stand-in's own member: reads the whole media through the source's data source. */
    byte[] load() throws IOException;
}
