/*
 * Records one payment: the purchased version as a nested MiniKeyPair, a purchase timestamp, a
 * price and an optional unit of measure. It is encoded as Tars tags 0 to 3. writeTo leaves out tag
 * 3 when measure is null, and readFrom treats that tag as optional. A static MiniKeyPair template
 * tells readFrom which type to decode at tag 0.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

// 订单记录
@TarsStruct
public class OrderRecord {
    /**
     * The nested version is required at tag 0 and starts null on a new instance.
     */
    @TarsStructProperty(order = 0, isRequire = true)
    public MiniKeyPair version = null;	// 购入版本记录
    @TarsStructProperty(order = 1, isRequire = true)
    public long purchaseTime = 0L;	// 时间戳，标识支付时间。
    @TarsStructProperty(order = 2, isRequire = true)
    public int price = 0;	// 本次支付价格
    @TarsStructProperty(order = 3, isRequire = false)
    public String measure = "";	// 度量单位

    public OrderRecord (){
    }

    public OrderRecord(MiniKeyPair version, long purchaseTime, int price, String measure){
        this.version = version;
        this.purchaseTime = purchaseTime;
        this.price = price;
        this.measure = measure;
    }

    public MiniKeyPair getVersion() {
        return version;
    }

    public void setVersion(MiniKeyPair version) {
        this.version = version;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(version);
        result = 31 * result + TarsUtil.hashCode(purchaseTime);
        result = 31 * result + TarsUtil.hashCode(price);
        result = 31 * result + TarsUtil.hashCode(measure);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof OrderRecord)) {
            return false;
        }
        OrderRecord other = (OrderRecord) obj;
        return (
            TarsUtil.equals(version, other.version) &&
            TarsUtil.equals(purchaseTime, other.purchaseTime) &&
            TarsUtil.equals(price, other.price) &&
            TarsUtil.equals(measure, other.measure)
        );
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(version, 0);
        _os.write(purchaseTime, 1);
        _os.write(price, 2);
        // A null measure is omitted rather than written, matching the optional read of tag 3.
        if (null != this.measure) {
            _os.write(measure, 3);
        }
    }

    /**
     * Shared decoding template for the version field; it is not part of any record's data.
     */
    static MiniKeyPair cacheVersion;

    static {
        cacheVersion = new MiniKeyPair();
    }

    /**
     * Tags 0 to 2 must be present; the decoded MiniKeyPair replaces version, and tag 3 may be
     * absent.
     */
    public void readFrom(TarsInputStream _is) {
        this.version = (MiniKeyPair) _is.read(cacheVersion, 0, true);
        this.purchaseTime = _is.read(purchaseTime, 1, true);
        this.price = _is.read(price, 2, true);
        this.measure = _is.readString(3, false);
    }
}
