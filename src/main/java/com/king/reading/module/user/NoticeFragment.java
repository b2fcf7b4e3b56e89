package com.king.reading.module.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.google.common.collect.Lists;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.base.fragment.RecyclerFragment;
import com.king.reading.base.fragment.TitleFragment;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.ErrorToastObserver;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.ddb.GetPushMessageResponse;
import com.king.reading.ddb.PushMessage;
import com.king.reading.model.ReadingRecord;
import com.king.reading.repository.NotificationRepo;
import com.king.reading.repository.PushMessageRepo;
import com.king.reading.widget.MaterialBadgeTextView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Notice list. Each row's synced flag is recomputed in loadNotices from the pending push messages.
 * It drives the badge dot and decides whether a click calls markRead.
 */
public class NoticeFragment extends RecyclerFragment<ReadingRecord> {
    @Inject
    NotificationRepo noticeRepository;
    @Inject
    PushMessageRepo pushService;

    @Inject
    AppRouter appConfig;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupViews() {
        super.setupViews();
        TitleFragment.FragmentTitleBuilder.with(this)
                .showBack(false)
                .apply();
    }

    @Override
    public BaseQuickAdapter<ReadingRecord, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<ReadingRecord, BaseViewHolder>(R.layout.item_notice) {

            @Override
            protected void convert(BaseViewHolder helper, ReadingRecord item) {
                final ImageView arrowView = helper.getView(R.id.iv_arrow);
                helper.setText(R.id.expandable_text, item.bookId);
                final TextView expandableText = helper.getView(R.id.expandable_text);
                // Rows longer than two lines get the expand toggle and shorter rows hide it. The
                // else branch is what stops a recycled holder from keeping a toggle meant for
                // another row.
                // A new row has no text layout yet: measure it at the list's width to count lines.
                helper.itemView.measure(View.MeasureSpec.makeMeasureSpec(getRecyclerView().getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
                if (expandableText.getLineCount() > 2) {
                    helper.setVisible(R.id.expand, true);
                    CheckedTextView expand = helper.getView(R.id.expand);
                    expand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The checked state is read before toggle() flips it, so each branch
                            // acts on the state left by the previous click.
                            final CheckedTextView expand = (CheckedTextView) v;
                            if (expand.isChecked()) {
                                expandableText.setMaxLines(Integer.MAX_VALUE);
                                expand.setText("收起");
                            } else {
                                expandableText.setMaxLines(2);
                                expand.setText("展开全部");
                            }
                            expand.toggle();
                        }
                    });
                } else {
                    helper.setVisible(R.id.expand, false);
                }
                // onItemClick acts only on R.id.ll_notice.
                helper.addOnClickListener(R.id.ll_notice);
                if (TextUtils.isEmpty(item.note)) {
                    // INVISIBLE keeps the arrow's space in the layout, unlike GONE. Both branches
                    // are set so a reused holder never shows a stale arrow.
                    arrowView.setVisibility(View.INVISIBLE);
                } else {
                    arrowView.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv_notice_title, item.chapterTitle);
                helper.setText(R.id.tv_notice_time, TimeUtils.millis2String(item.lastReadTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())));
                MaterialBadgeTextView badgeView = helper.getView(R.id.badge);
                // synced true means a pending push message names this chapterIndex. The badge then
                // shows a dot rather than a count.
                if (item.synced) {
                    badgeView.setBadgeCount("");
                    badgeView.showDot();
                    badgeView.setVisibility(View.VISIBLE);
                } else {
                    // The badge is hidden in both ways. Without this branch, a recycled row would
                    // keep the previous item's dot.
                    helper.setVisible(R.id.badge, false);
                    badgeView.setVisibility(View.INVISIBLE);
                }
            }
        };
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.ll_notice:
                MobclickAgent.onEvent(getActivity(),"notice");
                final ReadingRecord record = (ReadingRecord) adapter.getItem(position);
                if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(record.note)) {
                    appConfig.navigateToTitledWeb(record.note, record.chapterTitle);
                }
                // Only rows with a pending message call markRead. The flag is cleared and the list
                // redrawn after success only, so a failed call leaves the dot showing.
                if (record.synced) {
                    noticeRepository
                            .markReadAndFetch(record.chapterIndex)
                            .subscribe(new ErrorToastObserver<GetPushMessageResponse>() {

                                @Override
                                public void handleSuccess(GetPushMessageResponse getPushMessageResponse) {
                                    record.synced = false;
                                    NoticeFragment.this.getAdapter().notifyDataSetChanged();
                                }
                            });
                }
                break;
        }
    }

    @Override
    public Presenter getPresenter() {
        return new Presenter() {
            @Override
            public void loadData() {
                // The loading indicator appears only for explicit loads; attachView loads without
                // it.
                showLoading();
                loadNotices(true, NoticeFragment.this);
            }

            @Override
            public void attachView(DataView dataView) {
                loadNotices(false, dataView);
            }
        };
    }

    @Override
    public void setupEmptyView() {
        setEmptyText("还没有收到通知哦！");
    }

    private void loadNotices(final boolean isRefresh, final DataView dataView) {
        // isRefresh picks the load* calls, and the result replaces the list. Otherwise the get*
        // calls run and the result is appended to dataView.
        Single<List<ReadingRecord>> recordObservable = isRefresh ? noticeRepository.reload() : noticeRepository.loadPage();
        Single<GetPushMessageResponse> pushObservable = isRefresh ? pushService.refresh() : pushService.load();
        // zip emits only after both sources succeed. An error from either one fails the whole
        // load, and no list is delivered.
        Single.zip(recordObservable, pushObservable, new BiFunction<List<ReadingRecord>, GetPushMessageResponse, List<ReadingRecord>>() {
            @Override
            public List<ReadingRecord> apply(@NonNull List<ReadingRecord> readingRecords, @NonNull GetPushMessageResponse getPushMessageResponse) throws Exception {
                List<ReadingRecord> list = Lists.newArrayList();
                // ids of notifications that still have a pending push message
                List<Integer> chapterIndexes = Lists.newArrayList();
                if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(getPushMessageResponse.getCounts())) {
                    for (PushMessage pushMessage : getPushMessageResponse.getCounts()) {
                        // A key such as "notificationId.42" adds 42. The dot is escaped because
                        // split takes a regex. A matching key with no '.' or a non-numeric second
                        // segment throws, which fails the zip.
                        if (pushMessage.pushKey.contains("notificationId")) {
                            chapterIndexes.add(Integer.parseInt(pushMessage.pushKey.split("\\.")[1]));
                        }
                    }
                }
                for (ReadingRecord record : readingRecords) {
                    // Every record is kept; only its synced flag is rewritten, so a flag left over
                    // from an earlier load is always replaced.
                    record.synced = chapterIndexes.contains(record.chapterIndex);
                    list.add(record);
                }
                return list;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<ReadingRecord>>(NoticeFragment.this) {
                    // Delivered on the main thread by the observeOn above, so setData and addData
                    // can touch views.
                    @Override
                    public void handleSuccess(List<ReadingRecord> readingRecords) {
                        if (isRefresh) {
                            NoticeFragment.this.setData(readingRecords);
                        } else {
                            dataView.addData(readingRecords);
                        }
                    }
                });
    }
}
