/*
 * Tars struct for the placed order, holding one string at tag 0 that PayService passes as
 * payParams to AliPayHelper to start the payment.
 */
package com.qualavik.sdk.modsdk;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * The placed order: the parameters its payment type needs.
 */
@TarsStruct
public class PlaceOrderResponse {
    @TarsStructProperty(order = 0, isRequire = false)
    public String payParams = "";

    public void writeTo(TarsOutputStream _os) {
        _os.write(payParams, 0);
    }

    public void readFrom(TarsInputStream _is) {
        // Read as optional, so a reply without tag 0 still decodes.
        payParams = _is.readString(0, false);
    }
}
