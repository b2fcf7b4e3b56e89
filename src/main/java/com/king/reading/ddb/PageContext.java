package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;

/**
 * Paging cursor. The server returns it with a page and the client sends it back to get the
 * next one; no caller reads anything inside it, so it declares no fields.
 */
@TarsStruct
public class PageContext {

    public PageContext() {
    }

    /**
     * No fields: the encoded body is empty.
     */
    public void writeTo(TarsOutputStream _os) {
    }

    public void readFrom(TarsInputStream _is) {
    }
}
