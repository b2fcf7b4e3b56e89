/*
 * Holds one question and its answer as a Tars struct: writeTo encodes question under tag 0 and
 * answer under tag 1, and readFrom decodes the same tags, so the two methods must keep matching
 * numbers.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Question entry of GetQAResponse: a question and its answer.
 */
@TarsStruct
public class QA {
    @TarsStructProperty(order = 0, isRequire = false)
    public String question = "";
    @TarsStructProperty(order = 1, isRequire = false)
    public String answer = "";

    public QA() {
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(question, 0);
        _os.write(answer, 1);
    }

    public void readFrom(TarsInputStream _is) {
        // Both tags are read as optional, so an absent one leaves the field at the empty string.
        question = _is.readString(0, false);
        answer = _is.readString(1, false);
    }
}
