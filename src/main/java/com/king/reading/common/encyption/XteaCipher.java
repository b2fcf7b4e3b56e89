/*
 * Block cipher on 64-bit blocks read as two big-endian ints: encrypt runs the given number of
 * mixing rounds on each whole 8-byte block after start with a four-int key, and decrypt runs the
 * same rounds backwards. Results are written into a copy of the input, so the caller's array is
 * untouched and leftover bytes pass through.
 */
package com.king.reading.common.encyption;

public class XteaCipher implements SymmetricCipher {

    private static final int DEFAULT_ROUNDS = 64;
    private static final int[] DEFAULT_KEY = new int[]{};

    @Override
    public byte[] decrypt(byte[] ciphertext) {
        return decrypt(ciphertext, 0, DEFAULT_KEY, DEFAULT_ROUNDS);
    }

    @Override
    public byte[] encrypt(byte[] cleartext) {
        return encrypt(cleartext, 0, DEFAULT_KEY, DEFAULT_ROUNDS);
    }

    public byte[] encrypt(byte[] cleartext, int start, int[] key, int rounds) {
        int[] v = toIntArray(cleartext, start);
        for (int block = 0; block < v.length; block += 2) {
            int v0 = v[block], v1 = v[block + 1];
            int k0 = key[0], k1 = key[1], k2 = key[2], k3 = key[3]; // cache key
            int sum = 0, delta = 0x9e3779b9;
            for (int i = 0; i < rounds; i++) {
                sum += delta;
                // Because + binds tighter than ^, each update is ((v1<<4)+k0) ^ (v1+sum) ^
                // ((v1>>5)+k1), with >> keeping the sign, and all sums wrap at 32 bits.
                v0 += (v1 << 4) + k0 ^ v1 + sum ^ (v1 >> 5) + k1;
                v1 += (v0 << 4) + k2 ^ v0 + sum ^ (v0 >> 5) + k3;
            }
            v[block] = v0;
            v[block + 1] = v1;
        }
        return toByteArray(v, start, cleartext);
    }

    public byte[] decrypt(byte[] ciphertext, int start, int[] key, int rounds) {
        int[] v = toIntArray(ciphertext, start);
        for (int block = 0; block < v.length; block += 2) {
            int v0 = v[block], v1 = v[block + 1];
            int k0 = key[0], k1 = key[1], k2 = key[2], k3 = key[3]; // cache key
            // sum starts where encrypt ended, rounds*delta wrapped to 32 bits; the 32 and 16 cases
            // are that same product, e.g. 0x9e3779b9*32 keeps 0xc6ef3720.
            int delta = 0x9e3779b9, sum = rounds == 32 ? 0xc6ef3720 : rounds == 16 ? 0xe3779b90 : rounds * delta;

            for (int i = 0; i < rounds; i++) {
                // Undoes encrypt in reverse: v1 first, then v0, then sum steps back, since encrypt
                // added delta before using it.
                v1 -= (v0 << 4) + k2 ^ v0 + sum ^ (v0 >> 5) + k3;
                v0 -= (v1 << 4) + k0 ^ v1 + sum ^ (v1 >> 5) + k1;
                sum -= delta;
            }
            v[block] = v0;
            v[block + 1] = v1;
        }
        return toByteArray(v, start, ciphertext);
    }

    // Big-endian packing of the whole 8-byte blocks from start into ints
    private int[] toIntArray(byte[] buf, int start){
        int i = 0;
        // Two ints per whole block: 21 bytes from start 0 give 21>>3 = 2 blocks and 4 ints, so 16
        // bytes are processed and the last 5 are kept.
        int[] arr = new int[(buf.length - start) >> 3 << 1];
        for(int off = start; i < arr.length; off += 4){
            arr[i++] = (int)toUnsigned(buf[3+off]) |
                    ((int)toUnsigned(buf[2+off]) << 8) |
                    ((int)toUnsigned(buf[1+off]) << 16) |
                    ((int)buf[0+off] << 24) ;
        }
        return arr;
    }

    // The bytes before start and after the last whole block are kept as they are in source
    private byte[] toByteArray(int[] arr, int start, byte[] source){
        int i = 0;
        byte[] buf = source.clone();
        for(int off = start; i < arr.length; off += 4){
            buf[3+off] = (byte)(arr[i] & 0xFF);
            buf[2+off] = (byte)((arr[i] >> 8) & 0xFF);
            buf[1+off] = (byte)((arr[i] >> 16) & 0xFF);
            buf[0+off] = (byte)((arr[i] >> 24) & 0xFF);
            i++;
        }
        return buf;
    }

    private static int toUnsigned(byte val){
        // Maps -1 to 255 and leaves 0-127 as they are.
        return val>=0 ? val : 256+val;
    }

}
