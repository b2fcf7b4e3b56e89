/*
 * Shows one row per pay way in the JSONArray, with its name.
 */
package com.king.reading.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.king.reading.R;

import org.json.JSONArray;

/**
 * The pay ways the server offers, by PayWayName.
 */
public class Adapter_PurchaseList extends BaseAdapter {
	private final Activity activity;
	private final JSONArray payWays;

	public Adapter_PurchaseList(Activity activity, JSONArray payWays) {
		this.activity = activity;
		this.payWays = payWays;
	}

	@Override
	public int getCount() {
		return payWays.length();
	}

	@Override
	public Object getItem(int position) {
		// optJSONObject returns null instead of throwing when the position is out of range or the
		// entry is not an object.
		return payWays.optJSONObject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with the parent only for its layout params and not attached, since the
			// ListView attaches the row itself; a recycled row is reused as it is, and only its
			// text is reset.
			convertView = activity.getLayoutInflater().inflate(R.layout.item_list_purchase, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.tv_pay_way);
		name.setText(payWays.optJSONObject(position).optString("PayWayName"));
		return convertView;
	}
}
