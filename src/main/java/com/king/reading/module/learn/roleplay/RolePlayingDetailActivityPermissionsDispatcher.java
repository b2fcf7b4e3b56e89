/*
 * The activity calls initViewWithPermissionCheck, which calls initView at once if all three
 * permissions are held, or otherwise asks the system for them. The activity must forward its
 * permission results to onRequestPermissionsResult, which calls initView only when every
 * permission was granted.
 */
package com.king.reading.module.learn.roleplay;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * What PermissionsDispatcher generates for RolePlayingDetailActivity's @NeedsPermission initView:
 * initView runs once storage and the microphone may be used, at once or after the user grants
 * them.
 */
final class RolePlayingDetailActivityPermissionsDispatcher {
  /**
   * The activity must pass this same code back to onRequestPermissionsResult, or the result is
   * ignored.
   */
  private static final int REQUEST_INITVIEW = 0;

  private static final String[] PERMISSION_INITVIEW = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE","android.permission.RECORD_AUDIO"};

  private RolePlayingDetailActivityPermissionsDispatcher() {
  }

  /**
   * initView runs in this call when already allowed. Otherwise it waits for the permission result
   * callback.
   */
  static void initViewWithPermissionCheck(@NonNull RolePlayingDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITVIEW)) {
      target.initView();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITVIEW, REQUEST_INITVIEW);
    }
  }

  static void onRequestPermissionsResult(@NonNull RolePlayingDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITVIEW:
      // If any permission is refused, initView is not called, and nothing further happens here.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initView();
      }
      break;
      default:
      break;
    }
  }
}
