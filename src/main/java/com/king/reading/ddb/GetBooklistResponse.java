/*
 * Carries a list of BookVersion entries in the areas field as required tag 0 of a Tars struct.
 * readFrom decodes the list with the help of a static one-element list whose BookVersion instance
 * marks the element type. equals and hashCode use only that list.
 */
package com.king.reading.ddb;

/**
 * 获得书籍列表
 */
@com.qq.tars.protocol.tars.annotation.TarsStruct
public class GetBooklistResponse {
    /**
     * 返回书籍列表
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 0, isRequire = true)
    public java.util.List<BookVersion> areas = null;

    public GetBooklistResponse() {
    }

    public GetBooklistResponse(java.util.List<BookVersion> areas) {
        this.areas = areas;
    }

    public java.util.List<BookVersion> getAreas() {
        return areas;
    }

    public void setAreas(java.util.List<BookVersion> areas) {
        this.areas = areas;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(areas);
        return __result;
    }

    @Override
    public boolean equals(Object __o) {
        if (this == __o) {
            return true;
        }
        if (__o == null) {
            return false;
        }
        if (!(__o instanceof GetBooklistResponse)) {
            return false;
        }
        GetBooklistResponse __o1 = (GetBooklistResponse) __o;
        return true
                && com.qq.tars.protocol.util.TarsUtil.equals(areas, __o1.areas)
                ;
    }

    public void writeTo(com.qq.tars.protocol.tars.TarsOutputStream _os) {
        _os.write(areas, 0);
    }

    /**
     * Built once at class load; its single default BookVersion only tells the decoder what type
     * the entries of tag 0 have.
     */
    static java.util.List<BookVersion> cache_areas;

    static {
        cache_areas = new java.util.ArrayList<>();
        BookVersion version = new BookVersion();
        cache_areas.add(version);
    }

    public void readFrom(com.qq.tars.protocol.tars.TarsInputStream _is) {

        // Tag 0 is required, so a stream without it fails to decode.
        this.areas = (java.util.List<BookVersion>) _is.read(cache_areas, 0, true);
    }
}
