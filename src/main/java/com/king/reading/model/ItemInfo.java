/*
 * Mutable display item; every field starts at its Java default.
 */
package com.king.reading.model;

public class ItemInfo {
    public String title;
    public String content;
    public String imageUrl;
    public String subtitle;
    public int type;
    public boolean selected;
}
