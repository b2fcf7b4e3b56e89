package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;

/**
 * Optional hint of GetPageResponse. No caller reads its fields.
 */
@TarsStruct
public class Hint {

    public Hint() {
    }

    /**
     * No fields: the encoded body is empty.
     */
    public void writeTo(TarsOutputStream _os) {
    }

    public void readFrom(TarsInputStream _is) {
    }
}
