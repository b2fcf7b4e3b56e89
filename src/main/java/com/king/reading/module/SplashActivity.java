/*
 * Runs the launch screen. It gates startup on a stored privacy-policy agreement, then runs a short
 * preparation chain and routes the user to the guide, a deep link, or a screen chosen from the
 * refreshed user record. onCreate registers for EventBus before the policy check, and onDestroy
 * disposes the chain and unregisters. A deep link arriving in onNewIntent sets ignoreResult so the
 * chain's late result is dropped. FinishSplashEvent closes the screen unless policyAgreeClicked
 * makes it skip one event.
 */
package com.king.reading.module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.king.reading.App;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.common.ErrorToastObserver;
import com.king.reading.common.event.FinishSplashEvent;
import com.king.reading.common.util.UrlUtil;
import com.king.reading.model.UserEntity;
import com.king.reading.repository.UserRepository;
import com.qualavik.sdk.api.SdkBootstrap;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.umeng.analytics.MobclickAgent;

import dagger.android.AndroidInjection;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/commom/splash")
public class SplashActivity extends Activity {
    @Inject
    AppRouter navigator;

    @Inject
    UserRepository configRepository;
    /**
     * Set once a new intent with a uri has been handled, so the startup result must not route the
     * user a second time.
     */
    private boolean ignoreResult;
    /**
     * Set by the first policy-dialog callback. While it is true, the next FinishSplashEvent is
     * consumed without finishing.
     */
    private boolean policyAgreeClicked;
    /**
     * The running startup flow, disposed in onDestroy.
     */
    private Disposable splashDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        EventBus.getDefault().register(this);
        checkPolicyAgreement();
    }

    /**
     * 隐私政策--检查隐私政策的同意状态
     */
    private void checkPolicyAgreement() {
        // A flag that was never written reads as false, so a fresh install always sees the dialog.
        boolean agreed = SPUtils.getInstance().getBoolean("AppPolicyAgreeFlag");
        if(agreed) {
            startSplashFlow();

        } else {
            //隐私政策---展示隐私政策的弹框
            DialogHelper.showPolicyDialog(this, navigator, v -> {
                policyAgreeClicked = true;

            }, v -> {
                //标记用户同意了隐私政策 并调用初始化
                SPUtils.getInstance().put("AppPolicyAgreeFlag", true);
                // Runs only after the agreement is persisted, so initialization that depends on
                // consent comes before startup continues.
                App.getInstance().initAfterPolicy();
                //开启应用
                startSplashFlow();

            }, v -> {
                //提示弹框
                showPolicyDialogAgain();
            });
        }
    }


    /**
     * 隐私政策--拒绝后显示提示弹框（可再次展示隐私政策弹框）
     */
    private void showPolicyDialogAgain(){
        DialogHelper.showRefuseTipsDialog(this, v -> {
            //再次展示隐私政策的弹框
            checkPolicyAgreement();

        }, v -> {
            //退出应用
            finish();

        });
    }


    /**
     * 开启应用
     */
    private void startSplashFlow() {
        // The first Single emits App.getPolicyAgreed() on a new thread. filter turns false into an
        // empty result, which makes switchIfEmpty run the preparation zip; true skips it. Either
        // way map replaces the value with true, so the consumer always receives true.
        splashDisposable = Single.create((SingleOnSubscribe<Boolean>) emitter -> emitter.onSuccess(App.getInstance().getPolicyAgreed()))
                .subscribeOn(Schedulers.newThread())
                .filter(agreed -> agreed)
                .switchIfEmpty(
                        new Maybe<Boolean>() {
                            @Override
                            protected void subscribeActual(MaybeObserver<? super Boolean> observer) {
                                Single<Boolean> readySingle = createReadySingle();
                                Single<Boolean> agreeSingle = createAgreedSingle();
                                Single<Boolean> loggerSingle = createLoggerSingle();
                                // blockingGet waits on the worker thread chosen by subscribeOn,
                                // not on the main thread. All three Singles emit true, so ready is
                                // true whenever logger setup succeeds.
                                boolean ready = Single.zip(
                                        readySingle, agreeSingle, loggerSingle,
                                        (ready1, agreed1, plog) -> ready1 & agreed1 & plog
                                ).blockingGet();
                                observer.onSuccess(ready);
                            }
                        }
                )
                .map((Function<Object, Boolean>) o -> {
                    App.getInstance().setPolicyAgreed(true);
                    createReadySingle().subscribe();
                    // Holds the splash for 1500 ms on the worker thread before the main-thread
                    // consumer runs.
                    Thread.sleep(1500);
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        // A deep link handled in onNewIntent has already opened its target and
                        // finished this activity, so the result is dropped.
                        if (ignoreResult) {
                            return;
                        }
                        Uri uri = getIntent().getParcelableExtra("uri");
                        if (ObjectUtils.isEmpty((Object) getIntent().getParcelableExtra("uri"))) {
                            //检查是否更新版本
                            int versionCode = SPUtils.getInstance().getInt("versioncode");
                            // Example: a stored value of 5 with SdkBootstrap.versionCode 6 stores
                            // 6 and opens the guide once. On the next launch 6 < 6 is false, so
                            // startup goes on to the user refresh.
                            if (versionCode < SdkBootstrap.versionCode) {
                                SPUtils.getInstance().put("versioncode", SdkBootstrap.versionCode);
                                navigator.navigateToGuide();
                                return;
                            }
                            // 根据用户信息跳转：
                            // 1. 如果成功：
                            //        如果用户信息不完整，跳转到完善信息界面
                            //        如果第一次登录，跳转到上传头像界面
                            //        如果没有使用中的教材，跳转到选择版本界面
                            //        否则跳转到主界面
                            // 2. 如果失败：跳转到主界面
                            configRepository.refresh().subscribe(new ErrorToastObserver<UserEntity>() {
                                @Override
                                public void handleSuccess(UserEntity user) {
                                    // The numeric userId is turned into a string by concatenation
                                    // before the push account is bound.
                                    App.getInstance().bindPushAccount(""+user.userId);
                                    if (user.nickName.isEmpty() || user.schoolName.isEmpty() || user.className.isEmpty()) {
                                        navigator.navigateToCompletionProfile();
                                    } else if (user.firstLogin) {
                                        navigator.navigateToUploadAvatar();
                                    } else if (user.usingBook == 0) {
                                        navigator.navigateToSelectVersion();
                                    } else {
                                        navigator.navigateToMain();
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    // The observer's shared error handling runs first. Unlike
                                    // GuideFragment, which sends a failed refresh to login, this
                                    // path continues to the main screen.
                                    super.onError(throwable);
                                    navigator.navigateToMain();
                                }
                            });


                        } else if (ObjectUtils.isNotEmpty((Object) getIntent().getParcelableExtra("uri"))) {
                            openDeepLink(uri);
                        }
                    }

                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only an intent carrying a uri extra is acted on. setIntent must come before
        // openDeepLink, because openDeepLink reads the title from getIntent().
        if (ObjectUtils.isNotEmpty(intent)) {
            if (ObjectUtils.isNotEmpty((Object) intent.getParcelableExtra("uri"))) {
                ignoreResult = true;
                setIntent(intent);
                Uri uri = intent.getParcelableExtra("uri");
                openDeepLink(uri);
            }
        }
    }

    private void openDeepLink(Uri uri) {
        String title = getIntent().getStringExtra("title");
        UrlUtil.openUrl(uri.toString(), title);
        // Finishing here is why the startup consumer must ignore its result after a deep link.
        this.finish();
    }

    private Single<Boolean> createAgreedSingle() {
        return Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            emitter.onSuccess(true);
        });
    }

    /**
     * 在这里初始化日志
     */
    private Single<Boolean> createLoggerSingle() {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<Boolean> emitter) throws Exception {
                // Log entries carry no thread info and zero method lines. The adapter is added to
                // the global Logger on whichever thread subscribes, here the startup worker.
                PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                        .showThreadInfo(false)
                        .methodCount(0)
                        .build();
                Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter(formatStrategy));
                emitter.onSuccess(true);
            }
        });
    }

    /**
     * 完成准备工作
     */
    private Single<Boolean> createReadySingle() {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<Boolean> emitter) throws Exception {
                // Emits true without doing any work, so both its zip input and the extra subscribe
                // in map succeed at once.
                emitter.onSuccess(true);
            }
        });
    }

    /**
     * 结束界面
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSplashAct(FinishSplashEvent event) {
        // Example: once the first dialog callback has fired, policyAgreeClicked is true, so this
        // event only resets it and the splash stays. The next event finishes it with the slide
        // animation.
        if (!policyAgreeClicked) {
            finish();
            overridePendingTransition(R.animator.slide_in_right, R.animator.slide_out_left);
        } else {
            policyAgreeClicked = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the startup chain from delivering to a destroyed activity. The field is
        // still null if the policy was never agreed.
        if (splashDisposable != null) {
            splashDisposable.dispose();
        }
        // This pairs with the register call in onCreate; without it the bus would keep this
        // activity reachable.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the simple class name in onResume and onPause, so
        // analytics receives matched pairs.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
