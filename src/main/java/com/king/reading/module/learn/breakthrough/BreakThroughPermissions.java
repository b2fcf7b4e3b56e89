/*
 * Sound caching waits on the storage permissions. The activity first calls
 * requestStoragePermission, and it must pass its permission results to handleStorageResult so the
 * flow completes after the system dialog.
 */
package com.king.reading.module.learn.breakthrough;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Requests external storage read and write, then calls cacheSoundFiles once both are
 * held.
 */
final class BreakThroughPermissions {
  /**
   * Results arriving under this code are the only ones handleStorageResult acts on.
   */
  private static final int REQUEST_STORAGE_CODE = 0;
  private static final String[] STORAGE_PERMISSIONS = {
      "android.permission.WRITE_EXTERNAL_STORAGE",
      "android.permission.READ_EXTERNAL_STORAGE"};

  private BreakThroughPermissions() {
  }

  static void requestStoragePermission(BreakThroughActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
      // 获取存储权限成功
      target.cacheSoundFiles();
    } else {
      // 发起权限申请
      ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_STORAGE_CODE);
    }
  }

  static void handleStorageResult(BreakThroughActivity target, int requestCode, int[] grantResults) {
    // Results for other request codes are ignored, so the activity can forward every permission
    // result here.
    if (requestCode == REQUEST_STORAGE_CODE) {
      // If a permission is denied, nothing is called, so cacheSoundFiles does not run and there is
      // no denial callback.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        // 获取存储权限成功
        target.cacheSoundFiles();
      }
    }
  }
}
