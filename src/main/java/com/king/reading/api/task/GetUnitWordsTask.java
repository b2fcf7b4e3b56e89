/*
 * Fetches the words of one unit. The body carries a resource ID and a unit ID, taken from the
 * first and second constructor arguments in that order.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetUnitWordsRequest;
import com.king.reading.ddb.GetUnitWordsResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

/**
 * 获取单元单词
 */

public class GetUnitWordsTask extends NamedRequest<GetUnitWordsResponse> {


    public GetUnitWordsTask(Object... params) {
        super(GetUnitWordsResponse.class, params);
    }

    @Override
    protected byte[] encodeBody(Object[] params) {
        TarsOutputStream os = new TarsOutputStream();
        GetUnitWordsRequest request = new GetUnitWordsRequest();
        // Order and types matter: params[0] is the int resource ID and params[1] the long unit ID.
        // For example, new GetUnitWordsTask(3, 42L) sends resource 3, unit 42. Passing 42 without
        // the L boxes it to Integer, and the long cast throws ClassCastException.
        request.setResourceID((int) params[0]);
        request.setUnitID((long) params[1]);
        request.writeTo(os);

        return os.toByteArray();
    }

    @Override
    protected String getAppRequestName() {
        return GetUnitWordsRequest.class.getSimpleName();
    }

    @Override
    protected boolean isSuccess(GetUnitWordsResponse response) {
        // Any decoded response is treated as success.
        return true;
    }
}
