/*
 * Callbacks a screen implements so that CallbackObserver can report loading state and request
 * errors to it.
 */
package com.king.reading.common;

import com.qualavik.sdk.api.exception.ApiException;
import com.qualavik.sdk.api.exception.ApiException2;

public interface ViewCallback {

    void showLoading();

    void hideLoading();

    /**
     * CallbackObserver calls neither showLoading nor onComplete.
     */
    void onComplete();

    void handleError(Throwable throwable);

    void onUnknownError(Throwable throwable);

    void onResultError(ApiException2 apiException2);

    void onCodeError(ApiException apiException);
}
