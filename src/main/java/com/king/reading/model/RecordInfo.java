package com.king.reading.model;

/**
 * Plain data holder; every field starts null or zero.
 */
public class RecordInfo {
    public long id;
    public String name;
    public String date;
    public String description;
    public String imageUrl;
}
