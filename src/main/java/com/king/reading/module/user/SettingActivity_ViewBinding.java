/*
 * Binds the settings screen's views to SettingActivity fields and routes taps to its handler
 * methods. The constructor looks up each id in the given root view, and a missing view or a view
 * of the wrong type fails the lookup with a message naming the field or method. Views that carry
 * listeners are also kept here, so unbind can detach them, null every bound field and refuse a
 * second call.
 */
package com.king.reading.module.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  /**
   * These hold the clickable views themselves, because about-us and logout have no field on the
   * activity, and unbind needs all seven to remove their listeners.
   */
  private View viewEvaluation;

  private View viewUpdateApp;

  private View viewClearCache;

  private View viewChangePwd;

  private View viewCancelAccount;

  private View viewLogout;

  private View viewAboutUs;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With only the activity given, the window's decor view is the root, so ids are searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The base class binds its own views first; unbind undoes things in the opposite order.
    super(target, source);

    this.target = target;

    View view;
    target.mTvSettingDownload = Utils.findRequiredViewAsType(source, R.id.tv_setting_download, "field 'mTvSettingDownload'", TextView.class);
    target.mFlSettingDownload = Utils.findRequiredViewAsType(source, R.id.fl_setting_download, "field 'mFlSettingDownload'", FrameLayout.class);
    target.mTvSettingGrade = Utils.findRequiredViewAsType(source, R.id.tv_setting_grade, "field 'mTvSettingGrade'", TextView.class);
    // The message text is used only in the lookup error and names both the field and the method
    // that depend on this id.
    view = Utils.findRequiredView(source, R.id.fl_evaluation, "field 'mFlEvaluation' and method 'evaluationAPp'");
    target.mFlEvaluation = Utils.castView(view, R.id.fl_evaluation, "field 'mFlEvaluation'", FrameLayout.class);
    viewEvaluation = view;
    // DebouncingOnClickListener ignores a tap that comes before the previous one has settled, so a
    // quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluationAPp(p0);
      }
    });
    target.mTvSettingUpdate = Utils.findRequiredViewAsType(source, R.id.tv_setting_update, "field 'mTvSettingUpdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_updataApp, "field 'mFlUpdataApp' and method 'updateApp'");
    target.mFlUpdataApp = Utils.castView(view, R.id.fl_updataApp, "field 'mFlUpdataApp'", FrameLayout.class);
    viewUpdateApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateApp(p0);
      }
    });
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.app_settingItem_version, "field 'mVersion'", TextView.class);
    target.mTvSettingAboutMe = Utils.findRequiredViewAsType(source, R.id.tv_setting_aboutMe, "field 'mTvSettingAboutMe'", TextView.class);
    target.mTvSettingClearCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_clearCache, "field 'mTvSettingClearCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_clear_cache, "field 'mFlClearCache' and method 'clearCache'");
    target.mFlClearCache = Utils.castView(view, R.id.fl_clear_cache, "field 'mFlClearCache'", FrameLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache(p0);
      }
    });
    target.mTvSettingChangePwd = Utils.findRequiredViewAsType(source, R.id.tv_setting_changePwd, "field 'mTvSettingChangePwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_changePwd, "field 'mFlChangePwd' and method 'changePwd'");
    target.mFlChangePwd = Utils.castView(view, R.id.fl_changePwd, "field 'mFlChangePwd'", FrameLayout.class);
    viewChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cancel_account, "field 'mFlCancelAccount' and method 'cancelAccount'");
    target.mFlCancelAccount = Utils.castView(view, R.id.fl_cancel_account, "field 'mFlCancelAccount'", FrameLayout.class);
    viewCancelAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAccount(p0);
      }
    });
    target.tv_cacheSize = Utils.findRequiredViewAsType(source, R.id.tv_setting_cacheSize, "field 'tv_cacheSize'", TextView.class);
    // This view is only needed for its click handler, so it is stored here and not on the
    // activity.
    view = Utils.findRequiredView(source, R.id.fl_about_us, "method 'aboutUs'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_logout, "method 'logout'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The target is read into a local and then cleared, so a second unbind throws instead of
    // running on stale state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views that belong to a window that is
    // going away.
    target.mTvSettingDownload = null;
    target.mFlSettingDownload = null;
    target.mTvSettingGrade = null;
    target.mFlEvaluation = null;
    target.mTvSettingUpdate = null;
    target.mFlUpdataApp = null;
    target.mVersion = null;
    target.mTvSettingAboutMe = null;
    target.mTvSettingClearCache = null;
    target.mFlClearCache = null;
    target.mTvSettingChangePwd = null;
    target.mFlChangePwd = null;
    target.mFlCancelAccount = null;
    target.tv_cacheSize = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    viewEvaluation.setOnClickListener(null);
    viewEvaluation = null;
    viewUpdateApp.setOnClickListener(null);
    viewUpdateApp = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
    viewCancelAccount.setOnClickListener(null);
    viewCancelAccount = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;

    // The base class is unbound last, after this class has released everything it set.
    super.unbind();
  }
}
