package com.qualavik.sdk.api.exception;

/**
 * A reply that passed the result check but whose body is not valid.
 */
public class InvalidResponseException extends RuntimeException {
    public InvalidResponseException() {
        super("invalid response");
    }
}
