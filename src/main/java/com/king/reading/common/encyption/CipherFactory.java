/*
 * Picks a SymmetricCipher by type name: the DES3 type and DEFAULT_TYPE each get a new instance,
 * while getDefault and any other type, null included, return one shared TripleDesCipher made when
 * the class loads.
 */
package com.king.reading.common.encyption;

public class CipherFactory {
    public static final String DES3_ALGORITHM = "DES3";
    public static final String DEFAULT_TYPE = "";

    private static SymmetricCipher defaultCipher = new TripleDesCipher();

    public static SymmetricCipher getDefault() {
        return defaultCipher;
    }

    public static SymmetricCipher getCipher(String type) {
        if(DES3_ALGORITHM.equals(type)) {
            return new TripleDesCipher();
        } else if(DEFAULT_TYPE.equals(type)) {
            return new XteaCipher();
        }
        return defaultCipher;
    }
}
