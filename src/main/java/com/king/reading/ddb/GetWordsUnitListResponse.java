/*
 * Holds a Unit list at required Tars tag 0; getUnits returns that same list, so changes made
 * through it are encoded by writeTo.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Units of one book that have words.
 */
@TarsStruct
public class GetWordsUnitListResponse {

    @TarsStructProperty(order = 0, isRequire = true)
    public List<Unit> units = new ArrayList<>();

    public GetWordsUnitListResponse() {
    }

    public List<Unit> getUnits() {
        return units;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(units, 0);
    }

    /**
     * Its lone blank Unit is a type hint telling the decoder what each entry of tag 0 is.
     */
    static List<Unit> cache_units = new ArrayList<>();

    static {
        cache_units.add(new Unit());
    }

    public void readFrom(TarsInputStream _is) {
        this.units = (List<Unit>) _is.read(cache_units, 0, true);
    }
}
