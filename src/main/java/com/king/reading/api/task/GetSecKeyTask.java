/*
 * Asks for the key of one resource by encoding its integer resource ID, passed as the first
 * constructor argument, into a GetSecKeyRequest body.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetSecKeyRequest;
import com.king.reading.ddb.GetSecKeyResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

/**
 * 获取密钥
 */

public class GetSecKeyTask extends NamedRequest<GetSecKeyResponse> {

    public GetSecKeyTask(Object... params) {
        super(GetSecKeyResponse.class, params);
    }

    @Override
    protected byte[] encodeBody(Object[] params) {
        TarsOutputStream os = new TarsOutputStream();
        GetSecKeyRequest request = new GetSecKeyRequest();
        // The argument must be an Integer; a Long or null makes this cast throw.
        request.setResourceID((int) params[0]);
        request.writeTo(os);

        return os.toByteArray();
    }

    @Override
    protected String getAppRequestName() {
        return GetSecKeyRequest.class.getSimpleName();
    }

    @Override
    protected boolean isSuccess(GetSecKeyResponse response) {
        // Every response is accepted, so no field of GetSecKeyResponse is checked here.
        return true;
    }
}
