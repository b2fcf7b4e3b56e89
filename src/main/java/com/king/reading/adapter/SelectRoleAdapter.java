/*
 * Shows roles as a grid of checkable items and tracks which are chosen. Each click flips the
 * RoleSelect's selected flag, adds it to or removes it from a separate list in click order, and
 * redraws. getSelected returns that list itself.
 */
package com.king.reading.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.reading.R;
import com.king.reading.data.RoleSelect;

import java.util.ArrayList;
import java.util.List;

public class SelectRoleAdapter extends BaseAdapter {
	
	private List<RoleSelect> roles = new ArrayList<RoleSelect>();
	/**
	 * Starts empty and changes only through row clicks, in the order roles were chosen.
	 */
	private List<RoleSelect> selected = new ArrayList<RoleSelect>();
	private Context context;
	private LayoutInflater inflater;
	
	public SelectRoleAdapter(Context context,List<RoleSelect> roles) {
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.roles = roles;
	}

	@Override
	public int getCount() {
		return roles.size();
	}

	@Override
	public Object getItem(int position) {
		return roles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_dialog_grid_roles, null);
			holder.checkbox = (ImageView) convertView.findViewById(R.id.iv_idgr_checkbox);
			holder.text = (TextView) convertView.findViewById(R.id.tv_idgr_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The normal background is set first so a recycled view does not keep a previous row's
		// checked look.
		holder.checkbox.setBackgroundResource(R.drawable.ckx_role_choose_normal);
		if(roles.get(position).isSelected()){
			holder.checkbox.setBackgroundResource(R.drawable.ckx_role_choose_selected);
		}
		holder.text.setText(roles.get(position).getName());
		// The listener is replaced on every bind so it acts on the position this view now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(roles.get(position).isSelected()){
					// The list is updated from the flag before it flips. remove drops the first
					// entry equal to this role.
					selected.remove(roles.get(position));
				}else{
					selected.add(roles.get(position));
				}
				roles.get(position).setSelected(!roles.get(position).isSelected());
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	private class ViewHolder {
		private ImageView checkbox;
		private TextView text;
	}

	public List<RoleSelect> getSelected() {
		return selected;
	}
}
