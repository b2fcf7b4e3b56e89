/*
 * Reports a pair of Long values: encodeBody builds a ReportInfo from args[0] and args[1], wraps it
 * in a ReportInfoRequest and Tars-encodes it, and every response counts as success.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.ReportInfo;
import com.king.reading.ddb.ReportInfoRequest;
import com.king.reading.ddb.ReportInfoResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class ReportInfoCall extends NamedRequest<ReportInfoResponse> {
    public ReportInfoCall(Object... args) {
        super(ReportInfoResponse.class, args);
    }

    @Override
    protected String getAppRequestName() {
        return ReportInfoRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        ReportInfoRequest request = new ReportInfoRequest();
        // ReportInfo takes the two values in constructor order, so swapping args[0] and args[1]
        // changes what is reported.
        request.setReportInfo(new ReportInfo((Long)args[0], (Long)args[1]));
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected boolean isSuccess(ReportInfoResponse response) {
        return true;
    }
}
