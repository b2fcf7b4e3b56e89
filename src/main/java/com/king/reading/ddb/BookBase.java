/*
 * Tars struct of four required tags: bookID as a long at 0, then name, fullName and coverURL as
 * strings at 1 to 3, written and read in that order.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Basic facts of a book: ID, names and cover.
 */
@TarsStruct
public class BookBase {

    @TarsStructProperty(order = 0, isRequire = true)
    public long bookID = 0L;

    @TarsStructProperty(order = 1, isRequire = true)
    public String name = "";

    @TarsStructProperty(order = 2, isRequire = true)
    public String fullName = "";

    @TarsStructProperty(order = 3, isRequire = true)
    public String coverURL = "";

    public BookBase() {
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(bookID, 0);
        _os.write(name, 1);
        _os.write(fullName, 2);
        _os.write(coverURL, 3);
    }

    /**
     * Every tag is required, so a missing one fails decoding.
     */
    public void readFrom(TarsInputStream _is) {
        // Passing the long bookID only selects the long reader; the value decoded from tag 0
        // replaces it.
        this.bookID = _is.read(bookID, 0, true);
        this.name = _is.readString(1, true);
        this.fullName = _is.readString(2, true);
        this.coverURL = _is.readString(3, true);
    }
}
