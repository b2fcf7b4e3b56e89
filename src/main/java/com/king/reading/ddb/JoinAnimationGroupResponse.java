/*
 * Holds two int ids and two boolean flags and encodes and decodes them with the Tars binary
 * protocol, one tag per field from 0 to 3. writeTo and readFrom must use the same tag for each
 * field. hashCode and equals work over the same four fields.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class JoinAnimationGroupResponse {
	/**
	 * Every field in this struct is optional, so a message missing any of tags 0 to 3 still
	 * decodes and the missing field keeps its current value.
	 */
	@TarsStructProperty(order = 0, isRequire = false)
	public int categoryId = 0;
	
	@TarsStructProperty(order = 1, isRequire = false)
	public int themeId = 0;

	@TarsStructProperty(order = 2, isRequire = false)
	public boolean isOutOfDate = false;
	
	@TarsStructProperty(order = 3, isRequire = false)
	public boolean isFull = false;

	public JoinAnimationGroupResponse() {
	}

	public JoinAnimationGroupResponse(int categoryId, int themeId, boolean isOutOfDate, boolean isFull) {
		this.categoryId = categoryId;
		this.themeId = themeId;
		this.isOutOfDate = isOutOfDate;
		this.isFull = isFull;
	}

	public int getCategoryId() {
		return this.categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getThemeId() {
		return this.themeId;
	}

	public void setThemeId(int themeId) {
		this.themeId = themeId;
	}

	public boolean isOutOfDate() {
		return this.isOutOfDate;
	}

	public void setOutOfDate(boolean isOutOfDate) {
		this.isOutOfDate = isOutOfDate;
	}

	public boolean isFull() {
		return this.isFull;
	}

	public void setFull(boolean isFull) {
		this.isFull = isFull;
	}

	@Override
	public int hashCode() {
		// Folds the fields in declaration order with multiplier 31: result = (((1*31 +
		// h(categoryId))*31 + h(themeId))*31 + h(isOutOfDate))*31 + h(isFull).
		int __result = 1;
		__result = 31 * __result + TarsUtil.hashCode(this.categoryId);
		__result = 31 * __result + TarsUtil.hashCode(this.themeId);
		__result = 31 * __result + TarsUtil.hashCode(this.isOutOfDate);
		__result = 31 * __result + TarsUtil.hashCode(this.isFull);
		return __result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (!(obj instanceof JoinAnimationGroupResponse)) {
			return false;
		}

		JoinAnimationGroupResponse __o = (JoinAnimationGroupResponse) obj;
		return TarsUtil.equals(this.categoryId, __o.categoryId)
				&& TarsUtil.equals(this.themeId, __o.themeId)
				&& TarsUtil.equals(this.isOutOfDate, __o.isOutOfDate)
				&& TarsUtil.equals(this.isFull, __o.isFull);
	}

	/**
	 * The tag passed with each value must match the tag read back in readFrom and the order in the
	 * field annotation.
	 */
	public void writeTo(TarsOutputStream _os) {
		_os.write(categoryId, 0);
		_os.write(themeId, 1);
		_os.write(isOutOfDate, 2);
		_os.write(isFull, 3);
	}

	public void readFrom(TarsInputStream _is) {

		// Each read passes the field's current value as the default, so an absent tag leaves the
		// field unchanged, 0 or false on a fresh object.
		categoryId = _is.read(categoryId, 0, false);
		themeId = _is.read(themeId, 1, false);
		isOutOfDate = _is.read(isOutOfDate, 2, false);
		isFull = _is.read(isFull, 3, false);
	}
}
