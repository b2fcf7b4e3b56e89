/*
 * Byte-array encrypt and decrypt contract implemented by TripleDesCipher and XteaCipher.
 */
package com.king.reading.common.encyption;

/**
 * 对称加密
 */
public interface SymmetricCipher {

    byte[] encrypt(byte[] cleartext);

    byte[] decrypt(byte[] ciphertext);

}
