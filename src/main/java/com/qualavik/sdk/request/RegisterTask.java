/*
 * Registers a user from a phone number, password and verify code, sends the call with blank
 * credentials, and turns the reply into a saved UserInfo. request replaces the TypedRequest flow.
 * It runs prepare, then sendRequest (the retCode check and session sync on the io scheduler), then
 * its own decode and user-id check in place of isValid, then builds and saves the session,
 * delivering the result on the Android main thread.
 */
package com.qualavik.sdk.request;

import android.util.Log;

import com.qualavik.sdk.api.exception.InvalidResponseException;
import com.qualavik.sdk.api.net.ApiService;
import com.qualavik.sdk.request.base.TypedRequest;
import com.qualavik.sdk.rx.ResponseDecoder;
import com.qualavik.sdk.api.model.UserInfo;
import com.qualavik.sdk.api.user.UserSessionFactory;
import com.qualavik.sdk.mod.Header;
import com.qualavik.sdk.mod.Response;
import com.qualavik.sdk.modsdk.RegisterRequest;
import com.qualavik.sdk.modsdk.RegisterResponse;
import com.qq.tars.protocol.tars.TarsOutputStream;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Registers a user and turns the reply into a stored UserInfo. It overrides request, so the
 * isValid hook in TypedRequest is not used.
 */
public class RegisterTask extends TypedRequest<UserInfo> {
    public RegisterTask(Class responseType, Object... params) {
        super(responseType, params);
    }

    @Override
    protected String getRequestName() {
        return RegisterRequest.class.getSimpleName();
    }

    /**
     * The base header copies the token and account from any logged-in user, and this clears them
     * along with the refresh token so a registration does not send them; the userId is still
     * copied when a user is present.
     */
    @Override
    public Header buildHeader() {
        Header header = super.buildHeader();
        header.token = "";
        header.account = "";
        header.refreshToken="";
        return header;
    }


    /**
     * params must hold three Strings in this order: phone, password, verify code. A shorter array
     * throws ArrayIndexOutOfBoundsException from prepare, inside request, before any Maybe is
     * returned.
     */
    @Override
    protected byte[] encodeBody(Object[] params) {
        TarsOutputStream os = new TarsOutputStream();
        RegisterRequest loginRequest = new RegisterRequest();
        loginRequest.setMobilePhone((String) params[0]);
        loginRequest.setPassword((String) params[1]);
        loginRequest.setVerifyCode((String) params[2]);
        loginRequest.writeTo(os);
        return os.toByteArray();
    }

    @Override
    protected Maybe<Response> getResponse(ApiService dispatcher) {
        return dispatcher.dispatch(this);
    }

    @Override
    public Maybe<UserInfo> request() {
        prepare();
        return sendRequest()
                .map(new Function<Response, RegisterResponse>() {
                    @Override
                    public RegisterResponse apply(@NonNull Response response) throws Exception {
                        final RegisterResponse result = (RegisterResponse) ResponseDecoder.decode(RegisterResponse.class, response.body);
                        // A missing userInfo or a userId of 0 counts as a failed registration and
                        // ends the stream with InvalidResponseException.
                        if (result.userInfo == null || result.userInfo.userId == 0L) {
                            throw new InvalidResponseException();
                        }
                        return result;
                    }
                })
                .map(new Function<RegisterResponse, UserInfo>() {
                    @Override
                    public UserInfo apply(@NonNull RegisterResponse registerResponse) throws Exception {
                        // getHeader is read after doOnSuccess in sendRequest has called setHeader
                        // with the reply's header, so the session is built from the reply's header
                        // rather than the blank one sent. A failed save is only logged, and the
                        // UserInfo is still emitted.
                        UserInfo userInfo = UserSessionFactory.create(registerResponse.userInfo, getHeader());
                        if (!userInfo.save()) {
                            Log.e("KingSunSDK", "持久化用户数据失败！");
                        }
                        return userInfo;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The overridden request above does its own check and never calls this.
     */
    @Override
    protected boolean isValid(UserInfo login) {
        return true;
    }
}
