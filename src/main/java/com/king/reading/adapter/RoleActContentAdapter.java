/*
 * Lists role-play lines as "role: text" rows and can highlight one row. The highlighted row and an
 * index go to a utility that colours its text, and setPositionColor picks the row and refreshes
 * the list.
 */
package com.king.reading.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.king.reading.R;
import com.king.reading.data.RoleAct;
import com.king.reading.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class RoleActContentAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<RoleAct> roleActs = new ArrayList<RoleAct>();
	/**
	 * -1 means no row is highlighted, because positions start at 0.
	 */
	private int currentPosition = -1;
	private int index = -1;
	public RoleActContentAdapter(Context context,List<RoleAct> roleActs) {
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
		this.roleActs = roleActs;
	}
	
	@Override
	public int getCount() {
		return roleActs.size();
	}

	@Override
	public Object getItem(int position) {
		return roleActs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setPositionColor(int currentPosition,int index) {
		this.currentPosition = currentPosition;
		this.index = index;
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_list_roleact_content,null);
			holder.text = (TextView) convertView.findViewById(R.id.tv_ilrc_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Grey is reset on every bind so a recycled row loses an earlier highlight's colour.
		holder.text.setTextColor(context.getResources().getColor(R.color.text_title_grey));
		if(currentPosition==position){
			// The highlighted row's text and colouring come entirely from
			// Utils.setRoleActTextColor with the stored index.
			Utils.setRoleActTextColor(holder.text, roleActs.get(position),index);
		}else{
			holder.text.setText(getRoleText(roleActs.get(position)));
		}
		return convertView;
	}

	private class ViewHolder {
		private TextView text;
	}
	
	
	private String getRoleText(RoleAct roleAct){
		// Joins the role and each element's text with spaces: role "Tom" with "Hi" and "there"
		// gives "Tom: Hi there", and no elements gives "Tom:".
		String text = roleAct.getRole() + ":";
		for(int i=0;i < roleAct.getElements().size();i++){
			text =  text + " " + roleAct.getElements().get(i).getText();
		}
		return text;
	}
	
}
