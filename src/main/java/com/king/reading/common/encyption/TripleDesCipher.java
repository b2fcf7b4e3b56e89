/*
 * Encrypts and decrypts whole byte arrays with Triple DES in ECB mode with PKCS5 padding, using a
 * key made from DEFAULT_KEY. Each call builds a new Cipher, the key spec is built once per
 * instance, and any failure prints the stack trace and returns null.
 */
package com.king.reading.common.encyption;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 三重DES对称加密
 */
public class TripleDesCipher implements SymmetricCipher{

    private static final String DEFAULT_KEY = "";
    private static final String cipherAlgorithm = "DESede/ECB/PKCS5Padding";
    /**
     * Built by getKeySpec on first use, then shared by both directions.
     */
    private SecretKeySpec keySpec = null;

    @Override
    public byte[] encrypt(byte[] cleartext) {
        try {
            Cipher cipher = Cipher.getInstance(cipherAlgorithm);
            cipher.init(Cipher.ENCRYPT_MODE, getKeySpec());
            // PKCS5 padding rounds the output up to the next multiple of 8 bytes, so 13 bytes
            // encrypt to 16 and 16 bytes to 24.
            byte[] ciphertext = cipher.doFinal(cleartext);
            return ciphertext;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public byte[] decrypt(byte[] ciphertext) {
        try {
            Cipher cipher = Cipher.getInstance(cipherAlgorithm);
            cipher.init(Cipher.DECRYPT_MODE, getKeySpec());
            byte[] cleartext = cipher.doFinal(ciphertext);
            return cleartext;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private SecretKeySpec getKeySpec() throws UnsupportedEncodingException {
        if (keySpec == null) {
            keySpec = new SecretKeySpec(toKeyBytes(DEFAULT_KEY), cipherAlgorithm);
        }
        return keySpec;
    }

    // Pads or truncates the UTF-8 key bytes to 24 bytes
    private static byte[] toKeyBytes(String key) throws UnsupportedEncodingException{
        // 24 bytes holds three 8-byte DES keys: a 30-byte UTF-8 key keeps its first 24 bytes, and
        // a 10-byte one fills bytes 0-9 and leaves the rest at zero.
        byte[] keyBytes = new byte[24];
        byte[] temp = key.getBytes("UTF-8");
        if(keyBytes.length > temp.length){
            System.arraycopy(temp, 0, keyBytes, 0, temp.length);
        } else{
            System.arraycopy(temp, 0, keyBytes, 0, keyBytes.length);
        }
        return keyBytes;
    }
}
