/*
 * Fetches banners of one type: the first constructor argument is an Integer type that encodeBody
 * copies into a GetBannersRequest before Tars serialization; any decoded response counts as
 * success.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetBannersRequest;
import com.king.reading.ddb.GetBannersResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class GetBannersCall extends NamedRequest<GetBannersResponse> {
    public GetBannersCall(Object... args) {
        super(GetBannersResponse.class, args);
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        GetBannersRequest request = new GetBannersRequest();
        // args[0] must be an Integer; passing a Long or String throws ClassCastException while
        // encoding.
        request.setType((Integer) args[0]);
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected String getAppRequestName() {
        return GetBannersRequest.class.getSimpleName();
    }

    @Override
    protected boolean isSuccess(GetBannersResponse o) {
        return true;
    }
}
