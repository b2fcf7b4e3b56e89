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
 * Follows the activities' lifecycle: keeps the open activities, so all of them can be closed (on
 * log-out) along with the logged-in user's session.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private final List<Activity> activities = new ArrayList<>();
    private final UserRepository userRepository;

    public ActivityTracker(UserRepository userRepository, PageRepo pageRepo, BookRepo bookRepo) {
        this.userRepository = userRepository;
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
