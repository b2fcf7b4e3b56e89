/*
 * Carries a list of theme banners as a Tars-encoded response. writeTo puts the list under tag 0,
 * and readFrom decodes it back from the same tag using a shared static template list. equals and
 * hashCode both look only at that one list, so two responses match when their lists match.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetThemeListResponse {

	/**
	 * 单元主题列表
	 */
    @TarsStructProperty(order = 0, isRequire = true)
	public java.util.List<com.king.reading.ddb.ThemeBanner> themeBanners = null;

    public GetThemeListResponse() {
    }

    public GetThemeListResponse(java.util.List<com.king.reading.ddb.ThemeBanner> themeBanners) {
        this.themeBanners = themeBanners;
    }

    public java.util.List<com.king.reading.ddb.ThemeBanner> getThemeBanners() {
        return themeBanners;
    }

    public void setThemeBanners(java.util.List<com.king.reading.ddb.ThemeBanner> themeBanners) {
        this.themeBanners = themeBanners;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // With a single field the result is 31 + h, where h is the list's hash from TarsUtil.
        __result = 31 * __result + TarsUtil.hashCode(themeBanners);
        return __result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (!(o instanceof com.king.reading.ddb.GetThemeListResponse)) return false;
        com.king.reading.ddb.GetThemeListResponse other = (com.king.reading.ddb.GetThemeListResponse)o;
        return true
			&& TarsUtil.equals(this.themeBanners, other.themeBanners)
        ;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(themeBanners, 0);
    }

    static java.util.List<com.king.reading.ddb.ThemeBanner> cache_themeBanners;

    static {
        // Template shared by every instance; its one default element tells the reader which type
        // to decode each list entry into.
        cache_themeBanners = new java.util.ArrayList<com.king.reading.ddb.ThemeBanner>();
        com.king.reading.ddb.ThemeBanner tmp_s1 = new com.king.reading.ddb.ThemeBanner();
        cache_themeBanners.add(tmp_s1);
    }
    public void readFrom(TarsInputStream _is) {
        // The cast is unchecked; the reader builds entries shaped like the template's element, so
        // they come back as ThemeBanner.
        this.themeBanners = (java.util.List<com.king.reading.ddb.ThemeBanner>)_is.read(cache_themeBanners, 0, true);
    }

}
