/*
 * Requests the full list of after-school courses; like the single-course call it ignores its
 * constructor arguments, Tars-encodes a default GetAllAfterSchoolCourseRequest, names itself after
 * that request class and treats any response as success.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetAllAfterSchoolCourseRequest;
import com.king.reading.ddb.GetAllAfterSchoolCourseResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class GetAllAfterSchoolCourseCall extends NamedRequest<GetAllAfterSchoolCourseResponse> {
    public GetAllAfterSchoolCourseCall(Object... args) {
        super(GetAllAfterSchoolCourseResponse.class, args);
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        GetAllAfterSchoolCourseRequest request = new GetAllAfterSchoolCourseRequest();
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected String getAppRequestName() {
        // Yields "GetAllAfterSchoolCourseRequest", the simple class name, so renaming the request
        // class changes this value.
        return GetAllAfterSchoolCourseRequest.class.getSimpleName();
    }

    @Override
    protected boolean isSuccess(GetAllAfterSchoolCourseResponse response) {
        return true;
    }
}
