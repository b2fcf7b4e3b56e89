/*
 * Carries a category id and a theme id as a Tars struct, with both ints required under tags 0 and
 * 1. Its fields, wire layout, equality and hash match ThemeAnimationForm. Because equals checks
 * for this exact type, an instance never compares equal to a ThemeAnimationForm.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class ThemeVideoShareAction {
	@TarsStructProperty(order = 0, isRequire = true)
	public int categoryId = 0;
	@TarsStructProperty(order = 1, isRequire = true)
	public int themeId = 0;

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getThemeId() {
		return themeId;
	}

	public void setThemeId(int themeId) {
		this.themeId = themeId;
	}

	@Override public int hashCode() {
		// Evaluates to 961 + 31·h(categoryId) + h(themeId), with h as TarsUtil.hashCode.
		int result = 1;
		result = 31 * result + TarsUtil.hashCode(categoryId);
		result = 31 * result + TarsUtil.hashCode(themeId);
		return result;
	}

	@Override public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof ThemeVideoShareAction))
			return false;

		ThemeVideoShareAction other = (ThemeVideoShareAction) obj;
		return (TarsUtil.equals(categoryId, other.categoryId) && TarsUtil
			.equals(themeId, other.themeId));
	}

	public ThemeVideoShareAction() {
	}

	public ThemeVideoShareAction(int categoryId, int themeId) {
		this.categoryId = categoryId;
		this.themeId = themeId;
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(categoryId, 0);
		_os.write(themeId, 1);
	}

	/**
	 * Both reads are required, so an absent tag fails the decode. The field value passed in only
	 * selects the int overload of read.
	 */
	public void readFrom(TarsInputStream _is) {
		categoryId = _is.read(categoryId, 0, true);
		themeId = _is.read(themeId, 1, true);
	}
}
