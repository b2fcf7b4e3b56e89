package com.king.reading.common.cache;

import android.app.Application;

import com.blankj.utilcode.util.o;
import com.blankj.utilcode.util.q;
import com.blankj.utilcode.util.x;
import com.google.common.c.ef;
import com.king.reading.common.util.AppHelper;
import com.liulishuo.filedownloader.a_2;
import com.liulishuo.filedownloader.w;

import java.io.File;
import java.util.List;
import java.util.Observer;

/**
 * Saves files under AppHelper.getMediaDir(), named by o.b(url). recordTask does nothing, so no
 * journal is kept.
 */
public class SimpleFileCache extends AbstractCacheManager {
    public static class SimpleFileCacheFactory implements CacheFactory {
        @Override
        public AbstractCacheManager create(Application application, List<String> urls, Observer observer) {
            return new SimpleFileCache(application, urls, observer);
        }
    }

    private SimpleFileCache(Application application, List<String> urls, Observer observer) {
        super(application, urls, observer);
    }

    @Override
    public List<a_2> createTasks(List<String> urls) {
        List<a_2> tasks = ef.a();

        for (String url : urls) {
            if (x.b(url)) {
                String targetPath = AppHelper.getMediaDir()
                        .getAbsolutePath().concat(File.separator).concat(o.b(url));
                if (!q.b(targetPath)) {
                    // The task tag is the URL itself rather than a hashed key.
                    tasks.add(w.a().a(url).a(targetPath).a((Object) url));
                }
            }
        }

        return tasks;
    }

    @Override
    public CacheSwitch createSwitch() {
        // The same CacheSwitchHolder instance is used by NonPersistentDiskCache, so creating
        // either one sets both to disabled.
        return CacheSwitchHolder.getInstance(false);
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public void recordTask(a_2 task, int finishedCount) {
    }
}
