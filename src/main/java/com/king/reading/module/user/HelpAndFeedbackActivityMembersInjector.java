/*
 * Performs Dagger members injection for a HelpAndFeedbackActivity. The three stored providers are
 * passed to BaseActivityInjector's static inject methods for the activity's base-level fields.
 * Afterwards, one direct write fills the activity's own appRouter field from the same AppRouter
 * provider. The static injectAppRouter method performs only that last write.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

public final class HelpAndFeedbackActivityMembersInjector implements dagger.MembersInjector<HelpAndFeedbackActivity> {
  private final Provider<UserRepository> dataManager;

  private final Provider<AppRouter> appConfig;

  private final Provider<ActivityTracker> activityHelper;

  public HelpAndFeedbackActivityMembersInjector(Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider) {
    // Only checked with assertions on. A null provider otherwise goes unnoticed until its get() is
    // called.
    assert dataManagerProvider != null;
    this.dataManager = dataManagerProvider;
    assert appConfigProvider != null;
    this.appConfig = appConfigProvider;
    assert activityHelperProvider != null;
    this.activityHelper = activityHelperProvider;
  }

  public static dagger.MembersInjector<HelpAndFeedbackActivity> create(
      Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider) {
    return new HelpAndFeedbackActivityMembersInjector(
        dataManagerProvider, appConfigProvider, activityHelperProvider);
  }

  @Override
  public void injectMembers(HelpAndFeedbackActivity instance) {
    // A null activity aborts injection before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.king.reading.base.activity.BaseActivityInjector.injectUserRepository(instance, dataManager);
    com.king.reading.base.activity.BaseActivityInjector.injectAppRouter(instance, appConfig);
    com.king.reading.base.activity.BaseActivityInjector.injectActivityTracker(instance, activityHelper);
    // This direct write runs after the three base calls, so it happens only if none of them threw.
    // It makes its own get() call, and whether the result equals the base one depends on the
    // provider's scope.
    instance.appRouter = appConfig.get();
  }

  /**
   * Sets just the appRouter field declared on the activity. A null instance throws
   * NullPointerException.
   */
  public static void injectAppRouter(HelpAndFeedbackActivity instance, Provider<AppRouter> appConfigProvider) {
    instance.appRouter = appConfigProvider.get();
  }
}
