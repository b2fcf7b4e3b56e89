/*
 * Runs a Task on the main thread after delayMillis milliseconds, through a new Handler on the main
 * Looper, so it can be called from any thread.
 */
package com.king.reading.common.util;

import android.os.Handler;
import android.os.Looper;

/****************************************
 * 功能说明: 延时
 *
 *****************************************/
public class DelayUtil {

    public static void postDelayed(int delayMillis,final Task task){
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                task.run();
            }
        },delayMillis);
    }
    public interface Task{
        void run();
    }
}
