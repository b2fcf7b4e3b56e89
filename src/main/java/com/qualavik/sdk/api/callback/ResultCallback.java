/*
 * Receives either a result or an error given as message, code and step.
 */
package com.qualavik.sdk.api.callback;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(String msg, int code, int step);
}
