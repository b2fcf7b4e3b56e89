/*
 * Sends a new name and avatar under the session header that BaseRequest fills from
 * ApiManager.getUser, and emits the decoded UpdateUserInfoResponse. Any decoded reply is accepted,
 * so only a nonzero retCode or a decode error fails it.
 */
package com.qualavik.sdk.request;

import com.qualavik.sdk.api.net.ApiService;
import com.qualavik.sdk.request.base.TypedRequest;
import com.qualavik.sdk.mod.Response;
import com.qualavik.sdk.modsdk.UpdateUserInfoRequest;
import com.qualavik.sdk.modsdk.UpdateUserInfoResponse;
import com.qq.tars.protocol.tars.TarsOutputStream;

import io.reactivex.Maybe;

public class UpdateUserInfoTask extends TypedRequest<UpdateUserInfoResponse> {
    public UpdateUserInfoTask(Class responseType, Object... params) {
        super(responseType, params);
    }

    @Override
    protected String getRequestName() {
        return UpdateUserInfoRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] params) {
        // params[0] is the name and params[1] the avatar. A null element passes the String cast
        // and reaches the setter unchanged, while a missing element throws inside prepare.
        TarsOutputStream os = new TarsOutputStream();
        UpdateUserInfoRequest loginRequest = new UpdateUserInfoRequest();
        loginRequest.setName((String) params[0]);
        loginRequest.setAvatar((String) params[1]);
        loginRequest.writeTo(os);
        return os.toByteArray();
    }

    @Override
    protected Maybe<Response> getResponse(ApiService dispatcher) {
        return dispatcher.dispatch(this);
    }


    @Override
    protected boolean isValid(UpdateUserInfoResponse response) {
        return true;
    }
}
