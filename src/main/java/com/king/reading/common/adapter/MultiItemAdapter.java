package com.king.reading.common.adapter;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import com.king.reading.common.adapter.entity.AdapterItem;

import java.util.List;

/**
 * Adapter whose rows take their layout from the item's type: {@link #addItemType} names the
 * layout of each type that {@link AdapterItem#getItemType()} returns.
 */
public abstract class MultiItemAdapter<T extends AdapterItem, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    private final SparseIntArray layouts = new SparseIntArray();

    public MultiItemAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    int getLayoutId(int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalStateException("No layout added for item type " + viewType);
        }
        return layout;
    }
}
