/*
 * Loads the book list grouped by area as flat RecordInfo entries and offers two views built on it.
 * transform walks each area's books and copies book ID, name, cover URL and full name into a
 * RecordInfo whose description is the area name. findCurrentBookItem refreshes BookRepo and this
 * list together and picks the entry whose ID matches the current book, while groupByArea refreshes
 * the list and rebuilds the grouping from the description field.
 */
package com.king.reading.repository;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.king.reading.api.task.GetBooklistCall;
import com.king.reading.ddb.Book;
import com.king.reading.ddb.BookBase;
import com.king.reading.ddb.BookVersion;
import com.king.reading.ddb.GetBooklistResponse;
import com.king.reading.exception.BookException;
import com.king.reading.model.RecordInfo;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BookListRepo extends BaseRepo<GetBooklistResponse, List<RecordInfo>> {
    private final BookRepo bookRepo;

    @Inject
    public BookListRepo(BookRepo bookRepo) {
        super(GetBooklistResponse.class);
        this.bookRepo = bookRepo;
    }

    @Override
    public Single<GetBooklistResponse> fetch(Object... args) {
        return new GetBooklistCall().checkResult().toSingle();
    }

    @Override
    protected List<RecordInfo> transform(GetBooklistResponse response) {
        List<RecordInfo> books = Lists.newArrayList();
        for (BookVersion version : response.areas) {
            for (BookBase simpleBook : version.getBooks()) {
                RecordInfo recordInfo = new RecordInfo();
                recordInfo.description = version.name;
                recordInfo.id = simpleBook.bookID;
                recordInfo.name = simpleBook.name;
                recordInfo.imageUrl = simpleBook.coverURL;
                recordInfo.date = simpleBook.fullName;
                books.add(recordInfo);
            }
        }
        return books;
    }

    /**
     * fetch takes no arguments and the identity is left out of the key, so the whole list is one
     * entry shared by all users.
     */
    @Override
    public boolean isCacheable() {
        return true;
    }

    /**
     * Both sources are refreshed rather than loaded, so each call goes to the network. The result
     * fails if either refresh fails, and fails with BookException carrying the book ID when no
     * list entry matches.
     */
    public Single<RecordInfo> findCurrentBookItem() {
        return Single.zip(bookRepo.refresh(), refresh(), new BiFunction() {
            public RecordInfo matchBook(Book book, List<RecordInfo> recordInfos) throws Exception {
                for (RecordInfo recordInfo : recordInfos) {
                    if (book.base.bookID == recordInfo.id) {
                        return recordInfo;
                    }
                }
                throw new BookException(book.base.bookID);
            }

            @Override
            public Object apply(Object o, Object o2) throws Exception {
                return matchBook((Book) o, (List<RecordInfo>) o2);
            }
        });
    }

    public Single<Map<String, List<RecordInfo>>> groupByArea() {
        return refresh().map(new Function() {
            @Override
            public Object apply(@NonNull Object o) throws Exception {
                return group((List<RecordInfo>) o);
            }

            public Map<String, List<RecordInfo>> group(@NonNull List<RecordInfo> recordInfoList) throws Exception {

                // Entries that share a description stay in response order; e.g. area "A" with two
                // books and "B" with one give A with 2 entries and B with 1. The HashMap sets no
                // order among areas.
                Map<String, List<RecordInfo>> map = Maps.newHashMap();
                for (RecordInfo recordInfo : recordInfoList) {
                    List<RecordInfo> infos = map.containsKey(recordInfo.description) ? map.get(recordInfo.description) : Lists.newArrayList();
                    map.put(recordInfo.description, infos);
                    infos.add(recordInfo);
                }
                return map;
            }
        });
    }
}
