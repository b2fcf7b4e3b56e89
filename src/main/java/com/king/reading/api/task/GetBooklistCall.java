/*
 * Requests the book list with no parameters: encodeBody serializes a default GetBooklistRequest
 * with Tars, getAppRequestName returns "GetBooklistRequest", and isSuccess returns true for every
 * response.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetBooklistRequest;
import com.king.reading.ddb.GetBooklistResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class GetBooklistCall extends NamedRequest<GetBooklistResponse> {
    public GetBooklistCall(Object... args) {
        super(GetBooklistResponse.class, args);
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        GetBooklistRequest request = new GetBooklistRequest();
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected String getAppRequestName() {
        return GetBooklistRequest.class.getSimpleName();
    }

    @Override
    protected boolean isSuccess(GetBooklistResponse response) {
        // An empty or default response is still reported as success.
        return true;
    }
}
