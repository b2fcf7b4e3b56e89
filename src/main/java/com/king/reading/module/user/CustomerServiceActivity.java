/*
 * Shows the service phone number from a string resource and opens the dialer with it when the call
 * button is tapped.
 */
package com.king.reading.module.user;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.util.AppHelper;

/**
 * Customer service: the service phone, which the dialer opens.
 */
@Route(path = "/user/customer")
public class CustomerServiceActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initView() {
        BaseActivity.TitleBarBuilder.with(this).setTitle("客服").build();
        // Declared final so the anonymous click listener can capture it; the same string is both
        // shown and dialed.
        final String phone = getString(R.string.user_customer_phone);
        ((TextView) findViewById(R.id.tv_customer_phone)).setText(phone);
        findViewById(R.id.tv_customer_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AppHelper.dialPhone gets this activity as its context, along with the number.
                AppHelper.dialPhone(CustomerServiceActivity.this, phone);
            }
        });
    }
}
