/*
 * Selectable list of strings paired with a title field.
 */
package com.king.reading.model;

import java.util.List;

public class TitledStringList extends SelectableListHolder<String> {
    public String title;

    public TitledStringList(boolean selectable, String title, List<String> items) {
        super(selectable, items);
        this.title = title;
    }
}
