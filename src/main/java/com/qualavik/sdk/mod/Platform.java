package com.qualavik.sdk.mod;

/**
 * Wire codes of the client platforms.
 */
public enum Platform {
    IOS(0),
    Android(1);

    private final int value;

    private Platform(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
