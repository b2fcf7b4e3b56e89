/*
 * Wraps one private SharedPreferences file in a lazily created singleton. Byte values such as
 * Tars-encoded answers are stored as Base64 text without line breaks and decoded when read. Every
 * write uses apply, so changes are visible at once and reach disk in the background.
 */
package com.king.reading.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.king.reading.App;
import com.king.reading.ddb.PageContext;
import com.qq.tars.protocol.tars.TarsOutputStream;

/**
 * The app's key-value store: the logged-in user's identity and the cached Tars answers (as
 * Base64 text).
 */
public class PreferenceStore {
    private static final String USER_IDENTITY = "userIdentity";
    private static PreferenceStore instance;

    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("reading_store", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            // The store is built from the App instance, so it does not hold on to any screen.
            instance = new PreferenceStore(App.getInstance());
        }
        return instance;
    }

    public byte[] getBytes(String key) {
        String value = preferences.getString(key, null);
        // A missing key gives null rather than an empty array.
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    public void putBytes(String key, byte[] value) {
        preferences.edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).apply();
    }

    public String getString(String key) {
        // A missing key gives an empty string, the same as a stored empty value.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Keeps the paging context of the first page of a list.
     */
    public static void savePageContext(PageContext context) {
        if (context != null) {
            // The context is Tars-serialized under a fixed key and replaces the last one saved; a
            // null context leaves the saved one unchanged.
            TarsOutputStream os = new TarsOutputStream();
            context.writeTo(os);
            getInstance().putBytes("pageContext", os.toByteArray());
        }
    }

    /**
     * Drops every cached answer; the logged-in user's identity stays.
     */
    public static void clear() {
        SharedPreferences preferences = getInstance().preferences;
        // The identity is read before clear and written back through the same editor, so a single
        // apply does both.
        String identity = preferences.getString(USER_IDENTITY, null);
        SharedPreferences.Editor editor = preferences.edit().clear();
        if (identity != null) {
            editor.putString(USER_IDENTITY, identity);
        }
        editor.apply();
    }
}
