/*
 * Downloads each URL straight into Glide's photo cache directory under its disk-cache key and
 * appends journal entries so Glide's disk cache can find the files. createTasks hashes each URL
 * into a key, skips files already present and tags each task with its key. When the base class
 * reports a completed task, recordTask appends journal lines using that tag. Whenever the pending
 * count is a multiple of six, it also clears Glide's open disk cache through reflection so that
 * cache is reopened. The journal is created with a header on first use and is only appended to
 * after that.
 */
package com.king.reading.common.cache;

import android.app.Application;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Engine;
import com.king.reading.common.encyption.glide.CacheKey;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * Stores each download as <cacheKey>.0 in the directory from Glide.getPhotoCacheDir(application)
 * and records it in a DiskLruCache-style journal there.
 */
public class DiskJournalCache extends AbstractCacheManager {
    /**
     * Returns null when the journal file cannot be created or opened.
     */
    public static class DiskJournalCacheFactory implements CacheFactory {
        @Override
        public AbstractCacheManager create(Application application, List<String> urls, Observer observer) {
            try {
                return new DiskJournalCache(application, urls, observer);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Opened in append mode after super(...) returns, so new entries are added to an existing
     * journal rather than replacing it.
     */
    private final BufferedWriter journalWriter;

    protected DiskJournalCache(Application application, List<String> urls, Observer observer) throws IOException {
        super(application, urls, observer);
        journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(getJournalFile(), true), Charset.forName("US-ASCII")));
    }

    @Override
    public void recordTask(BaseDownloadTask task, int finishedCount) {
        // Register the downloaded file in the disk cache journal
        try {
            // Each entry is a DIRTY line followed by a CLEAN line with the key and the file size,
            // the DiskLruCache journal pair for a finished edit; flush puts it on disk before
            // Glide may reread the file.
            journalWriter.write("DIRTY " + task.getTag() + "\n");
            journalWriter.write("CLEAN " + task.getTag() + " " + task.getSmallFileTotalBytes() + "\n");
            journalWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Periodically reset Glide's held disk cache instance
        if (finishedCount % 6 == 0) {
            detachGlideDiskCache();
        }
    }

    /**
     * Depends on the exact field names "engine", "diskCacheProvider", "diskCache" and "diskLruCache" and a nested class named
     * LazyDiskCacheProvider. If any is missing, the method returns or prints the exception and
     * changes nothing.
     */
    private void detachGlideDiskCache() {
        try {
            Field engineField = Glide.class.getDeclaredField("engine");
            engineField.setAccessible(true);
            Engine engine = (Engine) engineField.get(Glide.get(getApplication()));
            Field providerField = Engine.class.getDeclaredField("diskCacheProvider");
            providerField.setAccessible(true);
            final Class<?>[] declaredClasses = Engine.class.getDeclaredClasses();

            Class<?> providerClass = null;
            // The nested provider class is looked up by name because it cannot be referenced
            // directly.
            for (Class<?> clazz : declaredClasses) {
                if (clazz.getName().contains("LazyDiskCacheProvider")) {
                    providerClass = clazz;
                    break;
                }
            }
            if (providerClass == null) {
                return;
            }

            Field factory = providerClass.getDeclaredField("diskCache");
            factory.setAccessible(true);
            Object deviceCacheFactory = providerField.get(engine);
            final com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper diskCache = (com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper) factory.get(deviceCacheFactory);

            Field lruCacheField = com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.class.getDeclaredField("diskLruCache");
            lruCacheField.setAccessible(true);
            // Nulling the wrapper's diskLruCache makes Glide open its disk cache again on next
            // use, which rereads the journal with the appended entries.
            lruCacheField.set(diskCache, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<BaseDownloadTask> createTasks(List<String> urls) {
        List<BaseDownloadTask> tasks = new ArrayList<>();

        try {
            // One digest serves every URL, because digest() returns the hash and resets it.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (int i = 0; i < urls.size(); i++) {
                // File name is the SHA-256 cache key of the URL
                new CacheKey(urls.get(i), com.bumptech.glide.signature.EmptySignature.obtain()).updateDiskCacheKey(md);
                String cacheKey = com.bumptech.glide.util.Util.sha256BytesToHex(md.digest());

                String targetPath = Glide.getPhotoCacheDir(getApplication())
                        .getAbsolutePath().concat(File.separator).concat(cacheKey).concat(".0");
                // An existing file gets no task, so a URL already cached is not downloaded again;
                // the tag carries the key on to recordTask.
                if (!FileUtils.isFileExists(targetPath))
                    tasks.add(FileDownloader.getImpl().create(urls.get(i)).setPath(targetPath).setTag((Object) cacheKey).setSyncCallback(true));
            }
        } catch (NoSuchAlgorithmException e) {
            // On failure the tasks built so far are returned; for NoSuchAlgorithmException that is
            // none.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return tasks;
    }

    private File getJournalFile() throws IOException {
        File journalFile = new File(Glide.getPhotoCacheDir(getApplication()), "journal");
        // Only a new journal gets the DiskLruCache header; an existing one is kept and appended to
        // by the constructor's writer.
        if (!journalFile.exists()) {
            journalFile.createNewFile();
            // Initialize journal file
            BufferedWriter journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFile), Charset.forName("US-ASCII")));
            journalWriter.write("libcore.io.DiskLruCache");
            journalWriter.write("\n");
            journalWriter.write(Integer.toString(1));
            journalWriter.write("\n");
            journalWriter.write(Integer.toString(1));
            journalWriter.write("\n");
            journalWriter.write(Integer.toString(1));
            journalWriter.write("\n");
            journalWriter.write("\n");
            journalWriter.flush();
            journalWriter.close();
        }
        return journalFile;
    }

    /**
     * Persistent, so CacheRegistry keeps this manager after its queue finishes and later addCache
     * calls reuse it.
     */
    @Override
    public boolean isPersistent() {
        return true;
    }
}
