/*
 * Empty Tars struct for the product-list call; writeTo writes no fields, so the envelope header
 * alone identifies the call.
 */
package com.qualavik.sdk.modsdk;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Lists the products on sale.
 */
@TarsStruct
public class GetProductRequest {

    public void writeTo(TarsOutputStream _os) {
    }

    public void readFrom(TarsInputStream _is) {
    }
}
