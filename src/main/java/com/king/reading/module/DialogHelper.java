/*
 * Builds three modal dialogs on the given activity, each made the same way: create an AlertDialog
 * with a custom style, show it, center its window and size it from the display metrics, inflate a
 * layout, wire its buttons, then install that layout as the content. Every button click dismisses
 * the dialog before passing the click to the caller's optional listener. The policy dialog also
 * underlines two link texts, which open an in-app web page through AppRouter and leave the dialog
 * open. A back press or an outside touch cancels any of the dialogs without calling a listener.
 */
package com.king.reading.module;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.king.reading.AppRouter;
import com.king.reading.R;

public class DialogHelper {

    /**
     * Any listener may be null and is then skipped; policyAlikeClickListener fires for either link
     * text, before the navigation.
     */
    public static void showPolicyDialog(Activity activity, AppRouter router,
                                        View.OnClickListener policyAlikeClickListener,
                                        View.OnClickListener confirmClickListener,
                                        View.OnClickListener cancelClickListener) {
        AlertDialog dialog = new android.app.AlertDialog.Builder(activity, R.style.CustomDialog)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The dialog is shown before its window is tuned, and the layout is set only at the end,
        // so the inflated view replaces the default content that the AlertDialog built when it was
        // shown.
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);

        //得到手机的宽高
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //得到设置的宽高
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        int widths = dm.widthPixels;
        int heights = dm.heightPixels;
        // Width takes the shorter screen side and height the longer one, whatever the orientation:
        // a 1080x2340 portrait screen gives a 1080 wide by 2340 tall window, and a 2340x1080
        // landscape screen gives the same 1080 by 2340.
        int larger = widths >= heights ? widths : heights;
        int smaller = widths < heights ? widths : heights;
        params.width = smaller;
        params.height = larger;
        dialog.getWindow().setAttributes(params); //设置生效

        // The layout is inflated without a parent, so its root layout params are dropped and the
        // window size set above decides the dialog size.
        View view = LayoutInflater.from(activity).inflate(R.layout.app_policy_dialog, null, false);

        TextView policyTextView = view.findViewById(R.id.tv_policy);
        TextView agreementTextView = view.findViewById(R.id.tv_agreement);

        SpannableString spannableString1 = new SpannableString(activity.getResources().getString(R.string.app_policy_title));
        UnderlineSpan span1 = new UnderlineSpan();
        // The underline covers the whole title, from 0 to its length, so the text reads as a link.
        spannableString1.setSpan(span1, 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyTextView.setText(spannableString1);

        SpannableString spannableString2 = new SpannableString(activity.getResources().getString(R.string.app_agreement_title));
        UnderlineSpan span2 = new UnderlineSpan();
        spannableString2.setSpan(span2, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementTextView.setText(spannableString2);

        Button cancel = view.findViewById(R.id.btn_cancel);
        Button confirm = view.findViewById(R.id.btn_confirm);

        // Only confirm is marked selected, which state-based drawables in the layout can use to
        // tell the two buttons apart.
        cancel.setSelected(false);
        confirm.setSelected(true);

        policyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's hook runs first, then the router opens the policy page in a web
                // screen with a fixed title; the dialog is not dismissed, so the user returns to
                // it.
                if (policyAlikeClickListener != null) {
                    policyAlikeClickListener.onClick(v);
                }
                String url = "https://h5.example" + "/ddb-about-us/privacy-policy";
                router.navigateToPrivacyWeb(url, "隐私政策");
            }
        });

        agreementTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (policyAlikeClickListener != null) {
                    policyAlikeClickListener.onClick(v);
                }
                // Same flow as the policy link, but for the agreement page and its own title.
                String url = "https://h5.example" + "/ddb-about-us/trial-protocol";
                router.navigateToPrivacyWeb(url, "用户协议");
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs with this dialog already closed.
                dialog.dismiss();
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(v);
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(v);
                }
            }
        });

        // The content is set last, once every listener is wired on the inflated view.
        dialog.setContentView(view);
    }

    /**
     * Uses the same window setup as the policy dialog with its own layout and only cancel and
     * confirm buttons; both buttons dismiss the dialog before forwarding the click.
     */
    public static void showRefuseTipsDialog(Activity activity,
                                            View.OnClickListener confirmClickListener,
                                            View.OnClickListener cancelClickListener) {
        AlertDialog dialog = new android.app.AlertDialog.Builder(activity, R.style.CustomDialog)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);

        //得到手机的宽高
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //得到设置的宽高
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        int widths = dm.widthPixels;
        int heights = dm.heightPixels;
        int larger = widths >= heights ? widths : heights;
        int smaller = widths < heights ? widths : heights;
        params.width = smaller;
        params.height = larger;
        dialog.getWindow().setAttributes(params); //设置生效

        View view = LayoutInflater.from(activity).inflate(R.layout.app_policy_refuse_tips_dialog, null, false);

        Button cancel = view.findViewById(R.id.btn_cancel);
        Button confirm = view.findViewById(R.id.btn_confirm);

        cancel.setSelected(false);
        confirm.setSelected(true);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(v);
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(v);
                }
            }
        });

        dialog.setContentView(view);
    }

    /**
     * Single-button variant: only confirm is wired, so a back press or an outside touch closes the
     * dialog without calling confirmClickListener.
     */
    public static void showPermissionTipsDialog(Activity activity,
                                                View.OnClickListener confirmClickListener) {
        AlertDialog dialog = new android.app.AlertDialog.Builder(activity, R.style.CustomDialog)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);

        //得到手机的宽高
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //得到设置的宽高
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        int widths = dm.widthPixels;
        int heights = dm.heightPixels;
        int larger = widths >= heights ? widths : heights;
        int smaller = widths < heights ? widths : heights;
        params.width = smaller;
        params.height = larger;
        dialog.getWindow().setAttributes(params); //设置生效

        View view = LayoutInflater.from(activity).inflate(R.layout.app_policy_permisson_tips_dialog, null, false);

        Button confirm = view.findViewById(R.id.btn_confirm);

        confirm.setSelected(true);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(v);
                }
            }
        });

        dialog.setContentView(view);
    }

}
