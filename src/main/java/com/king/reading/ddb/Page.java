/*
 * Encodes a page as two required Tars tags: the Line list at tag 0 and the encrypted image URL
 * string at tag 1, read back in the same order.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * One book page: its lines and its encrypted image URL.
 */
@TarsStruct
public class Page {

    @TarsStructProperty(order = 0, isRequire = true)
    public List<Line> lines = new ArrayList<>();

    @TarsStructProperty(order = 1, isRequire = true)
    public String encryptImageURL = "";

    public Page() {
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(lines, 0);
        _os.write(encryptImageURL, 1);
    }

    /**
     * Template for tag 0; its single blank Line gives the list's element type.
     */
    static List<Line> cache_lines = new ArrayList<>();

    static {
        cache_lines.add(new Line());
    }

    /**
     * Both tags are required, so a page missing either fails to decode.
     */
    public void readFrom(TarsInputStream _is) {
        this.lines = (List<Line>) _is.read(cache_lines, 0, true);
        this.encryptImageURL = _is.readString(1, true);
    }
}
