/*
 * Loads the user's after-school courses and offers a separate update request. fetch issues a
 * GetAfterSchoolCourseCall with no arguments, whatever args holds, and transform returns the
 * response's course list unchanged. updateCourse bypasses that path and returns the raw update
 * response.
 */
package com.king.reading.repository;

import com.king.reading.api.task.GetAfterSchoolCourseCall;
import com.king.reading.api.task.UpdateAfterSchoolCourseCall;
import com.king.reading.ddb.Course;
import com.king.reading.ddb.GetAfterSchoolCourseResponse;
import com.king.reading.ddb.UpdateAfterSchoolCourseResponse;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class CourseRepository extends BaseRepo<GetAfterSchoolCourseResponse, List<Course>> {

    @Inject
    public CourseRepository() {
        super(GetAfterSchoolCourseResponse.class);
    }

    @Override
    public Single<GetAfterSchoolCourseResponse> fetch(Object... args) {
        return new GetAfterSchoolCourseCall().execute().toSingle();
    }

    @Override
    protected List<Course> transform(GetAfterSchoolCourseResponse response) {
        return response.courses;
    }

    /**
     * type and courseId go to the call as given; nothing here refreshes or clears the loaded
     * course list afterwards.
     */
    public Single<UpdateAfterSchoolCourseResponse> updateCourse(int type, long courseId) {
        return new UpdateAfterSchoolCourseCall(type, courseId).execute().toSingle();
    }
}
