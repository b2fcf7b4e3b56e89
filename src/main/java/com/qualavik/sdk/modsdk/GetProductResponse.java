package com.qualavik.sdk.modsdk;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;

/**
 * The products on sale; nothing in it is read.
 */
@TarsStruct
public class GetProductResponse {

    public void writeTo(TarsOutputStream _os) {
    }

    public void readFrom(TarsInputStream _is) {
    }
}
