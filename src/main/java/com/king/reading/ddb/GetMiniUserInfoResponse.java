/*
 * Tars-encoded response wrapping one optional MiniUserInfo at tag 0. writeTo skips the field when
 * it is null, and readFrom reads it without requiring it, using a shared default MiniUserInfo as
 * the struct template.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetMiniUserInfoResponse {

    @TarsStructProperty(order = 0, isRequire = false)
    public MiniUserInfo userInfo = null;

    /**
     * Created at class load and shared by every instance. readFrom passes it to tell the stream
     * which struct type to decode.
     */
    static MiniUserInfo cache_userInfo = new MiniUserInfo();

    public GetMiniUserInfoResponse() {

    }

    public GetMiniUserInfoResponse(MiniUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MiniUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MiniUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Single field, so the hash is 31 plus the hash of userInfo.
        result = 31 * result + TarsUtil.hashCode(userInfo);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetMiniUserInfoResponse)) {
            return false;
        }

        GetMiniUserInfoResponse other = (GetMiniUserInfoResponse) obj;
        return (TarsUtil.equals(userInfo, other.userInfo));
    }

    public void writeTo(TarsOutputStream _os) {
        // A null userInfo leaves tag 0 out, so the encoding then carries no fields.
        if (null != this.userInfo) {
            _os.write(userInfo, 0);

        }
    }


    public void readFrom(TarsInputStream _is) {
        // Optional read, so an encoding written with a null userInfo decodes without error.
        this.userInfo = (MiniUserInfo) _is.read(cache_userInfo, 0, false);

    }
}
