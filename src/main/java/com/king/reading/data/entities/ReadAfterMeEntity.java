/*
 * Pairs a user id with a ReadAfterMe object and stores that object as bytes through the nested
 * converter. The converter writes the object into a Tars output stream and reads it back by
 * filling a new ReadAfterMe from those bytes.
 */
package com.king.reading.data.entities;

import com.king.reading.ddb.ReadAfterMe;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.raizlabs.android.dbflow.b.g;
import com.raizlabs.android.dbflow.g.b_2;

public class ReadAfterMeEntity extends b_2 {

    public long userId;

    public ReadAfterMe readAfterMe;


    public static class ReadAfterMeTypeConverter extends g<byte[],ReadAfterMe> {

        @Override
        public byte[] getDBValue(ReadAfterMe model) {
            // The model must be non-null, since writeTo is called on it directly.
            TarsOutputStream outputStream = new TarsOutputStream();
            model.writeTo(outputStream);
            return outputStream.toByteArray();
        }

        @Override
        public ReadAfterMe getModelValue(byte[] data) {
            TarsInputStream is = new TarsInputStream(data);
            // UTF-8 is set as the encoding before readFrom, so strings in the stored bytes decode
            // with it.
            is.setServerEncoding("UTF-8");
            ReadAfterMe tmp =new ReadAfterMe();
            tmp.readFrom(is);
            return tmp;
        }
    }
}
