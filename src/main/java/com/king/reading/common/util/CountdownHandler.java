/*
 * Drives a verification-code button through a per-second countdown by sending delayed messages to
 * itself: MSG_START loads the count, each MSG_RESET shows the remaining seconds and schedules the
 * next step, and MSG_TICK restores the button. Activity and button are held weakly, so once either
 * is gone a message is dropped and nothing further is scheduled, which ends the chain.
 */
package com.king.reading.common.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.king.reading.App;
import com.king.reading.R;

import java.lang.ref.WeakReference;

public class CountdownHandler extends Handler {

    public static final int MSG_TICK = 0;
    public static final int MSG_RESET = 1;
    public static final int MSG_START = 2;

    public static final int COUNTDOWN_SECONDS = 60;

    private WeakReference<Activity> activityRef;
    private int remainingSeconds = COUNTDOWN_SECONDS;
    private TextView button;
    private WeakReference<TextView> buttonRef;

    public CountdownHandler(Activity activity, TextView button) {
        activityRef = new WeakReference<>(activity);
        buttonRef = new WeakReference<>(button);
    }

    @Override
    public void handleMessage(Message msg) {
        Activity activity = activityRef.get();
        TextView button = buttonRef.get();
        if (activity == null || button == null) {
            return;
        }

        switch (msg.what) {
            // arg1 gives the starting count; zero or a negative value leaves the button as it is
            // and starts nothing.
            case MSG_START:
                // 初始化间隔时间
                remainingSeconds = msg.arg1;
                if (remainingSeconds >= 1) {
                    sendEmptyMessage(MSG_RESET);
                }
                break;
            // Last step of a run: it re-enables the button with its request text and refills the
            // count to 60 for the next run.
            case MSG_TICK:
                button.setEnabled(true);
                button.setTextColor(App.getInstance().getResources().getColor(R.color.cyan));
                button.setText("获取验证码");
                remainingSeconds = COUNTDOWN_SECONDS;
                break;
            case MSG_RESET:
                button.setText(remainingSeconds + "秒后重发");
                button.setTextColor(App.getInstance().getResources().getColor(R.color.gray_30));
                button.setEnabled(false);
                // The post-decrement compares the value just shown. With arg1 = 3 the button reads
                // 3, 2 and then 1, one second apart, and one second after 1 is shown MSG_TICK
                // restores it.
                if (remainingSeconds-- > 1) {
                    sendEmptyMessageDelayed(MSG_RESET, 1000);
                } else {
                    sendEmptyMessageDelayed(MSG_TICK, 1000);
                }
                break;
            default:
                break;
        }
    }
}
