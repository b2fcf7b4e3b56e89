// Stand-in for Crashlytics crash reporting (not served by any registry here): it reports nothing
// and writes what it is given to the log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void setUserIdentifier(String identifier) {
        Log.d(TAG, "user " + identifier);
    }

    public static void setUserName(String name) {
        Log.d(TAG, "name " + name);
    }

    public static void setUserEmail(String email) {
        Log.d(TAG, "email " + email);
    }
}
