/*
 * Adapts an RxJava MaybeObserver to two abstract hooks. onSuccess passes the value to
 * handleResult. onError reduces the throwable to a flag string and two integer codes for
 * handleError. onComplete and onSubscribe do nothing, so a Maybe that completes empty calls
 * neither hook.
 */
package com.qualavik.sdk.rx;

import com.qualavik.sdk.api.exception.ApiException;
import com.qualavik.sdk.api.exception.ApiException2;
import com.qualavik.sdk.api.exception.ServerException;

import io.reactivex.MaybeObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Description:服务器回调类.
 */

public abstract class CallbackObserver<T> implements MaybeObserver<T> {
    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onSuccess(@NonNull T t) {
        handleResult(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
        // botError stays -1 unless the error is an ApiException2, and extra stays 0 unless it is
        // an ApiException. Both checks run independently.
        int botError = -1;
        int extra = 0;
        if (e instanceof ApiException2) {
            ApiException2 exception = (ApiException2) e;
            int code = exception.getResultCode();
            botError = code;
        }
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            extra = exception.getCode();
        }
        String errorMsg = e.getMessage();

        // The flag carries the message only for ServerException. Every other error, including host
        // and timeout failures, yields an empty flag.
        String flag = "";
        if (e instanceof ServerException) {
            flag = e.getMessage();
        } else if (e instanceof UnknownHostException) {
            flag = "";
        } else if (e instanceof SocketTimeoutException) {
            flag = "";

        }
        handleError(flag, botError, extra);
    }

    public abstract void handleResult(T t);

    public abstract void handleError(String flag, int botError, int extra);
}
