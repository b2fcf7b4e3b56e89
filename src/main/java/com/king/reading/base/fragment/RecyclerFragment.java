/*
 * Base list screen that connects an adapter and presenter supplied by a subclass to a
 * swipe-to-refresh RecyclerView, and switches the stateful layout between loading, content and
 * empty. setupViews must run first. It builds the adapter, registers this fragment as the click,
 * long-click, load-more and refresh listener, and, when autoRefresh is set, starts the first load
 * through onRefresh. A refresh turns load-more off. setData then replaces the list and turns
 * load-more back on. Scrolling to the end calls onLoadMoreRequested, which locks the swipe gesture
 * until addData appends the next page or marks the end.
 */
package com.king.reading.base.fragment;

import android.graphics.Color;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.king.reading.R;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.decoration.SpaceItemDecoration;
import com.king.reading.widget.drawer.util.DensityUtil;
import com.king.reading.widget.statelayout.StatefulLayout;

import java.util.Collection;
import java.util.List;

/**
 * List Fragment
 */

public abstract class RecyclerFragment<T> extends TitleFragment implements SwipeRefreshLayout.OnRefreshListener,
        DataView<T>, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter
        .OnItemLongClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * A first page shorter than this is taken as the whole list, so setData then calls
     * adapter.loadMoreEnd(true); e.g. 7 items with size 10.
     */
    private static final int pageSize = 10;

    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.stateLayout)
    StatefulLayout mStateLayout;

    private BaseQuickAdapter adapter;
    private Presenter presenter;
    private boolean autoRefresh = true;
    private boolean swipeEnabled = true;

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycler;
    }

    @CallSuper
    @Override
    public void setupViews() {
        // The adapter is created here, so onRefresh, setData and addData depend on setupViews
        // having run. onRefresh returns early while the adapter is null.
        adapter = createAdapter();
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        adapter.setOnItemLongClickListener((BaseQuickAdapter.OnItemLongClickListener) this);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        this.presenter = getPresenter();
        // This lookup reassigns the swipe layout field from the root view, using the same id the
        // view binding already used.
        mSwipeRefreshLayout = (SwipeRefreshLayout) getRootView().findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(createLayoutManager());
        // Every item gets spacing of 10dp, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(getContext(), 10f)));
        mRecyclerView.setAdapter(adapter);
        // Subclasses receive the RecyclerView and adapter here, after the adapter is attached and
        // before any automatic refresh.
        onRecyclerViewReady(mRecyclerView, adapter);
        // autoRefresh and swipeEnabled are only read at this point, so their setters must be
        // called before setupViews to take effect.
        if (autoRefresh) onRefresh();
        mSwipeRefreshLayout.setEnabled(swipeEnabled);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    protected void onRecyclerViewReady(RecyclerView view, BaseQuickAdapter adapter) {

    }

    @Override
    public void onRefresh() {
        if (adapter == null) return;
        // Load-more stays off during a refresh, so a page request cannot overlap the reload;
        // setData turns it back on.
        adapter.setEnableLoadMore(false);
        // Without a presenter nothing loads and no loading state is shown; only adapter.setEnableLoadMore(false)
        // takes effect.
        if (presenter != null) {
            showLoading();
            presenter.loadData();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads; addData enables it again in both its
        // branches.
        mSwipeRefreshLayout.setEnabled(false);
        if (presenter != null) presenter.attachView(this);
    }

    @Override
    public void setData(List<T> data) {
        if (ObjectUtils.isNotEmpty(data)) {
            showContent();
            adapter.setNewData(data);
            adapter.setEnableLoadMore(true);
            if (data.size() < pageSize) adapter.loadMoreEnd(true);
        } else {
            showEmpty();
        }
        // The refresh spinner stops whether the list came back filled or empty.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void addData(List<T> data) {
        mSwipeRefreshLayout.setEnabled(true);
        // An empty or null page marks the end, so load-more stops asking for further pages.
        if (ObjectUtils.isEmpty(data)) {
            adapter.loadMoreEnd(true);
        } else {
            // The raw cast matches the adapter field, which is declared without a type argument.
            adapter.addData((Collection) data);
            showContent();
            adapter.loadMoreComplete();
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    @Override
    public void onRetry() {
        // A retry from the state layout repeats the full refresh path.
        onRefresh();
    }
}
