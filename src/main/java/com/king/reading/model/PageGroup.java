/*
 * Module-level group of Book2 page items. It adds an expanded flag, a title and a page range text
 * to the selectable list holder. BookConverter builds each group with selectable and expanded both
 * false, and later state changes go through the setters.
 */
package com.king.reading.model;

import java.io.Serializable;
import java.util.List;

public class PageGroup extends SelectableListHolder<Book2> implements Serializable {
    public boolean expanded;
    public String title;
    public String pageRange;

    public PageGroup(boolean selectable, boolean expanded, String title, String pageRange, List<Book2> items) {
        super(selectable, items);
        this.expanded = expanded;
        this.title = title;
        this.pageRange = pageRange;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPageRange() {
        return pageRange;
    }

    public void setPageRange(String pageRange) {
        this.pageRange = pageRange;
    }
}
