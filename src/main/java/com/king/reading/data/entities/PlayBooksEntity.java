/*
 * Stores a play-book response under an id and converts it to and from a byte array.
 * PlayBooksConverter writes GetPlayBookResponse to a Tars output stream and returns the raw bytes,
 * with no encryption. getModelValue decodes the bytes into a fresh response, reading strings as
 * UTF-8.
 */
package com.king.reading.data.entities;

import com.king.reading.ddb.GetPlayBookResponse;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.raizlabs.android.dbflow.a.y;
import com.raizlabs.android.dbflow.b.g;
import com.raizlabs.android.dbflow.g.b_2;

public class PlayBooksEntity extends b_2 {

    public String id;

    public GetPlayBookResponse playBooks;

    @y
    public static class PlayBooksConverter extends g<byte[], GetPlayBookResponse> {

        @Override
        public byte[] getDBValue(GetPlayBookResponse model) {
            TarsOutputStream os = new TarsOutputStream();
            model.writeTo(os);
            return os.toByteArray();
        }

        @Override
        public GetPlayBookResponse getModelValue(byte[] data) {
            // Null data, as from a missing or NULL column, yields a null response rather than an
            // empty one.
            if (data == null) {
                return null;
            }
            TarsInputStream is = new TarsInputStream(data);
            is.setServerEncoding("UTF-8");
            GetPlayBookResponse response = new GetPlayBookResponse();
            response.readFrom(is);
            return response;
        }
    }
}
