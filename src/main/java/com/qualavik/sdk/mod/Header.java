/*
 * Tars struct carried at tag 0 of both Request and Response. Before sending, the caller fills
 * session, platform, app, device and request id through the setters. From an echoed header,
 * UserSessionFactory reads account, token, refresh token and server time into a UserInfo. All
 * eleven fields are optional, with tags 0 to 10 in declaration order.
 */
package com.qualavik.sdk.mod;

import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Routes a call (requestName for the SDK's calls, appRequestName for the app's) and carries the
 * session. The server echoes it with the session values and its time.
 */
@TarsStruct
public class Header {
    @TarsStructProperty(order = 0, isRequire = false)
    public String token = "";
    @TarsStructProperty(order = 1, isRequire = false)
    public String refreshToken = "";
    @TarsStructProperty(order = 2, isRequire = false)
    public String account = "";
    @TarsStructProperty(order = 3, isRequire = false)
    public long userId = 0;
    /**
     * The default 0 equals the IOS code in Platform; Android is 1.
     */
    @TarsStructProperty(order = 4, isRequire = false)
    public int platform = 0;
    @TarsStructProperty(order = 5, isRequire = false)
    public String appId = "";
    /**
     * Starts as an empty Device, so a header that is never given a device still carries a non-null
     * struct.
     */
    @TarsStructProperty(order = 6, isRequire = false)
    public Device device = new Device();
    @TarsStructProperty(order = 7, isRequire = false)
    public int requestId = 0;
    /**
     * Holds a call name such as the simple class name "CancelAccountRequest", which the typed
     * request returns as its name.
     */
    @TarsStructProperty(order = 8, isRequire = false)
    public String requestName = "";
    @TarsStructProperty(order = 9, isRequire = false)
    public String appRequestName = "";
    /**
     * Set by the server in replies; UserSessionFactory stores it as the session's serverTime.
     */
    @TarsStructProperty(order = 10, isRequire = false)
    public long svrTimestamp = 0;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public long getSvrTimestamp() {
        return svrTimestamp;
    }
}
