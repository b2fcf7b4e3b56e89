/*
 * Plain holder of a file's URL, size and completed flag, set through the constructor.
 */
package com.king.reading.model;

public class FileInfo {
    public String url;
    public boolean completed;
    public long size;

    public FileInfo(String url, boolean completed, long size) {
        this.url = url;
        this.completed = completed;
        this.size = size;
    }
}
