/*
 * Clips normal ImageView drawing to the largest circle centred in the view, rebuilding one reused
 * Path on each draw.
 */
package com.king.reading.widget.drawer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside a circle (avatars).
 */
public class BezelImageView extends ImageView {

    private final Path clip = new Path();

    public BezelImageView(Context context) {
        super(context);
    }

    public BezelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BezelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn before layout gives the view a size.
        if (width == 0 || height == 0) {
            return;
        }
        clip.reset();
        // The radius is half the shorter side: a 200×120 view gets radius 60 at (100, 60), so the
        // sides are cut off.
        clip.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        // Undoes the clip for anything drawn after this view.
        canvas.restoreToCount(save);
    }
}
