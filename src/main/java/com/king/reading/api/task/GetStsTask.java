/*
 * Sends a GetSTSRequest carrying one integer type value and decodes the reply as GetSTSResponse.
 * The type comes from the first constructor argument.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetSTSRequest;
import com.king.reading.ddb.GetSTSResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

/**
 * 获取Token
 */

public class GetStsTask extends NamedRequest<GetSTSResponse> {

    public GetStsTask(Object... params) {
        super(GetSTSResponse.class, params);
    }

    @Override
    protected byte[] encodeBody(Object[] params) {
        TarsOutputStream os = new TarsOutputStream();
        GetSTSRequest request = new GetSTSRequest();
        // Only params[0] is read, so extra constructor arguments are ignored.
        request.setType((int) params[0]);
        request.writeTo(os);

        return os.toByteArray();
    }

    @Override
    protected String getAppRequestName() {
        return GetSTSRequest.class.getSimpleName();
    }

    @Override
    protected boolean isSuccess(GetSTSResponse response) {
        // Always true, so checking the response contents is left to the caller.
        return true;
    }
}
