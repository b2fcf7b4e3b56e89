/*
 * Plain model holding a book's id, resource id, names, cover URL and area name.
 */
package com.king.reading.data.entities;

import com.raizlabs.android.dbflow.g.b_2;

public class BookBaseEntity extends b_2 {
    public long bookId;
    public int resourceId;
    public String bookName;
    public String fullName;
    public String coverURL;
    public String areaName;
}
