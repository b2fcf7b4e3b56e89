/*
 * Requests a related code from the server by sending an empty GetRelatedCodeRequest. The class
 * extends the raw NamedRequest, so isSuccess receives a plain Object and casts it to
 * GetRelatedCodeResponse itself.
 */
package com.king.reading.api.task;

import com.blankj.utilcode.util.ObjectUtils;
import com.king.reading.ddb.GetRelatedCodeRequest;
import com.king.reading.ddb.GetRelatedCodeResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

/**
 * 获取绑定码
 */

public class GetRelatedCodeTask extends NamedRequest {

    public GetRelatedCodeTask(Object... params) {
        super(GetRelatedCodeResponse.class, params);
    }

    @Override
    protected String getAppRequestName() {
        return GetRelatedCodeRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] params) {
        TarsOutputStream os = new TarsOutputStream();
        // No field is set, so the constructor params are never read and the body holds only the
        // default request.
        GetRelatedCodeRequest request = new GetRelatedCodeRequest();
        request.writeTo(os);

        return os.toByteArray();

    }

    @Override
    protected boolean isSuccess(Object result) {
        // Success needs both a non-empty result and a non-empty relatedCode. When the first test
        // fails, short-circuiting skips the cast.
        return ObjectUtils.isNotEmpty(result) &&
                ObjectUtils.isNotEmpty(GetRelatedCodeResponse.class.cast(result).relatedCode);
    }
}
