/*
 * Loads banners through BaseRepo, passing the load arguments straight to GetBannersCall and
 * returning the response's banners list as it is.
 */
package com.king.reading.repository;

import com.king.reading.api.task.GetBannersCall;
import com.king.reading.ddb.Banner;
import com.king.reading.ddb.GetBannersResponse;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class BannerRepo extends BaseRepo<GetBannersResponse, List<Banner>> {

    @Inject
    public BannerRepo() {
        super(GetBannersResponse.class);
    }

    @Override
    public Single<GetBannersResponse> fetch(Object... args) {
        return new GetBannersCall(args).checkResult().toSingle();
    }

    @Override
    protected List<Banner> transform(GetBannersResponse response) {
        return response.banners;
    }

    /**
     * Returning true leaves the user identity out of the cache key, so all users share the stored
     * banners for the same arguments.
     */
    @Override
    public boolean isCacheable() {
        return true;
    }
}
