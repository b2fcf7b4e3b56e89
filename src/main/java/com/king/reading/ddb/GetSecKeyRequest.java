/*
 * Sends a resource ID as an int at required Tars tag 0; set it with setResourceID before writeTo.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Asks for the key pair of one resource.
 */
@TarsStruct
public class GetSecKeyRequest {

    @TarsStructProperty(order = 0, isRequire = true)
    public int resourceID = 0;

    public GetSecKeyRequest() {
    }

    public void setResourceID(int resourceID) {
        this.resourceID = resourceID;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(resourceID, 0);
    }

    /**
     * The field's own value is passed only as a type hint; a body lacking tag 0 fails because the
     * tag is required.
     */
    public void readFrom(TarsInputStream _is) {
        this.resourceID = _is.read(resourceID, 0, true);
    }
}
