/*
 * Builds a screen by inflating a shared title layout, putting the subclass's own layout into its
 * content frame, binding the views with ButterKnife and then running the init and setup hooks in a
 * fixed order. Loading, content and empty states are switched on mStatefulLayout. Each
 * ViewCallback method ends a request by showing the content again, then reports any error with a
 * toast or hands it to the host activity. The two nested builders change the bound title-bar
 * views, so they can only be used after onCreateView has run.
 */
package com.king.reading.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.common.ViewCallback;
import com.king.reading.repository.UserRepository;
import com.king.reading.widget.statelayout.StateLayoutConfig;
import com.king.reading.widget.statelayout.StatefulLayout;
import com.qualavik.sdk.api.exception.ApiException;
import com.qualavik.sdk.api.exception.ApiException2;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dagger.android.support.AndroidSupportInjection;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base of the app's fragments: injects, lays the fragment's layout under a title bar inside a
 * state layout, binds the views and answers the Rx callbacks.
 */
public abstract class TitleFragment extends Fragment implements ViewCallback {
    Toolbar mToolbar;
    TextView mTitle;
    TextView mOperation;
    CircleImageView mLeftImage;
    ImageView mRightImage;
    ImageView mRightAssistImage;
    StatefulLayout mStatefulLayout;

    UserRepository userRepository;
    AppRouter appRouter;
    ActivityTracker activityTracker;

    /**
     * Holds the inflated title layout from onCreateView, so it stays null until then.
     */
    private View rootView;
    private Unbinder unbinder;
    /**
     * When null, showEmpty falls back to the R.string.state_empty text, so setEmptyText must be
     * called before showEmpty to take effect.
     */
    private String emptyText;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the fields are filled before any later
        // lifecycle callback.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_title, container, false);
        FrameLayout content = (FrameLayout) rootView.findViewById(R.id.fl_content);
        // attachToRoot is true here, so the subclass layout becomes a child of fl_content and its
        // views are found by the bind below.
        inflater.inflate(getLayoutId(), content, true);
        // Binding happens on the whole root, so both title-bar views and the subclass's views are
        // covered; mLeftImage must be set by this point, because the next line uses it.
        unbinder = ButterKnife.bind(this, rootView);
        mLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The hooks run only after binding, so each of them can use the bound views; initData is
        // the only one that receives the saved state.
        initData(savedInstanceState);
        initView();
        initEmptyView();
        setupEmptyView();
        setupViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The check handles a view that was destroyed without onCreateView having set unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public View getRootView() {
        return rootView;
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initEmptyView() {
    }

    public void setupEmptyView() {
    }

    public void setupViews() {
    }

    public void setEmptyText(String text) {
        this.emptyText = text;
    }

    public void onRetry() {
    }

    @Override
    public void showLoading() {
        mStatefulLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state always shows the content, never the empty state, so a screen
        // with no data must call showEmpty itself.
        mStatefulLayout.showContent();
    }

    public void showContent() {
        mStatefulLayout.showContent();
    }

    public void showEmpty() {
        mStatefulLayout.showEmpty(new StateLayoutConfig()
                .setTitle(emptyText != null ? emptyText : getString(R.string.state_empty))
                .setRetryVisible()
                .setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRetry();
                    }
                }));
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    /**
     * Handed on to the screen: a network failure shows its toast, a refused login logs out.
     */
    @Override
    public void handleError(Throwable throwable) {
        hideLoading();
        ((ViewCallback) getActivity()).handleError(throwable);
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
     * Shows or hides the fragment's back button.
     */
    public static class TitleBarBuilder {
        private final TitleFragment fragment;
        private boolean backEnabled = true;

        private TitleBarBuilder(TitleFragment fragment) {
            this.fragment = fragment;
        }

        public static TitleBarBuilder of(TitleFragment fragment) {
            return new TitleBarBuilder(fragment);
        }

        public TitleBarBuilder setBackEnabled(boolean backEnabled) {
            this.backEnabled = backEnabled;
            return this;
        }

        public void build() {
            // fragment.mLeftImage is only set once the fragment's view has been created, so build
            // must come after onCreateView. GONE also frees the button's space in the title bar.
            fragment.mLeftImage.setVisibility(backEnabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets the fragment's title and back button.
     */
    public static class FragmentTitleBuilder {
        private final TitleFragment fragment;
        private String title;
        private boolean showBack = true;

        private FragmentTitleBuilder(TitleFragment fragment) {
            this.fragment = fragment;
        }

        public static FragmentTitleBuilder with(TitleFragment fragment) {
            return new FragmentTitleBuilder(fragment);
        }

        public FragmentTitleBuilder title(String title) {
            this.title = title;
            return this;
        }

        public FragmentTitleBuilder setTitle(String title) {
            return title(title);
        }

        public FragmentTitleBuilder showBack(boolean showBack) {
            this.showBack = showBack;
            return this;
        }

        public void apply() {
            // A null title leaves the text already in mTitle unchanged, while the back button is
            // always set, defaulting to visible.
            if (title != null) {
                fragment.mTitle.setText(title);
            }
            fragment.mLeftImage.setVisibility(showBack ? View.VISIBLE : View.GONE);
        }

        public void build() {
            apply();
        }
    }
}
