/*
 * Downloads a list of URLs one at a time with FileDownloader and notifies observers once all of
 * them have completed. Subclasses supply the tasks, the switch and the per-task record. The queue
 * set built in the constructor calls over after each task; over trims the shared task list, which
 * updateTasks can also extend, and both run under this object's lock.
 */
package com.king.reading.common.cache;

import android.app.Application;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public abstract class AbstractCacheManager extends Observable implements BaseDownloadTask.FinishListener {
    private Application application;
    private FileDownloadSampleListener listener;
    private FileDownloadQueueSet downloader;
    private List<BaseDownloadTask> tasks;
    private CacheSwitch switchState;

    protected AbstractCacheManager(Application application
            , List<String> urls, Observer observer) {
        addObserver(observer);
        this.application = application;
        // The tasks and the listener must exist before createDownloader, which queues getTasks()
        // and binds getListener(); overrides of createTasks and createSwitch run before subclass
        // fields are set.
        this.tasks = createTasks(urls);
        this.listener = new FileDownloadSampleListener();
        this.downloader = createDownloader();
        this.switchState = createSwitch();
    }

    public abstract List<BaseDownloadTask> createTasks(List<String> urls);

    public CacheSwitch createSwitch() {
        return SharedCacheSwitch.getInstance(true);
    }

    public abstract boolean isPersistent();

    public boolean isCacheEnabled() {
        return switchState.isEnabled();
    }

    public boolean isCacheDisabled() {
        return switchState.isDisabled();
    }

    public Application getApplication() {
        return application;
    }

    public FileDownloadListener getListener() {
        return listener;
    }

    public FileDownloadQueueSet getDownloader() {
        return downloader;
    }

    public List<BaseDownloadTask> getTasks() {
        return tasks;
    }

    public FileDownloadQueueSet createDownloader() {
        // Setup must come before the queue set is built. Tasks retry once, report no progress,
        // require Wi-Fi and call back on the download thread; queuing them does not start them,
        // start() does.
        FileDownloader.setup(getApplication());
        FileDownloadQueueSet downloader = new FileDownloadQueueSet(getListener());
        downloader.setAutoRetryTimes(1);
        downloader.disableCallbackProgressTimes();
        downloader.addTaskFinishListener(this);
        downloader.setWifiRequired(true);
        downloader.setSyncCallback(true);
        downloader.ignoreEachTaskInternalProgress();
        downloader.downloadSequentially(getTasks());
        return downloader;
    }

    @Override
    public synchronized void over(BaseDownloadTask task) {
        // -3: task completed
        if (task.getStatus() == -3) {
            // Failed or paused tasks stay in the list, so a later start retries them.
            tasks.remove(task);
            if (tasks.isEmpty()) {
                onAllTasksFinished();
                setChanged();
                notifyObservers();
            }
            // Called after the removal, so it receives the number still pending: five tasks give
            // 4, 3, 2, 1, 0.
            recordTask(task, tasks.size());
        }
    }

    public abstract void recordTask(BaseDownloadTask task, int finishedCount);

    public void onAllTasksFinished() {
    }

    /**
     * Pauses through this manager's own listener and removes already-queued URLs from urls itself,
     * so urls must be modifiable; it then puts tasks for the rest first. Pending [a, b] with urls
     * [b, c] leaves urls as [c] and tasks as [c, a, b], and the caller must start the queue again.
     */
    public synchronized void updateTasks(List<String> urls) {
        FileDownloader.getImpl().pause(listener);

        List<String> urlsToCheck = new ArrayList<>();
        for (BaseDownloadTask task : tasks) {
            urlsToCheck.add(task.getUrl());
        }
        if (!urlsToCheck.isEmpty()) {
            Iterator<String> iter = urls.iterator();
            while (iter.hasNext()) {
                if (urlsToCheck.indexOf(iter.next()) >= 0) {
                    iter.remove();
                }
            }
        }

        tasks.addAll(0, createTasks(urls));

        downloader.downloadSequentially(tasks);
    }

    public void addUrl(String url) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        updateTasks(urls);
    }
}
