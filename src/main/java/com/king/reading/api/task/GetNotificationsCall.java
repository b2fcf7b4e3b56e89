/*
 * Fetches one page of notifications: the caller supplies a PageContext as args[0], which
 * encodeBody places in a GetNotificationsRequest before Tars-encoding it; the response is decoded
 * as GetNotificationsResponse and always accepted.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetNotificationsRequest;
import com.king.reading.ddb.GetNotificationsResponse;
import com.king.reading.ddb.PageContext;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class GetNotificationsCall extends NamedRequest<GetNotificationsResponse> {
    public GetNotificationsCall(Object... args) {
        super(GetNotificationsResponse.class, args);
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        GetNotificationsRequest request = new GetNotificationsRequest();
        // Paging state comes entirely from the caller's PageContext; this class keeps none between
        // calls.
        request.setPageContext((PageContext) args[0]);
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected String getAppRequestName() {
        return GetNotificationsRequest.class.getSimpleName();
    }

    @Override
    protected boolean isSuccess(GetNotificationsResponse response) {
        return true;
    }
}
