/*
 * Loads book lists, book details and key pairs per resource, preferring local DBFlow rows and
 * falling back to network requests made through the injected api. Network results are mapped by
 * DbMappers and written to the database before callers see them, and most public streams deliver
 * on the Android main thread. The secKeyPairs map is shared state. getBookDetailFromNet and
 * getSecKey put pairs into it keyed by resourceId. cleanResource removes the current resource's
 * entry, together with its stored rows, when getClearTransformer sees error code 410002 or 410003.
 */
package com.king.reading.data.repository;

import com.blankj.utilcode.util.l;
import com.google.a.b.z;
import com.google.a.d.ej;
import com.king.reading.App;
import com.king.reading.b.a.f;
import com.king.reading.c.b_2;
import com.king.reading.data.db.AppDatabase;
import com.king.reading.data.entities.BookBaseEntity;
import com.king.reading.data.entities.BookBaseEntity_Table;
import com.king.reading.data.entities.BookEntity;
import com.king.reading.data.entities.BookEntity_Table;
import com.king.reading.data.entities.DbMappers;
import com.king.reading.data.entities.ModuleEntity;
import com.king.reading.data.entities.ModuleEntity_Table;
import com.king.reading.data.entities.PageEntity;
import com.king.reading.data.entities.PageEntity_Table;
import com.king.reading.data.entities.PlayBooksEntity;
import com.king.reading.data.entities.PlayBooksEntity_Table;
import com.king.reading.data.entities.UnitEntity;
import com.king.reading.data.entities.UnitEntity_Table;
import com.king.reading.data.entities.UserEntity;
import com.king.reading.data.entities.WordEntity;
import com.king.reading.data.entities.WordEntity_Table;
import com.king.reading.ddb.GetBookResponse;
import com.king.reading.ddb.GetBooklistResponse;
import com.king.reading.ddb.GetSecKeyResponse;
import com.king.reading.ddb.SecKeyPair;
import com.king.reading.e.a_2;
import com.king.reading.e.d.i;
import com.king.reading.e.d.v;
import com.king.reading.g;
import com.orhanobut.logger.j;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.g.b.a.h;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Scoped as a singleton, so within its injection scope every caller shares one secKeyPairs map.
 */
@Singleton
public class BookRepository {
    private final a_2 api;
    private final f userManager;
    /**
     * Key pairs by resourceId, held only in memory; they are filled from network book loads and
     * from getSecKey and removed by cleanResource.
     */
    private Map<Integer, SecKeyPair> secKeyPairs = ej.c();

    @Inject
    public BookRepository(f userManager, @Named("tars") a_2 api) {
        this.api = api;
        this.userManager = userManager;
    }

    /**
     * The request is subscribed on the io scheduler. On success the whole BookBaseEntity table is
     * rewritten from the mapped list, so every caller of this method also refreshes the stored
     * book list as a side effect.
     */
    private Maybe<List<BookBaseEntity>> getBooksFromNet() {
        return new i(api).a()
                .subscribeOn(Schedulers.io())
                .map(new Function<GetBooklistResponse, List<BookBaseEntity>>() {
                    @Override
                    public List<BookBaseEntity> apply(@NonNull GetBooklistResponse getBooklistResponse) throws Exception {
                        return DbMappers.mapperBookList(getBooklistResponse);
                    }
                }).doOnSuccess(new Consumer<List<BookBaseEntity>>() {
                    // replaceBookResource must run before the table is emptied, because it reads
                    // the stored rows to recover their resourceId values.
                    @Override
                    public void accept(@NonNull List<BookBaseEntity> bookBaseEntities) throws Exception {
                        //保存最新的资源id（原来是有写过）
                        replaceBookResource(bookBaseEntities);
                        //删了在写
                        y.c(BookBaseEntity.class).p();
                        FlowManager.k(BookBaseEntity.class).saveAll(bookBaseEntities);
                    }
                }).toMaybe();
    }
    /**
     * For each stored row, the first network entity with the same bookId takes the stored
     * resourceId. For example, a stored row {bookId 7, resourceId 42} makes the network entity for
     * book 7 carry 42. Network books with no stored match keep their mapped value.
     */
    private void replaceBookResource(List<BookBaseEntity> netBook){
        List<BookBaseEntity> baseEntities=y.a(new com.raizlabs.android.dbflow.f.a.a.a_2[0])
                .a(BookBaseEntity.class)
                .d();
        for (BookBaseEntity oldEntity:baseEntities){
            for (BookBaseEntity entity:netBook){
                if (entity.bookId==oldEntity.bookId){
                    entity.resourceId=oldEntity.resourceId;
                    break;
                }
            }
        }
    }
    /**
     * Wraps the query on areaName for version in a Single through the DBFlow Rx adapter, so the
     * read happens when that Single runs.
     */
    public Single<List<BookBaseEntity>> queryBooksForVersionFromDb(final String version) {
        return com.raizlabs.android.dbflow.rx2.a.f.a(y.a(new com.raizlabs.android.dbflow.f.a.a.a_2[0])
                .a(BookBaseEntity.class)
                .a(BookBaseEntity_Table.areaName.b(version))
                .a(BookBaseEntity_Table.bookId)
        ).b();
    }

