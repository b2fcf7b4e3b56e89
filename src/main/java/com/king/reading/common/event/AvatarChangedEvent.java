package com.king.reading.common.event;

/**
 * The user's avatar changed; avatarUrl is the new picture (a local path or a URL).
 */
public class AvatarChangedEvent {
    public String avatarUrl;

    public AvatarChangedEvent(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
