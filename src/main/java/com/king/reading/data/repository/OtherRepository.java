/*
 * Serves banners, products, activities, payment orders, feedback, STS credentials and report info
 * to callers. Most calls are a network request on the io scheduler whose result is mapped, and
 * sometimes stored, then delivered on the Android main thread. Banners come from local rows unless
 * an update is asked for or nothing is cached. Products and activities emit both a local and a
 * remote list. Only banner, product and pull-refresh activity results replace stored rows.
 */
package com.king.reading.data.repository;

import com.king.reading.common.g.Utils;
import com.king.reading.data.entities.ActivityEntity;
import com.king.reading.data.entities.BannerEntity;
import com.king.reading.data.entities.DbMappers;
import com.king.reading.data.entities.ProductEntity;
import com.king.reading.data.entities.ReportInfoEntity;
import com.king.reading.ddb.GetActivitiesResponse;
import com.king.reading.ddb.GetBannersResponse;
import com.king.reading.ddb.GetProductResponse;
import com.king.reading.ddb.GetSTSResponse;
import com.king.reading.ddb.PlaceOrderResponse;
import com.king.reading.ddb.ReportInfoResponse;
import com.king.reading.ddb.STS;
import com.king.reading.e.Api;
import com.king.reading.e.d.PlaceOrderRequest;
import com.king.reading.e.d.SendFeedBackRequest;
import com.king.reading.e.d.SendReportInfoRequest;
import com.king.reading.e.d.GetActivitiesRequest;
import com.king.reading.e.d.GetBannersRequest;
import com.king.reading.e.d.GetProductRequest;
import com.king.reading.e.d.GetStsRequest;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.rx2.a.f;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * 其他数据请求：Banner、商品、下单、活动、反馈、STS 凭证、上报信息
 */

@Singleton
public class OtherRepository {

    /**
     * Every request in this class is built with this Api instance, the one bound under the name
     * "tars".
     */
    private Api api;

    @Inject
    public OtherRepository(@Named(a = "tars") Api api) {
        this.api = api;
    }

