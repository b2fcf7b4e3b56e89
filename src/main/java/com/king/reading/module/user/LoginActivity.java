/*
 * Phone-and-password login screen for LoginPresenter. The presenter supplies the validator that
 * enables the login button, performs the login, and calls back through LoginView to say where the
 * user goes. Each of the four routing callbacks opens its screen with AppRouter and finishes this
 * one, so back never returns to login.
 */
package com.king.reading.module.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.util.PreferenceStore;
import com.king.reading.module.mvp.LoginView;
import com.king.reading.module.presenter.LoginPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Login with phone and password. The login button is enabled once both inputs are long enough;
 * the presenter logs in and says where the user goes next.
 */
@Route(path = "/user/login")
public class LoginActivity extends BaseActivity implements LoginView {
    @Inject
    LoginPresenter presenter;
    @Inject
    AppRouter appRouter;

    TextView mLogin;
    EditText mUserName;
    EditText mPassword;
    TextView pwdIcon;
    TextView phoneIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.attachView(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        // Login is the start of the account flow: there is no screen to go back to.
        BaseActivity.TitleBarBuilder.with(this).setTitle("登录").setLeftIcon(0).build();
        // The last phone used is put back in the field when one was saved.
        String lastPhone = PreferenceStore.getInstance().getString("lastLoginPhone");
        if (!TextUtils.isEmpty(lastPhone)) {
            mUserName.setText(lastPhone);
        }
        // Starts disabled; from then on the combined stream below sets it.
        mLogin.setEnabled(false);
        // combineLatest pairs the latest change events of the two fields. The presenter's
        // validator, cast to BiFunction under the unchecked suppression, decides whether login is
        // enabled.
        Observable.combineLatest(RxTextView.textChangeEvents(mUserName), RxTextView.textChangeEvents(mPassword),
                (BiFunction<TextViewTextChangeEvent, TextViewTextChangeEvent, Boolean>) presenter.createInputValidator())
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean valid) throws Exception {
                        mLogin.setEnabled(valid);
                    }
                });
    }

    public void login(View v) {
        // The phone is trimmed, but the password is sent exactly as typed, spaces included.
        presenter.login(mUserName.getText().toString().trim(), mPassword.getText().toString());
    }

    public void findPwd(View v) {
        appRouter.navigateToFindPwd();
    }

    public void register(View v) {
        appRouter.navigateToRegister();
    }

    @Override
    public void showLoading() {
        // Progress text for the login request; showLoading(boolean) below is the separate icon
        // overload.
        showProgress("正在登录...");
    }

    /**
     * The phone icon lights up while the phone field has text.
     */
    @Override
    public void showLoading(boolean show) {
        phoneIcon.setSelected(show);
    }

    /**
     * The password icon lights up while the password field has text.
     */
    @Override
    public void showEmpty(boolean show) {
        pwdIcon.setSelected(show);
    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onIncompleteProfile() {
        // An incomplete profile goes to profile completion.
        appRouter.navigateToCompletionProfile();
        finish();
    }

    @Override
    public void onFirstLogin() {
        // A first login goes to uploading an avatar.
        appRouter.navigateToUploadAvatar();
        finish();
    }

    @Override
    public void onSelectBook() {
        // With no book chosen yet, the user goes to version selection.
        appRouter.navigateToSelectVersion();
        finish();
    }

    @Override
    public void onLoginSuccess() {
        appRouter.navigateToMain();
        finish();
    }
}
