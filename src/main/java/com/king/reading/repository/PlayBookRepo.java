/*
 * Fetches the play-book data for the current book. fetch refreshes the book through BookRepo, then
 * sends a GetPlayBookCall with the book's resource id and the first argument. transform passes the
 * response on unchanged.
 */
package com.king.reading.repository;

import com.king.reading.api.task.GetPlayBookCall;
import com.king.reading.ddb.Book;
import com.king.reading.ddb.GetPlayBookResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class PlayBookRepo extends BaseRepo<GetPlayBookResponse, GetPlayBookResponse> {
    private final BookRepo bookRepo;

    @Inject
    public PlayBookRepo(BookRepo bookRepo) {
        super(GetPlayBookResponse.class);
        this.bookRepo = bookRepo;
    }

    @Override
    protected GetPlayBookResponse transform(GetPlayBookResponse getPlayBookResponse) {
        return getPlayBookResponse;
    }

    @Override
    public Single<GetPlayBookResponse> fetch(final Object... args) {
        return bookRepo.refresh().flatMap(
                new Function<Book, SingleSource<? extends GetPlayBookResponse>>() {
                    @Override
                    public SingleSource<? extends GetPlayBookResponse> apply(@NonNull Book book)
                            throws Exception {
                        // args[0] is required here: calling fetch with no arguments throws inside
                        // flatMap, and the Single ends with that error instead of making the call.
                        return new GetPlayBookCall(book.secKeyPair.resourceID, args[0])
                                .execute().toSingle();
                    }
                });
    }
}
