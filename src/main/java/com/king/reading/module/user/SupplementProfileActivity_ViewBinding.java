/*
 * Binds the supplement-profile screen. The constructor finds five required views under a root
 * view, stores them in the activity's fields, and sends taps on three of them (next, area, school)
 * through debounced listeners to the matching activity methods. The other two views, name and
 * class, are bound as fields only. Unbind reverses this once, nulling the fields and removing the
 * three click listeners.
 */
package com.king.reading.module.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity_ViewBinding;

public class SupplementProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SupplementProfileActivity activity;

  private View nextView;

  private View areaView;

  private View schoolView;

  @UiThread
  public SupplementProfileActivity_ViewBinding(SupplementProfileActivity activity) {
    // Searches the window's decor view, so it must run after the layout is set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SupplementProfileActivity_ViewBinding(final SupplementProfileActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has the wrong
    // type, so the layout must contain all five ids.
    view = Utils.findRequiredView(source, R.id.tv_supplement_next, "field 'next' and method 'next'");
    activity.next = Utils.castView(view, R.id.tv_supplement_next, "field 'next'", TextView.class);
    nextView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        activity.next(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supplement_area, "field 'areaView' and method 'supplementArea'");
    activity.areaView = Utils.castView(view, R.id.tv_supplement_area, "field 'areaView'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        activity.supplementArea(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supplement_school, "field 'schoolView' and method 'supplementSchool'");
    activity.schoolView = Utils.castView(view, R.id.tv_supplement_school, "field 'schoolView'", TextView.class);
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        activity.supplementSchool(p1);
      }
    });
    activity.studentView = Utils.findRequiredViewAsType(source, R.id.tv_supplement_name, "field 'studentView'", TextView.class);
    activity.classView = Utils.findRequiredViewAsType(source, R.id.tv_supplement_class, "field 'classView'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplementProfileActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.activity first marks the binding as spent, so any later unbind throws.
    this.activity = null;

    activity.next = null;
    activity.areaView = null;
    activity.schoolView = null;
    activity.studentView = null;
    activity.classView = null;

    // The binding's own view references let listeners be removed after the activity's fields are
    // already nulled.
    nextView.setOnClickListener(null);
    nextView = null;

    areaView.setOnClickListener(null);
    areaView = null;

    schoolView.setOnClickListener(null);
    schoolView = null;


    super.unbind();
  }
}
