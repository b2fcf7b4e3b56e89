/*
 * Tars-encoded request carrying an optional boolean flag at tag 0 and an optional string at tag 1,
 * defaulting to false and the empty string. writeTo always writes the flag but writes the string
 * only when it is non-null. readFrom reads both fields without requiring them.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetMiniUserInfoRequest {

    @TarsStructProperty(order = 0, isRequire = false)
    public boolean isNewUser = false;

    @TarsStructProperty(order = 1, isRequire = false)
    public String inviter = "";

    public GetMiniUserInfoRequest() {

    }

    public GetMiniUserInfoRequest(boolean isNewUser, String inviter) {
        this.isNewUser = isNewUser;
        this.inviter = inviter;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For field hashes a and b the result is (31 + a) * 31 + b.
        result = 31 * result + TarsUtil.hashCode(isNewUser);
        result = 31 * result + TarsUtil.hashCode(inviter);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetMiniUserInfoRequest)) {
            return false;
        }
        GetMiniUserInfoRequest other = (GetMiniUserInfoRequest) obj;
        return (TarsUtil.equals(isNewUser, other.isNewUser)
                && TarsUtil.equals(inviter, other.inviter));
    }

    public void writeTo(TarsOutputStream _os) {
        // The flag is optional, yet it is written without any check, so it is present in every
        // encoding this class produces.
        _os.write(isNewUser, 0);
        // Only the string is null-checked, so setting inviter to null removes tag 1 from the
        // encoding.
        if (null != this.inviter) {
            _os.write(inviter, 1);

        }
    }

    public void readFrom(TarsInputStream _is) {
        // Optional read that passes the current value of the flag as its first argument.
        this.isNewUser = _is.read(isNewUser, 0, false);
        // Unlike the other reads, readString takes no default argument, so the field's initial
        // empty string is not passed in here.
        this.inviter = _is.readString(1, false);
    }
}
