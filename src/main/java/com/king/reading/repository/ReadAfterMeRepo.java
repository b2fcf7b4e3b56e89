/*
 * Loads read-after-me data for the user's current book and submits scores. prepareArgs refreshes
 * the user and supplies usingBook as the only argument, GetReadAfterMeInfoTask fetches with it,
 * and transform returns the response's ReadAfterMe; the key also carries the user identity.
 */
package com.king.reading.repository;

import com.king.reading.api.task.GetReadAfterMeInfoTask;
import com.king.reading.api.task.PostReadAfterMeScoreCall;
import com.king.reading.ddb.GetReadAfterMeInfoResponse;
import com.king.reading.ddb.PostReadAfterMeScoreResponse;
import com.king.reading.ddb.ReadAfterMe;
import com.king.reading.ddb.Score;
import com.king.reading.model.UserEntity;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class ReadAfterMeRepo extends BaseRepo<GetReadAfterMeInfoResponse, ReadAfterMe> {
    private final UserRepository userRepo;
    @Inject
    public ReadAfterMeRepo(UserRepository userRepo) {
        super(GetReadAfterMeInfoResponse.class);
        this.userRepo = userRepo;
    }

    @Override
    public Single fetch(Object... args) {
        return new GetReadAfterMeInfoTask(args).checkResult().toSingle();
    }

    @Override
    protected ReadAfterMe transform(GetReadAfterMeInfoResponse response) {
        return response.getReadAfterMe();
    }

    @Override
    public Single<Object[]> prepareArgs() {
        // Unlike BookRepo this always refreshes the user first, so each load costs a user request.
        return userRepo.refresh().flatMap(new Function<UserEntity, SingleSource<? extends Object[]>>() {
            @Override
            public SingleSource<? extends Object[]> apply(@NonNull UserEntity userEntity) throws Exception {
                return Single.just(new Object[]{userEntity.usingBook});
            }
        });
    }

    /**
     * Bypasses the cache; the book ID comes from the stored user, which must already be present.
     */
    public Maybe<PostReadAfterMeScoreResponse> submitScore(int unitId, Score score) {
        return new PostReadAfterMeScoreCall(PostReadAfterMeScoreResponse.class,userRepo.getCurrentUser().usingBook,unitId,score).checkResult();
    }

    /**
     * Sends -1 as the book ID, 0 as the unit and a new Score, in the positions submitScore uses.
     */
    public Maybe<PostReadAfterMeScoreResponse> submitDefaultScore() {
        return new PostReadAfterMeScoreCall(PostReadAfterMeScoreResponse.class,-1L,0,new Score()).checkResult();
    }
}
