/*
 * Tars struct for a password change, with the old password at tag 0 and the new one at tag 1. The
 * caller sets both through the setters, then writeTo encodes them in tag order.
 */
package com.qualavik.sdk.modsdk;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Changes the logged-in user's password; both are MD5 hex.
 */
@TarsStruct
public class ChangePasswordRequest {
    /**
     * Both strings start as "", so writeTo never meets a null unless a setter is given one.
     */
    @TarsStructProperty(order = 0, isRequire = false)
    public String oldPassword = "";
    @TarsStructProperty(order = 1, isRequire = false)
    public String newPassword = "";

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    /**
     * Write order and tags must match readFrom and the annotations.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(oldPassword, 0);
        _os.write(newPassword, 1);
    }

    public void readFrom(TarsInputStream _is) {
        oldPassword = _is.readString(0, false);
        newPassword = _is.readString(1, false);
    }
}
