/*
 * One unit entry for display. unitId is final and identifies the unit, while the cover, title and
 * page range text stay mutable.
 */
package com.king.reading.model;

public class UnitItem {
    public String coverUrl;
    public String title;
    public String pageRange;
    public final long unitId;

    public UnitItem(String coverUrl, String title, String pageRange, long unitId) {
        this.coverUrl = coverUrl;
        this.title = title;
        this.pageRange = pageRange;
        this.unitId = unitId;
    }
}
