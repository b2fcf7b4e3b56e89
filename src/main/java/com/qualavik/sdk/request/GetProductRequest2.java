/*
 * Asks for the product list with an empty Tars body: the modsdk struct is written with nothing
 * set, the reply is typed as GetProductResponse, and isValid accepts every reply.
 */
package com.qualavik.sdk.request;

import com.qualavik.sdk.api.net.ApiService;
import com.qualavik.sdk.request.base.TypedRequest;
import com.qualavik.sdk.mod.Response;
import com.qualavik.sdk.modsdk.GetProductRequest;
import com.qualavik.sdk.modsdk.GetProductResponse;
import com.qq.tars.protocol.tars.TarsOutputStream;

import io.reactivex.Maybe;

/**
 * Lists the products on sale.
 */
public class GetProductRequest2 extends TypedRequest<GetProductResponse> {
    public GetProductRequest2() {
        super(GetProductResponse.class);
    }

    @Override
    protected String getRequestName() {
        return GetProductRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] params) {
        TarsOutputStream os = new TarsOutputStream();
        // The constructor passes no params, so there is nothing to read here and the struct
        // carries only its defaults.
        GetProductRequest request = new GetProductRequest();
        request.writeTo(os);
        return os.toByteArray();
    }

    @Override
    protected Maybe<Response> getResponse(ApiService dispatcher) {
        return dispatcher.dispatch(this);
    }

    @Override
    protected boolean isValid(GetProductResponse response) {
        return true;
    }
}
