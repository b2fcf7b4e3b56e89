/*
 * Sends a password reset for a phone number and emits the decoded ResetPasswordResponse through
 * TypedRequest.request. isValid accepts any decoded reply, so only BaseRequest's retCode check or
 * a decode error can fail it.
 */
package com.qualavik.sdk.request;

import com.qualavik.sdk.api.net.ApiService;
import com.qualavik.sdk.request.base.TypedRequest;
import com.qualavik.sdk.mod.Response;
import com.qualavik.sdk.modsdk.ResetPasswordRequest;
import com.qualavik.sdk.modsdk.ResetPasswordResponse;
import com.qq.tars.protocol.tars.TarsOutputStream;

import io.reactivex.Maybe;

public class ResetPasswordTask extends TypedRequest<ResetPasswordResponse> {
    public ResetPasswordTask(Class responseType, Object... params) {
        super(responseType, params);
    }

    @Override
    protected String getRequestName() {
        return ResetPasswordRequest.class.getSimpleName();
    }

    /**
     * params order is phone, new password, verify code, each cast to String. Fewer than three
     * elements throws in prepare before anything is sent.
     */
    @Override
    protected byte[] encodeBody(Object[] params) {
        TarsOutputStream os = new TarsOutputStream();
        ResetPasswordRequest loginRequest = new ResetPasswordRequest();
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

    /**
     * Success is decided by retCode alone, since every decoded reply is accepted here.
     */
    @Override
    protected boolean isValid(ResetPasswordResponse response) {
        return true;
    }
}
