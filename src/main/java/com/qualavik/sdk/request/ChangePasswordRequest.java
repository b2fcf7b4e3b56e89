/*
 * Sends a password change as Tars bytes: encodeBody copies the old and new password from the
 * params into the modsdk struct, getResponse passes this request to ApiService.dispatch, and
 * isValid accepts every reply.
 */
package com.qualavik.sdk.request;

import com.qualavik.sdk.api.net.ApiService;
import com.qualavik.sdk.request.base.TypedRequest;
import com.qualavik.sdk.mod.Response;
import com.qualavik.sdk.modsdk.ChangePasswordResponse;
import com.qq.tars.protocol.tars.TarsOutputStream;

import io.reactivex.Maybe;

/**
 * Changes the signed-in user's password; both are sent as MD5 hex.
 */
public class ChangePasswordRequest extends TypedRequest<ChangePasswordResponse> {
    public ChangePasswordRequest(Class responseType, Object... params) {
        super(responseType, params);
    }

    @Override
    protected String getRequestName() {
        // The modsdk struct has the same simple name as this class, so it has to be named fully
        // qualified.
        return com.qualavik.sdk.modsdk.ChangePasswordRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] params) {
        TarsOutputStream os = new TarsOutputStream();
        com.qualavik.sdk.modsdk.ChangePasswordRequest request = new com.qualavik.sdk.modsdk.ChangePasswordRequest();
        // params[0] is the old password and params[1] the new one; a missing or non-String param
        // throws here, before anything is written.
        request.setOldPassword((String) params[0]);
        request.setNewPassword((String) params[1]);
        request.writeTo(os);
        return os.toByteArray();
    }

    @Override
    protected Maybe<Response> getResponse(ApiService dispatcher) {
        return dispatcher.dispatch(this);
    }

    @Override
    protected boolean isValid(ChangePasswordResponse response) {
        return true;
    }
}
