/*
 * Shows the read-after-me challenge screen: a header with the appraisal and star totals, then a
 * list of units, each a MissionGroup whose sub-rows are its missions. The presenter's loadData
 * fetches a ReadAfterMe, fills the header, rebuilds units from its parts and passes them to
 * setData, then queues each mission's first word sound URL for file caching. Tapping a mission
 * opens the detail screen with its unit index and mission index; users without VIP can open only
 * missions in the first unit. On resume, a score left in SPUtils under is_refresh is submitted and
 * the list reloads; on start, a static flag on BreakThroughResultActivity also forces a reload.
 */
package com.king.reading.module.learn.breakthrough;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.common.collect.Lists;
import com.king.reading.App;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.base.activity.RecyclerViewActivity;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.common.ErrorToastObserver;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.common.adapter.ItemAdapterHelper;
import com.king.reading.common.cache.CacheRegistry;
import com.king.reading.common.cache.SimpleFileCache;
import com.king.reading.common.util.AppHelper;
import com.king.reading.common.util.PermissionChecker;
import com.king.reading.common.util.VipDialogHelper;
import com.king.reading.model.MissionGroup;
import com.king.reading.repository.ReadAfterMeRepo;
import com.king.reading.repository.UserRepository;
import com.king.reading.ddb.Mission;
import com.king.reading.ddb.Part;
import com.king.reading.ddb.PostReadAfterMeScoreResponse;
import com.king.reading.ddb.ReadAfterMe;
import com.king.reading.ddb.Score;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 闯关页面
 */
@Route(path = "/learn/break")
@RuntimePermissions
public class BreakThroughActivity extends RecyclerViewActivity<MissionGroup> {

    /**
     * Supplies the list data through refresh and accepts finished scores through submitScore.
     */
    @Inject
    ReadAfterMeRepo readAfterMeApi;

    /**
     * Opens the sort page from the header and the mission detail page from each sub-row.
     */
    @Inject
    AppRouter missionNavigator;
    @Inject
    UserRepository userManager;

    /**
     * The same list is handed to the adapter in createAdapter and to setData; loadData clears and
     * refills it rather than replacing it, and convertSubItem uses indexOf on it to get a group's
     * unit index.
     */
    private List<MissionGroup> units;
    private TextView appraiseView;
    private TextView totalStarView;
    private TextView todayStarView;
    private TextView completedMissionView;

    /**
     * Parts from the last loaded ReadAfterMe; cacheSoundFiles walks this, so it has to be set
     * before that call.
     */
    private List<Part> parts;

