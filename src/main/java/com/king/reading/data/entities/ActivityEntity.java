/*
 * Plain row model for one activity: an id, text and URL fields, and long start and end times, with
 * activityId as its table key.
 */
package com.king.reading.data.entities;

import com.raizlabs.android.dbflow.g.b_2;

public class ActivityEntity extends b_2 {
    public int activityId;
    public String detail;
    public String coverURL;
    public long startTime;
    public long endTime;
    public String activityUrl;
    public String activityDataUrl;
    public String iconUrl;
}
