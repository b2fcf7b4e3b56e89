/*
 * Requests play-book content for one unit: encodeBody expects args[0] as an Integer resource ID
 * and args[1] as a Long unit ID, writes both into a GetPlayBookRequest, and Tars-encodes it; every
 * response is accepted.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetPlayBookRequest;
import com.king.reading.ddb.GetPlayBookResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class GetPlayBookCall extends NamedRequest<GetPlayBookResponse> {

    public GetPlayBookCall(Object... args) {
        super(GetPlayBookResponse.class, args);
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        GetPlayBookRequest request = new GetPlayBookRequest();
        request.setResourceID((Integer)args[0]);
        // The unit ID must be boxed as Long, so a literal such as 3 must be passed as 3L.
        request.setUnitID((Long)args[1]);
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected String getAppRequestName() {
        return GetPlayBookRequest.class.getSimpleName();
    }

    @Override
    protected boolean isSuccess(GetPlayBookResponse response) {
        return true;
    }
}
