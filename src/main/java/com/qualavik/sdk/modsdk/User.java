/*
 * Tars struct for an account as the calls return it: id, name, avatar URL and account at tags 0 to
 * 3. UserSessionFactory copies the id, name and avatar URL into a UserInfo, and takes the account
 * from the header instead.
 */
package com.qualavik.sdk.modsdk;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * The account as the SDK's calls answer it.
 */
@TarsStruct
public class User {
    @TarsStructProperty(order = 0, isRequire = false)
    public long userId = 0L;
    @TarsStructProperty(order = 1, isRequire = false)
    public String name = "";
    /**
     * Named avatarURL here; the session copies it to UserInfo.avatarUrl.
     */
    @TarsStructProperty(order = 2, isRequire = false)
    public String avatarURL = "";
    @TarsStructProperty(order = 3, isRequire = false)
    public String account = "";

    public void writeTo(TarsOutputStream _os) {
        _os.write(userId, 0);
        _os.write(name, 1);
        _os.write(avatarURL, 2);
        _os.write(account, 3);
    }

    public void readFrom(TarsInputStream _is) {
        // The long userId is read with its current value as the fallback for a missing tag; the
        // strings are read as optional.
        userId = _is.read(userId, 0, false);
        name = _is.readString(1, false);
        avatarURL = _is.readString(2, false);
        account = _is.readString(3, false);
    }
}
