/*
 * Extends the base activity's view binding to also look up the RecyclerView and the
 * SwipeRefreshLayout. The base fields are bound first, and unbind clears the two list fields
 * before passing on to the base unbind, so a second call throws.
 */
package com.king.reading.base.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.king.reading.R;

public class RecyclerViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept apart from the base class's target, with the subclass type, so the two list fields can be
   * set and cleared.
   */
  private RecyclerViewActivity target;

  @UiThread
  public RecyclerViewActivity_ViewBinding(RecyclerViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclerViewActivity_ViewBinding(RecyclerViewActivity target, View source) {
    // The base lookups run first, so a missing toolbar view fails before the list views are
    // checked.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Runs last, so the base fields are cleared after this class's own.
    super.unbind();
  }
}
