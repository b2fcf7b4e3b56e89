/*
 * Tars struct for the verify-code reply, holding one optional string at tag 0 that is read through
 * getReserved.
 */
package com.qualavik.sdk.modsdk;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * The server's word on the code it sent.
 */
@TarsStruct
public class GetVerifyCodeResponse {
    @TarsStructProperty(order = 0, isRequire = false)
    public String reserved = "";

    public String getReserved() {
        return reserved;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(reserved, 0);
    }

    public void readFrom(TarsInputStream _is) {
        // Read as optional, so a reply without tag 0 still decodes.
        reserved = _is.readString(0, false);
    }
}
