/*
 * Configures an Activity window's status and navigation bars: translucency, color, dark icons, and
 * either extra action-bar padding or a colored placeholder view. Callers start from
 * with(activity), chain Builder setters and finish with apply(), which builds a StatusBarUtil and
 * runs applyStyle once the device meets minApi. applyStyle does nothing below API 19; it first
 * tries vendor dark icons and then the API 23 flag, and then takes the API 21 or API 19 path. A
 * successful vendor dark-icon call sets darkApplied, which skips the API 23 dark-icon step and the
 * placeholder view.
 */
package com.king.reading.common.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/****************************************
 * 功能说明: 设置statusBar
 *
 *****************************************/
public class StatusBarUtil {

    /**
     * -1 means no minimum API level.
     */
    private int minApi;
    private boolean darkFont = false;
    private boolean statusTranslucent  = false;
    private boolean navTranslucent = false;
    private boolean fitActionBar = false;
    /**
     * Set only by a vendor dark-icon call that completes, even when darkFont is false.
     */
    private boolean darkApplied = false;

    private boolean fitStatusBar;
    /**
     * -1 means no color was set; this is also the int value of opaque white, so white is treated
     * as unset.
     */
    private int statusBarColor;
    private Drawable statusBarDrawable;
    private Window window;
    private View placeholderView;
    private View actionBarView;

    private StatusBarUtil(int minApi, Window window, boolean darkFont, boolean statusTranslucent, boolean navTranslucent, boolean fitActionBar, View actionBarView, boolean fitStatusBar, int statusBarColor, Drawable statusBarDrawable) {
        this.minApi = minApi;
        this.window = window;
        this.darkFont = darkFont;
        this.statusTranslucent = statusTranslucent;
        this.navTranslucent = navTranslucent;
        this.fitActionBar = fitActionBar;
        this.actionBarView = actionBarView;

        this.fitStatusBar = fitStatusBar;
        this.statusBarColor = statusBarColor;
        this.statusBarDrawable = statusBarDrawable;
    }

    /**
     * Entry point: captures the activity's window, and the chained setters then fill in the
     * remaining options.
     */
    public static Builder with(Activity activity){
        return new Builder().setActivity(activity);
    }

    /**
     * Holds the same options as the outer class, with the same defaults, until apply() copies them
     * into a new instance.
     */
    public static class Builder{
        private int minApi = -1;
        private boolean darkFont = false;
        private boolean statusTranslucent  = false;
        private boolean navTranslucent = false;
        private boolean fitActionBar = false;
        private Window window;

        private boolean fitStatusBar;
        private int statusBarColor = -1;
        private View actionBarView;
        private Drawable statusBarDrawable;

        public Builder setMinApi(int minApi) {
            this.minApi = minApi;
            return this;
        }

        /**
         * Only the activity's window is kept, not the activity itself.
         */
        public Builder setActivity(@NonNull Activity activity) {
            this.window = activity.getWindow();
            return this;
        }

        public Builder setDarkFont(boolean darkFont) {
            this.darkFont = darkFont;
            return this;
        }

        public Builder setStatusTranslucent(boolean statusTranslucent) {
            this.statusTranslucent = statusTranslucent;
            return this;
        }

        public Builder setNavTranslucent(boolean navTranslucent) {
            this.navTranslucent = navTranslucent;
            return this;
        }

        public Builder setFitActionBar(boolean fitActionBar) {
            this.fitActionBar = fitActionBar;
            return this;
        }

        /**
         * Sets the ActionBar's view, which will be given extra padding (to accommodate StatusBar)
         * if it overlaps with the StatusBar (when in Translucent Mode),
         *
         * @param actionBarView ActionBar's view
         */
        public Builder setActionBarView(@NonNull View actionBarView) {
            this.actionBarView = actionBarView;
            return this;
        }

        public Builder setFitStatusBar(boolean fitStatusBar) {
            this.fitStatusBar = fitStatusBar;
            return this;
        }

