/*
 * Adds SelectClassActivity's prompt TextView to the bindings its RecyclerViewActivity base already
 * makes, and clears it again in unbind.
 */
package com.king.reading.module.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.RecyclerViewActivity_ViewBinding;

public class SelectClassActivity_ViewBinding extends RecyclerViewActivity_ViewBinding {
  private SelectClassActivity target;

  @UiThread
  public SelectClassActivity_ViewBinding(SelectClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClassActivity_ViewBinding(SelectClassActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mPrompt = Utils.findRequiredViewAsType(source, R.id.tv_bookversion_prompt, "field 'mPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectClassActivity target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the prompt field is cleared here; the base class clears its own fields afterwards.
    target.mPrompt = null;

    super.unbind();
  }
}