    /**
     * The network list is only used for its side effect of rewriting the table; the emitted list
     * is re-read from the database for this version. A failed network request ends the stream with
     * that error and skips the read.
     */
    public Maybe<List<BookBaseEntity>> getBooksForNet(final String version) {
        return getBooksFromNet().flatMap(new Function<List<BookBaseEntity>, MaybeSource<List<BookBaseEntity>>>() {
            @Override
            public MaybeSource<List<BookBaseEntity>> apply(@NonNull List<BookBaseEntity> bookBaseEntities) throws Exception {
                return queryBooksForVersionFromDb(version).toMaybe();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the table synchronously on the calling thread.
     */
    public List<BookBaseEntity> queryAllVersionsFromDb() {
        return y.a(new com.raizlabs.android.dbflow.f.a.a.a_2[0])
                .a(BookBaseEntity.class)
                .a(BookBaseEntity_Table.areaName)
                .d();
    }

    /**
     * The database read in map runs before observeOn, so it happens on the thread that delivered
     * the network result rather than the main thread.
     */
    public Maybe<List<BookBaseEntity>> getAllVersions() {
        return getBooksFromNet().map(new Function<List<BookBaseEntity>, List<BookBaseEntity>>() {
            @Override
            public List<BookBaseEntity> apply(@NonNull List<BookBaseEntity> bookBaseEntities) throws Exception {
                return queryAllVersionsFromDb();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Blocks until getBookBase resolves, which may first trigger a full book-list fetch. If save()
     * returns false, a b_2 is thrown and fails the enclosing stream.
     */
    private void updateBaseBookInfo(long bookId, int resourceId) {
        BookBaseEntity entity = getBookBase(bookId).blockingGet();
        entity.resourceId = resourceId;
        if (!entity.save()) {
            throw new b_2("update bookBase resourceId error");
        }
    }

    /**
     * The row is read when this method is called, not when the Maybe is subscribed, so the Maybe
     * carries a snapshot.
     */
    private Maybe<BookBaseEntity> getBookBaseForDBMaybe(long bookId) {
        BookBaseEntity bookBase = y.a(new com.raizlabs.android.dbflow.f.a.a.a_2[0])
                .a(BookBaseEntity.class)
                .a(BookBaseEntity_Table.bookId.b(bookId))
                .e();
        return l.b(bookBase) ? Maybe.just(bookBase) : Maybe.empty();
    }

    /**
     * Tries the stored row first; only if it is absent does the book list come from the network,
     * where the entry with a matching bookId is picked. Both branches either emit or fail, so
     * toSingle never sees an empty result here.
     */
    public Single<BookBaseEntity> getBookBase(final long bookId) {
        return getBookBaseForDBMaybe(bookId).switchIfEmpty(
                getBooksFromNet().map(new Function<List<BookBaseEntity>, BookBaseEntity>() {
                    @Override
                    public BookBaseEntity apply(@NonNull List<BookBaseEntity> bookBaseEntities) throws Exception {
                        for (BookBaseEntity entity : bookBaseEntities) {
                            if (entity.bookId == bookId) {
                                return entity;
                            }
                        }
                        // Raised when the refreshed list has no such bookId; the message says the
                        // book was not found in the list.
                        throw new com.king.reading.c.c_2("在书本列表中未找到当前bookId为" + bookId + "的书籍");
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Only this error type triggers the log and navigation call; the error
                        // still reaches the subscriber.
                        if (throwable instanceof com.king.reading.c.c_2) {
                            j.b(throwable.getMessage() + "-- getBookBase");
                            App.get().getNavigation().i();
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
        ).toSingle();
    }

    /**
     * Runs on the io scheduler. Before the response is mapped, old rows are removed, the base book
     * gets the response's resource id, and the response's key pair is cached. The mapped book is
     * then saved in one database transaction.
     */
    private Maybe<BookEntity> getBookDetailFromNet(final long bookId) {
        return new com.king.reading.e.d.j(api, bookId).a()
                .subscribeOn(Schedulers.io())
                .map(new Function<GetBookResponse, BookEntity>() {
                    @Override
                    public BookEntity apply(@NonNull GetBookResponse getBookResponse) throws Exception {
                        y.c(BookEntity.class).a(BookEntity_Table.bookId.b(bookId)).p();
                        // Modules and units are removed by the resourceId that userManager.j()
                        // currently holds, not by the resourceID in this response.
                        y.c(ModuleEntity.class).a(ModuleEntity_Table.resourceId.b(userManager.j().resourceId)).p();
                        y.c(UnitEntity.class).a(UnitEntity_Table.resourceId.b(userManager.j().resourceId)).p();
                        //保存总的bookBase
                        updateBaseBookInfo(bookId, getBookResponse.getBook().getSecKeyPair().resourceID);
                        // Stores the pair so a later getSecKey for this resourceID can be answered
                        // from memory.
                        secKeyPairs.put(getBookResponse.getBook().getSecKeyPair().resourceID, getBookResponse.getBook().getSecKeyPair());
                        return DbMappers.mapperBook(getBookResponse);
                    }
                }).doOnSuccess(new Consumer<BookEntity>() {
                    @Override
                    public void accept(@NonNull BookEntity book) throws Exception {
                        // Saves the book and then every unit of each of its modules inside one
                        // transaction, executed through the AppDatabase definition.
                        h.a_2 builder = new h.a_2<>(
                                new h.c_2<BookEntity>() {
                                    @Override
                                    public void processModel(BookEntity book, com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
                                        book.save();
                                        for (ModuleEntity module : book.modules) {
                                            FlowManager.k(UnitEntity.class).saveAll(module.units);
                                        }
                                    }
                                }).a(book);
                        FlowManager.c(AppDatabase.class).b(builder.a());
                    }
                }).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Only error code 410001 is acted on: the stored book row is removed, the
                        // error is logged and the navigation is called. Other codes pass through
                        // untouched.
                        if (throwable instanceof com.king.reading.c.a_2) {
                            switch (((com.king.reading.c.a_2) com.king.reading.c.a_2.class.cast(throwable)).a()) {
                                case 410001:
                                    y.c(BookEntity.class).a(BookEntity_Table.bookId.b(bookId)).p();
                                    j.b(throwable.getMessage() + "-- getBookDetailFromNet");
                                    App.get().getNavigation().i();
                                    break;
                            }
                        }
                    }
                }).toMaybe();

    }

    /**
     * Like getBookBaseForDBMaybe, the database read happens immediately on the calling thread.
     */
    public Maybe<BookEntity> queryBookDetailFromDb(final long bookId) {
        BookEntity book = y.a(new com.raizlabs.android.dbflow.f.a.a.a_2[0])
                .a(BookEntity.class)
                .a(BookEntity_Table.bookId.b(bookId))
                .e();
        return l.b(book) ? Maybe.just(book) : Maybe.empty();
    }

    /**
     * A stored book is used only if its resourceId is non-zero and newResource is true; otherwise
     * the network is used. For example, a stored book with resourceId 42 and newResource false is
     * filtered out, so the book is fetched again.
     */
    public Maybe<BookEntity> getBookDetail(final long bookId, final boolean newResource) {
        return queryBookDetailFromDb(bookId)
                  .filter(new Predicate<BookEntity>() {
                    @Override
                    public boolean test(@NonNull BookEntity bookEntity) throws Exception {
                        if (bookEntity.resourceId==0){
                            return false;
                        }
                        return newResource;
                    }
                })//如果为0，也就是说以前本人没写过该本book，则会继续走网络请求。
                .switchIfEmpty(getBookDetailFromNet(bookId).doOnSuccess(new Consumer<BookEntity>() {
            @Override
            public void accept(@NonNull BookEntity book) throws Exception {
                // Runs only on the network path, passing the fetched book's resourceId to
                // userManager.c.
                userManager.c(book.resourceId);
            }
        })).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Resolves the user through userManager.l() and loads that user's usingBook.
     */
    public Maybe<BookEntity> getBookDetail(final boolean newResource) {
        return userManager.l().flatMap(new Function<UserEntity, MaybeSource<BookEntity>>() {
            @Override
            public MaybeSource<BookEntity> apply(@NonNull UserEntity userEntity) throws Exception {
                return getBookDetail(userEntity.usingBook, newResource);
            }
        });
    }

    /**
     * The in-memory pair wins; otherwise a new one is requested. Either way the result is stored
     * under the resourceId from userManager.j() at the time of success, and the clear transformer
     * handles errors 410002 and 410003.
     */
    public Maybe<SecKeyPair> getSecKey() {
        return getCacheSecKey().switchIfEmpty(getNewSecKey()).doOnSuccess(new Consumer<SecKeyPair>() {
            @Override
            public void accept(@NonNull SecKeyPair secKeyPair) throws Exception {
                secKeyPairs.put(userManager.j().resourceId, secKeyPair);
            }
        }).compose(this.<SecKeyPair>getClearTransformer());
    }

    /**
     * Emits the map entry for the user's resourceId, or completes empty when the wrapper's b()
     * check rejects the lookup result.
     */
    private Maybe<SecKeyPair> getCacheSecKey() {
        return userManager.m().map(new Function<UserEntity, z<SecKeyPair>>() {
            @Override
            public z<SecKeyPair> apply(@NonNull UserEntity userEntity) throws Exception {
                return z.c(secKeyPairs.get(userEntity.resourceId));
            }
        }).filter(new Predicate<z<SecKeyPair>>() {
            @Override
            public boolean test(@NonNull z<SecKeyPair> secKeyPairOptional) throws Exception {
                return secKeyPairOptional.b();
            }
        }).map(new Function<z<SecKeyPair>, SecKeyPair>() {
            @Override
            public SecKeyPair apply(@NonNull z<SecKeyPair> secKeyPairOptional) throws Exception {
                return secKeyPairOptional.c();
            }
        });
    }

    /**
     * Uses the user's resourceId unless it is 0; in that case the resource id comes from a network
     * load of the usingBook. Because getBookDetail is called while this chain is being built, its
     * BookEntity read runs on the calling thread even if that fallback is never subscribed. The
     * chosen id is then sent in a key request, and the response's pair is emitted.
     */
    private Maybe<SecKeyPair> getNewSecKey() {
        return userManager.m()
                .map(new Function<UserEntity, Integer>() {
                    @Override
                    public Integer apply(@NonNull UserEntity userEntity) throws Exception {
                        return userEntity.resourceId;
                    }
                })
                .filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(@NonNull Integer resourceId) throws Exception {
                        return resourceId != 0;
                    }
                })
                .switchIfEmpty(
                        getBookDetail(userManager.j().usingBook, false)
                                .observeOn(Schedulers.io())
                                .map(new Function<BookEntity, Integer>() {
                                    @Override
                                    public Integer apply(@NonNull BookEntity book) throws Exception {
                                        return book.resourceId;
                                    }
                                })
                )
                .flatMap(new Function<Integer, MaybeSource<GetSecKeyResponse>>() {
                    @Override
                    public MaybeSource<GetSecKeyResponse> apply(@NonNull Integer resourceId) throws Exception {
                        return new v(api, resourceId).a().toMaybe();
                    }
                })
                .map(new Function<GetSecKeyResponse, SecKeyPair>() {
                    @Override
                    public SecKeyPair apply(@NonNull GetSecKeyResponse getSecKeyResponse) throws Exception {
                        return getSecKeyResponse.getPair();
                    }
                });
    }

    /**
     * Leaves values unchanged and acts only on errors, in two stages: the cleanup on the io
     * scheduler, then the log and UI call on the main thread. The error still reaches the
     * subscriber afterwards.
     */
    public <T> MaybeTransformer<T, T> getClearTransformer() {
        return new MaybeTransformer<T, T>() {
            @Override
            public MaybeSource<T> apply(@NonNull Maybe<T> upstream) {
                // Database deletes in cleanResource run here, off the main thread, before the
                // main-thread stage below.
                return upstream.observeOn(Schedulers.io()).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (throwable instanceof com.king.reading.c.a_2) {
                            switch (((com.king.reading.c.a_2) com.king.reading.c.a_2.class.cast(throwable)).a()) {
                                case 410002:
                                case 410003:
                                    cleanResource();
                                    break;
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
                    // Reached only after the io stage, so g.a().i() runs once the local data for
                    // the resource has been removed.
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (throwable instanceof com.king.reading.c.a_2) {
                            switch (((com.king.reading.c.a_2) com.king.reading.c.a_2.class.cast(throwable)).a()) {
                                case 410002:
                                case 410003:
                                    j.b(throwable.getMessage() + "-- getClearTransformer");
                                    g.a().i();
                                    break;
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Clears everything stored for the resourceId from userManager.j(). BookEntity, UnitEntity and
     * ModuleEntity rows are matched by their resourceId column; PageEntity, WordEntity and
     * PlayBooksEntity rows are matched by an id condition built from the resource id.
     */
    private void cleanResource() {
        int resourceId = userManager.j().resourceId;
        secKeyPairs.remove(resourceId);
        y.a().a(BookEntity.class).a(BookEntity_Table.resourceId.b(resourceId)).p();
        // The id condition string is resourceId followed by ",%"; for resourceId 42 it is "42,%".
        y.a().a(PageEntity.class).a(PageEntity_Table.id.b(resourceId + ",%")).p();
        y.a().a(UnitEntity.class).a(UnitEntity_Table.resourceId.b(resourceId)).p();
        y.a().a(ModuleEntity.class).a(ModuleEntity_Table.resourceId.b(resourceId)).p();
        y.a().a(WordEntity.class).a(WordEntity_Table.id.b(resourceId + ",%")).p();
        y.a().a(PlayBooksEntity.class).a(PlayBooksEntity_Table.id.b(resourceId + ",%")).p();
    }

}