        public Builder setStatusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder setStatusBarDrawable(Drawable statusBarDrawable) {
            this.statusBarDrawable = statusBarDrawable;
            return this;
        }

        /**
         * With minApi -1 the style always applies; with minApi 23 on an API 21 device, nothing
         * happens.
         */
        public void apply(){
            if (minApi == -1 || minApi<=Build.VERSION.SDK_INT){
                StatusBarUtil appliedStatus;
                appliedStatus = new StatusBarUtil(minApi,window, darkFont, statusTranslucent, navTranslucent, fitActionBar, actionBarView,fitStatusBar,statusBarColor,statusBarDrawable);
                appliedStatus.applyStyle();
            }
        }
    }

    /**
     * API 19 is KitKat, the first level these translucent-bar flags are used on here.
     */
    public static boolean isBelowKitKat() {
        return Build.VERSION.SDK_INT < 19;
    }

    private void applyStyle() {


        if (isBelowKitKat()){
            return;
        }
        applyDarkIcons();
        if (Build.VERSION.SDK_INT >= 21){
            applyLollipop();
        }else if (Build.VERSION.SDK_INT >= 19){
            applyKitKat();
        }
    }


    /**
     * The vendor attempt runs first so that a successful one can skip the API 23 path through
     * darkApplied.
     */
    private  void applyDarkIcons() {
        applyVendorDarkIcons();
        applyMarshmallowDarkIcons();
    }

    @TargetApi(23)
    private  void applyMarshmallowDarkIcons() {
        if (darkApplied){
            return;
        }
        // The light-status-bar flag used below exists only from API 23.
        if (Build.VERSION.SDK_INT<23){
            return;
        }
        if (darkFont) {
            // keeps the current flags and also sets the hidden 0x80000000 system UI bit
            int systemUiFlags = window.getDecorView().getSystemUiVisibility() | 0x80000000;

            // The light status bar flag asks the system to draw dark status icons; when darkFont
            // is false, no flag is cleared.
            systemUiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // This runs before applyLollipop, which may later replace this transparent color with
            // statusBarColor.
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(systemUiFlags);

        }
    }

