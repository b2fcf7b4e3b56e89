// Stand-in for Aliyun mobile push (not served by any registry here): see PushServiceFactory.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
