/*
 * Encodes one ranking row as four required Tars tags: rank at 0, name at 1, otainedStar at 2 and
 * completedMission at 3.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * One row of the read-after-me ranking.
 */
@TarsStruct
public class Player {

    @TarsStructProperty(order = 0, isRequire = true)
    public int rank = 0;

    @TarsStructProperty(order = 1, isRequire = true)
    public String name = "";

    @TarsStructProperty(order = 2, isRequire = true)
    public int otainedStar = 0;

    /**
     * Encoded and decoded at tag 3 like the others but, unlike them, has no getter.
     */
    @TarsStructProperty(order = 3, isRequire = true)
    public int completedMission = 0;

    public Player() {
    }

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public int getOtainedStar() {
        return otainedStar;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(rank, 0);
        _os.write(name, 1);
        _os.write(otainedStar, 2);
        _os.write(completedMission, 3);
    }

    /**
     * All four reads are required, so a row missing any tag fails to decode; the int fields pass
     * their current values only as type hints.
     */
    public void readFrom(TarsInputStream _is) {
        this.rank = _is.read(rank, 0, true);
        this.name = _is.readString(1, true);
        this.otainedStar = _is.read(otainedStar, 2, true);
        this.completedMission = _is.read(completedMission, 3, true);
    }
}
