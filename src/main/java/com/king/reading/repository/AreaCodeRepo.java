/*
 * Loads the province list through the shared BaseRepo cache: fetch sends GetAreaCodeCall and
 * ignores its arguments, and transform turns the response's provinces into ProvinceEntity objects
 * with EntityMapper.
 */
package com.king.reading.repository;

import com.king.reading.api.task.GetAreaCodeCall;
import com.king.reading.ddb.GetAreaCodeResponse;
import com.king.reading.model.EntityMapper;
import com.king.reading.model.ProvinceEntity;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * isCacheable is not overridden, so the cache key carries the stored user identity and each user
 * keeps a separate copy.
 */
public class AreaCodeRepo extends BaseRepo<GetAreaCodeResponse,List<ProvinceEntity>> {
    @Inject
    public AreaCodeRepo() {
        super(GetAreaCodeResponse.class);
    }

    @Override
    public Single<GetAreaCodeResponse> fetch(Object... args) {
        return new GetAreaCodeCall().checkResult().toSingle();
    }

    @Override
    protected List<ProvinceEntity> transform(GetAreaCodeResponse response) {
        return EntityMapper.toProvinceEntities(response.getProvinces());
    }
}
