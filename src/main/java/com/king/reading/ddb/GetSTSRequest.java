/*
 * Sends a credential type as the only field, an int at required Tars tag 0.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Asks for temporary storage credentials of one type (avatar upload uses 2).
 */
@TarsStruct
public class GetSTSRequest {

    @TarsStructProperty(order = 0, isRequire = true)
    public int type = 0;

    public GetSTSRequest() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(type, 0);
    }

    /**
     * The present value is passed only so the decoder reads an int; a missing tag 0 fails because
     * it is required.
     */
    public void readFrom(TarsInputStream _is) {
        this.type = _is.read(type, 0, true);
    }
}
