/*
 * Describes a banner tied to a theme as a Tars struct with six tagged fields, of which only
 * imageURL (tag 1) and themeId (tag 3) are required when reading. writeTo always emits the int
 * fields and imageURL, and emits jumpURL and groupInfo only when they are non-null, so readFrom
 * treats those two as optional. groupInfo is a nested AnimationGroup struct decoded through a
 * shared static sample instance. equals and hashCode span all six fields, the nested group
 * included.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class ThemeBanner {
	@TarsStructProperty(order = 0, isRequire = false)
	public int bannerId = 0;
	@TarsStructProperty(order = 1, isRequire = true)
	public String imageURL = "";
	@TarsStructProperty(order = 2, isRequire = false)
	public String jumpURL = "";
	@TarsStructProperty(order = 3, isRequire = true)
	public int themeId = 0;
	/**
	 * Null by default, so a freshly built banner writes no tag 4.
	 */
	@TarsStructProperty(order = 4, isRequire = false)
	public AnimationGroup groupInfo = null;
	@TarsStructProperty(order = 5, isRequire = false)
	public int phase = 0;

	public int getBannerId() {
		return bannerId;
	}

	public void setBannerId(int bannerId) {
		this.bannerId = bannerId;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public String getJumpURL() {
		return jumpURL;
	}

	public void setJumpURL(String jumpURL) {
		this.jumpURL = jumpURL;
	}

	public int getThemeId() {
		return themeId;
	}

	public void setThemeId(int themeId) {
		this.themeId = themeId;
	}

	public AnimationGroup getGroupInfo() {
		return groupInfo;
	}

	public void setGroupInfo(AnimationGroup groupInfo) {
		this.groupInfo = groupInfo;
	}

	public int getPhase() {
		return phase;
	}

	public void setPhase(int phase) {
		this.phase = phase;
	}

	@Override public int hashCode() {
		int result = 1;
		result = 31 * result + TarsUtil.hashCode(bannerId);
		result = 31 * result + TarsUtil.hashCode(imageURL);
		result = 31 * result + TarsUtil.hashCode(jumpURL);
		result = 31 * result + TarsUtil.hashCode(themeId);
		result = 31 * result + TarsUtil.hashCode(groupInfo);
		result = 31 * result + TarsUtil.hashCode(phase);
		return result;
	}

	@Override public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof ThemeBanner))
			return false;

		ThemeBanner other = (ThemeBanner) obj;
		return (TarsUtil.equals(bannerId, other.bannerId) && TarsUtil
			.equals(imageURL, other.imageURL) && TarsUtil.equals(jumpURL,
				other.jumpURL) && TarsUtil.equals(themeId, other.themeId)
			&& TarsUtil.equals(groupInfo, other.groupInfo) && TarsUtil
			.equals(phase, other.phase));
	}

	public ThemeBanner() {
	}

	public ThemeBanner(int bannerId, String imageURL, String jumpURL,
			int themeId, AnimationGroup groupInfo, int phase) {
		this.bannerId = bannerId;
		this.imageURL = imageURL;
		this.jumpURL = jumpURL;
		this.themeId = themeId;
		this.groupInfo = groupInfo;
		this.phase = phase;
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(bannerId, 0);
		// Written with no null check, unlike jumpURL. readFrom requires this tag, so imageURL must
		// be set before sending.
		_os.write(imageURL, 1);
		if (null != this.jumpURL) {
			_os.write(jumpURL, 2);
		}
		_os.write(themeId, 3);
		if (null != this.groupInfo) {
			_os.write(groupInfo, 4);
		}
		_os.write(phase, 5);
	}

	/**
	 * Static sample passed to the stream for tag 4 so it knows to decode an AnimationGroup. Every
	 * ThemeBanner read shares this one instance.
	 */
	static AnimationGroup cacheGroupInfo = new AnimationGroup();

	public void readFrom(TarsInputStream _is) {
		// bannerId and phase are optional on read even though writeTo always sends them, so a
		// stream from a sender that omits them still decodes. When either is absent, the read
		// falls back to the value the field held before the call.
		bannerId = _is.read(bannerId, 0, false);
		imageURL = _is.readString(1, true);
		jumpURL = _is.readString(2, false);
		themeId = _is.read(themeId, 3, true);
		groupInfo = (AnimationGroup)_is.read(cacheGroupInfo, 4, false);
		phase = _is.read(phase, 5, false);
	}
}
