/*
 * Request holding profile values to update: name, avatar, school id, area code, class name and
 * book id, each an optional Tars field under tags 0 to 5. writeTo leaves out any of the three
 * strings that is null and always writes the three numbers, and readFrom accepts a stream that
 * lacks any of the tags. equals and hashCode take all six fields in declaration order.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class UpdateUserInfoRequest {

	public UpdateUserInfoRequest() {
	}
	
	public UpdateUserInfoRequest(String name, String avatar,
			long schoolId, int areaCode, String nameOfClass,
			long bookId) {
		this.name = name;
		this.avatar = avatar;
		this.schoolId = schoolId;
		this.areaCode = areaCode;
		this.nameOfClass = nameOfClass;
		this.bookId = bookId;
	}

	@TarsStructProperty(order = 0, isRequire = false)
	public String name = "";

	@TarsStructProperty(order = 1, isRequire = false)
	public String avatar = "";

	@TarsStructProperty(order = 2, isRequire = false)
	public long schoolId = 0L;

	@TarsStructProperty(order = 3, isRequire = false)
	public int areaCode = 0;

	@TarsStructProperty(order = 4, isRequire = false)
	public String nameOfClass = "";

	@TarsStructProperty(order = 5, isRequire = false)
	public long bookId = 0L;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(long schoolId) {
		this.schoolId = schoolId;
	}

	public int getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(int areaCode) {
		this.areaCode = areaCode;
	}

	public String getNameOfClass() {
		return nameOfClass;
	}

	public void setNameOfClass(String nameOfClass) {
		this.nameOfClass = nameOfClass;
	}

	public long getBookId() {
		return bookId;
	}

	public void setBookId(long bookId) {
		this.bookId = bookId;
	}

	@Override
	public int hashCode() {
		int __result = 1;
		__result = __result * 31 + TarsUtil.hashCode(name);
		__result = __result * 31 + TarsUtil.hashCode(avatar);
		__result = __result * 31 + TarsUtil.hashCode(schoolId);
		__result = __result * 31 + TarsUtil.hashCode(areaCode);
		__result = __result * 31 + TarsUtil.hashCode(nameOfClass);
		__result = __result * 31 + TarsUtil.hashCode(bookId);
		return __result;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (!(o instanceof UpdateUserInfoRequest))
			return false;
		UpdateUserInfoRequest other = (UpdateUserInfoRequest) o;
		return (TarsUtil.equals(this.name, other.name)
				&& TarsUtil.equals(this.avatar, other.avatar)
				&& TarsUtil.equals(this.schoolId, other.schoolId)
				&& TarsUtil.equals(this.areaCode, other.areaCode)
				&& TarsUtil.equals(this.nameOfClass, other.nameOfClass) && TarsUtil
					.equals(this.bookId, other.bookId));
	}

	public void writeTo(TarsOutputStream _os) {
		// A null string is skipped rather than written, so its tag is absent from the stream, and
		// a reader gets whatever readString yields for a missing optional tag.
		if (null != name) {
			_os.write(name, 0);
		}
		if (null != avatar) {
			_os.write(avatar, 1);
		}
		// Numeric fields have no null state and are written every time, so a default of 0 is sent
		// as an explicit value rather than omitted.
		_os.write(schoolId, 2);
		_os.write(areaCode, 3);
		if (null != nameOfClass) {
			_os.write(nameOfClass, 4);
		}
		_os.write(bookId, 5);
	}

	public void readFrom(TarsInputStream _is) {
		// With isRequire false, a missing tag does not stop the read; for numbers the current
		// field value, initially 0, is passed as the fallback.
		this.name = _is.readString(0, false);
		this.avatar = _is.readString(1, false);
		this.schoolId = (long) _is.read(this.schoolId, 2, false);
		this.areaCode = (int) _is.read(this.areaCode, 3, false);
		this.nameOfClass = _is.readString(4, false);
		this.bookId = (long) _is.read(this.bookId, 5, false);
	}
}
