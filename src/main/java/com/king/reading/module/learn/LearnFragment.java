/*
 * Shows a two-column grid of three fixed practice tiles, each opening its screen through the
 * injected router when clicked. The anonymous presenter's loadData fills the list, asks the
 * repository for the star total to add, update or remove a header, and then replaces the footer
 * with a bottom spacer. Header and footer live in the shared adapter, so each step checks or
 * clears what is already there before adding.
 */
package com.king.reading.module.learn;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.common.collect.Lists;
import com.king.reading.App;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.base.fragment.RecyclerFragment;
import com.king.reading.base.fragment.TitleFragment;
import com.king.reading.common.ErrorToastObserver;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.common.adapter.decoration.GridSpacingDecoration;
import com.king.reading.model.PreviewItem;
import com.king.reading.repository.ReadAfterMeRepository;
import com.king.reading.widget.drawer.util.DensityUtil;

import java.util.List;

import javax.inject.Inject;

public class LearnFragment extends RecyclerFragment<PreviewItem> {
    /**
     * Set by LearnFragment_MembersInjector and read only in observeStarCount.
     */
    @Inject
    ReadAfterMeRepository dataManager;

    @Inject
    AppRouter navigator;

    @Override
    public BaseQuickAdapter<PreviewItem, BaseViewHolder> createAdapter() {
        // Each cell takes its image resource from item.id and its label from item.name;
        // onItemClick matches on the ll_extension id registered here.
        return new BaseQuickAdapter<PreviewItem, BaseViewHolder>(R.layout.item_extension) {
            @Override
            protected void convert(BaseViewHolder helper, PreviewItem item) {
                helper.setImageResource(R.id.image_extension_module, item.id);
                helper.setText(R.id.tv_extension_moduleName, item.name);
                helper.addOnClickListener(R.id.ll_extension);
            }
        };
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public Presenter getPresenter() {
        // A new presenter is built on each call, and attachView ignores the view, so loadData
        // reaches the fragment only through the enclosing instance.
        return new Presenter() {
            @Override
            public void attachView(DataView view) {

            }

            @Override
            public void loadData() {
                // The tiles are fixed and need no repository call; their route strings are the
                // same ones onItemClick switches on.
                final List<PreviewItem> resultList = Lists.newArrayList();
                resultList.add(new PreviewItem(R.mipmap.bg_learn_listen, "听磁带", "/learn/listen", false));
                resultList.add(new PreviewItem(R.mipmap.bg_learn_word, "单词听写", "/learn/wordListen", false));
                resultList.add(new PreviewItem(R.mipmap.bg_learn_roleplay, "角色扮演", "/learn/rolePlay", false));

                // setData runs first, so the header and footer added next sit around items already
                // in the adapter.
                setData(resultList);
                observeStarCount();
                setupSpacer();
            }
        };
    }

    // Replaces the footer with a transparent spacer view
    private void setupSpacer() {
        // Clearing first means repeated loadData calls leave one spacer instead of stacking
        // several.
        getAdapter().removeAllFooterView();
        final View spacer = new View(App.getInstance());
        // Width 1 px and height 82 dp in pixels, e.g. 164 px at a density of 2.0.
        final RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(1, ConvertUtils.dp2px(82.0F));
        spacer.setLayoutParams(lp);
        spacer.setBackgroundResource(android.R.color.transparent);
        getAdapter().addFooterView(spacer);
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getActivity().getApplicationContext(), 2);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        TitleFragment.FragmentTitleBuilder.with(this)
                .title("作业通")
                .apply();

        getRecyclerView().addItemDecoration(new GridSpacingDecoration(2, DensityUtil.dpToPx(getActivity().getApplicationContext(), 12.0F)));
    }

    /**
     * A total of -1 means no header; any other value shows the header with that count.
     */
    public void observeStarCount() {
        dataManager.getTotalStars()
                .subscribe(new ErrorToastObserver<Integer>() {
                    @Override
                    public void handleSuccess(Integer starCount) {
                        if (starCount != -1) {
                            // The header is inflated and wired only when none exists, so later
                            // results update one header instead of adding more.
                            if (getAdapter().getHeaderLayoutCount() < 1) {
                                getAdapter().addHeaderView(LayoutInflater.from(App.getInstance()).inflate(R.layout.item_header_learn, null));
                                getAdapter().getHeaderLayout().findViewById(R.id.cos_layout_learn).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Clicking the header card calls navigateToBreak with the
                                        // fragment's activity.
                                        navigator.navigateToBreak(getActivity());
                                    }
                                });
                            }
                            // Puts the count into the header text, e.g. starCount 5 is placed
                            // between the two literal parts.
                            if (getAdapter().getHeaderLayoutCount() > 0) {
                                TextView totalStar = (TextView) getAdapter().getHeaderLayout().findViewById(R.id.tv_learn_totalStar);
                                totalStar.setText("已获得"+starCount+"颗星星");
                            }
                        } else if (getAdapter().getHeaderLayoutCount() > 0) {
                            getAdapter().removeAllHeaderView();
                        }
                        // Runs in every branch, so the list returns to the top after the header is
                        // added, updated or removed.
                        getRecyclerView().scrollToPosition(0);
                    }
                });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast to PreviewItem; clicks on other view ids, or an imageUrl matching none
        // of the three routes, fall through and do nothing.
        final PreviewItem item = (PreviewItem) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.ll_extension:
                switch (item.imageUrl) {
                    case "/learn/listen":
                        navigator.navigateToListen();
                        break;
                    case "/learn/wordListen":
                        navigator.navigateToWordListen();
                        break;
                    case "/learn/rolePlay":
                        navigator.navigateToRolePlay();
                        break;
                    default:
                }
                break;
            default:
        }
    }

    @Override
    protected void onRecyclerViewReady(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super.onRecyclerViewReady(recyclerView, adapter);
        // Swipe is turned off only after the base setup has run.
        setSwipeEnabled(false);
    }
}
