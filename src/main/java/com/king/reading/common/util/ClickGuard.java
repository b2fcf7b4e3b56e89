/*
 * Reports whether at least 500 ms have passed since the last accepted click; slot 0 of a static
 * two-slot array holds that time and slot 1 the current call.
 */
package com.king.reading.common.util;

/****************************************
 * 功能说明: 点击后不响应多次点击
 *
 *****************************************/
public class ClickGuard {

    public static final int CLICK_INTERVAL_MS = 500;
    private static long[] clickTimes = new long[2];

    public static boolean isIntervalPassed() {
        clickTimes[1] = System.currentTimeMillis();
        // Math.abs lets a backward clock jump of 500 ms or more count as passed.
        if (Math.abs(clickTimes[1] - clickTimes[0]) >= CLICK_INTERVAL_MS) {
            clickTimes[0] = clickTimes[1];
            return true;
        }
        return false;
    }
}
