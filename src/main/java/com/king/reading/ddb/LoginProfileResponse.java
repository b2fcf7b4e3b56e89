/*
 * Pairs a User record with an int first-login value and encodes them with Tars, with the User at
 * required tag 0 and the int at optional tag 1. Its fields, tags and read logic are the same as in
 * LoginResponse, so both classes produce the same encoded layout.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class LoginProfileResponse {
    @TarsStructProperty(order = 0, isRequire = true)
    public User userInfo = null;

    @TarsStructProperty(order = 1, isRequire = false)
    public int isFirstLogin = 0;

    public LoginProfileResponse() {
    }

    public LoginProfileResponse(User userInfo, int isFirstLogin) {
        this.userInfo = userInfo;
        this.isFirstLogin = isFirstLogin;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public int getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(int isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Hash = (1*31 + h(userInfo))*31 + h(isFirstLogin), so the nested user's own hash feeds
        // into the result.
        __result = 31 * __result + TarsUtil.hashCode(userInfo);
        __result = 31 * __result + TarsUtil.hashCode(isFirstLogin);
        return __result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof LoginProfileResponse)) {
            return false;
        }

        LoginProfileResponse __o = (LoginProfileResponse) obj;
        return TarsUtil.equals(this.userInfo, __o.userInfo)
                && TarsUtil.equals(this.isFirstLogin, __o.isFirstLogin);
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(userInfo, 0);
        _os.write(isFirstLogin, 1);
    }

    /**
     * A static User shared by all instances, which readFrom passes to the stream as the template
     * for decoding tag 0.
     */
    static User cache_userInfo = new User();

    public void readFrom(TarsInputStream _is) {

        userInfo = (User) _is.read(cache_userInfo, 0, true);
        // If tag 1 is missing, isFirstLogin keeps its current value, 0 on a new object.
        isFirstLogin = _is.read(isFirstLogin, 1, false);
    }
}
