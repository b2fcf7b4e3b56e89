/*
 * Holds the two coordinates as strings, not numbers: x at required Tars tag 0 and y at tag 1.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Top-left corner of a Rect, as fractions of the page size.
 */
@TarsStruct
public class Point {

    /**
     * This class never parses it; it is written and read back as the same string.
     */
    @TarsStructProperty(order = 0, isRequire = true)
    public String x = "";

    @TarsStructProperty(order = 1, isRequire = true)
    public String y = "";

    public Point() {
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(x, 0);
        _os.write(y, 1);
    }

    public void readFrom(TarsInputStream _is) {
        this.x = _is.readString(0, true);
        this.y = _is.readString(1, true);
    }
}
