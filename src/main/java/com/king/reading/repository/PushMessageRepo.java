/*
 * Fetches push messages with a GetPushMessageCall that takes no arguments, so any arguments passed
 * to fetch are ignored. The response passes through a doOnSuccess hook, which sees it before
 * subscribers do without changing it, and transform returns it unchanged.
 */
package com.king.reading.repository;

import com.king.reading.api.task.GetPushMessageCall;
import com.king.reading.ddb.GetPushMessageResponse;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PushMessageRepo extends BaseRepo<GetPushMessageResponse, GetPushMessageResponse> {

    @Inject
    public PushMessageRepo() {
        super(GetPushMessageResponse.class);
    }


    @Override
    public Single<GetPushMessageResponse> fetch(Object... args) {
        // A failed call skips the doOnSuccess hook and reaches subscribers as an error.
        return new GetPushMessageCall()
                .execute()
                .toSingle()
                .doOnSuccess(new Consumer<GetPushMessageResponse>() {
                    @Override
                    public void accept(@NonNull GetPushMessageResponse getPushMessageResponse)
                            throws Exception {
                        handleResponse(getPushMessageResponse);
                    }

                    public void handleResponse(@NonNull GetPushMessageResponse response)
                            throws Exception {
                    }

                });
    }

    @Override
    protected GetPushMessageResponse transform(GetPushMessageResponse getPushMessageResponse) {
        return getPushMessageResponse;
    }
}
