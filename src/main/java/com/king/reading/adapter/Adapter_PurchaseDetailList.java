/*
 * Lists purchasable fee combos from a JSON array and runs payment through the pay way fixed at
 * construction. Tapping a row's open text creates the WeChat api and posts a GetOrderID request to
 * Configure.urlPay with handler as the callback. Case 0 of the handler saves the returned orderid,
 * then either sends a WeChat PayReq through api or gives the order to AliPayUtil along with the
 * same handler. An Alipay result on 1048613 may call Utils.paySuccess with the handler again. The
 * 1048614 case reads a JSON reply and opens WXPayEntryActivity with its Success flag.
 */
package com.king.reading.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.king.reading.R;
import com.king.reading.ali.AliPayUtil;
import com.king.reading.ali.PayResult;
import com.king.reading.data.AliOrderInfo;
import com.king.reading.util.Configure;
import com.king.reading.util.DialogUtil;
import com.king.reading.util.HttpPostThread;
import com.king.reading.util.Utils;
import com.king.reading.widget.ProgressDialogLoading;
import com.king.reading.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_PurchaseDetailList extends BaseAdapter {
	private LayoutInflater mInflater;
	private Activity activity;
	private JSONArray comboList;
	/**
	 * payWayId and payWayName stay fixed for the adapter's life; payWayName is matched by
	 * substring to pick the payment route.
	 */
	private int payWayId;
	private String payWayName;
	/**
	 * Created only when a row is tapped, so the WeChat branch of case 0 depends on a tap having
	 * run first.
	 */
	private IWXAPI api;
	
	/**
	 * Set only in the Alipay branch, and later passed to Utils.paySuccess for the Alipay result.
	 */
	private String orderId;

	Handler handler = new Handler(new Handler.Callback() {

		@SuppressWarnings("unused")
		@Override
		public boolean handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case 0:// 提交订单返回--服务器返回（支付宝和微信）
					// The order reply arrives as text in msg.obj. A missing key throws
					// JSONException, which the outer catch prints before it skips the rest of the
					// case.
					JSONObject jsonObj = new JSONObject(msg.obj.toString());
					Utils.sharePreSave(activity, "OrderId",
							jsonObj.getString("orderid"));
					// The WeChat check comes first and breaks, so a pay-way name that contains
					// both labels takes the WeChat route.
					if (payWayName.contains(activity.getResources().getString(
							R.string.wchat_pay))) {
						PayReq req = new PayReq();
						req.appId = "YOUR_WECHAT_APP_ID";
						req.partnerId = jsonObj.getString("partnerid");
						req.prepayId = jsonObj.getString("prepayid");
						req.nonceStr = jsonObj.getString("noncestr");
						req.timeStamp = jsonObj.getString("timestamp");
						req.packageValue = jsonObj.getString("package");
						req.sign = jsonObj.getString("sign");
						api.registerApp("YOUR_WECHAT_APP_ID");
						api.sendReq(req);
						break;
					}
					if (payWayName.contains(activity.getResources().getString(
							R.string.ali_pay))) {
						
						Gson gson = new Gson();
						// Gson maps the whole reply onto AliOrderInfo, whose fields are then sent
						// with the Alipay request.
						AliOrderInfo aliOrderInfo = gson.fromJson(jsonObj.toString(), AliOrderInfo.class);
						Log.e("aliOrderInfo: ",aliOrderInfo.toString());
						orderId = aliOrderInfo.getOrderid();
						AliPayUtil aliPayUtil = new AliPayUtil(activity);
						aliPayUtil.pay(handler, aliOrderInfo);

					}
					break;

				// Codes 101 and -1 both show the no-network dialog.
				case 101:// 无网络
				case -1:
					DialogUtil.showNoNetworkDialog(activity);
					break;
					
				case 1048613:// 支付宝支付返回
				{
					// The status string picks the action. "9000" shows a loading dialog and calls
					// paySuccess with "0001". "4000" calls paySuccess with "0002" and shows a
					// toast. "8000", "6001" and "6002" only show a toast. Any other status does
					// nothing.
					PayResult payResult = new PayResult((String) msg.obj);
					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					if (TextUtils.equals(resultStatus, "9000")) {
						ProgressDialogLoading.showDialog(activity, "");
						Utils.paySuccess(handler, orderId, "0001");
					} else {
						if (TextUtils.equals(resultStatus, "8000")) {
							Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

						} else if (TextUtils.equals(resultStatus, "4000")) {
							Utils.paySuccess(handler, orderId, "0002");
							Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();

						} else if (TextUtils.equals(resultStatus, "6001")) {
							Toast.makeText(activity, "取消支付", Toast.LENGTH_SHORT).show();

						} else if (TextUtils.equals(resultStatus, "6002")) {
							Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();

						}
					}
					break;
				}

				
				case 1048614://支付成功返回
					// A null reply is ignored. Otherwise UseInfo is saved only when Success is
					// true, but WXPayEntryActivity opens in both cases with the flag as an extra.
					if (msg.obj != null) {
						JSONObject json_pay = new JSONObject((String) msg.obj);
						boolean paySuccess = json_pay.getBoolean("Success");
						if (paySuccess) {
							Utils.sharePreSave(activity, "UseInfo",json_pay.getString("UseInfo"));
						}
						Intent intent = new Intent(activity, WXPayEntryActivity.class);
						intent.putExtra("paySuccess", paySuccess);
						activity.startActivity(intent);
					}
					break;

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return false;
		}
	});

	public Adapter_PurchaseDetailList(Activity activity,
			JSONArray comboList, int payWayId, String payWayName) {
		mInflater = activity.getLayoutInflater();
		this.comboList = comboList;
		this.payWayId = payWayId;
		this.payWayName = payWayName;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return comboList.length();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Any exception while binding is caught and printed, and the view is returned as it
		// stands.
		ViewHolder holder  = null;
		try {
			final JSONObject comboInfo = (JSONObject) comboList.get(position);
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_list_purchase_detail,
						parent, false);
				holder.tv_combo_name = (TextView) convertView
						.findViewById(R.id.tv_item_pay_detail);
				holder.tv_open = (TextView) convertView.findViewById(R.id.tv_open);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
				
				holder.tv_combo_name.setText(comboInfo.getString("FeeName"));
				holder.tv_open.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
						// This check applies only when payWayName contains the WeChat label: the
						// installed app's supported API level must reach 0x22000001, or a toast is
						// shown and no order is requested.
						if (payWayName.contains("微信")
								&& api.getWXAppSupportAPI() < 0x22000001) {
							Toast.makeText(activity, "请确保已安装具有支付功能的微信版本", Toast.LENGTH_SHORT).show();
							return;
						}
						String function = "GetOrderID";
						JSONObject data = new JSONObject();
						try {
							data.put("ProductName",
									comboInfo.getString("FeeName"));
							// With a count of 1, FeePrice is sent as both the unit price and the
							// total.
							data.put("ProductCount", 1);
							data.put("ProductMoney",
									comboInfo.getString("FeePrice"));
							data.put("TotalMoney",
									comboInfo.getString("FeePrice"));
							data.put("FeeComboID", comboInfo.getString("ID"));
							data.put("PayWay", payWayName);
							data.put("PayWayID", payWayId);
							data.put("UserName",
									Utils.sharePreGet(activity, "username"));
							data.put("UserID",
									Utils.sharePreGet(activity, "userid"));
							data.put("UserNum",
									Utils.sharePreGet(activity, "usernum"));
							data.put("ByEditionName",
									Utils.sharePreGet(activity, "EditionName"));

							new HttpPostThread(activity, Configure.urlPay,
									function, data, handler, true).start();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	private class ViewHolder {
		TextView tv_combo_name, tv_open;
	}
}
