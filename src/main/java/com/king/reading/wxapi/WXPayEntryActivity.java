/*
 * Receives the result of a WeChat payment and passes it on. When started with a paySuccess extra
 * it only toasts that result, posts a PaySuccessEvent when it is true, and closes. Otherwise it
 * hands its intent to the WeChat API, which calls onResp. A successful pay answer calls the stored
 * listener's onFinish and posts PaySuccessEvent, any other answer goes to the listener's onResult
 * as JSON, and then the listener is dropped.
 */
package com.king.reading.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.king.reading.common.event.PaySuccessEvent;
import com.qualavik.sdk.payment.PayListener;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private String appId = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    /**
     * Static so that the payment code can register it before this activity exists; it is read and
     * cleared in onResp.
     */
    private static PayListener payResultHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("paySuccess")) { // the older purchase screen's report of its server's answer
            Toast.makeText(this, getIntent().getBooleanExtra("paySuccess", false) ? "支付成功" : "支付未完成", Toast.LENGTH_SHORT).show();
            if (getIntent().getBooleanExtra("paySuccess", false)) EventBus.getDefault().post(new PaySuccessEvent());
            finish();
            return;
        }
        api = WXAPIFactory.createWXAPI(this, appId);
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the newest delivery when the
        // activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /** The listener of the WeChat payment being made; it hears that payment's answer once. */
    public static void setPayResultHandler(PayListener listener) {
        payResultHandler = listener;
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // finish() only marks the activity to close, so the result handling below still runs.
        finish();
        // Only a pay-type answer with errCode 0 counts as success; a cancel, a failure or any
        // other response type falls to the else branch.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && baseResp.errCode == 0) {
            if (payResultHandler != null) {
                payResultHandler.onFinish();
            }
            EventBus.getDefault().post(new PaySuccessEvent());
        } else if (payResultHandler != null) {
            // The whole response is serialised with Gson behind a WeiXinResult: prefix, so the
            // listener can tell the channel and read errCode itself.
            payResultHandler.onResult("WeiXinResult:" + new Gson().toJson(baseResp));
        }
        // Cleared after every answer, so a later response with no new setPayResultHandler call
        // only posts the event on success.
        payResultHandler = null;
    }


}
