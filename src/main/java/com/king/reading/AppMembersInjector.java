/*
 * Copies one object from each of three providers into App's package-visible fields; create and the
 * constructor give the same injector, and injectMembers can be called again to refill the fields.
 */
package com.king.reading;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Fills App's injected fields: the activities' injector, the shared HTTP client and the activity
 * tracker.
 */
public final class AppMembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  public AppMembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    // These checks run only with Java assertions enabled; without them a null provider is stored
    // and throws a NullPointerException later, at get().
    assert activityInjectorProvider != null;
    this.activityInjectorProvider = activityInjectorProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert activityTrackerProvider != null;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    return new AppMembersInjector(activityInjectorProvider, okHttpClientProvider, activityTrackerProvider);
  }

  /**
   * Calls get() on each provider every time, so whether App shares these instances with other
   * users depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(App instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityInjector = activityInjectorProvider.get();
    instance.okHttpClient = okHttpClientProvider.get();
    instance.activityTracker = activityTrackerProvider.get();
  }
}
