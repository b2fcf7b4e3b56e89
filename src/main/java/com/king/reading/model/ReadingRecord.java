/*
 * A mutable holder for a book's chapter position, read times, note and synced flag.
 */
package com.king.reading.model;

public class ReadingRecord {
    public int chapterIndex;
    public String chapterTitle;
    public String bookId;
    public long totalReadTime;
    public long lastReadTime;
    public String note;
    public boolean synced;
}
