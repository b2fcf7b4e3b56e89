package com.king.reading.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.king.reading.AppRouter;
import com.king.reading.R;

/****************************************
 * 功能说明: 开通会员提示
 * One prompt at a time: a locked feature offers VIP, and the positive button opens the VIP
 * screen. release() drops the dialog when the screen that showed it goes away.
 *****************************************/
public class VipDialogHelper {

    private static AlertDialog dialog;

    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        release();
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.util_vip_title)
                .setMessage(R.string.util_vip_message)
                .setPositiveButton(R.string.util_vip_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        AppRouter.getInstance().navigateToVip();
                    }
                })
                .setNegativeButton(R.string.util_vip_later, null)
                .show();
    }

    public static void release() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The screen that showed it is already gone, and its window with it.
            }
        }
        dialog = null;
    }
}
