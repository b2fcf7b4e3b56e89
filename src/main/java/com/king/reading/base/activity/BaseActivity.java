/*
 * Runs the shared setup of every screen in a fixed order: injection, the base layout with the
 * subclass layout inflated into its content area, view binding, the back action, optional
 * event-bus registration, the status bar, state restore, then the subclass hooks. The ViewCallback
 * answers switch the StatefulLayout between loading, empty and content and show toasts, and a
 * modal progress dialog covers blocking work. Errors meaning the session is gone go through
 * exitLogin, which clears stored data and opens the login screen. Two nested builders let a
 * screen's hooks change the title bar and back button.
 */
package com.king.reading.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.common.ViewCallback;
import com.king.reading.common.event.FinishSplashEvent;
import com.king.reading.common.util.PreferenceStore;
import com.king.reading.repository.UserRepository;
import com.king.reading.widget.DonutProgress;
import com.king.reading.widget.statelayout.StatefulLayout;
import com.king.percent.support.PercentLinearLayout;
import com.qualavik.sdk.api.ApiManager;
import com.qualavik.sdk.api.exception.ApiException;
import com.qualavik.sdk.api.exception.ApiException2;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dagger.android.AndroidInjection;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base of the app's screens: injects, lays the screen's layout into a container with a title bar
 * and a state layout (loading, empty, content), binds the views, and answers the Rx callbacks.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements ViewCallback {
    Toolbar mToolbar;
    TextView mTitle;
    TextView mOperation;
    CircleImageView mLeftImage;
    ImageView mRightImage;
    ImageView mRightAssistImage;
    TabLayout mTabLayout;
    StatefulLayout mStatefulLayout;
    DonutProgress mProgressWheel;
    ConstraintLayout mClToolbar;
    LinearLayout mLlContent;
    PercentLinearLayout mLlBaseContent;

    protected UserRepository userRepository;
    AppRouter appRouter;
    ActivityTracker activityTracker;

    /** The status bar of screens that set it up in initStatusBar. */
    protected com.gyf.barlibrary.ImmersionBar immersionBar;

    private Unbinder unbinder;
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, as dagger-android expects, so the repository, router and
        // tracker are set before any lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        LinearLayout content = (LinearLayout) findViewById(R.id.ll_content);
        // The subclass layout from getLayoutId is attached inside ll_content, so the base title
        // bar and state views wrap every screen.
        LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        // Binding comes after both inflations so views from both layouts can be found.
        unbinder = ButterKnife.bind(this);
        // Back is the default left-icon action; TitleBarBuilder.setLeftClickListener can replace
        // it.
        mLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (!isTitleBarEnabled()) {
            mClToolbar.setVisibility(View.GONE);
        }
        // useEventBus must give the same answer in onDestroy, which unregisters on the same test.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initStatusBar();
        // Runs only on recreation and before initData, so the later hooks see restored values.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        // The splash screen closes behind a screen opened from it (it skips this once for a
        // policy link).
        EventBus.getDefault().post(new FinishSplashEvent());
        // Data hooks run before view hooks, so initView can use what initData read, as WebActivity
        // does with its intent extras.
        initData(savedInstanceState);
        onInitData(savedInstanceState);
        initView();
        initViews();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // A progress dialog still showing is dismissed before the window goes away.
        hideProgress();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public void initData(Bundle savedInstanceState) {
    }

    public void onInitData(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initListener() {
    }

    public void initStatusBar() {
    }

    public void restoreState(Bundle state) {
    }

    public boolean useEventBus() {
        return false;
    }

    public boolean isTitleBarEnabled() {
        return true;
    }

    public boolean isRefreshEnabled() {
        return false;
    }

    public void refreshData() {
    }

    public void loadData() {
    }

    public void reload() {
        loadData();
    }

    /**
     * Retry from the empty state goes onRetry → reload → loadData, so a screen that overrides
     * loadData also gets retry.
     */
    public void onRetry() {
        reload();
    }

    @Override
    public void showLoading() {
        mStatefulLayout.showLoading();
    }

    public void showLoading(String message) {
        // Unlike showLoading(), this shows the blocking dialog and leaves the state layout as it
        // is.
        showProgress(message);
    }

    @Override
    public void hideLoading() {
        // Clears both loading forms: the state layout returns to content and the dialog closes.
        mStatefulLayout.showContent();
        hideProgress();
    }

    public void showContent() {
        mStatefulLayout.showContent();
    }

    public void showEmpty() {
        // The empty state carries a retry button that leads to onRetry.
        mStatefulLayout.showEmpty(new com.king.reading.widget.statelayout.StateLayoutConfig()
                .setTitle(getString(R.string.state_empty))
                .setRetryVisible()
                .setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRetry();
                    }
                }));
    }

    public void showEmptyView() {
        showEmpty();
    }

    public void showProgress(String message) {
        // Built once with the first message; later calls only swap its text. It cannot be
        // cancelled, so it stays until hideProgress.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this).content(message).progress(true, 0)
                    .cancelable(false).build();
        }
        progressDialog.setContent(message);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    /**
     * A network failure shows its toast; without a throwable the stored login has gone, and the
     * user logs in again.
     */
    @Override
    public void handleError(Throwable throwable) {
        hideLoading();
        // ApiException2 here also logs out, while onResultError only shows its message.
        if (throwable == null || throwable instanceof ApiException2) {
            exitLogin(throwable);
        } else {
            ToastUtils.showShort(getString(R.string.network_error));
        }
    }

    @Override
    public void onUnknownError(Throwable throwable) {
        hideLoading();
        ToastUtils.showShort(getString(R.string.unknown_error));
    }

    @Override
    public void onResultError(ApiException2 apiException2) {
        hideLoading();
        ToastUtils.showShort(apiException2.getMessage());
    }

    @Override
    public void onCodeError(ApiException apiException) {
        hideLoading();
        ToastUtils.showShort(apiException.getMessage());
    }

    /**
     * Logs out: the session and the cached answers go (the stored identity with them), every
     * screen closes and the login screen opens.
     */
    public void exitLogin(Object reason) {
        // Order: ApiManager's session, the blanked identity, then the whole store cleared. With a
        // tracker every screen finishes, otherwise the repository logs out; last, the login screen
        // opens and this screen finishes.
        ApiManager.logout();
        PreferenceStore.getInstance().putString("userIdentity", "");
        PreferenceStore.clear();
        if (activityTracker != null) {
            activityTracker.finishAll();
        } else {
            userRepository.logout();
        }
        appRouter.navigateToLogin();
        finish();
    }

    /**
     * Sets up the title bar of a screen.
     */
    public static class TitleBarBuilder {
        private final BaseActivity activity;

        private TitleBarBuilder(BaseActivity activity) {
            this.activity = activity;
        }

        public static TitleBarBuilder with(Activity activity) {
            // Casts, so an activity that is not a BaseActivity throws ClassCastException here.
            return new TitleBarBuilder((BaseActivity) activity);
        }

        public static TitleBarBuilder of(Activity activity) {
            // of, create and from all behave exactly like with.
            return with(activity);
        }

        public static TitleBarBuilder create(Activity activity) {
            return with(activity);
        }

        public static TitleBarBuilder from(Activity activity) {
            return with(activity);
        }

        public TitleBarBuilder setTitle(String title) {
            activity.mTitle.setText(title);
            return this;
        }

        public TitleBarBuilder title(String title) {
            return setTitle(title);
        }

        public TitleBarBuilder setEnabled(boolean enabled) {
            activity.mClToolbar.setVisibility(enabled ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * 0 hides the left icon.
         */
        public TitleBarBuilder setLeftIcon(int res) {
            // Without this check a 0 would be passed to setImageResource instead of hiding the
            // icon.
            if (res == 0) {
                activity.mLeftImage.setVisibility(View.GONE);
            } else {
                activity.mLeftImage.setVisibility(View.VISIBLE);
                activity.mLeftImage.setImageResource(res);
            }
            return this;
        }

        public TitleBarBuilder leftIcon(int res) {
            return setLeftIcon(res);
        }

        public TitleBarBuilder setBackIcon(int res) {
            return setLeftIcon(res);
        }

        public TitleBarBuilder setLeftClickListener(View.OnClickListener listener) {
            activity.mLeftImage.setOnClickListener(listener);
            return this;
        }

        public TitleBarBuilder onLeftClick(View.OnClickListener listener) {
            return setLeftClickListener(listener);
        }

        public TitleBarBuilder setOnBackClickListener(View.OnClickListener listener) {
            return setLeftClickListener(listener);
        }

        public TitleBarBuilder setBackgroundColor(int colorRes) {
            // colorRes is a color resource id resolved through ContextCompat, not a packed color
            // value.
            activity.mClToolbar.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
            return this;
        }

        public TitleBarBuilder setTitleColor(int colorRes) {
            activity.mTitle.setTextColor(ContextCompat.getColor(activity, colorRes));
            return this;
        }

        public TitleBarBuilder setRightIcon(int res) {
            activity.mRightImage.setVisibility(View.VISIBLE);
            activity.mRightImage.setImageResource(res);
            return this;
        }

        public TitleBarBuilder setRightText(String text) {
            activity.mOperation.setVisibility(View.VISIBLE);
            activity.mOperation.setText(text);
            return this;
        }

        public TitleBarBuilder setRightClickListener(View.OnClickListener listener) {
            // One listener on both right views, so it fires for whichever of icon or text is
            // shown.
            activity.mRightImage.setOnClickListener(listener);
            activity.mOperation.setOnClickListener(listener);
            return this;
        }

        /**
         * The tabs of the pager take the title's place.
         */
        public TitleBarBuilder setViewPager(ViewPager pager) {
            activity.mTitle.setVisibility(View.GONE);
            activity.mTabLayout.setVisibility(View.VISIBLE);
            activity.mTabLayout.setupWithViewPager(pager);
            return this;
        }

        /**
         * Each setter applies at once; build ends the chain and gives the bar for later changes.
         */
        public TitleBarBuilder build() {
            return this;
        }
    }

    /**
     * Shows or hides the back button of a screen.
     */
    public static class Builder {
        private final BaseActivity activity;
        /**
         * Back stays shown unless setBackEnabled(false) is called before build.
         */
        private boolean backEnabled = true;

        private Builder(BaseActivity activity) {
            this.activity = activity;
        }

        public static Builder with(BaseActivity activity) {
            return new Builder(activity);
        }

        public Builder setBackEnabled(boolean backEnabled) {
            this.backEnabled = backEnabled;
            return this;
        }

        public void build() {
            // Unlike TitleBarBuilder, nothing changes on screen until build.
            activity.mLeftImage.setVisibility(backEnabled ? View.VISIBLE : View.GONE);
        }
    }
}
