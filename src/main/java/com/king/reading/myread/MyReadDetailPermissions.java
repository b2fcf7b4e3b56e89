/*
 * Requests both external-storage permissions for MyReadDetailActivity and calls
 * onStoragePermissionGranted once they are held, either immediately or from the permission result
 * callback.
 */
package com.king.reading.myread;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

final class MyReadDetailPermissions {
  /**
   * Request code that tags this request; onStoragePermissionResult ignores results carrying any
   * other code.
   */
  private static final int REQUEST_STORAGE = 6;

  private static final String[] STORAGE_PERMISSIONS = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private MyReadDetailPermissions(){
  }

  static void requestStoragePermissions(MyReadDetailActivity target) {
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions((Context)target, STORAGE_PERMISSIONS)) {
      target.onStoragePermissionGranted();
    } else {
      ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_STORAGE);
    }
  }

  static void onStoragePermissionResult(MyReadDetailActivity target, int requestCode, int[] grantResults){
    switch (requestCode) {
      case REQUEST_STORAGE:
      // If either permission is refused, the activity is not called and nothing reports the
      // refusal.
      if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
        target.onStoragePermissionGranted();
      }
      break;
      default:
      break;
    }
  }
}
