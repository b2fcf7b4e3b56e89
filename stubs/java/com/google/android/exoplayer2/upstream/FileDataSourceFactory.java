// Stand-in for ExoPlayer 2 (not served by any registry here), with the members the app calls; it
// hands playback on to android.media.MediaPlayer (see SimpleExoPlayer).
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Data sources that read a local file as it is. */
public final class FileDataSourceFactory implements DataSource.Factory {
    @Override
    public DataSource createDataSource() {
        return new FileDataSource();
    }

    /** FileDataSource: the Uri is a file path or a file:// Uri. */
    static final class FileDataSource implements DataSource {
        private InputStream in;

        @Override
        public long open(Uri uri) throws IOException {
            File file = new File(uri.getPath());
            in = new FileInputStream(file);
            return file.length();
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            if (in == null) {
                throw new IOException("data source not open");
            }
            return in.read(buffer, offset, readLength);
        }

        @Override
        public void close() throws IOException {
            if (in != null) {
                in.close();
                in = null;
            }
        }
    }
}
