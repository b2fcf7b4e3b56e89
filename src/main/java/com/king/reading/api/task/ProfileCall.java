/*
 * Fetches a user's profile: args[0] must be a Long user ID, which encodeBody writes into a
 * ProfileRequest and Tars-encodes; any ProfileResponse counts as success.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.ProfileRequest;
import com.king.reading.ddb.ProfileResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class ProfileCall extends NamedRequest<ProfileResponse> {

    private final Object[] args;

    public ProfileCall(Object... args) {
        super(ProfileResponse.class, args);
        this.args = args;
    }

    @Override
    protected String getAppRequestName() {
        return ProfileRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        ProfileRequest request = new ProfileRequest();
        // Passing an Integer ID such as 5 instead of 5L throws ClassCastException, because a boxed
        // Integer cannot be cast to Long.
        request.setUserId((Long) args[0]);
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected boolean isSuccess(ProfileResponse profileResponse) {
        return true;
    }
}
