/*
 * Returns a book together with a module-hiding flag, encoded as Tars tag 0 (a required Book) and
 * tag 1 (an optional int). readFrom decodes the book using a static Book template made when the
 * class loads. It leaves hideModule unchanged if tag 1 is absent. equals and hashCode cover both
 * fields.
 */
package com.king.reading.ddb;

@com.qq.tars.protocol.tars.annotation.TarsStruct
public class GetBookResponse {
    /**
     * 书籍内容
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 0, isRequire = true)
    public Book book = null;
    /**
     * 是否需要隐藏模块
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 1, isRequire = false)
    public int hideModule = 0;

    public GetBookResponse() {
    }

    public GetBookResponse(Book book, int hideModule) {
        this.book = book;
        this.hideModule = hideModule;
    }

    public Book getBook() {
        return book;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public int getHideModule() {
        return hideModule;
    }

    public void setHideModule(int hideModule) {
        this.hideModule = hideModule;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(book);
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(hideModule);
        // The result equals 961 + 31*h(book) + h(hideModule), so the book dominates the weighting.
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
        if (!(__o instanceof GetBookResponse)) {
            return false;
        }
        GetBookResponse __o1 = (GetBookResponse) __o;
        return true
                && com.qq.tars.protocol.util.TarsUtil.equals(book, __o1.book)
                && com.qq.tars.protocol.util.TarsUtil.equals(hideModule, __o1.hideModule)
                ;
    }

    /**
     * Both tags are written even when hideModule is 0; only the reader treats tag 1 as optional.
     */
    public void writeTo(com.qq.tars.protocol.tars.TarsOutputStream _os) {
        _os.write(book, 0);
        _os.write(hideModule, 1);
    }

    static Book cache_book;

    static {
        cache_book = new Book();
    }

    public void readFrom(com.qq.tars.protocol.tars.TarsInputStream _is) {
        this.book = (Book) _is.read(cache_book, 0, true);
        // On a fresh object hideModule therefore reads as 0 when the sender left tag 1 out.
        this.hideModule = _is.read(hideModule, 1, false);
    }
}
