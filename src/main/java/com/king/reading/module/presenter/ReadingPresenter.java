/*
 * Checks a phone, password and verify code, then calls UserRepository.loginWithCode and routes the
 * LoginView by the user it returns. Validation stops at the first failing field with an error
 * message on the view, and nothing is sent. On success the user's id is bound for push messages.
 * The view then goes to profile completion, book selection or the main screen, in that priority.
 */
package com.king.reading.module.presenter;

import com.king.reading.App;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.util.ClickGuard;
import com.king.reading.common.util.Validator;
import com.king.reading.model.UserEntity;
import com.king.reading.module.mvp.LoginView;
import com.king.reading.repository.UserRepository;

import javax.inject.Inject;

/**
 * Registration: checks what the user typed, makes the account with the verify code (which logs
 * the user in) and sends the new user on as a login does.
 */
public class ReadingPresenter implements BasePresenter<LoginView> {
    private LoginView view;
    private final UserRepository repository;

    @Inject
    public ReadingPresenter(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(LoginView view) {
        this.view = view;
    }

    /**
     * The lifecycle hooks do nothing; the presenter holds only the attached view and the
     * repository.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    public void register(String phone, String password, String code) {
        // A call that comes too soon after the previous one returns with no message, so repeated
        // taps do not send several requests.
        if (!ClickGuard.isIntervalPassed()) return;
        if (!Validator.isPhoneValid(phone)) {
            view.showError("请输入正确的手机号");
            return;
        }
        if (!Validator.isPasswordValid(password)) {
            view.showError("密码至少6位");
            return;
        }
        // Both null and "" count as a missing code; the code is not otherwise checked here.
        if (code == null || code.isEmpty()) {
            view.showError("请输入验证码");
            return;
        }
        // Loading is shown only after all three checks pass.
        view.showLoading();
        repository.loginWithCode(phone, password, code)
                .subscribe(new CallbackObserver<UserEntity>(view) {
                    @Override
                    public void handleSuccess(UserEntity user) {
                        // The id becomes a string by concatenation, so 1024 becomes "1024".
                        App.getInstance().bindPushAccount("" + user.userId);
                        view.hideLoading();
                        // A new user has no profile yet, so this lands on profile completion.
                        if (user.nickName.isEmpty() || user.schoolName.isEmpty() || user.className.isEmpty()) {
                            // Any one of the three fields being empty is enough. A user with a
                            // name and a school but an empty class name lands here even with a
                            // book set.
                            view.onIncompleteProfile();
                        } else if (user.usingBook == 0) {
                            // A usingBook of 0 is taken as no book chosen. onFirstLogin is never
                            // called on this path.
                            view.onSelectBook();
                        } else {
                            view.onLoginSuccess();
                        }
                    }
                });
    }
}
