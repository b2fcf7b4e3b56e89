package com.king.reading.repository;

import com.king.reading.api.task.GetSecKeyTask;
import com.king.reading.ddb.Book;
import com.king.reading.ddb.GetSecKeyResponse;
import com.king.reading.ddb.SecKeyPair;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton that reads the key pair of the current book. No stored copy is read, so every load
 * goes to the server.
 */
@Singleton
public class SecKeyRepository extends BaseRepo<GetSecKeyResponse, SecKeyPair> {

    private final BookRepo bookStore;

    @Inject
    public SecKeyRepository(BookRepo bookStore) {
        super(GetSecKeyResponse.class);
        this.bookStore = bookStore;
    }

    /**
     * The cache is built once and reused. The fetcher ignores its key argument and calls fetch
     * with the inherited args field.
     */
    @Override
    protected com.b.a.a.b.a.a.z<SecKeyPair, String> buildCache() {
        if (cache == null) {
            cache = com.b.a.a.b.a.a.aa.d()
            .a(new com.b.a.a.b.a.d<GetSecKeyResponse, String>() {
                @Nonnull
                @Override
                public Single<GetSecKeyResponse> a(@Nonnull String key) {
                    return fetch(args);
                }
            })
            .a(new com.b.a.a.b.a.f<GetSecKeyResponse, SecKeyPair>() {
                @Override
                public SecKeyPair apply(@NonNull GetSecKeyResponse response) throws com.b.a.a.b.b.e {
                    return transform(response);
                }
            })
            .d();
        }
        return cache;
    }

    @Override
    public Single<GetSecKeyResponse> fetch(Object... args) {
        return new GetSecKeyTask(args).execute().toSingle();
    }

    /**
     * Always empty, for every key, so cached data is never returned.
     */
    @Override
    public Maybe<GetSecKeyResponse> loadCache(final String key) {
        return Maybe.empty();
    }

    @Override
    protected SecKeyPair transform(GetSecKeyResponse response) {
        return response.getPair();
    }

    /**
     * Uses refresh rather than load on the book store, then passes the book's
     * secKeyPair.resourceID as the only argument. A failed refresh fails the call.
     */
    @Override
    public Single<Object[]> prepareArgs() {
        return bookStore.refresh(new Object[0]).flatMap(new Function<Book, SingleSource<Object[]>>() {
            @Override
            public SingleSource<Object[]> apply(Book book) throws Exception {
                return Single.just(new Object[]{book.secKeyPair.resourceID});
            }
        });
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    /**
     * Every response counts as valid, whatever the key.
     */
    @Override
    public boolean isValid(String key, GetSecKeyResponse GetSecKeyResponse) {
        return true;
    }
}
