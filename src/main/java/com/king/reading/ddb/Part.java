/*
 * Encodes a title string at required Tars tag 0 and a Mission list at required tag 1; getMissions
 * returns that list itself.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of read-after-me missions.
 */
@TarsStruct
public class Part {

    @TarsStructProperty(order = 0, isRequire = true)
    public String title = "";

    @TarsStructProperty(order = 1, isRequire = true)
    public List<Mission> missions = new ArrayList<>();

    public Part() {
    }

    public List<Mission> getMissions() {
        return missions;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(title, 0);
        _os.write(missions, 1);
    }

    /**
     * Its one blank Mission tells the decoder the element type of tag 1; it holds no data of a
     * real Part.
     */
    static List<Mission> cache_missions = new ArrayList<>();

    static {
        cache_missions.add(new Mission());
    }

    /**
     * Reads in the same ascending tag order writeTo uses; a missing tag fails because both are
     * required.
     */
    public void readFrom(TarsInputStream _is) {
        this.title = _is.readString(0, true);
        this.missions = (List<Mission>) _is.read(cache_missions, 1, true);
    }
}
