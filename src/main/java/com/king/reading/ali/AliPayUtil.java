package com.king.reading.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.king.reading.data.AliOrderInfo;
import com.king.reading.util.HandlerStrings;

/**
 * Pays an order with Alipay on a worker thread; Alipay's answer goes to the handler as
 * ALI_SDK_PAY_FLAG with the raw result text.
 */
public class AliPayUtil {
	private final Activity activity;

	public AliPayUtil(Activity activity) {
		this.activity = activity;
	}

	public void pay(final Handler handler, AliOrderInfo order) {
		final String orderInfo = orderInfo(order);
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = new PayTask(activity).pay(orderInfo, true);
				Message msg = handler.obtainMessage(HandlerStrings.ALI_SDK_PAY_FLAG, result);
				handler.sendMessage(msg);
			}
		}).start();
	}

	/** Alipay's order string of the order's fields. */
	static String orderInfo(AliOrderInfo order) {
		return "partner=\"" + order.getPartner() + "\"&seller_id=\"" + order.getSeller_id()
				+ "\"&out_trade_no=\"" + order.getOrderid() + "\"&subject=\"" + order.getSubject()
				+ "\"&body=\"" + order.getBody() + "\"&total_fee=\"" + order.getTotal_fee()
				+ "\"&notify_url=\"" + order.getNotify_url() + "\"&service=\"mobile.securitypay.pay\""
				+ "&payment_type=\"1\"&_input_charset=\"utf-8\"&sign=\"" + order.getSign() + "\"&sign_type=\"RSA\"";
	}
}
