/*
 * Measures five 24dp star cells and draws every star in grey. It then draws the same star again in
 * the fill colour, clipped to the filled part of its cell, so a fractional rating fills a star
 * from the left.
 */
package com.king.reading.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars, filled up to the rating (parts of a star for a fraction).
 */
public class SimpleRatingBar extends View {

    private static final int STARS = 5;
    private static final int FILL_COLOR = Color.rgb(255, 193, 7);
    private static final int EMPTY_COLOR = Color.rgb(221, 221, 221);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(rating, STARS));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = Math.round(24 * getResources().getDisplayMetrics().density);
        // resolveSize lets an exact or smaller parent limit override the wanted size.
        setMeasuredDimension(resolveSize(starSize * STARS, widthMeasureSpec), resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells stay square, using the smaller of a fifth of the width and the full height, with
        // stars placed from the left edge.
        float cell = Math.min(getWidth() / (float) STARS, getHeight());
        for (int i = 0; i < STARS; i++) {
            makeStar(i * cell + cell / 2f, getHeight() / 2f, cell * 0.45f);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(star, paint);
            // How much of star i is filled: rating 3.5 fills stars 0 to 2, half of star 3 and none
            // of star 4.
            float filled = Math.max(0f, Math.min(1f, rating - i));
            if (filled > 0f) {
                int save = canvas.save();
                canvas.clipRect(i * cell, 0, i * cell + cell * filled, getHeight());
                paint.setColor(FILL_COLOR);
                canvas.drawPath(star, paint);
                // Restoring drops the clip, so the next star is drawn unclipped.
                canvas.restoreToCount(save);
            }
        }
    }

    private void makeStar(float cx, float cy, float radius) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points 36 degrees apart, starting straight up, alternate between the outer
            // radius and 0.45 of it for the inner corners.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? radius : radius * 0.45f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
