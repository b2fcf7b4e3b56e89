/*
 * Fetches product data by handing every fetch argument unchanged to a GetProductCall and returning
 * its single result. transform passes that result through as is, and the class is marked
 * @Singleton for injection.
 */
package com.king.reading.repository;

import com.king.reading.api.task.GetProductCall;
import com.king.reading.ddb.GetProductResponse;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProductRepo extends BaseRepo<GetProductResponse, GetProductResponse> {
    @Inject
    public ProductRepo() {
        super(GetProductResponse.class);
    }

    @Override
    protected GetProductResponse transform(GetProductResponse results) {
        return results;
    }

    @Override
    public Single<GetProductResponse> fetch(Object... args) {
        return new GetProductCall(args)
                .execute()
                .toSingle();
    }
}
