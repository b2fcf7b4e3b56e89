/*
 * Lists courses in a grid, building one CourseListViewHolder per newly inflated row view and
 * keeping every holder it builds. Recycled views get their holder back from the view tag and are
 * rebound to the course at the new position. As a download observer it receives CourseInfo2
 * updates and posts each one to the main thread, into whichever holders currently show an equal
 * course.
 */
package com.king.reading.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.king.reading.controler.CourseDownloadManager;
import com.king.reading.data.CourseInfo2;

import java.util.ArrayList;
import java.util.List;

/**
 * The course grid: one CourseListViewHolder per shown course; download changes refresh the holder
 * showing that course, on the main thread.
 */
public class CourseListAdapter extends BaseAdapter implements CourseDownloadManager.CourseDownloadObserver {
	private final Activity activity;
	/**
	 * A null list argument leaves this empty list, so the grid shows no rows instead of failing.
	 */
	private List<CourseInfo2> courses = new ArrayList<CourseInfo2>();
	/**
	 * Grows by one for each inflated row and is never pruned here. The lock lets refresh read it
	 * while getView adds to it.
	 */
	private final List<CourseListViewHolder> holders = new ArrayList<CourseListViewHolder>();

	public CourseListAdapter(Activity activity, List<CourseInfo2> courses) {
		this.activity = activity;
		if (courses != null) {
			this.courses = courses;
		}
	}

	@Override
	public int getCount() {
		return courses.size();
	}

	@Override
	public Object getItem(int position) {
		return courses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CourseListViewHolder holder;
		if (convertView == null) {
			holder = new CourseListViewHolder(courses.get(position), activity);
			convertView = holder.getRootView();
			convertView.setTag(holder);
			synchronized (holders) {
				holders.add(holder);
			}
		} else {
			holder = (CourseListViewHolder) convertView.getTag();
			holder.setData(courses.get(position));
		}
		return convertView;
	}

	@Override
	public void onDownloadStateChanged(CourseInfo2 download) {
		refresh(download);
	}

	@Override
	public void onDownloadProgressed(CourseInfo2 download) {
		refresh(download);
	}

	private void refresh(final CourseInfo2 download) {
		List<CourseListViewHolder> shown;
		synchronized (holders) {
			// The copy is taken under the lock so the loop below runs without holding it.
			shown = new ArrayList<CourseListViewHolder>(holders);
		}
		for (final CourseListViewHolder holder : shown) {
			// Holders with no data or no ID are skipped; a match is decided by CourseInfo2.equals.
			if (holder.getData() != null && holder.getData().getID() != null && holder.getData().equals(download)) {
				// setData changes views, so each matching holder gets its own runnable on the UI
				// thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						holder.setData(download);
					}
				});
			}
		}
	}
}
