/*
 * Fetches the school list with GetSchoolsTask and indexes it by school name for lookup, marking
 * the result as cacheable.
 */
package com.king.reading.repository;

import com.google.common.collect.Maps;
import com.king.reading.api.task.GetSchoolsTask;
import com.king.reading.ddb.GetSchoolsResponse;
import com.king.reading.ddb.School;

import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

public class SchoolRepository extends BaseRepo<GetSchoolsResponse, Map<String, School>> {

    @Inject
    public SchoolRepository() {
        super(GetSchoolsResponse.class);
    }

    @Override
    public Single<GetSchoolsResponse> fetch(Object... args) {
        return new GetSchoolsTask(args).execute().toSingle();
    }

    @Override
    protected Map<String, School> transform(GetSchoolsResponse response) {
        // Schools that share a name collapse into one entry, because HashMap.put keeps the last
        // one seen: for two schools with the same name, only the second remains.
        Map<String, School> map = Maps.newHashMap();
        for(School school : response.getSchools()) {
            map.put(school.name, school);
        }
        return map;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }
}
