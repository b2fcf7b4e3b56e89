/*
 * Shows a swipeable guide screen, reached through the "/splash/guide" route. The base activity
 * uses getLayoutId to inflate the screen, then initViews hides the title bar and attaches a
 * MainPagerAdapter to the ViewPager. It then binds the circle indicator to that pager. The
 * activity also exposes its injected fragment injector so Dagger can inject the fragments it
 * hosts.
 */
package com.king.reading.module;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.reading.R;
import com.king.reading.adapter.MainPagerAdapter;
import com.king.reading.base.activity.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

@Route(path = "/splash/guide")
public class GuideActivity extends BaseActivity implements HasSupportFragmentInjector {
  @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;

  @Override
  public void initData(Bundle extras) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_guide;
  }

  @Override
  public void initViews() {
    BaseActivity.TitleBarBuilder.with(this).setEnabled(false).build();
    ViewPager vp = (ViewPager) findViewById(R.id.viewpager);
    CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
    MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
    // The adapter must be set before the indicator binds, so the indicator can draw one dot per
    // page.
    vp.setAdapter(adapter);
    indicator.setViewPager(vp);
  }

  @Override public AndroidInjector<Fragment> supportFragmentInjector() {
    return fragmentInjector;
  }
}
