/*
 * Loads the book the user is using: prepareArgs supplies the user's usingBook ID, GetBookCall
 * fetches with it and transform takes the Book out of the response.
 */
package com.king.reading.repository;

import com.king.reading.api.task.GetBookCall;
import com.king.reading.ddb.Book;
import com.king.reading.ddb.GetBookResponse;
import com.king.reading.model.UserEntity;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BookRepo extends BaseRepo<GetBookResponse, Book> {
    private final UserRepository userRepo;

    @Inject
    public BookRepo(UserRepository userRepo) {
        super(GetBookResponse.class);
        this.userRepo = userRepo;
    }

    @Override
    public Single<GetBookResponse> fetch(Object... args) {
        return new GetBookCall(args).checkResult().toSingle();
    }

    @Override
    public Single<Object[]> prepareArgs() {
        // The stored user is used when present with a nonzero book ID; otherwise the user is
        // refreshed first, so a zero ID costs an extra user request.
        if (userRepo.getCurrentUser() != null && userRepo.getCurrentUser().usingBook != 0L) {
            return Single.just(new Object[]{userRepo.getCurrentUser().usingBook});
        } else {
            return userRepo.refresh().map(new Function<UserEntity, Object[]>() {
                @Override
                public Object[] apply(UserEntity user) throws Exception {
                    return new Object[]{user.usingBook};
                }
            });
        }
    }

    @Override
    protected Book transform(GetBookResponse response) {
        return response.getBook();
    }

    /**
     * The key then depends on the book ID alone, e.g. "BookRepo|42|" for book 42.
     */
    @Override
    public boolean isCacheable() {
        return true;
    }
}
