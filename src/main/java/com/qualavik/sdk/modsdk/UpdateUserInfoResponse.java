/*
 * Tars struct for the profile-update reply, holding the User as changed at tag 0.
 */
package com.qualavik.sdk.modsdk;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * The user as changed.
 */
@TarsStruct
public class UpdateUserInfoResponse {
    @TarsStructProperty(order = 0, isRequire = false)
    public User user = new User();

    public void writeTo(TarsOutputStream _os) {
        _os.write(user, 0);
    }

    public void readFrom(TarsInputStream _is) {
        // Read as optional; a fresh User is passed in as the struct to fill.
        user = (User) _is.read(new User(), 0, false);
    }
}
