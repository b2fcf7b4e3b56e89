/*
 * Sends one notification ID to the server: args[0] is the Integer ID copied into a
 * ReadNotificationRequest, which is Tars-encoded, and the call is reported as successful whatever
 * the response holds.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.ReadNotificationRequest;
import com.king.reading.ddb.ReadNotificationResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class ReadNotificationCall extends NamedRequest<ReadNotificationResponse> {
    public ReadNotificationCall(Object... args) {
        super(ReadNotificationResponse.class, args);
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        ReadNotificationRequest request = new ReadNotificationRequest();
        // The ID is an Integer here, unlike the Long IDs used by the book and profile calls.
        request.setNotificationId((Integer) args[0]);
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected String getAppRequestName() {
        return ReadNotificationRequest.class.getSimpleName();
    }

    @Override
    protected boolean isSuccess(ReadNotificationResponse response) {
        return true;
    }
}
