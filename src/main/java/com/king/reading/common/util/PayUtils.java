/*
 * Shows a dialog with one row per payment channel and pays for one unit of the chosen product. The
 * Alipay path gives an order to the SDK's pay router and handles the answer in the callback here.
 * The WeChat path checks that the app is installed, places the order through the SDK, and then
 * sends the pay request, handing the listener to WXPayEntryActivity. On either path, failures
 * reach listener.onResult as a message.
 */
package com.king.reading.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.king.reading.R;
import com.king.reading.common.event.PaySuccessEvent;
import com.qualavik.sdk.api.ApiManager;
import com.qualavik.sdk.api.callback.ResultCallback;
import com.qualavik.sdk.modsdk.PlaceOrderResponse;
import com.qualavik.sdk.payment.AliPayHelper;
import com.qualavik.sdk.payment.PayListener;
import com.qualavik.sdk.payment.PayOrder;
import com.qualavik.sdk.payment.PayRouter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/****************************************
 * 功能说明: 支付
 * Lets the user choose WeChat Pay or Alipay, places the order for one of the product through the
 * SDK and pays it. Alipay's answer reaches the PayListener here; WeChat's answer reaches
 * WXPayEntryActivity, which posts PaySuccessEvent.
 *****************************************/
public class PayUtils {

    /**
     * These payment-type strings are sent with each order so the SDK knows the channel.
     */
    public static final String PAYMENT_WECHAT = "wechat";
    public static final String PAYMENT_ALIPAY = "alipay";
    /** The app id WXPayEntryActivity registers with. */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * @param count the product to buy, as the VIP screen's product row carries it (its id)
     * @param ext   extra order information; the SDK's order call has no place for it
     */
    public static void pay(final Activity activity, String subject, final int count, String ext, final PayListener listener) {
        // The two rows are built in code and set as the dialog's view, so no layout resource is
        // needed.
        LinearLayout options = new LinearLayout(activity);
        options.setOrientation(LinearLayout.VERTICAL);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(subject).setView(options).create();
        addOption(options, R.mipmap.pay_wechat, R.string.util_pay_wechat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row dismisses the dialog before payment starts, so one dialog leads to at
                // most one payment.
                dialog.dismiss();
                payByWechat(activity, count, listener);
            }
        });
        addOption(options, R.mipmap.pay_ali, R.string.util_pay_ali, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                payByAlipay(activity, count, listener);
            }
        });
        dialog.show();
    }

    private static void addOption(LinearLayout parent, int icon, int label, View.OnClickListener l) {
        TextView option = new TextView(parent.getContext());
        // The padding is 16 dp converted to pixels; for example, at density 2.0 pad is 32 px on
        // the sides and 16 px on top and bottom.
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        option.setPadding(pad, pad / 2, pad, pad / 2);
        option.setGravity(Gravity.CENTER_VERTICAL);
        option.setCompoundDrawablePadding(pad);
        option.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        option.setText(label);
        option.setOnClickListener(l);
        parent.addView(option);
    }

    private static void payByAlipay(Activity activity, int productId, final PayListener listener) {
        PayOrder order = new PayOrder();
        order.activity = activity;
        order.productId = productId;
        // Every order is for a single unit, and productId picks what is bought.
        order.productNum = 1;
        order.paymentType = PAYMENT_ALIPAY;
        order.callback = new AliPayHelper.PayCallback() {
            @Override
            public void onPaySuccess(String result) {
                // onFinish goes to the listener first; the event is then posted sticky so a VIP
                // screen that registers later still gets it.
                listener.onFinish();
                EventBus.getDefault().postSticky(new PaySuccessEvent());
            }

            @Override
            public void onPayFailure(String result) {
                // Failure, pending and check answers all pass the SDK's text to onResult; only
                // onPaySuccess counts as paid.
                listener.onResult(result);
            }

            @Override
            public void onPayPending(String result) {
                listener.onResult(result);
            }

            @Override
            public void onCheckResult(String result) {
                listener.onResult(result);
            }
        };
        PayRouter.getInstance().payByOrder(order);
    }

    private static void payByWechat(Activity activity, int productId, final PayListener listener) {
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID);
        // When WeChat is not installed, no order is placed; the user sees a toast and the listener
        // gets the same text.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, R.string.wechat_not_installed, Toast.LENGTH_SHORT).show();
            listener.onResult(activity.getString(R.string.wechat_not_installed));
            return;
        }
        // The app is registered with WeChat before the order is placed, so the later sendReq goes
        // through this registration.
        api.registerApp(WECHAT_APP_ID);
        ApiManager.placeOrder(productId, 1, PAYMENT_WECHAT, new ResultCallback<PlaceOrderResponse>() {
            @Override
            public void onSuccess(PlaceOrderResponse result) {
                // The order's payParams are WeChat's pay request, as JSON.
                com.king.reading.wxapi.WXPayEntryActivity.setPayResultHandler(listener);
                // The handler is set just before the request, so the answer WeChat gives
                // WXPayEntryActivity reaches this call's listener.
                api.sendReq(new Gson().fromJson(result.payParams, PayReq.class));
            }

            @Override
            public void onError(String msg, int code, int step) {
                // Only the message is passed on; the error code and step are dropped.
                listener.onResult(msg);
            }
        });
    }
}
