/*
 * Loads the user's payment methods and opens PurchaseDetailActivity for the one picked. onCreate
 * posts "GetPayList" with the stored user ID to Configure.urlPay through HttpPostThread, and the
 * reply comes back to handler. On what 0, handler parses msg.obj as a JSON array, keeps it in the
 * data field, binds it to Adapter_PurchaseList and only then registers item clicks. Any other what
 * shows the no-network dialog.
 */
package com.king.reading.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.king.reading.R;
import com.king.reading.adapter.Adapter_PurchaseList;
import com.king.reading.util.Configure;
import com.king.reading.util.DialogUtil;
import com.king.reading.util.HttpPostThread;
import com.king.reading.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ImageView iv_back;
	private ListView list;
	private Adapter_PurchaseList adapter;
	/**
	 * Assigned only in the handler, just before the item listener is registered, so onItemClick
	 * never runs while this is still null.
	 */
	private JSONArray data;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_purchase);
		iv_back=(ImageView) findViewById(R.id.iv_back);
		list=(ListView) findViewById(R.id.list_purchase);
		
		iv_back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				finish();
			}
		});
		
		
		try {
			String function="GetPayList";
			// This local shadows the data field; it is the request body, not the list.
			JSONObject data=new JSONObject();
			data.put("UserID", Utils.sharePreGet(this, "userid"));
			Log.i("PurchaseActivity-->userid", Utils.sharePreGet(this, "userid"));
			HttpPostThread hpt=new HttpPostThread(this, Configure.urlPay,function,data,handler,true);
			hpt.start();
		} catch (Exception e) {
			e.printStackTrace();
		}

		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
			finish();
		}
		// Back closes the screen; other keys keep their default handling.
		return keyCode==KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	Handler handler=new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				try {
					// msg.obj must be text holding a JSON array; a parse failure is only logged,
					// and the list stays empty with no click listener.
					data=new JSONArray(msg.obj.toString());
					adapter=new Adapter_PurchaseList(PurchaseActivity.this, data);
					list.setAdapter(adapter);
					list.setOnItemClickListener(PurchaseActivity.this);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// Every what other than 0 shows the no-network dialog, whatever the cause.
			default:
				DialogUtil.showNoNetworkDialog(PurchaseActivity.this);
				break;
			}
			return false;
		}
	});
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// The row position indexes the parsed array directly, so row n reads element n of
			// data.
			JSONObject obj=(JSONObject) data.get(position);
			String payWayName=obj.getString("PayWayName");
			int payWayId=obj.getInt("PayWayID");
			// 话费支付方式不进入详情页
			if(!payWayName.contains("话费")){
				Intent intentPay=new Intent(this,PurchaseDetailActivity.class);
				intentPay.putExtra("PayWayName", payWayName);
				intentPay.putExtra("PayWayID", payWayId);
				startActivity(intentPay);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}
