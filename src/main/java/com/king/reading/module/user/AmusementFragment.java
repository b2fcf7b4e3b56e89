/*
 * List screen of activity items built on RecyclerFragment. It supplies the row adapter, a
 * presenter that fetches ItemInfo lists from ActivityListRepository, a click handler that opens an
 * item through UrlUtil, and the empty-list text. The presenter's loadData passes reload results to
 * setData, while attachView passes a page from loadPage to addData. Both calls do nothing while
 * the fragment has no activity.
 */
package com.king.reading.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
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
import com.king.reading.common.util.UrlUtil;
import com.king.reading.model.ItemInfo;
import com.king.reading.repository.ActivityListRepository;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

public class AmusementFragment extends RecyclerFragment<ItemInfo> {

    /**
     * Set by AmusementFragmentMembersInjector together with userComponent. Both fields stay null
     * until injection has run.
     */
    @Inject
    ActivityListRepository amusementRepository;

    @Inject
    AppRouter userComponent;

    /**
     * Nothing is read from the saved state here; rows arrive through the presenter instead.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        super.initView();
        // super.initView() runs first so the base setup is done before the title bar is built
        // without a back button.
        TitleFragment.TitleBarBuilder.of(this)
                .setBackEnabled(false)
                .build();
    }

    @Override
    public BaseQuickAdapter<ItemInfo, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<ItemInfo, BaseViewHolder>(R.layout.item_amusement) {

            @Override
            protected void convert(BaseViewHolder helper, ItemInfo item) {
                // Binding Glide to the fragment ties the image request to the fragment's
                // lifecycle, so the load is dropped when the fragment goes away.
                ImageView imageView = (ImageView) helper.getView(R.id.image_amusement_banner);
                Glide.with(AmusementFragment.this)
                        .load(item.title)
                        .into(imageView);

                // Registers the card view with the adapter's child-click handling for this row.
                helper.addOnClickListener(R.id.card_amusement);
                helper.setText(R.id.tv_amusement_title, item.subtitle);
                helper.setText(R.id.tv_amusement_time, item.imageUrl);

                // The tag reflects item.selected: selected items get the gray background, and
                // unselected ones get the red background with the text New.
                if (item.selected) {
                    helper.setText(R.id.tv_amusement_tag, "");
                    helper.setBackgroundRes(R.id.tv_amusement_tag, R.drawable.bg_gray_tag_5);
                } else {
                    helper.setText(R.id.tv_amusement_tag, "New");
                    helper.setBackgroundRes(R.id.tv_amusement_tag, R.drawable.bg_red_tag_5);
                }
            }
        };
    }

    @Override
    public Presenter getPresenter() {
        return new Presenter() {

            @Override
            public void loadData() {
                // ObjectUtils.isNotEmpty on an Activity is a null check. A detached fragment
                // returns null from getActivity(), so no request is sent and the list is left as
                // it is.
                if (ObjectUtils.isNotEmpty(getActivity())) {
                    // reload is called with an empty argument array. CallbackObserver is given the
                    // fragment, whereas attachView's ErrorToastObserver is not, and only the
                    // success path is overridden here.
                    amusementRepository.reload(new Object[0])
                            .subscribe(new CallbackObserver<List<ItemInfo>>(AmusementFragment.this) {

                                @Override
                                public void handleSuccess(List<ItemInfo> itemInfos) {
                                    setData(itemInfos);
                                }
                            });
                }
            }

            @Override
            public void attachView(DataView dataView) {
                if (ObjectUtils.isNotEmpty(getActivity())) {
                    amusementRepository.loadPage()
                            .subscribe(new ErrorToastObserver<List<ItemInfo>>() {

                                @Override
                                public void handleSuccess(List<ItemInfo> itemInfos) {
                                    addData(itemInfos);
                                }
                            });
                }
            }
        };
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An analytics event is sent through MobclickAgent before the item is opened.
        MobclickAgent.onEvent(getActivity(),"activity");

        // The row at the clicked position is cast to ItemInfo, and its content and subtitle are
        // passed to UrlUtil.openUrl in that order.
        ItemInfo amusement = (ItemInfo) adapter.getItem(position);
        UrlUtil.openUrl(amusement.content, amusement.subtitle);
    }

    @Override
    public void initEmptyView() {
        // Sets the message the base fragment uses for an empty list.
        setEmptyText("活动还未上线，敬请期待！");
    }
}
