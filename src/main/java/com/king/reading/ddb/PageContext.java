package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Paging cursor. The server returns it with a page and the client sends it back to get the
 * next one; no caller reads anything inside it. The one field is the server's cursor: where the
 * next page starts.
 */
@TarsStruct
public class PageContext {

    @TarsStructProperty(order = 0, isRequire = false)
    public int offset = 0;

    public PageContext() {
    }

    public PageContext(int offset) {
        this.offset = offset;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(offset, 0);
    }

    public void readFrom(TarsInputStream _is) {
        this.offset = _is.read(offset, 0, false);
    }
}
