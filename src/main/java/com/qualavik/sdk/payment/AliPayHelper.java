/*
 * Runs an Alipay payment off the calling thread and reports the outcome through PayCallback.
 * AliPayHelperBuilder supplies the activity and payment parameters, and setCallback adds the
 * listener. pay2 starts a thread that calls PayTask.pay and posts the raw result string as a
 * MSG_PAY message to handler. The handler parses the string with PayResult, branches on its
 * status, shows a toast and calls the matching callback method.
 */
package com.qualavik.sdk.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.qualavik.sdk.payment.model.PayResult;

public class AliPayHelper {

    private static final int MSG_PAY = 1;
    private static final int MSG_CHECK = 2;
    private Activity activity;
    private String payParams;
    private PayCallback callback;

    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that creates the helper. The worker thread posts here so toasts and callbacks run there
     * instead of on the worker.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // A status of "9000" leads to onPaySuccess and "8000" to onPayPending. Every
                    // other status, including a null one, leads to onPayFailure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                        if (callback!=null){
                            callback.onPaySuccess(result);
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        if (callback!=null){
                            callback.onPayPending(result);
                        }
                    } else {
                        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                        if (callback!=null){
                            callback.onPayFailure(result);
                        }
                    }
                    break;
                case MSG_CHECK:
                    Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    if (callback!=null){
                        // msg.obj must be non-null here, since toString is called on it directly.
                        callback.onCheckResult(msg.obj.toString());
                    }
                    break;
                default:
                    break;
            }
        }
    };


    public void pay2() {
        // The final local lets the anonymous Runnable capture the parameters, using the value they
        // held when pay2 was called.
        final String params = payParams;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // PayTask.pay blocks until the payment finishes, which is why it runs on its own
                // thread.
                String result = alipay.pay(params, true);

                Message msg = new Message();
                msg.what = MSG_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public AliPayHelper setCallback(PayCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface PayCallback {
        void onPaySuccess(String result);

        void onPayFailure(String result);

        void onPayPending(String result);

        void onCheckResult(String result);
    }

    public static class AliPayHelperBuilder {
        private Activity activity;
        private String payParams;
        private String callBack;

        public AliPayHelperBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public AliPayHelperBuilder payParams(String params) {
            this.payParams = params;
            return this;
        }

        /**
         * Only the activity and parameters are copied. Until setCallback is called, results only
         * produce toasts.
         */
        public AliPayHelper build() {
            AliPayHelper helper = new AliPayHelper();
            helper.activity = activity;
            helper.payParams = payParams;
            return helper;

        }
    }

}
