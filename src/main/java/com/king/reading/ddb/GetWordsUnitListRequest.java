/*
 * Request for the unit list of a word book: a required int resource id at tag 0 and a required
 * long book id at tag 1. writeTo and readFrom follow tag order 0 then 1, and equals and hashCode
 * use both fields, so all four stay in step.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetWordsUnitListRequest {

	/**
	 * 资源ID
	 */
    @TarsStructProperty(order = 0, isRequire = true)
	public int resourceID = 0;

	/**
	 * 小学组单词书id
	 */
    @TarsStructProperty(order = 1, isRequire = true)
	public long bookID = 0L;

    public GetWordsUnitListRequest() {
    }

    public GetWordsUnitListRequest(int resourceID, long bookID) {
        this.resourceID = resourceID;
        this.bookID = bookID;
    }

    public int getResourceID() {
        return resourceID;
    }

    public void setResourceID(int resourceID) {
        this.resourceID = resourceID;
    }

    public long getBookID() {
        return bookID;
    }

    public void setBookID(long bookID) {
        this.bookID = bookID;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + TarsUtil.hashCode(resourceID);
        __result = 31 * __result + TarsUtil.hashCode(bookID);
        // The result is (31 + h0) * 31 + h1 from the two TarsUtil hashes, and int overflow wraps.
        return __result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut first, then the null and type checks. Because the check is instanceof,
        // a subclass instance can compare equal.
        if (this == o) return true;
        if (null == o) return false;
        if (!(o instanceof com.king.reading.ddb.GetWordsUnitListRequest)) return false;
        com.king.reading.ddb.GetWordsUnitListRequest other = (com.king.reading.ddb.GetWordsUnitListRequest)o;
        return true
			&& TarsUtil.equals(this.resourceID, other.resourceID)
			&& TarsUtil.equals(this.bookID, other.bookID)
        ;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(resourceID, 0);
        _os.write(bookID, 1);
    }

    public void readFrom(TarsInputStream _is) {
        this.resourceID = (int)_is.read(resourceID, 0, true);
        // Both reads are required, so input missing either tag is a decode error rather than
        // leaving the old values.
        this.bookID = (long)_is.read(bookID, 1, true);
    }

}
