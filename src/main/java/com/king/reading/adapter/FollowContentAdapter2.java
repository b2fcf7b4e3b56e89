/*
 * Adapts a list of Follow items to a ListView, with one FollowViewHolder2 per row view, and tracks
 * which holders are on screen so FollowManager observer callbacks refresh only those rows. getView
 * creates or reuses a holder through the view tag and records it, and onMovedToScrapHeap drops it.
 * State and progress callbacks match holders by Follow identity and post the update to the row's
 * view, so it runs on the UI thread.
 */
package com.king.reading.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.king.reading.controler.FollowManager;
import com.king.reading.data.Follow;

import java.util.ArrayList;
import java.util.List;

public class FollowContentAdapter2 extends BaseAdapter implements FollowManager.FollowObserver ,AbsListView.RecyclerListener{
	private LayoutInflater inflater;
	private List<Follow> follows = new ArrayList<Follow>() ;
	private Context context;
	private List<FollowViewHolder2> displayedHolders = new ArrayList<FollowViewHolder2>();//记录当前正在显示的listView Item
	
	public FollowContentAdapter2(Context context,List<Follow> follows){
		this.inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Keeps the caller's list by reference, not a copy.
		this.follows = follows;
		this.context = context;
	}

	@Override
	public int getCount() {
		return follows.size();
	}

	@Override
	public Object getItem(int position) {
		return follows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FollowViewHolder2 holder;
		// A new view stores its holder as the tag, which the reuse branch and onMovedToScrapHeap
		// both read back.
		if (convertView == null) {
			holder = new FollowViewHolder2(follows.get(position),context);
			convertView = holder.getRootView();
			convertView.setTag(holder);
		}else{
			holder=(FollowViewHolder2)convertView.getTag();
			holder.setData(follows.get(position));
		}
		displayedHolders.add(holder);
		return convertView;
	}
	
	public List<FollowViewHolder2> getDisplayedHolders(){
		// Returns a copy, so callbacks loop over a snapshot that getView and onMovedToScrapHeap
		// may change meanwhile.
		return new ArrayList<FollowViewHolder2>(this.displayedHolders);
	}
	/**
	 * 当状态发生变化时，更新对应列表项的显示
	 * 只有当某个ListView Item处于显示状态，才需要更新这个Item
	 */
	@Override
	public void onStateChanged(final Follow follow) {
		List<FollowViewHolder2> displayItems= getDisplayedHolders();
		for(int i=0;i<displayItems.size();i++){
			final FollowViewHolder2 holder = displayItems.get(i);
			// Compares by reference, so only a holder holding this exact Follow instance is
			// refreshed.
			if(follow == holder.getData()){
				holder.getRootView().post(new Runnable() {
					@Override
					public void run() {
						holder.setData(follow);
					}
				});
			}
		}
	}
	/**
	 * 当View被回收时，将View对应的Holder移出displayItems
	 */
	@Override
	public void onMovedToScrapHeap(View view) {
		if (view != null) {
			FollowViewHolder2 holder = (FollowViewHolder2) view.getTag();
			displayedHolders.remove(holder);
		}
	}

	@Override
	public void onProgressed(Follow follow) {
		List<FollowViewHolder2> displayItems= getDisplayedHolders();
		for(final FollowViewHolder2 holder : displayItems){
			if(follow == holder.getData()){
				holder.getRootView().post(new Runnable() {
					@Override
					public void run() {
						holder.setRecordProgress();
						holder.setSoundProgress();
						holder.setPlayBackProgress();
					}
				});
			}
		}
	}
	
}
