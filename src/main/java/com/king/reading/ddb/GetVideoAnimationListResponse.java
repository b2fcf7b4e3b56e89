/*
 * Response listing the animated videos in one category: a required title string at tag 0, the
 * category id at tag 1 and a list of CategoryVideo at tag 2. writeTo writes the three tags in
 * order. readFrom reads them back in the same order, using readString for the title and a static
 * one-element template list for the videos. equals and hashCode compare the same three fields in
 * that order.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetVideoAnimationListResponse {

	/**
	 * 分类标题
	 */
    @TarsStructProperty(order = 0, isRequire = true)
	public String title = "";

	/**
	 * 分类ID
	 */
    @TarsStructProperty(order = 1, isRequire = true)
	public int categoryId = 0;

	/**
	 * 动画列表
	 */
    @TarsStructProperty(order = 2, isRequire = true)
	public java.util.List<com.king.reading.ddb.CategoryVideo> videoList = null;

    public GetVideoAnimationListResponse() {
    }

    public GetVideoAnimationListResponse(String title, int categoryId, java.util.List<com.king.reading.ddb.CategoryVideo> videoList) {
        this.title = title;
        this.categoryId = categoryId;
        this.videoList = videoList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public java.util.List<com.king.reading.ddb.CategoryVideo> getVideoList() {
        return videoList;
    }

    public void setVideoList(java.util.List<com.king.reading.ddb.CategoryVideo> videoList) {
        this.videoList = videoList;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + TarsUtil.hashCode(title);
        __result = 31 * __result + TarsUtil.hashCode(categoryId);
        // The result is ((31 + title hash) * 31 + id hash) * 31 + list hash. For example, with
        // hashes 1, 2 and 3 it is (32 * 31 + 2) * 31 + 3 = 994 * 31 + 3 = 30817.
        __result = 31 * __result + TarsUtil.hashCode(videoList);
        return __result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (!(o instanceof com.king.reading.ddb.GetVideoAnimationListResponse)) return false;
        com.king.reading.ddb.GetVideoAnimationListResponse other = (com.king.reading.ddb.GetVideoAnimationListResponse)o;
        return true
			&& TarsUtil.equals(this.title, other.title)
			&& TarsUtil.equals(this.categoryId, other.categoryId)
			&& TarsUtil.equals(this.videoList, other.videoList)
        ;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(title, 0);
        _os.write(categoryId, 1);
        _os.write(videoList, 2);
    }

    static java.util.List<com.king.reading.ddb.CategoryVideo> cache_videoList;

    static {
        // Shared across all instances; the dummy CategoryVideo element tells the reader what type
        // to build for each list entry.
        cache_videoList = new java.util.ArrayList<com.king.reading.ddb.CategoryVideo>();
        com.king.reading.ddb.CategoryVideo tmp_s1 = new com.king.reading.ddb.CategoryVideo();
        cache_videoList.add(tmp_s1);
    }
    public void readFrom(TarsInputStream _is) {
        this.title = _is.readString(0, true);
        this.categoryId = (int)_is.read(categoryId, 1, true);
        // Required like the other two tags, so input that lacks the list is treated as a decode
        // error instead of leaving the field null.
        this.videoList = (java.util.List<com.king.reading.ddb.CategoryVideo>)_is.read(cache_videoList, 2, true);
    }

}
