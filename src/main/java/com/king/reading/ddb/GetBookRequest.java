/*
 * Encodes a single book ID as a long at required Tars tag 0.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Asks for one book. GetBookCall sets bookID directly.
 */
@TarsStruct
public class GetBookRequest {

    /**
     * Public and set directly because the class has no setter; 0 is sent if it is never assigned.
     */
    @TarsStructProperty(order = 0, isRequire = true)
    public long bookID = 0L;

    public GetBookRequest() {
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(bookID, 0);
    }

    public void readFrom(TarsInputStream _is) {
        this.bookID = _is.read(bookID, 0, true);
    }
}
