/*
 * Static helpers that check runtime permissions through ContextCompat.
 */
package com.qualavik.sdk.rx;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionChecker {

    /**
     * Returns true at the first denied permission. With no permissions given, it returns false.
     */
    public static boolean isAnyPermissionDenied(Context context, String... permissions){
        for (String permission : permissions) {
            if (isPermissionDenied(context,permission)){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否未授权
     */
    public static  boolean isPermissionDenied(Context context,String permission){

        return ContextCompat.checkSelfPermission(context,permission) == PackageManager.PERMISSION_DENIED;
    }

}
