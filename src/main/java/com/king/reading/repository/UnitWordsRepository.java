/*
 * Fetches the words of one unit for the current book. fetch refreshes the book through BookRepo,
 * then sends the book's resourceID together with args[0] to GetUnitWordsTask. transform returns
 * the response's word list.
 */
package com.king.reading.repository;

import com.king.reading.api.task.GetUnitWordsTask;
import com.king.reading.ddb.Book;
import com.king.reading.ddb.GetUnitWordsResponse;
import com.king.reading.ddb.Word;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class UnitWordsRepository extends BaseRepo<GetUnitWordsResponse, List<Word>> {

    private final BookRepo bookStore;

    @Inject
    public UnitWordsRepository(BookRepo bookStore) {
        super(GetUnitWordsResponse.class);
        this.bookStore = bookStore;
    }

    /**
     * args must carry the unit argument at position 0. An empty args throws inside the flatMap
     * function, and RxJava delivers that as an error of the returned Single, not as a thrown
     * exception.
     */
    @Override
    public Single<GetUnitWordsResponse> fetch(final Object... args) {
        return bookStore.refresh(new Object[0]).flatMap(new Function<Book, SingleSource<GetUnitWordsResponse>>() {
            @Override
            public SingleSource<GetUnitWordsResponse> apply(@NonNull Book book) throws Exception {
                return new GetUnitWordsTask(book.secKeyPair.resourceID, args[0]).execute().toSingle();
            }
        });
    }

    @Override
    protected List<Word> transform(GetUnitWordsResponse response) {
        return response.getWords();
    }
}
