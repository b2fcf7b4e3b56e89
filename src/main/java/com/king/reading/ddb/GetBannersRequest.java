/*
 * Holds a banner type as the single required int at Tars tag 0 of the request body.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Asks for the banners of one type (the home screen sends 1).
 */
@TarsStruct
public class GetBannersRequest {

    @TarsStructProperty(order = 0, isRequire = true)
    public int type = 0;

    public GetBannersRequest() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(type, 0);
    }

    /**
     * The current type is passed only so the reader knows to decode an int; tag 0 is required, so
     * a body without it fails.
     */
    public void readFrom(TarsInputStream _is) {
        this.type = _is.read(type, 0, true);
    }
}
