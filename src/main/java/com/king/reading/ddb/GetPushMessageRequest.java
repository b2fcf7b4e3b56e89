package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;

/**
 * Request with no fields. The call sends it as an empty body; the server tells the calls
 * apart by the request name alone.
 */
@TarsStruct
public class GetPushMessageRequest {

    public GetPushMessageRequest() {
    }

    /**
     * No fields: the encoded body is empty.
     */
    public void writeTo(TarsOutputStream _os) {
    }

    public void readFrom(TarsInputStream _is) {
    }
}
