/*
 * Holds a single string, the reply's code, at required Tars tag 0.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * The user's binding code.
 */
@TarsStruct
public class GetRelatedCodeResponse {

    @TarsStructProperty(order = 0, isRequire = true)
    public String relatedCode = "";

    public GetRelatedCodeResponse() {
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(relatedCode, 0);
    }

    public void readFrom(TarsInputStream _is) {
        // The string tag is read with readString; because the tag is required, a reply missing tag
        // 0 fails instead of leaving the empty default.
        this.relatedCode = _is.readString(0, true);
    }
}
