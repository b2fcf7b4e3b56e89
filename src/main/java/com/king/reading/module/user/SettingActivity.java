/*
 * Builds the user settings screen: it shows the app version and the combined size of the image
 * disk cache and the app directory, and turns taps into password change, account cancellation,
 * store rating, update checks, about-us navigation, logout and cache clearing. Disk work runs on
 * the IO scheduler and results come back on the main thread before touching views. For the whole
 * life of the screen it takes over the app-wide upgrade callback, and onDestroy hands it back. The
 * update flow shares state through static fields on Beta, so this screen also clears the listener
 * it set there when it is destroyed.
 */
package com.king.reading.module.user;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.king.reading.App;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.util.AppHelper;
import com.king.reading.common.util.PermissionChecker;
import com.king.reading.common.util.PreferenceStore;
import com.qualavik.sdk.api.ApiManager;
import com.qualavik.sdk.api.SdkBootstrap;
import com.qualavik.sdk.api.callback.ResultCallback;
import com.qualavik.sdk.modsdk.CancelAccountResponse;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/user/setting")
@RuntimePermissions
public class SettingActivity extends BaseActivity implements App.UpgradeCallback {
    /**
     * These views are filled in by SettingActivity_ViewBinding from the ids in the annotations and
     * set back to null by its unbind, so they must not be touched after the binding is cleared.
     */
    @BindView(R.id.fl_cancel_account)
    FrameLayout mFlCancelAccount;
    @BindView(R.id.tv_setting_download)
    TextView mTvSettingDownload;
    @BindView(R.id.fl_setting_download)
    FrameLayout mFlSettingDownload;
    @BindView(R.id.tv_setting_grade)
    TextView mTvSettingGrade;
    @BindView(R.id.fl_evaluation)
    FrameLayout mFlEvaluation;
    @BindView(R.id.tv_setting_update)
    TextView mTvSettingUpdate;
    @BindView(R.id.fl_updataApp)
    FrameLayout mFlUpdataApp;
    @BindView(R.id.app_settingItem_version)
    TextView mVersion;
    @BindView(R.id.tv_setting_aboutMe)
    TextView mTvSettingAboutMe;
    @BindView(R.id.tv_setting_clearCache)
    TextView mTvSettingClearCache;
    @BindView(R.id.fl_clear_cache)
    FrameLayout mFlClearCache;
    @BindView(R.id.tv_setting_changePwd)
    TextView mTvSettingChangePwd;
    @BindView(R.id.fl_changePwd)
    FrameLayout mFlChangePwd;
    @BindView(R.id.tv_setting_cacheSize)
    TextView tv_cacheSize;

    /**
     * Injected router behind the change-password and about-us taps; it is used only from click
     * handlers, after injection has run.
     */
    @Inject
    AppRouter appRouter;
    /**
     * The upgrade callback registered before this screen took it (the main screen's), given back
     * when this screen is destroyed.
     */
    private App.UpgradeCallback previousUpgradeCallback;

