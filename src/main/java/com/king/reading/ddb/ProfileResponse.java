/*
 * Wraps one nested User struct at required Tars tag 0 of the reply.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * The user's profile.
 */
@TarsStruct
public class ProfileResponse {

    @TarsStructProperty(order = 0, isRequire = true)
    public User userInfo = null;

    public ProfileResponse() {
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(userInfo, 0);
    }

    /**
     * Type template for tag 0: the decoder needs a User instance to know which struct to build,
     * and the decoded result replaces userInfo.
     */
    static User cache_userInfo = new User();

    public void readFrom(TarsInputStream _is) {
        this.userInfo = (User) _is.read(cache_userInfo, 0, true);
    }
}
