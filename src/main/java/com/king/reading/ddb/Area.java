/*
 * Describes a named area that holds a list of BookBase entries, as a Tars struct with the name on
 * tag 0 and the list on tag 1. Decoding a list needs a sample element, and the class-level
 * cache_books supplies it to readFrom once for all instances.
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
public class Area {

    /**
     * 专区名字
     */
    @TarsStructProperty(order = 0, isRequire = true)
    public String name = "";

    /**
     * 图书列表
     */
    @TarsStructProperty(order = 1, isRequire = true)
    public List<BookBase> books = null;

    public Area() {
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through this
     * Area.
     */
    public Area(String name, List<BookBase> books) {
        this.name = name;
        this.books = books;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BookBase> getBooks() {
        return books;
    }

    public void setBooks(List<BookBase> books) {
        this.books = books;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + TarsUtil.hashCode(name);
        __result = 31 * __result + TarsUtil.hashCode(books);
        return __result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (!(obj instanceof Area)) {
            return false;
        }

        Area other = (Area) obj;
        return (TarsUtil.equals(this.name, other.name))
                && (TarsUtil.equals(this.books, other.books));
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(this.name, 0);
        _os.write(this.books, 1);
    }

    // Prototype list that tells the stream which element type to decode
    static List<BookBase> cache_books = new ArrayList<>();

    static {
        // The single empty BookBase added here serves only as a type sample. readFrom passes this
        // list to the stream and stores the list the stream returns.
        BookBase base = new BookBase();
        cache_books.add(base);
    }

    public void readFrom(TarsInputStream _is) {
        this.name = _is.readString(0, true);
        // Tag 1 is required, so a message without the book list fails to decode. The unchecked
        // cast relies on the sample's element type matching what was written.
        this.books = (List<BookBase>) _is.read(cache_books, 1, true);
    }
}
