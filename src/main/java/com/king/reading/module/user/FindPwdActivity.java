/*
 * First step of resetting a password: the user enters a phone, asks for a verify code, and goes on
 * with both to the set-new-password screen. The VerifyCodePresenter supplies the combiner that
 * enables the next button from the two inputs and sends the code. Its icon and error callbacks
 * come back through ViewCallback. A CountdownHandler tied to the get-code view is made in initView
 * and cleared in onDestroy.
 */
package com.king.reading.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.util.CountdownHandler;
import com.king.reading.common.util.Validator;
import com.king.reading.module.mvp.ViewCallback;
import com.king.reading.module.presenter.VerifyCodePresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * First step of finding a password: the phone and the verify code sent to it, then the new
 * password on the next screen.
 */
@Route(path = "/user/findPwd")
public class FindPwdActivity extends BaseActivity implements ViewCallback {
    @Inject
    VerifyCodePresenter presenter;
    @Inject
    AppRouter appRouter;

    TextView getCode;
    EditText phoneNumber;
    EditText verifyCode;
    TextView next;
    TextView verityIcon;
    TextView phoneIcon;

    private CountdownHandler countdownHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter gets this activity as its ViewCallback.
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        BaseActivity.TitleBarBuilder.with(this).setTitle("找回密码").build();
        countdownHandler = new CountdownHandler(this, getCode);
        // The button stays disabled until the combined stream below first says otherwise.
        next.setEnabled(false);
        // combineLatest emits once both fields have emitted, then again on every change to either.
        // The presenter's validator turns the two latest events into the button's enabled state,
        // and bindToLifecycle stops the stream with the activity.
        Observable.combineLatest(RxTextView.textChangeEvents(phoneNumber), RxTextView.textChangeEvents(verifyCode),
                presenter.createInputValidator())
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean valid) throws Exception {
                        next.setEnabled(valid);
                    }
                });
    }

    public void getVerityCode(View v) {
        String phone = phoneNumber.getText().toString().trim();
        // The phone is checked on the device first; an invalid one only shows a toast.
        if (!Validator.isPhoneValid(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        // The countdown starts before the request and runs whatever the request's outcome.
        // COUNTDOWN_SECONDS goes in the message's first int argument.
        countdownHandler.sendMessage(countdownHandler.obtainMessage(CountdownHandler.MSG_START,
                CountdownHandler.COUNTDOWN_SECONDS, 0));
        presenter.sendVerifyCode(phone, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Shows the error's own message, or the network_error string when it has none.
                ToastUtils.showShort(throwable.getMessage() != null ? throwable.getMessage()
                        : getString(R.string.network_error));
            }
        });
    }

    public void next(View v) {
        // Only the phone is checked here. The code is passed on, trimmed, for the next screen to
        // use.
        if (!Validator.isPhoneValid(phoneNumber.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        appRouter.navigateToSetNewPwd(phoneNumber.getText().toString().trim(), verifyCode.getText().toString().trim());
        // Because this screen finishes, going back from the next screen does not return here.
        finish();
    }

    /**
     * The phone icon lights up while the phone field has text.
     */
    @Override
    public void showLoading(boolean show) {
        phoneIcon.setSelected(show);
    }

    /**
     * The message the server sends back with the code.
     */
    @Override
    public void showError(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * The code icon lights up while the code field has text.
     */
    @Override
    public void showEmpty(boolean show) {
        verityIcon.setSelected(show);
    }

    @Override
    protected void onDestroy() {
        // Null when the activity ends before initView ran. removeCallbacksAndMessages(null) drops
        // every pending countdown message, so none runs after destruction.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
