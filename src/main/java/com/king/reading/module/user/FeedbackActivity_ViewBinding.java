/*
 * Looks up the feedback text box, the post button and the prompt text by id, stores them in the
 * activity's fields, and routes taps on the post button to the activity's postFeedBack method. The
 * one-argument constructor uses the window's decor view as the root for those lookups. unbind
 * reverses the setup: it nulls the fields, removes the click listener and then lets the base
 * binding clear its own references. Calling unbind more than once is rejected.
 */
package com.king.reading.module.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  /**
   * Holds the post button separately so unbind can still remove its listener after target.next has
   * been set to null.
   */
  private View postView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    // The base binding runs first, so its own lookups on the same root are done before this class
    // binds its views.
    super(target, source);

    this.target = target;

    target.feedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'feedback'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_feedback_post, "field 'next' and method 'postFeedBack'");
    target.next = Utils.castView(view, R.id.tv_feedback_post, "field 'next'", TextView.class);
    postView = view;
    // Each tap calls target.postFeedBack with the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.postFeedBack(clickedView);
      }
    });
    target.prompt = Utils.findRequiredViewAsType(source, R.id.tv_feedback_prompt, "field 'prompt'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedback = null;
    target.next = null;
    target.prompt = null;

    postView.setOnClickListener(null);
    postView = null;

    super.unbind();
  }
}
