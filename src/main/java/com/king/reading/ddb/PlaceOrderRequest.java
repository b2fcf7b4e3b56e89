/*
 * Builds an order body from two required ints, payType at Tars tag 0 and productId at tag 1, and
 * two optional strings at tags 2 and 3, filled through the setters before writeTo.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Places an order. ext and iapReceipt may be null, so those tags are optional and left out
 * of the body when null.
 */
@TarsStruct
public class PlaceOrderRequest {

    @TarsStructProperty(order = 0, isRequire = true)
    public int payType = 0;

    @TarsStructProperty(order = 1, isRequire = true)
    public int productId = 0;

    /**
     * Starts as an empty string rather than null, so unless setExt(null) is called, tag 2 is
     * written carrying an empty string.
     */
    @TarsStructProperty(order = 2, isRequire = false)
    public String ext = "";

    @TarsStructProperty(order = 3, isRequire = false)
    public String iapReceipt = "";

    public PlaceOrderRequest() {
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setIapReceipt(String iapReceipt) {
        this.iapReceipt = iapReceipt;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(payType, 0);
        _os.write(productId, 1);
        // A null string is skipped here, so its tag is left out of the body and the reader falls
        // back to its default.
        if (ext != null) {
            _os.write(ext, 2);
        }
        if (iapReceipt != null) {
            _os.write(iapReceipt, 3);
        }
    }

    public void readFrom(TarsInputStream _is) {
        this.payType = _is.read(payType, 0, true);
        this.productId = _is.read(productId, 1, true);
        // Optional reads: when tag 2 or 3 is absent, the current field value is passed as the
        // default and kept.
        this.ext = _is.read(ext, 2, false);
        this.iapReceipt = _is.read(iapReceipt, 3, false);
    }
}
