/*
 * Tars-encoded request holding a required int resource ID at tag 0 and a required PageRange at tag
 * 1. writeTo writes both without null checks and readFrom reads both as required, decoding the
 * range through a shared default PageRange template.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetPageRequest {

    @TarsStructProperty(order = 0, isRequire = true)
    public int resourceID = 0;

    @TarsStructProperty(order = 1, isRequire = true)
    public PageRange pageRange = null;

    /**
     * Created at class load and shared by all instances. It only tells readFrom which struct type
     * to decode at tag 1.
     */
    static PageRange cache_pageRange = new PageRange();

    public GetPageRequest() {

    }

    public GetPageRequest(int resourceID, PageRange pageRange) {
        this.resourceID = resourceID;
        this.pageRange = pageRange;
    }

    public int getResourceID() {
        return resourceID;
    }

    public void setResourceID(int resourceID) {
        this.resourceID = resourceID;
    }

    public PageRange getPageRange() {
        return pageRange;
    }

    public void setPageRange(PageRange pageRange) {
        this.pageRange = pageRange;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(resourceID);
        // For field hashes a and b the result is (31 + a) * 31 + b.
        result = 31 * result + TarsUtil.hashCode(pageRange);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetPageRequest)) {
            return false;
        }
        GetPageRequest other = (GetPageRequest) obj;
        return (TarsUtil.equals(resourceID, other.resourceID)
                && TarsUtil.equals(pageRange, other.pageRange));
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(resourceID, 0);
        // pageRange is required, so it is written without the null check that optional fields get.
        _os.write(pageRange, 1);

    }

    public void readFrom(TarsInputStream _is) {
        this.resourceID = _is.read(resourceID, 0, true);
        // The cast is needed because the generic read returns the decoded object as a general
        // type.
        this.pageRange = (PageRange) _is.read(cache_pageRange, 1, true);

    }
}
