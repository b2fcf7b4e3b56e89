/*
 * Lists membership features and products you can buy in a refreshable RecyclerView, and lets the
 * user pay for a product. Feature rows and product rows use separate layouts chosen by item type.
 * Tapping a product's open button starts a payment through PayUtils. After a payment, and on a
 * profile change event, the screen refreshes the user from UserRepository. It then shows a header
 * with the membership period or removes it, and toggles the checked flag of the presenter's fourth
 * item.
 */
package com.king.reading.module.user;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.base.activity.RecyclerViewActivity;
import com.king.reading.base.callback.Presenter;
import com.king.reading.common.ErrorToastObserver;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.common.adapter.MultiItemAdapter;
import com.king.reading.common.event.PaySuccessEvent;
import com.king.reading.common.event.ProfileChangedEvent;
import com.king.reading.common.util.PayUtils;
import com.king.reading.model.MenuItem;
import com.king.reading.model.UserEntity;
import com.king.reading.module.presenter.PayFeaturesPresenter;
import com.king.reading.module.mvp.ExtensionContractView;
import com.king.reading.repository.UserRepository;
import com.qualavik.sdk.payment.PayListener;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/vip")
public class PayFeaturesActivity extends RecyclerViewActivity<MenuItem> implements ExtensionContractView {

    @Inject
    PayFeaturesPresenter presenter4;

    private List<MenuItem> productList = new ArrayList<>();
    private ViewGroup headerView;
    @Inject
    UserRepository userRepository;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payfeatures;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter4.attachView(this);
    }

    @Override
    public void initView() {
        super.initView();
        BaseActivity.TitleBarBuilder.with(this).setTitle("开通会员").build();

        loadPayInfo();
    }

    @Override
    public BaseQuickAdapter<MenuItem, BaseViewHolder> createAdapter() {
        // The instance initializer registers the layouts as the adapter is built: type 0 for
        // feature rows and type 1 for product rows.
        return new MultiItemAdapter<MenuItem, BaseViewHolder>(productList) {
            {
                addItemType(0, R.layout.item_pay_feature);
                addItemType(1, R.layout.item_pay_product);
            }

            @Override
            protected void convert(final BaseViewHolder holder, final MenuItem item) {
                // Any other view type falls through, and its row is left as inflated.
                switch (holder.getItemViewType()) {
                    case 0:
                        holder.setImageResource(R.id.image_feature_icon, item.iconRes);
                        holder.setText(R.id.tv_feature_featureName, item.title);
                        holder.setText(R.id.tv_feature_featureDescription, item.subtitle);
                        break;

                    case 1:
                        holder.setText(R.id.tv_product_name, item.label);
                        // Only the product row's open button is made clickable; onItemClick tells
                        // those clicks apart by view id.
                        holder.addOnClickListener(R.id.fl_openPayFeature);
                        break;
                }
            }
        };
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public Presenter getPresenter() {
        return presenter4;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenuItem item = (MenuItem) adapter.getItem(position);
        // Clicks on any other view of the row are ignored.
        if (view.getId() == R.id.fl_openPayFeature) {
            // Logs the pay_renewfee analytics event before the payment starts.
            MobclickAgent.onEvent(this, "pay_renewfee");
            int[] payIcons = new int[]{R.mipmap.pay_wechat, R.mipmap.pay_ali};
            // When payment finishes, onPaySuccess shows the success dialog and reloads the user
            // info.
            PayUtils.pay(PayFeaturesActivity.this, "开通点读宝会员", item.count, " ", new PayListener() {
                @Override
                public void onFinish() {
                    onPaySuccess();
                }
                @Override
                public void onResult(String result) {
                    // The raw result is only logged; nothing else reacts to it.
                    Logger.d(result);
                }
            });
        }
    }

    @Override
    public int getItemSpacing() {
        return 0;
    }


    @Override
    protected void onRecyclerReady(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        setAutoRefresh(true);
    }


    /**
     * Runs only when a payment finishes, not when the screen loads.
     */
    private void onPaySuccess() {
        showSuccessDialog();
        loadPayInfo();
    }

    @Override
    public void onRetry() {
        // Retry goes through the same refresh path as pull-to-refresh.
        onRefresh();
    }

    private void loadPayInfo() {

        userRepository
                .refresh()
                .subscribe(new ErrorToastObserver<UserEntity>() {
                    @Override
                    public void handleSuccess(UserEntity result) {
                        // Assumes the presenter holds at least four items. Index 3 is the item
                        // whose checked flag tracks membership: it is cleared for members and set
                        // for non-members.
                        MenuItem menuItem = presenter4.getItems().get(3);
                        if (result.vip) {
                            // The header is inflated and added only once, then reused on later
                            // loads, so repeated refreshes don't stack headers.
                            if (headerView == null) {
                                headerView = (ViewGroup) LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_header_pay, null);

                                getAdapter().addHeaderView(headerView);
                            }
                            menuItem.checked = false;
                            TextView des = headerView.findViewById(R.id.tv_pay_header_des);
                            TextView range = headerView.findViewById(R.id.tv_pay_header_range);
                            des.setText(result.vipDescription);
                            range.setText(result.vipStartTime + " 至 " + result.vipEndTime);
                        } else {
                            menuItem.checked = true;
                            // Removing the header and nulling the field lets a later load for a
                            // member inflate a fresh one.
                            if (headerView != null) {
                                getAdapter().removeHeaderView(headerView);
                                headerView = null;
                            }
                            // Redraws the rows so the changed checked flag shows.
                            getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaySuccessEvent event) {
        showSuccessDialog();
        loadPayInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(ProfileChangedEvent event) {
        if (event.message.pushKey.equals("profile"))
            loadPayInfo();
    }

    private void showSuccessDialog() {
        // Confirming the dialog closes the whole screen, not just the dialog.
        new MaterialDialog.Builder(this).content("您已订购成功，快去使用吧~").positiveText("我知道了").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                PayFeaturesActivity.this.finish();
            }
        }).show();
    }


}
