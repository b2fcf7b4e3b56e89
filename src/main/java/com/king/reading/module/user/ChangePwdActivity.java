/*
 * Reads the old and new passwords, checks both on the device with Validator, then calls
 * UserRepository.changePassword and closes the screen on success. Each failed check shows a toast
 * and stops before any request is made. The forgotten-password link hands off to the find-password
 * screen through AppRouter.
 */
package com.king.reading.module.user;

import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.util.Validator;
import com.king.reading.repository.UserRepository;
import com.qualavik.sdk.modsdk.ChangePasswordResponse;

import javax.inject.Inject;

/**
 * Changes the password of the logged-in user: the old one, then the new one. A user who forgot
 * the old one can find it through the verify code.
 */
@Route(path = "/setting/changePwd")
public class ChangePwdActivity extends BaseActivity {
    /**
     * The AppRouter, used only for the forgotten-password link.
     */
    @Inject
    AppRouter repository;
    /**
     * The UserRepository that sends the change.
     */
    @Inject
    UserRepository passwordRepository;

    private EditText oldPwd;
    private EditText newPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView() {
        BaseActivity.TitleBarBuilder.with(this).setTitle("修改密码").build();
        oldPwd = (EditText) findViewById(R.id.edit_changePwd_old);
        newPwd = (EditText) findViewById(R.id.edit_changePwd_new);
        findViewById(R.id.tv_changePwd_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        findViewById(R.id.tv_changePwd_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repository.navigateToFindPwd();
            }
        });
    }

    private void submit() {
        // Both passwords are taken as typed, without trimming, so spaces are part of what is
        // checked and sent.
        String oldPassword = oldPwd.getText().toString();
        String newPassword = newPwd.getText().toString();
        // The empty case is tested before validity so that it gets its own prompt instead of the
        // wrong-password one.
        if (oldPassword.isEmpty()) {
            ToastUtils.showShort("请输入原密码");
            return;
        }
        // An old password that fails the local format rule is reported as wrong without asking the
        // server.
        if (!Validator.isPasswordValid(oldPassword)) {
            ToastUtils.showShort("原密码错误");
            return;
        }
        if (!Validator.isPasswordValid(newPassword)) {
            ToastUtils.showShort("新密码为6-20位，不能有空格");
            return;
        }
        // The progress stays up until handleSuccess hides it.
        showProgress("正在提交...");
        passwordRepository.changePassword(oldPassword, newPassword)
                .toSingle(new ChangePasswordResponse())
                .subscribe(new CallbackObserver<ChangePasswordResponse>(this) {
                    @Override
                    public void handleSuccess(ChangePasswordResponse response) {
                        hideProgress();
                        ToastUtils.showShort("密码修改成功");
                        // Finishing returns to the screen that opened this one.
                        finish();
                    }
                });
    }
}
