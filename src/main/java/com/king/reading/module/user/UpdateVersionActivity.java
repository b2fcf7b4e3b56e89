/*
 * Reuses the class-selection screen to list the records that share the current book's group. On
 * each load it shows the current book's date after a fixed label. It fills the list with the
 * records grouped under the current record's description key. Retry simply refreshes.
 */
package com.king.reading.module.user;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;
import com.king.reading.R;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.common.CallbackObserver;
import com.king.reading.model.RecordInfo;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.Map;

@Route(path = "/user/updateVersion")
public class UpdateVersionActivity extends SelectClassActivity {
    @Override
    public void injectExtras(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void loadCurrentBook() {
        // The parent's load runs first and views are refreshed before the current record arrives
        // asynchronously, so the prompt is overwritten when it does.
        super.loadCurrentBook();
        refreshViews();
        Single<RecordInfo> currentRecord = dataManager.findCurrentBookItem();
        currentRecord.subscribe(new CallbackObserver<RecordInfo>(this) {
            @Override
            public void handleSuccess(RecordInfo data) {
                // The text is a fixed prefix followed by the record's date field.
                mPrompt.setText("\u5f53\u524d\u4f7f\u7528\u8bfe\u672c\uff1a" + data.date);
            }
        });
    }

    @Override
    public void initStatusBar(){
        immersionBar = ImmersionBar.with(this).statusBarDarkFont(true,0.2f).fitsSystemWindows(true).statusBarColor(R.color.white);
        immersionBar.init();
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter() {
            @Override
            public void loadData() {
                // Both sources are requested together, and zip waits for both before combining
                // them.
                Single<Map<String, List<RecordInfo>>> allMaterial = dataManager.groupByArea();
                Single<RecordInfo> currentRecord = dataManager.findCurrentBookItem();
                // Picks the records grouped under the current record's key
                Single.zip(allMaterial, currentRecord, new BiFunction<Map<String, List<RecordInfo>>, RecordInfo, List<RecordInfo>>() {

                    @Override
                    public List<RecordInfo> apply(@NonNull Map<String, List<RecordInfo>> map, @NonNull RecordInfo currentRecord) throws Exception {
                        // For a map {"A": [r1, r2]} and a current record whose description is "A",
                        // this returns [r1, r2]. A description with no group gives null, which
                        // RxJava 2 rejects as an error, so handleSuccess is not reached.
                        return map.get(currentRecord.description);
                    }
                }).subscribe(new CallbackObserver<List<RecordInfo>>(UpdateVersionActivity.this) {
                    @Override
                    public void handleSuccess(List<RecordInfo> list) {
                        UpdateVersionActivity.this.setRecordList(list);
                    }
                });
            }

            @Override
            public void attachView(DataView v) {
                // The view is handed null instead of data; the list itself is filled by loadData
                // through setRecordList.
                v.addData(null);
            }
        };
    }

    @Override
    public void onRetry() {
        onRefresh();
    }
}
