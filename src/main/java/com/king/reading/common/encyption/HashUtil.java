/*
 * Hashes strings with MessageDigest into upper-case hex; the repeated variants feed each hex
 * result back in as the next input, and the verify methods recompute the hash and compare with
 * String.equals.
 */
package com.king.reading.common.encyption;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Message digest as upper-case hex
 */
public class HashUtil {
    private static final String algorithm = "";

    public static String hash(String cleartext){
        String result = null;
        try{
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            result = toHex(digest.digest(cleartext.getBytes()));
        }catch(Exception e){e.printStackTrace();}
        return result;
    }

    private static String toHex(byte[] buf){
        StringBuffer buffer = new StringBuffer();
        for(byte b : buf) buffer.append(toHex(b));
        return buffer.toString();
    }

    private static String toHex(byte b){
        int i = b;
        // Masking maps a negative byte into 0-255, then one hex digit comes from the quotient by
        // 16 and one from the remainder: -1 becomes 255 and gives FF, 10 gives 0A.
        if(i<0) i = i & 0xFF;
        return (Integer.toHexString(i/16) + Integer.toHexString(i%16)).toUpperCase(Locale.US);
    }

    /**
     * Digests times+1 times in all when times is one or more (times 3 gives 4 digests), and twice
     * when it is zero or less, so verifyRepeated needs the same times used when the value was
     * stored.
     */
    public static String hashRepeated(String cleartext, int times) {
        String result = hash(cleartext);
        for(int i = 0; i < times - 1; i++) {
            result = hash(result);
        }
        return hash(result);
    }

    public static boolean verify(String cleartext, String ciphertext) {
        return hash(cleartext).equals(ciphertext);
    }

    public static boolean verifyRepeated(String cleartext, String ciphertext, int times) {
        return hashRepeated(cleartext, times).equals(ciphertext);
    }
}
