package com.king.reading.module.user;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.collect.Lists;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.base.activity.RecyclerViewActivity;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.repository.BookListRepo;
import com.king.reading.model.RecordInfo;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Lists book versions as the keys of the area map from BookListRepo.groupByArea. Tapping a row
 * passes that key to AppRouter to open class selection. The presenter loads data and feeds the
 * list through setData. attachView only turns on adapter auto-refresh and keeps no reference to
 * the view.
 */
@Route(path = "/user/selectVersion")
public class SelectVersionActivity extends RecyclerViewActivity<String> {

    @Inject
    BookListRepo repository;
    @Inject
    AppRouter navigator;

    @Override
    public void initView() {
        super.initView();
        BaseActivity.TitleBarBuilder.with(this).title("请选择版本")
                .setLeftIcon(0)
                .build();
        // Pull-to-refresh is switched off, so reloads come through refreshData.
        setSwipeEnabled(false);
    }

    @Override
    public void restoreState(Bundle state) {

    }

    @Override
    public BaseQuickAdapter<String, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_selectversion) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_bookVersion, item);
                // The version text is registered for child clicks, and its id is the one checked
                // in onItemClick.
                helper.addOnClickListener(R.id.tv_bookVersion);
            }
        };
    }

    @Override
    public Presenter getPresenter() {
        return new Presenter() {
            @Override
            public void loadData() {
                repository.groupByArea()
                        .subscribe(new CallbackObserver<Map<String, List<RecordInfo>>>(SelectVersionActivity.this) {
                            @Override
                            public void handleSuccess(Map<String, List<RecordInfo>> stringListMap) {
                                // Only the map's keys are shown and the record lists are dropped.
                                // Row order follows the map's keySet order, and an empty map gives
                                // an empty list.
                                setData(Lists.newArrayList(stringListMap.keySet()));
                            }
                        });
            }

            @Override
            public void attachView(DataView view) {
                getAdapter().setAutoRefresh(true);
            }
        };
    }

    @Override
    public void refreshData() {
        // Delegates to the base class's onRefresh handler.
        onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the version text are handled; other ids are ignored.
        if (view.getId() == R.id.tv_bookVersion) {
            // The cast holds because the adapter's items are the String keys set in loadData.
            navigator.navigateToSelectClass((String) adapter.getItem(position));
        }
    }
}
