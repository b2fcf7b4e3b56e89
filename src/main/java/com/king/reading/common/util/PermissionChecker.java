package com.king.reading.common.util;

import android.content.Context;

/****************************************
 * 功能说明: 权限检查
 * Every check is true when some of the permissions is not granted yet, so callers explain before
 * asking. The four names are the ones the screens call.
 *****************************************/
public class PermissionChecker {

    public static boolean checkPermissions(Context context, String... permissions) {
        return com.qualavik.sdk.rx.PermissionChecker.isAnyPermissionDenied(context, permissions);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return checkPermissions(context, permissions);
    }

    public static boolean hasMissingPermissions(Context context, String... permissions) {
        return checkPermissions(context, permissions);
    }

    public static boolean lacksPermissions(Context context, String... permissions) {
        return checkPermissions(context, permissions);
    }
}
