/*
 * Decodes the reply to an evaluation report, whose one field reserved sits under tag 0 in both
 * writeTo and readFrom.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Reply to an evaluation report; only reserved is read.
 */
@TarsStruct
public class ReportUnisoundEvalsilkResponse {

    @TarsStructProperty(order = 0, isRequire = true)
    public String reserved = "";

    public ReportUnisoundEvalsilkResponse() {
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(reserved, 0);
    }

    public void readFrom(TarsInputStream _is) {
        // Tag 0 is required, so a reply without it fails to decode rather than leaving reserved
        // empty.
        this.reserved = _is.readString(0, true);
    }
}
