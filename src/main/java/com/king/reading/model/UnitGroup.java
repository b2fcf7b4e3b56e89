/*
 * Selectable group of UnitItem entries with a title and a page range text. BookConverter builds
 * one per book module.
 */
package com.king.reading.model;

import java.util.List;

public class UnitGroup extends SelectableListHolder<UnitItem> {
    public String title;
    public String pageRange;

    public UnitGroup(boolean selectable, String title, String pageRange, List<UnitItem> items) {
        super(selectable, items);
        this.title = title;
        this.pageRange = pageRange;
    }
}
