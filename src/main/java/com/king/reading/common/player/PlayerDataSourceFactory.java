/*
 * Supplies the media player with sources that load a whole encrypted local file into memory,
 * decrypt it with the factory's key, and then serve the plain bytes. The file is read and closed
 * inside open, before any read call, so the player only ever reads from memory.
 */
package com.king.reading.common.player;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.king.reading.common.util.CipherUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Data sources for the player that read a local media file and decrypt it with the book's key.
 */
public class PlayerDataSourceFactory implements DataSource.Factory {
    private final String key;

    public PlayerDataSourceFactory(String key) {
        this.key = key;
    }

    @Override
    public DataSource createDataSource() {
        // Each source gets its own file source, so sources made for different players share no
        // read position.
        return new DecryptingDataSource(key, new FileDataSourceFactory().createDataSource());
    }

    /**
     * Reads the whole encrypted file through the plain file source on open, then serves the
     * decrypted bytes.
     */
    static class DecryptingDataSource implements DataSource {
        private final String key;
        private final DataSource fileSource;
        private ByteArrayInputStream decrypted;

        DecryptingDataSource(String key, DataSource fileSource) {
            this.key = key;
            this.fileSource = fileSource;
        }

        @Override
        public long open(Uri uri) throws IOException {
            // The whole file is buffered because CipherUtil decrypts in a single call, so memory
            // use grows with the file's size.
            ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
            try {
                fileSource.open(uri);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = fileSource.read(buffer, 0, buffer.length)) != -1) {
                    encrypted.write(buffer, 0, read);
                }
            } finally {
                // Closed in finally, so the file handle is released even when a read fails
                // partway.
                fileSource.close();
            }
            try {
                decrypted = new ByteArrayInputStream(CipherUtil.decrypt(key, encrypted.toByteArray()));
            } catch (IllegalStateException e) {
                // CipherUtil turns every cipher failure into IllegalStateException; rethrowing it
                // as IOException lets the player treat it as a load error.
                throw new IOException("cannot decrypt " + uri, e);
            }
            // Right after creation, available() is the full decrypted length, and that is reported
            // as the stream's length.
            return decrypted.available();
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            if (decrypted == null) {
                throw new IOException("data source not open");
            }
            // Returns -1 once the decrypted bytes are used up, which marks the end of input.
            return decrypted.read(buffer, offset, readLength);
        }

        @Override
        public void close() {
            // After close, a read throws until open is called again.
            decrypted = null;
        }
    }
}
