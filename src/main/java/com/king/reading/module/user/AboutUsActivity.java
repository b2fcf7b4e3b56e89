/*
 * Shows the app's version and two links that open the privacy policy and the user agreement in the
 * in-app web screen through AppRouter.
 */
package com.king.reading.module.user;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.qualavik.sdk.api.SdkBootstrap;

import javax.inject.Inject;

/**
 * About the app: its version, the privacy policy and the user agreement.
 */
@Route(path = "/setting/aboutUs")
public class AboutUsActivity extends BaseActivity {
    /**
     * The AppRouter that opens both web pages.
     */
    @Inject
    AppRouter repository;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        BaseActivity.TitleBarBuilder.with(this).setTitle("关于我们").build();
        ((TextView) findViewById(R.id.tv_about_version)).setText("V" + SdkBootstrap.version);
        findViewById(R.id.tv_about_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy policy page, titled 隐私政策 (privacy policy).
                repository.navigateToWeb("https://h5.example" + "/ddb-about-us/privacy-policy", "隐私政策");
            }
        });
        findViewById(R.id.tv_about_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the user agreement page in the same web screen, titled 用户协议 (user
                // agreement).
                repository.navigateToWeb("https://h5.example" + "/ddb-about-us/trial-protocol", "用户协议");
            }
        });
    }
}
