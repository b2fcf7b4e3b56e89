/*
 * Persists a UserInfo's session fields in a private SharedPreferences file named "sdk_session" and
 * fills a UserInfo back from it. save writes every field through one editor, and load takes the
 * presence of the "userId" key as the sign that a session was ever saved.
 */
package com.qualavik.sdk.api.model.local;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.qualavik.sdk.api.model.UserInfo;

/**
 * Keeps the session in the app's private preferences.
 */
public class SessionStore {
    private final SharedPreferences preferences;

    public SessionStore(Application app) {
        preferences = app.getSharedPreferences("sdk_session", Context.MODE_PRIVATE);
    }

    public boolean save(UserInfo user) {
        // commit writes synchronously and returns false when the write fails, and save returns
        // that result.
        return preferences.edit()
                .putLong("userId", user.userId)
                .putString("token", user.token)
                .putString("refreshToken", user.refreshToken)
                .putString("account", user.account)
                .putString("password", user.password)
                .putString("avatarUrl", user.avatarUrl)
                .putString("name", user.name)
                .putLong("serverTime", user.serverTime)
                .commit();
    }

    public UserInfo load(UserInfo user) {
        // With no "userId" key nothing was saved, so null is returned and the given object is left
        // as it was.
        if (!preferences.contains("userId")) {
            return null;
        }
        // Fills and returns the same object that was passed in; any other missing key falls back
        // to 0 or "".
        user.userId = preferences.getLong("userId", 0);
        user.token = preferences.getString("token", "");
        user.refreshToken = preferences.getString("refreshToken", "");
        user.account = preferences.getString("account", "");
        user.password = preferences.getString("password", "");
        user.avatarUrl = preferences.getString("avatarUrl", "");
        user.name = preferences.getString("name", "");
        user.serverTime = preferences.getLong("serverTime", 0);
        return user;
    }
}
