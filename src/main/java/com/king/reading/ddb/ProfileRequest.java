/*
 * Sends one user ID as a long at required Tars tag 0, set through setUserId.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Asks for the profile of one user.
 */
@TarsStruct
public class ProfileRequest {

    @TarsStructProperty(order = 0, isRequire = true)
    public long userId = 0L;

    public ProfileRequest() {
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(userId, 0);
    }

    /**
     * A body without tag 0 fails to decode; the current userId only tells the reader to expect a
     * long.
     */
    public void readFrom(TarsInputStream _is) {
        this.userId = _is.read(userId, 0, true);
    }
}
