/*
 * Loads one book by ID: args[0] is a Long book ID written into the request's bookID field, and a
 * response only counts as success when it carries a book whose base bookID is nonzero.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetBookRequest;
import com.king.reading.ddb.GetBookResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class GetBookCall extends NamedRequest<GetBookResponse> {

    public GetBookCall(Object... args) {
        super(GetBookResponse.class, args);
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        GetBookRequest request = new GetBookRequest();
        request.bookID = (Long) args[0];
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected boolean isSuccess(GetBookResponse response) {
        // A book whose base bookID is 0 is rejected the same way as a null book.
        return response.book != null && response.book.getBase().bookID != 0;
    }

    @Override
    protected String getAppRequestName() {
        return GetBookRequest.class.getSimpleName();
    }
}
