/*
 * Bundles six string values for a payment call and moves them through the Tars codec under tags 0
 * to 5 in declaration order. All six are written unconditionally and read back as required
 * strings, so a peer must send every tag. signtype is the only field with a non-empty default,
 * MD5. That default survives only with the no-arg constructor, and only until setSigntype or
 * readFrom overwrites it. equals and hashCode use all six fields.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class WXMiniPPayInfo {

    /**
     * appid
     */
    @TarsStructProperty(order = 0, isRequire = true)
    public String appid = "";

    /**
     * noncestr
     */
    @TarsStructProperty(order = 1, isRequire = true)
    public String noncestr = "";

    /**
     * timestamp
     */
    @TarsStructProperty(order = 2, isRequire = true)
    public String timestamp = "";

    /**
     * signType
     */
    @TarsStructProperty(order = 3, isRequire = true)
    public String signtype = "MD5";

    /**
     * package(微信支付凭证)
     */
    @TarsStructProperty(order = 4, isRequire = true)
    public String wxPackage = "";

    /**
     * paySign
     */
    @TarsStructProperty(order = 5, isRequire = true)
    public String paysign = "";

    public WXMiniPPayInfo() {

    }

    /**
     * Assigns every argument as given, including signtype, so passing null or an empty string here
     * replaces the MD5 default instead of falling back to it.
     */
    public WXMiniPPayInfo(
            final String appid,
            final String noncestr,
            final String timestamp,
            final String signtype,
            final String wxPackage,
            final String paysign) {
        this.appid = appid;
        this.noncestr = noncestr;
        this.timestamp = timestamp;
        this.signtype = signtype;
        this.wxPackage = wxPackage;
        this.paysign = paysign;
    }

    public String getAppid() {
        return this.appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNoncestr() {
        return this.noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSigntype() {
        return this.signtype;
    }

    public void setSigntype(String signtype) {
        this.signtype = signtype;
    }

    public String getWxPackage() {
        return this.wxPackage;
    }

    public void setWxPackage(String wxPackage) {
        this.wxPackage = wxPackage;
    }

    public String getPaysign() {
        return this.paysign;
    }

    public void setPaysign(String paysign) {
        this.paysign = paysign;
    }

    @Override
    public int hashCode() {
        // Folds six fields, so each earlier field's hash is multiplied by a higher power of 31.
        // For example, appid contributes 31^5 times its hash, plus 31^6 from the starting 1, with
        // int overflow wrapping.
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(this.appid);
        result = 31 * result + TarsUtil.hashCode(this.noncestr);
        result = 31 * result + TarsUtil.hashCode(this.timestamp);
        result = 31 * result + TarsUtil.hashCode(this.signtype);
        result = 31 * result + TarsUtil.hashCode(this.wxPackage);
        result = 31 * result + TarsUtil.hashCode(this.paysign);
        return result;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (!(o instanceof WXMiniPPayInfo)) {
            return false;
        }

        WXMiniPPayInfo that = (WXMiniPPayInfo) o;

        // Any one differing string makes the two objects unequal, for instance a new noncestr on
        // an otherwise identical payload.
        if (!TarsUtil.equals(this.appid, that.appid)) {
            return false;
        }

        if (!TarsUtil.equals(this.noncestr, that.noncestr)) {
            return false;
        }

        if (!TarsUtil.equals(this.timestamp, that.timestamp)) {
            return false;
        }

        if (!TarsUtil.equals(this.signtype, that.signtype)) {
            return false;
        }

        if (!TarsUtil.equals(this.wxPackage, that.wxPackage)) {
            return false;
        }

        if (!TarsUtil.equals(this.paysign, that.paysign)) {
            return false;
        }

        return true;
    }

    /**
     * Tag numbers must line up with readFrom and with the order values on the field annotations;
     * the wxPackage field carries tag 4.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(this.appid, 0);
        _os.write(this.noncestr, 1);
        _os.write(this.timestamp, 2);
        _os.write(this.signtype, 3);
        _os.write(this.wxPackage, 4);
        _os.write(this.paysign, 5);
    }

    public void readFrom(TarsInputStream _is) {
        // readString takes no current value, unlike the typed read used for numbers, so a decoded
        // object keeps the MD5 default only if the stream itself holds it.
        this.appid = _is.readString(0, true);
        this.noncestr = _is.readString(1, true);
        this.timestamp = _is.readString(2, true);
        this.signtype = _is.readString(3, true);
        this.wxPackage = _is.readString(4, true);
        this.paysign = _is.readString(5, true);
    }

}
