/*
 * VideoCategory describes a video category in the Tars format: id and image link (tags 0, 1) and
 * the ordered flag (tag 4) are required, while current theme, order count and current phase (tags
 * 2, 3, 5) are optional. writeTo writes all six fields unconditionally, as the only reference
 * field, imageURL, is required. readFrom reads them back under the same tags, so required and
 * optional reads are interleaved rather than grouped. equals and hashCode both cover all six
 * fields.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class VideoCategory {
	public VideoCategory() {
	}
	
	public VideoCategory(int categoryId, String imageURL, int currentThemeId, int numberOfOrder, boolean isOrdered, int currentPhase) {
		this.categoryId = categoryId;	
		this.imageURL = imageURL;
		this.currentThemeId = currentThemeId;
		this.numberOfOrder = numberOfOrder;
		this.isOrdered = isOrdered;
		this.currentPhase = currentPhase;		
	}	

	@TarsStructProperty(order = 0, isRequire = true)
	public int categoryId = 0;

	@TarsStructProperty(order = 1, isRequire = true)
	public String imageURL = "";

	@TarsStructProperty(order = 2, isRequire = false)
	public int currentThemeId = 0;

	@TarsStructProperty(order = 3, isRequire = false)
	public int numberOfOrder = 0;

	@TarsStructProperty(order = 4, isRequire = true)
	public boolean isOrdered = false;

	@TarsStructProperty(order = 5, isRequire = false)
	public int currentPhase = 0;

	
	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public int getCurrentThemeId() {
		return currentThemeId;
	}

	public void setCurrentThemeId(int currentThemeId) {
		this.currentThemeId = currentThemeId;
	}

	public int getNumberOfOrder() {
		return numberOfOrder;
	}

	public void setNumberOfOrder(int numberOfOrder) {
		this.numberOfOrder = numberOfOrder;
	}

	/**
	 * Getter and setter drop the is prefix of the field, giving isOrdered() and setOrdered, so
	 * tools that derive property names from accessors see a property named ordered.
	 */
	public boolean isOrdered() {
		return isOrdered;
	}

	public void setOrdered(boolean isOrdered) {
		this.isOrdered = isOrdered;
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
		__result = __result * 31 + TarsUtil.hashCode(categoryId);
		__result = __result * 31 + TarsUtil.hashCode(imageURL);
		__result = __result * 31 + TarsUtil.hashCode(currentThemeId);
		__result = __result * 31 + TarsUtil.hashCode(numberOfOrder);
		__result = __result * 31 + TarsUtil.hashCode(isOrdered);
		__result = __result * 31 + TarsUtil.hashCode(currentPhase);
		return __result;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (!(o instanceof VideoCategory))
			return false;
		VideoCategory other = (VideoCategory) o;
		return (TarsUtil.equals(this.categoryId, other.categoryId)
				&& TarsUtil.equals(this.imageURL, other.imageURL)
				&& TarsUtil.equals(this.currentThemeId, other.currentThemeId)
				&& TarsUtil.equals(this.numberOfOrder, other.numberOfOrder)
				&& TarsUtil.equals(this.isOrdered, other.isOrdered) && TarsUtil
					.equals(this.currentPhase, other.currentPhase));
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(categoryId, 0);
		// imageURL is the only reference field and is written with no null check, unlike the
		// optional strings in the other structs; the other five fields are primitives and always
		// have a value.
		_os.write(imageURL, 1);
		_os.write(currentThemeId, 2);
		_os.write(numberOfOrder, 3);
		_os.write(isOrdered, 4);
		_os.write(currentPhase, 5);
	}

	public void readFrom(TarsInputStream _is) {
		this.categoryId = (int) _is.read(this.categoryId, 0, true);
		this.imageURL = _is.readString(1, true);
		this.currentThemeId = (int) _is.read(this.currentThemeId, 2, false);
		this.numberOfOrder = (int) _is.read(this.numberOfOrder, 3, false);
		// The required boolean at tag 4 sits between optional tags 3 and 5, so a stream that omits
		// tags 2, 3 and 5 still decodes, but one without tag 4 does not.
		this.isOrdered = (boolean) _is.read(this.isOrdered, 4, true);
		this.currentPhase = (int) _is.read(this.currentPhase, 5, false);
	}
}
