/*
 * Tars struct for a password reset, with phone number, new password and verify code at tags 0, 1
 * and 2. It uses the same layout as the register request, but it is a separate call name. The
 * caller sets all three fields before writeTo encodes them.
 */
package com.qualavik.sdk.modsdk;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Sets a new password with a verify code sent to the phone.
 */
@TarsStruct
public class ResetPasswordRequest {
    @TarsStructProperty(order = 0, isRequire = false)
    public String mobilePhone = "";
    @TarsStructProperty(order = 1, isRequire = false)
    public String password = "";
    @TarsStructProperty(order = 2, isRequire = false)
    public String verifyCode = "";

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * Write order and tags must match readFrom and the annotations.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(mobilePhone, 0);
        _os.write(password, 1);
        _os.write(verifyCode, 2);
    }

    /**
     * Each string is read as optional, so a missing tag does not stop decoding.
     */
    public void readFrom(TarsInputStream _is) {
        mobilePhone = _is.readString(0, false);
        password = _is.readString(1, false);
        verifyCode = _is.readString(2, false);
    }
}
