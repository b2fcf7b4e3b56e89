/*
 * Fills public static fields about the app and the device from the Application, Settings.Secure,
 * Build, PackageManager and ConnectivityManager. Until init runs, the fields keep their initial
 * values, and each later init overwrites them. The network type is read once, so it does not
 * follow later connectivity changes.
 */
package com.qualavik.sdk.api;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

/**
 * What the requests say about the app and the device, collected once at start.
 */
public class SdkBootstrap {
    public static String appId = "";
    public static String deviceId = "";
    public static String deviceName = "";
    public static String deviceModel = "";
    public static String osVersion = "";
    public static String appVersion = "";
    public static String sdkVersion = "1.0";
    public static String channel = "";
    public static String networkType = "";
    /**
     * Not set by init, so it stays null until assigned elsewhere.
     */
    public static String logPath;
    public static String version = "";
    public static int versionCode;

    public static void init(Application app) {
        appId = app.getPackageName();
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null Android ID is stored as an empty string.
        deviceId = androidId == null ? "" : androidId;
        // String.valueOf turns a null field into the text "null" rather than throwing.
        deviceName = String.valueOf(Build.DEVICE);
        deviceModel = String.valueOf(Build.MODEL);
        osVersion = String.valueOf(Build.VERSION.RELEASE);
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure, versionCode keeps its previous value, which is 0 if it was never set.
            version = "";
        }
        appVersion = version;
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        // With no connectivity service or no active network this is empty; otherwise it holds the
        // platform's type name, such as "WIFI".
        networkType = network == null ? "" : network.getTypeName();
    }
}