    /**
     * Layout whose ids the binding class looks up, so every id in the annotations must exist in
     * it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {
        BaseActivity.TitleBarBuilder.create(this).setTitle("设置").build();
        // The version text comes from SdkBootstrap.version, not from the package info.
        mVersion.setText("V" + SdkBootstrap.version);
        // Measuring directories can be slow, so the sizes are added up on an IO thread and only
        // the formatted string is posted back to the main thread.
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {
                // The image cache is found by the same directory name that clearCacheData deletes,
                // so both places must keep using the same name.
                long cacheSize = FileUtils.getLength(Glide.getPhotoCacheDir(App.getInstance(), "image_manager_disk_cache"));
                long appDirSize = FileUtils.getLength(AppHelper.getAppDir());
                e.onSuccess(formatCacheSize(cacheSize + appDirSize));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        tv_cacheSize.setText(s);
                    }
                });
        // The current callback must be read before this screen registers itself, or onDestroy
        // would have nothing to hand back.
        previousUpgradeCallback = App.getInstance().getUpgradeListener();
        App.getInstance().setUpgradeListener(this);
    }

    @OnClick(R.id.fl_changePwd)
    public void changePwd(View v) {
        appRouter.navigateToChangePwd();
    }

    @OnClick(R.id.fl_cancel_account)
    public void cancelAccount(View v) {
        // The dialog cannot be cancelled, so only the two buttons can close it.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("确定要注销当前账号？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed first, then the request goes out; any later
                        // result is shown only as a toast.
                        requestCancelAccount();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void requestCancelAccount() {
        // On success the user is told and sent through exitLogin; on error the message from the
        // server is shown as it is and the user stays signed in.
        ApiManager.cancelAccount(new ResultCallback<CancelAccountResponse>() {
            @Override
            public void onSuccess(CancelAccountResponse response) {
                ToastUtils.showShort("账号已注销");
                exitLogin(null);
            }

            @Override
            public void onError(String msg, int errorCode, int httpCode) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @OnClick(R.id.fl_evaluation)
    public void evaluationAPp(View v) {
        // startActivity throws when nothing on the device handles the market: scheme; the
        // exception is swallowed, so the tap then does nothing.
        try {
            String url = "market://details?id=" + getPackageName();
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(url));
            startActivity(localIntent);
        } catch (Exception localException) {
            // 跳转不了外部应用市场
        }
    }

    @OnClick(R.id.fl_updataApp)
    public void updateApp(View v) {
        showLoading("正在检测更新...");
        // Beta.upgradeStateListener is a single static slot, so each tap replaces the earlier
        // listener, and onDestroy clears it so it no longer holds this screen. Every outcome
        // except onDownloadCompleted hides the loading view.
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeSuccess(boolean b) {
                hideLoading();
            }

            @Override
            public void onUpgradeFailed(boolean b) {
                hideLoading();
                ToastUtils.showShort("更新失败，请稍后再试！！！");
            }

            @Override
            public void onUpgrading(boolean b) {
                hideLoading();
            }

            @Override
            public void onDownloadCompleted(boolean b) {

            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                ToastUtils.showShort("您已经是最新版本！");
                hideLoading();
            }
        };
        Beta.checkUpgrade();
    }

    @OnClick(R.id.fl_about_us)
    public void aboutUs(View v) {
        appRouter.navigateToAboutUs();
    }

    @OnClick(R.id.tv_setting_logout)
    public void logout(View v) {
        // The labels are swapped: the positive button reads cancel and the negative one reads
        // confirm, so onNegative is where logout happens.
        new MaterialDialog.Builder(this)
                .content("点击确认退出登录")
                .positiveText("取消")
                .negativeText("确认")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        exitLogin(null);
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @OnClick(R.id.fl_clear_cache)
    public void clearCache(View v) {
        // Same swapped layout as logout: the negative button confirms and starts clearCacheData,
        // the positive one just closes the dialog.
        new MaterialDialog.Builder(this)
                .content("确定删除所有缓存？学习记录、离线内容及图片均会被清除")
                .positiveText("取消")
                .negativeText("确认")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        clearCacheData();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 应用更新版本的回调
     */
    @Override
    public void onUpgradeResult(UpgradeInfo strategy, boolean updateFeatureAvailable, boolean result) {
        // Called through App.UpgradeCallback while this screen is registered. The positive button
        // starts the download through Beta's strategy task; strategy must not be null, as its
        // title and text are read directly.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(strategy.title)
                .customView(R.layout.view_update_dialog, true)
                .positiveText("立即更新")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Beta.getStrategyTask().download();
                    }
                })
                .build();
        // getCustomView is not null here because customView was set on the builder above.
        TextView desc = (TextView) dialog.getCustomView().findViewById(R.id.upgrade_feature);
        desc.setText(strategy.newFeature);
        // 强制更新时对话框不可取消
        if (strategy.upgradeType == 2) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    public void downloadPackage() {
        // Without both storage permissions an explanation dialog is shown first, and only its
        // button asks for them; with them, the package Beta saved is handed to the installer.
        if (!PermissionChecker.hasPermissions(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AppHelper.showDialog(this, getString(R.string.app_permission_storage_tips), new
                    DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            StoragePermissionHelper.requestStoragePermission(SettingActivity.this);
                        }
                    });
        } else {
            AppUtils.installApp(Beta.getStrategyTask().getSaveFile().getAbsolutePath());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to StoragePermissionHelper with the request code, so it can decide
        // what to do when the storage request returns.
        StoragePermissionHelper.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销下载监听
        Beta.unregisterDownloadListener();
        // Clearing the static listener stops a late Beta callback from reaching this destroyed
        // screen.
        Beta.upgradeStateListener = null;
        // Gives the app-wide callback back to whoever held it before initViews, which may be null.
        App.getInstance().setUpgradeListener(previousUpgradeCallback);
    }

    /**
     * Sizes under 1 GiB are shown in MB, larger ones in GB; the decimal mark follows the default
     * locale. Example: 5242880 bytes gives 5.0 + 0.0005, shown as "5.0MB"; 1073741824 bytes takes
     * the GB branch and gives "1.0GB".
     */
    private String formatCacheSize(long cacheSize) {
        if (cacheSize < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fMB", cacheSize / 1024d / 1024d + 0.0005);
        } else {
            return String.format(Locale.getDefault(), "%.1fGB", cacheSize / 1024d / 1024d / 1024d + 0.0005);
        }
    }

    private void clearCacheData() {
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<String> e) throws Exception {
                // Preferences are cleared first and whatever the file deletion does; the && stops
                // early, so if the app directory cannot be fully emptied the image cache is not
                // touched.
                PreferenceStore.clear();
                if (FileUtils.deleteAllInDir(AppHelper.getAppDir())
                        && FileUtils.deleteAllInDir(Glide.getPhotoCacheDir(App.getInstance(), "image_manager_disk_cache"))) {
                    // The size is measured again after deleting, so the label shows whatever is
                    // left, for example "0.0MB" once both folders are empty.
                    long cacheSize = FileUtils.getLength(Glide.getPhotoCacheDir(App.getInstance(), "image_manager_disk_cache"));
                    long appDirSize = FileUtils.getLength(AppHelper.getAppDir());
                    e.onSuccess(formatCacheSize(cacheSize + appDirSize));
                } else {
                    // An empty string marks failure; the subscriber checks it with isNotEmpty and
                    // then keeps the old size label.
                    e.onSuccess("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                        if (ObjectUtils.isNotEmpty(s)) {
                            tv_cacheSize.setText(s);
                            ToastUtils.showShort("完成清除！");
                        } else {
                            ToastUtils.showShort("清除失败！");
                        }
                    }
                });
    }


}
