// Stand-in for Aliyun mobile push (not served by any registry here): see PushServiceFactory.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    void bindAccount(String account, CommonCallback callback);
}
