/*
 * Response for a theme's video list: the category's videos, the next theme's banner, progress
 * counters and a visibility flag, serialized as Tars tags 0 to 4. Only tag 0 is required. writeTo
 * skips tag 1 when there is no next banner, while the optional primitives are always written.
 * readFrom decodes the two struct fields through static template instances and the primitives with
 * their current values as defaults, so optional tags absent from the input leave those fields
 * unchanged. equals and hashCode cover all five fields in the same order.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetThemeVideoListResponse {

	/**
	 * 主题对应分类的视频列表信息
	 */
    @TarsStructProperty(order = 0, isRequire = true)
	public com.king.reading.ddb.CategoryVideo videos = null;

	/**
	 * 下一个主题信息，如果没有则为空
	 */
    @TarsStructProperty(order = 1, isRequire = false)
	public com.king.reading.ddb.ThemeBanner nextThemeBanner = null;

	/**
	 * 当前视频分类进度m/n  1/3
	 */
    @TarsStructProperty(order = 2, isRequire = false)
	public int themeStatus = 0;

	/**
	 * 当前主题是否可查看
	 */
    @TarsStructProperty(order = 3, isRequire = false)
	public boolean canSee = false;

	/**
	 * 当前用户进度
	 */
    @TarsStructProperty(order = 4, isRequire = false)
	public int currentPhase = 0;

    public GetThemeVideoListResponse() {
    }

    /**
     * Takes the fields in tag order 0 to 4; the one required field, videos, is the first argument.
     */
    public GetThemeVideoListResponse(com.king.reading.ddb.CategoryVideo videos, com.king.reading.ddb.ThemeBanner nextThemeBanner, int themeStatus, boolean canSee, int currentPhase) {
        this.videos = videos;
        this.nextThemeBanner = nextThemeBanner;
        this.themeStatus = themeStatus;
        this.canSee = canSee;
        this.currentPhase = currentPhase;
    }

    public com.king.reading.ddb.CategoryVideo getVideos() {
        return videos;
    }

    public void setVideos(com.king.reading.ddb.CategoryVideo videos) {
        this.videos = videos;
    }

    public com.king.reading.ddb.ThemeBanner getNextThemeBanner() {
        return nextThemeBanner;
    }

    public void setNextThemeBanner(com.king.reading.ddb.ThemeBanner nextThemeBanner) {
        this.nextThemeBanner = nextThemeBanner;
    }

    public int getThemeStatus() {
        return themeStatus;
    }

    public void setThemeStatus(int themeStatus) {
        this.themeStatus = themeStatus;
    }

    public boolean getCanSee() {
        return canSee;
    }

    public void setCanSee(boolean canSee) {
        this.canSee = canSee;
    }

    public int getCurrentPhase() {
        return currentPhase;
    }

    public void setCurrentPhase(int currentPhase) {
        this.currentPhase = currentPhase;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + TarsUtil.hashCode(videos);
        __result = 31 * __result + TarsUtil.hashCode(nextThemeBanner);
        __result = 31 * __result + TarsUtil.hashCode(themeStatus);
        __result = 31 * __result + TarsUtil.hashCode(canSee);
        __result = 31 * __result + TarsUtil.hashCode(currentPhase);
        return __result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (!(o instanceof com.king.reading.ddb.GetThemeVideoListResponse)) return false;
        com.king.reading.ddb.GetThemeVideoListResponse other = (com.king.reading.ddb.GetThemeVideoListResponse)o;
        return true
			&& TarsUtil.equals(this.videos, other.videos)
			&& TarsUtil.equals(this.nextThemeBanner, other.nextThemeBanner)
			&& TarsUtil.equals(this.themeStatus, other.themeStatus)
			&& TarsUtil.equals(this.canSee, other.canSee)
			&& TarsUtil.equals(this.currentPhase, other.currentPhase)
        ;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(videos, 0);
        // Tag 1 is optional, so a null banner is left out of the output rather than written, and
        // the reader then finds no tag 1.
        if (null != nextThemeBanner) {
            _os.write(nextThemeBanner, 1);
        }
        // These optional primitives are written even when they hold their defaults of 0 and false.
        _os.write(themeStatus, 2);
        _os.write(canSee, 3);
        _os.write(currentPhase, 4);
    }

    /**
     * Static template shared by all instances; readFrom passes it so the reader knows to decode
     * tag 0 as a CategoryVideo.
     */
    static com.king.reading.ddb.CategoryVideo cache_videos;

    static {
        cache_videos = new com.king.reading.ddb.CategoryVideo();
    }

    static com.king.reading.ddb.ThemeBanner cache_nextThemeBanner;

    static {
        cache_nextThemeBanner = new com.king.reading.ddb.ThemeBanner();
    }
    public void readFrom(TarsInputStream _is) {
        this.videos = (com.king.reading.ddb.CategoryVideo)_is.read(cache_videos, 0, true);
        // Tag 1 is read as optional to match writeTo, which leaves it out when the banner is null.
        this.nextThemeBanner = (com.king.reading.ddb.ThemeBanner)_is.read(cache_nextThemeBanner, 1, false);
        // Each optional primitive passes its current value as the default. An instance reused for
        // several decodes therefore keeps a value from an earlier decode when the tag is missing.
        this.themeStatus = (int)_is.read(themeStatus, 2, false);
        this.canSee = (boolean)_is.read(canSee, 3, false);
        this.currentPhase = (int)_is.read(currentPhase, 4, false);
    }

}
