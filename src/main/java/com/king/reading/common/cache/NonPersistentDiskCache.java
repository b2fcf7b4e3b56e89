/*
 * Runs the same journal-backed download into Glide's cache as DiskJournalCache, but with the
 * CacheSwitchHolder switch set to false, so restartDisabledCaches restarts it. It inherits
 * isPersistent, which returns true.
 */
package com.king.reading.common.cache;

import android.app.Application;

import java.io.IOException;
import java.util.List;
import java.util.Observer;

public class NonPersistentDiskCache extends DiskJournalCache {
    public static class NonPersistentDiskCacheFactory implements CacheFactory {
        @Override
        public AbstractCacheManager create(Application application, List<String> urls, Observer observer) {
            try {
                return new NonPersistentDiskCache(application, urls, observer);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    private NonPersistentDiskCache(Application application, List<String> urls, Observer observer) throws IOException {
        super(application, urls, observer);
    }

    /**
     * Sets the shared holder to false for every manager that uses it, SimpleFileCache included.
     */
    @Override
    public CacheSwitch createSwitch() {
        return CacheSwitchHolder.getInstance(false);
    }
}
