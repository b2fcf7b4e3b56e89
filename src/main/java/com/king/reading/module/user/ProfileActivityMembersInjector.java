/*
 * Injects a ProfileActivity. The repository, router and tracker providers are first forwarded to
 * BaseActivityInjector's static methods for base-level fields. The same repository and router
 * providers are then read again into userRepository and appRouter, which ProfileActivity declares
 * itself. The static injectUserRepository and injectAppRouter methods each perform one of those
 * direct writes.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

public final class ProfileActivityMembersInjector implements dagger.MembersInjector<ProfileActivity> {
  private final Provider<UserRepository> dataManager;

  private final Provider<AppRouter> appConfig;

  private final Provider<ActivityTracker> activityHelper;

  public ProfileActivityMembersInjector(Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider) {
    // Effective only with assertions enabled. A null provider otherwise fails on its first get().
    assert dataManagerProvider != null;
    this.dataManager = dataManagerProvider;
    assert appConfigProvider != null;
    this.appConfig = appConfigProvider;
    assert activityHelperProvider != null;
    this.activityHelper = activityHelperProvider;
  }

  public static dagger.MembersInjector<ProfileActivity> create(
      Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider) {
    return new ProfileActivityMembersInjector(
        dataManagerProvider, appConfigProvider, activityHelperProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Stops a null target before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.king.reading.base.activity.BaseActivityInjector.injectUserRepository(instance, dataManager);
    com.king.reading.base.activity.BaseActivityInjector.injectAppRouter(instance, appConfig);
    com.king.reading.base.activity.BaseActivityInjector.injectActivityTracker(instance, activityHelper);
    // The subclass fields come after the base calls, and each makes its own get(). An exception in
    // a base call leaves both unset.
    instance.userRepository = dataManager.get();
    // Same appConfig provider as the base router field. Identity of the two objects depends on the
    // provider's scope.
    instance.appRouter = appConfig.get();
  }

  /**
   * Writes only the activity's own userRepository field. A null instance throws
   * NullPointerException.
   */
  public static void injectUserRepository(ProfileActivity instance, Provider<UserRepository> dataManagerProvider) {
    instance.userRepository = dataManagerProvider.get();
  }

  /**
   * Leaves the base router field alone and sets only the one declared on ProfileActivity.
   */
  public static void injectAppRouter(ProfileActivity instance, Provider<AppRouter> appConfigProvider) {
    instance.appRouter = appConfigProvider.get();
  }
}
