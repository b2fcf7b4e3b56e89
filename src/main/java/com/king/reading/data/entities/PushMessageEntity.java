/*
 * Stores one GetPushMessageResponse per user id. The nested converter turns the response into
 * bytes through a Tars output stream for storage and rebuilds it by reading those bytes into a
 * fresh response.
 */
package com.king.reading.data.entities;

import com.king.reading.ddb.GetPushMessageResponse;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.raizlabs.android.dbflow.a.y;
import com.raizlabs.android.dbflow.b.g;
import com.raizlabs.android.dbflow.g.b_2;

public class PushMessageEntity extends b_2 {

    public long userId;

    public GetPushMessageResponse pushCountRsp;

    @y
    public static class PushCountConverter extends g<byte[],GetPushMessageResponse> {

        @Override
        public byte[] getDBValue(GetPushMessageResponse model) {
            // Expects a non-null model; the table adapter calls this only when the field is set.
            TarsOutputStream os=new TarsOutputStream();
            model.writeTo(os);
            return os.toByteArray();
        }

        @Override
        public GetPushMessageResponse getModelValue(byte[] data) {
            TarsInputStream is=new TarsInputStream(data);
            // The encoding is set before readFrom so that string fields in the bytes decode as
            // UTF-8.
            is.setServerEncoding("UTF-8");
            GetPushMessageResponse rsp=new GetPushMessageResponse();
            rsp.readFrom(is);
            return rsp;
        }
    }
}
