/*
 * Lays its children out in a horizontal row, each as wide as the layout, and shows one by setting
 * its own scroll offset to a multiple of its width. Dragging scrolls directly. On release, a fling
 * or the nearer half picks a screen, and a Scroller animates the rest, driven by computeScroll.
 * currentScreen holds the target of the last snap.
 */
package com.king.reading.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Its children side by side, one screen (its width) each; a horizontal swipe or snapToScreen moves
 * to a screen and tells the listener which one is shown.
 */
public class ScrollLayout extends ViewGroup {

	public interface OnViewChangeListener {
		void OnViewChange(int view);
	}

	/**
	 * In pixels per second, since the tracker is asked for velocity per 1000 ms.
	 */
	private static final int SNAP_VELOCITY = 600;
	private final Scroller scroller;
	private final int touchSlop;
	private VelocityTracker velocityTracker;
	private int currentScreen;
	private float lastX, downX;
	private boolean dragging;
	private OnViewChangeListener listener;

	public ScrollLayout(Context context) {
		this(context, null);
	}

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void SetOnViewChangeListener(OnViewChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				// Gone children keep their slot: child i starts at i times the width.
				child.layout(i * width, 0, (i + 1) * width, b - t);
			}
		}
		if (changed) {
			// After a size change the offset is rebuilt from the current screen, so the same
			// screen stays shown.
			scrollTo(currentScreen * width, 0);
		}
	}

	public void snapToScreen(int whichScreen) {
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		int delta = whichScreen * getWidth() - getScrollX();
		// Duration is twice the distance in ms, capped at 600: width 720 from offset 100 to screen
		// 1 gives delta 620 and 600 ms, while a 50 px snap takes 100 ms.
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.min(600, Math.abs(delta) * 2));
		currentScreen = whichScreen;
		invalidate();
		if (listener != null) {
			listener.OnViewChange(currentScreen);
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			// A touch during a running snap is taken at once, so the finger can catch the page.
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - downX) > touchSlop) {
				dragging = true;
			}
			break;
		default:
			dragging = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = (int) (lastX - ev.getX());
			lastX = ev.getX();
			// Finger motion scrolls the content the other way, clamped between the first and last
			// screen.
			int target = Math.max(0, Math.min(getScrollX() + dx, (getChildCount() - 1) * getWidth()));
			scrollTo(target, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getXVelocity();
			// A positive velocity is a finger moving right, which goes to the previous screen.
			if (velocity > SNAP_VELOCITY && currentScreen > 0) {
				snapToScreen(currentScreen - 1);
			} else if (velocity < -SNAP_VELOCITY && currentScreen < getChildCount() - 1) {
				snapToScreen(currentScreen + 1);
			} else {
				int width = Math.max(1, getWidth());
				// Otherwise the nearer screen wins: width 720 and offset 400 give (400 + 360) /
				// 720 = 1.
				snapToScreen((getScrollX() + width / 2) / width);
			}
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			break;
		}
		return true;
	}
}
