/*
 * Renders purchase history from a JSON array of orders. Each row shows the start and end dates,
 * the amount with a 元 suffix, the pay way, and a status badge chosen by UseState. Colors are reset
 * on every bind before the switch changes them, so a recycled row does not keep another state's
 * colors. Any JSON or date-parsing failure is printed, and the row is returned partly bound.
 */
package com.king.reading.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.king.reading.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_PurchaseHistory extends BaseAdapter {
	private LayoutInflater mInflater;
	private JSONArray listPurHistory;
	
	public Adapter_PurchaseHistory(Activity activity,
			JSONArray listPurHistory) {
		mInflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listPurHistory = listPurHistory;
	}

	@Override
	public int getCount() {
		return listPurHistory.length();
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
		ViewHolder holder;
		 try {
			JSONObject orderInfo = listPurHistory.getJSONObject(position);
			Log.i("Adapter_PurchaseHistory--orderInfo", orderInfo.toString());
			if (convertView == null) {
				 holder = new ViewHolder();
				 convertView = mInflater.inflate(R.layout.item_list_purchase_history, parent, false);
				 holder.tv_use_state = (TextView) convertView.findViewById(R.id.tv_use_state);
				 holder.tv_use_start = (TextView) convertView.findViewById(R.id.tv_use_start);
				 holder.tv_use_over = (TextView) convertView.findViewById(R.id.tv_use_over);
				 holder.tv_payment_sum = (TextView) convertView.findViewById(R.id.tv_payment_sum);
				 holder.tv_payment_channal = (TextView) convertView.findViewById(R.id.tv_payment_channal);
				 convertView.setTag(holder);
			 } else {
				 holder = (ViewHolder) convertView.getTag();
			 }
				 int UseState = orderInfo.getInt("UseState");
				 // These are the defaults for every state; states 0 and 1 then turn the end date
				 // red, and state 3 recolors the status text.
				 holder.tv_use_over.setTextColor(Color.BLACK);
				 holder.tv_use_state.setTextColor(Color.WHITE);
				 // parse reads from the start of the string and ignores any trailing text, so a
				 // value in yyyy/MM/dd form followed by a time is shown as the date alone. A value
				 // that does not start in this form throws ParseException.
				 SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
				 holder.tv_use_start.setText(dateFormat.format(dateFormat.parse(orderInfo.getString("StartDate"))));
				 holder.tv_use_over.setText(dateFormat.format(dateFormat.parse(orderInfo.getString("EndDate"))));
				 // getDouble always yields a double, so a TotalMoney of 30 is shown as "30.0元".
				 holder.tv_payment_sum.setText(orderInfo.getDouble("TotalMoney")+"元");
				 holder.tv_payment_channal.setText(orderInfo.getString("PayWay"));
				 // Values other than 0 to 3 leave the state text and background from whatever row
				 // last used this view.
				 switch (UseState) {
				 case 0://使用中
					 holder.tv_use_state.setText("使用中");
					 holder.tv_use_state.setBackgroundResource(R.drawable.bg_tv_green_circle);
					 holder.tv_use_over.setTextColor(Color.RED);
					 break;
				 case 1://待使用
					 holder.tv_use_state.setText("待使用");
					 holder.tv_use_state.setBackgroundResource(R.drawable.bg_tv_blue_circle);
					 holder.tv_use_over.setTextColor(Color.RED);
					 break;
				 case 2://已过期
					 holder.tv_use_state.setText("已过期");
					 holder.tv_use_state.setBackgroundResource(R.drawable.bg_tv_darkgrey_smallcircle);
					 break;
				 case 3://已退订
					 holder.tv_use_state.setText("  退订  ");
					 // State 3 is the only one that overrides the white text color set above.
					 holder.tv_use_state.setTextColor(convertView.getResources().getColor(R.color.bgCollor_green));
					 holder.tv_use_state.setBackgroundResource(R.drawable.bg_tv_white_circle);
					 break;

				 default:
					 break;
				 }
				 
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		 
		 return convertView;
	}

	private static class ViewHolder {
		private TextView tv_use_state;
		private TextView tv_use_start;
		private TextView tv_use_over;
		private TextView tv_payment_sum;
		private TextView tv_payment_channal;
		
	}
	
}
