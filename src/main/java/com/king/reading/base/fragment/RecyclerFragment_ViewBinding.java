/*
 * ButterKnife binding for RecyclerFragment. The parent binding fills the toolbar views first; this
 * one then stores the list, swipe layout and state layout found in the inflated root. unbind
 * clears these fields before running the parent unbind.
 */
package com.king.reading.base.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.widget.statelayout.StatefulLayout;

public class RecyclerFragment_ViewBinding extends TitleFragment_ViewBinding {
  private RecyclerFragment target;

  @UiThread
  public RecyclerFragment_ViewBinding(RecyclerFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The parent binding stores the same stateLayout view in mStatefulLayout, so both fields refer
    // to one view.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mStateLayout = null;

    super.unbind();
  }
}
