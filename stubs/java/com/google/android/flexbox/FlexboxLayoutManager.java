// Stand-in for flexbox's FlexboxLayoutManager (com.google.android.flexbox: no support-library
// build is served here): a support-library RecyclerView LayoutManager that lays the items out in
// rows, left to right, starting a new row when the next item does not fit, and spreads each row's
// free space as JustifyContent says. It does not scroll; the RecyclerView wraps its rows.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int justifyContent = JustifyContent.FLEX_START;

    public FlexboxLayoutManager(Context context) {
    }

    public void setJustifyContent(@JustifyContent int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int used = 0;
        List<View> row = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = outerWidth(view);
            if (!row.isEmpty() && used + w > width) {
                top += layoutRow(row, width - used, top);
                row.clear();
                used = 0;
            }
            row.add(view);
            used += w;
        }
        if (!row.isEmpty()) {
            layoutRow(row, width - used, top);
        }
    }

    /** Places one row at top and returns its height. */
    private int layoutRow(List<View> row, int free, int top) {
        float gap = justifyContent == JustifyContent.SPACE_AROUND ? Math.max(0, free) / (float) row.size() : 0;
        float x = getPaddingLeft() + gap / 2;
        int height = 0;
        for (View view : row) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int left = (int) x + lp.leftMargin;
            int t = top + lp.topMargin;
            layoutDecorated(view, left, t, left + getDecoratedMeasuredWidth(view), t + getDecoratedMeasuredHeight(view));
            x += outerWidth(view) + gap;
            height = Math.max(height, getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin);
        }
        return height;
    }

    private int outerWidth(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }
}
