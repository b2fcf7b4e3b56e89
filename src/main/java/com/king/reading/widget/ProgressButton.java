/*
 * The background drawn by View acts as the button face. onDraw adds a clockwise arc from twelve
 * o'clock for progress / max, and draws nothing at zero progress.
 */
package com.king.reading.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round button (its background) with its progress drawn as an arc around it.
 */
public class ProgressButton extends View {
	private int max = 100;
	private int progress;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public ProgressButton(Context context) {
		this(context, null);
	}

	public ProgressButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.rgb(0x2b, 0xb8, 0x6a));
		paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
		setClickable(true);
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		// A floor of 1 keeps the sweep division defined.
		this.max = Math.max(1, max);
		invalidate();
	}

	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(max, progress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (progress > 0) {
			float inset = paint.getStrokeWidth() / 2;
			// Inset by half the stroke to keep the arc inside the view: at density 2 the stroke is
			// 8 px, so a 100 px view gets the oval 4..96, and progress 50 of 100 sweeps 180
			// degrees.
			oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
			canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
		}
	}
}
