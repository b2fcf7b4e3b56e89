/*
 * Returns a User record under required tag 0 and a first-login flag, stored as an int, under
 * optional tag 1. writeTo writes both fields. readFrom decodes the user through a shared User
 * prototype and keeps the current flag when tag 1 is missing.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class RegisterResponse {

	/**
	 * 注册用户返回用户详情
	 */
	@TarsStructProperty(isRequire = true, order = 0)
	public User userInfo = null;

	/**
	 * 是否首次登录
	 */
	@TarsStructProperty(isRequire = false, order = 1)
	public int isFirstLogin = 0;

	public RegisterResponse() {
	}

	public RegisterResponse(User userInfo, int isFirstLogin) {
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
		int __result = 0;
		// Field hashes combine as 31*(hash(userInfo)+31)+hash(isFirstLogin).
		__result = TarsUtil.hashCode(userInfo) + 31;
		__result = 31 * __result + TarsUtil.hashCode(isFirstLogin);
		return __result;
	}

	@Override
	public boolean equals(Object __o) {
		if (this == __o) {
			return true;
		}
		if (__o == null) {
			return false;
		}
		if (!(__o instanceof RegisterResponse)) {
			return false;
		}
		RegisterResponse __o2 = (RegisterResponse) __o;
		return

		(TarsUtil.equals(this.userInfo, __o2.userInfo))

				&& (TarsUtil.equals(this.isFirstLogin, __o2.isFirstLogin))

		;
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(userInfo, 0);

		_os.write(isFirstLogin, 1);

	}

	/**
	 * Prototype that tells the stream to decode tag 0 as a User. A single object is shared by
	 * every RegisterResponse.
	 */
	static User cache_userInfo = new User();

	public void readFrom(TarsInputStream _is) {
		this.userInfo = (User) _is.read(cache_userInfo, 0, true);

		// When tag 1 is absent, the value passed as the default is kept, which is 0 on a new
		// object.
		this.isFirstLogin = (int) _is.read(isFirstLogin, 1, false);

	}
}
