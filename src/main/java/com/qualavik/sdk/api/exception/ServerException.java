package com.qualavik.sdk.api.exception;

/**
 * Thrown for result codes between 100000 and 500000.
 */
public class ServerException extends ApiException2 {
    public ServerException(String msg, int code) {
        super(msg, code);
    }
}
