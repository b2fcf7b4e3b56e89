/*
 * Fetches QA data with an empty request: encodeBody Tars-encodes a default GetQARequest, and
 * isSuccess checks only that the response object itself is not empty, not any of its fields.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetQARequest;
import com.king.reading.ddb.GetQAResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class GetQACall extends NamedRequest<GetQAResponse> {
    public GetQACall(Object... args) {
        super(GetQAResponse.class, args);
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        GetQARequest request = new GetQARequest();
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected boolean isSuccess(GetQAResponse response) {
        // isNotEmpty is applied to the whole response object, so a non-null response with empty
        // lists still passes.
        return com.blankj.utilcode.util.ObjectUtils.isNotEmpty(response);
    }

    @Override
    protected String getAppRequestName() {
        return GetQARequest.class.getSimpleName();
    }
}
