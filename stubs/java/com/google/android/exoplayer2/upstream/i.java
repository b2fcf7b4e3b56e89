// Stand-in for ExoPlayer 2 (not served by any registry here), under the obfuscated names the app
// calls; it hands playback on to android.media.MediaPlayer (see u).
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

/** DataSource: reads the bytes of a Uri. */
public interface i {
    /** Opens the Uri; returns its length in bytes, or -1 if unknown. */
    long open(Uri uri) throws IOException;

    /** Reads up to readLength bytes; returns -1 at the end of the data. */
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    void close() throws IOException;

    /** DataSource.Factory. */
    interface a_2 {
        i createDataSource();
    }
}
