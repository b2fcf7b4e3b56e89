/*
 * Shows a two-level list of stairs and their secondaries with a check box on each row. Each tap is
 * written straight into the Stair or Secondary model object, then the list is redrawn and the
 * handler is messaged. The same bindStair code fills both group rows and the pinned header view,
 * so the header mirrors a group row. getHeaderState tells the pinned-header list view when to
 * show, push up or hide that header, and groupStatus keeps a per-group int that the list view sets
 * and reads back.
 */
package com.king.reading.adapter;

import android.app.Activity;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.king.reading.R;
import com.king.reading.data.Secondary;
import com.king.reading.data.Stair;
import com.king.reading.util.HandlerStrings;
import com.king.reading.widget.PinnedHeaderExpandableListView;

import java.util.List;

/**
 * The listening catalogue: stairs and their sections, each with a check box. Ticking a stair ticks
 * its sections; every change sends LISTEN_GET_SELECTED to the handler. It also fills the pinned
 * stair header.
 */
public class CheckBoxCatalogueExpandableListAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter {
	private final Activity activity;
	/**
	 * Only read in getHeaderState, to learn whether a group is expanded.
	 */
	private final PinnedHeaderExpandableListView listView;
	/**
	 * Held as given, not copied, so every count and bind reads the list's current contents.
	 */
	private final List<Stair> stairs;
	private final Handler handler;
	/**
	 * Per-group click status as put by setGroupClickStatus; a position never put reads as 0.
	 */
	private final SparseIntArray groupStatus = new SparseIntArray();

	public CheckBoxCatalogueExpandableListAdapter(Activity activity, PinnedHeaderExpandableListView listView, List<Stair> stairs, Handler handler) {
		this.activity = activity;
		this.listView = listView;
		this.stairs = stairs;
		this.handler = handler;
	}

	@Override
	public int getGroupCount() {
		return stairs.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return stairs.get(groupPosition).getSecondaries().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return stairs.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return stairs.get(groupPosition).getSecondaries().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_checkbox_catalogue_stair, parent, false);
		}
		bindStair(convertView, groupPosition);
		return convertView;
	}

	/**
	 * Shared by group rows and the pinned header, so both show the same title, pages and box
	 * state.
	 */
	private void bindStair(View view, final int groupPosition) {
		// Page text is "P" + start + "-" + end; for example, start 3 and end 7 give P3-7.
		final Stair stair = stairs.get(groupPosition);
		((TextView) view.findViewById(R.id.tv_icc_title)).setText(stair.getTitle());
		((TextView) view.findViewById(R.id.tv_icc_page)).setText("P" + stair.getStartPage() + "-" + stair.getEndPage());
		CheckBox check = (CheckBox) view.findViewById(R.id.chk_icc_selected);
		// Clears any checked-change listener left on a recycled view, so the setChecked below
		// cannot fire it.
		check.setOnCheckedChangeListener(null);
		check.setChecked(stair.isSelected());
		// Selection is taken from clicks, which fire only when the user taps. A setChecked call
		// made while binding therefore never writes back into the model.
		check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stair.setSelected(((CheckBox) v).isChecked());
				changed();
			}
		});
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_checkbox_catalogue_secondary, parent, false);
		}
		// Each bind makes a new click listener that captures this row's Secondary, so a recycled
		// view writes to its new item.
		final Secondary secondary = stairs.get(groupPosition).getSecondaries().get(childPosition);
		((TextView) convertView.findViewById(R.id.tv_icc_title)).setText(secondary.getTitle());
		((TextView) convertView.findViewById(R.id.tv_icc_page)).setText("P" + secondary.getStartPage() + "-" + secondary.getEndPage());
		CheckBox check = (CheckBox) convertView.findViewById(R.id.chk_icc_selected);
		check.setChecked(secondary.isSelected());
		check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				secondary.setSelected(((CheckBox) v).isChecked());
				changed();
			}
		});
		return convertView;
	}

	/**
	 * notifyDataSetChanged comes first so visible rows rebind to the new selection; the handler
	 * message then tells its owner to read the selected items.
	 */
	private void changed() {
		notifyDataSetChanged();
		handler.sendEmptyMessage(HandlerStrings.LISTEN_GET_SELECTED);
	}

	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		// For a group of 3 children, childPosition 2 (the last) gives PUSHED_UP. A value of -1 on
		// a collapsed group gives GONE, and anything else, such as 0 or -1 on an expanded group,
		// gives VISIBLE. On an empty group childCount - 1 is -1, so -1 hits PUSHED_UP before the
		// collapsed check.
		int childCount = getChildrenCount(groupPosition);
		if (childPosition == childCount - 1) {
			return PINNED_HEADER_PUSHED_UP;
		} else if (childPosition == -1 && !listView.isGroupExpanded(groupPosition)) {
			return PINNED_HEADER_GONE;
		}
		return PINNED_HEADER_VISIBLE;
	}

	@Override
	public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
		// alpha and childPosition are not used; the header is rebound as a plain stair row,
		// including its click handling.
		bindStair(header, groupPosition);
	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		groupStatus.put(groupPosition, status);
	}

	@Override
	public int getGroupClickStatus(int groupPosition) {
		return groupStatus.get(groupPosition, 0);
	}

	@Override
	public void headerViewClickCheck(int firstVisibleGroupPos, int firstVisibleItemPos) {
	}
}
