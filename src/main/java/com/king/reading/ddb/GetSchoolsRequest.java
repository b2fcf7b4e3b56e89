/*
 * Sends one area code as an int at required Tars tag 0; setAreaCode fills it before writeTo
 * encodes it.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Asks for the schools of one area code.
 */
@TarsStruct
public class GetSchoolsRequest {

    @TarsStructProperty(order = 0, isRequire = true)
    public int areaCode = 0;

    public GetSchoolsRequest() {
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(areaCode, 0);
    }

    /**
     * A body without tag 0 fails to decode, since the read marks the tag required.
     */
    public void readFrom(TarsInputStream _is) {
        this.areaCode = _is.read(areaCode, 0, true);
    }
}
