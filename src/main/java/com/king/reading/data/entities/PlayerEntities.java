/*
 * Holds a user's read-after-me game board response under a numeric userId, and converts that
 * response to and from bytes. GameBoardTypeConverter serializes the response through a Tars output
 * stream without encryption. getModelValue decodes the bytes into a new response, reading strings
 * as UTF-8.
 */
package com.king.reading.data.entities;

import com.king.reading.ddb.GetReadAfterMeGameBoardResponse;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.raizlabs.android.dbflow.b.g;
import com.raizlabs.android.dbflow.g.b_2;

public class PlayerEntities extends b_2 {

    public long userId;

    public GetReadAfterMeGameBoardResponse gameBoard;

    public static class GameBoardTypeConverter extends g<byte[], GetReadAfterMeGameBoardResponse> {

        @Override
        public byte[] getDBValue(GetReadAfterMeGameBoardResponse model) {
            TarsOutputStream tarsOutputStream = new TarsOutputStream();
            model.writeTo(tarsOutputStream);
            return tarsOutputStream.toByteArray();
        }

        @Override
        public GetReadAfterMeGameBoardResponse getModelValue(byte[] data) {
            // Null bytes give a null board, which is the value loadFromCursor passes for a missing
            // or NULL column.
            if (data == null) {
                return null;
            }
            TarsInputStream is = new TarsInputStream(data);
            is.setServerEncoding("UTF-8");
            GetReadAfterMeGameBoardResponse response = new GetReadAfterMeGameBoardResponse();
            response.readFrom(is);
            return response;
        }
    }
}
