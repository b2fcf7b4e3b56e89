/*
 * Builds the named request that carries one push key to the server: encodeBody packs args[0] into
 * a CleanPushMessageRequest and serializes it with Tars, getAppRequestName supplies the request
 * name, and isSuccess judges the decoded CleanPushMessageResponse.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.CleanPushMessageRequest;
import com.king.reading.ddb.CleanPushMessageResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class CleanPushMessageCall extends NamedRequest<CleanPushMessageResponse> {
    public CleanPushMessageCall(Object... args) {
        super(CleanPushMessageResponse.class, args);
    }

    @Override
    protected boolean isSuccess(CleanPushMessageResponse response) {
        // Any non-null decoded response counts as success; its fields are not inspected.
        return response != null;
    }

    @Override
    protected String getAppRequestName() {
        return CleanPushMessageRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        CleanPushMessageRequest request = new CleanPushMessageRequest();
        request.setPushKey((String) args[0]);
        request.writeTo(output);
        return output.toByteArray();
    }
}
