/*
 * Wraps a Glide stream decoder so it can read encrypted files: decode reads the whole file through
 * a FileOpener, decrypts the bytes with CipherUtil and the current key, and passes an in-memory
 * stream to the wrapped decoder. setKey must be given a non-empty key before any decode.
 */
package com.king.reading.common.encyption.glide;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.google.common.io.ByteStreams;
import com.king.reading.common.util.CipherUtil;
import com.qualavik.sdk.api.exception.ApiException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 解密文件，作为一个装饰器
 */
public class EncryptedFileLoader<T> implements ResourceDecoder<File, T> {

    private static final FileOpener DEFAULT_OPENER = new FileOpener();
    private final FileOpener opener;
    private ResourceDecoder<InputStream, T> decoder;
    /**
     * One key per loader, read by every later decode on this instance.
     */
    private String key;

    public EncryptedFileLoader(ResourceDecoder<InputStream, T> decoder) {
        this(decoder, DEFAULT_OPENER);
    }

    /**
     * Package-private so code in this package can supply its own FileOpener in place of the shared
     * default.
     */
    EncryptedFileLoader(ResourceDecoder<InputStream, T> decoder, FileOpener opener) {
        this.decoder = decoder;
        this.opener = opener;
    }

    @Override
    public Resource<T> decode(File source, int width, int height) throws IOException {
        // A null or empty key stops decoding with ApiException code 1029 before the file is
        // opened.
        if(ObjectUtils.isEmpty(key)) {
            throw new ApiException("", 1029);
        }
        InputStream inputStream = null;
        try {
            inputStream = opener.open(source);
            // The whole file is read into memory, and the encrypted and decrypted arrays both
            // exist during decryption.
            byte[] bytes = ByteStreams.toByteArray(inputStream);
            bytes = CipherUtil.decrypt(key, bytes);
            InputStream decryptedStream = new ByteArrayInputStream(bytes);
            return decoder.decode(decryptedStream, width, height);
        } finally {
            if (inputStream != null) {
                try {
                    // Close errors are dropped so they cannot replace the decode result or its
                    // exception.
                    inputStream.close();
                } catch (IOException e) { }
            }
        }
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String getId() {
        return "";
    }

    static class FileOpener {

        public InputStream open(File file) throws FileNotFoundException {
            return new FileInputStream(file);
        }
    }

}
