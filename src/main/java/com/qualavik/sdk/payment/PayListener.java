/*
 * Declares a listener for a result string and a finish notification.
 */
package com.qualavik.sdk.payment;

public interface PayListener {
    void onResult(String result);

    void onFinish();
}
