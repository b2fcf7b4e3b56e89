/*
 * Base holder of a list of items. Serializing it also needs the list and its elements to be
 * serializable.
 */
package com.king.reading.model;

import java.io.Serializable;
import java.util.List;

public class ListHolder<T> implements Serializable {
    public List<T> items;

    public ListHolder(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
