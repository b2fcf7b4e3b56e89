/*
 * Feeds a two-level image catalogue to a PinnedHeaderExpandableListView. Each group is a Stair,
 * and its children are that Stair's secondaries, each shown with an image, a two-line title and a
 * page range. Besides the usual adapter callbacks it implements the list's HeaderAdapter contract:
 * it computes a header state for a position, fills the pinned header view from the group data and
 * keeps each group's click status in a sparse map. It holds the caller's list and the list view,
 * and reads the view's expanded state when drawing headers.
 */
package com.king.reading.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.reading.R;
import com.king.reading.data.Stair;
import com.king.reading.util.Configure;
import com.king.reading.util.Utils;
import com.king.reading.widget.PinnedHeaderExpandableListView;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageCatalogueExpandableListAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter {
	
	private Context context;
	private List<Stair> stairs = new ArrayList<Stair>();
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;
	private PinnedHeaderExpandableListView listView;
	/**
	 * 0 gives child title bars a light blue background; any other value gives light brown.
	 */
	private int functionType = 0;
	
	/**
	 * Maps a group position to the click status the list view set for it. Groups that were never
	 * set report 0.
	 */
	private SparseIntArray groupStatusMap = new SparseIntArray(); 
	
	private class GroupViewHolder{
	    public TextView title;
	    public TextView page;
	    public ImageView arrows;
	}
	
	private class ChildViewHolder{
		public ImageView img;
		public RelativeLayout titleLayout;
	    public TextView firstTitle;
	    public TextView lastTitle;
	    public TextView page;
	}
	
	public ImageCatalogueExpandableListAdapter(Context context,List<Stair> stairs,PinnedHeaderExpandableListView listView,int functionType){
		this.context = context;
		// The caller's list is kept by reference, so later changes to it appear after
		// notifyDataSetChanged.
		this.stairs = stairs;
		this.listView = listView;
		this.functionType = functionType;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		bitmapUtils = new BitmapUtils(context);
	}
	
	@Override
	public int getGroupCount() {
		return stairs.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// An empty stair list yields 0 without indexing; otherwise groupPosition must be in range.
		return stairs.size() > 0 ? stairs.get(groupPosition).getSecondaries().size() : 0;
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
	
	/**
	 * Returning true lets the list deliver child click events.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder groupViewHolder;
		// A new row is inflated and its views are cached in the tag; a recycled row reuses the
		// cached holder.
		if (convertView == null) {
			groupViewHolder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.item_image_catalogue_stair, null);
			groupViewHolder.title = (TextView) convertView.findViewById(R.id.textView_title);
			groupViewHolder.page = (TextView) convertView.findViewById(R.id.textView_page);
			groupViewHolder.arrows = (ImageView) convertView.findViewById(R.id.imageView_arrows);
			convertView.setTag(groupViewHolder);
		} else {
			groupViewHolder = (GroupViewHolder) convertView.getTag();
		}
		// The arrow follows the expanded flag passed in by the list and is set on every bind,
		// because rows are recycled.
		if(isExpanded){
			groupViewHolder.arrows.setImageResource(R.drawable.icon_fold_expand);
		}else{
			groupViewHolder.arrows.setImageResource(R.drawable.icon_fold_packup);
		}
		groupViewHolder.title.setText(stairs.get(groupPosition).getTitle());
		// Page range label: start 12 and end 15 give "P12-15".
		groupViewHolder.page.setText("P"+stairs.get(groupPosition).getStartPage()+"-"+stairs.get(groupPosition).getEndPage());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder childViewHolder;
		if (convertView == null) {
			childViewHolder = new ChildViewHolder();
			convertView = inflater.inflate(R.layout.item_image_catalogue_secondary, null);
			childViewHolder.img = (ImageView) convertView.findViewById(R.id.imageView_image);
			childViewHolder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.rl_iics_title);
			childViewHolder.firstTitle = (TextView) convertView.findViewById(R.id.textView_first_title);
			childViewHolder.lastTitle = (TextView) convertView.findViewById(R.id.textView_last_title);
			childViewHolder.page = (TextView) convertView.findViewById(R.id.textView_page);
			convertView.setTag(childViewHolder);
		} else {
			childViewHolder = (ChildViewHolder) convertView.getTag();
		}
		// The colour is set on every bind so recycled rows match functionType.
		if(functionType==0){
			childViewHolder.titleLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_title_light_blue));
		}else{
			childViewHolder.titleLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_title_light_brown));
		}
		// The image path is Configure.folder_Res followed by the child's img value, and
		// BitmapUtils loads it.
		bitmapUtils.display(childViewHolder.img,Configure.folder_Res + stairs.get(groupPosition).getSecondaries().get(childPosition).getImg());
		// Only the first two entries of the split title are read, one per line, so clipTitleString
		// must return at least two.
		String[] titles = Utils.clipTitleString(stairs.get(groupPosition).getSecondaries().get(childPosition).getTitle());
		childViewHolder.firstTitle.setText(titles[0]);
		childViewHolder.lastTitle.setText(titles[1]);
		childViewHolder.page.setText("P"+stairs.get(groupPosition).getSecondaries().get(childPosition).getStartPage()+"-"+stairs.get(groupPosition).getSecondaries().get(childPosition).getEndPage());
		return convertView; 
	}

	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		// Returns 2 when the position is the group's last child, 0 for a collapsed group row
		// (childPosition -1) and 1 otherwise. With 3 children, child 2 gives 2 and child 0 gives
		// 1. A group with no children has childCount - 1 equal to -1, so its group row returns 2
		// whether expanded or not.
		final int childCount = getChildrenCount(groupPosition);
	    if (childPosition == childCount - 1) {
	      return 2;
	    } else if (childPosition == -1
	        && !listView.isGroupExpanded(groupPosition)) {
	      return 0;
	    } else {
	      return 1;
	    }
	}

	/**
	 * The header view must contain textView_title, textView_page and imageView_arrows, the same
	 * ids as the group row.
	 */
	@Override
	public void configureHeader(View header, int groupPosition,
			int childPosition, int alpha) {
		((TextView) header.findViewById(R.id.textView_title)).setText(stairs.get(groupPosition).getTitle());
		((TextView) header.findViewById(R.id.textView_page)).setText("P"+stairs.get(groupPosition).getStartPage()+"-"+stairs.get(groupPosition).getEndPage());
		// The header arrow follows the list's own expanded state, since no expanded flag is passed
		// in.
		if(listView.isGroupExpanded(groupPosition)){
			((ImageView) header.findViewById(R.id.imageView_arrows)).setImageResource(R.drawable.icon_fold_expand);
		}else{
			((ImageView) header.findViewById(R.id.imageView_arrows)).setImageResource(R.drawable.icon_fold_packup);
		}
	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		groupStatusMap.put(groupPosition, status);
	}

	@Override
	public int getGroupClickStatus(int groupPosition) {
		 if (groupStatusMap.indexOfKey(groupPosition) >= 0) {
		      return groupStatusMap.get(groupPosition);
		    } else {
		      return 0;
		    }
	}

	@Override
	public void headerViewClickCheck(int firstVisibleGroupPos,
			int firstVisibleItemPos) {
	}

}
