/*
 * Requests achievement data with an empty body: encodeBody serializes a fresh
 * GetAchievementRequest with no fields set, the request name is the request class's simple name,
 * and every decoded GetAchievementResponse is treated as a success.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetAchievementRequest;
import com.king.reading.ddb.GetAchievementResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class GetAchievementCall extends NamedRequest<GetAchievementResponse> {

    public GetAchievementCall(Object... args) {
        super(GetAchievementResponse.class, args);
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        GetAchievementRequest request = new GetAchievementRequest();
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected String getAppRequestName() {
        return GetAchievementRequest.class.getSimpleName();
    }

    @Override
    protected boolean isSuccess(GetAchievementResponse response) {
        // Success does not depend on the response content.
        return true;
    }

}
