/*
 * Adapts BaseObserver's error hooks to a ViewCallback so a screen can react to failed requests.
 * Network failures and expired sessions only hide loading. Retries forward to the callback's
 * handleError. Code, result and unknown errors pass straight through, and success handling stays
 * abstract.
 */
package com.king.reading.common;

import com.qualavik.sdk.api.exception.ApiException;
import com.qualavik.sdk.api.exception.ApiException2;

import io.reactivex.SingleObserver;

public abstract class CallbackObserver<T> extends BaseObserver<T> implements SingleObserver<T> {

    /**
     * Must be non-null, because every error hook dereferences it without a check.
     */
    private ViewCallback callback;

    public CallbackObserver(ViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleError(Throwable throwable) {
        callback.hideLoading();
    }

    @Override
    public void onUnknownError(Throwable throwable) {
        callback.onUnknownError(throwable);
    }

    @Override
    public void onSessionExpired() {
        callback.hideLoading();
    }


    @Override
    public void onCodeError(ApiException apiException) {
        callback.onCodeError(apiException);
    }

    @Override
    public void onRetry(Throwable throwable) {
        // For ApiException code 1025, BaseObserver passes null here, so the callback's handleError
        // can receive null.
        callback.handleError(throwable);
    }

    @Override
    public void onResultError(ApiException2 apiException2) {
        callback.onResultError(apiException2);
    }

    @Override
    public abstract void handleSuccess(T result);
}
