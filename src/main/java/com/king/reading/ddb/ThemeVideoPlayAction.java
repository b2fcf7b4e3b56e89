/*
 * Records a video id together with a theme id as a Tars struct, with both ints required under tags
 * 0 and 1. equals and hashCode cover both ids.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class ThemeVideoPlayAction {
	@TarsStructProperty(order = 0, isRequire = true)
	public int videoId = 0;
	@TarsStructProperty(order = 1, isRequire = true)
	public int themeId = 0;

	public int getVideoId() {
		return videoId;
	}

	public void setVideoId(int videoId) {
		this.videoId = videoId;
	}

	public int getThemeId() {
		return themeId;
	}

	public void setThemeId(int themeId) {
		this.themeId = themeId;
	}

	@Override public int hashCode() {
		// Computes 961 + 31·h(videoId) + h(themeId), with h as TarsUtil.hashCode, so the video id
		// is weighted by 31 and the theme id by 1.
		int result = 1;
		result = 31 * result + TarsUtil.hashCode(videoId);
		result = 31 * result + TarsUtil.hashCode(themeId);
		return result;
	}

	@Override public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof ThemeVideoPlayAction))
			return false;

		ThemeVideoPlayAction other = (ThemeVideoPlayAction) obj;
		return (TarsUtil.equals(videoId, other.videoId) && TarsUtil.equals(
				themeId, other.themeId));
	}

	public ThemeVideoPlayAction() {
	}

	public ThemeVideoPlayAction(int videoId, int themeId) {
		this.videoId = videoId;
		this.themeId = themeId;
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(videoId, 0);
		_os.write(themeId, 1);
	}

	/**
	 * Reads the tags in the order writeTo wrote them. Both are required, so a stream missing
	 * either fails to decode.
	 */
	public void readFrom(TarsInputStream _is) {
		videoId = _is.read(videoId, 0, true);
		themeId = _is.read(themeId, 1, true);
	}
}
