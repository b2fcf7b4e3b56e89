/*
 * Requests product data with no parameters: encodeBody Tars-encodes a default GetProductRequest,
 * getAppRequestName names the call after that class, and isSuccess accepts every decoded
 * GetProductResponse.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetProductRequest;
import com.king.reading.ddb.GetProductResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class GetProductCall extends NamedRequest<GetProductResponse> {
    public GetProductCall(Object... args) {
        super(GetProductResponse.class, args);
    }

    @Override
    protected String getAppRequestName() {
        return GetProductRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        GetProductRequest request = new GetProductRequest();
        // Constructor arguments are passed to the superclass but none are read when encoding.
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected boolean isSuccess(GetProductResponse getProductResponse) {
        return true;
    }
}
