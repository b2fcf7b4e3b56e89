/*
 * Encodes a script as four required Tars tags: title at 0, coverURL at 1, the role-name strings at
 * 2 and the Dialogue list at 3; readFrom reads them back in that same order.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A role-play script: title, cover, role names and dialogue lines.
 */
@TarsStruct
public class PlayBook {

    @TarsStructProperty(order = 0, isRequire = true)
    public String title = "";

    @TarsStructProperty(order = 1, isRequire = true)
    public String coverURL = "";

    @TarsStructProperty(order = 2, isRequire = true)
    public List<String> roles = new ArrayList<>();

    @TarsStructProperty(order = 3, isRequire = true)
    public List<Dialogue> lines = new ArrayList<>();

    public PlayBook() {
    }

    /**
     * Returns the list itself, so edits through it change what writeTo sends.
     */
    public List<Dialogue> getLines() {
        return lines;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(title, 0);
        _os.write(coverURL, 1);
        _os.write(roles, 2);
        _os.write(lines, 3);
    }

    /**
     * Template for tag 2; its one empty string tells the decoder each entry is a string.
     */
    static List<String> cache_roles = new ArrayList<>();

    static {
        cache_roles.add("");
    }

    /**
     * Template for tag 3; its blank Dialogue gives the element type of lines.
     */
    static List<Dialogue> cache_lines = new ArrayList<>();

    static {
        cache_lines.add(new Dialogue());
    }

    /**
     * Every tag is required, so a script missing any of the four fails to decode.
     */
    public void readFrom(TarsInputStream _is) {
        this.title = _is.readString(0, true);
        this.coverURL = _is.readString(1, true);
        this.roles = (List<String>) _is.read(cache_roles, 2, true);
        this.lines = (List<Dialogue>) _is.read(cache_lines, 3, true);
    }
}
