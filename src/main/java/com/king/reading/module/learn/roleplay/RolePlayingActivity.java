/*
 * Lists the textbook's units for role-play as group rows, each holding a grid of unit cards.
 * loadData refreshes the book from BookRepo, converts it with BookConverter.buildRolePlayGroups
 * and passes the groups to setData. Tapping a card opens that unit's role-play list through
 * AppRouter. The exception is a non-VIP user tapping a card outside the first group, who gets the
 * VIP dialog instead. The first group's row shows a VIP badge, but only to non-VIP users.
 */
package com.king.reading.module.learn.roleplay;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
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
import com.king.reading.common.adapter.ConfigurableQuickAdapter;
import com.king.reading.common.adapter.ItemAdapterHelper;
import com.king.reading.common.util.VipDialogHelper;
import com.king.reading.model.BookConverter;
import com.king.reading.model.UnitGroup;
import com.king.reading.model.UnitItem;
import com.king.reading.repository.BookRepo;
import com.king.reading.ddb.Book;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/learn/rolePlay")
public class RolePlayingActivity extends RecyclerViewActivity<UnitGroup> {

    @Inject BookRepo repository;
    @Inject AppRouter presenter2;

    /**
     * The adapter is built with this list. Each successful load then assigns a new list to the
     * field and passes it to setData.
     */
    private List<UnitGroup> items = Lists.newArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.activity_role_play;
    }

    @Override
    public void initView() {
        super.initView();
        BaseActivity.TitleBarBuilder.with(this).title("角色扮演").build();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public Presenter getPresenter() {
        return new Presenter() {
            @Override
            public void loadData() {
                // Only the success case is handled here, and each refresh replaces the groups as a
                // whole.
                repository.refresh().subscribe(new CallbackObserver<Book>(RolePlayingActivity.this) {
                    @Override
                    public void handleSuccess(Book result) {
                        items = BookConverter.buildRolePlayGroups(result);
                        setData(items);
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
    public BaseQuickAdapter<UnitGroup, BaseViewHolder> createAdapter() {
        // Each group row inflates item_textbook. getChildLayoutId and getChildContainerId below
        // tell the adapter which card layout to inflate for each unit and which view holds the
        // cards.
        return new ConfigurableQuickAdapter<UnitGroup>(R.layout.item_textbook, items, 1, 3) {

            @Override
            protected void bindChild(ViewGroup parent, ItemAdapterHelper.ItemHolder holder, UnitGroup item, final int itemViewType) {
                // itemViewType serves as the index into the group's items, and the entry found
                // there is cast to UnitItem.
                final UnitItem unit = (UnitItem) item.getItems().get(itemViewType);
                TextView tv_unit_unitName = (TextView) parent.findViewById(R.id.tv_unit_unitName);
                TextView tv_unit_pageNumber = (TextView) parent.findViewById(R.id.tv_unit_pageNumber);
                tv_unit_unitName.setText(unit.title); // name
                tv_unit_pageNumber.setText(unit.pageRange); // page

                // Non-VIP users may only open units of the first group
                View.OnClickListener onClickListener = v -> {
                    // When the adapter data is empty, this test fails and the card navigates. A
                    // VIP user also always navigates. The dialog appears only for a non-VIP user
                    // whose card's group differs by equals from the first one.
                    if (!userRepository.getCurrentUser().vip && ObjectUtils.isNotEmpty(getAdapter().getData())
                            && !getAdapter().getData().get(0).equals(item)) {
                        VipDialogHelper.show(RolePlayingActivity.this);
                    } else {
                        presenter2.navigateToRolePlayUnitWithArgs(unit.unitId, unit.title);
                    }
                };
                View card_unit = parent.findViewById(R.id.card_unit);
                // The listener is rebuilt on every bind, so it captures this card's own unit and
                // group.
                card_unit.setOnClickListener(onClickListener);
                // Three columns: width is (ScreenUtils.getScreenWidth() − ConvertUtils.dp2px(60)) / 3
                // and height is width / 2.5. For example, 900 gives 300 wide and 120 high.
                int itemWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60)) / 3;
                ImageView imageView = (ImageView) holder.getView(R.id.image_unit_intro);
                // The layout params are set in place before Glide loads the image. With FIT_XY,
                // the cover is stretched to exactly that box, whatever its own ratio.
                imageView.getLayoutParams().height = (int) ((float) itemWidth / 2.5f);
                imageView.getLayoutParams().width = (int) itemWidth;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // placeholder_unit shows while the cover URL is loading.
                Glide.with(RolePlayingActivity.this)
                        .load(unit.coverUrl)
                        .placeholder(R.mipmap.placeholder_unit) //占位图片
                        .into((ImageView) holder.getView(R.id.image_unit_intro));
            }

            @Override
            protected void convert(BaseViewHolder holder, UnitGroup group) {
                holder.setText(R.id.tv_textbook_name, group.title);
                holder.setText(R.id.tv_textbook_pageNumber, group.pageRange);
                // The VIP badge appears only on the row whose position minus getHeaderLayoutCount() is 0, and only
                // for non-VIP users.
                boolean showVipIcon = holder.getAdapterPosition() - getHeaderLayoutCount() == 0 && !userRepository.getCurrentUser().vip;
                holder.setVisible(R.id.image_textbook_vip, showVipIcon);
                super.convert(holder, group);
            }

            @Override
            protected int getChildContainerId() {
                return R.id.constraint_textbook_item;
            }

            @Override
            protected int getChildLayoutId() {
                return R.layout.item_textbook_unit;
            }
        };
    }

    @Override
    public void reload() {
        onRefresh();
    }

    @Override
    protected void onRecyclerReady(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super.onRecyclerReady(recyclerView, adapter);
        adapter.setEmptyView(null, recyclerView);
    }

}
