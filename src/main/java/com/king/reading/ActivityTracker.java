package com.king.reading;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.king.reading.repository.BookRepo;
import com.king.reading.repository.PageRepo;
import com.king.reading.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the activities' lifecycle: keeps the open activities in order, so the current one can be
 * found and all of them closed (on log-out), with the repositories of the logged-in user at hand.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private final List<Activity> activities = new ArrayList<>();
    private final UserRepository userRepository;
    private final PageRepo pageRepo;
    private final BookRepo bookRepo;

    public ActivityTracker(UserRepository userRepository, PageRepo pageRepo, BookRepo bookRepo) {
        this.userRepository = userRepository;
        this.pageRepo = pageRepo;
        this.bookRepo = bookRepo;
    }

    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Closes every open activity and forgets the logged-in user.
     */
    public void finishAll() {
        userRepository.logout();
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed activity becomes the current one.
        if (activities.remove(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
