/*
 * Reports an evaluation context to the server and returns the response's reserved string. fetch
 * sends its args through the private EvalRequest. EvalRequest names the request after
 * ReportUnisoundEvalsilkRequest, encodes args[0] as the customContext in the Tars format, and
 * treats every decoded response as a success.
 */
package com.king.reading.repository;

import com.king.reading.ddb.ReportUnisoundEvalsilkRequest;
import com.king.reading.ddb.ReportUnisoundEvalsilkResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UnisoundEvalRepository extends BaseRepo<ReportUnisoundEvalsilkResponse, String> {

    @Inject
    public UnisoundEvalRepository() {
        super(ReportUnisoundEvalsilkResponse.class);
    }

    @Override
    public Single<ReportUnisoundEvalsilkResponse> fetch(Object... args) {
        return new EvalRequest(args).execute().toSingle();
    }

    @Override
    protected String transform(ReportUnisoundEvalsilkResponse response) {
        return response.reserved;
    }

    private static class EvalRequest extends NamedRequest<ReportUnisoundEvalsilkResponse> {

        EvalRequest(Object... args) {
            super(ReportUnisoundEvalsilkResponse.class, args);
        }

        @Override
        protected String getAppRequestName() {
            return ReportUnisoundEvalsilkRequest.class.getSimpleName();
        }

        @Override
        protected byte[] encodeBody(Object[] args) {
            ReportUnisoundEvalsilkRequest request = new ReportUnisoundEvalsilkRequest();
            // args must hold at least one element, or this line throws
            // ArrayIndexOutOfBoundsException. String.valueOf turns a null first argument into the
            // text "null".
            request.customContext = String.valueOf(args[0]);
            TarsOutputStream buff = new TarsOutputStream();
            request.writeTo(buff);
            return buff.toByteArray();
        }

        /**
         * Returns true for any response, so no response content is treated as a failure here.
         */
        @Override
        protected boolean isSuccess(ReportUnisoundEvalsilkResponse response) {
            return true;
        }
    }
}
