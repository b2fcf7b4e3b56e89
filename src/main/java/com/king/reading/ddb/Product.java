/*
 * Encodes a product as four Tars tags, productID, name, price and months at 0 to 3, all declared
 * optional.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * A product on sale (VIP for some months); price in cents.
 */
@TarsStruct
public class Product {

    @TarsStructProperty(order = 0, isRequire = false)
    public int productID = 0;

    @TarsStructProperty(order = 1, isRequire = false)
    public String name = "";

    @TarsStructProperty(order = 2, isRequire = false)
    public int price = 0;

    @TarsStructProperty(order = 3, isRequire = false)
    public int months = 0;

    public Product() {
    }

    /**
     * Every tag is written each time; only decoding treats them as optional.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(productID, 0);
        _os.write(name, 1);
        _os.write(price, 2);
        _os.write(months, 3);
    }

    /**
     * Because every read is optional, a reply that leaves out an int tag keeps that field's
     * current value, e.g. 0 on a fresh Product.
     */
    public void readFrom(TarsInputStream _is) {
        this.productID = _is.read(productID, 0, false);
        this.name = _is.readString(1, false);
        this.price = _is.read(price, 2, false);
        this.months = _is.read(months, 3, false);
    }
}
