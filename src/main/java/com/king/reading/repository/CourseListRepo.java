/*
 * Loads the after-school course list through the BaseRepo cache and sends course updates straight
 * to the network. fetch ignores its arguments, transform returns the response's courses, and since
 * isCacheable stays false the key carries the user identity.
 */
package com.king.reading.repository;

import com.king.reading.api.task.GetAllAfterSchoolCourseCall;
import com.king.reading.api.task.UpdateAfterSchoolCourseCall;
import com.king.reading.ddb.Course;
import com.king.reading.ddb.GetAllAfterSchoolCourseResponse;
import com.king.reading.ddb.UpdateAfterSchoolCourseResponse;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class CourseListRepo extends BaseRepo<GetAllAfterSchoolCourseResponse,List<Course>> {
    @Inject
    public CourseListRepo() {
        super(GetAllAfterSchoolCourseResponse.class);
    }

    @Override
    public Single<GetAllAfterSchoolCourseResponse> fetch(Object... args) {
        return new GetAllAfterSchoolCourseCall().checkResult().toSingle();
    }

    @Override
    protected List<Course> transform(GetAllAfterSchoolCourseResponse response) {
        return response.courses;
    }

    /**
     * The update does not pass through the cache and leaves the stored course list unchanged.
     */
    public Single<UpdateAfterSchoolCourseResponse> updateCourse(int type, long courseId) {
        return new UpdateAfterSchoolCourseCall(type,courseId).checkResult().toSingle();
    }
}
