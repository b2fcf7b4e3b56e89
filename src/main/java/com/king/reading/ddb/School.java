/*
 * Encodes and decodes a school as a required name under tag 0 and an optional numeric id under tag
 * 1; readFrom reads the tags in the order writeTo wrote them.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * A school; callers key schools by name.
 */
@TarsStruct
public class School {

    @TarsStructProperty(order = 0, isRequire = true)
    public String name = "";

    @TarsStructProperty(order = 1, isRequire = false)
    public long schoolId = 0;

    public School() {
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(name, 0);
        _os.write(schoolId, 1);
    }

    public void readFrom(TarsInputStream _is) {
        this.name = _is.readString(0, true);
        // Tag 1 is optional, so a school sent without an id keeps schoolId at 0.
        this.schoolId = _is.read(schoolId, 1, false);
    }
}
