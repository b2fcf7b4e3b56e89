/*
 * Builds a named Tars request asking for read-after-me info about one book, with the book ID as
 * the first constructor argument. encodeBody serializes that ID. getAppRequestName names the call
 * after the request class. isSuccess accepts any non-null GetReadAfterMeInfoResponse.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetReadAfterMeInfoRequest;
import com.king.reading.ddb.GetReadAfterMeInfoResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class GetReadAfterMeInfoTask extends NamedRequest<GetReadAfterMeInfoResponse> {

    public GetReadAfterMeInfoTask(Object... params) {
        super(GetReadAfterMeInfoResponse.class, params);
    }

    @Override
    protected byte[] encodeBody(Object[] params) {
        TarsOutputStream os = new TarsOutputStream();
        GetReadAfterMeInfoRequest request = new GetReadAfterMeInfoRequest();
        // params[0] must be a Long. Any other boxed type, such as an Integer from a plain int
        // literal, throws ClassCastException here.
        request.setBookID((Long) params[0]);
        request.writeTo(os);

        return os.toByteArray();
    }

    @Override
    protected String getAppRequestName() {
        return GetReadAfterMeInfoRequest.class.getSimpleName();
    }

    @Override
    protected boolean isSuccess(GetReadAfterMeInfoResponse response) {
        return response != null;
    }
}
