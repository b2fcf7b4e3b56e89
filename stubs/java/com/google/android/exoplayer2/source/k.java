// Stand-in for ExoPlayer 2 (not served by any registry here), under the obfuscated names the app
// calls; it hands playback on to android.media.MediaPlayer (see u).
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.c_2;
import com.google.android.exoplayer2.upstream.i;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** ExtractorMediaSource: the media at a Uri, read through a data source from the factory. */
public final class k implements n {
    private final Uri uri;
    private final i.a_2 dataSourceFactory;

    public k(Uri uri, i.a_2 dataSourceFactory, c_2 extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public byte[] load() throws IOException {
        i dataSource = dataSourceFactory.createDataSource();
        try {
            dataSource.open(uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = dataSource.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            dataSource.close();
        }
    }
}