    @Override
    public void initData(Bundle savedInstanceState) {
        // createAdapter passes this list to the adapter, so it has to exist before the adapter is
        // built.
        units = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();

        BaseActivity.TitleBarBuilder.with(this).setTitle("词句跟读")
                .setOnBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Result code 515 is also set in onStart after a reload, so the caller
                        // receives the same code from the back button and after a reload.
                        setResult(515);
                        finish();
                    }
                }).build();

        // 增加头部
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.item_header_breakthrough, null);
        // The header is inflated without a parent and added to the adapter; the four TextViews
        // below are looked up inside it, not in the activity layout.
        getAdapter().addHeaderView(header);

        appraiseView = header.findViewById(R.id.tv_breakthrough_header_appraise);
        todayStarView = header.findViewById(R.id.tv_breakthrough_header_todayStar);
        completedMissionView = header.findViewById(R.id.tv_breakthrough_header_completedMission);
        totalStarView = header.findViewById(R.id.tv_breakthrough_header_totalStar);
        // Tapping the appraisal text opens the page behind navigateToBreakSort.
        appraiseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                missionNavigator.navigateToBreakSort();
            }
        });

    }

    @Override
    public BaseQuickAdapter<MissionGroup, BaseViewHolder> createAdapter() {
        return new ItemAdapterHelper<MissionGroup>(R.layout.item_breakthrough, units, 1, 2) {
            @Override
            protected void convertSubItem(ViewGroup subView, ItemHolder itemHolder, final MissionGroup missionGroup, final int i) {
                Log.i("mytest","units.indexOf(group):" + units.indexOf(missionGroup));
                // Sub-items are always built as MissionItem2 in loadData, which is what makes this
                // cast hold.
                final MissionGroup.MissionItem2 item = (MissionGroup.MissionItem2) missionGroup.getItems().get(i);
                TextView tvUnitTitle = (TextView) subView.findViewById(R.id.tv_breakthrough_sub_mission);
                TextView tvStars = (TextView) subView.findViewById(R.id.tv_breakthrough_sub_star);
                ImageView imageStars = (ImageView) subView.findViewById(R.id.image_breakthrough_star);
                ProgressBar progress_breakthrough_score = subView.findViewById(R.id.progress_breakthrough_score);

                tvUnitTitle.setText(item.mission.title);

                // 如果未获得星
                if (item.mission.otainedStar == 0) {
                    imageStars.setImageResource(R.mipmap.ic_star_gray);

                    progress_breakthrough_score.setVisibility(View.GONE);
                    tvStars.setText("未获得");
                    tvStars.setTextColor(App.getInstance().getResources().getColor(R.color.gray_30));
                } else {
                    imageStars.setImageResource(R.mipmap.ic_breakthrough_star);
                    tvStars.setText("x" + item.mission.otainedStar);
                    tvStars.setTextColor(App.getInstance().getResources().getColor(R.color.breakthrough_result_get_star_text));

                    progress_breakthrough_score.setVisibility(View.VISIBLE);
                    progress_breakthrough_score.setProgress(item.mission.otainedStar);
                    progress_breakthrough_score.setMax(item.mission.totalStar);
                }

                // 添加跳转
                subView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Gate for users without VIP: when the list has data and this group is not
                        // the first unit, the VIP dialog is shown and navigation stops. An empty
                        // list or the first unit always passes.
                        if (!userManager.getCurrentUser().vip
                                && ObjectUtils.isNotEmpty(getAdapter().getData())
                                && !getAdapter().getData().get(0).equals(missionGroup)) {
                            VipDialogHelper.show(BreakThroughActivity.this);
                            return;
                        }
                        // Sends the mission, its unit index in units and its position i within the
                        // unit, with request code 257.
                        missionNavigator.navigateToBreakDetail(BreakThroughActivity.this, item.mission, units.indexOf(missionGroup), i,
                                257);
                    }
                });
            }

            @Override
            protected void convert(BaseViewHolder baseViewHolder, MissionGroup group) {
                super.convert(baseViewHolder, group);
                baseViewHolder.setText(R.id.tv_breakthrough_item_unit, group.title);

                // Adapter positions count the header rows, so the header count is subtracted to
                // get the data index. With one header, position 1 is unit 0, the only unit that
                // shows the VIP badge, and only to users without VIP.
                if (baseViewHolder.getAdapterPosition() - getHeaderLayoutCount() == 0) {
                    baseViewHolder.setVisible(R.id.image_breakthrough_vip, !userManager.getCurrentUser().vip);
                } else {
                    baseViewHolder.setVisible(R.id.image_breakthrough_vip, false);
                }
            }

            @Override
            protected int getSubItemLayoutId() {
                return R.layout.item_breakthrough_subitem;
            }
        };
    }

    @Override
    public Presenter getPresenter() {
        return new Presenter() {
            @Override
            public void loadData() {
                // CallbackObserver is bound to this activity; only the success path is handled
                // here.
                readAfterMeApi.refresh()
                        .subscribe(new CallbackObserver<ReadAfterMe>(BreakThroughActivity.this) {
                            @Override
                            public void handleSuccess(ReadAfterMe readAfterMe) {
                                // Skips the header text when its views have not been looked up
                                // yet; the list is still rebuilt.
                                if (ObjectUtils.isNotEmpty(appraiseView)) {
                                    appraiseView.setText(readAfterMe.appraise);
                                    totalStarView.setText("" + readAfterMe.totalStar);
                                    todayStarView.setText("+" + readAfterMe.todayStar);
                                    completedMissionView.setText("" + readAfterMe.completedMission);
                                }
                                // Each part becomes one MissionGroup titled with the part title,
                                // with one MissionItem2 per mission in order.
                                units.clear();
                                parts = readAfterMe.parts;
                                for (Part part : parts) {
                                    List<MissionGroup.MissionItem2> items1 = Lists.newArrayList();
                                    for (Mission mission : part.getMissions()) {
                                        items1.add(new MissionGroup.MissionItem2(mission));
                                    }
                                    MissionGroup group1 = new MissionGroup(part.title, items1);
                                    units.add(group1);
                                }
                                setData(units);

                                // Runs after parts is assigned, because caching reads the same
                                // parts.
                                cacheSoundFiles();
                            }
                        });
            }

            @Override
            public void attachView(DataView view) {
                view.addData(null);
            }
        };
    }

    @Override
    public void reload() {
        onRefresh();
    }

    @NeedsPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void cacheSoundFiles() {

        // 请求文件存储权限
        requestStoragePermission();

        // On an io thread, collects the encrypted sound URL of the first word of every mission, in
        // part and mission order. An empty result registers no cache.
        Single.create(new SingleOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<List<String>> emitter) throws Exception {
                List<String> list = Lists.newArrayList();
                for (Part part : parts) {
                    for (Mission mission : part.missions) {
                        list.add(mission.words.get(0).encryptSoundURL);
                    }
                }
                emitter.onSuccess(list);
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(@NonNull List<String> strings) throws Exception {

                        if (!strings.isEmpty()) {
                            CacheRegistry.getInstance().addCache(App.getInstance(), strings,
                                    new SimpleFileCache.SimpleFileCacheFactory());
                        }
                    }
                });
    }

    /**
     * Only shows an explanation dialog when either storage permission is missing; the system
     * request itself is made by BreakThroughPermissions once the user taps the dialog's button.
     */
    private void requestStoragePermission() {
        if (PermissionChecker.lacksPermissions(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {

            AppHelper.showDialog(BreakThroughActivity.this, getString(R.string.app_permission_storage_tips),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BreakThroughPermissions.requestStoragePermission(BreakThroughActivity.this);
                        }
                    });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before the stored score is read, so a later resume does not submit the
        // same score again.
        if (SPUtils.getInstance().getBoolean("is_refresh")) {
            SPUtils.getInstance().put("is_refresh", false);
            int missionId = SPUtils.getInstance().getInt("callback_missionid");
            int starnum = SPUtils.getInstance().getInt("callback_starmum");
            int wordsize = SPUtils.getInstance().getInt("callback_wordsize");
            // Submits only when both the mission id and the star count are non-zero; for example,
            // missionId 12 with starnum 3 sends Score(12, 3) along with the stored word size.
            if (missionId != 0 && starnum != 0) {
                // 传回后台
                Score score = new Score(missionId, starnum);
                readAfterMeApi.submitScore(wordsize, score)
                        .toSingle()
                        .subscribe(new ErrorToastObserver<PostReadAfterMeScoreResponse>() {

                            @Override
                            public void handleSuccess(PostReadAfterMeScoreResponse response) {
                                // 刷新
                                onRefresh();
                            }
                        });
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Static flag cleared on first use, so one set flag causes one reload and one 515 result.
        if (BreakThroughResultActivity.reloadMissions) {
            BreakThroughResultActivity.reloadMissions = false;
            onRefresh();
            setResult(515);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions,
            @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to BreakThroughPermissions so the permission handlers run for the
        // storage request.
        BreakThroughPermissions.handleStorageResult(BreakThroughActivity.this, requestCode, grantResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breakthrough;
    }


}
