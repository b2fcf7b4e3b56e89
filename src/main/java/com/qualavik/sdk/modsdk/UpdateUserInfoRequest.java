/*
 * Tars struct that changes a profile, with the name at tag 0 and the avatar at tag 1. Both are
 * sent on every call, so a field left unset goes out as "".
 */
package com.qualavik.sdk.modsdk;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Changes the name and avatar of the logged-in user.
 */
@TarsStruct
public class UpdateUserInfoRequest {
    @TarsStructProperty(order = 0, isRequire = false)
    public String name = "";
    @TarsStructProperty(order = 1, isRequire = false)
    public String avatar = "";

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Write order and tags must match readFrom.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(name, 0);
        _os.write(avatar, 1);
    }

    public void readFrom(TarsInputStream _is) {
        name = _is.readString(0, false);
        avatar = _is.readString(1, false);
    }
}
