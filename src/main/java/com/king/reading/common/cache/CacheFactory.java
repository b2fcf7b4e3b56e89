/*
 * Builds one kind of cache manager; CacheRegistry keys its caches by the factory's class.
 */
package com.king.reading.common.cache;

import android.app.Application;

import java.util.List;
import java.util.Observer;

public interface CacheFactory {
    AbstractCacheManager create(Application application, List<String> urls, Observer observer);
}
