/*
 * Base RxJava SingleObserver that logs each success to Crashlytics and routes each error to one
 * overridable hook. onError tests the error in a fixed order: ApiException2 result codes, then
 * ApiException codes, then network failures, then UndeliverableException and
 * InvalidResponseException, and finally anything else. Subclasses must implement handleSuccess.
 * Every other hook is empty by default, so an error whose hook is not overridden is dropped
 * without notice.
 */
package com.king.reading.common;

import android.system.ErrnoException;

import com.blankj.utilcode.util.ObjectUtils;
import com.crashlytics.android.Crashlytics;
import com.king.reading.common.util.DebugUtil;
import com.qualavik.sdk.api.exception.ApiException;
import com.qualavik.sdk.api.exception.ApiException2;
import com.qualavik.sdk.api.exception.InvalidResponseException;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.UndeliverableException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

public abstract class BaseObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onSuccess(@NonNull T t) {
        // Logs the value as a breadcrumb before the subclass sees it; RxJava never delivers null
        // to onSuccess.
        Crashlytics.log(t.toString());
        handleSuccess(t);
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        // Stack traces are printed only in debuggable builds.
        if (DebugUtil.isDebuggable()) {
            throwable.printStackTrace();
        }
        // Branch order decides routing: a throwable that matches several tests reaches only the
        // first matching hook.
        if (throwable instanceof ApiException2) {
            int code = ApiException2.class.cast(throwable).getResultCode();
            switch (code) {
                case 100003:
                case 100103:
                case 100104:
                    // These three result codes share one retry path and pass the exception along.
                    onRetry(throwable);
                    break;
                default:
                    onResultError((ApiException2) throwable);
                    break;
            }
        } else if (throwable instanceof ApiException) {
            int code = ApiException.class.cast(throwable).getCode();
            switch (code) {
                // These four codes end the session. onSessionExpired takes no argument, so neither
                // the code nor the exception is passed on.
                case 410001:
                case 410002:
                case 410003:
                case 1029:
                    onSessionExpired();
                    break;
                case 1025:
                    // Code 1025 retries with a null throwable, so onRetry overrides must accept
                    // null.
                    onRetry(null);
                    break;
                default:
                    // Any other ApiException code, such as 500, reaches onCodeError with the full
                    // exception.
                    onCodeError((ApiException) throwable);
                    break;
            }
        } else if (isNetworkError(throwable)) {
            handleError(throwable);
        } else if (throwable instanceof UndeliverableException) {
            onUnknownError(throwable);
        } else if (throwable instanceof InvalidResponseException) {
            onUnknownError(throwable);
        } else {
            // Only this fallback reports to Crashlytics. The two exception types above reach the
            // same hook without a report.
            Crashlytics.logException(throwable);
            onUnknownError(throwable);
        }
    }

    /**
     * Because && binds tighter than ||, the message test is a single term: true when the message
     * contains the fixed text. It is also true when the throwable or its direct cause is a
     * timeout, unknown host or SSL failure. ConnectException is tested only on the throwable
     * itself, and ErrnoException only on API 21 and above. Deeper causes are never inspected.
     */
    protected boolean isNetworkError(Throwable throwable) {
        return ObjectUtils.isNotEmpty(throwable.getMessage()) &&  throwable.getMessage().contains("api.service.example") ||
                throwable instanceof SocketTimeoutException ||
                throwable.getCause() instanceof SocketTimeoutException ||
                throwable instanceof UnknownHostException ||
                throwable.getCause() instanceof UnknownHostException ||
                throwable instanceof SSLException ||
                throwable.getCause() instanceof SSLException ||
                throwable instanceof SSLHandshakeException ||
                throwable.getCause() instanceof SSLHandshakeException ||
                throwable instanceof ConnectException ||
                (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && (
                        throwable instanceof ErrnoException ||
                                throwable.getCause() instanceof ErrnoException));
    }

    public abstract void handleSuccess(T t);

    /**
     * Called for network failures; empty by default, like the hooks below.
     */
    public void handleError(Throwable throwable) {

    }

    public void onSessionExpired() {

    }

    public void onRetry(Throwable throwable) {

    }

    public void onResultError(ApiException2 apiException2) {
    }

    public void onCodeError(ApiException apiException) {

    }

    public void onUnknownError(Throwable throwable) {

    }
}
