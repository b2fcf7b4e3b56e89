/*
 * Tars struct with name at tag 0, areaCode as an int at tag 1 and the District list at tag 2, all
 * required and read in the order written.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A city with its area code and districts.
 */
@TarsStruct
public class City {

    @TarsStructProperty(order = 0, isRequire = true)
    public String name = "";

    @TarsStructProperty(order = 1, isRequire = true)
    public int areaCode = 0;

    @TarsStructProperty(order = 2, isRequire = true)
    public List<District> districts = new ArrayList<>();

    public City() {
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(name, 0);
        _os.write(areaCode, 1);
        _os.write(districts, 2);
    }

    /**
     * A sample list of one District, telling the stream the element type at tag 2; being static,
     * all City instances share it.
     */
    static List<District> cache_districts = new ArrayList<>();

    static {
        cache_districts.add(new District());
    }

    public void readFrom(TarsInputStream _is) {
        this.name = _is.readString(0, true);
        // areaCode is passed only to pick the int reader; the decoded value replaces it.
        this.areaCode = _is.read(areaCode, 1, true);
        this.districts = (List<District>) _is.read(cache_districts, 2, true);
    }
}
