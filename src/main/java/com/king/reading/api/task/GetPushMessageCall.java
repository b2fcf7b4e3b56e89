/*
 * Fetches push messages: encodeBody serializes an empty GetPushMessageRequest with Tars, and any
 * GetPushMessageResponse is treated as success. The request carries no fields, so nothing from the
 * constructor arguments reaches the body.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetPushMessageRequest;
import com.king.reading.ddb.GetPushMessageResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class GetPushMessageCall extends NamedRequest<GetPushMessageResponse> {
    public GetPushMessageCall(Object... args) {
        super(GetPushMessageResponse.class, args);
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        GetPushMessageRequest request = new GetPushMessageRequest();
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected String getAppRequestName() {
        return GetPushMessageRequest.class.getSimpleName();
    }

    @Override
    protected boolean isSuccess(GetPushMessageResponse response) {
        // Success ignores the response content.
        return true;
    }
}
