/*
 * Carries a long id and a list of long ids, serialised with the Tars codec under tags 0 and 1.
 * Decoding the list relies on a static sample list whose one element tells the reader the element
 * type. equals and hashCode cover both fields.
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
public class VideoShareGetResponse {

    /**
     * bookId
     */
    @TarsStructProperty(order = 0, isRequire = true)
    public long bookId = 0L;

    /**
     * sharedCataIds
     */
    @TarsStructProperty(order = 1, isRequire = true)
    public List<Long> sharedCataIds = null;

    public VideoShareGetResponse() {

    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through this
     * object and its hash.
     */
    public VideoShareGetResponse(
            final long bookId,
            final List<Long> sharedCataIds) {
        this.bookId = bookId;
        this.sharedCataIds = sharedCataIds;
    }

    public long getBookId() {
        return this.bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public List<Long> getSharedCataIds() {
        return this.sharedCataIds;
    }

    public void setSharedCataIds(List<Long> sharedCataIds) {
        this.sharedCataIds = sharedCataIds;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(this.bookId);
        result = 31 * result + TarsUtil.hashCode(this.sharedCataIds);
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

        if (!(o instanceof VideoShareGetResponse)) {
            return false;
        }

        VideoShareGetResponse that = (VideoShareGetResponse) o;

        if (!TarsUtil.equals(this.bookId, that.bookId)) {
            return false;
        }

        if (!TarsUtil.equals(this.sharedCataIds, that.sharedCataIds)) {
            return false;
        }

        return true;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(this.bookId, 0);
        // The write order here must match readFrom: tag 0 first, then tag 1.
        _os.write(this.sharedCataIds, 1);
    }

    /**
     * Shared by every readFrom call and used only as a template: its single 0L element gives the
     * reader a Long to model each decoded element on, so it must stay non-empty and should not be
     * modified.
     */
    static List<Long> cache_sharedCataIds = new ArrayList<>();

    static {
        cache_sharedCataIds.add(0L);
    }

    public void readFrom(TarsInputStream _is) {
        this.bookId = _is.read(this.bookId, 0, true);
        // The unchecked cast is needed because the Tars reader returns an untyped list. Tag 1 is
        // required.
        this.sharedCataIds = (List<Long>) _is.read(cache_sharedCataIds, 1, true);
    }

}
