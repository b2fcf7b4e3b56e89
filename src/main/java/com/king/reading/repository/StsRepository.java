/*
 * Fetches STS data by passing its args to GetStsTask and reduces the response to its sts field.
 * The repository also marks itself as cacheable.
 */
package com.king.reading.repository;

import com.king.reading.api.task.GetStsTask;
import com.king.reading.ddb.GetSTSResponse;
import com.king.reading.ddb.STS;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StsRepository extends BaseRepo<GetSTSResponse, STS> {

    @Inject
    public StsRepository() {
        super(GetSTSResponse.class);
    }

    @Override
    public Single<GetSTSResponse> fetch(Object... args) {
        return new GetStsTask(args).execute().toSingle();
    }

    @Override
    protected STS transform(GetSTSResponse response) {
        return response.sts;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }
}
