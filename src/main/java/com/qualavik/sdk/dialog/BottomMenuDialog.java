/*
 * Shows a titled list dialog and reports the position of the tapped row to a listener. The dialog
 * is created, shown, moved to the bottom of the window and returned, so the caller can dismiss it.
 */
package com.qualavik.sdk.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;

/**
 * A menu of choices at the bottom of the screen; the chosen index is handed on.
 */
public class BottomMenuDialog {

    public static AlertDialog show(Activity activity, String title, String[] items,
                                   final OnItemSelectedListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the zero-based position in items; a null listener would throw
                        // here on the first tap.
                        listener.onItemSelected(which);
                    }
                })
                .create();
        dialog.show();
        // The gravity is set on the window only after show, so the open dialog sits at the bottom
        // edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
