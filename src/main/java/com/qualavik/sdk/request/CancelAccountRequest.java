/*
 * Typed request for the account-cancel call. It names the call after the modsdk struct's simple
 * class name, encodes that empty struct as the body, and sends itself through dispatch. Every
 * decoded reply counts as valid, so success rests on the Result code alone.
 */
package com.qualavik.sdk.request;

import com.qualavik.sdk.api.net.ApiService;
import com.qualavik.sdk.request.base.TypedRequest;
import com.qualavik.sdk.mod.Response;
import com.qualavik.sdk.modsdk.CancelAccountResponse;
import com.qq.tars.protocol.tars.TarsOutputStream;

import io.reactivex.Maybe;

/**
 * Cancels the signed-in user's account.
 */
public class CancelAccountRequest extends TypedRequest<CancelAccountResponse> {
    public CancelAccountRequest() {
        super(CancelAccountResponse.class);
    }

    @Override
    protected String getRequestName() {
        // Gives "CancelAccountRequest", the simple name of the modsdk struct, not of this class;
        // both share that simple name.
        return com.qualavik.sdk.modsdk.CancelAccountRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] params) {
        // The encoded body holds no fields, since the struct writes nothing.
        TarsOutputStream os = new TarsOutputStream();
        com.qualavik.sdk.modsdk.CancelAccountRequest request = new com.qualavik.sdk.modsdk.CancelAccountRequest();
        request.writeTo(os);
        return os.toByteArray();
    }

    @Override
    protected Maybe<Response> getResponse(ApiService dispatcher) {
        // Passes this object as the envelope, so it is written by the request converter as a
        // Request.
        return dispatcher.dispatch(this);
    }

    @Override
    protected boolean isValid(CancelAccountResponse response) {
        // The reply struct has no fields to check, so any decoded body is accepted.
        return true;
    }
}
