/*
 * Tars struct for a login, with the account at tag 0 and the password at tag 1. Both are set
 * through the setters and then written in tag order.
 */
package com.qualavik.sdk.modsdk;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Logs in with the phone number and the MD5 of the password.
 */
@TarsStruct
public class LoginRequest {
    @TarsStructProperty(order = 0, isRequire = false)
    public String account = "";
    @TarsStructProperty(order = 1, isRequire = false)
    public String password = "";

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Write order and tags must match readFrom, or the server reads the account as the password.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(account, 0);
        _os.write(password, 1);
    }

    public void readFrom(TarsInputStream _is) {
        account = _is.readString(0, false);
        password = _is.readString(1, false);
    }
}
