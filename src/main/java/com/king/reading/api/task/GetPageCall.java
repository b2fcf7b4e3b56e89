/*
 * Loads a range of pages for one resource: args[0] is the Integer resource ID and args[1], args[2]
 * are the Integer bounds packed into a PageRange, then the request is Tars-encoded. Success
 * requires a non-empty pages collection.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetPageRequest;
import com.king.reading.ddb.GetPageResponse;
import com.king.reading.ddb.PageRange;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class GetPageCall extends NamedRequest<GetPageResponse> {

    public GetPageCall(Object... args) {
        super(GetPageResponse.class, args);
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        GetPageRequest request = new GetPageRequest();
        request.setResourceID((Integer) args[0]);
        // Argument order matters: new GetPageCall(7, 1, 5) sends resource 7 with PageRange(1, 5).
        request.setPageRange(new PageRange((Integer) args[1], (Integer)args[2]));
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected boolean isSuccess(GetPageResponse response) {
        return com.blankj.utilcode.util.ObjectUtils.isNotEmpty(response.pages);
    }

    @Override
    protected String getAppRequestName() {
        return GetPageRequest.class.getSimpleName();
    }
}
