/*
 * Shows a paged list in a RecyclerView wrapped in a SwipeRefreshLayout, with data coming from a
 * Presenter. initView builds the adapter and presenter from subclass hooks, wires the refresh and
 * load-more listeners and can start the first refresh. A refresh turns load-more off and asks the
 * presenter to loadData, and the result arrives in setData, which replaces the list. Reaching the
 * end of the list calls onLoadMoreRequested, which turns swiping off, and the next page arrives in
 * addData, which appends it or ends paging. setSwipeEnabled and setAutoRefresh only take effect if
 * called before initView.
 */
package com.king.reading.base.activity;

import android.graphics.Color;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.king.reading.R;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.decoration.SpaceItemDecoration;
import com.king.reading.widget.ScrollSpeedLinearLayoutManger;
import com.king.reading.widget.drawer.util.DensityUtil;

import java.util.List;

public abstract class RecyclerViewActivity<T> extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, DataView<T>, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * A first page shorter than this is treated as the whole list: 7 items ends load-more at once,
     * while 10 leaves it open.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BaseQuickAdapter adapter;
    /**
     * May be null, in which case refresh and load-more only change the adapter and swipe state.
     */
    private Presenter presenter;
    /**
     * Read only in initView, so changing it afterwards has no effect.
     */
    private boolean autoRefresh = true;
    private boolean swipeEnabled = true;

    @CallSuper
    @Override
    public void initView() {
        adapter = createAdapter();
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        // Ties load-more requests to scrolling this particular list.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        presenter = getPresenter();
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getItemSpacing()));
        mRecyclerView.setAdapter(adapter);
        onRecyclerReady(mRecyclerView, adapter);
        // The first load starts only after the adapter is attached and onRecyclerReady has run.
        if (autoRefresh) {
            onRefresh();
        }
        // Applied after the optional refresh, so setSwipeEnabled(false) keeps the gesture off from
        // the start.
        mSwipeRefreshLayout.setEnabled(swipeEnabled);
    }

    @Override
    public void onRefresh() {
        // Load-more stays off during a refresh so a page request cannot overlap it; setData turns
        // it back on.
        adapter.setEnableLoadMore(false);
        if (presenter != null) {
            showLoading();
            presenter.loadData();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page is loading
        mSwipeRefreshLayout.setEnabled(false);
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void setData(List<T> list) {
        // A null or empty result shows the empty state and leaves load-more off, as onRefresh left
        // it.
        if (ObjectUtils.isNotEmpty(list)) {
            showContent();
            adapter.setNewData(list);
            adapter.setEnableLoadMore(true);
            if (list.size() < PAGE_SIZE) {
                // A short first page means there is nothing more to fetch.
                adapter.loadMoreEnd(true);
            }
        } else {
            showEmpty();
        }
        // Runs in both branches so the refresh spinner always stops.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void addData(List<T> list) {

        // Pull-to-refresh comes back on only if swipeEnabled allows it.
        mSwipeRefreshLayout.setEnabled(swipeEnabled);
        // An empty page ends paging; a non-empty page is appended and load-more is marked complete
        // so the next page can be requested.
        if (ObjectUtils.isEmpty(list)) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.addData(list);
            showContent();
            adapter.loadMoreComplete();
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to taps.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /**
     * Hook that runs after the adapter is attached and before the first refresh.
     */
    protected void onRecyclerReady(RecyclerView recyclerView, BaseQuickAdapter adapter) {

    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new ScrollSpeedLinearLayoutManger(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycler;
    }

    /**
     * 10 dp converted to pixels for this device, used as the space between items.
     */
    public int getItemSpacing() {
        return DensityUtil.dp2px(getApplicationContext(), 10.0F);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }
}
