package com.king.reading.widget.drawer.model.interfaces;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * A row of the navigation drawer: the drawer inflates {@link #getLayoutRes()} once per
 * {@link #getType()}, makes the holder with {@link #createViewHolder} and fills it with
 * {@link #bind}.
 */
public interface DrawerItem<VH extends RecyclerView.ViewHolder> {

    long getIdentifier();

    int getType();

    @LayoutRes
    int getLayoutRes();

    VH createViewHolder(View view);

    void bind(VH holder, List payloads);

    boolean isEnabled();

    boolean isSelected();

    void setSelected(boolean selected);
}
