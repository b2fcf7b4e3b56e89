/*
 * The header view is never added as a child. The list measures it, lays it out and draws it over
 * the rows itself, and places it on every scroll and layout from the adapter's header state for
 * the first visible position. The list is its own scroll listener and forwards to any outer one.
 * It intercepts touches that start on the visible header, so that a tap there clicks the header's
 * group.
 */
package com.king.reading.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the header of the first visible group pinned at its top; the
 * next group's header pushes it up. The adapter fills the pinned view (HeaderAdapter); a tap on
 * it acts as a tap on its group.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

	/**
	 * States returned by getHeaderState: gone hides the header, visible pins it at the top, and
	 * any other value is handled as pushed up by the next group's row.
	 */
	public interface HeaderAdapter {
		int PINNED_HEADER_GONE = 0;
		int PINNED_HEADER_VISIBLE = 1;
		int PINNED_HEADER_PUSHED_UP = 2;

		int getHeaderState(int groupPosition, int childPosition);

		void configureHeader(View header, int groupPosition, int childPosition, int alpha);

		void setGroupClickStatus(int groupPosition, int status);

		int getGroupClickStatus(int groupPosition);

		void headerViewClickCheck(int firstVisibleGroupPos, int firstVisibleItemPos);
	}

	private View header;
	private HeaderAdapter headerAdapter;
	private boolean headerVisible;
	private int headerWidth, headerHeight;
	private OnScrollListener scrollListener;
	private boolean downOnHeader;

	public PinnedHeaderExpandableListView(Context context) {
		super(context);
		// The overridden setOnScrollListener only stores the outer listener, so this super call is
		// what keeps the list as the real scroll listener.
		super.setOnScrollListener(this);
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(this);
	}

	/** The view to pin; type (the catalogue: 0 pictures, 1 check boxes) changes nothing here. */
	public void setHeaderView(View view, int type) {
		header = view;
		if (view != null && view.getLayoutParams() == null) {
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		requestLayout();
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		// An adapter that does not implement HeaderAdapter leaves the header hidden.
		headerAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (header != null) {
			measureChild(header, widthMeasureSpec, heightMeasureSpec);
			headerWidth = header.getMeasuredWidth();
			headerHeight = header.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (header != null) {
			header.layout(0, 0, headerWidth, headerHeight);
			configureHeaderView(getFirstVisiblePosition());
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible && header != null) {
			drawChild(canvas, header, getDrawingTime());
		}
	}

	/** Places and fills the pinned header for the first visible list position. */
	public void configureHeaderView(int position) {
		if (header == null || headerAdapter == null || getExpandableListAdapter() == null
				|| getExpandableListAdapter().getGroupCount() == 0) {
			headerVisible = false;
			return;
		}
		// Converts the flat list position to a packed group/child position. A negative group means
		// the position belongs to no group, and the header is hidden.
		long packed = getExpandableListPosition(position);
		int group = getPackedPositionGroup(packed);
		int child = getPackedPositionChild(packed);
		if (group < 0) {
			headerVisible = false;
			return;
		}
		switch (headerAdapter.getHeaderState(group, child)) {
		case HeaderAdapter.PINNED_HEADER_GONE:
			headerVisible = false;
			break;
		case HeaderAdapter.PINNED_HEADER_VISIBLE:
			fillHeader(group, child);
			// Layout is redone only when the top has moved, which avoids a layout pass on each
			// scroll.
			if (header.getTop() != 0) {
				header.layout(0, 0, headerWidth, headerHeight);
			}
			headerVisible = true;
			break;
		default:
			View first = getChildAt(0);
			int bottom = first == null ? headerHeight : first.getBottom();
			// The header moves up by however much the first row's bottom falls short of its
			// height: height 60 and bottom 45 give y = -15, so it is laid out from -15 to 45.
			int y = bottom < headerHeight ? bottom - headerHeight : 0;
			fillHeader(group, child);
			if (header.getTop() != y) {
				header.layout(0, y, headerWidth, headerHeight + y);
			}
			headerVisible = true;
			break;
		}
	}

	/**
	 * Has the adapter fill the header. The header has no parent to measure and lay it out again
	 * when the adapter changes its content (its title), so that is done here.
	 */
	private void fillHeader(int group, int child) {
		headerAdapter.configureHeader(header, group, child, 255);
		if (header.isLayoutRequested()) {
			measureChild(header, MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
			headerWidth = header.getMeasuredWidth();
			headerHeight = header.getMeasuredHeight();
			header.layout(0, header.getTop(), headerWidth, header.getTop() + headerHeight);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (onHeader(ev) && ev.getAction() == MotionEvent.ACTION_DOWN) {
			downOnHeader = true;
			// Taking the down event keeps the row under the header from reacting, and the rest of
			// the gesture then comes to onTouchEvent.
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (downOnHeader) {
			if (ev.getAction() == MotionEvent.ACTION_UP) {
				downOnHeader = false;
				// The click fires only if the finger lifts while still on the header. It goes
				// through ExpandableListView's item click handling at the group's flat position,
				// as a tap on the group row would.
				if (onHeader(ev)) {
					long packed = getExpandableListPosition(getFirstVisiblePosition());
					int group = getPackedPositionGroup(packed);
					if (group >= 0) {
						int flat = getFlatListPosition(getPackedPositionForGroup(group));
						performItemClick(null, flat, getItemIdAtPosition(flat));
					}
				}
			} else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
				downOnHeader = false;
			}
			// While a header gesture is under way, every event, moves included, is consumed here.
			return true;
		}
		return super.onTouchEvent(ev);
	}

	private boolean onHeader(MotionEvent ev) {
		// Only the right edge is checked horizontally. The vertical range follows the header's
		// current top, which is negative while it is pushed up.
		return headerVisible && header != null && ev.getX() <= headerWidth && ev.getY() >= header.getTop()
				&& ev.getY() <= header.getBottom();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		configureHeaderView(firstVisibleItem);
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
