/*
 * Display item with two constructors: one for selectable entries with an id, one for entries with
 * a description. Fields that a constructor skips keep their defaults, such as id 0, selected false
 * or description null.
 */
package com.king.reading.model;

public class PreviewItem {
    public int id;
    public String name;
    public boolean selected;
    public String imageUrl;
    public String description;

    public PreviewItem(int id, String name, String imageUrl, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.imageUrl = imageUrl;
    }

    public PreviewItem(String name, String description, String imageUrl) {
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
    }
}
