/*
 * Request naming a theme and a video category, encoded as two required ints under tags 0 and 1.
 * writeTo and readFrom visit the fields in the same tag order, and equals and hashCode use the
 * same two fields, so the four methods stay consistent with each other.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetThemeVideoListRequest {

	/**
	 * 单元主题ID
	 */
    @TarsStructProperty(order = 0, isRequire = true)
	public int themeId = 0;

	/**
	 * 小视频分类
	 */
    @TarsStructProperty(order = 1, isRequire = true)
	public int categoryId = 0;

    public GetThemeVideoListRequest() {
    }

    public GetThemeVideoListRequest(int themeId, int categoryId) {
        this.themeId = themeId;
        this.categoryId = categoryId;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + TarsUtil.hashCode(themeId);
        // With field hashes a then b the result is (31 + a) * 31 + b = 961 + 31a + b, wrapping on
        // int overflow.
        __result = 31 * __result + TarsUtil.hashCode(categoryId);
        return __result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (!(o instanceof com.king.reading.ddb.GetThemeVideoListRequest)) return false;
        com.king.reading.ddb.GetThemeVideoListRequest other = (com.king.reading.ddb.GetThemeVideoListRequest)o;
        return true
			&& TarsUtil.equals(this.themeId, other.themeId)
			&& TarsUtil.equals(this.categoryId, other.categoryId)
        ;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(themeId, 0);
        _os.write(categoryId, 1);
    }

    public void readFrom(TarsInputStream _is) {
        // The current field value is passed as the default, but because the tag is required a
        // missing tag is an error instead of falling back to it.
        this.themeId = (int)_is.read(themeId, 0, true);
        this.categoryId = (int)_is.read(categoryId, 1, true);
    }

}
