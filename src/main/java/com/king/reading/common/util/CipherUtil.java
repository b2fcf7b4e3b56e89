package com.king.reading.common.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the book's media (page images, audio) with the book's key: triple DES, ECB, PKCS5
 * padding, the key's UTF-8 bytes in 24 bytes.
 */
public class CipherUtil {
    private static final String ALGORITHM = "DESede/ECB/PKCS5Padding";

    public static byte[] decrypt(String key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(toKeyBytes(key), "DESede"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("cannot decrypt with the book's key", e);
        }
    }

    private static byte[] toKeyBytes(String key) {
        byte[] keyBytes = new byte[24];
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, keyBytes, 0, Math.min(bytes.length, keyBytes.length));
        return keyBytes;
    }
}
