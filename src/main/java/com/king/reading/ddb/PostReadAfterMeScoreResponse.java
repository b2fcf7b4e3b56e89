package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;

/**
 * Reply whose content no caller reads, so it declares no fields. Tags the server sends are
 * skipped on decoding.
 */
@TarsStruct
public class PostReadAfterMeScoreResponse {

    public PostReadAfterMeScoreResponse() {
    }

    /**
     * No fields: the encoded body is empty.
     */
    public void writeTo(TarsOutputStream _os) {
    }

    public void readFrom(TarsInputStream _is) {
    }
}
