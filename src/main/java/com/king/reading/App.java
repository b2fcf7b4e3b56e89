/*
 * Sets up the process at start: it stores itself for getInstance, starts the helper libraries,
 * fills its injected fields, tracks activities, primes ARouter's route cache and starts ARouter,
 * then starts push and upgrade checking only if the agreement flag is already stored. Its public
 * methods let other code start those services later, bind the push account, receive upgrade
 * results through UpgradeCallback and share one lazily built Glide provider registry.
 */
package com.king.reading;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDataLoadProvider;
import com.bumptech.glide.load.resource.bitmap.ImageVideoDataLoadProvider;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDataLoadProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableLoadProvider;
import com.bumptech.glide.provider.DataLoadProviderRegistry;
import com.king.reading.common.util.AppHelper;
import com.king.reading.injector.AppComponentImpl;
import com.king.reading.injector.AppModule;
import com.qualavik.sdk.api.ApiManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import okhttp3.OkHttpClient;

/**
 * The application: sets up the SDK and the libraries, and, once the user has agreed to the
 * privacy policy, the services that the policy covers.
 */
public class App extends Application implements HasActivityInjector {
    /** The generated route classes of the app and of ARouter itself. */
    private static final String[] ROUTES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"};

    /**
     * Set at the start of onCreate, so getInstance returns null only before that point.
     */
    private static App instance;

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;
    @Inject
    OkHttpClient okHttpClient;
    @Inject
    ActivityTracker activityTracker;

    /**
     * Held only in memory: it starts false on each launch and changes only through
     * setPolicyAgreed, independent of the stored AppPolicyAgreeFlag read in onCreate.
     */
    private boolean policyAgreed;
    /**
     * Read at the moment an upgrade result arrives, so a callback set after initAfterPolicy still
     * receives it.
     */
    private UpgradeCallback upgradeCallback;
    private DataLoadProviderRegistry glideConfig;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Utils.init comes before the SPUtils read below, which works on the application that
        // Utils stores.
        Utils.init(this);
        ApiManager.init(this, AppHelper.getLogDir().getAbsolutePath());
        // Fills activityInjector, okHttpClient and activityTracker, and must come before the next
        // line, which would otherwise register a null tracker.
        AppComponentImpl.builder().appModule(new AppModule(this)).build().inject(this);
        registerActivityLifecycleCallbacks(activityTracker);
        // Writes the route cache before ARouter.init, which reads it.
        registerRoutes();
        ARouter.init(this);
        // Only an agreement stored earlier starts these services here; otherwise nothing the
        // policy covers starts in onCreate.
        if (SPUtils.getInstance().getBoolean("AppPolicyAgreeFlag")) {
            initAfterPolicy();
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    /**
     * ARouter finds its generated route classes by scanning the installed package (which cannot be
     * done here) and keeps their names for the next start: hand it their names the way it keeps
     * them, for this version of the app.
     */
    private void registerRoutes() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The order of the set does not matter, and commit writes synchronously, returning
            // only after the values are stored. Storing the current versionName and versionCode
            // makes the cache match this install on every start.
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(ROUTES)))
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            // Start-up stops here, with the lookup failure as the cause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts what the privacy policy covers: push and the upgrade check.
     */
    public void initAfterPolicy() {
        PushServiceFactory.init(this);
        // Set before Bugly.init, so the listener is in place when init runs.
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence) {
                // Results with no UpgradeInfo, or arriving while no callback is set, are dropped;
                // ret is not used.
                if (strategy != null && upgradeCallback != null) {
                    upgradeCallback.onUpgradeResult(strategy, isManual, isSilence);
                }
            }
        };
        // BuildConfig.DEBUG turns Bugly's debug mode on only in debug builds.
        Bugly.init(this, "", BuildConfig.DEBUG);
    }

    public boolean getPolicyAgreed() {
        return policyAgreed;
    }

    public void setPolicyAgreed(boolean policyAgreed) {
        this.policyAgreed = policyAgreed;
    }

    public void bindPushAccount(String userId) {
        // Uses the push service that initAfterPolicy initializes; no callback is passed, so the
        // outcome of the bind is not seen here.
        PushServiceFactory.getCloudPushService().bindAccount(userId, null);
    }

    public void setUpgradeListener(UpgradeCallback callback) {
        this.upgradeCallback = callback;
    }

    public UpgradeCallback getUpgradeListener() {
        return upgradeCallback;
    }

    /**
     * Glide's providers for decoding images and GIFs, for decoders that wrap them.
     */
    public DataLoadProviderRegistry getGlideConfig() {
        // Built once; later calls return the same registry and its providers.
        if (glideConfig == null) {
            // Glide.get builds Glide on first use, and the decoders share its BitmapPool so they
            // reuse its bitmaps.
            BitmapPool pool = Glide.get(this).getBitmapPool();
            glideConfig = new DataLoadProviderRegistry();
            // ImageVideoWrapper inputs decode to Bitmap through a stream decoder or a
            // file-descriptor decoder, and InputStream inputs decode to GifDrawable.
            glideConfig.register(ImageVideoWrapper.class, Bitmap.class, new ImageVideoDataLoadProvider(
                    new StreamBitmapDataLoadProvider(pool, DecodeFormat.DEFAULT),
                    new FileDescriptorBitmapDataLoadProvider(pool, DecodeFormat.DEFAULT)));
            glideConfig.register(InputStream.class, GifDrawable.class, new GifDrawableLoadProvider(this, pool));
        }
        return glideConfig;
    }

    public interface UpgradeCallback {
        void onUpgradeResult(UpgradeInfo strategy, boolean isManual, boolean isSilence);
    }
}
