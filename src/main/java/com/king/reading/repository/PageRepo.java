/*
 * Supplies the pages of a book as a BaseRepo. Each fetch first refreshes the current book from
 * BookRepo to get its resource id, then issues a GetPageCall for a page range. transform replaces
 * an empty or absent page list with a new empty list. The public entry points getPages and
 * getPagesForBook both read the current user from UserRepository, so a current user must be
 * available before either runs.
 */
package com.king.reading.repository;

import com.blankj.utilcode.util.ObjectUtils;
import com.crashlytics.android.Crashlytics;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.king.reading.api.task.GetPageCall;
import com.king.reading.ddb.Book;
import com.king.reading.ddb.GetPageResponse;
import com.king.reading.ddb.Page;
import com.king.reading.model.PageBundle;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PageRepo extends BaseRepo<GetPageResponse, List<Page>> {
    private final BookRepo bookRepo;
    private final UserRepository userSession;

    @Inject
    public PageRepo(BookRepo bookRepo, UserRepository userSession) {
        super(GetPageResponse.class);
        this.bookRepo = bookRepo;
        this.userSession = userSession;
    }

    /**
     * Derives default arguments from the current book: the start and end of its whole page range,
     * then its book id, in that order.
     */
    @Override
    public Single<Object[]> prepareArgs() {
        return bookRepo.refresh().map(new Function<Book, Object[]>() {
            @Override
            public Object[] apply(Book book) throws Exception {
                return new Object[]{book.pageRange.start, book.pageRange.end, book.base.bookID};
            }
        });
    }

    @Override
    public Single<GetPageResponse> fetch(final Object... args) {
        // Only args[0] and args[1] are used, as the page range, together with the refreshed book's
        // resourceID. A call with fewer than two arguments throws inside flatMap, and subscribers
        // receive that as an error.
        return bookRepo.refresh()
                .flatMap(
                        new Function<Book, SingleSource<? extends GetPageResponse>>() {
                            @Override
                            public SingleSource<? extends GetPageResponse> apply(@NonNull Book book) throws Exception {
                                return new GetPageCall(book.secKeyPair.resourceID, args[0], args[1])
                                        .execute().toSingle();
                            }
                        });
    }

    @Override
    protected List<Page> transform(GetPageResponse getPageResponse) {
        // When x.a holds for pages, the Lists.newArrayList() result is returned; otherwise the response list is
        // passed on as it is.
        if (ObjectUtils.isEmpty(getPageResponse.pages)) {
            // ObjectUtils.isEmpty is true for null as well as for an empty list, so this method
            // never returns null.
            return Lists.newArrayList();
        }
        return getPageResponse.pages;
    }


    public Single<PageBundle> getPages(int pageStart, int pageEnd) {
        // Logs the current user as JSON to Crashlytics before the request, so crash reports carry
        // the user state at the moment pages were asked for.
        Crashlytics.log("PageRepo@getPages->UserInfo" + new Gson().toJson(userSession.getCurrentUser()));
        // zip waits for both the book refresh and the page refresh and fails if either fails. The
        // page refresh takes the caller's range plus the user's usingBook value as its third
        // argument.
        return Single.zip(
                bookRepo.refresh(),
                this.refresh(pageStart, pageEnd, userSession.getCurrentUser().usingBook),
                new BiFunction<Book, List<Page>, PageBundle>() {
                    @Override
                    public PageBundle apply(@NonNull Book book, @NonNull List<Page> pages)
                            throws Exception {
                        return new PageBundle(pages, book.secKeyPair);
                    }
                });
    }

    public Single<List<Page>> getPagesForBook(final long bookId) {
        return bookRepo.refresh(bookId)
                .flatMap(new Function<Book, SingleSource<List<Page>>>() {
                    @Override
                    public SingleSource<List<Page>> apply(Book book) throws Exception {
                        // For a book whose range is 1 to 120 and whose first module covers 1 to
                        // 20, a user with vip set requests 1 to 120 and any other user requests 1
                        // to 20. The start always comes from the whole book. modules must hold at
                        // least one entry, or get(0) throws inside flatMap.
                        int start = book.pageRange.start;
                        // Without full access only the first module's pages are loaded
                        int end = (userSession.getCurrentUser().vip ?
                                book.pageRange : book.modules.get(0).pageRange).end;
                        return refresh(start, end, bookId);
                    }
                });
    }

}