    @TargetApi(19)
    private  void applyKitKat() {
        // The flag is set or cleared on a copy of the attributes, and it takes effect only through
        // setAttributes.
        WindowManager.LayoutParams winParam = window.getAttributes();
        if (statusTranslucent) {
            winParam.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            winParam.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        window.setAttributes(winParam);

        if (fitActionBar){
            padActionBar(actionBarView);
        }
        if (fitStatusBar && !darkApplied){
            // The placeholder is added straight to the decor view, on top of the content at the
            // top edge.
            addStatusBarPlaceholder(this.window.getContext(), (ViewGroup) this.window.getDecorView());
        }

    }

    /**
     * Applies Style changes for Lollipop and above
     */
    @TargetApi(21)
    private  void applyLollipop() {
        if (Build.VERSION.SDK_INT<21){
            return;
        }
        // Starts from the current flags, so this path only adds flags and never clears them.
        int systemUiFlags = window.getDecorView().getSystemUiVisibility();

        // Content is laid out behind the status bar when translucency is requested or a color is
        // set; with only a color set, the bar takes that color instead of turning transparent.
        if (statusTranslucent || statusBarColor != -1){
            systemUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(statusBarColor!=-1?statusBarColor:Color.TRANSPARENT);
        }
        if (navTranslucent){
            systemUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            // The navigation bar is given statusBarColor too, or transparent when none is set.
            window.setNavigationBarColor(statusBarColor!=-1?statusBarColor:Color.TRANSPARENT);

        }
        if (fitActionBar){
            padActionBar(actionBarView);
        }
        // The flags are written once, after every option has been added.
        this.window.getDecorView().setSystemUiVisibility(systemUiFlags);
        if (fitStatusBar && !darkApplied){
            addStatusBarPlaceholder(this.window.getContext(), (ViewGroup) this.window.getDecorView());
        }
    }

    /**
     * Reads the platform dimension "status_bar_height" through the application context; returns 0
     * below API 19 or when the resource is missing.
     */
    @IntRange(from = 0, to = 75)
    public static int getStatusBarHeight(Context context) {
        if (isBelowKitKat()) {
            return 0;
        }
        int result = 0;
        Context appContext = context.getApplicationContext();
        int resourceId = appContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = appContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Tries the Meizu method first and falls back to MIUI on any exception; if both fail, nothing
     * is reported and darkApplied stays false.
     */
    private  void applyVendorDarkIcons(){
        try {
            setMeizuDarkIcons(darkFont);
        }catch (Exception e){
            try {
                setMiuiDarkIcons(darkFont);
            }catch (Exception e2){

            }
        }
    }

    private  void setMiuiDarkIcons(boolean dark) throws Exception {
        Class<? extends Window> windowClass = window.getClass();
        Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
        int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
        Method setExtraFlags = windowClass.getMethod("setExtraFlags", int.class, int.class);
        // The second argument is the mask, so passing 0 as the value clears the dark-mode flag and
        // passing the flag sets it.
        setExtraFlags.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
        darkApplied = true;
    }

    private  void setMeizuDarkIcons(boolean dark) throws Exception {
        WindowManager.LayoutParams lp = window.getAttributes();
        Class<?> layoutParamsClass = Class.forName("android.view.WindowManager$LayoutParams");
        int darkFlag = layoutParamsClass.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                .getInt(lp);
        Field meizuFlags = layoutParamsClass.getDeclaredField("");
        meizuFlags.setAccessible(true);
        int originalValue = meizuFlags.getInt(lp);
        // Sets or clears only the dark-icon bits and leaves the other bits of the field unchanged.
        if (dark) {
            meizuFlags.set(lp, originalValue | darkFlag);
        } else {
            meizuFlags.set(lp, (~darkFlag) & originalValue);
        }
        darkApplied = true;
    }

    /**
     * Adds a status-bar-high view at the top of the container; a drawable takes precedence over a
     * color, and with neither it has no background. Each call adds a new view, so applying twice
     * stacks two placeholders.
     */
    private  void addStatusBarPlaceholder(Context context,  ViewGroup container){
        placeholderView = new View(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(context));
        lp.gravity = Gravity.TOP;
        placeholderView.setLayoutParams(lp);
        if(statusBarDrawable!=null){
            placeholderView.setBackgroundDrawable(statusBarDrawable);
        }else if(statusBarColor != -1){
            placeholderView.setBackgroundColor(statusBarColor);
        }
        container.addView(placeholderView);
    }

    private  void padActionBar(final View actionBarView){
        // Requesting fitActionBar without setting actionBarView fails here.
        if (actionBarView==null){
            throw new IllegalArgumentException("'actionBarView' cannot be null.");
        }
        // Posted to the view's queue, so the change runs later on the UI thread. Each call adds
        // another status-bar height of top padding, so repeated applies add up.
        actionBarView.post(new Runnable() {
            @Override
            public void run() {
                actionBarView.setPadding(actionBarView.getPaddingLeft(),
                        actionBarView.getPaddingTop() + getStatusBarHeight(actionBarView.getContext()),
                        actionBarView.getPaddingRight(),
                        actionBarView.getPaddingBottom());
                // Only a fixed height grows: wrap_content and match_parent keep their mode
                if (actionBarView.getLayoutParams().height >= 0) {
                    actionBarView.getLayoutParams().height = actionBarView.getLayoutParams().height + getStatusBarHeight(actionBarView.getContext()); ;
                }
            }
        });
    }

    /**
     * 清除系统ui信息
     * @param window
     */
    public static void resetSystemUi(Window window){
        // Clears every system UI flag set by applyStyle, including layout and dark-icon flags; it
        // leaves bar colors and any placeholder view as they are.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

}
