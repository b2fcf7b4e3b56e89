/*
 * Posts a read-after-me score: encodeBody reads a Long book ID, an Integer count and a Score from
 * args[0..2] into a PostReadAfterMeScoreRequest and Tars-encodes it. Unlike the other calls in
 * this package, the caller chooses the response class passed to the superclass.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.PostReadAfterMeScoreRequest;
import com.king.reading.ddb.PostReadAfterMeScoreResponse;
import com.king.reading.ddb.Score;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class PostReadAfterMeScoreCall extends NamedRequest<PostReadAfterMeScoreResponse> {
    public PostReadAfterMeScoreCall(Class responseClazz, Object... args) {
        // The response class is passed in, so callers should pass
        // PostReadAfterMeScoreResponse.class to match the generic type that isSuccess receives.
        super(responseClazz, args);
    }

    @Override
    protected String getAppRequestName() {
        return PostReadAfterMeScoreRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        PostReadAfterMeScoreRequest request =
                new PostReadAfterMeScoreRequest();
        request.setBookID((Long) args[0]);
        request.setCount((Integer) args[1]);
        request.setResult((Score) args[2]);
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected boolean isSuccess(PostReadAfterMeScoreResponse response) {
        return true;
    }
}
