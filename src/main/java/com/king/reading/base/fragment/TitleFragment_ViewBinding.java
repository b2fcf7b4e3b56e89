/*
 * ButterKnife binding for TitleFragment. The constructor looks up seven toolbar and state views in
 * the inflated root and stores them in the fragment's fields. unbind clears them, and a second
 * unbind throws. Subclass bindings such as the RecyclerFragment one extend this class and call
 * super.unbind.
 */
package com.king.reading.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.widget.statelayout.StatefulLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class TitleFragment_ViewBinding implements Unbinder {
  private TitleFragment target;

  @UiThread
  public TitleFragment_ViewBinding(TitleFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or has another view type; the left
    // toolbar image, for example, must be a CircleImageView.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.mOperation = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mOperation'", TextView.class);
    target.mLeftImage = Utils.findRequiredViewAsType(source, R.id.image_toolbar_left, "field 'mLeftImage'", CircleImageView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.image_toolbar_right, "field 'mRightImage'", ImageView.class);
    target.mRightAssistImage = Utils.findRequiredViewAsType(source, R.id.image_toolbar_assist_right, "field 'mRightAssistImage'", ImageView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStatefulLayout'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and then nulled before its fields are cleared, so a repeated call finds
    // null and throws.
    TitleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment drop its view references once the view is destroyed.
    target.mToolbar = null;
    target.mTitle = null;
    target.mOperation = null;
    target.mLeftImage = null;
    target.mRightImage = null;
    target.mRightAssistImage = null;
    target.mStatefulLayout = null;
  }
}
