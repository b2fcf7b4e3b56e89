/*
 * Gets the phone number and verification code from the launching intent, lets the user type a new
 * password with a show/hide switch, and sends all three to `resetPassword`. The next button stays
 * disabled until `Validator` accepts the typed text. On success a toast asks the user to log in
 * again and the screen closes.
 */
package com.king.reading.module.user;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.util.Validator;
import com.qualavik.sdk.modsdk.ResetPasswordResponse;

import javax.inject.Inject;

/**
 * Second step of finding a password: the new password for the phone and code of the first step,
 * then login.
 */
@Route(path = "/user/setNewPwd")
public class SettingNewPwdActivity extends BaseActivity {
    @Inject
    AppRouter preferences;

    EditText pwd;
    AppCompatCheckBox seePwd;
    TextView next;
    TextView pwdIcon;

    /**
     * Null if the launching intent has no such extra; passed unchanged to the reset call.
     */
    private String phoneNumber;
    private String verityCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_new_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        verityCode = getIntent().getStringExtra("verityCode");
    }

    @Override
    public void initView() {
        BaseActivity.TitleBarBuilder.with(this).setTitle("设置新密码").build();
        // Starts disabled because the field is empty; only `verityPwd` can enable it.
        next.setEnabled(false);
    }

    /**
     * Checks the password as it is typed: next is enabled only for a valid one.
     */
    public void verityPwd(CharSequence text, int start, int before, int count) {
        // The icon is marked as soon as there is any text, even when the password is not yet
        // valid.
        pwdIcon.setSelected(text.length() > 0);
        next.setEnabled(Validator.isPasswordValid(text.toString()));
    }

    public void seePwd(View v) {
        // The box is toggled first, so `isChecked` below gives the new state: checked shows plain
        // text, unchecked masks it.
        seePwd.toggle();
        pwd.setTransformationMethod(seePwd.isChecked() ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Moves the cursor back to the end after the text is drawn again with the new
        // transformation.
        pwd.setSelection(pwd.getText().length());
    }

    public void next(View v) {
        showProgress("正在提交...");
        // `toSingle` with a fresh response as fallback turns the call into a `Single`, so
        // `handleSuccess` also runs when the call completes with no value.
        userRepository.resetPassword(phoneNumber, verityCode, pwd.getText().toString())
                .toSingle(new ResetPasswordResponse())
                .subscribe(new CallbackObserver<ResetPasswordResponse>(this) {
                    @Override
                    public void handleSuccess(ResetPasswordResponse response) {
                        hideProgress();
                        ToastUtils.showShort("密码已重置，请重新登录");
                        // Only closes this screen; no login screen is opened from here.
                        finish();
                    }
                });
    }
}
