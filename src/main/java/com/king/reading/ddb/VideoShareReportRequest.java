/*
 * Packs a pair of long ids for Tars transport, with bookId under tag 0 and cataId under tag 1, and
 * has no other logic. Both fields are required on decode and both feed equals and hashCode, so two
 * requests with the same ids are interchangeable.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class VideoShareReportRequest {

    /**
     * bookId
     */
    @TarsStructProperty(order = 0, isRequire = true)
    public long bookId = 0L;

    /**
     * cataId
     */
    @TarsStructProperty(order = 1, isRequire = true)
    public long cataId = 0L;

    public VideoShareReportRequest() {

    }

    public VideoShareReportRequest(
            final long bookId,
            final long cataId) {
        this.bookId = bookId;
        this.cataId = cataId;
    }

    public long getBookId() {
        return this.bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public long getCataId() {
        return this.cataId;
    }

    public void setCataId(long cataId) {
        this.cataId = cataId;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier scheme as the other structs, giving 961 + 31*h(bookId) +
        // h(cataId), where h is TarsUtil.hashCode for a long.
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(this.bookId);
        result = 31 * result + TarsUtil.hashCode(this.cataId);
        return result;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (!(o instanceof VideoShareReportRequest)) {
            return false;
        }

        VideoShareReportRequest that = (VideoShareReportRequest) o;

        // Fields are compared one by one, stopping at the first mismatch; the order of the checks
        // does not change the outcome.
        if (!TarsUtil.equals(this.bookId, that.bookId)) {
            return false;
        }

        if (!TarsUtil.equals(this.cataId, that.cataId)) {
            return false;
        }

        return true;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(this.bookId, 0);
        _os.write(this.cataId, 1);
    }

    public void readFrom(TarsInputStream _is) {
        // Reads must use the same tags as writeTo; reading bookId from tag 1 would silently swap
        // the ids, since both are longs.
        this.bookId = _is.read(this.bookId, 0, true);
        this.cataId = _is.read(this.cataId, 1, true);
    }

}
