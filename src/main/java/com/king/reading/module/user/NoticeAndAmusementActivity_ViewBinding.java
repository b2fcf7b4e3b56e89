/*
 * Binds NoticeAndAmusementActivity's pager field to the view with id pager in the source
 * hierarchy, and fails if that view is absent or isn't a ViewPager. unbind clears the field before
 * the base binding releases its own views, and throws if it is called twice.
 */
package com.king.reading.module.user;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity_ViewBinding;

public class NoticeAndAmusementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoticeAndAmusementActivity target;

  @UiThread
  public NoticeAndAmusementActivity_ViewBinding(NoticeAndAmusementActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeAndAmusementActivity_ViewBinding(NoticeAndAmusementActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NoticeAndAmusementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;

    super.unbind();
  }
}