    /**
     * Returns cached banners, or the network copy when isUpdate is true or the cache is empty. bannerType is passed only
     * to the network request, not to the local query.
     */
    public Maybe<List<BannerEntity>> getBanner(int bannerType, boolean isUpdate) {
        // The local list is read on the io scheduler. Because filter turns it into a Maybe, an
        // empty or dropped result leaves switchIfEmpty free to run the network path.
        return f.a(y.a(new com.raizlabs.android.dbflow.f.a.a.a_2[0]).a(BannerEntity.class))
                .b()
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<List<BannerEntity>>() {
                    // The test looks at isUpdate and at whether the cached list is empty. When
                    // isUpdate is false, a non-empty cached list is kept and no request is made.
                    // Otherwise the list is dropped and switchIfEmpty falls back to the network.
                    @Override
                    public boolean test(@NonNull List<BannerEntity> bannerEntities) throws Exception {
                        // 需要更新时丢弃本地数据，改从网络获取
                        return !isUpdate && !bannerEntities.isEmpty();
                    }
                })
                .switchIfEmpty(getBannerForNet(bannerType).toMaybe())
                .observeOn(AndroidSchedulers.mainThread());
}

    /**
     * Used only as the fallback in getBanner. The fetched banners are tagged with bannerType by
     * DbMappers, and the stored rows are replaced in doOnSuccess before the list reaches
     * getBanner's subscriber.
     */
    private Single<List<BannerEntity>> getBannerForNet(final int bannerType) {
        return new GetBannersRequest(api, bannerType).request()
                .subscribeOn(Schedulers.io())
                .map(new Function<GetBannersResponse, List<BannerEntity>>() {
                    @Override
                    public List<BannerEntity> apply(@NonNull GetBannersResponse getBannersResponse) throws Exception {
                        return DbMappers.mapperBanners(bannerType, getBannersResponse.banners);
                    }
                })
                .doOnSuccess(new Consumer<List<BannerEntity>>() {
                    @Override
                    public void accept(@NonNull List<BannerEntity> bannerEntities) throws Exception {
                        // 删除已经存储的 Banner
                        y.a().a(BannerEntity.class).p();
                        // 保存 Banner 到数据库
                        FlowManager.k(BannerEntity.class).saveAll(bannerEntities);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits up to two lists: the stored products and the freshly fetched ones.
     */
    public Flowable<List<ProductEntity>> getProducts() {
        // This local read has no subscribeOn of its own, so it runs on whatever thread subscribes.
        Single<List<ProductEntity>> local = f.a(y.a(new com.raizlabs.android.dbflow.f.a.a.a_2[0]).a(ProductEntity.class))
                .b();
        Single<List<ProductEntity>>  remote = new GetProductRequest(api).request()
                .subscribeOn(Schedulers.io())
                .map(new Function<GetProductResponse, List<ProductEntity>>() {
                    // Deleting and saving happen inside map on the io thread, so the stored rows
                    // are replaced before the remote list is emitted.
                    @Override
                    public List<ProductEntity> apply(@NonNull GetProductResponse response) throws Exception {
                        // 删除
                        y.c(ProductEntity.class).p();
                        List<ProductEntity> list = DbMappers.mapperProduct(response);
                        // 保存商品到数据库
                        FlowManager.k(ProductEntity.class).saveAll(list);
                        return list;
                    }
                });
        // mergeWith subscribes to both Singles at once, so the order of the two emissions follows
        // which finishes first, not argument order. If either one fails, the whole Flowable ends
        // with that error.
        return remote.mergeWith(local).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the server's order response unchanged. Only the threading is added.
     */
    public Single<PlaceOrderResponse> getPayInfo(int payType, int productId) {
        return new PlaceOrderRequest(api, payType, productId).request()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<List<ActivityEntity>> getActivities(final boolean isPullRefresh) {
        Single<List<ActivityEntity>> local = f.a(y.a(new com.raizlabs.android.dbflow.f.a.a.a_2[0]).a(ActivityEntity.class)).b();
        // A pull refresh sends null and asks without a timestamp. Otherwise the current value of
        // Utils.getTimestamp() is sent.
        Single<List<ActivityEntity>> remote = new GetActivitiesRequest(api, isPullRefresh ? null : Utils.getTimestamp()).request()
                .subscribeOn(Schedulers.io())
                .map(new Function<GetActivitiesResponse, List<ActivityEntity>>() {
                    @Override
                    public List<ActivityEntity> apply(@NonNull GetActivitiesResponse response) throws Exception {
                        return DbMappers.mapperActivities(response);
                    }
                })
                .doOnSuccess(new Consumer<List<ActivityEntity>>() {
                    @Override
                    public void accept(@NonNull List<ActivityEntity> list) throws Exception {
                        // Only a pull refresh replaces the stored activities. Any other fetch is
                        // emitted to the caller but never written to the database.
                        if (isPullRefresh) {
                            y.c(ActivityEntity.class).p();
                            FlowManager.k(ActivityEntity.class).saveAll(list);
                        }
                    }
                });
        // Same merge rules as getProducts: both lists may arrive in either order, and an error
        // from either source ends the stream.
        return Single.merge(remote, local).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Boolean> sendFeedBack(String content) {
       // The Boolean comes straight from the request. Nothing is stored locally.
       return new SendFeedBackRequest(api, content).request()
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the sts field of the response is passed on. Nothing is cached, so each call makes a new
     * request.
     */
    public Single<STS> getSts(int bookId) {
        return new GetStsRequest(api, bookId).request()
                .subscribeOn(Schedulers.io())
                .map(new Function<GetSTSResponse, STS>() {
                    @Override
                    public STS apply(@NonNull GetSTSResponse getSTSResponse) throws Exception {
                        return getSTSResponse.sts;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The response is turned into a ReportInfoEntity by DbMappers and returned. It is not written
     * to the database.
     */
    public Single<ReportInfoEntity> sendReorptInfo(int userId, int bookId) {
        return new SendReportInfoRequest(api, userId, bookId).request()
                .subscribeOn(Schedulers.io())
                .map(new Function<ReportInfoResponse, ReportInfoEntity>() {
                    @Override
                    public ReportInfoEntity apply(@NonNull ReportInfoResponse response) throws Exception {
                        return DbMappers.mapperReportInfo(response);
                    }
                })
                .doOnSuccess(new Consumer<ReportInfoEntity>() {
                    @Override
                    public void accept(@NonNull ReportInfoEntity reportInfo) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
