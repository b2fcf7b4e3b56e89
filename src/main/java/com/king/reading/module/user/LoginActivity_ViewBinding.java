/*
 * Wires LoginActivity's views to its fields and click handlers. The constructor looks up each
 * required view in the source hierarchy and stores five of them on the target. It also attaches
 * debounced listeners that pass clicks on the login, find-password and register views to the
 * matching target methods. The three clicked views are kept in fields so unbind can detach their
 * listeners. unbind clears the target's fields and then lets the base binding release its own
 * views.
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

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View loginView;
  private View findPwdView;
  private View registerView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The login view is both stored in mLogin and given a listener, so it is looked up once and
    // cast separately. A missing id, or a view that isn't a TextView, throws here.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mLogin' and method 'login'");
    target.mLogin = Utils.castView(view, R.id.tv_login, "field 'mLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.login(p1);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'mUserName'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd, "field 'mPassword'", EditText.class);
    target.pwdIcon = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd_ic, "field 'pwdIcon'", TextView.class);
    target.phoneIcon = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_ic, "field 'phoneIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_findPwd, "method 'findPwd'");
    findPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.findPwd(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.register(p1);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails at once instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogin = null;
    target.mUserName = null;
    target.mPassword = null;
    target.pwdIcon = null;
    target.phoneIcon = null;

    loginView.setOnClickListener(null);
    loginView = null;
    findPwdView.setOnClickListener(null);
    findPwdView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    super.unbind();
  }
}
