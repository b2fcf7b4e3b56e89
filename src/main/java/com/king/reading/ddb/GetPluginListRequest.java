/*
 * Carries two optional ints, type and bookID, as a Tars struct under tags 0 and 1. writeTo always
 * writes both. readFrom reads each tag with isRequire false, passing the field's current value as
 * the fallback.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetPluginListRequest {

	@TarsStructProperty(order = 0, isRequire = false)
	public int type = 0;

	@TarsStructProperty(order = 1, isRequire = false)
	public int bookID = 0;

	public GetPluginListRequest() {
	}

	public GetPluginListRequest(int type, int bookID) {
		this.type = type;
		this.bookID = bookID;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getBookID() {
		return bookID;
	}

	public void setBookID(int bookID) {
		this.bookID = bookID;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Starting from 1, result becomes 31*(31 + h(type)) + h(bookID), that is 961 + 31*h(type)
		// + h(bookID), where h is TarsUtil.hashCode.
		result = prime * result + ((TarsUtil.hashCode(type)));
		result = prime * result + ((TarsUtil.hashCode(bookID)));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof GetPluginListRequest))
			return false;
		GetPluginListRequest other = (GetPluginListRequest) obj;
		return (TarsUtil.equals(this.type, other.type)) && (TarsUtil.equals(this.bookID, other.bookID));
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(this.type, 0);
		_os.write(this.bookID, 1);
	}

	public void readFrom(TarsInputStream _is) {
		// The current value goes in as the default, so a missing tag leaves the field unchanged;
		// on a fresh instance that value is 0.
		this.type = (int) _is.read(this.type, 0, false);
		this.bookID = (int) _is.read(this.bookID, 1, false);
	}

}
