package com.king.reading.common.adapter;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.king.reading.model.ListHolder;

import java.util.List;

/**
 * {@link ItemAdapterHelper} whose row names the view that holds the children
 * ({@link #getChildContainerId()}); {@link #convert} fills the children, so subclasses that
 * override it call super.
 */
public abstract class ConfigurableQuickAdapter<T extends ListHolder<?>> extends ItemAdapterHelper<T> {

    public ConfigurableQuickAdapter(@LayoutRes int layoutResId, List<T> data, int orientation, int columns) {
        super(layoutResId, data, orientation, columns);
    }

    /** Fills the child view of the group's item at the given index. */
    protected abstract void bindChild(ViewGroup parent, ItemAdapterHelper.ItemHolder holder, T item, int index);

    @IdRes
    protected abstract int getChildContainerId();

    @LayoutRes
    protected abstract int getChildLayoutId();

    @Override
    protected final void convertSubItem(ViewGroup subView, ItemHolder itemHolder, T item, int index) {
        bindChild(subView, itemHolder, item, index);
    }

    @Override
    protected final int getSubItemLayoutId() {
        return getChildLayoutId();
    }

    @Override
    final int getSubItemContainerId() {
        return getChildContainerId();
    }
}
