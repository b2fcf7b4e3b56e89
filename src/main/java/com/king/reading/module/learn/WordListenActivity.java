/*
 * Lists textbook units for word dictation and opens the chosen one. loadData triggers onRefresh,
 * the presenter refreshes units from the repository and passes them to setData, and the adapter
 * shows each unit title with a VIP badge on the first row for non-VIP users. Taps on a row's
 * container check the position and the current user's VIP flag, then either navigate to the detail
 * screen by unit id and title or show the VIP dialog.
 */
package com.king.reading.module.learn;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.base.activity.RecyclerViewActivity;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.common.util.VipDialogHelper;
import com.king.reading.model.SortableUnit;
import com.king.reading.repository.UnitListRepository;
import com.king.reading.repository.UserRepository;
import com.king.reading.widget.drawer.util.DensityUtil;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/learn/wordListen")
public class WordListenActivity extends RecyclerViewActivity<SortableUnit> {

    @Inject
    UnitListRepository wordRepository;
    @Inject
    UserRepository accountManager;
    @Inject
    AppRouter listenRouter;

    @Override
    public void onInitData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        super.initView();
        BaseActivity.TitleBarBuilder.from(this)
                .setTitle("单词听写")
                .setBackgroundColor(R.color.black_00)//设置背景颜色
                .setBackIcon(R.mipmap.ic_black_back)//设置返回按钮图标
                .build()
                .setTitleColor(R.color.white);//设置标题颜色

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wordlisten;
    }

    @Override
    public BaseQuickAdapter<SortableUnit, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<SortableUnit, BaseViewHolder>(R.layout.item_listen_word) {
            @Override
            protected void convert(BaseViewHolder helper, SortableUnit item) {
                helper.setText(R.id.tv_listen_word_unitName, item.title);
                // Marks the row container as a clickable child so the adapter reports taps on it;
                // onItemClick matches this id.
                helper.addOnClickListener(R.id.constraint_listen_word);

                // For a non-VIP user, position 0 makes the condition true and the badge shows,
                // while position 3 makes it false and the badge is hidden. For a VIP user every
                // row hides it. The user is read on each bind, so a change in VIP status shows
                // once rows rebind.
                if (helper.getAdapterPosition() == 0 && !accountManager.getCurrentUser().vip) {
                    helper.setVisible(R.id.image_textbook_vip, true);

                } else {
                    helper.setVisible(R.id.image_textbook_vip, false);
                }

            }
        };
    }

    @Override
    public Presenter getPresenter() {
        return new Presenter() {
            @Override
            public void loadData() {
                wordRepository.refresh()
                        .subscribe(new CallbackObserver<List<SortableUnit>>(WordListenActivity.this) {
                            @Override
                            public void handleSuccess(List<SortableUnit> unitList) {
                                setData(unitList);
                            }
                        });
            }

            @Override
            public void attachView(DataView dataView) {
                dataView.addData(null);
            }
        };
    }

    @Override
    public int getItemSpacing() {
        return DensityUtil.dip2px(getApplicationContext(), 6.0F);
    }

    @Override
    public void initStatusBar() {
        // Dark status bar icons over a white status bar, with fitsSystemWindows keeping the
        // content below the bar.
        immersionBar = com.gyf.barlibrary.ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).fitsSystemWindows(true).statusBarColor(R.color.white);
        immersionBar.init();
    }

    @Override
    public void loadData() {
        // The initial load reuses onRefresh rather than a separate loading path.
        onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read before the id check, but it is only used when navigation happens.
        SortableUnit sortableUnit = (SortableUnit) adapter.getItem(position);

        // Only the container id is handled; any other child id matches no case and the tap does
        // nothing.
        switch (view.getId()) {
            case R.id.constraint_listen_word:
                // The first unit is open to everyone, the rest only to VIP users
                if (position == 0 || accountManager.getCurrentUser().vip) {
                    listenRouter.navigateToWordListenDetail(sortableUnit.unitId, sortableUnit.title);
                } else {
                    VipDialogHelper.show(WordListenActivity.this);
                }
        }

    }

}
