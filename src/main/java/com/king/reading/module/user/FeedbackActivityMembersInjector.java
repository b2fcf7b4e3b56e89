/*
 * Runs Dagger members injection for a FeedbackActivity. It holds the repository, router and
 * tracker providers handed to create or the constructor. Each time injectMembers is called, it
 * forwards them to BaseActivityInjector's static inject methods, with the activity as the target.
 * No field declared on FeedbackActivity itself is touched here.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

public final class FeedbackActivityMembersInjector implements dagger.MembersInjector<FeedbackActivity> {
  private final Provider<UserRepository> dataManager;

  private final Provider<AppRouter> appConfig;

  private final Provider<ActivityTracker> activityHelper;

  public FeedbackActivityMembersInjector(Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider) {
    // Null checks apply only with assertions enabled. Without them, a null provider surfaces as a
    // NullPointerException when it is first used.
    assert dataManagerProvider != null;
    this.dataManager = dataManagerProvider;
    assert appConfigProvider != null;
    this.appConfig = appConfigProvider;
    assert activityHelperProvider != null;
    this.activityHelper = activityHelperProvider;
  }

  public static dagger.MembersInjector<FeedbackActivity> create(
      Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider) {
    return new FeedbackActivityMembersInjector(
        dataManagerProvider, appConfigProvider, activityHelperProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // This check comes first, so a null activity stops injection before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three base calls run in a fixed order. If one throws, the later ones never run and those
    // fields stay unset.
    com.king.reading.base.activity.BaseActivityInjector.injectUserRepository(instance, dataManager);
    com.king.reading.base.activity.BaseActivityInjector.injectAppRouter(instance, appConfig);
    com.king.reading.base.activity.BaseActivityInjector.injectActivityTracker(instance, activityHelper);
  }
}
