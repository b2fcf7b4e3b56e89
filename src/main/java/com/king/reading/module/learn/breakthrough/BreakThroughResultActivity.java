package com.king.reading.module.learn.breakthrough;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.model.BreakThroughResultEvent;
import com.king.reading.model.FollowItem;
import com.king.reading.repository.ReadAfterMeRepo;
import com.king.reading.widget.SimpleRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The scores of the words of a finished break-through mission, from the sticky
 * BreakThroughResultEvent the practice screen posted. Carrying on goes back to the mission list,
 * which reloads because of {@link #reloadMissions}.
 */
public class BreakThroughResultActivity extends BaseActivity {
    /**
     * Set when the user goes back to the mission list; BreakThroughActivity clears it in onStart
     * and reloads.
     */
    public static boolean reloadMissions;

    @Inject
    ReadAfterMeRepo readAfterMeRepo;

    RecyclerView recyclerView;

    private String title = "";
    private final List<FollowItem> follows = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_breakthrough_result;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Delivered while BaseActivity registers, before the list is set up; the event is taken off
     * the bus so a later visit does not show it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onResultEvent(BreakThroughResultEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        title = event.getTitle() == null ? "" : event.getTitle();
        follows.clear();
        if (event.getFollows() != null) {
            follows.addAll(event.getFollows());
        }
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        BaseActivity.TitleBarBuilder.with(this).setTitle(title).setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goOnBreakThrought(v);
            }
        }).build();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new BaseQuickAdapter<FollowItem, BaseViewHolder>(R.layout.item_breakthrough_score, follows) {
            @Override
            protected void convert(BaseViewHolder helper, FollowItem item) {
                helper.setText(R.id.tv_breakthrough_score_word, item.getWord());
                helper.setText(R.id.tv_breakthrough_score, item.isScored() ? Math.round(item.getScore()) + "分" : "未跟读");
                SimpleRatingBar stars = helper.getView(R.id.simpleRatingBar_breakthrough_score);
                stars.setRating(item.isScored() ? item.getScore() / 20f : 0f);
            }
        });
    }

    public void goOnBreakThrought(View view) {
        reloadMissions = true;
        finish();
    }

    @Override
    public void onBackPressed() {
        goOnBreakThrought(null);
    }
}
