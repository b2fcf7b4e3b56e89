/*
 * Draws a two-colour ring sized to the smaller side of the view and centred in it, with the
 * finished arc starting at twelve o'clock, the rest in grey, and an integer percentage in the
 * centre. The setters only store a value and invalidate. All geometry is worked out again in
 * onDraw from the current size.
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
 * A ring that fills clockwise from the top with progress / max, with the percentage in the middle
 * unless the text is turned off.
 */
public class DonutProgress extends View {

    private static final int FINISHED_COLOR = Color.rgb(47, 223, 189);
    private static final int UNFINISHED_COLOR = Color.rgb(221, 221, 221);

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;
    private boolean showText = true;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(FINISHED_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Non-positive values are ignored, so max stays at least 1 and the divisions in onDraw
        // never divide by zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Clamped against the current max, so set max first when changing both.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        ringPaint.setStrokeWidth(stroke);
        // The oval is inset by half the stroke so the stroke stays inside the square: for a 200 by
        // 100 view, size is 100 and stroke 10, so the oval spans 55..145 across and 5..95 down.
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        float sweep = 360f * progress / max;
        ringPaint.setColor(UNFINISHED_COLOR);
        canvas.drawArc(oval, -90f + sweep, 360f - sweep, false, ringPaint);
        ringPaint.setColor(FINISHED_COLOR);
        canvas.drawArc(oval, -90f, sweep, false, ringPaint);
        if (showText) {
            textPaint.setTextSize(size / 4f);
            float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            // Integer arithmetic truncates, so 1 of 3 shows 33%.
            canvas.drawText(progress * 100 / max + "%", getWidth() / 2f, baseline, textPaint);
        }
    }
}
