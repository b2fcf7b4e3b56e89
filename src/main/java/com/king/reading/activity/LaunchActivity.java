/*
 * Shows a full-screen splash screen, then moves on to the guide, login or content screens.
 * onCreate records the start time in currTime and builds an Update_App with the handler, and the
 * handler's replies decide what happens next. A code-0 message carrying RESULT_OK, or any code
 * other than 0 and -100, schedules task so the splash lasts at least 2000 ms from currTime. task
 * picks the next screen from stored preferences and network state, and posts -100 back to the
 * handler when the network is down. Code -100 swaps in the no-network panel, where the reload
 * button resets currTime and builds a new Update_App.
 */
package com.king.reading.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.king.percent.support.PercentLinearLayout;
import com.king.reading.R;
import com.king.reading.util.Update_App;
import com.king.reading.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页
 */
public class LaunchActivity extends Activity implements View.OnClickListener {
    private PercentLinearLayout parent_launch;
    private PercentLinearLayout parent_no_network;
    /**
     * Start of the 2000 ms minimum splash window, set in onCreate and again on reload.
     */
    private long currTime;
    /**
     * Time of the last back press that showed the exit toast.
     */
    private long exitTime = 0;
    /**
     * Becomes true only once the no-network panel is shown; before that, back presses do nothing.
     */
    private boolean isBackEnable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to run before setContentView, which is why it comes before the
        // layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_launch);
        parent_launch = (PercentLinearLayout) findViewById(R.id.parent_launch);
        parent_no_network = (PercentLinearLayout) findViewById(R.id.parent_no_network);
        currTime = System.currentTimeMillis();
        new Update_App(LaunchActivity.this, false, false, handler);
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    parent_launch.setVisibility(View.VISIBLE);
                    parent_no_network.setVisibility(View.GONE);
                    if (msg.arg1 == Activity.RESULT_OK) {
                        // Computes the remaining splash time: a reply 500 ms after currTime gives
                        // 2000 - 500 = 1500 ms of delay, and a reply after 2500 ms gives 0. Any
                        // arg1 other than RESULT_OK leaves the splash up with nothing scheduled.
                        int dis = (int) (System.currentTimeMillis() - currTime);
                        if (dis > 2000) {
                            dis = 0;
                        } else {
                            dis = 2000 - dis;
                        }
                        final Timer timer = new Timer();
                        // Each Timer is cancelled after its single run so its thread ends; task is
                        // called directly rather than scheduled, so the same instance can be
                        // reused across timers.
                        timer.schedule(new TimerTask() { public void run() { try { task.run(); } finally { timer.cancel(); } } }, dis);
                    }
                    break;
                case -100:
                    // The no-network panel is not full screen, so the fullscreen flag is cleared
                    // and the status bar is made translucent.
                    isBackEnable = true;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    parent_launch.setVisibility(View.GONE);
                    parent_no_network.setVisibility(View.VISIBLE);
                    Button btn_reload = (Button) findViewById(R.id.btn_reload);
                    btn_reload.setOnClickListener(LaunchActivity.this);
                    break;
                default: {
                    final Timer timer = new Timer();
                    // Same delay as case 0, written as a clamp: a reply 2500 ms after currTime
                    // gives max(0, -500) = 0.
                    timer.schedule(new TimerTask() { public void run() { try { task.run(); } finally { timer.cancel(); } } }, Math.max(0, 2000 - (int) (System.currentTimeMillis() - currTime)));
                    Log.i("LaunchActivity--handler-->", "default");
                    break;
                }
            }
            return false;
        }
    });

    /**
     * 定时任务
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            if (Utils.sharePreGetBoolean(getApplicationContext(), "hasGuideShowed")) {
                if (Utils.isNetworkAvailable(getApplicationContext())) {
                    startActivity();
                } else {
                    handler.sendEmptyMessage(-100);
                }
            } else {
                Intent intent = new Intent(LaunchActivity.this, GuideActivity.class);
                startActivity(intent);
                finish();
            }
        }
    };

    /**
     * Opens LoginActivity unless username, usernum and psw are all stored. Otherwise it opens the
     * first screen the saved choices allow: a course goes to MainActivity, an edition alone goes
     * to CourseListActivity, and nothing goes to Edition_ListActivity. The splash finishes in
     * every case.
     */
    private void startActivity() {
        String username = Utils.sharePreGet(getApplicationContext(), "username");
        String userNum = Utils.sharePreGet(getApplicationContext(), "usernum");
        String psw = Utils.sharePreGet(getApplicationContext(), "psw");
        if (userNum == null || psw == null || username == null) {
            startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
            Log.i("LaunchActivity", "启动页启动");
        } else {
            String courseName = Utils.sharePreGet(getApplicationContext(), "CourseName");
            String editionName = Utils.sharePreGet(getApplicationContext(), "EditionName");
            Intent intent = new Intent();
            if (courseName != null) {
                intent.setClass(LaunchActivity.this, MainActivity.class);
            } else if (editionName != null) {
                intent.setClass(LaunchActivity.this, CourseListActivity.class);
                intent.putExtra("isFromMyself", false);
            } else {
                intent.setClass(LaunchActivity.this, Edition_ListActivity.class);
            }
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isBackEnable == true) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            }
        }
        // Back is always consumed, so the splash can only be left with two back presses within
        // 2000 ms on the no-network panel.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reload) {
            currTime = System.currentTimeMillis();
            new Update_App(LaunchActivity.this, true, false, handler);
        }
    }
}
