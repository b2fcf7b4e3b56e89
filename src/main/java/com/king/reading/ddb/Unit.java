/*
 * Unit carries one unit's identifier, title, name, cover link, role-play flag and page range in
 * the Tars binary format. writeTo emits the six fields under tags 0 to 5, and readFrom reads them
 * back under the same tags, so both methods and the order values on the annotations must stay in
 * step. Every field is marked required, so a stream missing any of these tags cannot be read into
 * a Unit. equals and hashCode cover all six fields, so two units decoded from the same bytes
 * compare equal.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class Unit {
	public Unit() {
	}
	
	public Unit(long unitID, String title, String name,
			String coverURL, int canRolePlay, PageRange pageRange) {
		this.unitID = unitID;
		this.title = title;
		this.name = name;
		this.coverURL = coverURL;
		this.canRolePlay = canRolePlay;
		this.pageRange = pageRange;
	}

	@TarsStructProperty(order = 0, isRequire = true)
	public long unitID = 0L;

	@TarsStructProperty(order = 1, isRequire = true)
	public String title = "";

	@TarsStructProperty(order = 2, isRequire = true)
	public String name = "";

	@TarsStructProperty(order = 3, isRequire = true)
	public String coverURL = "";

	@TarsStructProperty(order = 4, isRequire = true)
	public int canRolePlay = 0;

	@TarsStructProperty(order = 5, isRequire = true)
	public PageRange pageRange = null;

	public long getUnitID() {
		return unitID;
	}

	public void setUnitID(long unitID) {
		this.unitID = unitID;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCoverURL() {
		return coverURL;
	}

	public void setCoverURL(String coverURL) {
		this.coverURL = coverURL;
	}

	public int getCanRolePlay() {
		return canRolePlay;
	}

	public void setCanRolePlay(int canRolePlay) {
		this.canRolePlay = canRolePlay;
	}

	public PageRange getPageRange() {
		return pageRange;
	}

	public void setPageRange(PageRange pageRange) {
		this.pageRange = pageRange;
	}

	@Override
	public int hashCode() {
		// Folds each field in declaration order into 31 * previous + field hash, starting from 1,
		// so reordering these lines changes every hash without affecting equals.
		int __result = 1;
		__result = __result * 31 + TarsUtil.hashCode(unitID);
		__result = __result * 31 + TarsUtil.hashCode(title);
		__result = __result * 31 + TarsUtil.hashCode(name);
		__result = __result * 31 + TarsUtil.hashCode(coverURL);
		__result = __result * 31 + TarsUtil.hashCode(canRolePlay);
		__result = __result * 31 + TarsUtil.hashCode(pageRange);
		return __result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (!(o instanceof Unit))
			return false;
		Unit other = (Unit) o;
		return (TarsUtil.equals(this.unitID, other.unitID)
				&& TarsUtil.equals(this.title, other.title)
				&& TarsUtil.equals(this.name, other.name)
				&& TarsUtil.equals(this.coverURL, other.coverURL)
				&& TarsUtil.equals(this.canRolePlay, other.canRolePlay) && TarsUtil
					.equals(this.pageRange, other.pageRange));
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(unitID, 0);
		_os.write(title, 1);
		_os.write(name, 2);
		_os.write(coverURL, 3);
		_os.write(canRolePlay, 4);
		_os.write(pageRange, 5);
	}

	/**
	 * Shared by every Unit and passed to read only as the template that tells the stream which
	 * struct type to decode at tag 5.
	 */
	static PageRange cache_pageRange = new PageRange();

	public void readFrom(TarsInputStream _is) {
		// The numeric read takes the current field value as its default and returns Object, hence
		// the casts back to long and int.
		this.unitID = (long) _is.read(this.unitID, 0, true);
		this.title = _is.readString(1, true);
		this.name = _is.readString(2, true);
		this.coverURL = _is.readString(3, true);
		this.canRolePlay = (int) _is.read(this.canRolePlay, 4, true);
		this.pageRange = (PageRange) _is.read(cache_pageRange, 5, true);
	}
}
