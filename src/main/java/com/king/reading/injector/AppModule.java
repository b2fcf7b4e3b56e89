/*
 * Supplies app-wide objects: the App it was built with, whatever AppRouter.getInstance and
 * UserRepository.getInstance return, an EncryptedFileLoader over Glide's decoders, a configured
 * OSS client, an OkHttp client and an activity tracker. Each provider is @Singleton, so one
 * component instance calls it once and reuses the result.
 */
package com.king.reading.injector;

import android.graphics.Bitmap;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.bumptech.glide.Glide;
import com.king.reading.ActivityTracker;
import com.king.reading.App;
import com.king.reading.AppRouter;
import com.king.reading.common.encyption.glide.EncryptedFileLoader;
import com.king.reading.repository.BookRepo;
import com.king.reading.repository.PageRepo;
import com.king.reading.repository.UserRepository;

import dagger.Module;
import dagger.Provides;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class AppModule {

    private final App app;

    public AppModule(App application)
    {
        this.app = application;
    }

    @Provides
    @Singleton
    protected App provideApp()
    {
        return app;
    }

    @Provides
    @Singleton
    protected AppRouter provideHelper()
    {
        return AppRouter.getInstance();
    }

    @Provides
    @Singleton
    protected UserRepository provideDataManager()
    {
        return UserRepository.getInstance();
    }

    @Provides
    @Singleton
    protected EncryptedFileLoader provideImageCache()
    {
        // Reuses the decoders already registered in the app's Glide setup for still images and
        // GIFs, and combines them so one decoder handles either kind.
        com.bumptech.glide.provider.DataLoadProviderRegistry builder = app.getGlideConfig();
        com.bumptech.glide.provider.DataLoadProvider imageLoader = builder.get(com.bumptech.glide.load.model.ImageVideoWrapper.class, Bitmap.class);
        com.bumptech.glide.provider.DataLoadProvider gifLoader = builder.get(InputStream.class, com.bumptech.glide.load.resource.gif.GifDrawable.class);
        com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperResourceDecoder loader = new com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperResourceDecoder(imageLoader.getSourceDecoder(), gifLoader.getSourceDecoder(), Glide.get(app).getBitmapPool());

        // The stream decoder adapts the combined decoder to plain InputStream input.
        return new EncryptedFileLoader<>(new com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperStreamResourceDecoder(loader));
    }

    @Provides
    @Singleton
    protected OSSClient provideOssClient()
    {

        // Times are in milliseconds, so 15 * 1000 is 15 seconds; a failed request is retried at
        // most twice, which makes three attempts in all.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        // The reading.server system property overrides the endpoint; without it the default is
        // used.
        String host = System.getProperty("reading.server", "http://oss-cn-shenzhen.aliyuncs.com");
        conf.setIpWithHeader(java.net.URI.create(host).getAuthority()); // the Host header when the endpoint is an IP
        String accessKey = "";
        String secretKey = "";
        String token = "";

        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKey, secretKey, token);
        return new OSSClient(app, host, credentialProvider, conf);
    }

        @Provides
        @Singleton
        OkHttpClient provideHttpClient() {
            // Connect, read and write each get their own 60-second limit.
            return new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }

        @Provides
        @Singleton
    ActivityTracker provideService(UserRepository userRepository, PageRepo pageRepository, BookRepo bookRepository) {
        return new ActivityTracker(userRepository, pageRepository, bookRepository);
    }



}
