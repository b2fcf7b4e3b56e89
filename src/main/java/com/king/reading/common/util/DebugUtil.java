/*
 * Reports whether the app was built debuggable, reading the ApplicationInfo flag once and caching
 * it in a static field, and whether a debugger is connected right now.
 */
package com.king.reading.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import com.king.reading.App;

/****************************************
 * 功能说明:
 *  1. build型
 *  2. debugger检测
 *
 *****************************************/
public class DebugUtil {
    private DebugUtil() {
    }

    /**
     * null means the flag has not been read yet; after the first read, its result holds for the
     * life of the process.
     */
    private static Boolean debuggableCache;

    public static boolean checkDebuggable(Context context) {
        if (debuggableCache == null) {
            ApplicationInfo ai = context.getApplicationInfo();
            debuggableCache = ai != null && (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debuggableCache;
    }

    public static boolean isDebuggable() {
        return checkDebuggable(App.getInstance());
    }

    public static boolean isDebuggerAttached() {
        return Debug.isDebuggerConnected();
    }
}
