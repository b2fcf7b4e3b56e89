/*
 * Gates ListenActivity's onInitData behind the two external storage permissions, using request
 * code 2. startWithPermissionCheck either calls onInitData at once or parks the saved state in the
 * static pendingRequest and asks the system. The activity must pass its permission result to
 * onRequestPermissionsResult, which runs the parked request only when every permission was
 * granted.
 */
package com.king.reading.module.learn;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ListenActivityPermissions {
    private static final int requestCode = 2;

    private static final String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Shared across calls; holds at most one waiting request and is cleared on every result for
     * code 2.
     */
    private static GrantableRequest pendingRequest;

    private ListenActivityPermissions() {}

    static void startWithPermissionCheck(ListenActivity target, Bundle savedInstanceState) {
        if (PermissionUtils.hasSelfPermissions((Context) target, permissions)) {
            target.onInitData(savedInstanceState);
        } else {
            pendingRequest = new ListenPermissionRequest(target, savedInstanceState);
            ActivityCompat.requestPermissions(target, permissions, requestCode);
        }
    }

    static void onRequestPermissionsResult(ListenActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case ListenActivityPermissions.requestCode:
                if (PermissionUtils.verifyPermissions(grantResults) && pendingRequest != null) {
                    pendingRequest.grant();
                }
                // Cleared even on denial, so a refused request is dropped rather than retried.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private final static class ListenPermissionRequest implements GrantableRequest {
        /**
         * A weak reference, so the waiting request does not keep the activity alive; grant and
         * proceed do nothing once it has been collected.
         */
        private final WeakReference<ListenActivity> weakTarget;
        private final Bundle savedInstanceState;

        private ListenPermissionRequest(ListenActivity target, Bundle savedInstanceState) {
            this.weakTarget = new WeakReference<ListenActivity>(target);
            this.savedInstanceState = savedInstanceState;
        }

        @Override
        public void proceed() {
            ListenActivity target = this.weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, permissions, ListenActivityPermissions.requestCode);
        }

        @Override
        public void cancel() {

        }

        @Override
        public void grant() {
            ListenActivity target = this.weakTarget.get();
            if (target == null) return;
            target.onInitData(savedInstanceState);
        }
    }
}
