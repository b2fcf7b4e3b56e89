package com.qualavik.sdk.api.exception;

/**
 * An error in the server's own range of result codes.
 */
public class ApiException2 extends RuntimeException {
    private final int resultCode;

    public ApiException2(String msg, int resultCode) {
        super(msg);
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
