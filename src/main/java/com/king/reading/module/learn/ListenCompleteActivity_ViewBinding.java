/*
 * Wires the listen-complete screen's two text buttons for ButterKnife, one to check the answers
 * and one to listen again. Each button is found in the root view, cast to TextView, stored in the
 * activity and given a debounced click listener that calls the activity's handler. unbind clears
 * the fields and listeners in the same pairs, then lets the base binding release its own views.
 */
package com.king.reading.module.learn;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity_ViewBinding;

public class ListenCompleteActivity_ViewBinding extends BaseActivity_ViewBinding{
    private ListenCompleteActivity target;
    /**
     * Held beside the activity fields so the listeners can still be removed in unbind.
     */
    private View checkAnswerView;
    private View listenAgainView;

    @UiThread
    public ListenCompleteActivity_ViewBinding(ListenCompleteActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ListenCompleteActivity_ViewBinding(final ListenCompleteActivity target, View view) {
        super(target, view);
        this.target = target;
        // findRequiredView throws if the id is missing from the layout, naming the field and
        // method in its message.
        View view1 = Utils.findRequiredView(view, R.id.tv_check_word_answer, "field 'mTvCheckWordAnswer' and method 'checkWordAnwer'");
        target.mTvCheckWordAnswer = Utils.castView(view1, R.id.tv_check_word_answer, "field 'mTvCheckWordAnswer'", TextView.class);
        checkAnswerView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.checkWordAnwer(view);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.tv_listen_again, "field 'mTvListenAgain' and method 'listenWordAgain'");
        target.mTvListenAgain = Utils.castView(view2, R.id.tv_listen_again, "field 'mTvListenAgain'", TextView.class);
        listenAgainView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.listenWordAgain(view);
            }
        });
    }

    @Override
    public void unbind() {
        ListenCompleteActivity target = this.target;
        // A null target means unbind already ran, so the exception stops stale state from being
        // cleared again.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvCheckWordAnswer = null;
            target.mTvListenAgain = null;
            checkAnswerView.setOnClickListener(null);
            checkAnswerView = null;
            listenAgainView.setOnClickListener(null);
            listenAgainView = null;
            // The parent unbind runs last, after this class has released its own views.
            super.unbind();
        }
    }

}
