/*
 * Carries the id of the notification to mark as read: the caller sets it with setNotificationId,
 * writeTo encodes it under tag 0 and readFrom reads the same tag back.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Marks one notification as read.
 */
@TarsStruct
public class ReadNotificationRequest {

    @TarsStructProperty(order = 0, isRequire = true)
    public int notificationId = 0;

    public ReadNotificationRequest() {
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(notificationId, 0);
    }

    public void readFrom(TarsInputStream _is) {
        // The current value serves only as the type template; the true flag makes an absent tag 0
        // a decode error instead of a default.
        this.notificationId = _is.read(notificationId, 0, true);
    }
}
