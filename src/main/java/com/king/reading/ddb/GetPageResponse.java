/*
 * Tars-encoded response with a required list of Page at tag 0 and an optional Hint at tag 1.
 * writeTo always writes the pages but writes the hint only when it is non-null. readFrom reads the
 * list as required and the hint as optional, using templates built in the static block.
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
public class GetPageResponse {

    @TarsStructProperty (order = 0, isRequire = true)
    public List<Page> pages = null;


    /**
     * Replaced in the static block below before any instance can read with it.
     */
    static List<Page> cache_pages = new ArrayList<Page>();

    @TarsStructProperty (order = 1, isRequire = false)
    public Hint hint = null;

    /**
     * Set in the static block below rather than here, and static initialization completes before
     * any readFrom call.
     */
    static Hint cache_hint;

    public GetPageResponse() {

    }

    public GetPageResponse(List<Page> pages, Hint hint) {
        this.pages = pages;
        this.hint = hint;
    }

    public List<Page> getPages() {
        return pages;
    }

    public void setPages(List<Page> pages) {
        this.pages = pages;
    }

    public Hint getHint() {
        return hint;
    }

    public void setHint(Hint hint) {
        this.hint = hint;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(pages);
        // For field hashes a and b the result is (31 + a) * 31 + b.
        result = 31 * result + TarsUtil.hashCode(hint);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetPageResponse)) {
            return false;
        }
        GetPageResponse other = (GetPageResponse) obj;
        return (TarsUtil.equals(pages, other.pages)
                && TarsUtil.equals(hint, other.hint));
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(pages, 0);
        // Dropping a null hint keeps tag 1 absent, which matches the optional read in readFrom.
        if (null != this.hint) {
            _os.write(hint, 1);

        }
    }

    static {

        // Overwrites the field initializer's empty list with one holding a single default Page,
        // the element template for tag 0.
        cache_pages = new ArrayList<Page>();

        Page _item = new Page();
        cache_pages.add(_item);

        cache_hint = new Hint();
    }

    public void readFrom(TarsInputStream _is) {
        // Required read, so the stream treats a missing tag 0 as a decode error.
        this.pages = (List<Page>) _is.read(cache_pages, 0, true);
        // Optional read, so an encoding written with a null hint decodes without error.
        this.hint = (Hint) _is.read(cache_hint, 1, false);
    }
}
