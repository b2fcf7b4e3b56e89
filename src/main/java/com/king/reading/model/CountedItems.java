/*
 * A total count with a list of named counts. The constructors store the given values and list as
 * passed, and the total is not computed from the items.
 */
package com.king.reading.model;

import java.util.List;

public class CountedItems {
    public int count;
    public List<CountedItem> items;

    public static class CountedItem {
        public String name;
        public int count;

        public CountedItem(String name, int count) {
            this.name = name;
            this.count = count;
        }
    }

    public CountedItems(int count, List<CountedItem> items) {
        this.count = count;
        this.items = items;
    }
}
