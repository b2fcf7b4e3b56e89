/*
 * Base screen that the other activities here extend: it sets up a translucent, title-less window,
 * registers itself with SysApplication and reads the saved login from preferences. When all three
 * saved values (username, usernum, psw) exist, onStart starts UserStateService. onStart also
 * registers a receiver for three account-state broadcasts, and onStop unregisters it. On one of
 * those broadcasts the receiver stops the service, shows a modal dialog and sends the user to
 * LoginActivity. A second back press within 2000 ms exits the whole application.
 */
package com.king.reading.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.king.reading.R;
import com.king.reading.application.SysApplication;
import com.king.reading.util.UserStateService;
import com.king.reading.util.Utils;

/**
 * All three saved values must be set before onStart will start UserStateService.
 */
public class BaseActivity extends Activity {
    private Activity currActivity;
    private StateReceiver receiver;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime = 0;

    private final String ACTION_RELOGIN = "com.king.reading.relogin";
    private final String ACTION_WRONGPSW = "com.king.reading.wrongpsw";
    private final String ACTION_NOUSER = "com.king.reading.nouser";

    private String username;
    private String usernum;
    private String psw;

    /**
     * On any message, removes the "isOnline" preference and exits the application through
     * SysApplication; returning false also lets the Handler's own handleMessage run.
     */
    Handler handler_Logout = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Utils.sharePreRemo(getApplicationContext(), "isOnline");
            SysApplication.getInstance().exit();
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 创建全透明状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 关闭标题
        // 将各个Activity添加到容器中
        SysApplication.getInstance().addActivity(this);

        // Whatever SysApplication reports as current right after this activity is added; the
        // receiver uses it to start and stop the service, build the dialog and launch
        // LoginActivity.
        currActivity = SysApplication.getInstance().currentActivity();

        username = Utils.sharePreGet(getApplicationContext(), "username");
        usernum = Utils.sharePreGet(getApplicationContext(), "usernum");
        psw = Utils.sharePreGet(getApplicationContext(), "psw");
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Only a fully saved login (all three values non-null) starts the state service.
        if (usernum != null && psw != null && username != null) {
            startService(new Intent(currActivity, UserStateService.class));
        }

        // 注册受到广播的接收器
        receiver = new StateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_NOUSER);
        filter.addAction(ACTION_RELOGIN);
        filter.addAction(ACTION_WRONGPSW);
        registerReceiver(receiver, filter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Double press: a press at t=10000 ms shows the hint and stores 10000, and a second
            // press at t=11500 is only 1500 ms later, so the app exits. A press more than 2000 ms
            // after the last one shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                SysApplication.getInstance().exit();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);// 取消广播接收器
    }

    private class StateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 1、停掉服务
            stopService(new Intent(currActivity, UserStateService.class));

            // 2、弹出提示
            AlertDialog.Builder dialog = new AlertDialog.Builder(currActivity);
            // Not cancelable, so the user can only leave through the button that leads to the
            // login screen.
            dialog.setCancelable(false);
            // The filter only admits these three actions, so one of the messages is always set.
            if (intent.getAction().equals(ACTION_RELOGIN)) {
                dialog.setMessage(R.string.str_relogin);
            }
            if (intent.getAction().equals(ACTION_WRONGPSW)) {
                dialog.setMessage("密码错误，请重新登录");
            }
            if (intent.getAction().equals(ACTION_NOUSER)) {
                dialog.setMessage("该用户名不存在或被禁用，请换用别的用户名登录。如对该账号有疑问，请联系示例应用客服");
            }

            dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    startActivity(new Intent(currActivity, LoginActivity.class));
                    Log.i("StateReceiver", "广播启动");
                    // CourseListActivity is kept alive underneath the login screen, and any other
                    // current activity is finished.
                    if (!currActivity.getClass().equals(CourseListActivity.class)) {
                        currActivity.finish();
                    }
                }
            });
            dialog.show();

        }
    }
}
