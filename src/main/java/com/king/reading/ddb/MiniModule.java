/*
 * Represents a module with a long id, a title, a list of MiniUnit entries and a PageRange, and
 * readFrom requires all four at Tars tags 0 to 3. The list and the page range are decoded from
 * static templates built once per class. equals and hashCode pass the list and the nested struct
 * to TarsUtil, so the units take part in both.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

import java.util.ArrayList;
import java.util.List;

@TarsStruct
public class MiniModule {
	/**
	 * moduleID is a long, unlike the int ids in the sibling structs, so Java overload resolution
	 * picks the long variants of write and read for it.
	 */
	@TarsStructProperty(order = 0, isRequire = true)
	public long moduleID = 0;

	@TarsStructProperty(order = 1, isRequire = true)
	public String title = "";

	@TarsStructProperty(order = 2, isRequire = true)
	public List<MiniUnit> units = null;;

	@TarsStructProperty(order = 3, isRequire = true)
	public PageRange pageRange = null;

	public MiniModule() {
	}

	public MiniModule(long moduleID, String title, List<MiniUnit> units,
			PageRange pageRange) {
		this.moduleID = moduleID;
		this.title = title;
		this.units = units;
		this.pageRange = pageRange;
	}

	public long getModuleID() {
		return this.moduleID;
	}

	public void setModuleID(long moduleID) {
		this.moduleID = moduleID;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<MiniUnit> getUnits() {
		return this.units;
	}

	public void setUnits(List<MiniUnit> units) {
		this.units = units;
	}

	public PageRange getPageRange() {
		return this.pageRange;
	}

	public void setPageRange(PageRange pageRange) {
		this.pageRange = pageRange;
	}

	@Override
	public int hashCode() {
		int __result = 1;
		__result = 31 * __result + TarsUtil.hashCode(this.moduleID);
		__result = 31 * __result + TarsUtil.hashCode(this.title);
		__result = 31 * __result + TarsUtil.hashCode(this.units);
		__result = 31 * __result + TarsUtil.hashCode(this.pageRange);
		return __result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (!(obj instanceof MiniModule)) {
			return false;
		}

		MiniModule __o = (MiniModule) obj;
		return TarsUtil.equals(this.moduleID, __o.moduleID)
				&& TarsUtil.equals(this.title, __o.title)
				&& TarsUtil.equals(this.units, __o.units)
				&& TarsUtil.equals(this.pageRange, __o.pageRange);
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(moduleID, 0);
		_os.write(title, 1);
		_os.write(units, 2);
		_os.write(pageRange, 3);
	}

	/**
	 * Template list for decoding tag 2. Its single MiniUnit element gives the decoder the element
	 * type, which the erased List<MiniUnit> type does not carry at runtime.
	 */
	static List<MiniUnit> cache_units = new ArrayList<MiniUnit>();
	static {
		MiniUnit tmp0 = new MiniUnit();
		cache_units.add(tmp0);
	}
	static PageRange cache_pageRange = new PageRange();

	public void readFrom(TarsInputStream _is) {

		moduleID = _is.read(moduleID, 0, true);
		title = _is.readString(1, true);
		// The cast is unchecked: the stream returns a list built from the template, and this line
		// treats its elements as MiniUnit.
		units = (List<MiniUnit>) _is.read(cache_units, 2, true);
		pageRange = (PageRange) _is.read(cache_pageRange, 3, true);
	}
}
