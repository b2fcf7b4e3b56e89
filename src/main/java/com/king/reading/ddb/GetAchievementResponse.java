/*
 * Tars reply with one required int at tag 0, the star total.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Total stars the user has earned in read-after-me.
 */
@TarsStruct
public class GetAchievementResponse {

    @TarsStructProperty(order = 0, isRequire = true)
    public int totalStar = 0;

    public GetAchievementResponse() {
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(totalStar, 0);
    }

    public void readFrom(TarsInputStream _is) {
        // A reply without tag 0 fails to decode; totalStar is passed only to select the int
        // reader, so its default 0 never survives a successful read.
        this.totalStar = _is.read(totalStar, 0, true);
    }
}
