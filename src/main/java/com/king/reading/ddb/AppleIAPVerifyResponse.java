/*
 * Wraps a single string, the raw result of receipt validation, as a one-field Tars struct on tag
 * 0; every method reads, writes, compares or hashes only that field.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class AppleIAPVerifyResponse {

    /**
     * 原始的验证结果
     */
    @TarsStructProperty(order = 0, isRequire = true)
    public String validResponse = "";

    public AppleIAPVerifyResponse() {
    }

    public AppleIAPVerifyResponse(String validResponse) {
        this.validResponse = validResponse;
    }

    public String getValidResponse() {
        return validResponse;
    }

    public void setValidResponse(String validResponse) {
        this.validResponse = validResponse;
    }

    @Override
    public int hashCode() {
        // With one field the hash is 31 + h(validResponse), so two responses hash alike exactly
        // when TarsUtil.hashCode gives the same value for their strings.
        int __result = 1;
        __result = 31 * __result + TarsUtil.hashCode(validResponse);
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
        if (!(obj instanceof AppleIAPVerifyResponse)) {
            return false;
        }

        AppleIAPVerifyResponse other = (AppleIAPVerifyResponse) obj;
        return (TarsUtil.equals(this.validResponse, other.validResponse));
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(this.validResponse, 0);
    }

    public void readFrom(TarsInputStream _is) {
        // Tag 0 is required: an encoded response without it fails to decode rather than yielding
        // an empty string.
        this.validResponse = _is.readString(0, true);
    }

}
