/*
 * Lists editions by name and, when a row is tapped, posts the choice to the server and then opens
 * the course list. getView binds each row and attaches a touch listener for the pressed highlight
 * and a click listener that calls selectItem. selectItem stores the chosen edition ID and name in
 * fields, then starts an HttpPostThread that replies to handler. The handler reads those same
 * fields to save them in shared preferences, so they must be set before the post starts. The
 * handler then opens CourseListActivity and finishes the hosting activity.
 */
package com.king.reading.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.reading.R;
import com.king.reading.activity.CourseListActivity;
import com.king.reading.data.EditionInfo;
import com.king.reading.util.Configure;
import com.king.reading.util.HttpPostThread;
import com.king.reading.util.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_EditionList extends BaseAdapter {
	private Activity activity;
	private LayoutInflater mInflater;
	private ArrayList<EditionInfo> listEdition;
	private String editionName;
	private String editionID;
	
	
	
	/**
	 * Receives the post thread's reply but never reads msg.what or msg.obj, so every message
	 * delivered here leads to the same steps: clear isFromMyself, open the course list, save the
	 * selected edition, and finish the current screen.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			Utils.sharePreSaveBoolean(activity, "isFromMyself", false);
			Intent intent = new Intent(activity, CourseListActivity.class);
			activity.startActivity(intent);
			Utils.sharePreSave(activity, "EditionName", editionName);
			Utils.sharePreSave(activity, "EditionID", editionID);
			activity.finish();
			return false;
		}
	});
	
	public Adapter_EditionList(Activity activity,
			ArrayList<EditionInfo> listEdition) {
		this.activity = activity;
		mInflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listEdition = listEdition;
	}

	@Override
	public int getCount() {
		
		return listEdition.size();
	}

	/**
	 * getItem and getItemId carry no data; rows are read by position straight from listEdition in
	 * getView and selectItem.
	 */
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
		final ViewHolder holder;
		 if (convertView == null) {
			 holder = new ViewHolder();
			 convertView = mInflater.inflate(R.layout.item_list_edition, parent, false);
			 holder.parent_item = (PercentRelativeLayout) convertView.findViewById(R.id.parent_item_edition);
			 holder.tv_editionName = (TextView) convertView.findViewById(R.id.tv_edition_name);
			 holder.iv_icon_selectes=(ImageView) convertView.findViewById(R.id.iv_icon_selected);
			 convertView.setTag(holder);
		 } else {
			 holder = (ViewHolder) convertView.getTag();
		 }
		holder.tv_editionName.setText(listEdition.get(position).getEditionName());
		// Resetting the background on every bind clears any pressed drawable left on a recycled
		// row by the touch listener.
		holder.parent_item.setBackgroundResource(R.drawable.bg_item_edition);
		// Fresh listeners on each bind capture this call's position and holder, so a recycled row
		// acts for the row it now shows.
		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				selectItem(position);
			}
			
		});
		
		// Returning false leaves the touch unconsumed, so the view's own handling still runs and
		// fires the click listener above.
		convertView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					holder.parent_item.setBackgroundResource(R.drawable.bg_btn_green_circle);
					holder.iv_icon_selectes.setVisibility(View.VISIBLE);
					holder.tv_editionName.setTextColor(Color.WHITE);
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					// Up and cancel set bg_btn_white_circle rather than the bg_item_edition that
					// getView uses, so after a press the row keeps the white drawable until it is
					// bound again.
					holder.parent_item.setBackgroundResource(R.drawable.bg_btn_white_circle);
					holder.iv_icon_selectes.setVisibility(View.GONE);
					holder.tv_editionName.setTextColor(Color.BLACK);
					break;
				}
				
				return false;
			}
		});
		 
		 return convertView;
	}
	
	private static class ViewHolder {
		private PercentRelativeLayout parent_item;
		private TextView tv_editionName;
		private ImageView iv_icon_selectes;
	}
	
	/**
	 * idx must be a valid index into listEdition. The int ID becomes a string through + "". Only
	 * JSONException is caught, and then the request is not sent.
	 */
	public void selectItem(int idx) {
		try {
			editionID = listEdition.get(idx).getEditionID()+"";
			editionName = listEdition.get(idx).getEditionName();
			String function = "SetUserInfo";
			JSONObject data = new JSONObject();
			data.put("UserID", Utils.sharePreGet(activity, "userid"));
			data.put("ByCourseID", Utils.sharePreGet(activity, "CourseID"));
			data.put("ByEditionID", editionID);

			new HttpPostThread(activity, Configure.urlContent, function,
					data, handler, true).start();

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
