/*
 * Request for a unit's words, holding an int resource id at tag 0 and a long unit id at tag 1,
 * both required. writeTo and readFrom handle the tags in the same order, and equals and hashCode
 * use the same pair of fields.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetUnitWordsRequest {

	/**
	 * 资源ID
	 */
    @TarsStructProperty(order = 0, isRequire = true)
	public int resourceID = 0;

	/**
	 * 小学组单元主题id
	 */
    @TarsStructProperty(order = 1, isRequire = true)
	public long unitID = 0L;

    public GetUnitWordsRequest() {
    }

    public GetUnitWordsRequest(int resourceID, long unitID) {
        this.resourceID = resourceID;
        this.unitID = unitID;
    }

    public int getResourceID() {
        return resourceID;
    }

    public void setResourceID(int resourceID) {
        this.resourceID = resourceID;
    }

    public long getUnitID() {
        return unitID;
    }

    public void setUnitID(long unitID) {
        this.unitID = unitID;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + TarsUtil.hashCode(resourceID);
        // The long unitID is folded into the int result through TarsUtil. The total is (31 + h0) *
        // 31 + h1, and int overflow wraps.
        __result = 31 * __result + TarsUtil.hashCode(unitID);
        return __result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (!(o instanceof com.king.reading.ddb.GetUnitWordsRequest)) return false;
        com.king.reading.ddb.GetUnitWordsRequest other = (com.king.reading.ddb.GetUnitWordsRequest)o;
        return true
			&& TarsUtil.equals(this.resourceID, other.resourceID)
			&& TarsUtil.equals(this.unitID, other.unitID)
        ;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(resourceID, 0);
        _os.write(unitID, 1);
    }

    public void readFrom(TarsInputStream _is) {
        this.resourceID = (int)_is.read(resourceID, 0, true);
        // A missing tag 1 is an error because the read is marked required.
        this.unitID = (long)_is.read(unitID, 1, true);
    }

}
