/*
 * Runs WordListenDetailActivity's initView only once both external storage permissions are held,
 * asking for them under request code 4 when they are not.
 */
package com.king.reading.module.learn;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WordListenDetailActivityPermissions {
  private static final int requestCode = 4;

  private static final String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private WordListenDetailActivityPermissions() {}

  static void startWithPermissionCheck(WordListenDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions((Context) target, permissions)) {
      target.initView();
    } else {
      // No request is stored; the result callback calls initView directly.
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }
  }

  static void onRequestPermissionsResult(WordListenDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case WordListenDetailActivityPermissions.requestCode:
      // On denial nothing happens and initView is not called.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initView();
      }
      break;
      default:
      break;
    }
  }
}
