// Stand-in for Unisound's SDKError (oral evaluation SDK, not served by any registry here): why an
// evaluation gave no result. The stand-in sends Param (nothing to read in the text) and NoVoice
// (a recording too short to hold a word).
package com.unisound.edu.oraleval.sdk.sep15;

public class SDKError {
    public enum Category {
        Param, NoVoice
    }

    public final Category category;
    public final int errno;

    public SDKError(Category category, int errno) {
        this.category = category;
        this.errno = errno;
    }

    @Override
    public String toString() {
        return "SDKError{category=" + category + ", errno=" + errno + "}";
    }
}
