/*
 * Holds a copied list of tap areas whose position and size are fractions of the view, and maps a
 * finished tap to the first area containing it. It plays that area's sound from a path built from
 * Configure.folder_Res, the stored currCoursePath and the area's sound path, while a framed
 * overlay marks the area. Auto reading uses the same play path: the player's completion callback
 * removes the frame and calls next. next advances autoIndex only while auto is set, so clearing
 * auto stops the chain after the current sound.
 */
package com.king.reading.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.king.reading.data.DialogButtonConfig;
import com.king.reading.util.Configure;
import com.king.reading.util.HandlerStrings;
import com.king.reading.util.MediaPlayerUtil;
import com.king.reading.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A page's tap areas over its picture. A tap plays the area's sound with a frame around it
 * (PAGELAYOUT_DRAW_FRAME / PAGELAYOUT_REMOVE_FRAME to the handler); autoReading plays every area
 * in turn and then asks for the next page (READING_TURN_PAGE); a tap while reading all stops it
 * (INTERRUPT_READING_ALL_PAGE).
 */
public class PageLayout extends FrameLayout {
	private final List<DialogButtonConfig> configs = new ArrayList<DialogButtonConfig>();
	private Handler handler;
	private View frame;
	private boolean auto;
	private int autoIndex;

	public PageLayout(Context context) {
		super(context);
	}

	public PageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Keeps a copy of the areas. */
	public void setConfigs(List<DialogButtonConfig> configs, Handler handler) {
		this.configs.clear();
		this.configs.addAll(configs);
		this.handler = handler;
	}

	/**
	 * Returns the internal list itself, not a copy.
	 */
	public List<DialogButtonConfig> getConfigs() {
		return configs;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Before layout the size is zero and the fractions below would divide by it, so the event
		// falls through.
		if (configs.isEmpty() || getWidth() == 0 || getHeight() == 0) {
			return super.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			DialogButtonConfig config = find(event.getX() / getWidth(), event.getY() / getHeight());
			if (config != null) {
				if (auto) {
					auto = false;
					send(HandlerStrings.INTERRUPT_READING_ALL_PAGE);
				}
				play(config);
			}
		}
		// Consuming every event, ACTION_DOWN included, is what makes the view receive the later
		// ACTION_UP.
		return true;
	}

	private DialogButtonConfig find(float fx, float fy) {
		for (DialogButtonConfig config : configs) {
			// Areas are tried in list order, so where two overlap the earlier one wins.
			if (config.contains(fx, fy)) {
				return config;
			}
		}
		return null;
	}

	/** Plays every area of the page in order, then asks for the next page. */
	public void autoReading() {
		auto = true;
		autoIndex = 0;
		// With no areas, next goes straight to the turn-page message.
		next();
	}

	private void next() {
		if (!auto) {
			return;
		}
		if (autoIndex < configs.size()) {
			play(configs.get(autoIndex++));
		} else {
			auto = false;
			removeFrame();
			send(HandlerStrings.READING_TURN_PAGE);
		}
	}

	private void play(DialogButtonConfig config) {
		drawFrame(config);
		MediaPlayerUtil.playFromSdCard(getContext(), Configure.folder_Res
				+ Utils.sharePreGet(getContext(), "currCoursePath") + config.getSoundFilePath());
		// The listener is set after the play call, on the instance that getInstance returns. After
		// a plain tap auto is false, so its call to next returns at once.
		MediaPlayerUtil.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				removeFrame();
				next();
			}
		});
	}

	private void drawFrame(DialogButtonConfig config) {
		removeFrame();
		frame = new View(getContext());
		GradientDrawable border = new GradientDrawable();
		border.setColor(Color.argb(0x30, 0x2b, 0xb8, 0x6a));
		border.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.rgb(0x2b, 0xb8, 0x6a));
		frame.setBackground(border);
		// Fractions become pixels here: a view 800 wide with x 0.25 and width 0.5 gives a frame
		// 400 wide at left margin 200.
		LayoutParams lp = new LayoutParams((int) (config.getWidth() * getWidth()), (int) (config.getHeight() * getHeight()));
		lp.leftMargin = (int) (config.getX() * getWidth());
		lp.topMargin = (int) (config.getY() * getHeight());
		addView(frame, lp);
		send(HandlerStrings.PAGELAYOUT_DRAW_FRAME);
	}

	/** Takes the frame away. */
	public void removeFrame() {
		if (frame != null) {
			removeView(frame);
			frame = null;
			send(HandlerStrings.PAGELAYOUT_REMOVE_FRAME);
		}
	}

	private void send(int what) {
		if (handler != null) {
			handler.sendEmptyMessage(what);
		}
	}
}
