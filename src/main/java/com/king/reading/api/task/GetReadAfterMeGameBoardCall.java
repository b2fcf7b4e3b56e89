/*
 * Fetches the read-after-me game board: encodeBody Tars-encodes a GetReadAfterMeGameBoardRequest
 * with no fields set, and isSuccess accepts the response only when its players collection is
 * non-empty, so a board with no players is reported as a failed call.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.GetReadAfterMeGameBoardRequest;
import com.king.reading.ddb.GetReadAfterMeGameBoardResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

public class GetReadAfterMeGameBoardCall extends NamedRequest<GetReadAfterMeGameBoardResponse> {
    public GetReadAfterMeGameBoardCall(Object... args) {
        super(GetReadAfterMeGameBoardResponse.class, args);
    }

    @Override
    protected byte[] encodeBody(Object[] args) {
        TarsOutputStream output = new TarsOutputStream();
        GetReadAfterMeGameBoardRequest request =
                new GetReadAfterMeGameBoardRequest();
        request.writeTo(output);
        return output.toByteArray();
    }

    @Override
    protected boolean isSuccess(GetReadAfterMeGameBoardResponse response) {
        // A null players collection fails the same way as an empty one.
        return com.blankj.utilcode.util.ObjectUtils.isNotEmpty(response.getPlayers());
    }

    @Override
    protected String getAppRequestName() {
        return GetReadAfterMeGameBoardRequest.class.getSimpleName();
    }
}
