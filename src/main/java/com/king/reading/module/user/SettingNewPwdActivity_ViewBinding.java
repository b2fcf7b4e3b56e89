/*
 * Binds the new-password screen's views and handlers. The constructor looks up each view by id
 * under a root view, stores it in the activity's fields, sends password typing to verityPwd and
 * sends taps to next and seePwd. The binding keeps its own references to the views it gave
 * listeners, so unbind can detach exactly what it attached and then clear the activity's fields.
 * Construct it after the layout is set, and call unbind only once.
 */
package com.king.reading.module.user;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity_ViewBinding;

public class SettingNewPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingNewPwdActivity activity;

  private View pwdView;

  private TextWatcher pwdWatcher;

  private View nextView;

  private View seeView;

  @UiThread
  public SettingNewPwdActivity_ViewBinding(SettingNewPwdActivity activity) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SettingNewPwdActivity_ViewBinding(final SettingNewPwdActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_setNewPwd_pwd, "field 'pwd' and method 'verityPwd'");
    activity.pwd = Utils.castView(view, R.id.edit_setNewPwd_pwd, "field 'pwd'", EditText.class);
    pwdView = view;
    // The watcher is kept in a field because removing it later needs the same instance. Only
    // onTextChanged forwards, passing the new text, start, before-count and added count unchanged.
    pwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        activity.verityPwd(p1, p2, p3, p4);
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }

    };
    ((TextView) view).addTextChangedListener(pwdWatcher);
    activity.seePwd = Utils.findRequiredViewAsType(source, R.id.chk_setNewPwd_see, "field 'seePwd'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_setNewPwd_next, "field 'next' and method 'next'");
    activity.next = Utils.castView(view, R.id.tv_setNewPwd_next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        activity.next(p1);
      }
    });
    activity.pwdIcon = Utils.findRequiredViewAsType(source, R.id.tv_setNewPwd_pwdIcon, "field 'pwdIcon'", TextView.class);
    // This row gets only a click handler and no activity field, yet its view is kept so unbind can
    // detach the handler.
    view = Utils.findRequiredView(source, R.id.ll_setNewPwd_see, "method 'seePwd'");
    seeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        activity.seePwd(p1);
      }
    });
  }

  @Override
  public void unbind() {
    SettingNewPwdActivity activity = this.activity;
    // A second unbind finds activity already null and throws rather than clearing twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.pwd = null;
    activity.seePwd = null;
    activity.next = null;
    activity.pwdIcon = null;

    ((TextView) pwdView).removeTextChangedListener(pwdWatcher);
    pwdWatcher = null;
    pwdView = null;

    nextView.setOnClickListener(null);
    nextView = null;

    seeView.setOnClickListener(null);
    seeView = null;


    super.unbind();
  }
}
