/*
 * Loads Glide URLs over OkHttp: the factory builds loaders around a Call.Factory, each loader
 * returns an OkHttpStreamFetcher for the URL, and the fetcher's id is swapped for its normalized
 * form. Factories made with the no-argument constructor all share one lazily created OkHttpClient.
 */
package com.king.reading.common.encyption.glide;

import android.content.Context;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.king.reading.common.util.UrlUtil;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Loads {@link GlideUrl}s through OkHttp, using the normalized URL as the fetcher id.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final okhttp3.Call.Factory callFactory;

    public OkHttpUrlLoader(okhttp3.Call.Factory client) {
        this.callFactory = client;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        return new OkHttpStreamFetcher(callFactory, model) {
            @Override
            public String getId() {
                // Glide keys cached data by this id, so URLs that UrlUtil.normalizeUrl maps to the
                // same string share cache entries.
                return UrlUtil.normalizeUrl(super.getId());
            }
        };
    }

    /**
     * The default factory for {@link OkHttpUrlLoader}s.
     */
    public static class OkHttpUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * volatile makes a client written inside the lock visible to threads that read it outside
         * the lock in defaultCallFactory.
         */
        private static volatile okhttp3.Call.Factory sharedCallFactory;

        private Call.Factory callFactory;

        public OkHttpUrlLoaderFactory() {
            this(defaultCallFactory());
        }

        public OkHttpUrlLoaderFactory(Call.Factory client) {
            this.callFactory = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(callFactory);
        }

        /**
         * Nothing is closed here; the no-argument factories share one client.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }

        /**
         * Lazily creates and returns the instance of {@link okhttp3.Call.Factory} used to create {@link okhttp3.Call}s
         * for {@link okhttp3.Request}s.
         */
        private static Call.Factory defaultCallFactory() {
            // The unlocked check skips locking once the client exists; the check inside the lock
            // keeps two threads that both saw null from creating two clients.
            if (sharedCallFactory == null) {
                synchronized (OkHttpUrlLoaderFactory.class) {
                    if (sharedCallFactory == null) {
                        sharedCallFactory = new OkHttpClient();
                    }
                }
            }
            return sharedCallFactory;
        }
    }
}
