/*
 * Wraps the banner list of a reply at required Tars tag 0; readFrom replaces the field with
 * whatever list the stream decodes.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Banners of the requested type.
 */
@TarsStruct
public class GetBannersResponse {

    @TarsStructProperty(order = 0, isRequire = true)
    public List<Banner> banners = new ArrayList<>();

    public GetBannersResponse() {
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(banners, 0);
    }

    /**
     * Decoding template shared by all instances: its one empty Banner tells the reader the element
     * type of tag 0.
     */
    static List<Banner> cache_banners = new ArrayList<>();

    static {
        cache_banners.add(new Banner());
    }

    public void readFrom(TarsInputStream _is) {
        this.banners = (List<Banner>) _is.read(cache_banners, 0, true);
    }
}
