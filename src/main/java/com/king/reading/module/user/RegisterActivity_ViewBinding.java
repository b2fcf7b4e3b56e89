/*
 * Attaches RegisterActivity's views to its fields and routes clicks on five views to its handler
 * methods, then reverses both in unbind. The constructor calls the base binding first, then looks
 * up each view under the given root and casts it to the field's type. Each clickable view is also
 * kept in a private field, so its listener can still be removed after the activity's fields are
 * nulled. unbind may run only once; it clears this class's bindings before handing over to the
 * base class.
 */
package com.king.reading.module.user;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  private View getCodeView;

  private View registerView;

  private View seePwdView;

  private View agreementView;

  private View protocolView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no root given, the window's decor view is used, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an EditText; the quoted description names the
    // field in that error.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_register_phone, "field 'phoneNumber'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.edit_register_pwd, "field 'pwd'", EditText.class);
    target.verityCode = Utils.findRequiredViewAsType(source, R.id.edit_register_verityCode, "field 'verityCode'", EditText.class);
    // One lookup serves both the getCode field and its click handler, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_register_getCode, "field 'getCode' and method 'getVerityCode'");
    target.getCode = Utils.castView(view, R.id.tv_register_getCode, "field 'getCode'", TextView.class);
    // This private reference keeps the view reachable in unbind even after target.getCode has been
    // set to null.
    getCodeView = view;
    // The debouncing listener drops rapid repeat clicks, so getVerityCode is not fired several
    // times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerityCode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'register' and method 'register'");
    target.register = Utils.castView(view, R.id.tv_register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register(v);
      }
    });
    // The checkbox is bound only as a field; the see-password click is taken by the
    // ll_register_see container bound below.
    target.seePwd = Utils.findRequiredViewAsType(source, R.id.chk_register_see, "field 'seePwd'", AppCompatCheckBox.class);
    target.phoneIcon = Utils.findRequiredViewAsType(source, R.id.tv_register_phone_icon, "field 'phoneIcon'", TextView.class);
    target.pwdIcon = Utils.findRequiredViewAsType(source, R.id.tv_register_pwd_icon, "field 'pwdIcon'", TextView.class);
    target.verityIcon = Utils.findRequiredViewAsType(source, R.id.tv_register_verity_icon, "field 'verityIcon'", TextView.class);
    // This view gets only a handler and no field, so the private field is its sole reference.
    view = Utils.findRequiredView(source, R.id.ll_register_see, "method 'seePwd'");
    seePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seePwd(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_agreement, "method 'agreement'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agreement(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'protocol'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.protocol(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind call fail at the guard above.
    this.target = null;

    target.phoneNumber = null;
    target.pwd = null;
    target.verityCode = null;
    target.getCode = null;
    target.register = null;
    target.seePwd = null;
    target.phoneIcon = null;
    target.pwdIcon = null;
    target.verityIcon = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, which
    // could otherwise outlive it.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    seePwdView.setOnClickListener(null);
    seePwdView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;

    // The base class is unbound last, after this subclass's fields and listeners are cleared.
    super.unbind();
  }
}
