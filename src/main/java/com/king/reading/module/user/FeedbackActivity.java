/*
 * Lets the user type feedback and counts the typed characters against MAX_LENGTH. The send button
 * is enabled only while the text has something besides spaces. postFeedBack sends the trimmed text
 * with SendFeedbackCall and closes the screen after a thank-you toast.
 */
package com.king.reading.module.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.king.reading.R;
import com.king.reading.api.task.SendFeedbackCall;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.CallbackObserver;
import com.king.reading.ddb.SendFeedbackResponse;

/**
 * Sends the user's feedback text; the prompt counts what is typed.
 */
@Route(path = "/user/feedback")
public class FeedbackActivity extends BaseActivity {
    /** As the layout limits the text. */
    private static final int MAX_LENGTH = 200;

    EditText feedback;
    TextView next;
    TextView prompt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        BaseActivity.TitleBarBuilder.with(this).setTitle("意见反馈").build();
        // Send starts disabled and the counter starts at 0/200, because the watcher only runs on
        // later changes.
        next.setEnabled(false);
        showCount(0);
        feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts raw characters while the button looks at trimmed text, so
                // three spaces show 3/200 but leave send disabled.
                showCount(s.length());
                next.setEnabled(s.toString().trim().length() > 0);
            }
        });
    }

    private void showCount(int length) {
        // For example, 45 characters show as 45/200.
        prompt.setText(length + "/" + MAX_LENGTH);
    }

    public void postFeedBack(View v) {
        String text = feedback.getText().toString().trim();
        // Blank text returns without a message, which backs up the disabled button.
        if (text.isEmpty()) {
            return;
        }
        showProgress("正在提交...");
        // A new SendFeedbackResponse is the default for an empty result, so that case still
        // reaches handleSuccess.
        new SendFeedbackCall(text).execute()
                .toSingle(new SendFeedbackResponse())
                .subscribe(new CallbackObserver<SendFeedbackResponse>(this) {
                    @Override
                    public void handleSuccess(SendFeedbackResponse response) {
                        hideProgress();
                        ToastUtils.showShort("感谢您的反馈");
                        finish();
                    }
                });
    }
}
