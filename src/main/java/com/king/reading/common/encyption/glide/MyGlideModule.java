/*
 * Glide module that sets the disk cache and registers no components of its own.
 */
package com.king.reading.common.encyption.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class MyGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024*1024*1024 is 1,073,741,824 bytes, a 1 GiB cache in the app's internal cache
        // directory.
        builder.setDiskCache( new InternalCacheDiskCacheFactory( context, 1024 * 1024 * 1024 ) );
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
