/*
 * User is the Tars struct describing an account: tags 0 to 4 (id, nickname, avatar link, school,
 * class name) are required, and tags 5 to 10 (purchase, book in use, area, account, area code,
 * school id) are optional. writeTo always emits the required tags and the numeric optional ones,
 * and omits purchase, area and account when they are null. readFrom mirrors that split, failing on
 * a missing required tag and tolerating a missing optional one. equals and hashCode walk all
 * eleven fields in declaration order, so a new field means updating the constructor, both of
 * these, writeTo and readFrom together.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class User {
	public User() {
	}
	
	public User(long userId, String nickname, String avatarURL, String school,
			String nameOfClass, Purchase purchase, long usingBook, String area,
			String account, int areaCode, long schoolId) {
		this.userId = userId;
		this.nickname = nickname;
		this.avatarURL = avatarURL;
		this.school = school;
		this.nameOfClass = nameOfClass;
		this.purchase = purchase;
		this.usingBook = usingBook;
		this.area = area;
		this.account = account;
		this.areaCode = areaCode;
		this.schoolId = schoolId;
	}

	@TarsStructProperty(order = 0, isRequire = true)
	public long userId = 0L;

	@TarsStructProperty(order = 1, isRequire = true)
	public String nickname = "";

	@TarsStructProperty(order = 2, isRequire = true)
	public String avatarURL = "";

	@TarsStructProperty(order = 3, isRequire = true)
	public String school = "";

	@TarsStructProperty(order = 4, isRequire = true)
	public String nameOfClass = "";

	@TarsStructProperty(order = 5, isRequire = false)
	public Purchase purchase = null;

	@TarsStructProperty(order = 6, isRequire = false)
	public long usingBook = 0L;

	@TarsStructProperty(order = 7, isRequire = false)
	public String area = "";

	@TarsStructProperty(order = 8, isRequire = false)
	public String account = "";

	@TarsStructProperty(order = 9, isRequire = false)
	public int areaCode = 0;

	@TarsStructProperty(order = 10, isRequire = false)
	public long schoolId = 0L;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatarURL() {
		return avatarURL;
	}

	public void setAvatarURL(String avatarURL) {
		this.avatarURL = avatarURL;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getNameOfClass() {
		return nameOfClass;
	}

	public void setNameOfClass(String nameOfClass) {
		this.nameOfClass = nameOfClass;
	}

	public Purchase getPurchase() {
		return purchase;
	}

	public void setPurchase(Purchase purchase) {
		this.purchase = purchase;
	}

	public long getUsingBook() {
		return usingBook;
	}

	public void setUsingBook(long usingBook) {
		this.usingBook = usingBook;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public int getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(int areaCode) {
		this.areaCode = areaCode;
	}

	public long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(long schoolId) {
		this.schoolId = schoolId;
	}

	@Override
	public int hashCode() {
		int __result = 1;
		// Example of the fold: after userId the result is 31 + h(userId); nickname then makes it
		// (31 + h(userId)) * 31 + h(nickname), and so on through schoolId, with int overflow
		// wrapping silently.
		__result = __result * 31 + TarsUtil.hashCode(userId);
		__result = __result * 31 + TarsUtil.hashCode(nickname);
		__result = __result * 31 + TarsUtil.hashCode(avatarURL);
		__result = __result * 31 + TarsUtil.hashCode(school);
		__result = __result * 31 + TarsUtil.hashCode(nameOfClass);
		__result = __result * 31 + TarsUtil.hashCode(purchase);
		__result = __result * 31 + TarsUtil.hashCode(usingBook);
		__result = __result * 31 + TarsUtil.hashCode(area);
		__result = __result * 31 + TarsUtil.hashCode(account);
		__result = __result * 31 + TarsUtil.hashCode(areaCode);
		__result = __result * 31 + TarsUtil.hashCode(schoolId);
		return __result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (!(o instanceof User))
			return false;
		User other = (User) o;
		return (TarsUtil.equals(this.userId, other.userId)
				&& TarsUtil.equals(this.nickname, other.nickname)
				&& TarsUtil.equals(this.avatarURL, other.avatarURL)
				&& TarsUtil.equals(this.school, other.school)
				&& TarsUtil.equals(this.nameOfClass, other.nameOfClass)
				&& TarsUtil.equals(this.purchase, other.purchase)
				&& TarsUtil.equals(this.usingBook, other.usingBook)
				&& TarsUtil.equals(this.area, other.area)
				&& TarsUtil.equals(this.account, other.account)
				&& TarsUtil.equals(this.areaCode, other.areaCode) && TarsUtil
					.equals(this.schoolId, other.schoolId));
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(userId, 0);
		_os.write(nickname, 1);
		_os.write(avatarURL, 2);
		_os.write(school, 3);
		_os.write(nameOfClass, 4);
		// Only purchase, area and account are guarded, the optional reference fields; the required
		// strings above are written as they stand.
		if (null != purchase) {
			_os.write(purchase, 5);
		}
		_os.write(usingBook, 6);
		if (null != area) {
			_os.write(area, 7);
		}
		if (null != account) {
			_os.write(account, 8);
		}
		_os.write(areaCode, 9);
		_os.write(schoolId, 10);
	}

	/**
	 * Shared across all User instances and handed to read only to name the struct type expected at
	 * tag 5.
	 */
	static Purchase cache_purchase = new Purchase();

	public void readFrom(TarsInputStream _is) {
		// Reads use the same tag numbers as writeTo; the five required reads fail on a missing
		// tag, while the optional ones keep the field's current value as fallback.
		this.userId = (long) _is.read(this.userId, 0, true);
		this.nickname = _is.readString(1, true);
		this.avatarURL = _is.readString(2, true);
		this.school = _is.readString(3, true);
		this.nameOfClass = _is.readString(4, true);
		// Unlike the required reads above, a stream that lacks tag 5 is still accepted here, as it
		// is for tags 6 to 10.
		this.purchase = (Purchase) _is.read(cache_purchase, 5, false);
		this.usingBook = (long) _is.read(this.usingBook, 6, false);
		this.area = _is.readString(7, false);
		this.account = _is.readString(8, false);
		this.areaCode = (int) _is.read(this.areaCode, 9, false);
		this.schoolId = (long) _is.read(this.schoolId, 10, false);
	}
}
