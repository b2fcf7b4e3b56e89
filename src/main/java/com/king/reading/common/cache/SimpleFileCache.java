/*
 * Downloads URLs into the app's media directory with no journal, using a switch that
 * CacheSwitchHolder sets to false.
 */
package com.king.reading.common.cache;

import android.app.Application;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.common.collect.Lists;
import com.king.reading.common.util.AppHelper;
import com.king.reading.common.util.UrlUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.List;
import java.util.Observer;

/**
 * Saves files under AppHelper.getMediaDir(), named by the MD5 of UrlUtil.normalizeUrl(url). recordTask does nothing, so no
 * journal is kept.
 */
public class SimpleFileCache extends AbstractCacheManager {
    public static class SimpleFileCacheFactory implements CacheFactory {
        @Override
        public AbstractCacheManager create(Application application, List<String> urls, Observer observer) {
            // Never returns null, unlike the disk cache factories.
            return new SimpleFileCache(application, urls, observer);
        }
    }

    private SimpleFileCache(Application application, List<String> urls, Observer observer) {
        super(application, urls, observer);
    }

    @Override
    public List<BaseDownloadTask> createTasks(List<String> urls) {
        List<BaseDownloadTask> tasks = Lists.newArrayList();

        for (String url : urls) {
            // Null or empty URLs are skipped rather than queued.
            if (ObjectUtils.isNotEmpty(url)) {
                // Only the file name uses the normalized URL; the download and the tag use the URL
                // as given, so two spellings that normalize alike share one file.
                String targetPath = AppHelper.getMediaDir()
                        .getAbsolutePath().concat(File.separator).concat(EncryptUtils.encryptMD5ToString(UrlUtil.normalizeUrl(url)));
                // An existing file gets no task, so if every file is present the registry has
                // nothing to start.
                if (!FileUtils.isFileExists(targetPath)) {
                    tasks.add(FileDownloader.getImpl().create(url).setPath(targetPath).setTag((Object) url));
                }
            }
        }

        return tasks;
    }

    @Override
    public CacheSwitch createSwitch() {
        return CacheSwitchHolder.getInstance(false);
    }

    /**
     * Kept in the registry after completion, so a later addCache for this factory goes through
     * updateTasks.
     */
    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public void recordTask(BaseDownloadTask task, int finishedCount) {
    }
}
