/*
 * Keeps at most one cache manager per factory class and runs every operation on one background
 * thread. The map is therefore only touched from that thread, and calls take effect in the order
 * they were submitted. addCache either creates a manager or feeds new URLs to the existing one,
 * then starts its queue. As the observer of each manager, the registry drops non-persistent
 * managers once they report all tasks done. The other methods pause or restart queues by factory
 * class or by switch state, and any exception in a job is printed and ends that job.
 */
package com.king.reading.common.cache;

import android.app.Application;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheRegistry implements Observer {
    private ExecutorService executor;
    private Map<Class, AbstractCacheManager> caches;
    /**
     * Double-checked locking; volatile keeps a half-built instance from being seen. The
     * constructor is public, so only instances obtained from getInstance share one map.
     */
    private static volatile CacheRegistry instance;

    public static CacheRegistry getInstance() {
        if (instance == null) {
            synchronized (CacheRegistry.class) {
                if (instance == null) {
                    instance = new CacheRegistry();
                }
            }
        }
        return instance;
    }

    public CacheRegistry() {
        caches = new HashMap<>();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Called by a manager when its last task completes; the removal is queued behind any earlier
     * jobs.
     */
    @Override
    public void update(final Observable o, Object arg) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    for (Map.Entry<Class, AbstractCacheManager> cache : caches.entrySet()) {
                        if (cache.getValue().equals(o) && !cache.getValue().isPersistent()) {
                            caches.remove(cache.getKey());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void addCache(final Application application
            , final List<String> urls, final CacheFactory factory) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The key is the factory's class, so two factories of the same class share one
                    // cache.
                    if (caches.containsKey(factory.getClass())) {
                        AbstractCacheManager cache = caches.get(factory.getClass());
                        cache.updateTasks(urls);
                        if (cache.getTasks().size() > 0) {
                            for (BaseDownloadTask task : cache.getTasks()) {
                                // isUsing is true for a task that has already been started; reuse
                                // resets it so the queue can start it again.
                                if (task.isUsing()) {
                                    task.reuse();
                                }
                            }
                            cache.getDownloader().start();
                        }
                        return;
                    }

                    // Passing this registry as the observer lets the manager's completion reach
                    // update.
                    AbstractCacheManager cache = factory.create(application, urls, CacheRegistry.this);
                    // A factory that cannot open its cache gives null: nothing is kept, so a
                    // later addCache of the type tries again.
                    if (cache == null) {
                        return;
                    }
                    caches.put(factory.getClass(), cache);
                    // An empty queue is not started, but the manager stays registered for later
                    // URLs.
                    if (cache.getTasks().size() > 0) {
                        cache.getDownloader().start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void startEnabledCaches() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!caches.isEmpty()) {
                        for (AbstractCacheManager cache : caches.values()) {
                            if (cache.isCacheEnabled()) {
                                FileDownloader.getImpl().pause(cache.getListener());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void restartDisabledCaches() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!caches.isEmpty()) {
                        for (AbstractCacheManager cache : caches.values()) {
                            // Only managers whose switch reports disabled are reused and
                            // restarted; with the createSwitch overrides shown these are
                            // SimpleFileCache and NonPersistentDiskCache, since CacheSwitchHolder
                            // is set to false.
                            if (cache.isCacheDisabled()) {
                                for (BaseDownloadTask task : cache.getTasks()) {
                                    if (task.isUsing()) {
                                        task.reuse();
                                    }
                                }
                                cache.getDownloader().start();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * cacheClass must be the factory class passed to addCache, since that is the key; pausing by
     * the manager's listener stops only that manager's tasks.
     */
    public void stopCache(final Class cacheClass) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (caches.containsKey(cacheClass)) {
                        FileDownloader.getImpl().pause(caches.get(cacheClass).getListener());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Keyed by factory class like stopCache; reuseAndStart resets every task in the queue set and
     * starts them again.
     */
    public void clearCache(final Class cacheClass) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (caches.containsKey(cacheClass)) {
                        caches.get(cacheClass).getDownloader().reuseAndStart();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
