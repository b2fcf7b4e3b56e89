/*
 * Spreads a fixed gap across each cell's left and right offsets so every column ends up the same
 * width. Items whose span covers the whole row, and views not laid out by a GridLayoutManager, get
 * no offsets.
 */
package com.king.reading.common.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal gaps between and around the cells of a grid; views spanning the whole width (headers,
 * footers) get none.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() >= spanCount) {
            return;
        }
        int column = params.getSpanIndex();
        // For spanCount 3 and spacing 30, column 0 gets left 30 and right 10, column 1 gets 20 and
        // 20, and column 2 gets 10 and 30. Adjacent cells therefore add up to a gap of exactly 30.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // Each row gets half the spacing above and half below, so the gap between rows is the full
        // spacing, while the top and bottom edges get only half.
        outRect.top = spacing / 2;
        outRect.bottom = spacing / 2;
    }
}
