/*
 * Shows a grid of Tertiary entries, one cell per entry, and each cell holds an image loaded by
 * BitmapUtils from a path under Configure.folder_Res, a "P"-prefixed start page and a title. The
 * adapter reads straight from the list it was given. setTertiaries swaps that list and asks the
 * grid to redraw.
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
import com.king.reading.data.Tertiary;
import com.king.reading.util.Configure;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class TertiaryCatalagueAdapter extends BaseAdapter {

	private List<Tertiary> tertiaries = new ArrayList<Tertiary>();

	private Context context;
	private LayoutInflater inflater;

	private BitmapUtils bitmapUtils;

	/**
	 * Keeps the caller's list itself, not a copy, so later edits to it only show once
	 * notifyDataSetChanged runs. The empty list from the field initializer is replaced here.
	 */
	public TertiaryCatalagueAdapter(Context context, List<Tertiary> tertiaries) {
		super();
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.bitmapUtils = new BitmapUtils(context);
		this.tertiaries = tertiaries;
	}

	public void setTertiaries(List<Tertiary> tertiaries) {
		this.tertiaries = tertiaries;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.tertiaries.size();
	}

	@Override
	public Object getItem(int position) {
		return this.tertiaries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Recycled cells carry their ViewHolder in the tag, so findViewById runs only once for
		// each inflated cell.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_grid_tertiary, null);
			holder.img = (ImageView) convertView.findViewById(R.id.iv_gt_img);
			holder.page = (TextView) convertView.findViewById(R.id.tv_gt_page);
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_gt_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The image path is the resource folder prefix joined directly with the entry's image
		// name.
		this.bitmapUtils.display(holder.img, Configure.folder_Res
				+ tertiaries.get(position).getImg());
		// A start page of 12 shows as "P12".
		holder.page.setText("P" + tertiaries.get(position).getStartPage());
		holder.title.setText(tertiaries.get(position).getTitle());

		return convertView;

	}

	private class ViewHolder {

		public ImageView img;
		public TextView page;
		public TextView title;

	}

}
