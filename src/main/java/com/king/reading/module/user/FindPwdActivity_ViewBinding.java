/*
 * Binds the password-recovery screen: two text inputs, two icon labels, a get-code button and a
 * next button, each looked up by id and stored in the activity's fields. Taps on the get-code
 * button go to getVerityCode and taps on next go to next. The one-argument constructor uses the
 * window's decor view as the lookup root. unbind nulls the fields, detaches both listeners and
 * then calls the base unbind, and it throws if the bindings were already cleared.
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

public class FindPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FindPwdActivity target;

  /**
   * Holds the get-code button so its listener can be removed during unbind after target.getCode is
   * nulled.
   */
  private View getCodeView;

  /**
   * Holds the next button for the same reason, since target.next is nulled before the listeners
   * are removed.
   */
  private View nextView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    // The same local is reused for both clickable views, and each must be saved to its own field
    // before the variable is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_findPwd_getCode, "field 'getCode' and method 'getVerityCode'");
    target.getCode = Utils.castView(view, R.id.tv_findPwd_getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    // Each tap calls target.getVerityCode with the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getVerityCode(clickedView);
      }
    });
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_findPwd_phoneNumber, "field 'phoneNumber'", EditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.edit_findPwd_verifyCode, "field 'verifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_findPwd_next, "field 'next' and method 'next'");
    target.next = Utils.castView(view, R.id.tv_findPwd_next, "field 'next'", TextView.class);
    nextView = view;
    // Each tap calls target.next with the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.next(clickedView);
      }
    });
    target.verityIcon = Utils.findRequiredViewAsType(source, R.id.tv_findPwd_verify_icon, "field 'verityIcon'", TextView.class);
    target.phoneIcon = Utils.findRequiredViewAsType(source, R.id.tv_findPwd_phone_icon, "field 'phoneIcon'", TextView.class);
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getCode = null;
    target.phoneNumber = null;
    target.verifyCode = null;
    target.next = null;
    target.verityIcon = null;
    target.phoneIcon = null;

    // The listeners are removed through the saved views, because the activity's fields have
    // already been cleared.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    // The base binding is cleared last, after this class has released its own views.
    super.unbind();
  }
}
