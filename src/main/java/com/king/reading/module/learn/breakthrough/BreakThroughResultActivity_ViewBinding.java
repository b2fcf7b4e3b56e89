/*
 * Binds a BreakThroughResultActivity's views: the score RecyclerView, and two separate views that
 * both call goOnBreakThrought when clicked. unbind releases them in reverse, then hands off to the
 * base binding.
 */
package com.king.reading.module.learn.breakthrough;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity_ViewBinding;

public class BreakThroughResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BreakThroughResultActivity activity;

    private View carryOnView;
    private View goOnView;

    @UiThread
    public BreakThroughResultActivity_ViewBinding(BreakThroughResultActivity activity) {
        // With no root view given, the window's decor view is searched, so any view in the
        // activity's layout can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BreakThroughResultActivity_ViewBinding(BreakThroughResultActivity activity, View view) {
        super(activity, view);
        this.activity = activity;

        activity.recyclerView = Utils
            .findRequiredViewAsType(view, R.id.recycle_breakthrough_score_detail, "field 'recyclerView'",
                RecyclerView.class);

        // Each view is required: if its id is missing from the layout, the lookup throws, and the
        // message names the bound method.
        carryOnView = Utils.findRequiredView(view, R.id.tv_carry_on, "method 'goOnBreakThrought'");
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // calls goOnBreakThrought once.
        carryOnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.goOnBreakThrought(view);
            }
        });
        goOnView = Utils.findRequiredView(view, R.id.tv_breakthrough_go_on, "method 'goOnBreakThrought'");
        goOnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.goOnBreakThrought(view);
            }
        });
    }

    @Override
    public void unbind() {
        BreakThroughResultActivity activity = this.activity;
        // A second unbind throws here, because the first unbind cleared the activity reference.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.recyclerView = null;

        carryOnView.setOnClickListener(null);
        carryOnView = null;
        goOnView.setOnClickListener(null);
        goOnView = null;

        // The base bindings are released only after this class has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
