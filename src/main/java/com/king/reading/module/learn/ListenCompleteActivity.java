package com.king.reading.module.learn;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;

import javax.inject.Inject;

/**
 * The end of a dictation: check the answers (the words come to the answer screen as the sticky
 * ListenWordsEvent the dictation posted) or listen to the unit again.
 */
@Route(path = "/learn/wordListen/complete")
public class ListenCompleteActivity extends BaseActivity {
    @Autowired
    long unitId;
    @Autowired
    String unitName;

    @Inject
    AppRouter navigator;

    TextView mTvCheckWordAnswer;
    TextView mTvListenAgain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listen_complete;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initView() {
        BaseActivity.TitleBarBuilder.with(this).setTitle(unitName).build();
    }

    public void checkWordAnwer(View view) {
        navigator.navigateToWordListenResult();
    }

    public void listenWordAgain(View view) {
        navigator.navigateToWordListenDetail(unitId, unitName);
        finish();
    }
}
