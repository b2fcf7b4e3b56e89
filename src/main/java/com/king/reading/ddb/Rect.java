package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Frame of a line on its page. The values are fractions of the page size, sent as strings.
 */
@TarsStruct
public class Rect {

    @TarsStructProperty(order = 0, isRequire = true)
    public Point origin = null;

    @TarsStructProperty(order = 1, isRequire = true)
    public Size size = null;

    public Rect() {
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(origin, 0);
        _os.write(size, 1);
    }

    static Point cache_origin = new Point();

    static Size cache_size = new Size();

    public void readFrom(TarsInputStream _is) {
        this.origin = (Point) _is.read(cache_origin, 0, true);
        this.size = (Size) _is.read(cache_size, 1, true);
    }
}
