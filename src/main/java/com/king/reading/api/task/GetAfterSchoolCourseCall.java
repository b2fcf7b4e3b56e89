/*
 * Asks for after-school course data with an empty request body: no constructor arguments are read,
 * encodeBody serializes a default GetAfterSchoolCourseRequest, and isSuccess accepts every
 * response.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetAfterSchoolCourseRequest;
import com.king.reading.ddb.GetAfterSchoolCourseResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class GetAfterSchoolCourseCall extends NamedRequest<GetAfterSchoolCourseResponse> {
    public GetAfterSchoolCourseCall(Object... args) {
        super(GetAfterSchoolCourseResponse.class, args);
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        GetAfterSchoolCourseRequest request = new GetAfterSchoolCourseRequest();
        // The request is serialized with its default field values, since nothing from args is
        // copied in.
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected String getAppRequestName() {
        return GetAfterSchoolCourseRequest.class.getSimpleName();
    }

    @Override
    protected boolean isSuccess(GetAfterSchoolCourseResponse response) {
        return true;
    }
}
