/*
 * Binds the listen screen's views for ButterKnife on top of the base recycler-view bindings. The
 * constructor finds the header layout and the play toggle, stores them in the activity's fields
 * and sends toggle clicks to the activity's playToggle handler, and unbind reverses each step
 * before handing over to the parent.
 */
package com.king.reading.module.learn;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CheckableImageButton;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.RecyclerViewActivity_ViewBinding;

public class ListenActivity_ViewBinding extends RecyclerViewActivity_ViewBinding {
    private ListenActivity target;
    /**
     * Kept beside the activity field so unbind can detach the click listener after that field is
     * cleared.
     */
    private View playToggleView;

    @UiThread
    public ListenActivity_ViewBinding(ListenActivity activity) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ListenActivity_ViewBinding(final ListenActivity target, View view) {
        super(target, view);
        this.target = target;
        target.mListenTop = Utils.findRequiredViewAsType(view, R.id.listen_top, "field 'mListenTop'", ConstraintLayout.class);
        View view1 = Utils.findRequiredView(view, R.id.image_listen_playAndStop, "field 'playToggle' and method 'playToggle'");
        target.playToggle = Utils.castView(view1, R.id.image_listen_playAndStop, "field 'playToggle'", CheckableImageButton.class);
        playToggleView = view1;
        // The debouncing listener drops rapid repeat taps, so playToggle runs once per burst of
        // clicks.
        view1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.playToggle(view);
            }
        });
    }

    @Override
    public void unbind() {
        ListenActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mListenTop = null;
            target.playToggle = null;
            playToggleView.setOnClickListener(null);
            playToggleView = null;
            super.unbind();
        }
    }
}
