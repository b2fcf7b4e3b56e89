package com.king.reading.common.event;

import com.king.reading.ddb.PushMessage;

/**
 * A push message about the user's data; message.pushKey says what changed ("profile",
 * "notification…").
 */
public class ProfileChangedEvent {
    public PushMessage message;

    public ProfileChangedEvent(PushMessage message) {
        this.message = message;
    }
}
