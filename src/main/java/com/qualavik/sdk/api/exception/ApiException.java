package com.qualavik.sdk.api.exception;

/**
 * An error answered by the server, or found by the app, with its code.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
