/*
 * Tars-encoded response carrying a book ID, a list of MiniModule entries and a PageRange, all
 * required, at tags 0, 1 and 2. writeTo emits the three fields under those tags and readFrom reads
 * them back under the same tags, so the two methods and the annotation orders must stay in step.
 * The static cache objects give readFrom a template for the list's element type and for the struct
 * type, and every instance shares them.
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
public class GetMiniListenLessonResponse {

    @TarsStructProperty (order = 0, isRequire = true)
    public long bookID = 0;

    @TarsStructProperty (order = 1, isRequire = true)
    public List<MiniModule> miniModules = null;

    /**
     * Holds one default MiniModule so the reader has an element template for the list at tag 1.
     */
    static List<MiniModule> cache_miniModules = new ArrayList<MiniModule>();

    static {
        MiniModule tmpVal = new MiniModule();
        cache_miniModules.add(tmpVal);
    }

    @TarsStructProperty (order = 2, isRequire = true)
    public PageRange pageRange = null;

    /**
     * Assigned in the second static block below. Static initializers run in source order when the
     * class loads, so it is ready before any readFrom call.
     */
    static PageRange cache_pageRange;

    public GetMiniListenLessonResponse() {

    }

    public GetMiniListenLessonResponse(long bookID, List<MiniModule> miniModules, PageRange pageRange) {
        this.bookID = bookID;
        this.miniModules = miniModules;
        this.pageRange = pageRange;
    }

    public long getBookID() {
        return bookID;
    }

    public void setBookID(long bookID) {
        this.bookID = bookID;
    }

    public List<MiniModule> getMiniModules() {
        return miniModules;
    }

    public void setMiniModules(List<MiniModule> miniModules) {
        this.miniModules = miniModules;
    }

    public PageRange getPageRange() {
        return pageRange;
    }

    public void setPageRange(PageRange pageRange) {
        this.pageRange = pageRange;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with the usual 31 multiplier: for field hashes a, b and c the
        // result is ((31 + a) * 31 + b) * 31 + c.
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(bookID);
        result = 31 * result + TarsUtil.hashCode(miniModules);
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
        if (!(obj instanceof GetMiniListenLessonResponse)) {
            return false;
        }
        GetMiniListenLessonResponse other = (GetMiniListenLessonResponse) obj;
        return (TarsUtil.equals(bookID, other.bookID)
                && TarsUtil.equals(miniModules, other.miniModules)
                && TarsUtil.equals(pageRange, other.pageRange));
    }

    public void writeTo(TarsOutputStream _os) {
        // All three fields are required, so each is written without the null check that optional
        // fields get in the other structs.
        _os.write(bookID, 0);
        _os.write(miniModules, 1);
        _os.write(pageRange, 2);

    }

    static {
        cache_pageRange = new PageRange();
    }

    public void readFrom(TarsInputStream _is) {
        this.bookID = _is.read(bookID, 0, true);
        // Required read, so the stream treats a missing tag 1 as a decode error. The cast restores
        // the list type that the generic read does not carry.
        this.miniModules = (List<MiniModule>) _is.read(cache_miniModules, 1, true);
        this.pageRange = (PageRange) _is.read(cache_pageRange, 2, true);

    }
}
