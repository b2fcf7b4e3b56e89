package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;

/**
 * Entry of GetPluginListResponse. No caller reads its fields.
 */
@TarsStruct
public class Plugin {

    public Plugin() {
    }

    /**
     * No fields: the encoded body is empty.
     */
    public void writeTo(TarsOutputStream _os) {
    }

    public void readFrom(TarsInputStream _is) {
    }
}
