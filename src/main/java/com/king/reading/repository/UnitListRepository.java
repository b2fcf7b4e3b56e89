/*
 * Loads the word-unit list of the current book and converts it into sortable units via
 * EntityMapper. fetch first obtains the book from BookRepo, then requests the units with the
 * book's bookID and resourceID, so a book must be available before any unit list can be fetched.
 */
package com.king.reading.repository;

import com.king.reading.api.task.GetWordsUnitListTask;
import com.king.reading.ddb.Book;
import com.king.reading.ddb.GetWordsUnitListResponse;
import com.king.reading.model.EntityMapper;
import com.king.reading.model.SortableUnit;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class UnitListRepository extends BaseRepo<GetWordsUnitListResponse, List<SortableUnit>> {

    private final BookRepo bookStore;

    @Inject
    public UnitListRepository(BookRepo bookStore) {
        super(GetWordsUnitListResponse.class);
        this.bookStore = bookStore;
    }

    /**
     * args is ignored. The book comes from bookStore.load rather than refresh, unlike the other
     * repositories here, and a failed book load fails the whole fetch.
     */
    @Override
    public Single<GetWordsUnitListResponse> fetch(Object... args) {
        return bookStore.load(new Object[0]).flatMap(new Function<Book, SingleSource<GetWordsUnitListResponse>>() {
            @Override
            public SingleSource<GetWordsUnitListResponse> apply(@NonNull Book book) throws Exception {
                return new GetWordsUnitListTask(book.base.bookID, book.secKeyPair.resourceID).execute().toSingle();
            }
        });
    }

    @Override
    protected List<SortableUnit> transform(GetWordsUnitListResponse response) {
        return EntityMapper.toSortableUnits(response.getUnits());
    }
}
