/*
 * Tars struct with the group name at tag 0 and its BookBase list at tag 1, both required.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of books in the book list.
 */
@TarsStruct
public class BookVersion {

    @TarsStructProperty(order = 0, isRequire = true)
    public String name = "";

    @TarsStructProperty(order = 1, isRequire = true)
    public List<BookBase> books = new ArrayList<>();

    public BookVersion() {
    }

    public List<BookBase> getBooks() {
        return books;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(name, 0);
        _os.write(books, 1);
    }

    /**
     * Holds one sample BookBase so the stream knows which type to decode each list item as; it is
     * static and is only ever passed to the reader.
     */
    static List<BookBase> cache_books = new ArrayList<>();

    static {
        cache_books.add(new BookBase());
    }

    public void readFrom(TarsInputStream _is) {
        this.name = _is.readString(0, true);
        // The decoded list replaces the empty one created at construction.
        this.books = (List<BookBase>) _is.read(cache_books, 1, true);
    }
}
