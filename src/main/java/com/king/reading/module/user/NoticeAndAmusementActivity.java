/*
 * Shows two tabs, notices and activities, in a ViewPager whose title bar is tied to the pager. The
 * adapter reads its page count and titles from the list built in initData, so that list must exist
 * before the pager asks for pages. Both the title bar's back button and the system back key finish
 * the activity with result code 514. Fragments get their injector from the injected
 * DispatchingAndroidInjector.
 */
package com.king.reading.module.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/user/notice")
public class NoticeAndAmusementActivity extends BaseActivity implements HasSupportFragmentInjector {
    @BindView(R.id.pager)
    ViewPager pager;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    private List<String> titles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_amusement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titles = new ArrayList<>();
        titles.add("通知");
        titles.add("活动");
    }

    @Override
    public void initView() {
        pager.setAdapter(new TabAdapter(getSupportFragmentManager()));

        BaseActivity.TitleBarBuilder.with(this).setViewPager(pager).setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(514);
                NoticeAndAmusementActivity.this.finish();
            }
        }).build();
    }


    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }


    private class TabAdapter extends FragmentPagerAdapter {
        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions map to fragments in step with the order of titles. A third title would
            // reach the default case and hand null to the pager.
            switch (position) {
                case 0:
                    return new NoticeFragment();
                case 1:
                    return new AmusementFragment();
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same result code as the title-bar back button, so the caller sees one outcome
        // however the screen is left.
        setResult(514);
        finish();
    }
}
