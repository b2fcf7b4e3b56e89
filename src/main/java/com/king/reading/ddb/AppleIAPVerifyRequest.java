/*
 * Carries an order id together with an Apple in-app purchase receipt as a two-field Tars struct on
 * tags 0 and 1. writeTo and readFrom use the same tag numbers as the annotations, and equals and
 * hashCode compare and mix both strings.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class AppleIAPVerifyRequest {

    /**
     * 订单ID
     */
    @TarsStructProperty(order = 0, isRequire = true)
    public String orderId = "";

    /**
     * Apple平台的IAP收据
     */
    @TarsStructProperty(order = 1, isRequire = true)
    public String iapReceipt = "";

    public AppleIAPVerifyRequest() {
    }

    /**
     * Stores both strings as given; nothing here checks that the receipt belongs to the order.
     */
    public AppleIAPVerifyRequest(String orderId, String iapReceipt) {
        this.orderId = orderId;
        this.iapReceipt = iapReceipt;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getIapReceipt() {
        return iapReceipt;
    }

    public void setIapReceipt(String iapReceipt) {
        this.iapReceipt = iapReceipt;
    }

    @Override
    public int hashCode() {
        // Mixes orderId and then iapReceipt into 961 + 31*h(orderId) + h(iapReceipt), so swapping
        // the two values generally gives a different hash.
        int __result = 1;
        __result = 31 * __result + TarsUtil.hashCode(orderId);
        __result = 31 * __result + TarsUtil.hashCode(iapReceipt);
        return __result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (!(obj instanceof AppleIAPVerifyRequest)) {
            return false;
        }

        AppleIAPVerifyRequest other = (AppleIAPVerifyRequest) obj;
        return (TarsUtil.equals(this.orderId, other.orderId))
                && (TarsUtil.equals(this.iapReceipt, other.iapReceipt));
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(this.orderId, 0);
        _os.write(this.iapReceipt, 1);
    }

    public void readFrom(TarsInputStream _is) {
        // Both reads are required, so a message missing either tag fails to decode instead of
        // leaving the empty-string default in place.
        this.orderId = _is.readString(0, true);
        this.iapReceipt = _is.readString(1, true);
    }

}
