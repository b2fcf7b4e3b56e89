/*
 * Registration screen for ReadingPresenter. The activity requests the verify code itself through
 * the inherited userRepository and runs a countdown on the get-code view. Registering is handed to
 * the presenter, which validates, creates the account and calls back through LoginView. Each input
 * lights its icon while it has text, the password can be shown or hidden, and the two legal pages
 * open in the web screen.
 */
package com.king.reading.module.user;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.util.CountdownHandler;
import com.king.reading.common.util.Validator;
import com.king.reading.module.mvp.LoginView;
import com.king.reading.module.presenter.ReadingPresenter;
import com.qualavik.sdk.modsdk.GetVerifyCodeResponse;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Registration: phone, password (shown or hidden) and the verify code sent to the phone. The new
 * account is logged in and sent on as a login is.
 */
@Route(path = "/user/register")
public class RegisterActivity extends BaseActivity implements LoginView {
    /** Verify code for a new account (finding a password uses 1). */
    private static final int CODE_TYPE_REGISTER = 0;

    @Inject
    ReadingPresenter presenter;
    @Inject
    AppRouter appRouter;

    EditText phoneNumber;
    EditText pwd;
    EditText verityCode;
    TextView getCode;
    TextView register;
    AppCompatCheckBox seePwd;
    TextView phoneIcon;
    TextView pwdIcon;
    TextView verityIcon;

    private CountdownHandler countdownHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter gets this activity as its LoginView.
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        BaseActivity.TitleBarBuilder.with(this).setTitle("注册").build();
        countdownHandler = new CountdownHandler(this, getCode);
        // One subscription per field and icon pair, each ending with the activity.
        lightWhileFilled(phoneNumber, phoneIcon);
        lightWhileFilled(pwd, pwdIcon);
        lightWhileFilled(verityCode, verityIcon);
    }

    private void lightWhileFilled(EditText input, final TextView icon) {
        // textChanges emits the current text on subscribe, so each icon is right from the start as
        // well as after every edit.
        RxTextView.textChanges(input)
                .compose(this.<CharSequence>bindToLifecycle())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence text) throws Exception {
                        // Empty text turns the icon off; any character turns it on.
                        icon.setSelected(text.length() > 0);
                    }
                });
    }

    public void getVerityCode(View v) {
        String phone = phoneNumber.getText().toString().trim();
        // An invalid phone gives a toast and starts no countdown or request.
        if (!Validator.isPhoneValid(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        // The countdown starts as the request goes out, whatever its result.
        countdownHandler.sendMessage(countdownHandler.obtainMessage(CountdownHandler.MSG_START,
                CountdownHandler.COUNTDOWN_SECONDS, 0));
        // CODE_TYPE_REGISTER asks for a new-account code. An empty result becomes a new
        // GetVerifyCodeResponse, so handleSuccess still runs.
        userRepository.getVerifyCode(phone, CODE_TYPE_REGISTER)
                .toSingle(new GetVerifyCodeResponse())
                .subscribe(new CallbackObserver<GetVerifyCodeResponse>(this) {
                    @Override
                    public void handleSuccess(GetVerifyCodeResponse response) {
                        // The reserved field is toasted only when it is not empty.
                        if (!TextUtils.isEmpty(response.getReserved())) {
                            ToastUtils.showShort(response.getReserved());
                        }
                    }
                });
    }

    public void register(View v) {
        // The phone and code are trimmed, and the password is sent as typed. The checks, and the
        // message for each failure, are in the presenter.
        presenter.register(phoneNumber.getText().toString().trim(), pwd.getText().toString(),
                verityCode.getText().toString().trim());
    }

    public void seePwd(View v) {
        // The check box is toggled here, and its new state picks the transformation: checked shows
        // the password, unchecked hides it.
        seePwd.toggle();
        pwd.setTransformationMethod(seePwd.isChecked() ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character again once the new transformation is applied.
        pwd.setSelection(pwd.getText().length());
    }

    public void agreement(View v) {
        // Opens the user agreement page in the web screen; protocol below opens the privacy
        // policy.
        appRouter.navigateToWeb("https://h5.example" + "/ddb-about-us/trial-protocol", "用户协议");
    }

    public void protocol(View v) {
        appRouter.navigateToWeb("https://h5.example" + "/ddb-about-us/privacy-policy", "隐私政策");
    }

    @Override
    public void showLoading() {
        // Progress text for the register request.
        showProgress("正在注册...");
    }

    @Override
    public void showLoading(boolean show) {
        // Lights the phone icon when the presenter calls it; lightWhileFilled also drives the same
        // icon from the text.
        phoneIcon.setSelected(show);
    }

    @Override
    public void showEmpty(boolean show) {
        // Does the same for the password icon.
        pwdIcon.setSelected(show);
    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onIncompleteProfile() {
        // Routing works as on the login screen: each callback opens the next screen and finishes
        // this one.
        appRouter.navigateToCompletionProfile();
        finish();
    }

    @Override
    public void onFirstLogin() {
        appRouter.navigateToUploadAvatar();
        finish();
    }

    @Override
    public void onSelectBook() {
        appRouter.navigateToSelectVersion();
        finish();
    }

    @Override
    public void onLoginSuccess() {
        appRouter.navigateToMain();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears pending countdown messages; the handler is null when the activity ends before
        // initView ran.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
