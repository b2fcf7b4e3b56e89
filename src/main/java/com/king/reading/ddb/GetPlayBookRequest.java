/*
 * Tars-encoded request holding a required int resource ID at tag 0 and a required long unit ID at
 * tag 1. writeTo and readFrom use those tags in that order, and equals and hashCode cover both
 * fields.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetPlayBookRequest {

    @TarsStructProperty (order = 0, isRequire = true)
    public int resourceID = 0;

    /**
     * Declared as a long, unlike the int resource ID, so Java overload resolution picks the long
     * variants of write and read for it.
     */
    @TarsStructProperty (order = 1, isRequire = true)
    public long unitID = 0;

    public GetPlayBookRequest() {

    }

    public GetPlayBookRequest(int resourceID, long unitID) {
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
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(resourceID);
        // For field hashes a and b the result is (31 + a) * 31 + b.
        result = 31 * result + TarsUtil.hashCode(unitID);
        return result;

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetPlayBookRequest)) {
            return false;
        }
        GetPlayBookRequest other = (GetPlayBookRequest) obj;
        return (TarsUtil.equals(resourceID, other.resourceID)
                && TarsUtil.equals(unitID, other.unitID));
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(resourceID, 0);
        _os.write(unitID, 1);

    }

    public void readFrom(TarsInputStream _is) {

        // Both reads are required, and they follow the same tag order as writeTo.
        this.resourceID = _is.read(resourceID, 0, true);
        // The long field passed as the first argument selects the long read overload, so this
        // argument must keep the field's declared type.
        this.unitID = _is.read(unitID, 1, true);

    }
}
