/*
 * Shows the star leaderboard as a list whose row layout depends on the row's position. The
 * presenter's loadData fetches the board from gameBoardRepository, rebuilds rankItems from the
 * returned players, and passes the list to setData. RankListAdapter maps the five item types to
 * layouts and fills each row. In each row it shows the medal image or avatar, name, rank, star
 * count and mission count.
 */
package com.king.reading.module.learn.breakthrough;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.common.collect.Lists;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.base.activity.RecyclerViewActivity;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.common.adapter.MultiItemAdapter;
import com.king.reading.ddb.GetReadAfterMeGameBoardResponse;
import com.king.reading.ddb.Player;
import com.king.reading.model.RankItem;
import com.king.reading.repository.ReadAfterMeRepository;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/learn/break/sort")
public class BreakThroughSortListActivity extends RecyclerViewActivity<RankItem> {

    @Inject
    ReadAfterMeRepository gameBoardRepository;
    /**
     * This list is handed to the adapter at creation and is rebuilt in place on each successful
     * load.
     */
    private List<RankItem> rankItems = Lists.newArrayList();

    @Override
    public void initView() {
        super.initView();
        BaseActivity.TitleBarBuilder.with(this).setTitle("星星排行榜").build();
    }

    @Override
    public BaseQuickAdapter<RankItem, BaseViewHolder> createAdapter() {
        return new RankListAdapter(rankItems);
    }

    @Override
    public Presenter getPresenter() {
        return new Presenter() {
            @Override
            public void loadData() {
                // The observer is tied to this activity, and its handleSuccess is the only place
                // the list is rebuilt.
                gameBoardRepository.refresh()
                    .subscribe(new CallbackObserver<GetReadAfterMeGameBoardResponse>(BreakThroughSortListActivity.this) {

                        @Override
                        public void handleSuccess(GetReadAfterMeGameBoardResponse response) {
                            // The list is cleared first, so repeated loads replace the rows and do
                            // not append to them. If players is null, the list stays empty and an
                            // empty list is still passed to setData.
                            rankItems.clear();
                            if (response.getPlayers() != null) {
                                for (int i = 0; i < response.getPlayers().size(); i++) {
                                    Player player = response.getPlayers().get(i);
                                    // The row type follows list position: index 0 gets 0 (the
                                    // "mine" layout), 1 to 3 get 1 to 3 (the medals), and every
                                    // later index gets 4 (the default layout).
                                    int type;
                                    if (i == 0) {
                                        type = 0;
                                    } else if (i == 1) {
                                        type = 1;
                                    } else if (i == 2) {
                                        type = 2;
                                    } else if (i == 3) {
                                        type = 3;
                                    } else {
                                        type = 4;
                                    }
                                    // The numbers become strings by concatenation, for example a
                                    // rank of 7 and 12 stars give "7" and "12".
                                    RankItem rankItem = new RankItem("" + player.getRank(), player.getName(),
                                        "" + player.getOtainedStar(), "" + player.completedMission, type);
                                    rankItems.add(rankItem);
                                }

                            }
                            setData(rankItems);
                        }
                    });
            }

            @Override
            public void attachView(DataView dataView) {
                // attachView hands the view a null item; convert returns early for null items, so
                // it draws no content.
                dataView.addData(null);
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breakthrough_sort;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private class RankListAdapter extends MultiItemAdapter<RankItem, BaseViewHolder> {

        public RankListAdapter(List<RankItem> data) {
            super(data);
            // Types 1 to 3 share one layout and differ only in the medal image that convert sets.
            addItemType(0, R.layout.item_breakthrough_sort_mine);
            addItemType(1, R.layout.item_breakthrough_sort_topthree);
            addItemType(2, R.layout.item_breakthrough_sort_topthree);
            addItemType(3, R.layout.item_breakthrough_sort_topthree);
            addItemType(4, R.layout.item_breakthrough_sort_default);
        }

        @Override
        protected void convert(BaseViewHolder helper, RankItem item) {
            if (item == null) return;
            // Position 0 always gets blue_70. Later rows alternate: position 1 gets blue, position
            // 2 gets blue_46, position 3 gets blue, and so on.
            if (helper.getAdapterPosition() == 0) {
                helper.setBackgroundRes(R.id.ll_breakthrough_sort_item, R.color.blue_70);
            } else {
                helper.setBackgroundRes(R.id.ll_breakthrough_sort_item,
                    helper.getAdapterPosition() % 2 == 0 ? R.color.blue_46 : R.color.blue);
            }
            // Every row shows missions and stars. The name is set for types 1 to 4 only, and the
            // ranking for types 0 and 4 only.
            helper.setText(R.id.tv_breakthrough_sort_num, item.missionCount);
            helper.setText(R.id.tv_breakthrough_sort_star, item.starCount);
            switch (item.getItemType()) {
                case 0:
                    ImageView homeView = (ImageView) helper.getView(R.id.image_breakthrough_sort_mine);
                    // The type 0 row shows the current user's avatar from the inherited
                    // userRepository, not the player's, with a default avatar until the image
                    // loads.
                    Glide.with(BreakThroughSortListActivity.this)
                        .load(BreakThroughSortListActivity.this.userRepository.getCurrentUser().avatar)
                        .placeholder(R.mipmap.ic_roleplay_avatar_default)
                        .into(homeView);
                    helper.setText(R.id.tv_breakthrough_sort_ranking, item.ranking);
                    break;
                case 4:
                    helper.setText(R.id.tv_breakthrough_sort_name, item.name);
                    helper.setText(R.id.tv_breakthrough_sort_ranking, item.ranking);
                    break;
                case 1:
                    helper.setImageResource(R.id.image_breakthrough_sort_top, R.mipmap.ic_ranking_one);
                    helper.setText(R.id.tv_breakthrough_sort_name, item.name);
                    break;
                case 2:
                    helper.setImageResource(R.id.image_breakthrough_sort_top, R.mipmap.ic_ranking_two);
                    helper.setText(R.id.tv_breakthrough_sort_name, item.name);
                    break;
                case 3:
                    helper.setImageResource(R.id.image_breakthrough_sort_top, R.mipmap.ic_ranking_three);
                    helper.setText(R.id.tv_breakthrough_sort_name, item.name);
                    break;
            }
        }
    }

    @Override
    public int getItemSpacing() {
        // Rows sit with no gap between them, so the alternating background colours meet edge to
        // edge.
        return 0;
    }
}
