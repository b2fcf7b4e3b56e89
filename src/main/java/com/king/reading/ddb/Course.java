/*
 * Tars struct of five required tags: courseID as a long at 0, name, iconURL and url as strings at
 * 1 to 3, and the hasAdded int at 4. writeTo and readFrom walk the tags in that same order.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * An after-school course. hasAdded is non-zero when the user has added it.
 */
@TarsStruct
public class Course {

    @TarsStructProperty(order = 0, isRequire = true)
    public long courseID = 0L;

    @TarsStructProperty(order = 1, isRequire = true)
    public String name = "";

    @TarsStructProperty(order = 2, isRequire = true)
    public String iconURL = "";

    @TarsStructProperty(order = 3, isRequire = true)
    public String url = "";

    @TarsStructProperty(order = 4, isRequire = true)
    public int hasAdded = 0;

    public Course() {
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(courseID, 0);
        _os.write(name, 1);
        _os.write(iconURL, 2);
        _os.write(url, 3);
        _os.write(hasAdded, 4);
    }

    /**
     * A missing tag fails decoding rather than leaving a default; courseID and hasAdded are passed
     * only to pick the long and int readers.
     */
    public void readFrom(TarsInputStream _is) {
        this.courseID = _is.read(courseID, 0, true);
        this.name = _is.readString(1, true);
        this.iconURL = _is.readString(2, true);
        this.url = _is.readString(3, true);
        this.hasAdded = _is.read(hasAdded, 4, true);
    }
}
