/*
 * Obtains the security key pair for the current book's resource. prepareArgs refreshes the book
 * through BookRepo and turns its secKeyPair.resourceID into the single request argument. fetch
 * sends args to GetSecKeyTask, and transform extracts the pair. buildCache wraps fetch and
 * transform in a Store that is built once and reused, while loadCache never yields a stored
 * response.
 */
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

@Singleton
public class SecKeyRepository extends BaseRepo<GetSecKeyResponse, SecKeyPair> {

    private final BookRepo bookStore;

    @Inject
    public SecKeyRepository(BookRepo bookStore) {
        super(GetSecKeyResponse.class);
        this.bookStore = bookStore;
    }

    /**
     * Builds the Store only while cache is null, so later calls return the same instance. Its
     * fetcher and parser simply delegate to fetch and transform.
     */
    @Override
    protected com.nytimes.android.external.store3.base.impl.Store<SecKeyPair, String> buildCache() {
        if (cache == null) {
            cache = com.nytimes.android.external.store3.base.impl.StoreBuilder.<String, GetSecKeyResponse, SecKeyPair>parsedWithKey()
            .fetcher(new com.nytimes.android.external.store3.base.Fetcher<GetSecKeyResponse, String>() {
                @Nonnull
                @Override
                public Single<GetSecKeyResponse> fetch(@Nonnull String key) {
                    // The Store key is ignored here. The request is built from args, so the key
                    // does not select which key pair is fetched.
                    return SecKeyRepository.this.fetch(args);
                }
            })
            .parser(new com.nytimes.android.external.store3.base.Parser<GetSecKeyResponse, SecKeyPair>() {
                @Override
                public SecKeyPair apply(@NonNull GetSecKeyResponse response) throws com.nytimes.android.external.store3.util.ParserException {
                    return transform(response);
                }
            })
            .open();
        }
        return cache;
    }

    @Override
    public Single<GetSecKeyResponse> fetch(Object... args) {
        return new GetSecKeyTask(args).execute().toSingle();
    }

    /**
     * Always completes empty, so callers of loadCache get no stored response for any key.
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
     * A failed book refresh fails the returned Single. The resulting array always has exactly one
     * element, the resourceID.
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
     * Accepts every key and response.
     */
    public boolean isValid(String key, GetSecKeyResponse GetSecKeyResponse) {
        return true;
    }
}
