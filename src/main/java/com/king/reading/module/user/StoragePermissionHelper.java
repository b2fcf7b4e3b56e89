/*
 * Gates SettingActivity.downloadPackage on the two external-storage permissions.
 * requestStoragePermission downloads at once if both are held and otherwise asks the system for
 * them. onStoragePermissionResult is fed the results of that request and downloads only when they
 * verify as granted.
 */
package com.king.reading.module.user;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StoragePermissionHelper {
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private static final int STORAGE_REQUEST_CODE = 5;

    private StoragePermissionHelper() {
    }

    static void requestStoragePermission(SettingActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.downloadPackage();
        } else {
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
        }
    }

    /**
     * Results for any other request code are ignored, and a denial ends the flow with no retry and
     * no download.
     */
    static void onStoragePermissionResult(SettingActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.downloadPackage();
                }
                break;
        }
    }
}
