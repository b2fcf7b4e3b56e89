/*
 * Binds RolePlayScoreActivity's annotated views and its continue click, and undoes both in unbind.
 * The constructor looks up each required view in source, which throws if an id is missing or has
 * the wrong type. It wraps continueRoleAct in a debouncing listener so that quick repeated taps do
 * not open several dialogs. unbind clears the activity's fields and the listener, and it may run
 * only once.
 */
package com.king.reading.module.learn.roleplay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity_ViewBinding;
import com.king.reading.widget.SimpleRatingBar;

public class RolePlayScoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RolePlayScoreActivity target;

  private View continueView;

  @UiThread
  public RolePlayScoreActivity_ViewBinding(RolePlayScoreActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RolePlayScoreActivity_ViewBinding(final RolePlayScoreActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mImageRolePlayExpression = Utils.findRequiredViewAsType(source, R.id.image_rolePlay_expression, "field 'mImageRolePlayExpression'", ImageView.class);
    target.mImageRolePlayScoreText = Utils.findRequiredViewAsType(source, R.id.image_rolePlay_score_text, "field 'mImageRolePlayScoreText'", ImageView.class);
    target.mSimpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'mSimpleRatingBar'", SimpleRatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_role_continue, "method 'continueRoleAct'");
    // Kept so that unbind can detach the click listener.
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.continueRoleAct(v);
      }
    });
  }

  @Override
  public void unbind() {
    RolePlayScoreActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageRolePlayExpression = null;
    target.mImageRolePlayScoreText = null;
    target.mSimpleRatingBar = null;

    continueView.setOnClickListener(null);
    continueView = null;

    super.unbind();
  }
}
