package com.king.reading.common;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.king.reading.base.activity.BaseActivity;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Like ErrorToastObserver, with a progress dialog on the activity (a BaseActivity) from
 * subscribing until the answer arrives; a login that has gone is handed to the activity.
 */
public abstract class ProgressObserver<T> extends BaseObserver<T> implements SingleObserver<T> {

    private final Activity activity;

    public ProgressObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress("正在加载...");
        }
    }

    @Override
    public void onSuccess(@NonNull T t) {
        hideProgress();
        super.onSuccess(t);
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        hideProgress();
        super.onError(throwable);
    }

    private void hideProgress() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
    }

    @Override
    public void handleError(Throwable throwable) {
        ToastUtils.showShort("您的手机网络不太畅通哦~");
    }

    /**
     * A login that has gone (logged out, or a session code from the server): the activity takes
     * the user to login again, as CallbackObserver's screens do.
     */
    @Override
    public void onRetry(Throwable throwable) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).handleError(throwable);
        }
    }

    @Override
    public abstract void handleSuccess(T result);
}
