/*
 * BaseObserver variant that shows a short toast about a poor mobile network when a network failure
 * occurs. All other error hooks keep their empty defaults.
 */
package com.king.reading.common;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.SingleObserver;

public abstract class ErrorToastObserver<T> extends BaseObserver<T> implements SingleObserver<T> {


    @Override
    public void handleError(Throwable throwable) {
        ToastUtils.showShort("您的手机网络不太畅通哦~");
    }

    @Override
    public abstract void handleSuccess(T result);
}
