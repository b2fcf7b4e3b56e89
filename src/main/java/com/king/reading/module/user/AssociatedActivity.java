/*
 * Fetches the user's linking code through the inherited userRepository and shows it in a text
 * view. initView starts the load at once, so the screen opens in its loading state.
 */
package com.king.reading.module.user;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.CallbackObserver;
import com.king.reading.ddb.GetRelatedCodeResponse;

/**
 * The WeChat version of the reader: the code that links the user's account to it.
 */
@Route(path = "/user/associated")
public class AssociatedActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_associated;
    }

    @Override
    public void initView() {
        BaseActivity.TitleBarBuilder.with(this).setTitle("微信版点读机").build();
        loadData();
    }

    @Override
    public void loadData() {
        showLoading();
        // bindToLifecycle ends the subscription with the activity, so a late response does not
        // reach a closed screen.
        userRepository.getRelatedCode()
                .compose(this.<GetRelatedCodeResponse>bindToLifecycle())
                .subscribe(new CallbackObserver<GetRelatedCodeResponse>(this) {
                    @Override
                    public void handleSuccess(GetRelatedCodeResponse response) {
                        // The content state is shown before the code text is set; both happen only
                        // on success.
                        showContent();
                        ((TextView) findViewById(R.id.tv_associated_code)).setText(response.relatedCode);
                    }
                });
    }
}
