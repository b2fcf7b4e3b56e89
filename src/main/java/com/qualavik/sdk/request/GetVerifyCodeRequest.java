/*
 * Requests a verify code for a phone number: encodeBody writes the phone and a type number from
 * the params into the modsdk struct of the same simple name, ApiService.dispatch sends it, and
 * isValid accepts every reply.
 */
package com.qualavik.sdk.request;

import com.qualavik.sdk.api.net.ApiService;
import com.qualavik.sdk.request.base.TypedRequest;
import com.qualavik.sdk.mod.Response;
import com.qualavik.sdk.modsdk.GetVerifyCodeResponse;
import com.qq.tars.protocol.tars.TarsOutputStream;

import io.reactivex.Maybe;

/**
 * Asks for a verify code sent to the phone.
 */
public class GetVerifyCodeRequest extends TypedRequest<GetVerifyCodeResponse> {
    public GetVerifyCodeRequest(Class responseType, Object... params) {
        super(responseType, params);
    }

    @Override
    protected String getRequestName() {
        return com.qualavik.sdk.modsdk.GetVerifyCodeRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] params) {
        TarsOutputStream os = new TarsOutputStream();
        com.qualavik.sdk.modsdk.GetVerifyCodeRequest request = new com.qualavik.sdk.modsdk.GetVerifyCodeRequest();
        // params[0] must be the phone as a String and params[1] an Integer type; a Long or String
        // in the second slot fails the cast.
        request.setMobilePhone((String) params[0]);
        request.setType((Integer) params[1]);
        request.writeTo(os);
        return os.toByteArray();
    }

    @Override
    protected Maybe<Response> getResponse(ApiService dispatcher) {
        return dispatcher.dispatch(this);
    }

    @Override
    protected boolean isValid(GetVerifyCodeResponse response) {
        return true;
    }
}
