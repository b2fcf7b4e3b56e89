/*
 * Returns the school list of a reply at required Tars tag 0; getSchools hands back the field's own
 * list, not a copy.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Schools of the requested area code.
 */
@TarsStruct
public class GetSchoolsResponse {

    @TarsStructProperty(order = 0, isRequire = true)
    public List<School> schools = new ArrayList<>();

    public GetSchoolsResponse() {
    }

    public List<School> getSchools() {
        return schools;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(schools, 0);
    }

    /**
     * Element template for decoding tag 0: its one blank School tells the reader what type each
     * entry is.
     */
    static List<School> cache_schools = new ArrayList<>();

    static {
        cache_schools.add(new School());
    }

    public void readFrom(TarsInputStream _is) {
        this.schools = (List<School>) _is.read(cache_schools, 0, true);
    }
}
