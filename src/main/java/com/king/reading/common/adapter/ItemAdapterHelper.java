package com.king.reading.common.adapter;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import com.king.reading.model.ListHolder;

import java.util.List;

/**
 * Adapter for groups: each row shows one group and, under it, one child view per item of the
 * group ({@link ListHolder#getItems()}), laid out in rows of {@code columns} cells (one single row
 * when {@code orientation} is {@link LinearLayout#HORIZONTAL}). {@link #convertSubItem} fills a
 * child; subclasses that override {@link #convert} call super to get the children.
 */
public abstract class ItemAdapterHelper<T extends ListHolder<?>> extends BaseQuickAdapter<T, BaseViewHolder> {

    private static final String CHILDREN_TAG = "ItemAdapterHelper.children";

    private final int orientation;
    private final int columns;

    public ItemAdapterHelper(@LayoutRes int layoutResId, List<T> data, int orientation, int columns) {
        super(layoutResId, data);
        this.orientation = orientation;
        this.columns = Math.max(1, columns);
    }

    /** Fills the child view of the group's item at the given index. */
    protected abstract void convertSubItem(ViewGroup subView, ItemHolder itemHolder, T item, int index);

    @LayoutRes
    protected abstract int getSubItemLayoutId();

    /** The view of the row that holds the children; 0 puts them at the end of the row's root. */
    @IdRes
    int getSubItemContainerId() {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        int containerId = getSubItemContainerId();
        ViewGroup container = containerId != 0 ? (ViewGroup) helper.getView(containerId) : (ViewGroup) helper.itemView;
        LinearLayout children = (LinearLayout) container.findViewWithTag(CHILDREN_TAG);
        if (children == null) {
            children = new LinearLayout(container.getContext());
            children.setTag(CHILDREN_TAG);
            children.setOrientation(LinearLayout.VERTICAL);
            container.addView(children, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        children.removeAllViews();

        int count = item.getItems() == null ? 0 : item.getItems().size();
        int perRow = orientation == LinearLayout.HORIZONTAL ? Math.max(1, count) : columns;
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % perRow == 0) {
                row = new LinearLayout(container.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                children.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            View child = inflater.inflate(getSubItemLayoutId(), row, false);
            row.addView(child, cell());
            convertSubItem((ViewGroup) child, new ItemHolder(child), item, i);
        }
        // Empty cells keep the last row's children as wide as the others.
        for (int i = count; row != null && i % perRow != 0; i++) {
            row.addView(new Space(container.getContext()), cell());
        }
    }

    private static LinearLayout.LayoutParams cell() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }

    /** Holder of one child view. */
    public static class ItemHolder {
        private final View view;

        public ItemHolder(View view) {
            this.view = view;
        }

        public <V extends View> V getView(@IdRes int viewId) {
            return (V) view.findViewById(viewId);
        }
    }
}
