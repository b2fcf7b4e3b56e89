/*
 * Carries the province list of an area-code reply at Tars tag 0, which both writeTo and readFrom
 * treat as required.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and district tree with area codes.
 */
@TarsStruct
public class GetAreaCodeResponse {

    @TarsStructProperty(order = 0, isRequire = true)
    public List<Province> provinces = new ArrayList<>();

    public GetAreaCodeResponse() {
    }

    public List<Province> getProvinces() {
        return provinces;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(provinces, 0);
    }

    /**
     * Type template for decoding, holding no reply data: its single Province tells the reader what
     * element to build for each list entry.
     */
    static List<Province> cache_provinces = new ArrayList<>();

    static {
        cache_provinces.add(new Province());
    }

    public void readFrom(TarsInputStream _is) {
        this.provinces = (List<Province>) _is.read(cache_provinces, 0, true);
    }
}
