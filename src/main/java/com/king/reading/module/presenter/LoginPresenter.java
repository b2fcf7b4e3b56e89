/*
 * Handles password login for a LoginView. login checks the input, calls UserRepository and sends
 * the returned user to one of four view callbacks, while createInputValidator turns paired
 * text-change events into an enabled flag. attachView must run before either method is used, since
 * both call the view directly.
 */
package com.king.reading.module.presenter;

import android.support.annotation.NonNull;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.king.reading.App;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.ViewCallback;
import com.king.reading.common.util.ClickGuard;
import com.king.reading.common.util.Validator;
import com.king.reading.model.UserEntity;
import com.king.reading.module.mvp.LoginView;
import com.king.reading.repository.UserRepository;

import io.reactivex.functions.BiFunction;

import javax.inject.Inject;

public class LoginPresenter implements BasePresenter<LoginView> {

  private LoginView view;
  private UserRepository repository;

  @Inject
  public LoginPresenter(UserRepository repository) {
    this.repository = repository;
  }

  @Override
  public void attachView(LoginView view) {
    this.view = view;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onDestroy() {
  }

  public void login(String account, String password) {
    // Each guard returns silently: a repeat click inside the guard's interval, an invalid password
    // or an invalid phone number sends no request and shows no loading.
    if (!ClickGuard.isIntervalPassed()) return;
    if (!Validator.isPasswordValid(password)) return;
    if (!Validator.isPhoneValid(account)) return;

    view.showLoading();
    // The view is cast to ViewCallback for CallbackObserver, so any LoginView passed to attachView
    // must also implement it.
    repository.loginWithPassword(account, password)
      .subscribe(new CallbackObserver<UserEntity>((ViewCallback) view) {
        @Override
        public void handleSuccess(UserEntity user) {
          App.getInstance().bindPushAccount("" + user.userId);

          // The checks run in order: an incomplete profile wins over a first login, which wins
          // over a usingBook of 0 (sent to onSelectBook); only a user who passes all three reaches
          // onLoginSuccess.
          if (user.nickName.isEmpty() || user.schoolName.isEmpty() || user.className.isEmpty()) {
            view.onIncompleteProfile();
          } else if (user.firstLogin) {
            view.onFirstLogin();
          } else if (user.usingBook == 0) {
            view.onSelectBook();
          } else {
            view.onLoginSuccess();
          }

          view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
          // The superclass handles the error first; hideLoading then pairs with the showLoading
          // call made in login.
          super.onError(e);
          view.hideLoading();
        }
      });
  }

  public BiFunction createInputValidator() {
    return new BiFunction<TextViewTextChangeEvent, TextViewTextChangeEvent, Boolean>() {
      @Override
      public Boolean apply(@NonNull TextViewTextChangeEvent phoneInput,
                           @NonNull TextViewTextChangeEvent passwordInput) throws Exception {
        String phone = phoneInput.text().toString();
        String password = passwordInput.text().toString();
        view.showLoading(phone.length() > 0);
        view.showEmpty(password.length() > 0);

        // The result is true only for an 11-character phone and a password of at least 6
        // characters: an 11-character phone with "abcdef" gives true, with "abcde" false.
        if (phone.length() != 11) return false;
        if (password.length()<6) return false;

        return true;

      }
    };
  }
}
