/*
 * Sends feedback text: args[0] is the String content that encodeBody sets on a SendFeedbackRequest
 * before Tars-encoding; the response is decoded as SendFeedbackResponse and accepted
 * unconditionally.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.SendFeedbackRequest;
import com.king.reading.ddb.SendFeedbackResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class SendFeedbackCall extends NamedRequest<SendFeedbackResponse> {
    public SendFeedbackCall(Object... args) {
        super(SendFeedbackResponse.class, args);
    }

    @Override
    protected String getAppRequestName() {
        return SendFeedbackRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        SendFeedbackRequest request = new SendFeedbackRequest();
        // A non-String first argument throws ClassCastException during encoding; length or
        // emptiness is not checked here.
        request.setContent((String) args[0]);
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected boolean isSuccess(SendFeedbackResponse response) {
        return true;
    }
}
