/*
 * Sends a course update of a given type: encodeBody takes an Integer type from args[0] and a Long
 * course ID from args[1], sets both on an UpdateAfterSchoolCourseRequest and Tars-encodes it;
 * isSuccess accepts every response.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.UpdateAfterSchoolCourseRequest;
import com.king.reading.ddb.UpdateAfterSchoolCourseResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class UpdateAfterSchoolCourseCall extends NamedRequest<UpdateAfterSchoolCourseResponse> {
    public UpdateAfterSchoolCourseCall(Object... args) {
        super(UpdateAfterSchoolCourseResponse.class, args);
    }


    @Override
    protected String getAppRequestName() {
        return UpdateAfterSchoolCourseRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        UpdateAfterSchoolCourseRequest request = new UpdateAfterSchoolCourseRequest();
        request.setType((Integer)args[0]);
        // Example: new UpdateAfterSchoolCourseCall(1, 42L) encodes type 1 and course ID 42;
        // passing 42 without L fails the Long cast.
        request.setCourseID((Long)args[1]);
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected boolean isSuccess(UpdateAfterSchoolCourseResponse response) {
        return true;
    }
}
