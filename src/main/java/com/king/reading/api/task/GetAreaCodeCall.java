/*
 * Fetches area codes: encodeBody Tars-encodes an empty GetAreaCodeRequest, and isSuccess only
 * accepts a response whose province collection is non-empty, so an empty province list is reported
 * as failure rather than as an empty result.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetAreaCodeRequest;
import com.king.reading.ddb.GetAreaCodeResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class GetAreaCodeCall extends NamedRequest<GetAreaCodeResponse> {

    public GetAreaCodeCall(Object... args) {
        super(GetAreaCodeResponse.class, args);
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        GetAreaCodeRequest request = new GetAreaCodeRequest();
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected boolean isSuccess(GetAreaCodeResponse response) {
        // ObjectUtils.isNotEmpty is false for null and for an empty collection.
        return com.blankj.utilcode.util.ObjectUtils.isNotEmpty(response.getProvinces());
    }

    @Override
    protected String getAppRequestName() {
        return GetAreaCodeRequest.class.getSimpleName();
    }
}
