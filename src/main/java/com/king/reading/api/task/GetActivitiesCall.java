/*
 * Fetches a page of activities: the caller passes a PageContext as the first constructor argument,
 * encodeBody copies it into a GetActivitiesRequest and Tars-serializes it, and the response type
 * handed to the superclass is GetActivitiesResponse.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetActivitiesRequest;
import com.king.reading.ddb.GetActivitiesResponse;
import com.king.reading.ddb.PageContext;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class GetActivitiesCall extends NamedRequest<GetActivitiesResponse> {
    public GetActivitiesCall(Object... args) {
        super(GetActivitiesResponse.class, args);
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        GetActivitiesRequest request = new GetActivitiesRequest();
        // args[0] must be a PageContext or null; any other type throws ClassCastException here.
        request.setPageContext((PageContext) args[0]);
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected String getAppRequestName() {
        return GetActivitiesRequest.class.getSimpleName();
    }

    @Override
    protected boolean isSuccess(GetActivitiesResponse response) {
        return true;
    }
}
