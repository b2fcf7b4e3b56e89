/*
 * Response carrying the list of video categories as a single required Tars field at tag 0. writeTo
 * writes the list, and readFrom rebuilds it from the same tag, with a static template list telling
 * the reader to decode each entry as a VideoCategory. equals and hashCode depend only on this
 * list.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetVideoCategoryListResponse {

	/**
	 * 分类列表
	 */
    @TarsStructProperty(order = 0, isRequire = true)
	public java.util.List<com.king.reading.ddb.VideoCategory> categoryList = null;

    public GetVideoCategoryListResponse() {
    }

    public GetVideoCategoryListResponse(java.util.List<com.king.reading.ddb.VideoCategory> categoryList) {
        this.categoryList = categoryList;
    }

    public java.util.List<com.king.reading.ddb.VideoCategory> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(java.util.List<com.king.reading.ddb.VideoCategory> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // With a single field the result is 31 + the list's TarsUtil hash, so two responses with
        // equal lists get the same hash.
        __result = 31 * __result + TarsUtil.hashCode(categoryList);
        return __result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (!(o instanceof com.king.reading.ddb.GetVideoCategoryListResponse)) return false;
        com.king.reading.ddb.GetVideoCategoryListResponse other = (com.king.reading.ddb.GetVideoCategoryListResponse)o;
        return true
			&& TarsUtil.equals(this.categoryList, other.categoryList)
        ;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(categoryList, 0);
    }

    static java.util.List<com.king.reading.ddb.VideoCategory> cache_categoryList;

    static {
        // Static template shared by every instance; its one default VideoCategory gives the reader
        // the element type for the list at tag 0.
        cache_categoryList = new java.util.ArrayList<com.king.reading.ddb.VideoCategory>();
        com.king.reading.ddb.VideoCategory tmp_s1 = new com.king.reading.ddb.VideoCategory();
        cache_categoryList.add(tmp_s1);
    }
    public void readFrom(TarsInputStream _is) {
        // The cast is unchecked; entries are decoded in the shape of the template's element.
        this.categoryList = (java.util.List<com.king.reading.ddb.VideoCategory>)_is.read(cache_categoryList, 0, true);
    }

}
