/*
 * Tars reply holding the course list at required tag 0.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's after-school courses.
 */
@TarsStruct
public class GetAfterSchoolCourseResponse {

    @TarsStructProperty(order = 0, isRequire = true)
    public List<Course> courses = new ArrayList<>();

    public GetAfterSchoolCourseResponse() {
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(courses, 0);
    }

    /**
     * One sample Course tells the stream how to decode each list item; being static, all responses
     * share it.
     */
    static List<Course> cache_courses = new ArrayList<>();

    static {
        cache_courses.add(new Course());
    }

    public void readFrom(TarsInputStream _is) {
        // The decoded list replaces the empty one set at construction.
        this.courses = (List<Course>) _is.read(cache_courses, 0, true);
    }
}
