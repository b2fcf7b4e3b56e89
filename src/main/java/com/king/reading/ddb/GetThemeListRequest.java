/*
 * Carries three ints, type, categoryId and currentThemeId, as a Tars struct under tags 0, 1 and 2.
 * writeTo always writes all three in tag order, while readFrom requires tags 0 and 1 but treats
 * tag 2 as optional. equals compares all three fields, and hashCode combines them with a
 * multiply-by-31 fold.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetThemeListRequest {

	public GetThemeListRequest() {
	}

	public GetThemeListRequest(int type, int categoryId, int currentThemeId) {
		this.type = type;
		this.categoryId = categoryId;
		this.currentThemeId = currentThemeId;
	}

	@TarsStructProperty(order = 0, isRequire = true)
	public int type = 0;

	@TarsStructProperty(order = 1, isRequire = true)
	public int categoryId = 0;

	@TarsStructProperty(order = 2, isRequire = false)
	public int currentThemeId = 0;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getCurrentThemeId() {
		return currentThemeId;
	}

	public void setCurrentThemeId(int currentThemeId) {
		this.currentThemeId = currentThemeId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((TarsUtil.hashCode(type)));
		result = prime * result + ((TarsUtil.hashCode(categoryId)));
		result = prime * result + ((TarsUtil.hashCode(currentThemeId)));
		// Expanded, the result is 29791 + 961*h(type) + 31*h(categoryId) + h(currentThemeId), with
		// h being TarsUtil.hashCode.
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof GetThemeListRequest))
			return false;
		GetThemeListRequest other = (GetThemeListRequest) obj;
		return (TarsUtil.equals(this.type, other.type)) && (TarsUtil.equals(this.categoryId, other.categoryId))
				&& (TarsUtil.equals(this.currentThemeId, other.currentThemeId));
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(this.type, 0);
		_os.write(this.categoryId, 1);
		_os.write(this.currentThemeId, 2);
	}

	public void readFrom(TarsInputStream _is) {
		this.type = (int) _is.read(this.type, 0, true);
		this.categoryId = (int) _is.read(this.categoryId, 1, true);
		// currentThemeId passes its current value as the fallback, so on a fresh instance a stream
		// without tag 2 leaves it at 0.
		this.currentThemeId = (int) _is.read(this.currentThemeId, 2, false);
	}

}
