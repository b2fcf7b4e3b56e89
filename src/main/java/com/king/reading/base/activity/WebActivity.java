/*
 * Reads the URL, title, banner data and privacy flags from the intent in initData, then in
 * initView sets the title bar and loads the page in a WebView with JavaScript on. The right
 * title-bar action is disagree when showDisagree is set, otherwise share for non-privacy pages
 * with a share image, otherwise none. Back steps through the page history before leaving the
 * screen.
 */
package com.king.reading.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.reading.R;
import com.king.reading.common.event.FinishSplashEvent;
import com.king.reading.common.util.ShareDialog;
import com.king.reading.repository.BannerRepo;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * A web page: a URL with its title; a banner's page can be shared; the privacy pages opened
 * before agreeing can offer to disagree, which leaves the app.
 */
@Route(path = "/commom/web")
public class WebActivity extends BaseActivity {
    @Inject
    BannerRepo bannerRepo;

    private WebView webView;
    private String url;
    private String title;
    private int bannerId;
    private String shareImageUrl;
    private boolean privacy;
    private boolean showDisagree;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing string extras stay null; bannerId falls back to 0 and both flags to false.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        bannerId = getIntent().getIntExtra("bannerId", 0);
        shareImageUrl = getIntent().getStringExtra("shareImageUrl");
        privacy = getIntent().getBooleanExtra("isPrivacy", false);
        showDisagree = getIntent().getBooleanExtra("showDisagree", false);
    }

    @Override
    public void initView() {
        final TitleBarBuilder titleBar = TitleBarBuilder.with(this).setTitle(title == null ? "" : title);
        // Disagree wins over share; share needs privacy false and a non-empty image URL.
        if (showDisagree) {
            titleBar.setRightText(getString(R.string.web_disagree)).setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts FinishSplashEvent before finishing, so the splash screen is closed
                    // along with this page.
                    EventBus.getDefault().post(new FinishSplashEvent());
                    finish();
                }
            });
        } else if (!privacy && !TextUtils.isEmpty(shareImageUrl)) {
            titleBar.setRightText(getString(R.string.web_share)).setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShareDialog.ShareBuilder(WebActivity.this).setWechatImageUrl(shareImageUrl).share();
                }
            });
        }
        titleBar.build();
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A page without a given title names itself.
                if (TextUtils.isEmpty(title)) {
                    // titleBar is the builder captured above, so the title can still change after
                    // initView returns.
                    titleBar.setTitle(pageTitle);
                }
            }
        });
        webView.loadUrl(url);
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void onBackPressed() {
        // webView is null until initView runs; while history remains, back goes one page back
        // instead of closing.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
