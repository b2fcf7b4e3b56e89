/*
 * Requests the list of word units for one book and resource. The argument order is the reverse of
 * GetUnitWordsTask: the long book ID comes first and the int resource ID second.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetWordsUnitListRequest;
import com.king.reading.ddb.GetWordsUnitListResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

/**
 * 获取单词单元列表
 */

public class GetWordsUnitListTask extends NamedRequest<GetWordsUnitListResponse> {

    public GetWordsUnitListTask(Object... params) {
        super(GetWordsUnitListResponse.class, params);
    }

    @Override
    protected byte[] encodeBody(Object[] params) {
        TarsOutputStream os = new TarsOutputStream();
        GetWordsUnitListRequest request = new GetWordsUnitListRequest();
        // For example, new GetWordsUnitListTask(10L, 3) asks for book 10, resource 3. Swapping the
        // two arguments throws ClassCastException at this book ID cast.
        request.setBookID((long) params[0]);
        request.setResourceID((int) params[1]);
        request.writeTo(os);

        return os.toByteArray();
    }

    @Override
    protected String getAppRequestName() {
        return GetWordsUnitListRequest.class.getSimpleName();
    }

    @Override
    protected boolean isSuccess(GetWordsUnitListResponse response) {
        // No check is made on the decoded list.
        return true;
    }
}
