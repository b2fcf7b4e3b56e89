package com.king.reading.common.cache;

import android.app.Application;

import com.liulishuo.filedownloader.a_2;
import com.liulishuo.filedownloader.l;
import com.liulishuo.filedownloader.p;
import com.liulishuo.filedownloader.q;
import com.liulishuo.filedownloader.w;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Base for a download-backed cache. Observers are notified once every queued task has completed,
 * and the manager registers itself as its own downloader's callback.
 */
public abstract class AbstractCacheManager extends Observable implements a_2.a_3 {
    private Application application;
    private q listener;
    private p downloader;
    private List<a_2> tasks;
    private CacheSwitch switchState;

    protected AbstractCacheManager(Application application
            , List<String> urls, Observer observer) {
        // Overridden createTasks and createSwitch run here, before subclass fields are assigned,
        // so they must not rely on them. Tasks must exist before createDownloader, which hands
        // getTasks() to the downloader.
        addObserver(observer);
        this.application = application;
        this.tasks = createTasks(urls);
        this.listener = new q();
        this.downloader = createDownloader();
        this.switchState = createSwitch();
    }

    public abstract List<a_2> createTasks(List<String> urls);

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

    public l getListener() {
        return listener;
    }

    public p getDownloader() {
        return downloader;
    }

    public List<a_2> getTasks() {
        return tasks;
    }

    public p createDownloader() {
        w.a(getApplication());
        p downloader = new p(getListener());
        downloader.a(1);
        downloader.d();
        downloader.a(this);
        downloader.c(true);
        downloader.a(true);
        downloader.c();
        downloader.b(getTasks());
        return downloader;
    }

    @Override
    public void a(a_2 task) {
        // -3: task completed
        if (task.B() == -3) {
            // Completed tasks leave the list, so the count passed to recordTask is how many
            // remain, not how many finished.
            tasks.remove(task);
            // Observers are notified only when the last task completes; recordTask still runs
            // afterwards with 0.
            if (tasks.isEmpty()) {
                onAllTasksFinished();
                setChanged();
                notifyObservers();
            }
            recordTask(task, tasks.size());
        }
    }

    public abstract void recordTask(a_2 task, int finishedCount);

    public void onAllTasksFinished() {
    }

    /**
     * Removes from the caller's list every URL matching a queued task's m() value, and puts new
     * tasks at the front. Example: queued "a","b" and urls ["b","c"] leave urls as ["c"] and tasks
     * as [c, a, b].
     */
    public void updateTasks(List<String> urls) {
        w.a().a(listener);

        List<String> urlsToCheck = new ArrayList<>();
        for (a_2 task : tasks) {
            urlsToCheck.add(task.m());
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

        downloader.b(tasks);
    }

    public void addUrl(String url) {
        // updateTasks removes entries from the list it is given, so this must be a mutable list.
        List<String> urls = new ArrayList<>();
        urls.add(url);
        updateTasks(urls);
    }
}
