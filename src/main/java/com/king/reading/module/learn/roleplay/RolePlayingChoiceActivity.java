/*
 * Shows the play books of one unit as a two-column grid and starts a role-play with the roles the
 * user picks. initView injects unitId and unitName from the route. loadData fetches that unit's
 * play books from PlayBookRepo, bound to the activity lifecycle, wraps each in a PlayBookItem and
 * passes the list to setData. Tapping a card opens a multi-choice dialog of that book's roles.
 * Each confirmation is logged as the roleplay_start analytics event, and a non-empty choice is
 * sent with the book to AppRouter's detail screen.
 */
package com.king.reading.module.learn.roleplay;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.google.common.collect.Lists;
import com.king.reading.App;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.base.activity.RecyclerViewActivity;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.common.adapter.decoration.GridSpacingDecoration;
import com.king.reading.ddb.GetPlayBookResponse;
import com.king.reading.ddb.PlayBook;
import com.king.reading.model.PlayBookItem;
import com.king.reading.repository.PlayBookRepo;
import com.king.reading.widget.drawer.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 角色扮演 单元选择页面
 */
@Route(path = "/learn/rolePlay/unit")
public class RolePlayingChoiceActivity extends RecyclerViewActivity<PlayBookItem> {

    @Inject PlayBookRepo repository;
    @Inject AppRouter presenter3;

    /**
     * Filled by ARouter injection in initView. unitName becomes the screen title, and unitId
     * chooses which play books to fetch.
     */
    @Autowired public String unitName;
    @Autowired public long unitId;

    private List<PlayBookItem> items = Lists.newArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.activity_role_play_choice;
    }

    @Override
    public void initView() {
        // Injection must come before the title bar is built, because the title reads unitName.
        ARouter.getInstance().inject(this);
        super.initView();
        BaseActivity.TitleBarBuilder.with(this).title(unitName).build();
        // Adds two columns with 12dp spacing, matching the two-column GridLayoutManager from
        // createLayoutManager.
        getRecyclerView().addItemDecoration(new GridSpacingDecoration(2, SizeUtils.dp2px(12)));
    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
        // The roles offered are those of the book at the tapped position.
        PlayBookItem item = (PlayBookItem) adapter.getItem(position);
        new MaterialDialog.Builder(this)
                .title("选择扮演对象")
                .items(item.roles)
                .autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        // Logged on every confirmation, before the choice is checked, so empty
                        // attempts are counted too.
                        MobclickAgent.onEvent(RolePlayingChoiceActivity.this, "roleplay_start");
                        ArrayList<String> roleList = toRoleList(text);
                        if (roleList.size() > 0) {
                            // Navigates with the book's unitId, which loadData copied from this
                            // screen's unitId, and with the book title. Unlike the score screen,
                            // this activity stays open afterwards.
                            presenter3.navigateToRolePlayDetail(item.unitId, item.title, roleList);
                            dialog.dismiss();
                            return true;
                        } else {
                            Toast.makeText(App.getInstance(), "请选择扮演的角色", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                })
                .positiveText("开始扮演")
                .show();
    }

    /**
     * Same conversion as on the score screen: the labels keep the dialog's order, and an empty
     * array gives an empty list.
     */
    private ArrayList<String> toRoleList(CharSequence[] input) {
        ArrayList<String> list = Lists.newArrayList();
        for (CharSequence c : input) {
            list.add(c.toString());
        }
        return list;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getApplicationContext(), 2);
    }

    @Override
    public int getItemSpacing() {
        return DensityUtil.dpToPx(getApplicationContext(), 16);
    }

    @Override
    public BaseQuickAdapter<PlayBookItem, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<PlayBookItem, BaseViewHolder>(R.layout.item_roleplaying_choice, items) {

            @Override
            protected void convert(BaseViewHolder helper, PlayBookItem item) {
                helper.setText(R.id.tv_rolePlay_unitDetail_title, item.title);
                // Registers the cover and the title for the adapter's child-click callback.
                helper.addOnClickListener(R.id.image_rolePlay_unitDetail_intro);
                helper.addOnClickListener(R.id.tv_rolePlay_unitDetail_title);

                // Two columns: width is (ScreenUtils.getScreenWidth() − ConvertUtils.dp2px(60)) / 2
                // and height is width / 2.5. For example, 900 gives 450 wide and 180 high.
                int itemWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60)) / 2;
                ImageView imageView = (ImageView) helper.getView(R.id.image_rolePlay_unitDetail_intro);
                // The height is the column width divided by 2.5, and FIT_XY stretches the cover
                // into that box whatever its ratio.
                imageView.getLayoutParams().height = (int) ((float) itemWidth / 2.5f);
                imageView.getLayoutParams().width = (int) itemWidth;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(RolePlayingChoiceActivity.this)
                        .load(item.coverUrl)
                        .placeholder(R.mipmap.placeholder_unit) //占位图片
                        .into(imageView);
            }

        };
    }

    @Override
    public Presenter getPresenter() {
        return new Presenter() {
            @Override
            public void loadData() {
                repository.refresh(unitId)
                        .compose(bindToLifecycle()).subscribe(new CallbackObserver<GetPlayBookResponse>(RolePlayingChoiceActivity.this) {
                    @Override
                    public void handleSuccess(GetPlayBookResponse response) {
                        // The list is cleared and refilled in place, so the adapter built on it
                        // keeps the same object. A null playBooks leaves an empty grid.
                        items.clear();
                        if (response.playBooks != null) {
                            for (PlayBook book : response.playBooks) {
                                // Every item gets this screen's unitId rather than a value taken
                                // from the book.
                                items.add(new PlayBookItem(book.title, book.coverURL, book.roles, unitId));
                            }
                        }
                        setData(items);
                    }
                });
            }

            @Override
            public void attachView(DataView dataView) {


            }
        };
    }

    @Override
    public void reload() {
        onRefresh();
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
