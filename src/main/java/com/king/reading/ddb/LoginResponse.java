/*
 * Holds a User and an int first-login value and converts them to and from the Tars encoding, with
 * the user required at tag 0 and the int optional at tag 1. LoginProfileResponse uses the same
 * tags and types.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class LoginResponse {
	@TarsStructProperty(order = 0, isRequire = true)
	public User userInfo = null;

	@TarsStructProperty(order = 1, isRequire = false)
	public int isFirstLogin = 0;

	public LoginResponse() {
	}

	public LoginResponse(User userInfo, int isFirstLogin) {
		this.userInfo = userInfo;
		this.isFirstLogin = isFirstLogin;
	}

	public User getUserInfo() {
		return this.userInfo;
	}

	public void setUserInfo(User userInfo) {
		this.userInfo = userInfo;
	}

	public int getIsFirstLogin() {
		return this.isFirstLogin;
	}

	public void setIsFirstLogin(int isFirstLogin) {
		this.isFirstLogin = isFirstLogin;
	}

	@Override
	public int hashCode() {
		int __result = 1;
		__result = 31 * __result + TarsUtil.hashCode(this.userInfo);
		__result = 31 * __result + TarsUtil.hashCode(this.isFirstLogin);
		return __result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (!(obj instanceof LoginResponse)) {
			return false;
		}

		LoginResponse __o = (LoginResponse) obj;
		// Checks both fields, the same two values that hashCode mixes, so objects that are equal
		// here also hash equally.
		return TarsUtil.equals(this.userInfo, __o.userInfo)
				&& TarsUtil.equals(this.isFirstLogin, __o.isFirstLogin);
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(userInfo, 0);
		_os.write(isFirstLogin, 1);
	}

	static User cache_userInfo = new User();

	public void readFrom(TarsInputStream _is) {

		// cache_userInfo tells the stream which struct type to decode, and the cast turns the read
		// result back into a User.
		userInfo = (User) _is.read(cache_userInfo, 0, true);
		isFirstLogin = _is.read(isFirstLogin, 1, false);
	}
}
