/*
 * Holds two required ints, start at Tars tag 0 and end at tag 1.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * First and last page of a book, module or unit.
 */
@TarsStruct
public class PageRange {

    @TarsStructProperty(order = 0, isRequire = true)
    public int start = 0;

    @TarsStructProperty(order = 1, isRequire = true)
    public int end = 0;

    public PageRange() {
    }

    /**
     * Copies the two bounds unchanged, e.g. new PageRange(3, 9) encodes start 3 at tag 0 and end 9
     * at tag 1.
     */
    public PageRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(start, 0);
        _os.write(end, 1);
    }

    /**
     * A body lacking either tag fails to decode because both reads are required.
     */
    public void readFrom(TarsInputStream _is) {
        this.start = _is.read(start, 0, true);
        this.end = _is.read(end, 1, true);
    }
}
