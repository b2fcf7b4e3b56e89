/*
 * Tars struct for placing an order: product id and count as ints at tags 0 and 1, the payment type
 * at tag 2 and a free ext string at tag 3. PayService supplies the id, count and payment type from
 * a PayOrder, and the reply gives the payment parameters.
 */
package com.qualavik.sdk.modsdk;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Orders a number of a product, paid by the given payment type.
 */
@TarsStruct
public class PlaceOrderRequest {
    @TarsStructProperty(order = 0, isRequire = false)
    public int productId = 0;
    @TarsStructProperty(order = 1, isRequire = false)
    public int productNum = 0;
    @TarsStructProperty(order = 2, isRequire = false)
    public String paymentType = "";
    /**
     * ext is written even when it was never set, as "".
     */
    @TarsStructProperty(order = 3, isRequire = false)
    public String ext = "";

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Ints and strings are written in tag order, and readFrom must follow the same tags.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(productId, 0);
        _os.write(productNum, 1);
        _os.write(paymentType, 2);
        _os.write(ext, 3);
    }

    public void readFrom(TarsInputStream _is) {
        // The current field values are passed to read as the fallback for a missing tag.
        productId = _is.read(productId, 0, false);
        productNum = _is.read(productNum, 1, false);
        paymentType = _is.readString(2, false);
        ext = _is.readString(3, false);
    }
}
