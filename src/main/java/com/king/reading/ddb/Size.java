/*
 * Holds the width and height of a frame as strings, both required: writeTo encodes width under tag
 * 0 and height under tag 1, and readFrom reads them back by the same tags for Rect.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Width and height of a Rect, as fractions of the page size.
 */
@TarsStruct
public class Size {

    @TarsStructProperty(order = 0, isRequire = true)
    public String width = "";

    @TarsStructProperty(order = 1, isRequire = true)
    public String height = "";

    public Size() {
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(width, 0);
        _os.write(height, 1);
    }

    public void readFrom(TarsInputStream _is) {
        // A missing tag 0 or 1 fails the decode, which fails the decode of the enclosing Rect too.
        this.width = _is.readString(0, true);
        this.height = _is.readString(1, true);
    }
}
