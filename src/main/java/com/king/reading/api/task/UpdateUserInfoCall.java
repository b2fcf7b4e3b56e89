/*
 * Sends updated user details: encodeBody maps six positional arguments onto an
 * UpdateUserInfoRequest, which is Tars-encoded, and any response counts as success.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.UpdateUserInfoRequest;
import com.king.reading.ddb.UpdateUserInfoResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class UpdateUserInfoCall extends NamedRequest<UpdateUserInfoResponse> {

    public UpdateUserInfoCall(Object... args) {
        super(UpdateUserInfoResponse.class, args);
    }

    @Override
    protected String getAppRequestName() {
        return UpdateUserInfoRequest.class.getSimpleName();
    }


    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        // Required order and types: name String, class name String, book ID Long, school ID Long,
        // area code Integer, avatar String; fewer than six arguments throws
        // ArrayIndexOutOfBoundsException.
        request.setName((String) args[0]);
        request.setNameOfClass((String) args[1]);
        request.setBookId((Long) args[2]);
        request.setSchoolId((Long) args[3]);
        request.setAreaCode((Integer) args[4]);
        request.setAvatar((String) args[5]);
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected boolean isSuccess(UpdateUserInfoResponse response) {
        return true;
    }

}
