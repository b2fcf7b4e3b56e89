/*
 * Provides the common base for SDK calls. It builds the shared header from the logged-in user and
 * SdkBootstrap device data, sends through the ApiService taken from ApiManager, screens the
 * reply's retCode, and copies session fields from the reply header into the current user.
 * Subclasses supply getResponse. sendRequest subscribes it on the io scheduler, runs checkResult,
 * and calls syncSession only when that passes, so the header and body must be set before it is
 * subscribed.
 */
package com.qualavik.sdk.request.base;

import com.qualavik.sdk.api.ApiManager;
import com.qualavik.sdk.api.SdkBootstrap;
import com.qualavik.sdk.api.exception.ApiException;
import com.qualavik.sdk.api.exception.ServerException;
import com.qualavik.sdk.api.net.ApiService;
import com.qualavik.sdk.api.model.UserInfo;
import com.qualavik.sdk.mod.Device;
import com.qualavik.sdk.mod.Header;
import com.qualavik.sdk.mod.Platform;
import com.qualavik.sdk.mod.Request;
import com.qualavik.sdk.mod.Response;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 请求的基类
 * 返回的是原始性状的
 */
public abstract class BaseRequest extends Request {
    private static final String TAG = "b";
    /**
     * Shared by all requests in the process. incrementAndGet makes the first id 2 and keeps ids
     * distinct across threads.
     */
    private static AtomicInteger requestIdCounter = new AtomicInteger(1);

    /**
     * Taken once in the constructor, so a later change in ApiManager does not affect this
     * instance.
     */
    public final ApiService dispatcher;

    public BaseRequest() {
        dispatcher = ApiManager.getService();
    }

    protected Maybe<Response> sendRequest() {
        return getResponse(dispatcher)
                .subscribeOn(Schedulers.io())
                .compose(this.<Response>checkResult())
                .doOnSuccess(new Consumer<Response>() {
                    @Override
                    public void accept(@NonNull Response response) throws Exception {
                        syncSession(response.header);
                    }
                });
    }

    public Header buildHeader() {
        Header header = new Header();
        final UserInfo userInfo = ApiManager.getUser();
        // With no logged-in user, token, account and userId keep Header's defaults. With a user,
        // the refresh token is still sent blank.
        if (userInfo != null) {
            header.setToken(userInfo.token);
            header.setRefreshToken("");
            header.setAccount(userInfo.account);
            header.setUserId(userInfo.userId);
        }
        header.setPlatform(Platform.Android.value());
        header.setAppId(SdkBootstrap.appId);
        header.setDevice(new Device(SdkBootstrap.deviceId, SdkBootstrap.deviceName,
                SdkBootstrap.deviceModel, SdkBootstrap.osVersion, SdkBootstrap.appVersion,
                SdkBootstrap.sdkVersion, SdkBootstrap.channel, SdkBootstrap.networkType));
        header.setRequestId(requestIdCounter.incrementAndGet());
        return header;
    }

    /**
     * 某些数据需要话持久化的
     *
     * @param header
     */
    public void syncSession(Header header) {
        // sendRequest calls this after checkResult passes. The reply header is stored, and any
        // current user takes the server time, account, userId, token and refresh token from it, so
        // a new token replaces the old one in memory without being saved.
        setHeader(header);
        UserInfo userInfo = ApiManager.getUser();
        if (null != userInfo) {
            userInfo.serverTime = header.getSvrTimestamp();
            userInfo.account = header.account;
            userInfo.userId = header.userId;
            userInfo.token = header.getToken();
            userInfo.refreshToken = header.getRefreshToken();
        }
    }

    private <T extends Response> MaybeTransformer<T, T> checkResult() {
        return new MaybeTransformer<T, T>() {
            @Override
            public MaybeSource<T> apply(@NonNull Maybe<T> maybey) {
                return maybey
                        .flatMap(new Function<T, MaybeSource<? extends T>>() {
                            @Override
                            public MaybeSource<? extends T> apply(@NonNull T response) throws Exception {
                                // retCode 0 passes the reply through. Codes strictly between
                                // 100000 and 500000 count as server errors: 100103, 100003 and
                                // 100104 also log out, 410001 to 410003 become ApiException, and
                                // the rest become ServerException. Anything else, such as 500000
                                // or a negative code, becomes ApiException. Example: 100003 logs
                                // out, then fails with ServerException.
                                if (response.getResult().retCode == 0) {
                                    return Maybe.just(response);
                                } else {
                                    //如果是服务器报错
                                    if (100000 < response.getResult().retCode && response.getResult().retCode < 500000) {
                                        if (response.getResult().retCode == 100103 || response.getResult().retCode == 100003 || response.getResult().retCode == 100104) {
                                            ApiManager.logout();
                                        }
                                        if (response.getResult().retCode == 410001 || response.getResult().retCode == 410002 || response.getResult().retCode == 410003) {
                                            return Maybe.error(new ApiException(response.result.getMsg(), response.result.getRetCode()));
                                        }
                                        return Maybe.error(new ServerException(response.getResult().getMsg(), response.getResult().retCode));
                                    } else {
                                        return Maybe.error(new ApiException(response.result.getMsg(), response.result.getRetCode()));
                                    }
                                }
                            }
                        });
            }
        };
    }

    /**
     * Returns the dispatcher's Maybe for this request, already holding the header and body.
     */
    protected abstract Maybe<Response> getResponse(ApiService dispatcher);
}
