/*
 * Looks up a BaseActivity's toolbar, tab, state, progress and content views and stores them in the
 * activity's fields, then sets those fields back to null on unbind. The one-argument constructor
 * uses the window's decor view as the search root and hands off to the two-argument constructor,
 * which does every lookup. The target field links the two phases: it is set at construction and
 * cleared by the first unbind, so a second unbind call throws.
 */
package com.king.reading.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.widget.DonutProgress;
import com.king.reading.widget.statelayout.StatefulLayout;
import com.king.percent.support.PercentLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // The decor view is the root of the whole window, so the ids below are searched across the
    // toolbar and the content area together.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the given text, if the id is absent or the view has
    // another type, so the activity's layout must contain all twelve views.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.mOperation = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mOperation'", TextView.class);
    // The left image must be a CircleImageView in the layout, not just any ImageView, or this
    // lookup fails.
    target.mLeftImage = Utils.findRequiredViewAsType(source, R.id.image_toolbar_left, "field 'mLeftImage'", CircleImageView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.image_toolbar_right, "field 'mRightImage'", ImageView.class);
    target.mRightAssistImage = Utils.findRequiredViewAsType(source, R.id.image_toolbar_assist_right, "field 'mRightAssistImage'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_toolbar_multiTab, "field 'mTabLayout'", TabLayout.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStatefulLayout'", StatefulLayout.class);
    target.mProgressWheel = Utils.findRequiredViewAsType(source, R.id.base_progress_wheel, "field 'mProgressWheel'", DonutProgress.class);
    target.mClToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'mClToolbar'", ConstraintLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLlBaseContent = Utils.findRequiredViewAsType(source, R.id.ll_base_content, "field 'mLlBaseContent'", PercentLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later call hit the check above.
    this.target = null;

    // Nulling each field drops the activity's hold on these views once the bindings are released.
    target.mToolbar = null;
    target.mTitle = null;
    target.mOperation = null;
    target.mLeftImage = null;
    target.mRightImage = null;
    target.mRightAssistImage = null;
    target.mTabLayout = null;
    target.mStatefulLayout = null;
    target.mProgressWheel = null;
    target.mClToolbar = null;
    target.mLlContent = null;
    target.mLlBaseContent = null;
  }
}
