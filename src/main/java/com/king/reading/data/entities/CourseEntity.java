/*
 * Row model for the CourseEntity table; each public field is one column, keyed by courseId.
 */
package com.king.reading.data.entities;

import com.raizlabs.android.dbflow.g.b_2;

public class CourseEntity extends b_2 {

    public long courseId;

    public String name;

    public String iconURL;


    public String url;

    public boolean hasAdd;
}
