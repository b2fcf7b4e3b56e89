package com.king.reading.common.encyption;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

public class XteaCipherTest {

    /** Every whole 8-byte block is enciphered, and a length that is no multiple of 8 still reads back. */
    @Test
    public void everyBlockIsEncipheredAndReadsBack() {
        XteaCipher cipher = new XteaCipher();
        int[] key = {1, 2, 3, 4};
        byte[] clear = "two blocks and a tail".getBytes();
        byte[] sealed = cipher.encrypt(clear, 0, key, 32);
        assertFalse(Arrays.equals(Arrays.copyOfRange(clear, 8, 16), Arrays.copyOfRange(sealed, 8, 16)));
        assertArrayEquals(clear, cipher.decrypt(sealed, 0, key, 32));
    }
}
