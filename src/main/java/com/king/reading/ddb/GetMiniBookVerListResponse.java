/*
 * Carries an optional list of MiniBookVerInfo entries under Tars tag 1; this struct uses no tag 0.
 * writeTo omits the tag when the list is null and readFrom reads it as optional, so an empty
 * response round-trips. A static one-element list made at class load tells the decoder the entry
 * type.
 */
package com.king.reading.ddb;

@com.qq.tars.protocol.tars.annotation.TarsStruct
public class GetMiniBookVerListResponse {
    /**
     * 单句配音列表
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 1, isRequire = false)
    public java.util.List<MiniBookVerInfo> bookVerList = null;

    public GetMiniBookVerListResponse() {
    }

    public GetMiniBookVerListResponse(java.util.List<MiniBookVerInfo> bookVerList) {
        this.bookVerList = bookVerList;
    }

    public java.util.List<MiniBookVerInfo> getBookVerList() {
        return bookVerList;
    }

    public void setBookVerList(java.util.List<MiniBookVerInfo> bookVerList) {
        this.bookVerList = bookVerList;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // The hash is 31 + h(bookVerList), the same shape as any single-field struct here.
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(bookVerList);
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
        if (!(__o instanceof GetMiniBookVerListResponse)) {
            return false;
        }
        GetMiniBookVerListResponse __o1 = (GetMiniBookVerListResponse) __o;
        return true
                && com.qq.tars.protocol.util.TarsUtil.equals(bookVerList, __o1.bookVerList)
                ;
    }

    public void writeTo(com.qq.tars.protocol.tars.TarsOutputStream _os) {
        // With bookVerList left null, nothing at all is written, which gives an empty struct body.
        if (null != this.bookVerList) {
            _os.write(bookVerList, 1);
        }
    }

    static java.util.List<MiniBookVerInfo> cache_bookVerList;

    static {
        cache_bookVerList = new java.util.ArrayList<>();
        MiniBookVerInfo info = new MiniBookVerInfo();
        cache_bookVerList.add(info);
    }

    public void readFrom(com.qq.tars.protocol.tars.TarsInputStream _is) {

        // The tag here must stay 1 to match writeTo and the field's declared order.
        this.bookVerList = (java.util.List<MiniBookVerInfo>) _is.read(cache_bookVerList, 1, false);
    }
}
