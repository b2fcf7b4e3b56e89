/*
 * Tars struct for the register reply, holding the new User at tag 0, from which a session can be
 * built together with the reply header.
 */
package com.qualavik.sdk.modsdk;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * The new user; the session comes in the reply header.
 */
@TarsStruct
public class RegisterResponse {
    @TarsStructProperty(order = 0, isRequire = false)
    public User userInfo = new User();

    public void writeTo(TarsOutputStream _os) {
        _os.write(userInfo, 0);
    }

    public void readFrom(TarsInputStream _is) {
        // Read as optional; a fresh User is passed in as the struct to fill.
        userInfo = (User) _is.read(new User(), 0, false);
    }
}
