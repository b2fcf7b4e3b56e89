/*
 * Lists the books of one area and makes the tapped one the user's current book. `initData` points
 * `dataManager` at the injected `BookListRepo` and reads the area name, which `initView` then
 * shows. The presenter's `loadData` subscribes to `groupByArea` and passes that area's list to
 * `setData`. A tap updates the user, re-reads the user through `flatMap`, then opens the main
 * screen and closes this one.
 */
package com.king.reading.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.base.activity.RecyclerViewActivity;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.model.RecordInfo;
import com.king.reading.model.UserEntity;
import com.king.reading.repository.BookListRepo;
import com.king.reading.repository.BookRepo;
import com.king.reading.repository.PageRepo;
import com.king.reading.repository.UserRepository;

import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The books of one textbook version (area): picking one makes it the user's book, and the main
 * screen opens with it.
 */
@Route(path = "/user/selectClass")
public class SelectClassActivity extends RecyclerViewActivity<RecordInfo> {
    /**
     * Used here only to open the main screen once a book is set.
     */
    @Inject
    AppRouter preferences;
    /**
     * Sends the book change and then re-reads the user.
     */
    @Inject
    UserRepository sessionManager;
    @Inject
    PageRepo profileStore;
    @Inject
    BookRepo versionStore;
    /**
     * The instance `initData` copies into `dataManager`, the reference `loadData` reads from.
     */
    @Inject
    BookListRepo configStore;

    /**
     * Shows the area name above the list; `refreshViews` makes it visible.
     */
    TextView mPrompt;

    /** The book list the screen shows its books from. */
    protected BookListRepo dataManager;

    private String areaName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_class;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // `loadData` dereferences `dataManager`, so this assignment has to happen before the
        // presenter loads.
        dataManager = configStore;
        injectExtras(savedInstanceState);
    }

    /**
     * Reads the version whose books are listed.
     */
    public void injectExtras(Bundle savedInstanceState) {
        // Null when the launching intent carries no such extra; it is also the key looked up in
        // the grouped map.
        areaName = getIntent().getStringExtra("areaName");
    }

    @Override
    public void initView() {
        super.initView();
        loadCurrentBook();
    }

    /**
     * Says which version the books belong to.
     */
    public void loadCurrentBook() {
        mPrompt.setText(areaName);
        refreshViews();
    }

    public void refreshViews() {
        BaseActivity.TitleBarBuilder.with(this).setTitle("选择课本").build();
        mPrompt.setVisibility(View.VISIBLE);
    }

    @Override
    public BaseQuickAdapter<RecordInfo, BaseViewHolder> createAdapter() {
        // One row per book: its label and its cover image.
        return new BaseQuickAdapter<RecordInfo, BaseViewHolder>(R.layout.item_select_class) {
            @Override
            protected void convert(BaseViewHolder helper, RecordInfo item) {
                // The row's label is taken from the item's `date` field.
                helper.setText(R.id.tv_selectClass_name, item.date);
                ImageView cover = helper.getView(R.id.iv_selectClass_cover);
                // Glide is bound to this activity, so the load follows its lifecycle; the default
                // cover shows while loading and again if the load fails.
                Glide.with(SelectClassActivity.this).load(item.imageUrl)
                        .placeholder(R.mipmap.ic_book_default)
                        .error(R.mipmap.ic_book_default)
                        .into(cover);
            }
        };
    }

    @Override
    public Presenter getPresenter() {
        // Each call builds a new presenter instead of reusing one.
        return createPresenter();
    }

    public Presenter createPresenter() {
        return new Presenter() {
            @Override
            public void loadData() {
                // `groupByArea` delivers every book keyed by area; only the entry for this
                // screen's area is used. For example, with {"A": [b1, b2], "B": [b3]} and
                // `areaName` "A", two rows are shown.
                dataManager.groupByArea().subscribe(new CallbackObserver<Map<String, List<RecordInfo>>>(SelectClassActivity.this) {
                    @Override
                    public void handleSuccess(Map<String, List<RecordInfo>> map) {
                        setRecordList(map.get(areaName));
                    }
                });
            }

            @Override
            public void attachView(DataView view) {
                // One page holds every book of a version.
                view.addData(null);
            }
        };
    }

    public void setRecordList(List<RecordInfo> list) {
        setData(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the tapped row, so the item is the `RecordInfo` that row was
        // bound to.
        RecordInfo book = (RecordInfo) adapter.getItem(position);
        showProgress("正在设置课本...");
        // The update answers the cached user; the refresh reads the one with the new book.
        sessionManager.updateUserInfo("", "", book.id, 0L, 0, "")
                .flatMap(new Function<UserEntity, SingleSource<UserEntity>>() {
                    @Override
                    public SingleSource<UserEntity> apply(@NonNull UserEntity entity) throws Exception {
                        return sessionManager.refresh();
                    }
                })
                .subscribe(new CallbackObserver<UserEntity>(this) {
                    @Override
                    public void handleSuccess(UserEntity user) {
                        // The progress dialog is closed only on success; nothing in this class
                        // closes it on failure.
                        hideProgress();
                        // The main screen is opened first, then `finish` removes this screen so
                        // Back does not return to it.
                        preferences.navigateToMain();
                        finish();
                    }
                });
    }

    @Override
    public void onRetry() {
        // Retry runs the same path as a pull-to-refresh.
        onRefresh();
    }
}
