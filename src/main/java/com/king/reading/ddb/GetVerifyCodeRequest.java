/*
 * Request to send a verification code. It carries the phone number as a required string at tag 0
 * and a purpose code as an optional int at tag 1. writeTo emits both tags, and readFrom reads the
 * string directly and reads the int with its current value as the fallback.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetVerifyCodeRequest {

	/**
	 * 输入默认输入1开头的11位的手机号码
	 */
    @TarsStructProperty(order = 0, isRequire = true)
	public String mobilePhone = "";

	/**
	 * 验证码用途(0:手机注册和找回密码  1:手机绑定)
	 */
    @TarsStructProperty(order = 1, isRequire = false)
	public int type = 0;

    public GetVerifyCodeRequest() {
    }

    public GetVerifyCodeRequest(String mobilePhone, int type) {
        this.mobilePhone = mobilePhone;
        this.type = type;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + TarsUtil.hashCode(mobilePhone);
        __result = 31 * __result + TarsUtil.hashCode(type);
        return __result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (!(o instanceof com.king.reading.ddb.GetVerifyCodeRequest)) return false;
        com.king.reading.ddb.GetVerifyCodeRequest other = (com.king.reading.ddb.GetVerifyCodeRequest)o;
        return true
			&& TarsUtil.equals(this.mobilePhone, other.mobilePhone)
			&& TarsUtil.equals(this.type, other.type)
        ;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(mobilePhone, 0);
        _os.write(type, 1);
    }

    public void readFrom(TarsInputStream _is) {
        // Strings use the dedicated readString call instead of the generic read with a default
        // value.
        this.mobilePhone = _is.readString(0, true);
        this.type = (int)_is.read(type, 1, false);
    }

}
