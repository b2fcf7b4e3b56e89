/*
 * Glide cache key pairing a source id with a signature Key: two keys are equal only when both
 * parts are equal, hashCode mixes both, and the disk-cache digest is fed from both. Every method
 * dereferences both fields, so neither may be null.
 */
package com.king.reading.common.encyption.glide;

import com.bumptech.glide.load.Key;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class CacheKey implements Key {

    private final String sourceId;

    private final Key signature;

    public CacheKey(String sourceId, Key signature) {
        this.sourceId = sourceId;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;

        CacheKey that = (CacheKey) o;

        if(!sourceId.equals(that.sourceId)) return false;
        if(!signature.equals(that.signature)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = sourceId.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // Source id bytes go in before the signature's; changing this order changes every disk
        // key, so existing entries would no longer be found.
        messageDigest.update(sourceId.getBytes("UTF-8"));
        signature.updateDiskCacheKey(messageDigest);
    }
}
