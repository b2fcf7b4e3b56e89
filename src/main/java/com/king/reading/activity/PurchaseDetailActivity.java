/*
 * Asks the server for the fees of one pay way and lists them: onCreate reads the pay way from the
 * intent and starts HttpPostThread, whose reply comes back as a Message to handler, which builds
 * the list adapter on success or shows the no-network dialog otherwise.
 */
package com.king.reading.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.king.reading.R;
import com.king.reading.adapter.Adapter_PurchaseDetailList;
import com.king.reading.util.Configure;
import com.king.reading.util.DialogUtil;
import com.king.reading.util.HttpPostThread;
import com.king.reading.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The VIP combos of one pay way (GetFeeList), each with its "open" button that orders and pays it.
 * Extras: PayWayName, PayWayID.
 */
public class PurchaseDetailActivity extends BaseActivity {
	private ListView list;
	private String payWayName;
	private int payWayId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_purchase);
		payWayName = getIntent().getStringExtra("PayWayName");
		// Without the extra, the request goes out with PayWayID 0.
		payWayId = getIntent().getIntExtra("PayWayID", 0);
		list = (ListView) findViewById(R.id.list_purchase);
		((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// If a put fails, the error is only logged and no request is sent, so the list stays
		// empty.
		try {
			JSONObject data = new JSONObject();
			data.put("UserID", Utils.sharePreGet(this, "userid"));
			data.put("PayWayID", payWayId);
			new HttpPostThread(this, Configure.urlPay, "GetFeeList", data, handler, true).start();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Created while the activity object is built on the main thread, so it exists before onCreate
	 * starts the request, and its callback runs on the main thread, where the list can be changed.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// A what of 0 means the request succeeded and obj holds the response body, a JSON
			// array of combos; a body that does not parse is only logged.
			if (msg.what == 0) {
				try {
					JSONArray combos = new JSONArray(msg.obj.toString());
					list.setAdapter(new Adapter_PurchaseDetailList(PurchaseDetailActivity.this, combos, payWayId, payWayName));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				DialogUtil.showNoNetworkDialog(PurchaseDetailActivity.this);
			}
			// Returning false also lets Handler.handleMessage run, which does nothing here.
			return false;
		}
	});

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
		}
		// Every back key event is consumed, up or down; other keys go to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
