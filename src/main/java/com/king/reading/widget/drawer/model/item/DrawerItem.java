package com.king.reading.widget.drawer.model.item;

import android.support.v7.widget.RecyclerView;

/**
 * The drawer row under the name the reading screen's view lists it by; the same contract as
 * {@link com.king.reading.widget.drawer.model.interfaces.DrawerItem}.
 */
public interface DrawerItem<VH extends RecyclerView.ViewHolder>
        extends com.king.reading.widget.drawer.model.interfaces.DrawerItem<VH> {
}
