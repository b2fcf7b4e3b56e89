/*
 * Encodes a GetSchoolsRequest for one area code, which is the first constructor argument, and
 * names the call after the request class so the reply decodes as GetSchoolsResponse.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetSchoolsRequest;
import com.king.reading.ddb.GetSchoolsResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

/**
 * 获取学校列表
 */

public class GetSchoolsTask extends NamedRequest<GetSchoolsResponse> {

    public GetSchoolsTask(Object... params) {
        super(GetSchoolsResponse.class, params);
    }

    @Override
    protected byte[] encodeBody(Object[] params) {
        TarsOutputStream os = new TarsOutputStream();
        GetSchoolsRequest request = new GetSchoolsRequest();
        // The (int) cast on an Object unboxes through Integer. A Long throws ClassCastException,
        // and null throws NullPointerException.
        request.setAreaCode((int) params[0]);
        request.writeTo(os);

        return os.toByteArray();
    }

    @Override
    protected String getAppRequestName() {
        return GetSchoolsRequest.class.getSimpleName();
    }

    @Override
    protected boolean isSuccess(GetSchoolsResponse response) {
        // Any decoded response counts as success, whatever it contains.
        return true;
    }
}
