/*
 * Adds a selectable flag to ListHolder. UnitGroup, PageGroup and TitledStringList build on it, and
 * BookConverter uses the flag to mark only the first unit group.
 */
package com.king.reading.model;

import java.io.Serializable;
import java.util.List;

public class SelectableListHolder<T> extends ListHolder<T> implements Serializable {
    public boolean selectable;

    public SelectableListHolder(boolean selectable, List<T> items) {
        super(items);
        this.selectable = selectable;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
