/*
 * Serves the read-after-me game board and a total-star count that depends on the current book.
 * fetch passes its args straight to GetReadAfterMeGameBoardCall. transform returns the response
 * unchanged, so the fetched and transformed values share one type. getTotalStars combines a book
 * refresh from the injected BookRepo with an achievement request.
 */
package com.king.reading.repository;

import com.king.reading.api.task.GetAchievementCall;
import com.king.reading.api.task.GetReadAfterMeGameBoardCall;
import com.king.reading.ddb.Book;
import com.king.reading.ddb.GetAchievementResponse;
import com.king.reading.ddb.GetReadAfterMeGameBoardResponse;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import javax.inject.Inject;

public class ReadAfterMeRepository extends BaseRepo<GetReadAfterMeGameBoardResponse, GetReadAfterMeGameBoardResponse> {

    private final BookRepo bookStore;

    @Inject
    public ReadAfterMeRepository(BookRepo bookStore) {
        super(GetReadAfterMeGameBoardResponse.class);
        this.bookStore = bookStore;
    }

    @Override
    public Single<GetReadAfterMeGameBoardResponse> fetch(Object... args) {
        return new GetReadAfterMeGameBoardCall(args).execute().toSingle();
    }

    /**
     * Both requests are combined with Single.zip, so if either one fails, the result fails. If the
     * book's hasReadAfterMe is 0, the count is -1 even when totalStar is, say, 12; any other value
     * returns totalStar.
     */
    public Single<Integer> getTotalStars() {
        GetAchievementCall achievementCall = new GetAchievementCall();
        return Single.zip(bookStore.refresh(new Object[0]), achievementCall.execute().toSingle(), new BiFunction<Book, GetAchievementResponse, Integer>() {
            @Override
            public Integer apply(@NonNull Book book, @NonNull GetAchievementResponse getAchievementResponse) throws Exception {
                return book.hasReadAfterMe != 0 ? getAchievementResponse.totalStar : -1;
            }
        });
    }

    @Override
    protected GetReadAfterMeGameBoardResponse transform(GetReadAfterMeGameBoardResponse response) {
        return response;
    }
}
