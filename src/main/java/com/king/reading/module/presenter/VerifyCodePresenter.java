/*
 * Drives the verify-code screen for a ViewCallback. sendVerifyCode asks UserRepository for a code
 * and shows the response's reserved field through showError, and createInputValidator combines
 * phone and code text events into an enabled flag. attachView must run before either method is
 * used.
 */
package com.king.reading.module.presenter;

import com.blankj.utilcode.util.ObjectUtils;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.king.reading.module.mvp.ViewCallback;
import com.king.reading.repository.UserRepository;
import com.qualavik.sdk.modsdk.GetVerifyCodeResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class VerifyCodePresenter implements BasePresenter<ViewCallback> {

  private ViewCallback view;
  private final UserRepository repository;

  @Inject
  public VerifyCodePresenter(UserRepository repository) {
    this.repository = repository;
  }

  @Override
  public void attachView(ViewCallback view) {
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

  public void sendVerifyCode(String phone, Consumer<Throwable> errorHandler) {
    // The repository is called with 1 as its second argument; a success shows the response's
    // reserved text through showError, and a failure goes only to the caller's errorHandler.
    repository.getVerifyCode(phone, 1)
      .subscribe(new Consumer<GetVerifyCodeResponse>() {
        @Override
        public void accept(@NonNull GetVerifyCodeResponse response) throws Exception {
          view.showError(response.getReserved());
        }
      }, errorHandler);
  }

  @android.support.annotation.NonNull
  public BiFunction<TextViewTextChangeEvent, TextViewTextChangeEvent, Boolean> createInputValidator() {
    return new BiFunction<TextViewTextChangeEvent, TextViewTextChangeEvent, Boolean>() {
      @Override
      public Boolean apply(@NonNull TextViewTextChangeEvent phoneInput,
                           @NonNull TextViewTextChangeEvent codeInput) throws Exception {
        String phone = phoneInput.text().toString();
        String code = codeInput.text().toString();

        // Feedback is updated on every event, before the checks, so the view also reflects partial
        // input.
        view.showLoading(phone.length() > 0);
        view.showEmpty(code.length() > 0);

        // The phone must have exactly 11 characters, while the code only has to be non-empty, so a
        // 1-character code already passes.
        if (phone.length() != 11) return false;
        if (ObjectUtils.isEmpty(code)) return false;
        return true;
      }
    };
  }

}
