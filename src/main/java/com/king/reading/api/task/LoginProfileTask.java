/*
 * Fetches the login profile of one user. The only field written into the LoginProfileRequest body
 * is a long user ID, taken from the first constructor argument.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.LoginProfileRequest;
import com.king.reading.ddb.LoginProfileResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

/**
 * 登陆获取配置文件
 */
public class LoginProfileTask extends NamedRequest<LoginProfileResponse> {


    public LoginProfileTask(Object... params) {
        super(LoginProfileResponse.class, params);
    }

    @Override
    protected String getAppRequestName() {
        return LoginProfileRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] params) {
        TarsOutputStream os = new TarsOutputStream();

        LoginProfileRequest request = new LoginProfileRequest();
        // The argument must be a Long. An int literal such as 7 boxes to Integer and throws
        // ClassCastException, so callers pass 7L.
        request.setUserId((long) params[0]);
        request.writeTo(os);

        return os.toByteArray();
    }

    @Override
    protected boolean isSuccess(LoginProfileResponse response) {
        // Every decoded response is accepted.
        return true;
    }
}
