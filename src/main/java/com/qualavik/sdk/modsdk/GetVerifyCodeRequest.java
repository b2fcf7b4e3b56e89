/*
 * Tars struct that asks for a verify code, with the phone number at tag 0 and an int type at tag
 * 1. Both are set through the setters before writeTo encodes them.
 */
package com.qualavik.sdk.modsdk;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Asks for a verify code sent to the phone; type 1 is for registering.
 */
@TarsStruct
public class GetVerifyCodeRequest {
    @TarsStructProperty(order = 0, isRequire = false)
    public String mobilePhone = "";
    /**
     * Defaults to 0, which is sent when setType is never called.
     */
    @TarsStructProperty(order = 1, isRequire = false)
    public int type = 0;

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(mobilePhone, 0);
        _os.write(type, 1);
    }

    public void readFrom(TarsInputStream _is) {
        mobilePhone = _is.readString(0, false);
        // The current value of type is passed to read as the fallback for a missing tag.
        type = _is.read(type, 1, false);
    }
}
