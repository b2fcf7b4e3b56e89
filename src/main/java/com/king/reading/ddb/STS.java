/*
 * Carries three strings (access key, secret, token) and a long expiry as a Tars struct. writeTo
 * emits the four fields under tags 0 to 3, and readFrom reads them back under the same tags. Every
 * field is marked required, so a stream that lacks any of them fails to decode. equals and
 * hashCode combine the same four fields, so two instances match only when every field matches.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class STS {
    public STS(){
    }
    /**
     * Takes the values as given with no checks, so a null passed here reaches writeTo unchanged.
     */
    public STS(String accesskey,String accessSecret,String token,long expire){
        this.accesskey = accesskey;
        this.accessSecret = accessSecret;
        this.token = token;
        this.expire = expire;
    }
    @TarsStructProperty(order = 0, isRequire = true)
    public String accesskey = "";
    @TarsStructProperty(order = 1, isRequire = true)
    public String accessSecret = "";
    @TarsStructProperty(order = 2, isRequire = true)
    public String token = "";
    @TarsStructProperty(order = 3, isRequire = true)
    public long expire = 0;
    public String getAccesskey(){
        return accesskey;
    }
    public void  setAccesskey(String accesskey){
        this.accesskey = accesskey;
    }
    public String getAccessSecret(){
        return accessSecret;
    }
    public void setAccessSecret(String accessSecret){
        this.accessSecret = accessSecret;
    }
    public String getToken(){
        return token;
    }
    public void setToken(String token){
        this.token = token;
    }
    public long getExpire(){
        return  expire;
    }
    public void setExpire(long expire){
        this.expire = expire;
    }
    @Override
    public int hashCode() {
        // Folds in each field with the multiplier 31. With h standing for TarsUtil.hashCode, the
        // result is 31^4 + 31^3·h(accesskey) + 31^2·h(accessSecret) + 31·h(token) + h(expire),
        // wrapping on int overflow.
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(accesskey);
        result = 31 * result + TarsUtil.hashCode(accessSecret);
        result = 31 * result + TarsUtil.hashCode(token);
        result = 31 * result + TarsUtil.hashCode(expire);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof STS))
            return false;

        STS other = (STS) obj;
        return (TarsUtil.equals(accesskey, other.accesskey)
                && TarsUtil.equals(accessSecret, other.accessSecret)
                && TarsUtil.equals(token, other.token)
                && TarsUtil.equals(expire, other.expire));
    }

    /**
     * Writes every field without a null check, so the three strings are expected to be non-null at
     * this point. The tags must stay the same as the ones readFrom uses.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(accesskey, 0);
        _os.write(accessSecret, 1);
        _os.write(token, 2);
        _os.write(expire, 3);
    }

    /**
     * Reads the tags in ascending order, which is the order writeTo used. Each read is required,
     * so a missing tag makes decoding fail instead of leaving the field's default.
     */
    public void readFrom(TarsInputStream _is) {
        accesskey = _is.readString(0, true);
        accessSecret = _is.readString(1, true);
        token = _is.readString(2, true);
        expire = _is.read(expire, 3, true);
    }


}
