/*
 * Adapter row that is either a header or an item, as chosen by itemType, with a title, a subtitle
 * and a selected flag.
 */
package com.king.reading.model;

import com.king.reading.common.adapter.entity.AdapterItem;

public class TypedItem implements AdapterItem {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public int itemType;
    public String title;
    public String subtitle;
    public boolean selected;

    public TypedItem(int itemType, String title, String subtitle, boolean selected) {
        this.itemType = itemType;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
    }

    /**
     * Returns the stored type as given; it is not checked against the two constants.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
