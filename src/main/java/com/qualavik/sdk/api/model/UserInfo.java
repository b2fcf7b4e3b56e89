package com.qualavik.sdk.api.model;

import com.qualavik.sdk.api.ApiManager;
import com.qualavik.sdk.api.model.local.SessionStore;

/**
 * The signed-in user and the session, kept through the SessionStore.
 */
public class UserInfo {
    public long userId;
    public String token = "";
    public String refreshToken = "";
    public String account = "";
    public String password = "";
    public String avatarUrl = "";
    public String name = "";
    public long serverTime;

    /**
     * Returns this user filled from storage, or null when nothing is stored.
     */
    public UserInfo load() {
        SessionStore store = ApiManager.getStore();
        return store == null ? null : store.load(this);
    }

    public boolean save() {
        SessionStore store = ApiManager.getStore();
        return store != null && store.save(this);
    }
}
