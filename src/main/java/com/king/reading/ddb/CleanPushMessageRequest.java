/*
 * Tars request with one required string at tag 0; setPushKey fills it before writeTo encodes it.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Clears the push counter named by pushKey.
 */
@TarsStruct
public class CleanPushMessageRequest {

    /**
     * Defaults to empty, so a request sent without calling setPushKey carries an empty key.
     */
    @TarsStructProperty(order = 0, isRequire = true)
    public String pushKey = "";

    public CleanPushMessageRequest() {
    }

    public void setPushKey(String pushKey) {
        this.pushKey = pushKey;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(pushKey, 0);
    }

    public void readFrom(TarsInputStream _is) {
        this.pushKey = _is.readString(0, true);
    }
}
